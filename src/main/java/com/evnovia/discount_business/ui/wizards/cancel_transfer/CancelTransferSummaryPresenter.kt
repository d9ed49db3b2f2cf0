/*
 * Builds the cancellation summary from the activity-shared view model and pushes it to a passive
 * view, then waits for the cancel result. The constructor fills everything once: the amount
 * header, the note, the terms, any stored result and the order details. These come from the cancel
 * response or, in history mode, from the stored result response. confirmCancel attaches a
 * ResponseObserver to the cancel live data. Success completes the step, while failure shows a
 * popup whose every exit calls finish.
 */
package com.evnovia.discount_business.ui.wizards.cancel_transfer

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.format.FormatUtils
import app.solbelio.CancelResponse
import app.livedata.ResponseObserver
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.currentAccount.StandingOrderEntry
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.utils.DateHelper
import viewmodel.CancelTransferViewModel

class CancelTransferSummaryPresenter(
    private val context: Context?,
    private val listener: CancelTransferView,
    private  val viewModel: CancelTransferViewModel,
    private val lifecycleOwner: LifecycleOwner
) {

    /**
     * The presenter touches no views directly and speaks to the screen only through these methods.
     */
    interface  CancelTransferView {
        fun setAmountSummary(title: String?, amount: String?, currency: String?, summary: String?)
        fun setFrequencyLine(title: String?, value: String?)
        fun setProduct(title: String?, value: String?)
        fun setBank(title: String?, value: String?)
        fun setAccountNumber(title: String?, value: String?)
        fun setPurpose(title: String?, value: String?)
        fun setBranch(title: String?, value: String?)
        fun setLegalText(title: String?, value: String?)
        fun setBeneficiary(title: String?, value: String?)
        fun setTermsText(text: String)
        fun finish()
        fun setCancelNote(text: String?)
        fun setOperationResult(title: String?, text: String?, comment: String?)
        fun completeStep()
        fun dismissProgress()
        fun hideProgress()
        fun isHistoryMode(): Boolean
        fun hideFrequency()
    }

    /**
     * Builds "<frequency> ". If the frequency code does not start with "D" and the next payment
     * date has text, it also appends the date from index 6 onward between the opening and closing
     * signs. For a 10-character date, that keeps the last four characters. A null entry leaves the
     * text as "null ".
     */
    private fun showFrequency(entry: StandingOrderEntry?) {
        val frequencyCode = entry?.TransfersFrequencyCode
        var frequency = "${entry?.TransfersFrequency} "
        val date = entry?.NextPaymentDate
        val sign = "(ב- "
        val endSign = " )"

        if (!frequencyCode.orEmpty().startsWith("D") && FormatUtils.hasText(date)) {
            frequency += sign
            frequency += date?.substring(6, date.length)
            frequency += endSign
        }

        listener.setFrequencyLine(context?.resources?.getString(R.string.freq), frequency)
    }

    /**
     * Joins every text-block line, then every footer line, each followed by a newline. A missing
     * list adds nothing, so a response with neither list yields an empty string.
     */
    private fun showTerms(response: CancelResponse?) {
        val textBlockList = response?.standingOrderCancellation?.solbelioMode?.SolbelioTextBlockList?.SolbelioTextList
        val footerList = response?.standingOrderCancellation?.solbelioMode?.SolbelioFooterBlockList?.SolbelioFooterList
        var termsText = ""

        textBlockList?.forEach {
            termsText += "${it.SolbelioTextLine}\n"
        }

        footerList?.forEach {
            termsText += "${it?.SolbelioFooterLine}\n"
        }

        listener.setTermsText(termsText)
    }

    /**
     * Bank and branch are shown as the name followed by the ID in parentheses, with the ID passed
     * through FormatUtils.trimLeadingZerosAndSpaces. The purpose comes from the response, not from
     * the entry.
     */
    private fun showEntryDetails(response: CancelResponse?, entry: StandingOrderEntry?) {
        listener.setProduct(context?.resources?.getString(R.string.order_type), entry?.Product)
        listener.setBeneficiary(context?.resources?.getString(R.string.beneficiary_name2), entry?.OpositeName)
        listener.setBank(context?.resources?.getString(R.string.bank2), "${entry?.BankName} (${FormatUtils.trimLeadingZerosAndSpaces(entry?.BankID)})")
        listener.setBranch(context?.resources?.getString(R.string.branch4), "${entry?.BranchName} (${FormatUtils.trimLeadingZerosAndSpaces(entry?.BranchID)})")
        listener.setAccountNumber(context?.resources?.getString(R.string.acc_num_title), FormatUtils.trimLeadingZerosAndSpaces(entry?.AccountNumber))
        listener.setPurpose(context?.resources?.getString(R.string.purpose_trans), response?.standingOrderCancellation?.standingOrderNatureDescription)

        // Compared as text, so the check works whatever the field's type. Exactly one original
        // transfer means there is no recurring frequency line.
        if (entry?.NumOfOriginTransfers?.toString() == "1") {
            listener.hideFrequency()
        } else {
            showFrequency(entry)
        }
    }

    /**
     * Chooses the header title from NumOfOriginTransfers. "1" gives the single future-transfer
     * text and "0" the open-ended cyclic text. Any other value, including a null entry, gives the
     * cyclic text formatted with NumOfLeftTransfers.
     */
    private fun showCancelSummary(entry: StandingOrderEntry?) {
        var transactionTitle: String?
        when (entry?.NumOfOriginTransfers?.toString()) {
            "1" -> transactionTitle = context?.resources?.getString(R.string.cancel_future)
            "0" -> transactionTitle = context?.resources?.getString(R.string.cancel_cyclic_limitless)
            else -> transactionTitle = context?.resources?.getString(R.string.cancel_cyclic, entry?.NumOfLeftTransfers)
        }

        // The summary line joins the "to" label and the beneficiary name with a space.
        val amount = FormatUtils.formatBigDecimalTwo(entry?.StandingOrderAmount)
        val currency = entry?.Currency
        val to = context?.getString(R.string.to2)
        val toWho = entry?.OpositeName
        listener.setAmountSummary(transactionTitle, amount, currency, "$to $toWho")
    }

    /**
     * Does nothing until a result response is stored. After that it passes the order number, the
     * operation time converted between the two patterns, and, only when the order number is blank,
     * the success text as the fallback comment.
     */
    private fun showOperationResult() {
        val resultResponse = viewModel.getResultResponse()

        if (resultResponse != null) {
            val orderNumber = resultResponse.standingOrderCancellation?.operationNumber
            val operationTime = DateHelper.convertDate(resultResponse.standingOrderCancellation?.operationTime, "yyyyMMddHHmmSS", "dd/MM/yyyy HH:mm")
            val additionalText = if (!FormatUtils.hasText(orderNumber)) context?.resources?.getString(R.string.success_cyclic) else null
            listener.setOperationResult(orderNumber, operationTime, additionalText)
        }
    }

    /**
     * Runs once at construction, so the view's layout must already exist. The order is summary,
     * note, terms, result, details, then legal text.
     */
    init {
        var response = viewModel.getCancelResponse()

        // In history mode the already received result is shown instead
        if (listener.isHistoryMode()) {
            response = viewModel.getResultResponse()
        }

        val entry = viewModel.getStandingOrder()
        showCancelSummary(entry)
        listener.setCancelNote(context?.resources?.getString(R.string.cancel_note))
        showTerms(response)
        showOperationResult()
        showEntryDetails(response, entry)
        listener.setLegalText(context?.resources?.getString(R.string.temrs_legal2), context?.resources?.getString(R.string.terms_legal_text))
    }


    /**
     * Both outcomes dismiss progress first. Success then lets the host complete the step.
     */
    inner class CancelResultCallback: ResponseObserver.ResultListener<CancelResponse> {
        override fun onSuccess(data: CancelResponse?) {
            listener.dismissProgress()
            listener.completeStep()
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError?, data: CancelResponse?) {
            listener.dismissProgress()
            showPopup(error?.msgText, PopupResultListener())
        }
    }

    /**
     * Sets only a confirm button. The context must be a BaseActivity here, because its support
     * fragment manager hosts the dialog.
     */
    private fun showPopup(msg: String?, callback: GenericPopupFragment.PopupCallback) {
        val popup = GenericPopupFragment.PopupBuilder(context)
            .setMessage(msg)
            .setRightButtonRes(R.string.confirm)
            .build()

        popup.apply {
            setListener(callback)
            showDialog((this@CancelTransferSummaryPresenter.context as BaseActivity).supportFragmentManager)
        }
    }

    /**
     * Every way out of the error popup, including cancelling it, ends the flow through finish.
     */
    inner class PopupResultListener: GenericPopupFragment.PopupCallback {
        override fun onPopupCancelled() {
            listener.finish()
        }

        override fun onLeftClick() {
            listener.finish()
        }

        override fun onRightClick() {
            listener.finish()
        }

    }

    /**
     * Clears the processing flag and hides progress before observing. The observer is bound to
     * lifecycleOwner, so LiveData delivers results only while that owner is at least started.
     */
    fun confirmCancel() {
        viewModel.setProcessing(false)
        listener.hideProgress()
        viewModel.getCancelLiveData().observe(lifecycleOwner, ResponseObserver(CancelResultCallback()))
    }
}
