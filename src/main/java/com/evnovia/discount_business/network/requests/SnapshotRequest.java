/*
 * Fetches dashboard data as DashboardData from "/snapShot", sending the account number, device ID
 * and a sub-service choice as query parameters. The caller creates the request with a listener and
 * calls setParams. The base class's success path then consults isValidResponse and calls
 * onStatusSuccess or onStatusFailed, and both forward to the listener.
 */
package com.evnovia.discount_business.network.requests;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.dashboard.DashboardData;

public class SnapshotRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    /* PARAMS KEYS */
    private static final String PARAM_ACCOUNT_NUMBER_KEY = "AccountNumber";
    private static final String PARAM_DEVICE_ID_KEY = "DeviceID";
    private static final String PARAM_SUBSERVICE_KEY = "SubService";
    private static final String PARAM_IS_CREDITCARDNEEDED_KEY = "iscreditcardneeded";
    private static final String PARAM_SUBSERVICE_VLAUE = "Snapshot";
    private static final String PARAM_SUBSERVICE_WIDGET_VLAUE = "SnapWidget";
    private static final String PARAM_IS_CREDITCARDNEEDED_VALUE = "true";
    private static final String REQUEST_NAME = "snapShot";

    public interface SnapshotRequestListener {
        void onSnapshotRequestReceived(DashboardData dashboardResponse);

        void onSnapshotRequestFailed(BaseResponseData.DiscountResponseError error);
    }

    private SnapshotRequestListener snapshotRequestListener;

    public SnapshotRequest(SnapshotRequestListener snapshotRequestEventDetailsListener) {
        // The response is always parsed as DashboardData; the cast in isValidResponse and
        // onStatusSuccess depends on this.
        super("", DashboardData.class);
        this.snapshotRequestListener = snapshotRequestEventDetailsListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected boolean isValidResponse() {
        // Runs only after the base class has found a non-null response. If the dashboard balances
        // are present, any error object the response carries is ignored, and the request goes on
        // to the empty-body check and success.
        return ((DashboardData) responseHandler.getResponse()).getBalancesForDashboard() != null;
    }

    @Override
    protected void onStatusSuccess() {
        snapshotRequestListener.onSnapshotRequestReceived((DashboardData) responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        snapshotRequestListener.onSnapshotRequestFailed(error);
    }

    public void setParams(String accountNumber, String deviceId, boolean isSnapshotSubService) {

        // Adds the shared headers and marks the request as configured; without it getComplexUrl
        // throws.
        super.setParams();

        addQueryStringParam(PARAM_ACCOUNT_NUMBER_KEY, accountNumber);
        addQueryStringParam(PARAM_DEVICE_ID_KEY, deviceId);
        // Example: true sends SubService=SnapWidget, and false sends SubService=Snapshot.
        addQueryStringParam(PARAM_SUBSERVICE_KEY, isSnapshotSubService ? PARAM_SUBSERVICE_WIDGET_VLAUE : PARAM_SUBSERVICE_VLAUE);
    }
}
