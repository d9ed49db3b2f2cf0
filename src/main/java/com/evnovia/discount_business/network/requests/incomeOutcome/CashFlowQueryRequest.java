/*
 * Sends a cash-flow query as a POST whose body is an AccountRequest, and reports the outcome to a
 * CashFlowQueryListener. The constructor fixes the endpoint name and response class, setParams
 * supplies the body, and the base request then calls onStatusSuccess or onStatusFailed, which
 * forward to the listener.
 */
package com.evnovia.discount_business.network.requests.incomeOutcome;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import cashflow.AccountRequest;
import cashflow.CashFlowResponse;

public class CashFlowQueryRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass  > {

    public interface CashFlowQueryListener{

        void onCashFlowQueryReceived(CashFlowResponse response);
        void onCashFlowQueryFailed(BaseResponseData.DiscountResponseError error);
    }

    private static final String REQUEST_NAME = "osh/cashFlowQuery";

    /**
     * Stored without a null check, so a null listener only fails, with a NullPointerException,
     * when a status hook runs.
     */
    private CashFlowQueryListener listener;

    public CashFlowQueryRequest(CashFlowQueryListener listener) {
        super("",CashFlowResponse.class);
        this.listener = listener;
        requestName = REQUEST_NAME;

    }

    public void setParams(AccountRequest params) {
        super.setParams();
        setBody(params);

    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        listener.onCashFlowQueryFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast assumes the parsed response is a CashFlowResponse, the class handed to the
        // superclass constructor.
        listener.onCashFlowQueryReceived((CashFlowResponse) responseHandler.getResponse());
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
