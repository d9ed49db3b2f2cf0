/*
 * Hosts a form for entering transfer beneficiaries by hand and acts as the view half of
 * ManualBeneficiariesPresenter: the presenter validates input and calls back into the view methods
 * here, most of which post their change through runOnUiThread. Typing goes through one shared
 * input strip, keyboardTopView. Tapping a field records it as focusedInfoView, rebinds the strip's
 * text watcher, input type and filters to that field, and raises the soft keyboard. A
 * global-layout listener reports when the keyboard shows or hides, which pads and scrolls the form
 * and shows or hides the strip. Saving returns a BeneficiaryEntryBean list to the caller as an
 * activity result.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ideomobile.DiscountBusiness.R;
import app.databinding.NewBeneficiaryFormBinding;
import app.format.FormatUtils;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.KeyboardVisibilityListener;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.views.KeyBoardTopView;
import com.evnovia.discount_business.ui.wizards.multiple_transfer.MultipleTransferWizardActivity;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import tracing.ClickTracer;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Implements both the presenter's view contract and the popup callback used by the exit-insertion
 * dialog; the leave-warning dialog uses its own LeaveWarningCallback instead.
 */
public class ManualBeneficiariesActivity extends ActionBannerTab implements ManualBeneficiariesPresenter.ManualBeneficiariesView, GenericPopupFragment.PopupCallback {

    /**
     * Every field view and the keyboard strip are reached through this binding, so it must be set
     * before any other setup in onCreate runs.
     */
    protected NewBeneficiaryFormBinding binding;
    /**
     * Besides its methods, its fields palestinian, bankId and amountDigits are read or written
     * directly from this activity.
     */
    protected ManualBeneficiariesPresenter presenter;
    /**
     * Set in setupKeyboard; focusAndShowKeyboard and dismissKeyboard dereference it, so
     * setupKeyboard must run first.
     */
    protected InputMethodManager inputMethodManager;
    /**
     * Kept so applyFocusedField can remove the previous field's watcher before adding the next
     * one; without the removal, older watchers would stay attached to the strip.
     */
    private TextWatcher textWatcher;
    /**
     * The same instance is added to the view tree observer in setupKeyboard and again by
     * registerLayoutListener after popups and back-stack pops.
     */
    private KeyboardVisibilityListener keyboardLayoutObserver;
    /**
     * Null until the first field click; applyFocusedField and onKeyboardShown skip their
     * field-specific work while it is null.
     */
    private NewBeneficiaryInfoView focusedInfoView;
    private MultipleTransferWizardActivity.EmployerType employerType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (NewBeneficiaryFormBinding) inflateBinding(R.layout.multiple_transfer_new_beneficiary);
        // Extras are read without a null check, so the launching intent must carry extras; the
        // value under "employerType" is cast to EmployerType and handed to the presenter.
        employerType = (MultipleTransferWizardActivity.EmployerType) getIntent().getExtras().getSerializable("employerType");

        binding.icon.setOnClickListener(new BackClickListener());
        binding.saveButton.setOnClickListener(new SaveBeneficiaryClickListener());
        // The cancel button runs AddBeneficiaryClickListener, which validates the current entry
        // and passes it to presenter.validateAndAdd.
        binding.cancelButton.setOnClickListener(new AddBeneficiaryClickListener());

        // Built after the binding exists so presenter callbacks can reach the views; this activity
        // is passed as both of the first two arguments.
        presenter = new ManualBeneficiariesPresenter(this, this, employerType);
        // A missing "isSalaryTransfer" extra leaves the flag false; it is set before
        // setupInfoViews and reset run.
        presenter.palestinianCheckEnabled = getIntent().getExtras().getBoolean("isSalaryTransfer", false);

