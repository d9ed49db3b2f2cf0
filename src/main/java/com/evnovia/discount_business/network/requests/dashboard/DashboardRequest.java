/*
 * Loads the main dashboard snapshot. setParams fills three query values from its arguments. The
 * reply counts as valid only when it parses to DashboardData that holds balances for the
 * dashboard, and the outcome goes to a DashboardRequestListener.
 */
package com.evnovia.discount_business.network.requests.dashboard;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.dashboard.DashboardData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class DashboardRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "dashboard";

    private static final String PARAM_IS_CREDITCARDNEEDED_KEY = "iscreditcardneeded";

    private static final String PARAM_SUBSERVICE_KEY = "SubService";

    private static final String PARAM_SUBSERVICE_VLAUE = "Snapshot";

    private static final String PARAM_ACCOUNT_NUMBER_KEY = "AccountNumber";

    private static final String PARAM_DEVICE_ID_KEY = "DeviceID";

    private DashboardRequest.DashboardRequestListener dashboardRequestListener;

    public DashboardRequest(DashboardRequest.DashboardRequestListener dashboardRequestListener) {
        super("", DashboardData.class);
        this.dashboardRequestListener = dashboardRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected boolean isValidResponse() {
        // A null body and a body whose getBalancesForDashboard is null both make this return
        // false, so a reply without balances does not pass.
        DashboardData data = (DashboardData)getResponse();
        return data != null && data.getBalancesForDashboard() != null;
    }

    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        dashboardRequestListener.onDashboardRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        dashboardRequestListener.onDashboardRequestReceived((DashboardData)responseHandler.getResponse());
    }

    public void setParams(String accountNumber, String deviceId, boolean isCreditCardNeeded) {
        super.setParams();
        // The boolean is sent as the literal text true or false; for example false yields
        // iscreditcardneeded=false.
        addQueryStringParam(PARAM_IS_CREDITCARDNEEDED_KEY, isCreditCardNeeded ? "true" : "false");
        // These values are added in this order after the base setParams; accountNumber and
        // deviceId pass through exactly as given.
        addQueryStringParam(PARAM_ACCOUNT_NUMBER_KEY, accountNumber);
        addQueryStringParam(PARAM_DEVICE_ID_KEY, deviceId);
    }

    public interface DashboardRequestListener {
        void onDashboardRequestFailed(BaseResponseData.DiscountResponseError error);

        void onDashboardRequestReceived(DashboardData data);
    }
}
