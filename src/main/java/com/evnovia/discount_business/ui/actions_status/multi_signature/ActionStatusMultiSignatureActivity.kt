package com.evnovia.discount_business.ui.actions_status.multi_signature

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.attrs.GoogleAnalyticsTracker.AnalyticsParam
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation
import com.evnovia.discount_business.ui.actions_status.ActionsStatusHistoryExpandActivity
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass
import com.evnovia.discount_business.ui.actions_status.multi_signature.confirmation_step.MultiSignatureConfirmationFragment
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic
import app.transfer.cryptoerror.CryptoErrorFragment
import ui.multisig.errors.MultiSignatureErrorsFragment
import app.content.DropalData
import app.livedata.ResponseHolder
import app.marketing.MarketingEvent
import app.multisignature.MultiSignatureFragment
import tracing.ClickTracer
import wizard.WizardActivity
import wizard.WizardStepFragment
import wizard.SolbelioViewModel

/**
 * A class which represents multi signatures wizard.
 */
class ActionStatusMultiSignatureActivity : WizardActivity() {

    private val signatureViewModel by viewModels<MultiSignatureViewModel>()

    override fun createViewModel(): SolbelioViewModel {
        return signatureViewModel
    }

    /**
     * Open legal info popup.
     */
    private fun showLegalInfo(view: View) {
        val fragment = GenericPopupFragment.PopupBuilder(this)
                .setIcon(R.drawable.ic_grey_icon_info)
                .setMessage(getString(R.string.action_status_multi_signatures_legal_info))
                .setGravity(Gravity.START)
                .build()
        // Errors are cleared before the popup appears, so they are not shown under it.
        clearErrors()

        fragment.showDialog(supportFragmentManager)
    }

    override fun getInfoClickListener(): View.OnClickListener {
        return View.OnClickListener { view ->
            run {
                handleInfoClick(view)
            }
        }
    }

