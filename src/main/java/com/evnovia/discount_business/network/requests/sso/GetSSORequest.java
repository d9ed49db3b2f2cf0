/*
 * Builds a single-sign-on request whose query carries the bank code, user id, current company and
 * account category. It records the server's redirect target instead of following it, and on
 * success passes that target to a listener. One constructor starts from a page key and the other
 * from a prebuilt url. Each stores its input first, then calls setUrl and setParams, so the URL is
 * fixed during construction.
 */
package com.evnovia.discount_business.network.requests.sso;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import java.util.HashMap;
import java.util.Map;

public class GetSSORequest extends DiscountGsonRequest<AccountBalanceResponse> {

    public interface GetSSORequestListener {
        void onGetSSORequestReceived(String url);
    }

    /**
     * When pageKey is non-null it selects the app SSO URL as the start of the query; otherwise the
     * url field is used.
     */
    private String pageKey;
    private String redirectedUrl;
    /**
     * Holds the url given to the second constructor. The setUrl parameter of the same name hides
     * this field inside that method.
     */
    private String url;
    private HashMap<String, String> parameters;
    private GetSSORequestListener listener;

    public GetSSORequest(String pageKey, GetSSORequestListener listener) {
        super("", GetSSORequest.class);
        this.pageKey = pageKey;
        this.listener = listener;
        // This call must follow the field assignments above, because setUrl reads pageKey, url and
        // parameters.
        setUrl("");
        setParams();
    }
    @Override
    public void onRequestSuccess() {
        // There is no super call here. redirectedUrl is still null if shouldPerformRedirect was
        // never called.
        if (listener != null) {
            listener.onGetSSORequestReceived(redirectedUrl);
        }
    }

    /**
     * The URL is built in the constructors, so parameters stored here are only used if setUrl runs
     * again afterwards.
     */
    public void setParameters(HashMap<String, String> parameters) {
        this.parameters = parameters;
    }

    @Override
    public void setUrl(String url) {
        String baseServerUrl = DiscountApplication.networkManager.getBaseServerUrl();
        String bank = DiscountApplication.bankDetails.getBankCode();
        String userId = DiscountApplication.cacheManager.getUserId();
        String finalURL = "";
        if (pageKey != null) {
            finalURL = DiscountApplication.networkManager.getAppSSOUrl() + "/?pagekey=" + pageKey;
        } else {
            // With no pageKey, the prebuilt url becomes the start of the query, and the fixed
            // pairs below are appended to it.
            finalURL = this.url;
        }

        // This reads the current company and account (its cac) from the cache, and throws if either
        // is null.
        finalURL += "&bank=" + bank + "&t=s&multilang=he&u=" + userId;
        String comp = "&Comp=" + DiscountApplication.cacheManager.getCurrentCompany().getCode();
        String cac = "&cac=" + DiscountApplication.cacheManager.getCurrentAccount().getCategory();

        if (parameters != null) {
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                finalURL += "&" + parameter.getKey() + "=" + parameter.getValue();
            }

            // The keys are matched case-sensitively. For example, parameters {comp=5} append
            // "&comp=5" and skip the cached "&Comp=" pair, so the company is not sent twice.
            finalURL += (parameters.get("comp") != null) ? "" : comp;
            finalURL += (parameters.get("cac") != null) ? "" : cac;
        } else {
            finalURL += comp;
            finalURL += cac;
        }

        url = baseServerUrl + "/pkmscdsso?" + finalURL;
        super.setUrl(url);
    }

    @Override
    public boolean shouldPerformRedirect(String newUrl) {
        //this method get the url that the server sending to as response, so here we will get the final URL!
        this.redirectedUrl = newUrl;
        return false;
    }

    public GetSSORequest(GetSSORequestListener listener, String url) {
        super("", GetSSORequest.class);
        this.url = url;
        this.listener = listener;
        setUrl("");
        setParams();
    }
    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {

    }

    @Override
    protected void onStatusSuccess() {

    }
}
