/*
 * POSTs common request parameters to verification/getInfo on the gateway API. On success it stores
 * the returned verification key in the cache before notifying a VertificationInfoRequestListener.
 * The URL is built by getVertificationUrl from the base server URL, the gateway path and the
 * complex URL. setParams must supply the body first.
 */
package com.evnovia.discount_business.network.requests.session;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.CommonRequestParams;
import com.evnovia.discount_business.data.session.VerificationInfoResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class VertificationInfoRequest extends DiscountGsonRequest<VerificationInfoResponse>
{
    private static final String REQUEST_URL = "/Lobby/gatewayAPI";
    private static final String REQUEST_NAME = "verification/getInfo";
    private VertificationInfoRequestListener vertificationInfoRequestListener;

    public interface VertificationInfoRequestListener
    {
        void onVertificationInfoRequestFailed(BaseResponseData.DiscountResponseError error);

        void onVertificationInfoRequestReceived(VerificationInfoResponse verificationInfoResponse);
    }

    public VertificationInfoRequest(VertificationInfoRequestListener vertificationInfoRequestListener)
    {
        super("", VerificationInfoResponse.class);
        this.vertificationInfoRequestListener = vertificationInfoRequestListener;
        requestName = REQUEST_NAME;
    }

    protected String getVertificationUrl()
    {
        // Stays empty if building the URL throws, so setUrl then receives "".
        String url = "";
        try
        {
            String baseUrl = DiscountApplication.networkManager.getBaseServerUrl() + REQUEST_URL;
            url = baseUrl + getComplexUrl();
        }
        catch (Throwable th)
        {
        }
        return url;
    }

    @Override
    public void onRequestFailed()
    {
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error)
    {
        vertificationInfoRequestListener.onVertificationInfoRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess()
    {
        VerificationInfoResponse verificationInfoResponse = responseHandler.getResponse();
        if (verificationInfoResponse != null)
        {
            // The key is cached before the listener runs, so the listener can read it from
            // cacheManager.
            String key = verificationInfoResponse.getGetVerificationInfo().getKey();
            DiscountApplication.cacheManager.setVerificationKey(key);
        }

        // The listener is called even when the response is null, and it receives null in that
        // case.
        vertificationInfoRequestListener.onVertificationInfoRequestReceived(verificationInfoResponse);
    }

    @Override
    public String getMethod()
    {
        return "POST";
    }

    public void setParams(CommonRequestParams commonRequestParams)
    {
        super.setParams();
        // The body comes from the CommonRequestParams object, after the base parameters have been
        // set.
        setBody(commonRequestParams);
    }

    @Override
    public void setUrl(String dummy)
    {
        try
        {
            super.setUrl(getVertificationUrl());
        }
        catch (Exception ex)
        {
        }
    }
}
