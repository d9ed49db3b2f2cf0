package com.evnovia.discount_business.ui.wizards.single_transfer;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.branches.BranchesData;
import com.evnovia.discount_business.network.requests.branches.BranchesRequest;

import app.format.FormatUtils;

/**
 * Branch step of the single transfer: loads the chosen bank's branches, filters them by the code
 * typed in the wizard's input, and takes a typed code that matches no listed branch as it is.
 */
public class BranchStepPresenter {

    /**
     * The branch step fragment.
     */
    public interface BranchStepView {
        int getStep();

        void setInputValue(String title);

        void addCodeWatcher(BranchCodeTextWatcher codeWatcher);

        void showBranchesDialog(BranchSearchAdapter branchSearchAdapter);

        void setBranchCode(String branchCode);

        void onBranchSelected(BranchesData.BankBranchesListBean.BranchInfoEntryBean selectedBranch);

        void onBranchCodeEntered(String branchCode);

        void showBranchNotFound();

        void showBranchNotFoundMessage(String branchName);

        void onBranchListDismissed();

        String getBankName();

        void showLoading();

        void dismissProgress();

        void clearErrors();

        void showPurposesError();

        void closeWizard();
    }

    private final BranchStepView view;
    private final Context context;
    private final boolean focus;
    private final int stepNumber;
    private final String bank;
    private final String bankName;
    private final String branch;
    private final SingleTransferViewModel viewModel;
    private BranchCodeTextWatcher codeWatcher;
    private boolean branchesFound;

    public BranchStepPresenter(BranchStepView view, Context context, boolean focus, int stepNumber, String bank, String bankName, String branch, SingleTransferViewModel viewModel) {
        this.view = view;
        this.context = context;
        this.focus = focus;
        this.stepNumber = stepNumber;
        this.bank = bank;
        this.bankName = bankName;
        this.branch = branch;
        this.viewModel = viewModel;
    }

    public void loadBranches() {
        view.showLoading();
        BranchesRequest request = new BranchesRequest<>(new BranchesListener());
        request.setParams(bank);
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Shown as the current step: with the focus, the code watcher.
     */
    public void createCodeWatcher() {
        if (focus && view.getStep() == stepNumber) {
            if (codeWatcher == null) {
                codeWatcher = new BranchCodeTextWatcher();
            }
            view.addCodeWatcher(codeWatcher);
        }
        restoreBranch();
    }

    public void restoreBranch() {
        String code = FormatUtils.hasText(branch) ? branch : viewModel.getBranchNumber();
        if (FormatUtils.hasText(code)) {
            view.setBranchCode(code);
        }
    }

    /**
     * A code the list does not hold is still taken, as the user typed it.
     */
    public void onBranchEntered(String text) {
        if (!FormatUtils.hasText(text)) {
            return;
        }
        if (branchesFound) {
            view.setBranchCode(text);
        } else {
            view.onBranchCodeEntered(text);
        }
    }

    public BranchCodeTextWatcher getCodeWatcher() {
        return codeWatcher;
    }

    public InputFilter[] getBranchFilters() {
        return new InputFilter[]{new InputFilter.LengthFilter(3)};
    }

    /**
     * Filters the branch list as the user types.
     */
    public class BranchCodeTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            view.clearErrors();
            view.setBranchCode(s.toString());
        }
    }

    private class BranchSelectionListener implements BranchSearchAdapter.BranchSelectionListener {
        @Override
        public void onBranchSelected(BranchesData.BankBranchesListBean.BranchInfoEntryBean branchInfoEntryBean) {
            view.onBranchSelected(branchInfoEntryBean);
        }

        @Override
        public void onBranchesFound() {
            branchesFound = true;
            view.onBranchListDismissed();
        }

        @Override
        public void onNoBranchesFound() {
            branchesFound = false;
            view.showBranchNotFoundMessage(view.getBankName());
        }
    }

    private class BranchesListener implements BranchesRequest.BranchesRequestListener {
        @Override
        public void onBranchesRequestListenerRequestReceived(BranchesData branchesData) {
            view.dismissProgress();
            if (branchesData == null || branchesData.getBankBranchesList() == null) {
                view.showBranchNotFound();
                return;
            }
            branchesFound = true;
            view.showBranchesDialog(new BranchSearchAdapter(branchesData.getBankBranchesList().getBranchInfoEntry(), context, new BranchSelectionListener()));
        }

        @Override
        public void onBranchesRequestFailed(BaseResponseData.DiscountResponseError discountResponseError) {
            view.dismissProgress();
            view.showPurposesError();
        }
    }
}
