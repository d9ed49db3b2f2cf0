/*
 * Ends the session through the logout endpoint and reports the result to an optional
 * LogoutRequestListener. The request is flagged as a logout for the base class. setParams adds
 * "Mobile" and the customer identifier as path parameters and asks the server to end the web
 * activity. Every callback checks the listener for null, so it can be constructed without one.
 */
package com.evnovia.discount_business.network.requests.session;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.SessionStatusData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class LogoutRequest extends DiscountGsonRequest<SessionStatusData>
{
    private static final String REQUEST_NAME = "logout";

    private LogoutRequestListener logoutRequestListener;

    public interface LogoutRequestListener
    {
        void onLogoutRequestFailed(BaseResponseData.DiscountResponseError error);

        void onLogoutRequestReceived(SessionStatusData sessionStatusData);
    }

    public LogoutRequest(LogoutRequestListener logoutRequestListener)
    {
        super("", SessionStatusData.class);
        // Marks this request as a logout for the base class.
        isLogout = true;
        this.logoutRequestListener = logoutRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed()
    {
        // Does not call super. A transport failure is reported as a failed logout with a null
        // error, so the listener must accept null here.
        if (logoutRequestListener != null)
        {
            logoutRequestListener.onLogoutRequestFailed(null);
        }
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error)
    {
        if (logoutRequestListener != null)
        {
            logoutRequestListener.onLogoutRequestFailed(error);
        }
    }

    @Override
    protected void onStatusSuccess()
    {
        if (logoutRequestListener != null)
        {
            logoutRequestListener.onLogoutRequestReceived(responseHandler.getResponse());
        }
    }

    public void setParams(String customerIdentifier)
    {
        super.setParams();

        // The order matters: "Mobile" is added first and the identifier second, and they are used
        // in that sequence.
        pathParams.add("Mobile");
        pathParams.add(customerIdentifier);
        // EndWebActivity=True is sent with every logout.
        addQueryStringParam("EndWebActivity", "True");
    }
}
