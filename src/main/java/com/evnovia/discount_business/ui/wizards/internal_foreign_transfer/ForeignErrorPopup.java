/*
 * Turns a failed transfer response into an alert popup and sends the user's reaction back to the
 * transfer flow. The constructor maps the returned code string to a ForeignErrorCode constant.
 * show() then asks that constant for the message, the button labels and a PopupCallback. Each
 * callback class forwards to the ErrorActionListener held in the static actionListener field, and
 * DatePopupListener also reads the static transferData field. Because both fields are static, each
 * new popup replaces the listener and data that every callback class sees, so the constructor must
 * run before show().
 */
package com.evnovia.discount_business.ui.wizards.internal_foreign_transfer;

import android.content.Context;
import android.content.res.Resources;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.ForeignInternalTransferData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.utils.DateHelper;

public class ForeignErrorPopup {

    /**
     * Error from the failed response, used for its code and, for several constants, its
     * server-supplied message text.
     */
    private final BaseResponseData.DiscountResponseError responseError;
    private ForeignErrorCode errorCode;
    /**
     * Static, so it holds the listener of the most recently built popup. Every nested callback
     * class reads it.
     */
    private static ErrorActionListener actionListener;
    private Context context;
    /**
     * Static as well; RET011446 reads its business date and the limit codes read its max amount
     * display. DatePopupListener reads the same value later.
     */
    private static ForeignInternalTransferData transferData;

    /**
     * The static fields are set through this, which replaces the values of any earlier popup.
     */
    public ForeignErrorPopup(Context context, BaseResponseData.DiscountResponseError responseError, ErrorActionListener errorActionListener, ForeignInternalTransferData transferData) {
        this.context = context;
        this.actionListener = errorActionListener;
        this.responseError = responseError;
        this.transferData = transferData;
        try {
            // valueOf matches on the exact constant name, so a returned code of "RET011446"
            // selects RET011446. It throws on an unknown name or on null, and the catch then falls
            // back to DEFAULT.
            errorCode = ForeignErrorCode.valueOf(responseError.getReturnedCode());
        } catch (Exception e) {
            errorCode = ForeignErrorCode.DEFAULT;
        }
    }

    /**
     * Builds and shows the popup. The message, the right and left button resources and the
     * callback all come from the chosen constant, and the icon is fixed.
     */
    public void show() {
        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(context)
                .setMessage(errorCode.getMessage(responseError, context.getResources(), transferData))
                .setIcon(R.drawable.ic_alert_20)
                .setRightButtonRes(errorCode.getRightButton())
                .setLeftButtonRes(errorCode.getLeftButton())
                .build();
        // DEFAULT yields a null callback, so no flow action is attached for unrecognised codes.
        GenericPopupFragment.PopupCallback listener = errorCode.getPopUpListener();
        dialog.setListener(listener);
        // The context must be an ActionBannerTab, or this cast throws ClassCastException.
        dialog.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
    }

    /**
     * One method per recovery route the popup can trigger. Implementations decide how each route
     * moves the wizard.
     */
    public interface ErrorActionListener {
        void onStepOneSelected();

        void onSummaryRequested();

        void onBranchSelected();

        void onCurrencySelected();

        void onPurposeStepSelected();

        void onPurposeSubmitted(String transferDate);

        void finish();

        void onSubmitRequested();
    }

    /**
     * Constant names double as server return codes because valueOf maps by name. A new code
     * therefore needs a constant plus cases in each switch below, or it falls through to the -1,
     * null and "" defaults.
     */
    private enum ForeignErrorCode {
        DEFAULT, T1000031, RET011446, RET011425, T1000200, RET011444, RET011454,
        RET011449, RET011473, RET011451, RET011459, RET011465, RET011467, RET011469,
        RET011471, RET011461, RET011463, RET011475, RET011477, RET011447,
        RET011499, RET011552, T1000217, T1000236, T1000205, RET011443;

