/*
 * Sends an OTP-by-voice request as a POST body to the gateway endpoint and reports the outcome to
 * the listener given at construction. The base request calls onStatusSuccess or onStatusFailed,
 * which forward either the parsed response cast to CardsResponse or the parser's errors to that
 * listener. The URL is rebuilt from the network manager's base server rather than from the
 * argument to setUrl.
 */
package com.evnovia.discount_business.network.requests.ofp;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.ofp.CardsResponse;
import com.evnovia.discount_business.data.session.SendOtpRequestBody;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class SendOTPByVoiceRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {


    private static final String REQUEST_URL = "/Lobby/gatewayAPI";
    private static final String REQUEST_NAME = "SendOTP/ByVoice/SME";


    private SendOTPByVoiceRequestListener sendOTPByVoiceRequestListener;

    public interface SendOTPByVoiceRequestListener {

        void onSendOTPByVoiceRequestReceived(CardsResponse getInboxInsights);


        void onSendOTPByVoiceRequestFailed(BaseResponseData.DiscountResponseError errors);

    }

    /**
     * The listener is used without a null check, so it must be non-null.
     */
    public SendOTPByVoiceRequest(SendOTPByVoiceRequestListener sendOTPByVoiceRequestListener) {
        super("", CardsResponse.class);
        this.sendOTPByVoiceRequestListener = sendOTPByVoiceRequestListener;
        this.requestName = REQUEST_NAME;

    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError errors) {
        sendOTPByVoiceRequestListener.onSendOTPByVoiceRequestFailed(errors);

    }


    @Override
    protected void onStatusSuccess() {

        sendOTPByVoiceRequestListener.onSendOTPByVoiceRequestReceived((CardsResponse) responseHandler.getResponse());

    }

    @Override
    public String getMethod() {
        return "POST";
    }


    /**
     * super.setParams() runs first, then the body is attached for the POST.
     */
    public void setParams(SendOtpRequestBody loginRequest) {
        super.setParams();
        setBody(loginRequest);
    }

    @Override
    public void setUrl(String url) {
        try {
            String baseServer = DiscountApplication.networkManager.getBaseServerUrl();
            url = baseServer + REQUEST_URL;
            // For a base server X, the URL becomes X + "/Lobby/gatewayAPI" + getComplexUrl(); any
            // exception here is swallowed and leaves the URL unset.
            super.setUrl(url + getComplexUrl());

        } catch (Exception e) {
        }
    }


}
