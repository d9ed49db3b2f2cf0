/*
 * Opens a web-activity record on the server by sending device and app details as query parameters,
 * and reports the outcome to an InitWebActivityRequestListener. The device is identified by a hash
 * of the user code and the device id rather than by the raw values. An empty response body is
 * accepted as success, and EmptyResponseData is the expected response type.
 */
package com.evnovia.discount_business.network.requests.session;

import android.util.Base64;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.EmptyResponseData;
import com.evnovia.discount_business.data.session.LoginRequestBody;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class InitWebActivityRequest extends DiscountGsonRequest<EmptyResponseData>
{
    private static final String REQUEST_NAME = "initWebActivity";

    private InitWebActivityRequestListener initWebActivityRequestListener;
    /**
     * PASSWORD and TOUCH are the two values sent as LoginIdentificationType.
     */
    private static final String PASSWORD = "Password";
    private static final String TOUCH = "Touch";

    public interface InitWebActivityRequestListener
    {
        void onInitWebActivityRequestFailed(BaseResponseData.DiscountResponseError error);

        void onInitWebActivityRequestReceived(EmptyResponseData emptyResponseData);
    }

    public InitWebActivityRequest(InitWebActivityRequestListener initWebActivityRequestListener)
    {
        super("", EmptyResponseData.class);
        this.initWebActivityRequestListener = initWebActivityRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error)
    {
        initWebActivityRequestListener.onInitWebActivityRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess()
    {
        initWebActivityRequestListener.onInitWebActivityRequestReceived(responseHandler.getResponse());
    }

    /**
     * Returning false lets a response with an empty body go on to onStatusSuccess instead of being
     * treated as a failure.
     */
    @Override
    protected boolean shouldFailOnEmptyResponse()
    {
        return false;
    }

    public void setParams(LoginRequestBody.LoginType loginType)
    {
        super.setParams();

        // Example: an OS version of "13" is sent as "Android 13".
        addQueryStringParam("OS", "Android " + DiscountApplication.cacheManager.getOsVersion());
        addQueryStringParam("Device", DiscountApplication.cacheManager.getDeviceModel());
        addQueryStringParam("AppVer", DiscountApplication.cacheManager.getAppVersion());
        addQueryStringParam("Application", "MobileSME");
        // If hashing fails, hashedID returns null and that null is what gets passed here.
        addQueryStringParam("DeviceID", hashedID());
        // Only DataEntry maps to "Password"; every other login type, including null, maps to
        // "Touch".
        addQueryStringParam("LoginIdentificationType", loginType == LoginRequestBody.LoginType.DataEntry ? PASSWORD : TOUCH);
    }

    // SHA-256 of "<user code>_<device id>", Base64 without line wrapping
    private String hashedID()
    {
        // Example: user code "U1" and device id "D9" give "U1_D9". Its 32-byte SHA-256 digest
        // becomes a 44-character Base64 string.
        String id = DiscountApplication.cacheManager.getUserCode();
        id += "_";
        id += DiscountApplication.bankDetails.getDeviceId();

        try
        {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            // The explicit UTF-8 encoding makes the bytes, and so the hash, the same whatever the
            // device's default charset.
            messageDigest.update(id.getBytes("UTF-8"));
            return Base64.encodeToString(messageDigest.digest(), Base64.NO_WRAP);
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        // Reached only when SHA-256 or UTF-8 is unavailable; the caller then receives null.
        return null;
    }
}
