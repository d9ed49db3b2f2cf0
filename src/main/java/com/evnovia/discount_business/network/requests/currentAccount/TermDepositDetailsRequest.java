/*
 * Fetches term deposit details with a POST whose body is an AccountUrnRequest supplied through
 * setParams. The reply is read as TermDepositDetailsResponse. It is passed to the listener on
 * success, and the error object is passed on a failed status.
 */
package com.evnovia.discount_business.network.requests.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.currentAccount.AccountUrnRequest;
import com.evnovia.discount_business.data.currentAccount.TermDepositDetailsResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class TermDepositDetailsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {
    private static final String TERM_DEPOSIT_DETAILS = "termDepositDetails";

    /**
     * Must be non-null, because both status callbacks call it without a check.
     */
    private TermDepositDetailsRequestListener termDepositDetailsRequestListener;

    public TermDepositDetailsRequest(TermDepositDetailsRequestListener termDepositDetailsRequestListener) {
        // TermDepositDetailsResponse.class must match the cast in onStatusSuccess.
        super("", TermDepositDetailsResponse.class);
        this.termDepositDetailsRequestListener = termDepositDetailsRequestListener;
        requestName = TERM_DEPOSIT_DETAILS;
    }

    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError discountResponseError) {
        termDepositDetailsRequestListener.onTermDepositDetailsRequestFailed(discountResponseError);
    }

    @Override
    protected void onStatusSuccess() {
        termDepositDetailsRequestListener.onTermDepositDetailsRequestReceived((TermDepositDetailsResponse)responseHandler.getResponse());
    }

    public void setParams(AccountUrnRequest accountUrnRequest) {
        super.setParams();

        // The account and urn travel in the body rather than in pathParams, unlike the unit-id and
        // urn details requests in this package.
        setBody(accountUrnRequest);
    }

    @Override
    public String getMethod() {
        // POST is the method that carries the AccountUrnRequest body.
        return "POST";
    }

    public interface TermDepositDetailsRequestListener {
        void onTermDepositDetailsRequestReceived(TermDepositDetailsResponse data);

        void onTermDepositDetailsRequestFailed(BaseResponseData.DiscountResponseError discountResponseError);
    }
}
