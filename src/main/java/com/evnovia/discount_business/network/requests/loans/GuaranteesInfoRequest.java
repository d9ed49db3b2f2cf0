/*
 * Posts to guarantee/guaranteesInfo a body holding the account number kept in the application's
 * cacheManager, then hands the GuaranteesInfoData or the error to the listener. setParams takes no
 * arguments because the account comes from the cache.
 */
package com.evnovia.discount_business.network.requests.loans;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.loans.AccountNumberBody;
import com.evnovia.discount_business.data.loans.GuaranteesInfoData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class GuaranteesInfoRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME  = "guarantee/guaranteesInfo";
    private GuaranteesInfoRequestListener guaranteesInfoRequestListener;


    public GuaranteesInfoRequest(GuaranteesInfoRequestListener guaranteesInfoRequestListener) {
        super("", GuaranteesInfoData.class);
        this.guaranteesInfoRequestListener = guaranteesInfoRequestListener;
        this.requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError errorResponse) {
        guaranteesInfoRequestListener.onGuaranteesInfoRequestFailed(errorResponse);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast matches the GuaranteesInfoData class passed to the base constructor.
        guaranteesInfoRequestListener.onGuaranteesInfoRequestReceived((GuaranteesInfoData) responseHandler.getResponse());
    }

    @Override
    public void setParams() {
        super.setParams();
        AccountNumberBody accountNumberBody = new AccountNumberBody();
        // Read when setParams runs, not when the request is sent, so the cache must already hold
        // the account number by then.
        accountNumberBody.AccountNumber = DiscountApplication.cacheManager.getAccountNumber();
        setBody(accountNumberBody);
    }


    @Override
    public String getMethod() {
        // POST so the AccountNumberBody set in setParams travels as the request body.
        return "POST";
    }

    public interface GuaranteesInfoRequestListener {
        void onGuaranteesInfoRequestReceived(GuaranteesInfoData guaranteesInfoData);
        void onGuaranteesInfoRequestFailed(BaseResponseData.DiscountResponseError error);
    }
}
