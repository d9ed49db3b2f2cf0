/*
 * Adapts the single-transfer wizard to recurring (standing order) transfers: it supplies the
 * step-logic kind, summary view model, display texts and click listeners, and sends an analytics
 * event for each user action. createViewModel stores a StandingOrderTransferViewModel in
 * viewModelCyc, and createLogic passes that model into a new CyclicTransferLogic kept in logicCyc.
 * Most overrides read one of these two lateinit fields, so both must be assigned before those
 * overrides run. Button and exit events report the step as current index plus one, while finish
 * and native-step events add two in workflow mode.
 */
package com.evnovia.discount_business.ui.wizards.standing_order_transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.analytics.AnalyticsEvent
import app.attrs.GoogleAnalyticsTracker
import app.format.FormatUtils
import app.ui.animation.FadeOutAnimation
import tracing.ClickTracer
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass
import com.evnovia.discount_business.ui.login.BannerManager
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferViewModel
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferWizardActivity
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferWizardLogic
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic
import wizard.SolbelioViewModel
import wizard.WizardActivity
import wizard.WizardStepFragment

class CyclicTransferWizardActivity : SingleTransferWizardActivity(), CyclicTransferLogic.WizardCallback {
    /**
     * Assigned only in createLogic; because it is lateinit, any override that reads it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var logicCyc: CyclicTransferLogic
    /**
     * Assigned in createViewModel and passed into CyclicTransferLogic by createLogic, so
     * createViewModel has to run before createLogic.
     */
    private lateinit var viewModelCyc: StandingOrderTransferViewModel

    /**
     * Picks the finish-type label: type2 outside the native flow and type1 inside it. Inside the
     * native flow while signing, it is type4 once the last signer is found and type3 otherwise.
     * Signing outside the native flow still yields type2.
     */
    private fun getFinishType(): String {
        var finishType = getString(R.string.ga_finish_type2)
        if (nativeFlow) {
            finishType = getString(R.string.ga_finish_type1)

            if (signing) {
                finishType = if (signingData.isLastSignerFound()) {
                    getString(R.string.ga_finish_type4)
                } else {
                    getString(R.string.ga_finish_type3)
                }
            }
        }
        return finishType
    }

    /**
     * Tells the shared step logic that this wizard runs the recurring-transfer transaction kind.
     */
    override fun getStepLogic(): StampsRoundStepLogic.TransactionType {
        return StampsRoundStepLogic.TransactionType.RECURRING_TRANSFER
    }

    override fun getSummaryClass(): Class<out SolbelioViewModel> {
        return StandingOrderTransferViewModel::class.java
    }

    /**
     * Title and subtitle both show the params' AccountNumber, or null while the view model has no
     * params.
     */
    override fun getStepTitle(): String? {
        return viewModelCyc.getParams()?.AccountNumber
    }

    override fun getStepAt(stepNumber: Int): WizardStepFragment {
        return logicCyc.createStepFragment(stepNumber)
    }

    /**
     * Comes from the "debit_Acc" intent extra; it is null when the activity was started without
     * extras or without that key.
     */
    override fun getDebitAccountNumber(): String? {
        return intent.extras?.getString("debit_Acc")
    }

    /**
     * Secondary action availability follows the logic's canShowReference.
     */
    override fun isSecondaryEnabled(): Boolean = logicCyc.canShowReference()

    override fun getExitMessage(): String? {
        return viewModelCyc.getStandingOrderId()
    }

    override fun getTitleText(): String? {
        return viewModelCyc.getParams()?.Amount
    }

    override fun getDescriptionText(): String {
        return resources.getString(R.string.cyclic_transfer)
    }

    override fun getActionLabel(): String? {
        return viewModelCyc.getSessionId()
    }

    override fun getFinalDetailsText(): String {
        return resources.getString(R.string.cyclic_trans_text)
    }

    override fun getStepSubtitle(): String? {
        return viewModelCyc.getParams()?.AccountNumber
    }

    override fun isTertiaryEnabled(): Boolean {
        return true
    }

    /**
     * Fixed currency code, independent of the entered params.
     */
    override fun getSubtitleText(): String {
        return "ILS"
    }

    override fun getDraftMessage(): String {
        return resources.getString(R.string.success_cyclic)
    }

