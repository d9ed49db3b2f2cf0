/*
 * Performs the login call, whose useful result is the HTTP response headers rather than a parsed
 * body. A transport success and a successful status both hand the listener the raw header map,
 * from header name to its list of values. A failed status hands it the error instead. The URL is
 * built under the LoginPages path of the base server URL, and the argument passed to setUrl is
 * ignored.
 */
package com.evnovia.discount_business.network.requests.session;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import java.util.HashMap;
import java.util.List;

public class AuthUserRequest extends DiscountGsonRequest<BaseResponseData>
{
    private static final String REQUEST_NAME = "AuthUser";

    private LoginRequestListener loginRequestListener;

    public interface LoginRequestListener
    {
        void onLoginRequestFailed(BaseResponseData.DiscountResponseError error);

        /**
         * Typed as Object, but the value passed is the HashMap of header names to value lists.
         */
        void onLoginRequestReceived(Object headersMap);
    }

    public AuthUserRequest(LoginRequestListener loginRequestListener)
    {
        super("", BaseResponseData.class);
        this.loginRequestListener = loginRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed()
    {
        super.onRequestFailed();
    }

    @Override
    public void onRequestSuccess()
    {
        // Does not call super, so the base class's own transport-success handling is skipped for
        // this request.
        HashMap<String, List<String>> headersMap = (HashMap)getResponseHeaders();
        loginRequestListener.onLoginRequestReceived(headersMap);
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error)
    {
        loginRequestListener.onLoginRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess()
    {
        HashMap<String, List<String>> headersMap = (HashMap)getResponseHeaders();
        loginRequestListener.onLoginRequestReceived(headersMap);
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
            // Example: base URL <base> and complex URL <suffix> give <base>/LoginPages<suffix>;
            // the dummy argument plays no part.
            super.setUrl(DiscountApplication.networkManager.getBaseServerUrl() + "/LoginPages" + getComplexUrl());
        }
        catch (Exception ex)
        {
        }
    }
}
