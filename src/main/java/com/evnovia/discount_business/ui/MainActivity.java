/*
 * Runs the main screen. It shows one world lobby per world type in the main content frame,
 * switched by a bottom tab bar, with a toolbar that shows the current account and a
 * waiting-transactions icon. onCreate reads the user profile to set tab visibility and deposit
 * access, then builds and commits the first lobby. currentWorld, pendingWorld, backRequested and
 * fragmentsByWorld are shared state: a tab switch or Back runs at once only when the current
 * lobby's canShowBanner() is true, and otherwise onWorldReady finishes it later. Receivers
 * registered in onResume refresh the account text and the icon, and cache-clear callbacks rebuild
 * the current world from scratch.
 */
package com.evnovia.discount_business.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.AnalyticsEvent;
import app.attrs.GoogleAnalyticsTracker;
import ui.externalcards.CardDetailsDialog;
import app.databinding.MainLayoutBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.actionsStatus.GetMyWaitingTransData;
import com.evnovia.discount_business.ui.WorldLobbyFragment.WorldType;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusActivity;
import com.evnovia.discount_business.ui.credit_cards_nabat.IndexListener;
import com.evnovia.discount_business.ui.main_menu.MainMenuFragment;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.views.MainTabControllerView;
import com.evnovia.discount_business.ui.views.TextInfoFragment;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.discount_business.utils.StatusBarHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends ActionBannerTab
    implements ViewTreeObserver.OnGlobalLayoutListener, WorldLobbyFragment.WorldFragmentListener,
    TextInfoFragment.DetachCallback, CardDetailsDialog.IntentLauncher, IndexListener
{
    /**
     * World whose lobby is in the content frame. onBackPressed, tab selection and onCacheCleared
     * all look it up in fragmentsByWorld, so it must have a non-null entry there.
     */
    private WorldType currentWorld;
    /**
     * Target of the last tab tap. It is kept so onWorldReady can finish a switch that the current
     * lobby deferred.
     */
    private WorldType pendingWorld;
    /**
     * Lobbies in the order they were created. initFragmentMaps resets it together with
     * fragmentsByWorld.
     */
    ArrayList<WorldLobbyFragment> fragments;
    /**
     * Lobby cache per world, so returning to a tab reuses its fragment. onCreate and showWorld
     * reset it through initFragmentMaps.
     */
    HashMap<WorldType, WorldLobbyFragment> fragmentsByWorld;
    /**
     * Both receivers are created lazily in onResume and kept here so onDestroy can unregister the
     * same instances.
     */
    private AccountChangeReceiver accountReceiver;
    private WaitingTransReceiver waitingTransReceiver;
    /**
     * False only for profile number 6, which hides the tab bar.
     */
    private boolean showTabs;
    /**
     * False only for profile number 2. The tab listener then blocks the deposits world with a
     * popup.
     */
    private boolean depositsAllowed;
    /**
     * Set in onCreate. The toolbar, tab bar and left frame are reached through it, while the
     * content and overlay frames come from the base class's binding.
     */
    protected MainLayoutBinding mainLayoutBinding;
    /**
     * Set by onBackPressed so that onWorldReady treats the next ready signal as a back step
     * instead of a tab switch.
     */
    private boolean backRequested = false;

    /**
     * Pushes the content frame up by the tab bar's measured height so content does not sit under
     * the bar. For example, a margin of 8 with a 56 px bar becomes 64. The margin is added, not
     * set, so this must run once, after the first layout, when the measured height is no longer 0.
     */
    private void addBottomMarginForBar() {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.contentFrame.getLayoutParams();
        int barHeight = mainLayoutBinding.tabController.getMeasuredHeight();
        lp.bottomMargin += barHeight;
        binding.contentFrame.setLayoutParams(lp);
    }

    /**
     * The icon shows pending actions only when cached waiting-transaction data exists and its
     * entry list has at least one item. Null data gives the plain icon. When the data is non-null,
     * its nested getters are expected to be non-null.
     */
    private void updateWaitingTransIndicator() {
        final GetMyWaitingTransData waitingTransData = DiscountApplication.cacheManager.getWaitingTransactions();
        boolean hasWaitingTrans = waitingTransData != null &&
                waitingTransData.getGetMyWaitingTransRequests()
                        .getMyWaitingTransRequestsBlock()
                        .getMyWaitingTransRequestsEntry()
                        .size() > 0;
        if (hasWaitingTrans) {
            setNotificationsIcon(true);
        } else {
            setNotificationsIcon(false);
        }
    }

    /**
     * Handles the "newWaitingTransEvent" broadcast by re-reading the cache. Unlike the account
     * receiver, it does not check whether the activity is resumed.
     */
    private class WaitingTransReceiver extends BroadcastReceiver {
        @Override public void onReceive(Context context, Intent intent) {
            updateWaitingTransIndicator();
        }
    }

    /**
     * Handles the "changeAccountEvent" broadcast. It acts only while the activity is resumed, and
     * the toolbar update is posted to the UI thread because views may only be touched there.
     */
    private class AccountChangeReceiver extends BroadcastReceiver {
        @Override public void onReceive(Context context, final Intent intent) {
            if (resumed) {
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        if (intent == null)
                            return;

                        // A missing or empty message falls back to the cached current account id,
                        // so the toolbar never shows blank account text.
                        String accountText = intent.getStringExtra("changeAccountEventMessage");
                        if (FormatUtils.hasText(accountText))
                            mainLayoutBinding.toolBar.setAccountText(accountText);
                        else
                            mainLayoutBinding.toolBar.setAccountText(DiscountApplication.cacheManager.getCurrentAccountId());
                        mainLayoutBinding.toolBar.refreshAccountText();

                        if (isSecureMode)
                            mainLayoutBinding.toolBar.refreshAccessibility();
                    }
                });
            }
        }
    }

    /**
     * Runs once after the first full layout. It unregisters itself before anything else, because
     * addBottomMarginForBar adds to the margin and would stack the bar height again on every later
     * layout pass.
     */
    private class InitialLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override public void onGlobalLayout() {
            mainLayoutBinding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            addBottomMarginForBar();
            setupAccessibilityFocus();
        }
    }

    /**
     * Starts both lobby collections empty. Fragments that were already committed stay in the
     * fragment manager; only this activity's references to them are dropped.
     */
    private void initFragmentMaps() {
        fragments = new ArrayList<>();
        fragmentsByWorld = new HashMap<>();
    }

    private class MainMenuItemListener
            implements MainMenuFragment.ActionCallback {
        /**
         * The menu is closed before the action opens so that the action's screen does not end up
         * behind the menu.
         */
        @Override
        public void onAction(MenuAction action, Bundle params) {
            closeMainMenu();
            openAction(action, params);
        }
    }

    private class TabSelectionListener extends Object implements MainTabControllerView.SelectionListener {
        @Override public void onSelect(int index) {
            // The tab index is used directly as a WorldType ordinal, so the tab order must match
            // the enum order.
            pendingWorld = WorldType.values()[index];

            // A blocked deposits tap only shows the popup. currentWorld is left as it was, so the
            // previous tab stays in effect.
            if (pendingWorld.equals(WorldType.WORLD_TYPE_DEPOSITS)
                    && !depositsAllowed) {
                showNoDepositsAuthPopup();
            } else if (fragmentsByWorld.get(currentWorld).canShowBanner()) {
                // Clears the cached selected index (-1) before the new world is shown.
                DiscountApplication.cacheManager.setSelectedIndex(-1);
                showWorldFragment(pendingWorld);
                currentWorld = pendingWorld;
                mainLayoutBinding.tabController.setSelectedIndex(index);
            } else
                mainLayoutBinding.tabController.markSelected();

            if (isSecureMode)
                mainLayoutBinding.toolBar.refreshAccessibility();
        }
    }

    private void showNoDepositsAuthPopup() {
        // The overlay frame is made visible first, so the popup appears over the main content.
        binding.overlayFrame.setVisibility(View.VISIBLE);
        new GenericPopupFragment.PopupBuilder(this)
                .setMessageRes(R.string.profile_and_authorizations_no_auth_for_deposits_popup_text)
                .setRightButtonRes(R.string.general_approval)
                .build().showDialog(getSupportFragmentManager());
    }

    /**
     * Rebuilds the screen around one world and drops every cached lobby. The "InitialLobby"
     * argument tells the new lobby which inner lobby to open. If createFragment returns null for
     * the requested world, the current-account world is used instead. For example, a deposits
     * request that yields no fragment selects the current-account tab.
     */
    private void showWorld(WorldType worldType, int lobbyIndex) {
        WorldLobbyFragment lobby;
        int currentTab;
        initFragmentMaps();
        currentTab = worldType.ordinal();
        Bundle b=new Bundle();
        b.putInt("InitialLobby", lobbyIndex);

        lobby=WorldLobbyFragment.createFragment(WorldType.values()[currentTab], b);
        if(lobby==null) {
            currentTab = WorldType.WORLD_TYPE_CURRENT_ACCOUNT.ordinal();
            lobby = WorldLobbyFragment.createFragment(WorldType.values()[currentTab], b);
        }

        mainLayoutBinding.tabController.setSelectedItem(currentTab);
        mainLayoutBinding.tabController.setSelectedIndex(currentTab);


        fragments.add(lobby);
        fragmentsByWorld.put(WorldType.values()[currentTab], lobby);
        FragmentTransaction ft
                =getSupportFragmentManager().beginTransaction().replace(R.id.mainContentFrame, lobby);
        // A plain commit after the state is saved throws IllegalStateException, so in that case
        // the transaction is committed allowing state loss. The same pattern is used for every
        // transaction in this class.
        if (!getSupportFragmentManager().isStateSaved()) {
            ft.commit();
        }
        else
            ft.commitAllowingStateLoss();

        mainLayoutBinding.toolBar.setAccountText(DiscountApplication.cacheManager.getCurrentAccountId());
        mainLayoutBinding.toolBar.refreshAccountText();
        currentWorld = WorldType.values()[currentTab];
    }

    private class AccountTextClickListener implements View.OnClickListener {
        /**
         * The ClickTracer enter and exit calls wrap the handler in try/finally, so the exit is
         * recorded even if the handler throws. Every click listener here does the same.
         */
        @Override public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                showAccountChangeFragment();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class MenuClickListener implements View.OnClickListener {
        @Override public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                trackMainMenuOpen();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class BackButtonClickListener implements View.OnClickListener {
        @Override public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Logs a "menus" analytics event with a fixed button label and the
                // "headerIconsMenu" process name before acting.
                AnalyticsEvent m = new AnalyticsEvent("menus", "headerIconsMenuBtn",
                        "menus/headerIconsMenu");
                m.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(),
                        "בית");
                m.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(),
                        "headerIconsMenu");
                DiscountApplication.googleAnalyticsTracker.trackEvent
                        (
                                MainActivity.this,
                                m
                        );
                // Goes through this class's onBackPressed, so the current lobby's canShowBanner
                // check still applies.
                onBackPressed();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }


    private class ActionsStatusClickListener implements View.OnClickListener {
        @Override public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                AnalyticsEvent m = new AnalyticsEvent("menus", "headerIconsMenuBtn",
                        "menus/headerIconsMenu");
                m.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(),
                        "סטאטוס פעולות");
                m.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(),
                        "headerIconsMenu");
                DiscountApplication.googleAnalyticsTracker.trackEvent
                        (
                                MainActivity.this,
                                m
                        );
                // After logging the analytics event, opens the actions-status screen as a separate
                // activity.
                Intent intent = new Intent(MainActivity.this, ActionsStatusActivity.class);
                startActivity(intent);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Switching to a cached lobby first restores its last selected inner lobby, then swaps it into
     * the content frame. An uncached world gets a new lobby with no arguments, which is recorded
     * in both collections and titled from its layout id. currentWorld is updated in either case.
     */
    private void showWorldFragment(WorldType worldType) {
        WorldLobbyFragment lobby = fragmentsByWorld.get(worldType);
        if(lobby!=null) {
            lobby.selectLastLobby();
            FragmentTransaction ft=getSupportFragmentManager().beginTransaction().replace(R.id.mainContentFrame, lobby);
            if (!getSupportFragmentManager().isStateSaved()) {
                ft.commit();
            }
            else
                ft.commitAllowingStateLoss();
        }
        else {
            lobby = WorldLobbyFragment.createFragment(worldType, null);
            fragments.add(lobby);
            fragmentsByWorld.put(worldType, lobby);
            if (lobby != null) {
                this.setTitle(lobby.getLayoutId());
                FragmentTransaction ft= getSupportFragmentManager().beginTransaction().replace(R.id.mainContentFrame, lobby);
                if(!getSupportFragmentManager().isStateSaved()) {
                    ft.commit();
                }
                else
                    ft.commitAllowingStateLoss();
            }
        }
        currentWorld = worldType;
    }

    /**
     * In secure mode, accessibility traversal for the last tab (found by the root's child count)
     * is set relative to the floating action button, and the tab is marked important for
     * accessibility.
     */
    private void setTabAccessibility(MainTabControllerView tabController) {
        if (isSecureMode) {
            View discountTab = tabController.getTab(tabController.getRoot().getChildCount() - 1);
            AccessibilityHelper.setAccessibilityTraversal(discountTab, R.id.floatingActionButton, View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    private void setNotificationsIcon(boolean hasAction) {
        if (hasAction)
            mainLayoutBinding.toolBar.setNotificationsIconResource(R.drawable.status_has_actions);
        else
            mainLayoutBinding.toolBar.setNotificationsIconResource(R.drawable.main_top_actions_status_icon);
    }

    /**
     * In secure mode, the toolbar gets input and accessibility focus first. The left frame is then
     * ordered after the toolbar layout, and the tab bar after the content frame. This is called at
     * the end of onCreate and again after the first layout, once views have their sizes.
     */
    private void setupAccessibilityFocus() {
        if (isSecureMode) {
            mainLayoutBinding.toolBar.setFocusable(true);
            mainLayoutBinding.toolBar.requestFocus();
            AccessibilityHelper.requestAccessibilityFocus(mainLayoutBinding.toolBar, MainActivity.this);

            mainLayoutBinding.leftFrame.setFocusable(true);
            AccessibilityHelper.setAccessibilityTraversal(mainLayoutBinding.leftFrame, R.id.mainToolBarLayout, View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            mainLayoutBinding.tabController.setFocusable(true);
            AccessibilityHelper.setAccessibilityTraversal(mainLayoutBinding.tabController, R.id.mainContentFrame, View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    /**
     * Hides the main content frame. onFragmentDetached shows it again when the pushed text
     * fragment goes away.
     */
    public void hideToolBarLayout() {
        binding.contentFrame.setVisibility(View.GONE);
    }

    public void showGeneralError() {
        new GenericPopupFragment.PopupBuilder(this)
                .setIcon(R.drawable.gen_msg_error_icon)
                .setMessageRes(R.string.general_error)
                .setRightButtonRes(R.string.general_approval)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    /**
     * Applies one accessibility-importance value to the tab bar, the left frame and the toolbar
     * together, so all three are exposed to or hidden from accessibility services as a group.
     */
    @Override public void onIndexSelected(int importantForAccessibility) {
        mainLayoutBinding.tabController.setImportantForAccessibility(importantForAccessibility);
        mainLayoutBinding.leftFrame.setImportantForAccessibility(importantForAccessibility);
        mainLayoutBinding.toolBar.setImportantForAccessibility(importantForAccessibility);
    }

    @Override public void onFragmentDetached() {
        binding.contentFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the fragment over the content in the overlay frame and puts it on the back stack, so
     * Back removes it. A TextInfoFragment gets this activity as its detach callback, so the
     * content frame becomes visible again when it is removed.
     */
    @Override public void pushFragment(Fragment fragment) {
        FragmentTransaction ft=getSupportFragmentManager().beginTransaction()
                .addToBackStack("")
                .add(R.id.mainOverlayFrame, fragment);

        if (fragment instanceof TextInfoFragment)
            ((TextInfoFragment)fragment).setListener(this);

        if(!getSupportFragmentManager().isStateSaved()) {
            ft.commit();
        } else {
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Returns the toolbar's menu button to the base class, or null when there is no toolbar.
     */
    @Override protected View getBottomBarView() {
        return mainLayoutBinding.toolBar != null ? mainLayoutBinding.toolBar.getMenuButton() : null;
    }

    public void openMainMenu() {
        showMainMenuFragment(new MainMenuItemListener());
    }

    /**
     * An open main menu is closed first. Otherwise, stayed == true clears the base class's
     * fragment stack, and false runs the base Back behaviour, skipping this class's lobby check.
     */
    public void handleBack(boolean stayed)
    {
        if(menuOpen) {
            this.closeMainMenu();
        }
        else if(stayed)
            super.clearFragmentStack();
        else
            super.onBackPressed();
    }

    public void goHome() {
        refreshSideMenuVisibility();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode,
                                              Intent returnedData) {
        super.onActivityResult(requestCode, resultCode, returnedData);
        // Only an OK result that carries data and uses request code 5555 rebuilds the current
        // world. Every other result is ignored.
        if (resultCode == Activity.RESULT_OK && returnedData != null) {
            switch (requestCode) {
                case 5555:
                    onCacheCleared();
                    break;
            }
        }
    }

    @Override public void onBackPressed() {
        // Back acts at once only when the current lobby allows it. The flag stays set, so a later
        // onWorldReady(true) finishes the back step through handleBack(true).
        WorldLobbyFragment wf=fragmentsByWorld.get(currentWorld);
        backRequested=true;
        if(wf.canShowBanner())
            handleBack(false);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated right after the base onCreate, so every view access below has a
        // binding.
        mainLayoutBinding
                =(MainLayoutBinding) inflateBinding(R.layout.activity_main);
        // If a restart is needed, the activity finishes before any listener or receiver is set up.
        // Android then skips onResume, which is why onDestroy checks the receivers for null.
        if(DiscountApplication.networkManager.isAppNeedToRestart()) {
            finish();
            return;
        }
        setTabAccessibility(mainLayoutBinding.tabController);
        MainActivity.this.mainLayoutBinding.toolBar.setOnAccountTextClickedListener(new AccountTextClickListener());
        MainActivity.this.mainLayoutBinding.toolBar.setOnMenuClickedListener(new MenuClickListener());
        MainActivity.this.mainLayoutBinding.toolBar.setOnHomeButtonClickedListener(new BackButtonClickListener());
        MainActivity.this.mainLayoutBinding.toolBar.setOnNotificationsClickedListener(
                new ActionsStatusClickListener());

        // decide which tabs to show, based on user profile
        int profileNumber = DiscountApplication.cacheManager.getUserProfile()
                .getGetUserProfileEvent()
                .getProfileNo();
        showTabs = profileNumber != 6;
        depositsAllowed = profileNumber != 2;
        // Both branches attach the same listeners and differ only in visibility, so the tab logic
        // stays wired even while the bar is hidden.
        if (showTabs) {
            MainActivity.this.mainLayoutBinding.tabController.setVisibility(View.VISIBLE);
            mainLayoutBinding.tabController.setListener(new TabSelectionListener());
            mainLayoutBinding.tabController.getViewTreeObserver().addOnGlobalLayoutListener(this);
        } else {
            MainActivity.this.mainLayoutBinding.tabController.setVisibility(View.GONE);
            mainLayoutBinding.tabController.setListener(new TabSelectionListener());
            mainLayoutBinding.tabController.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

        // The notifications icon reflects the cache before any broadcast arrives.
        updateWaitingTransIndicator();

        initFragmentMaps();
        // The main menu fragment is prepared at startup with a listener that closes the menu
        // before running the chosen action.
        showMainMenuFragment(new MainMenuItemListener());

        int currentTab;
        currentTab= WorldType.WORLD_TYPE_CURRENT_ACCOUNT.ordinal();

        Bundle b=getIntent().getExtras();
        // The "selectedWorld" extra is a WorldType ordinal and defaults to the current-account
        // world. The whole extras bundle is also passed to the new lobby as its arguments.
        if(b!=null)
            currentTab=b.getInt("selectedWorld",currentTab);

        WorldLobbyFragment lobby = WorldLobbyFragment.createFragment(WorldType.values()[currentTab], b);
        // Same fallback as showWorld: a null lobby for the requested world is replaced by the
        // current-account lobby.
        if (lobby == null) {
            currentTab= WorldType.WORLD_TYPE_CURRENT_ACCOUNT.ordinal();
            lobby=WorldLobbyFragment.createFragment(WorldType.values()[currentTab], b);

        }
        mainLayoutBinding.tabController.setSelectedItem(currentTab);
        mainLayoutBinding.tabController.setSelectedIndex(currentTab);

        fragments.add(lobby);
        fragmentsByWorld.put(WorldType.values()[currentTab], lobby);
        FragmentTransaction ft=getSupportFragmentManager().beginTransaction().replace(R.id.mainContentFrame, lobby);
        if(!getSupportFragmentManager().isStateSaved()) {
            ft.commit();
        }
        else
            ft.commitAllowingStateLoss();

        mainLayoutBinding.toolBar.setAccountText(DiscountApplication.cacheManager.getCurrentAccountId());
        mainLayoutBinding.toolBar.refreshAccountText();
        int count = DiscountApplication.cacheManager
                .getUserAccountData()
                .getUserAccountsData()
                .getUserAccounts()
                .size();
        // The account-switch spinner icon is shown only when the user has two or more accounts.
        // With zero or one account it is GONE.
        mainLayoutBinding.toolBar.setSpinnerIconVisibility(count <= 1 ? View.GONE : View.VISIBLE);
        currentWorld = WorldType.values()[currentTab];

        // Margin and accessibility setup that need measured sizes are deferred to the first layout
        // pass.
        mainLayoutBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new InitialLayoutListener());
        setupAccessibilityFocus();
    }

    /**
     * Receivers are unregistered here only if onResume created them.
     */
    @Override protected void onDestroy() {
        super.onDestroy();

        // unregister receivers
        if (accountReceiver != null)
            unregisterReceiver(accountReceiver);
        if (waitingTransReceiver != null)
            unregisterReceiver(waitingTransReceiver);
    }

    /**
     * Registered on the tab bar in onCreate and never removed, so the tab bar height is recorded
     * on every layout pass.
     */
    @Override public void onGlobalLayout() {
        StatusBarHelper.setToolbarHeight(mainLayoutBinding.tabController.getHeight());
    }

    /**
     * Handles a new request for this same activity instance. It resets the cached selected index,
     * reads "selectedWorld" with the current-account default, adds a lobby when none is found,
     * then refreshes the tabs, account text and spinner icon as onCreate does.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int selectedTab;
        DiscountApplication.cacheManager.setSelectedIndex(-1);
        selectedTab=WorldType.WORLD_TYPE_CURRENT_ACCOUNT.ordinal();
        WorldLobbyFragment lobby =null;
        Bundle b=intent.getExtras();
        if(b!=null)
            selectedTab=b.getInt("selectedWorld",WorldType.WORLD_TYPE_CURRENT_ACCOUNT.ordinal());

        lobby=fragmentsByWorld.get(selectedTab);
        if(lobby==null) {
            lobby = WorldLobbyFragment.createFragment(WorldType.values()[selectedTab], b);
            if (lobby == null) {
                selectedTab = WorldType.WORLD_TYPE_CURRENT_ACCOUNT.ordinal();
                lobby = WorldLobbyFragment.createFragment(WorldType.values()[selectedTab], b);
            }

            fragments.add(lobby);
            fragmentsByWorld.put(WorldType.values()[selectedTab], lobby);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction().replace(R.id.mainContentFrame, lobby);
            if (!getSupportFragmentManager().isStateSaved()) {
                ft.commit();
            } else
                ft.commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().addToBackStack(lobby.getClass().getName());
        }
        mainLayoutBinding.tabController.setSelectedItem(selectedTab);
        mainLayoutBinding.tabController.setSelectedIndex(selectedTab);
        mainLayoutBinding.toolBar.setAccountText(DiscountApplication.cacheManager.getCurrentAccountId());
        mainLayoutBinding.toolBar.refreshAccountText();
        int count = DiscountApplication.cacheManager.getUserAccountData().getUserAccountsData()
                .getUserAccounts()
                .size();
        mainLayoutBinding.toolBar.setSpinnerIconVisibility(count <= 1 ? View.GONE : View.VISIBLE);
        currentWorld = WorldType.values()[selectedTab];
    }

    /**
     * Registers both receivers on each resume, creating each one only once, through the
     * application's compatibility helper.
     */
    @Override public void onResume() {
        super.onResume();

        if (accountReceiver == null)
            accountReceiver = new AccountChangeReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction("changeAccountEvent");
        DiscountApplication.registerReceiverCompat(this, accountReceiver, filter);

        if (waitingTransReceiver == null)
            waitingTransReceiver = new WaitingTransReceiver();

        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("newWaitingTransEvent");
        DiscountApplication.registerReceiverCompat(this, waitingTransReceiver, filter2);
    }

    @Override public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override protected void onStart() {
        super.onStart();
        // Places the banner relative to the toolbar each time the activity becomes visible.
        updateBannerPosition(mainLayoutBinding.toolBar);
    }

    /**
     * This screen always asks the base class to show banners.
     */
    @Override protected boolean shouldShowBanner() {
        return true;
    }

    public void onStatusRefresh() {
    }

    /** The world's secondary action reports a request that failed: the general error is shown. */
    @Override public void onSecondaryAction() {
        showGeneralError();
    }

    /** The world's summary action covers the content with the fragment it pushed. */
    @Override public void onSummaryAction() {
        hideToolBarLayout();
    }

    /** Closing the world leaves the activity the way Back does. */
    @Override public void onCloseWorld() {
        handleBack(false);
    }

    /** The switched account's data is loaded: the toolbar shows its text, and the switch icon
     * only when the user has two or more accounts. */
    @Override public void onAccountDataLoaded() {
        mainLayoutBinding.toolBar.setAccountText(DiscountApplication.cacheManager.getCurrentAccountId());
        int count = DiscountApplication.cacheManager.getUserAccountData().getUserAccountsData()
                .getUserAccounts()
                .size();
        mainLayoutBinding.toolBar.setSpinnerIconVisibility(count <= 1 ? View.GONE : View.VISIBLE);
    }

    @Override public void refreshAccountViews() {
        // Only refreshes the text already set on the toolbar. In secure mode its accessibility is
        // refreshed too.
        mainLayoutBinding.toolBar.refreshAccountText();
        if (isSecureMode)
            mainLayoutBinding.toolBar.refreshAccessibility();
    }

    /** The lobbies were rebuilt for the new account: its waiting transactions are shown. */
    @Override public void onLobbiesRefreshed() {
        updateWaitingTransIndicator();
    }

    @Override public void requestBanners(BannerManager.BannerType type, boolean success) {
        // Forwards the banner result to the base class with the fixed "banner/View" label.
        onBannersLoaded(type, success, "banner/View");
    }

    @Override public void launchIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * Finishes a step that the current lobby deferred. false restores the tab marking and keeps
     * the current world. true with a pending Back clears the fragment stack. Otherwise it switches
     * to pendingWorld, sets the tab index from the lobby's count, and sends a selected event for
     * accessibility.
     */
    @Override public void onWorldReady(boolean worldOn) {
        if (worldOn) {
            if(backRequested)
                handleBack(true);
            else {
                showWorldFragment(pendingWorld);
                WorldLobbyFragment lobby = fragmentsByWorld.get(pendingWorld);
                mainLayoutBinding.tabController.setSelectedIndex(lobby.getLobbyCount());
                mainLayoutBinding.tabController.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
                currentWorld = pendingWorld;
            }

            mainLayoutBinding.toolBar.setAccountText(DiscountApplication.cacheManager
                    .getCurrentAccountId());
            mainLayoutBinding.toolBar.refreshAccountText();
        } else
            mainLayoutBinding.tabController.markSelected();
    }

    @Override protected void onCacheCleared() {
        // Rebuilds the current world while keeping its selected inner lobby. That index reaches
        // the new lobby through the "InitialLobby" argument in showWorld.
        int lobby = fragmentsByWorld.get(currentWorld).getSelectedLobbyIndex();
        showWorld(currentWorld, lobby);
    }

    @Override protected void onPendingRefresh() {
        // A pending refresh takes the same rebuild path as a cleared cache.
        onCacheCleared();
    }

    @Override public void showFullScreenBanner() {
        super.showFullScreenBanner();
    }
}
