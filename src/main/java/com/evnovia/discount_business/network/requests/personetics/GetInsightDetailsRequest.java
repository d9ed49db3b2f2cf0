package com.evnovia.discount_business.network.requests.personetics;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.personetics.PersoneticsResponseData;
import com.evnovia.discount_business.data.personetics.PersoneticsResponse;

/**
 * The {@link GetInsightDetailsRequest} class is used to perform a "Personetics GetInsightDetails" API request.
 */
public class GetInsightDetailsRequest<ResponseClass extends PersoneticsResponseData> extends DiscountGsonRawRequest<ResponseClass> {

    private static final String REQUEST_NAME = "insights/getInsightDetails";

    private InsightDetailsRequestListener insightDetailsRequestListener;
    /**
     * This field hides the parent's rawResponse. The parent's copy, not this one, is filled from
     * the stream and attached to the response.
     */
    String rawResponse;

    /**
     * This interface is used as a generic listener of the request in order to pass the response or failure to the sender.
     */
    public interface InsightDetailsRequestListener {
        /**
         * Called as a callback to notify the request sender of a success.
         * @param getInboxInsightDetails The data object that is being parsed and returned as a result.
         */
        void onInsightDetailsRequestReceived(PersoneticsResponse getInboxInsightDetails);

        /**
         * Is called as a callback of a failed response.
         * @param errors Upon failure this parameter contains server or network error responses collected by the parser.
         */
        void onInsightDetailsRequestFailed(BaseResponseData.DiscountResponseError errors);
    }

    /**
     * Instantiates a new Get insight details request.
     *
     * @param insightDetailsRequestListener the listener
     */
    public GetInsightDetailsRequest(InsightDetailsRequestListener insightDetailsRequestListener) {
        // The response class fixes what responseHandler parses into, so the success cast below
        // depends on it.
        super(PersoneticsResponse.class);
        this.insightDetailsRequestListener = insightDetailsRequestListener;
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
        // Unlike the success path, this has no null check, so a null listener throws here.
        insightDetailsRequestListener.onInsightDetailsRequestFailed(errors);
    }

    /**
     * Called as a callback to notify the request sender of a success.
     */
    @Override
    protected void onStatusSuccess() {
        super.onStatusSuccess();
        // A null listener is tolerated on success; the raw data is still attached by super.
        if (insightDetailsRequestListener != null) {
            insightDetailsRequestListener.onInsightDetailsRequestReceived((PersoneticsResponse) responseHandler.getResponse());
        }
    }

    /**
     * Sets the request params.
     * @param path The insight path to fetch.
     * @param managerId A unique non-guessable string for the user.
     */
    public void setParams(String path, String managerId) {
        super.setParams();
        this.pathParams.add(path);
        this.pathParams.add(managerId);
    }

}
