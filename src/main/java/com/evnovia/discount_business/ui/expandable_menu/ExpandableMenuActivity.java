/*
 * Full-screen menu that slides a panel up from below, showing a three-column grid of quick actions
 * above a grouped, expandable list that the user can filter through a search field. A presenter
 * built in onCreate passes adapters back through showQuickMenu, showGroupedMenu and
 * showSearchResults. When an item is chosen it calls openAction, which returns the action to the
 * caller as an activity result. A one-shot layout listener measures the screen and starts the open
 * animation; the close button and toolbars run the close animation, which finishes the activity.
 * Keyboard callbacks shrink and restore the root view's height.
 */
package com.evnovia.discount_business.ui.expandable_menu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.KeyboardVisibilityListener;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.discount_business.utils.StatusBarHelper;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.ArrayList;

import app.attrs.GoogleAnalyticsTracker;
import app.ui.animation.FadeInAnimation;
import app.databinding.CollapsingAppBarBinding;
import app.analytics.AnalyticsEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import recycler.RecyclerSnapHelper;
import tracing.ClickTracer;

/**
 * Implements the presenter's view interface: the presenter decides which adapter the second list
 * shows, while this class owns layout, animation and keyboard handling.
 */
public class ExpandableMenuActivity extends ActionBannerTab implements ExpandableMenuPresenter.ExpandableMenuView {

    //current screen height - pixels
    private int screenHeight = 0;
    //current offset between two parts of the screen - pixels
    private int offset;
    /**
     * Holds the presenter, not an adapter; the text watcher and resetSearch call into it to filter
     * the menu list or show all of it again.
     */
    private ExpandableMenuPresenter menuAdapter;
    //view to binding layout
    private CollapsingAppBarBinding binding;
    //root view's height before the keyboard shrank it - pixels
    private int listHeight;
    /**
     * Passed as-is to the presenter's constructor as its mode.
     */
    private Weekday mode;
    //layout manager for first RecyclerView
    private GridLayoutManager glm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before any listener below runs, since each of them reaches its
        // views through it.
        binding = (CollapsingAppBarBinding) inflateBinding(R.layout.expandable_menu_activity_layout);
        FadeInAnimation.apply(binding.getRoot());
        // The panel stays hidden until LayoutListener has measured the screen, so it is not drawn
        // at rest before the opening animation moves it up from half a screen down.
        binding.coordinatorLayout.setVisibility(View.GONE);
        binding.floatingButton.setOnClickListener(new CloseClickListener());
        binding.headerImage.setOnClickListener(new ClearClickListener());

        // Fires after the first layout pass; LayoutListener removes itself, so the measuring runs
        // once.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener());

