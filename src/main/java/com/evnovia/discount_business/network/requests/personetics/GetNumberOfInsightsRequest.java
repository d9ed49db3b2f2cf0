package com.evnovia.discount_business.network.requests.personetics;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.personetics.InsightsCountResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

/**
 * The {@link GetNumberOfInsightsRequest} class is used to perform a "Personetics GetNumberOfInsights" API request.
 */
public class GetNumberOfInsightsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    /**
     * Passed as requestName; a single path segment follows.
     */
    private static final String REQUEST_NAME = "insights/getNumberOfInsights";

    private NumberOfInsightsRequestListener numberOfInsightsRequestListener;

    /**
     * This interface is used as a generic listener of the request in order to pass the response or failure to the sender.
     */
    public interface NumberOfInsightsRequestListener {
        /**
         * Called as a callback to notify the request sender of a success.
         * @param getNumberOfInsights The data object that is being parsed and returned as a result.
         */
        void onNumberOfInsightsRequestReceived(InsightsCountResponse getNumberOfInsights);

        /**
         * Is called as a callback of a failed response.
         * @param errors Upon failure this parameter contains server or network error responses collected by the parser.
         */
        void onNumberOfInsightsRequestFailed(BaseResponseData.DiscountResponseError errors);
    }

    /**
     * Instantiates a new Get number of insights request.
     * @param numberOfInsightsRequestListener the listener
     */
    public GetNumberOfInsightsRequest(NumberOfInsightsRequestListener numberOfInsightsRequestListener) {
        // The response class fixes what responseHandler parses into, so the success cast below
        // depends on it.
        super("", InsightsCountResponse.class);
        this.numberOfInsightsRequestListener = numberOfInsightsRequestListener;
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
        // The listener is not null-checked, so one must be given at construction.
        numberOfInsightsRequestListener.onNumberOfInsightsRequestFailed(errors);
    }

    /**
     * Called as a callback to notify the request sender of a success.
     */
    @Override
    protected void onStatusSuccess() {
        // There is no super call here, since the base success handler has nothing to attach for
        // this request.
        numberOfInsightsRequestListener.onNumberOfInsightsRequestReceived((InsightsCountResponse) responseHandler.getResponse());
    }

    /**
     * Sets the request params.
     * @param path A unique non-guessable string for the user.
     */
    public void setParams(String path) {
        super.setParams();
        this.pathParams.add(path);
    }

}
