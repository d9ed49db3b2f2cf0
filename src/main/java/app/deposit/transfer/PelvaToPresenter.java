/*
 * Drives the amount step of a shekel transfer wizard: it loads and shows account balances, filters
 * and formats the typed amount, builds a transfer request and sends it for simulation, then routes
 * the outcome to a duplicate-transfer dialog, banker approval, a crypto screen, confirmation or an
 * error dialog. The screen is reached only through PelvaToView, and the wizard through the Context
 * cast in the constructor. TransferViewModel holds the shared state: cached balance details, the
 * amount, the last request and the simulation result. Network and LiveData replies come back
 * through the inner callback classes. executeTransfer must run before submitTransfer, because the
 * retry reuses the request it stored.
 */
package app.deposit.transfer;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.data.transfers.RtgsTransferResponse;
import com.evnovia.discount_business.data.transfers.TransferRequest;
import com.evnovia.discount_business.network.requests.session.InfoAndBalanceRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.wizards.gold_transfer.PelvaToWizardActivity.PelvaToWizard.PelvaToWizardView;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.attrs.PilotScreenMapper;
import app.format.FormatUtils;
import app.livedata.ResponseObserver;
import app.bravania.TransferViewModel;

public class PelvaToPresenter {

    public interface PelvaToView {
        void showNewTransferScreen();
        void setAmountText(String text);
        void setAccountNumberLabel(String accountNumber);
        void setAmountHint(String hint);
        void setAccountBalance(String balance);
        void setAvailableBalance(String available);
        void showProgress();
        void hideLoading();
        void hideProgress();
        void dismissProgress();
        void showLoadError();
        void showErrorDialog(String message, GenericPopupFragment.PopupCallback callback);
        void showErrorMessage(String message);
        void showDuplicateTransferDialog(String message, GenericPopupFragment.PopupCallback callback);
        void showBankerApprovalNeeded();
        void showConfirmation();
        void showCryptoTransfer();
        void showAmountLimitError(String message);
        void navigateToStep(int step);
        int getStep();
        String getAccountNumber();
        void updateAmountState();
        void setAmountWatcher(AmountTextWatcher watcher);
        void removeAmountWatcher(AmountTextWatcher watcher);
    }

    /**
     * Used as the owner for every simulation LiveData subscription, and for removing those
     * subscriptions once a result arrives.
     */
    private LifecycleOwner lifecycleOwner;
    private Context context;

    /**
     * The same object as context, cast in the constructor; handleTransferResult uses it to switch
     * the wizard's workflow mode.
     */
    private PelvaToWizardView navigator;

    private TransferViewModel transferManager;

    /**
     * onViewReady compares this with view.getStep() to decide between loading balances and showing
     * a load error.
     */
    private int expectedStep;

    /**
     * Created lazily by initAmountEntry and then reused, so the same instance can later be passed
     * to removeAmountWatcher.
     */
    private AmountTextWatcher amountWatcher;
    /**
     * When true, an emptied amount field shows the limit hint built from limitAmount, so
     * limitAmount must be non-null whenever this is set.
     */
    private boolean amountLocked;
    /**
     * Upper bound on the amount; null means no limit, and then isAmountWithinLimit accepts every
     * amount.
     */
    private BigDecimal limitAmount;
    private PelvaToView view;

    public PelvaToPresenter(Context context, LifecycleOwner lifecycleOwner,
                                        TransferViewModel transferManager, PelvaToView view, int expectedStep) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.transferManager = transferManager;
        this.view = view;
        this.limitAmount = null;

        this.expectedStep = expectedStep;

