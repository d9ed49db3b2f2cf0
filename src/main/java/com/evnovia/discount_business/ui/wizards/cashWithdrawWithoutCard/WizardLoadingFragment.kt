package com.evnovia.discount_business.ui.wizards.cashWithdrawWithoutCard

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.ideomobile.DiscountBusiness.R
import wizard.WizardStepFragment

/**
 * The placeholder step the cash withdraw wizard starts on: a centred progress indicator while the
 * wizard's data loads, with no input and no continue button.
 */
class WizardLoadingFragment : WizardStepFragment() {
    companion object {
        fun newInstance(): WizardStepFragment = WizardLoadingFragment()
    }

    override fun getStepTitleRes(): Int = R.string.cash_withdraw

    override fun getContentLayoutId(): Int = 0

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = FrameLayout(inflater.context)
        val progress = ProgressBar(inflater.context)
        layout.addView(progress, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return layout
    }

    override fun createBottomButtonView(context: Context, shouldShowProgress: Boolean): View? = null

    override fun createInputFilters(): Array<InputFilter> = arrayOf()

    override fun isStepValid(): Boolean = false

    override fun canContinue(): Boolean = false

    override fun performContinue() {}

    override fun initStep() {}

    override fun loadStepData() {}

    override fun applyStepText(text: String) {}
}
