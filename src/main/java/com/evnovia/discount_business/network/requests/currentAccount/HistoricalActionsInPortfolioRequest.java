/*
 * Posts a query for historical actions in a securities portfolio. setParams attaches a
 * SecurityHistoryRequest as the body. The listener receives either the typed
 * HistoricalActionsResponse or the error object. parseResponse is overridden but only delegates to
 * super. Despite its package, the class targets a securities name rather than a current-account
 * one.
 */
package com.evnovia.discount_business.network.requests.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.currentAccount.HistoricalActionsResponse;
import com.evnovia.discount_business.data.currentAccount.SecurityHistoryRequest;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class HistoricalActionsInPortfolioRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {
    /**
     * This is the longest request name in the package, with three segments; it is stored as-is in
     * requestName.
     */
    private static final String REQUEST_NAME = "securities/portfolioInfo/historicalActionsInPortfolio";
    private HistoricalActionsInPortfolioListener historicalActionsInPortfolioListener;

    public HistoricalActionsInPortfolioRequest(HistoricalActionsInPortfolioListener historicalActionsInPortfolioListener) {
        super("", HistoricalActionsResponse.class);
        this.historicalActionsInPortfolioListener = historicalActionsInPortfolioListener;
        requestName = REQUEST_NAME;

    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
        historicalActionsInPortfolioListener.onHistoricalActionsInPortfolioFailed(e);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast matches HistoricalActionsResponse, the class given to super.
        historicalActionsInPortfolioListener.onHistoricalActionsInPortfolioReceived((HistoricalActionsResponse) responseHandler.getResponse());
    }

    public void setParams(SecurityHistoryRequest request) {
        super.setParams();
        // The security-history object becomes the body after the inherited setParams has run.
        setBody(request);
    }

    @Override
    protected void parseResponse(ResponseClass response) {
        super.parseResponse(response);
    }

    @Override
    public String getMethod() {
        // POST, because the query travels in the body rather than in pathParams.
        return "POST";
    }

    public interface HistoricalActionsInPortfolioListener {
        void onHistoricalActionsInPortfolioReceived(HistoricalActionsResponse mResponse);

        void onHistoricalActionsInPortfolioFailed(BaseResponseData.DiscountResponseError e);
    }


}
