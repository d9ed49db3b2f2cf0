/*
 * Builds the business main menu: it inflates a data-bound layout, finds the child menu fragments
 * declared in it and gives each a MenuCallbacks listener, and adds a search field over the menu. A
 * global-layout keyboard listener sets keyboardVisible. When a logged-in user opens the keyboard,
 * the fragment logs an analytics event, searches MainMenuManager with the current text and shrinks
 * the root view. Each later edit reruns the search while the keyboard stays up. Every chosen
 * action, whether from child menus, search results or the actions-menu activity result, goes to
 * the ActionCallback passed to setActionListener. That callback must be set before any selection,
 * since most paths call it without a null check.
 */
package com.evnovia.discount_business.ui.main_menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEvent;

import app.databinding.ScrollableFormBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.ui.account_change.AccountChangeFragment;
import com.evnovia.discount_business.ui.expandable_menu.ExpandableMenuExpandableGroups;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.attrs.GoogleAnalyticsTracker;
import app.attrs.PilotScreenMapper;

import java.util.ArrayList;
import java.util.Objects;

import tracing.ClickTracer;

public class MainMenuFragment extends Fragment {
    /**
     * Receives the chosen MenuAction and its data bundle. On the activity-result path the bundle
     * comes from getBundleExtra, so it is null when the result intent carries none.
     */
    public interface ActionCallback {
        void onAction(ActionBannerTab.MenuAction action, Bundle deepLinkBundle);
    }

    /**
     * Set only by SearchKeyboardListener. SearchTextWatcher checks it, so text changes made while
     * the keyboard is hidden never replace the menu with results.
     */
    private boolean keyboardVisible;
    /**
     * Read once per attach in onAttach; announceResultCount speaks only when it is true.
     */
    private boolean accessibilityEnabled = false;
    private ActionCallback actionListener;
    /**
     * Last left padding computed by applyHorizontalPadding, 15% of the screen width in pixels.
     */
    private float searchPadding;
    /**
     * Root height captured just before the keyboard shrink; 0 means no height has been recorded
     * yet, and restoreContentHeight then leaves the layout alone.
     */
    private int savedContentHeight;

    private ScrollableFormBinding binding;
    private MainMenuManager mainMenuManager;
    private TopMenuFragment topMenuFragment;
    private BottomMenuFragment bottomMenuFragment;
    private ServiceMenuFragment serviceMenuFragment;
    private CubesMenuFragment cubesMenuFragment;
    private ContactBankFragment contactBankFragment;
    private SettingsAndServicesCubesFragment settingsAndServicesFragment;
    private PartnersFragment partnersFragment;
    private StatusMenuFragment statusMenuFragment;
    private AccountChangeFragment accountChangeFragment;
    private com.evnovia.discount_business.ui.KeyboardVisibilityListener keyboardVisibilityListener;