        /**
         * Only RET011446 gets a left button, labelled yes; every other constant returns -1.
         */
        public int getLeftButton() {
            switch (this) {
                case RET011446:
                    return R.string.yes;
            }
            return -1;
        }

        /**
         * Groups the codes by where the user is sent. The amount and limit codes go back to the
         * summary, account errors go to step one, and RET011499 goes to branch selection. T1000217
         * goes to the purpose step, T1000236 to currency selection, T1000031 ends the flow and
         * RET011443 resubmits.
         */
        public GenericPopupFragment.PopupCallback getPopUpListener() {
            switch (this) {
                case DEFAULT:
                    return null;
                case RET011446:
                    return new DatePopupListener();
                case RET011449:
                case RET011473:
                case RET011451:
                case RET011459:
                case RET011465:
                case RET011467:
                case RET011469:
                case RET011471:
                case RET011461:
                case RET011463:
                case RET011475:
                case RET011477:
                case RET011447:
                case RET011552:
                    return new SummaryPopupListener();
                case RET011425:
                case T1000200:
                case RET011444:
                case RET011454:
                case T1000205:
                    return new StepOnePopupListener();
                case RET011499:
                    return new BranchPopupListener();
                case T1000217:
                    return new PurposeStepPopupListener();
                case T1000236:
                    return new CurrencyPopupListener();
                case T1000031:
                    return new DismissPopupListener();
                case RET011443:
                    return new SubmitPopupListener();
            }
            // Reached only by a constant without a case above; every current constant other than
            // DEFAULT has one.
            return null;
        }

        /**
         * Uses one of three sources: the server's own message text, a local string resource, or a
         * local string followed by a space and transferData's max amount display.
         */
        public String getMessage(BaseResponseData.DiscountResponseError responseError, Resources res, ForeignInternalTransferData transferData) {
            switch (this) {
                case DEFAULT:
                    return responseError.getMsgText();
                case RET011446:
                    // The business date is converted from yyyyMMdd to dd/MM/yyyy and placed
                    // between the two string resources.
                    return res.getString(R.string.buisness_day_changed1) + " " +
                            DateHelper.convertDate(transferData.getBusinessDate(), "yyyyMMdd", "dd/MM/yyyy") +
                            ". " + res.getString(R.string.buisness_day_changed2);
                case RET011425:
                    return responseError.getMsgText();
                case T1000200:
                    return responseError.getMsgText();
                case RET011444:
                    return res.getString(R.string.wrong_account);
                case RET011454:
                    return res.getString(R.string.cant_transfer_to_account);
                case RET011449:
                    return res.getString(R.string.amount_error_foreign);
                case RET011473:
                    // With "max amount" text and a display of 5,000 the message reads "max amount
                    // 5,000"; the limit cases below build theirs the same way.
                    return res.getString(R.string.max_amount_error) + " " + transferData.getMaxAmountDisplay();
                case RET011451:
                    return res.getString(R.string.amount_error_foreign_too_high);
                case RET011459:
                    return res.getString(R.string.max_amount_month_error) + " " + transferData.getMaxAmountDisplay();
                case RET011465:
                    return res.getString(R.string.max_amount_month_error) + " " + transferData.getMaxAmountDisplay();
                case RET011467:
                    return res.getString(R.string.max_amount_month_error) + " " + transferData.getMaxAmountDisplay();
                case RET011469:
                    return res.getString(R.string.max_amount_month_error) + " " + transferData.getMaxAmountDisplay();
                case RET011471:
                    return res.getString(R.string.max_amount_month_error) + " " + transferData.getMaxAmountDisplay();
                case RET011461:
                    return res.getString(R.string.max_amount_day_error) + " " + transferData.getMaxAmountDisplay();
                case RET011463:
                    return res.getString(R.string.max_amount_day_error) + " " + transferData.getMaxAmountDisplay();
                case RET011475:
                    return res.getString(R.string.max_amount_day_error) + " " + transferData.getMaxAmountDisplay();
                case RET011477:
                    return res.getString(R.string.can_transfer_up_to) + " " + transferData.getMaxAmountDisplay();
                case RET011447:
                    return responseError.getMsgText();
                case RET011499:
                    return res.getString(R.string.cant_transfer_to_account);
                case RET011552:
                    return res.getString(R.string.unavailable_amount);
                case T1000217:
                    return responseError.getMsgText();
                case T1000236:
                    return responseError.getMsgText();
                case T1000031:
                    return responseError.getMsgText();
                case T1000205:
                    return res.getString(R.string.account_number_error);
                case RET011443:
                    return res.getString(R.string.currency_rate_changed);
            }
            // Empty text for any constant without a case; none of the current constants reaches
            // it.
            return "";
        }

