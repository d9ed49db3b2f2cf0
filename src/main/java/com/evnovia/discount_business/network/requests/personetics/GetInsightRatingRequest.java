package com.evnovia.discount_business.network.requests.personetics;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.personetics.PersoneticsResponseData;
import com.evnovia.discount_business.data.personetics.ProtocolStatusResponse;

/**
 * The {@link GetInsightRatingRequest} class is used to perform a "Personetics GetInsightRating" API request.
 */
public class GetInsightRatingRequest<ResponseClass extends PersoneticsResponseData> extends DiscountGsonRawRequest<ResponseClass> {

    /**
     * Passed as requestName; the path and manager id follow as path segments.
     */
    private static final String REQUEST_NAME = "insights/getInsightRating";

    private InsightRatingRequestListener insightRatingRequestListener;

    /**
     * This interface is used as a generic listener of the request in order to pass the response or failure to the sender.
     */
    public interface InsightRatingRequestListener {
        /**
         * Called as a callback to notify the request sender of a success.
         * @param getInsightRating The data object that is being parsed and returned as a result.
         */
        void onInsightRatingRequestReceived(ProtocolStatusResponse getInsightRating);

        /**
         * Is called as a callback of a failed response.
         * @param errors Upon failure this parameter contains server or network error responses collected by the parser.
         */
        void onInsightRatingRequestFailed(BaseResponseData.DiscountResponseError errors);
    }

    /**
     * Instantiates a new Get insight rating request.
     *
     * @param insightRatingRequestListener the listener
     */
    public GetInsightRatingRequest(InsightRatingRequestListener insightRatingRequestListener) {
        // The response class fixes what responseHandler parses into, so the success cast below
        // depends on it.
        super(ProtocolStatusResponse.class);
        this.insightRatingRequestListener = insightRatingRequestListener;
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
        insightRatingRequestListener.onInsightRatingRequestFailed(errors);
    }

    /**
     * Called as a callback to notify the request sender of a success.
     */
    @Override
    protected void onStatusSuccess() {
        // Must run first, so the raw text is attached before the listener sees the response.
        super.onStatusSuccess();
        // The listener is not null-checked, so one must be given at construction.
        insightRatingRequestListener.onInsightRatingRequestReceived((ProtocolStatusResponse) responseHandler.getResponse());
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
