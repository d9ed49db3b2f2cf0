/*
 * Drives the confirmation step of the foreign exchange wizard: it fills the view with the
 * simulated amounts, rates and solbelio text, then runs the execution request or a new simulation.
 * showConfirmation reads the transfer details already held by the wizard view model and pushes
 * formatted values to the ConfirmView. onConfirm either ends at once for a wf transfer or sends
 * the execution request; both request listeners hide loading and then store the result or route
 * the error. Known error codes go to ForeignExchangeErrorHandler, whose callbacks come back
 * through ErrorCallbacksImpl to retry, change step or close the screen.
 */
package com.evnovia.discount_business.ui.wizards.ForeignExchange;

import android.content.Context;

import app.format.FormatUtils;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.Foreign.ForeignInternalTransferResponse;
import com.evnovia.discount_business.data.SolbelioData.SolbelioData;
import com.evnovia.discount_business.network.requests.Foreign.ForeignConversionExecutionRequest;
import com.evnovia.discount_business.network.requests.Foreign.ForeignConversionSimulationRequest;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.utils.DateHelper;

import wizard.SolbelioViewModel;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

class ForeignExchangeConfirmPresenter {

    private final SolbelioViewModel solbelioViewModel;
    private ForeignExchangeWizardViewModel viewModel;
    private ForeignExchangeErrorHandler errorHandler;
    private ConfirmView view;
    private Context context;
    /**
     * Set from the rates block on each showConfirmation call, before the confirmation map is
     * built, and passed straight to the view.
     */
    private String convertedAmount;
    private String initialAmount;


    ForeignExchangeConfirmPresenter(Context context, ConfirmView viewModel, ForeignExchangeWizardViewModel wizardViewModel, SolbelioViewModel solbelioViewModel) {
        this.solbelioViewModel = solbelioViewModel;
        this.context = context;
        this.view = viewModel;
        this.viewModel = wizardViewModel;
        // The handler gets this presenter's own callbacks, so its popup choices and inline
        // messages lead back to requestSimulation, goToStep or goBack here.
        errorHandler = new ForeignExchangeErrorHandler(this.viewModel, this.context, new ErrorCallbacksImpl());
    }

    /**
     * Uses US symbols with zero to four fraction digits, so 3.5 becomes "3.5" and 1234.56789
     * becomes "1,234.5679" with grouping and the default rounding.
     */
    private String formatRate(double amount) {
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        format.setMaximumFractionDigits(4);
        format.setMinimumFractionDigits(0);
        return format.format(amount);
    }


    /**
     * If the credit amount equals the primary currency value formatted to two US decimals, the
     * source account's currency is used; any other value picks the destination account's currency.
     */
    private String resolveCurrencyCode() {
        String amount = viewModel.getCreditAmount();

        return FormatUtils.formatTwoDecimalsUs(viewModel.getPrimaryCurrency()).equals(amount) ? viewModel.getSourceAccount().getCurrencyCode() : viewModel.getDestinationAccount().getCurrencyCode();
    }

    /**
     * Entry point for showing the step; it needs the internal transfer details to be set in the
     * view model already, as it reads them without a null check.
     */
    public void showConfirmation() {
        ForeignInternalTransferResponse.TransferDetails details = viewModel.getInternalTransferDetails();

        // Amounts are sent to the view first, then the confirmation map, then the solbelio text,
        // so the view gets three separate updates in this order.
        storeAmounts(details, viewModel.getAmountSelectionMode());
        buildConfirmationMap(details);

        // Pending data from the solbelio view model takes precedence over the solbelio info carried in
        // the transfer details.
        if (solbelioViewModel.hasSolbelioData() && solbelioViewModel.isPending()) {
            showSolbelioData();
        } else {
            showSolbelioModeInfo(details);
        }
    }

    /**
     * Only codes listed in the execution error string array go to the error handler; any other
     * code shows the server's message text in a plain popup that goes back when approved or
     * cancelled.
     */
    private void handleExecutionError(BaseResponseData.DiscountResponseError error, ForeignInternalTransferResponse response) {
        List<String> executionErrorCodes = Arrays.asList(context.getResources().getStringArray(R.array.foreign_exchange_wizard_execution_errors_map));
        if (executionErrorCodes.contains(error.getReturnedCode())) {
            errorHandler.handleError(error, response);
        } else {
            view.showPopup(error.getMsgText(), new ConfirmPopupCallback(), context.getResources().getString(R.string.general_approval));
        }
    }

