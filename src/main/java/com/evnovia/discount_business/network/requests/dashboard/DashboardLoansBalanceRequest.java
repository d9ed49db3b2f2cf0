/*
 * Requests the loans balance for one path segment and forwards the outcome to a listener: a
 * LoansBalanceResponse on success or the server error on failure. No HTTP method override is
 * present, so the verb comes from the base class.
 */
package com.evnovia.discount_business.network.requests.dashboard;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.dashboard.LoansBalanceResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class DashboardLoansBalanceRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private DashboardLoansBalanceRequest.DashboardLoansBalanceRequestListener dashboardLoansBalanceRequestListener;

    private static final String REQUEST_NAME = "dashboard/loansBalance";

    public DashboardLoansBalanceRequest(DashboardLoansBalanceRequestListener dashboardLoansBalanceRequestListener) {
        // Kept in step with the LoansBalanceResponse cast in onStatusSuccess.
        super("", LoansBalanceResponse.class);

        this.dashboardLoansBalanceRequestListener = dashboardLoansBalanceRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        dashboardLoansBalanceRequestListener.onLoansBalanceFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        dashboardLoansBalanceRequestListener.onLoansBalanceReceived((LoansBalanceResponse) responseHandler.getResponse());
    }

    /**
     * Exactly one segment is appended after the base setParams call; for "123" the path gains the
     * single extra segment 123.
     */
    public void setParams(String pathSegment) {
        super.setParams();
        pathParams.add(pathSegment);
    }

    public interface DashboardLoansBalanceRequestListener {
        void onLoansBalanceFailed(BaseResponseData.DiscountResponseError error);

        void onLoansBalanceReceived(LoansBalanceResponse data);
    }
}
