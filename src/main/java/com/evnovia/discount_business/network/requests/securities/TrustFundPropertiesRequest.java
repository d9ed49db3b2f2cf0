/*
 * Requests the properties of one trust fund, whose id is sent as a path parameter, and forwards
 * the outcome to a listener. After construction the caller calls setParams with the id, which is
 * appended to pathParams after the base setup. getMethod is not overridden, so the HTTP method
 * comes from the base class. A failed status sends the error to the listener; success sends the
 * response cast to TrustFundPropertiesResponse.
 */
package com.evnovia.discount_business.network.requests.securities;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.securities.TrustFundPropertiesResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class TrustFundPropertiesRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass>
{
    /**
     * Must be non-null, since both status callbacks call it directly.
     */
    private TrustFundPropertiesRequestListener trustFundPropertiesRequestListener;
    private static final String REQUEST_NAME = "securities/trustFundProperties";

    public TrustFundPropertiesRequest(TrustFundPropertiesRequestListener _trustFundPropertiesRequestListener)
    {
        super("", TrustFundPropertiesResponse.class);
        trustFundPropertiesRequestListener = _trustFundPropertiesRequestListener;
        requestName = REQUEST_NAME;
    }
    /**
     * Leaves base failure handling unchanged and does not notify the listener.
     */
    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError _error)
    {
        trustFundPropertiesRequestListener.onTrustFundPropertiesRequestFailed(_error);
    }

    @Override
    protected void onStatusSuccess()
    {
        trustFundPropertiesRequestListener.onTrustFundPropertiesRequestReceived((TrustFundPropertiesResponse) responseHandler.getResponse());
    }

    /**
     * secID is appended as given, with no null or format check here.
     */
    public void setParams(String secID)
    {
        super.setParams();
        pathParams.add(secID);
    }

    public interface TrustFundPropertiesRequestListener
    {
        void onTrustFundPropertiesRequestFailed(BaseResponseData.DiscountResponseError _error);
        void onTrustFundPropertiesRequestReceived(TrustFundPropertiesResponse _trustFundPropertiesResponse);
    }
}
