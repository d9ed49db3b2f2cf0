/*
 * Turns a cancellation response error into a popup with a single confirm button and sends the
 * user's reaction back through a Host. showErrorDialog picks a title, a message and one of three
 * callbacks from the returned code and severity. showDialog then builds the popup and shows it on
 * the context's fragment manager. CloseListener dismisses the host, RetryListener retries with the
 * host's retry code, and FinishListener finishes it. Both show methods cast the context to
 * WizardActivity, so the handler needs that activity as its context.
 */
package app.base;

import android.content.Context;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import wizard.WizardActivity;

public class CancelErrorHandler {

    /**
     * Returned codes matched in showErrorDialog; a private final String with a literal initializer
     * is a compile-time constant, which is what lets these serve as switch case labels.
     */
    private final String codeRet12              = "RET000012";
    private final String codeRet11186           = "RET011186";
    private final String codeRet13              = "RET000013";
    private final String codeT1000031           = "T1000031";
    /**
     * Severity values compared with the error's severity code; only the RET000012 and RET011186
     * cases consult them.
     */
    private final String severityBusiness       = "BUSINESS_ERROR";
    private final String severitySystem         = "SYSTEM_ERROR";
    protected final String statusZero           = "0";
    protected final String statusThree          = "3";
    protected final String statusTwo            = "2";
    protected final String statusFive           = "5";


    /**
     * Protected so subclasses can read resources and cast it to WizardActivity as showDialog does.
     */
    protected final Context context;
    private final Host host;

    public CancelErrorHandler(final Context context, Host host) {
        this.context = context;
        this.host = host;
    }

    /**
     * The retry code is read from the host each time a retry fires, not stored in the handler.
     */
    private void retryFromHost() {
        host.retryWithCode(host.getRetryCode());
    }

    /**
     * Starts from the general message, no title and CloseListener, and a null error keeps all
     * three. Example: returned code RET000013 gives the attention title, the no-cancel message and
     * RetryListener, so confirming or cancelling the popup retries instead of dismissing.
     */
    protected void showErrorDialog(final BaseResponseData.DiscountResponseError error) {

        String dialogMsg = context.getResources().getString(R.string.check_cancellation_wizard_general_error);
        GenericPopupFragment.PopupCallback popupCallback = new CloseListener();
        String title = null;

        if (error != null) {
            String errorCode = error.getReturnedCode();
            String severityCode = error.getSeverityCode();

            // a null returned code matches no case; unmatched codes keep the
            // general message.
            switch (errorCode == null ? "" : errorCode) {
                case codeRet12:
                    // Both known severities show the server's own text; any other severity keeps
                    // the general message.
                    if (severityBusiness.equals(severityCode)) {
                        dialogMsg = error.getMsgText();
                    } else if (severitySystem.equals(severityCode)) {
                        dialogMsg = error.getMsgText();
                    }
                    break;
                case codeRet13:
                    title = context.getResources().getString(R.string.attention);
                    dialogMsg = context.getResources().getString(R.string.no_cancel_check);
                    popupCallback = new RetryListener();
                    break;
                case codeRet11186:
                    // Only a business severity counts as already cancelled and finishes the host;
                    // other severities fall back to the general message with CloseListener.
                    if (severityBusiness.equals(severityCode)) {
                        title = context.getResources().getString(R.string.attention);
                        dialogMsg = context.getResources().getString(R.string.already_canceled);
                        popupCallback = new FinishListener();
                    }
                    break;
                // Server text is shown whatever the severity.
                case codeT1000031:
                    dialogMsg = error.getMsgText();
                    break;
            }
        }
        showDialog(title, dialogMsg, popupCallback);
    }

    /**
     * The title may be null, as showErrorDialog passes for most codes. Only the right (confirm)
     * button is set, and the cast throws ClassCastException unless the context is a
     * WizardActivity.
     */
    protected void showDialog(String title, String message, GenericPopupFragment.PopupCallback popupCallback) {

        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.error_icon_new)
                .setTitle(title)
                .setMessage(message)
                .setRightButtonRes(R.string.confirm)
                .build();

        popup.setListener(popupCallback);
        popup.showDialog(((WizardActivity) context).getSupportFragmentManager());
    }

    /**
     * Builds the same popup as the RET000013 case of showErrorDialog, but from resource ids.
     */
    protected void showNoCancelDialog() {

        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.error_icon_new)
                .setTitleRes(R.string.attention)
                .setMessageRes(R.string.no_cancel_check)
                .setRightButtonRes(R.string.confirm)
                .build();

        RetryListener listener = new RetryListener();
        popup.setListener(listener);
        popup.showDialog(((WizardActivity) context).getSupportFragmentManager());
    }

    /**
     * Public, unlike the other two listeners. Confirming and cancelling both finish the host; the
     * left click does nothing.
     */
    public class FinishListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onRightClick() {
            host.finish();
        }

        @Override
        public void onLeftClick() {
            // nothing
        }

        @Override
        public void onPopupCancelled() {
            host.finish();
        }
    }

    /**
     * Confirming and cancelling both retry, so dismissing the popup also triggers a retry.
     */
    private class RetryListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onRightClick() {
            retryFromHost();
        }

        @Override
        public void onLeftClick() {
            // nothing
        }

        @Override
        public void onPopupCancelled() {
            retryFromHost();
        }
    }
    /**
     * Every popup action, left click included, dismisses the host.
     */
    private class CloseListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onLeftClick() {
            host.dismiss();
        }

        @Override
        public void onRightClick() {
            host.dismiss();
        }

        @Override
        public void onPopupCancelled() {
            host.dismiss();
        }
    }

    /**
     * Implemented by the owner of the handler; getRetryCode is read only when a retry fires.
     */
    public interface Host {

        int getRetryCode();

        void dismiss();

        void retryWithCode(int retryCode);

        void finish();
    }
}
