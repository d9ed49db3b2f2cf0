/*
 * Builds the confirmation screen of an external foreign transfer and drives its confirm, execute
 * and re-simulate actions. On construction loadContent picks the simulation or execution result
 * and pushes each section to the ForeignTransferConfirmView through its setters, reading the rest
 * from the shared ExternalForeignTransferViewModel. The bottom button either only confirms (WF
 * transfers) or executes the transfer; execution and simulation replies arrive through
 * ResponseObserver callbacks bound to lifecycleOwner. A rate-change error offers a retry that
 * re-simulates, and a successful re-simulation rebinds the whole screen and rebuilds the button.
 * On successful execution, onProceed stores display strings in the view model that
 * bindApprovalInfo later reads in history mode.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.format.FormatUtils
import app.livedata.ResponseObserver
import app.livedata.ResponseObserver.ResultListener
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Currency
import com.evnovia.discount_business.data.Foreign.ForeignTransferSimulationData
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView
import com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.TransferDetailsScreen
import com.evnovia.discount_business.utils.DateHelper

/**
 * Content is bound during construction, so listener and viewModel must already answer
 * isHistoryMode and hold the transfer data when this is created; errors not handled here go to the
 * inherited handleError.
 */
class BeneficiaryOptions(
    context: Context,
    private val listener: ForeignTransferConfirmView,
    viewModel: ExternalForeignTransferViewModel,
    private val lifecycleOwner: LifecycleOwner
) : TransferErrorHandler(context, viewModel, listener) {

    /**
     * View contract the binder writes to; each setter receives text that has already been
     * formatted, and most are called only when their value passes hasText, so a view must not rely
     * on every setter being called.
     */
    interface ForeignTransferConfirmView : TransferErrorHandler.ErrorListener {
        fun setHeader(currencySymbol: String, amount: String, beneficiaryName: String)
        fun setBeneficiaryName(text: String)
        fun setBeneficiaryType(text: String)
        fun setBeneficiaryStatus(text: String)
        fun setAccountName(text: String)
        fun setBeneficiaryAddress(text: String)
        fun setAmountText(text: String)
        fun setIbanText(text: String)
        fun setOrderDate(text: String)
        fun setQuoteRate(text: String)
        fun setClientDiscountText(text: String)
        fun setRateAfterDiscount(text: String)
        fun setDebitAmountText(text: String)
        fun setTaxAmountText(text: String)
        fun setTaxPercentageText(text: String)
        fun setVatAmountText(text: String)
        fun setVatPercentageText(text: String)
        fun setBillAmountText(text: String)
        fun setCommissionLabels(isrLabel: String?, abroadLabel: String?)
        fun setCommissionNote(text: String)
        fun setTransferCategory(text: String)
        fun setTransferPurpose(text: String)
        fun setTransferSubPurposeText(text: String)
        fun setTaxClearingType(text: String)
        fun setTaxAccountNumber(text: String)
        fun setTaxFreeInfo(text: String)
        fun setVatTreatment(text: String)
        fun setNote1(text: String)
        fun setNote2(text: String)
        fun setNote3(text: String)
        fun setNote4(text: String)
        fun setLegalTerms(text: String)
        fun setSolbelioText(text: String)
        fun setApprovalInfo(referenceNumber: String?, statusText: String?)
        fun setValueDate(text: String)
        fun setOpenBankDetails(name: String?, branch: String?, account: String?, lastDue: String?)
        fun isHistoryMode(): Boolean
        fun setBottomButtonView(bottomButtonView: View?)
        fun showNotes()
        fun completeStep()
        fun hideProgress()
        fun showConfirmDialog()
        fun dismissProgress()
    }

    init {
        loadContent()
    }

    /**
     * Can be called again after a new simulation; each call re-issues every setter with current
     * values but never clears fields that have since become empty.
     */
    fun loadContent() {
        val simulation = viewModel.getSimulationResult()
        // A null simulation counts as not WF, so in history mode the execution result is used.
        val isWF = simulation?.isWF == true
        // in history mode the execution result is shown, unless the transfer is WF
        val displaySimulation = if (listener.isHistoryMode() && !isWF) {
            viewModel.getExecutionResult()
        } else simulation

        bindHeader(displaySimulation)
        bindSolbelioText(displaySimulation)
        bindBeneficiary(displaySimulation)
        bindCommissionLabels(displaySimulation)
        bindTaxAndVat()
        bindAmounts(displaySimulation)
        bindLegalTerms(displaySimulation)
        bindApprovalInfo(displaySimulation)
        bindOpenBank()
    }

    /**
     * Header amount is the raw view model string with the currency symbol passed separately; a
     * null amount becomes an empty string.
     */
    private fun bindHeader(simulation: ForeignTransferSimulationData?) {
        val code = viewModel.selectedCurrency?.Code
        val symbol = Currency.getCurrencySymbol(code)
        val amount = viewModel.amount
        val beneficiaryName = "${context.resources.getString(R.string.to2)} ${viewModel.beneficiary?.BeneficiaryName}"
        listener.setHeader(symbol, amount.orEmpty(), beneficiaryName)
    }

    /**
     * Joins every text line and then every footer line, each followed by a newline, so non-empty
     * output always ends in a newline; if the simulation or any list along the chain is null, an
     * empty string is still passed to setSolbelioText.
     */
    private fun bindSolbelioText(simulation: ForeignTransferSimulationData?) {
        var solbelio = ""
        simulation?.ForeignTransfer?.SolbelioModeInfo?.SolbelioTextBlockList?.SolbelioTextList?.forEach {
            solbelio += "${it.SolbelioTextLine}\n"
        }
        simulation?.ForeignTransfer?.SolbelioModeInfo?.SolbelioFooterBlockList?.SolbelioFooterList?.forEach {
            solbelio += "${it.SolbelioFooterLine}\n"
        }
        listener.setSolbelioText(solbelio)
    }

    private fun bindBeneficiary(simulation: ForeignTransferSimulationData?) {
        val beneficiaryName = viewModel.beneficiary?.BeneficiaryName
        val foreignTransferData = viewModel.getTransferDisplayData()?.ForeignTransfer

        // The infix and evaluates both sides, so the date check runs even outside history mode;
        // the value date is only shown in history mode.
        val isShowDate = listener.isHistoryMode() and simulation?.ForeignTransfer?.ValueDate.hasText()
        if (isShowDate)
            // Server value dates arrive as yyyy-MM-dd and are shown as dd/MM/yyyy.
            listener.setValueDate(
                DateHelper.convertDateFormat(
                    simulation?.ForeignTransfer?.ValueDate,
                    "yyyy-MM-dd",
                    "dd/MM/yyyy"
                )
            )

        if (beneficiaryName.hasText())
            listener.setBeneficiaryName(beneficiaryName ?: "")

        if (foreignTransferData?.BeneficiaryType.hasText())
            listener.setBeneficiaryType(typeDisplayText(foreignTransferData?.BeneficiaryType))

        if (foreignTransferData?.BeneficieryStatusCode.hasText())
            listener.setBeneficiaryStatus(statusDisplayText(foreignTransferData?.BeneficieryStatusCode))

        //address
        val address = listOf(
            foreignTransferData?.BeneficieryStateCode,
            foreignTransferData?.BeneficieryCity,
            foreignTransferData?.BeneficieryStreet
        ).filter { it.hasText() }.joinToString(" , ")
        if (address.hasText())
            listener.setBeneficiaryAddress(address)

        //amount
        val amount = "${Currency.getCurrencySymbol(viewModel.selectedCurrency?.Code)}${viewModel.amount}"
        if (amount.hasText())
            listener.setAmountText(amount)

        //account
        val account = viewModel.selectedAccount?.accountNumber
        if (account.hasText())
            listener.setAccountName(account ?: "")

        //iban
        val iban = viewModel.iban
        if (iban.hasText())
            listener.setIbanText(iban ?: "")
    }

    /**
     * Matches the code against BeneficiaryStatus; an unmatched or null code yields an empty
     * string, unlike displayResForCode which falls back to Unknown.
     */
    private fun statusDisplayText(statusCode: String?): String {
        val status = BeneficiaryStatus.values().find {
            statusCode == it.code
        }
        var text: String? = ""
        status?.run {
            text = context.resources.getString(displayRes)
        }
        return text ?: ""
    }

    /**
     * Only code 0 maps to Single; any other value, including null, is shown as Corporation.
     */
    private fun typeDisplayText(typeCode: String?): String {
        return if (typeCode == BeneficiaryType.Single.code)
            context.resources.getString(BeneficiaryType.Single.displayRes)
        else context.resources.getString(BeneficiaryType.Corporation.displayRes)
    }

    /**
     * Each commission label is null when its selection in the view model is null, and
     * setCommissionLabels receives that null unchanged.
     */
    private fun bindCommissionLabels(simulation: ForeignTransferSimulationData?) {
        val isr = viewModel.isrCommission?.run {
            context.resources.getString(displayRes)
        }
        val abroad = viewModel.abroadCommission?.run {
            context.resources.getString(displayRes)
        }
        listener.setCommissionLabels(isr, abroad)

        var note = ""
        // Beneficiary-paid abroad commission adds the overseas tax note plus a newline; a
        // commission switch in the simulation appends the beneficiary tax text, so both can appear
        // together.
        if (viewModel.abroadCommission == ExternalTransferPresenter.ActionType.BeneficiaryAcc) {
            note = "" + context.resources.getString(R.string.tax_oversea_note) + "\n"
        }
        if (simulation?.isCommissionSwitch == true) {
            note += context.resources.getString(R.string.tax_bene)
        }

        if (note.hasText())
            listener.setCommissionNote(note)
    }

    private fun bindTaxAndVat() {
        //category
        val category = viewModel.transferCategory?.text
        if (category.hasText())
            listener.setTransferCategory(category ?: "")

        //purpose
        val purpose = viewModel.transferPurpose?.let { it.displayName ?: it.text }
        if (purpose.hasText())
            listener.setTransferPurpose(purpose ?: "")

        //subPurpose
        val subPurpose = viewModel.transferSubPurpose?.text
        if (subPurpose.hasText())
            listener.setTransferSubPurposeText(subPurpose ?: "")

        //taxClearingType
        var taxType = viewModel.taxClearingType?.Title
        // Tax_Free replaces the server title with a local label and also shows the tax-free info
        // line, which no other clearing type sets.
        if (viewModel.taxClearingType?.Code == "Tax_Free") {
            taxType = context.resources.getString(R.string.tax_free)
            listener.setTaxFreeInfo(context.resources.getString(R.string.tax_free_info))
        }
        if (taxType.hasText())
            listener.setTaxClearingType(taxType ?: "")

        //taxAccount
        val taxAccount = viewModel.taxAccountNumber
        if (taxAccount.hasText())
            listener.setTaxAccountNumber(taxAccount ?: "")

        //vatClearing
        var vat = viewModel.vatClearingType?.text
        // The nullable equals returns false for a null code, so only code P swaps in the vat_paid
        // label.
        if (viewModel.vatClearingType?.code.equals("P"))
            vat = context.resources.getString(R.string.vat_paid)
        if (vat.hasText())
            listener.setVatTreatment(vat ?: "")

        // Free-text notes are bound only when not in history mode.
        if (!listener.isHistoryMode())
            bindInfoLines()
    }

    private fun bindInfoLines() {
        val note1 = viewModel.note1
        if (note1.hasText())
            listener.setNote1(note1 ?: "")

        val note2 = viewModel.note2
        if (note2.hasText())
            listener.setNote2(note2 ?: "")

        val note3 = viewModel.note3
        if (note3.hasText())
            listener.setNote3(note3 ?: "")

        val note4 = viewModel.note4
        if (note4.hasText())
            listener.setNote4(note4 ?: "")

        // showNotes runs once after all four notes are set, and only if at least one of them had
        // text.
        if (note1.hasText() || note2.hasText() || note3.hasText() || note4.hasText()) {
            listener.showNotes()
        }
    }

    /**
     * Amounts are formatted to two decimals and percentages to at most two; each currency amount
     * is shown only when both its number and its currency code pass hasText.
     */
    private fun bindAmounts(simulation: ForeignTransferSimulationData?) {
        val foreignTransferData = simulation?.ForeignTransfer
        //orderDate
        val orderDate = foreignTransferData?.OrderDate
        if (orderDate.hasText())
            // Order dates arrive as compact yyyyMMdd and are shown as dd/MM/yy with a two-digit
            // year.
            listener.setOrderDate(
                DateHelper.convertDateFormat(
                    orderDate,
                    "yyyyMMdd",
                    "dd/MM/yy"
                )
            )
        //quote_rate
        val quoteRate = foreignTransferData?.QuoteRate.formatBigDecimalTwo()
        if (quoteRate.hasText())
            listener.setQuoteRate(quoteRate ?: "")

        //discount
        val discount = foreignTransferData?.ClientDiscount.formatUpToTwoDecimals() + "%"
        if (discount.hasText())
            listener.setClientDiscountText(discount)
        //rate_after_discount
        val afterDiscount = foreignTransferData?.RateAfterDiscount.formatBigDecimalTwo()
        if (afterDiscount.hasText())
            listener.setRateAfterDiscount(afterDiscount ?: "")

        //amount
        val amount = foreignTransferData?.Amount.formatBigDecimalTwo()
        // The debit and bill amounts both take their currency symbol from DebAccount.
        val amountCurrency = foreignTransferData?.DebAccount
        if (amount.hasText() && amountCurrency.hasText())
            listener.setDebitAmountText(Currency.getCurrencySymbol(amountCurrency) + amount)

        //tax
        val taxAmount = foreignTransferData?.TaxAmount.formatBigDecimalTwo()
        val taxAmountCurrency = foreignTransferData?.TaxCurrency
        if (taxAmount.hasText() && taxAmountCurrency.hasText())
            listener.setTaxAmountText(Currency.getCurrencySymbol(taxAmountCurrency) + taxAmount)

        //tax_percent
        val taxPercent = foreignTransferData?.TaxPercentage.formatUpToTwoDecimals() + "%"
        if (taxPercent.hasText())
            listener.setTaxPercentageText(taxPercent)

        //VAT
        val vatAmount = foreignTransferData?.VatAmount.formatBigDecimalTwo()
        val vatCurrency = foreignTransferData?.VatCurrency
        if (vatAmount.hasText() && vatCurrency.hasText())
            listener.setVatAmountText(Currency.getCurrencySymbol(vatCurrency) + vatAmount)

        //vat_percent
        val vatPercent = foreignTransferData?.VatPercentage.formatUpToTwoDecimals() + "%"
        if (vatPercent.hasText())
            listener.setVatPercentageText(vatPercent)

        //bill_amount
        val billAmount = foreignTransferData?.BillAmount.formatBigDecimalTwo()
        val billAmountCurrency = foreignTransferData?.DebAccount
        if (billAmount.hasText() && billAmountCurrency.hasText())
            listener.setBillAmountText(Currency.getCurrencySymbol(billAmountCurrency) + billAmount)
    }

    /**
     * Paragraphs are joined with blank lines in a fixed order: base terms, the VAT warning when
     * VAT code is N, the continuation terms, then the WF terms when the transfer's IsWF flag is Y.
     */
    private fun bindLegalTerms(simulation: ForeignTransferSimulationData?) {
        var legal = context.resources.getString(R.string.legal_terms)
        if (viewModel.vatClearingType?.code == "N")
            legal += "\n\n" + context.resources.getString(R.string.vat_error)

        legal += "\n\n" + context.resources.getString(R.string.legal_terms_continue)

        if (simulation?.ForeignTransfer?.IsWF == "Y")
            legal += "\n\n" + context.resources.getString(R.string.legal_terms_wf)

        listener.setLegalTerms(legal)
    }

    /**
     * referenceNumber and statusText are the strings onProceed stored after execution, so they
     * only carry values once a transfer has been executed.
     */
    private fun bindApprovalInfo(simulation: ForeignTransferSimulationData?) {
        if (listener.isHistoryMode())
            listener.setApprovalInfo(viewModel.referenceNumber, viewModel.statusText)
    }

    /**
     * Nothing is shown unless a secondary status exists and reports isOpenBank.
     */
    private fun bindOpenBank() {
        viewModel.secondaryStatus?.apply {
            if (isOpenBank())
                listener.setOpenBankDetails(
                    getBankName(),
                    getBeneficiaryBranch(),
                    getBeneficiaryAccount(),
                    getLastDueForApproval()
                )
        }
    }

    /**
     * Used for WF transfers, where the step completes right after the confirm dialog without
     * calling executeTransfer.
     */
    private fun showConfirmation() {
        listener.showConfirmDialog()
        listener.completeStep()
    }

    private fun requestSimulation() {
        listener.hideProgress()
        // The simulation is re-requested with a null argument, and its reply goes to
        // SimulationCallback, which rebinds the screen.
        viewModel.simulateTransfer(null).observe(lifecycleOwner, ResponseObserver(SimulationCallback()))
    }

    /**
     * Public entry for rebuilding the bottom button, also used after a re-simulation because the
     * WF flag can change.
     */
    fun refreshBottomButton() {
        attachBottomButton()
    }

    private fun attachBottomButton() {
        listener.setBottomButtonView(createBottomButton())
    }

    /**
     * The WF flag chooses the label and which action ConfirmClickListener takes; the negated flag
     * is passed as the second BottomContinueButtonView argument.
     */
    fun createBottomButton(): View {
        val simulation = viewModel.getSimulationResult()

        val isWF = simulation?.isWF ?: false

        val button =
            if (isWF) context.resources.getString(R.string.continue_action) else
                context.resources.getString(R.string.confirm_and_transfer)

        return BottomContinueButtonView(
            context,
            !isWF
        ).apply {
            setOnClickListener(ConfirmClickListener(isWF))
            setButtonText(button)
        }
    }

    /**
     * The WF choice is captured when the button is built, so a later simulation only changes
     * behaviour once refreshBottomButton builds a new button.
     */
    inner class ConfirmClickListener(private val isWF: Boolean) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (isWF) {
                showConfirmation()
            } else {
                onConfirm()
            }
        }
    }

    /**
     * Both outcomes first dismiss progress and detach the simulation observer through
     * lifecycleOwner; on success the screen is rebound from the new result and the button rebuilt.
     */
    inner class SimulationCallback : ResultListener<ForeignTransferSimulationData> {
        override fun onFail(
            error: BaseResponseData.DiscountResponseError?,
            data: ForeignTransferSimulationData?
        ) {
            listener.dismissProgress()
            viewModel.removeSimulationObserver(lifecycleOwner)
            handleError(error, data)
        }

        override fun onSuccess(data: ForeignTransferSimulationData?) {
            listener.dismissProgress()
            viewModel.removeSimulationObserver(lifecycleOwner)
            loadContent()
            refreshBottomButton()
        }
    }

    /**
     * Reply handler for executeTransfer; the observer is detached before any further step so a
     * retry starts from a fresh observe.
     */
    inner class TransferConfirmCallback : ResultListener<ForeignTransferSimulationData> {
        override fun onFail(
            error: BaseResponseData.DiscountResponseError?,
            data: ForeignTransferSimulationData?
        ) {
            listener.dismissProgress()
            viewModel.removeExecutionObserver(lifecycleOwner)
            // the rate changed since the simulation; offer to simulate again
            if (error?.returnedCode == "RET011277") {
                showDialog(
                    context.resources.getString(R.string.rate_changed),
                    RetryPopupCallback()
                )
            } else
                handleError(error, data)
        }

        override fun onSuccess(data: ForeignTransferSimulationData?) {
            listener.dismissProgress()
            viewModel.removeExecutionObserver(lifecycleOwner)
            onProceed()
        }
    }

    /**
     * Called after a successful execution; it fills the view model strings that history mode shows
     * and then completes the step.
     */
    override fun onProceed() {
        val executionResult = viewModel.getExecutionResult()
        val timeString = executionResult?.ForeignTransfer?.TransactionTimeStamp
        // The server timestamp pattern yyyy-MM-dd-HH.mm.ss.SSSS is reduced to dd/MM/yyyy HH:mm for
        // display.
        val newTimeString = DateHelper.convertDateFormat(
            timeString,
            "yyyy-MM-dd-HH.mm.ss.SSSS",
            "dd/MM/yyyy HH:mm"
        )
        viewModel.labelText = newTimeString
        // referenceNumber holds the time_ext text built from the formatted time, while statusText
        // below holds the reference_ext text built from the transaction number.
        viewModel.referenceNumber =
            context.resources.getString(R.string.time_ext, viewModel.labelText)

        // A missing transaction number becomes an empty string before it is formatted into
        // reference_ext.
        viewModel.statusDetail = executionResult?.ForeignTransfer?.TransactionNumber ?: ""
        viewModel.statusText = context
            .resources
            .getString(R.string.reference_ext, viewModel.statusDetail)

        listener.completeStep()
    }

    /**
     * Non-WF path of the bottom button; the reply arrives in TransferConfirmCallback.
     */
    override fun onConfirm() {
        listener.hideProgress()
        viewModel.executeTransfer().observe(lifecycleOwner, ResponseObserver(TransferConfirmCallback()))
    }

    /**
     * After a rate-change popup, the right button or cancelling the popup re-runs the simulation;
     * the left button does nothing.
     */
    inner class RetryPopupCallback : GenericPopupFragment.PopupCallback {
        override fun onLeftClick() {

        }

        override fun onRightClick() {
            requestSimulation()
        }

        override fun onPopupCancelled() {
            requestSimulation()
        }

    }

    /**
     * Maps the server beneficiary type code to its display string.
     */
    enum class BeneficiaryType(val code: String, val displayRes: Int) {
        Single("0", R.string.single),
        Corporation("1", R.string.corporation);

        companion object {
            /**
             * Searches TransferDetailsScreen.AccountType for the code, keeping the last match, and
             * falls back to Single's label when none matches or the code is null.
             */
            fun displayResForCode(code: String?): Int {
                var res = Single.displayRes
                TransferDetailsScreen.AccountType.values().forEach {
                    if (it.code == code)
                        res = it.displayRes
                }
                return res
            }
        }
    }

    /**
     * Maps residency status codes 30 to 35 to their display strings.
     */
    enum class BeneficiaryStatus(val code: String, val displayRes: Int) {
        Unknown("30", R.string.unknown),
        Israel("31", R.string.israel),
        Foreign("32", R.string.foreign_res),
        Exempt("33", R.string.exempt),
        Compensation("34", R.string.compensation),
        Autonomy("35", R.string.autonomy);

        companion object {
            /**
             * Returns Unknown's label for a null or unlisted code; for example 32 gives
             * foreign_res and 99 gives unknown.
             */
            fun displayResForCode(code: String?): Int {
                var res = Unknown.displayRes
                values().forEach {
                    if (it.code == code)
                        res = it.displayRes
                }
                return res
            }
        }
    }
}

/**
 * File-private wrappers let nullable values call FormatUtils in extension style throughout the
 * binder.
 */
private fun String?.hasText(): Boolean = FormatUtils.hasText(this)

private fun java.math.BigDecimal?.formatBigDecimalTwo(): String = FormatUtils.formatBigDecimalTwo(this)

private fun java.math.BigDecimal?.formatUpToTwoDecimals(): String = FormatUtils.formatUpToTwoDecimals(this)
