/*
 * Turns server error codes from a term deposit placement into user-facing text and popup
 * descriptions. getErrorMessage and isUnknownError are static and agree on the same four codes:
 * each code with its own text in the first counts as known in the second. buildErrorDialog chooses
 * a message, button labels and one of several PopupCallback adapters for each code. Each adapter
 * forwards popup events to DepositErrorActions methods, so the caller decides what each outcome
 * does. The returned ErrorDialog stays empty when the error is null.
 */
package ui.deposit;

import android.content.Context;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError;
import com.evnovia.discount_business.data.depsoits.TermDepositPlacementData;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

public class DepositErrorMapper {

    /**
     * Maps a server return code to a localized message; any code not listed here falls back to the
     * general wizard error. minLimit fills only the T1000061 text and maxLimit only the
     * T1000062 text, so either may be null when the code is something else. A null error throws.
     */
    public static String getErrorMessage(DiscountResponseError error, Context context, String minLimit, String maxLimit){
        // Set first so that any code not matched below keeps the general message.
        String message = context.getString(R.string.depose_to_deposit_wizard_general_error);
        // A null returned code throws NullPointerException, because a string switch cannot take
        // null.
        switch (error.getReturnedCode()){
            case "T1000061":
                // minLimit is a format argument of the localized string. A null minLimit is still
                // passed to the formatter.
                message= context.getString(R.string.depose_to_deposit_wizard_error_T1000061,minLimit);
                break;

            case "T1000062":
                message= context.getString(R.string.depose_to_deposit_wizard_error_T1000062,maxLimit);
                break;

            case "T1000063":
                message = context.getString(R.string.depose_to_deposit_wizard_error_T1000063);
                 break;
            case"RET011075":
                message = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_error_customization_approval_no_deposits);
                 break;
            default:
                 break;
        }
        return message;
    }

    /**
     * True for every code except the four with dedicated text in getErrorMessage; for example,
     * T1000064 yields true. A null code throws, as in getErrorMessage.
     */
    public static boolean isUnknownError(DiscountResponseError error){
        // The initial value is overwritten on every path through the switch.
        boolean isUnknownException = true;
        switch (error.getReturnedCode()){
            case "T1000061":
            case "T1000062":
            case "T1000063":
            case"RET011075":
                isUnknownException = false;
                break;
            default:
                isUnknownException = true;
                 break;
        }
        return isUnknownException;
    }

    /**
     * The outcomes the popup adapters forward to. Each adapter calls one or two of these methods,
     * depending on which error produced the popup.
     */
    public interface DepositErrorActions {
        void onClose();
        void approve();
        void onOk();
        void onNegative();
        void openDetails(String severityCode, String valueDate);
        void onHelp();
        void onBalanceCheck();
        void onInsufficientFunds();
        void onLimitExceeded();
    }

    /**
     * Holder for one popup's text and callback. The message and button-text setters are
     * package-private and return this so that buildErrorDialog can chain them; setCallback is
     * public.
     */
    public static class ErrorDialog {

        private String title = null;
        private String message = null;
        private String positiveText = null;
        private String negativeText = null;
        private GenericPopupFragment.PopupCallback callback;

        public int getLevel() {
            return level;
        }

        private int level;

        public String getNegativeText() {
            return negativeText;
        }

        ErrorDialog setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public GenericPopupFragment.PopupCallback getCallback() {
            return callback;
        }

        public ErrorDialog setCallback(GenericPopupFragment.PopupCallback callback) {
            this.callback = callback;
            return this;
        }

        public String getPositiveText() {
            return positiveText;
        }

        ErrorDialog setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public String getMessage() {
            return message;
        }

        ErrorDialog setMessage(String message) {
            this.message = message;
            return this;
        }

        public String getTitle() {
            return title;
        }



    }

    /**
     * A null error returns a dialog whose fields are all null. Otherwise the returned code selects
     * the texts, and the callback type selects which DepositErrorActions method each popup event
     * reaches.
     */
    public ErrorDialog buildErrorDialog(TermDepositPlacementData parameter, DiscountResponseError error, Context context, DepositErrorActions callback) {
        ErrorDialog dialog = new ErrorDialog();
        if (error != null ) {
            switch (error.getReturnedCode()) {
                // Shares its message and button with RET000103 below. Only the callback differs:
                // this code leads to onInsufficientFunds and RET000103 leads to onBalanceCheck.
                case "-103": {
                    String errorMsg = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_error_higher_amount_than_balance);
                    String positiveButton = context.getResources().getString(R.string.approval);
                    dialog.setMessage(errorMsg)
                            .setPositiveText(positiveButton)
                            .setCallback(new InsufficientFundsCallback(callback));
                } break;
                case "RET000103": {
                    String errorMsg = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_error_higher_amount_than_balance);
                    String positiveButton = context.getResources().getString(R.string.approval);
                    dialog.setMessage(errorMsg)
                            .setPositiveText(positiveButton)
                            .setCallback(new BalanceCallback(callback));
                } break;
                // Shows cancel and approve buttons, but HelpCallback sends every event to onHelp,
                // so both buttons and dismissal lead to the same action.
                case "-101": {
                    String errorMsg = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_error_help_in_bank_branch);
                    String negativeButton = context.getResources().getString(R.string.cancel);
                    String positiveButton = context.getResources().getString(R.string.approval);
                    dialog.setMessage(errorMsg)
                            .setPositiveText(positiveButton)
                            .setNegativeText(negativeButton)
                            .setCallback(new HelpCallback(callback));
                } break;
                case "-111": {
                    String errorMessage = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_error_limit_amount);
                    String positiveButton = context.getResources().getString(R.string.approval);
                    dialog.setMessage(errorMessage)
                            .setPositiveText(positiveButton)
                            .setCallback(new LimitCallback(callback));
                } break;
                // ApproveCallback calls approve only on a right click. A left click or dismissal
                // calls onClose.
                case "100": {
                    String errorMessage = context.getResources().getString(R.string.depose_to_deposit_wizard_step1_error_higher_amount_than_os_balance);
                    String negativeButton = context.getResources().getString(R.string.cancel);
                    String positiveButton = context.getResources().getString(R.string.approval);
                    dialog.setMessage(errorMessage)
                            .setPositiveText(positiveButton)
                            .setNegativeText(negativeButton)
                            .setCallback(new ApproveCallback(callback));
                }  break;
                // Branches on the severity code, which must be non-null here. Codes 9 and 99 get
                // fixed texts with DetailsCallback; any other severity shows the server's own text
                // with MessageCallback.
                case "-100": {
                    String errorCode = error.getSeverityCode();
                    if (errorCode.equals("9")) {
                        String errorMessage = context.getResources().getString(R.string.changes_day);
                        String negativeButton = context.getResources().getString(R.string.cancel);
                        String positiveButton = context.getResources().getString(R.string.approval);
                        // Building DetailsCallback reads the value date from the parameter right
                        // away, so the parameter must carry placement details whenever severity 9
                        // or 99 occurs.
                        dialog.setMessage(errorMessage)
                                .setNegativeText(negativeButton)
                                .setCallback(new DetailsCallback(parameter, callback, errorCode))
                                .setPositiveText(positiveButton);
                    } else if (errorCode.equals("99")) {
                        String errorMessage = context.getResources().getString(R.string.depose_to_deposit_wizard_step_error_action_not_recorded);
                        String positiveButton = context.getResources().getString(R.string.approval);
                        dialog.setMessage(errorMessage)
                                .setCallback(new DetailsCallback(parameter, callback, errorCode))
                                .setPositiveText(positiveButton);
                    } else {
                        // The server's message text is shown as received.
                        String errorMessage = error.getMsgText();
                        String positiveButton = context.getResources().getString(R.string.approval);
                        dialog.setMessage(errorMessage)
                                .setCallback(new MessageCallback(callback))
                                .setPositiveText(positiveButton);
                    }
                } break;
                // Any code not listed above shows the server's text with a single button, and
                // every event is mapped to onOk.
                default: {
                    String errorMessage = error.getMsgText();
                    String positiveButton = context.getResources().getString(R.string.approval);
                    dialog.setMessage(errorMessage)
                            .setPositiveText(positiveButton)
                            .setCallback(new MessageCallback(callback));
                } break;
            }
        }
        return dialog;
    }

    /**
     * Sends every popup event to onOk. As a non-static inner class it needs an enclosing mapper
     * instance, which buildErrorDialog provides because it is an instance method.
     */
    private class MessageCallback implements GenericPopupFragment.PopupCallback {
        private DepositErrorActions callback;

        public MessageCallback(DepositErrorActions callback) {
            this.callback = callback;
        }

        @Override
        public void onPopupCancelled() {
            callback.onOk();
        }

        @Override
        public void onLeftClick() {
            callback.onOk();
        }

        @Override
        public void onRightClick() {
            callback.onOk();
        }
    }

    /**
     * Static, unlike the other adapters. Only a right click approves; a left click and dismissal
     * both call onClose.
     */
    private static class ApproveCallback implements GenericPopupFragment.PopupCallback {
        private DepositErrorActions callback;

        public ApproveCallback(DepositErrorActions callback) {
            this.callback = callback;
        }

        @Override
        public void onPopupCancelled() {
            callback.onClose();
        }

        @Override
        public void onLeftClick() {
            callback.onClose();
        }

        @Override
        public void onRightClick() {
            callback.approve();
        }
    }

    /**
     * Every event, including dismissal, calls onInsufficientFunds.
     */
    private class InsufficientFundsCallback implements GenericPopupFragment.PopupCallback {
        private final DepositErrorActions callback;

        public InsufficientFundsCallback(DepositErrorActions callback) { this.callback = callback; }

        @Override
        public void onPopupCancelled() {
            callback.onInsufficientFunds();
        }

        @Override
        public void onLeftClick() {
            callback.onInsufficientFunds();
        }

        @Override
        public void onRightClick() {
            callback.onInsufficientFunds();
        }
    }

    /**
     * Every event, including dismissal, calls onHelp.
     */
    private class HelpCallback implements GenericPopupFragment.PopupCallback {
        private final DepositErrorActions callback;

        public HelpCallback(DepositErrorActions callback) {
            this.callback = callback;
        }

        @Override
        public void onPopupCancelled() {
            callback.onHelp();
        }

        @Override
        public void onLeftClick() {
            callback.onHelp();
        }

        @Override
        public void onRightClick() {
            callback.onHelp();
        }
    }

    /**
     * Every event, including dismissal, calls onBalanceCheck.
     */
    private class BalanceCallback implements GenericPopupFragment.PopupCallback {
        private final DepositErrorActions callback;
        public BalanceCallback(DepositErrorActions callback) { this.callback = callback; }

        @Override
        public void onPopupCancelled() {
            callback.onBalanceCheck();
        }

        @Override
        public void onLeftClick() {
            callback.onBalanceCheck();
        }

        @Override
        public void onRightClick() {
            callback.onBalanceCheck();
        }
    }
    /**
     * Every event, including dismissal, calls onLimitExceeded.
     */
    private class LimitCallback implements GenericPopupFragment.PopupCallback {
        private final DepositErrorActions callback;

        public LimitCallback(DepositErrorActions callback) { this.callback = callback; }

        @Override
        public void onPopupCancelled() {
            callback.onLimitExceeded();
        }

        @Override
        public void onLeftClick() {
            callback.onLimitExceeded();
        }

        @Override
        public void onRightClick() {
            callback.onLimitExceeded();
        }
    }

    /**
     * A right click opens the details with the severity code and value date captured at
     * construction. A left click or dismissal calls onNegative.
     */
    private class DetailsCallback implements GenericPopupFragment.PopupCallback {
        private final DepositErrorActions callback;
        private final String severityCode;
        private final String valueDate;

        public DetailsCallback(TermDepositPlacementData parameter, DepositErrorActions callback, String errorCode) {
            this.callback = callback;
            this.severityCode = errorCode;
            // Read eagerly, so a null parameter or missing placement details throw when the dialog
            // is built, not when it is clicked.
            valueDate = parameter.getTermDepositPlacement().getPlacementDetails().getValueDate();
        }

        @Override
        public void onPopupCancelled() {
            callback.onNegative();
        }

        @Override
        public void onLeftClick() {
            callback.onNegative();
        }

        @Override
        public void onRightClick() {
            callback.openDetails(severityCode, valueDate);
        }
    }
}
