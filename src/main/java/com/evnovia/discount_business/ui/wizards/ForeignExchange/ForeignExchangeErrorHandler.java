/*
 * Turns a server error into a user action for the foreign exchange wizard. handleError maps the
 * returned code to an ErrorCode constant, builds the message text and then either opens a popup or
 * passes the text to the caller's showMessage callback. For popups the constant picks the button
 * texts and one of four listener classes, which turn a button press or cancel into a retry, a step
 * change, a value-date change, a dismiss or closing the screen. Building some messages also writes
 * to the wizard view model, so handling an error can change wizard state.
 */
package com.evnovia.discount_business.ui.wizards.ForeignExchange;

import android.content.Context;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.Foreign.ForeignInternalTransferResponse;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.utils.DateHelper;

import java.math.BigDecimal;

public class ForeignExchangeErrorHandler {
    private ForeignExchangeWizardViewModel viewModel;
    private Context context;
    /**
     * The popup listeners are given this handler's callbacks, and the error and response that
     * opened the popup, when the popup is shown.
     */
    private final ErrorCallbacks callbacks;

    ForeignExchangeErrorHandler(ForeignExchangeWizardViewModel viewModel, Context context, ErrorCallbacks callbacks) {
        this.viewModel = viewModel;
        this.context = context;
        this.callbacks = callbacks;
    }

    /**
     * Unknown codes fall back to GenericError, which is shown as a popup with the server text and
     * a listener that closes the screen.
     */
    void handleError(BaseResponseData.DiscountResponseError e, ForeignInternalTransferResponse response) {
        ErrorCode currentError = ErrorCode.getError(e.getReturnedCode());
        if (currentError.isPopupError()) {
            final GenericPopupFragment fragment = new GenericPopupFragment.PopupBuilder(context)
                    .setIcon(R.drawable.x_icon)
                    .setMessage(currentError.getErrorMassage(e, response, context, viewModel))
                    .setLeftButtonRes(currentError.secondButtonText())
                    .setRightButtonRes(currentError.firstButtonText())
                    .build();
            fragment.setListener(currentError.getListener(callbacks, response));
            // Showing the popup needs the context to be an ActionBannerTab; any other context
            // fails with a ClassCastException.
            fragment.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
        } else {
            // Non-popup codes still go through getErrorMassage, so their message text is built the
            // same way before it is handed to the callbacks.
            callbacks.showMessage(currentError.getErrorMassage(e, response, context, viewModel));
        }
    }

    /**
     * Actions the owning screen carries out for the popup listeners and for inline errors.
     */
    interface ErrorCallbacks {
        void retryConversion();

        void goToStep(ForeignExchangeWizardLogic.WizardStep stageToGo);

        void closeScreen();

        void dismiss();

        void applyValueDate(String s);

        void showMessage(String errorMassage);
    }

    /**
     * Used for every popup code without a special listener; approving or cancelling closes the
     * screen, and the left button does nothing.
     */
    private static class DismissListener implements GenericPopupFragment.PopupCallback {
        private final ErrorCallbacks callbacks;

        DismissListener(ErrorCallbacks callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public void onLeftClick() {
            //Do nothing
        }

        @Override
        public void onPopupCancelled() {
            callbacks.closeScreen();
        }

        @Override
        public void onRightClick() {
            callbacks.closeScreen();
        }
    }

    /**
     * Holds the response that opened the popup so the left button can read its business date;
     * approving or cancelling only calls dismiss.
     */
    private static class DateChangeListener implements GenericPopupFragment.PopupCallback {
        private final ErrorCallbacks callbacks;
        private final ForeignInternalTransferResponse response;

        DateChangeListener(ErrorCallbacks callbacks, ForeignInternalTransferResponse response) {
            this.callbacks = callbacks;
            this.response = response;
        }

        @Override
        public void onLeftClick() {
            // The business date must arrive as yyyyMMdd and is passed on as dd/MM/yy; for example
            // 20240315 becomes 15/03/24. A null response would throw here.
            String date = DateHelper.convertDate(response.getForeignInternalTransfer().getBusinessDate(), "yyyyMMdd", "dd/MM/yy");
            callbacks.applyValueDate(date);
        }

        @Override
        public void onPopupCancelled() {
            callbacks.dismiss();
        }

        @Override
        public void onRightClick() {
            callbacks.dismiss();
        }
    }

    /**
     * Keeps the constant that opened the popup, so approving or cancelling returns to the step
     * stageToGo gives for that constant.
     */
    private static class StageListener implements GenericPopupFragment.PopupCallback {
        private final ErrorCallbacks callbacks;
        private final ErrorCode error;

        StageListener(ErrorCallbacks callbacks, ErrorCode error) {
            this.callbacks = callbacks;
            this.error = error;
        }