        amountLocked = false;
        // The context must also implement PelvaToWizardView, or construction fails with a
        // ClassCastException.
        navigator = (PelvaToWizardView) context;
    }

    // -----------------------------------------------------------------------
    // Inner classes
    // -----------------------------------------------------------------------

    private class InfoAndBalanceCallback implements InfoAndBalanceRequest.InfoAndBalanceRequestListener {
        @Override
        public void onInfoAndBalanceRequestFailed(BaseResponseData.DiscountResponseError error) {
            // On failure the server message text is shown as it is, and the loading indicator is
            // cleared as on success.
            view.showErrorMessage(error.getMsgText());
            view.hideLoading();
        }

        @Override
        public void onInfoAndBalanceRequestReceived(AccountBalanceResponse response) {
            // Fresh response values go to the view unformatted; the cached path in
            // loadInfoAndBalance formats them through getAccountBalanceText instead.
            view.setAccountBalance(response.getAccountBalance());
            view.setAvailableBalance(response.getAccountAvailableBalance());
            // Caching the response makes later loadInfoAndBalance calls render from memory without
            // another request.
            transferManager.setInfoAndBalanceDetails(response);
            view.hideLoading();
        }
    }

    /**
     * Handles the duplicate-transfer dialog opened by handleTransferResult.
     */
    private class TransferDialogCallback implements GenericPopupFragment.PopupCallback {
        @Override
        public void onLeftClick() {
            // Resubmits the stored request with the same-day similar-transfer check turned off, so
            // the next simulation can proceed past the duplicate warning.
            submitTransfer(false);
        }

        @Override
        public void onRightClick() {
            // Both the right button and cancel just close the progress state and keep the user on
            // the amount step.
            view.hideProgress();
            view.dismissProgress();
        }

        @Override
        public void onPopupCancelled() {
            view.hideProgress();
            view.dismissProgress();
        }
    }

    /**
     * Reformats the amount while it is typed and, when the field is emptied, restores a hint that
     * depends on amountLocked.
     */
    public class AmountTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String fullAmount = s.toString();
            // Non-empty text is replaced by its FormatUtils.formatAmount form; updateAmountState
            // runs only in the empty branch below.
            if (FormatUtils.hasText(fullAmount)) {
                String parsed = FormatUtils.formatAmount(fullAmount);
                view.setAmountText(parsed);
            } else {
                if (amountLocked) {
                    view.setAmountText("");
                    // Builds the hint as the "to" string, a space, the shekel symbol and the
                    // formatted limit; limitAmount.toString() throws if the limit is null here.
                    view.setAmountHint(((PelvaToPresenter.this.context.getResources().getString(R.string.to)) + " " + ((PelvaToPresenter.this.context.getResources().getString(R.string.nis_symbol))) + "" + (FormatUtils.formatAmount(limitAmount.toString()))));
                } else {
                    view.setAmountHint(PelvaToPresenter.this.context.getResources().getString(R.string.gold_transfer_how_mutch_to_transfer));
                    view.setAmountText("");
                }
                view.updateAmountState();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Receives the simulation reply for both the first submission in executeTransfer and the retry
     * in submitTransfer.
     */
    private class TransferResponseCallback implements ResponseObserver.ResultListener<RtgsTransferResponse> {
        @Override
        public void onSuccess(RtgsTransferResponse data) {
            // Drops this owner's observers from the simulation-result LiveData, so one reply is
            // handled once.
            transferManager.observeSimulationResult().removeObservers(lifecycleOwner);
            view.dismissProgress();
            transferManager.setSimulationDetails(data);

            // getShekelTransferRTGS() must be non-null here; flags A, B and C lead to the crypto
            // screen only when its pilot is enabled.
            String cryptoFlag = data.getShekelTransferRTGS().getCryptoFlag();
            if ("A".equals(cryptoFlag) || "B".equals(cryptoFlag) || "C".equals(cryptoFlag)) {
                if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.TransferToCryptoGold)) {
                    view.showCryptoTransfer();
                } else {
                    // The stored details were set from data two lines above, so this takes the
                    // same path as the non-crypto branch.
                    handleTransferResult(transferManager.getSimulationDetails());
                }
            } else {
                handleTransferResult(data);
            }
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError errorData, RtgsTransferResponse data) {
            // Converts the error to user text first, since both dialog handlers show the same
            // message.
            String errorMsg = getErrorMessage(errorData);

            GenericPopupFragment.PopupCallback handler = new ReviewDialogCallback();
            // These two codes end the flow: every button of the dialog returns the wizard to step
            // 0; any other code uses the review handler, which keeps the user on this step.
            if ("RET012306".equals(errorData.getReturnedCode()) ||
                    "RET012367".equals(errorData.getReturnedCode())) {
                handler = new ReturnToStartCallback();
            }

            view.showErrorDialog(errorMsg, handler);
            transferManager.observeSimulationResult().removeObservers(lifecycleOwner);
        }

        /**
         * Sends the wizard back to step 0 on left, right and cancel alike, so the user starts the
         * transfer over.
         */
        private class ReturnToStartCallback implements GenericPopupFragment.PopupCallback {
            @Override
            public void onLeftClick() { view.navigateToStep(0);  }

            @Override
            public void onRightClick() {
                view.navigateToStep(0);
            }

            @Override
            public void onPopupCancelled() {
                view.navigateToStep(0);
            }
        }

        /**
         * The left button has no action; right and cancel close the progress state.
         */
        private class ReviewDialogCallback implements GenericPopupFragment.PopupCallback {
            @Override
            public void onLeftClick() {}

            @Override
            public void onRightClick() {
                view.hideProgress();
                view.dismissProgress();
            }

            @Override
            public void onPopupCancelled() {
                view.hideProgress();
                view.dismissProgress();
            }
        }
    }

    // -----------------------------------------------------------------------
    // Private helpers
    // -----------------------------------------------------------------------

    private void submitTransfer(boolean validationRequired) {
        // Reuses the request stored by executeTransfer, changing only the similar-transfer check
        // flag before simulating again.
        TransferRequest transferRequest = transferManager.getTransferRequest();
        transferRequest.setCheckIfSimilarTransferExecutedToday(validationRequired);
        transferManager.simulateShekelTransfer(transferRequest).observe(lifecycleOwner, new ResponseObserver<>(new TransferResponseCallback()));
    }

    /**
     * Returns true only when no limit is set or the parsed amount is strictly below it;
     * BigDecimal.compareTo gives -1, 0 or 1, so an amount equal to the limit gives 0 and is
     * rejected. Unparseable text becomes -2 and is rejected too. Example: with limit 5000,
     * "4999.99" passes and "5000" does not.
     */
    private boolean isAmountWithinLimit(String amount) {
        if (limitAmount == null) {
            return true;
        }
        int result;
        BigDecimal amountBD = FormatUtils.toBigDecimalOrNull(amount);
        if (amountBD != null) {
            result = amountBD.compareTo(this.limitAmount);
        } else {
            result = -2;
        }
        return result != -1 ? false : true;
    }

    /**
     * Accepts the edit only if the whole resulting text fits 1 to 12 integer digits and an
     * optional point with up to 2 decimals.
     */
    private class AmountInputFilter implements InputFilter {
        final int maxDecimalDigits = 2;
        final int maxIntegerDigits = 12;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = new StringBuilder(dest);
            // Builds the text as it would look after the edit, so the check sees the full value
            // and not just the typed characters.
            builder.replace(dstart, dend, source.subSequence(start, end).toString());
            // Example: "123.4" plus "5" gives "123.45", which matches, and null keeps the edit;
            // adding "6" gives "123.456", which fails, and the typed character is dropped.
            if (!builder.toString().matches("([0-9]([0-9]{0," + (maxIntegerDigits - 1) + "})?)?(\\.[0-9]{0," + maxDecimalDigits + "})?")) {
                // An empty source means a deletion; returning the removed span puts it back, so a
                // deletion that would leave invalid text is cancelled, for example removing the
                // point from a 12-digit value with decimals.
                return source.length() == 0 ? dest.subSequence(dstart, dend) : "";
            }
            // The pattern allows an empty integer part, so text such as "." or ".5" passes it;
            // this check keeps typed input from starting with the point.
            if (builder.toString().startsWith(".")) {
                return "";
            }
            return null;
        }
    }

    // -----------------------------------------------------------------------
    // Formatting helpers
    // -----------------------------------------------------------------------

    public InputFilter[] createInputFilters() {
        // The length cap of 15 equals 12 integer digits, the point and 2 decimals;
        // AmountInputFilter runs first.
        return new InputFilter[]{new AmountInputFilter(), new InputFilter.LengthFilter(15)};
    }

    private String getAccountBalanceText() {
        if (transferManager.getInfoAndBalanceDetails() != null) {
            // Inserts the raw balance into the amount_nis resource string, then rebuilds it from
            // FormatUtils.leadingDigitsPrefix plus the numeric remainder reformatted by
            // formatThousandsTwo.
            String balance = this.context.getResources().getString(R.string.amount_nis, transferManager.getInfoAndBalanceDetails().getAccountBalance());
            return FormatUtils.leadingDigitsPrefix(balance) + FormatUtils.formatThousandsTwo(FormatUtils.dropLeadingNonNumeric(balance));
        } else {
            // With no cached details there is nothing to show, so an empty string is returned.
            return "";
        }
    }

    private String getAvailableBalanceText() {
        if (transferManager.getInfoAndBalanceDetails() != null) {
            // Reads the available balance from the nested account-info object rather than the
            // top-level getter used by the network callback, then formats it as in
            // getAccountBalanceText.
            String availableBalance = this.context.getResources().getString(R.string.amount_nis,
                    transferManager.getInfoAndBalanceDetails().getAccountInfoAndBalance().getAccountAvailableBalance().toString());
            return FormatUtils.leadingDigitsPrefix(availableBalance) + FormatUtils.formatThousandsTwo(FormatUtils.dropLeadingNonNumeric(availableBalance));
        } else {
            return "";
        }
    }

    // Splits the IBAN into its display blocks; without the country prefix, it is added to the first block
    private TransferRequest.IbanBlocks buildBeneficiary() {
        TransferRequest.IbanBlocks ibanBlocks = new TransferRequest.IbanBlocks();
        String ibanNo = transferManager.getSourceAccount();
        // contains matches "IL" anywhere in the string; this branch slices six blocks at 0, 4, 8,
        // 12, 16 and 20, so the string needs at least 20 characters, and a 23-character value
        // gives five blocks of 4 and one of 3.
        if (ibanNo.contains(COUNTRY)) {
            ibanBlocks.setBeneficiaryIBAN1(ibanNo.substring(ZERO, FOUR));
            ibanBlocks.setBeneficiaryIBAN2(ibanNo.substring(FOUR, EIGHT));
            ibanBlocks.setBeneficiaryIBAN3(ibanNo.substring(EIGHT, TWELVE));
            ibanBlocks.setBeneficiaryIBAN4(ibanNo.substring(TWELVE, SIXTEEN));
            ibanBlocks.setBeneficiaryIBAN5(ibanNo.substring(SIXTEEN, TWENTY));
            ibanBlocks.setBeneficiaryIBAN6(ibanNo.substring(TWENTY));
        } else {
            // Example: a 21-character value gives "IL" plus its first 2 characters, four blocks of
            // 4 and a last block of 3; a shorter value makes substring throw.
            ibanBlocks.setBeneficiaryIBAN1(COUNTRY + ibanNo.substring(ZERO, TWO));
            ibanBlocks.setBeneficiaryIBAN2(ibanNo.substring(TWO, SIX));
            ibanBlocks.setBeneficiaryIBAN3(ibanNo.substring(SIX, TEN));
            ibanBlocks.setBeneficiaryIBAN4(ibanNo.substring(TEN, FOURTEEN));
            ibanBlocks.setBeneficiaryIBAN5(ibanNo.substring(FOURTEEN, EIGHTEEN));
            ibanBlocks.setBeneficiaryIBAN6(ibanNo.substring(EIGHTEEN, TWENTY_ONE));
        }
        return ibanBlocks;
    }

    // -----------------------------------------------------------------------
    // Public configuration
    // -----------------------------------------------------------------------

    public String getCurrencyName() {
        return Currency.NIS.name();
    }

    public int getInputType() {
        // Brings up a numeric keyboard that allows a decimal point, matching what
        // AmountInputFilter accepts.
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }

    public boolean shouldShowAmountField() {
        return true;
    }

    /**
     * Null until initAmountEntry has run.
     */
    public AmountTextWatcher getAmountWatcher() {
        return amountWatcher;
    }

    public void loadInfoAndBalance(String acctNo, InfoAndBalanceRequest.InfoAndBalanceRequestListener callback) {
        // Only the first call per TransferViewModel hits the network; later calls redraw from the
        // cached response without calling the given callback.
        if (transferManager.getInfoAndBalanceDetails() == null) {
            InfoAndBalanceRequest infoAndBalanceRequest = new InfoAndBalanceRequest(callback);
            infoAndBalanceRequest.setParams(acctNo);
            DiscountApplication.networkManager.sendAsync(infoAndBalanceRequest);
        } else {
            view.setAccountBalance(getAccountBalanceText());
            view.setAvailableBalance(getAvailableBalanceText());
            view.hideLoading();
        }
    }

    public void handleTransferResult(RtgsTransferResponse simulationRespData) {
        // The duplicate marker is the string "True", not a boolean; any other value continues to
        // the banker-approval or confirmation choice.
        if (simulationRespData.getShekelTransferRTGS().getIsDuplicateTransfer().equals("True")) {
            view.showDuplicateTransferDialog(context.getResources().getString(R.string.gold_transfer_duplicate_transfer),
                    new TransferDialogCallback());
        } else {
            // The workflow flag decides both the wizard mode and, later, which title
            // getApprovalPopupTitle returns.
            transferManager.setSendSmsFlag(simulationRespData.getShekelTransferRTGS().getIsWF());
            navigator.setWorkflowMode(transferManager.isSendSmsFlag());

            if (simulationRespData.getShekelTransferRTGS().getIsBankerApprovalNeeded()) {
                view.showBankerApprovalNeeded();
            } else {
                view.showConfirmation();
            }
        }
    }

    public ArrayList<String> getBankerApprovalReasons() {
        ArrayList<String> bankerReasons = new ArrayList<>();
        RtgsTransferResponse simulationRespData = transferManager.getSimulationDetails();

        // Each level is checked for null, so with no simulation or no reasons block an empty list
        // is returned.
        if (simulationRespData != null && simulationRespData.getShekelTransferRTGS()!= null && simulationRespData.getShekelTransferRTGS().getBankerApprovalReasonsBlock() != null) {
            for (RtgsTransferResponse.RtgsTransferData.BankerApprovalReasonItem bankerApprovalReason : simulationRespData.getShekelTransferRTGS().getBankerApprovalReasonsBlock()) {
                bankerReasons.add(bankerApprovalReason.BankerApprovalReason);
            }
        }
        return bankerReasons;
    }

    public String getApprovalPopupTitle() {
        String titleMa = context.getString(R.string.gold_bank_approval_popup_title);
        // The workflow title applies once handleTransferResult has set the send-SMS flag from the
        // simulation.
        if (transferManager.isSendSmsFlag()) {
            titleMa = context.getString(R.string.gold_bank_approval_popup_title_wf);
        }
        return titleMa;
    }

    public String getApprovalPopupText1() {
        return context.getString(R.string.gold_bank_approval_popup_text1);
    }

    public String getApprovalPopupText2() {
        return context.getString(R.string.gold_bank_approval_popup_text2);
    }

    /**
     * Removes the current watcher from the view if one exists; before initAmountEntry it does
     * nothing.
     */
    public void attachAmountWatcher() {
        if (amountWatcher != null) {
            view.removeAmountWatcher(amountWatcher);
        }
    }

    public void initAmountEntry() {
        if (amountWatcher == null) {
            amountWatcher = new AmountTextWatcher();
        }
        // Registering the reused instance keeps removeAmountWatcher able to find and remove it.
        view.setAmountWatcher(amountWatcher);

        // Restores an amount kept in TransferViewModel, for example when returning to this step,
        // and passes the same value to the account number label.
        if (transferManager.getAmount() != null && !transferManager.getAmount().equals("")) {
            view.setAmountText(transferManager.getAmount());
            view.setAccountNumberLabel(transferManager.getAmount());
        }

        view.showNewTransferScreen();
    }

    public void executeTransfer(String amount) {
        // The limit check runs before the empty check, so an empty amount is rejected whenever a
        // limit is set, because it does not parse.
        if (!isAmountWithinLimit(amount)) {
            view.showAmountLimitError(context.getString(R.string.gold_transfer_limit_amount_error, limitAmount));
            return;
        }
        if (FormatUtils.hasText(amount)) {
            view.showProgress();
            // Strips the new shekel sign (U+20AA) so the stored amount is plain digits for the
            // request.
            transferManager.setAmount(amount.replace("\u20aa", ""));
            String userNumber = DiscountApplication.cacheManager.getUserId();
            String branchNo = transferManager.getSourceBranch();
            TransferRequest.IbanBlocks beneficiaryAccount = buildBeneficiary();
            String transferAmount = transferManager.getAmount();
            String intoCurrencyCode = transferManager.getCurrencyCode().toUpperCase();
            // "False" only when the transfer is both confirmed and requires a last signer; every
            // other combination sends "True", and the value fills two request arguments.
            String lastSignerRequired = transferManager.isConfirmed() && transferManager.isLastSignerRequired() ? "False" : "True";
            String editFlag = transferManager.canEdit ? "Y" : null;
            TransferRequest transferRequest = new TransferRequest(userNumber, branchNo, beneficiaryAccount, transferAmount, intoCurrencyCode, lastSignerRequired, lastSignerRequired, "True", "", "", editFlag);
            // Stored so submitTransfer can resend the same request after the duplicate dialog.
            transferManager.setTransferRequest(transferRequest);

            transferManager.simulateShekelTransfer(transferRequest).observe(lifecycleOwner, new ResponseObserver<>(new TransferResponseCallback()));
        }
    }

    public void onViewReady() {
        // Balances load only when the view is on the step this presenter was built for; otherwise
        // a load error is shown.
        if (view.getStep() == expectedStep) {
            view.showProgress();
            loadInfoAndBalance(getAccountNumber(), new InfoAndBalanceCallback());
        } else {
            view.showLoadError();
        }
        // The saved amount is restored whichever branch ran above.
        if (transferManager.getAmount() != null && !transferManager.getAmount().equals("")) {
            view.setAmountText(transferManager.getAmount());
            view.setAccountNumberLabel(transferManager.getAmount());
        }
    }

    public String getDisplayAmount() {
        // Priority: a set limit wins, then the prompt when no amount is stored, then the stored
        // amount itself.
        if (limitAmount != null) {
            return (context.getResources().getString(R.string.to)) + " " + (context.getResources().getString(R.string.nis_symbol)) + "" + (FormatUtils.formatAmount(this.limitAmount.toString()));
        } else if (transferManager.getAmount() == null || transferManager.getAmount().equals("")) {
            return context.getResources().getString(R.string.gold_transfer_how_mutch_to_transfer);
        } else {
            return transferManager.getAmount();
        }
    }

    public String getAccountNumber() {
        return view.getAccountNumber();
    }

    public String getContinueText() {
        return context.getString(R.string.continue_action);
    }

    public String getErrorMessage(BaseResponseData.DiscountResponseError errorData) {
        // The server text is the default, kept for unknown severities and unmatched system-error
        // codes; a BUSINESS_ERROR or SYSTEM_ERROR severity needs a non-null returned code, since a
        // switch on a null String throws NullPointerException.
        String errorMsg = errorData.getMsgText();
        if (errorData.getSeverityCode() != null && errorData.getSeverityCode().equals("BUSINESS_ERROR")) {
            switch (errorData.getReturnedCode()) {
                case "RET000026":
                    errorMsg = context.getResources().getString(R.string.general_error_single_transfer);
                    break;
                case "RET010641":
                    errorMsg = context.getResources().getString(R.string.general_error_gold_transfer);
                    break;
                case "RET000012":
                    errorMsg = context.getResources().getString(R.string.general_error_single_transfer);
                    break;
                case "RET010634":
                    errorMsg = context.getResources().getString(R.string.gold_transfer_RET010634_error_text);
                    break;
                case "RET010063":
                    errorMsg = context.getResources().getString(R.string.general_error_gold_transfer);
                    break;
                case "RET010639":
                    errorMsg = context.getResources().getString(R.string.gold_transfer_RET010639_error_text);
                    break;
                case "RET010636":
                    errorMsg = context.getResources().getString(R.string.gold_transfer_error_details);
                    break;
                case "RET010064":
                    errorMsg = context.getResources().getString(R.string.general_error_gold_transfer);
                    break;
                case "t1000031":
                    errorMsg = context.getResources().getString(R.string.gold_transfer_no_permission_error);
                    break;
                // For this group of codes the server's own message text is kept instead of a local
                // resource.
                case "RET011684":
                    errorMsg = errorData.getMsgText();
                    break;
                case "RET011696":
                    errorMsg = errorData.getMsgText();
                    break;
                case "RET011697":
                    errorMsg = errorData.getMsgText();
                    break;
                case "RET011698":
                    errorMsg = errorData.getMsgText();
                    break;
                case "RET011699":
                    errorMsg = errorData.getMsgText();
                    break;
                case "RET011700":
                    errorMsg = errorData.getMsgText();
                    break;
                case "RET011701":
                    errorMsg = errorData.getMsgText();
                    break;
                case "RET011702":
                    errorMsg = errorData.getMsgText();
                    break;
                case "RET011703":
                    errorMsg = errorData.getMsgText();
                    break;
                case "RET011704":
                    errorMsg = errorData.getMsgText();
                    break;
                case "RET012306":
                case "RET012367":
                    errorData.getMsgText();
                    // these codes show the same text as RET010634
                    errorMsg = context.getResources().getString(R.string.gold_transfer_RET010634_error_text);
                    break;
                // Any other business-error code gets the generic gold-transfer message.
                default:
                    errorMsg = context.getResources().getString(R.string.gold_transfer_general_error);
                    break;
            }

        } else if (errorData.getSeverityCode() != null && errorData.getSeverityCode().equals("SYSTEM_ERROR")) {
            // Only the codes listed below are replaced; other system errors keep the server text.
            switch (errorData.getReturnedCode()) {
                case "RET000012":
                    //no break!!!
                case "RET000026":
                    errorMsg = context.getResources().getString(R.string.general_error_gold_transfer);
                    break;
                case "RET011744":
                    errorMsg = context.getResources().getString(R.string.gold_transfer_sign_error);
                    break;
            }
        }
        return errorMsg;
    }

    /**
     * Country prefix that buildBeneficiary looks for and adds when it is absent.
     */
    private static final String COUNTRY = "IL";

    /**
     * Character offsets at which buildBeneficiary splits the account string into blocks.
     */
    private static final int ZERO = 0;

    private static final int TWO = 2;

    private static final int FOUR = 4;

    private static final int SIX = 6;

    private static final int EIGHT = 8;

    private static final int TEN = 10;

    private static final int FOURTEEN = 14;

    private static final int TWELVE = 12;

    private static final int SIXTEEN = 16;

    private static final int EIGHTEEN = 18;
    private static final int TWENTY = 20;

    private static final int TWENTY_ONE = 21;

}
