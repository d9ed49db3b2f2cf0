/*
 * Pings keepalive.json on the base server to keep the session alive. The keep-alive flag marks it
 * for the base request class. Both the success and failure outcomes are discarded, so nothing is
 * reported to any caller.
 */
package com.evnovia.discount_business.network.requests.session;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.KeepAliveResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class KeepAliveRequest extends DiscountGsonRequest<KeepAliveResponse>
{
    private static final String REQUEST_NAME = "keepalive.json";
    private static final String REQUEST_URL = "";


    public KeepAliveRequest()
    {
        super("", KeepAliveResponse.class);
        // The flag is set before anything else runs, so the base class sees it for the whole life
        // of the request.
        isKeepAlive = true;
        requestName = REQUEST_NAME;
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
            // REQUEST_URL is empty, so the complex URL follows the base server URL directly, and
            // the dummy argument is not used.
            super.setUrl("" + DiscountApplication.networkManager.getBaseServerUrl() + REQUEST_URL + getComplexUrl());
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Failure is dropped silently, with no listener to notify.
     */
    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error)
    {
    }

    @Override
    protected void onStatusSuccess()
    {
    }
}
