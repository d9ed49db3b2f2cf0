/*
 * Runs a foreign transfer wizard on top of the generic WizardActivity base, which asks this
 * activity through overrides for titles, steps, labels, popups and listeners. Most answers are
 * read from ForeignAbroadTransferViewModel or forwarded to ForeignAbroadTransferWizardPresenter.
 * showLoadingState copies the base class's wizard state into the view model and creates the
 * presenter, so it must run before the step lookups, click listeners, share or result handling use
 * logic. The popup built for the current step adds IBAN or SWIFT/national alerts with a link span
 * that asks the presenter to open a URL. Exit and finish each report an event through
 * BannerManager.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.GenericPopupBulletsItemBinding
import app.databinding.PopUpLinkLayoutBinding
import app.databinding.SaveDraftTextLayoutBinding
import app.marketing.MarketingEvent
import app.transfer.cryptoerror.CryptoErrorFragment
import app.transfer.cryptoerror.InfoViewModel
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation
import com.evnovia.discount_business.ui.login.BannerManager
import com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.ForeignAbroadTransferWizardPresenter.ForeignAbroadTransferView
import com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.ForeignAbroadTransferWizardPresenter.WizardStep
import com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.ForeignAbroadTransferPresenter.FieldMode
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic
import wizard.WizardActivity
import wizard.WizardStepFragment

class ForeignAbroadTransferActivity :
    WizardActivity(),
    ForeignAbroadTransferView {
    /**
     * Set only in showLoadingState; as a lateinit, any read before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var logic: ForeignAbroadTransferWizardPresenter
    /**
     * Scoped to this activity through the viewModels delegate, so the transfer state stored here
     * outlives configuration changes, while the presenter is created again on each
     * showLoadingState call.
     */
    private val transferViewModel by viewModels<ForeignAbroadTransferViewModel>()
    val overlayViewModel by viewModels<InfoViewModel>()

    override fun getDefaultIcon(): Drawable? = getDrawable(R.drawable.wizard_finish_icon)

    override fun getExitMessage(): String {
        // An empty string stands in when the view model has no transfer time yet.
        return transferViewModel.transferTime ?: ""
    }

    override fun getStepTitle(): String? {
        return transferViewModel.transferParams?.AccountNumber
    }

    override fun getStepSubtitle(): String? {
        return transferViewModel.transferParams?.AccountNumber
    }

    override fun getIconDrawable(): Drawable? {
        return null
    }

    override fun getAccountLabel(): String = getString(R.string.another_transfer)

    override fun getCurrentStepFragment(): WizardStepFragment = logic.defaultFragment

    override fun createExitListener(): View.OnClickListener = SecondaryActionClickListener()

    override fun getMarketingEvent(): MarketingEvent {
        return MarketingEvent("EV_074")
    }

    override fun isStepValid(step: Int): Boolean = true

    override fun getSimulationSteps(): ArrayList<ArrayList<WizardSimulation>> {
        // A null result from the view model becomes an empty list, so the base class always gets a
        // non-null list of simulation rows.
        return transferViewModel.getTransferTypeLabels(this) ?: ArrayList()
    }

    override fun onExitRequested() {
        BannerManager.sendRtmEvent(
            this,
            "Exit",
            "Foreign_Swift_Transfer",
            null,
            false
        )
        // The Exit event is sent before finish(), with false as its last argument, while
        // showFinalStep sends its Finish event with true.
        this.finish()
    }

    override fun getTitleText(): String? {
        return transferViewModel.transferParams?.TransferAmount
    }

    override fun getSubtitleText(): String? {
        return transferViewModel.transferParams?.CurrencyCode
    }

    override fun showTransferResult() {
        // Because showFinalStep is overridden below, this path also sends the Finish event after
        // the base class shows the final step.
        showFinalStep(
            getDraftMessage(),
            getExitMessage(),
            getActionLabel(),
            true
        )
    }

    override fun currentStep(): WizardStepFragment? {
        return currentFragment
    }

    override fun getDescriptionText(): String = getString(R.string.abroad_foreign_transfer)

    override fun isSecondaryEnabled(): Boolean {
        // Enabled when the wizard is not in the native flow, or in any flow while signing; for
        // example nativeFlow true with signing false disables it.
        return !nativeFlow || signing
    }

    override fun isTertiaryEnabled(): Boolean = true

    override fun onStepLeft() {
    }

    override fun getFinishLabel(): String {
        return getString(R.string.wizard_additional_details_label)
    }

    override fun getFinalDetailsText(): String = accountNumber

    override fun getReference(): String = inputValue

    override fun showValidationError(error: String?) {
        showInputError(error)
    }

    override fun getDraftMessage(): String {
        return getString(R.string.complete)
    }

    override fun getSuccessTitle(): String = ""

    /**
     * The bitmap comes from the final fragment's additional-details view and is only meaningful
     * once that step is showing.
     */
    override fun captureScreen(): Bitmap = finalFragment.additionalDetailsBitmap

    override fun onShareSelected() {
        logic.shareTransfer()
    }

    override fun getInfoClickListener(): View.OnClickListener = FinishClickListener()

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the base class's result handling runs here; the presenter gets results through the
        // onActivityResult override below.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getHeaderText(): String = getString(R.string.wizard_finish_button_label)

    override fun onDraftSaved() {
    }

    override fun showNextStep() {
        // The first call shows the step the presenter chose; later calls move the wizard on.
        if (currentFragment == null) enableBackNavigation() else completeStep()
    }

    override fun setTitle(title: String) {
        super.setTitle(title)
    }

    override fun getStepAt(index: Int): WizardStepFragment? {
        // Both step lookups end in the presenter's getStepFragment, so an index the presenter has
        // no fragment for yields null.
        return getNextStepAt(index)
    }

    override fun getNextStepAt(index: Int): WizardStepFragment? {
        return logic.getStepFragment(index)
    }

    override fun clearFocus() {
    }

    override fun onSaveSelected() {
        logic.showTitle()
    }

    override fun showFinalStep(draftMessage: String, exitMessage: String, actionLabel: String, finished: Boolean) {
        // The base class builds the final screen first; the Finish event is sent afterwards.
        super.showFinalStep(draftMessage, exitMessage, actionLabel, finished)
        BannerManager.sendRtmEvent(
            this,
            "Finish",
            "Foreign_Swift_Transfer",
            null,
            true
        )
    }

    override fun getStepLogic(): StampsRoundStepLogic.TransactionType =
        StampsRoundStepLogic.TransactionType.FOREIGN_EXTERNAL_TRANSFER

    override fun setHeader(header: String) {
        // The header string is passed to the presenter's handleTransferResponse; this override
        // sets no header view itself.
        logic.handleTransferResponse(header)
    }

    override fun createCustomView(): View {
        // The step is resolved from the base class's currentStep index, so the alerts follow
        // whichever step the wizard is on when the popup is built.
        val step = transferViewModel.getStepAt(currentStep)
        val popupBinding = PopUpLinkLayoutBinding.inflate(layoutInflater)
        val sepaBinding = GenericPopupBulletsItemBinding.inflate(layoutInflater)
        val sepa2Binding = GenericPopupBulletsItemBinding.inflate(layoutInflater)
        val sepa3Binding = GenericPopupBulletsItemBinding.inflate(layoutInflater)
        // The three general bullet messages always come first. For example, the IbanAccount step
        // ends with four bullets, and a SWIFT step with FieldMode.Both ends with five: three
        // general, then SWIFT, then national.
        sepaBinding.text.text = resources.getString(R.string.ext_foreign_wizard_message1)
        sepa2Binding.text.text = resources.getString(R.string.ext_foreign_wizard_message2)
        sepa3Binding.text.text = resources.getString(R.string.ext_foreign_wizard_message3)
        popupBinding.rootLayout.addView(sepaBinding.root)
        popupBinding.rootLayout.addView(sepa2Binding.root)
        popupBinding.rootLayout.addView(sepa3Binding.root)

        // Any other step gets only the three general bullets.
        when (step) {
            WizardStep.IbanAccount -> showIbanAlert(popupBinding)
            WizardStep.SwiftCode,
            WizardStep.BankSwift,
            WizardStep.SecondBankSwift -> showAlertsForTransferType(popupBinding)
            else -> {}
        }

        return popupBinding.root
    }

    /**
     * As an inner class it reads logic when tapped, so the presenter created in showLoadingState
     * is the one that handles the tap.
     */
    inner class ActionClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            logic.openContextualOptions()
        }
    }

    private fun setupHelpButton() {
        // Tints the help icon white, makes it visible and routes taps to the presenter's
        // contextual options; showLoadingState calls this only when not signing.
        binding.helpButton.setColorFilter(resources.getColor(R.color.white))
        binding.helpButton.visibility = View.VISIBLE
        binding.helpButton.setOnClickListener(ActionClickListener())
    }

    override fun createStopPopupView(): View {
        val bindingExtra = DataBindingUtil.inflate<SaveDraftTextLayoutBinding>(
            layoutInflater,
            R.layout.save_draft_text_layout,
            null,
            false
        )
        // The listener sits on the layout's root, so a tap anywhere in the stop popup's extra view
        // saves a draft through the presenter.
        bindingExtra.root.setOnClickListener(SaveDraftClickListener())
        return bindingExtra.root
    }

    inner class SaveDraftClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            logic.saveDraft(true)
        }
    }

    private fun showIbanAlert(binding: PopUpLinkLayoutBinding) {
        val bulletsItemBinding = GenericPopupBulletsItemBinding.inflate(layoutInflater)
        val textBuilder = SpannableStringBuilder(resources?.getString(R.string.iban_alert))
        // The link part of the IBAN alert starts at a fixed offset
        val start = 137.coerceAtMost(textBuilder.length)
        // The span runs from the fixed offset to the end of the string; a shorter iban_alert
        // text gets an empty span at its end.
        val end = textBuilder.length
        // Tapping this span asks the presenter to open the IBAN URL.
        val clickableSpan: ClickableSpan = LinkSpan()
        textBuilder.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // LinkMovementMethod makes the TextView pass taps to its ClickableSpan; without it the
        // link text would not respond.
        bulletsItemBinding.text.movementMethod = LinkMovementMethod.getInstance()
        bulletsItemBinding.text.text = textBuilder
        binding.rootLayout.addView(bulletsItemBinding.root)
    }

    private fun showSwiftAlert(binding: PopUpLinkLayoutBinding) {
        val bulletsItemBinding = GenericPopupBulletsItemBinding.inflate(layoutInflater)
        val textBuilder = SpannableStringBuilder(resources?.getString(R.string.swift_alert))
        val linkText = resources.getString(R.string.moreInfo2)
        // The link covers the text from the first occurrence of the moreInfo2 string to the end of
        // the alert.
        val start = textBuilder.indexOf(linkText)
        val end = textBuilder.length
        val clickableSpan: ClickableSpan = LinkSpan()
        textBuilder.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        bulletsItemBinding.text.movementMethod = LinkMovementMethod.getInstance()
        bulletsItemBinding.text.text = textBuilder
        binding.rootLayout.addView(bulletsItemBinding.root)
    }

    private fun showNatAlert(binding: PopUpLinkLayoutBinding) {
        val bulletsItemBinding = GenericPopupBulletsItemBinding.inflate(layoutInflater)
        val textBuilder = SpannableStringBuilder(resources?.getString(R.string.nat_alert))
        val linkText = resources.getString(R.string.moreInfo2)
        // Same layout as the SWIFT alert, with the nat_alert text; its link also calls
        // openIbanUrl.
        val start = textBuilder.indexOf(linkText)
        val end = textBuilder.length
        val clickableSpan: ClickableSpan = LinkSpan()
        textBuilder.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        bulletsItemBinding.text.movementMethod = LinkMovementMethod.getInstance()
        bulletsItemBinding.text.text = textBuilder
        binding.rootLayout.addView(bulletsItemBinding.root)
    }

    private fun showAllAlerts(binding: PopUpLinkLayoutBinding) {
        // Swift inflation
        showSwiftAlert(binding)
        // Nat inflation
        showNatAlert(binding)
    }

    private fun showAlertsForTransferType(binding: PopUpLinkLayoutBinding) {
        // The view model's field mode chooses which alerts appear; a mode other than the three
        // listed adds none.
        val fieldMode = transferViewModel.fieldMode
        when (fieldMode) {
            FieldMode.SwiftOnly -> showSwiftAlert(binding)
            FieldMode.NatOnly -> showNatAlert(binding)
            FieldMode.Both -> showAllAlerts(binding)
            else -> {}
        }
    }

    inner class LinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            logic.openIbanUrl()
        }
    }

    override fun getActionLabel(): String = transferViewModel.transferReference ?: ""

    override fun onStepAction() {
        // A new Intent replaces any earlier resultIntent, and the presenter fills it with the
        // chosen action.
        resultIntent = Intent()
        logic.returnWithChosenAction(resultIntent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The base class handles the result first, then the presenter gets the same request and
        // result codes and data.
        logic.onActivityResult(requestCode, resultCode, data)
    }

    override fun showCryptoExtensionDialog() {
        val fragment =
            CryptoErrorFragment(OverlayCallbacks())
        // The overlay is added to the back stack so that OverlayCallbacks.onDismiss can remove it
        // again with popBackStack.
        supportFragmentManager.beginTransaction().addToBackStack("").add(R.id.mainOverlayFrame, fragment).commit()
    }

    override fun showLoadingState() {
        // Copies the base class's account, signing, edit, simulation and draft state into the view
        // model before the presenter is built, so the presenter sees these values when it is
        // created.
        transferViewModel.defaultAccount = accountNumberLocal
        transferViewModel.actionsStatus = signingData
        transferViewModel.signing = signing
        transferViewModel.editMode = editing
        transferViewModel.workflowSimulation = stepData
        transferViewModel.draft = draft
        transferViewModel.actionStatusItem = draftDate

        if (!signing) {
            setupHelpButton()
        }

        // Replaces any earlier presenter; the activity is passed in three of the constructor
        // arguments.
        logic = ForeignAbroadTransferWizardPresenter(this, this, transferViewModel, this, overlayViewModel)
    }

    inner class OverlayCallbacks : CryptoErrorFragment.CryptoErrorListener {
        override fun onConfirm() {
            // Confirming the crypto error closes the whole wizard, while dismissing only removes
            // the overlay.
            finish()
        }

        override fun onDismiss() {
            supportFragmentManager.popBackStack()
        }
    }

    inner class FinishClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // The info button starts the wizard again through the presenter.
            logic.startWizard()
        }
    }

    inner class SecondaryActionClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // The exit button asks the presenter to confirm stopping instead of finishing straight
            // away.
            logic.confirmStop()
        }
    }
}