    /**
     * Bridges the error handler's popup actions back to this presenter's view and requests.
     */
    private class ErrorCallbacksImpl implements ForeignExchangeErrorHandler.ErrorCallbacks {

        @Override
        public void closeScreen() {
            view.goBack();
        }

        @Override
        public void retryConversion() {
            // A retry repeats the simulation with the wf flag false.
            requestSimulation(false);
        }

        @Override
        public void applyValueDate(String date) {
            // The chosen date is stored before the new simulation starts, and this path is the
            // only one that sends the wf flag as true.
            viewModel.setTransactionDate(date);
            requestSimulation(true);
        }

        @Override
        public void showMessage(String errorMassage) {
            // Inline (non-popup) errors land here: the message text is stored with setRateDate and
            // the wizard jumps back to amount selection.
            viewModel.setRateDate(errorMassage);
            view.goToStep(ForeignExchangeWizardLogic.WizardStep.AmountSelection);
        }

        @Override
        public void goToStep(ForeignExchangeWizardLogic.WizardStep stageToGo) {
            view.goToStep(stageToGo);
        }

        @Override
        public void dismiss() {

        }

    }

    /**
     * Null passes through unchanged and a lone "." gives an empty string; any other text has its
     * commas removed and is reformatted with formatRate, so "3.6500" becomes "3.65". Text that is
     * not a number makes parseDouble throw.
     */
    private String formatInput(String current) {
        if (current != null) {
            if (current.equals(".")) {
                return "";
            }
            double currentDouble = Double.parseDouble(current.replace(",", ""));
            current = formatRate(currentDouble);
        }
        return current;
    }

    /**
     * Keys are the names the view reads; account numbers lose leading zeros and spaces, and the
     * business date goes from yyyyMMdd to dd/MM/yy.
     */
    private void buildConfirmationMap(ForeignInternalTransferResponse.TransferDetails details) {

        HashMap<String, String> confirmationMap = new HashMap<>();
        confirmationMap.put("debitAccount", FormatUtils.trimLeadingZerosAndSpaces(viewModel.getSourceAccount().getAccountNumber()));
        confirmationMap.put("valueDate", DateHelper.convertDate(details.getBusinessDate(), "yyyyMMdd", "dd/MM/yy"));
        confirmationMap.put("creditAccount", FormatUtils.trimLeadingZerosAndSpaces(viewModel.getDestinationAccount().getAccountNumber()));
        // The initial rate is floored to four decimals and then run through formatInput, which
        // drops trailing zeros and adds US grouping.
        confirmationMap.put("transactionRate", formatInput(FormatUtils.formatFloorFour(details.getRatesAndAmountsBlock().getInitialRate())));
        confirmationMap.put("clientBenefit", details.getRatesAndAmountsBlock().getBonusPercentage().toString() + "%");
        // The final rate keeps the formatFloorFour form and does not go through formatInput, so
        // trailing zeros stay.
        confirmationMap.put("rateAfterBenefit", FormatUtils.formatFloorFour(details.getRatesAndAmountsBlock().getFinalRate()));
        // The symbol is looked up from viewModel.getConvertedAmount() and put before the credit
        // amount formatted with thousands separators and two decimals.
        confirmationMap.put("creditAmount", Currency.getCurrencySymbol(viewModel.getConvertedAmount()) + FormatUtils.formatThousandsTwo(viewModel.getCreditAmount()));

        view.showConfirmationValues(confirmationMap);
    }

