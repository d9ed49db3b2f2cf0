/*
 * Asks the server to remove a user's drafts preference value, sending the user id as a path
 * parameter on a GET. It passes the parsed RemoveDraftsPrefValueResponse or the service error to a
 * listener. setParams must be called with the user id before sending, and the base request then
 * calls onStatusSuccess or onStatusFailed.
 */
package com.evnovia.discount_business.network.requests.drafts;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.drafts.RemoveDraftsPrefValueResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class RemoveDraftsPrefValueRequest extends DiscountGsonRequest<RemoveDraftsPrefValueResponse>{

    private final static String REQUEST_NAME = "userPreferences/removeDraftsPrefValue";

    private RemoveDraftsPrefeRequestListener removeDraftsPrefeRequestListener;

    /**
     * The listener is used unchecked by both callbacks, so it must not be null.
     */
    public RemoveDraftsPrefValueRequest(RemoveDraftsPrefeRequestListener listener) {
        super("", RemoveDraftsPrefValueResponse.class);
        this.removeDraftsPrefeRequestListener = listener;
        super.requestName = REQUEST_NAME;
    }

    /**
     * General request failed
     */
    @Override
    public void onRequestFailed() {
        // Only defers to the base; this override does not call the listener.
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        removeDraftsPrefeRequestListener.onRemoveDraftsPrefRequestFailed(responseError);
    }

    /**
     * Service came back with success
     */
    @Override
    protected void onStatusSuccess() {
        removeDraftsPrefeRequestListener.onRemoveDraftsPrefRequesttReceived(responseHandler.getResponse());
    }

    /**
     * Base setup runs first, then userId is appended as the single path value.
     */
    public void setParams(String userId) {
        super.setParams();
        pathParams.add(userId);
    }

    //**************************************************/
    //                  Listener
    //*************************************************/

    public interface RemoveDraftsPrefeRequestListener{
        void onRemoveDraftsPrefRequestFailed(BaseResponseData.DiscountResponseError responseError);
        void onRemoveDraftsPrefRequesttReceived(RemoveDraftsPrefValueResponse draftsPrefValueResponse);
    }

    //**************************************************/
    //                  Method
    //*************************************************/

    @Override
    public String getMethod() {
        // setParams adds no body, so the user id travels in the path.
        return "GET";
    }

}
