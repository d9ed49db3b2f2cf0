package app.crypto;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Utility class for RSA encryption using a Base64-encoded public key.
 *
 * <p>This helper decodes a Base64 X.509 {@code publicKey}, constructs a
 * {@link java.security.PublicKey}, and performs RSA encryption using the
 * "RSA/None/PKCS1Padding" transformation.</p>
 *
 * <p>Callers must provide a Base64-encoded X.509 public key. Exceptions are
 * propagated to the caller.</p>
 */
public final class RsaEncryptor {

    /**
     * Encrypts {@code stringToEncrypt} using the provided Base64-encoded X.509 {@code publicKey}.
     *
     * <p>The returned value is the Base64-encoded ciphertext. Encryption uses the
     * "RSA/None/PKCS1Padding" cipher mode.</p>
     *
     * @param publicKey Base64-encoded X.509 public key bytes
     * @param stringToEncrypt plaintext string to encrypt; must fit within the RSA key size constraints
     * @return Base64-encoded ciphertext
     * @throws InvalidKeyException if the key material is not a valid RSA public key
     * @throws NoSuchAlgorithmException if the requested algorithm is not available
     * @throws InvalidKeySpecException if the X.509 key specification is invalid
     * @throws BadPaddingException if padding fails during encryption
     * @throws IllegalBlockSizeException if the input length is too long for the key size
     * @throws NoSuchPaddingException if padding is not supported by the provider
     */
    public static String encrypt(String publicKey, String stringToEncrypt)
            throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // The string is read as UTF-8 before decoding; Base64.DEFAULT also accepts key text that
        // contains line breaks. A null publicKey throws NullPointerException before any key
        // parsing.
        byte[] decoded = Base64.decode(publicKey.getBytes(Charset.forName("UTF-8")), Base64.DEFAULT);
        X509EncodedKeySpec spec = new X509EncodedKeySpec(decoded);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        PublicKey rsaPublicKey = kf.generatePublic(spec);
        Cipher cipher;
        byte[] data;
        // PKCS#1 v1.5 padding adds at least 11 bytes. A 2048-bit (256-byte) key therefore accepts
        // at most 245 plaintext bytes. The padding is random, so the same input gives a different
        // ciphertext on each call.
        cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey);
        // The size limit counts UTF-8 bytes, not characters, so non-ASCII text reaches it sooner.
        data = cipher.doFinal(stringToEncrypt.getBytes(Charset.forName("UTF-8")));
        // NO_WRAP keeps the result on one line with no trailing newline.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
