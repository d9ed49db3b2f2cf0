/*
 * Base class for the app's JSON requests: it builds the URL path, adds shared headers and turns
 * each raw HTTP result into at most one subclass callback. Subclasses call setParams first and
 * then add path segments, query params or a body, because getComplexUrl refuses to run before
 * that. On success, a server-demanded action is checked first and may cause a logout or step-up
 * through the RequestErrorListener. Otherwise session expiry, forced-logout codes, error objects
 * and empty bodies are checked before onStatusSuccess. On failure, offline requests are answered
 * from a local JSON file; for the rest, the HTTP code and the exception choose the network error
 * passed to onStatusFailed.
 */
package com.evnovia.discount_business.network.requests;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.LoginActionResponse;
import com.evnovia.discount_business.data.session.UserAccountData;
import com.evnovia.discount_business.network.BaseSession;
import com.evnovia.discount_business.network.DSNetworkManager;
import com.evnovia.discount_business.network.DiscountOfflineManager;
import com.evnovia.discount_business.network.base.requests.NGSHttpGsonRequest;
import com.evnovia.discount_business.network.error.DiscountError;

import app.format.FormatUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.UnknownHostException;
import java.util.ArrayList;

public abstract class DiscountGsonRequest<ResponseClass extends BaseResponseData> extends NGSHttpGsonRequest<ResponseClass, DiscountError> {
    public static final String ERROR_CODE_RetNNNN = "RetNNNN";
    /**
     * These returned codes make onRequestSuccess report a logout instead of calling
     * onStatusFailed.
     */
    private static final String T333333 = "T333333";
    private static final String E333333 = "E333333";
    /**
     * First segment of the URL path; getComplexUrl leaves it out when it is null.
     */
    protected String requestName;
    /**
     * Added after requestName in the order they were inserted.
     */
    protected ArrayList<String> pathParams = new ArrayList<String>();
    /**
     * Only setParams sets this; getComplexUrl throws while it is still false.
     */
    private boolean setParamsCalled = false;
    /**
     * When true, a failed request is answered from a local JSON file named after the response
     * class.
     */
    private boolean isOffLineRequest;
    /**
     * When true, mapOfErrors ignores every server action.
     */
    protected boolean isKeepAlive;
    protected boolean isLogout;
    /**
     * Called when a response carries an error of type EVENT_LOGIN_ERROR, unless
     * isNeedToHandleSessionExpired returns false.
     */
    private SessionExpiredListener sessionExpiredListener;

    public DiscountGsonRequest(String url, Class responseClass) {
        super(url, responseClass);
    }


    /**
     * isNetworkAvailable lets onRequestFailed tell a wrong host name apart from having no
     * connection at all.
     */
    public interface RequestErrorListener {
        void onUnKnowHostReceived(DiscountGsonRequest baseRequest);

        void onDiscodeErrorReceived(DiscountGsonRequest baseRequest);

        void onNetworkErrorReceived();

        void onLogoutErrorReceived(BaseSession.LogoutReason logoutReason);

        boolean isNetworkAvailable();
    }

    /**
     * Optional, and every call through it is null-checked. Without it, logout, step-up and network
     * reactions are dropped, and only the errors that reach onStatusFailed remain.
     */
    private RequestErrorListener requestErrorListener;

    /**
     * Method that parse the returned Action and if needed does a logout
     *
     * @param actionRequired - the action string
     */
    private void mapOfErrors(String actionRequired) {
        // The caller passes only non-empty text, so the switch never gets null. Unknown action
        // names fall through with no effect.
        if (!isKeepAlive) {
            switch (actionRequired) {
                case "error":
                    if (requestErrorListener != null) {
                        requestErrorListener.onLogoutErrorReceived(BaseSession.LogoutReason.UnexpectedError);
                    }
                    break;
                case "login":
                    if (requestErrorListener != null) {
                        requestErrorListener.onLogoutErrorReceived(BaseSession.LogoutReason.LoginError);
                    }
                    break;
                case "stepup":
                    if (requestErrorListener != null) {
                        // Passes this request itself to the listener rather than an error.
                        requestErrorListener.onDiscodeErrorReceived(this);
                    }
                    break;
                case "logout":
                    // Requests flagged isLogout skip this branch, so a "logout" action on such a
                    // request raises no further logout.
                    if (!isLogout) {
                        if (requestErrorListener != null) {
                            requestErrorListener.onLogoutErrorReceived(BaseSession.LogoutReason.UnexpectedError);
                        }
                    }
                    break;
            }
        }
    }