        // Order matters: setupKeyboard sets inputMethodManager and the layout observer,
        // setupInfoViews reads presenter flags such as palestinian, and reset runs last once every
        // listener is attached.
        setupKeyboard();
        setupInfoViews();
        presenter.reset();
    }

    private void setupKeyboard() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        ArrayList<View> exclude = new ArrayList<>();
        exclude.add(binding.keyboardTopView);
        keyboardLayoutObserver = new KeyboardVisibilityListener(binding.getRoot(), exclude);
        keyboardLayoutObserver.setListener(new KeyboardLayoutListener());
        // The first registration; registerLayoutListener adds this same observer again later.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutObserver);
        // Text submitted from the strip is written into focusedInfoView by
        // TopKeyboardTextListener.
        binding.keyboardTopView.setListener(new TopKeyboardTextListener());
    }

    private void showTopKeyboard() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The strip is emptied before it becomes visible, so text from the previously
                // edited field is not shown.
                binding.keyboardTopView.clearText();
                binding.keyboardTopView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Called after a fragment back-stack pop and when a popup is cancelled.
     */
    private void registerLayoutListener() {
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutObserver);
    }

    private void setupInfoViews() {
        NewBeneficiaryInfoView view;
        for (int i = 0; i < binding.detailsLayout.getChildCount(); i++) {
            // Children at indices 2 and 3 get no listeners here; with six children, for example, 0
            // and 4 get a click listener and the id title watcher, 1 and 5 only a click listener,
            // 2 and 3 nothing. Every other child is cast to NewBeneficiaryInfoView.
            if (i == 2 || i == 3) {
                continue;
            }
            view = (NewBeneficiaryInfoView) binding.detailsLayout.getChildAt(i);
            view.setClickListener(new InfoFieldClickListener(view));
            if (i != 1 && i != 5) {
                view.setTitleTextWatcher(presenter.getIdTextWatcher(view));
            }
        }

        // Input type and filters are stored on each field view; applyFocusedField later reads the
        // focused field's getTopKeyboardViewInputType and getTopKeyboardViewFilters when binding
        // the strip.
        binding.phoneInfo.setKeyBoardInputType(presenter.getPhoneInputType());
        binding.phoneInfo.setKeyboardFilters(presenter.getNameFilters());
        // Each keyboard-edited field gets its own InfoViewKeyboardListener, which checks the new
        // text for that field before writing it back.
        binding.phoneInfo.setKeyboardListener(new InfoViewKeyboardListener(binding.phoneInfo));
        binding.phoneInfo.updateRequiredDescription();
        binding.bankInfo.updateRequiredDescription();
        binding.branchInfo.updateRequiredDescription();
        binding.accountInfo.updateRequiredDescription();
        binding.nameInfo.updateRequiredDescription();

        // Depends on presenter.palestinian at this moment; onPalestinianBankSelected runs it again
        // when that flow is chosen.
        configureIdField();

        // the branch list is enabled later by showBranches()
        binding.branchInfo.setClickListener(null);

        // Tapping the bank field asks the presenter to open the bank list; results delivered to
        // onActivityResult are forwarded to the presenter.
        binding.bankInfo.setClickListener(new SecondaryActionClickListener());
        binding.accountInfo.setKeyBoardInputType(presenter.getIdInputType());
        binding.accountInfo.setKeyboardFilters(presenter.getBranchFilters());
        binding.accountInfo.setKeyboardListener(new InfoViewKeyboardListener(binding.accountInfo));
        // Also re-run from setAccountText.
        configureTransferAmountField();
    }

    private void applyFocusedField() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (focusedInfoView != null) {
                    // The old watcher is removed first so edits in the strip no longer reach the
                    // field that was focused before.
                    if (textWatcher != null) {
                        binding.keyboardTopView.removeTextWatcher(textWatcher);
                    }
                    textWatcher = focusedInfoView.getTextWatcher();
                    binding.keyboardTopView.addTextWatcher(textWatcher);
                    int inputType = focusedInfoView.getTopKeyboardViewInputType();
                    // Zero leaves the strip's current input type unchanged.
                    if (inputType != 0) {
                        binding.keyboardTopView.setInputType(inputType);
                    }
                    InputFilter[] inputFilters = focusedInfoView.getTopKeyboardViewFilters();
                    // A null filter array becomes an empty one, so filters from the previously
                    // focused field do not stay on the strip.
                    if (inputFilters != null) {
                        binding.keyboardTopView.setFilters(inputFilters);
                    } else {
                        binding.keyboardTopView.setFilters(new InputFilter[0]);
                    }
                    binding.keyboardTopView.requestFocus();
                    // Each newly focused field starts with an empty strip.
                    binding.keyboardTopView.setKeyboardText("");
                }
            }
        });
    }

    private void hideTopKeyboard() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE rather than GONE keeps the strip's layout space.
                binding.keyboardTopView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Fragments on the back stack are popped first and the keyboard observer is re-added
        // afterwards; only with an empty back stack does back ask to leave.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
            registerLayoutListener();
        } else {
            showLeaveWarningDialog();
        }
    }

    /**
     * This activity is the callback, so the right button reaches onRightClick, which leaves the
     * screen; the keyboard is dismissed while the popup shows.
     */
    private void showExitInsertionDialog() {
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(ManualBeneficiariesActivity.this)
                .setTitleRes(R.string.multiple_transfer_wizard_for_your_attention_title)
                .setMessageRes(R.string.exit_manual_beneficiaries_insertion_popup_message)
                .setLeftButtonRes(R.string.proceed)
                .setRightButtonRes(R.string.back)
                .build();
        popup.setListener(this);
        popup.showDialog(getSupportFragmentManager());
        dismissKeyboard();
    }

    /**
     * Blanks every child of detailsLayout, including indices 2 and 3 that setupInfoViews skips;
     * any child that is not a NewBeneficiaryInfoView would fail the cast.
     */
    @Override
    public void clearForm() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < binding.detailsLayout.getChildCount(); i++) {
                    NewBeneficiaryInfoView view = (NewBeneficiaryInfoView) binding.detailsLayout.getChildAt(i);
                    view.setText("");
                }
            }
        });
    }

    /**
     * Focus is requested before showSoftInput so the strip's EditText receives the input;
     * SHOW_IMPLICIT does not force the keyboard open.
     */
    public void focusAndShowKeyboard() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.keyboardTopView.requestFocus();
                inputMethodManager.showSoftInput(binding.keyboardTopView.getEditText(), InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * Name errors are shown on phoneInfo, the field configured with presenter.getNameFilters().
     */
    @Override
    public void showNameError(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.phoneInfo.showError(message);
            }
        });
    }

    /**
     * Hides the strip at once instead of waiting for onKeyboardHidden from the layout observer.
     */
    public void dismissKeyboard() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.hideSoftInputFromWindow(binding.keyboardTopView.getEditText().getWindowToken(), 0);
                binding.keyboardTopView.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Cancelling the exit-insertion popup re-adds the keyboard observer.
     */
    @Override
    public void onPopupCancelled() {
        registerLayoutListener();
    }

    /**
     * The list goes back to the launching activity with RESULT_OK under "chosenBeneficiaries", and
     * the screen closes; the caller must read that same key.
     */
    @Override
    public void saveBeneficiaryList(ArrayList<BeneficiaryEntryBean> beneficiaryList) {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("chosenBeneficiaries", beneficiaryList);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Re-runs configureTransferAmountField on the UI thread so the amount field's hint follows the
     * current presenter.palestinian.
     */
    @Override
    public void setAccountText(final String accountText) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ManualBeneficiariesActivity.this.configureTransferAmountField();
            }
        });
    }

    /**
     * Sets up nameInfo as the amount entry: hint only when palestinian, amount input type,
     * getIdFilters filters and ILS formatting. Each call replaces the field's keyboard listener
     * with a new one.
     */
    void configureTransferAmountField() {
        if (presenter.palestinian) {
            binding.nameInfo.setInfoHintText(presenter.getAmountHint());
        } else {
            binding.nameInfo.hideInfoHint();
        }
        binding.nameInfo.setKeyBoardInputType(presenter.getAmountInputType());
        binding.nameInfo.setKeyboardFilters(presenter.getIdFilters());
        binding.nameInfo.setFormatToILS(true);
        binding.nameInfo.setKeyboardListener(new InfoViewKeyboardListener(binding.nameInfo));
    }

    /**
     * In the non-palestinian branch the info icon opens a popup with getIdIconDescription; in both
     * branches getAccountFilters and a fresh keyboard listener are applied afterwards.
     */
    void configureIdField() {
        if (presenter.palestinian) {
            configurePalestinianIdField();
        } else {
            binding.addressInfo.setKeyBoardInputType(presenter.getAccountInputType());
            binding.addressInfo.setInfoIconClickListener(new InfoIconClickListener(presenter.getIdIconDescription()));
            binding.addressInfo.hideInfoHint();
        }
        binding.addressInfo.setKeyboardFilters(presenter.getAccountFilters());
        binding.addressInfo.setKeyboardListener(new InfoViewKeyboardListener(binding.addressInfo));
    }

    /**
     * Performs an accessibility click on the title text through AccessibilityHelper; no message
     * view is changed here.
     */
    @Override
    public void showOfflineMessage() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AccessibilityHelper.performAccessibilityClick(binding.titleText, ManualBeneficiariesActivity.this);
            }
        });
    }

    /**
     * Besides setting accountInfo's text, an info icon showing getAccountNumberHint appears only
     * when palestinian and bankId equals "49"; Objects.equals makes a null bankId hide the icon
     * instead of throwing.
     */
    @Override
    public void setIdText(final String idText) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (presenter.palestinian && Objects.equals(presenter.bankId, "49")) {
                    binding.accountInfo.setInfoIconClickListener(new InfoIconClickListener(presenter.getAccountNumberHint()));
                } else {
                    binding.accountInfo.hideInfoIcon();
                }
                binding.accountInfo.setText(idText);
            }
        });
    }

    /**
     * Called from configureIdField and on every keyboard edit of the id field. Text that
     * FormatUtils.isNumeric rejects is cleared, then the IBAN input type, the palestinian hint
     * text and a hidden icon are applied.
     */
    void configurePalestinianIdField() {
        if (!FormatUtils.isNumeric(binding.addressInfo.getTextString())) {
            binding.addressInfo.setText("");
        }
        binding.addressInfo.setKeyBoardInputType(presenter.getIbanInputType());
        binding.addressInfo.setInfoHintText(getString(R.string.multiple_transfer_beneficiary_id_palestinian_bank_error));
        binding.addressInfo.hideInfoIcon();
    }

    /**
     * LeaveWarningCallback handles the buttons; only its right button acts.
     */
    public void showLeaveWarningDialog() {
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(this)
                .setTitleRes(R.string.attention)
                .setMessageRes(R.string.multiple_transfer_leaving_will_erase_data)
                .setLeftButtonRes(R.string.continue_action)
                .setRightButtonRes(R.string.back)
                .build();
        popup.setListener(new LeaveWarningCallback());
        popup.showDialog(getSupportFragmentManager());
    }

    /**
     * The title becomes the new_beneficiary string with the count in parentheses; a count of 3
     * appends " (3)".
     */
    @Override
    public void updateBeneficiaryCount(final int beneficiaryCount) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.titleText.setText(getString(R.string.new_beneficiary) + " (" + beneficiaryCount + ")");
            }
        });
    }

    @Override
    public void showAmountError(final String errorMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.nameInfo.showError(errorMessage);
            }
        });
    }

    /**
     * Shown through showError, so the hint looks like an error and is removed by resetIdHint.
     */
    @Override
    public void setIdHint(final String idHint) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.accountInfo.showError(idHint);
            }
        });
    }

    /**
     * Hides the error on whichever field view the presenter passes in.
     */
    @Override
    public void clearFieldError(final NewBeneficiaryInfoView infoView) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                infoView.hideError();
            }
        });
    }

    @Override
    public void resetIdHint() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.accountInfo.hideError();
            }
        });
    }

    @Override
    public void setBank(final String bank) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.bankInfo.setText(bank);
            }
        });
    }

    /**
     * The info hint is hidden so only the error stays under addressInfo.
     */
    @Override
    public void showIdError(final String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.addressInfo.showError(error);
                binding.addressInfo.hideInfoHint();
            }
        });
    }

    @Override
    public void setBranch(final String branch) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.branchInfo.setText(branch);
            }
        });
    }

    @Override
    public void showAccountError(final String accountIdError) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.accountInfo.showError(accountIdError);
            }
        });
    }

    /**
     * Every request and result code is forwarded unfiltered to the presenter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showBranchError(final String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.branchInfo.showError(error);
            }
        });
    }

    @Override
    public void showBankError(final String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.bankInfo.showError(error);
            }
        });
    }

    @Override
    public void showProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.loadingView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.loadingView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reconfigures addressInfo for the palestinian flow, then clicks it programmatically.
     */
    @Override
    public void onPalestinianBankSelected() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                configureIdField();
                binding.addressInfo.performClick();
            }
        });
    }


    /**
     * The branch field's click listener was cleared in setupInfoViews; from here on a tap asks the
     * presenter to open the branch list.
     */
    @Override
    public void showBranches() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.branchInfo.setClickListener(new ClearAmountClickListener());
            }
        });
    }

    @Override
    public void onLeftClick() {

    }

    /**
     * Reached from the exit-insertion popup's right button: runs the inherited back handling,
     * bypassing this class's onBackPressed override, then finishes.
     */
    @Override
    public void onRightClick() {
        super.onBackPressed();
        finish();
    }

    /**
     * Only the right button acts: it finishes without setting a result.
     */
    private class LeaveWarningCallback implements GenericPopupFragment.PopupCallback {
        @Override
        public void onPopupCancelled() {

        }

        @Override
        public void onLeftClick() {

        }

        @Override
        public void onRightClick() {
            finish();
        }
    }

    /**
     * The header icon asks for confirmation with the exit-insertion popup instead of leaving at
     * once.
     */
    private class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Exit is traced in finally, so it is recorded even when the handler throws.
            ClickTracer.onClickEnter(v);
            try {
                showExitInsertionDialog();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Reads all six fields, lets the presenter focus the first invalid one, then calls
     * validateAndAdd. The argument order phone, id, bank, branch, account, name is the same in
     * both calls and in the save listener.
     */
    private class AddBeneficiaryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                String phone = binding.phoneInfo.getTextString();
                String id = binding.addressInfo.getTextString();
                String bankText = binding.bankInfo.getTextString();
                String branchText = binding.branchInfo.getTextString();
                String accountText = binding.accountInfo.getTextString();
                String nameText = binding.nameInfo.getTextString();
                presenter.focusFirstInvalid(binding.phoneInfo, binding.addressInfo, binding.bankInfo,
                        binding.branchInfo, binding.accountInfo, binding.nameInfo);
                presenter.validateAndAdd(phone, id, bankText, branchText, accountText, nameText);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Same reading and focusing as AddBeneficiaryClickListener, but ends in
     * presenter.validateAndSave.
     */
    private class SaveBeneficiaryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                String phone = binding.phoneInfo.getTextString();
                String id = binding.addressInfo.getTextString();
                String bankText = binding.bankInfo.getTextString();
                String branchText = binding.branchInfo.getTextString();
                String accountText = binding.accountInfo.getTextString();
                String nameText = binding.nameInfo.getTextString();
                presenter.focusFirstInvalid(binding.phoneInfo, binding.addressInfo, binding.bankInfo,
                        binding.branchInfo, binding.accountInfo, binding.nameInfo);
                presenter.validateAndSave(phone, id, bankText, branchText, accountText, nameText);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class SecondaryActionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                presenter.openBankList();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Attached to branchInfo only by showBranches; asks the presenter to open the branch list.
     */
    private class ClearAmountClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                presenter.openBranchList();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Shows a popup with the stored message and a single approval button, then dismisses the
     * keyboard.
     */
    private class InfoIconClickListener implements View.OnClickListener {
        String message = "";

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                new GenericPopupFragment.PopupBuilder(ManualBeneficiariesActivity.this)
                        .setIcon(R.drawable.popup_info_icon)
                        .setMessage(message)
                        .setRightButtonRes(R.string.general_approval)
                        .build()
                        .showDialog(getSupportFragmentManager());
                dismissKeyboard();
            } finally {
                ClickTracer.onClickExit();
            }
        }

        private InfoIconClickListener(String message) {
            this.message = message;
        }
    }

    /**
     * Makes its field the strip's target: sets focusedInfoView, rebinds the strip, then shows the
     * keyboard; both steps post to the UI thread in that order.
     */
    private class InfoFieldClickListener implements View.OnClickListener {
        private final NewBeneficiaryInfoView infoView;

        public InfoFieldClickListener(NewBeneficiaryInfoView infoView) {
            this.infoView = infoView;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                focusedInfoView = infoView;
                applyFocusedField();
                focusAndShowKeyboard();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class KeyboardLayoutListener implements KeyboardVisibilityListener.KeyboardVisibilityCallback {
        @Override
        public void onKeyboardShown(final int keyboardHeight, Rect preShiftFrame) {
            if (focusedInfoView != null) {
                binding.scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.scrollView.setPadding(0, 0, 0, keyboardHeight);
                        binding.scrollView.scrollTo(0, focusedInfoView.getTop());
                    }
                });
            }
            showTopKeyboard();
        }

        @Override
        public void onKeyboardShift(int visibleHeight, Rect postShiftFrame, int offsetY) {

        }

        @Override
        public void onKeyboardHidden(int offsetY, Rect preShiftFrame) {
            binding.scrollView.setPadding(0, 0, 0, 0);
            hideTopKeyboard();
        }
    }

    /**
     * Picks checks by comparing the edited view's id with known fields, then always writes the new
     * value back.
     */
    private class InfoViewKeyboardListener implements NewBeneficiaryInfoView.KeyboardListener {
        private final NewBeneficiaryInfoView infoView;

        public InfoViewKeyboardListener(NewBeneficiaryInfoView infoView) {
            this.infoView = infoView;
        }

        @Override
        public void onKeyboardText(String newValue) {
            if (infoView.getId() == binding.addressInfo.getId()) {
                // In the palestinian flow, empty id text always shows an error; otherwise an error
                // shows only when getIdValidationEnabled is true and the text is empty.
                if (presenter.palestinian) {
                    configurePalestinianIdField();
                    if (newValue.isEmpty()) {
                        infoView.showError(getString(R.string.multiple_transfer_beneficiary_id_palestinian_bank_error));
                        binding.addressInfo.hideInfoHint();
                    } else {
                        infoView.hideError();
                    }
                } else {
                    if (presenter.getIdValidationEnabled() && newValue.isEmpty()) {
                        infoView.showError(getString(R.string.multiple_transfer_beneficiary_money_laundering_error));
                        binding.addressInfo.hideInfoHint();
                    } else {
                        infoView.hideError();
                    }
                }
            } else if (infoView.getId() == binding.nameInfo.getId()) {
                // When parseIntOrNull yields null, as for empty text, amountDigits becomes 0;
                // otherwise it takes the parsed value.
                if (FormatUtils.parseIntOrNull(newValue) == null) {
                    presenter.amountDigits = 0;
                } else {
                    presenter.amountDigits = FormatUtils.parseIntOrNull(newValue);
                }
                // The amount error appears only in the palestinian flow and when isAmountValid
                // reports false for the new amountDigits.
                if (presenter.palestinian && !presenter.isAmountValid()) {
                    infoView.showError(ManualBeneficiariesActivity.this.getString(R.string.multiple_transfer_beneficiary_transfer_amount_palestinian_error));
                } else {
                    infoView.hideError();
                }
            }
            // Written last, after the checks, for every field with this listener.
            infoView.setText(newValue);
        }
    }

    /**
     * Writes submitted strip text into focusedInfoView on the UI thread; a field must have been
     * clicked first because focusedInfoView is read without a check.
     */
    private class TopKeyboardTextListener implements KeyBoardTopView.TextSubmitListener {
        @Override
        public void onTextSubmitted(final String value) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    focusedInfoView.setText(value);
                }
            });
        }
    }

}
