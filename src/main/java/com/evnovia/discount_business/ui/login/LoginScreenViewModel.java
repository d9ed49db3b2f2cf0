/*
 * Holds the state of the login flow and wraps its network calls, exposing each result as LiveData
 * for screens to observe. Each request goes through DiscountApplication.networkManager with an
 * inner listener class. That listener posts either the response or the error, wrapped in a
 * ResponseHolder, into the matching MutableLiveData field. Several start methods create a fresh
 * LiveData before sending, so a listener always posts into the holder made by the latest call.
 * Username, phone number, customer id and verification key are kept as fields and read when
 * request bodies are built, so they must be set before the calls that use them. A stack of
 * ViewState values records screen navigation.
 */
package com.evnovia.discount_business.ui.login;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.livedata.ResponseHolder;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.business_portfolio_login.BusinessCaseLoginResponse;
import com.evnovia.discount_business.data.business_portfolio_login.PortfolioLoginRequestBody;
import com.evnovia.discount_business.data.business_portfolio_login.OtpLoginRequest;
import com.evnovia.discount_business.data.business_portfolio_login.PortfolioLoginResponse;
import com.evnovia.discount_business.data.ofp.CardsResponse;
import com.evnovia.discount_business.data.session.CommonRequestParams;
import com.evnovia.discount_business.data.session.SendOtpRequestBody;
import com.evnovia.discount_business.data.session.ServiceAvailabilityData;
import com.evnovia.discount_business.data.session.VerificationInfoResponse;
import com.evnovia.discount_business.network.requests.business_portfolio_login.BusinessPortfolioLoginAuthenticationRequest;
import com.evnovia.discount_business.network.requests.business_portfolio_login.BusinessPortfolioLoginRequest;
import com.evnovia.discount_business.network.requests.business_portfolio_login.BusinessPortfolioLoginVertificationInfoRequest;
import com.evnovia.discount_business.network.requests.ofp.SendOTPByVoiceRequest;
import com.evnovia.discount_business.network.requests.ofp.SendOtpBySMSrequest;
import com.evnovia.discount_business.network.requests.session.GetAppConfigRequest;
import com.evnovia.discount_business.network.requests.session.VertificationInfoRequest;

import java.util.ArrayList;

public class LoginScreenViewModel extends ViewModel {

    public final String clientVersion = "120";

    /**
     * Choices for the label of the flow's action button, delivered to screens through
     * buttonStateResult.
     */
    public enum ButtonState{
        Switch_Account,
        Login_With_Password,
        get_code,
        send_Agein,
        Nothing;

        /**
         * Returns the label string for this state. send_Agein picks SMS or phone wording from
         * isSms. Nothing has no case, so it returns null.
         */
        public String getText(Context context, boolean isSms){
            String result = null;
            Resources resources = context.getResources();
            switch (this) {
                case Switch_Account:
                    result = resources.getString(R.string.switch_acc);
                    break;
                case Login_With_Password:
                    result = resources.getString(R.string.login_with_pass);
                    break;
                case get_code:
                    result = resources.getString(R.string.login_business_case_get_code);
                    break;
                case send_Agein:
                    if(isSms){
                        result = resources.getString(R.string.login_business_case_resend_sms);
                    }else{
                        result = resources.getString(R.string.login_business_case_resend_phone);
                    }
                    break;
            }
            return result;
        }
    }

    String pendingUserId;
    String pendingPhone;

    Uri deepLinkUri;

    public final String defaultCode = "0";

    private String verificationKey;
    private String username;
    private String password;
    private String deviceId;
    private String otpCode;
    private boolean firstLogin;
    private boolean rememberMe;
    private int attemptCount;
    private boolean emergency;
    private boolean biometricPrompt;
    private String customerId;
    private String phoneNumber;
    private boolean autoLogin;
    /**
     * Only stored here, for other code to read back through getUpdateState.
     */
    private LoginController.ErrorReceiver updateState;