    /**
     * Joins every text line and then every footer line of the pending solbelio data, each followed
     * by a newline; a missing or empty block adds nothing, and with no lines the view gets an
     * empty string.
     */
    private void showSolbelioData() {
        StringBuilder stringBuilder = new StringBuilder();
        SolbelioData solbelioData = solbelioViewModel.currentSolbelioData();
        List<SolbelioData.SolbelioTextBlock.SolbelioText> textList = null;
        List<SolbelioData.SolbelioFooterBlock.SolbelioFooter> footerList = null;
        SolbelioData.SolbelioTextBlock solbelioTextBlock = solbelioData.getSolbelioTextBlockList();
        if (solbelioTextBlock != null) {
            textList = solbelioTextBlock.getSolbelioTextList();
        }

        SolbelioData.SolbelioFooterBlock solbelioFooterBlock = solbelioData.getSolbelioFooterBlockList();
        if (solbelioFooterBlock != null) {
            footerList = solbelioFooterBlock.getSolbelioFooterList();
        }

        if (textList != null && !textList.isEmpty()) {
            for (int i = 0; i < textList.size(); i++) {
                stringBuilder.append(textList.get(i).getSolbelioTextLine()).append("\n");
            }
        }
        if (footerList != null && !footerList.isEmpty()) {
            for (int i = 0; i < footerList.size(); i++) {
                stringBuilder.append(footerList.get(i).getSolbelioFooterLine()).append("\n");
            }
        }
        view.showSolbelioText(stringBuilder.toString());

    }

    private void showSolbelioModeInfo(ForeignInternalTransferResponse.TransferDetails details) {
        StringBuilder stringBuilder = new StringBuilder();
        // Like showSolbelioData, missing solbelio info or missing blocks are skipped.
        List<ForeignInternalTransferResponse.TransferDetails.SolbelioModeInfo.SolbelioTextBlockList.SolbelioTextLine> textList = null;
        List<ForeignInternalTransferResponse.TransferDetails.SolbelioModeInfo.SolbelioFooterBlockList.SolbelioFooterLine> footerList = null;
        ForeignInternalTransferResponse.TransferDetails.SolbelioModeInfo modeInfo = details.getSolbelioModeInfo();
        if (modeInfo != null && modeInfo.getSolbelioTextBlockList() != null) {
            textList = modeInfo.getSolbelioTextBlockList().getSolbelioTextList();
        }
        if (modeInfo != null && modeInfo.getSolbelioFooterBlockList() != null) {
            footerList = modeInfo.getSolbelioFooterBlockList().getSolbelioFooterList();
        }
        if (textList != null) {
            for (int i = 0; i < textList.size(); i++) {
                stringBuilder.append(textList.get(i).getSolbelioTextLine()).append("\n");
            }
        }

        if (footerList != null) {
            for (int i = 0; i < footerList.size(); i++) {
                stringBuilder.append(footerList.get(i).getSolbelioFooterLine()).append("\n");
            }
        }
        view.showSolbelioText(stringBuilder.toString());
    }

    /**
     * Both amounts are taken from the rates block with toString and passed with the account
     * category and both currency descriptions in the order showSimulatedRates declares.
     */
    private void storeAmounts(ForeignInternalTransferResponse.TransferDetails details, ForeignExchangeWizardAmountSelectionFragment.TransactionType transactionType) {

        convertedAmount = details.getRatesAndAmountsBlock().getConvertedAmount().toString();
        initialAmount = details.getRatesAndAmountsBlock().getInitialAmount().toString();

        view.showSimulatedRates(initialAmount, viewModel.getAccountCategory()
                , viewModel.getSourceAccount().getCurrencyDescription(), convertedAmount, viewModel.getConvertedAmount(),
                viewModel.getDestinationAccount().getCurrencyDescription());
    }

    public void onConfirm() {
        // For a wf transfer confirming only dismisses the progress and shows success; no execution request is
        // sent.
        if (viewModel.isWfTransfer()) {
            view.dismissProgress();
            view.showSimulationSuccess();
        } else {
            // Loading is shown here and hidden by ExecutionRequestListener on both success and
            // failure.
            requestExecution();
        }
    }

    /**
     * The target currency is worked out and stored in the view model before the simulation is
     * requested, so the request sees the current choice.
     */
    private void requestSimulation(boolean wfTransfer) {
        view.showLoading();
        String targetCurrency = resolveCurrencyCode();
        viewModel.setTargetCurrencyCode(targetCurrency);
        viewModel.requestConversionSimulation(new SimulationRequestListener(), wfTransfer);
    }

    /**
     * Execution uses the data already held by the wizard view model; nothing from this screen is
     * added.
     */
    private void requestExecution() {
        view.showLoading();
        viewModel.requestConversionExecution(new ExecutionRequestListener());
    }

