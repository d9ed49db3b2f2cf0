/*
 * Runs the summary step of a new declaration: a collapsing summary card sits above a scrollable
 * list of amount rows that the presenter fills, and after a successful save the screen switches to
 * a read-only result view that can be saved as a screenshot. AccountsDeclarationPresenter drives
 * the screen through PresenterViewImpl, which either updates the view binding directly or forwards
 * the call to the host activity's DeclaresActionsSummeryListener. The binding, the activity-scoped
 * NewDeclarationViewModel and headerHeight are shared by all the inner listeners. onCreate must
 * fetch the view model before onCreateView builds the presenter. The scroll math only makes sense
 * after HeaderLayoutListener has measured the header on the first layout pass.
 */
package com.evnovia.discount_business.ui.declaresActions.newDeclaration;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.declaresActions.InformationDialogFragment;
import com.evnovia.discount_business.ui.views.AmountInputView;
import com.evnovia.discount_business.ui.views.DeclaresActionsActivitySummeryLinkView;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.views.GenericPopupFragment.PopupBuilder;
import com.evnovia.discount_business.ui.views.GenericPopupFragment.PopupCallback;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.nestedscrolling.NGSObservableScrollView;

import java.math.BigDecimal;

import app.databinding.DeclaresActionsActivitySummeryLayoutBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;
import wizard.BitmapUtils;

/**
 * Fragment for the summary step; it holds no arguments and reads all of its data from the
 * activity-scoped view model and from the presenter callbacks.
 */
public class DeclaresActionsActivitySummeryFragment extends BaseDeclaresActionsFragment {

    //region Members
    private DeclaresActionsActivitySummeryLayoutBinding binding;
    /**
     * Host activity cast in onAttach; it stays null when the activity does not implement the
     * interface, yet onCreateView and many presenter callbacks call it directly.
     */
    private DeclaresActionsSummeryListener summeryListener;
    /**
     * Created in onCreateView with a PresenterViewImpl, the shared view model and this fragment,
     * so it is null before the view exists.
     */
    private AccountsDeclarationPresenter presenter;
    /**
     * Obtained from the activity's ViewModel store, so it is the same instance that any other
     * fragment of that activity receives.
     */
    private NewDeclarationViewModel viewModel;
    /**
     * Measured height of bottomFrame in pixels, set once by HeaderLayoutListener; it stays 0 until
     * the first global layout.
     */
    private int headerHeight;
    //endregion

    //region Listeners

    private class ScrollChangeListener implements NGSObservableScrollView.OnScrollListener {
        @Override
        public void onScrolled(NGSObservableScrollView view, int l, int t, int oldl, int oldt) {
            // Ignores purely horizontal scroll events. Example with headerHeight 200, margin 20
            // and min height 60: maxPadding is 220 and paddingSize is 240.
            if (t != oldt) {
                float balanceProgress;
                int headerMinHeight = getResources().getDimensionPixelSize(R.dimen.declares_action_summery_min_height);
                int headerMargin = getResources().getDimensionPixelSize(R.dimen.declares_action_summery_margin_top);
                int maxPadding = headerHeight + headerMargin;
                int paddingSize = headerHeight + headerMargin + headerMargin;
                int scrollingHeaderOffset = t;
                // Space left for the header after scrolling t pixels; with the numbers above, t =
                // 100 leaves 140 and t = 200 leaves 40.
                int headerViewSize = paddingSize - scrollingHeaderOffset;
                // Below the minimum height (t = 200 gives 40 < 60), the header is pinned fully
                // collapsed at the minimum height with progress 1.
                if (headerViewSize < headerMinHeight) {
                    balanceProgress = 1;
                    applyHeaderLayout(headerMinHeight, headerMinHeight, balanceProgress);

                } else {
                    // The numerator is cast to float, so this is float division. For t = 100: (100
                    // - 20) / (220 - 60) = 0.5. For t = 10 the result is negative, which skips the
                    // frame resize but still updates the padding.
                    balanceProgress = (float) (scrollingHeaderOffset - headerMargin) / (maxPadding - headerMinHeight);
                    if (balanceProgress >= 0 && balanceProgress <= 1) {
                        //animate balance view
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.bottomFrame.getLayoutParams();
                        // The frame is made taller than the visible header space by a fixed 150
                        // px, so at t = 100 it becomes 290.
                        layoutParams.height = headerViewSize + 150;
                        binding.summaryCard.getHeight();
                        layoutParams.bottomMargin = headerMargin;
                        binding.bottomFrame.setLayoutParams(layoutParams);
                        binding.summaryCard.animateCollapse(balanceProgress);
                    }
                    // The padding follows the header size on every non-collapsed scroll, including
                    // progress values outside 0..1, so the list top stays under the header.
                    binding.scrollView.setPadding(binding.scrollView.getPaddingLeft(), headerViewSize, binding.scrollView.getPaddingRight(), binding.scrollView.getPaddingBottom());
                }


                // At the very top, fully restores the expanded layout with progress 0. This runs
                // after the else branch above, so it overrides the padding just set.
                if (t == 0) {
                    applyHeaderLayout(paddingSize, maxPadding, 0);
                }
            }
        }

