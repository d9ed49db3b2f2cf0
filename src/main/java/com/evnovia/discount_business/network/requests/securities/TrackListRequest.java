/*
 * Loads the user's securities track list and adds its own validity check on the parsed response
 * before the listener is told of success. setParams adds nothing beyond the base setup, because
 * this request takes no parameters. The isValidResponse override treats a missing response, a
 * missing list, or zero local and zero foreign securities as invalid. Status results reach the
 * listener, with success cast to SecuritiesTrackListResponse.
 */
package com.evnovia.discount_business.network.requests.securities;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.securities.SecuritiesTrackListResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class TrackListRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass>
{
    private TrackListRequestListener trackListRequestListener;
    private static final String REQUEST_NAME = "securities/securitiesTrackList";

    public TrackListRequest(TrackListRequestListener _trackListRequestListener)
    {
        super("", SecuritiesTrackListResponse.class);
        trackListRequestListener = _trackListRequestListener;
        requestName = REQUEST_NAME;
    }

    /**
     * The counts arrive as strings and are parsed here. For example, local "0" and foreign "3"
     * give true, while "0" and "0" give false. A null or non-numeric count makes Integer.parseInt
     * throw NumberFormatException instead of returning false.
     */
    @Override
    protected boolean isValidResponse() {
        SecuritiesTrackListResponse trackListResponse = (SecuritiesTrackListResponse)responseHandler.getResponse();
        // Checks the response and the list for null first, so the count getters are only reached
        // on a non-null list.
        if (trackListResponse == null || trackListResponse.getSecuritiesTrackList() == null) {
            return false;
        }
        else{
            int local = Integer.parseInt(trackListResponse.getSecuritiesTrackList().getNumberOfLocalSecurities());
            int foreign = Integer.parseInt(trackListResponse.getSecuritiesTrackList().getNumberOfForeignSecurities());
            return (local > 0 || foreign > 0);
        }
    }

    /**
     * Only calls the base implementation; failures reach the listener through onStatusFailed.
     */
    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError _error) {
        trackListRequestListener.onTrackListRequestFailed(_error);
    }

    @Override
    protected void onStatusSuccess() {
        trackListRequestListener.onTrackListRequestReceived((SecuritiesTrackListResponse) responseHandler.getResponse());
    }

    /**
     * Overridden without change; no path or body parameters are added.
     */
    @Override
    public void setParams() {
        super.setParams();
    }

    public interface TrackListRequestListener {
        void onTrackListRequestFailed(BaseResponseData.DiscountResponseError _error);

        void onTrackListRequestReceived(SecuritiesTrackListResponse _securitiesTrackListResponse);
    }
}