        @Override
        public void onLeftClick() {
            //Do nothing
        }

        @Override
        public void onPopupCancelled() {
            // The stage comes from the error that opened this popup.
            callbacks.goToStep(error.stageToGo());
        }

        @Override
        public void onRightClick() {
            callbacks.goToStep(error.stageToGo());
        }
    }

    /**
     * Approving or cancelling both start a new conversion through retryConversion; the left button
     * does nothing.
     */
    private static class RetryListener implements GenericPopupFragment.PopupCallback {
        private final ErrorCallbacks callbacks;

        RetryListener(ErrorCallbacks callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public void onLeftClick() {
            //Do nothing
        }

        @Override
        public void onPopupCancelled() {
            callbacks.retryConversion();
        }

        @Override
        public void onRightClick() {
            callbacks.retryConversion();
        }
    }

    /**
     * Each constant's name is the server code it matches, except ERROR_2 and ERROR_4, which stand
     * for the codes "-2" and "-4", and GenericError, which is the fallback for every unmatched
     * code.
     */
    private enum ErrorCode {
        RET011443,
        RET011478,
        RET011479,
        RET011480,
        RET011481,
        RET011482,
        RET011483,
        RET011484,
        RET011485,
        RET011486,
        RET011487,
        RET011450,
        RET011474,

        RET011451,
        RET011460,
        RET011466,
        RET011468,
        RET011470,
        RET011472,
        RET011462,
        RET011464,
        RET011476,
        RET011477,
        RET011447,
        RET011551,
        RET011446,
        T1000235,
        RET011490,
        RET011445,
        RET011455,
        T1000197,
        RET011496,
        RET011497,
        RET011498,
        RET011365,
        ERROR_2, ERROR_4,
        GenericError;

        /**
         * Returns the constant whose name equals the code exactly; failing that, "-2" and "-4" map
         * to their constants, and anything else, null included, gives GenericError.
         */
        public static ErrorCode getError(String name) {
            ErrorCode result = GenericError;
            // The search stops at the first match, and GenericError can only be matched here if
            // the server sends that exact name.
            for (int i = 0; i < values().length; i++) {
                if (values()[i].name().equals(name)) {
                    result = values()[i];
                    return result;
                }
            }

            // Codes that are not valid constant names are mapped explicitly
            if ("-2".equals(name)) {
                return ErrorCode.ERROR_2;
            }

            if ("-4".equals(name)) {
                return ErrorCode.ERROR_4;
            }
            return result;
        }

        /**
         * Gives an empty string when the response, its transfer details or the max amount is null,
         * so the message just ends after the currency symbol.
         */
        private String getMaxAmount(ForeignInternalTransferResponse response) {
            if (response != null) {
                BigDecimal amount = null;
                ForeignInternalTransferResponse.TransferDetails details = response.getForeignInternalTransfer();
                if (details != null) {
                    amount = details.getMaxAmountAllowedForThisTransfer();
                }
                if (amount != null) {
                    return amount.toString();
                }
            }
            return "";
        }

