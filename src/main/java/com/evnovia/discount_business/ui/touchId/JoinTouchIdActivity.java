/*
 * Runs the biometric-login join screen: it puts TouchIdFragment in a frame and answers the
 * fragment's two callbacks. A confirmed join sends an asynchronous subscription request. On
 * success it stores the password, sets the biometric preference, creates a key on API 23+ and
 * finishes with RESULT_OK. A register request shows the terms dialog, but first fetches the terms
 * text through a mobile services request and caches it when none is cached. The loading view is
 * shown for a join and hidden when either request returns, with view changes posted through
 * runOnUiThread because the listeners may run off the main thread.
 */
package com.evnovia.discount_business.ui.touchId;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.servicesRegistration.AddSubscriberRequest;
import com.evnovia.discount_business.data.servicesRegistration.SubscriberMobileServicesResponse;
import com.evnovia.discount_business.data.servicesRegistration.SubscriberMobileServicesResponse.SubscriberMobileServicesManage.TermsOfServiceServiceBlock.TermsOfServiceService;
import com.evnovia.discount_business.data.touchId.ServiceStatusData;
import com.evnovia.discount_business.network.requests.SubscriberMobileServicesManageRequest;
import com.evnovia.discount_business.network.requests.touch.SubscriptionManageRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.login.BannerManager;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import java.util.List;

import fingerprint.KeyStoreHelper;

import app.databinding.JoinTouchidActivityBinding;

import app.legalnotice.LegalNoticeDialog;
import app.legalnotice.SecureStorage;

public class JoinTouchIdActivity extends ActionBannerTab implements TouchIdFragment.TouchIdJoinListener {

    /**
     * Set in onCreate before any callback can fire; both inner listeners reach the loading view
     * through it.
     */
    private JoinTouchidActivityBinding binding;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (JoinTouchidActivityBinding) inflateBinding(R.layout.join_touchid_activity);
        // Starts hidden; onJoinConfirmed shows it and the request listeners hide it again.
        binding.loadingView.setVisibility(View.INVISIBLE);

        // When opened from the touch ID banner, remember in shared preferences that the banner was shown.
        boolean startedFromBanner = getIntent().getBooleanExtra("IsBanner", false);
        if(startedFromBanner) {
            SharedPreferences.Editor editor = getSharedPreferences(getResources().getString(R.string.shared_preferences), MODE_PRIVATE).edit();
            editor.putBoolean("DidShowTouchBanner", true);
            // commit writes synchronously, so the flag is on disk before the fragment is added;
            // saveBiometricPreference uses the asynchronous apply instead.
            editor.commit();
        }

