/*
 * Response whose single nested VerificationInfo carries one key string. Both the block and the key
 * have getters only, so they hold whatever was populated when the object was built.
 */
package com.evnovia.discount_business.data.session;

import com.evnovia.discount_business.data.BaseResponseData;

public class VerificationInfoResponse extends BaseResponseData {

    private VerificationInfo GetVerificationInfo;

    public VerificationInfoResponse() {
    }

    public VerificationInfo getGetVerificationInfo() {
        return GetVerificationInfo;
    }

    public static class VerificationInfo {
        private String Key;

        public VerificationInfo() {
        }

        public String getKey() {
            return Key;
        }
    }
}
