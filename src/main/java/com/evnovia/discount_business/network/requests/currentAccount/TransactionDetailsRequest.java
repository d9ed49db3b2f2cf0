/*
 * Fetches the details of one transaction identified by a unit id and an urn. It has two forms:
 * path segments only, or the same path plus four NewForeignAccountInfo query parameters for a
 * foreign account. Both setParams overloads call the base setParams first and then append unitId
 * and urn. The reply is read as TransactionDetailsData and passed to the listener, or the error
 * object is passed on a failed status.
 */
package com.evnovia.discount_business.network.requests.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.currentAccount.TransactionDetailsData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class TransactionDetailsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {
    private static final String REQUEST_NAME = "transactionDetails";
    /**
     * Query keys used only by the six-argument setParams.
     */
    private static final String FOREIGN_ACCOUNT_ID = "NewForeignAccountInfoAccountID";
    private static final String FOREIGN_CONTROL_DIGITS = "NewForeignAccountInfoControlDigits";
    private static final String FOREIGN_BRANCH_ID = "NewForeignAccountInfoBranchID";
    private static final String FOREIGN_BANK_ID = "NewForeignAccountInfoBankID";
    /**
     * Must be non-null, because both status callbacks call it without a check.
     */
    private TransactionDetailsRequestListener transactionDetailsRequestListener;

    public TransactionDetailsRequest(TransactionDetailsRequestListener transactionDetailsRequestListener) {
        super("", TransactionDetailsData.class);
        this.transactionDetailsRequestListener = transactionDetailsRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError discountResponseError) {
        transactionDetailsRequestListener.onTransactionDetailsRequestFailed(discountResponseError);
    }

    @Override
    protected void onStatusSuccess() {
        transactionDetailsRequestListener.onTransactionDetailsRequestReceived((TransactionDetailsData)responseHandler.getResponse());
    }

    public void setParams(String unitId, String urn) {
        super.setParams();

        pathParams.add(unitId);
        pathParams.add(urn);
    }

    /**
     * The argument order (accountId, bankId, branchId, controlDigits) differs from the order in
     * which the query parameters are added (bank, branch, control digits, account), so callers
     * must follow the signature. A null argument is passed to addQueryStringParam as is.
     */
    public void setParams(String unitId, String urn, String accountId, String bankId, String branchId, String controlDigits) {
        super.setParams();

        // These are the same two path segments as the short overload, so both forms address the
        // transaction the same way.
        pathParams.add(unitId);
        pathParams.add(urn);

        addQueryStringParam(FOREIGN_BANK_ID, bankId);
        addQueryStringParam(FOREIGN_BRANCH_ID, branchId);
        addQueryStringParam(FOREIGN_CONTROL_DIGITS, controlDigits);
        addQueryStringParam(FOREIGN_ACCOUNT_ID, accountId);
    }

    public interface TransactionDetailsRequestListener {
        void onTransactionDetailsRequestReceived(TransactionDetailsData data);

        void onTransactionDetailsRequestFailed(BaseResponseData.DiscountResponseError discountResponseError);
    }
}
