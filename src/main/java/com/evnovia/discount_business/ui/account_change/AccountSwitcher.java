/*
 * Switches the app's current account, then reloads the data tied to it. The static switchAccount
 * finds a company and account among the cached companies, clears old account data, stores the pair
 * as current and broadcasts the change inside the app. An instance's start shows progress and
 * fires seven asynchronous loads, whose listeners each call onRequestFinished on success or
 * failure; it hides progress and reports onAllLoaded once every load has reported. Several loads
 * read the current account ID from the cache when sent, so the switch must happen before start.
 */
package com.evnovia.discount_business.ui.account_change;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.format.FormatUtils;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.authorizations.AccountAuthorizationsResponse;
import com.evnovia.discount_business.data.chatWithBanker.UserCsrResponse;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.data.session.AccountLegalStatusData;
import com.evnovia.discount_business.data.session.AccountLegalStatusRequest;
import com.evnovia.discount_business.data.session.UserPilotInfoResponse;
import com.evnovia.discount_business.data.session.UserProfileResponse;
import com.evnovia.discount_business.network.login.GetUserPilotsRequest;
import com.evnovia.discount_business.network.login.UserCSRRequest;
import com.evnovia.discount_business.network.requests.authorizations.AuthorizationsRequest;
import com.evnovia.discount_business.network.requests.session.GetUserProfileRequest;
import com.evnovia.discount_business.network.requests.session.InfoAndBalanceRequest;
import com.evnovia.discount_business.ui.dashboard.NewMessageNotifier;
import com.evnovia.discount_business.ui.login.BannerManager;

import java.util.ArrayList;

public class AccountSwitcher {

    private final Context context;
    /**
     * expectedCount grows by one before each load is sent, and completedCount grows by one per
     * listener report. Neither is reset in this class.
     */
    private int expectedCount = 0;
    private int completedCount = 0;

    private ViewCallbacks callback;

