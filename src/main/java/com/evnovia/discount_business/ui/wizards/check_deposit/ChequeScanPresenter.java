/*
 * Reads a cached cheque scan, splits its recognised code line into cheque number, bank code,
 * branch and account, and fills the view with highlighted text; it then validates the user's
 * confirmation and returns the four fields to the calling activity. startScan must run first: it
 * loads the scan result and sets minCorrelation and lineCharacters, which the field processing
 * reads. Characters whose correlation falls below the scan's minimum are shown as "X", and any
 * field holding an "X" fails validation. validateInputBundle later re-checks only the fields that
 * the view's bundle does not flag, using the supported-bank list from the cache manager and the
 * BankCode rules.
 */
package com.evnovia.discount_business.ui.wizards.check_deposit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.checkDeposit.CheckDepositsTermsManageData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import java.util.ArrayList;
import java.util.List;

import app.bank.BankCode;
import app.format.FormatUtils;
import fenvotor.control.cheque.SNChequeFrontScanResult;
import fenvotor.ocr.cheque.SNCharacter;
import fenvotor.ocr.cheque.SNCharacterList;

public class ChequeScanPresenter {

    private final Context context;
    private final ChequeScanView view;
    private List<SNCharacterList> lineCharacters;
    private SNChequeFrontScanResult scanResult;
    private float minCorrelation;

    public ChequeScanPresenter(Context context, ChequeScanView view) {
        this.context = context;
        this.view = view;
    }

    private void configureScanner() {
        // The arguments follow the interface order: account length 10, branch 5, bank 2, cheque
        // 10.
        view.configureScanner(10, 5, 2, 10);
    }

    private void showFieldLabels() {
        String accountLabel = context.getResources().getString(R.string.acc_num);
        String branchLabel = context.getResources().getString(R.string.branch_num);
        String bankLabel = context.getResources().getString(R.string.bank);
        String chequeLabel = context.getResources().getString(R.string.cheque_num);
        view.showFieldLabels(accountLabel, branchLabel, bankLabel, chequeLabel);
    }

