/*
 * Runs one login as a chain of asynchronous requests, each listener starting the next: a
 * verification key, cached or fetched, encrypts the password; a successful reply with a matching
 * session value starts the web activity, then account data, legal status, profile, pilots, banks,
 * balance, authorizations, allowed actions and chat data are fetched and cached, and RTM events
 * lead to the screen's onLoginCompleted. Most steps continue when their request fails, but a
 * failed login or key request, missing account data or profile, or a failed action check stops
 * with a dialog. Fields, cacheManager and keystore-backed encrypted preferences carry state
 * between steps.
 */
package com.evnovia.discount_business.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.PreferencesStore;
import com.evnovia.discount_business.data.authorizations.AccountAuthorizationsResponse;
import com.evnovia.discount_business.data.authorizations.ActionAvailabilityChecker;
import com.evnovia.discount_business.data.chatWithBanker.UserCsrResponse;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.data.session.AccountLegalStatusData;
import com.evnovia.discount_business.data.session.AccountLegalStatusRequest;
import com.evnovia.discount_business.data.session.AnonymizedIdCreationData;
import com.evnovia.discount_business.data.session.AnonymizedIdEntry;
import com.evnovia.discount_business.data.session.AnonymizedIDParam;
import com.evnovia.discount_business.data.session.CommonRequestParams;
import com.evnovia.discount_business.data.session.EmptyResponseData;
import com.evnovia.discount_business.data.session.LoginRequestBody;
import com.evnovia.discount_business.data.session.LoginRequestBody.LoginType;
import com.evnovia.discount_business.data.session.LoginRequestData;
import com.evnovia.discount_business.data.session.PersonalID;
import com.evnovia.discount_business.data.session.UserAccountData;
import com.evnovia.discount_business.data.session.UserAccountData.UserAccountsBean;
import com.evnovia.discount_business.data.session.UserAccountData.UserAccountsBean.NewAccountInfoBean;
import com.evnovia.discount_business.data.session.UserAccountData.UserAccountsData;
import com.evnovia.discount_business.data.session.UserAccountData.UserCompanyBean;
import com.evnovia.discount_business.data.session.UserPilotInfoResponse;
import com.evnovia.discount_business.data.session.UserProfileResponse;
import com.evnovia.discount_business.data.session.VerificationInfoResponse;
import com.evnovia.discount_business.data.touchId.TouchIdResponseData;
import com.evnovia.discount_business.data.transfers.BankListData;
import com.evnovia.discount_business.network.BaseSession;
import com.evnovia.discount_business.network.login.GetUserPilotsRequest;
import com.evnovia.discount_business.network.login.LoginRequest;
import com.evnovia.discount_business.network.login.UserCSRRequest;
import com.evnovia.discount_business.network.requests.authorizations.AuthorizationsRequest;
import com.evnovia.discount_business.network.requests.authorizations.GetActionByProfileRequest;
import com.evnovia.discount_business.network.requests.information.InformationRequest;
import com.evnovia.discount_business.network.requests.session.AnonymizedIDRequest;
import com.evnovia.discount_business.network.requests.session.GetUserProfileRequest;
import com.evnovia.discount_business.network.requests.session.InfoAndBalanceRequest;
import com.evnovia.discount_business.network.requests.session.InitWebActivityRequest;
import com.evnovia.discount_business.network.requests.session.UserAccountDataRequest;
import com.evnovia.discount_business.network.requests.session.VertificationInfoRequest;
import com.evnovia.discount_business.network.requests.touch.SubscribersLoginManageRequest;
import com.evnovia.discount_business.network.requests.transfers.BanksListRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.account_change.Account;
import com.evnovia.discount_business.ui.account_change.Company;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.utils.InfoTextHelper;
import com.evnovia.discount_business.utils.WsrppLoginHelper;

import app.crypto.RsaEncryptor;
import app.format.FormatUtils;
import app.content.DropalData;
import app.content.Info;
import fingerprint.KeyStoreHelper;
import app.attrs.PilotScreenMapper;
import app.account.RtmParams;
import security.CryptoHelper;
import app.legalnotice.SecureStorage;

import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * One instance serves one login attempt: the constructor fixes the credentials and the full login
 * id, and checkStoredKeyAndLogin starts the chain. The Context must be a LoginActivity, because
 * every dialog method casts it to reach its fragment manager.
 */
public class LoginChainController {

    private LoginScreenViewModel viewModel;
    private Context context;
    private LoginCallback view;

    /**
     * The id as typed. fullLoginId, built from it by buildLoginId, is what the login request sends
     * and what is hashed, while this raw form is compared with the stored encrypted id.
     */
    private String loginIdInput;
    /**
     * Plain password, RSA-encrypted only when the login request is built; it is also saved to
     * SecureStorage for a matching user and passed to the change password screen.
     */
    private String password;
    private String discountCode;
    private String bankCode;
    private LoginRequestBody.LoginType loginType;
    private String fullLoginId;

    /**
     * Default SharedPreferences, assigned when first needed in onLoginReceived and in
     * UserPilotsListener.
     */
    private SharedPreferences preferences;
    /**
     * Set by storeFirstNameAndId when no name or id is stored yet, and read later by
     * UserCsrListener to label the RTM event "FirstLogIn" instead of "LogIn".
     */
    private boolean firstLogin = false;

    private final int attemptLimit = 9;

    /**
     * Only stores state and prepares the cache; no request is sent until checkStoredKeyAndLogin is
     * called.
     */
    public LoginChainController(String loginIdInput, String password,
                            String discountCode, LoginCallback view, Context context, String bankCode,
                            LoginRequestBody.LoginType loginType,
                            LoginScreenViewModel viewModel) {
        init(loginIdInput, password, discountCode,
                view, context, bankCode, loginType, viewModel);
    }

