/*
 * Fetches the details of one security account, whose id is sent as a path parameter instead of in
 * a body. The caller constructs the request with a listener, then calls setParams with the id,
 * which is appended to pathParams after the base setup runs. This class does not override
 * getMethod, so the HTTP method comes from the base class. Status results reach the listener, with
 * success cast to SecurityAccountResponse.
 */
package com.evnovia.discount_business.network.requests.securities;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.securities.SecurityAccountResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class SecurityAccountDetailsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass>
{
    private SecurityAccountDetailsRequestListener securityaccountDetailsRequestListener;
    private static final String REQUEST_NAME = "securities/securityAccountDetails";

    public SecurityAccountDetailsRequest(SecurityAccountDetailsRequestListener _securityaccountDetailsRequestListener)
    {
        super("", SecurityAccountResponse.class);
        securityaccountDetailsRequestListener = _securityaccountDetailsRequestListener;
        requestName = REQUEST_NAME;
    }
    /**
     * Only delegates to the base implementation; the listener is not notified here, only from
     * onStatusFailed.
     */
    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError _error)
    {
        securityaccountDetailsRequestListener.onSecurityAccountDetailsRequestFailed(_error);
    }

    @Override
    protected void onStatusSuccess()
    {
        securityaccountDetailsRequestListener.onSecurityAccountDetailsRequestReceived((SecurityAccountResponse) responseHandler.getResponse());
    }

    /**
     * No check is made here on secID, so a null or empty id is added to pathParams exactly as
     * given.
     */
    public void setParams(String secID)
    {
        super.setParams();
        pathParams.add(secID);
    }

    public interface SecurityAccountDetailsRequestListener
    {
        void onSecurityAccountDetailsRequestFailed(BaseResponseData.DiscountResponseError _error);
        void onSecurityAccountDetailsRequestReceived(SecurityAccountResponse _SecurityAccountResponse);
    }
}
