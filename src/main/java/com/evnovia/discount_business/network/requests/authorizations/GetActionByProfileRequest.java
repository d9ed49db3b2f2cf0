/*
 * Downloads a menu-state JSON file from a bank-specific path and turns it into an
 * ActionAvailabilityChecker. The constructor builds the full URL from the configured server
 * address and the current bank. On success the raw response string is parsed with org.json rather
 * than through the Gson response type, and the listener hears of success only when a checker was
 * built.
 */
package com.evnovia.discount_business.network.requests.authorizations;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.authorizations.ActionAvailabilityChecker;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used for fetching action availability data.
 */
public class GetActionByProfileRequest extends DiscountGsonRequest<BaseResponseData> {

    private GetActionByProfileRequestListener getActionByProfileRequestListener;
    private ActionAvailabilityChecker profilesFileObjectClass;

    public GetActionByProfileRequest(GetActionByProfileRequestListener getActionByProfileRequestListener) {
        super("", BaseResponseData.class);
        // The URL carries a [BANK_LETTER] placeholder that the switch below fills in, so for the
        // Discount bank the path becomes .../apollom/D/18.2/sme/config/menue/states.data.json; the
        // default branch leaves the placeholder text in place.
        String urlFull = DiscountApplication.networkManager.getBaseServerUrl() + "/apollom/[BANK_LETTER]/18.2/sme/config/menue/states.data.json";

        // substitute the bank letter into the URL path
        switch (DiscountApplication.bankDetails.getBank()) {
            case Discount:
                urlFull = urlFull.replace("[BANK_LETTER]", "D");
                break;
            case Mercantile:
                urlFull = urlFull.replace("[BANK_LETTER]", "M");
                break;
            default:
                break;
        }

        setUrl(urlFull);
        this.getActionByProfileRequestListener = getActionByProfileRequestListener;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError discountResponseError) {
        // The failure callback takes no arguments, so the status error does not reach the
        // listener.
        this.getActionByProfileRequestListener.onGetActionByProfileRequestFailed();
    }

    @Override
    protected void onStatusSuccess() {

        try {
            // A JSONException skips the assignment; since the field starts null, a malformed body
            // on a fresh request falls through to the failure callback below.
            JSONObject jsonObject = new JSONObject(responseHandler.getResponseAsString());
            profilesFileObjectClass = new ActionAvailabilityChecker(jsonObject);
        } catch (JSONException e) {
        }

        if (profilesFileObjectClass != null) {
            this.getActionByProfileRequestListener.onGetActionByProfileRequestSuccess(profilesFileObjectClass);
        } else {
            this.getActionByProfileRequestListener.onGetActionByProfileRequestFailed();

        }
    }

    public interface GetActionByProfileRequestListener {
        void onGetActionByProfileRequestSuccess(ActionAvailabilityChecker actionObj);

        void onGetActionByProfileRequestFailed();

    }
}