        /**
         * Right buttons appear only for the three daily-limit codes and RET011443, labelled
         * confirm, and for RET011446, labelled no. The rest get -1.
         */
        public int getRightButton() {
            switch (this) {
                case DEFAULT:
                    return -1;
                case RET011461:
                case RET011463:
                case RET011475:
                    return R.string.confirm;
                case RET011443:
                    return R.string.confirm;
                case RET011446:
                    return R.string.no;
            }
            return -1;
        }
    }

    /**
     * Used only for RET011446. Its yes button resubmits with the business date carried in
     * transferData, while no and cancel do nothing here.
     */
    private static class DatePopupListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onPopupCancelled() {

        }

        @Override
        public void onLeftClick() {
            // Reads the static fields, so it uses the listener and data of the last popup built.
            actionListener.onPurposeSubmitted(transferData.getBusinessDate());
        }

        @Override
        public void onRightClick() {

        }
    }

    /**
     * The codes mapped here have no buttons, so only onPopupCancelled reaches the flow, sending
     * the user back to step one.
     */
    private static class StepOnePopupListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onPopupCancelled() {
            actionListener.onStepOneSelected();
        }

        @Override
        public void onLeftClick() {

        }

        @Override
        public void onRightClick() {

        }
    }

    /**
     * Reacts only to onPopupCancelled, asking the flow for the summary.
     */
    private static class SummaryPopupListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onPopupCancelled() {
            actionListener.onSummaryRequested();
        }

        @Override
        public void onLeftClick() {

        }

        @Override
        public void onRightClick() {

        }
    }

    /**
     * Reacts only to onPopupCancelled, sending the user to branch selection.
     */
    private static class BranchPopupListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onPopupCancelled() {
            actionListener.onBranchSelected();
        }

        @Override
        public void onLeftClick() {

        }

        @Override
        public void onRightClick() {

        }
    }

    /**
     * Reacts only to onPopupCancelled, sending the user to the purpose step.
     */
    private static class PurposeStepPopupListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onPopupCancelled() {
            actionListener.onPurposeStepSelected();
        }

        @Override
        public void onLeftClick() {

        }

        @Override
        public void onRightClick() {

        }
    }

    /**
     * Reacts only to onPopupCancelled, sending the user to currency selection.
     */
    private static class CurrencyPopupListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onPopupCancelled() {
            actionListener.onCurrencySelected();
        }

        @Override
        public void onLeftClick() {

        }

        @Override
        public void onRightClick() {

        }
    }

    /**
     * Every outcome, whether cancel, left or right, ends the flow through finish().
     */
    private static class DismissPopupListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onPopupCancelled() {
            actionListener.finish();
        }

        @Override
        public void onLeftClick() {
            actionListener.finish();
        }

        @Override
        public void onRightClick() {
            actionListener.finish();
        }
    }

    /**
     * Only onPopupCancelled triggers a resubmit; the confirm button's right click does nothing
     * here.
     */
    private static class SubmitPopupListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onPopupCancelled() {
            actionListener.onSubmitRequested();
        }

        @Override
        public void onLeftClick() {

        }

        @Override
        public void onRightClick() {

        }
    }

}
