package app.payments.summary

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.cashflow.GovPaymentSummaryViewModel
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView
import com.evnovia.discount_business.utils.DateHelper
import wizard.ErrorPopupPresenter

/**
 * Drives the institute payment summary step: it sends the payment simulation through the view
 * model, turns the answer into a transaction status for the view, and supplies the texts the
 * summary shows (title, commission, business date, clearing-house terms).
 */
class TalriRexLogic(private val context: Context, private val viewModel: GovPaymentSummaryViewModel,
                    private val view: TalriRexLogicView, private val lifecycleOwner: LifecycleOwner) {

    /**
     * Sends the simulation (once; a later call gets the cached answer) and reports its status.
     * An answer without an error gives an empty status.
     */
    fun start() {
        view.showProgress()
        viewModel.paymentResult.observe(lifecycleOwner) { holder ->
            viewModel.paymentResponse = holder?.data
            view.onTransactionStatus(viewModel.getErrorMessage(context, holder?.error))
        }
    }

    fun getTitle(): String = context.getString(R.string.gov_elvevo_wizard_title)

    /**
     * The commission text comes with the simulation answer; null hides the commission row.
     */
    fun getCommission(): String? = viewModel.paymentResponse?.executeInstitutePayment?.solbelioText

    fun getBusinessDate(): String? =
            viewModel.paymentResponse?.executeInstitutePayment?.respBusinessDate?.let {
                DateHelper.convertDate(it, "yyyyMMdd", "dd/MM/yyyy")
            }

    /**
     * Only a direct payment goes through the clearing house, so only it shows the clearing-house
     * terms; they read "open" while RTGS is open.
     */
    fun isLegalTermsRequired(): Boolean = viewModel.isDirectPayment

    fun isLegalTermsOpen(): Boolean = viewModel.isRtgsOpen()

    fun onSummaryShown() {
        view.hideProgress()
    }

    interface TalriRexLogicView : ErrorPopupPresenter.ErrorPopupView {
        fun onTransactionStatus(transactionStatus: String?)
        fun bindSummary(isError: Boolean)
        fun onLoadingFinished(responseCode: Boolean)
        fun onBottomButtonReady(buttonView: BottomContinueButtonView)
    }
}