        /**
         * The parameter headerHeight shadows the outer field; here it is the frame height to
         * apply, not the measured one. It sets scroll padding, frame height and card collapse
         * progress together so they stay consistent.
         */
        private void applyHeaderLayout(int padding, int headerHeight, float listProgress) {
            binding.scrollView.setPadding(binding.scrollView.getPaddingLeft(), padding, binding.scrollView.getPaddingRight(), binding.scrollView.getPaddingBottom());
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.bottomFrame.getLayoutParams();
            layoutParams.height = headerHeight;
            binding.bottomFrame.setLayoutParams(layoutParams);
            binding.summaryCard.animateCollapse(listProgress);
        }


        @Override
        public void onScrollStopped(NGSObservableScrollView view, int l, int t) {/* do nothing */}
    }

    //endregion

    private class InfoLinkClickListener implements DeclaresActionsActivitySummeryLinkView.LinkListener {

        @Override
        public void onLinkClicked() {
            // Opens the guidelines dialog from the link inside the amounts card.
            showGuidelines();

        }
    }

    /**
     * Adapter the presenter uses to update this screen; calls that touch the binding assume the
     * view has been created and not yet destroyed.
     */
    private class PresenterViewImpl implements AccountsDeclarationPresenter.AccountsDeclarationView {

        @Override
        public void finish() {
            // Closes the whole host activity, not only this fragment.
            requireActivity().finish();
        }

        @Override
        public void showLoading() {
            summeryListener.onAddNewItem();
        }

        @Override
        public void clearFields() {
            summeryListener.onRemoveItem();
        }


        @Override
        public void setAccountLabel(String accountLabel) {
            binding.summaryCard.binding.titleText.setText(accountLabel);

            // The account container reads title and total amount (shown with its currency sign)
            // followed by the label, so this text depends on the total having been set before.
            String accountNumberTitle = binding.summaryCard.binding.footerText.getText().toString() + binding.summaryCard.binding.totalAmountText.getText().toString();
            binding.summaryCard.binding.containerLayout.setContentDescription(accountNumberTitle + " " + accountLabel);
        }

        @Override
        public void showErrorDialog(String message, GenericPopupFragment.PopupCallback popupCallback) {
            // Single-button error dialog; the caller's callback receives the button result.
            GenericPopupFragment popup = new PopupBuilder(requireContext())
                    .setIcon(R.drawable.error_icon_small)
                    .setMessage(message)
                    .setRightButtonRes(R.string.general_approval)
                    .build();
            popup.setListener(popupCallback);
            // Shown through the child fragment manager, so the dialog is tied to this fragment,
            // unlike showErrorPopup, which uses the activity's manager.
            popup.showDialog(getChildFragmentManager());
        }