    /**
     * Needs context to be an ActionBannerTab, since the popup is shown on its fragment manager;
     * any other Context fails the cast.
     */
    private void showError(String errorDetails) {
        new GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.small_notcompleted_icon)
                .setTitleRes(R.string.check_deposit_wizard_picture_step_popup_error_not_supported_title)
                .setMessage(errorDetails)
                .setRightButtonRes(R.string.confirm)
                .build()
                .showDialog(((ActionBannerTab) context).getSupportFragmentManager());
    }

    /**
     * Returns true only when a popup was shown. The check is skipped when the bundle's "bank" flag
     * is true, and an empty bank is not reported here.
     */
    private boolean checkUnsupportedBank(Bundle params) {
        boolean errorFound = false;
        if (!params.getBoolean("bank")) {
            String bank = view.getBank();
            if (FormatUtils.hasText(bank)) {
                errorFound = !isBankSupported(bank);
                if (errorFound) {
                    String errorDetails = context.getResources()
                            .getString(R.string.check_deposit_wizard_picture_step_popup_error_not_supported_text);
                    showError(errorDetails);
                }
            }
        }

        return errorFound;
    }

    /**
     * The extras use the keys "acc", "branch", "bank" and "cheque", and the caller must read the
     * same keys.
     */
    private void returnResult() {
        Intent result = new Intent();
        result.putExtra("acc", view.getAccount());
        result.putExtra("branch", view.getBranch());
        result.putExtra("bank", view.getBank());
        result.putExtra("cheque", view.getCheque());
        view.setResult(Activity.RESULT_OK, result);
        view.finish();
    }

    /**
     * An "X" always fails. The bank-specific BankCode rule applies only when the view's bank text
     * equals the toString of some BankCode constant; otherwise the X check alone decides, so
     * "1234X" fails and "12345" passes.
     */
    private boolean isAccountNumberValid(String text) {
        boolean valid = !text.contains("X");

        String bank = view.getBank();
        if (FormatUtils.hasText(bank)) {
            BankCode bankCode = findBankByName(bank);
            if (bankCode != null) {
                valid = bankCode.isAccNumValid(text) && !text.contains("X");
            }
        }

        return valid;
    }

    /**
     * Leading zeros are stripped on both sides, so a scanned "012" matches a configured "12". The
     * supported banks come from the cached deposit terms, which must be loaded before this runs.
     */
    private boolean isBankSupported(String text) {
        boolean supported = false;
        String bankWithoutZeros = stripLeadingZeros(text);

        List<CheckDepositsTermsManageData.SupportedBankEntryClass> bankEntries =
                DiscountApplication.cacheManager.getCheckDepositTerms().getCheckDepositsTermsManage()
                        .getSupportedBanksBlock().getSupportedBankEntry();

        for (int i = 0; i < bankEntries.size(); i++) {
            String configBankCode = stripLeadingZeros(bankEntries.get(i).getBankID());
            if (configBankCode.equals(bankWithoutZeros)) {
                supported = true;
                break;
            }
        }

        return supported;
    }

    /**
     * Requires exactly five characters; the six-character branch part of line two reaches five
     * once its trailing '^' is trimmed.
     */
    private boolean isBranchValid(String branch) {
        return branch.length() == 5 && !branch.contains("X");
    }

    /**
     * The stages run in order and stop at the first failure, so the user sees at most one popup
     * per attempt: missing fields first, then an unsupported bank, then field formats. Only a full
     * pass returns the result and finishes.
     */
    private void validateAndReturn(Bundle params) {
        boolean errorFound = hasRequiredDetails();

        if (errorFound) {
            return;
        }

        errorFound = checkUnsupportedBank(params);
        if (errorFound) {
            return;
        }

        errorFound = validateFields(params);

        if (!errorFound) {
            returnResult();
        }
    }

    private boolean isChequeNumberValid(String text) {
        boolean valid = !text.contains("X");

        String bank = view.getBank();
        if (FormatUtils.hasText(bank)) {
            BankCode bankCode = findBankByName(bank);
            if (bankCode != null) {
                valid = bankCode.isChequeNumValid(text) && !text.contains("X");
            }
        }

        return valid;
    }

    /**
     * Checks the code line's delimiters: line one starts with '/', line two starts with '|' and
     * ends with '^', and line three ends with '|'. The caller has already checked that there are
     * exactly three lines, and an empty line makes the layout invalid rather than throwing.
     */
    private boolean isLineLayoutValid() {
        SNCharacterList lineOneCharacters = lineCharacters.get(0);
        SNCharacterList lineTwoCharacters = lineCharacters.get(1);
        SNCharacterList lineThreeCharacters = lineCharacters.get(2);

        boolean lineValid = false;

        if (lineOneCharacters.size() > 0 && lineTwoCharacters.size() > 0 && lineThreeCharacters.size() > 0) {
            char firstCharacter = lineOneCharacters.get(0).getCharacter();
            char secondFirstCharacter = lineTwoCharacters.get(0).getCharacter();
            char secondLastCharacter = lineTwoCharacters.get(lineTwoCharacters.size() - 1).getCharacter();
            char thirdLastCharacter = lineThreeCharacters.get(lineThreeCharacters.size() - 1).getCharacter();

            if (firstCharacter == '/' &&
                    secondFirstCharacter == '|' &&
                    secondLastCharacter == '^' &&
                    thirdLastCharacter == '|') {
                lineValid = true;
            }
        }

        return lineValid;
    }

    private boolean isFieldComplete(String text) {
        return !text.isEmpty() && !text.contains("X");
    }

    /**
     * Returns true, after showing a popup, when account, branch or cheque is empty; the bank is
     * not checked here.
     */
    private boolean hasRequiredDetails() {
        boolean errorFound = false;
        String account = view.getAccount();
        String branch = view.getBranch();
        String cheque = view.getCheque();

        if (account.isEmpty() || branch.isEmpty() || cheque.isEmpty()) {
            errorFound = true;
            String errorDetails = context.getResources().getString(R.string.cheque_details_error);
            showError(errorDetails);
        }

        return errorFound;
    }

    /**
     * Characters at or above minCorrelation are kept, and the rest become "X" coloured carnation
     * while the others get grey_blue. Example with minCorrelation 0.5: '1' at 0.9, '2' at 0.3 and
     * '3' at 0.8 give "1X3" with index 1 highlighted. Null entries are skipped without advancing
     * the index. When every character is below the minimum, the text is replaced by an empty
     * string, which isFieldComplete rejects.
     */
    private SpannableString buildHighlightedText(List<SNCharacter> lineCharacters) {
        String editTextText = "";

        ArrayList<Integer> badCharacterIndexes = new ArrayList<>();
        int currentIndex = 0;
        for (SNCharacter snCharacter : lineCharacters) {
            if (snCharacter != null) {
                char character = snCharacter.getCharacter();
                float correlation = snCharacter.getCorrelation();
                if (correlation >= minCorrelation) {
                    editTextText += character;
                } else {
                    badCharacterIndexes.add(currentIndex);
                    editTextText += "X";
                }
                currentIndex++;
            }
        }

        SpannableString ss = new SpannableString(editTextText);
        for (int i = 0; i < editTextText.length(); i++) {
            int color = context.getResources().getColor(R.color.grey_blue);

            for (Integer integer : badCharacterIndexes) {
                if (i == integer) {
                    color = context.getResources().getColor(R.color.carnation);
                    break;
                }
            }
            ss.setSpan(new ForegroundColorSpan(color), i, i + 1, 0);
        }

        if (badCharacterIndexes.size() == editTextText.length()) {
            ss = new SpannableString("");
        }

        return ss;
    }

    private void processAccountNumber() {
        // lineCharacters.get(2) is copied before trimTrailingBar, so the list held by the scan
        // result stays whole for a later run.
        ArrayList<SNCharacter> lineThreeCharacters = lineCharacters.get(2);

        // isLineLayoutValid has already ensured that line three is non-empty and ends with '|', so
        // the trim removes that bar.
        if (lineThreeCharacters != null) {

            lineThreeCharacters = trimTrailingBar(new ArrayList<>(lineThreeCharacters));
            SpannableString accountEditText = buildHighlightedText(lineThreeCharacters);
            view.setAccountText(accountEditText);

            if (!isAccountNumberValid(accountEditText.toString())) {
                view.showAccountError();
            }
        } else {
            view.showAccountError();
        }
    }

    /**
     * trimLineEnds removes items in place; processSecondLine passes a copied list, so the scan's
     * line is untouched. Example: "|12/" trims to "12", the two-digit bank length configured for
     * the scanner, and is then checked against the supported-bank list.
     */
    private void processBankCode(List<SNCharacter> lineTwoCharactersSubList) {
        if (lineTwoCharactersSubList != null) {
            lineTwoCharactersSubList = trimLineEnds(lineTwoCharactersSubList);
            SpannableString bankCodeEditText = buildHighlightedText(lineTwoCharactersSubList);
            view.setBankCodeText(bankCodeEditText);

            if (isFieldComplete(bankCodeEditText.toString()) && isBankSupported(bankCodeEditText.toString())) {
                view.markBankCodeValid();
            } else {
                view.showBankCodeError();
            }
        }
    }

    /**
     * branchSubList is a subList view of the copy made in processSecondLine, so trimCaret's
     * removal changes only that copy. Example: "34567^" trims to "34567", which passes
     * isBranchValid.
     */
    private void processBranchCode(List<SNCharacter> lineTwoCharactersSubList) {
        if (lineTwoCharactersSubList != null) {
            lineTwoCharactersSubList = trimCaret(lineTwoCharactersSubList);
            SpannableString branchEditText = buildHighlightedText(lineTwoCharactersSubList);
            view.setBranchText(branchEditText);

            if (isFieldComplete(branchEditText.toString()) && isBranchValid(branchEditText.toString())) {
                view.markBranchValid();
            } else {
                view.showBranchError();
            }
        }
    }

    /**
     * Copying line two keeps the trims below from changing the list held by the scan result.
     */
    private void processSecondLine() {
        ArrayList<SNCharacter> lineTwoCharacters = new ArrayList<>();
        lineTwoCharacters.addAll(lineCharacters.get(1));

        // first 4 characters hold the bank code, the remaining 6 the branch
        if (lineTwoCharacters.size() == 10) {
            List<SNCharacter> bankCodeSubList = new ArrayList<>();
            bankCodeSubList.addAll(lineTwoCharacters.subList(0, 4));
            processBankCode(bankCodeSubList);

            List<SNCharacter> branchSubList = lineTwoCharacters.subList(4, 10);
            processBranchCode(branchSubList);
        } else {
            // Any other length marks both bank and branch as errors without showing partial text.
            view.showBankCodeError();
            view.showBranchError();
        }
    }

    private void processChequeNumber() {
        // The leading '/' that isLineLayoutValid requires is trimmed from a copy of this list.
        ArrayList<SNCharacter> lineOneCharacters = lineCharacters.get(0);

        if (lineOneCharacters != null) {
            lineOneCharacters = trimLeadingSlash(new ArrayList<>(lineOneCharacters));
            SpannableString chequeNumberEditText = buildHighlightedText(lineOneCharacters);
            view.setChequeNumberText(chequeNumberEditText);
            if (!isChequeNumberValid(chequeNumberEditText.toString())) {
                view.showChequeNumberError();
            }
        } else {
            view.showChequeNumberError();
        }
    }

    /**
     * The minimum correlation must be set before the field processing, since buildHighlightedText
     * compares against it. The size check runs before isLineLayoutValid, whose get(2) needs three
     * lines; on any mismatch all four fields are marked as errors.
     */
    private void processScanResult() {
        minCorrelation = scanResult.getRequiredMinimumCorrelation();
        lineCharacters = scanResult.getChequeNumberLineCharactersArray();

        if (lineCharacters != null && lineCharacters.size() == 3 && isLineLayoutValid()) {
            processSecondLine();
            processChequeNumber();
            processAccountNumber();
        } else {
            view.showBankCodeError();
            view.showBranchError();
            view.showAccountError();
            view.showChequeNumberError();
        }
    }

    private void showLineImage() {
        Bitmap bitmap = scanResult.getChequeNumberLineImage();
        if (bitmap != null) {
            view.showLineImage(bitmap);
        }
    }

    /**
     * A field whose bundle flag is true is not re-checked. The |= keeps running the later checks
     * after a failure, yet one popup covers them all; with no flag set and a four-character
     * branch, errorFound is true even if account and cheque pass.
     */
    private boolean validateFields(Bundle params) {
        boolean accountOk = params.getBoolean("acc");
        boolean branchOk = params.getBoolean("branch");
        boolean chequeOk = params.getBoolean("cheque");

        boolean errorFound = false;
        if (!branchOk) {
            errorFound = !isBranchValid(view.getBranch());
        }

        if (!accountOk) {
            errorFound |= !isAccountNumberValid(view.getAccount());
        }

        if (!chequeOk) {
            errorFound |= !isChequeNumberValid(view.getCheque());
        }

        if (errorFound) {
            String errorDetails = context.getResources().getString(R.string.check_invalid);
            showError(errorDetails);
        }

        return errorFound;
    }

    /**
     * Needs a non-empty list, since get(size - 1) on an empty one throws
     * IndexOutOfBoundsException.
     */
    private ArrayList<SNCharacter> trimTrailingBar(ArrayList<SNCharacter> lineCharacters) {
        char lastCharacter = lineCharacters.get(lineCharacters.size() - 1).getCharacter();
        if (lastCharacter == '|') {
            lineCharacters.remove(lineCharacters.size() - 1);
        }
        return lineCharacters;
    }

    /**
     * Removes a leading '|' and then a trailing '/'; the list must still hold an item after the
     * first removal.
     */
    private List<SNCharacter> trimLineEnds(List<SNCharacter> lineCharacters) {
        char lastCharacter = lineCharacters.get(0).getCharacter();
        if (lastCharacter == '|') {
            lineCharacters.remove(0);
        }
        lastCharacter = lineCharacters.get(lineCharacters.size() - 1).getCharacter();
        if (lastCharacter == '/') {
            lineCharacters.remove(lineCharacters.size() - 1);
        }
        return lineCharacters;
    }

    private List<SNCharacter> trimCaret(List<SNCharacter> lineCharacters) {
        char lastCharacter = lineCharacters.get(lineCharacters.size() - 1).getCharacter();
        if (lastCharacter == '^') {
            lineCharacters.remove(lineCharacters.size() - 1);
        }
        return lineCharacters;
    }

    private ArrayList<SNCharacter> trimLeadingSlash(ArrayList<SNCharacter> lineCharacters) {
        char lastCharacter = lineCharacters.get(0).getCharacter();
        if (lastCharacter == '/') {
            lineCharacters.remove(0);
        }
        return lineCharacters;
    }

    /**
     * Example: "0012" becomes "12".
     */
    private String stripLeadingZeros(String str) {
        while (str.indexOf("0") == 0) {
            str = str.substring(1);
        }
        return str;
    }

    /**
     * Matches the enum constant's toString exactly, case included, and returns null when none
     * matches; the validators then apply no bank-specific rule.
     */
    public BankCode findBankByName(String name) {
        BankCode result = null;
        for (BankCode bankCode : BankCode.values()) {
            if (bankCode.toString().equals(name)) {
                result = bankCode;
                break;
            }
        }
        return result;
    }

    /**
     * Labels and scanner settings are applied before the scan is read, and with no cached result
     * the view keeps only those.
     */
    public void startScan() {
        view.onScanStart();
        configureScanner();
        showFieldLabels();
        scanResult = DiscountApplication.cacheManager.getChequeScanResult();
        if (scanResult != null) {
            showLineImage();
            processScanResult();
        }
    }

    /**
     * This is the entry point for the user's confirmation; the view's bundle tells which fields
     * need no re-check.
     */
    public void validateInputBundle() {
        validateAndReturn(view.getInputBundle());
    }

    public void openImageDisplay() {
        Intent openImageDisplay = new Intent(context, CheckDepositImageDisplayActivity.class);
        view.startActivity(openImageDisplay);
    }

    public interface ChequeScanView {
        void showBankCodeError();

        void markBranchValid();

        void setBankCodeText(SpannableString tempBankCode);

        void setAccountText(SpannableString tempAccount);

        void markBankCodeValid();

        void setBranchText(SpannableString tempBranch);

        String getBranch();

        void onScanStart();

        void showLineImage(Bitmap bitmap);

        void showBranchError();

        void showFieldLabels(String accountLabel, String branchLabel, String bankLabel, String chequeLabel);

        Bundle getInputBundle();

        void showChequeNumberError();

        String getCheque();

        String getAccount();

        void configureScanner(int accountLength, int branchLength, int bankLength, int chequeLength);

        void setChequeNumberText(SpannableString text);

        String getBank();

        void showAccountError();

        void finish();

        void setResult(int resultCode, Intent data);

        void startActivity(Intent openImageDisplay);
    }
}
