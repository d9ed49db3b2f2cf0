/*
 * Wizard step that shows the result of opening a foreign currency account and acts as the
 * presenter's view. createStepContent inflates the binding, and onViewCreated then builds the
 * presenter and sets the row labels. The presenter's constructor fills the row values and footer
 * through the callbacks below. Clicks on the image, the subtitle and the details title go to the
 * presenter, which answers with openUrl or requestAttachmentPermission. The view model is scoped
 * to the activity, so this step reads the same instance as the other fragments of that activity.
 */
package com.evnovia.discount_business.ui.wizards.ForeignExchange

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.ForeignAccountSummaryBinding
import com.ideomobile.DiscountBusiness.R
import wizard.WizardStepFragment

class ForeignExchangeSummaryFragment : WizardStepFragment(), ForeignExchangePresenter.ForeignExchangeView {

    private lateinit var binding: ForeignAccountSummaryBinding
    private lateinit var logic: ForeignExchangePresenter

    /**
     * Using the activity scope lets the presenter read responses stored by other steps in the same
     * activity.
     */
    private val viewModel: ForeignExchangeWizardViewModel by activityViewModels()

    override fun getStepTitleRes(): Int = R.string.refference
    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL
    override fun isStepValid(): Boolean = false
    override fun loadStepData() {}
    protected override fun performContinue() {}
    override fun applyStepText(stepText: String?) {}
    protected override fun createInputFilters(): Array<InputFilter> = emptyArray()

    override fun createStepContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ForeignAccountSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Each call trims the wizard's step list through the presenter before it allows continuing.
     */
    protected override fun canContinue(): Boolean {
        logic.completeStep()
        return true
    }

    protected override fun createBottomButtonView(
        context: Context?,
        replaceFooter: Boolean
    ): View {
        val button = createBottomButtonWidget(context, replaceFooter)
        val buttonText = context?.resources?.getString(R.string.creation_summary_button)
        button.setButtonText(buttonText)
        return button
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding must exist before this point because the presenter's constructor writes to
        // it at once. setupViews only writes labels and listeners, so it does not overwrite the
        // values the presenter sets.
        logic = ForeignExchangePresenter(
            context = context,
            listener = this,
            viewModel = viewModel,
            lifecycleOwner = this
        )

        setupViews()
    }

    override fun initStep() {}

    private fun setupViews() {
        binding.footerImage.setOnClickListener { onAttachClicked() }
        binding.subtitleText.setOnClickListener { onTariffClicked() }
        // The description is built from the subtitle text at setup time and does not follow later
        // text changes.
        binding.subtitleText.contentDescription = "${binding.subtitleText.text}${getString(R.string.accessibility_link_text)}"
        binding.firstItemView.titleText.text = context?.resources?.getString(R.string.date)
        binding.footerItemView.titleText.text = context?.resources?.getString(R.string.time2)
        binding.headerView.titleText.text = context?.resources?.getString(R.string.acc_num_title)
        binding.secondItemView.titleText.text = context?.resources?.getString(R.string.iban_title2)
    }

    private fun onAttachClicked() { logic.requestAttachment() }
    private fun onInterestsClicked() { logic.openInterestsLink() }
    private fun onTariffClicked() { logic.openTariffLink() }

    /**
     * The presenter's title goes into footerValueText, and its summary text goes into titleText.
     */
    override fun setTitle(title: String?) { binding.footerValueText.text = title }
    /**
     * Each value setter also sets the card's description to its label followed directly by the
     * value; a label "Account" and value "123" give "Account123".
     */
    override fun setDate(date_text: String) { binding.firstItemView.amountText.text = date_text
        binding.firstItemView.topCard.contentDescription = "${context?.resources?.getString(R.string.date)}$date_text"    }
    override fun showTime(time_text: String) { binding.footerItemView.amountText.text = time_text
        binding.footerItemView.topCard.contentDescription = "${context?.resources?.getString(R.string.time2)}$time_text"    }
    override fun showAccountNumber(acc_num_text: String) { binding.headerView.amountText.text = acc_num_text
        binding.headerView.topCard.contentDescription = "${context?.resources?.getString(R.string.acc_num_title)}$acc_num_text"    }
    override fun setIban(iban_text: String) { binding.secondItemView.amountText.text = iban_text
        binding.secondItemView.topCard.contentDescription = "${context?.resources?.getString(R.string.iban_title2)}$iban_text"    }
    override fun showFooterText(text: CharSequence?) { binding.titleText.text = text }
    /**
     * If no activity can handle the URI, the exception is caught and nothing opens.
     */
    override fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
        }
    }
    /**
     * The footer layout is passed to the host together with the photo permission request.
     */
    override fun requestAttachmentPermission() { host.requestPhotoPermission(binding.footerLayout) }

    /**
     * The presenter calls this once, at construction. The details click listener is attached only
     * when the actions are shown.
     */
    override fun setActionsVisible(visible: Boolean) {
        if (visible) {
            showSecondaryAction()
        } else {
            hideSecondaryAction()
        }
    }

    private fun showSecondaryAction() {
        binding.detailsLayout.visibility = View.VISIBLE
        binding.detailTitleText.setOnClickListener { onInterestsClicked() }
    }

    private fun hideSecondaryAction() {
        binding.detailsLayout.visibility = View.GONE
    }

    /**
     * Creates the step with no arguments, because all of its data comes from the activity-scoped
     * view model.
     */
    companion object Factory {
        @JvmStatic
        fun newInstance(): WizardStepFragment = ForeignExchangeSummaryFragment()
    }
}
