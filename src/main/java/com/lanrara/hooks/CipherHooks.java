package com.lanrara.hooks;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;

import javax.crypto.Cipher;

/**
 * The ciphers the app was seen to use, so that encrypted request bodies can be opened, checked
 * against the policy and sealed again with the same key.
 */
public final class CipherHooks {
    public static final ArrayList<CipherInvocation> invocations = new ArrayList<>();

    public static final class CipherInvocation {
        public final String transformation;
        public final Key key;
        public final AlgorithmParameterSpec params;

        public CipherInvocation(String transformation, Key key, AlgorithmParameterSpec params) {
            this.transformation = transformation;
            this.key = key;
            this.params = params;
        }

        public final Cipher createCipher(boolean encrypt) throws Exception {
            Cipher cipher = Cipher.getInstance(transformation);
            int opmode = encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
            if (params != null) {
                cipher.init(opmode, key, params);
            } else {
                cipher.init(opmode, key);
            }
            return cipher;
        }
    }
}
