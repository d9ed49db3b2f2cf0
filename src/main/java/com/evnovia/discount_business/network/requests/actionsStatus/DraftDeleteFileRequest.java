/*
 * Sends a POST to drafts/draftDeleteFile with a DraftDeleteRequest as its body, then hands the
 * parsed DraftDeleteFileData, or the server's error, to a single listener. The caller builds it
 * with a listener and calls setParams. The base request then drives the two status callbacks.
 */
package com.evnovia.discount_business.network.requests.actionsStatus;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.actionsStatus.DraftDeleteFileData;
import com.evnovia.discount_business.data.actionsStatus.DraftDeleteRequest;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class DraftDeleteFileRequest extends DiscountGsonRequest<DraftDeleteFileData> {

    public interface DraftDeleteFileRequestListener {

         void onDraftDeleteFileRequestFailed(BaseResponseData.DiscountResponseError error);

        void onDraftDeleteFileRequesttReceived(DraftDeleteFileData data);
    }

    private static final String REQUEST_NAME = "drafts/draftDeleteFile";
    /**
     * Must be non-null: both status callbacks call it without a null check.
     */
    private DraftDeleteFileRequestListener draftDeleteFileRequestListener;

    public DraftDeleteFileRequest(DraftDeleteFileRequestListener draftDeleteFileRequestListener) {
        super("", DraftDeleteFileData.class);
        this.draftDeleteFileRequestListener = draftDeleteFileRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed() {
        // Only the base handling runs here. The listener hears only from onStatusFailed and
        // onStatusSuccess.
        super.onRequestFailed();

    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        draftDeleteFileRequestListener.onDraftDeleteFileRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        // No cast is needed because the base class is typed on DraftDeleteFileData itself.
        draftDeleteFileRequestListener.onDraftDeleteFileRequesttReceived(responseHandler.getResponse());
    }


    public void setParams(DraftDeleteRequest domainParam) {
        super.setParams();
        setBody(domainParam);
    }

    @Override
    public String getMethod(){
        return "POST";
    }
}
