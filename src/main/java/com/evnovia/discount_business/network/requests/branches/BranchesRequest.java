/*
 * Fetches the branch list for a swiftCode path parameter and passes the parsed BranchesData, or an
 * error, to its listener. A failure of the request itself reaches the same failure method as a
 * status failure, but with a null error.
 */
package com.evnovia.discount_business.network.requests.branches;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.branches.BranchesData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class BranchesRequest<ResponseClass extends BaseResponseData>
        extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "transfers/branchesList";
    private BranchesRequestListener branchesRequestListener;

    public BranchesRequest(BranchesRequestListener _branchesRequestListener) {
        // Although the class is generic, BranchesData is the type the base parses into, so the
        // success path casts the response to it.
        super("", BranchesData.class);
        branchesRequestListener = _branchesRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed() {
        // Passes null, so onBranchesRequestFailed must handle a missing error object.
        branchesRequestListener.onBranchesRequestFailed(null);
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError discountResponseError) {
        branchesRequestListener.onBranchesRequestFailed(discountResponseError);
    }

    @Override
    protected void onStatusSuccess() {
        branchesRequestListener.onBranchesRequestListenerRequestReceived((BranchesData) responseHandler.getResponse());
    }

    public void setParams(String swiftCode) {
        super.setParams();
        pathParams.add(swiftCode);
    }

    public interface BranchesRequestListener {
        void onBranchesRequestListenerRequestReceived(BranchesData _branchesData);

        void onBranchesRequestFailed(BaseResponseData.DiscountResponseError discountResponseError);
    }
}
