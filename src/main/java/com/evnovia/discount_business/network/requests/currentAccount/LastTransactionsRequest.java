/*
 * Builds the current-account transactions query and reports the typed
 * CurrentAccountLastTransactionsResponse, or the error object, to a listener. It has two setParams
 * forms. The one-argument form always asks for the last 32 transactions and includes future ones.
 * The Bundle form reads a retrieve type and optional filters from the bundle, using the public key
 * constants, and turns them into one more path value and several query-string params. The
 * eRetrieveType names serve as the path values and as the strings compared against the bundle.
 */
package com.evnovia.discount_business.network.requests.currentAccount;

import android.os.Bundle;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.currentAccount.CurrentAccountLastTransactionsResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class LastTransactionsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {
    private static final String REQUEST_NAME = "lastTransactions/transactions";

    private LastTransactionsRequestListener lastTransactionsRequestListener;

    /**
     * The string values of these constants are used twice: as bundle keys and as the query-string
     * parameter names, so a caller fills the bundle under the same names that are later sent.
     */
    public static final String TO_DATE = "ToDate";
    public static final String FROM_DATE = "FromDate";
    public static final String CREDIT_OR_DEBIT = "CreditOrDebitAmount";
    public static final String TO_AMOUNT = "ToAmount";
    public static final String FROM_AMOUNT = "FromAmount";
    /**
     * The bundle form sets this to "1" only for ByLastDay; no bundle key is read for it.
     */
    public static final String Retrieve_Days = "RetrieveDays";
    public static final String OPERATION_DESCRIPTION = "OperationDescription";
    public static final String MOVEMENT_TYPE = "CategoryDescCode";
    public static final String RETRIEVE_TYPE = "retrieveType";


    public LastTransactionsRequest(LastTransactionsRequestListener lastTransactionsRequestListener) {
        super("", CurrentAccountLastTransactionsResponse.class);
        this.lastTransactionsRequestListener = lastTransactionsRequestListener;
        requestName = REQUEST_NAME;

    }


    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
        lastTransactionsRequestListener.onLastTransactionsRequestFailed(e);
    }

    @Override
    protected void onStatusSuccess() {
        lastTransactionsRequestListener.onLastTransactionsRequestReceived((CurrentAccountLastTransactionsResponse) responseHandler.getResponse());
    }

    public void setParams(String currentAccountNumber) {
        super.setParams();
        pathParams.add(currentAccountNumber);
        // The retrieve type is fixed to ByTransaction here. IsFutureTransactionFlag is "true",
        // whereas the bundle form always sends "false".
        pathParams.add(eRetrieveType.ByTransaction.name());
        addQueryStringParam("IsTransactionDetails", "true");
        addQueryStringParam("IsFutureTransactionFlag", "true");
        addQueryStringParam("NumberOfTransactions", "32");
        addQueryStringParam("IsCategoryDescCode", "true");
        addQueryStringParam("IsEventNames", "true");
    }

    public void setParams(String currentAccountNumber, Bundle bundle) {
        super.setParams();
        // With a null bundle, only the account number goes into pathParams and none of the filter
        // params are added; the four flags above are still set.
        pathParams.add(currentAccountNumber);

        addQueryStringParam("IsCategoryDescCode", "true");
        addQueryStringParam("IsTransactionDetails", "true");
        addQueryStringParam("IsFutureTransactionFlag", "false");
        addQueryStringParam("IsEventNames", "true");

        if (bundle != null) {

            String retrieveType =bundle.getString(RETRIEVE_TYPE);
            // A missing or empty retrieveType falls back to ByTransaction, so a non-null bundle
            // always yields a second path value.
            if (retrieveType == null || retrieveType.isEmpty())
                retrieveType = eRetrieveType.ByTransaction.name();
            pathParams.add(retrieveType);


            // Example: "ByTransaction" adds NumberOfTransactions=32; "ByDate" adds the two date
            // params; "ByThisMonth" adds neither here.
            if (retrieveType.equals(eRetrieveType.ByTransaction.name())) {
                addQueryStringParam("NumberOfTransactions", "32");
            } else if (retrieveType.equals(eRetrieveType.ByDate.name())) {

                // A missing date key sends an empty string rather than leaving the parameter out.
                addQueryStringParam(FROM_DATE, bundle.getString(FROM_DATE, ""));
                addQueryStringParam(TO_DATE, bundle.getString(TO_DATE, ""));
            }

            // CreditOrDebitAmount is added only when present and, unlike the amount range, has no
            // default.
            if (bundle.getString(CREDIT_OR_DEBIT) != null) {
                addQueryStringParam(CREDIT_OR_DEBIT, bundle.getString(CREDIT_OR_DEBIT));
            }
            // Both amount bounds are always added. Absent keys become 0 and 999999999999999.99, so
            // an unfiltered query still carries a full range.
            addQueryStringParam(FROM_AMOUNT, bundle.getString(FROM_AMOUNT, "0"));
            addQueryStringParam(TO_AMOUNT, bundle.getString(TO_AMOUNT, "999999999999999.99"));

           // This is read under the literal key "beneficiaryName" but sent as
           // OperationDescription; a null or empty value adds nothing.
           String beneficiaryName = bundle.getString("beneficiaryName");

            if (beneficiaryName != null && !beneficiaryName.equals("")) {
                addQueryStringParam(OPERATION_DESCRIPTION, beneficiaryName);
            }
            // Example: retrieveType "ByLastDay" gets neither a count nor dates above, only
            // RetrieveDays=1 here.
            if(retrieveType.equals(eRetrieveType.ByLastDay.name())){
                addQueryStringParam(Retrieve_Days,"1");
            }

            // When the key is absent the movement type defaults to "0"; the
            // value "0" means no movement filter is sent.
            String movementType=bundle.getString(MOVEMENT_TYPE,"0");
            if(!movementType.equals("0"))
                addQueryStringParam(MOVEMENT_TYPE,movementType);

        }
    }


    public interface LastTransactionsRequestListener {
        void onLastTransactionsRequestReceived(CurrentAccountLastTransactionsResponse mResponse);

        void onLastTransactionsRequestFailed(BaseResponseData.DiscountResponseError e);
    }


    /**
     * Values are used through name(), so renaming a constant changes both the path value and the
     * match against the bundle string.
     */
    public enum eRetrieveType {ByTransaction,ByThisMonth,ByLastThreeMonths,ByLastSixMonths,ByLastYear,ByDate,ByLastDay,ForHomePage,byFutureOnly}

}
