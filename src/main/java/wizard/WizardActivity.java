/*
 * Runs a multi-step wizard screen whose steps are fragments shown as pages of a ViewPager through
 * WizardPagerAdapter. Moving forward appends the next step's fragment and scrolls to it. When the
 * scroll settles, the page listener updates currentStep and currentFragment and removes any pages
 * after the current one. All steps share one keyboard input row and a set of header titles, which
 * are set up per step through the many host callbacks the steps call. When the current step
 * reports progress, the wizard either appends a signing fragment (native flow) or swaps the pager
 * for a final-step fragment. Only currentStep and the finished flag are saved; on restore the
 * steps are rebuilt by replaying advanceStep.
 */
package wizard;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.actionsStatus.DraftViewFileData;
import com.evnovia.discount_business.data.actionsStatus.GetTransReqestDetailsWFData;
import com.evnovia.discount_business.data.drafts.DraftBeneficiaryMapper;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.KeyboardVisibilityListener;
import com.evnovia.discount_business.ui.ShareAndSaveMenu.ShareAndSaveMenuActivity;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;
import com.evnovia.discount_business.ui.dashboard.NewMessageNotifier;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.views.KeyBoardTopView;
import com.evnovia.discount_business.ui.views.KeyboardForcer;
import com.evnovia.discount_business.ui.workflow.RoundStampsFragment;
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.WizardBinding;
import app.format.FormatUtils;
import app.marketing.MarketingEvent;
import app.share.ShareAction;
import tracing.ClickTracer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base for concrete wizards. Subclasses supply the step fragments, texts, icons and
 * marketing event. It is the host for step fragments, for the final-step fragment and for the
 * signing fragment, so many methods near the end only route an interface name to a member defined
 * above.
 */
public abstract class WizardActivity extends ActionBannerTab implements WizardStepFragment.WizardHost, WizardFinalStepFragment.WizardFinalStepListener, RoundStampsFragment.RoundStampsHost {

    /**
     * Activity-scoped view model holding the current title and the refreshing and loading flags.
     * showStep, updateStepTexts, onPageSelected and showFinalFragment write the title.
     */
    protected SolbelioViewModel viewModel;
    /**
     * Index of the current page in pagerAdapter. advanceStep increments it, onPageSelected and
     * goToStep overwrite it, and onSaveInstanceState saves it under "currentStep".
     */
    protected int currentStep;
    /**
     * Becomes true once the final step is shown. It switches finish() to the success path and
     * onBackPressed to the popup-or-finish path, and is saved as "isFinalStep".
     */
    protected boolean finished;
    /**
     * Read from the "signing" intent extra. When set, steps come from getStepAt instead of
     * getNextStepAt, and account numbers come from signingData.
     */
    protected boolean signing;
    protected boolean draft;
    protected boolean editing;
    protected boolean nativeFlow;
    protected ActionsStatusItemClass signingData;
    protected ActionsStatusItemClass draftDate;
    /**
     * Groups of simulations built from signingData in initViews. It stays null when the intent
     * carries no extras.
     */
    protected ArrayList<ArrayList<WizardSimulation>> stepData;
    protected WizardFinalStepFragment finalFragment;
    protected Intent resultIntent;
    protected WizardStepFragment currentFragment;
    /**
     * Measured width of the titles container, refreshed on every global layout and used by
     * animatePageScroll to compute title offsets.
     */
    int listWidth;
    /**
     * Set to true by onStepCompleted just before advancing, and reset to false at the end of
     * initViews.
     */
    public boolean pendingAdvance = false;
    protected WizardBinding binding;
    /**
     * True while a step is being appended and scrolled to. animatePageScroll uses it to pick the
     * forward title animation. onStepSettled, goToStep and showPreviousStep clear it.
     */
    boolean animating;
    private WizardPagerAdapter pagerAdapter;
    /**
     * Set by rebuildSteps and cleared on the next global layout. While it is true, onPageScrolled
     * does not disable back navigation.
     */
    private boolean layoutPending;
    /**
     * True from onCreate until the first advanceStep that finds a step already shown. Like
     * layoutPending, it keeps early scroll callbacks from disabling back navigation.
     */
    private boolean initializing;
    /**
     * Tracks onPause and onResume. Keyboard callbacks skip the step's busy adjustments while it is
     * true.
     */
    private boolean paused;
    /**
     * Gates step navigation in onBackPressed. Every NextStepClickListener constructor call and
     * enableBackNavigation set it, and disableNextButton clears it.
     */
    private boolean canGoBack;
    /**
     * Text stored by setPendingText and handed to the signing fragment when it is created.
     */
    private String pendingText;
    private DraftViewFileData.DraftViewFileBean.DraftInfoListBean draftInfo;
    /**
     * A view to capture instead of the whole activity, set by requestPhotoPermission and consumed
     * by the next captureScreen.
     */
    private View pendingView;
    /**
     * Furthest step index reached. It is raised by advanceStep and onPageSelected, reported by
     * getStepIndex, and sent one-based in the exit marketing event.
     */
    protected int maxStep;
    private String pendingFileName;
    /**
     * Kept so setupPager can detach the previous listener before attaching a new one. setupPager
     * runs in onCreate and again in rebuildSteps.
     */
    private PageChangeListener pageListener;

