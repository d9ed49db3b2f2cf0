/*
 * Queries foreignLastTransactions/transactions for recent foreign-account transactions and reports
 * the parsed FALastTransactionsResponse or the error to one listener. setParams puts the account
 * number and a retrieval mode in the path. It then adds the foreign account identifiers, fixed
 * flags, and either a date range or a count limit as query parameters. Optional amount and
 * description filters are added only when they have text, so empty inputs leave them out of the
 * query.
 */
package com.evnovia.discount_business.network.requests.Foreign;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.FALastTransactionsResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import app.format.FormatUtils;

public class FAlastTransactionsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "foreignLastTransactions/transactions";

    public enum eRetrieveType {
        ByTransaction
    }

    public interface FALastTransactionsRequestListener {
        void onFALastTransactionsRequestReceived(FALastTransactionsResponse data);
        void onFALastTransactionsRequestFailed(BaseResponseData.DiscountResponseError error);
    }

    private FALastTransactionsRequestListener faLastTransactionsRequestListener;

    private static final String PARAM_TRANSACTION_DETAILS_KEY = "IsTransactionDetails";
    private static final String PARAM_TRANSACTION_DETAILS_VALUE = "true";
    /**
     * These are the path segments for the retrieval mode: forHomePage when no full date range is
     * given, and ForeignByDate when both dates have text.
     */
    private static final String PARAM_RETRIEVE_TYPE = "forHomePage";
    private static final String PARAM_RETRIEVE_TYPE2 = "ForeignByDate";
    private static final String PARAM_FUTURE_TRANSACTION_KEY = "IsFutureTransactionFlag";
    private static final String PARAM_FUTURE_TRANSACTION_YES_VALUE = "true";
    private static final String PARAM_FUTURE_TRANSACTION_NO_VALUE = "false";
    private static final String PARAM_NUMBER_OF_TRANSACTIONS_KEY = "NumberOfTransactions";
    /**
     * This count limit is sent only without a full date range, so the limit and the dates are
     * never sent together.
     */
    private static final String PARAM_NUMBER_OF_TRANSACTIONS_VALUE = "50";

    private static final String IS_EVENT_NAMES_CODE_KEY = "IsEventNames";
    private static final String IS_EVENT_NAMES_CODE_YES_VALUE = "true";

    private static final String IS_CATEGORY_DESCRIPTION_CODE_KEY = "IsCategoryDescCode";

    private static final String IS_CATEGORY_DESCRIPTION_CODE_VALUE = "True";
    private static final String IS_CATEGORsY_DESCRIPTION_CODE_VALUE = "True";

    /**
     * These are the query keys for the optional filters, and each is added only when its argument
     * has text.
     */
    private String FromDate = "FromDate";
    private String ToDate = "ToDate";
    private String OperationDescription="OperationDescription";

    private String ToAmount="ToAmount";

    private String FromAmount="FromAmount";
    private String CreditOrDebitAmount="CreditOrDebitAmount";

    /**
     * These are the query keys for the foreign account identifiers, which setParams adds without
     * any text check.
     */
    private static final String FOREIGN_ACCOUNT_ID="ForeignAccountID";
    private static final String FOREIGN_BANK_ID="ForeignBankID";
    private static final String FOREIGN_BRANCH_ID="ForeignBranchID";
    private static final String FOREIGN_CONTROL_DIGITS="ForeignControlDigits";



    public FAlastTransactionsRequest(FALastTransactionsRequestListener faLastTransactionsRequestListener) {
        super("", FALastTransactionsResponse.class);

        this.faLastTransactionsRequestListener = faLastTransactionsRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        faLastTransactionsRequestListener.onFALastTransactionsRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        faLastTransactionsRequestListener.onFALastTransactionsRequestReceived((FALastTransactionsResponse) responseHandler.getResponse());
    }

    /**
     * The first argument goes into the path, and the date, amount and description arguments are
     * optional strings checked with FormatUtils.hasText. For example, with fromDate and toDate
     * both set, the mode is ForeignByDate and the FromDate and ToDate keys are added. With only
     * fromDate set, the mode is forHomePage, NumberOfTransactions is 50, and fromDate is dropped.
     */
    public void setParams(String accountNumber,String foreignAccountID,String foreignBankID,String foreignBranchID,String foreignControlDigits, String fromDate, String toDate, String fromAmount, String toAmount, String operationDescription, String creditOrDebitAmount) {
        super.setParams();

        // Path parameters are positional, so the account number must come first and the retrieval
        // mode second.
        pathParams.add(accountNumber);
        // The mode is ForeignByDate only when both dates have text, matching the query below,
        // which otherwise falls back to the count limit.
        if (!(FormatUtils.hasText(fromDate) && FormatUtils.hasText(toDate))) {
            pathParams.add(PARAM_RETRIEVE_TYPE);
        } else {
            pathParams.add(PARAM_RETRIEVE_TYPE2);
        }

        addQueryStringParam(FOREIGN_ACCOUNT_ID, foreignAccountID);
        addQueryStringParam(FOREIGN_BANK_ID, foreignBankID);
        addQueryStringParam(FOREIGN_BRANCH_ID, foreignBranchID);
        addQueryStringParam(FOREIGN_CONTROL_DIGITS, foreignControlDigits);


        // These fixed flags request future transactions, event names, transaction details and
        // category description codes on every call.
        addQueryStringParam(PARAM_FUTURE_TRANSACTION_KEY, PARAM_FUTURE_TRANSACTION_YES_VALUE);

        addQueryStringParam(IS_EVENT_NAMES_CODE_KEY, IS_EVENT_NAMES_CODE_YES_VALUE);

        addQueryStringParam(PARAM_TRANSACTION_DETAILS_KEY, PARAM_TRANSACTION_DETAILS_VALUE);

        addQueryStringParam(IS_CATEGORY_DESCRIPTION_CODE_KEY, IS_CATEGORY_DESCRIPTION_CODE_VALUE);

        // This is the same test as the path mode above, and the two must stay in step so that a
        // ForeignByDate path always carries both dates.
        if (FormatUtils.hasText(fromDate) && FormatUtils.hasText(toDate)) {
            addQueryStringParam(FromDate, fromDate);
            addQueryStringParam(ToDate, toDate);
        } else {
            addQueryStringParam(PARAM_NUMBER_OF_TRANSACTIONS_KEY, PARAM_NUMBER_OF_TRANSACTIONS_VALUE);
        }

        // Each optional filter is independent. For example, fromAmount alone sends a FromAmount
        // key with no ToAmount key.
        if (FormatUtils.hasText(fromAmount))
            addQueryStringParam(FromAmount, fromAmount);

        if (FormatUtils.hasText(toAmount))
            addQueryStringParam(ToAmount, toAmount);

        if (FormatUtils.hasText(operationDescription))
            addQueryStringParam(OperationDescription, operationDescription);

        if (FormatUtils.hasText(creditOrDebitAmount))
            addQueryStringParam(CreditOrDebitAmount, creditOrDebitAmount);
    }
}
