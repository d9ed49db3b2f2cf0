/*
 * Hosts the government payment wizard on the WizardActivity base. It answers most of the base
 * class hooks by delegating to TalriRexLogic and GovPaymentSummaryViewModel. createViewModel
 * stores the view model; showLoadingState then copies signingData into it, builds the logic and
 * starts observing paymentResult. Every hook that touches logic needs that setup to have run
 * first. The execution response arrives through setHeader, and the logic replies with showSummary,
 * showMessage or showError148. The step action opens the payment link and finishes the activity
 * with RESULT_OK.
 */
package com.evnovia.discount_business.ui.wizards.gov_elvevo

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.cashflow.GovPaymentSummaryViewModel
import app.livedata.ResponseObserver
import app.marketing.MarketingEvent
import tracing.ClickTracer
import app.ui.animation.FadeOutAnimation
import steps.WizardStepIds
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic
import gov.elvevo.TalriRexData
import wizard.SolbelioViewModel
import wizard.WizardActivity
import wizard.WizardStepFragment

/**
 * Wizard screen for a government payment. All step creation and text choices are delegated to
 * TalriRexLogic, which reports back through Listener.
 */
class TalriRexWizardActivity : WizardActivity(), TalriRexLogic.Listener {

    /**
     * Assigned only in createViewModel; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentViewModel: GovPaymentSummaryViewModel
    /**
     * Assigned only in showLoadingState; getStepAt, the title getters and setHeader all depend on
     * it.
     */
    private lateinit var logic: TalriRexLogic

    override fun clearFocus() {}

    override fun isStepValid(activeStep: Int): Boolean = true

    /**
     * The id is ignored, so every position yields the summary step.
     */
    override fun getStepAt(id: Int): WizardStepFragment = logic.getStepFragment(WizardStepIds.summaryStep())

    override fun getNextStepAt(stepId: Int): WizardStepFragment = logic.getStepFragment(stepId)

    override fun getCurrentStepFragment(): WizardStepFragment = logic.getDefaultStep()

    override fun createViewModel(): SolbelioViewModel {
        paymentViewModel = ViewModelProvider(this).get(GovPaymentSummaryViewModel::class.java)
        return paymentViewModel
    }

    /**
     * The header string is treated as the execute-response JSON. This is the entry point that ends
     * in showSummary or an error popup.
     */
    override fun setHeader(header: String?) {
        logic.handleExecuteResponse(header)
    }

    override fun onExitRequested() {}

    fun onFinished() {}

    override fun getHeaderText(): String = getString(R.string.finish)

    override fun getMarketingEvent(): MarketingEvent = MarketingEvent("")

    override fun needsConfirmation(): Boolean = false

    override fun getTitleText(): String? = logic.getBillAmount()

    override fun getSubtitleText(): String = "ILS"

    override fun getDescriptionText(): String = getString(R.string.gov_elvevo_wizard_title)

    /**
     * Title and subtitle are identical: the signing account number while signing, otherwise
     * accountNumberLocal.
     */
    override fun getStepTitle(): String = if (signing) signingData.accountNumber else accountNumberLocal

    override fun getStepSubtitle(): String = if (signing) signingData.accountNumber else accountNumberLocal

    override fun getInfoVisibility(): Int = View.VISIBLE

    override fun getInfoClickListener(): View.OnClickListener? = LegalInfoClickListener()

    /**
     * The handshake icon appears only for an eligible, unconfirmed, non-direct payment; otherwise
     * there is no icon.
     */
    override fun getIconDrawable(): Drawable? =
            if (!paymentViewModel.isConfirmed && !paymentViewModel.isDirectPayment && paymentViewModel.isEligible) getDrawable(R.drawable.ic_wizard_handshake) else null

    override fun getDefaultIcon(): Drawable? = getDrawable(R.drawable.ic_wizard_handshake)

    override fun getActionLabel(): String = logic.getFinalStepNote()

    override fun getPrimaryLabel(): String? = logic.getAdditionalActionLink()

    override fun getFinishLabel(): String = getString(R.string.cancel_transfer_details2)

    override fun getStepLogic(): StampsRoundStepLogic.TransactionType = StampsRoundStepLogic.TransactionType.GOV_PAYMENT

    override fun getSuccessTitle(): String? =  null

    override fun getFinalDetailsText(): String? = null

    override fun getDraftMessage(): String = getString(logic.getFinalStepTitle())

    override fun getExitMessage(): String = logic.getAccountLabel()

