package com.evnovia.discount_business.network.requests.personetics;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.personetics.PersoneticsResponseData;
import com.evnovia.discount_business.data.personetics.InsightsSummaryResponse;

/**
 * The {@link GetInsightsRequest} class is used to perform a "Personetics GetInsights" API request.
 */
public class GetInsightsRequest<ResponseClass extends PersoneticsResponseData> extends DiscountGsonRawRequest<ResponseClass> {

    /**
     * Passed as requestName; a single path segment follows.
     */
    private static final String REQUEST_NAME = "insights/getInsights";

    private InsightsRequestListener insightsRequestListener;

    /**
     * This interface is used as a generic listener of the request in order to pass the response or failure to the sender.
     */
    public interface InsightsRequestListener {
        /**
         * Called as a callback to notify the request sender of a success.
         * @param getInsights The data object that is being parsed and returned as a result.
         */
        void onInsightsRequestReceived(InsightsSummaryResponse getInsights);

        /**
         * Is called as a callback of a failed response.
         * @param errors Upon failure this parameter contains server or network error responses collected by the parser.
         */
        void onInsightsRequestFailed(BaseResponseData.DiscountResponseError errors);
    }

    /**
     * Instantiates a new Get insights request.
     * @param insightsRequestListener the listener
     */
    public GetInsightsRequest(InsightsRequestListener insightsRequestListener) {
        // The response class fixes what responseHandler parses into, so the success cast below
        // depends on it.
        super(InsightsSummaryResponse.class);
        this.insightsRequestListener = insightsRequestListener;
        this.requestName = REQUEST_NAME;
    }

    /**
     * Adds nothing beyond the base behaviour.
     */
    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
    }

    /**
     * Is called as a callback of a failed response.
     * @param errors Upon failure this parameter contains server or network error responses collected by the parser.
     */
    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError errors) {
        insightsRequestListener.onInsightsRequestFailed(errors);
    }

    /**
     * Called as a callback to notify the request sender of a success.
     */
    @Override
    protected void onStatusSuccess() {
        // Must run first, so the raw text is attached before the listener sees the response.
        super.onStatusSuccess();
        // The listener is not null-checked, so one must be given at construction.
        insightsRequestListener.onInsightsRequestReceived((InsightsSummaryResponse) responseHandler.getResponse());
    }

    /**
     * Sets the request params (the paths of the insights to fetch).
     * @param path The insight path to fetch.
     */
    public void setParams(String path) {
        super.setParams();
        this.pathParams.add(path);
    }

}
