/*
 * Queries beneficiaries from beneficiaries/beneficiaryListQuery and parses the reply as
 * BeneficiaryListQueryData. setParams builds three path segments and then the query string: one
 * fixed flag, plus up to three optional flags. The response check accepts any parsed reply, so
 * only a null response is rejected. Results reach the listener through onStatusSuccess or
 * onStatusFailed.
 */
package com.evnovia.discount_business.network.requests.transfers;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.transfers.BeneficiaryListQueryData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class BeneficiaryListQueryRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private final static String REQUEST_NAME = "beneficiaries/beneficiaryListQuery";
    /**
     * Sent on every query as the PermanentBeneficiaryFlag value.
     */
    private final static String PermanentBeneficiaryFlag = "Y";

    public interface BeneficiariesListRequestListener {
        void onBeneficiariesListRequestListenerRequestReceived(BeneficiaryListQueryData accountsData);

        void onBeneficiariesListRequestFailed(BaseResponseData.DiscountResponseError responseError);
    }

    /**
     * Any non-null response passes; its contents are not inspected.
     */
    @Override
    protected boolean isValidResponse() {
        BaseResponseData responseData = responseHandler.getResponse();
        return responseData != null;
    }

    private BeneficiariesListRequestListener beneficiariesListRequestListener;


    public BeneficiaryListQueryRequest(BeneficiariesListRequestListener beneficiariesListRequestListener) {
        super("", BeneficiaryListQueryData.class);
        this.beneficiariesListRequestListener = beneficiariesListRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusSuccess() {
        beneficiariesListRequestListener.onBeneficiariesListRequestListenerRequestReceived((BeneficiaryListQueryData) responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        beneficiariesListRequestListener.onBeneficiariesListRequestFailed(responseError);
    }

    /**
     * Path order is userID, userType, branchNumber. Each optional flag is added only when it is
     * non-null and non-empty. Example: ("u1", "B", "001", null, "", "N") gives path u1/B/001 with
     * PermanentBeneficiaryFlag=Y and FilterBeneficiaryFlag=N. MyAccountsFlag and IsIBANBeneficiary
     * are omitted.
     */
    public void setParams(String userID, String userType, String branchNumber, String myAccountsFlag, String isIbanBeneficiary, String filterBeneficiaryFlag) {
        super.setParams();
        pathParams.add(userID);
        pathParams.add(userType);
        pathParams.add(branchNumber);
        addQueryStringParam("PermanentBeneficiaryFlag", PermanentBeneficiaryFlag);
        if (myAccountsFlag != null && !myAccountsFlag.isEmpty())
            addQueryStringParam("MyAccountsFlag", myAccountsFlag);
        if (isIbanBeneficiary != null && !isIbanBeneficiary.isEmpty())
            addQueryStringParam("IsIBANBeneficiary", isIbanBeneficiary);
        if (filterBeneficiaryFlag != null && !filterBeneficiaryFlag.isEmpty())
            addQueryStringParam("FilterBeneficiaryFlag", filterBeneficiaryFlag);
    }
}
