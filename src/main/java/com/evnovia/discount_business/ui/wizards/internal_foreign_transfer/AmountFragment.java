/*
 * Wizard step where the user types the transfer amount, with the logic in an AmountPresenter built
 * in onCreate over the shared ForeignInternalTransferViewModel. The host owns the input field and
 * keyboard: the fragment forwards the presenter's text watcher, input filters, errors and
 * continue-button text to it, and hands the typed text back through applyStepText and clearBusy.
 * Its own layout shows the amount with its currency and two more lines, each updated on the UI
 * thread and only while the fragment is attached. initStep and onDetach both restart the
 * presenter, and loadStepData starts the transfer.
 */
package com.evnovia.discount_business.ui.wizards.internal_foreign_transfer;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.AmountForeignTransferBinding;
import wizard.WizardStepFragment;

public class AmountFragment extends WizardStepFragment implements AmountPresenter.AmountView {

    private AmountForeignTransferBinding binding;
    private ForeignInternalTransferViewModel viewModel;
    private AmountPresenter presenter;

    public static WizardStepFragment newInstance() {
        return new AmountFragment();
    }

    @Override
    public void showAmountLoading() {
        host.showProgress();
    }

    @Override
    public int getStepIndex() {
        // Reports the host's current step id rather than an index of its own.
        return host.getStepId();
    }

    @Override
    public void hideAmountProgress() {
        this.host.dismissProgress();
    }

    @Override
    public void closeWizard() {
        host.requestKeyboard();
    }

    @Override
    public void setSummaryText(String summaryText) {
        host.setInputContentDescription(summaryText);
    }

    @Override
    protected void performContinue() {
    }

    @Override
    public void showMaxError() {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only hides the value line; no message is shown from here.
                    binding.valueText.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void initStep() {
        presenter.restart();
    }

    @Override
    public int getStepTitleRes() {
        return R.string.amount2;
    }

    @Override
    protected boolean canContinue() {
        return true;
    }

    @Override
    public void setAmountColor(final int color) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.amountText.setTextColor(color);
                }
            });
        }
    }

    @Override
    protected int getKeyboardInputType() {
        // Numeric keyboard that also allows a decimal point.
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }

    @Override
    protected InputFilter[] createInputFilters() {
        // Relies on the presenter created in onCreate.
        return presenter.createAmountFilters();
    }

    @Override
    public void setErrorVisibility(int visibility) {
        // The host shows input errors through showInputError; here they are only hidden.
        if (visibility != View.VISIBLE) {
            host.clearInputError();
        }
    }

    @Override
    public void setAccountName(final String accountName) {
        if(isAdded()){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Both lines get the same value as their currency.
                    binding.secondAmountText.setCurrency(accountName);
                    binding.thirdAmountText.setCurrency(accountName);
                }
            });
        }
    }

    @Override
    public void setCurrencyCodes(final String foreignCode, final String localCode) {
        if(isAdded()){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The local code goes to the second line and the foreign code to the third,
                    // the reverse of the parameter order.
                    binding.secondAmountText.setText(localCode);
                    binding.thirdAmountText.setText(foreignCode);
                }
            });
        }
    }

    @Override
    public void setTitle(final String title) {
        if(isAdded()){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.valueText.setText(title);
                    binding.valueText.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void moveToNextStep() {
        host.onStepCompleted();
    }

    @Override
    public void setHeaderText(final String title) {
        host.setStepTitle(title);
    }

    @Override
    public void resetAmount() {
        host.clearInputError();
        // Clears the input error, empties the host's field, then clears its remaining errors.
        host.setInputText("");
        host.clearErrors();
    }

    @Override
    public void setBusy(int inputTop, int pagerTop, int keyboardHeight) {
        // The three layout values go unused; entering the busy state only attaches the presenter's
        // amount watcher.
        presenter.attachAmountWatcher();
    }

    @Override
    public void onStepPaused() {
        presenter.delayedShowKeyboard();
    }

    @Override
    public boolean isStepValid() {
        return true;
    }

    @Override
    public void loadStepData() {
        presenter.startTransfer();
    }

    @Override
    public void removeAmountWatcher(AmountPresenter.AmountTextWatcher amountWatcher) {
        host.removeTextWatcher(amountWatcher);
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = AmountForeignTransferBinding.inflate(getLayoutInflater());
        this.binding.labelText.setVisibility(View.GONE);
        // The binding is inflated before loadDetails, so the setters the presenter calls find it
        // in place.
        this.presenter.loadDetails();
        return this.binding.getRoot();
    }

    @Override
    public void clearBusy() {
        super.clearBusy();
        // Runs after the base class leaves the busy state, so the presenter keeps the last text
        // typed into the host's field.
        presenter.setSavedAmount(host.getInputText());
    }

    @Override
    public void applyStepText(String text) {
        // The host's text reaches the presenter through submitAmount.
        presenter.submitAmount(text);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity()).get(ForeignInternalTransferViewModel.class);
        presenter = new AmountPresenter(getContext(), this, this, viewModel);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Restarts as initStep does, so a reattached step begins from the presenter's restarted
        // state.
        presenter.restart();
    }

    @Override
    public void setAmountHint(final String currencySymbol) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.amountText.setCurrency(currencySymbol);
                }
            });
        }
    }

    @Override
    public void setAmount(final String amount) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.amountText.setText(amount);
                }
            });
        }
    }

    @Override
    public void onPostStepShow() {
        host.requestKeyboard();
    }

    @Override
    public void showError(String message) {
        host.showError(message);
    }

    @Override
    public void addAmountWatcher(AmountPresenter.AmountTextWatcher amountWatcher) {
        // The watcher goes on the host's shared input, so removeAmountWatcher must get this same
        // instance to detach it.
        host.addTextWatcher(amountWatcher);
        host.setKeyboardListener(new KeyboardListener());
        // Read from the activity's resources, so it needs the fragment attached.
        host.setContinueButtonText(getActivity().getResources().getString(R.string.continue_action));
        host.clearInputError();
    }

    @Override
    public void setAmountPrompt(final int amountHint) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.amountText.setHint(amountHint);
                }
            });
        }
    }
}
