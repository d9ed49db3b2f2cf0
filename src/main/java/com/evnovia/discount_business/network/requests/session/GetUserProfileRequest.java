/*
 * Requests a user profile from accountDetails/getUserProfile, with the customer identifier as a
 * path parameter, and hands the UserProfileResponse or the error to a
 * GetUserProfileRequestListener. There are two setParams variants: one takes the identifier from
 * the app's cache, the other from the caller. Exactly one of them should be called before sending.
 */
package com.evnovia.discount_business.network.requests.session;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.UserProfileResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class GetUserProfileRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass>
{
    private static final String REQUEST_NAME = "accountDetails/getUserProfile";

    private GetUserProfileRequestListener getUserProfileRequestListener;

    public interface GetUserProfileRequestListener
    {
        void onAGetUserProfileRequestFailed(BaseResponseData.DiscountResponseError error);

        void onGetUserProfileRequestReceived(UserProfileResponse userProfileResponse);
    }

    public GetUserProfileRequest(GetUserProfileRequestListener getUserProfileRequestListener)
    {
        super("", UserProfileResponse.class);
        this.getUserProfileRequestListener = getUserProfileRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error)
    {
        getUserProfileRequestListener.onAGetUserProfileRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess()
    {
        // The cast is to UserProfileResponse, the class given to super, not to ResponseClass.
        getUserProfileRequestListener.onGetUserProfileRequestReceived(((UserProfileResponse) responseHandler.getResponse()));
    }

    @Override
    public void setParams()
    {
        super.setParams();
        // Uses the customer identifier held by cacheManager. Call setParams(String) instead to ask
        // for a different identifier.
        pathParams.add(DiscountApplication.cacheManager.getCustomerIdentifier());
    }

    public void setParams(String customerIdentify)
    {
        super.setParams();
        // Each call appends one more path parameter, so calling both variants adds two.
        pathParams.add(customerIdentify);
    }
}
