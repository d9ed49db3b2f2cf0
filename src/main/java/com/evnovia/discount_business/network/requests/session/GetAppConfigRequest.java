/*
 * Fetches the Android app configuration for the current bank from the gateway API and passes the
 * parsed ServiceAvailabilityData or the error to a GetAppConfigRequestListener. The bank letter is
 * written into the request name once, at construction. The URL is assembled from the base server
 * URL, the gateway path and the complex URL, but only after setParams has run.
 */
package com.evnovia.discount_business.network.requests.session;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.ServiceAvailabilityData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class GetAppConfigRequest extends DiscountGsonRequest<ServiceAvailabilityData>
{
    private static final String REQUEST_URL = "/Lobby/gatewayAPI";
    /**
     * {$BankLetter} is a literal placeholder. With bank letter "B" the name becomes
     * getAppConfig/ANDROID/B/sme.
     */
    private static final String REQUEST_NAME = "getAppConfig/ANDROID/{$BankLetter}/sme";

    private GetAppConfigRequestListener getAppConfigRequestListener;


    public interface GetAppConfigRequestListener
    {
        void onGetAppConfigRequestFailed(BaseResponseData.DiscountResponseError error);

        void onGetAppConfigRequestReceived(ServiceAvailabilityData serviceAvailabilityData);
    }

    public GetAppConfigRequest(GetAppConfigRequestListener getAppConfigRequestListener)
    {
        super("", ServiceAvailabilityData.class);
        this.getAppConfigRequestListener = getAppConfigRequestListener;
        // Requires bankDetails to be ready before construction; the letter is fixed for the life
        // of this instance.
        requestName = REQUEST_NAME.replace("{$BankLetter}", DiscountApplication.bankDetails.getBankLetter());
    }

    @Override
    public void onRequestFailed()
    {
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error)
    {
        getAppConfigRequestListener.onGetAppConfigRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess()
    {
        getAppConfigRequestListener.onGetAppConfigRequestReceived(responseHandler.getResponse());
    }

    @Override
    public void setParams()
    {
        super.setParams();
    }

    @Override
    public void setUrl(String dummy)
    {
        try
        {
            // setParams must run before setUrl. Otherwise this call sets no URL at all.
            if (isSetParamsCalled())
            {
                super.setUrl(DiscountApplication.networkManager.getBaseServerUrl() + REQUEST_URL + getComplexUrl());
            }
        }
        catch (Exception ex)
        {
        }
    }
}