    override fun getInfoClickListener(): View.OnClickListener {
        return LegalClarificationsClickListener()
    }

    override fun getCurrentStepFragment(): WizardStepFragment {
        return StandingOrderTransferFragment.create()
    }

    override fun getSimulationSteps(): ArrayList<ArrayList<WizardSimulation>> {
        return viewModelCyc.getWorkflowSimulation() ?: ArrayList()
    }

    /**
     * Shows a one-button approval popup whose button is handled by FinishDialogListener. The title
     * is set only when not null or empty, so an empty title leaves the builder's default.
     */
    override fun setAccountDetails(hebrewTitle: String?, hebrewMessage: String?) {
        val builder = GenericPopupFragment.PopupBuilder(this)
        if (!FormatUtils.isNullOrEmpty(hebrewTitle)) {
            builder.setTitle(hebrewTitle)
        }
        val popup = builder.setTitleColor(R.color.trout)
                .setMessage(hebrewMessage)
                .setRightButtonRes(R.string.general_approval)
                .build()
        popup.setListener(FinishDialogListener())
        // Not cancelable, so the popup closes only through its approval button and its listener.
        popup.setCancelable(false)
        popup.showDialog(supportFragmentManager)
    }

    /**
     * With no updates in the transfer view model, it sends the RTM exit event, runs prepareExit's
     * analytics and closes at once. Otherwise it asks for confirmation first.
     */
    override fun onCancelRequested() {
        if (!transferViewModel.isUpdated) {
            BannerManager.sendRtmEvent(this, "Exit", "RecurringTransfers", null, false)
            prepareExit()
            finish()
        } else {
            // The keyboard is hidden before the popup; ExitDialogCallback requests it back when
            // the user stays on a valid step.
            hideKeyboard();
            // The right button ("no") keeps the user in the wizard and the left button ("yes")
            // exits; both are routed to ExitDialogCallback.
            val popup = GenericPopupFragment.PopupBuilder(this).setTitleRes(R.string.only_check)
                    .setMessageRes(R.string.stop)
                    .setRightButtonRes(R.string.no)
                    .setLeftButtonRes(R.string.yes)
                    .build()

            popup.setListener(ExitDialogCallback())
            popup.showDialog(supportFragmentManager)
        }
    }

    /**
     * The final screen shows the success text as the big text, the standing order id as the small
     * text and the session id as the action label, with sharing enabled.
     */
    override fun onFinished() {
        val finishMessage = getDraftMessage()
        val subtitle = getExitMessage()
        val actionLabel = getActionLabel()
        showFinalStep(finishMessage, subtitle, actionLabel, true)
    }

    override fun createLogic(context: Context?, isStart: Boolean, shouldFade: Boolean, simulations: ArrayList<ArrayList<WizardSimulation>>?,
                             fxParams: ActionsStatusItemClass?, fxData: Bundle?, withoutFirstPage: Boolean, status: ActionsStatusItemClass?, viewModel: SingleTransferViewModel?,
                             accountNumber: String?, errorContainerListener: androidx.lifecycle.LifecycleOwner?): SingleTransferWizardLogic {
        // context, viewModel and errorContainerListener are force-unwrapped, so passing null for
        // any of them throws NullPointerException here.
        logicCyc = CyclicTransferLogic(this, context!!, isStart, shouldFade, simulations, fxParams, fxData, withoutFirstPage, status, viewModel!!, accountNumber,
                errorContainerListener!!, viewModelCyc)

        return logicCyc
    }

    /**
     * The header value is not displayed here; it is handed to the logic as the created standing
     * order's data.
     */
    override fun setHeader(s: String?) {
        logicCyc.onStandingOrderCreated(s)
    }

    override fun showFinalStep(bigText: String?, smallText: String?, actionLabel: String?, hasShareFeature: Boolean) {
        super.showFinalStep(bigText, smallText, actionLabel, hasShareFeature)
        // Sent after the base final step is shown, with true as its last argument, where the exit
        // paths pass false.
        BannerManager.sendRtmEvent(this, "Finish", "RecurringTransfers", null, true)
    }

    override fun getShareSubject(): String {
        // A null share title or text from the logic becomes an empty string.
        return logicCyc.getCyclicShareTitle() ?: ""
    }

    override fun buildShareText(): String {
        return logicCyc.getCyclicShareText() ?: ""
    }

