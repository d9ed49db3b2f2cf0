/*
 * Receives cookies parsed from responses and challenge keys found in response bodies.
 */
package com.soltefen.mobile.transport;

import java.util.Map;

public interface CookieListener {
    
    void storeCookies(Map<String, String> cookies, boolean useReferrerCookie);

    void storeChallengeKey(String key);
    
}
