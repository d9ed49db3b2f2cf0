package com.evnovia.discount_business.ui.wizards.internal_foreign_transfer;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;

import app.format.FormatUtils;
import wizard.WizardStepFragment;

/**
 * Step that takes the credit account number typed in the wizard's input.
 */
public class AccountNumberFragment extends WizardStepFragment {

    private ForeignInternalTransferViewModel viewModel;
    private String accountNumber;

    public static WizardStepFragment createInstance() {
        return new AccountNumberFragment();
    }

    @Override
    public boolean isStepValid() {
        return true;
    }

    @Override
    protected void performContinue() {
        viewModel.setCreditAccountNumber(accountNumber);
    }

    @Override
    protected boolean canContinue() {
        return FormatUtils.hasText(accountNumber);
    }

    @Override
    public void initStep() {
        accountNumber = null;
    }

    @Override
    public int getStepTitleRes() {
        return R.string.acc_num_title;
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_CLASS_NUMBER;
    }

    @Override
    public void loadStepData() {
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(getActivity()).get(ForeignInternalTransferViewModel.class);
        return new View(inflater.getContext());
    }

    @Override
    public void applyStepText(String text) {
        accountNumber = text;
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[]{new InputFilter.LengthFilter(9)};
    }
}
