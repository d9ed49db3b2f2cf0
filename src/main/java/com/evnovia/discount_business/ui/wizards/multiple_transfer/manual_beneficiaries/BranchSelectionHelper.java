/*
 * Checks a branch the user typed against the branch list cached for a bank and hands the result to
 * a callback. A branch found in the list is passed on with its name appended; one not found raises
 * a confirmation popup whose continue button passes the typed text on unchanged. The list and the
 * code used for the bank name lookup are both taken from the bundle's "branches" entry when the
 * helper is built.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries;

import android.content.Context;
import android.os.Bundle;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.branches.BranchesData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import app.format.FormatUtils;

import java.util.List;

public class BranchSelectionHelper {

    private List<BranchesData.BankBranchesListBean.BranchInfoEntryBean> branches;
    private final BranchCallback callback;
    private final Context context;
    /**
     * The same string serves as the key for the cached branch list and for the bank name shown in
     * the popup.
     */
    private String branchCode;

    public BranchSelectionHelper(Bundle bundle, BranchCallback listener, Context context) {
       this.callback = listener;
       this.context = context;

       if (bundle != null) {
           branchCode = bundle.getString("branches");
           branches = DiscountApplication.cacheManager.getBranches(branchCode);
       }
    }

    /**
     * For a valid input "12" whose listed id trims to "12", the callback receives "12 - <branch
     * name>"; if no trimmed id equals the whole input, the input is passed on as typed.
     */
    public void confirmBranch(String branch) {

        if (isValidBranch(branch)) {

            for (BranchesData.BankBranchesListBean.BranchInfoEntryBean beanBranch : branches) {

                if (FormatUtils.trimLeadingZerosAndSpaces(beanBranch.getBranchIDResponse()).equals(FormatUtils.trimLeadingZerosAndSpaces(branch))) {
                    branch += " - " + beanBranch.getBranchName();
                    break;
                }
            }

            callback.onBranchSelected(branch);
        } else {
            showMismatchDialog(branch, new BranchDialogCallback(branch));
        }
    }

    public void announceKeyboardContinue() {
        // The announcement is made only while accessibility is enabled.
        if (AccessibilityHelper.isAccessibilityEnabled(context)) {
            AccessibilityHelper.announce(context.getResources().getString(R.string.accesability_continue_keyboard_available), context);
        }
    }

    /**
     * Valid when any space-separated word of the input exactly equals a listed branch id; no
     * trimming is applied here, so "12 - Main" is valid only if some id is exactly "12".
     */
    private boolean isValidBranch(String branch) {

        String[] branchArray = branch.split(" ");
        boolean isFound = false;

        for (String checkedItem : branchArray) {
            for (BranchesData.BankBranchesListBean.BranchInfoEntryBean beanBranch : branches) {

                if (checkedItem.equals(beanBranch.getBranchIDResponse())) {
                    isFound = true;
                    break;
                }
            }
        }

        return isFound;
    }

    private void showMismatchDialog(String branch, GenericPopupFragment.PopupCallback popupCallback) {

        String bankName = DiscountApplication.cacheManager.getBankName(branchCode);
        // The message names the typed branch and the bank, then asks the user to check the branch
        // again.
        String message = context.getResources().getString(R.string.branch_only) + " " + branch + " " + context.getResources().getString(R.string.bank_only) + " " + bankName + " " + context.getResources().getString(R.string.branch_error_not_updated)
                + ". " + context.getResources().getString(R.string.branch_error_check_branch_again);

        GenericPopupFragment genericPopupFragment = new GenericPopupFragment.PopupBuilder(context).setTitleRes(R.string.branch_error_check_before_continue)
                .setMessage(message).setRightButtonRes(R.string.continue_action)
                .setLeftButtonRes(R.string.sso_alert_message_cancel).build();
        genericPopupFragment.setListener(popupCallback);

        // The context must be an ActionBannerTab, since its fragment manager hosts the popup.
        genericPopupFragment.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
    }

    public interface BranchCallback {
        void onBranchSelected(String branch);
    }
    private class BranchDialogCallback implements GenericPopupFragment.PopupCallback{

        private final String customBranchEntry;

        public BranchDialogCallback(String branch) {
            customBranchEntry = branch;
        }

        /**
         * Cancelling or pressing the left button leaves the selection unchanged and reports
         * nothing.
         */
        @Override
        public void onPopupCancelled() {

        }

        @Override
        public void onLeftClick() {

        }

        @Override
        public void onRightClick() {
            // The user chose to continue, so the typed text is accepted without a branch name.
            callback.onBranchSelected(customBranchEntry);
        }
    }
}
