/*
 * Runs a cardless cash-withdrawal wizard on top of WizardActivity. showLoadingState builds the
 * view model and a CashWithdrawWizard. That wizard then supplies step fragments, titles and
 * permissions, and calls back through onStepsReady and onPhoneNumbersReady. Until steps are ready,
 * every step slot shows a WizardLoadingFragment. Each navigation action (continue, back, exit,
 * screenshot, finish, legal info) runs the parent behaviour and then reports an analytics event
 * through withdrawViewModel, passing currentStep + 1 and the current step title. wizardLogic and
 * withdrawViewModel are shared by all members, so showLoadingState has to run before any exit or
 * finish path reads them.
 */
package com.evnovia.discount_business.ui.wizards.cashWithdrawWithoutCard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.InputType
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.ui.animation.FadeOutAnimation
import cardless.atm.CardlessWithdrawViewModel
import cardless.atm.CashWithdrawalInfoFragment
import cardless.atm.InfoScreenCallbacks
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic.TransactionType
import app.livedata.ResponseHolder
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import wizard.WizardActivity
import app.marketing.MarketingEvent
import wizard.WizardStepFragment

class CashWithdrawWithoutCardWizardActivity : WizardActivity(), CashWithdrawWizard.WithdrawListener,
    InfoScreenCallbacks {
    /**
     * Null until showLoadingState. Getters using ?. fall back to a default string or null before
     * then, but needsConfirmation and isFinishAllowed use !! and throw instead.
     */
    private var wizardLogic: CashWithdrawWizard? = null
    /**
     * lateinit and assigned only in showLoadingState, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var withdrawViewModel: CardlessWithdrawViewModel

    /**
     * Takes the same branch as ExitClickListener: a confirmation popup when needsConfirmation is
     * true, otherwise an exit event and finish. For example, a currentStep of 0 is reported as
     * step 1.
     */
    override fun onExitRequested() = if (needsConfirmation()) showQuitConfirmation() else {
        withdrawViewModel.navigateToProcess(this, getString(R.string.google_analytics_transfers_actionProcessExit),
            currentStep + 1, currentStepTitle())
        finish()
    }

    /**
     * Resolves the title resource of whichever fragment is shown, so on the loading placeholder
     * this gives R.string.cash_withdraw.
     */
    private fun currentStepTitle(): String = getString(currentFragment.stepTitleRes)

    /**
     * The popup's left button (approval) quits and its right button (cancel) resumes the step,
     * both handled by QuitDialogListener.
     */
    private fun showQuitConfirmation() {
        hideKeyboard()
        val dialog = GenericPopupFragment.PopupBuilder(this)
            .setIcon(-1)
            .setTitleRes(R.string.do_you_want_to_quit)
            .setMessageRes(R.string.cash_withdraw_about_to_leave_wizard)
            .setRightButtonRes(R.string.cancel)
            .setLeftButtonRes(R.string.general_approval)
            .build()

        dialog.isCancelable = true
        dialog.setListener(QuitDialogListener())
        dialog.show(supportFragmentManager, "")
    }

    override fun getStepLogic() = TransactionType.PERSONAL_MONEY_ORDER

    override fun getDescriptionText(): String {
        // Before wizardLogic exists, the description falls back to the generic cash-withdraw
        // string rather than the wizard's own title.
        val logic = wizardLogic ?: return getString(R.string.cash_withdraw)
        return logic.getTitle()
    }

    /**
     * The header shows the view model's amount as plain text, paired with the fixed currency code
     * from getSubtitleText.
     */
    override fun getTitleText() = withdrawViewModel.amount.toString()

    override fun getSubtitleText() = "ILS"

    override fun getSimulationSteps(): ArrayList<ArrayList<WizardSimulation>> = withdrawViewModel.getWorkflowSimulation()

    /**
     * Title and subtitle show the same value: the signer's account number in the signing flow,
     * otherwise the cached current account id.
     */
    override fun getStepTitle(): String =
        if (signing) signingData.accountNumber else DiscountApplication.cacheManager.currentAccountId

    override fun getStepSubtitle(): String =
        if (signing) signingData.accountNumber else DiscountApplication.cacheManager.currentAccountId

    override fun getSuccessTitle(): String? = wizardLogic?.getNewOrderText()

    override fun getFinalDetailsText(): String? = wizardLogic?.getFinalSubtitle()

    override fun getDefaultIcon(): Drawable? = getDrawable(R.drawable.ic_moneyorder_list)

    override fun getIconDrawable(): Drawable? = getDrawable(R.drawable.ic_moneyorder_list)

    /**
     * No marketing event is recorded for this wizard.
     */
    override fun getMarketingEvent(): MarketingEvent? = null

    override fun showTermsOfService() {}

    override fun isStepValid(nextStepIndex: Int) = true

    /**
     * Confirmation before leaving is required exactly when the wizard reports isProceedAllowed.
     */
    override fun needsConfirmation(): Boolean = wizardLogic!!.isProceedAllowed

    override fun isFinishAllowed(): Boolean? = wizardLogic!!.isActionAllowed()

    override fun onRefresh() {
        wizardLogic?.observeContactData()
    }

    /**
     * Null until wizardLogic is built; after that, always the wizard's final step fragment.
     */
    override fun getCurrentStepFragment(): WizardStepFragment? = wizardLogic?.finalStep

    /**
     * Ignores the index and always returns a fresh loading placeholder. Real step fragments come
     * only through getNextStepAt, which returns null until wizardLogic exists.
     */
    override fun getStepAt(index: Int): WizardStepFragment = WizardLoadingFragment.newInstance()

    override fun getNextStepAt(index: Int): WizardStepFragment? = wizardLogic?.getStepFragment(index)

    override fun onSaveSelected() {
        finish()
    }

    override fun showImportantInfo() {
        finish()
    }

    override fun clearFocus() {}

    /**
     * The analytics step title depends on confirmed: a confirmed withdrawal reports the
     * finish-cancel title, otherwise the plain finish title.
     */
    override fun onButtonClicked() {
        super.onButtonClicked()
        val cancelNotExecutedSignature = if (withdrawViewModel.confirmed)
            getString(R.string.google_analytics_step_title_finish_cancel) else getString(R.string.finish)

        withdrawViewModel.navigateToProcessWithButton(this, getString(R.string.google_analytics_transfers_actionProcessButtonFinish),
            currentStep + 1, cancelNotExecutedSignature,
            getString(R.string.finish))
    }

    override fun isSignerFlow() = signing

    override fun getDraftMessage(): String = getString(R.string.cash_withdraw_final_step_title)

    override fun getFinishLabel(): String = resources.getString(R.string.cancel_transfer_details2)

    override fun getHeaderText(): String = resources.getString(R.string.wizard_finish_button_label)

    override fun getExitMessage(): String? = null

    override fun getActionLabel(): String? = null

    /**
     * The screenshot saved from the final screen is the final fragment's additional-details
     * bitmap, not the whole window.
     */
    override fun captureScreen(): Bitmap = finalFragment.additionalDetailsBitmap

    override fun onStepLeft() {}

    /**
     * Picks one of three label pairs. If isFinished, the next-signer type with the description
     * text; otherwise, if confirmed, the finish type with the cancel title; otherwise, the finish
     * type with the finish title. The same pair is then sent under both the step action and the
     * finish action.
     */
    override fun onWorkflowCompleted(exitLabel: String?, finishLabel: String?) {
        super.onWorkflowCompleted(exitLabel, finishLabel)
        // GA Events
        val finishEvent: String
        val finishButtonName: String

        if (isFinished) {
            finishButtonName = getString(R.string.next_signer_finish_type)
            finishEvent = getDescriptionText()
        } else if (withdrawViewModel.confirmed) {
            finishButtonName = getString(R.string.finish_finish_type)
            finishEvent = getString(R.string.google_analytics_step_title_finish_cancel)
        } else {
            finishButtonName = getString(R.string.finish_finish_type)
            finishEvent = getString(R.string.finish)
        }

        withdrawViewModel.navigateToProcessWithButton(this, getString(R.string.google_analytics_transfers_actionProcessStep),
            currentStep + 1, finishEvent, finishButtonName)

        withdrawViewModel.navigateToProcessWithButton(this, getString(R.string.google_analytics_transfers_actionProcessFinish),
            currentStep + 1, finishEvent, finishButtonName)
    }

    /**
     * Hands the chosen menu action back to the calling screen as RESULT_OK with the "chosenAction"
     * extra, then fades out and closes.
     */
    override fun onOptionalLinkClicked() {
        val intent = Intent()
        resultIntent = intent
        intent.putExtra("chosenAction", MenuAction.CashWithdrawWithoutCard)
        setResult(Activity.RESULT_OK, resultIntent)
        FadeOutAnimation.apply(binding.root)
        finish()
    }

    override fun showLoadingState() {
        // ViewModelProviders.of(this) returns the same view model instance across configuration
        // changes for this activity, so the withdrawal state outlives recreation.
        withdrawViewModel = ViewModelProviders.of(this).get(CardlessWithdrawViewModel::class.java)
        // The wizard gets the activity as its context and callbacks, plus the signing, editing and
        // draft state. isLastSignerFound defaults to false when there is no signing data.
        wizardLogic = CashWithdrawWizard(this, this, withdrawViewModel, this, signing, editing, stepData,
            signingData?.draftId, signingData?.isLastSignerFound ?: false)
        // The start event passes no step number or title, because no real step is shown yet.
        withdrawViewModel.navigateToProcess(this, "actionProcessStart", null, null)
    }

    override fun onStepAction() {
        // A step's action is treated as completing that step.
        onStepCompleted()
    }

    override fun performNextAction() {
        super.performNextAction()
        withdrawViewModel.navigateToProcessWithButton(this, getString(R.string.google_analytics_transfers_actionProcessButtonContinue),
            currentStep + 1, currentStepTitle(),
            getString(R.string.google_analytics_transfers_actionProcessButtonContinue))
    }

    override fun onPreviousStep() {
        super.onPreviousStep()
        withdrawViewModel.navigateToProcessWithButton(this, getString(R.string.google_analytics_transfers_actionProcessButtonBack),
            currentStep + 1, currentStepTitle(), getString(R.string.back_button_info))
    }

    override fun afterSave() {
        super.afterSave()
        withdrawViewModel.navigateToProcessWithButton(this, getString(R.string.google_analytics_transfers_actionProcessScreenShot), currentStep + 1,
            currentStepTitle(), getString(R.string.save_in_gallery_button_info))
    }

    override fun showFinalStep(title: String?, subtitle: String?, note: String?, showDetails: Boolean) {
        // The steps indicator is not shown on the finish screen
        findViewById<View>(R.id.step_titles_layout)?.visibility = View.INVISIBLE
        // The subtitle and note passed in are dropped. The subtitle is always null here and the
        // note comes from getActionLabel.
        super.showFinalStep(title, null, getActionLabel(), showDetails)
    }

    /**
     * The wizard's data has loaded: the loading placeholder gives way to the first real step.
     */
    override fun onStepsReady() {
        // The placeholder's spinner is dismissed before advancing, since the placeholder never
        // allows continuing by itself.
        hideLoading()
        onStepCompleted()
    }

    /**
     * The refreshed phone list is shown by the current step.
     */
    override fun onPhoneNumbersReady() {
        currentFragment.onStepShown()
    }

    fun onWithdrawFinished(message: String?) {
        // The message argument is not used. The final screen takes the draft message as its title
        // and always shows details.
        showFinalStep(getDraftMessage(), null, getActionLabel(), true)
    }

    override fun createExitListener(): View.OnClickListener = ExitClickListener()

    /**
     * Both the info control and the custom control open the legal clarifications flow.
     */
    override fun getInfoClickListener(): View.OnClickListener = LegalClarificationsClickListener()

    override fun getCustomClickListener(): View.OnClickListener = LegalClarificationsClickListener()

    /**
     * Repeats onExitRequested's branch for the exit button: confirm first when needed, otherwise
     * report exit and finish.
     */
    inner class ExitClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            if (needsConfirmation()) {
                showQuitConfirmation()
            } else {
                withdrawViewModel.navigateToProcess(this@CashWithdrawWithoutCardWizardActivity,
                    getString(R.string.google_analytics_transfers_actionProcessExit),
                    currentStep + 1, currentStepTitle())
                finish()
            }
        }
    }

    inner class QuitDialogListener : GenericPopupFragment.PopupCallback {
        /**
         * Dismissing the popup without choosing re-runs onStepShown so the current step resumes as
         * if freshly displayed.
         */
        override fun onPopupCancelled() {
            currentFragment.onStepShown()
        }

        /**
         * Confirming the quit sends two events, exit then cancel, both with the same step number
         * and title, before closing.
         */
        override fun onLeftClick() {
            withdrawViewModel.navigateToProcessWithButton(this@CashWithdrawWithoutCardWizardActivity, getString(R.string.google_analytics_transfers_actionProcessExit),
                currentStep + 1, currentStepTitle(),
                getString(R.string.back_button_info))

            withdrawViewModel.navigateToProcessWithButton(this@CashWithdrawWithoutCardWizardActivity, getString(R.string.google_analytics_transfers_actionProcessButtonCancel),
                        currentStep + 1, currentStepTitle(),
                        getString(R.string.cancel_button_info))
            finish()
        }

        override fun onRightClick() {
            currentFragment.onStepShown()
        }
    }

    inner class LegalClarificationsClickListener : View.OnClickListener {
        /**
         * Sends the analytics event and hides the keyboard, then observes loadDropal. Each click
         * registers a new observer on that LiveData, tied to this activity's lifecycle.
         */
        override fun onClick(view: View) {
            withdrawViewModel.navigateToProcessWithButton(this@CashWithdrawWithoutCardWizardActivity,
                getString(R.string.google_analytics_transfers_actionProcessButtonLegalClarifications),
                currentStep + 1, currentStepTitle(),
                getString(R.string.legal_clarifications_button_info)
            )

            hideKeyboard()

            withdrawViewModel.loadDropal()
                .observe(this@CashWithdrawWithoutCardWizardActivity) { showInfoPopup(this@CashWithdrawWithoutCardWizardActivity, it) }
        }

        private fun showInfoPopup(activity: CashWithdrawWithoutCardWizardActivity, response: ResponseHolder<*>) {
            // Clears any progress indicator first, since the response has arrived.
            activity.dismissProgress()

                // Replaces the contents of wizard_main_layout with the info fragment and adds it
                // to the back stack under "infoPopupTag", so Back pops it and brings the wizard
                // content back.
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.wizard_main_layout, CashWithdrawalInfoFragment())
                    .addToBackStack("infoPopupTag")
                    .commit()
            // Only the first response opens the popup
            activity.withdrawViewModel.loadDropal().removeObservers(activity)
        }

    }

}

