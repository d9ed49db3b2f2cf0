/*
 * Holds the state of a check-deposit wizard: the values captured for the check, screen texts
 * looked up in pilot info content, and three LiveData holders fed by asynchronous network
 * requests. Screen texts come from getInfoText, which finds the Info item whose title equals a
 * CheckDepositText code and fills its placeholders from the bank details, termsManageData and the
 * last received timestamp, so loadPilotInfo, and for dates fetchCurrentTimestamp, must have
 * delivered before texts are complete. Analytics use one long-lived trackingEvent that callers
 * enrich with amount, button and error parameters before trackActionClick sends it and strips the
 * per-action ones, while buildStep3Tracking returns a separate event.
 */
package com.evnovia.discount_business.ui.wizards.check_deposit;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositInitializeData;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositsTermsManageData;
import com.evnovia.discount_business.data.checkDeposit.CreateCheckRecognitionData;
import com.evnovia.discount_business.data.checkDeposit.CreateCheckRecognitionParams;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.data.workflow.CurrentTimestampData;
import com.evnovia.discount_business.network.requests.checkDeposit.CreateCheckRecognitionRequest;
import com.evnovia.discount_business.network.requests.dropal.DropalRequest;
import com.evnovia.discount_business.network.requests.workflow.GetCurrentTimestampRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.utils.DateHelper;

import app.attrs.GoogleAnalyticsTracker;
import app.attrs.GoogleAnalyticsTracker.AnalyticsParam;
import app.attrs.PilotScreenMapper;
import app.livedata.ResponseHolder;
import app.analytics.AnalyticsEvent;
import app.content.DropalData;
import app.content.Info;

import java.util.List;

public class CheckDepositViewModel extends ViewModel {

    /**
     * These fields have no validation; each getter returns null, or 0 for score, until its setter
     * has run.
     */
    private CheckDepositInitializeData checkDeposit;
    private String bankCode;
    private String payerName;
    private String beneficiary;
    private String checkDate;
    private String amount;
    private String amountText;
    private float score;

    /**
     * Each code is compared with Info item titles in getInfoText, so a code must equal the content
     * title exactly, including case, or its text comes back empty.
     */
    public enum CheckDepositText
    {
        Info("CellularSMECheckDeposit.checksInfoSME"),
        SmallBusiness("CellularSMECheckDeposit.checksTermsSMEEsekKatan"),
        Business("CellularSMECheckDeposit.checksTermsSMEEsekGadol"),
        Private("CellularSMECheckDeposit.checksTermsSME"),
        Picture_Title("CellularSMECheckDeposit.howTakePictureTitle"),
        Picture("CellularSMECheckDeposit.howTakePicture"),
        Camera_Permission("CellularSMECheckDeposit.errorCameraPermition"),
        Scan_Failed("CellularSMECheckDeposit.ErrorPictureFailed"),
        Bank_Not_Supported_Title("CellularSMECheckDeposit.ErrorBankNotSupportedTitle"),
        Bank_Not_Supported("CellularSMECheckDeposit.ErrorBankNotSupported"),
        OCR_Title("CellularSMECheckDeposit.ErrorOcrFailTitle"),
        OCR_ManualPilot("CellularSMECheckDeposit.ErrorOcrFailManualPilot"),
        OCR_Not_In_Pilot("CellularSMECheckDeposit.ErrorOcrFailNotInManualPilot"),
        AmountInfo("CellularSMECheckDeposit.checksShortInfoSME"),

        Decoding_Title("CellularSMECheckDeposit.DecodingResultsCheck.Title"),
        Decoding_Subtitle_Single("CellularSMECheckDeposit.DecodingResultsCheck.SubTitle1"),
        Decoding_Subtitle_Multi("CellularSMECheckDeposit.DecodingResultsCheck.SubTitle2"),

