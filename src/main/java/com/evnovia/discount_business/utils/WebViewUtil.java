/*
 * Opens account-related web pages inside the app's web view. Most openers build a parameter map
 * and resolve an account category through getAccountName. They then call openWebView, which merges
 * defaults in addDefaultParams and launches an SsoLauncher with the page key and title. The
 * openUrlInWebView variants instead start WebViewActivityGreenTitle directly with a URL. Account
 * and company data come from DiscountApplication.cacheManager, and some openers flag that cache
 * for refresh before opening. logoutFromWebsiteAndTitan ends the web session through JavaScript
 * and, when asked, also through an asynchronous LogoutRequest.
 */
package com.evnovia.discount_business.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import app.format.FormatUtils;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.SessionStatusData;
import com.evnovia.discount_business.network.requests.session.LogoutRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.WebViewActivityGreenTitle;
import com.evnovia.discount_business.ui.account_change.Account;
import com.evnovia.discount_business.ui.account_change.Company;

import java.util.HashMap;

@SuppressWarnings("Duplicates")
public class WebViewUtil {

    /**
     * Scans every account of every cached company and returns the category of the first account
     * whose ID equals cac, either trimmed as-is or with leading zeros removed, so an ID of 00123
     * matches a cac of 123. Returns an empty string when nothing matches. Callers pass the result
     * on as the cac argument.
     */
    public static String getAccountName(String cac) {
        for (Company company : DiscountApplication.cacheManager.getCompanies()) {
            for (Account account : company.getAccounts()) {
                if (FormatUtils.trimLeadingZeros(account.getAccountID()).trim().equals(cac) || account.getAccountID().trim().equals(cac)) {
                    return account.getCategory();
                }
            }
        }
        return "";
    }

    /**
     * Only logs the outcome of the logout request, and nothing else follows success or failure.
     */
    public static class TitanLogoutListener implements LogoutRequest.LogoutRequestListener {
        @Override
        public void onLogoutRequestReceived(SessionStatusData sessionStatusData) {
            Log.d("WebViewUtil", "Ttian logout success");
        }

        @Override
        public void onLogoutRequestFailed(BaseResponseData.DiscountResponseError discountResponseError) {
            Log.d("WebViewUtil", "Ttian logout FAILED");
        }
    }

    public static void logoutFromWebsiteAndTitan(WebView _webView, Context context, boolean needToLogoutFromTitaAndMobileZone) {
        Log.d("WebViewUtil", "logoutFromWebSiteAndTitan::send logout JS from web ");
        // Calls a function defined by the loaded page, and the null callback discards its return
        // value.
        _webView.evaluateJavascript("window.kill_titan_and_webseal('mobile','WEBVIEW_CLOSE_INTERNET',false)", null);

        // The network logout is sent only when this flag is set, while the JavaScript call above
        // runs either way.
        if (needToLogoutFromTitaAndMobileZone) {
            Log.d("WebViewUtil", "send logout request to Titan");
            LogoutRequest logoutRequest = new LogoutRequest(new TitanLogoutListener());
            logoutRequest.setParams("WEBVIEW_OPEN_MOBILE");
            DiscountApplication.networkManager.sendAsync(logoutRequest);
        }
    }

    public static void openUrlInWebView(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivityGreenTitle.class);
        intent.putExtra("url", url);
        // Both URL openers always set ssoEnable to true.
        intent.putExtra("ssoEnable", true);

        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void openUrlInWebViewForResult(FragmentActivity activity, String url, String title) {
        Intent intent = new Intent(activity, WebViewActivityGreenTitle.class);
        intent.putExtra("url", url);
        intent.putExtra("ssoEnable", true);
        intent.putExtra("title", title);
        // Request code 2023 identifies this result in the activity's onActivityResult.
        activity.startActivityForResult(intent, 2023);
    }

    public static void openCardCancellation(Context context, String cac) {
        HashMap<String, String> params = new HashMap<>();
        openWebView(context, "CARD_LOST_STOLEN", getAccountName(cac),
                context.getResources().getString(R.string.menu_action_credit_card_cancellation), params);
    }

    public static void openCardChangeChargeDate(Context context, String cac) {
        HashMap<String, String> params = new HashMap<>();
        openWebView(context, "CARD_CHANGE_CHARGE_DATE", getAccountName(cac),
                context.getResources().getString(R.string.menu_action_credit_card_change_charge_date), params);
    }

    public static void openCardCodeRecovery(Context context, String cac) {
        HashMap<String, String> params = new HashMap<>();
        openWebView(context, "CARD_CODE_RECOVERY", getAccountName(cac),
                context.getResources().getString(R.string.menu_action_credit_card_codeRecovery), params);
    }

    public static void openDigitalCreditCardDetails(Context context, String cac) {
        HashMap<String, String> params = new HashMap<>();
        openWebView(context, "DIGITAL_CREDIT_CARD_DETAILS", getAccountName(cac),
                context.getResources().getString(R.string.menu_action_digital_credit_card_details), params);
    }