    /**
     * Same routing as handleExecutionError but checked against the simulation error code array.
     */
    private void handleSimulationError(BaseResponseData.DiscountResponseError error, ForeignInternalTransferResponse response) {
        List<String> simulationErrorCodes = Arrays.asList(context.getResources().getStringArray(R.array.foreign_exchange_wizard_simulation_errors_map));
        if (simulationErrorCodes.contains(error.getReturnedCode())) {
            errorHandler.handleError(error, response);
        } else {
            view.showPopup(error.getMsgText(), new ConfirmPopupCallback(), context.getResources().getString(R.string.general_approval));
        }
    }

    /**
     * After a successful execution the response is saved with setTransferSimulationResponse, the
     * transfer timestamp becomes the transaction reference and the generic data's reference number
     * becomes the secondary reference.
     */
    private void storeExecutionResult(ForeignInternalTransferResponse response) {
        viewModel.setTransferSimulationResponse(response);
        String transactionReference = response.getForeignInternalTransfer().getTransactionTimeStamp();
        String secondaryReference = response.getForeignInternalTransfer().getGenericData().getReferenceNum();
        viewModel.setTransactionReference(transactionReference);
        viewModel.setSecondaryReference(secondaryReference);

    }

    /**
     * Screen operations the presenter calls; the presenter never reads state back from it.
     */
    interface ConfirmView {
        void showConfirmationValues(HashMap<String,String> confirmationMap);

        void showSolbelioText(String solbelioString);

        void showSimulatedRates(String initialAmount, String accountCategory, String currencyDescription, String convertedAmount, String selectedAccountId, String currencyDescription1);

        void dismissProgress();

        void showSimulationSuccess();

        void showLoading();

        void hideLoading();

        void showPopup(String message, GenericPopupFragment.PopupCallback callback, String approvalButtonText);

        void goToStep(ForeignExchangeWizardLogic.WizardStep stageToGo);

        void goBack();
    }

    /**
     * Handles results of simulations started by retry or value-date actions; loading is hidden
     * before any other step.
     */
    private class SimulationRequestListener implements ForeignConversionSimulationRequest.ForeignConversionSimulationRequestListener {

        @Override
        public void onForeignConversionSimulationRequestReceived(ForeignInternalTransferResponse internalTransferResponse) {
            view.hideLoading();
            BaseResponseData.DiscountResponseError e = internalTransferResponse.getError();
            if (e != null) {
                handleSimulationError(e, internalTransferResponse);
            } else {
                viewModel.setInternalTransferResponse(internalTransferResponse);
                String isWF = internalTransferResponse.getForeignInternalTransfer().getIsWF();
                // Only the exact value "Y" marks a wf transfer; null or any other value clears the
                // flag, which later decides what onConfirm does.
                viewModel.setWfTransfer(isWF != null && isWF.equals("Y"));
                view.showSimulationSuccess();
            }

        }

        @Override
        public void onForeignConversionSimulationRequestFailed(BaseResponseData.DiscountResponseError error) {
            view.hideLoading();
            // A failed request has no response, so the error handler gets null in its place.
            handleSimulationError(error, null);
        }
    }

    /**
     * On success the result is stored before the success view is shown, so the stored references
     * are ready when the view reacts.
     */
    public class ExecutionRequestListener implements ForeignConversionExecutionRequest.ForeignConversionExecutionRequestListener {
        @Override
        public void onForeignConversionExecutionRequestReceived(ForeignInternalTransferResponse executionResponse) {
            view.hideLoading();
            BaseResponseData.DiscountResponseError error = executionResponse.getError();
            if (error != null) {
                handleExecutionError(error, executionResponse);
            } else {
                storeExecutionResult(executionResponse);
                view.showSimulationSuccess();
            }
        }

        @Override
        public void onForeignConversionExecutionRequestFailed(BaseResponseData.DiscountResponseError error) {
            view.hideLoading();
            handleExecutionError(error, null);
        }
    }

    /**
     * Popup for error codes the handler does not know: approving or cancelling both go back, and
     * the left button does nothing.
     */
    private class ConfirmPopupCallback implements GenericPopupFragment.PopupCallback {

        @Override
        public void onLeftClick() {
        }

        @Override
        public void onPopupCancelled() {
            view.goBack();
        }

        @Override
        public void onRightClick() {
            view.goBack();
        }
    }


}
