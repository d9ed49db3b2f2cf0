/*
 * Sends a DraftPageRef as a POST body to update a draft's date and passes the parsed
 * DraftResponseData or the service error to a listener. The caller builds the request and calls
 * setParams to attach the page reference as the body. The base request later invokes
 * onStatusSuccess or onStatusFailed.
 */
package com.evnovia.discount_business.network.requests.drafts;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.drafts.DraftPageRef;
import com.evnovia.discount_business.data.drafts.DraftResponseData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class UpdateDraftDateRequest extends DiscountGsonRequest<DraftResponseData>{

    private final static String REQUEST_NAME = "drafts/updateDraftDate";

    private DraftUpdateFileRequestListener draftUpdateFileRequestListener;

    /**
     * Both callbacks call the listener unchecked, so it must not be null.
     */
    public UpdateDraftDateRequest(DraftUpdateFileRequestListener listener) {
        super("", DraftResponseData.class);
        this.draftUpdateFileRequestListener = listener;
        super.requestName = REQUEST_NAME;
    }

    /**
     * General request failed
     */
    @Override
    public void onRequestFailed() {
        // Only defers to the base class; this override does not notify the listener.
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        draftUpdateFileRequestListener.onDraftUpdateFileRequestFailed(responseError);
    }

    /**
     * Service came back with success
     */
    @Override
    protected void onStatusSuccess() {
        // The response passes through uncast, typed by the DraftResponseData class parameter.
        draftUpdateFileRequestListener.onDraftUpdateFileRequesttReceived(responseHandler.getResponse());
    }

    /**
     * Base setup runs before setBody so the page reference becomes the request body.
     */
    public void setParams(DraftPageRef draftPageRef) {
        super.setParams();
        setBody(draftPageRef);
    }

    //**************************************************/
    //                  Listener
    //*************************************************/

    public interface DraftUpdateFileRequestListener{
        void onDraftUpdateFileRequestFailed(BaseResponseData.DiscountResponseError responseError);
        void onDraftUpdateFileRequesttReceived(DraftResponseData draftsPrefValueResponse);
    }

    //**************************************************/
    //                  Method
    //*************************************************/

    @Override
    public String getMethod() {
        return "POST";
    }

}
