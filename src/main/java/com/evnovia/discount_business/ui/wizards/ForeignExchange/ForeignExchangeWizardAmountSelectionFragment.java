/*
 * Implements the amount step of a foreign exchange wizard, with two amount fields: amountTwo for
 * Debit and amountOne for Credit. Text typed into the host's input goes through applyStepText to a
 * ForeignAmountController. The controller drives the screen back through the private
 * AmountSelectionCallbacks, which writes and converts amounts and records values in the
 * activity-scoped ForeignExchangeWizardViewModel. Tapping a field makes its type the selected one,
 * copies its digits into the host input and recolours the labels. The wizard outcome reaches an
 * AmountSelectionFragmentListener, taken from the arguments or else from the hosting activity.
 */
package com.evnovia.discount_business.ui.wizards.ForeignExchange;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import app.databinding.ForeignExchangeAmountSelectionBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;
import wizard.WizardStepFragment;

public class ForeignExchangeWizardAmountSelectionFragment extends WizardStepFragment {
    private ForeignExchangeAmountSelectionBinding binding;
    private AmountSelectionFragmentListener listener;
    /**
     * Decides which field receives typed amounts and which subtitle is shown. It starts as Debit
     * in createStepContent and changes only when a field is tapped.
     */
    private TransactionType selectedType;
    /**
     * Obtained in onCreate from the activity's ViewModelProvider, so every fragment of the same
     * activity that asks for this class shares one instance.
     */
    private ForeignExchangeWizardViewModel logic;
    /**
     * Exists only after createStepContent, so every override that calls the presenter relies on
     * the step view having been created first.
     */
    private ForeignAmountController presenter;
    public static final String TAG = ForeignExchangeWizardAmountSelectionFragment.class.getCanonicalName();

    @Override
    protected void performContinue() { }

    @Override
    public void applyStepText(String text) { presenter.onAmountEntered(text); }

    @Override
    public int getStepTitleRes() { return R.string.foreign_exchange_wizard_amount_selection_title; }

    @Override
    public String getStepSubtitle() {
        // Debit picks the debit hint; Credit, the only other value, falls to the credit hint.
        int subTitleRes = (selectedType == ForeignExchangeWizardAmountSelectionFragment.TransactionType.Debit)?R.string.foreign_exchange_debit_hint:
                R.string.foreign_exchange_credit_hint;

        return getString(subTitleRes);
    }

    @Override
    protected InputFilter[] createInputFilters() { return presenter.createInputFilters(); }

    /**
     * The listener is stored in the arguments under "listener", which is why the listener
     * interface extends Parcelable. onCreate reads it back from there.
     */
    public static ForeignExchangeWizardAmountSelectionFragment newInstance(AmountSelectionFragmentListener listener) {
        ForeignExchangeWizardAmountSelectionFragment fragment = new ForeignExchangeWizardAmountSelectionFragment();
        Bundle stepBundle = new Bundle();
        stepBundle.putParcelable("listener", listener);
        fragment.setArguments(stepBundle);
        return fragment;
    }

