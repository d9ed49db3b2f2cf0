/*
 * Fetches all signers by POSTing a TransRequestParams body to signatureManagement/getAllSigners,
 * then passes the resulting GetAllSignersData, or the error, to one listener. It is configured
 * through setParams before sending. Success and failure arrive through the overridden status
 * hooks.
 */
package com.evnovia.discount_business.network.requests.actionsStatus;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.actionsStatus.TransRequestParams;
import com.evnovia.discount_business.data.workflow.GetAllSignersData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class GetAllSignersRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    public interface GetAllSignersRequestListener {

         void onGetAllSignersRequestFailed(BaseResponseData.DiscountResponseError error);

        void onGetAllSignersRequestReceived(GetAllSignersData data);
    }

    private static final String REQUEST_NAME = "signatureManagement/getAllSigners";
    /**
     * Must be non-null, since neither status callback checks it before use.
     */
    private GetAllSignersRequestListener getAllSignersRequestListener;

    public GetAllSignersRequest(GetAllSignersRequestListener getAllSignersRequestListener) {
        super("", GetAllSignersData.class);
        this.getAllSignersRequestListener = getAllSignersRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed() {
        // Only the base handling runs, so no listener callback fires from this path.
        super.onRequestFailed();

    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        getAllSignersRequestListener.onGetAllSignersRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast fits because the constructor hands GetAllSignersData.class to the base,
        // whatever ResponseClass is.
        getAllSignersRequestListener.onGetAllSignersRequestReceived((GetAllSignersData)responseHandler.getResponse());
    }


    public void setParams(TransRequestParams data) {
        super.setParams();
        setBody(data);
    }
    @Override
    public String getMethod(){
        return "POST";
    }
}
