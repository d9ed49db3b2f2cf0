/*
 * Fetches local-transfer beneficiaries as BeneficiaryListData. The URL path segments come from one
 * of two setParams overloads, appended to pathParams in call order. Results pass through the base
 * class to onStatusSuccess or onStatusFailed, which forward them to the listener. This class also
 * overrides isValidResponse, reading the response through getResponse().
 */
package com.evnovia.discount_business.network.requests.transfers;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.transfers.BeneficiaryListData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class BeneficiariesListRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private final static String REQUEST_NAME = "transfers/localTransfer/beneficiariesList";

    public interface BeneficiariesListRequestListener {
        void onBeneficiariesListRequestListenerRequestReceived(BeneficiaryListData accountsData);

        void onBeneficiariesListRequestFailed(BaseResponseData.DiscountResponseError responseError);
    }

    @Override
    protected boolean isValidResponse() {
         BeneficiaryListData responseData = (BeneficiaryListData) getResponse();
        return responseData.getError() !=null && responseData.getBeneficiariesList() != null;
    }

    private BeneficiariesListRequestListener beneficiariesListRequestListener;

    public BeneficiariesListRequest(BeneficiariesListRequestListener beneficiariesListRequestListener) {
        super("", BeneficiaryListData.class);
        this.beneficiariesListRequestListener = beneficiariesListRequestListener;
        requestName = REQUEST_NAME;
    }
    /**
     * Only delegates to the base failure handling.
     */
    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
    }

    @Override
    protected void onStatusSuccess() {
        // The cast matches BeneficiaryListData.class given to super.
        beneficiariesListRequestListener.onBeneficiariesListRequestListenerRequestReceived((BeneficiaryListData) responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        beneficiariesListRequestListener.onBeneficiariesListRequestFailed(responseError);
    }

    /**
     * One-segment form: only the user ID is appended.
     */
    public void setParams(String userID) {
        super.setParams();
        pathParams.add(userID);
    }

    /**
     * Segments are appended in argument order. For example, ("A", "123", "u1") yields path
     * segments A, 123, u1 in that sequence, so swapping arguments changes the URL.
     */
    public void setParams(String userType, String custPerNumber, String userID) {
        super.setParams();
        pathParams.add(userType);
        pathParams.add(custPerNumber);
        pathParams.add(userID);

    }
}