    public void showError(String error) {
        // The views are changed inside runOnUiThread so callers may report errors from any thread.
        // The spoken text joins the accessibility prefix and the error with no separator between
        // them.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.flagIcon.setVisibility(View.VISIBLE);
                binding.labelOne.setVisibility(View.VISIBLE);

                binding.labelOne.setText(error);
                AccessibilityHelper.announce(String.format("%s%s", getString(R.string.accessibility_error_text), error), getActivity());
            }
        });
    }

    @Override
    public void setBusy(int inputTop, int pagerTop, int keyboardHeight){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The root is sized to the space from the pager top down to the input top; for
                // example an input top of 1200 and a pager top of 400 leave 800.
                binding.getRoot().getLayoutParams().height = inputTop - pagerTop;
                binding.getRoot().requestLayout();
            }
        });

        // This call is not inside the posted runnable, so the watcher is attached on the calling
        // thread, possibly before the resize runs.
        presenter.attachTextWatcher();
    }

    // Numeric input with a decimal point
    @Override
    protected int  getKeyboardInputType() { return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL; }

    @Override
    public boolean isStepValid() { return true; }

    @Override
    protected boolean canContinue() { return true; }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The controller is built with the view model, which onCreate has already set because a
        // fragment is created before its view.
        binding = ForeignExchangeAmountSelectionBinding.inflate(getLayoutInflater());
        presenter = new ForeignAmountController(this.getContext(), new AmountSelectionCallbacks(), logic);

        selectedType = TransactionType.Debit;

        updateTypeColors(selectedType);

        // amountTwo is the Debit field and amountOne the Credit field; the same pairing holds in
        // setAmountText, showConvertedAmount and the click listener.
        binding.amountTwo.setOnClickListener(new TypeSelectionClickListener(TransactionType.Debit));
        binding.amountOne.setOnClickListener(new TypeSelectionClickListener(TransactionType.Credit));

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // An activity that does not implement the interface leaves listener null here, unless
            // onCreate later finds one in the arguments.
            listener = (AmountSelectionFragmentListener) getActivity();
        } catch (ClassCastException e) {
            listener = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getArguments();

        if (extras != null) {
            // A listener in the arguments replaces the one cast from the activity in onAttach.
            listener = extras.getParcelable("listener");
        }

        logic = ViewModelProviders.of(getActivity()).get(ForeignExchangeWizardViewModel.class);
    }

    @Override
    public void closeWizard(){
        // After 200 ms the keyboard is requested again, but only while the view model says a rate
        // is required; hideDialog sets that flag and resetAmountFields clears it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if(logic.isRateRequired()){
                    host.requestKeyboard();
                }
            }
        }, 200L);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        presenter.detachTextWatcher();
    }

    @Override
    public void onStepDetached(){
        presenter.onCurrencySwapped();
    }

    @Override
    public void initStep(){
        presenter.detachTextWatcher();
    }

    /**
     * Puts the host back to an empty, error-free input with Continue hidden and clears the
     * rate-required flag. This also cancels the delayed keyboard requests in closeWizard and
     * onStepPaused.
     */
    private void resetAmountFields(){
        logic.setRateRequired(false);
        host.setContinueButtonVisibility(View.INVISIBLE);
        host.setInputText("");
        host.clearErrors();
    }

    @Override
    public void onStepPaused() {
        // Uses the same 200 ms delayed, flag-guarded keyboard request as closeWizard.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if(logic.isRateRequired()){
                    host.requestKeyboard();
                }
            }
        }, 200L);
    }

    @Override
    public void loadStepData() {
        presenter.retryRate();
    }

    public enum TransactionType {
        Debit, Credit
    }

    /**
     * Acts as the controller's view of this step. Most UI work is posted to the UI thread, and
     * isAdded is checked both before posting and inside the runnable because the fragment can be
     * detached in between.
     */
    private class AmountSelectionCallbacks implements ForeignAmountController.AmountView{
        @Override
        public void showLoading() {
            host.showProgress();
        }

        @Override
        public void hideDialog() {
            // Setting the flag makes later delayed checks in closeWizard and onStepPaused request
            // the keyboard again.
            logic.setRateRequired(true);
            host.requestKeyboard();
        }

        @Override
        public void refreshRateDisplay() {
            // The rate date from the view model is shown in the error label; a null or empty date
            // shows nothing.
            showEmptyAmountError(logic.getRateDate());
        }

        @Override
        public void navigateBack() {
            listener.onCancelled();
        }

        @Override
        public void showConversionStep(ForeignExchangeWizardLogic.WizardStep step) {
            listener.onAmountSelected(step);
        }

        @Override
        public void bindTextWatcher(TextWatcher watcher) {
            host.addTextWatcher(watcher);
            // Continue is shown only once the text watcher is bound; the host sends its text to
            // applyStepText.
            host.setContinueButtonText(getContext().getResources().getString(R.string.continue_action));
            host.setContinueButtonVisibility(View.VISIBLE);
        }

        @Override
        public void showErrorDialog(String error, GenericPopupFragment.PopupCallback callback, String btnText) {
            // The popup has one button, labelled btnText, and the caller's callback receives its
            // events.
            GenericPopupFragment modalPopUpFragment = new GenericPopupFragment.PopupBuilder(getContext())
                    .setIcon(R.drawable.ic_modal_unavailable)
                    .setMessage(error)
                    .setRightButton(btnText)
                    .build();

            modalPopUpFragment.setListener(callback);
            modalPopUpFragment.showDialog(getActivity().getSupportFragmentManager());
        }

        @Override
        public void setAmountText(String value) {
            if(isAdded() == false)
                return;

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(isAdded() == false)
                        return;

                    logic.getAccountCategory();
                    logic.getSelectedAccountId();

                    // The typed value goes into the selected field and is then sent for conversion
                    // with that same type.
                    switch (selectedType) {
                        case Debit:
                            binding.amountTwo.setText(value);
                            presenter.convertAmount(value, TransactionType.Debit);
                            break;
                        case Credit:
                            binding.amountOne.setText(value);
                            presenter.convertAmount(value, TransactionType.Credit);
                            break;
                    }

                    // The selection area appears once an amount is shown; clearAmountDisplay hides
                    // it again.
                    binding.selectionLayout.setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        public void showEmptyAmountError(String date) {
            if(date == null || date.isEmpty()){
                return;
            }

            showError(date);
        }

        @Override
        public void clearAmountDisplay() {
            if(isAdded() == false)
                return;

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(isAdded()) {
                        // Both fields are emptied whichever type is selected.
                        binding.amountTwo.setText("");
                        binding.amountOne.setText("");
                    }

                    binding.selectionLayout.setVisibility(View.INVISIBLE);
                }
            });
        }

        @Override
        public void clearErrors(){
            if(isAdded() == false)
                return;

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(isAdded() == false)
                        return;

                    binding.flagIcon.setVisibility(View.INVISIBLE);
                    binding.labelOne.setVisibility(View.INVISIBLE);
                }
            });
        }

        @Override
        public void showConvertedAmount(String convertedAmount, TransactionType transactionType) {
            // The target field comes from the type the controller passes, not from selectedType.
            switch (transactionType) {
                case Debit:
                    logic.getAccountCategory();
                    binding.amountTwo.setText(convertedAmount);
                    break;
                case Credit:
                    logic.getSelectedAccountId();
                    binding.amountOne.setText(convertedAmount);
                    break;
            }

            // The announcement joins eight texts with single spaces: the debit labels and amount,
            // then the credit labels, helper text and amount.
            AccessibilityHelper.announce(String.format("%s %s %s %s %s %s %s %s",
                    binding.labelTwo.getText(), binding.labelFour.getText(),
                    binding.labelThree.getText(), binding.amountTwo.getText(),
                    binding.actionText.getText(),
                    binding.hintText.getText(),
                    binding.helperText.getText(),
                    binding.amountOne.getText()), getActivity());
        }

        @Override
        public void setInputAmount(String value) {
            // The amountTwo digits are stored via setCreditAmount and the amountOne digits via
            // setConvertedAmount. The given value becomes both the primary currency and the debit
            // amount, and selectedType is recorded as the selection mode.
            String fullAmountDebit = FormatUtils.trimToDigits(binding.amountTwo.getNumber());
            String fullConvertedAmount = FormatUtils.trimToDigits(binding.amountOne.getNumber());
            logic.setCreditAmount(fullAmountDebit);
            logic.setConvertedAmount(fullConvertedAmount);

            logic.setPrimaryCurrency(value);
            logic.setDebitAmount(value);
            logic.setAmountSelectionMode(selectedType);
        }

        @Override
        public void showRateLoaded(){
            if(isAdded() == false)
                return;

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(isAdded() == false)
                        return;

                    // The account category and account id fill the two secondary labels and also
                    // form part of each field's content description. Each description is four
                    // space-separated parts ending with the field's current amount.
                    String creditCategory = logic.getAccountCategory();
                    String creditAccount = logic.getSelectedAccountId();

                    binding.labelThree.setText(creditCategory);
                    binding.helperText.setText(creditAccount);

                    binding.amountTwo.setContentDescription(String.format("%s %s %s %s",
                            binding.labelTwo.getText(), binding.labelFour.getText(), creditCategory, binding.amountTwo.getText()));

                    binding.amountOne.setContentDescription(String.format("%s %s %s %s",
                            binding.actionText.getText(),
                            binding.hintText.getText(),
                            creditAccount,
                            binding.amountOne.getText()));
                }
            });
        }

        @Override
        public void showCurrencyCode(String currencyCode) {
            host.setInputValue(currencyCode);
        }

        @Override
        public void hideKeyboard() {
            // Reached through the controller's hideKeyboard, which here resets the amount input
            // rather than touching the keyboard directly.
            resetAmountFields();
        }

        @Override
        public void openSimulationResult() {
            host.completeStep();
        }

        @Override
        public void unbindTextWatcher(TextWatcher watcher) {
            host.removeTextWatcher(watcher);
        }

        @Override
        public void hideLoading() {
            host.dismissProgress();
        }
    }

    /**
     * Extends Parcelable so newInstance can put an implementation into the fragment's arguments
     * Bundle.
     */
    public interface AmountSelectionFragmentListener extends Parcelable {
        void onCancelled();

        void onAmountSelected(ForeignExchangeWizardLogic.WizardStep step);
    }

    private void updateTypeColors(ForeignExchangeWizardAmountSelectionFragment.TransactionType typeRequested){
        // The two cases mirror each other: the selected type gets the green dot line and dark sea
        // green labels, and the other type gets grey. labelTwo and labelFour belong to the Debit
        // field's description, hintText and actionText to the Credit field's.
        switch (typeRequested){
            case Credit:
                binding.logoIcon.setImageDrawable(getResources().getDrawable(R.drawable.green_dot_line));
                binding.closeIcon.setImageDrawable(getResources().getDrawable(R.drawable.grey_dot_line));

                binding.labelTwo.setTextColor(getResources().getColor(R.color.grey_blue));
                binding.labelFour.setTextColor(getResources().getColor(R.color.grey_blue));
                binding.hintText.setTextColor(getResources().getColor(R.color.dark_sea_green));
                binding.actionText.setTextColor(getResources().getColor(R.color.dark_sea_green));
                break;
            case Debit:
                binding.closeIcon.setImageDrawable(getResources().getDrawable(R.drawable.green_dot_line));
                binding.logoIcon.setImageDrawable(getResources().getDrawable(R.drawable.grey_dot_line));

                binding.labelTwo.setTextColor(getResources().getColor(R.color.dark_sea_green));
                binding.labelFour.setTextColor(getResources().getColor(R.color.dark_sea_green));
                binding.hintText.setTextColor(getResources().getColor(R.color.grey_blue));
                binding.actionText.setTextColor(getResources().getColor(R.color.grey_blue));

                break;
        }
    }

    private class TypeSelectionClickListener implements View.OnClickListener {
        private ForeignExchangeWizardAmountSelectionFragment.TransactionType type;

        TypeSelectionClickListener(ForeignExchangeWizardAmountSelectionFragment.TransactionType typeRequested){
            type = typeRequested;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Schedules the delayed keyboard request before the selection changes.
                closeWizard();

                // selectedType is updated first, so setAmountText and setInputAmount read the new
                // type from this point on.
                selectedType = type;
                String debitValue = "";

                switch (type) {
                    case Debit:
                        // The host input is loaded with the digits of the tapped field's current
                        // number, whichever type was tapped, despite the variable name.
                        debitValue = FormatUtils.trimToDigits(binding.amountTwo.getNumber());
                        break;
                    case Credit:
                        debitValue = FormatUtils.trimToDigits(binding.amountOne.getNumber());
                        break;
                }

                host.setInputValue(debitValue);
                updateTypeColors(type);
            } finally {
                // Runs in finally, so the exit trace is recorded even if the selection code
                // throws.
                ClickTracer.onClickExit();
            }
        }
    }
}
