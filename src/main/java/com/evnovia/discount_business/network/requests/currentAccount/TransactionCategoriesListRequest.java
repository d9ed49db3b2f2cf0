/*
 * Fetches the list of transaction categories under the request name lastTransactions, with one
 * fixed categoriesList path segment. The constructor calls setParams itself, so the request is
 * ready as soon as it is built and needs no input from the caller. The reply is read as
 * TransactionCategoriesResponse and passed to the listener, or the error object is passed on a
 * failed status.
 */
package com.evnovia.discount_business.network.requests.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.currentAccount.TransactionCategoriesResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class TransactionCategoriesListRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    /**
     * A fixed segment appended after the base parameters. It is the only path segment this request
     * adds.
     */
    private final static String PATH_PARAMS_TRANSACTION_CATEGORIES = "categoriesList";
    private static final String REQUEST_NAME = "lastTransactions";

    /**
     * Must be non-null, because both status callbacks call it without a check.
     */
    private TransactionCategoriesListRequestListener transactionCategoriesListRequestListener;


    public TransactionCategoriesListRequest(TransactionCategoriesListRequestListener transactionCategoriesListRequestListener) {
        super("", TransactionCategoriesResponse.class);
        this.transactionCategoriesListRequestListener = transactionCategoriesListRequestListener;
        requestName = REQUEST_NAME;
        // Called here rather than by the caller, so the categoriesList segment is in place from
        // construction. Because this class overrides setParams, its own version runs here.
        setParams();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError discountResponseError) {
        transactionCategoriesListRequestListener.onTransactionCategoriesListRequestFailed(discountResponseError);
    }

    @Override
    protected void onStatusSuccess() {
        transactionCategoriesListRequestListener.onTransactionCategoriesListRequestReceived((TransactionCategoriesResponse)responseHandler.getResponse());
    }

    @Override
    public void setParams() {
        // The base setParams must run before the fixed segment is appended.
        super.setParams();

        pathParams.add(PATH_PARAMS_TRANSACTION_CATEGORIES);
    }

    public interface TransactionCategoriesListRequestListener {
        void onTransactionCategoriesListRequestReceived(TransactionCategoriesResponse data);

        void onTransactionCategoriesListRequestFailed(BaseResponseData.DiscountResponseError discountResponseError);
    }
}