        /**
         * Starts from the server's message text and replaces it per constant; several branches
         * also write to the view model, so calling this has side effects beyond the returned text.
         */
        public String getErrorMassage(BaseResponseData.DiscountResponseError e, ForeignInternalTransferResponse response, Context context, ForeignExchangeWizardViewModel viewModel) {
            String message = e.getMsgText();
            switch (this) {
                case RET011460:
                case RET011466:
                case RET011468:
                case RET011470:
                case RET011472:
                case RET011462:
                case RET011464:
                case RET011476:
                case RET011451:
                case RET011474:
                case RET011450:

                    // Without a response these inline codes keep the server's own text rather than
                    // the convert error with a max amount.
                    if (response != null) {

                        message = context.getResources().getString(R.string.foreign_exchange_wizard_errors_simulation_convert_error) + " " + Currency.getCurrencySymbol(viewModel.getAccountCategory()) + getMaxAmount(response);
                    }
                    break;
                case RET011477:
                    // The response is not checked here, so the text always gets the symbol, and
                    // the max amount is empty when none is available.
                    message = context.getResources().getString(R.string.foreign_exchange_wizard_errors_simulation_amount_error) + " " + Currency.getCurrencySymbol(viewModel.getAccountCategory()) + getMaxAmount(response);
                    break;
                case RET011443:
                    message = context.getResources().getString(R.string.foreign_exchange_wizard_errors_simulation_rate_error);
                    break;
                case RET011478:
                case RET011479:
                case RET011480:
                case RET011481:
                case RET011482:
                case RET011483:
                case RET011484:
                case RET011485:
                case RET011486:
                case RET011487:
                case ERROR_2:
                case ERROR_4:
                    message = context.getResources().getString(R.string.forgin_rate_error);
                    break;
                case RET011496:
                case T1000197:
                case RET011497:
                case RET011498:
                    message = context.getResources().getString(R.string.foreign_exchange_wizard_errors_simulation_autherization_error);
                    break;
                case RET011447:
                    message = e.getMsgText();
                    break;
                case RET011551:
                    message = e.getMsgText();
                    break;
                case T1000235:

                    message = context.getResources().getString(R.string.foreign_exchange_wizard_errors_simulation_cant_convert_error);
                    // The source currency code is cleared so it is chosen again.
                    viewModel.setSourceCurrencyCode(null);
                    break;
                case RET011446:
                    // The business date is shown as dd/MM/yyyy, for example 20240315 becomes
                    // 15/03/2024, and this branch reads the response without a null check.
                    message = context.getResources().getString(R.string.foreign_exchange_wizard_errors_simulation_business_day_changed_error1)
                            + " " + DateHelper.convertDate(response.getForeignInternalTransfer().getBusinessDate(), "yyyyMMdd", "dd/MM/yyyy") +
                            " " + context.getResources().getString(R.string.foreign_exchange_wizard_errors_simulation_business_day_changed_error2);
                    break;
                case RET011365:
                    message = context.getResources().getString(R.string.foreign_exchange_wizard_errors_not_active);
                    break;
                case RET011490:
                    message = e.getMsgText();
                    // For this code and the next two, the message text is also stored with
                    // setValueDate.
                    viewModel.setValueDate(message);
                    break;
                case RET011445:
                    message = context.getResources().getString(R.string.foreign_exchange_wizard_errors_simulation_available_account_choose_error);
                    viewModel.setValueDate(message);
                    break;
                case RET011455:
                    message = context.getResources().getString(R.string.foreign_exchange_wizard_errors_simulation_available_account_choose_error2);
                    viewModel.setValueDate(message);
                    break;
                default:
                    message = e.getMsgText();
                    break;
            }
            return message;
        }

        /**
         * Text for the popup's right button: RET011446 gets the cancel text and every other code
         * gets the approval text.
         */
        public int firstButtonText() {
            int res;

            switch (this) {
                case RET011446:
                    res = R.string.sso_alert_message_cancel;
                    break;
                default:
                    res = R.string.general_approval;
            }

            return res;

        }

        /**
         * The same eleven codes that build the convert error with a max amount are shown inline
         * through showMessage rather than as a popup.
         */
        boolean isPopupError() {
            boolean result = true;
            switch (this) {
                case RET011460:
                case RET011466:
                case RET011468:
                case RET011470:
                case RET011472:
                case RET011462:
                case RET011464:
                case RET011476:
                case RET011451:
                case RET011474:
                case RET011450:
                    result = false;
                    break;
            }
            return result;
        }

        /**
         * Only StageListener uses this: RET011551 and T1000235 lead to the debit currency step,
         * RET011490, RET011455 and RET011445 to the credit account step, and any other constant to
         * amount selection.
         */
        public ForeignExchangeWizardLogic.WizardStep stageToGo() {
            ForeignExchangeWizardLogic.WizardStep stage;
            switch (this) {
                case RET011551:
                case T1000235:
                    stage = ForeignExchangeWizardLogic.WizardStep.DebitCurrency;
                    break;
                case RET011490:
                case RET011455:
                case RET011445:
                    stage = ForeignExchangeWizardLogic.WizardStep.CreditAccount;
                    break;
                default:
                    stage = ForeignExchangeWizardLogic.WizardStep.AmountSelection;
                    break;
            }
            return stage;
        }

        /**
         * Only RET011446 gets a left button text, the approval string, which triggers the
         * value-date change; all other codes pass -1 to setLeftButtonRes.
         */
        public int secondButtonText() {
            int res;

            switch (this) {
                case RET011446:
                    res = R.string.general_approval;
                    break;
                default:
                    res = -1;
            }

            return res;
        }

        /**
         * Picks the popup listener, passing this constant to StageListener and the response to
         * DateChangeListener.
         */
        public GenericPopupFragment.PopupCallback getListener(ErrorCallbacks callbacks, ForeignInternalTransferResponse response) {
            GenericPopupFragment.PopupCallback listener = null;
            switch (this) {
                // These two codes get no listener, so setListener is given null for their popups.
                case RET011477:
                case RET011447:
                    break;
                case RET011490:
                case RET011455:
                case RET011445:
                case RET011551:
                case T1000235:
                    listener = new StageListener(callbacks, this);
                    break;
                case RET011446:
                    listener = new DateChangeListener(callbacks, response);
                    break;
                case RET011443:
                    listener = new RetryListener(callbacks);
                    break;
                default:
                    listener = new DismissListener(callbacks);
                    break;
            }
            return listener;
        }
    }


}
