/*
 * Drives the beneficiary step of a single-transfer wizard, where the user either picks a saved
 * beneficiary from a sorted list or types a new name. A pick from the list goes through
 * BeneficiaryPickListener, which updates the shared SingleTransferViewModel and asks the view to
 * fill in the beneficiary. A typed name goes through NameTextWatcher and is confirmed through
 * onNameSelected, which, with permission, rewrites the wizard's step list for a new beneficiary.
 * The shared view model carries the prefilled name as its note, and its flags, display text,
 * transfer mode and steps are changed here. showBeneficiaries and refreshStep act only while the
 * view reports this presenter's step.
 */
package com.evnovia.discount_business.ui.wizards.single_transfer;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import app.format.FormatUtils;

public class BeneficiarySelectionPresenter {
    public interface BeneficiarySelectionView {
        void addTextWatcher(NameTextWatcher nameTextWatcher);

        void closeWizard();

        void fillBeneficiary(SingleTransferBeneficiary beneficiary, boolean authorized);

        int getStep();

        void onBeneficiaryListReady();

        void setAccessibilityText(String accessibilityText, String bottomPlaceHolderText);

        void setName(String name);

        void setNextEnabled(boolean enabled);

        void setSuffixVisibility(int visibility);

        void setInputValue(String value);

        void showBeneficiaryList();

        void showBeneficiaryName(String name);

        void showError8(String error);

        void showPermissionError(String errorMessage);

        void showPicker(BeneficiariesAdapter beneficiariesAdapter);
    }

    private class BeneficiaryPickListener implements BeneficiariesAdapter.BeneficiarySelectionListener {
        private BeneficiaryPickListener() {
        }

        @Override
        public void onBeneficiarySelected(SingleTransferBeneficiary beneficiary, boolean isBankBeneficiary, boolean isPermanentTransfer) {
            // Picking a saved beneficiary clears the prefilled flag, adds the Purpose step and
            // stores the name as the note, which a later attach puts back into the input.
            BeneficiarySelectionPresenter.this.state.isPrefilled = false;
            BeneficiarySelectionPresenter.this.state.addStep(SingleTransferWizardLogic.WizardStep.Purpose);
            BeneficiarySelectionPresenter.this.state.setNote(beneficiary.getName());
            // This is set false here, while applySelection sets it true for a typed name.
            BeneficiarySelectionPresenter.this.state.newActionFlag = false;
            // The mode changes only for a permanent transfer; otherwise the mode already in the
            // state is kept.
            if (isPermanentTransfer) {
                BeneficiarySelectionPresenter.this.state.transferMode = SingleTransferViewModel.TransferMode.PERMANENT;
            }
            BeneficiarySelectionPresenter.this.view.fillBeneficiary(beneficiary, isBankBeneficiary);
        }

        @Override
        public void onResultsFound() {
            BeneficiarySelectionPresenter.this.view.onBeneficiaryListReady();
        }

        @Override
        public void onNoResults(String text) {
            // When nothing in the list matches, the search text becomes the name field.
            BeneficiarySelectionPresenter.this.view.setName(text);
        }
    }

    private class NameInputFilter implements InputFilter {
        private NameInputFilter() {
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Splices the edit into the current text to test the result, as the account-number
            // filter does.
            StringBuilder sb = new StringBuilder(dest);
            sb.replace(dstart, dend, source.subSequence(start, end).toString());
            if (sb.toString().equals("")) {
                return null;
            }
            // The allowed characters are ASCII letters, digits, space, comma, hyphen and code
            // points U+0590 to U+05FE of the Hebrew Unicode block. Any other result returns the
            // replaced slice and so rejects the edit.
            if (sb.toString().matches("[a-zA-Z0-9 \\,\\-\\u0590-\\u05fe]*")) {
                return null;
            }
            return dest.subSequence(dstart, dend);
        }
    }

