/*
 * Requests account information and balance from accountDetails/infoAndBalance for a given user id.
 * It hands the parsed AccountBalanceResponse or the error to an InfoAndBalanceRequestListener.
 * setParams(userId) must be called before sending, because it is the only place the id is
 * supplied.
 */
package com.evnovia.discount_business.network.requests.session;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class InfoAndBalanceRequest extends DiscountGsonRequest<AccountBalanceResponse>
{
    private static final String REQUEST_NAME = "accountDetails/infoAndBalance";

    private InfoAndBalanceRequestListener infoAndBalanceRequestListener;

    public interface InfoAndBalanceRequestListener
    {
        void onInfoAndBalanceRequestFailed(BaseResponseData.DiscountResponseError error);

        void onInfoAndBalanceRequestReceived(AccountBalanceResponse accountBalanceResponse);
    }

    public InfoAndBalanceRequest(InfoAndBalanceRequestListener infoAndBalanceRequestListener)
    {
        super("", AccountBalanceResponse.class);
        this.infoAndBalanceRequestListener = infoAndBalanceRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error)
    {
        infoAndBalanceRequestListener.onInfoAndBalanceRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess()
    {
        // No cast is needed, since the type parameter is AccountBalanceResponse itself.
        infoAndBalanceRequestListener.onInfoAndBalanceRequestReceived(responseHandler.getResponse());
    }

    public void setParams(String userId)
    {
        super.setParams();

        // The user id is added as a path parameter. A repeated call appends a second id rather
        // than replacing the first.
        pathParams.add(userId);
    }
}
