/*
 * Runs the business dashboard screen. On creation it reads the user profile and current account
 * from the cache and builds a profile-dependent list of summary card fragments, or an expandable
 * action menu for profile 6. It also adds a catch-up content fragment, wires toolbar listeners and
 * routes any login action, run action or deep link. A three-minute Timer triggers a full rebuild
 * through refreshDashboard, which removes every dashboard card fragment first; if fragment state
 * is already saved, the rebuild waits in pendingRestart until onResume. Broadcast receivers update
 * the mail and waiting-transaction icons or start an account switch that ends in another refresh,
 * and the card fragments report back through the DashboardListener callbacks.
 */
package com.evnovia.discount_business.ui.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BannersData;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.actionsStatus.GetCompanyByTransIdResponse;
import com.evnovia.discount_business.data.actionsStatus.GetMyWaitingTransData;
import com.evnovia.discount_business.data.session.UserProfileResponse;
import com.evnovia.discount_business.network.BaseSession;
import com.evnovia.discount_business.network.requests.actionsStatus.GetCompanyByTransIDRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.ui.BannerManager;
import com.evnovia.discount_business.ui.ProfilePermissions;
import com.evnovia.discount_business.ui.account_change.Account;
import com.evnovia.discount_business.ui.account_change.AccountSwitcher;
import com.evnovia.discount_business.ui.account_change.Company;
import com.evnovia.discount_business.ui.banners.floating_banner.FloatingBanner;
import com.evnovia.discount_business.ui.expandable_menu.ExpandableMenuExpandableGroups;
import com.evnovia.discount_business.ui.login.LoginActionsHelper;
import com.evnovia.discount_business.ui.main_menu.MainMenuFragment;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.utils.DimensionUtils;

import app.attrs.GoogleAnalyticsTracker;
import app.catchup.CatchUpFragment;
import app.dashboard.CurrentAccountFragment;
import app.dashboard.DepositsCardFragment;
import app.dashboard.ForeignCurrencyCardFragment;
import app.dashboard.ValreRoCardFragment;
import app.dashboard.FutureRefundsFragment;
import app.dashboard.LoansFragment;
import app.dashboard.SecuritiesBalanceFragment;
import app.dashboard.CreditCardsFragment;
import app.databinding.DashboardBinding;

import app.analytics.AnalyticsEvent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import tracing.ClickTracer;

import app.banner2.BannerPagerAdapter;

/**
 * Acts as the listener for the card fragments, the secondary menu, the banner pager and the
 * floating banner, so every action those views raise is funnelled into openAction here.
 */
public class DashboardActivity extends ActionBannerTab implements BaseDashboardFragment.DashboardListener, SecondaryMenuAdapter.OnMenuItemClickListener, BannerPagerAdapter.OnActionListener, FloatingBanner.BannerListener  {

    /**
     * Card fragments in display order; this order must match the order of the children in
     * headerLayout, because updateFragmentPositions pairs them by index. It is null between a
     * teardown in refreshDashboard and the next buildFragments.
     */
    ArrayList<BaseDashboardFragment> fragments;
    DashboardBinding binding;
    /**
     * Current catch-up fragment; callers set it to null before refreshing so that
     * addContentFragment creates and attaches a new one.
     */
    private CatchUpFragment contentFragment;
    /**
     * Set when an account-change broadcast arrives while the screen is not resumed; onStart then
     * runs the deferred refresh and clears the flag.
     */
    private boolean reloadOnStart;
    /**
     * Derived in loadProfileFlags from the cached profile number and decides which optional cards
     * buildFragments adds and whether the expandable menu replaces the cards.
     */
    private boolean isNotProfile2;
    private boolean isNotProfile4;
    private boolean isProfile6;
    /**
     * The three receivers are created once in onResume, registered at that point and unregistered
     * in onDestroy.
     */
    private AccountChangeReceiver accountChangeReceiver;
    private MailReceiver mailReceiver;
    private WaitingTransReceiver waitingTransReceiver;
    /**
     * At most one pending reload timer exists, because scheduleReload cancels the previous one
     * while holding the lock before it creates a new one.
     */
    private Timer reloadTimer;
    /**
     * A ReentrantLock, so scheduleReload can call cancelReloadTimer, which locks again, without
     * deadlocking itself. It is created in onCreate, and cancelReloadTimer skips locking while it
     * is still null.
     */
    private Lock lock;
    /**
     * Debounce flag for the home button: cleared on a click and set back to true three seconds
     * later by ClickDelayResetTask, or by onStart.
     */
    private boolean clickEnabled;
    /**
     * Set by the timer task when a reload fires after the fragment state has been saved; onResume
     * consumes it and reloads then.
     */
    private boolean pendingRestart;
    /**
     * Set at the end of onCreate so that the first onResume refreshes the waiting-transaction data
     * exactly once.
     */
    private boolean pendingInit;
    private final int totalFragments = 7;
    /**
     * Counts the card fragments that have reported onStopped since the last refreshDashboard,
     * which resets it to zero.
     */
    private int loadedFragments = 0;
    /**
     * True until the first time showBannerOnce runs; after that, only banner view tracking
     * happens.
     */
    private boolean firstBanner = true;
    /**
     * Guards addFragments so that the same list is not added twice; refreshDashboard resets it
     * before rebuilding.
     */
    private boolean fragmentsAdded;
    private ArrayList<ExpandableMenuExpandableGroups> menuGroups;


    @Override
    protected boolean shouldShowBanner() {
        return true;
    }

    /**
     * The catch-up fragment is only replaced into bannerContainer when none is held. A plain
     * commit after onSaveInstanceState throws, so the state-loss variant is used whenever the
     * manager has already saved its state.
     */
    private void addContentFragment() {
        if (null == contentFragment){
            contentFragment = CatchUpFragment.newInstance(this);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(binding.bannerContainer.getId(), contentFragment);
            if (getSupportFragmentManager().isStateSaved()) {
                transaction.commitAllowingStateLoss();
            } else {
                transaction.commit();
            }
        }
    }