        // The same second list later receives both the grouped adapter and the search adapter,
        // keeping this divider and the snap helper below.
        binding.recyclerSecond.addItemDecoration(new DividerItemDecoration(getBaseContext(), DividerItemDecoration.VERTICAL));
        RecyclerSnapHelper snapHelper = new RecyclerSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerSecond);

        binding.autoCompleteText.addTextChangedListener(new SearchTextWatcher());
        binding.autoCompleteText.setOnFocusChangeListener(new FocusListener());
        binding.autoCompleteText.setOnClickListener(new HintClickListener());
        binding.autoCompleteText.setOnEditorActionListener(new EditorActionListener());

        AccessibilityHelper.setTraversalOrder(binding.autoCompleteText, R.id.floatingActionButton, 1);

        binding.collapsingToolbar.setOnClickListener(new CloseClickListener());
        binding.toolbar.setOnClickListener(new CloseClickListener());

        // A second global layout listener, not removed here, that reports keyboard show and hide
        // to KeyboardListener.
        KeyboardVisibilityListener keyboardVisibilityListener = new KeyboardVisibilityListener(binding.getRoot(), new ArrayList<>());
        keyboardVisibilityListener.setListener(new KeyboardListener());
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(keyboardVisibilityListener);
        // The presenter is created after all views and listeners are set up; the two show calls
        // then fill the quick grid and the grouped list.
        menuAdapter = new ExpandableMenuPresenter(getBaseContext(), mode, this);
        menuAdapter.showQuickActions();
        menuAdapter.showAllMenus();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // If the root takes focus, the search field does not, so FocusListener does not collapse
        // the quick actions on start.
        binding.getRoot().requestFocus();
    }

    @Override
    public void openAction(MenuAction menuAction) {
        // Marks the shared banner manager's menu as closed, since finish() here skips the close
        // animation and its handling.
        DiscountApplication.bannerManager.setMenuOpen(false);
        Intent returnIntent = new Intent();
        // The caller reads the chosen action from the "chosenAction" extra of the RESULT_OK
        // intent.
        returnIntent.putExtra("chosenAction", menuAction);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void showQuickMenu(MenuItemsAdapter quickMenu) {
        // runOnUiThread runs the attach at once when already on the UI thread, otherwise posts it;
        // the three-column layout manager is stored in glm first.
        glm = new GridLayoutManager(this, 3);
        final MenuItemsAdapter adapter = quickMenu;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.recyclerFirst.setAdapter(adapter);
                binding.recyclerFirst.setLayoutManager(glm);
            }
        });
    }

    @Override
    public void showGroupedMenu(ExpandableMenuAdapter groupedMenuAdapter) {
        binding.recyclerSecond.setAdapter(groupedMenuAdapter);

        // Each child defaults to full width and content height, so group rows size to their
        // contents when expanded.
        binding.recyclerSecond.setLayoutManager(new LinearLayoutManager(getBaseContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
    }

    @Override
    public void showSearchResults(SearchResultsAdapter searchAdapter) {
        binding.recyclerSecond.setAdapter(searchAdapter);

        // A fresh layout manager has no saved scroll state, so each new result list starts at the
        // top.
        binding.recyclerSecond.setLayoutManager(new LinearLayoutManager(getBaseContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        // Example: 3 results announce the plural string with count 3, 1 result announces the
        // single-result string, and 0 results announce an empty string.
        if (AccessibilityHelper.isAccessibilityEnabled(this)) {
            String announcement =
                    searchAdapter.getItemCount() > 1
                            ? getResources().getString(R.string.list_announcement_for_accessibility_multiple_results, searchAdapter.getItemCount())
                            : searchAdapter.getItemCount() == 1
                            ? getResources().getString(R.string.list_announcement_for_accessibility_single_result)
                            : "";

            binding.recyclerSecond.announceForAccessibility(announcement);

        }
    }

    /**
     * showLoading delegates here.
     */
    public void showIndicator() {
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the loading view's space in the layout, unlike GONE.
     */
    public void hideIndicator() {
        binding.loadingView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void openGroupItem(ExpandableGroup expandableGroup, int groupIndex) {
        // Scrolls the outer scroll view to the list's top and collapses the app bar, then places
        // the opened group at the top of the list.
        binding.scrollView.scrollTo(0, (int) binding.recyclerSecond.getY());
        binding.appBarLayout.setExpanded(false);
        LinearLayoutManager manager = (LinearLayoutManager) binding.recyclerSecond.getLayoutManager();
        manager.scrollToPositionWithOffset(groupIndex, 0);

        // When the group index equals the last visible child, its window position is read now and
        // scrolled to 100 ms later, after the scroll requests above.
        if (groupIndex == binding.recyclerSecond.getChildCount() - 1) {
            int[] clickedItemPos = new int[2];
            binding.recyclerSecond.getChildAt(groupIndex).getLocationInWindow(clickedItemPos);
            final int top = clickedItemPos[1];
            // new Handler() binds to the current thread's looper, so this expects to run on the UI
            // thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.scrollView.scrollTo(0, top);
                }
            }, 100);
        }

    }

    @Override
    public void clearSearch() {
        resetSearch();
    }

    @Override
    public void showLoading() {
        showIndicator();
    }

    @Override
    public void hideLoading() {
        hideIndicator();
    }

    /**
     * animates the menu closed and reports the close to analytics
     */
    private class CloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The finally makes onClickExit run even if the handler throws, keeping the enter and
            // exit calls paired.
            ClickTracer.onClickEnter(view);
            try {
                // The animation finishes the activity itself when it ends; the analytics event is
                // sent right away, before it completes.
                animateMenuClose();
                AnalyticsEvent x = new AnalyticsEvent("menus", "actionPlusMenuClose", "menus/actionPlusMenu");
                x.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(), "actionPlusMenu");
                x.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), "X");
                DiscountApplication.googleAnalyticsTracker.trackEvent(ExpandableMenuActivity.this, x);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ClearClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Setting empty text also triggers SearchTextWatcher, which filters with an empty
                // string; resetSearch then shows all menus.
                binding.autoCompleteText.setText("");
                resetSearch();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * measures the screen once and starts the opening animation
     */
    private class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            // Removed first so the measurement and opening animation run only once, not on every
            // later layout.
            binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // The usable height leaves out the status bar.
            screenHeight = displayMetrics.heightPixels - StatusBarHelper.getStatusBarHeight();

            // Example: with screenHeight 1800 the collapsing toolbar becomes 1800 / 2 - 3 * 50 =
            // 750 px tall.
            offset = 50;
            binding.collapsingToolbar.getLayoutParams().height = screenHeight / 2 - 3 * offset;
            binding.coordinatorLayout.setVisibility(View.VISIBLE);
            animateMenuOpen();
        }
    }

    /**
     * hides the quick actions when the search field gains focus
     */
    private class FocusListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View view, boolean b) {
            // b is true when the search field gains focus; the toolbar then shrinks to 2 * 2 *
            // offset, which is 200 px once LayoutListener has set offset to 50.
            if (b) {
                binding.recyclerFirst.setVisibility(View.GONE);
                binding.collapsingToolbar.getLayoutParams().height = 2 * 2 * offset;
            }
        }
    }

    // shrinks the root view by the given height, remembering its full height
    private void shrinkListBy(final int space) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stored so restoreListHeight can put the height back; example: a 1700 px root and
                // a 600 px keyboard leave 1100 px.
                listHeight = binding.getRoot().getHeight();
                binding.getRoot().getLayoutParams().height = listHeight - space;
                ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
                params.height = listHeight - space;
                binding.getRoot().setLayoutParams(params);
            }
        });
    }

    private void restoreListHeight() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A zero listHeight means no shrink has run yet, so the layout params are left as
                // they are.
                if (listHeight != 0) {
                    binding.getRoot().getLayoutParams().height = listHeight;
                    ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
                    params.height = listHeight;
                    binding.getRoot().setLayoutParams(params);
                }
            }
        });
    }

    /**
     * Showing the keyboard is also reported to analytics as a search tap, with the field's hint as
     * the button info.
     */
    private class KeyboardListener implements KeyboardVisibilityListener.KeyboardVisibilityCallback {

        @Override
        public void onKeyboardShown(int keyboardHeight, Rect visibleBounds) {
            // The field's hint must be non-null here, or toString() throws.
            trackButtonClick(binding.autoCompleteText.getHint().toString());
            shrinkListBy(keyboardHeight);
        }

        @Override
        public void onKeyboardShift(int keyboardHeight, Rect visibleBounds, int screenHeightAdjustedForKeyboard) {
        }

        @Override
        public void onKeyboardHidden(int additionalHiddenHeight, Rect visibleBounds) {
            // The quick actions hidden by FocusListener come back only when the keyboard hides.
            binding.recyclerFirst.setVisibility(View.VISIBLE);
            restoreListHeight();
        }
    }

    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every change refilters through the presenter; the search icon shows while the field
            // is empty and the clear button (headerImage) while it holds text.
            menuAdapter.filterSearch(s);
            if (s.toString().isEmpty()) {
                binding.iconImage.setVisibility(View.VISIBLE);
                binding.headerImage.setVisibility(View.INVISIBLE);
            } else {
                binding.iconImage.setVisibility(View.INVISIBLE);
                binding.headerImage.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private class HintClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                trackButtonClick(binding.autoCompleteText.getHint().toString());
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * hides the keyboard when the done action is pressed
     */
    private class EditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // Returning true consumes the done action; other actions return false so their default
            // handling runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) view.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                return true;
            }
            return false;
        }
    }

    private class AnimationEndFinisher implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // overridePendingTransition(0, 0) after finish() drops the system exit transition,
            // since the slide-down animation has already played.
            finish();
            overridePendingTransition(0, 0);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    private void animateMenuClose() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Example: with screenHeight 1800 and a 150 px floating button, the panel slides down 1650
        // px while the button turns from 45 back to 0 degrees, both over 500 ms.
        ObjectAnimator moveY = ObjectAnimator.ofFloat(binding.coordinatorLayout, "translationY", 0, screenHeight - binding.floatingButton.getHeight());
        moveY.setDuration(500);

        ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(binding.floatingButton, "rotation", 45, 0);
        rotateAnimation.setDuration(500);

        // Add the animations to the AnimatorSet, and set their order
        animatorSet.play(moveY).with(rotateAnimation);

        // Add a listener to the AnimatorSet
        animatorSet.addListener(new AnimationEndFinisher());
        animatorSet.start();
    }

    /**
     * Restores the empty-search state: search icon shown, clear button hidden, and the full
     * grouped menu requested from the presenter.
     */
    private void resetSearch() {
        binding.iconImage.setVisibility(View.VISIBLE);
        binding.headerImage.setVisibility(View.INVISIBLE);
        menuAdapter.showAllMenus();
    }

    /**
     * Builds the main-menu search event from string resources; only the button info varies, taken
     * from destination.
     */
    private void trackButtonClick(String destination) {
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(getString(R.string.google_analytics_main_menu_event_name),
                getString(R.string.google_analytics_main_menu_search_action), getString(R.string.google_analytics_main_menu_lc));
        analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(), getString(R.string.google_analytics_main_menu_process_name));
        analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.ITEM_INFO.getValue(), getString(R.string.google_analytics_main_menu_item_info));
        analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.CATEGORY.getValue(), getString(R.string.google_analytics_main_menu_top_category));
        analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), destination);
        DiscountApplication.googleAnalyticsTracker.trackEvent(getApplicationContext(), analyticsEvent);
    }

    private void animateMenuOpen() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Starts half a screen down and eases up to 0 while the button turns from 0 to 45 degrees,
        // the reverse of animateMenuClose's rotation.
        ObjectAnimator moveY = ObjectAnimator.ofFloat(binding.coordinatorLayout, "translationY", screenHeight / 2, 0);
        moveY.setDuration(500);
        moveY.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(binding.floatingButton, "rotation", 0, 45);
        rotateAnimation.setDuration(500);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // If the content nearly fills the screen, the filler container collapses to zero
                // height. Otherwise it takes up what is left of half the screen, and no less than
                // zero when the list and toolbar are taller than half the screen.
                if (binding.linearSecond.getHeight() >= screenHeight - offset) {
                    binding.frameContainer.getLayoutParams().height = 0;
                } else {
                    // Example: with screenHeight 1800, a 600 px list and a 150 px toolbar, the
                    // filler is 900 - 600 - 150 = 150 px; a 1000 px list gives max(0, -250) = 0.
                    binding.frameContainer.setLayoutParams(new LinearLayout.LayoutParams(binding.frameContainer.getWidth(), Math.max(0, screenHeight / 2 - binding.recyclerSecond.getHeight() - binding.toolbar.getHeight())));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Add the animations to the AnimatorSet, and set their order
        animatorSet.play(moveY).with(rotateAnimation);
        animatorSet.start();
    }

    /**
     * Seven constants; a value of this type is handed to the presenter as the mode.
     */
    public enum Weekday {
        ZERO, ONE, TWO, THREE, FOUR, FIVE, SIX
    }

}
