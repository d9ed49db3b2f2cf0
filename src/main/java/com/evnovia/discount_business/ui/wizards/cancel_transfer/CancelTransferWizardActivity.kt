/*
 * Hosts the cancel-standing-order wizard and implements the controller's view interface, so the
 * controller and this activity call each other. showLoadingState builds the view model and the
 * controller from the order in the launch extras. Most wizard hooks then delegate to the
 * controller, with fallbacks while it is still null. Step order comes from the controller's
 * getStep, and showNextStep advances the wizard when the controller's loading succeeds or the user
 * confirms.
 */
package com.evnovia.discount_business.ui.wizards.cancel_transfer

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.currentAccount.StandingOrderEntry
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic
import app.marketing.MarketingEvent
import viewmodel.CancelTransferViewModel
import wizard.WizardActivity
import wizard.WizardStepFragment

class CancelTransferWizardActivity : WizardActivity(), CancelTransferController.CancelTransferView {

    /**
     * Null until showLoadingState runs, which is why every delegating hook uses a safe call or a
     * null check.
     */
    private var controller: CancelTransferController? = null

    /**
     * Obtained through ViewModelProviders with this activity as owner, so the same instance is
     * returned across configuration changes.
     */
    private lateinit var cancelViewModel: CancelTransferViewModel

    /**
     * True only when a current fragment exists and reports that it should show progress.
     */
    override fun isFutureTransfer() = currentFragment?.shouldShowProgress() ?: false

    override fun getDefaultIcon(): Drawable? = getDrawable(R.drawable.wizard_check)

    override fun getInfoClickListener(): View.OnClickListener = TermsClickListener()

    /**
     * Example: getNextStepAt(2) with no preselected order returns null from getStep, which ends
     * the steps.
     */
    override fun getNextStepAt(position: Int) = controller?.getStep(position)

    override fun getStepSubtitle(): String = ""

    override fun getSubtitleText(): String = ""

    override fun getActionLabel(): String? = ""

    override fun getStepTitle(): String? = controller?.cancelTitle

    override fun getHeaderText(): String = resources.getString(R.string.wizard_finish_button_label)

    override fun getFinishLabel(): String = resources.getString(R.string.cancel_transfer_details2)

    override fun onExitRequested() {
        finish()
    }

    /**
     * Open the popup terms
     */
    inner class TermsClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            controller?.showTermsPopup()
        }
    }

    inner class FinishClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            controller?.onFinishRequested()
        }
    }

    /**
     * Creates the view model and the controller for the order passed from the lobby
     */
    override fun showLoadingState() {

        // Each call creates a new controller, and its constructor observes authorizations again.
        cancelViewModel = ViewModelProviders.of(this).get(CancelTransferViewModel::class.java)

        //Get the Standing order from the previous screen
        val data = intent.extras
        val bundle = data?.getBundle("lobby")
        // The order sits in a nested bundle under lobby, key selected_order; a missing bundle or
        // key leaves it null, and the controller adds the order-selection step.
        val standingOrderEntry = bundle?.getParcelable<StandingOrderEntry>("selected_order")

        // This activity is passed as context, view and lifecycle owner; the controller casts the
        // context to BaseActivity to show popups.
        controller = CancelTransferController(this, this, cancelViewModel, this, standingOrderEntry)
    }

    /**
     * The finished screen shows the operation time here and the reference below, both read from
     * the cancellation result.
     */
    override fun getExitMessage(): String? = controller?.getTimeText()

    override fun getDraftMessage(): String? = controller?.getReferenceText()

    override fun getSuccessTitle(): String = ""

    override fun getFinalDetailsText(): String? = null

    override fun setHeader(text: String?) {}

    override fun getStepLogic(): StampsRoundStepLogic.TransactionType? = null

    override fun getMarketingEvent(): MarketingEvent? = null

    override fun onShareSelected() {
        controller?.shareCancellation()
    }

    override fun onSaveSelected() {
        // The save action only sets the step title through trackScreen.
        controller?.trackScreen()
    }

    override fun onReload() {
        finish()
    }

    override fun showFinalStep(message: String?, date: String?, action: String?, isCanceled: Boolean) {
        // Hides the loading view before the base class lays out the final step.
        binding.loadingView.visibility = View.INVISIBLE
        super.showFinalStep(message, date, action, isCanceled)
    }

    override fun captureScreen(): Bitmap = finalFragment.additionalDetailsBitmap

    override fun getStepAt(position: Int): WizardStepFragment? = null

    override fun getSimulationSteps(): ArrayList<ArrayList<WizardSimulation>> = ArrayList()

    override fun getIconDrawable(): Drawable? = getDrawable(R.drawable.wizard_check)

    override fun getCustomClickListener(): View.OnClickListener = TermsClickListener()

    override fun getCurrentStepFragment(): WizardStepFragment = CancelTransferSummaryFragment.newInstance()

    override fun getAccountLabel(): String? = null

    override fun clearFocus() {}

    override fun getTitleText(): String = ""

    override fun isSecondaryEnabled(): Boolean = true

    fun onRefresh2() {}

    override fun onStepAction() {}

    /**
     * The first call shows the step the controller chose; later calls move the wizard on.
     */
    override fun showNextStep() {
        stopLoading()
        // No current fragment means no step has been shown yet, so only back navigation is
        // enabled; otherwise the current step is completed so the wizard moves on.
        if (currentFragment == null) {
            enableBackNavigation()
        } else {
            onStepCompleted()
        }
    }

    override fun showStepTitle(text: String?) {
        setStepTitle(text)
    }

    override fun onStepLeft() {}

    override fun isStepValid(position: Int): Boolean = true

    /**
     * The exit button goes through onFinishRequested, so leaving before cancellation completes
     * asks for confirmation first.
     */
    override fun createExitListener(): View.OnClickListener = FinishClickListener()

    /**
     * Before the controller exists, the description falls back to cancel_future_transfer2, the
     * text the controller also gives outside history mode for a non-future transfer.
     */
    override fun getDescriptionText(): String = if(controller == null) resources.getString(R.string.cancel_future_transfer2) else controller!!.getFutureTransferMessage()

}
