/*
 * Posts a TermDepositBalanceRequest body to the dashboard balances endpoint and reports through a
 * listener whose methods carry the ForeignAccounts name. Success delivers a
 * DashboardBalancesResponse and failure delivers the server error. setParams is the only method in
 * this class that sets the body.
 */
package com.evnovia.discount_business.network.requests.dashboard;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.dashboard.DashboardBalancesResponse;
import com.evnovia.discount_business.data.dashboard.TermDepositBalanceRequest;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class DashboardBalanceRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "dashboard/dashboardBalances";
    private static String CURRENCY_RATE_TYPE = "CurrencyRateType";
    private static String CURRENCY_GROUP = "CurrencyGroup";
    private static String IS_SIMULATION = "IsSimulation";
    private static String FORMAT_FLAG = "FormatFlag";
    private DashboardBalanceRequest.ForeignAccountsBalanceRequestListener listener;

    public DashboardBalanceRequest(ForeignAccountsBalanceRequestListener listener) {
        // DashboardBalancesResponse here is kept in step with the cast in onStatusSuccess;
        // changing one without the other makes that cast fail.
        super("", DashboardBalancesResponse.class);
        this.listener = listener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        listener.onForeignAccountsBalanceRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        listener.onForeignAccountsBalanceRequestReceived((DashboardBalancesResponse) responseHandler.getResponse());
    }

    /**
     * The whole request object becomes the body; no path or query values are added.
     */
    public void setParams(TermDepositBalanceRequest termDepositBalanceRequest) {
        super.setParams();
        setBody(termDepositBalanceRequest);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public interface ForeignAccountsBalanceRequestListener {
        void onForeignAccountsBalanceRequestFailed(BaseResponseData.DiscountResponseError error);

        void onForeignAccountsBalanceRequestReceived(DashboardBalancesResponse data);
    }
}
