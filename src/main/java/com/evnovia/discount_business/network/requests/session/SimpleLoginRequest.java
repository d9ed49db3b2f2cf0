/*
 * Calls SimpleLogin.jsp and tells its listener only that the call has finished. Transport failure,
 * failed status and success all fire the same no-argument callback, so the caller cannot tell them
 * apart. setUrl is overridden with an empty body, so it assigns no URL from its argument.
 */
package com.evnovia.discount_business.network.requests.session;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class SimpleLoginRequest extends DiscountGsonRequest<BaseResponseData>
{
    private static final String REQUEST_NAME = "SimpleLogin.jsp";

    /**
     * Must be non-null; all three outcome methods call it unchecked.
     */
    private SimpleLoginListener simpleLoginListener;

    public interface SimpleLoginListener
    {
        void onSimpleLoginRequestReceived();
    }

    public SimpleLoginRequest(SimpleLoginListener simpleLoginListener)
    {
        super("", BaseResponseData.class);
        this.simpleLoginListener = simpleLoginListener;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed()
    {
        // Does not call super, and reports a transport failure exactly as it reports success.
        simpleLoginListener.onSimpleLoginRequestReceived();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error)
    {
        simpleLoginListener.onSimpleLoginRequestReceived();
    }

    @Override
    protected void onStatusSuccess()
    {
        simpleLoginListener.onSimpleLoginRequestReceived();
    }

    @Override
    public void setParams()
    {
        super.setParams();
    }

    @Override
    public void setUrl(String dummy)
    {

    }
}
