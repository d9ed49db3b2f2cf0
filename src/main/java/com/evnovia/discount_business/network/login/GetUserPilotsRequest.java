/*
 * Fetches the current user's pilot info through the shared Gson request base and reports the
 * outcome to a listener given at construction. The request name comes from REQUEST_NAME, setParams
 * appends the user id from the cache manager as a path parameter, and success or failure is
 * forwarded to the matching listener method.
 */
package com.evnovia.discount_business.network.login;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.UserPilotInfoResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

/**
 * Requests the user's pilot info.
 */
public class GetUserPilotsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "general/getUserPilotInfo/";

    public interface GetUserPilotsRequestListener {
        void onGetUserPilotsRequestReceived(UserPilotInfoResponse userPilotInfoResponse);

        void onGetUserPilotsRequestFailed(BaseResponseData.DiscountResponseError error);
    }

    private GetUserPilotsRequestListener getUserPilotsRequestListener;

    public GetUserPilotsRequest(GetUserPilotsRequestListener getUserPilotsRequestListener) {
        super("", UserPilotInfoResponse.class);
        this.getUserPilotsRequestListener = getUserPilotsRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusSuccess() {
        // The cast relies on UserPilotInfoResponse being the response class passed to the super
        // constructor.
        getUserPilotsRequestListener.onGetUserPilotsRequestReceived((UserPilotInfoResponse) responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        getUserPilotsRequestListener.onGetUserPilotsRequestFailed(error);
    }

    @Override
    public void setParams() {
        super.setParams();
        pathParams.add(DiscountApplication.cacheManager.getUserId());
    }
}
