/*
 * Shows an advanced-search sheet with one SearchFragment per criterion from the launching intent's
 * "searchCriterias" list. When the arrow is tapped, it returns the fragments' merged saved state
 * plus the free-text name as result extras. Fragments share one keyboard top view through the
 * SearchFragmentListener callbacks. setupInput records the requesting fragment's tag and marks the
 * keyboard pending, the keyboard-visibility callback then shows or hides that view, and submitted
 * text goes to the free-text field or to the fragment found by the stored tag. onStart restores
 * any "savedSearchData" into the fragments that initCriteria built during onCreate. An optional
 * FilterPanel is linked to every created fragment by its position in the list.
 */
package com.evnovia.discount_business.ui.advanceSearch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import advance.dateFilter.AnalyticsViewModel;
import advance.dateFilter.FilterPanel;
import advance.dateFilter.FilterPanelFactory;
import app.attrs.GoogleAnalyticsTracker;
import app.attrs.TransferUtils;
import app.databinding.KeyboardSheetBinding;
import app.ui.animation.FadeInAnimation;
import app.ui.animation.FadeOutAnimation;
import tracing.ClickTracer;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.KeyboardVisibilityListener;
import com.evnovia.discount_business.ui.actions_status.AccountSearchFilterFragment;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.views.KeyBoardTopView;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.util.ArrayList;

/**
 * Hosts the criteria fragments and acts as their SearchFragmentListener, so every fragment reaches
 * the shared top view through these callbacks.
 */
public class AdvanceSearchActivity extends ActionBannerTab implements SearchFragment.SearchFragmentListener {
    /**
     * the binding object
     */
    private KeyboardSheetBinding binding;

    /**
     * the types category layouts list (date,movementType...)
     */
    private ArrayList<SearchFragment> criteriaFragments;

    /**
     * Taken from the "maxLetters" extra, or 27 when the extra is absent.
     */
    private int maxLetters;
    protected InputMethodManager inputMethodManager;
    /**
     * Tag of the fragment that last called setupInput; "freeSearch" sends submitted text to
     * inputText instead of a fragment, and the tag is reset to "" when the keyboard hides.
     */
    private String currentSearchTag;
    /**
     * Set by setupInput and cleared when the keyboard hides; a keyboard-shown event reveals the
     * search field only while this is set.
     */
    private boolean isKeyboardPending;
    /**
     * Keeps savedSearchData from being restored again on later onStart calls, which would
     * overwrite what the user changed since.
     */
    private boolean savedSearchRestored;
    /**
     * Held so onStart can unregister the previous instance before adding a new one; otherwise each
     * restart would stack another layout listener and fire the callbacks several times.
     */
    private KeyboardVisibilityListener keyboardVisibilityListener;

    /**
     * Kept so onBackPressed can reach its overlay fragment.
     */
    private DateRangeSearchFragment dateFragment;
    private SimpleDateRangeSearchFragment simpleDatesFragment;

    /**
     * Stays null unless some criterion's extras set "controlle"; setInputRange checks for null
     * before using it.
     */
    private FilterPanel controllerAdapter;
    private AnalyticsViewModel analyticsViewModel;


