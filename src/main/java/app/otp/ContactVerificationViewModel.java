/*
 * Holds the results of four network calls used in contact verification: fetching the user's email
 * and phone, sending an OTP by SMS or by voice, and a step-up call with the entered code. Each
 * getter lazily creates its LiveData before any request is sent, so the response path always has a
 * target to post to. Each getter also returns the same LiveData object on every call. Successes
 * and errors both arrive wrapped in ResponseHolder, so observers tell them apart by inspecting the
 * holder, not by which stream they came from.
 */
package app.otp;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.livedata.ResponseHolder;
import app.login.LoginResponse;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.OtpRequestParams;
import com.evnovia.discount_business.data.about.ContactInfoData;
import com.evnovia.discount_business.data.ofp.CardsResponse;
import com.evnovia.discount_business.data.session.SendOtpRequestBody;
import com.evnovia.discount_business.network.requests.about.GetUserEmailPhoneRequest;
import com.evnovia.discount_business.network.requests.discode.StepUpRequest;
import com.evnovia.discount_business.network.requests.ofp.SendOTPByVoiceRequest;
import com.evnovia.discount_business.network.requests.ofp.SendOtpBySMSrequest;

public class ContactVerificationViewModel extends ViewModel{

    private MutableLiveData<ResponseHolder<ContactInfoData>> emailPhoneLiveData;
    private MutableLiveData<ResponseHolder<CardsResponse>> smsOtpLiveData;
    private MutableLiveData<ResponseHolder<CardsResponse>> voiceOtpLiveData;
    private MutableLiveData<ResponseHolder<LoginResponse>> stepUpLiveData;
    /**
     * A plain boolean kept here so it lives as long as the ViewModel; nothing in this class reads
     * it.
     */
    private boolean flagSet = false;

    private void requestVoiceOtp() {
        SendOTPByVoiceRequest request = new SendOTPByVoiceRequest(new VoiceOtpListener());
        request.setParams(new SendOtpRequestBody("", ""));
        DiscountApplication.networkManager.sendAsync(request);
    }

    private void requestSmsOtp() {
        SendOtpBySMSrequest request = new SendOtpBySMSrequest(new SmsOtpListener());
        request.setParams(new SendOtpRequestBody("", ""));
        DiscountApplication.networkManager.sendAsync(request);
    }

    private void requestEmailPhone() {
        GetUserEmailPhoneRequest request = new GetUserEmailPhoneRequest(new EmailPhoneListener());
        // The request is keyed by the ID of the current account held in the cache manager.
        request.setParams(DiscountApplication.cacheManager.getCurrentAccount().getAccountID());
        DiscountApplication.networkManager.sendAsync(request);
    }

    private void requestStepUp(String otpCode) {
        // The step-up request receives stepUpLiveData directly instead of going through a listener
        // like the other three calls.
        StepUpRequest stepUpRequest = new StepUpRequest(this.stepUpLiveData);
        stepUpRequest.setParams(new OtpRequestParams(otpCode, "newMobile", "mobile", DiscountApplication.bankDetails.getBankCode(), "he", "sme"));
        DiscountApplication.networkManager.sendAsync(stepUpRequest);
    }

    public LiveData<ResponseHolder<CardsResponse>> getSmsOtp(){
        if (smsOtpLiveData==null){
            smsOtpLiveData = new MutableLiveData<>();
        }
        // Unlike getEmailPhone, every call sends a new SMS request, reusing the same LiveData so
        // existing observers receive the new result.
        requestSmsOtp();
        return smsOtpLiveData;
    }

    public LiveData<ResponseHolder<LoginResponse>> getStepUp(String otpText){
        if (stepUpLiveData==null){
            stepUpLiveData = new MutableLiveData<>();
        }
        // Each call sends a new step-up request with the given code, and its result is delivered
        // on the shared LiveData.
        requestStepUp(otpText);
        return stepUpLiveData;
    }

    public LiveData<ResponseHolder<ContactInfoData>> getEmailPhone(){
        if (emailPhoneLiveData==null){
            emailPhoneLiveData = new MutableLiveData<>();
            // Sent only on the first call; later calls return the cached LiveData carrying the
            // last result.
            requestEmailPhone();
        }

        return emailPhoneLiveData;
    }

    public LiveData<ResponseHolder<CardsResponse>> getVoiceOtp(){
        if (voiceOtpLiveData==null){
            voiceOtpLiveData = new MutableLiveData<>();
        }
        // Like the SMS getter, every call sends a new voice request.
        requestVoiceOtp();
        return voiceOtpLiveData;
    }

    public boolean isFlagSet() {
        return flagSet;
    }

    public void setFlagSet(boolean flagSet) {
        this.flagSet = flagSet;
    }

    private class VoiceOtpListener implements SendOTPByVoiceRequest.SendOTPByVoiceRequestListener {

        @Override
        public void onSendOTPByVoiceRequestFailed(BaseResponseData.DiscountResponseError response) {
            // postValue can be called from any thread, and LiveData delivers the value to
            // observers on the main thread.
            ContactVerificationViewModel.this.voiceOtpLiveData.postValue(new ResponseHolder<>(response));
        }

        @Override
        public void onSendOTPByVoiceRequestReceived(CardsResponse response) {
            ContactVerificationViewModel.this.voiceOtpLiveData.postValue(new ResponseHolder<>(response));
        }

    }

    private class SmsOtpListener implements SendOtpBySMSrequest.SendOtpBySMSrequestListener{

        @Override
        public void onSendOtpBySMSrequestFailed(BaseResponseData.DiscountResponseError response) {
            ContactVerificationViewModel.this.smsOtpLiveData.postValue(new ResponseHolder<>(response));
        }

        @Override
        public void onSendOtpBySMSrequestReceived(CardsResponse response) {
            ContactVerificationViewModel.this.smsOtpLiveData.postValue(new ResponseHolder<>(response));
        }
    }

    private class EmailPhoneListener implements GetUserEmailPhoneRequest.GetUserEmailPhoneRequestListener{

        @Override
        public void onGetUserEmailPhoneRequestFailed(BaseResponseData.DiscountResponseError response) {
            ContactVerificationViewModel.this.emailPhoneLiveData.postValue(new ResponseHolder<>(response));
        }

        @Override
        public void onGetUserEmailPhoneRequestReceived(ContactInfoData responseData) {
            ContactVerificationViewModel.this.emailPhoneLiveData.postValue(new ResponseHolder<>(responseData));
        }
    }

}
