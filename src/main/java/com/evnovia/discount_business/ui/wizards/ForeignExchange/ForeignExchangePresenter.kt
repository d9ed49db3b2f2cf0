/*
 * Fills a creation summary view from the shared wizard view model as soon as it is constructed,
 * then turns the view's clicks into URLs or permission requests. The constructor pushes the title,
 * date, time, new account number and IBAN from the execution response, then a footer text built
 * from the simulation data, and finally whether the interest actions show. completeStep edits the
 * view model's conversion step list and moves the wizard's current step, so it is the only member
 * that changes shared state.
 */
package com.evnovia.discount_business.ui.wizards.ForeignExchange

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.attrs.PilotScreenMapper
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.wizards.ForeignExchange.ForeignExchangeWizardLogic.WizardStep

class ForeignExchangePresenter(
    private val context: Context?,
    private val listener: ForeignExchangeView,
    private val viewModel: ForeignExchangeWizardViewModel,
    @Suppress("UNUSED_PARAMETER") private val lifecycleOwner: LifecycleOwner
) {

    interface ForeignExchangeView {
        fun setTitle(title: String?)
        fun setDate(date: String)
        fun showTime(time: String)
        fun showAccountNumber(accountNumber: String)
        fun setIban(iban: String)
        fun showFooterText(text: CharSequence?)
        fun setActionsVisible(visible: Boolean)
        fun openUrl(url: String)
        fun requestAttachmentPermission()
    }

    /**
     * Every view callback runs during construction, so the view must already be able to accept
     * calls when the presenter is created.
     */
    init {
        val data = viewModel.executionResponse.CreateForeignAccount
        // With a null context the title stays null, and setTitle accepts that.
        val title = context?.resources?.getString(
            R.string.summary_title_foreign,
            viewModel.selectedCurrency.value
        )
        listener.setTitle(title)
        listener.setDate(data.Date)
        listener.showTime(data.Time)
        listener.showAccountNumber(data.NewAccNumber)
        listener.setIban(data.NewAccIban)

        listener.showFooterText(buildSummaryText())

        listener.setActionsVisible(isEurInterestEligible())
    }

    /**
     * Non-empty text lines come first, then non-empty footer lines, each followed by a newline;
     * texts ["A", "", "B"] and footers ["C"] give "A\nB\nC\n". Empty lists give an empty string.
     */
    private fun buildSummaryText(): CharSequence {
        val responseData = viewModel.simulationData
        val textList = responseData.CreateForeignAccount.SolbelioModeInfo.SolbelioTextBlockList.SolbelioTextList
        val footerList = responseData.CreateForeignAccount.SolbelioModeInfo.SolbelioFooterBlockList.SolbelioFooterList

        val sb = StringBuilder()

        for (textLine in textList) {
            if (textLine.SolbelioTextLine.isNotEmpty()) {
                sb.append(textLine.SolbelioTextLine)
                sb.append("\n")
            }
        }

        for (footerLine in footerList) {
            if (footerLine.SolbelioFooterLine.isNotEmpty()) {
                sb.append(footerLine.SolbelioFooterLine)
                sb.append("\n")
            }
        }

        return sb.toString()
    }

    /**
     * The pilot flag for InterestDetails must be on and the currency key must equal "EUR" exactly,
     * case included; either failing hides the actions.
     */
    private fun isEurInterestEligible(): Boolean {
        val isSupported = PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.InterestDetails)
        val isEur = viewModel.selectedCurrency.key == "EUR"
        return isSupported && isEur
    }

    fun openInterestsLink() {
        // The URL resource is chosen by flavor; a null context yields an empty string, which is
        // still passed to openUrl.
        val url = context?.resources?.getString(
            if (DiscountApplication.isPartnerFlavor()) R.string.foreign_exchange_interests_mercantile_url
            else R.string.foreign_exchange_interests_discount_url
        ).orEmpty()
        listener.openUrl(url)
    }

    fun openTariffLink() {
        listener.openUrl(viewModel.simulationData.CreateForeignAccount.AccountTrackTaarifURL)
    }

    fun requestAttachment() {
        listener.requestAttachmentPermission()
    }

    /**
     * The list is changed in place, and removing a step that is not present does nothing.
     */
    fun completeStep() {
        val currentArray = viewModel.conversionSteps

        // CreditAccount, AccountCreation, CreationSummary алхмуудыг жагсаалтаас хасна
        currentArray.remove(WizardStep.CreditAccount)
        currentArray.remove(WizardStep.AccountCreation)
        currentArray.remove(WizardStep.CreationSummary)

        // The current step is set to 1 before the trimmed list goes to resetConversionSteps.
        viewModel.currentStepLiveData.setValue(1)
        viewModel.resetConversionSteps(currentArray)
    }
}