    /**
     * Handle info button click, wrapped with click tracing.
     */
    private fun handleInfoClick(view: View) {
        ClickTracer.onClickEnter(view)

        // exit is in finally so the trace enter/exit pair stays balanced even if showing the popup
        // throws.
        try {
            showLegalInfo(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    override fun getDescriptionText(): String {
        return getString(R.string.action_status_multi_signatures_wizard_title)
    }

    override fun getTitleText(): String? {
        return null
    }

    override fun getSubtitleText(): String? {
        return null
    }

    override fun showLoadingState() {
        signatureViewModel.trackScreenView()
        signatureViewModel.openTrackedAction(this,
                getString(R.string.google_analytics_actionProcessStart))
        nativeFlow = false
        observeHistory()
        // If the "SelectedItems" extra is missing or is not a HashMap of this shape, the safe cast
        // gives null and the activity finishes instead of starting requests.
        val pairedItems = intent.extras?.get("SelectedItems") as? HashMap<String, ActionsStatusItemClass>
        if (pairedItems != null) {
            signatureViewModel.setStatusItems(pairedItems)
            signatureViewModel.multiSignatureListeners = MultiSignatureListeners(pairedItems)
            // The listeners must be set on the view model before this call, since
            // sendSelectedRequests and liveResults are read from its multiSignatureListeners.
            signatureViewModel.multiSignatureListeners.sendSelectedRequests(this)
            signatureViewModel.multiSignatureListeners.liveResults.observe(this) { map ->
                handleSelectionResult(map)
            }
        } else {
            finish()
        }
    }

    /**
     * Observe transaction configuration and show the transaction dialog once it arrives.
     */
    fun observeTransactionConfig(transactionType: String) {
        hideProgress()
        signatureViewModel.observeConfig().observe(this) { holder ->
            showTransactionDialog(transactionType, holder)
        }
    }

    /**
     * Show the transaction dialog for the given type.
     * @param actionType [String]
     */
    private fun showTransactionDialog(actionType: String, holder: ResponseHolder<DropalData>) {
        dismissProgress()
        val actionFragment = signatureViewModel.createTransactionFragment(this, actionType)
        actionFragment.show(supportFragmentManager, "")
        // The dialog is shown once per observeTransactionConfig call, because the observer is
        // removed after the first delivered value.
        signatureViewModel.observeConfig().removeObservers(this)
    }

    /**
     * Store the request results, then show the crypto error screen
     * if any action is marked, otherwise show the first step.
     * @param map : [HashMap]<[String], [MultiSignatureState]>
     */
    private fun handleSelectionResult(map: HashMap<String, MultiSignatureState>) {
        signatureViewModel.setPendingActions(map)
        var hasSelection = false
        // Any one marked entry is enough. With an empty map hasSelection stays false and the
        // first step is shown.
        map.forEach {entry ->
            hasSelection = if (entry.value.marked) true else hasSelection
        }
        if (hasSelection) {
            dismissProgress()
            showCryptoError()
        } else {
            enableBackNavigation()
        }
        // Observers are removed after the first result, so a later emission does not show the
        // error or retry screen again.
        signatureViewModel.multiSignatureListeners.liveResults.removeObservers(this)
    }

    /**
     * Start observing history results.
     */
    private fun observeHistory() {
        signatureViewModel.getHistoryResult().observe(this) {
            openHistory(it)
        }
    }

    /**
     * Launch action history activity with fetched
     * history item.
     * @param actionHistory : item and its history data
     */
    private fun openHistory(actionHistory: Pair<Parcelable?, Parcelable?>) {
        val historyLauncher = Intent(this, ActionsStatusHistoryExpandActivity::class.java)
        historyLauncher.putExtra("item", actionHistory.first)
        historyLauncher.putExtra("historyData", actionHistory.second)
        startActivity(historyLauncher)
    }

    override fun onNextAction() {
        val bundle = Bundle()
        bundle.putString(AnalyticsParam.METHOD.value,
                signatureViewModel.getConfirmedActions().size.toString())
        signatureViewModel.openTrackedAction(this,
            getString(R.string.google_analytics_actionProcessButtonOpen), bundle)
    }

    override fun hasAccountNumber(): Boolean = false

    override fun getAccountLabel(): String? = null

    override fun onStepLeft() = Unit

    override fun onRefresh() = Unit

    override fun onStepAction() = Unit

    override fun getMarketingEvent(): MarketingEvent? = null

    override fun getStepSubtitle(): String? = null

    override fun getHeaderText(): String {
        return getString(R.string.finish)
    }

    override fun getDefaultIcon(): Drawable? {
        return ContextCompat.getDrawable(this, R.drawable.ic_twins)
    }

    override fun getSimulationSteps(): java.util.ArrayList<java.util.ArrayList<WizardSimulation>>? {
        return null
    }

    override fun getSuccessTitle(): String? {
        return null
    }

    override fun getExitMessage(): String? {
        return null
    }

    override fun getDraftMessage(): String {
        return getString(R.string.action_status_multi_signatures_finish_title)
    }

    override fun getActionLabel(): String? {
        return null
    }

    override fun onExitRequested() {
        finish()
    }

    fun requestHistory(item: ActionsStatusItemClass) {
        signatureViewModel.fetchTransactionHistory(item)
    }

    /**
     * Show info popup for the selected action.
     * @param item : [ActionsStatusItemClass]
     */
    fun showItemInfo(item: ActionsStatusItemClass) {
        val dialog = GenericPopupFragment
                .PopupBuilder(this)
                .setIcon(R.drawable.ic_action_status_accounts)
                .setMessageRes(item.noteIconRes)
                .build()
        dialog.showDialog(supportFragmentManager)
    }

    /**
     * Show info popup for the bank icon.
     * @param item : [ActionsStatusItemClass]
     */
    fun showBankIconInfo(item: ActionsStatusItemClass) {
        GenericPopupFragment
                .PopupBuilder(this)
                .setIcon(R.drawable.ic_action_status_accounts)
                .setMessageRes(R.string.open_bank_icon_click_title)
                .build().showDialog(supportFragmentManager)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        signatureViewModel.openTrackedAction(
            this,
            getString(R.string.google_analytics_actionProcessButtonBack))
    }

    override fun prepareExit() {
        super.prepareExit()
        // The exit event is tracked when the flow is finished, and the cancel event is tracked
        // otherwise.
        if (finished) {
            signatureViewModel.openTrackedAction(this,
                    getString(R.string.google_analytics_actionProcessButtonExit))
        } else {
            signatureViewModel.openTrackedAction(this,
                    getString(R.string.google_analytics_actionProcessButtonCancel))
        }
    }

    override fun getFinishLabel(): String {
        return getString(R.string.action_status_multi_signatures_finish_action_details)
    }

    override fun getFinalDetailsText(): String? = null

    override fun getStepTitle(): String? = null

    override fun getStepAt(index: Int): WizardStepFragment? = null

    override fun getStepLogic(): StampsRoundStepLogic.TransactionType? = null

    /**
     * Perform logic on step finish:
     *  1. Track the continue click.
     *  2. Move rejected actions to the error actions and drop them from the current ones.
     *  3. Finish when nothing is left.
     * @param performedAction : [Int]
     * @return [Boolean]
     */
    override fun isStepValid(performedAction: Int): Boolean {
        trackContinueClick()
        // Actions with approved or selected explicitly false are copied into the error actions
        // before being removed, so the error step can still list them. A null flag does not count
        // as a rejection.
        val processedActions = signatureViewModel.getPendingActions()
                .filter { it.value.approved == false || it.value.selected == false }
        signatureViewModel.getErrorActions().putAll(processedActions)
        // Removing through the values view deletes the matching entries from the pending actions
        // itself, so later steps only see actions that were not rejected.
        signatureViewModel.getPendingActions().values
                .removeAll { it.approved == false || it.selected == false }
        // The wizard closes only when no action is left and the current fragment is not showing
        // progress. Otherwise it stays open, and true is always returned.
        if (!currentFragment.shouldShowProgress() &&
                signatureViewModel.getPendingActions().isEmpty()) {
            finish()
        }
        return true
    }

    override fun getCurrentStepFragment(): WizardStepFragment {
        val bundle = Bundle()
        // currentStep is zero-based, and the tracked step number is one-based. For example, step 0
        // is reported as "1".
        bundle.putString(AnalyticsParam.STEP_NUMBER.value,
                (currentStep + 1).toString())
        bundle.putString(AnalyticsParam.STEP_TITLE.value,
                getString(R.string.google_analytics_multi_signature_finish_step))
        signatureViewModel.openTrackedAction(this,
                getString(R.string.google_analytics_actionProcessStep), bundle)
        return MultiSignatureFragment()
    }

    /**
     * Create confirmation or fail detail step
     * based on actions approved status.
     * @param step : [Int]
     */
    override fun getNextStepAt(step: Int): WizardStepFragment {
        val trackingParams = Bundle()
        trackingParams.putString(AnalyticsParam.STEP_NUMBER.value, step.toString())

        // Actions that are selected, or have no approval result yet (approved null), count as
        // confirmed. confirmedActions only grows here, so repeated calls keep earlier entries.
        signatureViewModel.getConfirmedActions().putAll(signatureViewModel.getPendingActions()
                .filter { it.value.selected == true || it.value.approved == null })

        // The confirmation step is chosen only when every remaining action is selected and
        // approved, or not yet answered. A single other state leads to the errors step. An empty
        // pending map also passes this check.
        if (signatureViewModel.getPendingActions().values.all {
                    (it.selected == true && it.approved == true) ||
                            it.approved == null
        }) {
            trackingParams.putString(AnalyticsParam.STEP_TITLE.value,
                    getString(R.string.google_analytics_multi_signature_confirmation_step))
            signatureViewModel.openTrackedAction(this,
                    getString(R.string.google_analytics_actionProcessStep), trackingParams)
            return MultiSignatureConfirmationFragment()
        } else {
            trackingParams.putString(AnalyticsParam.STEP_TITLE.value,
                    getString(R.string.google_analytics_multi_signature_errors_step))
            signatureViewModel.openTrackedAction(this,
                    getString(R.string.google_analytics_actionProcessStep), trackingParams)
            return MultiSignatureErrorsFragment()
        }
    }

    private fun trackContinueClick() {
        val bundle = Bundle()

        // The button label is read from the view model only while the fragment shows progress.
        // Otherwise the generic continue text is used.
        bundle.putString(AnalyticsParam.BUTTON_INFO.value, if (currentFragment.shouldShowProgress())
            signatureViewModel.getContinueButtonText(this)
        else
            getString(R.string.continue_action))

        signatureViewModel.openTrackedAction(this,
                getString(R.string.google_analytics_actionProcessButtonContinue), bundle)
    }

    override fun setHeader(text: String?) = Unit

    override fun finish() {
        super.finish()
        // Tracking runs only when the flow reached its finished state. The same bundle is sent for
        // both the button event and the process-finish event. COUNT holds the number of status
        // items, and METHOD holds the number of confirmed actions.
        if (finished) {
            val bundle = Bundle()
            bundle.putString(AnalyticsParam.BUTTON_INFO.value, getString(R.string.finish))
            bundle.putString(AnalyticsParam.COUNT.value, signatureViewModel.getStatusItems().size.toString())
            bundle.putString(AnalyticsParam.METHOD.value, signatureViewModel.getConfirmedActions().size.toString())
            signatureViewModel.openTrackedAction(this,
                    getString(R.string.google_analytics_actionProcessButtonFinish), bundle)

            signatureViewModel.openTrackedAction(this,
                    getString(R.string.google_analytics_actionProcessFinish), bundle)
        }
    }

    /**
     * Show the error screen over the wizard.
     */
    fun showCryptoError() {
        val errorFragment = CryptoErrorFragment(ConfirmationCallback())
        val fragmentManager = supportFragmentManager
        // The error screen is added on the back stack over mainOverlayFrame, so back returns to
        // the wizard underneath.
        fragmentManager
                .beginTransaction()
                .addToBackStack("")
                .add(R.id.mainOverlayFrame,
                        errorFragment)
                .commit()
    }

    /**
     * Error screen listener: finishes the flow on confirm,
     * shows the first step on dismiss.
     */
    private inner class ConfirmationCallback : CryptoErrorFragment.CryptoErrorListener {

        override fun onConfirm() {
            finish()
        }

        override fun onDismiss() {
            enableBackNavigation()
        }
    }
}
