/*
 * Requests short-term loan information for one identifier, passed as a path parameter, and
 * forwards the result to a listener. The caller calls setParams after construction so the value is
 * appended to pathParams once the base setup has run. The HTTP method is inherited from the base
 * class, since getMethod is not overridden. A failed status sends the error to the listener; a
 * successful one sends the response cast to ShortTermLoanResponse.
 */
package com.evnovia.discount_business.network.requests.securities;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.securities.ShortTermLoanResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class ShortTermLoanInfoRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass>
{
    private ShortTermLoanInfoRequestListener shortTermLoanInfoRequestListener;
    private static final String REQUEST_NAME = "securities/shortTermLoanInfo";

    public ShortTermLoanInfoRequest(ShortTermLoanInfoRequestListener _shortTermLoanInfoRequestListener)
    {
        super("", ShortTermLoanResponse.class);
        shortTermLoanInfoRequestListener = _shortTermLoanInfoRequestListener;
        requestName = REQUEST_NAME;
    }
    /**
     * Adds nothing to the base behaviour; the listener hears only about status failures.
     */
    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError _error)
    {
        shortTermLoanInfoRequestListener.onShortTermLoanInfoRequestFailed(_error);
    }

    @Override
    protected void onStatusSuccess()
    {
        shortTermLoanInfoRequestListener.onShortTermLoanInfoRequestReceived((ShortTermLoanResponse) responseHandler.getResponse());
    }

    /**
     * The whole string becomes one path segment value, with no validation here.
     */
    public void setParams(String parameters)
    {
        super.setParams();
        pathParams.add(parameters);
    }

    public interface ShortTermLoanInfoRequestListener
    {
        void onShortTermLoanInfoRequestFailed(BaseResponseData.DiscountResponseError _error);
        void onShortTermLoanInfoRequestReceived(ShortTermLoanResponse _shortTermLoanResponse);
    }

}
