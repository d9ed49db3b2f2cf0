/*
 * Shows a wizard step with no input of its own: a placeholder with an image, an explanation and
 * one button that opens the phone update dialog. The view binding is inflated in
 * createStepContent, and onViewCreated then fills its container with the placeholder, so the
 * binding must exist before the placeholder is built. The step supplies no bottom button, no input
 * filters and no keyboard input.
 */
package com.evnovia.discount_business.ui.wizards.cashWithdrawWithoutCard

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.CashWithdrawPhoneStepBinding
import cardless.atm.CardlessWithdrawViewModel
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.views.NoResultsView
import ui.phoneupdate.PhoneUpdateDialog
import wizard.WizardStepFragment

class CashWithdrawInsertPhoneFragment():WizardStepFragment(){


    /**
     * Scoped to the hosting activity through activityViewModels, so it is the same instance as in
     * any other fragment of that activity that uses it.
     */
    private val viewModel: CardlessWithdrawViewModel by activityViewModels()

    /**
     * Assigned in createStepContent; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CashWithdrawPhoneStepBinding

    companion object{

        fun create(): WizardStepFragment {
            return CashWithdrawInsertPhoneFragment()

        }
    }

    inner class InsertPhoneClickListener : View.OnClickListener{
        // for update phone number

        override fun onClick(view: View?) {
            val phoneUpdateDialog = PhoneUpdateDialog()
            // The dialog is attached to the activity's fragment manager; if the fragment has no
            // activity at click time, the !! throws a NullPointerException.
            phoneUpdateDialog.show(getActivity()?.supportFragmentManager!!, "")
        }

    }

    override fun getStepTitleRes(): Int {
        return R.string.cash_withdraw_insert_phone_step_title
    }

    override fun finish() {
        getActivity()?.finish()

    }

    override fun createBottomButtonView(context: Context, shouldShowProgress: Boolean): View? {
        // Null means this step provides no bottom button view.
        return null
    }

    override fun createStepContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CashWithdrawPhoneStepBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the binding was inflated in createStepContent, which showNoResultsView
        // depends on.
        showNoResultsView()
    }

    override fun getKeyboardInputType(): Int {
       // TYPE_NULL asks for no text input from the keyboard.
       return InputType.TYPE_NULL
    }


    override fun loadStepData() {

    }

    override fun applyStepText(text: String) {

    }

    private fun showNoResultsView(){
        val view: NoResultsView = NoResultsView.Builder(context)
            .setImageResId(R.drawable.ic_no_phone_number)
            .setActionButtonText(R.string.cash_withdraw_insert_phone_button)
            .setNoResultText(R.string.cash_withdraw_insert_phone_details)
            .setActionButtonListener(InsertPhoneClickListener()).build()
        // Clearing the container first means repeated calls replace the placeholder instead of
        // adding a second copy.
        binding.containerLayout.removeAllViews()
        binding.containerLayout.addView(view)
    }

    override fun createInputFilters(): Array<InputFilter> {
        return arrayOf()
    }

    override fun initStep() {

    }

    override fun isStepValid(): Boolean {
        return false
    }

    override fun canContinue(): Boolean {
        return true
    }

    override fun shouldShowProgress(): Boolean {
        return false
    }

    override fun performContinue() {

    }


}
