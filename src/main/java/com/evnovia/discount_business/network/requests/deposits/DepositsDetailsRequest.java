/*
 * Loads deposit details for an account and reports them to a listener. Three setParams overloads
 * choose the path: either the cached current account or a given account, followed by a literal
 * segment. One of them also adds term account and account id query values. On a failed status, a
 * parsed body may still be cached for three returned codes, and if a body exists it is delivered
 * as data rather than as a failure.
 */
package com.evnovia.discount_business.network.requests.deposits;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import java.util.Objects;

public class DepositsDetailsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {
    public static final String ERROR_CODE_RET010451 = "RET010451";
    public static final String ERROR_CODE_RET011039 = "RET011039";
    private static final String REQUEST_NAME = "deposits/depositsDetails";

    private static final String TERM_ACCOUNT_NUMBER = "TermAccountNumber";

    private static final String ACCOUNT_ID = "accountId";

    private DepositsDetailsRequestListener depositsDetailsRequestListener;

    public DepositsDetailsRequest(DepositsDetailsRequestListener depositsDetailsRequestListener) {
        super("", DepositsDetailsData.class);
        this.depositsDetailsRequestListener = depositsDetailsRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected boolean isValidResponse() {
        // Valid when a response handler exists and its parsed response is non-null; if either is
        // null this returns false.
        return (responseHandler != null ? (DepositsDetailsData) responseHandler.getResponse() : null) != null;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        // Only these three returned codes lead to caching; Objects.equals also accepts a null
        // returned code, which simply matches none of them.
        if (Objects.equals(error.getReturnedCode(), ERROR_CODE_RET010451) || Objects.equals(error.getReturnedCode(), ERROR_CODE_RET011039) || Objects.equals(error.getReturnedCode(), "RetNNNN")) {
            if (responseHandler.getResponse() != null) {
                // The cache is updated only when a body was actually parsed.
                DiscountApplication.cacheManager.setDepositsDetails((DepositsDetailsData) responseHandler.getResponse());
            }
        }
        // The choice of callback rests on the body, not the code. With RET010451 and a body, the
        // data is cached and passed as received. With any other code and a body, it is passed as
        // received without caching. With no body, the error goes to the failure callback.
        if (!isValidResponse()) {
            depositsDetailsRequestListener.onDepositsDetailsRequestFailed(error);
        } else {
            depositsDetailsRequestListener.onDepositsDetailsRequestReceived((DepositsDetailsData) responseHandler.getResponse());
        }
    }

    @Override
    protected void onStatusSuccess() {
        depositsDetailsRequestListener.onDepositsDetailsRequestReceived((DepositsDetailsData) responseHandler.getResponse());
    }

    @Override
    public void setParams() {
        super.setParams();
        // Takes the account from the cache manager; for a cached current account "A1" the path
        // segments are A1 then 1.
        pathParams.add(DiscountApplication.cacheManager.getCurrentAccountId());
        pathParams.add("1");
    }

    public void setParams(String accountId) {
        super.setParams();
        // Same shape as the no-argument form, but with the caller's account id in place of the
        // cached one.
        pathParams.add(accountId);
        pathParams.add("1");
    }

    public void setParams(String accountId, String termAccountNumber) {
        super.setParams();
        // Puts the cached current account in the path with a literal segment 4 and sends the
        // accountId argument as a query value; for ("B2", "T9") with cached "A1" the path is A1, 4
        // with TermAccountNumber=T9 and accountId=B2.
        pathParams.add(DiscountApplication.cacheManager.getCurrentAccountId());
        pathParams.add("4");
        addQueryStringParam(TERM_ACCOUNT_NUMBER, termAccountNumber);
        addQueryStringParam(ACCOUNT_ID, accountId);
    }

    @Override
    public String getMethod() {
        // GET, so every input travels in the path and query.
        return "GET";
    }

    public interface DepositsDetailsRequestListener {
        void onDepositsDetailsRequestFailed(BaseResponseData.DiscountResponseError error);

        void onDepositsDetailsRequestReceived(DepositsDetailsData data);
    }

    public enum Status {
        SUCCESS,
        FAIL
    }
}
