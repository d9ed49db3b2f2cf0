/*
 * Decides whether a menu action is offered to a given numeric profile by reading profile lists
 * from a JSON configuration supplied at construction. Securities buy and sell step-one pages are
 * looked up under CAPITAL_MARKET_MAIN_WORLD → subGroups → investor_tools → childPages, matching
 * each page's URLMaping. Every other action uses its page key with slashes removed as a top-level
 * key and reads params.profileIDs. containsProfileId parses either list. When the configuration is
 * missing or cannot be read, the action counts as available.
 */
package com.evnovia.discount_business.data.authorizations;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;

import app.attrs.BankDetails;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionAvailabilityChecker {

    /**
     * Profile configuration that is only read, never modified, by the lookups in this class.
     */
    private JSONObject profileObject;

    public ActionAvailabilityChecker(JSONObject profileObject) {
        this.profileObject = profileObject;
    }

    private boolean notAllowedInBankApp(MenuAction action) {
        BankDetails.Bank bank = DiscountApplication.bankDetails.getBank();


        switch (bank) {
            case Mercantile:
                switch (action) {
                    case ImmediateLoan:
                        return false;
                    default:
                        return false;
                }
            default:
                return false;
        }
    }

    /**
     * If several child pages match the action's page key, the last one wins. If none match,
     * profileIDs stays "" and the result is false. A missing key anywhere on the path throws
     * JSONException, which org.json's get methods do instead of returning null. The exception is
     * caught, and the method returns true.
     */
    private boolean specificProfilesForCapitalMarket(MenuAction action, int profileId) {

        JSONObject mainWorldJsonObject = null;
        try {
            mainWorldJsonObject = profileObject.getJSONObject("CAPITAL_MARKET_MAIN_WORLD");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (mainWorldJsonObject != null) {
                final JSONObject subGroupsJsonObject = mainWorldJsonObject.getJSONObject("subGroups");
                if (subGroupsJsonObject != null) {
                    JSONObject investorToolsJsonObject = subGroupsJsonObject.getJSONObject("investor_tools");
                    if (investorToolsJsonObject != null) {
                        JSONArray investorToolsChildPages = investorToolsJsonObject.getJSONArray("childPages");
                        String profileIDs = "";
                        if (investorToolsChildPages != null) {
                            for (int i = 0; i < investorToolsChildPages.length(); i++) {
                                JSONObject childPage = investorToolsChildPages.getJSONObject(i);
                                if (childPage.getString("URLMaping").equals(action.getActionPageKey())) {
                                    profileIDs = childPage.getString("profileIDs");
                                }
                            }
                            return containsProfileId(profileIDs, profileId);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Splits on runs of characters other than digits and '-', then compares whole tokens. Example:
     * "12, 7;-3" gives 12, 7 and -3, so profile 7 or -3 matches but profile 1 does not. An empty
     * list gives one empty token and never matches.
     */
    private static boolean containsProfileId(String profileIDs, int profileId) {
        String id = String.valueOf(profileId);
        for (String token : profileIDs.split("[^0-9-]+")) {
            if (token.equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false only when the matching config entry exists and its profile list lacks
     * profileId. A missing entry or a read error leaves the action available.
     */
    public boolean isAvailableAction(MenuAction action, int profileId) {

        if (notAllowedInBankApp(action)) {
            return false;
        } else {
            String actionPageKey = action.getActionPageKey();
            // Only these two exact keys take the capital-market path; every other key, including
            // other capital-market pages, uses the flat lookup below.
            if (actionPageKey != null && (actionPageKey.equals("CAPITAL_MARKET/SECURITIES/BUY/STEP_1") || actionPageKey.equals("CAPITAL_MARKET/SECURITIES/SELL/STEP_1"))) {
                return specificProfilesForCapitalMarket(action, profileId);
            } else {

                try {
                    if (actionPageKey != null) {
                        // Keys are stored flattened in the configuration. Example: "A/B/C" is
                        // looked up as "ABC".
                        actionPageKey = actionPageKey.replace("/", "");

                    }
                    JSONObject actionObject;
                    try {
                        actionObject = profileObject.getJSONObject(actionPageKey);
                    } catch (JSONException e) {
                        actionObject = null;
                    }

                    if (actionObject != null) {
                        // A missing "params" or "profileIDs" throws JSONException here; the outer
                        // catch swallows it, so the action falls through to true.
                        final JSONObject paramsObject = actionObject.getJSONObject("params");
                        String profileIDs = "";
                        if (paramsObject != null) {
                            profileIDs = paramsObject.getString("profileIDs");
                        }
                        return containsProfileId(profileIDs, profileId);
                    }
                } catch (JSONException e) {

                }
            }
        }

        // actions without a readable profile restriction are available
        return true;
    }
}
