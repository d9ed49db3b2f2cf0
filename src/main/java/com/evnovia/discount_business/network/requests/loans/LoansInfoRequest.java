/*
 * Fetches loan comment information from onlineLoans/comments/loansInfo and hands the
 * LoansCommentsResponse or the error to the listener. It takes no account or loan input: setParams
 * adds no path values, query values or body.
 */
package com.evnovia.discount_business.network.requests.loans;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.loans.LoansCommentsResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class LoansInfoRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME  = "onlineLoans/comments/loansInfo";
    private LoansInfoRequestListener loansInfoRequestListener;

    public LoansInfoRequest(LoansInfoRequestListener loansInfoRequestListener) {
        super("", LoansCommentsResponse.class);
        this.loansInfoRequestListener = loansInfoRequestListener;
        this.requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError errorResponse) {
        loansInfoRequestListener.onLoansInfoRequestFailed(errorResponse);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast matches the LoansCommentsResponse class passed to the base constructor.
        loansInfoRequestListener.onLoansInfoRequestReceived((LoansCommentsResponse) responseHandler.getResponse());
    }

    @Override
    public void setParams() {
        // Only the base setup runs here, so everything the request carries comes from the base
        // class and the request name.
        super.setParams();
    }

    public interface LoansInfoRequestListener {

        void onLoansInfoRequestReceived(LoansCommentsResponse loansCommentsResponse);

        void onLoansInfoRequestFailed(BaseResponseData.DiscountResponseError error);
    }
}
