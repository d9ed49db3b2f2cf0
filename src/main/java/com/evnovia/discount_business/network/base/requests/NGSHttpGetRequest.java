/*
 * A request that reads both success and error bodies as Strings and, on success, hands the
 * response text to an optional listener. The method stays GET as inherited from the base class.
 */
package com.evnovia.discount_business.network.base.requests;

import com.evnovia.discount_business.network.base.respone.NGSHttpResponse;
import com.evnovia.discount_business.network.base.respone.NGSHttpResponseString;

public class NGSHttpGetRequest extends NGSHttpBaseRequest<String, String>
{
    public interface NGSHttpGetRequestListener
    {
        public void onResponseArrived(String response);
    }


    /**
     * Null by default, in which case success passes without a callback.
     */
    private NGSHttpGetRequestListener listener = null;


    public NGSHttpGetRequest(String url)
    {
        super(url);
    }


    @Override
    protected NGSHttpResponse<String> getResponseHandler()
    {
        return new NGSHttpResponseString();
    }


    @Override
    protected NGSHttpResponse<String> getErrorHandler()
    {
        return new NGSHttpResponseString();
    }


    public NGSHttpGetRequestListener getListener()
    {
        return listener;
    }


    @Override
    protected void parseResponse(String response)
    {

    }


    @Override
    protected void parseError(String error)
    {

    }


    /**
     * Reads the stored response at call time, so the listener gets null when no response handler
     * has been created yet.
     */
    @Override
    public void onRequestSuccess()
    {
        if (listener != null)
        {
            listener.onResponseArrived(this.getResponse());
        }
    }


    @Override
    public void onRequestFailed()
    {
    }


    public void setListener(NGSHttpGetRequestListener listener)
    {
        this.listener = listener;
    }
}
