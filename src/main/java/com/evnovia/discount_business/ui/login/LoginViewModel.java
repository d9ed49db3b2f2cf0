/*
 * Holds the login screen's state: the login type, the deep link, the marketing-site session and
 * the LiveData that network requests post their answers to. getMarketingData and loadPrivacyPolicy
 * create their LiveData and send their request only on the first call, then return the same
 * object. loadSubscriberData reuses its LiveData but sends a fresh request on every call.
 * LoginFlow observes these LiveData and stores the marketing answer back through setSession.
 */
package com.evnovia.discount_business.ui.login;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.DocumentVersion;
import com.evnovia.discount_business.data.MarketingSiteResponse;
import com.evnovia.discount_business.data.PlainResponseData;
import com.evnovia.discount_business.data.session.SubscriberResponse;
import com.evnovia.discount_business.network.requests.banners.PrivacyPolicyRequest;
import com.evnovia.discount_business.network.requests.banners.getMarketingSiteDocsURLRequest;
import com.evnovia.discount_business.network.requests.session.GetSubscriberDataRequest;

import app.livedata.ResponseHolder;

/**
 * The view model of the login view
 */
public class LoginViewModel extends ViewModel {

    // The current login type
    private LoginActionsHelper.LoginAction loginType;

    // The deep link to load
    private Uri uri;

    // Subscriber data is used for privacy policy acceptance
    private MutableLiveData<ResponseHolder<SubscriberResponse>> subscriberData;
    private MutableLiveData<ResponseHolder<MarketingSiteResponse>> marketingData;
    private MutableLiveData<ResponseHolder<PlainResponseData>> policyData;

    // Keep the instance of the marketing site response here
    private MarketingSiteResponse session;

    public LoginActionsHelper.LoginAction getLoginType() {
        return loginType;
    }

    /**
     * Null means no deep link, which LoginFlow requires before queueing the tutorial,
     * touch-registration and check-deposit steps.
     */
    public Uri getUri() {
        return uri;
    }

    /**
     * Null until setSession is called; LoginFlow then treats the privacy-policy document as
     * absent.
     */
    public MarketingSiteResponse getSession() {
        return session;
    }

    public MutableLiveData<ResponseHolder<MarketingSiteResponse>> getMarketingData() {
        // The request goes out once, when the LiveData is first created; later calls only return
        // it, even after a failed answer.
        if (marketingData == null) {
            marketingData = new MutableLiveData<> ();

            getMarketingSiteDocsURLRequest request = new getMarketingSiteDocsURLRequest(marketingData);
            request.setParams();

            DiscountApplication.networkManager.sendAsync(request);
        }

        return marketingData;
    }

    public MutableLiveData<ResponseHolder<SubscriberResponse>> loadSubscriberData() {
        if (subscriberData == null)
            subscriberData = new MutableLiveData<> ();

        // A new request is sent on every call, posting into the same LiveData.
        GetSubscriberDataRequest request = new GetSubscriberDataRequest(subscriberData);
        request.setParams();

        DiscountApplication.networkManager.sendAsync(request);

        return subscriberData;
    }

    public MutableLiveData<ResponseHolder<PlainResponseData>> loadPrivacyPolicy(String fullPath) {
        // Only the first call's fullPath is used; later calls, including ones with null, return
        // the existing LiveData without a request.
        if (policyData == null) {
            policyData = new MutableLiveData<> ();

            PrivacyPolicyRequest request = new PrivacyPolicyRequest(policyData);
            request.setParams(new DocumentVersion("policyDoc1", fullPath));

            DiscountApplication.networkManager.sendAsync(request);
        }

        return policyData;
    }

    public void setLoginType(LoginActionsHelper.LoginAction loginType) {
        this.loginType = loginType;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setSession(MarketingSiteResponse session) {
        this.session = session;
    }
}
