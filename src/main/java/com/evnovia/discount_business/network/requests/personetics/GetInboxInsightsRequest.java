package com.evnovia.discount_business.network.requests.personetics;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.personetics.PersoneticsResponseData;
import com.evnovia.discount_business.data.personetics.InsightsResponse;

/**
 * The {@link GetInboxInsightsRequest} class is used to perform a "Personetics GetInboxInsights" API request.
 */

public class GetInboxInsightsRequest<ResponseClass extends PersoneticsResponseData> extends DiscountGsonRawRequest<ResponseClass> {

    /**
     * Passed as requestName; with the manager id path segment it selects the endpoint.
     */
    private static final String REQUEST_NAME = "insights/getInboxInsights";

    private InboxInsightsRequestListener inboxInsightsRequestListener;

    /**
     * This interface is used as a generic listener of the request in order to pass the response or failure to the sender.
     */
    public interface InboxInsightsRequestListener {
        /**
         * Called as a callback to notify the request sender of a success.
         * @param getInboxInsights The data object that is being parsed and returned as a result.
         */
        void onInboxInsightsRequestReceived(InsightsResponse getInboxInsights);

        /**
         * Is called as a callback of a failed response.
         * @param errors Upon failure this parameter contains server or network error responses collected by the parser.
         */
        void onInboxInsightsRequestFailed(BaseResponseData.DiscountResponseError errors);
    }

    /**
     * Instantiates a new Get inbox insights request.
     *
     * @param inboxInsightsRequestListener the listener
     */
    public GetInboxInsightsRequest(InboxInsightsRequestListener inboxInsightsRequestListener) {
        // The response class fixes what responseHandler parses into, so the success cast below
        // depends on it.
        super(InsightsResponse.class);
        this.inboxInsightsRequestListener = inboxInsightsRequestListener;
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
        inboxInsightsRequestListener.onInboxInsightsRequestFailed(errors);
    }

    /**
     * Called as a callback to notify the request sender of a success.
     */
    @Override
    protected void onStatusSuccess() {
        // Must run before notifying the listener, so the raw response data is already attached.
        super.onStatusSuccess();
        // The listener is not null-checked, so one must be given at construction.
        inboxInsightsRequestListener.onInboxInsightsRequestReceived((InsightsResponse) responseHandler.getResponse());
    }

    /**
     * Sets the request params.
     * @param managerId A unique non-guessable string for the user.
     */
    public void setParams(String managerId) {
        super.setParams();
        this.pathParams.add(managerId);
    }

}
