/*
 * Fills the edit form from an existing beneficiary entry, reusing the state it shares with the
 * parent manual-beneficiaries presenter (bankId, branches, selectedBank, selectedBranch,
 * palestinian). reset hands over to fillFields, which writes each field in turn; the bank must be
 * filled before the branch because the branch response listener compares its bank id against the
 * bankId that fillBank sets. Branches come from the cache when present; otherwise they are
 * requested, and the listener caches the reply and resolves the branch name only if the bank is
 * still the current one.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries;

import android.content.Context;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.branches.BranchesData;
import com.evnovia.discount_business.data.transfers.BankListData;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.network.requests.branches.BranchesRequest;
import com.evnovia.discount_business.ui.wizards.multiple_transfer.MultipleTransferWizardActivity;
import app.format.FormatUtils;

public class BeneficiaryEditPresenter extends ManualBeneficiariesPresenter {

    private final Context context;
    private final BeneficiaryEntryBean beneficiary;
    private final BeneficiaryEditView editView;

    public BeneficiaryEditPresenter(Context context, BeneficiaryEditView view, ManualBeneficiariesView manualBeneficiariesView,
                                    BeneficiaryEntryBean beneficiary, MultipleTransferWizardActivity.EmployerType type) {

        super(context, manualBeneficiariesView, type);

        this.context = context;
        editView = view;
        this.beneficiary = beneficiary;
    }

    @Override
    public void reset() {
        // The parent reset runs first, so every value written below lands after it and is not
        // overwritten by it.
        super.reset();

        editView.setTitle(context.getResources().getString(R.string.edit));
        editView.showEditForm();
        fillFields();

    }

    private void fillFields() {

        // Order matters: fillBank sets bankId before fillBranch can start a request whose listener
        // checks against it.
        fillName();
        fillBank();
        fillBranch();
        fillIdentity();
        fillAccount();
        fillAmount();
    }

    private void fillBranch() {

        // The branch list is cached per bank, keyed by the bank id with leading zeros and spaces
        // removed.
        branches = DiscountApplication.cacheManager.getBranches(FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBeneficiaryBank()));

        if (branches != null) {

            resolveBranchName();
        } else {
            String formattedBankId = FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBeneficiaryBank());
            // The listener keeps the bank id it asked for, so a late reply for a bank the user has
            // since left can be told apart.
            loadBranches(formattedBankId, new BranchesResponseListener(formattedBankId));
        }
    }

    private void resolveBranchName() {
        // Despite its name, this holds the beneficiary's branch number, trimmed the same way as
        // the ids it is compared with.
        String formattedInitialBeneficiaryBank = FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBeneficiaryBranch());

        // The full list is shown before the match is searched for, so it appears even when no
        // branch matches.
        showBranches(branches);

        for (BranchesData.BankBranchesListBean.BranchInfoEntryBean beanBranch : branches) {

            String branchID = FormatUtils.trimLeadingZerosAndSpaces(beanBranch.getBranchIDResponse());

            // Both sides are trimmed, so a stored branch "012" matches a listed id "0012" as "12",
            // giving "12 - <branch name>". With no match, neither the view nor selectedBranch is
            // changed.
            if (formattedInitialBeneficiaryBank.equals(branchID)) {

                String fullBranch = formattedInitialBeneficiaryBank + " - " + beanBranch.getBranchName();
                editView.setBranch(fullBranch);
                selectedBranch = fullBranch;
                break;
            }
        }

    }

    private void fillBank() {

        bankId = FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBeneficiaryBank());
        String bankName = DiscountApplication.cacheManager.getBankName(bankId);
        String bankText;

        // The order depends on the name: a name with letters gives "name - id", and a name of
        // digits only gives "id - name".
        if (FormatUtils.containsLetter(bankName)) {
            bankText = bankName + " - " + bankId;
        } else {
            bankText = bankId + " - " + bankName;
        }


        editView.setBank(bankText);
        BankListData.BankInfoList.BankInfo bankInfo = DiscountApplication.cacheManager.getBankInfo(bankId);

        if (bankInfo != null) {

            // The flag is taken from the cached bank info only when the check is enabled and that
            // info exists; otherwise palestinian keeps its earlier value.
            if (palestinianCheckEnabled) {
                palestinian = bankInfo.getIsPalestinian();
            }
        }
        
        selectedBank = bankText;
    }

    private void fillName() {
        editView.setName(FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBeneficiaryName()));
    }

    private void fillIdentity() {
        // ID validation is switched on only for an entry already flagged with a money-laundering
        // error.
        setIdValidationEnabled(beneficiary.isMoneyLaunderingError());

        editView.setIdentity(FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBeneficiaryID()));
    }

    private void fillAmount() {

        String amount;

        // "-1" marks an amount that was never set, so the field is shown empty instead.
        if ("-1".equals(beneficiary.getTransferAmount())) {
            amount = "";
        } else {
            amount = beneficiary.getTransferAmount();
        }

        editView.setAmount(amount);
    }

    private void fillAccount() {
        editView.setAccount(FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBeneficiaryAccount()));
    }

    private class BranchesResponseListener implements BranchesRequest.BranchesRequestListener {

        private final String branchCode;

        public BranchesResponseListener(String branchCode) {
            this.branchCode = branchCode;
        }

        @Override
        public void onBranchesRequestFailed(BaseResponseData.DiscountResponseError error) {
           // On failure only the loader is hidden; branches stays as it was and no branch text is
           // written.
           editView.hideLoading();
        }

        @Override
        public void onBranchesRequestListenerRequestReceived(BranchesData branchesData) {
            editView.hideLoading();

            // The reply is cached before the stale check, so picking this bank again later is
            // served from the cache without a new request.
            DiscountApplication.cacheManager.putBranches(branchCode, branchesData.getBankBranchesList().getBranchInfoEntry());

            // The user picked another bank since the request was sent: cached, but not shown.
            if (!branchCode.equals(bankId)) {
                return;
            }

            branches = branchesData.getBankBranchesList().getBranchInfoEntry();


            resolveBranchName();
        }
    }

    public interface BeneficiaryEditView {
        void setAccount(String account);
        void setAmount(String amount);
        void setBank(String bank);
        void setBranch(String branch);
        void setIdentity(String identity);
        void setName(String name);
        void setTitle(String title);
        void showEditForm();
        void hideLoading();
    }
}