        // After recreation the fragment manager restores the existing fragment, so replacing again
        // would add a fresh instance and drop its state, such as the checkbox.
        if(savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.joinTouchidFrame, TouchIdFragment.newInstance(startedFromBanner)).commit();
        }
    }

    @Override
    public void onJoinConfirmed() {
        // Posting keeps the view change on the main thread; when already on it, the runnable runs
        // at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.loadingView.setVisibility(View.VISIBLE);
            }
        });
        SubscriptionManageRequest.SubscriptionManageRequestListener subscriptionListener = new SubscriptionRequestListener();
        SubscriptionManageRequest request =
                new SubscriptionManageRequest<>(subscriptionListener);
        // Uses the cached user and current account ids; the reply arrives in
        // SubscriptionRequestListener.
        request.setParams(DiscountApplication.cacheManager.getUserId(), DiscountApplication.cacheManager.getCurrentAccountId(), SubscriptionManageRequest.ActionType.S);
        DiscountApplication.networkManager.sendAsync(request);
    }
    
    @Override
    public void onRegisterRequested() {
        // A null cache means the terms have not been fetched. Once MobileServicesListener stores
        // them, later requests show the dialog without a network call.
        if(DiscountApplication.cacheManager.getTermsText() == null) {
            // The parameters are passed as they stand; MobileServicesListener parses the response.
            AddSubscriberRequest validateRequest = new AddSubscriberRequest("GetStatus",
                    "GetStatus",
                    "7",
                    DiscountApplication.cacheManager.getCurrentAccountId(),
                    "1",
                    "0",
                    "0",
                    true);

            SubscriberMobileServicesManageRequest.SubscriberMobileRequestListener mobileServicesListener = new MobileServicesListener();
            SubscriberMobileServicesManageRequest request = new SubscriberMobileServicesManageRequest<>(mobileServicesListener);
            request.setParams(validateRequest);
            DiscountApplication.networkManager.sendAsync(request);
        } else {
            showTouchIdDialog();
        }
    }
    
    private void showTouchIdDialog() {
        // Show the touch ID terms dialog for the current account
        LegalNoticeDialog dialog = LegalNoticeDialog.newInstance(DiscountApplication.cacheManager.getTermsText());
        // Uses the framework fragment manager rather than the support one that the popups use,
        // with an empty tag.
        dialog.show(getFragmentManager(),"");

    }

    // Save the fact that the user enabled biometric login
    private void saveBiometricPreference() {
        SharedPreferences preferences = getSharedPreferences(getResources().getString(R.string.shared_preferences),MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(getResources().getString(R.string.biometricID), true);
        // apply writes asynchronously; the value is readable from this preferences object at once.
        editor.apply();
    }

    /**
     * Receives the result of the request sent by onJoinConfirmed.
     */
    private class SubscriptionRequestListener implements SubscriptionManageRequest.SubscriptionManageRequestListener {

        @Override
        public void onSubscriptionManageRequestFailed(BaseResponseData.DiscountResponseError discountResponseError) {
            JoinTouchIdActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.loadingView.setVisibility(View.INVISIBLE);
                }
            });
            // Shows the server's message with a single approval button and leaves the activity
            // open, so the user can press join again.
            GenericPopupFragment.PopupBuilder popupBuilder = new GenericPopupFragment.PopupBuilder(JoinTouchIdActivity.this);
            popupBuilder
                    .setIcon(R.drawable.popup_error_icon)
                    .setMessage(discountResponseError.getMsgText())
                    .setRightButtonRes(R.string.general_approval)
                    .build()
                    .showDialog(getSupportFragmentManager());
        }

        @Override
        public void onSubscriptionManageRequestReceived(ServiceStatusData serviceStatusData) {
            // Everything that records the enrolment happens before finish, so the caller sees
            // RESULT_OK only after the password and preference are stored.
            SecureStorage.saveUserPassword(DiscountApplication.cacheManager.getStoredPassword(), JoinTouchIdActivity.this);
            saveBiometricPreference();
            BannerManager.sendRtmEvent(JoinTouchIdActivity.this, "Join", "Touch", null, false);
            // Key creation needs API 23. A failure is only printed and does not stop the activity
            // finishing with success.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                KeyStoreHelper keyStoreHelper = new KeyStoreHelper(getApplicationContext(), null);
                try {
                    keyStoreHelper.createKey("default_key");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The caller reads this "status" flag, always true here, together with RESULT_OK.
            bundle.putBoolean("status", true);
            intent.putExtras(bundle);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    /**
     * Receives the result of the terms request sent by onRegisterRequested.
     */
    private class MobileServicesListener implements SubscriberMobileServicesManageRequest.SubscriberMobileRequestListener {

        @Override
        public void onSubscriberMobileRequestFailed(BaseResponseData.DiscountResponseError discountResponseError) {
            JoinTouchIdActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The request may return after the activity is gone, so views are touched only
                    // while it still exists.
                    if(!isDestroyed())
                        binding.loadingView.setVisibility(View.INVISIBLE);
                }
            });
        }

        @Override
        public void onSubscriberMobileRequestReceived(SubscriberMobileServicesResponse subscriberMobileServicesResponse) {
            JoinTouchIdActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.loadingView.setVisibility(View.INVISIBLE);
                }
            });

            // Collect the numbered terms of the touch ID service (code 7)
            SubscriberMobileServicesResponse.SubscriberMobileServicesManage.TermsOfServiceServiceBlock block =
                    subscriberMobileServicesResponse.getSubscriberMobileServicesManage().getTermsOfServiceServiceBlock();
            List<SubscriberMobileServicesResponse.SubscriberMobileServicesManage.TermsOfServiceServiceBlock.TermsOfServiceService.TermsOfServiceBlock.TermsOfServiceEntry> entries;
            // Each service with code "7" restarts the numbering at 1. For example, entries "A" and
            // "B" build "1. A\n\n2. B\n\n", and services with other codes add nothing.
            String value = "";

            for(TermsOfServiceService service : block.getServiceEntry()) {
                String code = service.getServiceCode();
                switch (code) {
                    case "7":
                        int i = 1;
                        entries = service.getTermsOfServiceBlock().getTermsOfServiceEntry();
                        for(SubscriberMobileServicesResponse.SubscriberMobileServicesManage.TermsOfServiceServiceBlock.TermsOfServiceService.TermsOfServiceBlock.TermsOfServiceEntry entry : entries) {
                            value += i + ". " + entry.getComment() + "\n\n";
                            i++;
                        }
                        break;
                }
            }
            // Caching before showing the dialog matters because showTouchIdDialog reads the text
            // from the cache.
            DiscountApplication.cacheManager.setTermsText(value);
            showTouchIdDialog();
        }
    }
}
