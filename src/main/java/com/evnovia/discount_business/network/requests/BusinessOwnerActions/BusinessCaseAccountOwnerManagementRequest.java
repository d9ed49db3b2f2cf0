/*
 * Fetches account-owner management data for one account number and hands it to an
 * AccountOwnerManagementRequestListener. The account number travels as a path parameter added by
 * setParams, which must be called before sending. No body is set and getMethod is not overridden.
 * The response is parsed as BusinessCaseAccountOwnerManagementData whatever ResponseClass is, so
 * the success path casts to that type.
 */
package com.evnovia.discount_business.network.requests.BusinessOwnerActions;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.BusinessOwnerActions.BusinessCaseAccountOwnerManagementData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class BusinessCaseAccountOwnerManagementRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {
    private AccountOwnerManagementRequestListener listener;
    private static final String REQUEST_NAME = "businessCase/accountOwnerManagement";
    public BusinessCaseAccountOwnerManagementRequest(AccountOwnerManagementRequestListener listener) {
        super("", BusinessCaseAccountOwnerManagementData.class);
        this.listener = listener;
        requestName = REQUEST_NAME;
    }


    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
        // Neither callback checks the listener for null, so passing null to the constructor fails
        // on the first response.
        listener.onRequestFailed(e);
    }

    @Override
    protected void onStatusSuccess() {
        listener.onRequestSucceeded((BusinessCaseAccountOwnerManagementData) responseHandler.getResponse());
    }

    public void setParams(String accountNumber) {
        super.setParams();
        // The account number is carried only in pathParams, after the base setParams call has run.
        pathParams.add(accountNumber);
    }

    public interface AccountOwnerManagementRequestListener {
        void onRequestFailed(BaseResponseData.DiscountResponseError error);

        void onRequestSucceeded(BusinessCaseAccountOwnerManagementData data);
    }
}
