/*
 * Requests the total of future debits for one credit card account and passes the result or the
 * error to a listener. After construction, setParams(creditCardId) appends the path segments; the
 * base class then sends the request and calls onStatusSuccess or onStatusFailed.
 */
package com.evnovia.discount_business.network.requests.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.FutureDebitsTotalData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class AccountFutureDebitsTotalRequest<ResponseClass extends BaseResponseData>
    extends DiscountGsonRequest<ResponseClass> {

    public interface AccountFutureDebitsTotalListener {
        void onAccountFutureDebitsTotalReceived(FutureDebitsTotalData response);
        void onAccountFutureDebitsTotalFailed(BaseResponseData.DiscountResponseError error);
    }

    private static final String REQUEST_NAME = "creditCards";
    private static final String ACCOUNT_FUTURE_DEBIT_TOTAL = "accountFutureDebitsTotal";

    private AccountFutureDebitsTotalListener accountFutureDebitsTotalListener;

    public AccountFutureDebitsTotalRequest(AccountFutureDebitsTotalListener accountFutureDebitsTotalListener) {
        super("", FutureDebitsTotalData.class);
        this.accountFutureDebitsTotalListener = accountFutureDebitsTotalListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
        accountFutureDebitsTotalListener.onAccountFutureDebitsTotalFailed(e);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast is needed because the class is generic while super was given
        // FutureDebitsTotalData.class; the listener is used without a null check.
        accountFutureDebitsTotalListener.onAccountFutureDebitsTotalReceived(
                (FutureDebitsTotalData) responseHandler.getResponse());
    }

    public void setParams(String creditCardId) {
        super.setParams();

        // Segments go into pathParams in this order, the fixed accountFutureDebitsTotal and then
        // the id, so id "42" gives [accountFutureDebitsTotal, 42].
        pathParams.add(ACCOUNT_FUTURE_DEBIT_TOTAL);
        pathParams.add(creditCardId);
    }
}