    /**
     * Returned by every observeAppConfig call. Unlike the login, authentication and verification
     * holders below, it is created once.
     */
    private MutableLiveData<ResponseHolder<ServiceAvailabilityData>> appConfigResult = new MutableLiveData<>();
    private MutableLiveData<ResponseHolder<String>> verificationKeyResult = new MutableLiveData<>();
    /**
     * Null until startPortfolioLogin creates it. The non-silent login listener posts into it.
     */
    private MutableLiveData<ResponseHolder<BusinessCaseLoginResponse>> portfolioLoginResult;
    private MutableLiveData<ResponseHolder<CardsResponse>> otpResult = new MutableLiveData<>();
    private MutableLiveData<LoginActionsHelper.LoginAction> loginState = new MutableLiveData<>();
    /**
     * Null until startAuthentication creates it.
     */
    private MutableLiveData<ResponseHolder<PortfolioLoginResponse>> portfolioAuthResult;
    /**
     * Null until observeVerificationKey creates it.
     */
    private MutableLiveData<ResponseHolder<VerificationInfoResponse>> verificationInfoResult;
    private boolean loggedIn = false;

    public enum ViewState{
        Welcome,
        Re_Enter,
        Fields,
        Re_Enter_Fields,
        Touch,
        Spinner,
        Buissnes_Case_Otp,
        Buissnes_Case_Fields,
        None
    }

    public LoginScreenViewModel() {
    }

    /**
     * Navigation history, with the current screen last. It starts empty, so getCurrentState and
     * popState throw until something is pushed, for example by resetStack.
     */
    private ArrayList<ViewState> stateStack = new ArrayList<>();

    /**
     * Defaults to true and is read by loginPortfolio when it builds the request body.
     */
    private Boolean  useSmsOtp = true;

    private MutableLiveData<ButtonState> buttonStateResult = new MutableLiveData<>();

