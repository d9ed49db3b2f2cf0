/*
 * Runs the statements step of a foreign transfer wizard as five checkbox statements the user must
 * confirm. StatementLogic is built after the checkbox rows and calls back through
 * ForeignTransferStepView to show or hide each row. Each CheckBoxItem tracks its own visibility
 * and checked state. When the user continues, the logic is asked to act, and isTermsConfirmed
 * writes all five states into the activity-scoped view model and reports whether every visible row
 * is checked, so hidden rows never block continuing.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.databinding.StatementsForeignTransferBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.utils.AccessibilityHelper
import wizard.WizardStepFragment

class ForeignAbroadStatementFragment : WizardStepFragment(),
    StatementLogic.ForeignTransferStepView {

    companion object {
        fun newInstance(): WizardStepFragment = ForeignAbroadStatementFragment()
    }

    private lateinit var binding: StatementsForeignTransferBinding
    /**
     * Set in onViewCreated; every method that calls it dereferences this lateinit field, so
     * calling one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var logic: StatementLogic
    private lateinit var taxPaymentCheckbox: CheckBoxItem
    private lateinit var vatCheckbox: CheckBoxItem
    private lateinit var transferPurposeCheckbox: CheckBoxItem
    private lateinit var taxExemptCheckbox: CheckBoxItem
    private lateinit var foreignCurrencyCheckbox: CheckBoxItem

    /**
     * Scoped to the activity, so the approvals written in isTermsConfirmed and the editMode flag
     * are shared with other fragments of that activity that use activityViewModels.
     */
    private val viewModel: ForeignAbroadTransferViewModel by activityViewModels()

    override fun canContinue(): Boolean = true

    override fun getStepTitleRes(): Int = R.string.statements_step

    /**
     * TYPE_NULL and an empty filter array because the step takes no typed input; applyStepText
     * likewise ignores any text.
     */
    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL

    override fun createInputFilters(): Array<InputFilter> = emptyArray()

    override fun isStepValid(): Boolean = false

    override fun performContinue() {}

    override fun loadStepData() {
        // Delegates to the logic each time step data is loaded, so sections it added earlier are
        // cleared.
        logic.clearExtraSections()
    }

    override fun applyStepText(text: String?) {
    }

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StatementsForeignTransferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCheckboxes()
        // The rows are built first because the visibility callbacks below dereference their
        // lateinit fields, and they would throw if the logic called them before setupCheckboxes
        // ran.
        logic = StatementLogic(requireContext(), this, viewModel, this)
    }

    private fun setupCheckboxes() {
        // Make the link portion of the exemption statement clickable
        val fullText = getString(R.string.statement_exemption_tax)
        val linkText = getString(R.string.statement_exemption_tax_link)
        val taxInfo = getString(R.string.statement_exemption_tax)
        val spannable = SpannableStringBuilder(taxInfo)
        // The link text must occur inside the statement text, and the offsets also fit taxInfo
        // because it comes from the same resource; for example, with statement "See the terms
        // here" and link "here", start is 14 and end 18.
        val start = fullText.indexOf(linkText)
        val end = start + linkText.length
        val color = ContextCompat.getColor(requireContext(), R.color.dark_sea_green)
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(ExemptionTaxLinkSpan(), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.statementExemptionTax.apply {
            // LinkMovementMethod is what lets taps on the ClickableSpan reach
            // ExemptionTaxLinkSpan.onClick.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannable
        }

        // Setup checkboxes
        taxPaymentCheckbox = CheckBoxItem(binding.checkBox1, binding.statementTaxChargeAndPayment)
        vatCheckbox = CheckBoxItem(binding.checkBox2, binding.statementVatCharge)
        transferPurposeCheckbox = CheckBoxItem(binding.checkBox3, binding.statementTaxChargeAndExemption)
        // This label is the view that carries the clickable link, so with accessibility on it has
        // both the link span and the row's toggle listener.
        taxExemptCheckbox = CheckBoxItem(binding.checkBox4, binding.statementExemptionTax)
        foreignCurrencyCheckbox = CheckBoxItem(binding.checkBox5, binding.statementForeignTransferMyAcc)
        // Only the checkbox images toggle by default; labels also toggle only when accessibility
        // is on (see CheckBoxItem init).
        binding.checkBox1.setOnClickListener { taxPaymentCheckbox.toggle() }
        binding.checkBox2.setOnClickListener { vatCheckbox.toggle() }
        binding.checkBox3.setOnClickListener { transferPurposeCheckbox.toggle() }
        binding.checkBox4.setOnClickListener { taxExemptCheckbox.toggle() }
        binding.checkBox5.setOnClickListener { foreignCurrencyCheckbox.toggle() }

        // Every item starts unchecked, so one toggle each pre-checks all five in edit mode. No row
        // has been made visible yet, so each item already counts as valid and every one of these
        // toggles finds isAllChecked true and calls resetBottomButton.
        if (viewModel.editMode) {
            taxPaymentCheckbox.toggle()
            vatCheckbox.toggle()
            transferPurposeCheckbox.toggle()
            taxExemptCheckbox.toggle()
            foreignCurrencyCheckbox.toggle()
        }

    }

    override fun proceed() {
        // The logic decides what continuing does; it can read the checkbox states through
        // isTermsConfirmed.
        logic.onContinueClicked()
    }

    /**
     * The logic calls this once the statements are confirmed and the next step added: the step is done.
     */
    override fun showProgress() {
        host.completeStep()
    }

    override fun initStep() {
        logic.onCloseClicked()
    }

    /**
     * One statement row: a checkbox image and its label, with local visible and checked flags that
     * isAllChecked reads through isValid.
     */
    inner class CheckBoxItem(
        private val image: ImageView,
        private val label: TextView
    ){
        /**
         * Starts false, so a row counts as valid until the logic shows it with View.VISIBLE.
         */
        private var visible = false
        private var checked = false
        private var description = ""

        init {
            if (AccessibilityHelper.isAccessibilityEnabled(context)){
                label.setOnClickListener { toggle() }
            }
            // checked is always false here, so the unselected string is used; the content
            // description is the label text followed by the state string, so screen readers
            // announce both.
            if (checked) description = getString(R.string.account_owner_check_box_selected)
            else description = getString(R.string.account_owner_check_box_unselected)
            label.contentDescription = "${label.text}$description"
        }

        fun setVisibility (visibility: Int) {
            image.visibility = visibility
            label.visibility = visibility
            // Any value other than VISIBLE, INVISIBLE included, counts as hidden for validation.
            visible = visibility == View.VISIBLE
        }

        fun toggle() {
            checked = !checked
            if (checked) {
                image.setImageResource(R.drawable.action_close_circle)
                description = getString(R.string.account_owner_check_box_selected)
                // Only a change to checked can complete the set, so the all-checked test runs on
                // this branch alone; unchecking never calls resetBottomButton.
                if (isAllChecked()) {
                    resetBottomButton()
                }
            } else {
                image.setImageResource(R.drawable.check_box_unselected)
                description = getString(R.string.account_owner_check_box_unselected)
            }
            label.contentDescription = "${label.text}$description"
        }

        /**
         * Hidden rows pass in either state; for example, with only the VAT and tax-payment rows
         * visible, checking those two is enough for isAllChecked.
         */
        fun isValid(): Boolean = !visible || checked
        fun isChecked(): Boolean = checked
    }

    /**
     * Each visibility callback drives one row: this one the VAT statement, and the four below the
     * exemption, tax payment, transfer purpose and foreign-currency rows in turn.
     */
    override fun setTaxInfoVisibility(visibility: Int) {
        vatCheckbox.setVisibility(visibility)
    }

    override fun setDisclaimerVisibility(visibility: Int) {
        taxExemptCheckbox.setVisibility(visibility)
    }

    override fun setStatusVisibility(visibility: Int) {
        taxPaymentCheckbox.setVisibility(visibility)
    }

    override fun isTermsConfirmed(): Boolean {
        // All five states are written, hidden rows included, so a row that was never checked is
        // stored as false.
        viewModel.taxPaymentApproval = taxPaymentCheckbox.isChecked()
        viewModel.vatApproval = vatCheckbox.isChecked()
        viewModel.transferPurposeApproval = transferPurposeCheckbox.isChecked()
        viewModel.taxExemptApproval = taxExemptCheckbox.isChecked()
        viewModel.foreignCurrencyApproval = foreignCurrencyCheckbox.isChecked()

        return isAllChecked()
    }

    private fun isAllChecked(): Boolean {
        return taxPaymentCheckbox.isValid()
                && vatCheckbox.isValid()
                && transferPurposeCheckbox.isValid()
                && taxExemptCheckbox.isValid()
                && foreignCurrencyCheckbox.isValid()
    }

    override fun setNoticeVisibility(visibility: Int) {
        transferPurposeCheckbox.setVisibility(visibility)
    }

    override fun setContinueVisibility(visibility: Int) {
        foreignCurrencyCheckbox.setVisibility(visibility)
    }

    inner class ExemptionTaxLinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // Hands the tap on the highlighted link text to the logic's openTaxUrl.
            logic.openTaxUrl()
        }
    }
}
