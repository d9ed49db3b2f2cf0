/*
 * A wizard step that shows the terms for opening a foreign account and takes the owner's
 * confirmation. onViewCreated builds ForeignExchangeLogic, whose init immediately calls
 * setTitleText, setBodyText, setBottomSectionVisible and setAlertText here. Because those calls
 * write to `binding`, createStepContent must run first. The host gets the confirm row from
 * createBottomButtonView. Its confirm click passes through AccountCheckHandler to
 * logic.onAccountOwnerChecked, and the logic then drives progress, errors, navigation and URL
 * opening back through this fragment's ForeignExchangeView methods.
 */
package com.evnovia.discount_business.ui.wizards.ForeignExchange

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.OpenForeignAccountBinding
import com.ideomobile.DiscountBusiness.R
import wizard.WizardStepFragment
import tracing.ClickTracer

class ForeignExchangeFragment : WizardStepFragment(), ForeignExchangeLogic.ForeignExchangeView {


    /**
     * Left empty, so step text supplied by the wizard base is not shown.
     */
    override fun applyStepText(text: String?) {
    }

    private lateinit var binding: OpenForeignAccountBinding
    /**
     * Scoped to the activity rather than this fragment.
     */
    private val viewModel: ForeignExchangeWizardViewModel by activityViewModels()
    private lateinit var logic: ForeignExchangeLogic
    private lateinit var checkBottomButton: ForeignAccountCheckView

    companion object Factory {
        @JvmStatic
        fun createInstance(): WizardStepFragment {
            return ForeignExchangeFragment()
        }
    }

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        binding = OpenForeignAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setTitleText(title: String?) {
        binding.infoText.text = title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after super and after inflation, because the logic's init writes texts into
        // `binding` right away. The same fragment serves as both the view and the lifecycle owner.
        logic = ForeignExchangeLogic(context, this, viewModel, this)
        with(binding.labelText) {
            setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    onTariffClick(it)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            // Appends the link suffix so screen readers announce the label as a link. The
            // description is built from the text at this moment, so later text changes do not
            // update it.
            contentDescription = (text.toString() + getString(R.string.accessibility_link_text))
        }
    }

    /**
     * checkBottomButton is lateinit; showBottomError throws if called before the host builds this view.
     */
    override fun createBottomButtonView(context: Context?, checkIconVisible: Boolean): View {
        // A new row is built on each call and the field is reassigned, so showBottomError always
        // targets the most recently created row.
        checkBottomButton = ForeignAccountCheckView(context, AccountCheckHandler())
        return checkBottomButton
    }

    override fun setBottomSectionVisible(visible: Boolean) {
        if (visible) {
            showBottomSection()
        } else {
            hideBottomSection()
        }
    }

    override fun setBodyText(text: CharSequence?) {
        binding.valueText.text = text
    }

    override fun setAlertText(alert: SpannableStringBuilder) {
        binding.titleText.text = alert
    }

    override fun openUrl(url: String) {
        try {
            // Opens the URL with ACTION_VIEW. If no activity can handle it, the exception is
            // caught and nothing happens.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun showBottomError(message: String?) {
        checkBottomButton.showError(message)
    }

    override fun showProgress() {
        host.showProgress()
    }

    override fun dismissProgress() {
        host.dismissProgress()
    }

    override fun goToNextStep() {
        host.onStepCompleted()
    }

    override fun finishScreen() {
        activity?.finish()
    }

    override fun getKeyboardInputType(): Int {
        return InputType.TYPE_NULL
    }

    override fun isStepValid(): Boolean {
        return false
    }

    override fun loadStepData() {
    }

    override fun canContinue(): Boolean {
        return true
    }

    override fun performContinue() {
    }

    override fun getStepTitleRes(): Int {
        return R.string.confirm_open_foreign
    }

    private fun hideBottomSection() {
        binding.container.visibility = View.GONE
    }

    private fun showBottomSection() {
        binding.container.visibility = View.VISIBLE
        // The listener is set each time the section is shown, and each new one replaces the
        // previous one.
        binding.actionText.setOnClickListener {
            ClickTracer.onClickEnter(it)
            try {
                onInterestsClick(it)
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    private fun onTariffClick(v: View?) {
        logic.openTariffLink()
    }

    private fun onInterestsClick(v: View?) {
        logic.openInterestsLink()
    }

    override fun createInputFilters(): Array<InputFilter> {
        return arrayOf()
    }

    override fun initStep() {
    }

    /**
     * Inner so it can reach `logic`. Since `logic` is lateinit, a confirm click before
     * onViewCreated would throw.
     */
    inner class AccountCheckHandler : ForeignAccountCheckView.CheckedListener {
        override fun onCheckedChanged(isChecked: Boolean) {
            logic.onAccountOwnerChecked(isChecked)
        }
    }
}
