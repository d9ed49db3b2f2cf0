/*
 * Drives the fingerprint login path on LoginActivity. It checks network and biometric support,
 * prepares an AES/CBC/PKCS7 cipher with a user-authentication-bound key from the Android keystore,
 * and shows FingerprintDialog with that cipher as its crypto object. If the cipher cannot be
 * initialised with the key, a popup reports that fingerprint data changed instead. Dialog and
 * popup outcomes come back through inner listener classes that route to BiometricLoginCallbacks,
 * which logs in with stored credentials, shows password fields, or returns to the
 * touch-or-password choice. The context must be a LoginActivity, since dialogs here are shown
 * through its support fragment manager.
 */
package fingerprint;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.fragment.app.DialogFragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.session.LoginRequestBody;
import com.evnovia.discount_business.ui.login.BiometricLoginCallbacks;
import com.evnovia.discount_business.ui.login.LoginActivity;
import com.evnovia.discount_business.ui.login.LoginChainController;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.utils.FingerprintHelper;

import app.legalnotice.SecureStorage;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class KeyStoreHelper {

    private final Context context;
    private final BiometricLoginCallbacks loginCallbacks;
    /**
     * keyStore and keyGenerator are set lazily by initKeyStore, which runs from
     * showFingerprintDialog, or from createKey when keyStore is still null.
     */
    private KeyStore keyStore;
    private KeyGenerator keyGenerator;
    /**
     * Assigned in showFingerprintDialog; the other methods fetch default preferences into locals
     * instead.
     */
    private SharedPreferences prefs;


    public KeyStoreHelper(Context context, BiometricLoginCallbacks loginCallbacks) {
        this.context = context;
        this.loginCallbacks = loginCallbacks;
    }


    /**
     * Loads the keystore, fetches the named key, and creates it if absent or unreadable, then
     * initialises the cipher for encryption. Returns false on InvalidKeyException, which includes
     * the keystore's KeyPermanentlyInvalidatedException for a key invalidated by a biometric
     * enrollment change.
     */
    private boolean initCipherWithKey(Cipher cipher, String keyName) throws IOException,
            InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException,
            UnrecoverableKeyException, CertificateException {
        // The Android keystore must be loaded, with a null parameter, before getKey can be called.
        keyStore.load(null);
        SecretKey key;
        try {
            key = (SecretKey) keyStore.getKey(keyName, null);
            if (key == null) {
                createKey(keyName);
                key = (SecretKey) keyStore.getKey(keyName, null);
            }
        } catch (KeyStoreException | UnrecoverableKeyException | NoSuchAlgorithmException e) {
            createKey(keyName);
            key = (SecretKey) keyStore.getKey(keyName, null);
        }

        try {
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (InvalidKeyException e) {
            return false;
        }
    }

    /**
     * Failures are reported through showErrorDialog and leave the matching field unchanged.
     */
    private void initKeyStore() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            loginCallbacks.showErrorDialog();
        }

        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,"AndroidKeyStore");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            loginCallbacks.showErrorDialog();
        }
    }

    private void showFingerprintDialog() {
        try {
            initKeyStore();
            Cipher defaultCipher;
            try {
                // Must match the block mode and padding createKey sets on its keys, CBC with
                // PKCS7, or cipher.init rejects the key.
                String transformation = KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_CBC + "/"
                        + KeyProperties.ENCRYPTION_PADDING_PKCS7;
                defaultCipher = Cipher.getInstance(transformation);
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                loginCallbacks.showErrorDialog();
                return;
            }
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            createKey("key_not_invalidated");

            // "default_key" is created only when missing or unreadable, so a stored key that has
            // since been invalidated stays in place and makes this return false.
            boolean isValid = initCipherWithKey(defaultCipher, "default_key");

            if (isValid) {
                FingerprintDialog fragment
                        = FingerprintDialog.newInstance(new FingerprintDialogCallback());
                // Using the cipher as the crypto object binds the scan to this key; the dialog
                // starts listening on resume because the mode is FINGERPRINT.
                fragment.setCryptoObject(new FingerprintManager.CryptoObject(defaultCipher));
                fragment.setMode(FingerprintDialog.FingerprintMode.FINGERPRINT);

                showDialog(fragment, "myFragment");
            } else {

                GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                        .setIcon(R.drawable.ic_exclamation_40px)
                        .setTitleRes(R.string.touch_id_fingerprint_info_changed_error_title)
                        .setMessageRes(R.string.touch_id_fingerprint_info_changed_error_text)
                        .setRightButtonRes(R.string.approval)
                        .build();
                popup.setListener(new LoginRetryListener());
                popup.showDialog(((LoginActivity) context).getSupportFragmentManager());
            }
        }
        catch (Throwable t){
            loginCallbacks.showErrorDialog();
        }
    }

    /**
     * Its confirm button leads to the password fields through PasswordFallbackListener; cancelling
     * the popup does nothing.
     */
    public void showFingerprintInvalid(){
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.ic_user_40px_2)
                .setMessageRes(R.string.finger_not_valid)
                .setRightButtonRes(R.string.confirm)
                .build();
        popup.setListener(new PasswordFallbackListener());
        popup.showDialog(((LoginActivity) context).getSupportFragmentManager());
    }

    /**
     * Reads the stored id and password and logs in with the Touch login type; when
     * forcedEntryAfterAnyChangeInBiometricIdPilot is true and hasOnBiometricChangeCipher is false,
     * enableFields runs before the login.
     */
    public void loginWithTouchId() {
        String id = LoginChainController.getDecryptedPref(context.getResources().getString(com.ideomobile.DiscountBusiness.R.string.id),
                context.getResources().getString(com.ideomobile.DiscountBusiness.R.string.id_alias), context);
        String password = SecureStorage.getUserPassword(context);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if(prefs.getBoolean("forcedEntryAfterAnyChangeInBiometricIdPilot", false)&&
                !prefs.getBoolean("hasOnBiometricChangeCipher", false)){
            loginCallbacks.enableFields();
        }

        loginCallbacks.loginWithCredentials(id, password, null, LoginRequestBody.LoginType.Touch);
    }

    /**
     * Generates an AES key for encrypt and decrypt, with CBC and PKCS7 padding, that can be used
     * only after user authentication.
     */
    public void createKey(String keyName) throws IOException, InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, CertificateException {
        if (keyStore == null){
            initKeyStore();
        }
        keyStore.load(null);

        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyName,
                KeyProperties.PURPOSE_ENCRYPT |
                        KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setUserAuthenticationRequired(true)
                .setEncryptionPaddings(
                        KeyProperties.ENCRYPTION_PADDING_PKCS7);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // From API 24 (N) the preference decides whether new enrollment invalidates the key: true
        // turns invalidation on and otherwise it is set off; below API 24 the builder default
        // stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && prefs.getBoolean("forcedEntryAfterAnyChangeInBiometricIdPilot", false)) {
            builder.setInvalidatedByBiometricEnrollment(true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            builder.setInvalidatedByBiometricEnrollment(false);
        }

        // Generation uses the shared keyGenerator, so initKeyStore must already have produced it.
        keyGenerator.init(builder.build());
        keyGenerator.generateKey();
    }

    public void showDialog(DialogFragment dialog, String tag) {
        dialog.show(((LoginActivity) context).getSupportFragmentManager(), tag);
    }

    public void showNetworkError() {
        String networkErrorMessage = context.getResources().getString(R.string.network_error);
        GenericPopupFragment builder = new GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.ic_exclamation_40px)
                .setMessage(networkErrorMessage)
                .setRightButtonRes(R.string.general_approval)
                .build();
        builder.showDialog(((LoginActivity) context).getSupportFragmentManager());

    }

    /**
     * With no network only a network error shows. On API 23 (M) and up with biometric support the
     * fingerprint dialog opens, and without support a popup leads to the password fields. Below
     * API 23 the error dialog shows.
     */
    public void startFingerprintFlow() {
        if (!DiscountApplication.networkManager.isNetworkAvailable(context)) {
            showNetworkError();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (FingerprintHelper.isBiometricSupported(context)) {
                    showFingerprintDialog();
                } else {
                    GenericPopupFragment builder = new GenericPopupFragment.PopupBuilder(context)
                            .setIcon(R.drawable.ic_user_40px_2)
                            .setMessageRes(R.string.bio_define_error)
                            .setRightButtonRes(R.string.approval)
                            .build();
                    builder.setListener(new CancelListener());
                    builder.showDialog(((LoginActivity) context).getSupportFragmentManager());
                }
            } else {
                loginCallbacks.showErrorDialog();
            }
        }
    }

    /**
     * Success logs in with stored credentials and ignores the returned crypto object; error code
     * 10 returns to the touch-or-password choice, and any other code shows the invalid-fingerprint
     * popup.
     */
    private class FingerprintDialogCallback implements FingerprintDialog.FingerprintDialogListener {

        @Override
        public void onFingerprintAccepted(boolean asNewFingerprint,
                                          FingerprintManager.CryptoObject cryptoObject) {
            loginWithTouchId();
        }

        @Override
        public void onAuthError(int errorCode, CharSequence errString) {
            if(errorCode != 10) {
                showFingerprintInvalid();
            }
            else {
                loginCallbacks.showTouchOrPassword();
            }
        }

        @Override
        public void onPasswordRequested() {
            loginCallbacks.showLoginFields();
        }


        @Override
        public void onExitRequested() {
            loginCallbacks.showTouchOrPassword();

        }
    }

    private class PasswordFallbackListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onRightClick() {
            loginCallbacks.showLoginFields();
        }

        @Override
        public void onLeftClick() {

        }

        @Override
        public void onPopupCancelled() {

        }
    }

    /**
     * Both confirm and cancel return to the touch-or-password choice; the left button does
     * nothing.
     */
    private class LoginRetryListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onRightClick() {
            loginCallbacks.showTouchOrPassword();
        }

        @Override
        public void onLeftClick() {

        }

        @Override
        public void onPopupCancelled() {
            loginCallbacks.showTouchOrPassword();
        }
    }

    /**
     * Both confirm and cancel show the login fields; the left button does nothing.
     */
    private class CancelListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onRightClick() {
            loginCallbacks.showLoginFields();
        }

        @Override
        public void onLeftClick() {

        }

        @Override
        public void onPopupCancelled() {
            loginCallbacks.showLoginFields();
        }
    }



}