    public class NameTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Every text change clears isPrefilled.
            BeneficiarySelectionPresenter.this.state.isPrefilled = false;
            String text = editable.toString();
            String accessibilityText = text;
            if (FormatUtils.hasText(text)) {
                BeneficiarySelectionPresenter.this.view.setNextEnabled(true);
                // Non-empty text enables Next, shows the suffix and adds the new-beneficiary
                // string from resources to the accessibility text. Empty text disables Next and
                // hides the suffix while keeping its space.
                accessibilityText = text + " " + BeneficiarySelectionPresenter.this.context.getResources().getString(R.string.accesability_new_beneficiary_available);
                BeneficiarySelectionPresenter.this.view.setSuffixVisibility(View.VISIBLE);
            } else {
                BeneficiarySelectionPresenter.this.view.setNextEnabled(false);
                BeneficiarySelectionPresenter.this.view.setSuffixVisibility(View.INVISIBLE);
            }
            BeneficiarySelectionPresenter.this.view.setAccessibilityText(text, accessibilityText);
            BeneficiarySelectionPresenter.this.state.displayText = text;
        }
    }

    private final ArrayList<BeneficiaryEntryBean> beneficiaries;
    private final Context context;
    private final boolean hasPermission;
    private boolean isNewBeneficiary;
    /**
     * This starts empty, so attach restores nothing from it until setSearchText stores some text.
     */
    private String lastText = "";
    private NameTextWatcher nameWatcher;
    /**
     * attach uses this name once and then clears it.
     */
    private String pendingName;
    private final SingleTransferViewModel state;
    private int step;
    private final BeneficiarySelectionView view;

    public BeneficiarySelectionPresenter(BeneficiarySelectionView view, Context context, ArrayList<BeneficiaryEntryBean> beneficiaryList, boolean hasBeneficiaryPermission, boolean isNewBeneficiary, int step, String pendingName, SingleTransferViewModel state) {
        this.view = view;
        this.state = state;
        this.context = context;
        this.beneficiaries = beneficiaryList;
        this.hasPermission = hasBeneficiaryPermission;
        this.isNewBeneficiary = isNewBeneficiary;
        this.step = step;
        this.pendingName = pendingName;
        // Names longer than the input limit are cut to 25 characters
        if (state.getNote() != null && state.getNote().length() > 25) {
            state.setNote(state.getNote().substring(0, 25));
        }
    }

    private void showLicenceError() {
        // With permission, the list view is shown even though the list is empty or null; without
        // permission, the no-licence error is shown instead.
        if (this.hasPermission) {
            this.view.showBeneficiaryList();
        } else {
            this.view.showError8(this.context.getString(R.string.between_accounts_transfer_no_licence));
        }
    }

    private void clearFields() {
        // Drops the bank, branch, account-number and purpose steps that an earlier choice may have
        // added.
        this.state.removeStep(SingleTransferWizardLogic.WizardStep.SelectBank);
        this.state.removeStep(SingleTransferWizardLogic.WizardStep.SelectBranch);
        this.state.removeStep(SingleTransferWizardLogic.WizardStep.AccountNumber);
        this.state.removeStep(SingleTransferWizardLogic.WizardStep.Purpose);
    }

    private void applySelection(String name) {
        // Removes the amount, transfer-type and confirmation steps, then adds the bank, branch,
        // account-number and purpose steps for a typed new beneficiary.
        this.state.removeStep(SingleTransferWizardLogic.WizardStep.Amount);
        this.state.removeStep(SingleTransferWizardLogic.WizardStep.TransferType);
        this.state.removeStep(SingleTransferWizardLogic.WizardStep.Confirmation);
        this.state.addStep(SingleTransferWizardLogic.WizardStep.SelectBank);
        this.state.addStep(SingleTransferWizardLogic.WizardStep.SelectBranch);
        this.state.addStep(SingleTransferWizardLogic.WizardStep.AccountNumber);
        this.state.addStep(SingleTransferWizardLogic.WizardStep.Purpose);
        this.state.newActionFlag = true;
        this.view.showBeneficiaryName(name);
    }

    private void sortBeneficiaries(ArrayList<BeneficiaryEntryBean> beneficiaries) {
        if (beneficiaries != null) {
            BeneficiaryEntryBean recipientSingleTransfer;
            Iterator it = beneficiaries.iterator();
            while (it.hasNext()) {
                recipientSingleTransfer = (BeneficiaryEntryBean) it.next();
                // Names are trimmed in place before sorting compares them, which changes the
                // entries in the caller's list.
                recipientSingleTransfer.setBeneficiaryName(recipientSingleTransfer.getBeneficiaryName().trim());
            }
            // Beneficiaries of the user's own banks first, then by bank, name and account
            Collections.sort(beneficiaries, new Comparator<BeneficiaryEntryBean>() {
                @Override
                public int compare(BeneficiaryEntryBean recipientSingleTransfer1, BeneficiaryEntryBean recipientSingleTransfer2) {
                    // Bank numbers are padded to width 4 so that both sides are compared with the
                    // bankDetails numbers in the same form. When both pad to four characters they
                    // also sort lexically in numeric order, so "0009" comes before "0012".
                    String bank1 = FormatUtils.padLeftZeros(recipientSingleTransfer1.getBeneficiaryBank(), 4);
                    String bank2 = FormatUtils.padLeftZeros(recipientSingleTransfer2.getBeneficiaryBank(), 4);
                    String primaryBank = DiscountApplication.bankDetails.getBankNumber();
                    String subBankNumber = DiscountApplication.bankDetails.getSubscriberBankId();
                    // The same bank, or a null bank1, falls through to name order: names are
                    // compared ignoring case after trimLeadingZerosAndSpaces, and the account
                    // string breaks ties.
                    if (bank1 == null || bank1.equals(bank2)) {
                        int result = FormatUtils.trimLeadingZerosAndSpaces(recipientSingleTransfer1.getBeneficiaryName()).compareToIgnoreCase(FormatUtils.trimLeadingZerosAndSpaces(recipientSingleTransfer2.getBeneficiaryName()));
                        if (result == 0) {
                            return recipientSingleTransfer1.getBeneficiaryAccount().compareTo(recipientSingleTransfer2.getBeneficiaryAccount());
                        }
                        return result;
                    } else if (primaryBank.equals(bank1) || subBankNumber.equals(bank1)) {
                        if (primaryBank.equals(bank2) || subBankNumber.equals(bank2)) {
                            return bank1.compareToIgnoreCase(bank2);
                        }
                        return -1;
                    } else {
                        // When bank1 is neither of those banks, a bank2 that is one of them goes
                        // first; otherwise the two banks are compared by number, so "0020" against
                        // "0031" gives a negative result.
                        if (primaryBank.equals(bank2) || subBankNumber.equals(bank2)) {
                            return 1;
                        }
                        return bank1.compareToIgnoreCase(bank2);
                    }
                }
            });
        }
    }

    public void onNameSelected(String name) {
        // Without permission, a typed new name is refused with a message and the step list is left
        // as it was.
        if (this.hasPermission) {
            applySelection(name);
        } else {
            this.view.showPermissionError(this.context.getString(R.string.no_permissions_bene));
        }
    }

    public void resetSearch() {
        this.lastText = "";
    }

    public InputFilter[] getInputFilters() {
        // Filters apply only when no note is set. With a prefilled note no filter is returned, so
        // the note text is neither checked by NameInputFilter nor limited by LengthFilter.
        if (this.state.getNote() == null || this.state.getNote().isEmpty()) {
            return new InputFilter[]{new NameInputFilter(), new InputFilter.LengthFilter(25)};
        }
        return new InputFilter[0];
    }

    public NameTextWatcher getTextWatcher() {
        return this.nameWatcher;
    }

    public void showBeneficiaries() {
        if (this.step == this.view.getStep()) {
            clearFields();
            this.view.setNextEnabled(false);
            // An empty or null list goes to showLicenceError instead of the picker, and Next stays
            // disabled.
            if (this.beneficiaries == null || this.beneficiaries.isEmpty()) {
                showLicenceError();
                return;
            }
            sortBeneficiaries(this.beneficiaries);
            // The list is sorted in place before the adapter receives it, so the adapter gets the
            // sorted order.
            this.view.showPicker(new BeneficiariesAdapter(this.beneficiaries, this.context, new BeneficiaryPickListener()));
        }
    }

    public void attach() {
        // A new watcher is made on each attach; getTextWatcher returns null until attach has run.
        this.nameWatcher = new NameTextWatcher();
        this.view.addTextWatcher(this.nameWatcher);
        // Input is restored from the first source that has text: the note, then the pending name,
        // then the last search text. The first two are cleared after use so they apply only once,
        // while lastText stays until resetSearch.
        if (FormatUtils.hasText(this.state.getNote())) {
            this.view.setInputValue(this.state.getNote());
            this.state.setNote(null);
        } else if (FormatUtils.hasText(this.pendingName)) {
            this.view.setName(this.pendingName);
            this.view.setInputValue(this.pendingName);
            this.pendingName = null;
        } else if (FormatUtils.hasText(this.lastText)) {
            this.view.setInputValue(this.lastText);
        }
    }

    public void setSearchText(String searchText) {
        // A null search text leaves the stored text unchanged; resetSearch is the way to clear it.
        if (searchText != null) {
            this.lastText = searchText;
        }
    }

    public void refreshStep() {
        // Only the presenter for the current step closes the wizard.
        if (this.view.getStep() == this.step) {
            this.view.closeWizard();
        }
    }
}