    public void addHeaderToRequest() {
    }

    protected boolean isHaveFromBody() {
        return false;
    }

    /**
     * Example: requestName "snapShot" with no path params gives "/snapShot"; "capitalMarketWidget"
     * plus "addToCellularToken" gives "/capitalMarketWidget/addToCellularToken".
     */
    public String getComplexUrl() throws Exception {
        if (!setParamsCalled) {
            throw new Exception("setParams() was not called for request " + requestName);
        }

        StringBuffer complexUrl = new StringBuffer();
        if (requestName != null) {
            complexUrl.append("/" + requestName);
        }

        for (int i = 0; i < pathParams.size(); i++) {
            complexUrl.append("/" + pathParams.get(i));
        }

        return complexUrl.toString();
    }

    protected boolean isNeedToShowNetworkErrorAtTimeOut() {
        return true;
    }

    @Override
    public String getCustomContentType() {
        // Falls back to JSON only when there is no body handler; otherwise the handler's own type
        // is used.
        return getBodyHandler() != null ? getBodyHandler().getCustomContentType() : "application/json";
    }

    protected boolean shouldFailOnEmptyResponse() {
        return true;
    }

    protected boolean isEmptyResponse() {
        // Only a null string or one that is exactly "{}" after trimming counts as empty. A body
        // such as "{ }", with an inner space, does not.
        return getPrettyResponseString() == null || getPrettyResponseString().trim().equals("{}");
    }

    /**
     * With false, any error object in the response fails the request. A subclass that returns true
     * lets a response that has an error still move on to the empty check and success.
     */
    protected boolean isValidResponse() {
        return false;
    }

    protected boolean isNeedToHandleSessionExpired() {
        return true;
    }

    protected boolean isNeedToAddUUIDToHeader() {
        return true;
    }

    public boolean isSetParamsCalled() {
        return setParamsCalled;
    }

