/*
 * Queries the loans of one account from onlineLoans/loansQuery, with the account number as a path
 * value. On failure with one of two return codes it first stores the raw response through
 * cacheManager and then notifies the listener. On success it passes the LoansResponse on.
 */
package com.evnovia.discount_business.network.requests.loans;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.loans.LoansResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import java.util.Objects;

public class LoansDetailsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    public static String ERROR_CODE_RET010325 = "RET010325";
    private static final String REQUEST_NAME  = "onlineLoans/loansQuery";
    private LoansDetailsRequestListener loansDetailsRequestListener;

    public LoansDetailsRequest(LoansDetailsRequestListener loansDetailsRequestListener) {
        super("", LoansResponse.class);
        this.loansDetailsRequestListener = loansDetailsRequestListener;
        this.requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError errorResponse) {
        // Objects.equals tolerates a null returned code, which matches neither value and leaves
        // the cache untouched.
        if(Objects.equals(errorResponse.getReturnedCode(), ERROR_CODE_RET010325)
                || Objects.equals(errorResponse.getReturnedCode(), "RetNNNN")) {
            // Cached before the listener call, so it is already in the cache by the time the
            // listener runs.
            DiscountApplication.cacheManager.saveErrorResponse(responseHandler.getResponse());
        }
        loansDetailsRequestListener.onLoansDetailsFailed(errorResponse);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast matches the LoansResponse class given to the base constructor.
        loansDetailsRequestListener.onLoansDetailsReceived((LoansResponse) responseHandler.getResponse());
    }

    public void setParams(String accountNumber) {
        super.setParams();
        pathParams.add(accountNumber);
    }


    public interface LoansDetailsRequestListener {
        void onLoansDetailsReceived(LoansResponse loansResponse);

        void onLoansDetailsFailed(BaseResponseData.DiscountResponseError error);
    }
}
