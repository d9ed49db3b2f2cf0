/*
 * Runs the external foreign-transfer wizard on the shared WizardActivity base. The overrides
 * supply texts, labels and icons from resources and from the transfer view model, and they hand
 * step creation, result handling, sharing, saving and button taps to an
 * ExternalForeignTransferPresenter. showLoadingState must run before anything touches logic: it
 * first copies the base class's signing and draft state into the view model and only then builds
 * the presenter. The presenter drives the screen back through callbacks such as showSummary,
 * showCryptoScreen and refreshScreen, and BannerManager events go out on exit and whenever the
 * final step is shown.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation
import com.evnovia.discount_business.ui.login.BannerManager
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic
import app.transfer.cryptoerror.CryptoErrorFragment
import app.transfer.cryptoerror.InfoViewModel
import app.databinding.GenericPopupBulletsItemBinding
import app.databinding.PopUpLinkLayoutBinding
import app.databinding.SaveDraftTextLayoutBinding
import app.marketing.MarketingEvent
import wizard.WizardActivity
import wizard.WizardStepFragment

class ExternalForeignTransferActivity : WizardActivity(), ExternalForeignTransferPresenter.ExternalTransferView {

    private val transferViewModel by viewModels<ExternalForeignTransferViewModel>()
    /**
     * Assigned only in showLoadingState; any override or listener that calls logic throws
     * UninitializedPropertyAccessException if it runs earlier.
     */
    private lateinit var logic: ExternalForeignTransferPresenter
    /**
     * Public and handed to the presenter together with the transfer view model.
     */
    val detailsViewModel by viewModels<InfoViewModel>()

    override fun getDescriptionText(): String {
        return resources.getString(R.string.ext_foreign_title)
    }

    override fun getTitleText(): String? {
        // Title, subtitle and step texts stay null until the view model holds transfer details.
        return transferViewModel.transferDetails?.TransferAmount
    }

    override fun getSubtitleText(): String? {
        return transferViewModel.transferDetails?.CurrencyCode
    }

    override fun getInfoClickListener(): View.OnClickListener {
        return ContinueClickListener()
    }

    fun getRetryClickListener(): View.OnClickListener {
        return RetryClickListener()
    }

    override fun onSaveSelected() {
        logic.setExternalTitle()
    }

    override fun getHeaderText(): String = getString(R.string.finish)

    override fun getFinalDetailsText(): String? = null

    override fun getSuccessTitle(): String {
        return ""
    }

    override fun isSecondaryEnabled(): Boolean {
        // True whenever the flow is not native; in a native flow, only while signing is set.
        return !nativeFlow || signing
    }


    override fun isTertiaryEnabled(): Boolean {
        return true
    }

    fun getSecondaryLabel(): String =
        resources.getString(R.string.another_transfer)

    override fun getFinishLabel(): String =
        resources.getString(R.string.wizard_additional_details_label)

    fun getTertiaryLabel(): String =
        resources.getString(R.string.wizard_finish_button_label)

    override fun onShareSelected() {
        logic.shareTransfer()
    }

    override fun getDraftMessage(): String =
        resources.getString(R.string.complete)

    override fun getExitMessage(): String {
        // The reference number serves as the exit message; refreshScreen passes it to
        // showFinalStep as referenceNum.
        return transferViewModel.referenceNumber
    }

    override fun getActionLabel(): String {
        return transferViewModel.statusText
    }

    override fun setHeader(headerText: String) {
        logic.applyTransferResponse(headerText)
    }

    override fun getIconDrawable(): Drawable? {
        return null
    }

    override fun getDefaultIcon(): Drawable? {
        return getDrawable(R.drawable.arrow_circle_down)
    }

    fun onFinishSelected() {
        // Each call replaces resultIntent with a new Intent, which the presenter then fills.
        resultIntent = Intent()
        logic.returnForeignCurrencyTransfer(resultIntent)
    }

    override fun getMarketingEvent(): MarketingEvent? {
        return MarketingEvent("EV_073")
    }

    fun onActionSelected() {

    }

    override fun captureScreen(): Bitmap {
        // The captured screen is the final fragment's additional-details bitmap.
        return finalFragment.additionalDetailsBitmap
    }

    /**
     * The final step's details: a fresh summary, which shows the executed transfer in history mode.
     */
    override fun getCurrentStepFragment(): WizardStepFragment? {
        return ForeignTransferWizardFragment.createFragment()
    }

    override fun getNextStepAt(index: Int): WizardStepFragment {
        // Steps come from the presenter by index, and getStepAt routes here as well.
        return logic.getStepFragment(index)
    }


    override fun onStepLeft() {

    }

    override fun getStepLogic(): StampsRoundStepLogic.TransactionType {
        return StampsRoundStepLogic.TransactionType.FOREIGN_IL_BANK_TRANSFER
    }

    override fun onStepAction() {

    }

    override fun getStepTitle(): String? {
        return transferViewModel.transferDetails?.AccountNumber
    }

    override fun getSimulationSteps(): ArrayList<ArrayList<WizardSimulation>>? {
        return transferViewModel.getLocalizedSimulations(this)
    }

    override fun onExitRequested() {
        // Sends the Exit event first, then closes the activity.
        BannerManager.sendRtmEvent(this, "Exit", "Foreign_External_Transfer", null, false)
        finish()
    }

    override fun getAnchorView(): View? {
        // Builds a popup of four bullet rows: three plain message strings, and a fourth whose
        // iban_alert text carries a span that opens the IBAN link through the presenter.
        val anchor = PopUpLinkLayoutBinding.inflate(layoutInflater)
        val bullet1 = GenericPopupBulletsItemBinding.inflate(layoutInflater)
        val bullet2 = GenericPopupBulletsItemBinding.inflate(layoutInflater)
        val bullet3 = GenericPopupBulletsItemBinding.inflate(layoutInflater)
        val bullet4 = GenericPopupBulletsItemBinding.inflate(layoutInflater)
        bullet1.text.text = resources.getString(R.string.ext_foreign_wizard_message1)
        bullet2.text.text = resources.getString(R.string.ext_foreign_wizard_message2)
        bullet3.text.text = resources.getString(R.string.ext_foreign_wizard_message3)
        val linkText: SpannableStringBuilder = SpannableStringBuilder(resources?.getString(R.string.iban_alert))
        // The link span starts at a fixed character offset 137 and runs to the end, so iban_alert
        // must be longer than 137 characters in every locale. A shorter string gets an empty span
        // at its end.
        linkText.setSpan(IbanLinkSpan(), 137.coerceAtMost(linkText.length), linkText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // LinkMovementMethod routes taps on the text to IbanLinkSpan; without it the span is drawn
        // but does not react.
        bullet4.text.movementMethod = LinkMovementMethod.getInstance()
        bullet4.text.text = linkText
        anchor.rootLayout.addView(bullet1.root)
        anchor.rootLayout.addView(bullet2.root)
        anchor.rootLayout.addView(bullet3.root)
        anchor.rootLayout.addView(bullet4.root)
        return anchor.root
    }

    override fun getBottomView(): View? {
        val binding = DataBindingUtil.inflate<SaveDraftTextLayoutBinding>(
            layoutInflater,
            R.layout.save_draft_text_layout,
            null,
            false
        ) as SaveDraftTextLayoutBinding

        // Tapping anywhere on the bottom view saves a draft through the presenter, passing true.
        binding.root.setOnClickListener(SaveDraftClickListener())

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The base class handles the result first, then the presenter does.
        logic.onActivityResult(requestCode, resultCode, data)
    }

    override fun refreshScreen() {
        // Rebuilds the final step from the current draft message, reference number and status
        // text, and marks it shareable.
        showFinalStep(getDraftMessage(), getExitMessage(), getActionLabel(), true)
    }

    override fun showFinalStep(draftMessage: String, referenceNum: String, actionLabel: String, shareable: Boolean) {
        super.showFinalStep(draftMessage, referenceNum, actionLabel, shareable)
        // Sent after the base class shows the final step on every call, including each one made
        // through refreshScreen.
        BannerManager.sendRtmEvent(this, "Finish", "Foreign_External_Transfer", null, true)
    }

    override fun isStepValid(pos: Int): Boolean {
        return true
    }

    override fun getStepAt(index: Int): WizardStepFragment {
        return getNextStepAt(index)
    }

    override fun onResume() {
        super.onResume()
        // Requests the keyboard 200 ms after resume when the current step is already valid. The delay
        // lets resume finish first. Handler() binds to the calling thread's looper, here
        // the main thread.
        if (currentFragment?.isStepValid() == true)
            Handler().postDelayed({ requestKeyboard() }, 200)
    }

    override fun showCryptoScreen() {
        // The overlay is added on top of mainOverlayFrame and put on the back stack, so Back
        // removes it.
        val fragment = CryptoErrorFragment(OverlayCallback())
        supportFragmentManager.beginTransaction()
                .addToBackStack("")
                .add(R.id.mainOverlayFrame, fragment)
                .commit()
    }

    override fun clearFocus() {

    }

    override fun getCurrentFragment(): WizardStepFragment? {
        return currentFragment
    }

    override fun showStepTitle(title: String) {
        setStepTitle(title)
    }

    override fun clearDraftState() {
        setDraftInfo(null)
    }

    override fun showSummary() {
        // The first call shows the step the presenter chose; later calls move the wizard on.
        if (currentFragment == null) enableBackNavigation() else onStepCompleted()
    }

    override fun forwardActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Calls only the base handler, so a result the presenter forwards here does not go back
        // into the presenter again.
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun getStepSubtitle(): String? {
        return transferViewModel.transferDetails?.AccountNumber
    }

    override fun showLoadingState() {
        // Copies the base class's flow state into the view model so that it is in place when the
        // presenter is constructed below.
        transferViewModel.secondaryStatus = signingData
        transferViewModel.approvalFlag = signing
        transferViewModel.feeAccepted = editing
        transferViewModel.workflowSimulations = stepData
        transferViewModel.canSubmit = draft
        transferViewModel.actionsStatus = draftDate
        // The close button is set up only outside signing; its tap opens the presenter's
        // contextual options.
        if (!signing)
            setupCloseButton()
        logic = ExternalForeignTransferPresenter(this, this, transferViewModel,
                this, detailsViewModel)
    }

    inner class OverlayCallback : CryptoErrorFragment.CryptoErrorListener {
        /**
         * Confirm closes the whole activity; dismiss goes through showSummary, which either
         * enables back navigation or completes the current step.
         */
        override fun onConfirm() {
            finish()
        }

        override fun onDismiss() {
            showSummary()
        }
    }

    private fun setupCloseButton() {
        binding.closeButton.setColorFilter(resources.getColor(R.color.white))
        binding.closeButton.visibility = View.VISIBLE
        binding.closeButton.setOnClickListener(ActionClickListener())
    }

    inner class IbanLinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            logic.openIbanUrl()
        }
    }

    /**
     * This listener, the ones below and IbanLinkSpan each forward one tap to a single presenter
     * method, so logic must be set before they fire.
     */
    inner class ActionClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            logic.openContextualOptions()
        }
    }

    inner class SaveDraftClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            logic.saveDraft(true)
        }
    }

    inner class ContinueClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            logic.startStepRouting()
        }
    }

    inner class RetryClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            logic.onExitClicked()
        }

    }
}