        Decoding_Error_Beneficiary_Presence("CellularSMECheckDeposit.DecodingResultsCheck.BeneficiaryPresence"),
        Decoding_Error_Beneficiary_Only_Or_Cross("CellularSMECheckDeposit.DecodingResultsCheck.BeneficiaryOnlyORCross"),
        Decoding_Error_Beneficiary_Only_and_Cross("CellularSMECheckDeposit.DecodingResultsCheck.BeneficiaryOnlyANDCross"),
        Decoding_Error_Date("CellularSMECheckDeposit.DecodingResultsCheck.Date"),
        Decoding_Error_Expired_Date("CellularSMECheckDeposit.DecodingResultsCheck.ExpiredDate"),
        Decoding_Error_Future_Date("CellularSMECheckDeposit.DecodingResultsCheck.FutureDate"),
        Decoding_Error_Amount_Matching("CellularSMECheckDeposit.DecodingResultsCheck.AmountMatching"),
        Decoding_Error_Signature("CellularSMECheckDeposit.DecodingResultsCheck.Signature"),
        Decoding_Error_Beneficiary_Declared_Amount("CellularSMECheckDeposit.DecodingResultsCheck.BeneficiaryDeclaredAmount"),
        Decoding_Error_Amount("CellularSMECheckDeposit.DecodingResultsCheck.Amount"),
        Decoding_Clarification1("CellularSMECheckDeposit.DecodingResultsCheck.Clarification1"),
        Decoding_Clarification2("CellularSMECheckDeposit.DecodingResultsCheck.Clarification2"),
        Decoding_Button2("CellularSMECheckDeposit.DecodingResultsCheck.Button2"),
        Decoding_Button1("CellularSMECheckDeposit.DecodingResultsCheck.Button1");


        public final String code;

        CheckDepositText(String code) {
            this.code = code;
        }
    }

    /**
     * Public and set from outside; while it is null, fillPlaceholders leaves the bank list and
     * maximum amount placeholders as they are.
     */
    public CheckDepositsTermsManageData termsManageData;
    /**
     * Created once and never replaced, so observers of the instance returned by loadPilotInfo see
     * every later value.
     */
    private MutableLiveData<ResponseHolder<DropalData>> pilotInfoLive = new MutableLiveData<>();
    /**
     * This holder and recognitionLive are replaced on each fetch or send, so observers of an
     * earlier instance get nothing from later requests.
     */
    private MutableLiveData<ResponseHolder<CurrentTimestampData>> timestampLive = new MutableLiveData<>();
    private MutableLiveData<ResponseHolder<CreateCheckRecognitionData>> recognitionLive = new MutableLiveData<>();

    AnalyticsEvent trackingEvent;

    public CheckDepositViewModel(){
        trackingEvent = new AnalyticsEvent("actionProcess", null, null);
    }

