package app.legalnotice;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.evnovia.discount_business.DiscountApplication;

import security.CryptoHelper;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Keeps the user password encrypted in default shared preferences. Its presence is tied to a
 * keystore key under the alias "passwordKeyAliasSign".
 */
public class SecureStorage {

    /**
     * Clears saved user password.
     *
     * @param context Context.
     */
    public static void clearUserPassword(Context context) {
        // Writing null removes the entry, so later reads return the default value.
        putPreferenceString("userPassword", null, context);
    }

    /**
     * Get key from Android Key Store.
     *
     * @param keyAlias Key alias.
     * @return Existing key or null.
     */
    private static SecretKey getKeyFromKeyStore(String keyAlias) {
        // The Android keystore entry API used here needs API 23; older devices never have a key,
        // so any stored password is treated as absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeyStore keyStore;
            SecretKey key = null;
            try {
                keyStore = KeyStore.getInstance("AndroidKeyStore");
                // The AndroidKeyStore provider takes no load stream; null is required.
                keyStore.load(null);
                // Check to see if the alias already exists.
                key = ((KeyStore.SecretKeyEntry) keyStore.getEntry(keyAlias, null)).getSecretKey();
            } catch (Throwable e) {
                // Key is unavailable.
            }
            return key;
        } else {
            return null;
        }
    }

    /**
     * Gets string stored value by key.
     *
     * @param key          Search key.
     * @param defaultValue Value to be returned when specified key is not found.
     * @param context      Context.
     * @return Stored string value.
     */
    public static String getPreferenceString(String key, String defaultValue, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    /**
     * Gets user password.
     *
     * @param context Context.
     * @return User password.
     */
    public static String getUserPassword(Context context) {
        SecretKey key = getKeyFromKeyStore("passwordKeyAliasSign");
        String password = null;
        // The key is only checked for presence; decryption itself is done by CryptoHelper and
        // does not receive this key.
        if (key != null) {
            String encodedPassword = getPreferenceString("userPassword", null, context);
            CryptoHelper passwordCipher = new CryptoHelper();
            try {
                password = passwordCipher.decrypt(encodedPassword);
            } catch (GeneralSecurityException e) {
                // A value that no longer decrypts counts as no saved password.
                password = null;
            }
        } else {
            // Clear stored password.
            putPreferenceString("userPassword", null, context);
        }
        return password;
    }

    /**
     * Updates string stored value by key.
     *
     * @param key      Key.
     * @param strValue String value.
     * @param context  Context.
     */
    public static void putPreferenceString(String key, String strValue, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, strValue);
        editor.apply();
    }

    /**
     * Saves user password.
     *
     * @param password String value.
     * @param context  Context.
     */
    public static void saveUserPassword(String password, Context context) {
        // Nothing is saved when saving is blocked or the password is null; an older saved value is
        // then left in place.
        if (!DiscountApplication.cacheManager.isPasswordSaveBlocked() && password != null) {
            // The key is regenerated on every save, replacing any key under the same alias. A
            // failure returns null and is ignored here.
            createAesKey(true, "passwordKeyAliasSign");
            CryptoHelper passwordCipher = new CryptoHelper();
            String encryptedPassword = passwordCipher.encrypt(password);
            putPreferenceString("userPassword", encryptedPassword, context);
        }
    }

    /**
     * Creates a new AES key in the Android Key Store.
     *
     * @param isUserAuthRequired Is key for cipher requires user authentication.
     * @param keyAlias           Key alias.
     * @return Returns valid key or null in case of any error.
     */
    private static synchronized SecretKey createAesKey(boolean isUserAuthRequired, String keyAlias) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);

                // Set the alias of the entry in Android KeyStore where the key will appear
                // and the constrains (purposes) in the constructor of the Builder

                KeyGenerator keyGenerator = KeyGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(keyAlias,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationRequired(isUserAuthRequired)
                        .build();
                keyGenerator.init(keyGenParameterSpec);
                return keyGenerator.generateKey();
            } catch (Throwable ex) {
                return null;
            }
        }
        return null;
    }
}
