package com.lanrara.sdk.api;

import android.content.Context;

import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Defines the API for LanraRa-related operations.
 */
public interface LanraRaAPI {

    /**
     * Sets the sdk environment and the segment.
     *
     * @param env     SDK environment
     * @param segment segment
     * @param context Context
     * @return true, if set
     */

    boolean setEnvAndSegment(String env, String segment, Context context);

    /**
     * Sets the GUID.
     *
     * @param guid The unique identifier (string)
     * @return Returns true if is set
     */
    boolean setGuid(String guid);

    /**
     * Returns the anonymous user identifier.
     *
     * @return anonymous user identifier
     */
    String getAnonUID();

    /**
     * Sets an anonymous identifier for the user.
     *
     * @param uid the anonymous user identifier (string)
     * @return true, if the identifier has been set
     */
    boolean setAnonUID(String uid);

    /**
     * Sets the URL a WebView loads instead of a blocked URL.
     *
     * @param url Url text
     * @return true, if the url has been set
     * @throws MalformedURLException if the url is malformed
     */
    boolean setBlockingUrl(String url) throws MalformedURLException;

    /**
     * Sets the trigger words.
     *
     * @param words words to set
     */
    boolean setTriggerWords(String[] words);

    /**
     * Sets the blocking message.
     *
     * @param message The message string
     * @return true, if the message has been set
     */
    boolean setBlockingMessage(String message);

    /**
     * No documentation is given here; disableUntilPolicyUpdate below is the documented variant.
     */
    boolean disableUntilPolicy();

    /**
     * Disables the SDK until the next policy update.
     *
     * @return true if the sdk is disabled
     */
    boolean disableUntilPolicyUpdate();

    /**
     * Sets EventEncrypt instance
     *
     * @param encrypt interface instance
     * @return true if is set
     */
    boolean setEncryptInterface(EventEncrypt encrypt);

    /**
     * Sets the EventMask used to mask event fields.
     *
     * @param mask The interface instance to perform masking of event fields.
     */
    boolean setMaskInterface(EventMask mask);

    /**
     * Turns off logs.
     */
    boolean turnOffLogs();

    /**
     * Defines types of events to ignore
     *
     * @param eventTypes event types
     */
    boolean setIgnoreEvents(int[] eventTypes);

    /**
     * Adds domain to the whitelist.
     *
     * @param domain domain to add
     * @return if new domain was added
     */
    boolean addDomainToWhiteList(String domain);

    /**
     * Defines the regexes used for unknown values.
     * @param regex regex identifiers
     * @return whether the regexes were defined
     */
    boolean defineRegexForUnknown(int[] regex);

    /**
     * Checks a value against the given regexes.
     *
     * @param regex                regex identifiers to match against.
     * @param value                The value to check.
     * @return the check result
     */
    int checkRegex(int[] regex, String value);

    /**
     * Sets trusted parameter expressions in zones [domain][endpoint][param]
     *
     * @param zones zones array
     * @return true, if is set
     */
    boolean trustParamExpression(String[][] zones);

    /**
     * Locks changes.
     */
    void setLockChanges();

    /**
     * Sets client policy
     *
     * @param clientPolicy json definition of the policy
     * @param context      Context
     * @return true, if the definition has been set
     * @throws JSONException JSON Exception
     */
    boolean setPolicy(JSONObject clientPolicy, Context context) throws JSONException;
}
