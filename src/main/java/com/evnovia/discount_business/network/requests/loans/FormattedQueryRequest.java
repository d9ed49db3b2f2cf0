/*
 * Fetches formatted query data for one loan from formattedQuery, with the loan id and a fixed
 * query id as path values, and passes the FormattedQueryData or the error to the listener.
 */
package com.evnovia.discount_business.network.requests.loans;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.loans.FormattedQueryData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class FormattedQueryRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {


    private static final String REQUEST_NAME  = "formattedQuery";
    /**
     * Fixed value that setParams always adds as the second path value, after the loan id.
     */
    private static final String QUERY_ID  = "3107";

    private FormattedQueryRequestListener formattedQueryRequestListener;

    public FormattedQueryRequest(FormattedQueryRequestListener formattedQueryRequestListener) {
        super("", FormattedQueryData.class);
        this.formattedQueryRequestListener = formattedQueryRequestListener;
        this.requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError errorResponse) {
        formattedQueryRequestListener.onFormattedQueryFailed(errorResponse);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast relies on the stored response being the FormattedQueryData class handed to the
        // base constructor.
        formattedQueryRequestListener.onFormattedQueryReceived( (FormattedQueryData) responseHandler.getResponse() );
    }

    public void setParams(String loanId) {
        super.setParams();

        // Values are added in this order, loanId and then QUERY_ID, so keep that order when
        // editing.
        pathParams.add(loanId);
        pathParams.add(QUERY_ID);
    }

    public interface FormattedQueryRequestListener {
        void onFormattedQueryReceived(FormattedQueryData formattedQueryData);

        void onFormattedQueryFailed(BaseResponseData.DiscountResponseError error);
    }
}
