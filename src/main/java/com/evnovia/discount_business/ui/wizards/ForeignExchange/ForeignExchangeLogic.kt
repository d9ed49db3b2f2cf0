/*
 * Presents the foreign-account step and drives account creation. Its init pushes the title, body,
 * bottom-section visibility and alert to the ForeignExchangeView as soon as it is constructed,
 * using the view model's simulation data and resources. When the owner confirms with the box
 * checked, it shows progress and observes createForeignExecution. On success it stores the created
 * account, prunes the step list and resets it to step 1 before asking the view to advance. On
 * failure it shows a popup, and every outcome of that popup closes the screen.
 */
package com.evnovia.discount_business.ui.wizards.ForeignExchange

import com.evnovia.discount_business.ui.ActionBannerTab
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.lifecycle.LifecycleOwner
import app.attrs.PilotScreenMapper
import app.livedata.ResponseObserver
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.CreateForeignAccountData
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment

class ForeignExchangeLogic(
    private val context: Context?,
    private val listener: ForeignExchangeView,
    private val viewModel: ForeignExchangeWizardViewModel,
    private val lifeCycleOwner: LifecycleOwner
) {

    interface ForeignExchangeView {
        fun setTitleText(title: String?)
        fun setBodyText(text: CharSequence?)
        fun setAlertText(text: SpannableStringBuilder)
        fun openUrl(url: String)
        fun setBottomSectionVisible(visible: Boolean)
        fun showBottomError(message: String?)
        fun showProgress()
        fun dismissProgress()
        fun goToNextStep()
        fun finishScreen()
    }

    /**
     * Cancel and both buttons all finish the screen, so after a failed creation the user leaves
     * this step.
     */
    inner class PopupDismissHandler : GenericPopupFragment.PopupCallback {
        override fun onPopupCancelled() {
            listener.finishScreen()
        }

        override fun onRightClick() {
            listener.finishScreen()
        }

        override fun onLeftClick() {
            listener.finishScreen()
        }
    }

    inner class SubmitCallback : ResponseObserver.ResultListener<CreateForeignAccountData> {
        override fun onSuccess(model: CreateForeignAccountData?) {
            // The view model is updated with the new account and the step list before goToNextStep
            // asks the host to advance.
            viewModel.setDestinationAccount(model?.CreateForeignAccount)
            listener.dismissProgress()
            advanceWizard()
            listener.goToNextStep()
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError?, model: CreateForeignAccountData?) {
            listener.dismissProgress()
            // When `error` is null, the popup is given a null message.
            showPopup(error?.msgText)
        }
    }

    init {
        // The selected currency's value fills the format argument of the instructions string.
        listener.setTitleText(context?.resources?.getString(R.string.opan_foreign_instructions, viewModel.selectedCurrency.value))
        listener.setBodyText(buildBodyText())
        // The bottom section is visible only for EUR with the pilot enabled. For example, a key of
        // "USD" hides it whatever the pilot says.
        listener.setBottomSectionVisible(isEurAccountAllowed)
        listener.setAlertText(buildAlertText())
    }

    private fun removeStep(step: ForeignExchangeWizardLogic.WizardStep, steps: ArrayList<ForeignExchangeWizardLogic.WizardStep>) {
        // Only the first matching entry is removed, and a step that is absent leaves the list
        // unchanged.
        if (steps.contains(step)) {
            steps.remove(step)
        }
    }

    fun onAccountOwnerChecked(isChecked: Boolean) {
        if (isChecked) {
            observeSubmitResult()
        } else {
            val errorMessage = context?.resources?.getString(R.string.check_box_error)
            listener.showBottomError(errorMessage)
        }
    }

    private fun observeSubmitResult() {
        listener.showProgress()
        // Each confirmed click calls createForeignExecution again and attaches a new
        // ResponseObserver tied to lifeCycleOwner.
        viewModel.createForeignExecution().observe(lifeCycleOwner, ResponseObserver(SubmitCallback()))
    }

    fun openInterestsLink() {
        // The URL depends on the partner flavor. With no context, an empty string is passed to
        // openUrl.
        val url = context?.resources?.let { resources ->
            if (DiscountApplication.isPartnerFlavor()) {
                resources.getString(R.string.foreign_exchange_interests_mercantile_url)
            } else {
                resources.getString(R.string.foreign_exchange_interests_discount_url)
            }
        } ?: ""
        listener.openUrl(url)
    }

    fun openTariffLink() {
        // The tariff URL comes from the simulation response, not from resources.
        val url = viewModel.simulationData.CreateForeignAccount.AccountTrackTaarifURL
        listener.openUrl(url)
    }

    private fun buildAlertText(): SpannableStringBuilder {
        val text = context?.resources?.getString(R.string.foreign_acc_alert)
        val alertText = SpannableStringBuilder(text)
        // The opening words of the alert are shown in bold
        alertText.setSpan(StyleSpan(Typeface.BOLD), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return alertText
    }

    /**
     * Joins the text lines, then the footer lines, skipping empty ones and ending each kept line
     * with a newline. For example, text lines "A", "", "B" and footer "C" give "A\nB\nC\n".
     */
    private fun buildBodyText(): CharSequence {
        val solbelioInfo = viewModel.simulationData.CreateForeignAccount.SolbelioModeInfo
        val solbelioTextList = solbelioInfo.SolbelioTextBlockList.SolbelioTextList
        val solbelioFooterList = solbelioInfo.SolbelioFooterBlockList.SolbelioFooterList

        var bodyText = ""
        for (item in solbelioTextList) {
            if (item.SolbelioTextLine.isNotEmpty()) {
                bodyText += item.SolbelioTextLine + "\n"
            }
        }

        for (item in solbelioFooterList) {
            if (item.SolbelioFooterLine.isNotEmpty()) {
                bodyText += item.SolbelioFooterLine + "\n"
            }
        }
        return bodyText
    }

    private val isEurAccountAllowed: Boolean
        get() {
            val isAllowedByPilot = PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.InterestDetails)
            // Compares the currency key, not its display value, with "EUR".
            return viewModel.selectedCurrency.key == "EUR" && isAllowedByPilot
        }

    private fun showPopup(message: String?) {
        val popup = GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.fig_happy_child)
            .setMessage(message)
            .setRightButtonRes(R.string.confirm)
            .build()
        popup.setListener(PopupDismissHandler())
        // Requires the context to be a BaseActivity; otherwise the cast throws.
        popup.showDialog((context as BaseActivity).supportFragmentManager)
    }

    fun advanceWizard() {
        // CreditAccount and AccountCreation are removed from the view model's step list, which is
        // then handed back through resetConversionSteps.
        val steps: ArrayList<ForeignExchangeWizardLogic.WizardStep> = viewModel.conversionSteps
        removeStep(ForeignExchangeWizardLogic.WizardStep.CreditAccount, steps)
        removeStep(ForeignExchangeWizardLogic.WizardStep.AccountCreation, steps)
        // The current step is set to 1 before the pruned list is applied.
        viewModel.currentStepLiveData.value = 1
        viewModel.resetConversionSteps(steps)
    }
}
