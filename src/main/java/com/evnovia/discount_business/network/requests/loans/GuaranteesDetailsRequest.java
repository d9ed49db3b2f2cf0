/*
 * Requests guarantee details from onlineLoans/guaranteesDetails using three path values, plus
 * month, quarter and year query values trimmed by balance type. On failure it caches the raw
 * response for two return codes before notifying the listener. On success it passes the
 * GuaranteesDetailsData on.
 */
package com.evnovia.discount_business.network.requests.loans;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.loans.GuaranteesDetailsData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import java.util.Objects;

public class GuaranteesDetailsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME  = "onlineLoans/guaranteesDetails";
    public static final String GUARANTEE_TYPE_ALL = "9999";
    private static final String ERROR_CODE_RET012396 = "RET012396";
    private GuaranteesDetailsRequestListener guaranteesDetailsRequestListener;

    public GuaranteesDetailsRequest(GuaranteesDetailsRequestListener guaranteesDetailsRequestListener) {
        super("", GuaranteesDetailsData.class);
        this.guaranteesDetailsRequestListener = guaranteesDetailsRequestListener;
        this.requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError errorResponse) {
        // A null returned code matches neither value and skips the cache.
        if(Objects.equals(errorResponse.getReturnedCode(), ERROR_CODE_RET012396)
                || Objects.equals(errorResponse.getReturnedCode(), "RetNNNN")) {
            // Saved before the listener runs, so the cache already holds it by then.
            DiscountApplication.cacheManager.saveErrorResponse(responseHandler.getResponse());
        }
        guaranteesDetailsRequestListener.onGuaranteesDetailsRequestFailed(errorResponse);
    }

    @Override
    protected void onStatusSuccess() {
        guaranteesDetailsRequestListener.onGuaranteesDetailsRequestReceived((GuaranteesDetailsData) responseHandler.getResponse());
    }

    public void setParams(String accountNumber, String guaranteeType, String requestedMonth, String requestedQuarter, String requestedYear) {
        super.setParams();

        // Path order is the cached account number, then the argument, then the guarantee type.
        pathParams.add(DiscountApplication.cacheManager.getAccountNumber());
        pathParams.add(accountNumber);
        pathParams.add(guaranteeType);

        // valueOf needs an exact constant name such as "EndOfMonth"; any other text throws
        // IllegalArgumentException, and null throws NullPointerException.
        BalacnceType balacnceType = BalacnceType.valueOf(accountNumber);

        // Blanks the periods that do not apply. For EndOfQuarter with month m, quarter q and year
        // y, the query becomes RequestedMonth empty, RequestedQuarter q and RequestedYear y.
        // CurrentBalance blanks all three.
        switch (balacnceType) {
            case CurrentBalance:
                requestedMonth = requestedQuarter = requestedYear = "";
                break;
            case EndOfMonth:
                requestedQuarter = "";
                break;
            case EndOfQuarter:
                requestedMonth = "";
                break;
            case EndOfYear:
                requestedMonth = requestedQuarter = "";
                break;
            default:
                break;
        }

        // All three keys are added every time, as empty strings when blanked.
        addQueryStringParam("RequestedMonth", requestedMonth);
        addQueryStringParam("RequestedQuarter", requestedQuarter);
        addQueryStringParam("RequestedYear", requestedYear);
    }

    public interface GuaranteesDetailsRequestListener {
        void onGuaranteesDetailsRequestReceived(GuaranteesDetailsData guaranteesDetailsData);
        void onGuaranteesDetailsRequestFailed(BaseResponseData.DiscountResponseError error);
    }

    public enum BalacnceType {
        CurrentBalance,
        EndOfMonth,
        EndOfQuarter,
        EndOfYear;
    }
}