    /**
     * Runs on a login response.
     * This method processes the output of the login attempt
     */
    public void onLoginReceived(LoginRequestData loginRequestData) {
        // Stays true unless the reply is a SUCCESS whose session check passes, so a null reply, a
        // null bean or any other status ends in onLoginFailure with an empty code, which
        // handleErrorCode maps to its default message.
        boolean isError = true;

        if (loginRequestData != null) {
            LoginRequestData.LoginBean loginBean = loginRequestData.getLogin();
            if (loginBean != null && "SUCCESS".equals(loginBean.getStatus())) {
                String responseMi6 = loginBean.getMI6();
                String sessionMi6 = DiscountApplication.cacheManager.getSessionMi6();
                // Offline mode skips the MI6 comparison; otherwise the MI6 in the reply must equal
                // the one cached for the session. A mismatch ends the remote session and, because
                // isError stays true, also reports a login failure.
                if (DiscountApplication.isOffline() || (responseMi6 != null && responseMi6.equals(sessionMi6))) {
                    // Sent before the biometric bookkeeping below; the rest of the chain continues
                    // from its listener whatever that block does.
                    initWebActivity();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Runs only on Android N and up, when the view model says a user is logged
                        // in and the typed id equals the decrypted stored id; getDecryptedPref
                        // returns null when its keystore key is absent, so the comparison is then
                        // false.
                        if (viewModel.isLoggedIn() &&
                                loginIdInput.equals(getDecryptedPref(context.getResources().getString(R.string.id),
                                        context.getResources().getString(R.string.id_alias), context))) {
                            try {
                                KeyStoreHelper keyStoreHelper = new KeyStoreHelper(context, null);
                                // If creating the key throws, the catch skips both the preference
                                // flag and setLoggedIn(false), yet the login still counts as
                                // successful.
                                keyStoreHelper.createKey("default_key");
                                preferences = PreferenceManager.getDefaultSharedPreferences(context);
                                // The flag is written once; later logins find it true and skip the
                                // edit.
                                if (preferences != null && !preferences.getBoolean("hasOnBiometricChangeCipher", false)) {
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putBoolean("hasOnBiometricChangeCipher", true);
                                    editor.apply();
                                }
                                viewModel.setLoggedIn(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    isError = false;
                } else {
                    DiscountApplication.networkManager.endRemoteSession(BaseSession.LogoutReason.InitError);
                }
            }
        }
        if (isError) {
            onLoginFailure("", loginType);
        }
    }

    // configure if the user checked the login with touch ID, which need an enrolled fingerprints
    private void handleBiometricSetup(SharedPreferences prefs) {
        // Below Android M the login completes at once. On M and up, enrolled fingerprints lead to
        // a server call recording whether this login was manual (DataEntry) or by touch, where
        // every other login type counts as TouchID; completion then comes only from that request's
        // listener.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
            if (fingerprintManager.hasEnrolledFingerprints()) {
                SubscribersLoginManageRequest subscribersLoginManageRequest = new SubscribersLoginManageRequest(
                        new SubscribersLoginListener());
                subscribersLoginManageRequest.setParams(DiscountApplication.cacheManager.getCustomerId(),
                        DiscountApplication.cacheManager.getCurrentAccountId(),
                        loginType == LoginType.DataEntry ? SubscribersLoginManageRequest.LoginType.Manual :
                                SubscribersLoginManageRequest.LoginType.TouchID);

                DiscountApplication.networkManager.sendAsync(subscribersLoginManageRequest);
            } else { //no fingerprint registered
                // With no fingerprint enrolled, the biometric flag in the given preferences file
                // is turned off and the stored password cleared before the login completes.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(context.getResources().getString(R.string.biometricID), false);
                editor.apply();
                SecureStorage.clearUserPassword(context);
                view.onLoginCompleted();
            }
        } else {
            view.onLoginCompleted();
        }
    }

    /**
     * Both outcomes finish the login, so the server's answer to the registration never blocks
     * entry.
     */
    private class SubscribersLoginListener implements SubscribersLoginManageRequest.SubscribersLoginManageRequestListener {

        @Override
        public void onSubscribersLoginManageRequestFailed(BaseResponseData.DiscountResponseError error) {
            view.onLoginCompleted();
        }

        @Override
        public void onSubscribersLoginManageRequestReceived(TouchIdResponseData response) {
            view.onLoginCompleted();
        }
    }

    /**
     * Copies values into the setters exactly as paired here, even where the Account setter's name
     * differs from the bean getter's. selectDefaultAccount relies on alias holding the default
     * account flag, and buildCompaniesAndAccounts matches accounts through companyIdentityNumber.
     */
    private Account toAccount(UserAccountsBean bean) {
        Account p = new Account();
        UserAccountsBean.NewAccountInfoBean info = bean.getNewAccountInfo();
        p.setProductType(info.getControlDigits());
        p.setBranchCode(info.getBranchID());
        p.setAccountSuffix(info.getCompanyIdentityType());
        p.setAccountID(info.getAccountID());
        p.setCompanyIdentityNumber(info.getCompanyIdentityNumber());
        p.setOwnerName(info.getBankID());
        p.setStatus(bean.getFinAccountNickName());
        p.setNickname(bean.getAccountNickName());
        p.setBalanceType(bean.getAccountCategory());
        p.setOpenDate(bean.getFndAccessIndicator());
        p.setSubType(bean.getFormatAccountID());
        p.setIban(bean.getCustID());
        p.setCurrencyCode(bean.getCurrencyCode());
        p.setAccountSource(bean.getAccountStatus());
        p.setCardNumber(bean.getAccOpenDate());
        p.setLinkedPhone(bean.getAccountType());
        p.setCategory(bean.getAccountNumberMD5());
        p.setAlias(bean.getDefaultAccountFlag());
        p.setDescription(bean.getAccountName());
        p.setExtraInfo(bean.getPersonalComment());
        return p;
    }

    /**
     * Does nothing when the response has no UserAccountsData, leaving the cached companies
     * untouched. Otherwise each company receives the accounts whose company identity number equals
     * its own, so an account with no matching company sits in no list; for 3 companies and 10
     * accounts the inner check runs 30 times.
     */
    private void buildCompaniesAndAccounts(UserAccountData userAccountData) {
        ArrayList<Company> companies = new ArrayList<>();

        UserAccountsData data = userAccountData.getUserAccountsData();
        if (data != null) {
            List<UserCompanyBean> companiesBeans = data.getUserCompanies();
            List<UserAccountsBean> accountsBeans = data.getUserAccounts();

            // First build the companies list
            for (UserCompanyBean bean : companiesBeans) {
                Company company = toCompany(bean);
                companies.add(company);
            }

            // Populate the accounts for each company
            for (Company company : companies) {
                ArrayList<Account> accounts = new ArrayList<>();
                for (UserAccountsBean bean : accountsBeans) {
                    NewAccountInfoBean accountInfo = bean.getNewAccountInfo();
                    String accCompanyId = accountInfo.getCompanyIdentityNumber();
                    String companyId = company.getCompanyIdentityNumber();
                    // Both numbers must have text, so two empty values never count as a match.
                    if (FormatUtils.hasText(companyId) && FormatUtils.hasText(accCompanyId) && companyId.equals(accCompanyId)) {
                        Account account = toAccount(bean);
                        accounts.add(account);
                    }
                }
                company.setAccounts(accounts);
            }

            // corner case where there is only one company but with no accounts inside it
            if (companies.size() == 1) {
                ArrayList<Account> list = companies.get(0).getAccounts();
                if (list.size() == 0) {
                    // Uses the first account in the response regardless of which company number it
                    // carries.
                    list.add(toAccount(accountsBeans.get(0)));
                }
            }

            // set default company and choose default account by default flag
            selectDefaultAccount(companies, data);

            // set to cache
            DiscountApplication.cacheManager.setCompanies(companies);
            // True only for two or more companies; exactly one gives false.
            DiscountApplication.cacheManager.setMultipleCompanies(companies.size() > 1);
        }
    }

    /**
     * Maps to response object to Company object (to cache the response)
     *
     * @param bean response object
     * @return Company object
     */
    private Company toCompany(UserCompanyBean bean) {
        // As in toAccount, values go to the setters paired here; type receives the default company
        // flag, which selectDefaultAccount compares with "Y".
        Company c = new Company();
        c.setType(bean.getDefaultCompanyFlag());
        c.setBranchCode(bean.getCompanyIndex());
        c.setAddress(bean.getCompanyIdentityType());
        c.setPhone(bean.getOOFFlag());
        c.setCompanyName(bean.getCompanyName());
        c.setStatus(bean.getOofflag());
        c.setCompanyIdentityNumber(bean.getCompanyIdentityNumber());
        c.setCode(bean.getCompanyIdentityMD5());

        return c;
    }

    /**
     * Set default company and default account according to the login response
     */
    private void selectDefaultAccount(ArrayList<Company> companies, UserAccountsData accountsData) {
        // Expects at least one company. The first company and its first account, or the response's
        // first account when that list is empty or null, are the fallback when nothing is flagged.
        Company currentCompany = companies.get(0);
        Account currentAccount;
        ArrayList<Account> accountList = currentCompany.getAccounts();

        // default account is the account in the top of its company's list
        if (accountList != null) {
            if (accountList.size() > 0) {
                currentAccount = accountList.get(0);
            } else { // in case there were no accounts on the first company
                currentAccount = toAccount(accountsData.getUserAccounts().get(0));
            }
        } else {
            currentAccount = toAccount(accountsData.getUserAccounts().get(0));
        }

        Account tmpAccount;
        Company tmpCompany;
        // Every account whose alias is "Y" and every company whose type is "Y" overwrites the
        // choice, so the last flagged one in list order wins and the two are picked separately.
        // Example: companies A (type N, accounts a1 N, a2 Y) and B (type Y, account b1 N) give
        // account a2 and company B.
        for (Company company : companies) {
            tmpCompany = company;
            // Each company has a non-null list here because buildCompaniesAndAccounts sets one on
            // every company before calling this.
            for (Account a : company.getAccounts()) {
                if (a.getAlias().equals("Y")) {
                    tmpAccount = a;
                    currentAccount = tmpAccount;
                }
            }
            if (tmpCompany.getType().equals("Y")) {
                currentCompany = tmpCompany;
            }
        }

        // The same pair is written as current, default and selected, so all these cache entries
        // start out agreeing after login.
        DiscountApplication.cacheManager.setCurrentAccount(currentAccount);
        DiscountApplication.cacheManager.setCurrentCompany(currentCompany);
        // The company flagged default is also the default company (the web pages' company), and the
        // account flagged default the default account (my profile's default view).
        DiscountApplication.cacheManager.setDefaultCompany(currentCompany);
        DiscountApplication.cacheManager.saveDefaultAccount(currentAccount);
        DiscountApplication.cacheManager.setSelectedAccount(currentAccount);
        DiscountApplication.cacheManager.setSelectedCompany(currentCompany);
    }

    /**
     * Creates an AES key in the Android Keystore under the alias, for CBC with PKCS7 padding and
     * allowed to encrypt, decrypt and sign; drugs decides whether user authentication is required
     * to use it. Returns null below Android M or when any step throws, since every Throwable is
     * caught. Synchronized on the class so concurrent callers generate one at a time.
     */
    private static synchronized SecretKey generateKeystoreKey(boolean drugs, String alias) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            KeyGenParameterSpec protection;
            // get a reference to the Android Key Store
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                // The Android Keystore provider is initialised with load(null); there is no stream
                // to read.
                keyStore.load(null);
                KeyGenerator keygen = KeyGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

                protection = new KeyGenParameterSpec.Builder(alias,
                        KeyProperties.PURPOSE_ENCRYPT |
                                KeyProperties.PURPOSE_DECRYPT |
                                KeyProperties.PURPOSE_SIGN)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationRequired(drugs)
                        .build();
                keygen.init(protection);
                return keygen.generateKey();
            } catch (Throwable ignored) {
            }
        }

