package com.evnovia.discount_business.ui.wizards.cashWithdrawWithoutCard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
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
import details.NativeStepDetails
import app.livedata.ResponseHolder
import wizard.WizardActivity
import wizard.WizardStepFragment

class CashWithdrawWithoutCardWizardActivity : WizardActivity(), CashWithdrawWizard.WithdrawListener,
    InfoScreenCallbacks {
    private var wizardLogic: CashWithdrawWizard? = null
    private lateinit var viewModel: CardlessWithdrawViewModel

    /**
     * If the user can still move forward, leaving needs confirmation. Otherwise the exit is logged
     * and the activity closes at once. The +1 makes the step index 1-based for analytics, so the
     * first step reports as 1.
     */
    override fun onExitRequested() = if (isNextAllowed) showQuitConfirmation() else {
        viewModel.navigateToProcess(this, getString(R.string.google_analytics_transfers_actionProcessExit),
            currentStepIndex() + 1, stepInfo.title)
        finish()
    }

    private fun showQuitConfirmation() {
        // The keyboard is hidden so it does not cover the dialog. The cancel paths call
        // onStepShown to restore the step.
        dismissKeyboard()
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

    override fun getTransferStepLogic() = TransactionType.PERSONAL_MONEY_ORDER

    override fun getTransferTitle(): String {
        // Before setupWorkFlowType creates wizardLogic, a generic cash withdraw title is used.
        val logic = wizardLogic ?: return getString(R.string.cash_withdraw)
        return logic.getTitle()
    }

    override fun getTransferAmount() = viewModel.amount.toString()

    /**
     * This wizard always works in shekels, whatever the account.
     */
    override fun getCurrency() = "ILS"

    override fun getWorkflowSimulation(): ArrayList<ArrayList<WizardSimulation>> = viewModel.workflowSimulation

    /**
     * In the signing flow, the account comes from the signing data rather than the current session
     * account.
     */
    override fun getAccountNumber(): String =
        if (isSigning) signingData.accountNumber else DiscountApplication.cacheManager.currentAccountId

    override fun getDebitAccountNumber(): String =
        if (isSigning) signingData.accountNumber else DiscountApplication.cacheManager.currentAccountId

    override fun getTransactionsOrderAccountDetails(): String? = wizardLogic?.getNewOrderText()

    override fun getConfirmButtonText(): String? = wizardLogic?.getConfirmButtonText()

    override fun getOrderApprovalIcon(): Drawable? = getDrawable(R.drawable.ic_moneyorder_list)

    override fun getFinalStepIcon(): Drawable? = getDrawable(R.drawable.ic_moneyorder_list)

    override fun showTermsOfService() {}

    override fun isStepValid(nextStepIndex: Int) = true

    /**
     * Requires setupWorkFlowType to have run first, because wizardLogic is null before that and
     * this call throws.
     */
    override fun canContinue(): Boolean = wizardLogic!!.isCurrentStepValid()

    /**
     * Same precondition as canContinue: wizardLogic must already be created.
     */
    override fun isApprovalWithNext(): Boolean? = wizardLogic!!.isApprovalWithNext()

    override fun onReloadClicked() {
        wizardLogic?.reload()
    }

    override fun getFinalStepFragment(): WizardStepFragment? = wizardLogic?.finalStep

    /**
     * The base wizard always starts on a loading placeholder. The real steps come from wizardLogic
     * through getNextStepAt once its data is ready.
     */
    override fun getStepAt(index: Int): WizardStepFragment = WizardLoadingFragment.newInstance()

    override fun getNextStepAt(index: Int): WizardStepFragment? = wizardLogic?.getStepFragment(index)

    /**
     * Saving and reloading just closes the wizard, with no reload inside it.
     */
    override fun saveAndReloadData() {
        finish()
    }

    override fun showImportantInfo() {
        finish()
    }

    override fun clearFocus() {}

    override fun updateFinishButton() {
        super.updateFinishButton()
        // In approval mode, the finish event is labelled as a cancel of an unexecuted signature
        // instead of a plain finish.
        val cancelNotExecutedSignature = if (viewModel.isApproval)
            getString(R.string.google_analytics_step_title_finish_cancel) else getString(R.string.finish)

        viewModel.navigateWithButton(this, getString(R.string.google_analytics_transfers_actionProcessButtonFinish),
            currentStepIndex() + 1, cancelNotExecutedSignature,
            getString(R.string.finish))
    }

    override fun isSignerFlow() = isSignerMode

    override fun getFinishMessage(): String = getString(R.string.cash_withdraw_final_step_title)

    override fun getCancelDetailsText(): String = resources.getString(R.string.cancel_transfer_details2)

    override fun getFinishButtonLabel(): String = resources.getString(R.string.wizard_finish_button_label)

    override fun getFinalStepDescription(): String? = null

    override fun getFinalStepNote(): String? = null

    override fun captureScreen(): Bitmap = wizardFinalStep.detailsScreenshot

    override fun getNativeStepDetails(): NativeStepDetails? = null

    override fun onStepLeft() {}

    /**
     * The same labels are sent twice, once as a step event and once as a finish event.
     */
    override fun trackFinishEvents() {
        // GA Events
        val finishEvent: String
        val finishButtonName: String

        // The finished state is checked before approval, so it takes precedence when both are set.
        if (viewModel.isFinished) {
            finishButtonName = getString(R.string.next_signer_finish_type)
            finishEvent = getTransferTitle()
        } else if (viewModel.isApproval) {
            finishButtonName = getString(R.string.finish_finish_type)
            finishEvent = getString(R.string.google_analytics_step_title_finish_cancel)
        } else {
            finishButtonName = getString(R.string.finish_finish_type)
            finishEvent = getString(R.string.finish)
        }

        viewModel.navigateWithButton(this, getString(R.string.google_analytics_transfers_actionProcessStep),
            currentStepIndex() + 1, finishEvent, finishButtonName)

        viewModel.navigateWithButton(this, getString(R.string.google_analytics_transfers_actionProcessFinish),
            currentStepIndex() + 1, finishEvent, finishButtonName)
    }

    override fun onFinishClicked() {
        val intent = Intent()
        resultIntent = intent
        // The caller reads this extra to know which action banner tab finished the flow.
        intent.putExtra("chosenAction", ActionBannerTab.CashWithdrawWithoutCard)
        setResult(Activity.RESULT_OK, resultIntent)
        // The fade-out starts before finish() so it runs while the activity closes.
        FadeOutAnimation.start(binding.root)
        finish()
    }

    override fun setupWorkFlowType() {
        // The ViewModel is scoped to this activity, so it survives configuration changes while
        // wizardLogic is rebuilt around it.
        viewModel = ViewModelProviders.of(this).get(CardlessWithdrawViewModel::class.java)
        // Without signingData, isLastSignerFound falls back to false and transRequestId is passed
        // as null.
        wizardLogic = CashWithdrawWizard(this, this, viewModel, this, isSigning, isSignedAndSent, signingSimulations,
            signingData?.transRequestId, signingData?.isLastSignerFound ?: false)
        // The start event has no step index or title because no step is shown yet.
        viewModel.navigateToProcess(this, "actionProcessStart", null, null)
    }

    override fun onNextClicked() {
        goToNextStep()
    }

    override fun trackContinueClicked() {
        viewModel.navigateWithButton(this, getString(R.string.google_analytics_transfers_actionProcessButtonContinue),
            currentStepIndex() + 1, stepInfo.title,
            getString(R.string.google_analytics_transfers_actionProcessButtonContinue))
    }

    override fun onBackClicked() {
        super.onBackClicked()
        viewModel.navigateWithButton(this, getString(R.string.google_analytics_transfers_actionProcessButtonBack),
            currentStepIndex() + 1, stepInfo.title, getString(R.string.back_button_info))
    }

    override fun handlePostSave() {
        super.handlePostSave()
        viewModel.navigateWithButton(this, getString(R.string.google_analytics_transfers_actionProcessScreenShot), currentStepIndex() + 1,
            stepInfo.title, getString(R.string.save_in_gallery_button_info))
    }

    override fun showFinishScreen(title: String?, subtitle: String?, note: String?, showDetails: Boolean) {
        // The steps indicator is not shown on the finish screen
        binding.stepsIndicator.visibility = View.INVISIBLE
        // The subtitle and note passed in are dropped. The subtitle is always null here and the
        // note comes from getFinalStepNote.
        super.showFinishScreen(title, null, getFinalStepNote(), showDetails)
    }

    override fun onWithdrawFinished(message: String?) {
        // Completing a withdrawal always shows the finish screen with details. The returned
        // message is not used.
        showFinishScreen(getFinishMessage(), null, getFinalStepNote(), true)
    }

    override fun createExitListener(): View.OnClickListener = ExitClickListener()

    override fun getLegalClarificationsListener(): View.OnClickListener = LegalClarificationsClickListener()

    override fun getFinalStepLegalClarificationsListener(): View.OnClickListener = LegalClarificationsClickListener()

    /**
     * Follows the same rule as onExitRequested, for the on-screen exit control.
     */
    inner class ExitClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            if (isNextAllowed) {
                showQuitConfirmation()
            } else {
                viewModel.navigateToProcess(this@CashWithdrawWithoutCardWizardActivity,
                    getString(R.string.google_analytics_transfers_actionProcessExit),
                    currentStepIndex() + 1, stepInfo.title)
                finish()
            }
        }
    }

    inner class QuitDialogListener : GenericPopupFragment.PopupCallback {
        /**
         * Dismissing the dialog keeps the user in the wizard, so the current step is shown again.
         */
        override fun onCancelled2() {
            currentFragment.onStepShown()
        }

        /**
         * Confirming leave logs both an exit event and a cancel button event before closing.
         */
        override fun onLeftClick() {
            viewModel.navigateWithButton(this@CashWithdrawWithoutCardWizardActivity, getString(R.string.google_analytics_transfers_actionProcessExit),
                currentStepIndex() + 1, stepInfo.title,
                getString(R.string.back_button_info))

            viewModel.navigateWithButton(this@CashWithdrawWithoutCardWizardActivity, getString(R.string.google_analytics_transfers_actionProcessButtonCancel),
                        currentStepIndex() + 1, stepInfo.title,
                        getString(R.string.cancel_button_info))
            finish()
        }

        override fun onRightClick() {
            currentFragment.onStepShown()
        }
    }

    inner class LegalClarificationsClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            viewModel.navigateWithButton(this@CashWithdrawWithoutCardWizardActivity,
                getString(R.string.google_analytics_transfers_actionProcessButtonLegalClarifications),
                currentStepIndex() + 1, stepInfo.title,
                getString(R.string.legal_clarifications_button_info)
            )

            hideKeyboard()

            // Every click adds a new observer, and showInfoPopup removes it after the first
            // response, so later emissions do not stack more info fragments.
            viewModel.loadDropal()
                .observe(this@CashWithdrawWithoutCardWizardActivity) { showInfoPopup(this@CashWithdrawWithoutCardWizardActivity, it) }
        }

        private fun showInfoPopup(activity: CashWithdrawWithoutCardWizardActivity, response: ResponseHolder) {
            activity.dismissPopups()

                // Replacing the main layout and adding to the back stack lets Back return to the
                // wizard step instead of closing the activity.
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.wizard_main_layout, CashWithdrawalInfoFragment())
                    .addToBackStack("infoPopupTag")
                    .commit()
            // Only the first response opens the popup
            activity.viewModel.loadDropal().removeObservers(activity)
        }

    }

}