    /**
     * Adds the pilot-name parameter only while the CheckDecoding pilot is enabled, so events
     * outside the pilot carry no pilot name.
     */
    private void addDecodingParam(AnalyticsEvent event) {

        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.CheckDecoding)) {
            event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PILOT_NAME.getValue(), ActionBannerTab.MenuAction.CheckDecoding.name());
        }
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public void setBeneficiary(String beneficiary) {
        this.beneficiary = beneficiary;
    }

    public void setCheckDeposit(CheckDepositInitializeData checkDeposit) {
        this.checkDeposit = checkDeposit;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Maps the session's account track to the matching terms text. With no cached session, an
     * unlisted track, or pilot info not yet loaded, it returns an empty string. For example, track
     * "SmallBusiness" gives the filled text of the item titled
     * CellularSMECheckDeposit.checksTermsSMEEsekKatan.
     */
    public String getAccountType() {
        String result = "";
        AccountBalanceResponse accountBalanceResponse = DiscountApplication.cacheManager.getAccountSession();
        if (accountBalanceResponse != null) {
            switch (accountBalanceResponse.getAccountInfoAndBalance().getAccountTrack()) {
                case "Business":
                    result = getInfoText(CheckDepositText.Business);
                    break;
                case "SmallBusiness":
                    result = getInfoText(CheckDepositText.SmallBusiness);
                    break;
                case "Private":
                    result = getInfoText(CheckDepositText.Private);
                    break;
            }
        }
        return result;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public String getPayerName() {
        return payerName;
    }

    public String getBeneficiary() {
        return beneficiary;
    }

    public CheckDepositInitializeData getCheckDeposit() {
        return checkDeposit;
    }

    public String getBankCode() {
        return bankCode;
    }

    /**
     * Returns recognitionLive, the holder set by the latest sendCheckRecognition.
     */
    public MutableLiveData<ResponseHolder<CreateCheckRecognitionData>> getPilotInfoLive() {
        return recognitionLive;
    }

    /**
     * Swaps in a new holder before sending, so the listener posts into the returned instance;
     * fillPlaceholders can read the date only after that value has been posted and applied.
     */
    public LiveData<ResponseHolder<CurrentTimestampData>> fetchCurrentTimestamp() {
        timestampLive = new MutableLiveData<>();
        GetCurrentTimestampRequest request = new GetCurrentTimestampRequest(new TimestampListener());
        request.setParams();
        DiscountApplication.networkManager.sendAsync(request);
        return timestampLive;
    }

    public String getAmountText() {
        return amountText;
    }

    private String fillPlaceholders(String info) {
        info = info.replace("@BankName", DiscountApplication.bankDetails.getBank().getHebrewName());
        if (termsManageData != null) {
            info = info.replace("@BanksList", termsManageData.getBankNames());
            info = info.replace("@MaxCheckAmount", termsManageData.getCheckDepositsTermsManage().getMaxExternalCheckAmount());
            info = info.replace("@MaxCheckAmount", termsManageData.getCheckDepositsTermsManage().getMaxCheckAmount());
        }
        if (timestampLive.getValue() != null && timestampLive.getValue().getData() != null) {
            // Formats the server timestamp in milliseconds as two-digit day and month and
            // four-digit year, separated by slashes.
            info = info.replace("@CurrentDate", DateHelper.formatMillis(timestampLive.getValue().getData().getCurrentTimestamp(), "dd/MM/yyyy"));
        }

        return info;
    }


    public String getInfoText(CheckDepositText checkText) {
        String info;
        String result = "";
        info = checkText.code;
        // Returns empty until pilotInfoLive holds a value, as set by loadPilotInfo.
        if (pilotInfoLive.getValue() != null && pilotInfoLive.getValue().getData() != null && pilotInfoLive.getValue().getData().getInformationData() != null) {
            List<Info> infoItems = pilotInfoLive.getValue().getData().getInformationData().getInfo();
            if (infoItems != null) {
                // Only the first item whose title matches is used; later items with the same title
                // are ignored.
                for (Info item : infoItems) {
                    if (info.equals(item.getTitle())) {
                        result =  item.getText();
                        result = fillPlaceholders(result);
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Applies a caller-specific substitution after the built-in placeholders; when the lookup
     * yields an empty string, the result stays empty.
     */
    public String getInfoTextReplaced(CheckDepositText key, String lookFor, String replacement) {
        String result = getInfoText(key);
        result = result.replace(lookFor, replacement);

        return result;
    }


    /**
     * Sends the content request keyed by the check-deposit section name; unlike the timestamp
     * request, it is given pilotInfoLive itself rather than a listener.
     */
    private void requestPilotInfo() {
        DropalRequest request = new DropalRequest(pilotInfoLive);
        request.setParams("CellularSMECheckDeposit");
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Uses the cached account status when one exists and goes to the network only when none is
     * cached. postValue is applied later on the main thread, so a getInfoText call made right
     * after this returns still sees the previous value; callers should wait for the observer.
     */
    public LiveData<ResponseHolder<DropalData>> loadPilotInfo() {
        DropalData accountStatusData = DiscountApplication.cacheManager.getAccountStatus();
        if (accountStatusData != null) {
            pilotInfoLive.postValue(new ResponseHolder<DropalData>(accountStatusData));
        } else {
            requestPilotInfo();
        }
        return pilotInfoLive;
    }

    public float getScore() {
        return score;
    }

    /**
     * Reads the timestampLive field when the response arrives, so it posts to whichever holder is
     * current at that moment; a failure is posted as an error holder instead of data.
     */
    private class TimestampListener implements GetCurrentTimestampRequest.Listener {

        @Override
        public void onReceived(CurrentTimestampData model) {
            timestampLive.postValue(new ResponseHolder<CurrentTimestampData>(model));
        }

        @Override
        public void onFailed(BaseResponseData.DiscountResponseError exception) {
            timestampLive.postValue(new ResponseHolder<CurrentTimestampData>(exception));
        }
    }

    /**
     * Sets the checks/depositCheck screen data on the shared event that later clicks reuse.
     */
    public void trackScreenView() {

        trackingEvent.initGoogleAnalyticsData("checks", "depositCheck", null);
    }

    /**
     * Builds a fresh event rather than touching trackingEvent, so its parameters never carry over
     * to later clicks, and the caller must send it. The step title comes from resources: a title
     * "X" gives the path actionProcess/checks/depositCheck/step3-X. The amount is whatever
     * setAmount last stored and may still be unset.
     */
    public AnalyticsEvent buildStep3Tracking(Context context, String popupInfo) {
        String stepTitle = context.getString(R.string.check_deposit_picture_step_title);
        AnalyticsEvent tracking = new AnalyticsEvent("actionProcess", null, "actionProcess/checks/depositCheck/step3-" + stepTitle);
        tracking.addParameter(AnalyticsParam.CATEGORY.getValue(), "checks");
        tracking.addParameter(AnalyticsParam.PROCESS_NAME.getValue(), "depositCheck");
        tracking.addParameter(AnalyticsParam.STEP_NUMBER.getValue(), "3");
        tracking.addParameter(AnalyticsParam.STEP_TITLE.getValue(), stepTitle);
        tracking.addParameter(AnalyticsParam.AMOUNT.getValue(), amount);
        tracking.addParameter(AnalyticsParam.POPUP_INFO.getValue(), "checkError");
        tracking.addParameter(AnalyticsParam.ERROR_CODE.getValue(), popupInfo);

        addDecodingParam(tracking);

        return tracking;
    }

    /**
     * Writes to the shared event, and trackActionClick does not remove it, so the amount stays for
     * every later click.
     */
    public void addAmountParam(String amount) {
        trackingEvent.addParameter(AnalyticsParam.AMOUNT.getValue(), amount);
    }

    /**
     * Button info is cleared after the next trackActionClick, so it must be set again before each
     * click that needs it.
     */
    public void addButtonInfo(String button) {
        trackingEvent.addParameter(AnalyticsParam.BUTTON_INFO.getValue(), button);
    }

    /**
     * A null errorCode is skipped, which leaves any code set earlier in place; errorInfo and
     * popupInfo are added as given. All three are removed after the next trackActionClick.
     */
    public void addErrorInfo(String errorInfo, String errorCode, String popupInfo) {
        trackingEvent.addParameter(AnalyticsParam.ERROR_INFO.getValue(), errorInfo);
        if (errorCode != null) {
            trackingEvent.addParameter(AnalyticsParam.ERROR_CODE.getValue(), errorCode);
        }
        trackingEvent.addParameter(AnalyticsParam.POPUP_INFO.getValue(), popupInfo);
    }

    /**
     * Affects only the current recognitionLive; observers left on holders that
     * sendCheckRecognition has already replaced are not removed here.
     */
    public void removeRecognitionObserver(LifecycleOwner owner) {
        recognitionLive.removeObservers(owner);
    }

    /**
     * Each call creates a new holder, hands it to the request and returns it, so callers must
     * observe the returned instance. removeRecognitionObserver reaches the previous holder only if
     * it runs before this call.
     */
    public LiveData<ResponseHolder<CreateCheckRecognitionData>> sendCheckRecognition(CreateCheckRecognitionParams params) {
        recognitionLive = new MutableLiveData<>();
        CreateCheckRecognitionRequest request = new CreateCheckRecognitionRequest(recognitionLive);
        request.setParams(params);
        DiscountApplication.networkManager.sendAsync(request);
        return recognitionLive;
    }

    /**
     * Adds the action, the decoding pilot name when that pilot is enabled, and the addLcParam
     * parameter, then sends. ACTION and AMOUNT are not removed and stay on the event for later
     * clicks.
     */
    public void trackActionClick(Context context, String action) {
        trackingEvent.addParameter(AnalyticsParam.ACTION.getValue(), action);
        addDecodingParam(trackingEvent);
        trackingEvent.addLcParam();
        DiscountApplication.googleAnalyticsTracker.sendEvent(context, trackingEvent);
        // Error and button details apply to a single reported action only
        trackingEvent.removeParameter(AnalyticsParam.ERROR_CODE.getValue());
        trackingEvent.removeParameter(AnalyticsParam.ERROR_INFO.getValue());
        trackingEvent.removeParameter(AnalyticsParam.POPUP_INFO.getValue());
        trackingEvent.removeParameter(AnalyticsParam.BUTTON_INFO.getValue());
    }
}