/**
 * The placeholder step the cash withdraw wizard starts on: a centred progress indicator while the
 * wizard's data loads, with no input and no continue button.
 */
class WizardLoadingFragment : WizardStepFragment() {
    /**
     * Step fragments are created through this factory; getStepAt calls it for every index.
     */
    companion object {
        fun newInstance(): WizardStepFragment = WizardLoadingFragment()
    }

    override fun getStepTitleRes(): Int = R.string.cash_withdraw

    /**
     * TYPE_NULL declares that the step takes no text input.
     */
    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Builds a FrameLayout in code with a wrap-content ProgressBar centred by Gravity.CENTER;
        // no XML layout is inflated.
        val layout = FrameLayout(inflater.context)
        val progress = ProgressBar(inflater.context)
        layout.addView(progress, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return layout
    }

    /**
     * Returning null leaves the step without a bottom button.
     */
    override fun createBottomButtonView(context: Context, shouldShowProgress: Boolean): View? = null

    override fun createInputFilters(): Array<InputFilter> = arrayOf()

    /**
     * Both validity and continue checks return false, so the user cannot move past the
     * placeholder. Only the activity's onStepsReady advances it.
     */
    override fun isStepValid(): Boolean = false

    override fun canContinue(): Boolean = false

    /**
     * The lifecycle and data hooks below are deliberately empty because the placeholder holds no
     * data.
     */
    override fun performContinue() {}

    override fun initStep() {}

    override fun loadStepData() {}

    override fun applyStepText(text: String) {}
}
