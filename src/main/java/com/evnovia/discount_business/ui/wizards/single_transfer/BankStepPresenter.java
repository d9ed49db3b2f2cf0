package com.evnovia.discount_business.ui.wizards.single_transfer;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.transfers.BankListData;

import app.format.FormatUtils;

/**
 * Bank step of the single transfer: lists the banks, filters them by the name typed in the
 * wizard's input, and restores the beneficiary's bank when the step is shown again.
 */
public class BankStepPresenter {

    /**
     * The bank step fragment.
     */
    public interface BankStepView {
        int getStep();

        void setInputValue(String title);

        void addNameWatcher(BankNameTextWatcher nameWatcher);

        void showBanksDialog(BankSearchAdapter bankSearchAdapter);

        void setBankName(String name);

        void onBankSelected(BankListData.BankInfoList.BankInfo selectedBank);

        void showBankList();

        void onBankListDismissed();

        void closeWizard();
    }

    private final BankStepView view;
    private final Context context;
    private final boolean focus;
    private final int stepNumber;
    private final SingleTransferBeneficiary beneficiary;
    private final SingleTransferViewModel viewModel;
    private BankNameTextWatcher nameWatcher;

    public BankStepPresenter(BankStepView view, Context context, boolean focus, int stepNumber, SingleTransferBeneficiary beneficiary, SingleTransferViewModel viewModel) {
        this.view = view;
        this.context = context;
        this.focus = focus;
        this.stepNumber = stepNumber;
        this.beneficiary = beneficiary;
        this.viewModel = viewModel;
    }

    /**
     * Lists the banks cached at login; with none, the wizard cannot go on and closes.
     */
    public void loadBanks() {
        BankListData bankList = DiscountApplication.cacheManager.getBanks();
        if (bankList == null) {
            view.closeWizard();
            return;
        }
        view.showBanksDialog(new BankSearchAdapter(bankList.getBanksList(), context, new BankListener()));
    }

    /**
     * Shown as the current step: when the step has the focus, the name watcher.
     */
    public void showNameStep() {
        if (focus && view.getStep() == stepNumber) {
            view.addNameWatcher(getOrCreateNameWatcher());
        }
        restoreBank();
    }

    /**
     * Filters the list by the bank last chosen, or by the beneficiary's bank.
     */
    public void restoreBank() {
        String bankName = viewModel.getSourceBank();
        if (!FormatUtils.hasText(bankName) && beneficiary != null) {
            bankName = beneficiary.getBank();
        }
        if (FormatUtils.hasText(bankName)) {
            view.setBankName(bankName);
        }
    }

    public BankNameTextWatcher getNameWatcher() {
        return nameWatcher;
    }

    public InputFilter[] getNameFilters() {
        return new InputFilter[]{new InputFilter.LengthFilter(30)};
    }

    private BankNameTextWatcher getOrCreateNameWatcher() {
        if (nameWatcher == null) {
            nameWatcher = new BankNameTextWatcher();
        }
        return nameWatcher;
    }

    /**
     * Filters the bank list as the user types.
     */
    public class BankNameTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            view.setBankName(s.toString());
        }
    }

    private class BankListener implements BankSearchAdapter.BankSelectionListener {
        @Override
        public void onBankSelected(BankListData.BankInfoList.BankInfo bankInfo) {
            view.onBankSelected(bankInfo);
        }

        @Override
        public void onBanksFound() {
            view.onBankListDismissed();
        }

        @Override
        public void onNoBanksFound() {
            view.showBankList();
        }
    }
}
