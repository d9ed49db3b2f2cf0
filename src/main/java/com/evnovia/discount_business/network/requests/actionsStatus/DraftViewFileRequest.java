/*
 * Requests one draft file by POSTing DraftViewFileParams as the body to drafts/draftViewFile, then
 * reports the parsed DraftViewFileData or the server error to one listener. The class is generic
 * over ResponseClass, but the constructor passes DraftViewFileData.class to the base. The success
 * path therefore casts the response to that type.
 */
package com.evnovia.discount_business.network.requests.actionsStatus;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.actionsStatus.DraftViewFileData;
import com.evnovia.discount_business.data.actionsStatus.DraftViewFileParams;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class DraftViewFileRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    public interface DraftViewFileRequestListener {

         void onDraftViewFileRequestFailed(BaseResponseData.DiscountResponseError error);

        void onDraftViewFileRequestReceived(DraftViewFileData data);
    }

    private static final String REQUEST_NAME = "drafts/draftViewFile";
    /**
     * Must be non-null, since neither status callback checks it before calling it.
     */
    private DraftViewFileRequestListener draftViewFileRequestListener;

    public DraftViewFileRequest(DraftViewFileRequestListener draftViewFileRequestListener) {
        super("", DraftViewFileData.class);
        this.draftViewFileRequestListener = draftViewFileRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed() {
        // Only the base handling runs, so no listener callback fires from this path.
        super.onRequestFailed();

    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        draftViewFileRequestListener.onDraftViewFileRequestFailed(error);

    }

    @Override
    protected void onStatusSuccess() {
        // The cast matches the class given to the base constructor, whatever ResponseClass the
        // caller names.
        draftViewFileRequestListener.onDraftViewFileRequestReceived((DraftViewFileData)responseHandler.getResponse());
    }


    public void setParams(DraftViewFileParams transRequestFileData) {
        super.setParams();
        setBody(transRequestFileData);
    }

    @Override
    public String getMethod(){
        return "POST";
    }
}
