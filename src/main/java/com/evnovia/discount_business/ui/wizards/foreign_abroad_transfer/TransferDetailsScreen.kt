/*
 * Builds the review step of a foreign transfer wizard. On construction it reads the view model and
 * a simulation or transfer result, formats texts, dates, amounts and percentages, and pushes them
 * through the listener's show methods, skipping most fields that have no text. The bottom button
 * either finishes the step at once (WF case) or sends the execution request through onRetry.
 * TransferConfirmCallback then records time and reference or shows a rate-change popup. Dismissing
 * that popup re-requests the simulation, and RefreshCallback rebinds the whole screen. Both
 * callbacks dismiss progress and remove their observers before acting on a result.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import app.format.FormatUtils
import app.livedata.ResponseObserver
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Currency
import com.evnovia.discount_business.data.Foreign.ForeignTransferSimulationData
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView
import com.evnovia.discount_business.utils.DateHelper
import tracing.ClickTracer
import wizard.ErrorPopupPresenter

/**
 * context, viewModel, handleError and showErrorPopup used below are not declared here, so they
 * come from ForeignTransferErrorHandler, which receives the same context, view model and listener.
 */
class TransferDetailsScreen(
    context: Context,
    private val listener: TransferScreenListener,
    viewModel: ForeignAbroadTransferViewModel,
    private val lifecycleOwner: LifecycleOwner
) : ForeignTransferErrorHandler(context, viewModel, listener) {

    /**
     * isHistoryMode, hideProgress, dismissProgress, showConfirmDialog, completeStep and
     * setBottomButtonView are called on the listener but not declared here, so they come from
     * ErrorPopupPresenter.ErrorPopupView.
     */
    interface TransferScreenListener : ErrorPopupPresenter.ErrorPopupView {
        fun showPaymentSummary(currencySymbol: String?, amount: String?, beneficiaryName: String?)
        fun showOpenBankAccount(
            accountNumber: String?,
            branchNumber: String?,
            accountBalance: String?,
            legalCreditLimit: String?
        )

        /**
         * Called with an empty string in showBeneficiaryDetails, before the beneficiary location
         * is shown.
         */
        fun clearNotes(emptyString: String?)
        fun showLegalTermsText(legalTermsText: String?)
        fun showSolbelioText(solbelioText: String?)
        fun showIntermediaryCity(city: String?)
        fun showIntermediaryCountry(country: String?)
        fun showIntermediarySwift(swift: String?)
        fun showIntermediaryBankName(bankName: String?)
        fun showIntermediaryDetails()
        fun showBeneficiaryName(beneficiaryName: String?)
        fun showBeneficiaryLocation(location: String?)
        fun showBeneficiaryCountry(country: String?)
        fun showBankName(bankName: String?)
        fun showTotalAmount(totalAmount: String?)
        fun showPurposeCode(purposeCode: String?)
        fun showClientDiscount(clientDiscount: String?)
        fun showRateAfterDiscount(rateAfterDiscount: String?)
        fun showDebitAmount(debitAmount: String?)
        fun showTaxAmount(taxAmount: String?)
        fun showTaxPercentage(taxPercentage: String?)
        fun showVatAmount(vatAmount: String?)
        fun showVatPercentage(vatPercentage: String?)
        fun showBillAmount(billAmount: String?)
        fun showBeneficiaryTypeText(beneficiaryTypeText: String?)
        fun showBeneficiaryName2(beneficiaryName: String?)
        fun showBeneficiaryCountry2(beneficiaryCountry: String?)
        fun showBeneficiaryDetailsLine(beneficiaryDetails: String?)
        fun showRemittanceInfo(remittanceInfo: String?)
        fun showValueDate(valueDate: String?)
        fun showOrderDate(orderDate: String?)
        fun showFeeDetails(feeDetails: String?)
        fun showCorrespondentBank(correspondentBank: String?)
        /**
         * Either argument is null when the matching commission item on the view model is null.
         */
        fun showTransferTypes(t1typeText: String?, t2typeText: String?)
        fun showExchangeRage(quoteRate: String?)
        fun showPaymentNote(remark: String?)
        /**
         * Receives the selected account's number first and the beneficiary account second, and
         * only in history mode.
         */
        fun showAccountNumbers(s: String?, accountNumber: String?)
        fun showTaxFreeNote(taxFreeRate: String?)
        fun showTaxRate(taxRate: String?)
        fun showTaxNote(taxNoteText: String?)
        fun showBeneficiaryTypeName(singleOrCorporation: String?)
        fun showPurposeOfPayment(purposeOfPayment: String?)
    }

    /**
     * Enum representing beneficiary account types.
     */
    enum class AccountType(val code: String, @StringRes val displayRes: Int) {
        /**
         * The codes are the values compared against beneficiary type strings from the transfer
         * details.
         */
        Single("0", R.string.single),
        Corporation("1", R.string.corporation);

        companion object {

            /**
             * Scans every value and keeps the last match; a null or unknown code keeps the Single
             * default. Example: "1" gives corporation, "7" gives single.
             */
            @StringRes
            fun findDisplayRes(code: String?): Int {
                var result: Int = Single.displayRes
                for (type in AccountType.values()) {
                    if (type.code == code) {
                        result = type.displayRes
                    }
                }
                return result
            }
        }
    }

    /**
     * Binding runs in the constructor, so the view model must already hold its data. The bottom
     * button is not attached here; callers use refreshBottomButton or createBottomButton.
     */
    init {
        bindAllData()
    }

    /**
     * Chooses the source model: transferResult in history mode when the simulation is not WF,
     * otherwise simulationResult. Example: history mode with isWF true still uses the simulation.
     * Several sections read the view model directly instead of this model.
     */
    private fun bindAllData() {
        val details = viewModel.simulationResult
        val isWf: Boolean = details?.isWF ?: false
        val detailsModel = if (listener.isHistoryMode() && !isWf) {
            viewModel.transferResult
        } else {
            details
        }

        // RefreshCallback calls bindAllData again, so every show method below may run more than
        // once per screen.
        showPaymentSummary(detailsModel)
        showSolbelioLines(detailsModel)
        showBeneficiaryDetails(detailsModel)
        showTransferTypes(detailsModel)
        showTransferInfo()
        showAmountDetails(detailsModel)
        showLegalTermsText(detailsModel)
        showAccountDetails(detailsModel)
        showOpenBankAccountDetails()
    }

    /**
     * Joins paragraphs with blank lines: base terms, vat_error when the VAT item code is "N", the
     * continue text, then WF text when the string flag IsWF is "Y". This differs from the boolean
     * isWF used in bindAllData.
     */
    private fun showLegalTermsText(response: ForeignTransferSimulationData?) {
        var legalText = context.resources.getString(R.string.legal_terms)

        if (viewModel.vatItem?.code == "N") {
            val vatText = context.resources.getString(R.string.vat_error)
            legalText = "$legalText\n\n$vatText"
        }

        val continueText = context.resources.getString(R.string.legal_terms_continue)
        legalText = "$legalText\n\n$continueText"

        val isWf = response?.ForeignTransfer?.IsWF

        if (isWf == "Y") {
            val wfText = context.resources.getString(R.string.legal_terms_wf)
            legalText = "$legalText\n\n$wfText"
        }

        listener.showLegalTermsText(legalText)
    }

    /**
     * Shows nothing when actionStatusItem is null or isOpenBank is not true.
     */
    private fun showOpenBankAccountDetails() {
        val actionsStatus = viewModel.actionStatusItem

        if (actionsStatus?.isOpenBank == true) {
            listener.showOpenBankAccount(
                actionsStatus.getAccountNumber(),
                actionsStatus.getBranch(),
                actionsStatus.getBeneficiaryAccount(),
                actionsStatus.lastDueForApproval
            )
        }
    }

    /**
     * Uses only view-model state, not the chosen response model.
     */
    private fun showTransferInfo() {
        val typeCode = viewModel.beneficiaryTypeLabel
        if (FormatUtils.hasText(typeCode)) {
            listener.showBeneficiaryTypeText(typeCode)
        }

        val name = viewModel.beneficiaryName
        if (FormatUtils.hasText(name)) {
            listener.showBeneficiaryName2(name)
        }

        val country = viewModel.beneficiaryCountry
        if (FormatUtils.hasText(country)) {
            listener.showBeneficiaryCountry2(country)
        }

        // The rate defaults to the tax item's Title. The code "Tax_Free" replaces it with
        // localized tax-free text and adds a note formed as "pay_attention2, tax_free_info".
        var rate = viewModel.taxInfo?.Title
        if (viewModel.taxInfo?.Code == "Tax_Free") {
            rate = context.resources.getString(R.string.tax_free)
            val taxNote = context.resources.getString(R.string.pay_attention2)
            val taxFreeInfo = context.resources.getString(R.string.tax_free_info)
            val taxRate = "$taxNote, $taxFreeInfo"
            listener.showTaxFreeNote(taxRate)
        }
        if (FormatUtils.hasText(rate)) {
            listener.showTaxRate(rate)
        }

        val paymentNote = viewModel.noteLine1
        if (FormatUtils.hasText(paymentNote)) {
            listener.showPaymentNote(paymentNote)
        }
        // Intermediary bank rows are bound only outside history mode.
        if (!listener.isHistoryMode()) {
            showIntermediaryDetails()
        }
    }

    private fun showAccountDetails(response: ForeignTransferSimulationData?) {
        if (listener.isHistoryMode()) {
            listener.showAccountNumbers(viewModel.selectedAccount?.accountNumber, viewModel.benAccount)
        }
    }

    /**
     * Maps each commission item to its display string; a null item stays null. The tax note is
     * then built from the abroad commission.
     */
    private fun showTransferTypes(response: ForeignTransferSimulationData?) {
        val t1Type = viewModel.isrCommission
        val t1typeText = t1Type?.let { context.resources.getString(it.displayRes) }

        val t2Type = viewModel.abroadCommission
        val t2typeText = t2Type?.let { context.resources.getString(t2Type.displayRes) }

        listener.showTransferTypes(t1typeText, t2typeText)
        showTaxNoteText(response)
    }

    /**
     * Passes null to getSimulationLiveData and observes it with RefreshCallback, which removes the
     * simulation observers once any result arrives.
     */
    private fun requestDetailsRefresh() {
        listener.hideProgress()
        viewModel.getSimulationLiveData(null).observe(lifecycleOwner, ResponseObserver(RefreshCallback()))
    }

    /**
     * Appends each text line, then each footer line, each followed by a newline. Example: lines
     * "A" and "B" with footer "F" give "A\nB\nF\n". With no lines an empty string is still sent.
     */
    private fun showSolbelioLines(response: ForeignTransferSimulationData?) {
        var solbelioText = ""
        val inputLines = response?.ForeignTransfer?.SolbelioModeInfo?.SolbelioTextBlockList?.SolbelioTextList
        if (inputLines != null) {
            for (line in inputLines) {
                solbelioText += line.SolbelioTextLine
                solbelioText += "\n"
            }
        }
        val footerLines = response?.ForeignTransfer?.SolbelioModeInfo?.SolbelioFooterBlockList?.SolbelioFooterList
        if (footerLines != null) {
            for (footer in footerLines) {
                solbelioText += footer.SolbelioFooterLine
                solbelioText += "\n"
            }
        }
        listener.showSolbelioText(solbelioText)
    }

    /**
     * Binds beneficiary details to the view.
     */
    private fun showBeneficiaryDetails(response: ForeignTransferSimulationData?) {
        // The name comes from the view model's beneficiary and the single/corporation code from
        // transferDetails; only the value date comes from the response.
        val beneficiaryName = viewModel.beneficiary?.BeneficiaryName
        val foreignTransfer = viewModel.transferDetails?.ForeignTransfer
        val singleCorp = foreignTransfer?.BeneficiaryType
        val valueDate = response?.ForeignTransfer?.ValueDate

        // `and` evaluates both sides. The date is converted from yyyy-MM-dd to dd/MM/yyyy.
        if (listener.isHistoryMode() and FormatUtils.hasText(valueDate)) {
            listener.showValueDate(DateHelper.convertDate(response?.ForeignTransfer?.ValueDate, "yyyy-MM-dd", "dd/MM/yyyy"))
        }

        if (FormatUtils.hasText(beneficiaryName)) {
            listener.showBeneficiaryName(beneficiaryName)
        }

        if (FormatUtils.hasText(singleCorp)) {
            listener.showBeneficiaryTypeName(getBeneficiaryTypeLabel(singleCorp))
        }

        listener.clearNotes("")

        // Keeps only the state, city and street parts that have text and joins them with " , ".
        // Example: with no state, city C and street S give "C , S".
        val address = listOf(foreignTransfer?.BeneficieryStateCode, foreignTransfer?.BeneficieryCity, foreignTransfer?.BeneficieryStreet)
            .filter { FormatUtils.hasText(it) }.joinToString(" , ")

        if (FormatUtils.hasText(address)) {
            listener.showBeneficiaryLocation(address)
        }

        val symbol = Currency.getCurrencySymbol(viewModel.currency?.Code)
        val amount = viewModel.amountString

        // The currency symbol prefixes the amount directly, with no space.
        val amountText = "$symbol$amount"

        if (FormatUtils.hasText(amountText)) {
            listener.showTotalAmount(amountText)
        }

        val purpose = viewModel.purposeItem?.text

        if (FormatUtils.hasText(purpose)) {
            listener.showPurposeCode(purpose)
        }

        val beneficiaryCountry = viewModel.beneficiaryCountry

        if (FormatUtils.hasText(beneficiaryCountry)) {
            listener.showBeneficiaryCountry(beneficiaryCountry)
        }

        val bankName = viewModel.benBankName

        if (FormatUtils.hasText(bankName)) {
            listener.showBankName(bankName)
        }

        val paymentPurpose = viewModel.categoryItem?.text

        if (FormatUtils.hasText(paymentPurpose)) {
            listener.showPurposeOfPayment(paymentPurpose)
        }

        val correspondentBank = viewModel.correspondentSwift

        if (FormatUtils.hasText(correspondentBank)) {
            listener.showCorrespondentBank(correspondentBank)
        }

        // Layout is swift, " , ", country description followed by " ," when present, a space,
        // city, " , ", street. Example: S, C, T, R give "S , C , T , R".
        var beneficiaryPurpose = ""
        beneficiaryPurpose += viewModel.swift
        beneficiaryPurpose += " , "
        beneficiaryPurpose += viewModel.bankCountry?.Description?.let { "$it ," } ?: ""

        beneficiaryPurpose += " "
        beneficiaryPurpose += viewModel.benBankCity
        beneficiaryPurpose += " , "
        beneficiaryPurpose += viewModel.benBankStreet

        if (FormatUtils.hasText(beneficiaryPurpose)) {
            listener.showBeneficiaryDetailsLine(beneficiaryPurpose)
        }

        // noteLine2 feeds remittance info and noteLine3 the fee details; noteLine1 is shown as the
        // payment note in showTransferInfo.
        val remittanceInformation = viewModel.noteLine2

        if (FormatUtils.hasText(remittanceInformation)) {
            listener.showRemittanceInfo(remittanceInformation)
        }

        val feeDetails = viewModel.noteLine3

        if (FormatUtils.hasText(feeDetails)) {
            listener.showFeeDetails(feeDetails)
        }
    }

    /**
     * Binds financial amounts and exchange details to the view.
     */
    private fun showAmountDetails(response: ForeignTransferSimulationData?) {
        // Money values use formatBigDecimalTwo and are shown only when both the amount and its
        // currency have text. Percentages use formatUpToTwoDecimals plus "%".
        val foreignTransfer = response?.ForeignTransfer

        val orderDate = foreignTransfer?.OrderDate

        if (FormatUtils.hasText(orderDate)) {
            // Order dates arrive as yyyyMMdd and are shown with a two-digit year, unlike the value
            // date.
            listener.showOrderDate(DateHelper.convertDate(orderDate, "yyyyMMdd", "dd/MM/yy"))
        }

        val exchangeRate = FormatUtils.formatBigDecimalTwo(foreignTransfer?.QuoteRate)

        if (FormatUtils.hasText(exchangeRate)) {
            listener.showExchangeRage(exchangeRate)
        }

        var clientDiscount = ""

        clientDiscount += FormatUtils.formatUpToTwoDecimals(foreignTransfer?.ClientDiscount)
        clientDiscount += "%"

        if (FormatUtils.hasText(clientDiscount)) {
            listener.showClientDiscount(clientDiscount)
        }

        val afterDiscount = FormatUtils.formatBigDecimalTwo(foreignTransfer?.RateAfterDiscount)

        if (FormatUtils.hasText(afterDiscount)) {
            listener.showRateAfterDiscount(afterDiscount)
        }

        // DebAccount is the currency argument for both the debit amount and the bill amount
        // further down.
        val debitAmount = FormatUtils.formatBigDecimalTwo(foreignTransfer?.Amount)
        val debitAccount = foreignTransfer?.DebAccount
        if (FormatUtils.hasText(debitAmount) && FormatUtils.hasText(debitAccount)) {
            listener.showDebitAmount(Currency.getCurrencySymbol(debitAccount) + debitAmount)
        }

        val taxAmount = FormatUtils.formatBigDecimalTwo(foreignTransfer?.TaxAmount)
        val taxCurrency = foreignTransfer?.TaxCurrency
        if (FormatUtils.hasText(taxAmount) && FormatUtils.hasText(taxCurrency)) {
            listener.showTaxAmount(Currency.getCurrencySymbol(taxCurrency) + taxAmount)
        }

        val taxPercentage = FormatUtils.formatUpToTwoDecimals(foreignTransfer?.TaxPercentage) + "%"

        if (FormatUtils.hasText(taxPercentage)) {
            listener.showTaxPercentage(taxPercentage)
        }

        val vatAmount = FormatUtils.formatBigDecimalTwo(foreignTransfer?.VatAmount)
        val vatCurrency = foreignTransfer?.VatCurrency
        if (FormatUtils.hasText(vatAmount) && FormatUtils.hasText(vatCurrency)) {
            listener.showVatAmount(Currency.getCurrencySymbol(vatCurrency) + vatAmount)
        }

        val vatPercentage = FormatUtils.formatUpToTwoDecimals(foreignTransfer?.VatPercentage) + "%"

        if (FormatUtils.hasText(vatPercentage)) {
            listener.showVatPercentage(vatPercentage)
        }

        val billAmount = FormatUtils.formatBigDecimalTwo(foreignTransfer?.BillAmount)
        if (FormatUtils.hasText(billAmount) && FormatUtils.hasText(debitAccount)) {
            listener.showBillAmount(Currency.getCurrencySymbol(debitAccount) + billAmount)
        }
    }

    /**
     * Binds intermediary bank details if available.
     */
    private fun showIntermediaryDetails() {
        // Bank name and swift come from transferDetails; city and country come from separate
        // view-model fields.
        val bankName = viewModel.transferDetails?.ForeignTransfer?.CorrespondentBankName
        if (FormatUtils.hasText(bankName)) {
            listener.showIntermediaryBankName(bankName)
        }

        val city = viewModel.intermediaryCity
        if (FormatUtils.hasText(city)) {
            listener.showIntermediaryCity(city)
        }

        val country = viewModel.intermediaryCountry
        if (FormatUtils.hasText(country)) {
            listener.showIntermediaryCountry(country)
        }

        val swift = viewModel.transferDetails?.ForeignTransfer?.CorrespondentBankSwift
        if (FormatUtils.hasText(swift)) {
            listener.showIntermediarySwift(swift)
        }

        // The intermediary section is revealed when at least one of the four values has text.
        if (FormatUtils.hasText(bankName)
            || FormatUtils.hasText(city) || FormatUtils.hasText(country) || FormatUtils.hasText(swift)
        ) {
            listener.showIntermediaryDetails()
        }
    }

    /**
     * Sends the transfer confirmation request and observes its response.
     */
    override fun onRetry() {
        // Also the click action of the non-WF button. The result goes to TransferConfirmCallback,
        // which removes the execution observers.
        listener.hideProgress()
        viewModel.getExecutionLiveData().observe(
            lifecycleOwner,
            ResponseObserver(TransferConfirmCallback())
        )
    }

    /**
     * WF path: shows the confirm dialog and completes the step without sending an execution
     * request.
     */
    private fun finishScreen() {
        listener.showConfirmDialog()
        listener.completeStep()
    }

    /**
     * Returns localized beneficiary type name based on given code.
     */
    private fun getBeneficiaryTypeLabel(type: String?): String {
        // Only code "0" maps to Single; any other code, null included, maps to Corporation.
        // findDisplayRes instead defaults to Single.
        return if (type == AccountType.Single.code) {
            context.resources.getString(AccountType.Single.displayRes)
        } else {
            context.resources.getString(AccountType.Corporation.displayRes)
        }
    }

    /**
     * Sets the transaction time and reference texts after confirmation.
     */
    override fun onContinue() {
        // Reads viewModel.transferResult, not the callback's result. It stores the time and
        // reference texts on the view model before completing the step.
        val transfer = viewModel.transferResult

        val timeLabel = context.resources.getString(R.string.time)

        val transactionTimeStamp = transfer?.ForeignTransfer?.TransactionTimeStamp

        // Converts the timestamp from yyyy-MM-dd-HH.mm.ss.SSSS to HH:mm dd/MM/yyyy; the result
        // follows the R.string.time label after a space.
        val formatted = DateHelper.convertDate(
            transactionTimeStamp,
            "yyyy-MM-dd-HH.mm.ss.SSSS", "HH:mm dd/MM/yyyy"
        )

        val timeText = "$timeLabel $formatted"

        viewModel.transferTime = timeText

        val referenceNumber = transfer?.ForeignTransfer?.TransactionNumber

        // The transaction number fills the reference_ext string resource.
        val reference = context.resources.getString(R.string.reference_ext, referenceNumber)
        viewModel.transferReference = reference
        listener.completeStep()
    }

    /**
     * Shows payment summary information with currency, amount, and beneficiary name.
     */
    private fun showPaymentSummary(response: ForeignTransferSimulationData?) {
        val totalAmount = viewModel.amountString

        val currency = viewModel.currency

        val symbol = Currency.getCurrencySymbol(currency?.Code)
        val title = context.resources.getString(R.string.to2)
        val name = viewModel.beneficiary?.BeneficiaryName

        // Joins the to2 label and the beneficiary name with a space.
        val beneficiary = title + " " + name

        listener.showPaymentSummary(symbol, totalAmount, beneficiary)
    }

    /**
     * Re-creates the bottom button of the screen.
     */
    fun refreshBottomButton() {
        // Each call builds a new button, so the WF state at call time decides its label and
        // action.
        attachBottomButton()
    }

    /**
     * Adds a new button at the bottom of the screen.
     */
    private fun attachBottomButton() {
        val buttonView = createBottomButton()
        listener.setBottomButtonView(buttonView)
    }

    /**
     * Creates a ready-to-use bottom button view.
     */
    fun createBottomButton(): View {
        // When not WF the button reads confirm_and_transfer and runs onRetry; when WF it reads
        // continue_action and runs finishScreen.
        val isWf = viewModel.simulationResult?.isWF ?: false
        val clickListener = ContinueClickListener(isWf)
        val continueText = if (isWf) {
            context.resources.getString(R.string.continue_action)
        } else {
            context.resources.getString(R.string.confirm_and_transfer)
        }

        val buttonView = BottomContinueButtonView(context, !isWf)
        buttonView.setOnClickListener(clickListener)
        buttonView.setButtonText(continueText)
        return buttonView
    }

    /**
     * Right click and cancel both re-request the simulation; left click does nothing.
     */
    inner class RateChangeDialogListener : GenericPopupFragment.PopupCallback {
        override fun onRightClick() {
            requestDetailsRefresh()
        }

        override fun onLeftClick() {}

        override fun onPopupCancelled() {
            requestDetailsRefresh()
        }
    }

    inner class TransferConfirmCallback : ResponseObserver.ResultListener<ForeignTransferSimulationData> {
        /**
         * On success, progress is dismissed and execution observers are removed before onContinue
         * stores the time and reference.
         */
        override fun onSuccess(result: ForeignTransferSimulationData?) {
            listener.dismissProgress()
            viewModel.removeExecutionObservers(lifecycleOwner)
            onContinue()
        }

        override fun onFail(
            error: BaseResponseData.DiscountResponseError?, result: ForeignTransferSimulationData?
        ) {
            listener.dismissProgress()
            viewModel.removeExecutionObservers(lifecycleOwner)
            val code = error?.returnedCode
            // Code "RET012474" is handled like success. Code "RET011277" shows the rate_changed
            // popup, whose actions refresh the simulation. Every other failure goes to
            // handleError.
            if (code == "RET012474") {
                onContinue()
            } else if (code == "RET011277") {
                showErrorPopup(
                    context.resources.getString(R.string.rate_changed), RateChangeDialogListener()
                )
            } else {
                handleError(error, result)
            }
        }
    }

    /**
     * Adds tax_oversea_note plus a newline when the abroad commission is BeneficiaryAcc, then
     * tax_bene when the response's isCommissionSwitch is set. Example: both conditions give
     * "oversea note\nbene text". Nothing is shown when neither applies.
     */
    private fun showTaxNoteText(response: ForeignTransferSimulationData?) {
        var result = ""
        val t2Type = viewModel.abroadCommission
        if (t2Type == TaxesPresenter.TransferStep.BeneficiaryAcc) {
            result += context.resources.getString(R.string.tax_oversea_note)
            result += "\n"
        }
        if (response != null && response.isCommissionSwitch) {
            result += context.resources.getString(R.string.tax_bene)
        }
        if (FormatUtils.hasText(result)) {
            listener.showTaxNote(result)
        }
    }

    /**
     * Handles ContinueButtonView click events.
     */
    inner class ContinueClickListener(private val wf: Boolean) : View.OnClickListener {
        /**
         * try/finally makes ClickTracer.onClickExit run even if the click action throws.
         */
        override fun onClick(view: View) {
            ClickTracer.onClickEnter(view)
            try {
                if (wf) {
                    finishScreen()
                } else {
                    onRetry()
                }
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    inner class RefreshCallback : ResponseObserver.ResultListener<ForeignTransferSimulationData> {
        /**
         * A successful refresh rebinds every section from the updated view model.
         */
        override fun onSuccess(result: ForeignTransferSimulationData?) {
            listener.dismissProgress()
            viewModel.removeSimulationObservers(lifecycleOwner)
            bindAllData()
        }

        override fun onFail(
            error: BaseResponseData.DiscountResponseError?, result: ForeignTransferSimulationData?
        ) {
            listener.dismissProgress()
            viewModel.removeSimulationObservers(lifecycleOwner)
            // Code "RET012474" also rebinds; any other failure goes to handleError.
            if ("RET012474" == error?.returnedCode) {
                bindAllData()
            } else {
                handleError(error, result)
            }
        }
    }
}
