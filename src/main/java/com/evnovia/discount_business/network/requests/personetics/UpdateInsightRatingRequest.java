package com.evnovia.discount_business.network.requests.personetics;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.personetics.PersoneticsResponseData;
import com.evnovia.discount_business.data.personetics.LoginEventResponse;

/**
 * The {@link UpdateInsightRatingRequest} class is used to perform a "Personetics UpdateInsightRating" API request.
 */

public class UpdateInsightRatingRequest<ResponseClass extends PersoneticsResponseData> extends DiscountGsonRawRequest<ResponseClass> {

    /**
     * Passed as requestName; three path segments follow.
     */
    private static final String REQUEST_NAME = "insights/updateInsightRating";

    private UpdateInsightRatingRequestListener updateInsightRatingRequestListener;

    /**
     * This interface is used as a generic listener of the request in order to pass the response or failure to the sender.
     */
    public interface UpdateInsightRatingRequestListener {
        /**
         * Called as a callback to notify the request sender of a success.
         * @param updateInsightRating The data object that is being parsed and returned as a result.
         */
        void onUpdateInsightRatingRequestReceived(LoginEventResponse updateInsightRating);

        /**
         * Is called as a callback of a failed response.
         * @param errors Upon failure this parameter contains server or network error responses collected by the parser.
         */
        void onUpdateInsightRatingRequestFailed(BaseResponseData.DiscountResponseError errors);
    }

    /**
     * Instantiates a new Update insight rating request.
     * @param updateInsightRatingRequestListener the listener
     */
    public UpdateInsightRatingRequest(UpdateInsightRatingRequestListener updateInsightRatingRequestListener) {
        // The response class fixes what responseHandler parses into, so the success cast below
        // depends on it.
        super(LoginEventResponse.class);
        this.updateInsightRatingRequestListener = updateInsightRatingRequestListener;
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
        updateInsightRatingRequestListener.onUpdateInsightRatingRequestFailed(errors);
    }

    /**
     * Called as a callback to notify the request sender of a success.
     */
    @Override
    protected void onStatusSuccess() {
        // Must run first, so the raw text is attached before the listener sees the response.
        super.onStatusSuccess();
        updateInsightRatingRequestListener.onUpdateInsightRatingRequestReceived((LoginEventResponse) responseHandler.getResponse());
    }

    /**
     * Sets the request params (the paths of the insights to fetch).
     * @param ratingValue The rating value of the insight.
     * @param path The insight path to fetch.
     * @param managerId A unique non-guessable string for the user.
     */
    public void setParams(String ratingValue, String path, String managerId) {
        super.setParams();
        this.pathParams.add(ratingValue);
        this.pathParams.add(path);
        this.pathParams.add(managerId);
    }

}
