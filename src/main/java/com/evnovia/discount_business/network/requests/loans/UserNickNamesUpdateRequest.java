/*
 * Posts a LoanCustomization body to userNickNames/update and reports the outcome to the listener.
 * Unlike the other loan requests here, it is fixed to EmptyLoansResponse rather than generic, so
 * the success hook passes the response on without a cast.
 */
package com.evnovia.discount_business.network.requests.loans;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.loans.EmptyLoansResponse;
import com.evnovia.discount_business.data.loans.LoanCustomization;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class UserNickNamesUpdateRequest extends DiscountGsonRequest<EmptyLoansResponse> {

    private static final String REQUEST_NAME  = "userNickNames/update";
    /**
     * Must be non-null: both hooks call it directly.
     */
    private UserNickNamesUpdateRequestListener userNickNamesUpdateRequestListener;

    public UserNickNamesUpdateRequest(UserNickNamesUpdateRequestListener userNickNamesUpdateRequestListener) {
        super("", EmptyLoansResponse.class);
        this.userNickNamesUpdateRequestListener = userNickNamesUpdateRequestListener;
        this.requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError errorResponse) {
        userNickNamesUpdateRequestListener.onUserNickNamesUpdateRequestFailed(errorResponse);
    }

    @Override
    protected void onStatusSuccess() {
        // No cast is needed because the class is fixed to EmptyLoansResponse, the same class
        // passed to the base constructor.
        userNickNamesUpdateRequestListener.onUserNickNamesUpdateRequestReceived(responseHandler.getResponse());
    }

    public void setParams(LoanCustomization loanCustomization) {
        super.setParams();
        setBody(loanCustomization);
    }

    @Override
    public String getMethod() {
        // POST so the LoanCustomization body from setParams is sent.
        return "POST";
    }

    public interface UserNickNamesUpdateRequestListener {
        void onUserNickNamesUpdateRequestReceived(EmptyLoansResponse emptyLoansResponse);

        void onUserNickNamesUpdateRequestFailed(BaseResponseData.DiscountResponseError error);
    }
}
