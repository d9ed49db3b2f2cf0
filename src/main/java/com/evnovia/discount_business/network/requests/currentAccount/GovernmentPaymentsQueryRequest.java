/*
 * Queries government payments with a GET, placing the account number, the date range and a
 * total-amount flag into pathParams. setParams reads these values from a DateRangeRequest. The
 * listener receives either the typed GovernmentPaymentsQueryData or the error object; its methods
 * start with a capital letter.
 */
package com.evnovia.discount_business.network.requests.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.currentAccount.DateRangeRequest;
import com.evnovia.discount_business.data.currentAccount.GovernmentPaymentsQueryData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class GovernmentPaymentsQueryRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {
    private static final String REQUEST_NAME = "payments/governmentPaymentsQuery";
    private GovernmentPaymentsQueryListener governmentPaymentsQueryListener;

    public GovernmentPaymentsQueryRequest(GovernmentPaymentsQueryListener governmentPaymentsQueryListener) {
        super("", GovernmentPaymentsQueryData.class);
        this.governmentPaymentsQueryListener = governmentPaymentsQueryListener;
        requestName = REQUEST_NAME;

    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
        governmentPaymentsQueryListener.GovernmentPaymentsQueryFailed(e);
    }

    @Override
    protected void onStatusSuccess() {
        governmentPaymentsQueryListener.GovernmentPaymentsQueryReceived((GovernmentPaymentsQueryData) responseHandler.getResponse());
    }

    public void setParams(DateRangeRequest dateRangeRequest) {
        super.setParams();
        // The four fields are added in a fixed order: account number, from date, to date, then the
        // total-amount flag. Because the fields are read directly, a null dateRangeRequest throws
        // NullPointerException.
        pathParams.add(dateRangeRequest.AccountNumber);
        pathParams.add(dateRangeRequest.fromDate);
        pathParams.add(dateRangeRequest.toDate);
        pathParams.add(dateRangeRequest.fetchTotalAmountFlag);
    }

    @Override
    public String getMethod() {
        // GET with no body, so the DateRangeRequest itself is never sent as a body; only its four
        // fields are used.
        return "GET";
    }

    public interface GovernmentPaymentsQueryListener {
        void GovernmentPaymentsQueryReceived(GovernmentPaymentsQueryData mResponse);

        void GovernmentPaymentsQueryFailed(BaseResponseData.DiscountResponseError e);
    }


}
