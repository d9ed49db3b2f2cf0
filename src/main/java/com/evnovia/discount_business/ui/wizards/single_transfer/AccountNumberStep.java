/*
 * A wizard step for entering an account number in a single transfer. newInstance packs the
 * listener, step number, name, bank, branch, beneficiary and error into the fragment arguments,
 * and onCreate reads them back to build a BeneficiaryEditPresenter. That presenter drives this
 * fragment through the BeneficiaryEditView callbacks, while the shared host owns the input field,
 * progress, errors and keyboard. When a beneficiary is saved, it is stored back into the
 * arguments, given to the listener, and the wizard moves on with proceed.
 */
package com.evnovia.discount_business.ui.wizards.single_transfer;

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

import app.analytics.AnalyticsEvent;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import app.databinding.AccountNumberInputBinding;
import wizard.WizardStepFragment;

public class AccountNumberStep extends WizardStepFragment implements BeneficiaryEditPresenter.BeneficiaryEditView {
    public static final String CLASS_NAME = AccountNumberStep.class.getCanonicalName();

    private BeneficiaryEditPresenter presenter;
    private AccountNumberStepListener listener;
    private SingleTransferViewModel viewModel;

    private AccountNumberInputBinding binding;

    public interface AccountNumberStepListener extends Parcelable {
        void onBeneficiarySelected(SingleTransferBeneficiary beneficiary);

        int getStepNumber();
    }

    /**
     * The listener must be Parcelable because it travels in the argument Bundle and is restored
     * with the fragment.
     */
    public static WizardStepFragment newInstance(AccountNumberStepListener listener, int stepNum, String name,
                                                 String bank, String branch, SingleTransferBeneficiary beneficiary,
                                                 String accountNumberError) {
        AccountNumberStep step = new AccountNumberStep();
        Bundle args = new Bundle();
        args.putParcelable("listener", listener);
        args.putInt("stepNum", stepNum);
        args.putString("name", name);
        args.putString("bank", bank);
        args.putString("branch", branch);
        args.putParcelable("beneficiary", beneficiary);
        args.putString("error", accountNumberError);
        step.setArguments(args);
        return step;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so every step of the wizard gets the same
        // SingleTransferViewModel instance.
        viewModel = ViewModelProviders.of(getActivity()).get(SingleTransferViewModel.class);

        Bundle args = getArguments();
        // The presenter is built only when arguments exist; newInstance always sets them.
        if (args != null) {
            listener = args.getParcelable("listener");
            int stepNum = args.getInt("stepNum");
            String name = args.getString("name");
            String bank = args.getString("bank");
            String branch = args.getString("branch");
            SingleTransferBeneficiary beneficiary = args.getParcelable("beneficiary");
            String accountNumberError = args.getString("error");
            presenter = new BeneficiaryEditPresenter(this, getContext(), stepNum, name, bank, branch,
                    beneficiary, accountNumberError, viewModel);
        }
    }


    /**
     * Removes the presenter's text watcher from the shared host input before the view is reset, so
     * typing in the next step no longer reaches this presenter. The null check covers a watcher
     * that was never created.
     */
    private void finishStep() {
        BeneficiaryEditPresenter.AccountTextWatcher textWatcher = presenter.getTextWatcher();
        if (textWatcher != null) {
            host.removeTextWatcher(textWatcher);
        }
        // 0 equals View.VISIBLE; it is applied only when this is the current step.
        setStepProgress(0);
        host.resetView();
        host.clearErrors();
    }

    @Override
    public void hideProgress() {
        host.hideProgress();
    }

    @Override
    protected void performContinue() {
        finishStep();
    }

    @Override
    protected boolean canContinue() {
        return true;
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = AccountNumberInputBinding.inflate(getLayoutInflater());

        presenter.updateVisibility();
        return binding.getRoot();
    }

    @Override
    public int getStep() {
        // Comes from the listener, not from the stepNum argument; setStepProgress compares the
        // two.
        return listener.getStepNumber();
    }

    @Override
    public void closeWizard() {
        host.requestKeyboard();
    }