    /**
     * Creates the fragment for currentStep and shows it as a page. It runs on the UI thread
     * through enableBackNavigation, and directly for step 0 in rebuildSteps. currentFragment must
     * be assigned before showStep, because showStep's first-page branch loads data through
     * currentFragment.
     */
    private void bindStepViews() {
        binding.loadingView.setVisibility(View.GONE);
        binding.infoButton.setOnClickListener(getInfoClickListener());
        // The info button is announced as the more-info label followed by a space and the wizard's
        // description text.
        binding.infoButton.setContentDescription(getString(R.string.accessibility_dashboard_more_info) + " " + getDescriptionText());

        if (signing) {
            currentFragment = getStepAt(currentStep);
        } else {
            currentFragment = getNextStepAt(currentStep);
        }

        updateTitle();
        int stepTitleRes = currentFragment.getStepTitleRes();
        String stepTitle = "";
        // A title resource of 0 means the step has no title. Resource id 0 is never valid for
        // getString, so the empty string is kept instead.
        if (stepTitleRes != 0) {
            stepTitle = getString(stepTitleRes);
        }

        binding.stepTitle.setText(stepTitle);
        updateBottomView();
        binding.stepTitle.setContentDescription(stepTitle);

        // Input focus and accessibility focus start on the close button, so a screen reader begins
        // at the header of the new step.
        binding.closeButton.requestFocus();
        requestFocusAccessible(binding.closeButton);

        showStep(currentFragment);
    }
    /**
     * A null bundle is a fresh start: back is hidden and loading is shown, and the first step
     * appears later when advanceStep finds no current fragment. A saved bundle either restores the
     * finished layout or replays the steps up to the saved index.
     */
    private void restoreState(Bundle bundle)
    {
        if (bundle == null) {
            binding.backButton.setVisibility(View.INVISIBLE);
            showInitialLoading();
        } else {
            currentStep = bundle.getInt("currentStep");
            finished = bundle.getBoolean("isFinalStep");
            // The final fragment is not created here; fragments added before the state was saved
            // are recreated by the fragment manager. Only the surrounding header layout is set
            // back to its finished form.
            if (finished) {
                hideLoading();
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(binding.mainLayout);
                // Margin side 3 is ConstraintSet.TOP. It is set to the full screen height in
                // pixels, which pushes the step title below the visible area.
                constraintSet.setMargin(R.id.wizard_step_title, 3, this.getResources().getDisplayMetrics().heightPixels);
                constraintSet.applyTo(binding.mainLayout);
                binding.bottomButtonContainer.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = binding.headerContainer.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.headerContainer.setLayoutParams(layoutParams);
                binding.previousStepTitle.setVisibility(View.GONE);
                binding.backButton.setVisibility(View.INVISIBLE);
                binding.nextStepTitle.setVisibility(View.GONE);
                // On the finished screen, the close button exits directly through prepareExit and
                // finish.
                binding.closeButton.setOnClickListener(new WizardActivity.ExitClickListener());
            } else {
                this.rebuildSteps();
            }
        }
    }
    /**
     * Copies the current step's input type, filters, text size, hint, colour and alignment into
     * the shared input row, then focuses it. requestKeyboard calls this only when the step reports
     * itself valid.
     */
    private void applyInputConfig()
    {

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.keyboardTopView.setInputType(currentFragment.getKeyboardInputType());
                binding.keyboardTopView.setFilters(currentFragment.createInputFilters());
                binding.keyboardTopView.setTextSize(currentFragment.getTextSize());
                binding.keyboardTopView.setHint(currentFragment.getStepSubtitle(), currentFragment.getBlueGreyColor());
                binding.keyboardTopView.setFocusable(true);
                binding.keyboardTopView.requestFocus();
                binding.keyboardTopView.setLeftAligned(currentFragment.isBackEnabled());
                WizardActivity.this.requestFocusAccessible(binding.keyboardTopView);
            }
        });
    }

    /**
     * Passed to the signing fragment: the account number of the request being signed, or otherwise
     * the subclass's step title.
     */
    private String getSigningTitle() {
        return this.signing ? this.signingData.getAccountNumber() : this.getStepTitle();
    }

    /**
     * Captures either the pending view or the whole activity, inserts the bitmap into the shared
     * image gallery through MediaStore, then shows the saved-image overlay. It is reached only
     * after the storage permission check passes, or directly on Android 13 and later.
     */
    private void saveImageToGallery() {
        Bitmap bitmap = this.captureScreen();
        MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap, "Discount", "Buisnsess");
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WizardActivity.this.binding.savedImageOverlay.setVisibility(View.VISIBLE);
                WizardActivity.this.binding.savedImageOverlay.setOnClickListener(new WizardActivity.OverlayClickListener());
                // setOnClickListener with null still makes a view clickable on Android. The card
                // therefore swallows taps, and only taps on the surrounding overlay or on the
                // close button hide it.
                WizardActivity.this.binding.savedImageCard.setOnClickListener(null);
                String keyPrefix = WizardActivity.this.getKeyboardPrefix();
                String keySuffix = WizardActivity.this.getKeyboardSuffix();
                WizardActivity.this.binding.savedImageCloseButton.setOnClickListener(new WizardActivity.OverlayClickListener());
                // The overlay texts change only when both hooks return text. The base versions
                // return null, so the layout's own texts stay unless a subclass overrides both.
                if (keyPrefix != null && keySuffix != null) {
                    WizardActivity.this.binding.savedImageSubtitle.setText(keySuffix);
                    WizardActivity.this.binding.savedImageTitle.setText(keyPrefix);
                }

            }
        });
    }

    /**
     * Second line of the signing fragment's header: the signing account number in signing mode,
     * otherwise the subclass subtitle.
     */
    private String getSecondaryTitle() {
        return this.signing ? this.signingData.getAccountNumber() : this.getStepSubtitle();
    }
    private void showInitialLoading() {
        this.binding.loadingView.setVisibility(View.VISIBLE);
        this.showLoadingState();
    }
    /**
     * Installs a fresh adapter on the activity's fragment manager each time it runs, so earlier
     * pages are dropped. A rotationY of 180 mirrors the pager horizontally, so later pages come in
     * from the opposite side.
     */
    private void setupPager()
    {
        pagerAdapter = new WizardPagerAdapter(getSupportFragmentManager(), this);
        binding.stepsPager.setAdapter(pagerAdapter);
        binding.stepsPager.setRotationY(180);
        if (pageListener != null) {
            binding.stepsPager.removeOnPageChangeListener(pageListener);
        }
        pageListener = new WizardActivity.PageChangeListener();
        binding.stepsPager.addOnPageChangeListener(pageListener);

        // Replaces the pager's private scroller with one that uses a decelerating interpolator
        try {
            // The field lookup and assignment may fail. Each such exception is swallowed and the
            // pager's own scroller stays in place.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            SlowScroller scroller = new SlowScroller(this, new DecelerateInterpolator());
            scrollerField.set(binding.stepsPager, scroller);
        } catch (IllegalArgumentException | NoSuchFieldException | IllegalAccessException ignored) {

        }
    }
    /**
     * Flattens signingData into groups of simulations. Each plain block entry becomes a group of
     * one, and each array entry becomes one group with a simulation per inner entry; plain blocks
     * come first. Example: 2 block entries and 1 array entry with 3 inner entries give groups of
     * sizes 1, 1, 3. Without signingData the list is empty. When signingData is present, both of
     * its lists must be non-null.
     */
    private ArrayList<ArrayList<WizardSimulation>> buildStepData() {
        ArrayList<ArrayList<WizardSimulation>> list = new ArrayList<>();
        if (signingData != null) {

            List<GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean.GetTransReqestDetailsBlockBean.GetTransReqestDetailsEntryBean> blockEntryList = signingData.getTransRequestDetailsBlock();
            List<GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean.TransReqestDetailsArrayBlockBean.TransReqestDetailsArrayBean> arrayBlockList = signingData.getTransRequestDetailsArray();
            for (GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean.GetTransReqestDetailsBlockBean.GetTransReqestDetailsEntryBean entry : blockEntryList) {
                ArrayList<WizardSimulation> group = new ArrayList<>();
                group.add(new WizardSimulation(entry.getParamKeyArray(), entry.getParamValuesArray()));
                list.add(group);
            }
            for (GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean.TransReqestDetailsArrayBlockBean.TransReqestDetailsArrayBean entry : arrayBlockList) {
                ArrayList<WizardSimulation> group = new ArrayList<>();
                List<GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean.TransReqestDetailsArrayBlockBean.TransReqestDetailsArrayBean.TransReqestDetailsEntryBean> entryList = entry.getTransReqestDetailsEntry();
                for (GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean.TransReqestDetailsArrayBlockBean.TransReqestDetailsArrayBean.TransReqestDetailsEntryBean innerEntry : entryList) {
                    group.add(new WizardSimulation(innerEntry.getParamKeyArray(), innerEntry.getParamValuesArray()));
                }
                list.add(group);
            }
        }
        return list;
    }
    /**
     * Runs each time the pager goes idle. It drops every page after the current one, so going back
     * discards the later steps, then refreshes the bottom view and titles, allows scrolling again
     * and loads the current step's data. Trimming happens first because updateStepTexts reads
     * pages by currentStep.
     */
    private void onStepSettled()
    {
        this.trimForwardSteps();
        this.animating = false;
        this.updateBottomView();
        this.updateStepTexts();
        this.enableScrolling();
        WizardStepFragment fragment = this.currentFragment;
        if (fragment != null) {
            fragment.loadStepData();
        }

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int visibility;
                if (currentStep == 0) {
                    // The back button is hidden on the first step.
                    visibility = View.INVISIBLE;
                } else {
                    visibility = View.VISIBLE;
                }

                WizardActivity.this.binding.backButton.setVisibility(visibility);
            }
        });
        this.binding.closeButton.requestFocus();
        this.requestFocusAccessible(this.binding.closeButton);
        // A new listener's constructor sets canGoBack to true. This undoes the disableNextButton
        // calls made during the scroll and before going back.
        this.binding.backButton.setOnClickListener(new WizardActivity.NextStepClickListener(true));
    }
    /**
     * Wires the header controls, input row and keyboard watcher, then reads the mode flags and
     * signing data from the intent extras. No step is created here: currentStep starts at 0 with
     * no fragment until restoreState or advanceStep builds one.
     */
    private void initViews()
    {
        this.maxStep = 0;
        // Runs on every layout pass, keeping listWidth current and clearing layoutPending after
        // the first pass.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new WizardActivity.GlobalLayoutListener());

        binding.closeButton.setOnClickListener(this.createExitListener());
        // The info button appears only when the subclass gives an icon; its visibility then comes
        // from getInfoVisibility.
        if (this.getDefaultIcon() != null) {
            this.binding.infoButton.setImageDrawable(this.getDefaultIcon());
            this.binding.infoButton.setVisibility(this.getInfoVisibility());
            this.binding.infoButton.setOnClickListener(this.getInfoClickListener());
        } else {
            this.binding.infoButton.setVisibility(View.INVISIBLE);
        }

        this.binding.backButton.setOnClickListener(new WizardActivity.NextStepClickListener(true));
        this.binding.keyboardTopView.setListener(new WizardActivity.KeyboardTextListener());
        this.binding.stepTitle.setText("");
        this.binding.previousStepTitle.setText("");
        this.binding.nextStepTitle.setText("");
        ArrayList<View> watchedViews = new ArrayList<>();
        watchedViews.add(this.binding.keyboardTopView);
        // Watches root layout changes with the input row as the watched view. Show and hide events
        // go to KeyboardStateListener, which toggles the row and the step's busy state.
        KeyboardVisibilityListener visibilityListener = new KeyboardVisibilityListener(this.binding.getRoot(), watchedViews);
        visibilityListener.setListener(new WizardActivity.KeyboardStateListener());
        this.binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(visibilityListener);
        this.updateTitle();
        this.currentFragment = null;
        this.currentStep = 0;
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            this.signing = bundle.getBoolean("signing");
            this.editing = bundle.getBoolean("edit");
            // Both parcelables may be missing. Signing and editing paths later call
            // signingData.getAccountNumber without a null check, so those modes need it
            // present.
            this.signingData = (ActionsStatusItemClass)bundle.getParcelable("signingData");
            this.draft = bundle.getBoolean("draft");
            this.draftDate = (ActionsStatusItemClass)bundle.getParcelable("draft_date");
            this.stepData = this.buildStepData();
        }

        // The base hasAccountNumber is always true, so the number is shown in parentheses, e.g.
        // "(123456)", unless a subclass overrides it. The override must not return null because
        // the result is unboxed here.
        if (this.hasAccountNumber().booleanValue()) {
            this.binding.accountNumberText.setText("(" + this.getAccountNumberLocal() + ")");
            this.binding.accountNumberText.setVisibility(View.VISIBLE);
        } else {
            this.binding.accountNumberText.setText("");
            this.binding.accountNumberText.setVisibility(View.GONE);
        }

        this.pendingAdvance = false;
    }

    /**
     * Clears any input error, focuses the row and asks the input method to show the keyboard. If
     * the request is refused, the keyboard is toggled only when the row is not visible and
     * accessibility is on. isKeyboardVisible checks the row's visibility, not the system keyboard.
     */
    @Override
    public void showKeyboard() {

        binding.keyboardTopView.hideError();
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService("input_method");
        binding.keyboardTopView.requestFocus();
        boolean shown = inputMethodManager.showSoftInput(binding.keyboardTopView.getEditText(), InputMethodManager.SHOW_IMPLICIT);
        if (!shown) {
            final boolean keyboardVisible = isKeyboardVisible();
            if (!keyboardVisible && AccessibilityHelper.isAccessibilityEnabled(currentFragment.requireContext())) {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        }
        // Focus ends on the inner edit text whatever the input method answered.
        binding.keyboardTopView.getEditText().requestFocus();
    }
    /**
     * Reached from advanceStep in native flow. It appends a RoundStampsFragment as the next page,
     * built from subclass texts, the simulation steps and the signing state; showStep accepts it,
     * so it is a WizardStepFragment.
     */
    private void showSigningStep()
    {
        RoundStampsFragment fragment = RoundStampsFragment.newInstance(this.getStepLogic(), this.getTitleText(), this.getSubtitleText(), this.getDefaultAccountLabel(), this.getSigningTitle(), this.getSecondaryTitle(), this.getSimulationSteps(), this.signing, this.signingData, this.editing, this.pendingText);
        this.showStep(fragment);
    }
    /**
     * getLocationOnScreen fills an x,y pair, so index 1 is the top of the input row and of the
     * pager on screen. Together with the keyboard height these let the step shift its content.
     * Nothing happens while paused.
     */
    private void scrollToKeyboard(int keyboardHeight)
    {
        if (!this.paused) {
            int[] inputLocation = new int[2];
            binding.keyboardTopView.getLocationOnScreen(inputLocation);
            int[] pagerLocation = new int[2];
            binding.stepsPager.getLocationOnScreen(pagerLocation);
            this.currentFragment.setBusy(inputLocation[1], pagerLocation[1], keyboardHeight);
        }

    }
    /**
     * Applies one accessibility importance to every header control, the pager and the bottom
     * buttons. Value 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS (hideFromAccessibility),
     * and value 1 is IMPORTANT_FOR_ACCESSIBILITY_YES (restoreAccessibility).
     */
    private void setAccessibilityImportance(int importance)
    {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WizardActivity.this.binding.infoButton.setImportantForAccessibility(importance);
                WizardActivity.this.binding.closeButton.setImportantForAccessibility(importance);
                WizardActivity.this.binding.backButton.setImportantForAccessibility(importance);
                WizardActivity.this.binding.titlesContainer.setImportantForAccessibility(importance);
                WizardActivity.this.binding.wizardTitle.setImportantForAccessibility(importance);
                WizardActivity.this.binding.stepsPager.setImportantForAccessibility(importance);
                WizardActivity.this.binding.bottomButtonContainer.setImportantForAccessibility(importance);
            }
        });
    }
    /**
     * Moves screen-reader focus to the view, only when accessibility is enabled and always on the
     * UI thread.
     */
    private void requestFocusAccessible(View view)
    {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AccessibilityHelper.isAccessibilityEnabled(WizardActivity.this)) {
                    AccessibilityHelper.focusView(view, WizardActivity.this);
                }

            }
        });
    }
    /**
     * Clears canGoBack and removes the back button's listener, so neither the button nor
     * onBackPressed moves between steps until a new NextStepClickListener is installed.
     * onPageScrolled calls it during scrolls, and the back paths call it before leaving a step.
     */
    protected void disableNextButton()
    {
        this.canGoBack = false;
        this.binding.backButton.setOnClickListener(null);
    }

    /**
     * Undoes disableNextButton: the new listener's constructor sets canGoBack to true again.
     */
    protected void enableNextButton()
    {
        this.binding.backButton.setOnClickListener(new WizardActivity.NextStepClickListener(true));
    }

    // Dismisses every dialog the wizard shows.
    protected void closeDialogs() {
        // Only fragments of the activity's own fragment manager are examined; dialogs shown from a
        // child fragment's manager are not in this list. dismissAllowingStateLoss lets this run
        // even after the state has been saved.
        for (Fragment fragment : this.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }
    /**
     * Removes every page after currentStep, always taking the last one. Example: 5 pages at step 2
     * gives steps 2, and the loop runs for i = 3 and 4, removing index 4 then index 3 and leaving
     * 3 pages. Nothing is removed when the current page is already last.
     */
    private void trimForwardSteps()
    {
        int steps = this.pagerAdapter.getCount() - 1 - this.currentStep;
        int oldStep = this.pagerAdapter.getCount();
        if (steps > 0) {
            int index = this.currentStep;

            for(int i = index + 1; i < oldStep; ++i) {
                this.pagerAdapter.removeFragmentAt(this.pagerAdapter.getCount() - 1);
            }
        }

    }
    /**
     * Sets the centre title from the current page and the left title from the page before it
     * (empty on step 0), and clears the next-title slot. The zero translations undo the offsets
     * animatePageScroll applied during the scroll.
     */
    private void updateStepTexts()
    {
        WizardStepFragment fragment = this.pagerAdapter.getItem(this.currentStep);
        WizardStepFragment previousFragment = null;
        if (this.currentStep > 0) {
            previousFragment = this.pagerAdapter.getItem(this.currentStep - 1);
        }

        String title;
        int stepTitleRes = fragment.getStepTitleRes();
        String empty = "";
        if (stepTitleRes != 0) {
            title = this.getString(stepTitleRes);
        } else {
            title = "";
        }

        this.binding.stepTitle.setText(title);
        this.viewModel.title = title;
        this.binding.stepTitle.setContentDescription(title);
        this.binding.nextStepTitle.setText(empty);
        String previousTitle;
        if (previousFragment != null && previousFragment.getStepTitleRes() != 0) {
            previousTitle = this.getString(previousFragment.getStepTitleRes());
        } else {
            previousTitle = empty;
        }

        this.binding.previousStepTitle.setText(previousTitle);
        this.binding.nextStepTitle.setTranslationX(0.0F);
        this.binding.previousStepTitle.setTranslationX(0.0F);
        this.binding.stepTitle.setTranslationX(0.0F);
    }
    /**
     * Restores a mid-wizard state by replaying it on a fresh pager. With saved step k, step 0 is
     * built by bindStepViews and advanceStep then runs k times, each appending a page and
     * incrementing currentStep. Example: k = 2 gives stepCount 3, one bind and two advances,
     * ending at step 2.
     */
    private void rebuildSteps()
    {
        this.layoutPending = true;
        this.setupPager();
        int stepCount = this.currentStep;
        ++stepCount;
        this.currentStep = 0;

        for(int step = 0; step < stepCount; ++step) {
            if (step == 0) {
                this.bindStepViews();
            } else {
                this.advanceStep();
            }
        }

    }
    /**
     * Moves the header titles in step with the pager. During a forward step (animating, offset not
     * 0), the next title slides by offset × (its width + listWidth) / 2; with listWidth 1000,
     * width 200 and offset 0.5 that is 300 px. It applies the same factor to the centre title's
     * gap to the previous title. Otherwise, except on the last page or at rest on page 0, the
     * centre and previous titles move by the factor (1 − offset).
     */
    private void animatePageScroll(int position, float offset)
    {
        float distance;
        if (this.animating && offset != 0.0F) {
            distance = (float)(binding.nextStepTitle.getWidth() + this.listWidth) / 2.0F;
            binding.nextStepTitle.setTranslationX(distance * offset);
            float titleShift = (float)(binding.previousStepTitle.getLeft() - binding.stepTitle.getLeft());
            binding.stepTitle.setTranslationX(titleShift * offset);
        } else if (position != this.pagerAdapter.getCount() - 1 && (position != 0 || offset != 0.0F)) {
            distance = 1.0F - offset;
            float titleShift = (float)(binding.nextStepTitle.getRight() - binding.stepTitle.getRight());
            binding.stepTitle.setTranslationX(titleShift * distance);
            // Integer arithmetic: the shift is half the list width minus the previous title's
            // centre. Example: listWidth 1000 and a title at left 700 with width 200 give 500 −
            // 800 = −300, or −225 at offset 0.25.
            float previousShift = (float)(this.listWidth / 2 - (binding.previousStepTitle.getLeft() + binding.previousStepTitle.getWidth() / 2));
            binding.previousStepTitle.setTranslationX(previousShift * distance);
        }
    }
    /**
     * Asks the current step for its bottom view, passing whether it shows progress. A returned
     * view replaces the container's contents; a null view, or no current step, hides the
     * container.
     */
    private void updateBottomView()
    {

        View view = null;
        if (this.currentFragment != null) {
            boolean showProgress = this.currentFragment.shouldShowProgress();
            view = this.currentFragment.createBottomButtonView(this.getBaseContext(), showProgress);
        }

        if (view != null) {
            this.binding.bottomButtonContainer.removeAllViews();
            this.binding.bottomButtonContainer.setVisibility(View.VISIBLE);
            this.binding.bottomButtonContainer.addView(view);
        } else {
            this.binding.bottomButtonContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public void startLoading() {
        showLoadingView();
    }

    /**
     * Returns the furthest step reached, not the current one.
     */
    public int getStepIndex() {
        return maxStep;
    }

    public void setInfoClickListener(View.OnClickListener listener) {
        this.binding.infoButton.setOnClickListener(listener);
    }

    /**
     * The input row is configured only for a valid step, but the keyboard is requested in every
     * case. The show is posted 100 ms later on the edit text's queue, so it always follows the row
     * configuration.
     */
    @Override
    public void requestKeyboard() {
        if (this.currentFragment.isStepValid()) {
            this.applyInputConfig();
        }
        final WizardActivity activity = this;
        this.binding.keyboardTopView.getEditText().postDelayed(() -> {
            activity.showKeyboard();
        }, 100L);
    }

    /**
     * Hides the system keyboard using the edit text's window token, then makes the input row
     * invisible, all on the UI thread.
     */
    @Override
    public void hideKeyboard() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (WizardActivity.this.binding.keyboardTopView != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) WizardActivity.this.getSystemService("input_method");
                    inputMethodManager.hideSoftInputFromWindow(WizardActivity.this.binding.keyboardTopView.getEditText().getWindowToken(), 0);
                    WizardActivity.this.binding.keyboardTopView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void performNextAction() {
        this.onNextAction();
    }

    /**
     * Empty hook, reached through performNextAction and onOptionalLinkClicked.
     */
    public void onNextAction() {
    }

    /**
     * Single-button popup whose every outcome, confirm or cancel, finishes the activity through
     * FinishDialogListener. The icon is used only for a positive resource id, so 0 means no icon.
     */
    protected void showConfirmDialog(String title, String message, int icon) {
        this.hideKeyboard();
        final GenericPopupFragment.PopupBuilder builder = (new GenericPopupFragment.PopupBuilder(this)).setTitle(title).setMessage(message).setRightButtonRes(R.string.confirm);
        if (icon > 0) {
            builder.setIcon(icon);
        }

        final GenericPopupFragment popup = builder.build();
        popup.setListener(new WizardActivity.FinishDialogListener());
        popup.showDialog(this.getSupportFragmentManager());
    }

    /**
     * Fixed error popup; closing it in any way finishes the wizard.
     */
    public void showGeneralError() {
        this.hideKeyboard();
        final GenericPopupFragment dialog = (new GenericPopupFragment.PopupBuilder(this)).setTitleRes(R.string.general_error_title).setMessageRes(R.string.error_obtaining_information).setRightButtonRes(R.string.confirm).build();
        dialog.setListener(new WizardActivity.FinishDialogListener());
        dialog.showDialog(this.getSupportFragmentManager());
    }

    @Override
    public void hideFromAccessibility() {
        this.setAccessibilityImportance(4);
    }
    /**
     * The title is skipped when it is null or empty, and the icon when it is not positive. With a
     * null callback no listener is set on the popup.
     */
    protected void showErrorDialog(String title, String message, GenericPopupFragment.PopupCallback callback, int icon)
    {
        this.hideKeyboard();
        GenericPopupFragment.PopupBuilder popupBuilder = (new GenericPopupFragment.PopupBuilder(this)).setMessage(message).setRightButtonRes(R.string.confirm);
        if (!FormatUtils.isNullOrEmpty(title)) {
            popupBuilder.setTitle(title);
        }

        if (icon > 0) {
            popupBuilder.setIcon(icon);
        }

        GenericPopupFragment popup = popupBuilder.build();
        if (callback != null) {
            popup.setListener(callback);
        }

        popup.showDialog(this.getSupportFragmentManager());
    }
    /**
     * Uses INVISIBLE, so the loading view keeps its layout space; showResponseError and
     * hideProgress use GONE instead.
     */
    public void hideLoading() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WizardActivity.this.binding.loadingView.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * A pending view is captured once and then cleared, so the next capture falls back to the
     * whole activity.
     */
    protected Bitmap captureScreen() {
        Bitmap result = null;
        if (pendingView != null) {
            result = BitmapUtils.captureView(this.pendingView);
            pendingView = null;
        } else {
            result = BitmapUtils.getInstance().captureActivity(this);

        }
        return result;
    }

    /**
     * Passed to the final fragment as its last argument; the base returns false.
     */
    protected Boolean isFinishAllowed() {

        return false;
    }

    /**
     * The steps call this when their input is to come back (shown, loaded, a field tapped, a popup
     * closed): the input row is set up for the current step and the keyboard opens.
     */
    @Override
    public void closeWizard() {
        this.requestKeyboard();
    }

    /**
     * Reached from onStepShown; it does nothing when no step is current.
     */
    public void dispatchPostStepShow() {
        if (this.currentFragment != null) {
            this.currentFragment.onPostStepShow();
        }

    }

    /**
     * Shows the loading view with animated text. showLoadingText and setHint both end here.
     */
    public void showAnimatedText(final String hint) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WizardActivity.this.binding.loadingView.setVisibility(View.VISIBLE);
                WizardActivity.this.binding.loadingView.setAnimationText(hint);
            }
        });
    }

    @Override
    public void addInputTextWatcher(TextWatcher textWatcher) {
        this.binding.keyboardTopView.addTextWatcher(textWatcher);
    }

    @Override
    public void disableKeyboardInput() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WizardActivity.this.binding.keyboardTopView.disableInput();
            }
        });
    }

    @Override
    public void hideBottomButtons() {
        this.binding.bottomButtonContainer.setVisibility(View.GONE);
    }

    /**
     * Header title text always comes from getDescriptionText and is set on the UI thread.
     */
    protected void updateTitle() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String text = WizardActivity.this.getDescriptionText();
                WizardActivity.this.binding.wizardTitle.setText(text);
            }
        });
    }
    protected void showAlert(String title, String message, GenericPopupFragment.PopupCallback callback)
    {
        this.showErrorDialog(title, message, callback, 0);
    }
    /**
     * Only removes the loading view, with GONE so it takes no layout space.
     */
    protected void showResponseError(BaseResponseData.DiscountResponseError error)
    {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WizardActivity.this.binding.loadingView.setVisibility(View.GONE);
            }
        });
    }
    /**
     * The prepareShare hook runs first. The menu's choice comes back to onActivityResult under
     * request code 7222.
     */
    @Override
    public void openShareMenu() {
        this.prepareShare();
        Intent intent = new Intent(this, ShareAndSaveMenuActivity.class);
        this.startActivityForResult(intent, 7222);
    }

    @Override
    public void setInputFilters(InputFilter[] filters) {
        this.binding.keyboardTopView.setFilters(filters);
    }

    protected void showInputField() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WizardActivity.this.binding.keyboardTopView.clearText();
                WizardActivity.this.binding.keyboardTopView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Deletes any loaded draft before showing the completed final step. finishLabel becomes the
     * first argument and exitLabel the header text, with an empty title.
     */
    @Override
    public void onWorkflowCompleted(String exitLabel, String finishLabel) {
        this.deleteDraft();
        this.showFinalStep(finishLabel, exitLabel, "", true);
    }

    @Override
    public void setContinueButtonText(final String text) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WizardActivity.this.binding.keyboardTopView.setContinueButtonText(text);
            }
        });
    }

    /**
     * Removes the page just before the current one and hides the back button. It does nothing on
     * step 0.
     */
    @Override
    public void removePreviousStep() {
        if (this.currentStep > 0) {
            this.pagerAdapter.removeFragmentAt(this.currentStep - 1);
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WizardActivity.this.binding.backButton.setVisibility(View.INVISIBLE);
                }
            });
        }

    }

    /**
     * Reports the input row's visibility, which KeyboardStateListener and hideKeyboard keep in
     * step with the system keyboard.
     */
    public boolean isKeyboardVisible() {
        return this.binding.keyboardTopView.getVisibility() == View.VISIBLE;
    }

    protected void hideInput() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WizardActivity.this.binding.keyboardTopView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void releaseKeyboard() {
        // Leaves forced mode and passes a null listener to the row.
        this.binding.keyboardTopView.setKeyboardForced(false, null);
    }

    @Override
    public void forceKeyboard(KeyboardForcer.BackPressListener listener) {
        // Puts the input row in forced mode with the given back-press listener.
        this.binding.keyboardTopView.setKeyboardForced(true, listener);
    }

    @Override
    public void enableScrolling() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WizardActivity.this.binding.stepsPager.setScrolling(true);
            }
        });
    }

    /**
     * Read in initViews with booleanValue, so an override must not return null.
     */
    public Boolean hasAccountNumber() {
        return true;
    }

    @Override
    public String getInputText() {
        return this.binding.keyboardTopView.getEditText().getText().toString();
    }

    /**
     * Appends a step page and smooth-scrolls to it. Before the append, an existing page means the
     * new title goes into the next-title slot, ready to slide in; for the first page it is also
     * set as the current title at once. animating is set so animatePageScroll uses the forward
     * branch until onStepSettled clears it.
     */
    public void showStep(final WizardStepFragment fragment) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WizardActivity.this.binding.previousStepTitle.setText("");
                int stepTitleRes = fragment.getStepTitleRes();
                String title = "";
                if (stepTitleRes != 0) {
                    title = WizardActivity.this.getString(stepTitleRes);
                }
                WizardActivity.this.viewModel.title = title;
                // The page count is read before addFragment, so a count of 0 means this call adds
                // the first page.
                if (WizardActivity.this.pagerAdapter.getCount() > 0) {
                    WizardActivity.this.binding.nextStepTitle.setText(title);
                } else {
                    WizardActivity.this.binding.nextStepTitle.setText(title);
                    WizardActivity.this.binding.stepTitle.setText(title);
                    WizardActivity.this.binding.stepTitle.setContentDescription(title);
                }

                WizardActivity.this.animating = true;
                WizardActivity.this.pagerAdapter.addFragment(fragment);
                WizardActivity.this.pagerAdapter.notifyDataSetChanged();
                WizardActivity.this.binding.stepsPager.setCurrentItem(WizardActivity.this.pagerAdapter.getCount() - 1, true);
                // The first page gets no settle callback from a scroll, so its data is loaded
                // here. It uses currentFragment, which must already be set, as bindStepViews does.
                // Before the pager's first layout the page is not attached yet: its data is then
                // loaded once its view is created.
                if (WizardActivity.this.pagerAdapter.getCount() == 1) {
                    if (WizardActivity.this.currentFragment.isAdded()) {
                        WizardActivity.this.currentFragment.loadStepData();
                    } else {
                        // The false argument registers the callbacks non-recursively, for
                        // fragments directly in the activity's manager. That includes the pager's
                        // pages, since the adapter was built on getSupportFragmentManager.
                        WizardActivity.this.getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                                new FirstStepViewListener(WizardActivity.this.currentFragment), false);
                    }
                }

                // Only step 0 is told here; later steps get onStepRestored from onPageSelected
                // when the pager selects them.
                if (WizardActivity.this.currentStep == 0) {
                    fragment.onStepRestored(WizardActivity.this.currentStep);
                }

            }
        });
    }

    /**
     * Marks the wizard finished, sends the "_F" marketing event when enabled, and switches the
     * header to its final layout before adding the final fragment. In the ConstraintSet calls,
     * sides 1–4 are LEFT, RIGHT, TOP and BOTTOM. Close is pinned to the parent's right edge and
     * centred on the title, the title ends at close, and the info button ends 10 px before the
     * account number.
     */
    public void showFinalStep(final String finishLabel, final String headerText, final String title, final boolean completed) {
        this.finished = true;
        if (this.isMarketingEnabled()) {
            MarketingEvent event = this.getMarketingEvent();
            if (event != null) {
                event.setMarketing_type("_F");
                DiscountApplication.marketingAnalytics.trackEvent(event);
            }
        }

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(binding.mainLayout);
                constraintSet.setMargin(R.id.titles_container, 3, WizardActivity.this.getResources().getDisplayMetrics().heightPixels);
                constraintSet.connect(R.id.close_wizard_button, 2, R.id.wizard_main_layout, 2, 10);
                constraintSet.connect(R.id.close_wizard_button, 3, R.id.wizard_title, 3, 0);
                constraintSet.connect(R.id.close_wizard_button, 4, R.id.wizard_title, 4, 0);
                constraintSet.clear(R.id.close_wizard_button, 1);
                constraintSet.connect(R.id.wizard_title, 2, R.id.close_wizard_button, 1, 0);
                constraintSet.clear(R.id.wizard_info_button, 2);
                constraintSet.connect(R.id.wizard_info_button, 2, R.id.wizard_title_account_number, 1, 10);
                constraintSet.applyTo(WizardActivity.this.binding.mainLayout);
                WizardActivity.this.binding.bottomButtonContainer.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = binding.headerContainer.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.headerContainer.setLayoutParams(layoutParams);
                WizardActivity.this.binding.stepTitlesLayout.setVisibility(View.GONE);
                // Clears the wizard token in the cache manager before the final fragment appears.
                WizardActivity.this.clearSessionState();
                WizardActivity.this.showFinalFragment(finishLabel, headerText, title, true);
            }
        });
    }

    @Override
    public void markProcessed() {

    }

    /**
     * Advances only when the subclass accepts currentStep in isStepValid; otherwise the call has
     * no effect. It runs on the UI thread.
     */
    @Override
    public void onStepCompleted() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (WizardActivity.this.isStepValid(WizardActivity.this.currentStep)) {
                    WizardActivity.this.pendingAdvance = true;
                    WizardActivity.this.advanceStep();
                }

            }
        });
    }

    @Override
    public void onCancelAction() {

    }

    protected abstract void onStepAction();

    @Override
    public void restoreAccessibility() {
        this.setAccessibilityImportance(1);
    }

    @Override
    public int getCurrentStep() {
        return this.currentStep;
    }

    @Override
    public WizardStepFragment getStepFragment() {
        return this.getCurrentStepFragment();
    }

    protected abstract String getActionLabel();

    /**
     * Inserts a page at the given position, then jumps to the last page whatever position was
     * used.
     */
    protected void addStep(WizardStepFragment fragment, int position) {
        this.pagerAdapter.addFragmentAt(fragment, position);
        this.pagerAdapter.notifyDataSetChanged();
        this.binding.stepsPager.setCurrentItem(this.pagerAdapter.getCount() - 1);
    }

    @Override
    public void setInputText(final String text) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WizardActivity.this.binding.keyboardTopView.setKeyboardText(text);
            }
        });
    }

    public void showLoadingView() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WizardActivity.this.binding.loadingView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void navigateBack() {
        this.onBackPressed();
    }

    protected void clearStep() {
        if (this.currentFragment != null) {
            this.currentFragment.onStepAttached();
        }

    }

    @Override
    public boolean hasError() {
        return false;
    }

    protected abstract ArrayList<ArrayList<WizardSimulation>> getSimulationSteps();
    protected abstract String getDescriptionText();
    /**
     * Moves one step forward. currentStep is incremented first, so the final and signing branches
     * also count toward maxStep. A progress step leads to the signing fragment in native flow, and
     * otherwise deletes the draft and shows the final step. Any other step appends the next
     * fragment, e.g. from step 2 getNextStepAt(3), with the bottom buttons hidden until the scroll
     * settles.
     */
    protected void advanceStep()
    {
        // The wizard's data came in before any step was shown: its first step is built now.
        if (this.currentFragment == null) {
            // currentStep is not incremented on this path; bindStepViews builds the fragment for
            // the current index, 0 on a fresh start.
            this.enableBackNavigation();
            return;
        }
        this.initializing = false;
        this.animating = true;
        ++this.currentStep;
        if (this.currentFragment.shouldShowProgress()) {
            if (this.nativeFlow) {
                this.viewModel.refreshing = true;
                this.onNativeStep();
                this.showSigningStep();
            } else {
                this.finished = true;
                this.deleteDraft();
                this.showFinalStep(this.getDraftMessage(), this.getExitMessage(), this.getActionLabel(), false);
            }
        } else {
            WizardStepFragment nextFragment;
            if (this.signing) {
                nextFragment = this.getStepAt(this.currentStep);
            } else {
                nextFragment = this.getNextStepAt(this.currentStep);
            }

            this.binding.bottomButtonContainer.setVisibility(View.GONE);
            this.showStep(nextFragment);
        }

        // The header title is refreshed after every advance, including the final and signing
        // branches.
        this.updateTitle();
        if (this.currentStep > this.maxStep) {
            this.maxStep = this.currentStep;
        }

    }
    protected abstract String getDraftMessage();
    protected abstract String getExitMessage();
    /**
     * Records the file name, then saves at once when write storage is granted or on Android 13
     * (TIRAMISU) and later, where it is not checked. Otherwise it requests the permission under
     * code 1313, and onRequestPermissionsResult saves or shows an alert.
     */
    public void requestSaveImage(final String fileName) {
        this.pendingFileName = fileName;
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.saveImageToGallery();
        }else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1313);
        }
    }

    @Override
    public boolean needsConfirmation() {
        return true;
    }

    @Override
    public void setPendingText(String text) {
        this.pendingText = text;
    }

    @Override
    public void setInputContentDescription(final String text) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WizardActivity.this.binding.keyboardTopView.setTextContentDescription(text);
            }
        });
    }

    /**
     * On a finished wizard, refreshes the message and waiting-transaction indicators, broadcasts
     * "ClearAllCacheAction" to receivers in this package only, and returns RESULT_OK. Signing or
     * editing return signingData, a plain draft returns draftDate, and a new non-draft flow adds
     * no extra. A wizard left early instead sends the "_E" marketing event with a one-based step,
     * e.g. maxStep 2 gives step 3.
     */
    @Override
    public void finish() {
        if (this.finished) {
            NewMessageNotifier notifier = DiscountApplication.cacheManager.getNewMessageNotifier();
            if (notifier != null) {
                notifier.requestIndicator();
            }
            DiscountApplication.waitingTransNotifier.refresh();
            Intent intent = new Intent("ClearAllCacheAction");
            intent.setPackage(this.getPackageName());
            this.sendBroadcast(intent);
            // An intent already stored in resultIntent is kept and extended.
            if (this.resultIntent == null) {
                this.resultIntent = new Intent();
            }

            if (!this.signing && !this.editing) {
                if (this.draft) {
                    this.resultIntent.putExtra("signingData", this.draftDate);
                }
            } else {
                this.resultIntent.putExtra("signingData", this.signingData);
            }

            this.setResult(RESULT_OK, this.resultIntent);
        } else if (this.isMarketingEnabled()) {
            MarketingEvent event = this.getMarketingEvent();
            if (event != null) {
                event.setMarketing_type("_E");
                event.setMarketing_step(this.maxStep + 1);
                DiscountApplication.marketingAnalytics.trackEvent(event);
            }
        }

        super.finish();
    }

    protected boolean isMarketingEnabled() {
        return false;
    }
    protected abstract MarketingEvent getMarketingEvent();
    protected abstract WizardStepFragment getCurrentStepFragment();

    @Override
    public String getAccountNumber() {
        return this.getAccountNumberLocal();
    }

    protected abstract String getFinishLabel();

    @Override
    public Class<? extends SolbelioViewModel> getSummaryClass() {
        return SolbelioViewModel.class;
    }

    /**
     * The view model is scoped to this activity, so it survives configuration changes while the
     * fields above are rebuilt.
     */
    protected SolbelioViewModel createViewModel() {
        return ViewModelProviders.of(this).get(SolbelioViewModel.class);
    }
    protected abstract boolean isStepValid(int step);
    protected abstract String getHeaderText();

    /**
     * Deletes a draft only when setDraftInfo supplied one.
     */
    public void deleteDraft() {
        if (this.draftInfo != null) {
            DraftBeneficiaryMapper.deleteDraftIfNeed(this.draftInfo);
        }

    }

    @Override
    public void enableKeyboardInput() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WizardActivity.this.binding.keyboardTopView.enableInput();
            }
        });
    }

    @Override
    public void showBottomButtons() {
        this.binding.bottomButtonContainer.setVisibility(View.VISIBLE);
    }

    protected void clearSessionState() {
        DiscountApplication.cacheManager.setWizardToken(null);
    }

    @Override
    public void focusInput() {
        this.binding.keyboardTopView.requestFocus();
    }

    /**
     * Chooses the info button look on the UI thread. A subclass icon is shown when present. With
     * no icon and no secondary, tertiary or alternate button, the default info icon is set without
     * changing visibility; otherwise the button is hidden. A custom click listener takes
     * precedence over the info listener.
     */
    @Override
    public void refreshInfoButton() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (WizardActivity.this.getIconDrawable() != null) {
                    WizardActivity.this.binding.infoButton.setImageDrawable(WizardActivity.this.getIconDrawable());
                    WizardActivity.this.binding.infoButton.setVisibility(View.VISIBLE);
                } else if (!WizardActivity.this.isSecondaryEnabled() && !WizardActivity.this.isTertiaryEnabled() && !WizardActivity.this.isAlternateButton()) {
                    WizardActivity.this.binding.infoButton.setImageDrawable(WizardActivity.this.getDrawable(R.drawable.wizard_info_icon));
                } else {
                    WizardActivity.this.binding.infoButton.setVisibility(View.INVISIBLE);
                }

                View.OnClickListener customListener = WizardActivity.this.getCustomClickListener();
                if (customListener != null) {
                    WizardActivity.this.binding.infoButton.setOnClickListener(customListener);
                } else {
                    WizardActivity.this.binding.infoButton.setOnClickListener(WizardActivity.this.getInfoClickListener());
                }

                CharSequence description = WizardActivity.this.getMoreInfoDescription();
                WizardActivity.this.binding.infoButton.setContentDescription(description);
            }
        });
    }

    @Override
    public void removeInputTextWatcher(TextWatcher textWatcher) {
        this.binding.keyboardTopView.removeTextWatcher(textWatcher);
    }

    @Override
    public void setKeyboardInputType(int inputType) {
        this.binding.keyboardTopView.setInputType(inputType);
    }

    protected abstract Drawable getDefaultIcon();

    protected String getAccountLabel() {
        return null;
    }

    protected void removeStepAt(int position) {
        this.pagerAdapter.removeFragmentAt(position);
    }

    /**
     * Editing and signing read the account from signingData, which must then be present. Other
     * flows use the logged-in account from the cache manager.
     */
    protected String getAccountNumberLocal() {
        String loggedAccountNumber = DiscountApplication.cacheManager.getAccountNumber();
        return this.editing || this.signing ? this.signingData.getAccountNumber() : loggedAccountNumber;
    }

    protected boolean isSecondaryEnabled() {
        return false;
    }

    protected boolean isTertiaryEnabled() {
        return false;
    }

    protected boolean isAlternateButton() {
        return false;
    }

    protected String getPrimaryLabel() {
        return null;
    }

    protected String getKeyboardPrefix() {
        return null;
    }

    protected String getKeyboardSuffix() {
        return null;
    }

    protected void onSaveSelected() {
    }

    /**
     * Same permission gate as requestSaveImage, without recording a file name.
     */
    public void checkStoragePermission() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.saveImageToGallery();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1313);
        }

    }

    @Override
    public void clearInputError() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WizardActivity.this.binding.keyboardTopView.hideError();
            }
        });
    }

    public Drawable getIconDrawable() {
        return this.getDefaultIcon();
    }

    /**
     * Sets currentStep before scrolling, so onPageSelected sees its position equal to the current
     * step and skips initStep. Example: from step 3, goToStep(1) sets 1, then selection of page 1
     * is not treated as going back. Later pages are removed by onStepSettled once the scroll goes
     * idle, and the input row hides at once on the calling thread.
     */
    @Override
    public void goToStep(int step) {
        this.binding.keyboardTopView.setVisibility(View.INVISIBLE);
        this.currentStep = step;
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (WizardActivity.this.currentStep > 0) {
                    WizardActivity.this.binding.backButton.setVisibility(View.VISIBLE);
                } else {
                    WizardActivity.this.binding.backButton.setVisibility(View.INVISIBLE);
                }

                WizardActivity.this.binding.stepsPager.setCurrentItem(step, true);
                WizardActivity.this.updateBottomView();
                WizardActivity.this.animating = false;
                WizardActivity.this.updateTitle();
            }
        });
    }

    protected CharSequence getMoreInfoDescription() {
        return this.getResources().getString(R.string.accessibility_dashboard_more_info);
    }

    @Override
    public void enableNativeFlow() {
        this.nativeFlow = true;
    }

    @Override
    public void showMessage(String title, String message) {
        this.showConfirmDialog(title, message, 0);
    }

    @Override
    public void setContinueButtonVisibility(final int visibility) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WizardActivity.this.binding.keyboardTopView.setContinueButtonVisibillity(visibility);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request 7227 only a cancel is handled. With step −1 or no current step the wizard
        // finishes, a progress step after step 0 goes back a page, and any other step is cleared
        // and detached.
        if (requestCode == 7227) {
            if (resultCode == RESULT_CANCELED) {
                this.stopLoading();
                if (this.currentStep != -1) {
                    if (this.currentFragment != null) {
                        if (this.currentFragment.shouldShowProgress() && this.currentStep != 0) {
                            this.showPreviousStep();
                        } else {
                            this.clearStep();
                            this.currentFragment.onStepDetached();
                        }
                    } else {
                        this.finish();
                    }
                } else {
                    this.finish();
                }
            }
        } else if (requestCode == 7222 && resultCode == RESULT_OK) {
            // The share menu must return the chosen ShareAction with RESULT_OK; a switch on a null
            // enum throws NullPointerException. Save runs onSaveSelected and then afterSave, the
            // reverse of onSaveRequested's order.
            ShareAction action = (ShareAction) data.getSerializableExtra("shareAndSaveMenuActionChosen");
            switch (action) {
                case Save:
                    this.onSaveSelected();
                    this.afterSave();
                    break;
                case Share:
                    this.onShareSelected();
                    this.afterShare();
                    break;
                case Print:
                    this.onPrintSelected();
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Once finished, a back press pops the fragment back stack only when its top entry is named
     * "infoPopupTag", and otherwise finishes. Example: one entry named "infoPopupTag" is popped,
     * while an unnamed entry leads to finish. Before that point it acts only while canGoBack is
     * set: it pops a pending back stack entry, asks to exit on step 0, goes to the previous page,
     * or lets the step handle it.
     */
    @Override
    public void onBackPressed() {
        this.prepareBack();
        if (this.finished) {
            int count = this.getSupportFragmentManager().getBackStackEntryCount();
            int entriesCount = this.getSupportFragmentManager().getBackStackEntryCount() - 1;
            boolean isInfoPopupOpened = false;
            // The assignment inside the condition stores whether the top entry has a name, so the
            // equals check below runs only on a non-null name.
            if (count > 0 && getSupportFragmentManager().getBackStackEntryAt(0) != null && (isInfoPopupOpened = getSupportFragmentManager().getBackStackEntryAt(this.getSupportFragmentManager().getBackStackEntryCount() - 1).getName() != null)) {
                isInfoPopupOpened = this.getSupportFragmentManager().getBackStackEntryAt(entriesCount).getName().equals("infoPopupTag");
            }

            if (isInfoPopupOpened) {
                this.getSupportFragmentManager().popBackStack();
            } else {
                this.finish();
            }
        } else if (this.canGoBack) {
            WizardStepFragment fragment = null;
            if (this.currentFragment != null) {
                fragment = this.currentFragment;
                fragment.onStepResumed();
            }

            if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                this.getSupportFragmentManager().popBackStack();
                this.restoreAccessibility();
            } else if (this.currentStep == 0) {
                this.onExitRequested();
            } else if (this.currentFragment.shouldAutoAdvance()) {
                this.disableNextButton();
                this.disableScrolling();
                this.showPreviousStep();
            } else {
                this.currentFragment.onPreStepShow();
            }
        }

    }

    protected abstract void onExitRequested();

    protected abstract String getSuccessTitle();

    protected abstract String getFinalDetailsText();

    protected abstract String getStepTitle();

    protected abstract String getStepSubtitle();

    protected abstract String getTitleText();

    protected abstract String getSubtitleText();

    protected String getDefaultAccountLabel() {
        return "N/A";
    }

    protected abstract void showLoadingState();

    @Override
    public void onPrimaryAction() {
        this.onStepAction();
    }

    /**
     * Clears animating so the manual title animation runs, calls the onPreviousStep hook and
     * scrolls one page back. currentStep changes later, in onPageSelected.
     */
    @Override
    public void showPreviousStep() {
        this.animating = false;
        this.onPreviousStep();
        this.updateTitle();
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (WizardActivity.this.currentStep > 0) {
                    WizardActivity.this.binding.stepsPager.setCurrentItem(WizardActivity.this.currentStep - 1, true);
                }

            }
        });
    }

    @Override
    public void setInputHint(final String hint) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WizardActivity.this.binding.keyboardTopView.setHint(hint, WizardActivity.this.currentFragment.getBlueGreyColor());
            }
        });
    }

    protected void onNativeStep() {
    }

    protected abstract WizardStepFragment getNextStepAt(int step);

    protected void onPreviousStep() {
    }

    @Override
    public void onResetStep() {
    }

    protected abstract WizardStepFragment getStepAt(int step);

    protected abstract StampsRoundStepLogic.TransactionType getStepLogic();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty title makes showErrorDialog leave the title out, and with no callback the alert
        // only informs.
        if (requestCode == 1313) {
            // An empty result, for example from a cancelled request, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // pendingView is still set at this point, so a view recorded by
                // requestPhotoPermission is what gets captured.
                this.saveImageToGallery();
            } else {
                this.showAlert("", this.getString(R.string.no_permmition), null);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
    }

    /**
     * On every resume the current step is told through onStepPaused, and accessibility importance
     * is restored for the header and pager.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.paused = false;
        if (this.currentFragment != null) {
            this.currentFragment.onStepPaused();
        }

        this.restoreAccessibility();
    }

    /**
     * The view model and binding must exist before setupPager and initViews use them. restoreState
     * runs last because it needs the mode flags that initViews reads from the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = this.createViewModel();
        this.initializing = true;
        this.paused = false;
        WizardBinding inflated = (WizardBinding) this.inflateBinding(R.layout.activity_base_wizard);
        this.binding = inflated;
        this.setupPager();
        this.initViews();
        this.restoreState(savedInstanceState);


    }

    /**
     * Only the step index and the finished flag are saved; the other state comes back from the
     * intent extras in initViews.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentStep", this.currentStep);
        outState.putBoolean("isFinalStep", this.finished);
    }

    protected void onPrintSelected() {
    }

    protected void prepareBack() {
    }

    public void prepareExit() {
    }

    protected void prepareShare() {
    }

    /**
     * The view is recorded before the permission check, so both the direct save and the later
     * permission result capture it.
     */
    @Override
    public void requestPhotoPermission(View view) {
        this.pendingView = view;
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1313);
        } else {
            this.saveImageToGallery();
        }

    }

    /**
     * The view model's loading flag follows whether a draft is present.
     */
    public void setDraftInfo(DraftViewFileData.DraftViewFileBean.DraftInfoListBean draftInfo) {
        this.draftInfo = draftInfo;
        this.viewModel.loading = draftInfo != null;
    }

    /**
     * Replaces or hides the bottom button area on the UI thread, the same way updateBottomView
     * does.
     */
    @Override
    public void setBottomButtonView(View view) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    WizardActivity.this.binding.bottomButtonContainer.removeAllViews();
                    WizardActivity.this.binding.bottomButtonContainer.setVisibility(View.VISIBLE);
                    WizardActivity.this.binding.bottomButtonContainer.addView(view);
                } else {
                    WizardActivity.this.binding.bottomButtonContainer.setVisibility(View.GONE);
                }

            }
        });
    }

    protected void onKeyboardTextChanged() {
    }

    @Override
    public void showInputError(final String error) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WizardActivity.this.binding.keyboardTopView.showError(error);
            }
        });
    }

    /**
     * Reached from advanceStep when data arrives before any step exists. Back navigation is
     * allowed and the first step is built on the UI thread.
     */
    public void enableBackNavigation() {
        this.canGoBack = true;
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WizardActivity.this.bindStepViews();
            }
        });
    }

    protected View.OnClickListener createExitListener() {
        return new WizardActivity.ExitClickListener();
    }

    @Override
    public void setStepTitle(String title) {
        this.binding.stepTitle.setText(title);
    }

    @Override
    public void onSaveRequested() {
        this.afterSave();
        this.onSaveSelected();
    }

    protected void afterSave() {
    }

    protected void afterShare() {
    }

    @Override
    public boolean isFinished() {
        return this.finished;
    }

    @Override
    public void stopLoading() {
        this.hideLoading();
    }

    @Override
    public void showLoadingText(String hint) {
        this.showAnimatedText(hint);
    }

    @Override
    public void disableScrolling() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WizardActivity.this.binding.stepsPager.setScrolling(false);
            }
        });
    }

    /**
     * Fills the final container, adding or replacing its fragment. After onSaveInstanceState,
     * commit would throw IllegalStateException, so commitAllowingStateLoss is used then. The pager
     * and step titles are hidden, and close becomes a white exit button that finishes through
     * prepareExit.
     */
    protected void showFinalFragment(String finishLabel, String headerText, String title, boolean add) {
        this.viewModel.title = this.getString(R.string.finish);
        this.finalFragment = WizardFinalStepFragment.newInstance(finishLabel, headerText, title, this.getFinishLabel(), this.getHeaderText(), this.getSuccessTitle(), this.getFinalDetailsText(), this.getPrimaryLabel(), this.isSecondaryEnabled(), this.isTertiaryEnabled(), this.getAccountLabel(), this.isFinishAllowed());
        FragmentTransaction transaction;
        if (add) {
            transaction = this.getSupportFragmentManager().beginTransaction().add(R.id.final_step_container, this.finalFragment);
        } else {
            transaction = this.getSupportFragmentManager().beginTransaction().replace(R.id.final_step_container, this.finalFragment);
        }
        if (this.getSupportFragmentManager().isStateSaved()) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
        this.binding.pagerContainer.setVisibility(View.GONE);
        this.binding.previousStepTitle.setVisibility(View.GONE);
        this.binding.backButton.setVisibility(View.INVISIBLE);
        this.binding.nextStepTitle.setVisibility(View.GONE);
        this.binding.closeButton.setVisibility(View.VISIBLE);
        this.binding.closeButton.setImageResource(R.drawable.exit_button_white);
        this.binding.closeButton.setOnClickListener(new WizardActivity.ExitClickListener());
    }

    protected View.OnClickListener getCustomClickListener() {
        return null;
    }

    protected abstract View.OnClickListener getInfoClickListener();

    protected void onShareSelected() {
    }

    protected int getInfoVisibility() {
        // 0 is View.VISIBLE.
        return 0;
    }

    // The names the steps and the final step call on their host, joined to the members above.

    @Override
    public void clearFocus() {
        this.releaseKeyboard();
    }

    @Override
    public void showLoading() {
        this.showLoadingView();
    }

    @Override
    public void clearKeyboardListener() {
        this.releaseKeyboard();
    }

    @Override
    public void setSuffixVisibility(int visibility) {
        this.setContinueButtonVisibility(visibility);
    }

    @Override
    public void completeStep() {
        this.onStepCompleted();
    }

    /**
     * Shows the loading view while a step's request runs; dismissProgress hides it. A step that is
     * done moves the wizard on with completeStep.
     */
    @Override
    public void showProgress() {
        this.showLoadingView();
    }

    @Override
    public void hideProgress() {
        // Uses GONE, while dismissProgress ends in INVISIBLE through hideLoading.
        this.runOnUiThread(() -> this.binding.loadingView.setVisibility(View.GONE));
    }

    @Override
    public void dismissProgress() {
        this.stopLoading();
    }

    @Override
    public void setStep(int visibility) {
        this.setContinueButtonVisibility(visibility);
    }

    /**
     * The workflow's final response (JSON) at the end of the signing step; wizards that read it
     * override this. Steps set their title with setStepTitle.
     */
    @Override
    public void setHeader(String header) {
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.setInputContentDescription(subtitle);
    }

    @Override
    public void setHint(String hint) {
        this.showLoadingText(hint);
    }

    @Override
    public void setErrorText(String text) {
        this.showInputError(text);
    }

    @Override
    public void showDialog(String hint) {
        this.setInputHint(hint);
    }

    @Override
    public void setKeyboardListener(KeyboardForcer.BackPressListener listener) {
        this.forceKeyboard(listener);
    }

    @Override
    public void showToast(String text) {
        this.setInputHint(text);
    }

    @Override
    public void onRefresh() {
        // Returns to the first page; the later pages are removed when the scroll settles.
        this.goToStep(0);
    }

    @Override
    public void showRetry() {
        this.hideBottomButtons();
    }

    @Override
    public void onRetry() {
        this.showBottomButtons();
    }

    @Override
    public void showConfirmDialog() {
        // Sets native flow, so the next progress step opens the signing fragment instead of the
        // final step.
        this.enableNativeFlow();
    }

    @Override
    public void onCancelled() {
        this.setInputText("");
    }

    @Override
    public void onDismiss() {
        this.disableKeyboardInput();
    }

    @Override
    public void onNext() {
        this.enableKeyboardInput();
    }

    @Override
    public void onStepLeft() {
        this.showPreviousStep();
    }

    @Override
    public void onHide() {
        this.hideKeyboard();
    }

    @Override
    public void onKeyboardHidden() {
        // Treated like a system back press, so the step navigation and popup rules of
        // onBackPressed apply.
        this.navigateBack();
    }

    @Override
    public void onStepReset() {
        this.onResetStep();
    }

    @Override
    public void hideBottomButton() {
        this.hideBottomButtons();
    }

    /**
     * Shows or hides the wizard header, e.g. while a step uses the input row for searching.
     */
    @Override
    public void setHeaderVisibility(int visibility) {
        this.binding.headerContainer.setVisibility(visibility);
    }

    @Override
    public boolean isHistoryMode() {
        // History mode here is the finished state.
        return this.isFinished();
    }

    @Override
    public int getStepId() {
        return this.getCurrentStep();
    }

    @Override
    public String getInputValue() {
        return this.getInputText();
    }

    @Override
    public void goBack() {
        this.navigateBack();
    }

    @Override
    public void showError(String error) {
        this.showInputError(error);
    }

    @Override
    public void addTextWatcher(TextWatcher watcher) {
        this.addInputTextWatcher(watcher);
    }

    @Override
    public void removeTextWatcher(TextWatcher watcher) {
        this.removeInputTextWatcher(watcher);
    }

    @Override
    public void setInputValue(String title) {
        this.setInputText(title);
    }

    @Override
    public void setContinueLabel(String title) {
        this.setContinueButtonText(title);
    }

    @Override
    public void retryWithCode(int step) {
        this.goToStep(step);
    }

    @Override
    public void resetView() {
        this.clearInputError();
    }

    @Override
    public void clearErrors() {
        this.clearInputError();
    }

    @Override
    public WizardStepFragment getAdditionalDetailsFragment() {
        return this.getStepFragment();
    }

    @Override
    public void onAdditionalActionClicked() {
        this.onCancelAction();
    }

    @Override
    public void onButtonClicked() {
        this.onPrimaryAction();
    }

    @Override
    public void onDetailsOpened() {
        this.hideFromAccessibility();
    }

    @Override
    public void onOptionalLinkClicked() {
        this.performNextAction();
    }

    @Override
    public void onSaveOnlyClicked() {
        this.onSaveRequested();
    }

    @Override
    public void onShareClicked() {
        this.openShareMenu();
    }

    @Override
    public void onStepCreated() {
        this.markProcessed();
    }

    @Override
    public void onStepReady() {
        this.restoreAccessibility();
    }

    @Override
    public void onStepShown() {
        this.dispatchPostStepShow();
    }

    @Override
    public boolean needsErrorDialog() {
        return this.needsConfirmation();
    }

    /**
     * Mirrors the system keyboard into the input row, but only while the current step is valid.
     * Shown: the row appears with cleared text and the step shifts its content. Hidden: the row
     * hides and the step leaves its busy state, unless the activity is paused.
     */
    private class KeyboardStateListener implements KeyboardVisibilityListener.KeyboardVisibilityCallback {

        private KeyboardStateListener() {
        }

        @Override
        public void onKeyboardHidden(int keyboardHeight, Rect rect) {
            if (WizardActivity.this.currentFragment != null && WizardActivity.this.currentFragment.isStepValid()) {
                WizardActivity.this.hideInput();
                if (!WizardActivity.this.paused) {
                    WizardActivity.this.currentFragment.clearBusy();
                }
            }

        }

        @Override
        public void onKeyboardShift(int keyboardHeight, Rect rect, int shift) {
        }

        @Override
        public void onKeyboardShown(int keyboardHeight, Rect rect) {
            if (WizardActivity.this.currentFragment != null && WizardActivity.this.currentFragment.isStepValid()) {
                // showInputField clears the row's text every time the keyboard appears.
                WizardActivity.this.showInputField();
                WizardActivity.this.scrollToKeyboard(keyboardHeight);
            }

        }
    }
    private class KeyboardTextListener implements KeyBoardTopView.TextSubmitListener {

        private KeyboardTextListener() {
        }

        /**
         * Submitted text goes to the current step first, then to the onKeyboardTextChanged hook.
         */
        @Override
        public void onTextSubmitted(String text) {
            WizardActivity.this.currentFragment.applyStepText(text);
            WizardActivity.this.onKeyboardTextChanged();
        }
    }
    /**
     * Every popup outcome, cancel, left or right, finishes the wizard.
     */
    public class FinishDialogListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onPopupCancelled() {
            WizardActivity.this.finish();
        }

        @Override
        public void onLeftClick() {
            WizardActivity.this.finish();
        }

        @Override
        public void onRightClick() {
            WizardActivity.this.finish();
        }
    }

    private class ExitClickListener implements View.OnClickListener {

        private ExitClickListener() {
        }

        /**
         * The prepareExit hook runs before finish. The tracer's exit is in finally, so each enter
         * is matched even if finish throws.
         */
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);

            try {
                WizardActivity.this.prepareExit();
                WizardActivity.this.finish();
            } finally {
                ClickTracer.onClickExit();
            }

        }
    }
    public class OverlayClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Hides only the saved-image overlay, always on the UI thread.
            ClickTracer.onClickEnter(view);

            try {
                WizardActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WizardActivity.this.binding.savedImageOverlay.setVisibility(View.GONE);
                    }
                });
            } finally {
                ClickTracer.onClickExit();
            }

        }
    }

    /**
     * Creating an instance sets canGoBack, so each new listener made with true re-enables back
     * navigation. A click on an auto-advancing step blocks further back presses and scrolling,
     * then moves to the previous page. Otherwise the step handles it through onPreStepShow.
     */
    private class NextStepClickListener implements View.OnClickListener {
        public NextStepClickListener(boolean enabled) {
            WizardActivity.this.canGoBack = enabled;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);

            try {
                WizardActivity.this.prepareBack();
                if (WizardActivity.this.currentFragment.shouldAutoAdvance()) {
                    WizardActivity.this.disableNextButton();
                    WizardActivity.this.disableScrolling();
                    WizardActivity.this.showPreviousStep();
                } else {
                    WizardActivity.this.currentFragment.onPreStepShow();
                }
            } finally {
                ClickTracer.onClickExit();
            }

        }
    }

    /**
     * Loads the wizard's first page's data once the pager has attached the page and created its view.
     */
    private static class FirstStepViewListener extends FragmentManager.FragmentLifecycleCallbacks {
        private final WizardStepFragment step;

        FirstStepViewListener(WizardStepFragment step) {
            this.step = step;
        }

        @Override
        public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle savedInstanceState) {
            // Matches by identity and unregisters before loading, so the data loads exactly once
            // for that page.
            if (fragment == step) {
                manager.unregisterFragmentLifecycleCallbacks(this);
                step.loadStepData();
            }
        }
    }

    private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private GlobalLayoutListener() {
        }

        @Override
        public void onGlobalLayout() {
            // The titles container's width is taken from the latest measure pass.
            WizardActivity.this.listWidth = WizardActivity.this.binding.titlesContainer.getMeasuredWidth();
            WizardActivity.this.layoutPending = false;
        }
    }
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        private PageChangeListener() {
        }

        /**
         * Idle means the pager has settled on a page after a drag or a programmatic scroll.
         */
        @Override
        public void onPageScrollStateChanged(int state) {
            // The pager has settled on a page.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                WizardActivity.this.onStepSettled();
            }
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Any scroll after initial setup blocks back navigation until onStepSettled installs a
            // new back listener.
            if (!WizardActivity.this.layoutPending && !WizardActivity.this.initializing) {
                WizardActivity.this.disableNextButton();
            }
            WizardActivity.this.animatePageScroll(position, positionOffset);
        }
        @Override
        public void onPageSelected(int position) {
            ClickTracer.onPageSelectedEnter(position);

            try {
                int oldStep = WizardActivity.this.currentStep;
                // Moving to a lower page tells the step being left through initStep before
                // currentFragment changes. Example: from step 3 to page 2 calls it on the step-3
                // fragment.
                if (position < oldStep) {
                    WizardActivity.this.currentFragment.initStep();
                }

                WizardActivity.this.currentStep = position;
                WizardActivity.this.currentFragment = WizardActivity.this.pagerAdapter.getItem(position);
                if (WizardActivity.this.currentStep > WizardActivity.this.maxStep) {
                    maxStep = WizardActivity.this.currentStep;
                }
                int stepTitleRes = WizardActivity.this.currentFragment.getStepTitleRes();
                // A step without a title resource leaves the view model's previous title in place.
                if (stepTitleRes != 0) {
                    String step = WizardActivity.this.getString(stepTitleRes);
                    WizardActivity.this.viewModel.title = step;
                }
                // The newly selected step is told its index after the fields above are updated, so
                // it can read them from the host.
                WizardActivity.this.currentFragment.onStepRestored(WizardActivity.this.currentStep);

            } finally {
                ClickTracer.onPageSelectedExit();
            }

        }
    }
}