    public AccountSwitcher(ViewCallbacks callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    // Loading is done once every started request has reported back
    private void onRequestFinished() {
        // Example: seven loads are started, so the seventh report makes completedCount 7, equal to
        // expectedCount, and hideProgress then onAllLoaded run once; the equality test keeps them
        // from firing again.
        completedCount++;
        if (completedCount == expectedCount) {
            callback.hideProgress();
            callback.onAllLoaded();
        }
    }

    /**
     * Returns true when both company and account are found, even if that account is already
     * current, in which case nothing else changes. Returns false when either lookup fails, leaving
     * the cache untouched.
     */
    public static boolean switchAccount(Context context, String accountId, String companyId){

        Company selectedCompany = null;
        Account selectedAccount = null;

        // First match wins. Both sides pass through FormatUtils.trimLeadingZeros, so numbers that
        // differ only in what that helper strips still match.
        for(Company currentCompany:DiscountApplication.cacheManager.getCompanies()){
            String currentCompanyNumber = FormatUtils.trimLeadingZeros(currentCompany.getNumber());
            String searchedCompanyNumber = FormatUtils.trimLeadingZeros(companyId);

            if(currentCompanyNumber.equals(searchedCompanyNumber)){
                selectedCompany = currentCompany;
                break;
            }
        }

        if(selectedCompany != null) {
            // The account is searched only within the matched company, by account ID normalized
            // the same way.
            for (Account currentAccount : selectedCompany.getAccounts()) {
                String currentAccountId = FormatUtils.trimLeadingZeros(currentAccount.getNumber());
                String searchedAccountId = FormatUtils.trimLeadingZeros(accountId);

                if(currentAccountId.equals(searchedAccountId)){
                    selectedAccount = currentAccount;
                    break;
                }
            }
        }

        if(selectedAccount != null){
            // Selecting the account that is already current is skipped, so its cached data is not
            // cleared.
            if (!selectedAccount.getAccountID().equals(DiscountApplication.cacheManager.getCurrentAccountId())) {


                // Clearing comes before the new account and company are stored, so it runs while
                // the previous account is still current.
                DiscountApplication.cacheManager.clearAccountData();

                DiscountApplication.cacheManager.setCurrentAccount(selectedAccount);
                DiscountApplication.cacheManager.setCurrentCompany(selectedCompany);

                // With both arguments null the intent carries only its action, with no message or
                // account list.
                AccountSwitcher.broadcastAccountChange(context, null, null);

                // Notify about new messages
                NewMessageNotifier received = DiscountApplication.cacheManager.getNewMessageNotifier();
                // The notifier may be absent from the cache; when present it is asked to refresh
                // its new-message indicator.
                if (received != null) {
                    received.requestIndicator();
                }

                DiscountApplication.waitingTransNotifier.refresh();

            }
            return true;
        }
        return false;

    }

    /**
     * The bundle describes an attention dialog with no close button and one acknowledgement
     * button; the callback does the display.
     */
    private void showLegalTreatmentDialog() {
        Bundle args = new Bundle();
        args.putInt("iconKey", R.drawable.popup_attention_icon);
        args.putBoolean("closeButtonKey", false);
        args.putInt("rightButton", R.string.multiple_transfer_wizard_got_it_thanks);
        args.putInt("messageKey", R.string.legal_treat);
        callback.showDialog(args);
    }

    private class LegalStatusListener implements AccountLegalStatusRequest.AccountLegalStatusListener {
        @Override
        public void onAccountLegalStatusRequestReceived(AccountLegalStatusData accountLegalStatusData) {
            // The dialog appears only when the response and its legal status exist and flag legal
            // treatment, and the load is counted as finished in every case.
            if (accountLegalStatusData != null) {
                AccountLegalStatusData.LegalStatusBean accountLegalStatus = accountLegalStatusData.getAccountLegalStatus();
                if (accountLegalStatus != null && accountLegalStatus.getAccountLegalTreatment()) {
                    showLegalTreatmentDialog();
                }
            }
            onRequestFinished();
        }
        @Override
        public void onAccountLegalStatusRequestFailed(BaseResponseData.DiscountResponseError discountResponseError) {
            // Failures are counted too; without this call completedCount could never reach
            // expectedCount and progress would stay shown.
            onRequestFinished();
        }
    }

    private void requestLegalStatus() {
        AccountLegalStatusRequest request = new AccountLegalStatusRequest<>(new LegalStatusListener());
        request.setParams();
        DiscountApplication.networkManager.sendAsync(request);
    }

    private void requestAuthorizations() {
        AuthorizationsRequest request = new AuthorizationsRequest(new AuthorizationsListener());
        request.setParams(DiscountApplication.cacheManager.getCurrentAccountId());
        DiscountApplication.networkManager.sendAsync(request);
    }

    private class AuthorizationsListener implements AuthorizationsRequest.AuthorizationsRequestListener{
        @Override
        public void onAuthorizationsRequestReceived(AccountAuthorizationsResponse response) {
            // The account ID used as the key is read when the response arrives, not when the
            // request was sent.
            DiscountApplication.cacheManager.saveAuthorizations(DiscountApplication.cacheManager.getCurrentAccountId(), response);
            onRequestFinished();
        }
        @Override
        public void onAuthorizationsRequestFailed(BaseResponseData.DiscountResponseError error) {
            onRequestFinished();
        }
    }

    /**
     * setPackage limits delivery to receivers in this app's package, and each extra is added only
     * when non-null.
     */
    private static void broadcastAccountChange(Context context, String welcomeMessage, ArrayList<Account> accounts) {
        Intent intent = new Intent();
        if (welcomeMessage != null) {
            intent.putExtra("changeAccountEventMessage", welcomeMessage);
        }
        if (accounts != null) {
            intent.putParcelableArrayListExtra("changeAccountEventAccountList", accounts);
        }
        intent.setAction("changeAccountEvent");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    private void loadAccountData() {
        // Each load is counted before it is sent, so expectedCount already includes it when its
        // listener reports. There are seven in all, the last being the banner events, whose
        // completion callback counts like a request listener.
        expectedCount++;
        requestLegalStatus();

        expectedCount++;
        requestUserProfile();

        expectedCount++;
        requestUserPilots();

        expectedCount++;
        requestAuthorizations();

        expectedCount++;
        requestInfoAndBalance();

        expectedCount++;
        requestUserCsr();

        expectedCount++;
        BannerManager.sendRtmEvents(new LoginCallback(), context, new ArrayList<>());
    }

    private class LoginCallback implements BannerManager.OnCompleteCallback {
        @Override
        public void onComplete() {
            onRequestFinished();
        }
    }

    private void requestUserProfile() {
        GetUserProfileRequest request = new GetUserProfileRequest<>(new UserProfileListener());
        request.setParams();
        DiscountApplication.networkManager.sendAsync(request);
    }

    private class UserProfileListener implements GetUserProfileRequest.GetUserProfileRequestListener {
        @Override
        public void onGetUserProfileRequestReceived(UserProfileResponse response) {
            // Profile, pilots, balance session and chat data are stored only on success; the
            // failure paths store nothing.
            DiscountApplication.cacheManager.setUserProfile(response);
            onRequestFinished();
        }
        @Override
        public void onAGetUserProfileRequestFailed(BaseResponseData.DiscountResponseError error) {
            onRequestFinished();
        }
    }

    private void requestInfoAndBalance() {
        InfoAndBalanceRequest request = new InfoAndBalanceRequest(new InfoAndBalanceListener());
        request.setParams(DiscountApplication.cacheManager.getCurrentAccountId());
        DiscountApplication.networkManager.sendAsync(request);
    }

    private class InfoAndBalanceListener implements InfoAndBalanceRequest.InfoAndBalanceRequestListener {
        @Override
        public void onInfoAndBalanceRequestReceived(AccountBalanceResponse response) {
            DiscountApplication.cacheManager.saveAccountSession(response);
            onRequestFinished();
        }
        @Override
        public void onInfoAndBalanceRequestFailed(BaseResponseData.DiscountResponseError error) {
            onRequestFinished();
        }
    }

    private void requestUserCsr() {
        UserCSRRequest request = new UserCSRRequest(new UserCsrListener());
        request.setParams(DiscountApplication.cacheManager.getCurrentAccountId());
        DiscountApplication.networkManager.sendAsync(request);
    }

    private class UserCsrListener implements UserCSRRequest.Listener {
        @Override
        public void onSuccess(UserCsrResponse response) {
            DiscountApplication.cacheManager.setChatData(response);
            onRequestFinished();
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error) {
            onRequestFinished();
        }
    }

    private void requestUserPilots() {
        GetUserPilotsRequest request = new GetUserPilotsRequest<>(new UserPilotsListener());
        request.setParams();
        DiscountApplication.networkManager.sendAsync(request);
    }

    private class UserPilotsListener implements GetUserPilotsRequest.GetUserPilotsRequestListener {
        @Override
        public void onGetUserPilotsRequestReceived(UserPilotInfoResponse response) {
            DiscountApplication.cacheManager.setUserPilots(response);
            onRequestFinished();
        }
        @Override
        public void onGetUserPilotsRequestFailed(BaseResponseData.DiscountResponseError error) {
            onRequestFinished();
        }
    }

    /**
     * Implemented by the screen running the switch. It gets showProgress at start, showDialog for
     * the legal-treatment notice, and finally hideProgress followed by onAllLoaded.
     */
    public interface ViewCallbacks {

        void showProgress();

        void showDialog(Bundle bundle);

        void onAllLoaded();

        void hideProgress();
    }

    /**
     * Shows progress before any load is sent, so a fast response cannot hide it before it appears.
     */
    public void start() {
        callback.showProgress();
        loadAccountData();
    }

}