    /**
     * Returns null if the offline manager throws. The file name is the response class's simple
     * name plus ".json", for example "DashboardData.json".
     */
    public InputStream loadJSONFromAsset() {
        InputStream is = null;
        try {
            is = DiscountOfflineManager.getDiscountOfflineManager().getOfflineFileInputStream(classOfResponse.getSimpleName() + ".json");
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return is;
    }

    @Override
    public int getTimeout() {
        return 60000;
    }

    @Override
    public void onRequestFailed() {
        // If setting the stream throws, the code falls through to the normal error handling below.
        // Otherwise onRequestSuccess processes the file as if it had come from the server.
        if (isOffLineRequest) {
            InputStream isOffline = loadJSONFromAsset();

            try {
                setResponseStream(isOffline);

                // In case it's offline request, there aren't errors.
                onRequestSuccess();
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        BaseResponseData.DiscountResponseError error = null;

        // A responseCode of 0 means no HTTP response arrived, so the stored exception decides
        // which error applies.
        switch (responseCode) {

            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                error = DSNetworkManager.getNetwork500Error();
                break;
            case 0:
                Exception exception = getException();
                // In case of unknownHost error (wrong domain name).
                if (exception != null && (exception instanceof UnknownHostException)) {

                    // When a listener exists and the network is up, an unknown host calls
                    // onUnKnowHostReceived and leaves error null. With no listener, error also
                    // stays null, so the subclass gets no failure callback in either case.
                    if (requestErrorListener != null) {

                        if (requestErrorListener.isNetworkAvailable()) {
                            requestErrorListener.onUnKnowHostReceived(this);
                        } else {
                            error = DSNetworkManager.getNetworkInternetError();
                            requestErrorListener.onNetworkErrorReceived();
                        }
                    }
                } else if (isNeedToShowNetworkErrorAtTimeOut()) {
                    error = DSNetworkManager.getNetworkInternetError();
                    if (requestErrorListener != null) {
                        requestErrorListener.onNetworkErrorReceived();
                    }

                } else {
                    error = DSNetworkManager.getNetworkGenericError();
                }
                break;

            default:
                error = DSNetworkManager.getNetworkGenericError();
                break;
        }
        // Only a non-null error reaches the subclass, and an error whose returned code is
        // "errorNet" is held back.
        if (error != null && error.getReturnedCode() != "errorNet") {
            onStatusFailed(error);
        }
    }

    protected abstract void onStatusSuccess();

    protected abstract void onStatusFailed(BaseResponseData.DiscountResponseError error);

    @Override
    public void onRequestSuccess() {
        // A null parsed response fails with the generic error. If a subclass returns false from
        // shouldFailOnEmptyResponse, no callback fires at all.
        if (responseHandler.getResponse() == null) {
            if (shouldFailOnEmptyResponse()) {
                onStatusFailed(DiscountApplication.networkManager.getNetworkGenericError());
            }
        } else {
            LoginActionResponse.ActionRequired actionRequired = null;
            try {
                // Parses the raw response again as LoginActionResponse to look for an
                // actionRequired block. A parse failure leaves it null, and normal handling
                // follows.
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                actionRequired = gson.fromJson(responseHandler.getResponseAsString(), LoginActionResponse.class)
                        .getActionRequired();
            } catch (Throwable throwable) {
                // ignore parse failure
            }

            // When an action block is present, only mapOfErrors can run; neither onStatusSuccess
            // nor onStatusFailed is called, even when the service name is empty.
            if (actionRequired != null) {
                String action = actionRequired.getServiceName();
                if (FormatUtils.hasText(action)) {
                    mapOfErrors(action);
                }
            } else {
                BaseResponseData.DiscountResponseError error = responseHandler.getResponse().getError();
                // Session expiry is reported in addition to the checks below, not in place of
                // them.
                if (error != null && responseHandler.getResponse().getResponseErrorType()
                        .equals(BaseResponseData.ResponseErrorType.EVENT_LOGIN_ERROR)
                        && isNeedToHandleSessionExpired()) {
                    //handle session expired.
                    if (sessionExpiredListener != null) {
                        sessionExpiredListener.onSessionExpired(responseHandler.getResponse());
                    }
                }

                // The checks run in a fixed order: forced-logout codes, then errors, then an empty
                // body, then success. Example: an error with code "T333333" produces only the
                // logout callback and no onStatusFailed.
                if (error != null && (T333333.equals(error.getReturnedCode())
                        || E333333.equals(error.getReturnedCode()))) {
                    if (requestErrorListener != null) {
                        requestErrorListener.onLogoutErrorReceived(BaseSession.LogoutReason.UnexpectedError);
                    }
                } else if (error != null && !isValidResponse()) {
                    onStatusFailed(error);
                } else if (isEmptyResponse()) {
                    onStatusFailed(DSNetworkManager.getNetworkGenericError());
                } else {
                    ((BaseResponseData) getResponse()).onDataLoaded();
                    onStatusSuccess();
                }
            }
        }
    }

    /**
     * Must be set before the request fails, or the offline fallback in onRequestFailed does not
     * apply.
     */
    public void setOffLineRequest(boolean isLocalAsset) {
        this.isOffLineRequest = isLocalAsset;
    }

    /**
     * The setParams overloads in subclasses call this first and then add their own path, query or
     * body parameters.
     */
    public void setParams() {

        addRequestHeader("language", "HEBREW");
        addRequestHeader("clientVer", DiscountApplication.cacheManager.getAppVersion());
        addRequestHeader("site", "mobSme");

        UserAccountData userAccountData = DiscountApplication.cacheManager.getUserAccountData();

        // The UUID header is sent only when the subclass allows it and the cached account data has
        // a category number.
        if (isNeedToAddUUIDToHeader() && userAccountData != null && userAccountData.getUserAccountsData() != null
                && userAccountData.getUserAccountsData().getCategoryNumber() != null) {
            addRequestHeader("UUID", userAccountData.getUserAccountsData().getCategoryNumber());
        }
        // For example "Android 13".
        addRequestHeader("osVer", "Android " + Build.VERSION.RELEASE);

        setParamsCalled = true;
    }


    public void setRequestErrorListener(RequestErrorListener requestErrorListener) {
        this.requestErrorListener = requestErrorListener;
    }

    public void setSessionExpiredListener(SessionExpiredListener sessionExpiredListener) {
        this.sessionExpiredListener = sessionExpiredListener;
    }

    public interface SessionExpiredListener {
        void onSessionExpired(BaseResponseData baseResponseData);
    }
}
