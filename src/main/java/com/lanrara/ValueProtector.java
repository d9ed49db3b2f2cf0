package com.lanrara;

import com.lanrara.sdk.api.EventEncrypt;
import com.lanrara.sdk.api.EventMask;

/**
 * The mask and the encryption every recorded value passes through before it is stored for upload;
 * the app replaces them through LanraRaAPI.setMaskInterface / setEncryptInterface. By default the
 * mask hides all but the last four characters; no encryption key is set by default.
 */
public final class ValueProtector {
    public static EventMask mask = value -> {
        if (value == null || value.length() <= 4) {
            return value;
        }
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < value.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(value.substring(value.length() - 4)).toString();
    };
    public static EventEncrypt encrypt = new IdentityEventEncrypt();
}
