/*
 * Fetches SWIFT transfer details for a unit id and urn. Three setParams overloads each add a
 * little more: path segments only, then a TransactionCode query parameter, then an OperationCode
 * parameter as well. Every overload first calls the base setParams and then appends unitId and urn
 * to pathParams. The reply is read as SwiftTransferDetailsData and passed to the listener, or the
 * error object is passed on a failed status.
 */
package com.evnovia.discount_business.network.requests.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.currentAccount.SwiftTransferDetailsData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class SwiftTransferDetailsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String SWIFT_TRANSFER_DETAILS = "swiftTransferDetails";
    /**
     * These exact strings are the query keys that the longer setParams overloads use.
     */
    private static final String OPERATION_CODE = "OperationCode";
    private static final String TRANSACTION_CODE = "TransactionCode";

    /**
     * Must be non-null, because both status callbacks call it without a check.
     */
    private SwiftTransferDetailsRequestListener swiftTransferDetailsRequestListener;

    public SwiftTransferDetailsRequest(SwiftTransferDetailsRequestListener swiftTransferDetailsRequestListener) {
        super("", SwiftTransferDetailsData.class);
        this.swiftTransferDetailsRequestListener = swiftTransferDetailsRequestListener;
        requestName = SWIFT_TRANSFER_DETAILS;
    }

    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError discountResponseError) {
        swiftTransferDetailsRequestListener.onSwiftTransferDetailsRequestFailed(discountResponseError);
    }

    @Override
    protected void onStatusSuccess() {
        swiftTransferDetailsRequestListener.onSwiftTransferDetailsRequestReceived((SwiftTransferDetailsData)responseHandler.getResponse());
    }

    public void setParams(String unitId, String urn) {
        super.setParams();

        pathParams.add(unitId);
        pathParams.add(urn);
    }

    /**
     * Builds the same path as the two-argument form and adds a TransactionCode query parameter. A
     * null transactionCode is passed to addQueryStringParam unchanged.
     */
    public void setParams(String unitId, String urn, String transactionCode) {
        super.setParams();

        pathParams.add(unitId);
        pathParams.add(urn);

        addQueryStringParam(TRANSACTION_CODE, transactionCode);
    }

    /**
     * Only this overload sends OperationCode.
     */
    public void setParams(String unitId, String urn, String transactionCode, String operationCode) {
        super.setParams();

        pathParams.add(unitId);
        pathParams.add(urn);

        addQueryStringParam(TRANSACTION_CODE, transactionCode);
        // A null operationCode is replaced by the literal "2", so this overload always sends an
        // OperationCode value. For example, setParams(u, r, t, null) sends "2" under
        // OperationCode.
        addQueryStringParam(OPERATION_CODE, operationCode == null ? "2" : operationCode);
    }

    public interface SwiftTransferDetailsRequestListener {
        void onSwiftTransferDetailsRequestReceived(SwiftTransferDetailsData data);

        void onSwiftTransferDetailsRequestFailed(BaseResponseData.DiscountResponseError discountResponseError);
    }
}
