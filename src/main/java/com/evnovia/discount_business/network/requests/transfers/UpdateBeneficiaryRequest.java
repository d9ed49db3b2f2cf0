/*
 * Updates a beneficiary by POSTing a WireTransferRequest body to the beneficiaries endpoint. The
 * UpdateBeneficiaryResponse or the error goes to a listener given at construction. Callers set the
 * body through setParams before sending. The listener must be non-null, because both status hooks
 * call it without a check.
 */
package com.evnovia.discount_business.network.requests.transfers;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.transfers.UpdateBeneficiaryResponse;
import com.evnovia.discount_business.data.transfers.WireTransferRequest;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class UpdateBeneficiaryRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    /**
     * The path string used as the request name.
     */
    private static final String REQUEST_NAME = "beneficiaries/updateBeneficiary";
    /**
     * Target of both status hooks; it is set once in the constructor and never replaced.
     */
    private UpdateBeneficiaryRequest.UpdateBeneficiaryRequestListener updateBeneficiaryRequestListener;

    public UpdateBeneficiaryRequest(UpdateBeneficiaryRequest.UpdateBeneficiaryRequestListener listener) {
        super("", UpdateBeneficiaryResponse.class);

        this.updateBeneficiaryRequestListener = listener;

        this.requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        updateBeneficiaryRequestListener.onUpdateBeneficiaryRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast throws ClassCastException if the handler holds any other response type.
        updateBeneficiaryRequestListener.onUpdateBeneficiaryRequestReceived((UpdateBeneficiaryResponse) responseHandler.getResponse());
    }

    public void setParams(WireTransferRequest params) {
        // The base parameter setup runs first, and then params is attached as the request body.
        super.setParams();
        setBody(params);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public interface UpdateBeneficiaryRequestListener {
        void onUpdateBeneficiaryRequestReceived(UpdateBeneficiaryResponse data);

        void onUpdateBeneficiaryRequestFailed(BaseResponseData.DiscountResponseError responseError);
    }

}