    public static void openTransactionOrder(Context context, String action, String orderNumber, String pageKey, String title) {
        // Marks the cached data for refresh before the order page opens.
        DiscountApplication.cacheManager.setRefreshNeeded(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("OrderType", "trans");
        // The key OrderNumbe is sent exactly as written, so renaming it changes the parameter the
        // page receives.
        params.put("OrderNumbe", orderNumber);
        openWebView(context, pageKey, getAccountName(action), title, params);
    }

    /**
     * Sends the same order parameters as openTransactionOrder, but leaves the refresh flag
     * untouched and uses a fixed resource title.
     */
    public static void openValreRoImport(Context context, String action, String orderNumber, String pageKey) {
        HashMap<String, String> params = new HashMap<>();
        params.put("OrderType", "trans");
        params.put("OrderNumbe", orderNumber);
        openWebView(context, pageKey, getAccountName(action), context.getResources().getString(R.string.foreign_trade_import_wv_title), params);
    }

    public static void openValreRoReceipts(Context context, String action) {
        HashMap<String, String> params = new HashMap<>();
        openWebView(context, "FOREIGN_TRADE_RECEIPTS", getAccountName(action),
                context.getResources().getString(R.string.menu_action_foreign_trade_receipts), params);
    }

    public static void openActionPage(Context context, String action, ActionBannerTab.MenuAction menuAction,
            String title) {
        HashMap<String, String> params = new HashMap<>();
        openWebView(context, menuAction.getActionPageKey(), getAccountName(action), title, params);
    }

    public static void openValreRoLobby(Context context, String action) {
        HashMap<String, String> params = new HashMap<>();
        params.put("filtertrans", "1");
        openWebView(context, "FOREIGN_TRADE_LOBBY", getAccountName(action),
                context.getResources().getString(R.string.foreign_trade_wv_title), params);
    }

    public static void openWorkFlow(Context context, String action) {
        DiscountApplication.cacheManager.setRefreshNeeded(true);
        DiscountApplication.cacheManager.setFilter(null);
        // After clearing the cache filter and flagging a refresh, broadcasts ClearAllCacheAction,
        // which setPackage limits to receivers in this app's own package.
        Intent i = new Intent("ClearAllCacheAction");
        i.setPackage(context.getPackageName());
        context.sendBroadcast(i);
        HashMap<String, String> params = new HashMap<>();
        params.put("filtertrans", "1");
        openWebView(context, "WORK_FLOW", getAccountName(action),
                context.getResources().getString(R.string.ILS_trade_wv_title), params);
    }

    public static void openFilteredActionPage(Context context, String action, ActionBannerTab.MenuAction menuAction,
            String title) {
        HashMap<String, String> params = new HashMap<>();
        params.put("filtertrans", "1");
        openWebView(context, menuAction.getActionPageKey(), getAccountName(action), title, params);
    }

    /**
     * Behaves the same as openFilteredActionPage.
     */
    public static void openFilteredPage(Context context, String action, ActionBannerTab.MenuAction menuAction,
            String title) {
        HashMap<String, String> params = new HashMap<>();
        params.put("filtertrans", "1");
        openWebView(context, menuAction.getActionPageKey(), getAccountName(action), title, params);
    }

    /**
     * action is the page key given to SsoLauncher. params is reassigned to the merged copy, so the
     * caller's map is not altered here.
     */
    public static void openWebView(Context context, String action, String cac, String title, HashMap<String, String> params) {
        SsoLauncher launcher = new SsoLauncher(context, action, title);
        params = addDefaultParams(cac, params);
        launcher.setParams(params);
        launcher.launch();
    }

    public static void openWebViewForResult(FragmentActivity activity, String action, String cac, String title, HashMap<String, String> params) {
        // Same flow as openWebView, but builds the launcher with its five-argument constructor.
        SsoLauncher launcher = new SsoLauncher(activity, action, title, null, false);
        params = addDefaultParams(cac, params);
        launcher.setParams(params);
        launcher.launch();
    }

    public static HashMap<String, String> addDefaultParams(String cac, HashMap<String, String> params) {
        HashMap<String, String> paramsTemp = new HashMap<>();
        // Works on a copy so the caller's map keeps its contents.
        paramsTemp.putAll(params);

        // A caller-supplied webview or comp value wins over the default, while cac is always
        // overwritten with the argument.
        if (!paramsTemp.containsKey("webview")) {
            paramsTemp.put("webview", "1");
        }

        if (!paramsTemp.containsKey("comp")) {
            // The company code is looked up from the cache by cac only when comp is absent.
            paramsTemp.put("comp", DiscountApplication.cacheManager.findCompanyByAccountNumber(cac).getCode());
        }
        paramsTemp.put("cac", cac);
        return paramsTemp;
    }

    public static void openFilteredActionPageFromContext(Context context, String cac, ActionBannerTab.MenuAction menuAction,
            String title) {
        HashMap<String, String> params = new HashMap<>();
        params.put("filtertrans", "1");
        openWebView(context, menuAction.getActionPageKey(), getAccountName(cac), title, params);
    }

    public static void openDeepLink(Context context, String url, String cac, String title) {
        Uri deepLinkUri = Uri.parse(url);
        // pagekey is null when the link has none. It also stays in params, since every query
        // parameter is copied, and for a repeated key getQueryParameter keeps the first value.
        String pageKey = deepLinkUri.getQueryParameter("pagekey");
        HashMap<String, String> params = new HashMap<>();
        for (String key : deepLinkUri.getQueryParameterNames()) {
            params.put(key, deepLinkUri.getQueryParameter(key));
        }

        SsoLauncher launcher = new SsoLauncher(context, pageKey, title);
        // As in the other openers, cac is resolved through getAccountName before defaults are
        // added, so any webview or comp in the link overrides the defaults.
        launcher.setParams(addDefaultParams(getAccountName(cac), params));
        launcher.launch();
    }

    public static void openFilteredActionPageForResult(FragmentActivity activity, String cac, ActionBannerTab.MenuAction menuAction,
            String title, HashMap<String, String> params) {
        // Writes filtertrans into the caller's own map, whereas the other openers build a fresh
        // one.
        params.put("filtertrans", "1");
        openWebViewForResult(activity, menuAction.getActionPageKey(), getAccountName(cac), title, params);
    }
}
