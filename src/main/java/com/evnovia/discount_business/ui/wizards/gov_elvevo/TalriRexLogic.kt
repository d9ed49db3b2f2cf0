/*
 * Works out the texts, links and step fragments for a government payment wizard from the state
 * held in GovPaymentSummaryViewModel, and parses the payment execution response back into that
 * view model. The getters only read view model fields such as actionsStatus, isConfirmed,
 * isFutureDated, isDirectPayment and isApproved. handleExecuteResponse writes isApproved,
 * finalStepTimeNoTitle, sourceAccount, referenceNoTitle and billNumber, then calls
 * Listener.showSummary. Getters called after that call therefore see the updated values. Errors
 * found in the response are passed to the Listener as popups.
 */
package com.evnovia.discount_business.ui.wizards.gov_elvevo

import android.content.Context
import app.cashflow.GovPaymentSummaryViewModel
import app.payments.summary.TalriRexSummaryFragment
import steps.WizardStepIds
import com.google.gson.Gson
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation
import com.evnovia.discount_business.utils.DateHelper
import gov.elvevo.TalriRexData
import wizard.ErrorPopupPresenter
import wizard.WizardStepFragment

class TalriRexLogic(private val context: Context, private val viewModel: GovPaymentSummaryViewModel,
                       private val listener: Listener
) : ErrorPopupPresenter(context, listener) {

    /**
     * The voucher template is chosen when paymentEcho contains "Voucher" in any case; every other
     * echo, including null, gets the counter template. Both templates are formatted with the echo
     * and the order number.
     */
    fun getPaymentLink(): String {
        val actionStatusItem = viewModel.actionsStatus
        val echo = actionStatusItem?.paymentEcho
        val orderNum = actionStatusItem?.orderNum

        return if (echo?.contains("Voucher", true) == true) {
            context.getString(R.string.gov_elvevo_voucher_link, echo, orderNum)
        } else {
            context.getString(R.string.gov_elvevo_counter_link, echo, orderNum)
        }
    }

    /**
     * Returns the link text only for an institute payment that is not in preview, is not
     * future-dated, and whose echo mentions Voucher or Counter; otherwise it returns null.
     */
    fun getAdditionalActionLink(): String? =
            context.getString(R.string.gov_elvevo_final_step_additional_action_link)
                    .takeIf { !isPreviewStep() && isVoucherOrCounter() && !viewModel.isFutureDated && isInstitutePayment() }

    fun getBillAmount(): String? = viewModel.actionsStatus?.billAmount

    /**
     * The label is empty only when preview and future-dated are both true. In every other case it
     * is whatever sourceAccount holds, which handleExecuteResponse may have overwritten.
     */
    fun getAccountLabel(): String = if (isPreviewStep() && viewModel.isFutureDated) "" else viewModel.sourceAccount

    /**
     * Branch order decides the title. An approved institute payment wins over everything else,
     * then direct payments. For example, a direct payment with RTGS closed that is not an
     * institute payment gets title7. A non-direct, non-institute payment gets title1 whether or
     * not it is in preview.
     */
    fun getFinalStepTitle(): Int {
        return when {
            isInstitutePayment() && viewModel.isApproved -> R.string.gov_elvevo_final_step_title8
            viewModel.isDirectPayment -> when {
                viewModel.isRtgsOpen() -> when {
                    isInstitutePayment() -> R.string.gov_elvevo_final_step_title4
                    else -> R.string.gov_elvevo_final_step_title5
                }
                isInstitutePayment() -> R.string.gov_elvevo_final_step_title6
                else -> R.string.gov_elvevo_final_step_title7
            }
            !isInstitutePayment() -> R.string.gov_elvevo_final_step_title1
            isPreviewStep() -> R.string.gov_elvevo_final_step_title2
            else -> R.string.gov_elvevo_final_step_title3
        }
    }

    /**
     * billNumber is filled by handleExecuteResponse, so before a response arrives this returns the
     * view model's earlier value.
     */
    fun getFinalStepNote(): String = if (isInstitutePayment() && !viewModel.isFutureDated) viewModel.billNumber else ""

    fun getDefaultStep(): WizardStepFragment = TalriRexSummaryFragment.newInstance()

    /**
     * Only the summary step id is matched directly; every other id is resolved as id 0.
     */
    fun getStepFragment(stepId: Int): WizardStepFragment = when (stepId) {
        WizardStepIds.summaryStep() -> TalriRexSummaryFragment.newInstance()
        else -> getStepFragment(0)
    }

    /**
     * Never returns null; an empty list stands in when the view model has no simulations.
     */
    fun getSimulations(): ArrayList<ArrayList<WizardSimulation>> {
        return viewModel.wizardSimulations ?: ArrayList()
    }

    fun isPreviewStep(): Boolean = viewModel.isConfirmed

    /**
     * A null actionsStatus counts as not an institute payment.
     */
    fun isInstitutePayment(): Boolean = viewModel.actionsStatus?.isLastSignerFound() ?: false

    /**
     * Case-insensitive match on either word; a null echo gives false.
     */
    private fun isVoucherOrCounter(): Boolean = viewModel.actionsStatus?.paymentEcho?.run {
        contains("Voucher", true) || contains("Counter", true)
    } ?: false

    /**
     * Gson returns null for null input, so data may be null. In that case neither block below
     * runs, but showSummary is still called.
     */
    fun handleExecuteResponse(responseJson: String?) {
        val data = Gson().fromJson(responseJson, TalriRexData::class.java)
        when {
            // Code "RET011028" sets isApproved, which makes getFinalStepTitle return title8 for
            // institute payments. Code "-148" together with status "2" opens the dedicated popup.
            // Any other error shows its msgText, or an empty message.
            data?.error != null -> when {
                data.error?.returnedCode == "RET011028" -> viewModel.isApproved = true
                else -> when {
                    data.error?.returnedCode == "-148" && viewModel.actionsStatus?.status == "2" -> listener.showError148()
                    else -> listener.showMessage(data.error?.msgText ?: "")
                }
            }
        }

        data?.executeInstitutePayment?.let {
            // Prefers the view model's paymentTimestamp. Otherwise it reformats
            // transactionTimeStamp to dd/MM/yyyy HH:mm, and uses an empty string when the
            // conversion returns null.
            viewModel.finalStepTimeNoTitle = viewModel.paymentTimestamp ?: DateHelper.convertDate(it.transactionTimeStamp ?: "",
                    "yyyyMMddHHmmSS", "dd/MM/yyyy HH:mm") ?: ""
            // sourceAccount is replaced by the formatted time, or cleared in preview.
            // getAccountLabel later returns this value as the exit message.
            viewModel.sourceAccount = when {
                isPreviewStep() -> ""
                else -> context.resources.getString(R.string.time_ext, viewModel.finalStepTimeNoTitle)
            }
            viewModel.referenceNoTitle = it.referenceNum ?: ""
            // Direct payments use the gold reference format; both formats wrap referenceNoTitle.
            viewModel.billNumber = (when {
                viewModel.isDirectPayment -> context.resources.getString(R.string.reference_ext_gold, viewModel.referenceNoTitle)
                else -> context.resources.getString(R.string.reference_ext, viewModel.referenceNoTitle)
            })
        }

        // Runs on every path, including after an error popup, so the summary always shows with
        // whatever state was set above.
        listener.showSummary()
    }

    interface Listener : ErrorPopupPresenter.ErrorPopupView {
        fun showSummary()
        fun showMessage(msgText: String)
        fun showError148()
    }
}