    /**
     * Records the root's current height and sets its height to that minus the keyboard height. For
     * example, a 1800 px root with a 700 px keyboard gets height 1100. The change is made on the
     * UI thread.
     */
    private void shrinkContentHeight(final int keyboardHeight) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                savedContentHeight = binding.getRoot().getHeight();
                ViewGroup.LayoutParams lp = binding.getRoot().getLayoutParams();
                lp.height = savedContentHeight - keyboardHeight;
            }
        });
    }

    /**
     * The isAdded check comes first because keyboard-hidden callbacks can arrive after the
     * fragment is detached, and getActivity would then return null.
     */
    private void restoreContentHeight() {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (savedContentHeight != 0) {
                        binding.getRoot().getLayoutParams().height = savedContentHeight;
                        ViewGroup.LayoutParams lp = binding.getRoot().getLayoutParams();
                        lp.height = savedContentHeight;
                        // Setting the params back on the view makes it lay out again at the
                        // restored height.
                        binding.getRoot().setLayoutParams(lp);
                    }
                }
            });
        }
    }

    /**
     * Picks one of three announcements. A count above 1 uses the plural text with the number (4
     * gives the multiple-results text with 4), exactly 1 uses the single-result text, and anything
     * else, including 0, uses the no-results text.
     */
    private void announceResultCount(int resultCount) {
        if (accessibilityEnabled) {
            String resultMessage = resultCount > 1
                    ? getString(
                            R.string.list_announcement_for_accessibility_multiple_results,
                            resultCount)
                    : resultCount == 1
                            ? getString(
                                    R.string.list_announcement_for_accessibility_single_result)
                            : getString(
                                    R.string.list_announcement_for_accessibility_no_results);
            binding.recyclerList.announceForAccessibility(resultMessage);
        }
    }

    /**
     * Links the keyboard visibility observer to the search UI: showing the keyboard starts a
     * search, hiding it only restores the height.
     */
    private class SearchKeyboardListener
            implements com.evnovia.discount_business.ui.KeyboardVisibilityListener.KeyboardVisibilityCallback {

        @Override
        public void onKeyboardShown(final int keyboardHeight, Rect rect) {
            keyboardVisible = true;
            // For users who are not logged in, only the flag changes: no analytics, no search and
            // no shrink.
            if (DiscountApplication.cacheManager.isLoggedIn()) {
                AnalyticsEvent event = new AnalyticsEvent(
                        getString(R.string.google_analytics_main_menu_event_name),
                        getString(R.string.google_analytics_main_menu_search_action),
                        getString(R.string.google_analytics_main_menu_lc));
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(),
                        getString(R.string.google_analytics_main_menu_process_name));
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.ITEM_INFO.getValue(),
                        getString(R.string.google_analytics_main_menu_item_info));
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.CATEGORY.getValue(),
                        getString(R.string.google_analytics_main_menu_top_category));
                // The button info is the field's hint text as currently shown.
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(),
                        binding.inputField.getHint().toString());
                DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), event);
                // Searches immediately with whatever text the field holds, even when it is empty,
                // so results appear as soon as the keyboard opens.
                performSearch();
                shrinkContentHeight(keyboardHeight);
            }
        }

        @Override
        public void onKeyboardShift(int keyboardHeight, Rect rect, int keyboardShift) {
        }

        @Override
        public void onKeyboardHidden(int keyboardHeight, Rect rect) {
            keyboardVisible = false;
            // Only the height is restored here; the results list stays visible until
            // hideKeyboardAndResults switches back to the menu.
            restoreContentHeight();
        }
    }

    /**
     * Reruns the search after every edit to the search field.
     */
    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text can change after the fragment is detached, for example from the delayed clear
            // in closeSearchOverlay, and performSearch needs the context and binding.
            if (!isAdded())
                return;
            if (keyboardVisible && DiscountApplication.cacheManager.isLoggedIn()) {
                performSearch();
            }
        }
    }

    /**
     * Puts the screen back into menu mode: the soft keyboard closes, the results list and
     * no-results message are hidden, and the scroll view shows again. INVISIBLE on the clear icon
     * keeps its layout space, so the field does not shift.
     */
    private void hideKeyboardAndResults() {
        if (isAdded()) {
            InputMethodManager imm =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.inputField.getWindowToken(), 0);
            binding.recyclerList.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.messageText.setVisibility(View.GONE);
            binding.iconImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the default display's width in pixels; used only to size the left padding.
     */
    private int getScreenWidth() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    public static MainMenuFragment newInstance() {
        return new MainMenuFragment();
    }

    /**
     * Clamps the system font scale into the range 0.85 to 1.0. A user scale of 1.3 becomes 1.0, a
     * scale of 0.8 becomes 0.85, and a scale of 0.9 is left as it is. Resources are updated only
     * when the value actually changed. Because the update goes to the shared Resources object, it
     * affects text sized after the call, not views that are already laid out.
     */
    private void clampFontScale() {
        final float MIN_FONT_SCALE = 0.85f;
        final float MAX_FONT_SCALE = 1.0f;
        Configuration config = getResources().getConfiguration();

        float fontScalePercentage = config.fontScale;
        if (fontScalePercentage < MIN_FONT_SCALE) {
            fontScalePercentage = MIN_FONT_SCALE;
        }
        if (fontScalePercentage > MAX_FONT_SCALE) {
            fontScalePercentage = MAX_FONT_SCALE;
        }

        if (config.fontScale != fontScalePercentage) {
            config.fontScale = fontScalePercentage;
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Sp-based text sizes are scaled by scaledDensity, so it is recomputed from the
            // clamped scale; for example, density 3.0 at scale 1.0 gives 3.0.
            metrics.scaledDensity = config.fontScale * metrics.density;
            getResources().updateConfiguration(config, metrics);
        }
    }

    /**
     * Adds a fresh AccountChangeFragment to the activity's overlay frame and keeps the reference
     * so closeSearchOverlay can remove it. Each call replaces the stored reference.
     */
    private void showAccountChangeOverlay() {
        accountChangeFragment = AccountChangeFragment.newInstance(null);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.mainMenuOverlayFrame, accountChangeFragment);

        // commit throws IllegalStateException once the activity's state is saved. The fallback
        // still applies the change but may lose it if the activity is later restored.
        if (!getActivity().getSupportFragmentManager().isStateSaved()) {
            transaction.commit();
        }
        else {
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * The menu type travels as its enum ordinal under "NewActionType". Request code 11 is the one
     * onActivityResult listens for.
     */
    private void openActionsMenu(ActionsMenuActivity.MenuActionType t) {
        Intent intent = new Intent(getActivity(), ActionsMenuActivity.class);
        intent.putExtra("NewActionType", t.ordinal());
        startActivityForResult(intent, 11);
    }

    /**
     * Shows the clear icon, then asks MainMenuManager for groups that match the query. If any
     * groups come back, a new adapter and layout manager are built on every call, and the list
     * replaces the scroll view. With no groups, only the no-results message is shown.
     */
    private void performSearch() {
        String searchQuery = binding.inputField.getText().toString();
        binding.iconImage.setVisibility(View.VISIBLE);
        ArrayList<ExpandableMenuExpandableGroups> groupList =
                mainMenuManager.getExpandableGroups(searchQuery);
        if (groupList.size() > 0) {
            ActionsAdapter adapter =
                    new ActionsAdapter(null, groupList, new ActionForwardListener(), getContext(),
                            searchQuery);
            binding.recyclerList.setAdapter(adapter);
            // Child views created without their own params get full width and wrap-content height.
            binding.recyclerList.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT);
                }
            });
            binding.recyclerList.setVisibility(View.VISIBLE);
            binding.scrollView.setVisibility(View.GONE);
            binding.messageText.setVisibility(View.GONE);
            // The number announced is the adapter's item count, which comes from the adapter
            // rather than from the group list size.
            announceResultCount(adapter.getItemCount());
        } else {
            binding.messageText.setVisibility(View.VISIBLE);
            binding.recyclerList.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.GONE);
            announceResultCount(0);
        }
    }

    // Only traces the click; the search field itself reacts through focus and text changes.
    private class SearchFieldClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Passes a search-result selection to actionListener unchanged.
     */
    private class ActionForwardListener implements ActionsAdapter.ActionSelectListener {
        @Override
        public void onActionSelected(MenuAction action, Bundle data) {
            actionListener.onAction(action, data);
        }
    }

    /**
     * Clearing the text fires SearchTextWatcher first: with the keyboard up and the user logged
     * in, it runs an empty-query search. hideKeyboardAndResults then resets the views back to the
     * menu.
     */
    private class ClearButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                binding.inputField.setText("");
                binding.inputField.requestFocus();
                hideKeyboardAndResults();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * The same listener type serves every child menu. Each child gets its own instance, but the
     * class holds no state, so all instances behave the same.
     */
    private class MenuCallbacks implements MenuFragment.MenuListener {
        @Override
        public void onClose() {
            // A close request from a child menu opens the account-change overlay.
            showAccountChangeOverlay();
        }

        @Override
        public void onGroupSelected(ActionsMenuActivity.MenuActionType actionType) {
            // The activity is launched before the analytics event is built and sent.
            openActionsMenu(actionType);

            AnalyticsEvent event = new AnalyticsEvent(
                    getString(R.string.google_analytics_main_menu_event_name),
                    getString(R.string.google_analytics_main_menu_action),
                    getString(R.string.google_analytics_main_menu_lc));
            event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(),
                    getString(R.string.google_analytics_main_menu_process_name));
            event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.ITEM_INFO.getValue(),
                    getString(R.string.google_analytics_main_menu_item_info));

            // AllActions, AllInfo and AllContacts each get their own category title; every other
            // menu type is logged under the reports title. The button info below follows the same
            // four-way split.
            if (actionType == ActionsMenuActivity.MenuActionType.AllActions) {
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.CATEGORY.getValue(),
                        getString(R.string.google_analytics_cubes_menu_title_all_actions));
            } else if (actionType == ActionsMenuActivity.MenuActionType.AllInfo) {
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.CATEGORY.getValue(),
                        getString(R.string.google_analytics_cubes_menu_title_all_info));
            } else if (actionType == ActionsMenuActivity.MenuActionType.AllContacts) {
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.CATEGORY.getValue(),
                        getString(R.string.google_analytics_cubes_menu_title_contact_bank));
            } else {
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.CATEGORY.getValue(),
                        getString(R.string.google_analytics_cubes_menu_title_report));
            }

            if (actionType == ActionsMenuActivity.MenuActionType.AllActions) {
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(),
                        getString(MenuAction.ALL_ACTION.getDisplayName()));

            } else if (actionType == ActionsMenuActivity.MenuActionType.AllInfo) {
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(),
                        getString(MenuAction.ALL_INFO.getDisplayName()));
            } else if (actionType == ActionsMenuActivity.MenuActionType.AllContacts) {
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(),
                        getString(MenuAction.All_Contact.getDisplayName()));
            } else {
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(),
                        getString(MenuAction.REPORTS.getDisplayName()));
            }
            DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), event);
        }

        @Override
        public void onItemSelected(MenuAction action, Bundle data) {
            actionListener.onAction(action, data);
        }
    }

    /**
     * Runs on the UI thread and does nothing once the fragment is detached. It returns the screen
     * to the menu, clears the search text one second later and removes the account-change overlay
     * if one was added.
     */
    public void closeSearchOverlay() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    hideKeyboardAndResults();
                    // The no-argument Handler binds to the current thread's looper, which is the
                    // UI thread inside runOnUiThread. The delayed clear goes through
                    // SearchTextWatcher, whose checks decide whether it triggers a search.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.inputField.setText("");
                        }
                    }, 1000);
                    if (accountChangeFragment != null) {
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.remove(accountChangeFragment);
                        // Uses the same commit fallback as showAccountChangeOverlay for when the
                        // activity's state is already saved.
                        if (!getActivity().getSupportFragmentManager().isStateSaved()) {
                            transaction.commit();
                        }
                        else {
                            transaction.commitAllowingStateLoss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Scrolls the menu back to the top and returns the cubes to their start, touching the cubes
     * fragment only while it is added.
     */
    public void resetScrollPosition() {
        if (binding.scrollView != null)
            binding.scrollView.scrollTo(0, 0);
        if (cubesMenuFragment != null && cubesMenuFragment.isAdded())
            cubesMenuFragment.scrollAllToStart();
    }

    public void setActionListener(ActionCallback listener) {
        this.actionListener = listener;
    }

    /**
     * Only the left padding changes; top, right and bottom keep their current values. On a 1080 px
     * wide screen, the left padding becomes 162 px.
     */
    public void applyHorizontalPadding(View view) {
        searchPadding = (float) (getScreenWidth() * 0.15);
        view.setPadding((int) searchPadding, view.getPaddingTop(), view.getPaddingRight(),
                view.getPaddingBottom());
    }

    /**
     * Handles the result of the activity started in openActionsMenu.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_CANCELED) {
                if (data != null) {
                    data.getIntExtra("ACTION_TYPE", -1);
                }
            } else {
                // In this branch data is read without a null check, so any result other than
                // cancel must carry an intent. The ordinal is an index into MenuAction.values(),
                // so ordinal 3 selects the fourth declared action, and -1 marks a missing extra,
                // which is skipped.
                int actionOrdinal = data.getIntExtra("ACTION_DEEP_LINK_TYPE", -1);
                Bundle actionInfoBundle = data.getBundleExtra("ACTION_DEEP_LINK_BUNDLE");
                if (actionListener != null && actionOrdinal != -1) {
                    actionListener.onAction(MenuAction.values()[actionOrdinal], actionInfoBundle);
                }
            }
        }
        // Every result, including those for other request codes, is also passed to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reads the accessibility state once, on each attach.
        accessibilityEnabled = AccessibilityHelper.isEnabled(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager exists only when a user profile is cached. onCreateView uses both the
        // manager and the profile without checks, so a profile must be present before the view is
        // created.
        if (DiscountApplication.cacheManager.getUserProfile() != null)
            mainMenuManager = new MainMenuManager(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with no parent and without attaching; the fragment container attaches the
        // returned root.
        binding = (ScrollableFormBinding) DataBindingUtil.inflate(inflater,
                R.layout.main_menu_layout, null, false);

        // Clamped after inflation, so only text sized later uses the clamped scale.
        clampFontScale();

        // Each child menu is declared in the layout and looked up by id in the child fragment
        // manager. The contacts and settings fragments are checked with requireNonNull, which
        // fails at once with a NullPointerException; the others are used directly.
        topMenuFragment =
                (TopMenuFragment) getChildFragmentManager().findFragmentById(R.id.topMenuFragment);
        bottomMenuFragment =
                (BottomMenuFragment) getChildFragmentManager().findFragmentById(R.id.bottomMenuFragment);
        serviceMenuFragment =
                (ServiceMenuFragment) getChildFragmentManager().findFragmentById(R.id.serviceMenuFragment);
        cubesMenuFragment =
                (CubesMenuFragment) getChildFragmentManager().findFragmentById(R.id.cubesMenuFragment);
        statusMenuFragment =
                (StatusMenuFragment) getChildFragmentManager().findFragmentById(R.id.statusMenuFragment);

        // Categories come from the manager and are shown before the listener is attached.
        cubesMenuFragment.showCategories(mainMenuManager.getMenuCategories());
        cubesMenuFragment.setListener(new MenuCallbacks());

        contactBankFragment = (ContactBankFragment) getChildFragmentManager()
                .findFragmentById(R.id.contact_bank_fragment);
        Objects.requireNonNull(contactBankFragment);
        contactBankFragment.setListener(new MenuCallbacks());

        settingsAndServicesFragment =
                (SettingsAndServicesCubesFragment) getChildFragmentManager()
                        .findFragmentById(R.id.settings_and_services_fragment);
        Objects.requireNonNull(settingsAndServicesFragment);
        settingsAndServicesFragment.setListener(new MenuCallbacks());

        partnersFragment = (PartnersFragment) getChildFragmentManager()
                .findFragmentById(R.id.partners_fragment);
        partnersFragment.setListener(new MenuCallbacks());

        statusMenuFragment.setListener(new MenuCallbacks());

        // The numeric profile of the cached user drives the cube layout choices below.
        int userProfileNumber = DiscountApplication.cacheManager.getUserProfile().getGetUserProfileEvent()
                .getProfileNo();

        // Profiles 2 and 3 get the limited cube set, which fits one row of actions, and profile 6,
        // which has no lobbies, hides the info cubes and their separator. The partners section
        // shows when any partner pilot is enabled.
        boolean isDeputyProfile = (userProfileNumber != 2 && userProfileNumber != 3),
                isMarketingProfile = (userProfileNumber == 6),
                isPartnerProfile = PilotScreenMapper.isPilotEnabled(MenuAction.PartnerAmirMoneyFlow)
                        || PilotScreenMapper.isPilotEnabled(MenuAction.PartnerICount)
                        || PilotScreenMapper.isPilotEnabled(MenuAction.PartnerPayBox);

        if (!isDeputyProfile)
            cubesMenuFragment.setupLayoutManager();
        if (!isMarketingProfile) {
            cubesMenuFragment.cubesSeparator.setVisibility(View.VISIBLE);
            cubesMenuFragment.allInfoLayout.setVisibility(View.VISIBLE);
        }
        else {
            cubesMenuFragment.cubesSeparator.setVisibility(View.GONE);
            cubesMenuFragment.allInfoLayout.setVisibility(View.GONE);
        }
        // The partner buttons show only if at least one of the three partner pilots is enabled.
        binding.buttonsLayout.setVisibility(isPartnerProfile ? View.VISIBLE : View.GONE);
        binding.scrollView.setScrollingEnabled(true);
        // Focus moves from the search field to the root layout, so the field does not start out
        // focused.
        binding.inputField.clearFocus();
        binding.rootLayout.requestFocus();

        serviceMenuFragment.setItems(mainMenuManager.getSettingsItems());
        topMenuFragment.setListener(new MenuCallbacks());
        serviceMenuFragment.setListener(new MenuCallbacks());
        bottomMenuFragment.setListener(new MenuCallbacks());

        // Applied to the root view, so the whole menu is shifted right by the computed padding.
        applyHorizontalPadding(binding.getRoot());

        binding.inputField.setOnClickListener(new SearchFieldClickListener());
        // setFilters replaces any filters already on the field, including an XML maxLength, with
        // the array createInputFilters returns.
        binding.inputField.setFilters(createInputFilters());
        binding.inputField.addTextChangedListener(new SearchTextWatcher());

        binding.iconImage.setOnClickListener(new ClearButtonClickListener());

        // The keyboard listener watches global layout changes on the root view and starts with an
        // empty list. onDestroyView removes it so it does not outlive the view.
        keyboardVisibilityListener =
                new com.evnovia.discount_business.ui.KeyboardVisibilityListener(binding.getRoot(), new ArrayList<>());
        keyboardVisibilityListener.setListener(new SearchKeyboardListener());
        binding.getRoot().getViewTreeObserver()
                .addOnGlobalLayoutListener(keyboardVisibilityListener);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view starts scrolled to the top, with the cubes at their start.
        resetScrollPosition();
    }

    @Override
    public void onDestroyView() {
        // The layout listener is removed while the binding's root is still available, before the
        // superclass tears down the view.
        binding.getRoot().getViewTreeObserver()
                .removeOnGlobalLayoutListener(keyboardVisibilityListener);
        super.onDestroyView();
    }

    /**
     * Returns an empty array, so the search field ends up with no input filters.
     */
    private InputFilter[] createInputFilters() {
        return new InputFilter[] {};
    }

}