    @Override
    public void initStep() {
        // Clears the listener's selected beneficiary and empties the shared host input when the
        // step starts.
        listener.onBeneficiarySelected(null);
        host.setInputValue("");
    }

    @Override
    public void setAccountField(final String text) {
        // isAdded keeps getActivity() from being null here. The Runnable touches binding, which
        // exists only after createStepContent.
        if (isAdded())
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.accountLabel.setText(text);
                }
            });
    }

    @Override
    public void addTextWatcher(TextWatcher textWatcher) {
        // Each time a watcher is attached, the host's button text, suffix, watcher and keyboard
        // listener are set again for this step.
        host.setContinueButtonText(getContext().getResources().getString(R.string.continue_action));
        setStepProgress(0);
        host.addTextWatcher(textWatcher);
        host.setKeyboardListener(new KeyboardListener());
    }

    @Override
    protected InputFilter[] createInputFilters() {
        // The filters come from the presenter, so it must already exist when the base class asks
        // for them.
        return presenter.getInputFilters();
    }

    @Override
    public void setBankFieldVisibility(final int visible) {
        if (isAdded())
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.accountIcon.setVisibility(visible);
                    binding.accountValue.setVisibility(visible);
                }
            });
    }

    @Override
    public String getStepSubtitle() {
        return getString(R.string.enter_account);
    }

    @Override
    public void applyAccountNumber(final String accountNumber) {
        if (isAdded())
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AccountNumberStep.this.host.showError(accountNumber);
                }
            });
    }

    @Override
    public void setClearButtonVisibility(int visible) {
        host.setSuffixVisibility(visible);
    }

    /**
     * The presenter mirrors the typed account into the step's title; the input holding it is its
     * text watcher's own, so setting it again would call the watcher again.
     */
    @Override
    public void setInputValue(String title) {
        host.setStepTitle(title);
    }

    @Override
    public void onBeneficiarySaved(SingleTransferBeneficiary beneficiary) {
        Bundle args = getArguments();
        // Storing the saved beneficiary in the arguments lets it survive fragment recreation. The
        // listener is told before proceed moves the wizard on.
        args.putParcelable("beneficiary", beneficiary);
        setArguments(args);
        listener.onBeneficiarySelected(beneficiary);
        proceed();
    }

    @Override
    public void setBusy(int inputTop, int pagerTop, int keyboardHeight) {
        // The layout measurements are ignored; this only asks the presenter to schedule its
        // auto-fill.
        presenter.scheduleAutoFill();
    }

    @Override
    public String getAccountNumber() {
        return host.getAccountNumber();
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_CLASS_NUMBER;
    }

    @Override
    public int getStepTitleRes() {
        return R.string.account_number;
    }

    @Override
    public boolean isStepValid() {
        return true;
    }

    // Only the step that is currently shown updates the host's progress
    public void setStepProgress(int visible) {
        // For example, an instance created with stepNum 2 changes the suffix only while
        // listener.getStepNumber() returns 2; every other instance does nothing.
        int stepNum = getArguments().getInt("stepNum");
        if (listener.getStepNumber() == stepNum) {
            host.setSuffixVisibility(visible);
        }
    }

    @Override
    public void onStepPaused() {
        // Waits 200 ms after the pause, then runs closeWizard, which asks the host for the
        // keyboard. new Handler() posts to the looper of the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                closeWizard();
            }
        }, 200);
    }


    @Override
    public void loadStepData() {
        presenter.attach();
    }


    @Override
    protected void onStepRestored(int stepIndex) {
        // stepIndex is zero-based, so restoring index 0 reports step "1" in the analytics event.
        AnalyticsEvent event = viewModel.buildActionProcess("actionProcessStep", String.valueOf(stepIndex + 1));
        DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), event);
    }


    @Override
    public void applyStepText(String accountText) {
        // The host's entered text goes straight to the presenter for handling.
        presenter.onAccountNumberEntered(accountText);
    }

    @Override
    public void dismissProgress() {
        host.dismissProgress();
    }

}