        /**
         * Shows the given text as the total and validates it against the view model's maximum
         * amount.
         */
        @Override
        public void setAccountNumber(String accountNumber) {
            // Set the account number in the view
            binding.summaryCard.binding.totalAmountText.setText(accountNumber);

            BigDecimal sumValue = FormatUtils.toBigDecimalOrNull(accountNumber);
            BigDecimal maxAmount = viewModel.getMaxAmount();

            // Parsing or a missing maximum yields null, which falls into the else branch: the
            // error is hidden and continuing stays enabled. BigDecimal.compareTo ignores scale, so
            // "1000.00" against a maximum of 1000 is not over the limit, while "1500" is.
            if (sumValue != null && maxAmount != null && sumValue.compareTo(maxAmount) > 0) {
                // Show the error message
                binding.summaryCard.binding.contentLayout.setVisibility(View.VISIBLE);
                binding.summaryCard.binding.amountText.setText(getString(R.string.cash_declare_activity_calculator_total_max_day_summery_error_msg, FormatUtils.formatThousandsTwo(maxAmount.toEngineeringString())));

                // Disable controls
                binding.summaryCard.disableContinue();
            } else {
                // Hide the error message
                binding.summaryCard.binding.contentLayout.setVisibility(View.INVISIBLE);

                // Enable controls
                binding.summaryCard.enableContinue();
            }
        }

        @Override
        public void onSaveSuccess() {
            // The save result may arrive off the UI thread, so the work is posted to it. isAdded
            // is checked again inside because the fragment can be detached before the runnable
            // runs.
            if (isAdded()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            // Hides the tap target that submits (BranchClickListener) and reveals
                            // the post-save views that onCreateView hid.
                            binding.summaryCard.binding.shadowLayout.setVisibility(View.GONE);
                            binding.summaryCard.binding.labelText.setVisibility(View.VISIBLE);

                            binding.contentLayout.setVisibility(View.VISIBLE);
                            updateSummaryText();
                            updateBranchAndStoreViews();
                            binding.bugContentView.binding.infoImage.setVisibility(View.GONE);
                            LinearLayout accountNumbersContainer = binding.bugContentView.binding.headerLayout;
                            // Rows are switched out of edit mode by the presenter, then the
                            // confirm icon is swapped for the screenshot icon and the
                            // branch-change icon is hidden.
                            presenter.disableEditMode(accountNumbersContainer);
                            binding.bugContentView.hideInvalidChildren();
                            binding.bugContentView.binding.checkImage.setVisibility(View.VISIBLE);
                            binding.bugContentView.binding.iconImage.setVisibility(View.GONE);

                            if (AccessibilityHelper.isAccessibilityEnabled(getActivity())) {
                                // The delay gives the new layout time to settle before
                                // accessibility focus is moved onto the summary container.
                                binding.summaryCard.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.summaryCard.binding.containerLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                                    }
                                }, 300);
                            }