    /**
     * The banner pager is set up only when the banner manager has dashboard text banners, so with
     * an empty or null list the pager keeps whatever adapter the layout gives it. The 10 dp page
     * margin is converted to pixels for the current screen density.
     */
    private void setupBanners() {
        ArrayList<BannersData.BannerEntity> banners = DiscountApplication.bannerManager.getDashboardTextBanners();
        if (banners != null && !banners.isEmpty()) {
            BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(this, banners, this);
            binding.viewPager.setAdapter(pagerAdapter);
            binding.tabLayout.setupWithViewPager(binding.viewPager, true);
            binding.viewPager.setClipToPadding(false);
            binding.viewPager.setClipChildren(false);
            binding.viewPager.setPageMargin(DimensionUtils.dpToPx(this, 10.0F));
        }
    }

    /**
     * Posted with runOnUiThread, which runs the body at once when already on the UI thread, so
     * callers on that thread (onCreate, refreshDashboard) can use the list right after this call.
     * With the default profile 0 it holds eight cards; profile 2 drops both deposits and
     * securities, giving six, and profile 4 drops only securities, giving seven.
     */
    private void buildFragments() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clears header views left by an earlier build so that the header children stay in
                // the same order as the new list.
                binding.headerLayout.removeAllViews();
                fragments = new ArrayList<>();
                fragments.add(new CurrentAccountFragment());
                fragments.add(new CreditCardsFragment());
                fragments.add(new ForeignCurrencyCardFragment());
                fragments.add(new ValreRoCardFragment());
                fragments.add(new LoansFragment());
                if (isNotProfile2) {
                    fragments.add(new DepositsCardFragment());
                }
                fragments.add(new FutureRefundsFragment());
                if (isNotProfile4) {
                    fragments.add(new SecuritiesBalanceFragment());
                }
            }
        });
    }

    /**
     * Reads the profile number from the cached user profile and falls back to 0 when the profile
     * or its event is missing, which leaves both optional cards shown and the expandable menu off.
     */
    private void loadProfileFlags() {
        int profileNo = 0;
        UserProfileResponse userProfileResponse = DiscountApplication.cacheManager.getUserProfile();
        if (userProfileResponse != null) {
            UserProfileResponse.UserProfileEvent userProfileEvent = userProfileResponse.getGetUserProfileEvent();
            if (userProfileEvent != null) {
                profileNo = userProfileEvent.getProfileNo();
            }
        }
        isNotProfile2 = profileNo != 2;
        // Profile 2 also counts as excluding the securities card: for profile 2 both flags are
        // false, for profile 4 only this one is false, and for any other number both are true.
        isNotProfile4 = profileNo != 4 && isNotProfile2;
        isProfile6 = profileNo == 6;
    }

    /**
     * Every deep link is tracked first. The URI host then selects the handler, "openPage" or
     * "openLink", and links with any other host do nothing beyond the tracking.
     */
    private void handleDeepLink(Uri deepLink) {
        AnalyticsEvent event = new AnalyticsEvent(getString(R.string.google_analytics_banner_deepLink_name), "" ,  "");
        DiscountApplication.googleAnalyticsTracker.trackEvent(this, event);
        String typeName = deepLink.getHost();
        if ("openPage".equals(typeName)) {
            openPage(deepLink);
        } else if ("openLink".equals(typeName)) {
            openLinkUrl(deepLink);
        }
    }

    /**
     * A non-null link passed in through the intent extra is handled at once. Otherwise Firebase
     * Dynamic Links is asked for a pending link in the current intent, and its result is handled
     * asynchronously, bound to this activity's lifecycle.
     */
    private void handleIntentLink(Uri deepLink){
        if(deepLink==null){
            // Normal flow
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(getIntent())
                    .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                        @Override
                        public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                            // Get deep link from result (may be null if no link is found)
                            if (pendingDynamicLinkData != null) {
                                Uri deepLink = pendingDynamicLinkData.getLink();

                                handleDeepLink(deepLink);
                            }

                        }
                    });
        }
        else{
            handleDeepLink(deepLink);
        }
    }

    private void refreshSessionData(){
        DiscountApplication.waitingTransNotifier.refresh();
    }

    /**
     * Uses INVISIBLE rather than GONE, so the floating banner keeps its layout space while hidden.
     */
    private void hideBanner(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.floatingBanner.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Returns false only when a refresh asks to show, the floating banner is already visible, its
     * current banner exists and is not a subject banner, and the candidate list is empty or its
     * first entry does not compare above the current priority. For example, with a visible current
     * priority of 5 and a first candidate of 3, the comparison gives <= 0 and the current banner
     * stays.
     */
    private boolean shouldShowFloatingBanner(boolean show, BannersData.BannerEntity currentFloatBaner, ArrayList<BannersData.BannerEntity> floatBanners){
        boolean shouldShow = true;
        if(show && binding.floatingBanner.getVisibility() == View.VISIBLE && !DiscountApplication.bannerManager.isSubjectBanner(currentFloatBaner) && currentFloatBaner != null){
            if(floatBanners.isEmpty() || floatBanners.get(0).getField_mobile_banner_priority().compareTo(currentFloatBaner.getField_mobile_banner_priority()) <= 0){
                shouldShow = false;
            }
        }
        return shouldShow;
    }

    /**
     * Asks each card fragment to load its content again. It does nothing when the list is null or
     * empty, which is its state right after refreshDashboard tears it down.
     */
    private void refreshFragments() {
        if (null != fragments && fragments.size() > 0) {
            for (BaseDashboardFragment fragment : fragments) {
                fragment.loadContent();
            }
        }
    }

    /**
     * Used for profile 6 instead of the card fragments. The layout manager is overridden so that
     * each row fills the width and wraps its height, and the adapter and the list replace the
     * scroll view only when at least one group was built.
     */
    private void setupExpandableMenu() {
        buildMenuGroups();
        if (this.menuGroups != null && !this.menuGroups.isEmpty()) {
            SecondaryMenuAdapter adapter = new SecondaryMenuAdapter(menuGroups, getBaseContext(), this);
            binding.listView.setAdapter(adapter);
            binding.listView.setLayoutManager(new LinearLayoutManager(getBaseContext()) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                }
            });
            binding.scrollView.setVisibility(View.GONE);
            binding.listView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the catch-up fragment, refreshes the waiting-transaction notifier and rebuilds the
     * screen. It can be called from the Timer thread, because refreshDashboard posts its work to
     * the UI thread.
     */
    private void reloadDashboard() {
        contentFragment = null;
        DiscountApplication.waitingTransNotifier.refresh();
        refreshDashboard();
    }

    /**
     * Everything after the first "url=" is taken as the target, so a target URL keeps its own
     * query string. The link is opened only when that target starts with the app's SSO URL.
     * inBrowser defaults to true: an absent parameter gives null, and
     * !"false".equalsIgnoreCase(null) is true, so only an explicit "false" in any case turns it
     * off.
     */
    private void openLinkUrl(Uri deepLink){

        String openInBrowser = deepLink.getQueryParameter("inBrowser");
        String linkUrl = deepLink.toString().substring(deepLink.toString().indexOf("url=") + 4);
        String title = deepLink.getQueryParameter("title");

        String bankSsoUrl = DiscountApplication.networkManager.getAppSSOUrl();

        if (linkUrl != null && linkUrl.startsWith(bankSsoUrl)) {
            Bundle extras = new Bundle();
            extras.putString("ssoUrl", linkUrl);
            extras.putString("title", title);
            extras.putBoolean("fromDynamicLink", true);
            extras.putBoolean("inBrowser", !"false".equalsIgnoreCase(openInBrowser));
            openAction(MenuAction.SSO_URL, extras);
        }

    }

    /**
     * Maps the pageCode query parameter to a menu action. Approve and edit transaction pages need
     * a non-empty reqst id and first fetch the owning company, while the receipt actions receive
     * the whole link as "URL_FromDeeplink".
     */
    private void openPage(Uri deepLink){
        String pageKey = deepLink.getQueryParameter("pageCode");
        MenuAction action = MenuAction.getActionByPageKey(pageKey);
        if (MenuAction.APPROVE_TRANSACTION.equals(action) || MenuAction.EDIT_TRANSACTION.equals(action)) {
            String reqst = deepLink.getQueryParameter("reqst");
            if (reqst != null && !reqst.isEmpty()) {
                requestCompanyByTrans(reqst, action);
            }
        } else if (MenuAction.ValreRoReceipts.equals(action) || MenuAction.ValreRoReceiptsAccept.equals(action) || MenuAction.ValreRoReceiptsReject.equals(action)) {
            Bundle bundle = new Bundle();
            bundle.putString("URL_FromDeeplink", deepLink.toString());
            openAction(action,bundle);
        } else {
            if (!MenuAction.NO_ACTION.equals(action)) {
                Bundle bundle = new Bundle();
                bundle.putString("URL_FromDeeplink", deepLink.toString());
                openAction(action, null);
            }
        }
    }

    /**
     * Full rebuild on the UI thread, which finishes the activity instead when the network manager
     * asks for an app restart. It resets the loaded counter and the added flag, removes every
     * BaseDashboardFragment the manager holds, re-reads the profile and rebuilds either the cards
     * and catch-up fragment or the expandable menu, then starts a new three-minute reload timer.
     */
    private void refreshDashboard() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(DiscountApplication.networkManager.isAppNeedToRestart()) {
                    finish();
                }
                else {
                    pendingRestart = false;
                    binding.bannerContainer.setVisibility(View.VISIBLE);
                    fragmentsAdded = false;
                    loadedFragments = 0;

                    // Old card fragments are removed through the fragment manager rather than the
                    // list, so fragments restored after recreation are also cleared before new
                    // ones are added.
                    FragmentTransaction removal = getSupportFragmentManager().beginTransaction();
                    for (Fragment old : getSupportFragmentManager().getFragments()) {
                        if (old instanceof BaseDashboardFragment) {
                            removal.remove(old);
                        }
                    }
                    removal.commitAllowingStateLoss();

                    fragments = null;

                    binding.headerLayout.removeAllViews();

                    binding.toolBar.setAccountText(DiscountApplication.cacheManager.getCurrentAccountId());
                    binding.toolBar.setAccountName(DiscountApplication.cacheManager.getCurrentCompany().getCompanyName());
                    binding.toolBar.setOnMenuClickedListener(new MenuClickListener());
                    // setProgressVisible only ever hides the loading view, so passing true here
                    // leaves it in its current state.
                    setProgressVisible(true);

                    // The profile flags are re-read before the cards are built, because the
                    // profile may have changed with an account switch.
                    loadProfileFlags();
                    refreshSideMenuVisibility();
                    showMainMenuFragment(new MainMenuListener());
                    if (!isProfile6) {
                        binding.scrollView.setVisibility(View.VISIBLE);
                        binding.listView.setVisibility(View.GONE);
                        buildFragments();
                        addFragments();
                        addContentFragment();
                    } else {
                        setupExpandableMenu();
                    }

                    // Setting toolbar icons
                    updateMailIcon();

                    scheduleReload();
                }

            }
        });
    }

    /**
     * The lock is taken only once it exists, so this is callable from onDestroy even when onCreate
     * finished early. Cancelling stops the pending RefreshTimerTask, and the reference is cleared
     * so the next call is a no-op.
     */
    private void cancelReloadTimer(){
        if(lock != null)
            lock.lock();
        if(reloadTimer != null) {
            reloadTimer.cancel();
            reloadTimer = null;
        }
        if(lock != null)
            lock.unlock();
    }

    @Override
    protected View getBottomBarView() {
        return binding.toolBar != null ? binding.toolBar.getMenuButton() : null;
    }

    /**
     * Shows the loading view, then sends the request asynchronously; the callback keeps the
     * request id and the action so it can open that page after switching to the company that owns
     * the transaction.
     */
    private void requestCompanyByTrans(String reqst, MenuAction action) {
        binding.loadingView.setVisibility(View.VISIBLE);
        GetCompanyByTransIDRequest request = new GetCompanyByTransIDRequest(new CompanyByTransCallback(reqst, action));
        request.setParams(reqst);
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Only a false argument has an effect, and it hides the loading view on the UI thread; callers
     * that show progress rely on the view's own visibility being set elsewhere.
     */
    private void setProgressVisible(final boolean visible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only hiding is handled here
                if (!visible) {
                    binding.loadingView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void setNotificationIcon(boolean show) {
        if (show) {
            binding.toolBar.setNotificationsIconResource(R.drawable.header_menu_icon_alert_new);
        } else {
            binding.toolBar.setNotificationsIconResource(R.drawable.header_menu_icon_alerts);
        }
    }

    /**
     * Runs only when there is at least one Tab_Dashboard text banner, and reports the banners as
     * loaded with the "banner/Display" label.
     */
    private void showBannerDisplay(boolean fromResume){
        if(!DiscountApplication.bannerManager.getTextBannersOfType(BannerManager.BannerType.Tab_Dashboard).isEmpty()){
            onBannersLoaded(BannerManager.BannerType.Tab_Dashboard, fromResume,"banner/Display");
            setProgressVisible(true);
        }
    }

    private void showFloatingBanner(BannersData.BannerEntity dashboardFloatBanner){
        binding.floatingBanner.setBanner(dashboardFloatBanner);
        makeBannerVisible();
    }

    private void makeBannerVisible(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.floatingBanner.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Turns each header child's top and bottom into fractions of the header height and hands them
     * to the fragment with the same index, so the gradient runs smoothly across the cards. For
     * example, with a header 1000 px tall, a child at y 250 with height 250 gets the range 0.25 to
     * 0.5.
     */
    private void updateFragmentPositions() {
        if (fragments != null) {
            float totalHeight = binding.headerLayout.getHeight();
            for (int i = 0; i < binding.headerLayout.getChildCount(); i++) {
                View child = binding.headerLayout.getChildAt(i);
                float startPoint = child.getY();
                float endPoint = child.getY() + child.getHeight();
                startPoint /= totalHeight;
                endPoint /= totalHeight;
                fragments.get(i).updateBackgroundGradient(startPoint, endPoint);
            }
        }
    }

    /**
     * Sets the same two-colour range on every card and adds them all to dashboardItemLayouts in
     * list order within one transaction. The fragmentsAdded flag makes a second call a no-op until
     * refreshDashboard resets it.
     */
    private void addFragments() {
        if (!fragmentsAdded) {
            fragmentsAdded = true;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (BaseDashboardFragment fragment : fragments) {
                fragment.setColorRange(getResources().getColor(R.color.jungle_green), getResources().getColor(R.color.blue_green));
                transaction = transaction.add(R.id.dashboardItemLayouts, fragment);
            }
            if (getSupportFragmentManager().isStateSaved()) {
                transaction.commitAllowingStateLoss();
            } else {
                transaction.commit();
            }
        }
    }

    /**
     * Pairs names and action arrays by index: a name without a matching array is skipped, and
     * arrays beyond the last name are ignored. Each group keeps only the actions that report
     * themselves available, so a group can end up with an empty list.
     */
    private void buildExpandableGroups(String[] names, ArrayList<MenuAction[]> actionsList){
        menuGroups = new ArrayList<>();
        if(names != null && names.length > 0){
            for (int i = 0; i < names.length; i++) {
                String zoneGroupName = names[i];
                if(actionsList.size() > i){
                    ArrayList<MenuAction> availableActions = filterAvailableActions(actionsList.get(i));
                    ExpandableMenuExpandableGroups zoneGroup = new ExpandableMenuExpandableGroups(zoneGroupName, availableActions);
                    menuGroups.add(zoneGroup);
                }
            }
        }
    }

    /**
     * When the check allows it, an empty Float_Dashboard list hides the floating banner and falls
     * back to the tab banner logic, otherwise the first floating banner is shown; the first entry
     * is treated as the one to show.
     */
    private void refreshFloatingBanner(boolean fromReasume){
        ArrayList<BannersData.BannerEntity> floatBanners = DiscountApplication.bannerManager.getTextBannersOfType(BannerManager.BannerType.Float_Dashboard);
        BannersData.BannerEntity currentFloatBaner = binding.floatingBanner.getBanner();
        if(shouldShowFloatingBanner(fromReasume, currentFloatBaner, floatBanners)){
            if(floatBanners.isEmpty()){
                hideBanner();
                showBannerOnce(fromReasume);
            }
            else{
                showFloatingBanner(floatBanners.get(0));
            }
        }
    }


    /**
     * Skipped while the screen is not resumed; onResume calls it again so the icon catches up.
     * When the Mail feature is not allowed, resource id 0 is passed in place of a mail icon.
     */
    private void updateMailIcon() {
        if (resumed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ProfilePermissions.isFeatureAllowed(MenuAction.Mail)){
                        if(DiscountApplication.cacheManager.hasNewMail()) {
                            binding.toolBar.setMessageResourceId(R.drawable.header_menu_icon_mail_new);
                        } else {
                            binding.toolBar.setMessageResourceId(R.drawable.header_menu_icon_mail );
                        }
                    }else{
                        binding.toolBar.setMessageResourceId(0);
                    }

                }
            });
        }
    }

    /**
     * The alert icon is shown when the cached waiting-transactions data has at least one entry;
     * null data or an empty entry list gives the plain alerts icon.
     */
    private void updateWaitingIcon(){
        GetMyWaitingTransData response = DiscountApplication.cacheManager.getWaitingTransactions();
        if(response != null && response.getGetMyWaitingTransRequests().getMyWaitingTransRequestsBlock().getMyWaitingTransRequestsEntry().size() > 0){
            setNotificationIcon(true);
        }
        else{
            setNotificationIcon(false);
        }

    }

    /**
     * When the banner manager is not initialized, the banners are reported with the "banner/View"
     * label; otherwise only the initialized flag is reset to false, so the next call reports
     * again.
     */
    private void trackBannerView(boolean fromResume){
        if(!DiscountApplication.bannerManager.isInitialized()) {
            onBannersLoaded(BannerManager.BannerType.Tab_Dashboard, fromResume, "banner/View");
        }
        else{
            DiscountApplication.bannerManager.setInitialized(false);
        }
    }

    /**
     * The first call on this activity instance goes to showBannerDisplay and later calls only
     * track the banner view.
     */
    private void showBannerOnce(boolean fromResume){
        if(firstBanner){
            showBannerDisplay(fromResume);
            firstBanner = false;
        }
        else{
            trackBannerView(fromResume);
        }
    }

    /**
     * Any card finishing its layout shifts the others, so every gradient is recomputed, not only
     * the caller's.
     */
    @Override
    public void onLayoutReady(BaseDashboardFragment fragment) {
        updateFragmentPositions();
    }

    /**
     * Keeps the order of the input and returns an empty list for a null array.
     */
    public ArrayList<MenuAction> filterAvailableActions(MenuAction[] actions) {
        ArrayList<MenuAction> availableActions = new ArrayList<>();
        if (actions != null) {
            for (int i = 0; i < actions.length; i++) {
                if (actions[i].isActionAvailable()) {
                    availableActions.add(actions[i]);
                }
            }
        }
        return availableActions;
    }

    @Override
    public void onMenuItemClicked(MenuAction menuAction, Bundle extras) {
        openAction(menuAction, extras);
    }

    /**
     * The fragment's index is taken on the calling thread. If it is still in the list and the
     * activity is not finishing, the fragment is shown and, once that transaction commits, all
     * gradient positions are recomputed.
     */
    @Override
    public void onResumed(BaseDashboardFragment fragment) {
        final int position = fragments.indexOf(fragment);

        if (position > -1 && !isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // runOnCommit delays the position update until the fragment is really shown,
                    // so its view has its final place in the header.
                    getSupportFragmentManager().beginTransaction().show(fragments.get(position)).runOnCommit(new Runnable() {
                        @Override
                        public void run() {
                            updateFragmentPositions();
                        }
                    }).commitAllowingStateLoss();

                }
            });
        }
    }

    /**
     * Result handler for the company-by-transaction lookup; both outcomes hide the loading view on
     * the UI thread.
     */
    private class CompanyByTransCallback implements GetCompanyByTransIDRequest.GetCompanyByTransIDInterface {

        private MenuAction action;
        private String requestId;

        CompanyByTransCallback(String requestId, MenuAction action) {
            this.action = action;
            this.requestId = requestId;
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.loadingView.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void onSuccess(GetCompanyByTransIdResponse response) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.loadingView.setVisibility(View.GONE);
                    // The account is switched to the returned account and company before the page
                    // opens, so the approve or edit screen runs in that company's context.
                    AccountSwitcher.switchAccount(DashboardActivity.this, response.getGetCompanyByTransID().getAccountNumber(),  response.getGetCompanyByTransID().getCompanyID());
                    Bundle bundle = new Bundle();
                    bundle.putString("ReqID", requestId);
                    openAction(action, bundle);
                }
            });
        }
    }

    /**
     * The login action's page key is opened when available, otherwise the no-permission popup for
     * that key is shown.
     */
    public void handleLoginAction(LoginActionsHelper.LoginAction action) {
        MenuAction pagKey = action.getPagKey();
        if (pagKey.isActionAvailable()){
            openAction(pagKey, null);
        }
        else{
            showNoAuthPopup(pagKey);
        }
    }

    /**
     * Replaces any pending timer with one that fires RefreshTimerTask after 180000 ms, which is
     * three minutes. Each refreshDashboard calls this again, so reloads keep repeating while the
     * screen lives.
     */
    public void scheduleReload() {
        lock.lock();
        cancelReloadTimer();
        this.reloadTimer = new Timer();
        reloadTimer.schedule(new RefreshTimerTask(), 180000);
        lock.unlock();
    }

    @Override
    public void onStopped(BaseDashboardFragment fragment) {
        // Only fragments still attached are counted; the loading view is hidden when the count
        // reaches exactly seven since the last refresh.
        if (fragment.isAdded()) {
            loadedFragments++;
            if (loadedFragments == 7) {
                setProgressVisible(false);
            }
        }
    }

    /**
     * Also catches a CatchUpFragment restored by the fragment manager after recreation, so its
     * callback is wired again even though addContentFragment did not create it.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CatchUpFragment) {
            contentFragment = (CatchUpFragment) fragment;
            contentFragment.setCallback(new DashboardFragmentListener());
        }
    }

    /**
     * The back key closes the open menu first, then pops the fragment back stack, and only with an
     * empty stack logs out, ends the remote session and clears the fragment stack.
     */
    @Override
    public void onBackPressed() {
        if (menuOpen) {
            onMenuToggle();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            DiscountApplication.networkManager.logoutOccured();
            DiscountApplication.networkManager.endRemoteSession(BaseSession.LogoutReason.ExitButtonClicked);
            super.clearFragmentStack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When a restart is required the activity finishes before any binding is inflated, so no
        // later method that touches binding may run for that instance.
        if(DiscountApplication.networkManager.isAppNeedToRestart()){
            finish();
        }
        else {
            // The lock must exist before scheduleReload is called at the end of this method.
            lock = new ReentrantLock();
            pendingRestart = false;
            NewMessageNotifier notifier = new NewMessageNotifier(getApplicationContext());
            DiscountApplication.cacheManager.setNewMessageNotifier(notifier);
            notifier.requestIndicator();
            // The binding must be inflated before any toolbar or banner setup below.
            binding = (DashboardBinding) inflateBinding(R.layout.activity_dashboard);
            binding.floatingBanner.setListener(this);
            binding.toolBar.setAccountTextColor(R.color.grey_blue);

            loadProfileFlags();

            Account account = DiscountApplication.cacheManager.getCurrentAccount();
            Company company = DiscountApplication.cacheManager.getCurrentCompany();
            int companiesCount = DiscountApplication.cacheManager.getUserAccountData().getUserAccountsData().getUserAccounts().size();
            // The account spinner chevron is shown only when the user has more than one account
            // entry.
            binding.toolBar.setSpinnerIconVisibility(companiesCount > 1 ? View.VISIBLE : View.GONE);
            if (account != null) {
                binding.toolBar.setAccountText(DiscountApplication.cacheManager.getCurrentAccountId());
                binding.toolBar.setAccountName(company.getCompanyName());
                binding.toolBar.setSpinnerIconResource(R.drawable.header_menu_icon_chevron_down);
                binding.toolBar.setOnAccountTextClickedListener(new AccountTextClickListener());
            } else {
                // Without a current account the screen cannot show its toolbar, so it finishes and
                // skips the remaining setup.
                finish();
                return;
            }

            binding.toolBar.setOnMenuClickedListener(new MenuClickListener());
            binding.toolBar.setOnHomeButtonClickedListener(new HomeClickListener());
            binding.toolBar.setOnMailClickListener(new MailClickListener());
            binding.toolBar.setOnNotificationsClickedListener(new NotificationsClickListener());
            showMainMenuFragment(new MainMenuListener());
            if(fragments == null || fragments.size() == 0) {
                buildFragments();
            }
            // On recreation the fragment manager restores the cards and the catch-up fragment
            // itself, so they are only added when there is no saved state.
            if (savedInstanceState == null){
                if(!isProfile6) {
                    binding.scrollView.setVisibility(View.VISIBLE);
                    addContentFragment();
                    addFragments();
                }
                else{
                    setupExpandableMenu();
                }
            }

            // Login
            LoginActionsHelper.LoginAction action = (LoginActionsHelper.LoginAction) getIntent().getSerializableExtra("action");
            // Any login action other than a regular login is routed through handleLoginAction.
            if (!action.equals(LoginActionsHelper.LoginAction.Regular_Login)) {
                handleLoginAction(action);
            }

            // Run another action
            MenuAction runAction = (MenuAction) getIntent().getSerializableExtra("runaction");
            // A run action opens that page directly, and the dashboard screen view is only tracked
            // when no other page is opened.
            if (runAction != null) {
                openAction(runAction, null);
            } else {

                DiscountApplication.googleAnalyticsTracker.trackScreenView(this, getString(R.string.google_analytics_dashboard_pagekey));
                AnalyticsEvent event = new AnalyticsEvent(getString(R.string.google_analytics_dashboard_event_name), getString(R.string.google_analytics_dashboard_dashboardScreenView_action) ,  getString(R.string.google_analytics_dashboard_lc));
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(), getString(R.string.google_analytics_dashboard_process_name));
                DiscountApplication.googleAnalyticsTracker.sendEvent(this, event);
            }
            setupBanners();

            // pendingInit is consumed by the first onResume, and the first reload is scheduled
            // three minutes from now.
            pendingInit = true;
            scheduleReload();

            // The deep link comes from the "deepLink" parcelable extra; when it is absent,
            // handleIntentLink falls back to Firebase.
            Uri deepLink = getIntent().getParcelableExtra("deepLink");
            handleIntentLink(deepLink);
        }

    }

    /**
     * All three receivers are unregistered here because onResume registers them once per instance,
     * and the reload timer is cancelled so it cannot fire after the activity is gone.
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();
        if(accountChangeReceiver != null) {
            unregisterReceiver(accountChangeReceiver);
        }
        if(mailReceiver != null) {
            unregisterReceiver(mailReceiver);
        }
        if(waitingTransReceiver != null) {
            unregisterReceiver(waitingTransReceiver);
        }
        cancelReloadTimer();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The link is read from getIntent(), so the new intent replaces the one the screen started with.
        setIntent(intent);
        // A link is looked for only when no restart and no logout is needed.
        if(!DiscountApplication.networkManager.isAppNeedToRestart() && !DiscountApplication.networkManager.checkNeedToLogout()) //Enter the app normally
            handleIntentLink(null);
    }

    /**
     * A return to the dashboard from another screen is tracked as a new dashboard screen view.
     */
    @Override
    protected void onRestart(){
        super.onRestart();
        DiscountApplication.googleAnalyticsTracker.trackScreenView(this, getString(R.string.google_analytics_dashboard_pagekey));
        AnalyticsEvent event = new AnalyticsEvent(getString(R.string.google_analytics_dashboard_event_name), getString(R.string.google_analytics_dashboard_dashboardScreenView_action) ,  getString(R.string.google_analytics_dashboard_lc));
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(), getString(R.string.google_analytics_dashboard_process_name));
        DiscountApplication.googleAnalyticsTracker.sendEvent(this, event);
    }

    /**
     * The receivers are registered only on the first resume, which is detected by mailReceiver
     * still being null. The pending init and the pending restart flags are each consumed once, and
     * the floating banner is re-evaluated every time.
     */
    @Override
    public void onResume(){
        super.onResume();
        boolean registerReceivers = null == mailReceiver;
        if (null == accountChangeReceiver) {
            accountChangeReceiver = new AccountChangeReceiver();
        }
        if (null == mailReceiver){
            mailReceiver = new MailReceiver();
        }
        if (waitingTransReceiver ==null){
            waitingTransReceiver = new WaitingTransReceiver();
        }

        // Updating mail icon
        updateMailIcon();

        if (registerReceivers) {
            IntentFilter mailFilter = new IntentFilter();
            mailFilter.addAction("newMailEvent");
            DiscountApplication.registerReceiverCompat(this, mailReceiver,  mailFilter);

            IntentFilter filter = new IntentFilter();
            filter.addAction("changeAccountEvent");
            DiscountApplication.registerReceiverCompat(this, accountChangeReceiver, filter);

            IntentFilter waitingTransFilter = new IntentFilter();
            waitingTransFilter.addAction("newWaitingTransEvent");
            DiscountApplication.registerReceiverCompat(this, waitingTransReceiver, waitingTransFilter);
        }


        if(pendingInit){
            pendingInit = false;
            refreshSessionData();
        }

        if(pendingRestart){
            pendingRestart = false;
            reloadDashboard();
        }

        refreshFloatingBanner(false);

    }

    /**
     * Repositions the banner relative to the toolbar, re-enables the home button and runs a
     * refresh deferred by an account change that arrived while the screen was in the background.
     */
    @Override
    protected void onStart(){
        super.onStart();
        updateBannerPosition(binding.toolBar);
        clickEnabled = true;
        if (reloadOnStart) {
            contentFragment = null;
            refreshDashboard();
            reloadOnStart = false;
        }
    }

    /**
     * The cached session and the hidden banners are cleared only when the activity is really
     * finishing, not on a plain stop.
     */
    @Override
    protected void onStop(){
        super.onStop();

        if(isFinishing()){
            DiscountApplication.cacheManager.clearSession();
            DiscountApplication.bannerManager.clearHiddenBanners();
        }
    }

    /**
     * A cleared cache invalidates the shown data, so the catch-up fragment is dropped and the
     * screen is rebuilt.
     */
    @Override
    protected void onCacheCleared() {
        contentFragment = null;
        refreshDashboard();
    }

    @Override
    public void onDismiss() {
        trackBannerView(false);
    }

    @Override
    public void onAction(MenuAction action, Bundle extras) {
        openAction(action, extras);
    }

    /**
     * Requests a new mail indicator when a notifier exists, refreshes the waiting transactions and
     * rebuilds the dashboard with a new catch-up fragment.
     */
    @Override
    protected void onPendingRefresh() {
        NewMessageNotifier notifier = DiscountApplication.cacheManager.getNewMessageNotifier();
        if (null != notifier){
            notifier.requestIndicator();
        }
        DiscountApplication.waitingTransNotifier.refresh();
        contentFragment = null;
        refreshDashboard();
    }

    @Override
    protected void trackMainMenuClose() {
        super.trackMainMenuClose();
        AnalyticsEvent event = new AnalyticsEvent(getString(R.string.google_analytics_dashboard_event_name), getString(R.string.google_analytics_dashboard_dashboardScreenView_action) ,  getString(R.string.google_analytics_dashboard_lc));
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(), getString(R.string.google_analytics_dashboard_process_name));
        DiscountApplication.googleAnalyticsTracker.sendEvent(this, event);
    }

    /**
     * When the menu is closed, a click only reports the menu opening to the base class; when it is
     * open, the click toggles it closed. ClickTracer entry and exit wrap the click so exit runs
     * even if the handler throws.
     */
    private class MenuClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                if (!menuOpen) {
                    trackMainMenuOpen();
                } else {
                    onMenuToggle();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * The home button rebuilds the dashboard at most once per three seconds. The Handler is
     * created on the UI thread during the click, so the reset task runs there too.
     */
    private class HomeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                if (clickEnabled) {
                    contentFragment = null;
                    clickEnabled = false;
                    Handler handler = new Handler();
                    handler.postDelayed(new ClickDelayResetTask(), 3000);
                    refreshDashboard();

                    AnalyticsEvent event = new AnalyticsEvent(getString(R.string.google_analytics_main_menu_event_name), getString(R.string.google_analytics_dashboard_headerIconsMenuBtn),  getString(R.string.google_analytics_dashboard_headerIconsMenu_lc));
                    event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(), getString(R.string.google_analytics_dashboard_headerIconsMenu_process_name));
                    event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue() ,getString(R.string.google_analytics_dashboard_home_button_info));
                    DiscountApplication.googleAnalyticsTracker.sendEvent(DashboardActivity.this, event);
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Opens the mail page with an empty bundle and then sends the mail button analytics event.
     */
    private class MailClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                Bundle bundle = new Bundle();
                openAction(MenuAction.DiscountMail, bundle);

                AnalyticsEvent event = new AnalyticsEvent(getString(R.string.google_analytics_dashboard_event_name), getString(R.string.google_analytics_dashboard_mail_action),  getString(R.string.google_analytics_dashboard_lc));
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(), getString(R.string.google_analytics_dashboard_process_name));
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue() ,getString(R.string.google_analytics_dashboard_mail_button_info));
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.CATEGORY.getValue(), getString(R.string.google_analytics_cubes_menu_title_contact_bank));
                DiscountApplication.googleAnalyticsTracker.sendEvent(DashboardActivity.this, event);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Sends the header-icon analytics event and then opens the status page.
     */
    private class NotificationsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                AnalyticsEvent event = new AnalyticsEvent(getString(R.string.google_analytics_main_menu_event_name), getString(R.string.google_analytics_dashboard_headerIconsMenuBtn),  getString(R.string.google_analytics_dashboard_headerIconsMenu_lc));
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(), getString(R.string.google_analytics_dashboard_headerIconsMenu_process_name));
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue() ,getString(R.string.google_analytics_dashboard_action_status_button_info));
                DiscountApplication.googleAnalyticsTracker.sendEvent(DashboardActivity.this, event);
                openAction(MenuAction.Status, new Bundle());
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class AccountTextClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                showAccountChangeFragment();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Main menu choices toggle the menu before opening the chosen action.
     */
    private class MainMenuListener implements MainMenuFragment.ActionCallback {
        @Override
        public void onAction(MenuAction action, Bundle extras) {
            onMenuToggle();
            openAction(action, extras);
        }
    }

    /**
     * View callbacks for AccountSwitcher; progress requests map onto setProgressVisible, which
     * only acts on hide.
     */
    private class AccountChangeListener implements AccountSwitcher.ViewCallbacks {
        @Override
        public void showProgress() {
            setProgressVisible(true);
        }

        @Override
        public void showDialog(Bundle args) {
            setProgressVisible(false);
            // Missing keys give -1 for the icon, button and message ids and true for the close
            // button.
            int icon = args.getInt("iconKey", -1);
            boolean showClose = args.getBoolean("closeButtonKey", true);
            int button = args.getInt("rightButton", -1);
            int message = args.getInt("messageKey", -1);
            GenericPopupFragment.PopupBuilder builder = new GenericPopupFragment.PopupBuilder(DashboardActivity.this)
                    .setIcon(icon)
                    .setMessageRes(message)
                    .setRightButtonRes(button)
                    .setShowCloseButton(showClose);
            builder.build().showDialog(getSupportFragmentManager());
        }

        /**
         * After all account data loads, the side menu is refreshed, the dashboard rebuilt and the
         * floating banner re-checked as if from a resume, and then the full-screen banner is
         * shown.
         */
        @Override
        public void onAllLoaded() {
            setProgressVisible(false);
            refreshSideMenuVisibility();
            refreshDashboard();
            refreshFloatingBanner(true);
            showFullScreenBanner();
        }

        @Override
        public void hideProgress() {
            setProgressVisible(false);
        }
    }

    private class ClickDelayResetTask implements Runnable {

        @Override
        public void run() {
            clickEnabled = true;
        }
    }

    /**
     * Runs on the Timer's own thread. Once fragment state is saved, a rebuild is deferred through
     * pendingRestart until onResume.
     */
    private class RefreshTimerTask  extends TimerTask {

        @Override
        public void run() {
            if (!getSupportFragmentManager().isStateSaved()) {
                reloadDashboard();
            } else {
                pendingRestart = true;
            }
        }
    }

    /**
     * An account-change broadcast always drops the catch-up fragment. While resumed it starts an
     * account switch on the UI thread; otherwise it defers the refresh to onStart.
     */
    private class AccountChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            contentFragment = null;
            if (resumed) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setProgressVisible(true);
                        AccountSwitcher switcher = new AccountSwitcher(new AccountChangeListener(), DashboardActivity.this);
                        switcher.start();
                    }
                });
            } else {
                reloadOnStart = true;
            }
        }

    }

    /**
     * A new-mail broadcast only updates the mail icon, and that update is skipped while not
     * resumed.
     */
    private class MailReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateMailIcon();
        }
    }
    /**
     * A waiting-transactions broadcast re-reads the cached list and sets the alert icon.
     */
    private class WaitingTransReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            updateWaitingIcon();
        }
    }

    /**
     * Callbacks from the catch-up fragment. With items, the cards are built if missing and
     * reloaded; without items, the banner container is hidden before the cards reload.
     */
    private class DashboardFragmentListener implements CatchUpFragment.CatchUpCallback {
        @Override
        public void onItemsReady() {
            if (null == fragments || fragments.size() == 0) {
                buildFragments();
            }
            refreshFragments();
        }

        @Override
        public void onNoItems() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.bannerContainer.setVisibility(View.GONE);
                    refreshFragments();
                }
            });
        }
    }


    /**
     * Eight action groups whose order must match the names in the expandable menu string array,
     * because buildExpandableGroups pairs them by index.
     */
    public void buildMenuGroups() {
        ArrayList<MenuAction[]> lists = new ArrayList<>();
        lists.add(new MenuAction[] {MenuAction.SingleTransfer, MenuAction.MultipleTransfer, MenuAction.PelvaTo, MenuAction.TransferBetweenAccounts, MenuAction.SalaryTransfer, MenuAction.PayBill, MenuAction.CashWithdrawWithoutCard, MenuAction.CreateAuthorization, MenuAction.TransferAuthorization, MenuAction.CancelAuthorization, MenuAction.SuspendAuthorization});
        lists.add(new MenuAction[] {MenuAction.CheckDeposit, MenuAction.CheckBooksOrder, MenuAction.CancelChecks, MenuAction.DraftChecksSubstraction, MenuAction.ChangeCheckPaymentDate});
        lists.add(new MenuAction[] {MenuAction.CreditCardActivasion, MenuAction.CreditCardSecretCode});
        lists.add(new MenuAction[] {MenuAction.DeposeToDeposit, MenuAction.WithdrawFromDeposit, MenuAction.RenewalDeposit});
        lists.add(new MenuAction[] {MenuAction.ImmediateLoan, MenuAction.guaranteeRequest, MenuAction.GuaranteeUpdateRequest});
        lists.add(new MenuAction[] {MenuAction.ForeignCurrencyTransferAbroad, MenuAction.ForeignCurrencyTransferIsrael, MenuAction.ForeignCurrencyBank, MenuAction.ForeignCurrencyConvert});
        lists.add(new MenuAction[] {MenuAction.ValreRoAddTransaction, MenuAction.ValreRoAddBeneficiary});
        lists.add(new MenuAction[] {MenuAction.MarketTradeBuy, MenuAction.MarketTradeSell});
        buildExpandableGroups(getBaseContext().getResources().getStringArray(R.array.expandable_menu_worlds_names_array), lists);
    }
}