    /**
     * Fades out and finishes without calling setResult, so the caller gets the default cancelled
     * result.
     */
    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                FadeOutAnimation.apply(binding.getRoot());
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Attached to the content and suggestions layouts, where a tap does nothing, unlike
     * rootLayout, which closes the sheet.
     */
    private class EmptyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                //Intentionally blank
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Logs the apply event, then returns RESULT_OK with the combined criteria state from
     * collectSearchData before finishing.
     */
    private class ApplySearchClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                Bundle params = new Bundle();
                String gaMessage = getString(R.string.sarech_ga);
                params.putString(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), gaMessage);
                analyticsViewModel.sendEvent(AdvanceSearchActivity.this, "lobbySearchApplyBtn", params);
                //add the data to the intent and finish
                Intent intent = new Intent();
                intent.putExtras(collectSearchData());
                setResult(RESULT_OK, intent);
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Returns RESULT_OK with no extras; onStart sets it on the title only when saved search data
     * exists.
     */
    private class ResultOkClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ErrorStateListener implements KeyBoardTopView.ErrorCheckListener {

        /**
         * The search text is never rejected, so the keyboard's submit always goes through.
         */
        @Override
        public boolean isInputValid() {
            return true;
        }
    }

    /**
     * Reacts to keyboard visibility on the tracked top view and keeps the search field in step
     * with it.
     */
    private class KeyboardStateCallback implements KeyboardVisibilityListener.KeyboardVisibilityCallback {
        @Override
        public void onKeyboardShown(int keyboardHeight, Rect visibleArea) {
            Bundle params = new Bundle();
            params.putString(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), binding.inputText.getHint().toString());
            analyticsViewModel.sendEvent(AdvanceSearchActivity.this, "lobbySearchFreeText", params);
            // Clears any error left in the top view before the new input session.
            onFragmentCollapsed();
            if (isKeyboardPending)
                showSearchField();
        }

        @Override
        public void onKeyboardHidden(int keyboardHeight, Rect visibleArea) {
            // Clearing the pending flag and tag here means that a later keyboard show which
            // setupInput did not start will not reveal the field.
            isKeyboardPending = false;
            // The fragment that asked for input is told to reset, because the input was dismissed
            // without a submit.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(currentSearchTag);
            if (fragment != null)
                ((SearchFragment)fragment).onSearchReset();
            currentSearchTag = "";
            onFragmentCollapsed();
            hideSearchField();
        }

        @Override
        public void onKeyboardShift(int height, Rect visibleArea, int shiftAmount) {
            //Intentionally blank
        }
    }

    /**
     * Routes text submitted from the top view according to currentSearchTag.
     */
    private class TopViewSearchListener implements KeyBoardTopView.TextSubmitListener {

        @Override
        public void onTextSubmitted(String text) {
            runOnUiThread(() -> {
                switch (currentSearchTag) {
                    case "freeSearch":
                        binding.inputText.setText(text);
                        break;

                    default:
                        // Null or empty text is ignored for criteria fragments, so the keyboard
                        // stays open and no value is passed on.
                        if (text != null && !text.isEmpty()){
                            inputMethodManager.hideSoftInputFromWindow(binding.topView.getEditText().getWindowToken(), 0);
                            Fragment fragment = getSupportFragmentManager().findFragmentByTag(currentSearchTag);
                            if (fragment != null)
                                ((SearchFragment) fragment).onValueSelected(text);
                        }
                }
            });
        }
    }

    /**
     * Wrapped in runOnUiThread so a fragment can call it from any thread; the same holds for the
     * other top-view callbacks below.
     */
    @Override
    public void setInputText(String text) {
        runOnUiThread(() -> binding.topView.setKeyboardText(text));
    }

    @Override
    public void removeInputWatcher(TextWatcher inputWatcher) {
        runOnUiThread(() -> binding.topView.removeTextWatcher(inputWatcher));
    }

    @Override
    public void onFragmentCollapsed() {
        binding.topView.hideError();
    }

    @Override
    public void setupInput(InputFilter[] inputFilters, int type, String hint, String tag, TextWatcher inputWatcher) {
        runOnUiThread(() -> {
            currentSearchTag = tag;
            if (inputFilters != null)
                binding.topView.setFilters(inputFilters);
            if (inputWatcher != null)
                binding.topView.addTextWatcher(inputWatcher);
            binding.topView.setInputType(type);
            binding.topView.setHint(hint, R.color.grey_blue);
            isKeyboardPending = true;
            showKeyboard();
            binding.topView.requestFocus();
        });
    }

    @Override
    public void setInputRange(int min, int max) {
        if (controllerAdapter != null) {
            controllerAdapter.applyChoice(min, max);
        }
    }

    @Override
    public void setInputVisibility(int visibility) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.topView.setContinueButtonVisibillity(visibility);
            }
        });
    }

    /**
     * The same names are used as the case labels in initCriteria; Name creates no fragment there.
     */
    public enum SearchType {
        Standart,
        DynamicStandart,
        Amount,
        CheckAccount,
        SpecificAmount,
        MovementType,
        Date,
        Name,
        SimpleDates,
        Roller,
        ActionsStatusAccountsChooser,
        PostponeStatus,
        MultipleSelection

    }

    @Override
    public void clearInput() {
        runOnUiThread(() -> inputMethodManager.hideSoftInputFromWindow(binding.topView.getEditText().getWindowToken(), 0));
    }

    @Override
    public void showMessage(String message) {
        binding.topView.showError(message);
    }

    @Override
    public void onFragmentExpanded(SearchFragment expandedFragment) {
        clearInput();
        for (SearchFragment fragment:criteriaFragments) {
            if (!fragment.equals(expandedFragment)){
                if (fragment.expanded)
                    fragment.collapse();
            }
        }
        binding.inputText.clearFocus();
    }

    /**
     * Clears any old error, focuses the top view and asks for the keyboard with SHOW_IMPLICIT.
     */
    private void showKeyboard(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.topView.hideError();
                binding.topView.requestFocus();
                inputMethodManager.showSoftInput(binding.topView.getEditText(), InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * Empties text left from the previous fragment before showing the field, and moves
     * accessibility focus to its edit text when accessibility is on.
     */
    private void showSearchField(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.topView.clearText();
                binding.topView.setVisibility(View.VISIBLE);
                if (AccessibilityHelper.isAccessibilityEnabled(AdvanceSearchActivity.this)) {

                    binding.topView.getEditText().performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,null);
                }
            }
        });
    }


    /**
     * Criterion i is placed in child i of secondaryFooterLayout, so that layout needs at least as
     * many children as criteria. A criterion that makes no fragment still uses up its slot.
     * Example: [Date, Name, Amount] puts Date in child 0, leaves child 1 empty and puts Amount in
     * child 2, while criteriaFragments holds just [date, amount].
     */
    private void initCriteria() {
        ArrayList<BaseLobby.SearchCriteria> criteriaList = getIntent().getParcelableArrayListExtra("searchCriterias");
        criteriaFragments = new ArrayList<>();
        // Every fragment is added in this single transaction, which is committed only when the
        // list exists.
        androidx.fragment.app.FragmentTransaction extraTransaction = getSupportFragmentManager().beginTransaction();
        if (criteriaList != null) {
            boolean hasController = false;
            //for each criteria in the list create the hosting view
            for (int i = 0; i < criteriaList.size(); i++) {
                BaseLobby.SearchCriteria criteria = criteriaList.get(i);
                SearchFragment typeFragment = null;
                switch (criteria.getFilter()) {
                    case Date:
                        // Date and SimpleDates add themselves here and keep a field reference;
                        // typeFragment stays null, so the shared add below does not add them a
                        // second time.
                        dateFragment = DateRangeSearchFragment.newInstance(criteria);
                        criteriaFragments.add(dateFragment);
                        int destinationViewId = binding.secondaryFooterLayout.getChildAt(i).getId();
                        extraTransaction.add(destinationViewId, dateFragment, dateFragment.getRequestId());
                        break;

                    case Roller:
                        typeFragment = SingleChoiceSearchFragment.newInstance(criteria);
                        break;

                    case Name:
                        break;

                    case Amount:
                        typeFragment = AmountSearchFragment.newInstance(criteria, getIntent().getStringExtra("currency"));
                        break;

                    case CheckAccount:
                        typeFragment = ChecksSearchFragment.newInstance(criteria);
                        break;

                    case Standart:
                        typeFragment = AdvanceSearchSelectFragment.newInstance(criteria);
                        break;

                    case DynamicStandart:
                        typeFragment = DraftAccountSearchFragment.newInstance(criteria);
                        break;

                    case SimpleDates:
                        simpleDatesFragment = SimpleDateRangeSearchFragment.newInstance(criteria);
                        criteriaFragments.add(simpleDatesFragment);
                        destinationViewId = binding.secondaryFooterLayout.getChildAt(i).getId();
                        extraTransaction.add(destinationViewId, simpleDatesFragment, simpleDatesFragment.getRequestId());
                        break;

                    case SpecificAmount:
                        typeFragment = AmountInputFragment.newInstance(criteria);
                        break;

                    case MovementType:
                        typeFragment = MovementSearchFragment.newInstance(criteria);
                        break;

                    case ActionsStatusAccountsChooser:
                        typeFragment = AccountSearchFilterFragment.newInstance(criteria);
                        break;

                    case PostponeStatus:
                        // PostponeStatus makes a fragment only when the payment-date feature is
                        // allowed; otherwise its slot stays empty.
                        if(TransferUtils.isTransferAllowed(ActionBannerTab.MenuAction.CheckUpdatePaymentDateFeature))
                            typeFragment = StatusSearchFragment.Companion.newInstance(criteria);
                        break;
                    case MultipleSelection:
                        typeFragment = StatusSearchFragment.Companion.newInstance(criteria);
                        break;
                }

                if (typeFragment != null) {
                    criteriaFragments.add(typeFragment);
                    int destinationViewId = binding.secondaryFooterLayout.getChildAt(i).getId();
                    extraTransaction.add(destinationViewId, typeFragment, typeFragment.getRequestId());
                }

                // Each flagged criterion replaces controllerAdapter, so when several set
                // "controlle" the last one's controllerType wins.
                if (criteria.getExtras().getBoolean("controlle")) {
                    hasController = true;
                    String controllerType = criteria.getExtras().getString("controllerType");
                    controllerAdapter = FilterPanelFactory.create(getBaseContext(), controllerType);
                }
            }
            if (hasController) {
                // Filters are linked by position in criteriaFragments, not by slot; in the example
                // above, Amount is filter 1 while it sits in child 2.
                for (int i = 0; i<criteriaFragments.size(); i++) {
                    SearchFragment typeFragment = criteriaFragments.get(i);
                    controllerAdapter.setFilter(i, typeFragment);
                }
            }
            extraTransaction.commit();
        }
    }

    /**
     * All fragments read from the same bundle, each taking its own keys, the format that
     * collectSearchData writes.
     */
    private void restoreCriteriaState(Bundle savedState) {
        for(SearchFragment fragment:criteriaFragments){
            fragment.restoreState(savedState);
        }
    }

    private void hideSearchField(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE rather than GONE, so the field keeps its space in the layout.
                binding.topView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed(){
        Fragment detailsFragment = dateFragment!=null ? dateFragment.getOverlayFragment() : null;
        if ( detailsFragment != null){
            if (detailsFragment.isAdded()) {
                FadeOutAnimation.apply(detailsFragment.getView());
                getSupportFragmentManager().beginTransaction().remove(detailsFragment).commit();
                return;
            }
        }
        super.onBackPressed();
    }

    private Bundle collectSearchData(){
        // Fragment bundles are merged with putAll, so a later fragment overwrites a duplicate key,
        // including "beneficiaryName" written first.
        Bundle bundle = new Bundle();
        bundle.putString("beneficiaryName", binding.inputText.getText().toString());
        for (SearchFragment fragment:criteriaFragments)
            bundle.putAll(fragment.saveState());
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsViewModel = new ViewModelProvider(this).get(AnalyticsViewModel.class);
        // Analytics event and process names come from the intent and are used by every sendEvent
        // call in this class.
        analyticsViewModel.setEvent(getIntent().getStringExtra("googleAnalyticEvent"));
        analyticsViewModel.setProcessName(getIntent().getStringExtra("googleAnalyticProcessName"));
        //instantiate the binding object
        binding = (KeyboardSheetBinding) inflateBinding(R.layout.advance_search_layout);
        binding.helperText.setText(getIntent().getStringExtra("title"));
        maxLetters = getIntent().getIntExtra("maxLetters", 27);

        binding.inputText.setText(null);
        // The "hint" extra is a string resource id; when it is 0 or absent, the free-text field is
        // hidden and the separator is shown.
        if (getIntent().getIntExtra("hint", 0) > 0) {
            String hint = getString(getIntent().getIntExtra("hint", 0));
            binding.inputText.setHint(hint);
        } else {
            binding.inputText.setVisibility(View.GONE);
            binding.separatorView.setVisibility(View.VISIBLE);
        }

        //set the info button if necessary
        String infoWindowText = getIntent().getStringExtra("InfoWindowText");
        // The info icon shows only when the intent carries popup text.
        if (infoWindowText != null) {
            binding.searchIcon.setOnClickListener(new InfoClickListener(infoWindowText));
            binding.searchIcon.setVisibility(View.VISIBLE);
        } else
            binding.searchIcon.setVisibility(View.GONE);

        binding.inputText.clearFocus();
        //setup listeners
        binding.closeIcon.setOnClickListener(new CloseClickListener());
        binding.contentLayout.setOnClickListener(new EmptyClickListener());
        binding.suggestionsLayout.setOnClickListener(new EmptyClickListener());
        // Tapping the root backdrop closes the sheet like the close icon does.
        binding.rootLayout.setOnClickListener(new CloseClickListener());
        binding.arrowIcon.setOnClickListener(new ApplySearchClickListener());

        //keep reference to input manager for later use
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Must run after the binding exists, because criteria are placed into its footer children.
        initCriteria();

        FadeInAnimation.apply(binding.rootLayout);

        //Accessibility handling
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                enableAccessibilityFocus();
            }
        });

    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onStart(){
        super.onStart();
        // With saved data the fields are refilled once and the title returns RESULT_OK with no
        // extras; without it the title is disabled and greyed.
        Bundle savedSearch = getIntent().getBundleExtra("savedSearchData");
        if (savedSearch != null) {
            if (!savedSearchRestored) {
                restoreCriteriaState(savedSearch);
                binding.inputText.setText(savedSearch.getString("beneficiaryName"));
                savedSearchRestored = true;
            }
            binding.titleText.setOnClickListener(new ResultOkClickListener());
        }
        else{
            binding.titleText.setEnabled(false);
            binding.titleText.setTextColor(getResources().getColor(R.color.grey_blue));
        }

        // Posted so accessibility focus is requested after the title has been laid out.
        binding.titleText.post(new Runnable() {
            @Override
            public void run() {
                binding.titleText.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,null);
            }
        });

        // Top-view listeners are set again on each start; the keyboard listener below is replaced
        // the same way.
        binding.topView.setListener(new TopViewSearchListener());
        binding.topView.setKeyBoardTopViewForErrorListener(new ErrorStateListener());

        ArrayList<View> viewsToTrack = new ArrayList<>();
        viewsToTrack.add(binding.topView);
        if (keyboardVisibilityListener != null)
            binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardVisibilityListener);
        keyboardVisibilityListener = new KeyboardVisibilityListener(binding.getRoot(), viewsToTrack);
        keyboardVisibilityListener.setListener(new KeyboardStateCallback());
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(keyboardVisibilityListener);
    }

    /**
     * Opens a popup with the intent's info text when the search icon is tapped.
     */
    private class InfoClickListener implements View.OnClickListener {

        String infoText;

        public InfoClickListener(String infoText) {
            this.infoText = infoText;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                new GenericPopupFragment.PopupBuilder(AdvanceSearchActivity.this).setMessage(infoText).build().showDialog(getSupportFragmentManager());
            } finally {
                ClickTracer.onClickExit();
            }
        }

    }

    /**
     * Does nothing unless accessibility is enabled; otherwise it clicks helperText and makes the
     * sheet's main views focusable with traversal order set through AccessibilityHelper.
     */
    private void enableAccessibilityFocus() {

        if (AccessibilityHelper.isAccessibilityEnabled(this)) {
            binding.helperText.requestFocus();
            binding.helperText.setFocusable(true);
            AccessibilityHelper.performAccessibilityClick(binding.helperText, this);

            binding.titleText.setFocusable(true);
            AccessibilityHelper.setTraversalOrder(binding.titleText, com.google.firebase.R.id.title, 1);

            binding.closeIcon.setFocusable(true);
            AccessibilityHelper.setTraversalOrder(binding.closeIcon, R.id.cleanButton, 1);

            binding.inputText.setFocusable(true);
            AccessibilityHelper.setTraversalOrder(binding.inputText, R.id.exitButton, 1);

            binding.secondaryFooterLayout.setFocusable(true);
            AccessibilityHelper.setTraversalOrder(binding.secondaryFooterLayout, R.id.searchByName, 1);

            binding.arrowIcon.setFocusable(true);
            AccessibilityHelper.setTraversalOrder(binding.arrowIcon, R.id.typesLayout, 1);

        }

    }

}
