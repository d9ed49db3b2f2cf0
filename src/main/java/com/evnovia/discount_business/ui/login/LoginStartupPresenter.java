/*
 * Drives the app's startup decision. load calls setupShakeLog on the application when
 * TransferUtils allows the LOG_SHAKE action, then observes the app config through the view model.
 * On success the callback stamps and caches the config and checks the app version against it. That
 * check either asks the view for an update dialog or routes to login. Routing reads the biometric
 * preference and scans the cached config for an emergency entry to choose between the biometric
 * and password screens. The Talratia SDK is started after either config result; campaigns, banners
 * and the LanraRa policy are handled only on success. Routing reads the config back from the
 * cache, so the save must come before the version check.
 */
package com.evnovia.discount_business.ui.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.ServiceAvailabilityData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.LogExporter;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.lanrara.sdk.LanraRa;

import app.attrs.MobileSdkWrapper;
import app.attrs.TransferUtils;
import app.format.FormatUtils;
import app.livedata.ResponseObserver;
import fingerprint.AppVersion;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class LoginStartupPresenter {
    private final LoginViewListener listener;
    private final LifecycleOwner lifecycleOwner;
    private final LoginScreenViewModel viewModel;
    private final Context context;

    public void openAppSettings() {
        // Calls LogExporter.exportLogs with the context. The fragment calls this when permission
        // request code 0 is granted.
        LogExporter.exportLogs(context);
    }

    public void load() {
        initShakeLog();
        // ResponseObserver hands each result to ConfigResultCallback, whose onSuccess or onFail
        // runs the rest of startup.
        viewModel.observeAppConfig().observe(lifecycleOwner, new ResponseObserver(new ConfigResultCallback()));
    }

    public void openAppLink() {
        try {
            // The link comes from the main_menu_biz_app_link string. Any failure to start the
            // activity is swallowed, so the dialog action then does nothing.
            listener.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getResources().getString(R.string.main_menu_biz_app_link))));
        } catch (Throwable ignored) {

        }
    }

    public void retryLoad() {
        // Runs when the dismissable update dialog is cancelled. The version check is not repeated.
        routeToLogin();
    }

    public LoginStartupPresenter(Context context, LoginViewListener listener, LoginScreenViewModel viewModel, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.listener = listener;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    private void routeToLogin() {
        boolean allowTouch;
        boolean emergency = false;
        // Biometric login is allowed only when the stored preference is true. A missing preference
        // counts as false.
        allowTouch = context.getSharedPreferences(context.getResources().getString(R.string.shared_preferences), Context.MODE_PRIVATE).getBoolean(context.getResources().getString(R.string.biometricID), false);
        ServiceAvailabilityData serviceAvailability = DiscountApplication.cacheManager.getServiceAvailability();
        if (serviceAvailability != null) {
            ServiceAvailabilityData.AppConfig appConfig = serviceAvailability.getGetAppConfig();
            if (appConfig != null) {
                List<ServiceAvailabilityData.ServiceEntry> blocks = appConfig.getServiceInfoBlock().getServiceEntry();
                // Stops at the first entry whose status and code are both "1". That alone marks an
                // emergency.
                for (ServiceAvailabilityData.ServiceEntry item : blocks) {
                    if (item.getServiceStatus().equals("1") && item.getServiceCode().equals("1")) {
                        emergency = true;
                        break;
                    }
                }
                if (emergency) {
                    viewModel.setEmergency(true);
                    final GenericPopupFragment newFragment = new GenericPopupFragment.PopupBuilder(context)
                            .setIcon(R.drawable.popup_error_icon)
                            .setMessageRes(R.string.emergency_touch)
                            .setRightButtonRes(R.string.general_approval)
                            .build();
                    // This cast requires the context to be a LoginActivity. After the popup is
                    // shown, routing still continues to the password screen below.
                    newFragment.showDialog(((LoginActivity) context).getSupportFragmentManager());
                }
            }
        }
        // Cleared explicitly so that an earlier emergency flag is reset in both the view model and
        // the cache manager.
        if (!emergency)
            viewModel.setEmergency(false);

        // An emergency overrides the biometric preference and forces the password screen.
        if (allowTouch && !emergency) {
            listener.showBiometricLogin();
        } else {
            listener.showLoginScreen();
        }
    }

    /**
     * Implemented by the view. startActivity lets the presenter open links without holding an
     * activity.
     */
    public interface LoginViewListener {
        void showLoginScreen();

        void showBiometricLogin();

        void showUpdateDialog(ServiceAvailabilityData.StatusMessage statusMessageBlock, boolean dismissOnClick);

        void startActivity(Intent intent);
    }

    private void checkAppVersion(ServiceAvailabilityData serviceAvailability) {
        boolean updateServed = false;
        ServiceAvailabilityData.AppConfig appConfig = serviceAvailability.getGetAppConfig();
        if (appConfig != null) {
            ServiceAvailabilityData.AppVerInfo appVerInfoBlock = appConfig.getAppVerInfo();
            if (appVerInfoBlock != null) {
                String appVersion = DiscountApplication.cacheManager.getAppVersion();
                String minSupportedVersion = appVerInfoBlock.getMinSupportedVersion();
                String deprecationVersion = appVerInfoBlock.getDeprecatedUnderVersion();
                // A missing app version or minimum version skips the check and goes straight to
                // login.
                if (!FormatUtils.hasText(appVersion)) {
                    routeToLogin();
                    return;
                }
                if (!FormatUtils.hasText(minSupportedVersion)) {
                    routeToLogin();
                    return;
                }
                AppVersion appVersionValue = new AppVersion(appVersion);
                AppVersion minSupportedVersionValue = new AppVersion(minSupportedVersion);
                // Only a compareTo result of -1 counts as older. Below the minimum, the dialog
                // cannot be dismissed. Otherwise an app below the deprecation version gets a
                // dismissable one.
                if (appVersionValue.compareTo(minSupportedVersionValue) == -1) {
                    ServiceAvailabilityData.StatusMessage statusMessageBlock = appVerInfoBlock.getUnsupportedMessageBlock();
                    listener.showUpdateDialog(statusMessageBlock, false);
                    updateServed = true;
                } else {
                    AppVersion deprecatedVersionValue = new AppVersion(deprecationVersion);
                    if (appVersionValue.compareTo(deprecatedVersionValue) == -1) {
                        ServiceAvailabilityData.StatusMessage statusMessageBlock = appVerInfoBlock.getDeprecatedMessageBlock();
                        listener.showUpdateDialog(statusMessageBlock, true);
                        updateServed = true;
                    }
                }
            }
        }
        // Routing happens here only when no dialog was shown, which includes configs without a
        // version block. Otherwise it waits for the user to cancel the dialog.
        if (!updateServed) routeToLogin();
    }

    /**
     * Uses the cached config. When no config is cached, both campaigns are treated as disabled.
     */
    private void initCampaigns() {
        ServiceAvailabilityData serviceAvailability = DiscountApplication.cacheManager.getServiceAvailability();
        boolean googleEnabled = serviceAvailability != null && serviceAvailability.isGoogleCampaignEnabled();
        boolean facebookEnabled = serviceAvailability != null && serviceAvailability.isFacebookCampaignEnabled();
        DiscountApplication.marketingAnalytics.init(context, googleEnabled, facebookEnabled);
    }

    private void initTalratia() {
        ServiceAvailabilityData serviceAvailability = DiscountApplication.cacheManager.getServiceAvailability();
        // With no cached config or with the flag off, the SDK is not started. An initialization
        // error is logged and startup continues.
        if (serviceAvailability != null) {
            boolean talratiaEnabled = serviceAvailability.isTalratiaEnabled(context);
            if (talratiaEnabled) {
                try {
                    MobileSdkWrapper.getInstance().initialize(context);
                } catch (Throwable e) {
                    Log.e("DiscountApplication", "mobileSdkWrapper.initSdK throw: " + e.getMessage());
                }
            }
        }
    }

    private void initShakeLog() {
        if (TransferUtils.isTransferAllowed(ActionBannerTab.MenuAction.LOG_SHAKE)) {
            ((DiscountApplication) context.getApplicationContext()).setupShakeLog();
        }
    }

    private class ConfigResultCallback implements ResponseObserver.ResultListener<ServiceAvailabilityData> {
        @Override
        public void onSuccess(ServiceAvailabilityData serviceAvailabilityData) {
            // Detach first, so a later post into the shared config holder, such as a cached value
            // from another observeAppConfig call, does not run startup again.
            viewModel.removeAppConfigObserver(lifecycleOwner);
            if (serviceAvailabilityData != null) {
                // The timestamp is set before saving, so the cached copy records when it was
                // received.
                serviceAvailabilityData.setTimeStamp(Calendar.getInstance(Locale.forLanguageTag("he")).getTime());
                DiscountApplication.cacheManager.saveServiceAvailability(serviceAvailabilityData);
                // Must follow the save, because routing reads the config back from the cache
                // manager.
                checkAppVersion(serviceAvailabilityData);
            } else {
                routeToLogin();
            }
            initTalratia();
            initCampaigns();
            // Runs whether or not config data arrived.
            BannerManager.startBanners(context);
            // This is skipped when the data is null.
            if (serviceAvailabilityData != null && !serviceAvailabilityData.isLanraRaEnabled(context)) {
                LanraRa.api().disableUntilPolicy();
            }
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError responeError, ServiceAvailabilityData data) {
            // Routing falls back to whatever config is already cached. initTalratia also reads the
            // cache, and campaigns and banners are not started on this path.
            viewModel.removeAppConfigObserver(lifecycleOwner);
            routeToLogin();
            initTalratia();
        }
    }
}