    override fun showLoadingState() {
        // Order matters: the logic reads actionsStatus, so it must be set before the logic is
        // used, and the observer is attached last.
        paymentViewModel.actionsStatus = signingData
        logic = TalriRexLogic(this, paymentViewModel, this)
        observeViewModel()
    }

    private fun observeViewModel() {
        paymentViewModel.paymentResult.observe(this, ResponseObserver(ResultCallback()))
    }

    override fun showSummary() {
        // These are Kotlin property reads of getDraftMessage, getExitMessage and getActionLabel,
        // so they resolve to the logic's final step title, account label and final step note.
        showFinalStep(draftMessage, exitMessage, actionLabel, true)
    }

    override fun showError148() {
        // There is no close button, so the user must pick a button. The left (confirm) button does
        // nothing through ExitDialogListener, while the right (cancel) button finishes the
        // activity.
        GenericPopupFragment.PopupBuilder(this)
                .setIcon(R.drawable.ic_feedback_general_alert)
                .setMessage(getString(R.string.gov_elvevo_summary_error148))
                .setShowCloseButton(false)
                .setLeftButtonRes(R.string.gov_elvevo_summary_error148_confirm)
                .setRightButtonRes(R.string.gov_elvevo_summary_error148_cancel)
                .build()
                .apply {
                    setListener(ExitDialogListener())
                    showDialog(supportFragmentManager)
                }
    }

    // The given title is replaced by the logic's final step title
    override fun showFinalStep(title: String?, subtitle: String?, action: String?, success: Boolean) {
        super.showFinalStep(getString(logic.getFinalStepTitle()), subtitle, action, success)
    }

    override fun showFinalFragment(title: String?, subtitle: String?, action: String?, success: Boolean) {
        // INVISIBLE hides the step titles but keeps their layout space before the final fragment
        // is drawn.
        findViewById<View>(R.id.step_titles_layout)?.visibility = View.INVISIBLE
        super.showFinalFragment(title, subtitle, action, success)
    }

    override fun onStepAction() {
        // The payment link is opened in an external viewer first; only then is the result set and
        // the screen faded and finished.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(logic.getPaymentLink()))
        startActivity(intent)
        setResult(Activity.RESULT_OK)
        FadeOutAnimation.apply(binding.root)
        finish()
    }

    override fun getSimulationSteps(): ArrayList<ArrayList<WizardSimulation>> = logic.getSimulations()

    override fun onStepLeft() {}

    override fun showMessage(msgText: String) {
        // A single confirm button, handled by FinishDialogListener.
        GenericPopupFragment.PopupBuilder(this)
                .setIcon(R.drawable.ic_feedback_general_alert)
                .setMessage(msgText)
                .setRightButtonRes(R.string.confirm)
                .build()
                .apply {
                    setListener(FinishDialogListener())
                    showDialog(supportFragmentManager)
                }
    }

    override fun needsErrorDialog(): Boolean = true

    /**
     * The reference is the base class's inputValue as entered.
     */
    override fun getReference(): String = inputValue

    override fun showValidationError(error: String?) {
        showInputError(error)
    }

    inner class ResultCallback : ResponseObserver.ResultListener<TalriRexData> {
        /**
         * Both outcomes show the summary step, which reads the result (or its error) from the view model itself.
         */
        override fun onSuccess(data: TalriRexData) { enableBackNavigation() }
        /**
         * Success and failure are handled alike: both only re-enable back navigation.
         */
        override fun onFail(error: BaseResponseData.DiscountResponseError?, data: TalriRexData?) { enableBackNavigation() }
    }

    inner class LegalInfoClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            // Enter and exit are paired through try/finally, so onClickExit runs even if building
            // the popup throws.
            ClickTracer.onClickEnter(v)
            try {
                clearErrors()
                GenericPopupFragment.PopupBuilder(this@TalriRexWizardActivity)
                        .setTitle(getString(R.string.menu_action_pay_bill))
                        .setMessage(getString(R.string.gov_elvevo_summary_step_legal_information))
                        .setGravity(Gravity.START)
                        .build()
                        .showDialog(supportFragmentManager)
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    inner class ExitDialogListener : GenericPopupFragment.PopupCallback {

        override fun onLeftClick() {}

        /**
         * Only the right button closes the wizard; the left button and cancelling leave it open.
         */
        override fun onRightClick() = finish()

        override fun onPopupCancelled() {}
    }
}
