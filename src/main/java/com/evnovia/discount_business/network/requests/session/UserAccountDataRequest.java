/*
 * Fetches the user's accounts data from userAccounts/bsUserAccountsData and passes the
 * UserAccountData or the error to a UserAccountDataRequestListener. setParams adds each of its two
 * optional query parameters only when the value has text. A caller can therefore leave either flag
 * out by passing null or an empty string.
 */
package com.evnovia.discount_business.network.requests.session;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.UserAccountData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import app.format.FormatUtils;

public class UserAccountDataRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass>
{
    private static final String REQUEST_NAME = "userAccounts/bsUserAccountsData";

    private UserAccountDataRequestListener userAccountDataRequestListener;

    public interface UserAccountDataRequestListener
    {
        void onUserAccountDataRequestFailed(BaseResponseData.DiscountResponseError error);

        void onUserAccountDataRequestReceived(UserAccountData userAccountData);
    }

    public UserAccountDataRequest(UserAccountDataRequestListener userAccountDataRequestListener)
    {
        super("", UserAccountData.class);
        this.userAccountDataRequestListener = userAccountDataRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error)
    {
        userAccountDataRequestListener.onUserAccountDataRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess()
    {
        // The cast is to UserAccountData, the class given to super, rather than to ResponseClass.
        userAccountDataRequestListener.onUserAccountDataRequestReceived(((UserAccountData) responseHandler.getResponse()));
    }

    public void setParams(String firstTimeEntry, String fetchAccountsNickName)
    {
        super.setParams();

        // Example: ("true", "") sends FirstTimeEntry=true and omits FetchAccountsNickName. (null,
        // null) sends neither parameter.
        if (FormatUtils.hasText(firstTimeEntry))
        {
            addQueryStringParam("FirstTimeEntry", firstTimeEntry);
        }
        if (FormatUtils.hasText(fetchAccountsNickName))
        {
            addQueryStringParam("FetchAccountsNickName", fetchAccountsNickName);
        }
    }
}