    override fun createViewModel(): SolbelioViewModel {
        // The base model is created first but its return value is discarded; this activity-scoped
        // StandingOrderTransferViewModel is what gets returned and kept.
        super.createViewModel()
        viewModelCyc = ViewModelProviders.of(this).get(StandingOrderTransferViewModel::class.java)
        return viewModelCyc
    }

    override fun onStepAction() {
        // The result is always RESULT_OK with CyclicTransfer as the chosen action. signingData is
        // attached only while signing or editing.
        resultIntent = Intent()
        resultIntent.putExtra("chosenAction", ActionBannerTab.MenuAction.CyclicTransfer)
        if (signing || editing) {
            resultIntent.putExtra("signingData", signingData)
        }
        setResult(RESULT_OK, resultIntent)
        FadeOutAnimation.apply(binding.root)

        // Steps are reported 1-based: at index 0 the event carries "1".
        val event = viewModelCyc.buildAnalyticsEvent(this, getString(R.string.google_analytics_transfers_actionProcessButtonAdditional), (getCurrentStepIndex() + 1).toString())
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.value, getString(R.string.another_transfer_button_info))

        DiscountApplication.googleAnalyticsTracker.sendEvent(applicationContext, event)
        finish()
    }

    override fun prepareExit() {
        // On the first step (index 0), finishWizard's exit event is sent before the cancel event;
        // on later steps only the cancel event is sent.
        if (getCurrentStepIndex() == 0) {
            finishWizard()
        }

        val event = viewModelCyc.buildAnalyticsEvent(this, getString(R.string.google_analytics_transfers_actionProcessButtonCancel), (getCurrentStepIndex() + 1).toString())
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.value, getString(R.string.cancel_button_info))

        DiscountApplication.googleAnalyticsTracker.sendEvent(applicationContext, event)
    }

    override fun prepareBack() {
        // The index is read after super.prepareBack, so the event reports the step as it stands
        // after the base back handling.
        super.prepareBack()

        val event = viewModelCyc.buildAnalyticsEvent(this, getString(R.string.google_analytics_transfers_actionProcessButtonBack), (getCurrentStepIndex() + 1).toString())
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.value, getString(R.string.back_button_info))

        DiscountApplication.googleAnalyticsTracker.sendEvent(applicationContext, event)
    }

    override fun afterShare() {
        // The share event is recorded after the base share handling completes.
        super.afterShare()

        val event = viewModelCyc.buildAnalyticsEvent(this, getString(R.string.google_analytics_transfers_actionProcessButtonShare), (getCurrentStepIndex() + 1).toString())
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.value, getString(R.string.share_button_info))

        DiscountApplication.googleAnalyticsTracker.sendEvent(applicationContext, event)
    }

    override fun afterSave() {
        // The save-to-gallery event is recorded after the base save handling completes.
        super.afterSave()
        val event = viewModelCyc.buildAnalyticsEvent(this, getString(R.string.google_analytics_transfers_actionProcessScreenShot), (getCurrentStepIndex() + 1).toString())
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.value, getString(R.string.save_in_gallery_button_info))

        DiscountApplication.googleAnalyticsTracker.sendEvent(applicationContext, event)
    }

    /**
     * Sends the "continue" button event each time the keyboard text changes.
     */
    override fun onKeyboardTextChanged() {
        val event = viewModelCyc.buildAnalyticsEvent(this, getString(R.string.google_analytics_transfers_actionProcessButtonContinue), (getCurrentStepIndex() + 1).toString())
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.value, getString(R.string.continue_button_info))

        DiscountApplication.googleAnalyticsTracker.sendEvent(applicationContext, event)
    }

    inner class LegalClarificationsClickListener : View.OnClickListener {

        /**
         * Opens the logic's message dialog, then records the legal-clarifications event.
         * ClickTracer's exit sits in finally, so it stays paired with the enter call even if the
         * dialog or analytics call throws.
         */
        override fun onClick(view: View) {
            ClickTracer.onClickEnter(view);
            try {
                logicCyc.showMessageDialog();

                val event = viewModelCyc.buildAnalyticsEvent(this@CyclicTransferWizardActivity, getString(R.string.google_analytics_transfers_actionProcessButtonLegalClarifications),
                        (getCurrentStepIndex() + 1).toString())
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.value, getString(R.string.legal_clarifications_button_info))

                DiscountApplication.googleAnalyticsTracker.sendEvent(applicationContext, event)
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    inner class ExitDialogCallback : GenericPopupFragment.PopupCallback {

        /**
         * The right button ("no") and dismissing the dialog both lead to requestKeyboard, but only
         * while the current step is valid. Otherwise the user stays on the step.
         */
        override fun onRightClick() {
            if (currentFragment.isStepValid) {
                requestKeyboard()
            }
        }

        /**
         * On confirmed exit, it sends the RTM exit event and resets state. finishWizard then sends
         * the exit analytics event, and finish closes the activity.
         */
        override fun onLeftClick() {
            BannerManager.sendRtmEvent(this@CyclicTransferWizardActivity, "Exit", "RecurringTransfers", null, false)
            finishAndReset()
            finishWizard()
            finish()
        }

        override fun onPopupCancelled() {
            if (currentFragment.isStepValid) {
                requestKeyboard()
            }
        }
    }

    /**
     * Adds the finish-button analytics event after the base tracking.
     */
    override fun trackFinishButton() {
        super.trackFinishButton()
        val event = viewModelCyc.buildAnalyticsEvent(this, getString(R.string.google_analytics_transfers_actionProcessButtonFinish), (getCurrentStepIndex() + 1).toString())
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.value, getString(R.string.finish_button_info))

        DiscountApplication.googleAnalyticsTracker.sendEvent(applicationContext, event)
    }

    override fun trackFinishEvents() {
        // The offset is 2 in workflow mode and 1 otherwise. For example, index 1 reports "3" in a
        // workflow and "2" without one.
        val event = viewModelCyc.buildAnalyticsEvent(this, getString(R.string.google_analytics_transfers_actionProcessFinish),
                (getCurrentStepIndex() + if (viewModelCyc.isWorkflow()) 2 else 1).toString())
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.FINISH_TYPE.value, getFinishType())
        // DETAILS is "TRUE" when in the native flow or signing, and "FALSE" otherwise.
        val transactionType = if (nativeFlow || signing) "TRUE" else "FALSE"
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.DETAILS.value, transactionType)

        DiscountApplication.googleAnalyticsTracker.sendEvent(applicationContext, event)
    }

    override fun trackStart() {
        // Unlike the other events, this one is built directly rather than through the view model.
        // It uses a fixed step-1 screen path and adds the category and process name itself.
        val event = AnalyticsEvent(getString(R.string.google_analytics_transfers_event_name),
                getString(R.string.google_analytics_transfers_actionProcessStart), "actionProcess/transfer/newRecurringTransfer/step1")
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.CATEGORY.value, getString(R.string.google_analytics_transfers_category))
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.value, getString(R.string.google_analytics_transfers_process_name))

        DiscountApplication.googleAnalyticsTracker.sendEvent(applicationContext, event)
    }

    override fun onNativeStep() {
        super.onNativeStep()
        // Uses the same step offset, finish type and DETAILS rule as trackFinishEvents, but with
        // the step action name.
        val event = viewModelCyc.buildAnalyticsEvent(this, getString(R.string.google_analytics_transfers_actionProcessStep),
                (getCurrentStepIndex() + if (viewModelCyc.isWorkflow()) 2 else 1).toString())
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.FINISH_TYPE.value, getFinishType())
        val transactionType = if (nativeFlow || signing) "TRUE" else "FALSE"
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.DETAILS.value, transactionType)

        DiscountApplication.googleAnalyticsTracker.sendEvent(applicationContext, event)
    }

    /**
     * Only sends the exit analytics event and does not close the activity; callers call finish
     * separately.
     */
    override fun finishWizard() {
        val event = viewModelCyc.buildAnalyticsEvent(this, getString(R.string.google_analytics_transfers_actionProcessExit),
                (getCurrentStepIndex() + 1).toString())

        DiscountApplication.googleAnalyticsTracker.sendEvent(applicationContext, event);
    }

    /**
     * Sends the same exit event as finishWizard.
     */
    override fun trackExit() {
        val event = viewModelCyc.buildAnalyticsEvent(this, getString(R.string.google_analytics_transfers_actionProcessExit),
                (getCurrentStepIndex() + 1).toString())

        DiscountApplication.googleAnalyticsTracker.sendEvent(applicationContext, event);
    }
}