                            // Returns the list to the top so the header is seen in its expanded
                            // state after saving.
                            binding.scrollView.scrollTo(0,0);
                        }
                    }
                });

            }
        }

        @Override
        public void onLoaded() {
            LinearLayout accountNumbersContainer = binding.bugContentView.binding.headerLayout;

            // Every child of the rows container is cast to AmountInputView, so only such views may
            // be added to it (see addAccountRow).
            for (int i = 0; i < accountNumbersContainer.getChildCount(); i++) {
                ((AmountInputView) accountNumbersContainer.getChildAt(i)).setEditMode(true);
            }
        }

        @Override
        public void showErrorPopup(String message, int imageResId) {
            // Unlike showErrorDialog, this popup takes the icon from the caller, has only a
            // confirm button with no callback, and is shown on the activity's fragment manager.
            new GenericPopupFragment.PopupBuilder(getContext())
                    .setIcon(imageResId)
                    .setRightButton(getContext().getResources().getString(R.string.confirm))
                    .setMessage(message)
                    .build()
                    .showDialog(getActivity().getSupportFragmentManager());
        }

        @Override
        public void setProgressVisibility(int voice) {
            summeryListener.onItemRemoved(voice);
        }

        @Override
        public void addAccountRow(AmountInputView amountInputView) {
            // Rows are appended in call order, so a row's child index is the position used by
            // setRowValue.
            binding.bugContentView.binding.headerLayout.addView(amountInputView);
        }

        @Override
        public void removeTextWatcher(TextWatcher textWatcher) {
            summeryListener.addTextWatcher(textWatcher);
        }

        /**
         * Builds a new single-element filter array on every call; LengthFilter rejects input
         * beyond 5 characters, so typing a sixth digit has no effect.
         */
        public InputFilter[] createInputFilters() {
            InputFilter maxLengthFilter = new InputFilter.LengthFilter(5);
            return new InputFilter[]{maxLengthFilter};
        }


        @Override
        public void showValueInput(int position, AccountsDeclarationPresenter.AmountTextWatcher accountNumberConverter, String accountName) {
            // Hands the host everything it needs to edit one row: the row position, the
            // presenter's watcher, the row name and the length filter.
            summeryListener.onItemEdited(position, accountNumberConverter, accountName, createInputFilters());
        }

        @Override
        public void hideErrors() {
            LinearLayout accountNumbersContainer = binding.bugContentView.binding.headerLayout;
            // Recalculates the total from the current row values through the presenter.
            presenter.calculateTotal(accountNumbersContainer);
        }


        @Override
        public void showErrorMessage(String message) {
            showErrorPopup(message, R.drawable.error_icon_small);
        }

        /**
         * Shows the name as the card title, and gives the subtitle a spoken description made of
         * its own text followed by the name.
         */
        @Override
        public void setBankName(String string) {
            binding.bugContentView.binding.titleText.setText(string);
            String bankTitle = binding.bugContentView.binding.subtitleText.getText().toString();

            binding.bugContentView.binding.subtitleText.setContentDescription(bankTitle + " " + string);
        }

        @Override
        public void setRowValue(final CharSequence value, final int position) {
            // Posts to the UI thread so the presenter may call it from any thread; position must
            // be an existing row index in the container.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AmountInputView amountInputView = (AmountInputView) binding.bugContentView.binding.headerLayout.getChildAt(position);
                    amountInputView.setAmount(value.toString());
                }
            });
        }

        @Override
        public void hideLoading() {
            summeryListener.onCancel();
        }

        @Override
        public void showEmptyAmountError() {
            // Two-button popup for the case where no amount was entered: the right button leaves
            // through PopupResultListener, and the left button takes no action here.
            PopupBuilder popupBuilder = new PopupBuilder(getContext())
                    .setLeftButtonRes(R.string.for_update)
                    .setIcon(R.drawable.error_icon_small)
                    .setRightButton(getContext().getResources().getString(R.string.for_exit))
                    .setTitleRes(R.string.cash_declare_activity_close_popup_bug_is_empty_title)
                    .setMessage(getContext().getResources().getString(R.string.cash_declare_activity_summery_step_no_data_chosen_popup_text));

            GenericPopupFragment popup = popupBuilder.build();
            popup.setListener(new PopupResultListener());
            popup.showDialog(getActivity().getSupportFragmentManager());
        }

        /**
         * Unlike setAccountNumber, this performs no null checks, so both the total and the view
         * model's maximum must be non-null.
         */
        @Override
        public void setTotalAmount(BigDecimal totalAmount) {
            binding.summaryCard.binding.totalAmountText.setText(totalAmount.toEngineeringString());
            BigDecimal maxAmount = viewModel.getMaxAmount();
            if (totalAmount.compareTo(maxAmount) > 0) {
                // Show the error message
                binding.summaryCard.binding.contentLayout.setVisibility(View.VISIBLE);
                // Uses the plain total-limit message, whereas setAccountNumber shows the
                // daily-maximum message for the same condition.
                binding.summaryCard.binding.amountText.setText(getString(R.string.cash_declare_activity_calculator_total_error_msg, FormatUtils.formatThousandsTwo(maxAmount.toEngineeringString())));

                // Disable controls
                binding.summaryCard.disableContinue();
            } else {
                // Hide the error message
                binding.summaryCard.binding.contentLayout.setVisibility(View.INVISIBLE);

                // Enable controls
                binding.summaryCard.enableContinue();
            }

        }

    }

    /**
     * Result handler for the empty-amount popup; only the right button has an effect, ending the
     * flow through the host.
     */
    private class PopupResultListener implements PopupCallback {

        @Override
        public void onRightClick() {
            summeryListener.onFinish();
        }

        @Override
        public void onLeftClick() {
        }

        @Override
        public void onPopupCancelled() {
        }
    }


    private class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // Removed before doing anything else so the measurement runs only on the first layout
            // pass and later layouts don't reset the padding.
            binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            headerHeight = binding.bottomFrame.getHeight();

            int headerMargin = getResources().getDimensionPixelSize(R.dimen.declares_action_summery_margin_top);

            // Pushes list content below the header; with a height of 200 and a margin of 20 the
            // top padding is 220, one margin less than the paddingSize restored at t = 0 when
            // scrolling.
            binding.scrollView.setPadding(binding.scrollView.getPaddingLeft(), headerHeight + headerMargin, binding.scrollView.getPaddingRight(), binding.scrollView.getPaddingBottom());

            // Tells the host the header has been measured.
            summeryListener.onSummaryLayoutReady();
        }
    }


    //region UI Callbacks
    private class BranchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The enter and exit trace calls are paired in try/finally, so exit is recorded even
            // if the click handler throws.
            ClickTracer.onClickEnter(view);
            try {

                LinearLayout accountNumbersContainer = binding.bugContentView.binding.headerLayout;

                // Submits all row values currently in the rows container; ConfirmClickListener
                // performs the same submit.
                presenter.submit(accountNumbersContainer);

            } finally {
                ClickTracer.onClickExit();
            }
        }
    }


    private class FinishClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {

                // Ends the flow through the host.
                summeryListener.onFinish();

            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class AddClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Delegates adding a new item to the host.
                summeryListener.onAddClicked();

            } finally {
                ClickTracer.onClickExit();
            }
        }
    }


    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {

                presenter.submit(binding.bugContentView.binding.headerLayout);

            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ScreenshotClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {

                // Storage permission is requested only below API 33 and only when it is not
                // already granted; on API 33 and above the screenshot is saved directly.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // The request code 1313 must match the check in onRequestPermissionsResult.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1313);
                } else {
                    saveScreenshot();
                }

            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private void saveScreenshot() {
        BitmapUtils.getInstance();
        // Captures the header frame and the result content separately and stacks them into one
        // image.
        Bitmap toolbarBitmap = BitmapUtils.captureView(binding.bottomFrame);
        BitmapUtils.getInstance();
        // The header image is stacked above the captured content, so the saved image shows both.
        Bitmap bitmap = BitmapUtils.combineBitmaps(toolbarBitmap, BitmapUtils.captureView(binding.contentLayout));

        // Inserts the image into the shared MediaStore images collection with the given title and
        // description.
        MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "Discount", "Declaration");

        Toast.makeText(getActivity(), getString(R.string.screen_shot_take), Toast.LENGTH_LONG).show();

        // Forces a redraw and a new layout pass after capturing the views.
        binding.getRoot().invalidate();
        binding.getRoot().requestLayout();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only this fragment's screenshot request is handled; an empty result array, as when the
        // request is cancelled, counts as a denial and shows the no-permission popup.
        if (requestCode == 1313) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveScreenshot();
            } else {
                PopupBuilder popupBuilder = new PopupBuilder(getContext())
                        .setRightButton(getContext().getResources().getString(R.string.confirm))
                        .setMessageRes(R.string.no_permmition);

                GenericPopupFragment popup = popupBuilder.build();
                popup.showDialog(getActivity().getSupportFragmentManager());
            }

        }
    }
    //endregion

    //region Implementation
    public void showGuidelines() {
        // Builds the guidelines dialog with a title, the joined guideline text and a close label.
        InformationDialogFragment fragment = InformationDialogFragment.newInstance(
                getString(R.string.guideline_title),
                buildGuidelineText(),
                true,
                getString(R.string.close2),
                -1);

        // Shown on the fragment manager that holds this fragment, not on the child manager.
        fragment.display(getFragmentManager());
    }

    /**
     * Joins the five guideline strings with newlines and adds no trailing newline.
     */
    private String buildGuidelineText() {
        String guidelineText = "";

        guidelineText += getString(R.string.guideline1) + "\n";
        guidelineText += getString(R.string.guideline2) + "\n";
        guidelineText += getString(R.string.guideline3) + "\n";
        guidelineText += getString(R.string.guideline4) + "\n";
        guidelineText += getString(R.string.guideline5);

        return guidelineText;
    }
    //endregion

    //region Overrides
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host activity must implement DeclaresActionsSummeryListener; a failed cast is
            // caught and leaves the listener null.
            summeryListener = (DeclaresActionsSummeryListener) getActivity();
        } catch (ClassCastException e) {
            summeryListener = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity so the summary reads the selections made in earlier steps; it
        // must run before onCreateView, which passes it to the presenter.
        viewModel = ViewModelProviders.of(getActivity()).get(NewDeclarationViewModel.class);
    }

    public void reloadData() {
        // Requires onCreateView to have run, since the presenter is created there.
        presenter.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DeclaresActionsActivitySummeryLayoutBinding.inflate(getLayoutInflater());

        // Starts in the pre-save state; onSaveSuccess reveals these views.
        binding.contentLayout.setVisibility(View.GONE);
        binding.summaryCard.binding.labelText.setVisibility(View.GONE);
        // The shadow layout on the card submits the rows, and the footer and header shadows finish
        // the flow or add an item through the host.
        binding.summaryCard.binding.shadowLayout.setOnClickListener(new BranchClickListener());
        binding.footerShadow.setOnClickListener(new FinishClickListener());
        binding.headerShadow.setOnClickListener(new AddClickListener());

        // Before saving, the info icon submits the rows; the check icon, shown only after saving,
        // takes a screenshot.
        binding.bugContentView.binding.infoImage.setOnClickListener(new ConfirmClickListener());
        binding.bugContentView.binding.checkImage.setOnClickListener(new ScreenshotClickListener());


        binding.bugContentView.binding.linkView.setListener(new InfoLinkClickListener());

        binding.scrollView.setOnScrollListener(new ScrollChangeListener());
        // The header can only be measured after layout, so the padding setup is deferred to the
        // global layout callback.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener());

        // Built after all listeners are wired and started right away, so presenter callbacks that
        // arrive during start can already use the binding.
        presenter = new AccountsDeclarationPresenter(getContext(), new PresenterViewImpl(), viewModel, this);

        presenter.start();

        binding.summaryCard.setSuccessText(viewModel.hasCoupons());

        updateBranchAndStoreViews();

        // Needs a non-null host listener; this is the host's signal that the summary view exists.
        summeryListener.onDataReady();

        if (AccessibilityHelper.isAccessibilityEnabled(getActivity())) {
            // The screen name is announced after 700 ms and only if the fragment is still attached
            // by then.
            binding.footerShadow.postDelayed(new Runnable() {
                                      @Override
                                      public void run() {
                                          if (isAdded()) {
                                              AccessibilityHelper.announce(getString(R.string.declares_actions_activity_summery_fragment), getActivity());
                                          }
                                      }
                                  }
                    , 700);
        }

        updateContentDescriptions();

        return binding.getRoot();
    }

    //endregion

    //region Private Methods

    private void updateBranchAndStoreViews() {
        // Branch row visibility comes from hasBranchesAndStores, and the change-branch icon from
        // hasMultipleBranchesOrStores. The fallbacks below can override both.
        int branchVisibility = viewModel.hasBranchesAndStores() ? View.VISIBLE : View.GONE;
        int storeVisibility = viewModel.hasMultipleBranchesOrStores() ? View.VISIBLE : View.GONE;

        binding.bugContentView.binding.topLayout.setVisibility(branchVisibility);
        binding.bugContentView.binding.iconImage.setVisibility(storeVisibility);

        // Uses the selected branch's name when there is one, otherwise the declarant's branch
        // name, otherwise hides the branch row. A selected branch must have a non-null name,
        // because its name is checked without a null check.
        if (viewModel.getSelectedBranch() != null && !viewModel.getSelectedBranch().getBranchName().isEmpty()) {
            binding.bugContentView.binding.valueText.setText(viewModel.getSelectedBranch().getBranchName());
        } else if (viewModel.getSelectedDeclarant().getBranchName() != null && !viewModel.getSelectedDeclarant().getBranchName().isEmpty()) {
            binding.bugContentView.binding.valueText.setText(viewModel.getSelectedDeclarant().getBranchName());
        } else {
            binding.bugContentView.binding.topLayout.setVisibility(View.GONE);
        }

        // The same fallback applies to the store. When only the declarant's store name is
        // available, the change icon is hidden, overriding storeVisibility set above.
        if (viewModel.getSelectedStore() != null && !viewModel.getSelectedStore().getStoreName().isEmpty()) {
            binding.bugContentView.binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.bugContentView.binding.labelText.setText(viewModel.getSelectedStore().getStoreName());
        } else if (viewModel.getSelectedDeclarant().getStoreName() != null && !viewModel.getSelectedDeclarant().getStoreName().isEmpty()) {
            binding.bugContentView.binding.labelText.setText(viewModel.getSelectedDeclarant().getStoreName());
            binding.bugContentView.binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.bugContentView.binding.iconImage.setVisibility(View.GONE);
        } else {
            binding.bugContentView.binding.bottomLayout.setVisibility(View.GONE);
        }

        // The listener is replaced on each call, since this runs from both onCreateView and
        // onSaveSuccess. The host must be a DeclaresActionsActivity for the cast below.
        binding.bugContentView.binding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracer.onClickEnter(view);
                try {
                    // Flags the shared view model for a refresh before navigating to branch
                    // selection.
                    viewModel.setPendingRefresh(true);
                    DeclaresActionsActivity declaresActionsActivity = (DeclaresActionsActivity) requireActivity();
                    declaresActionsActivity.goToBranchSelection();

                } finally {
                    ClickTracer.onClickExit();
                }
            }
        });
    }

    private void updateContentDescriptions() {
        //update accessibility content descriptions

        CharSequence addFileButtonTxt = binding.titleText.getText();
        // Spoken descriptions of the two tap targets reuse their visible titles, with a button
        // suffix added by the helper.
        binding.headerShadow.setContentDescription(AccessibilityHelper.appendAccessibilityButtonText(getContext(), addFileButtonTxt));

        CharSequence finishButtonTxt = binding.footerText.getText();
        binding.footerShadow.setContentDescription(AccessibilityHelper.appendAccessibilityButtonText(getContext(), finishButtonTxt));
    }

    private void updateSummaryText() {
        String summaryText;

        // With a zero deposit amount only the maximum is quoted; otherwise the message quotes the
        // maximum deposit first, then the maximum amount.
        if (viewModel.isDepositAmountZero()) {
            summaryText = getString(R.string.cash_declare_activity_calculator_total_max_day_summery_msg, FormatUtils.formatThousandsTwo(viewModel.getMaxAmount().toString()));
        } else {
            summaryText = getString(R.string.cash_declare_activity_calculator_total_max_day_summery_msg2, FormatUtils.formatThousandsTwo(viewModel.getMaxDepositAmount().toString()), FormatUtils.formatThousandsTwo(viewModel.getMaxAmount().toString()));
        }

        binding.bugContentView.binding.descriptionText.setText(summaryText);

        // Reveals the summary sections of the amounts card that are shown only after saving.
        binding.bugContentView.binding.footerLayout.setVisibility(View.VISIBLE);

        binding.bugContentView.binding.amountText.setText(getString(R.string.cash_declare_activity_2));
        binding.bugContentView.binding.contentLayout.setVisibility(View.VISIBLE);
    }
    //endregion

    //region Static Methods


    public static Fragment newInstance() {
        // Arguments are attached but empty; the fragment reads its data from the activity's view
        // model instead.
        Bundle arguments = new Bundle();
        Fragment fragment = new DeclaresActionsActivitySummeryFragment();
        fragment.setArguments(arguments);

        return fragment;
    }
    //endregion

    //region Interfaces
    interface DeclaresActionsSummeryListener extends Parcelable {
        /**
         * Called at the end of onCreateView once the presenter has started.
         */
        void onDataReady();

        /**
         * Called by the finish button and by the exit button of the empty-amount popup.
         */
        void onFinish();

        void onCancel();


        void onAddNewItem();

        void onRemoveItem();

        void onItemRemoved(int voice);

        /**
         * Receives the row position, the presenter's text watcher, the row name and the input
         * filters for editing one amount.
         */
        void onItemEdited(int position, TextWatcher accountNumberConverter, String accountItem2Edit, InputFilter[] filters);

        void onAddClicked();

        void addTextWatcher(TextWatcher textWatcher);

        /**
         * Called once, after the header is measured and the list padding is set.
         */
        void onSummaryLayoutReady();

    }
    //endregion
}
