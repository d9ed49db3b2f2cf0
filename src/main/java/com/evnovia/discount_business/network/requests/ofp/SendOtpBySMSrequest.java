/*
 * Sends an OTP-by-SMS request as a POST body to the gateway endpoint and hands the result to a
 * listener passed to the constructor. On success the parsed response is cast to CardsResponse
 * before delivery; on failure the parser's errors are passed through. setParams supplies the body,
 * and setUrl ignores its argument and builds the address from the network manager's base server.
 */
package com.evnovia.discount_business.network.requests.ofp;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.ofp.CardsResponse;
import com.evnovia.discount_business.data.session.SendOtpRequestBody;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class SendOtpBySMSrequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {


    private static final String REQUEST_URL = "/Lobby/gatewayAPI";

    private static final String REQUEST_NAME = "SendOTP/BySMS/SME";


    private SendOtpBySMSrequestListener sendOtpBySMSrequestListener;

    public interface SendOtpBySMSrequestListener {

        void onSendOtpBySMSrequestReceived(CardsResponse getInboxInsights);

        void onSendOtpBySMSrequestFailed(BaseResponseData.DiscountResponseError errors);
    }

    /**
     * The listener is called without a null check in both callbacks, so it must be non-null.
     */
    public SendOtpBySMSrequest(SendOtpBySMSrequestListener sendOtpBySMSrequestListener) {
        super("", CardsResponse.class);
        this.sendOtpBySMSrequestListener = sendOtpBySMSrequestListener;
        this.requestName = REQUEST_NAME;

    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError errors) {
        sendOtpBySMSrequestListener.onSendOtpBySMSrequestFailed(errors);

    }


    @Override
    protected void onStatusSuccess() {

        sendOtpBySMSrequestListener.onSendOtpBySMSrequestReceived((CardsResponse) responseHandler.getResponse());

    }

    @Override
    public String getMethod() {
        return "POST";
    }


    /**
     * Calls super.setParams() before setting the body.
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
            // With base server X, the final URL is X + "/Lobby/gatewayAPI" + getComplexUrl(); a
            // thrown exception is swallowed, leaving no URL set.
            super.setUrl(url + getComplexUrl());

        } catch (Exception e) {
        }
    }


}
