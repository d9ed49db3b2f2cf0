package com.evnovia.discount_business.network.requests.ofp;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.ofp.AuthenticationInfoResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

/**
 * The {@link GetAuthenticationInfoRequest} class is used to perform a "getAuthenticationInfo" API request.
 */

public class GetAuthenticationInfoRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    /**
     * Passed as requestName; the base class is expected to build the endpoint from it together
     * with the path and query parameters.
     */
    private static final String REQUEST_NAME = "getAuthenticationInfo";
    private static final String AUTHENTICATION_TYPE_KEY = "AuthenticationType";
    /**
     * Always sent; callers cannot choose another authentication type.
     */
    private static final String AUTHENTICATION_TYPE_PARAM = "ByCredit";
    private static final String SET_OPERATION_TYPE_KEY = "OperationType";
    /**
     * This constant is not used; the operation type query value comes from the OperationType
     * enum's name instead.
     */
    private static final String SET_OPERATION_TYPE_PARAM = "SSOperation";

    private GetAuthenticationInfoRequestListener getAuthenticationInfoRequestListener;

    /**
     * Interface to be implemented by the object that created the request.
     */
    public interface GetAuthenticationInfoRequestListener {
        /**
         * Called as a callback for a succeeded request.
         * @param getAuthenticationInfoResponse Upon success this parameter contains a {@link AuthenticationInfoResponse} instance.
         */
        void onGetAuthenticationInfoRequestReceived(AuthenticationInfoResponse getAuthenticationInfoResponse);

        /**
         * Callback method for a failed request.
         * @param errors Upon failure this parameter contains server or network error responses collected by the parser.
         */
        void onGetAuthenticationInfoRequestFailed(BaseResponseData.DiscountResponseError errors);
    }

    /**
     * The listener is called on both success and failure without a null check, so it must not be
     * null.
     */
    public GetAuthenticationInfoRequest(GetAuthenticationInfoRequestListener getAuthenticationInfoRequestListener) {
        super("", AuthenticationInfoResponse.class);
        this.getAuthenticationInfoRequestListener = getAuthenticationInfoRequestListener;
        this.requestName = REQUEST_NAME;
    }

    /**
     * Called as a callback for a failed request.
     * @param errors Upon failure this parameter contains server or network error responses collected by the parser.
     */
    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError errors) {
        getAuthenticationInfoRequestListener.onGetAuthenticationInfoRequestFailed(errors);
    }

    /**
     * Called as a callback for a succeeded request.
     */
    @Override
    protected void onStatusSuccess() {
        // The cast assumes the parsed response is an AuthenticationInfoResponse, which matches the
        // class passed to the constructor.
        getAuthenticationInfoRequestListener.onGetAuthenticationInfoRequestReceived((AuthenticationInfoResponse)responseHandler.getResponse());
    }

    /**
     * Sets the request params.
     * @param accountNumber get the auth info based on this account.
     */
    public void setParams(String accountNumber, OperationType operationType) {
        super.setParams();
        this.pathParams.add(accountNumber);
        this.addQueryStringParam(SET_OPERATION_TYPE_KEY, operationType.name());
        this.addQueryStringParam(AUTHENTICATION_TYPE_KEY, AUTHENTICATION_TYPE_PARAM);
    }

    /**
     * Constant names are sent to the server as query values, so renaming a constant changes the
     * request.
     */
    public enum OperationType {
        SSOperation,
        PhoneAuthentication
    }

}