    public void removeVerificationKeyObserver(LifecycleOwner owner) {
        verificationKeyResult.removeObservers(owner);
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public Boolean getUseSmsOtp(){
        return useSmsOtp;
    }

    public void setUseSmsOtp(Boolean useSmsOtp) {
        this.useSmsOtp = useSmsOtp;
    }

    public void pushButtonState(ButtonState buttonState) {
        // postValue delivers on the main thread. If several states are posted before it runs,
        // observers see only the last one.
        buttonStateResult.postValue(buttonState);
    }

    public LoginController.ErrorReceiver getUpdateState() {
        return updateState;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }

    public boolean isBiometricPrompt() {
        return biometricPrompt;
    }

    public void setBiometricPrompt(boolean biometricPrompt) {
        this.biometricPrompt = biometricPrompt;
    }

    public boolean isEmergency() {
        return emergency;
    }

    public void setEmergency(boolean emergency) {
        this.emergency = emergency;
        // Also written to the cache manager's optional touch activation setting, so the flag
        // reaches code outside this view model.
        DiscountApplication.cacheManager.setTouchIdOptionalActivation(emergency);
    }

    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public void setUpdateState(LoginController.ErrorReceiver updateState) {
        this.updateState = updateState;
    }

    public boolean isNewPasswordPolicy(Context context) {
        // With no cached config, the new password policy counts as off.
        ServiceAvailabilityData cachedValue = DiscountApplication.cacheManager.getServiceAvailability();
        if (cachedValue != null) {
            return cachedValue.isNewPasswordPolicy(context);
        }
        return false;
    }

    public ViewState getCurrentState(){
        // Throws IndexOutOfBoundsException on an empty stack.
        return stateStack.get(stateStack.size()-1);
    }

    public ViewState getPreviousState(){
        // With one entry the index is clamped to 0, so the current state is returned. For [None,
        // Fields, Spinner] the result is Fields.
        int index = stateStack.size()-2;
        if(index < 0)
            index = 0;
        return stateStack.get(index);
    }

    public void popState(){
        // Removes the top entry and throws on an empty stack.
        stateStack.remove(stateStack.size()-1);
    }

    public void resetStack(){
        // Replaces the list and seeds it with None, so getCurrentState works right after this
        // call.
        stateStack = new ArrayList<>();
        pushState(ViewState.None);
    }

    public void pushState(ViewState viewState){
        stateStack.add(viewState);
    }

    public void setLoginState(LoginActionsHelper.LoginAction loginAction) {
        // Posted, so getLoginStateValue may still return the previous value until the main thread
        // delivers the new one.
        loginState.postValue(loginAction);
    }

    public LoginActionsHelper.LoginAction getLoginStateValue() {
        return loginState.getValue();
    }

    public MutableLiveData<ButtonState> getButtonStateResult() {
        return buttonStateResult;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public String getPassword() {
        return password;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setAttemptCount(int attemptCount) {
        this.attemptCount = attemptCount;
    }

    public int getAttemptCount() {
        return attemptCount;
    }

    public void fetchVerificationInfoAsync() {
        // Uses the portfolio variant of the request. Its listener stores the key in
        // verificationKey and posts into verificationInfoResult.
        VertificationInfoRequest request = new BusinessPortfolioLoginVertificationInfoRequest(new LoginScreenViewModel.VerificationInfoListener());
        request.setParams(new CommonRequestParams());
        DiscountApplication.networkManager.sendAsync(request);
    }


    private void fetchAppConfig() {
        GetAppConfigRequest request = new GetAppConfigRequest(new AppConfigListener());
        request.setParams();
        DiscountApplication.networkManager.sendAsync(request);
    }

    private void authenticatePortfolio(Context context) {
        BusinessPortfolioLoginAuthenticationRequest request = new BusinessPortfolioLoginAuthenticationRequest(new LoginScreenViewModel.PortfolioAuthListener());
        // Built from verificationKey, phoneNumber, username and customerId, so all four should be
        // set first. VerificationInfoListener stores the key.
        request.setParams(new OtpLoginRequest(context, verificationKey, phoneNumber, username, customerId));
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * With silentLogin true, the listener drops both outcomes. With false, the result goes into
     * portfolioLoginResult, which startPortfolioLogin must have created.
     */
    public void loginPortfolio(Context context, boolean silentLogin) {
        BusinessPortfolioLoginRequest request =new BusinessPortfolioLoginRequest(new LoginScreenViewModel.PortfolioLoginListener(silentLogin));
        request.setParams(new PortfolioLoginRequestBody(context, verificationKey, phoneNumber, username, useSmsOtp));
        DiscountApplication.networkManager.sendAsync(request);
    }

    private void sendOtp(String userId, String phoneNumber, boolean smsOtp) {
        // Both branches send the same body. Only the request type and listener differ, and both
        // listeners post into otpResult.
        if (smsOtp) {
            SendOtpBySMSrequest request = new SendOtpBySMSrequest(new LoginScreenViewModel.SmsOtpListener());
            request.setParams(new SendOtpRequestBody(userId, phoneNumber));
            DiscountApplication.networkManager.sendAsync(request);
        } else {
            SendOTPByVoiceRequest request = new SendOTPByVoiceRequest(new LoginScreenViewModel.VoiceOtpListener());
            request.setParams(new SendOtpRequestBody(userId, phoneNumber));
            DiscountApplication.networkManager.sendAsync(request);
        }
    }

    private void fetchVerificationInfo(VertificationInfoRequest.VertificationInfoRequestListener listener) {
        // Uses the base request type, so the caller's listener decides where the result goes.
        VertificationInfoRequest request = new VertificationInfoRequest(listener);
        request.setParams(new CommonRequestParams());
        DiscountApplication.networkManager.sendAsync(request);
    }

    public LiveData<ResponseHolder<ServiceAvailabilityData>> observeAppConfig() {
        // A cached config is posted without a network call. Otherwise it is fetched, and
        // AppConfigListener posts the result into the same holder.
        ServiceAvailabilityData cachedValue = DiscountApplication.cacheManager.getServiceAvailability();
        if( cachedValue != null){
            appConfigResult.postValue(new ResponseHolder(cachedValue));
        }else{
            fetchAppConfig();
        }
        return appConfigResult;
    }

    public void removeAppConfigObserver(LifecycleOwner owner) {
        appConfigResult.removeObservers(owner);
    }

    public LiveData<ResponseHolder<String>> getVerificationKey() {
        // A stored key is posted directly. Otherwise it is fetched through
        // VerificationKeyListener. This path never sets the verificationKey field.
        String cachedValue = DiscountApplication.cacheManager.getStoredKey();
        if(cachedValue != null)
            verificationKeyResult.postValue(new ResponseHolder(cachedValue));
        else
            fetchVerificationInfo(new LoginScreenViewModel.VerificationKeyListener());
        return verificationKeyResult;
    }

    public LiveData<LoginActionsHelper.LoginAction> getLoginState() {
        return loginState;
    }

    public LiveData<ResponseHolder<VerificationInfoResponse>> observeVerificationKey() {
        // A new holder has no value yet, so the condition holds and the request is sent on each
        // call.
        verificationInfoResult = new MutableLiveData<>();
        if (verificationInfoResult.getValue() == null || verificationInfoResult.getValue().getData() == null) {
            fetchVerificationInfoAsync();
        }
        return verificationInfoResult;
    }

    public LiveData<ResponseHolder<CardsResponse>> requestOtp(String userId, String phone, boolean isSms) {
        // Replacing the holder keeps a new observer from receiving the result of an earlier OTP
        // request.
        otpResult = new MutableLiveData<>();
        sendOtp(userId, phone,isSms);
        return otpResult;
    }

    public LiveData<ResponseHolder<PortfolioLoginResponse>> startAuthentication(Context context) {
        // A fresh holder per call. The authentication listener posts into whichever holder is
        // current when its response arrives.
        portfolioAuthResult = new MutableLiveData<>();
        authenticatePortfolio(context);
        return portfolioAuthResult;
    }

    public LiveData<ResponseHolder<BusinessCaseLoginResponse>> startPortfolioLogin(Context context) {
        // Always a non-silent login, so its result is posted into the holder created here.
        portfolioLoginResult = new MutableLiveData<>();
        loginPortfolio(context, false);
        return portfolioLoginResult;
    }

    private class VerificationKeyListener implements VertificationInfoRequest.VertificationInfoRequestListener{

        @Override
        public void onVertificationInfoRequestFailed(BaseResponseData.DiscountResponseError responeError) {
            verificationKeyResult.postValue(new ResponseHolder<>(responeError));
        }

        @Override
        public void onVertificationInfoRequestReceived(VerificationInfoResponse verificationInfoResponse) {
            // If the response or its info block is missing, data stays null and a holder with null
            // data is posted instead of an error.
            VerificationInfoResponse.VerificationInfo verificationInfo = null;
            String data = null;
            if(verificationInfoResponse != null) {
                verificationInfo = verificationInfoResponse.getGetVerificationInfo();
                if(verificationInfo != null)
                    data = verificationInfo.getKey();

            }
            verificationKeyResult.postValue(new ResponseHolder<>(data));
        }
    }

    private class VerificationInfoListener implements  VertificationInfoRequest.VertificationInfoRequestListener{

        @Override
        public void onVertificationInfoRequestFailed(BaseResponseData.DiscountResponseError responeError) {
            verificationInfoResult.postValue(new ResponseHolder<>(responeError));
        }

        /**
         * A response without its info block is published as a failure. Otherwise the key is stored
         * before publishing, so observers can start login right away.
         */
        @Override
        public void onVertificationInfoRequestReceived(VerificationInfoResponse verificationInfoResponse) {
            if (verificationInfoResponse == null || verificationInfoResponse.getGetVerificationInfo() == null) {
                verificationInfoResult.postValue(new ResponseHolder<>(com.evnovia.discount_business.network.DSNetworkManager.getNetworkGenericError()));
                return;
            }
            // Kept for the later authentication and login request bodies.
            verificationKey = verificationInfoResponse.getGetVerificationInfo().getKey();
            verificationInfoResult.postValue(new ResponseHolder<>(verificationInfoResponse));
        }
    }

    private class AppConfigListener implements GetAppConfigRequest.GetAppConfigRequestListener{

        @Override
        public void onGetAppConfigRequestFailed(BaseResponseData.DiscountResponseError responeError) {
            appConfigResult.postValue(new ResponseHolder<>(responeError));
        }

        @Override
        public void onGetAppConfigRequestReceived(ServiceAvailabilityData serviceAvailabilityData) {
            // Posts the received data as it is, with no null check.
            appConfigResult.postValue(new ResponseHolder(serviceAvailabilityData));
        }
    }

    private class SmsOtpListener implements SendOtpBySMSrequest.SendOtpBySMSrequestListener {

        @Override
        public void onSendOtpBySMSrequestFailed(BaseResponseData.DiscountResponseError responeError) {
            // The SMS and voice listeners share otpResult, so an observer can tell the channels
            // apart only by what it requested.
            otpResult.postValue(new ResponseHolder<>(responeError));
        }

        @Override
        public void onSendOtpBySMSrequestReceived(CardsResponse cardsResponse) {
            otpResult.postValue(new ResponseHolder<>(cardsResponse));
        }
    }

    private class VoiceOtpListener implements SendOTPByVoiceRequest.SendOTPByVoiceRequestListener {

        @Override
        public void onSendOTPByVoiceRequestFailed(BaseResponseData.DiscountResponseError responeError) {
            otpResult.postValue(new ResponseHolder<>(responeError));
        }

        @Override
        public void onSendOTPByVoiceRequestReceived(CardsResponse cardsResponse) {
            otpResult.postValue(new ResponseHolder<>(cardsResponse));
        }
    }

    private class PortfolioLoginListener implements BusinessPortfolioLoginRequest.BusinessPortfolioLoginListener {
        /**
         * When true, both outcomes are discarded, so a silent login never touches
         * portfolioLoginResult and works even before startPortfolioLogin has run.
         */
        boolean isSilent;

        PortfolioLoginListener(boolean isSilent){
            this.isSilent = isSilent;
        }

        @Override
        public void onBusinessPortfolioLoginRequestFailed(BaseResponseData.DiscountResponseError responeError) {
            if(!isSilent)
                portfolioLoginResult.postValue(new ResponseHolder<>(responeError));
        }

        @Override
        public void onBusinessPortfolioLoginRequestReceived(BusinessCaseLoginResponse businessCaseLoginResponse) {
            if(!isSilent)
                portfolioLoginResult.postValue(new ResponseHolder<>(businessCaseLoginResponse));
        }
    }

    private class PortfolioAuthListener implements BusinessPortfolioLoginAuthenticationRequest.BusinessPortfolioLoginAuthenticationListener {

        @Override
        public void onBusinessPortfolioLoginAuthenticationRequestFailed(BaseResponseData.DiscountResponseError responeError) {
            // Posts into the holder created by the latest startAuthentication call.
            portfolioAuthResult.postValue(new ResponseHolder<>(responeError));
        }

        @Override
        public void onBusinessPortfolioLoginAuthenticationRequestReceived(PortfolioLoginResponse portfolioLoginResponse) {
            portfolioAuthResult.postValue(new ResponseHolder<>(portfolioLoginResponse));
        }
    }

}
