/*
 * Drives the manual beneficiary entry form of a multiple transfer wizard. It loads the bank list
 * and the module info text, lets the user pick a bank and then a branch on list screens started
 * for a result, validates the typed fields and collects each valid entry as a
 * BeneficiaryEntryBean. reset() must run first, because it creates the beneficiary, bank and
 * branch lists and starts the two network requests whose listeners fill in the bank titles and the
 * info text. The bank picked in onBankResult sets bankId, which then drives the id hint, the
 * Palestinian flag, the branch lookup and openBranchList. validateAndAdd keeps the form open for
 * another entry, while validateAndSave hands the whole list to the view.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.branches.BranchesData;
import com.evnovia.discount_business.data.transfers.BankListData;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.network.requests.branches.BranchesRequest;
import com.evnovia.discount_business.network.requests.information.InformationRequest;
import com.evnovia.discount_business.network.requests.transfers.BanksListRequest;
import com.evnovia.discount_business.ui.wizards.multiple_transfer.MultipleTransferWizardActivity;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.discount_business.utils.InfoTextHelper;
import com.evnovia.discount_business.utils.NumberValidator;
import app.format.FormatUtils;
import app.content.DropalData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ManualBeneficiariesPresenter {

    private final Context context;
    private ManualBeneficiariesView view;
    /**
     * Created only by reset(), and addBeneficiary appends to it, so adding before reset() has run
     * throws NullPointerException.
     */
    private ArrayList<BeneficiaryEntryBean> beneficiaries;
    /**
     * Title of the chosen bank as returned by the list screen, for example "Alpha - 12".
     */
    protected String selectedBank;
    /**
     * Numeric bank id parsed from selectedBank. BranchesListener compares its own id against this
     * one to drop replies for an earlier bank.
     */
    protected String bankId;
    /**
     * Titles built by addBankName, one per bank in the received list, and passed to the bank list
     * screen.
     */
    private ArrayList<String> bankNames;
    protected List<BranchesData.BankBranchesListBean.BranchInfoEntryBean> branches;
    protected String selectedBranch;
    private ArrayList<String> branchNames;
    private MultipleTransferWizardActivity.EmployerType mode;
    /**
     * True when the selected bank is marked Palestinian. It makes the id required and lets the
     * amount limit apply, and it is updated only while palestinianCheckEnabled is set.
     */
    protected boolean palestinian = false;
    protected boolean palestinianCheckEnabled = false;
    /**
     * Info text from the information request; it stays null until InformationListener succeeds.
     */
    protected DropalData info;
    /**
     * Compared with the Palestinian amount limit in isAmountValid; it starts at 0.
     */
    protected int amountDigits = 0;
    private boolean idValidationEnabled = false;

    public ManualBeneficiariesPresenter(Context context, ManualBeneficiariesView view, MultipleTransferWizardActivity.EmployerType mode) {
        this.context = context;
        this.view = view;
        this.mode = mode;
    }

    /**
     * Handles the bank list result. It clears the branch and id, since they belonged to the old
     * bank, derives bankId and picks the id hint. It then updates the Palestinian flag from cached
     * bank info and shows branches from the cache or requests them. A cancelled result or missing
     * extras leaves all state unchanged.
     */
    private void onBankResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    selectedBank = extras.getString("selcVal");
                    view.setBank(selectedBank);
                    view.setBranch("");
                    view.setIdText("");
                    // The bank id is read from the title, which addBankName builds with the id
                    // first or, when the name contains a letter, last ("Name - 10").
                    bankId = bankIdFromTitle(selectedBank);
                    // Bank id "10" gets its own id hint; any other id restores the default hint.
                    if (bankId.equals("10")) {
                        view.setIdHint(context.getResources().getString(R.string.leumi_id));
                    } else {
                        view.resetIdHint();
                    }
                    BankListData.BankInfoList.BankInfo selectedBankInfo = DiscountApplication.cacheManager.getBankInfo(bankId);
                    if (selectedBankInfo != null) {
                        // Only when this check is enabled are the flag and the id and account
                        // fields reset; otherwise palestinian keeps its previous value.
                        if (palestinianCheckEnabled) {
                            palestinian = selectedBankInfo.getIsPalestinian();
                            view.setIdText("");
                            view.setAccountText("");
                            view.onPalestinianBankSelected();
                        }
                    }

                    // A cache hit shows branches at once. A miss sends a request whose listener
                    // remembers this bankId, so a late reply for another bank is cached but not
                    // shown.
                    branches = DiscountApplication.cacheManager.getBranches(bankId);
                    if (branches != null) {
                        showBranches(branches);
                    } else {
                        loadBranches(bankId, new BranchesListener(bankId));
                    }
                }
            }
        }
    }

    /**
     * Stores the chosen branch title, for example "12 - Main", which addBeneficiary later cuts
     * down to "12".
     */
    private void onBranchResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    selectedBranch = extras.getString("selcVal");
                    view.setBranch(selectedBranch);
                }
            }
        }
    }

    /**
     * Rebuilds bankNames from scratch, so a second reply replaces the titles rather than
     * duplicating them. Names are looked up in the cache, so the bank list must be cached before
     * this runs.
     */
    private void addBankNames(BankListData bankListData) {
        ArrayList<BankListData.BankInfoList.BankInfo> banksList = bankListData.getBanksList();
        bankNames = new ArrayList<String>();
        for (BankListData.BankInfoList.BankInfo bankInfo : banksList) {
            String bankId = bankInfo.getBankID();
            addBankName(bankId);
        }
    }

    private void saveBeneficiaries() {
        view.saveBeneficiaryList(beneficiaries);
    }

    /**
     * Inputs must already have passed validateBeneficiary; an empty amount would make substring(1)
     * throw.
     */
    private void addBeneficiary(String name,
                                String id,
                                String bank,
                                String branch,
                                String account,
                                String amount) {
        BeneficiaryEntryBean beneficiaryBean = new BeneficiaryEntryBean();
        beneficiaryBean.setBeneficiaryName(name);
        beneficiaryBean.setBeneficiaryID(id);
        // The bank is stored as the id part of its title; the branch as its first space-separated
        // token, the id part of a "id - name" title.
        beneficiaryBean.setBeneficiaryBank(bankIdFromTitle(bank));
        beneficiaryBean.setBeneficiaryBranch(branch.split(" ")[0]);
        beneficiaryBean.setBeneficiaryAccount(account);
        // Drops the first character, then the commas: "X1,250.50" becomes "1250.50".
        beneficiaryBean.setTransferAmount(FormatUtils.removeCommas(amount.substring(1)));
        beneficiaries.add(beneficiaryBean);
    }

    private void requestBanksList() {
        view.showProgress();
        BanksListRequest request = new BanksListRequest<>(new BanksListListener());
        // The request parameter is true only in SalaryPayment mode.
        request.setParams(MultipleTransferWizardActivity.EmployerType.SalaryPayment.equals(mode));
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Puts the id after the name when the name contains a letter, and before it otherwise. For
     * example, id "12" with name "Alpha" gives "Alpha - 12".
     */
    private void addBankName(String bankId) {
        String bankName = DiscountApplication.cacheManager.getBankName(bankId);
        String titleText;
        if (FormatUtils.containsLetter(bankName)) {
            titleText = bankName + " - " + bankId;
        } else {
            titleText = bankId + " - " + bankName;
        }
        bankNames.add(titleText);
    }

    /**
     * Reverses addBankName. For "Alpha - 12" the separator is at index 5, and the substring from
     * index 8 gives "12". "12 - 345" has no letter, so its first space-separated token, "12", is
     * returned.
     */
    private String bankIdFromTitle(String title) {
        int separator = title.lastIndexOf(" - ");
        if (FormatUtils.containsLetter(title) && separator >= 0) {
            return title.substring(separator + 3);
        }
        return title.split(" ")[0];
    }

    /**
     * Used by validateAndAdd: after appending, the count is refreshed and the form is cleared for
     * the next entry.
     */
    private void addAndRefresh(String name,
                               String id,
                               String bank,
                               String branch,
                               String account,
                               String amount) {
        addBeneficiary(name, id, bank, branch, account, amount);
        view.updateBeneficiaryCount(beneficiaries.size());
        view.clearForm();
    }

    /**
     * The collected text is spoken only when accessibility is on and some message exists; the
     * visible field errors are set separately by validateBeneficiary.
     */
    private void showErrorMessage(String message) {
        if (AccessibilityHelper.isAccessibilityEnabled(context) && FormatUtils.hasText(message)) {
            AccessibilityHelper.announce(message, context);
        }
    }

    /**
     * The offline message is shown only when accessibility is enabled.
     */
    private void showOfflineMessage() {
        if (AccessibilityHelper.isAccessibilityEnabled(context)) {
            view.showOfflineMessage();
        }
    }

    /**
     * Every check runs without stopping at the first failure, so each bad field gets its own error
     * and the spoken message includes them all. The id is required only for Palestinian banks and
     * is format-checked only when id validation is enabled. The amount needs text and must pass
     * isAmountValid.
     */
    private boolean validateBeneficiary(String name,
                                        String id,
                                        String bank,
                                        String branch,
                                        String account,
                                        String amount) {
        boolean valid = true;
        String errorMessage = "";
        if (!FormatUtils.hasText(name)) {
            view.showNameError(context.getResources().getString(R.string.beneficiary_name_error));
            errorMessage += context.getResources().getString(R.string.beneficiary_name_error);
            valid = false;
        }
        if (palestinian && !FormatUtils.hasText(id)) {
            view.showIdError(context.getResources().getString(R.string.multiple_transfer_beneficiary_id_palestinian_bank_error));
            errorMessage += context.getResources().getString(R.string.multiple_transfer_beneficiary_id_palestinian_bank_error);
            valid = false;
        }
        if (getIdValidationEnabled() && !isIdValid(id)) {
            view.showIdError(context.getResources().getString(R.string.multiple_transfer_beneficiary_id_palestinian_bank_error));
            errorMessage += context.getResources().getString(R.string.multiple_transfer_beneficiary_id_palestinian_bank_error);
            valid = false;
        }
        if (!FormatUtils.hasText(bank)) {
            view.showBankError(context.getResources().getString(R.string.beneficiary_bank_error));
            errorMessage += " " + context.getResources().getString(R.string.beneficiary_bank_error);
            valid = false;
        }
        if (!FormatUtils.hasText(branch)) {
            view.showBranchError(context.getResources().getString(R.string.beneficiary_branch_error));
            errorMessage += " " + context.getResources().getString(R.string.beneficiary_branch_error);
            valid = false;
        }
        if (!FormatUtils.hasText(account)) {
            view.showAccountError(context.getResources().getString(R.string.beneficiary_account_error));
            errorMessage += " " + context.getResources().getString(R.string.beneficiary_account_error);
            valid = false;
        }
        if (!(FormatUtils.hasText(amount) && isAmountValid())) {
            view.showAmountError(context.getResources().getString(R.string.beneficiary_amount_error));
            errorMessage += " " + context.getResources().getString(R.string.beneficiary_amount_error);
            valid = false;
        }
        showErrorMessage(errorMessage);
        return valid;
    }

    private void loadBanks() {
        requestBanksList();
    }

    //region Palestinian Bank Amount
    public String getTransferAmountLimit() {
        // Reads the Palestinian bank amount limit from the loaded info text; isAmountValid and
        // getAmountHint both use it.
        return InfoTextHelper.InfoTextLookup.getInfoText(info, "Salaries.TransferAmountToPalestinianBank");
    }

    /**
     * Shows progress; InformationListener hides it and stores the reply in info.
     */
    protected void requestInformation() {
        view.showProgress();
        InfoTextHelper infoTextHelper = new InfoTextHelper();
        infoTextHelper.requestInformation(InfoTextHelper.ModuleName.MULTIPLE_TRANSFERS_SALARIES.getModule(), new InformationListener(), context);
    }
    //endregion

    //region Presenter methods
    public void reset() {
        // Clears the selections and lists, then starts the bank list and info requests. Both run
        // asynchronously, so bankNames stays empty until the bank reply arrives.
        selectedBank = "";
        selectedBranch = "";
        branchNames = new ArrayList<String>();
        bankNames = new ArrayList<String>();
        beneficiaries = new ArrayList<>();
        loadBanks();
        showOfflineMessage();
        requestInformation();
    }

    /**
     * Applies only to Palestinian banks with a non-empty limit. With limit "5000", an amountDigits
     * of 6000 gives false and 5000 gives true; every other case passes.
     */
    public boolean isAmountValid() {
        if (palestinian) {
            if (getTransferAmountLimit() != null && !getTransferAmountLimit().isEmpty()) {

                Integer limit = FormatUtils.parseIntOrNull(getTransferAmountLimit());

                return !(amountDigits > limit);
            }
        }
        return true;
    }

    public Boolean isIdValid(String id) {
        return NumberValidator.isValidNumber(id);
    }

    public boolean getIdValidationEnabled() {
        return this.idValidationEnabled;
    }

    /**
     * Sorts in place by numeric branch id after trimming leading zeros, so "9" comes before "12"
     * and "007" is read as 7. A non-numeric id makes parseInt throw NumberFormatException. Titles
     * are then built in sorted order as "7 - Main".
     */
    protected void showBranches(List<BranchesData.BankBranchesListBean.BranchInfoEntryBean> branchEntries) {
        Collections.sort(branchEntries, new Comparator<BranchesData.BankBranchesListBean.BranchInfoEntryBean>() {
            @Override
            public int compare(BranchesData.BankBranchesListBean.BranchInfoEntryBean entry1, BranchesData.BankBranchesListBean.BranchInfoEntryBean entry2) {
                return Integer.valueOf(Integer.parseInt(FormatUtils.trimLeadingZerosAndSpaces(
                        entry1.getBranchIDResponse()))).compareTo(Integer.parseInt(FormatUtils.trimLeadingZerosAndSpaces(
                        entry2.getBranchIDResponse())));
            }
        });
        // Keeps the same list object that was passed in, now sorted.
        branches = branchEntries;
        branchNames = new ArrayList<String>();
        String branchName;
        for (BranchesData.BankBranchesListBean.BranchInfoEntryBean branchInfoEntryBean : branchEntries) {
            branchName = branchInfoEntryBean.getBranchName();
            String titleText = FormatUtils.trimLeadingZerosAndSpaces(
                    branchInfoEntryBean.getBranchIDResponse()) + " - " + branchName;
            branchNames.add(titleText);
        }
        view.showBranches();
    }
    //endregion

    //region View events
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 65 and 130 must match those used by openBankList and openBranchList; any
        // other code is ignored.
        switch (requestCode) {
            case 65:
                onBankResult(resultCode, data);
                break;
            case 130:
                onBranchResult(resultCode, data);
                break;
        }
    }

    /**
     * Opens the bank list screen with the titles built so far, which is an empty list if the bank
     * reply has not arrived yet. The result comes back under code 65.
     */
    public void openBankList() {
        Intent intent = new Intent(context, SelectionFromListActivity.class);
        intent.putStringArrayListExtra("list", bankNames);
        intent.putExtra("title", context.getResources().getString(R.string.banks_list));
        intent.putExtra("keyboardTop", false);
        intent.putExtra("intype", getBankListInputType());
        view.startActivityForResult(
                intent,
                65);
    }

    public void openBranchList() {
        // Passes the current bankId under "branches" together with the branch titles; the result
        // comes back under code 130.
        Intent intent = new Intent(context, BranchSelectionFromListActivity.class);
        intent.putStringArrayListExtra("list", branchNames);
        intent.putExtra("title", context.getResources().getString(R.string.branches_list));
        intent.putExtra("keyboardTop", true);
        intent.putExtra("intype", getBranchListInputType());
        intent.putExtra("branches", bankId);
        view.startActivityForResult(
                intent,
                130);
    }

    /**
     * Shows progress; the given listener hides it on both success and failure.
     */
    protected void loadBranches(String bankId, BranchesRequest.BranchesRequestListener listener) {
        view.showProgress();
        BranchesRequest request = new BranchesRequest<>(listener);
        request.setParams(bankId);
        DiscountApplication.networkManager.sendAsync(request);
    }

    public void setIdValidationEnabled(boolean enabled) {
        this.idValidationEnabled = enabled;
    }

    /**
     * Adds the entry and clears the form only if every field passes; on failure the field errors
     * stay shown.
     */
    public void validateAndAdd(
            String name,
            String id,
            String bank,
            String branch,
            String account,
            String amount) {
        if (validateBeneficiary(name, id, bank, branch, account, amount)) {
            addAndRefresh(name, id, bank, branch, account, amount);
        }
    }

    /**
     * Adds this last entry, then passes the whole accumulated list to the view in one call.
     */
    public void validateAndSave(String name,
                                String id,
                                String bank,
                                String branch,
                                String account,
                                String amount) {
        if (validateBeneficiary(name, id, bank, branch, account, amount)) {
            addBeneficiary(name, id, bank, branch, account, amount);
            saveBeneficiaries();
        }
    }

    /**
     * Follows the field order of validateBeneficiary and focuses only the first failing field; the
     * amount is checked for text alone.
     */
    public void focusFirstInvalid(NewBeneficiaryInfoView name,
                                  NewBeneficiaryInfoView id,
                                  NewBeneficiaryInfoView bank,
                                  NewBeneficiaryInfoView branch,
                                  NewBeneficiaryInfoView account,
                                  NewBeneficiaryInfoView transferAmount) {

        if (!FormatUtils.hasText(name.getTextString())) {
            name.getFocus();
        } else if (palestinian && !FormatUtils.hasText(id.getTextString())) {
            id.getFocus();


        } else if (getIdValidationEnabled() && !isIdValid(id.getTextString())) {
            id.getFocus();

        } else if (!FormatUtils.hasText(bank.getTextString())) {
            bank.getFocus();
        } else if (!FormatUtils.hasText(branch.getTextString())) {
            branch.getFocus();
        } else if (!FormatUtils.hasText(account.getTextString())) {
            account.getFocus();
        } else if (!FormatUtils.hasText(transferAmount.getTextString())) {
            transferAmount.getFocus();
        }
    }

    //endregion

    //region Inner classes

    private class BanksListListener implements BanksListRequest.BanksListRequestListener {
        @Override
        public void onBankesListRequestFailed(BaseResponseData.DiscountResponseError error) {
            view.hideLoading();
        }

        @Override
        public void onBankesListRequestListenerRequestReceived(BankListData bankListData) {
            // Caching must come before addBankNames, which looks up each name through the cache by
            // id.
            view.hideLoading();
            DiscountApplication.cacheManager.setBanks(bankListData);
            addBankNames(bankListData);
        }
    }

    private class BranchesListener implements BranchesRequest.BranchesRequestListener {

        /**
         * Bank id this request was sent for; branches are cached under it even if the user has
         * since picked another bank.
         */
        private final String bankId;

        public BranchesListener(String bankId) {
            this.bankId = bankId;
        }

        @Override
        public void onBranchesRequestFailed(BaseResponseData.DiscountResponseError error) {
            view.hideLoading();
        }

        @Override
        public void onBranchesRequestListenerRequestReceived(BranchesData branchesData) {
            view.hideLoading();
            // Branches are only shown if the user has not chosen another bank since the request
            // was sent.
            List<BranchesData.BankBranchesListBean.BranchInfoEntryBean> received = branchesData.getBankBranchesList().getBranchInfoEntry();
            DiscountApplication.cacheManager.putBranches(bankId, received);
            if (bankId.equals(ManualBeneficiariesPresenter.this.bankId)) {
                showBranches(received);
            }
        }
    }

    protected class InformationListener implements InformationRequest.InformationRequestListener {

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error) {
            view.hideLoading();
        }

        @Override
        public void onSuccess(DropalData response) {
            view.hideLoading();
            // Stored for the limit and hint lookups.
            info = response;
        }
    }
    //endregion

    public interface ManualBeneficiariesView {
        void setBank(String bank);

        void setBranch(String branch);

        void setAccountText(String text);

        void setIdText(String text);

        void setIdHint(String hint);

        void resetIdHint();

        void showProgress();

        void hideLoading();

        void onPalestinianBankSelected();

        void startActivityForResult(
                Intent intent,
                int requestCode);

        void saveBeneficiaryList(ArrayList<BeneficiaryEntryBean> beneficiaries);

        void updateBeneficiaryCount(int count);

        void clearForm();

        void clearFieldError(NewBeneficiaryInfoView view);

        void showNameError(String errorMessage);

        void showIdError(String errorMessage);

        void showBankError(String errorMessage);

        void showBranchError(String errorMessage);

        void showAccountError(String errorMessage);

        void showAmountError(String errorMessage);

        void showOfflineMessage();

        void showBranches();
    }

    //region Custom input filters
    private class AmountInputFilter implements InputFilter {
        final int maxIntegerDigits = 12;
        final int maxDecimalDigits = 2;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Builds the text as it would read after the edit, so the whole value is checked and
            // not only the typed characters.
            StringBuilder sb = new StringBuilder(dest);
            sb.replace(dstart, dend, source.subSequence(start, end).toString());

            if (!sb.toString().matches(
                    "([1-9]([0-9]{0,11})?)?" +
                            "(\\.[0-9]{0,2})?"
            ))
                if (source.length() == 0)
                    return dest.subSequence(dstart, dend);
                else
                    return "";

            // ".5" matches the pattern through its optional fraction part alone, so a leading
            // point is refused here.
            if (sb.toString().startsWith(".")) {

                return "";
            }
            // Null accepts the edit unchanged.
            return null;
        }
    }

    /**
     * Clears the error on its field as soon as the field has text.
     */
    private class IdTextWatcher implements TextWatcher {

        private final NewBeneficiaryInfoView view;

        public IdTextWatcher(NewBeneficiaryInfoView view) {

            this.view = view;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (FormatUtils.hasText(s.toString())) {
                // Qualified with the outer class because the watcher's own field named view
                // shadows the presenter's view.
                ManualBeneficiariesPresenter.this.view.clearFieldError(view);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * Accepts empty text. Otherwise the whole name must start with a Latin letter, comma, double
     * quote or Hebrew-block character, and may then add spaces and digits. "Dan 2" passes; " Dan"
     * and "2Dan" are refused by keeping the replaced text.
     */
    private class NameInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            StringBuilder sb = new StringBuilder(dest);
            sb.replace(dstart, dend, source.subSequence(start, end).toString());

            if (sb.toString().equals("")) {
                return null;
            } else {
                String regEx = "[a-zA-Z\\u002C\"\\u0590-\\u05fe][ a-zA-Z0-9\\u002C\"\\u0590-\\u05fe]*";
                if (!sb.toString().matches(regEx)) {
                    return dest.subSequence(dstart, dend);
                }
            }

            return null;
        }
    }
    //endregion

    //region Hints, filters and input types
    public String getAccountNumberHint() {
        // Uses the info text when it is non-empty, and otherwise falls back to the built-in
        // tooltip string.
        String accountHint = InfoTextHelper.InfoTextLookup.getInfoText(info, "Salaries.AmountOfDigitsInAnAccountNumber");
        if (!accountHint.isEmpty()) {
            return accountHint;
        }
        return context.getString(R.string.multiple_transfer_beneficiary_account_number_palestinian_bank_tooltip);
    }

    public InputFilter[] getIdFilters() {
        return new InputFilter[]{new AmountInputFilter()};
    }

    public InputFilter[] getAccountFilters() {
        return new InputFilter[]{new InputFilter.LengthFilter(20)};
    }

    public InputFilter[] getBranchFilters() {
        return new InputFilter[]{new InputFilter.LengthFilter(13)};
    }

    public String getIdIconDescription() {
        return context.getResources().getString(R.string.beneficiary_id_icon);
    }

    public TextWatcher getIdTextWatcher(NewBeneficiaryInfoView view) {
        return new IdTextWatcher(view);
    }

    public InputFilter[] getNameFilters() {
        // The name filter runs before the 25-character length limit.
        return new InputFilter[]{new NameInputFilter(), new InputFilter.LengthFilter(25)};
    }

    public String getAmountHint() {
        String limit = getTransferAmountLimit();
        // A limit of "5000" becomes "₪5000" inside the hint; an empty limit gives no hint.
        if (!limit.isEmpty()) {
            String amount = "₪" + limit;
            return context.getString(R.string.multiple_transfer_beneficiary_transfer_amount_palestinian_bank_hint, amount);
        }
        return "";
    }

    public int getIdInputType() {
        return InputType.TYPE_CLASS_NUMBER;
    }

    public int getAmountInputType() {
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }

    public int getBankListInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    public int getBranchListInputType() {
        return InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT;
    }

    public int getAccountInputType() {
        return InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT;
    }

    public int getIbanInputType() {
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }

    public int getPhoneInputType() {
        return InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT;
    }
    //endregion
}
