/*
 * Posts a DraftIdentifier as the request body and reports the parsed InsertDraftResponse or the
 * service error through a two-method listener. After construction the caller must call setParams
 * so the body is set, and getMethod makes the call a POST.
 */
package com.evnovia.discount_business.network.requests.drafts;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.drafts.DraftIdentifier;
import com.evnovia.discount_business.data.drafts.InsertDraftResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class DraftInsertFileRequest extends DiscountGsonRequest<InsertDraftResponse>{

    private final static String REQUEST_NAME = "drafts/draftInsertFile";

    /**
     * Held without a null check and called from both callbacks, so the constructor must receive a
     * listener.
     */
    private DraftInsertFileRequestListenr listenr;

    public DraftInsertFileRequest(DraftInsertFileRequestListenr listener) {
        super("", InsertDraftResponse.class);
        this.listenr = listener;
        this.requestName = REQUEST_NAME;
    }

    /**
     * General request failed
     *
     * @param responseError the service came back with an error
     */
    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        listenr.onFail(responseError);
    }

    /**
     * Service came back with success
     */
    @Override
    protected void onStatusSuccess() {
        // No cast is needed, so the handler's response is already typed as InsertDraftResponse.
        listenr.onSuccess(responseHandler.getResponse());
    }

    /**
     * Base setup runs before setBody so the draft identifier becomes the body of the request.
     */
    public void setParams(DraftIdentifier draftIdentifier) {
        super.setParams();

        setBody(draftIdentifier);
    }

    //**************************************************/
    //                  Listener
    //*************************************************/

    public interface DraftInsertFileRequestListenr{
        void onSuccess(InsertDraftResponse draftResponse);
        void onFail(BaseResponseData.DiscountResponseError responseError);
    }

    //**************************************************/
    //                  Method
    //*************************************************/

    @Override
    public String getMethod() {
        return "POST";
    }

}