        return null;
    }

    /**
     * Save the current login id md5 hash in the cache
     */
    private void saveLoginIdHash() {
        // Hashes fullLoginId with MD5 using the platform default charset and caches the lowercase
        // hex string. Each byte is masked to 0..255 and padded to two digits, so 16 bytes give 32
        // characters; byte -1 becomes "ff" and byte 10 becomes "0a".
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(fullLoginId.getBytes());
            byte[] mdArray = messageDigest.digest();
            StringBuilder md5 = new StringBuilder();
            for (byte md : mdArray) {
                // Masking removes sign extension: without it, byte -1 would print as ffffffff.
                int aux = md & 0xff;
                String hex = Integer.toHexString(aux);
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                md5.append(hex);
            }
            DiscountApplication.cacheManager.setLoginIdHash(md5.toString());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    private void init(String loginIdInput, String password, String discountCode, LoginCallback view,
                      Context context, String bankCode, LoginType loginType, LoginScreenViewModel viewModel) {
        // Fields are assigned before computeLoginId, which reads both context resources and
        // loginIdInput. The plain password and raw id are also placed in cacheManager, along with
        // the login type as the login step.
        this.loginIdInput = loginIdInput;
        this.password = password;
        this.discountCode = discountCode;
        this.view = view;
        this.context = context;
        this.bankCode = bankCode;
        this.loginType = loginType;
        this.viewModel = viewModel;
        DiscountApplication.cacheManager.storePassword(password);
        DiscountApplication.cacheManager.setUserId(loginIdInput);
        DiscountApplication.cacheManager.setLoginStep(this.loginType);
        computeLoginId();
    }

    /**
     * Empties the OTP code, device id and password held by the view model. It runs from
     * requestUserCsr, after every data request has succeeded or been passed over.
     */
    public void clearFields() {
        viewModel.setOtpCode("");
        viewModel.setDeviceId("");
        viewModel.setPassword("");
    }

    /**
     * Entry point of the chain. A stored key with text skips the verification request; otherwise
     * the key is fetched from the server first. Both paths end in decryptAndLogin.
     */
    public void checkStoredKeyAndLogin() {
        String key = DiscountApplication.cacheManager.getStoredKey();

        if (FormatUtils.hasText(key)) {
            decryptAndLogin(key);
        } else {
            requestVerificationInfo();
        }
    }

    /**
     * Last network step before completion: clears the view model's fields, then asks for chat data
     * for the cached customer id.
     */
    public void requestUserCsr() {
        clearFields();
        UserCSRRequest userCSRRequest = new UserCSRRequest(new UserCsrListener());
        userCSRRequest.setParams(DiscountApplication.cacheManager.getCustomerId());
        DiscountApplication.networkManager.sendAsync(userCSRRequest);
    }

    /**
     * Success only adds caching of the chat data; both outcomes send the same single RTM event and
     * hand completion to LoginDialogListener, so a chat failure never stops the login.
     */
    private class UserCsrListener implements UserCSRRequest.Listener {

        @Override
        public void onSuccess(UserCsrResponse response) {
            DiscountApplication.cacheManager.setChatData(response);
            ArrayList<RtmParams.Event> rtmEvents = new ArrayList<>();
            // firstLogin was set earlier, during the account data step, by storeFirstNameAndId.
            rtmEvents.add(new RtmParams.Event("LogIn", firstLogin ? "FirstLogIn" : "LogIn", null));
            BannerManager.sendRtmEvents(new LoginDialogListener(), context, rtmEvents);
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error) {
            ArrayList<RtmParams.Event> rtmEvents = new ArrayList<>();
            rtmEvents.add(new RtmParams.Event("LogIn", firstLogin ? "FirstLogIn" : "LogIn", null));
            BannerManager.sendRtmEvents(new LoginDialogListener(), context, rtmEvents);
        }
    }

    /**
     * Runs after the RTM events are sent. It reads the biometric flag from the named preferences
     * file, not the default preferences used by putStringPref; a false or missing flag finishes
     * the login at once.
     */
    private class LoginDialogListener implements BannerManager.OnCompleteCallback {

        @Override
        public void onComplete() {
            SharedPreferences pref = context.getSharedPreferences(context.getResources().getString(R.string.shared_preferences), Context.MODE_PRIVATE);
            boolean biometricID = pref.getBoolean(context.getResources()
                    .getString(R.string.biometricID), false);
            if (biometricID) {
                handleBiometricSetup(pref);
            } else {
                view.onLoginCompleted();
            }
        }
    }

    /**
     * The account session is cached only on success; both outcomes move on to authorizations.
     */
    private class InfoAndBalanceListener implements InfoAndBalanceRequest.InfoAndBalanceRequestListener {

        @Override
        public void onInfoAndBalanceRequestReceived(AccountBalanceResponse response) {
            DiscountApplication.cacheManager.saveAccountSession(response);
            requestAuthorizations();
        }

        @Override
        public void onInfoAndBalanceRequestFailed(BaseResponseData.DiscountResponseError error) {
            requestAuthorizations();
        }
    }

    /**
     * Caches the pilots, mirrors the biometric change pilot into default preferences, optionally
     * requests an anonymized id, and always moves on to the banks list. The anonymized id request
     * runs beside the chain and nothing waits for it.
     */
    private class UserPilotsListener implements GetUserPilotsRequest.GetUserPilotsRequestListener {

        @Override
        public void onGetUserPilotsRequestReceived(UserPilotInfoResponse response) {
            DiscountApplication.cacheManager.setUserPilots(response);

            preferences = PreferenceManager.getDefaultSharedPreferences(context);
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();

                editor.putBoolean("forcedEntryAfterAnyChangeInBiometricIdPilot", PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.ForcedEntryAfterAnyChangeInBiometricId));
                editor.apply();
            }
            if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.AnonymizedID)) {
                UserAccountData userAccountData = DiscountApplication.cacheManager.getUserAccountData();
                // Relies on the account data cached in the earlier account data step; its
                // performer number is the id sent for anonymizing.
                requestAnonymizedId(userAccountData.getUserAccountsData().getPerformerNumber());
            }
            requestBanksList();
        }

        @Override
        public void onGetUserPilotsRequestFailed(BaseResponseData.DiscountResponseError error) {
            requestBanksList();
        }
    }

    /**
     * Order matters: the response is cached and companies built, which sets the current account,
     * before later steps read the current account id. A null response only shows a dialog, while a
     * failed request also ends the remote session with InitError.
     */
    private class UserAccountDataListener implements UserAccountDataRequest.UserAccountDataRequestListener {

        @Override
        public void onUserAccountDataRequestReceived(UserAccountData userAccountData) {
            if (userAccountData != null) {
                DiscountApplication.cacheManager.setUserAccountData(userAccountData);
                buildCompaniesAndAccounts(userAccountData);
                // The first name is saved by storeFirstNameAndId only when no name and no id are
                // stored yet.
                String firstName = userAccountData.getUserAccountsData().getUserDetails().getFirstName();
                storeFirstNameAndId(firstName);
                // Continues the chain; the WSRPP call and the module fetch below run beside it and
                // do not feed back into it.
                requestAccountLegalStatus();

                // WSRPP Login
                WsrppLoginHelper.sendWsrppLogin(context.getApplicationContext(),
                        userAccountData.getUserAccountsData().getPerformerNumber(), fullLoginId);

                // Fetch Umbraco
                if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.IS_DRUPAL_ON)) {
                    fetchUmbracoModules();
                }
            } else {
                showApprovalDialog(context.getResources().getString(R.string.login_user_accounts_data_failed));
            }
        }

        @Override
        public void onUserAccountDataRequestFailed(BaseResponseData.DiscountResponseError error) {
            showApprovalDialog(context.getResources().getString(R.string.login_user_accounts_data_failed));
            DiscountApplication.networkManager.endRemoteSession(BaseSession.LogoutReason.InitError);
        }
    }

    /**
     * The web activity result is ignored; account data is requested either way.
     */
    private class InitWebActivityListener implements InitWebActivityRequest.InitWebActivityRequestListener {

        @Override
        public void onInitWebActivityRequestReceived(EmptyResponseData response) {
            requestUserAccountData();
        }

        @Override
        public void onInitWebActivityRequestFailed(BaseResponseData.DiscountResponseError error) {
            requestUserAccountData();
        }
    }

    /**
     * Banks are cached only on success; both outcomes move on to info and balance.
     */
    private class BanksListListener implements BanksListRequest.BanksListRequestListener {

        @Override
        public void onBankesListRequestListenerRequestReceived(BankListData response) {
            DiscountApplication.cacheManager.setBanks(response);
            requestInfoAndBalance();
        }

        @Override
        public void onBankesListRequestFailed(BaseResponseData.DiscountResponseError error) {
            requestInfoAndBalance();
        }
    }

    /**
     * Only a status with legal treatment sets the flag, and nothing in this class sets it back to
     * false; both outcomes move on to the user profile.
     */
    private class AccountLegalStatusListener implements AccountLegalStatusRequest.AccountLegalStatusListener {

        @Override
        public void onAccountLegalStatusRequestReceived(AccountLegalStatusData response) {
            if (response != null) {
                AccountLegalStatusData.LegalStatusBean status = response.getAccountLegalStatus();
                if (status != null && status.getAccountLegalTreatment()) {
                    DiscountApplication.cacheManager.setLegalTreatment(true);
                }
            }
            requestUserProfile();
        }

        @Override
        public void onAccountLegalStatusRequestFailed(BaseResponseData.DiscountResponseError error) {
            requestUserProfile();
        }
    }

    /**
     * Saves the authorizations under the current account id chosen earlier by
     * selectDefaultAccount, then fetches allowed actions either way.
     */
    private class AuthorizationsListener implements AuthorizationsRequest.AuthorizationsRequestListener {

        @Override
        public void onAuthorizationsRequestReceived(AccountAuthorizationsResponse response) {
            DiscountApplication.cacheManager.saveAuthorizations(DiscountApplication.cacheManager.getCurrentAccountId(), response);
            requestActionByProfile();
        }

        @Override
        public void onAuthorizationsRequestFailed(BaseResponseData.DiscountResponseError error) {
            requestActionByProfile();
        }
    }

    /**
     * The profile is a required step: a null reply shows the generic login error and stops, and a
     * failed request also ends the remote session. Only a non-null profile leads to the pilots
     * request.
     */
    private class UserProfileListener implements GetUserProfileRequest.GetUserProfileRequestListener {

        @Override
        public void onGetUserProfileRequestReceived(UserProfileResponse response) {
            if (response != null) {
                DiscountApplication.cacheManager.setUserProfile(response);
                requestUserPilots();
            } else {
                showApprovalDialog(context.getResources().getString(R.string.login_error));
            }
        }

        @Override
        public void onAGetUserProfileRequestFailed(BaseResponseData.DiscountResponseError error) {
            showApprovalDialog(context.getResources().getString(R.string.login_error));
            DiscountApplication.networkManager.endRemoteSession(BaseSession.LogoutReason.InitError);
        }
    }

    /**
     * A key is used only when the reply, its info block and the key are all non-null; it is cached
     * and handed to decryptAndLogin. Any missing part, or a failed request, reports a failure with
     * an empty error code.
     */
    private class VerificationInfoListener implements VertificationInfoRequest.VertificationInfoRequestListener {

        @Override
        public void onVertificationInfoRequestReceived(VerificationInfoResponse response) {
            String key;
            boolean isRequestSuccess = false;
            VerificationInfoResponse.VerificationInfo info;
            if (response != null) {
                info = response.getGetVerificationInfo();
                if (info != null) {
                    key = info.getKey();
                    if (key != null) {
                        isRequestSuccess = true;
                        DiscountApplication.cacheManager.setVerificationKey(key);
                        decryptAndLogin(key);
                    }
                }
            }

            if (!isRequestSuccess) {
                onLoginFailure("", loginType);
            }
        }

        @Override
        public void onVertificationInfoRequestFailed(BaseResponseData.DiscountResponseError error) {
            onLoginFailure("", loginType);
        }
    }

    /**
     * Keeps the anonymized id of a CustomerID entry in PreferencesStore; other entry types are
     * skipped, and with several CustomerID entries the last one wins. A null anywhere along the
     * getter chain is caught, and a failed request is ignored.
     */
    private class AnonymizedIdListener implements AnonymizedIDRequest.AnonymizedIDRequestListener {

        @Override
        public void onAnonymizedIDRequestReceived(AnonymizedIdCreationData response) {
            PreferencesStore store = PreferencesStore.Companion.getInstance(context);
            try {
                if (response.getCreateAnonymizedID().getAnonymizedIDBlock().getAnonymizedIDEntry() != null) {
                    for (AnonymizedIdEntry entry : response.getCreateAnonymizedID().getAnonymizedIDBlock().getAnonymizedIDEntry()) {
                        switch (entry.getIdentificationType()) {
                            case "CustomerID":
                                store.setAnonymizedID(entry.getAnonymizedID());
                                break;
                        }
                    }
                }
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            }
        }

        @Override
        public void onAnonymizedIDRequestFailed(BaseResponseData.DiscountResponseError error) {
        }
    }

    /**
     * Collects the titles that are not null or empty, in response order, and caches them. A reply
     * missing any level caches an empty list, as does a failed request, so the cache receives a
     * list after every fetch.
     */
    private class InformationListener implements InformationRequest.InformationRequestListener {

        @Override
        public void onSuccess(DropalData response) {
            ArrayList<String> list = new ArrayList<>();
            if (response != null && response.getInformationData() != null && response.getInformationData().getInfo() != null) {
                for (Info item : response.getInformationData().getInfo()) {
                    if (!FormatUtils.isNullOrEmpty(item.getTitle())) {
                        list.add(item.getTitle());
                    }
                }
            }
            DiscountApplication.cacheManager.setUmbracoModules(list);
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error) {
            Log.e(getClass().getSimpleName(), "UmbracoModuls FAILED!");
            DiscountApplication.cacheManager.setUmbracoModules(new ArrayList<String>());
        }
    }

    //region Network Requests

    /**
     * Init the remote session
     */
    private void initWebActivity() {
        // First request after a confirmed login; the login type is its only parameter.
        InitWebActivityRequest initWebActivityRequest = new InitWebActivityRequest(new InitWebActivityListener());
        initWebActivityRequest.setParams(loginType);
        DiscountApplication.networkManager.sendAsync(initWebActivityRequest);
    }

    /**
     * Send out a login request with a given password (encrypted)
     *
     * @param encryptedPassword the encrypted password
     */
    private void requestLogin(String encryptedPassword) {
        // The body carries fullLoginId rather than the typed id, plus the discount and bank codes
        // from the constructor and the bank type from resources.
        LoginRequest loginRequest = new LoginRequest(new LoginRequestListener());
        loginRequest.setParams(
                new LoginRequestBody(
                        fullLoginId, encryptedPassword, discountCode, bankCode, loginType,
                        context.getResources().getString(R.string.bank_type)));
        DiscountApplication.networkManager.sendAsync(loginRequest);
    }

    /**
     * Any reply, even one with a failed status, goes through onLoginReceived; only a request error
     * passes its returned code to onLoginFailure, where handleErrorCode chooses the dialog.
     */
    private class LoginRequestListener implements LoginRequest.LoginRequestListener {

        @Override
        public void onLoginRequestReceived(LoginRequestData response) {
            onLoginReceived(response);
        }

        @Override
        public void onLoginRequestFailed(BaseResponseData.DiscountResponseError error) {
            onLoginFailure(error.getReturnedCode(), loginType);
        }
    }

    /**
     * Request the user account data
     */
    private void requestUserAccountData() {
        UserAccountDataRequest request = new UserAccountDataRequest(new UserAccountDataListener());
        request.setParams("True", "True");
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Request the user's pilots and store the response
     */
    private void requestUserPilots() {
        GetUserPilotsRequest request = new GetUserPilotsRequest(new UserPilotsListener());
        request.setParams();
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Fetch list of authorized actions
     */
    private void requestActionByProfile() {
        // Takes no parameters; its listener is the final gate before the chat step.
        GetActionByProfileRequest request = new GetActionByProfileRequest(new ActionByProfileListener());
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * A failure here stops the chain with the app not available dialog, so onLoginCompleted is not
     * reached for this attempt.
     */
    private class ActionByProfileListener implements GetActionByProfileRequest.GetActionByProfileRequestListener {

        @Override
        public void onGetActionByProfileRequestSuccess(ActionAvailabilityChecker result) {
            DiscountApplication.cacheManager.setActionAvailability(result);

            // The password is saved only when an id is stored and matches the typed id after
            // FormatUtils.trimLeadingZerosAndSpaces on both, so a login by a different id saves
            // nothing.
            String storedUserId = getDecryptedPref(
                    context.getResources().getString(R.string.id),
                    context.getResources().getString(R.string.id_alias),
                    context);

            if (storedUserId != null && FormatUtils.trimLeadingZerosAndSpaces(storedUserId)
                    .equals(FormatUtils.trimLeadingZerosAndSpaces(loginIdInput))) {
                SecureStorage.saveUserPassword(password, context);
            }

            requestUserCsr();
        }

        @Override
        public void onGetActionByProfileRequestFailed() {
            showAppNotAvailable();
        }
    }

    /**
     * @param id customer id to anonymize
     */
    private void requestAnonymizedId(String id) {
        // Sends one PersonalID of type CustomerID holding the given id, together with the cached
        // customer id and the code "GANL".
        AnonymizedIDRequest request = new AnonymizedIDRequest(new AnonymizedIdListener());

        List<PersonalID> entries = new ArrayList<>();
        entries.add(new PersonalID(id, "CustomerID"));

        AnonymizedIDParam param = new AnonymizedIDParam(
                "GANL",
                DiscountApplication.cacheManager.getCustomerId(),
                entries);

        request.setParams(param);
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Request the list of banks
     */
    private void requestBanksList() {
        BanksListRequest banksListRequest = new BanksListRequest(new BanksListListener());
        banksListRequest.setParams(false);
        DiscountApplication.networkManager.sendAsync(banksListRequest);
    }

    /**
     * Request user's info from server and store the response
     */
    private void requestInfoAndBalance() {
        InfoAndBalanceRequest infoAndBalanceRequest = new InfoAndBalanceRequest(
                new InfoAndBalanceListener());
        // Keyed by the cached customer id, as are the authorizations and chat data requests.
        infoAndBalanceRequest.setParams(DiscountApplication.cacheManager.getCustomerId());
        DiscountApplication.networkManager.sendAsync(infoAndBalanceRequest);
    }

    /**
     * Retrieve the user info.
     */
    private void requestUserProfile() {
        GetUserProfileRequest getUserProfileRequest = new GetUserProfileRequest(new UserProfileListener());
        getUserProfileRequest.setParams();
        DiscountApplication.networkManager.sendAsync(getUserProfileRequest);
    }

    /**
     * Fetch a list of accounts authorisations
     */
    private void requestAuthorizations() {
        AuthorizationsRequest request = new AuthorizationsRequest(new AuthorizationsListener());
        request.setParams(DiscountApplication.cacheManager.getCustomerId());
        DiscountApplication.networkManager.sendAsync(request);
    }

    private void requestAccountLegalStatus() {
        AccountLegalStatusRequest request = new AccountLegalStatusRequest<>(new AccountLegalStatusListener());
        request.setParams();
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Encrypt the password with a given key and send out a login request
     *
     * @param key - cipher key
     */
    private void decryptAndLogin(String key) {
        // The login id hash is cached before the request goes out. If any caught exception occurs,
        // encrypted stays null and requestLogin is still called with it, leaving the reply to
        // report the failure.
        saveLoginIdHash();
        String encrypted = null;
        try {
            encrypted = RsaEncryptor.encrypt(key, password);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
        requestLogin(encrypted);
    }

    /**
     * Build the full login id from the entered login id
     */
    private void computeLoginId() {
        // Needs context and loginIdInput already set; init assigns both first.
        fullLoginId = buildLoginId(loginIdInput, context);
    }

    /**
     * Create a full login account from login num
     *
     * @param loginId inserted login num
     * @param context application context
     * @return full login id
     */
    public static String buildLoginId(String loginId, Context context) {
        // Ids of 1 to 9 characters are widened to ten: "1", then 9 minus the length in zeros, then
        // the id, all after the resource prefix and the bank's login prefix. Example: "12345"
        // gives discountCode "1234", len 4, four zeros, so "1" + "0000" + "12345" = "1000012345".
        // Empty ids and ids of ten or more characters only get the two prefixes.
        String fullId;

        if (loginId != null && !loginId.isEmpty() && loginId.length() < 10) { // input is the number
            String finalId = "";
            String discountCode = loginId.substring(0, loginId.length() - 1);

            // Slot 0 is empty and each later slot holds one character, so the array length minus
            // one equals discountCode's length, which is the id length minus one.
            String[] discount_digits = new String[discountCode.length() + 1];
            discount_digits[0] = "";

            int i;
            for (i = 1; i <= discountCode.length(); i += 1) {
                discount_digits[i] = discountCode.substring(i - 1, i);
            }

            int len = discount_digits.length - 1;

            // pad with zeros up to 8 digits
            for (i = 0; i < 8 - len; i += 1) {
                finalId += "0";
            }

            finalId = "1" + finalId + loginId;
            finalId = context.getResources().getString(R.string.login_id_prefix) + DiscountApplication.bankDetails.getLoginPrefix() + finalId;
            fullId = finalId;
        } else {
            String loginIdPrefix = context.getResources().getString(R.string.login_id_prefix) + DiscountApplication.bankDetails.getLoginPrefix();
            fullId = loginIdPrefix + loginId;
        }

        return fullId;
    }

    private void requestVerificationInfo() {
        VertificationInfoRequest vertificationInfoRequest = new VertificationInfoRequest(new VerificationInfoListener());
        vertificationInfoRequest.setParams(new CommonRequestParams());
        DiscountApplication.networkManager.sendAsync(vertificationInfoRequest);
    }

    private void fetchUmbracoModules() {
        InfoTextHelper infoTextHelper = new InfoTextHelper();
        infoTextHelper.requestInformation(InfoTextHelper.ModuleName.UMBRACO_MODULS.getModule(),
                new InformationListener(), context);
    }
//endregion

    public void onLoginFailure(String errorCode, LoginType loginType) {
        // Progress is hidden first in every case. With no network the network dialog replaces any
        // error code; otherwise handleErrorCode picks the message. Internal callers pass an empty
        // code, which lands on that switch's default.
        view.hideProgress();
        if (!DiscountApplication.networkManager.isNetworkAvailable(context)) {
            showNetworkError();
        } else {
            handleErrorCode(errorCode, loginType);
        }
    }

    private void handleErrorCode(String errorCode, LoginType loginType) {
        String errorMessage;

        // E100129 and E100163 show their own dialogs and return early; the three renew codes and
        // any unknown or empty code share the failure_renew_pass text. An invalid touch login
        // yields an empty message, which the final check skips so only the biometric dialog
        // appears.
        switch (errorCode) {
            case "E100125":
                errorMessage = handleInvalidLogin(loginType);
                break;
            case "E100127":
                errorMessage = context.getResources().getString(R.string.blocked_login_error);
                break;
            case "E100128":
                errorMessage = context.getResources().getString(R.string.days_180);
                break;
            case "E100129":
                showNewPasswordDialog();
                return;
            case "E100130":
                errorMessage = context.getResources().getString(R.string.failure_renew_pass);
                break;
            case "E100131":
                errorMessage = context.getResources().getString(R.string.failure_renew_pass);
                break;
            case "E100132":
                errorMessage = context.getResources().getString(R.string.failure_renew_pass);
                break;
            case "E100133":
                errorMessage = context.getResources().getString(R.string.update_version);
                break;
            case "E100163":
                handleTouchLoginError(loginType);
                return;
            default:
                errorMessage = context.getResources().getString(R.string.failure_renew_pass);
                break;
        }

        if (!errorMessage.isEmpty()) showMessageDialog(errorMessage);
    }

    private String handleInvalidLogin(LoginType loginType) {
        String errorMessage;
        // Touch logins get the biometric dialog and no text. Other logins count attempts in the
        // view model: at the second invalid attempt the count resets to 0 and the screen's
        // onMaxAttempts runs. Example: 0 becomes 1 and is saved; next time 1 becomes 2, triggers
        // onMaxAttempts, and 0 is saved.
        if (loginType.equals(LoginType.Touch)) {
            showBiometricError();
            errorMessage = "";
        } else {
            errorMessage = context.getResources().getString(R.string.id_not_valid);
            int attemptCount = viewModel.getAttemptCount();
            attemptCount++;
            if (attemptCount >= 2) {
                attemptCount = 0;
                view.onMaxAttempts();
            }
            viewModel.setAttemptCount(attemptCount);
        }
        return errorMessage;
    }

    private void handleTouchLoginError(LoginType loginType) {
        String errorMessage;
        // Touch logins see the fingerprint dialog. Other logins see the invalid id message, the
        // view model is told to prompt for biometrics, and the screen receives onInvalidId.
        if (loginType.equals(LoginType.Touch)) {
            showFingerprintError();
        } else {
            errorMessage = context.getResources().getString(R.string.id_not_valid);
            showMessageDialog(errorMessage);
            viewModel.setBiometricPrompt(true);
            view.onInvalidId();
        }
    }

    public void showNewPasswordDialog() {
        // Only the right button acts, through ChangePasswordDialogListener; the close button and
        // cancelling do nothing.
        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.ic_error_new_password)
                .setMessageRes(R.string.new_password)
                .setTitleColor(R.color.trout)
                .setRightButtonRes(R.string.continue_action).setShowCloseButton(true).build();
        dialog.setListener(new ChangePasswordDialogListener());
        dialog.showDialog(((LoginActivity) context).getSupportFragmentManager());
    }

    public void showBiometricError() {
        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.ic_error_finger)
                .setMessageRes(R.string.bio_error)
                .setRightButtonRes(R.string.enter_with_pass2).build();
        dialog.setListener(new BiometricErrorDialogListener());
        dialog.showDialog(((LoginActivity) context).getSupportFragmentManager());
    }

    public void showFingerprintError() {
        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.ic_error_finger)
                .setMessageRes(R.string.finger_not_valid)
                .setRightButtonRes(R.string.confirm).build();
        dialog.setListener(new FingerprintDialogListener());
        dialog.showDialog(((LoginActivity) context).getSupportFragmentManager());
    }

    private class ChangePasswordDialogListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onLeftClick() {
            // do nothing
        }

        @Override
        public void onRightClick() {
            // Extras carry the plain password and two values read from the view model at click
            // time: the OTP code as changePasswordID and the view model's password as
            // changePasswordDiscode. The result returns to LoginActivity with request code 55.
            Intent i = new Intent(context, ChangePasswordActivity.class);
            i.putExtra("changePasswordPass", password);
            i.putExtra("changePasswordID", viewModel.getOtpCode());
            i.putExtra("changePasswordDiscode", viewModel.getPassword());
            ((LoginActivity) context).startActivityForResult(i, 55);
        }

        @Override
        public void onPopupCancelled() {
            // do nothing
        }
    }

    /**
     * Only the right button, which offers entry with a password, reaches the screen, through
     * onBiometricFailed.
     */
    private class BiometricErrorDialogListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onLeftClick() {
            // do nothing
        }

        @Override
        public void onRightClick() {
            view.onBiometricFailed();
        }

        @Override
        public void onPopupCancelled() {
        }
    }

    /**
     * Only the confirm button reaches the screen, as onFingerprintFailed.
     */
    private class FingerprintDialogListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onLeftClick() {
            // do nothing
        }

        @Override
        public void onRightClick() {
            view.onFingerprintFailed();
        }

        @Override
        public void onPopupCancelled() {
        }
    }

    /**
     * Has no listener, so confirming only closes the dialog; the chain has already stopped at the
     * allowed actions step.
     */
    public void showAppNotAvailable() {
        view.hideProgress();
        new GenericPopupFragment.PopupBuilder(context)
                .setMessageRes(R.string.app_not_available_text)
                .setRightButtonRes(R.string.confirm)
                .build().showDialog(((LoginActivity) context).getSupportFragmentManager());
    }

    public void showApprovalDialog(String message) {
        // Hides progress because every caller uses this dialog to end the chain at a failed data
        // step.
        view.hideProgress();
        new GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.ic_error_frown)
                .setMessage(message)
                .setRightButtonRes(R.string.general_approval)
                .build().showDialog(((LoginActivity) context).getSupportFragmentManager());
    }

    public void showMessageDialog(String message) {
        // Unlike the other dialogs it hides no progress and sets no button; its callers are
        // reached through onLoginFailure, which hides progress first.
        new GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.ic_error_no_network)
                .setMessage(message)
                .build().showDialog(((LoginActivity) context).getSupportFragmentManager());
    }

    public void showNetworkError() {
        String message = context.getResources().getString(R.string.network_error);
        new GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.ic_error_frown)
                .setMessage(message)
                .setRightButtonRes(R.string.general_approval)
                .build().showDialog(((LoginActivity) context).getSupportFragmentManager());
    }

    /**
     * Save a given encrypted value in the shared preferences
     */
    public void saveEncryptedPref(String key, String value, String alias) {
        // A null key or value writes nothing. A keystore key is generated under the alias without
        // user authentication and its return value is not used here; its existence under the alias
        // is what lets getDecryptedPref read the value back. CryptoHelper's output is stored as a
        // string in default preferences.
        if (value != null && key != null) {
            generateKeystoreKey(false, alias);
            CryptoHelper crypto = new CryptoHelper();
            String prefValue = crypto.encrypt(value);
            putStringPref(key, prefValue, context);
        }
    }

    /**
     * Reload the key store key
     */
    private static SecretKey loadSecretKey(String alias) {
        // Returns null below Android M, when no entry exists under the alias, or on any failure
        // including a wrong entry type, since every Throwable is caught.
        SecretKey secretKey = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry) keyStore.getEntry(alias, null);
                secretKey = entry.getSecretKey();
            } catch (Throwable ignored) {
            }
        }
        return secretKey;
    }

    /**
     * Put a given value in a given key
     */
    public static void putStringPref(String key, String value, Context context) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // getStringPref sees the new value straight away.
        PreferenceManager.getDefaultSharedPreferences(context).edit().
                putString(key, value).
                apply();
    }

    /**
     * Store user first name and id in shared preferences
     *
     * @param firstName - user first name
     */
    private void storeFirstNameAndId(String firstName) {
        // A user counts as new only when neither the name nor the id reads back with text; both
        // read null without their keystore key, so a missing key also counts as a first login.
        // Both values are then stored, each under its own alias, and firstLogin is set.
        String f = getDecryptedPref(context.getResources().getString(R.string.first_name),
                context.getResources().getString(R.string.first_name_alias), context);
        String i = getDecryptedPref(context.getResources().getString(R.string.id),
                context.getResources().getString(R.string.id_alias), context);

        if (!FormatUtils.hasText(f) && !FormatUtils.hasText(i)) { // first login of a user
            firstLogin = true;
            saveEncryptedPref(context.getResources().getString(R.string.first_name), firstName,
                    context.getResources().getString(R.string.first_name_alias));
            saveEncryptedPref(context.getResources().getString(R.string.id), loginIdInput,
                    context.getResources().getString(R.string.id_alias));
        }
    }

    /**
     * Retrieve String from shared preferences
     *
     * @param key          - preference id
     * @param defaultValue - default value
     * @param ctx          - context
     * @return saved string value
     */
    public static String getStringPref(String key, String defaultValue, Context ctx) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ctx);
        return pref.getString(key, defaultValue);
    }

    /**
     * Decrypt a certain string from preferences
     *
     * @return the decrypted value, or null if there is no key store key
     */
    public static String getDecryptedPref(String prefKey, String aliasKey, Context ctx) {
        String decrypted = null;
        // The keystore key is only checked for existence; decryption itself goes through
        // CryptoHelper. A missing preference passes null into decrypt, and any exception leaves
        // the result null.
        SecretKey keyStoreKey = loadSecretKey(aliasKey);
        if (keyStoreKey != null) {
            String prefEncryptedValue = getStringPref(prefKey, null, ctx);
            CryptoHelper cryptoHelper = new CryptoHelper();
            try {
                decrypted = cryptoHelper.decrypt(prefEncryptedValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return decrypted;
    }

    /**
     * Callbacks to the login screen
     */
    public interface LoginCallback {
        /**
         * Called before the failure dialogs that end the chain, from onLoginFailure,
         * showAppNotAvailable and showApprovalDialog.
         */
        void hideProgress();

        void onInvalidId();

        /**
         * Raised by handleInvalidLogin at every second invalid non-touch attempt counted in the
         * view model.
         */
        void onMaxAttempts();

        void onFingerprintFailed();

        /**
         * Reached only through LoginDialogListener, directly or through the biometric setup and
         * its server request listener.
         */
        void onLoginCompleted();

        void onBiometricFailed();
    }
}
