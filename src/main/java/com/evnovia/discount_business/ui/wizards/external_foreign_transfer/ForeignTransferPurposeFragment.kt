/*
 * Runs one wizard step where the user picks a foreign transfer's category, purpose, sub-purpose,
 * tax, tax account and VAT type in six holder views, and ticks confirmation checkboxes. After the
 * view exists, the fragment builds a ForeignTransferPurposePresenter and hands itself in as the
 * view. The presenter then pushes lists and choices back through the ForeignTransferView
 * callbacks, which fill, filter, show or hide the matching holder. Checkbox flags live on the
 * activity-scoped ExternalForeignTransferViewModel, so they outlive this fragment's views.
 * Continue is sent to the presenter's validateAndContinue, and continueAfterPopup shows a checkbox
 * row's error layout again and moves accessibility focus back to it.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import app.databinding.CheckBoxLayoutBinding
import app.databinding.PurposeLayoutBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.utils.AccessibilityHelper
import model.CategoryItem
import model.PurposeItem
import wizard.WizardStepFragment

class ForeignTransferPurposeFragment : WizardStepFragment(), ForeignTransferPurposePresenter.ForeignTransferView {

    companion object Factory {
        /**
         * Returns a new instance with no arguments; the step needs nothing from a Bundle, because
         * all of its state comes from the shared view model.
         */
        fun create(): WizardStepFragment {
            return ForeignTransferPurposeFragment()
        }
    }

    /**
     * The view model comes from the activity's ViewModelStore, so every fragment of the same
     * activity that asks this way gets the same instance and sees the same flags.
     */
    private val viewModel: ExternalForeignTransferViewModel by createViewModelLazy(
        ExternalForeignTransferViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = ActivityDefaultFactoryProvider(this)
    )
    /**
     * Assigned in onViewCreated; loadStepData, initStep, proceed and the tax link all call it, so
     * they throw UninitializedPropertyAccessException if they run before that.
     */
    private lateinit var logic: ForeignTransferPurposePresenter
    private lateinit var binding: PurposeLayoutBinding
    /**
     * Holds whichever row taxAccountBinding or taxBinding inflated last; continueAfterPopup sends
     * the delayed focus event to this view.
     */
    private var accessibilityAnchor: View? = null

    override fun getStepTitleRes(): Int = R.string.purpose_foreign

    /**
     * The step takes no typed input, which matches the empty input filters and the no-op
     * applyStepText.
     */
    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PurposeLayoutBinding.inflate(layoutInflater)
        // The layout's own root: the binding's field named root is its checkbox row.
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // The fragment is passed both as the ForeignTransferView and again as the last argument.
        logic = ForeignTransferPurposePresenter(context, this, viewModel, this)
        // Reads binding, so createStepContent must already have inflated the layout.
        setupCategoryTitles()
    }

    /**
     * Both this hook and initStep call start, so whichever one the host calls runs the presenter's
     * full start sequence.
     */
    override fun loadStepData() {
        logic.start()
    }

    override fun initStep() {
        logic.start()
    }

    override fun createInputFilters(): Array<InputFilter> = arrayOf()

    /**
     * Continue is always allowed here; the real check happens in the presenter when
     * performContinue reaches validateAndContinue.
     */
    override fun canContinue(): Boolean = true

    /**
     * Returns false whatever is selected; validity is not judged in the fragment.
     */
    override fun isStepValid(): Boolean {
        return false
    }

    override fun applyStepText(text: String?) {
    }

    override fun performContinue() {
        proceed()
    }

    /**
     * Sets the holder titles in a fixed order: category, purpose, sub-purposes, tax, tax account,
     * VAT. The show and skip callbacks below reach these same holders by position, from first to
     * sixth.
     */
    private fun setupCategoryTitles() {
        binding.firstHolder.setTitle(resources.getString(R.string.category))
        binding.secondHolder.setTitle(resources.getString(R.string.transfer_purpose))
        binding.thirdHolder.setTitle(resources.getString(R.string.subpurposes))
        binding.fourthHolder.setTitle(resources.getString(R.string.tax))
        binding.fifthHolder.setTitle(resources.getString(R.string.tax_acc2))
        binding.sixthHolder.setTitle(resources.getString(R.string.vat))

        binding.label.text = getString(R.string.abroad_transfer_tax)

        // Draws the abroad-tax checkbox from the stored flag before any listener is attached, so a
        // returning user sees the earlier choice.
        updateAbroadTaxState()

        // The icon listener is always attached; updateAbroadTaxState adds a second, row-wide
        // listener only when accessibility is on.
        binding.icon
            .setOnClickListener(AbroadTaxClickListener())
    }

    /**
     * The title's accessibility path passes withAlertPrefix false, so its description has no
     * alert prefix.
     */
    private fun toggleOwnerIcon(binding: CheckBoxLayoutBinding, withAlertPrefix: Boolean = true) {
        // The shared flag flips first, and the icon, description and visibility below are all
        // derived from the new value. Example: false becomes true, so the row shows the checked
        // drawable, reads confirm_alert plus the selected suffix, and its rootLayout is hidden.
        viewModel.approvalChecked = !viewModel.approvalChecked
        val unchecked: Int = R.drawable.checkbox_unchecked
        val checked: Int = R.drawable.checkbox_checked
        @StringRes val res: Int
        if (viewModel.approvalChecked) {
            res = R.string.account_owner_check_box_selected
        } else {
            res = R.string.account_owner_check_box_unselected
        }
        // With the prefix, the spoken description is the alert text followed by the selected or
        // unselected suffix, matching the format set in createOwnerBinding.
        val description = (if (withAlertPrefix) getString(R.string.confirm_alert) else "") + getString(res)
        val newIcon = if (viewModel.approvalChecked) checked else unchecked
        binding.containerLayout.setContentDescription(description)
        binding.iconImage.setImageResource(newIcon)
        if (viewModel.approvalChecked) {
            // INVISIBLE keeps the row's space in the layout. Unchecking leaves rootLayout as it
            // is; only continueAfterPopup sets it back to VISIBLE.
            binding.rootLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * Reads nonPaymentCriminalApproval without changing it; when the flag is set, it also calls
     * refreshView to reset the bottom button.
     */
    private fun updateAbroadTaxState() {
        val uncheckedIcon = R.drawable.checkbox_unchecked
        val checkedIcon = R.drawable.checkbox_checked
        val binding = this.binding

        @StringRes val res: Int
        if (viewModel.nonPaymentCriminalApproval) {
            binding.icon.setImageResource(checkedIcon)
            res = R.string.account_owner_check_box_selected
            refreshView()
        } else {
            res = R.string.account_owner_check_box_unselected
            binding.icon.setImageResource(uncheckedIcon)
        }
        binding.container.contentDescription = getString(R.string.abroad_transfer_tax) + getString(res)
        // When accessibility is on, the whole container toggles the flag, so a screen-reader user
        // can activate the row itself. The toggle logic repeats AbroadTaxClickListener, so a
        // change to one must be made in both.
        if (AccessibilityHelper.isAccessibilityEnabled(activity)) {
            binding.container.setOnClickListener {
                viewModel.nonPaymentCriminalApproval = !viewModel.nonPaymentCriminalApproval
                @StringRes val toggledRes: Int
                if (viewModel.nonPaymentCriminalApproval) {
                    binding.icon.setImageResource(checkedIcon)
                    toggledRes = R.string.account_owner_check_box_selected
                    refreshView()
                } else {
                    toggledRes = R.string.account_owner_check_box_unselected
                    binding.icon.setImageResource(uncheckedIcon)
                }
                binding.container.contentDescription =
                    getString(R.string.abroad_transfer_tax) + getString(toggledRes)
            }
        }
    }

    /**
     * Builds the account-owner confirmation row. The title and icon are hidden from accessibility,
     * so the container announces one combined description, and the container becomes the focus
     * anchor.
     */
    override fun taxAccountBinding(): CheckBoxLayoutBinding? {
        val binding = CheckBoxLayoutBinding.inflate(layoutInflater)

        binding.titleText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.iconImage.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

        val ownerText = resources.getString(R.string.confirm_alert)
        val ownerTextBuilder = SpannableStringBuilder(ownerText)

        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        binding.titleText.text = ownerTextBuilder
        binding.iconImage.setOnClickListener { toggleOwnerIcon(binding) }

        accessibilityAnchor = binding.containerLayout
        if (AccessibilityHelper.isAccessibilityEnabled(activity)) {
            // When accessibility is on, tapping the title also toggles the box, but the
            // description is set without the alert prefix.
            binding.titleText.setOnClickListener { toggleOwnerIcon(binding, withAlertPrefix = false) }
        }

        var desc = getString(R.string.confirm_alert) + getString(R.string.account_owner_check_box_unselected)
        // Only the icon and description show the preset checked state here. approvalChecked keeps
        // its current value, and the next tap in toggleOwnerIcon flips that value.
        if (viewModel.myAccountOtherBank) {
            desc = getString(R.string.ext_owner_text) + getString(R.string.account_owner_check_box_selected)
            binding.iconImage.setImageResource(R.drawable.checkbox_checked)
        }

        binding.containerLayout.contentDescription = desc
        return binding
    }

    /**
     * Builds the tax-exemption row. Unlike the owner row, the title and icon are announced
     * separately: the title opens the tax URL and the icon toggles taxExemptApproval.
     */
    override fun taxBinding(): CheckBoxLayoutBinding? {
        val binding = CheckBoxLayoutBinding.inflate(layoutInflater)

        binding.titleText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.iconImage.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        val fullText = resources.getString(R.string.tax_alert)
        val builder = SpannableStringBuilder(fullText)
        val label = getString(R.string.tax_alert)
        // The link part of the text starts at a fixed offset
        val start = 34
        val color = ContextCompat.getColor(requireContext(), R.color.dark_sea_green)
        // The color and clickable spans cover the text from start to its end. The tax_alert string
        // must be at least start characters long, or setSpan throws.
        builder.setSpan(
            ForegroundColorSpan(color),
            start,
            builder.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        builder.setSpan(
            FeeLinkSpan(),
            start,
            builder.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        val feeText = builder
        // LinkMovementMethod is what makes FeeLinkSpan receive taps inside the TextView.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        binding.titleText.setText(feeText)
        binding.titleText.contentDescription = getString(R.string.accessibility_download_form)

        val unchecked = R.drawable.checkbox_unchecked
        val checked = R.drawable.checkbox_checked
        val desc = label + getString(R.string.account_owner_check_box_unselected)

        val iconImage = binding.iconImage
        // Because the icon becomes the anchor here, a later taxAccountBinding call would replace
        // it with the owner row's container.
        accessibilityAnchor = iconImage

        iconImage.setOnClickListener {
            // The same pattern as toggleOwnerIcon: flip the flag, then derive the description and
            // icon from it. Checking hides rootLayout until continueAfterPopup shows it again.
            viewModel.taxExemptApproval = !viewModel.taxExemptApproval
            val description = if (viewModel.taxExemptApproval) {
                label + getString(R.string.account_owner_check_box_selected)
            } else {
                label + getString(R.string.account_owner_check_box_unselected)
            }
            val newIcon = if (viewModel.taxExemptApproval) checked else unchecked
            binding.iconImage.contentDescription = description
            binding.iconImage.setImageResource(newIcon)
            if (viewModel.taxExemptApproval) {
                binding.rootLayout.visibility = View.INVISIBLE
            }
        }
        binding.titleText.contentDescription = getString(R.string.accessibility_download_form)
        binding.titleText.setOnClickListener { logic.openTaxUrl() }

        binding.iconImage.contentDescription = desc
        return binding
    }

    /**
     * The next three overrides hand progress and completion straight to the wizard host.
     */
    override fun completeStep() = host.completeStep()

    override fun dismissProgress() = host.dismissProgress()

    override fun hideProgress() = host.hideProgress()

    /**
     * Purposes go into the second holder, which the category listener's choices feed.
     */
    override fun showPurposes(
        childs: ArrayList<CategoryItem>,
        listener: ForeignTransferPurposePresenter.PurposeSelectListener
    ) {
        binding.secondHolder.setListener(listener)
        binding.secondHolder.setChilds(childs)
    }

    override fun showCategories(
        childs: ArrayList<CategoryItem>,
        listener: ForeignTransferPurposePresenter.CategorySelectListener
    ) {
        binding.firstHolder.setListener(listener)
        binding.firstHolder.setChilds(childs)
    }

    /**
     * Narrows the first holder to the chosen entry's text, using an empty string when the text is
     * null, and resets the bottom button. The other single-choice show methods follow the same
     * pattern for their own holders.
     */
    override fun showCategory(cat: CategoryItem) {
        resetBottomButton()
        binding.firstHolder.filterChildren(cat.text.orEmpty())
    }

    override fun showPurpose(pur: PurposeItem) {
        resetBottomButton()
        binding.secondHolder.filterChildren(pur.text.orEmpty())
    }

    /**
     * Makes the third holder visible again after skipSubPurpose or resetCategoryView hid it; the
     * tax, VAT and tax-account option methods do the same for their holders.
     */
    override fun showSubPurposes(
        subPur: ArrayList<CategoryItem>,
        listener: ForeignTransferPurposePresenter.SubPurposeSelectListener
    ) {
        binding.thirdHolder.visibility = View.VISIBLE
        binding.thirdHolder.setListener(listener)
        binding.thirdHolder.setChilds(subPur)
    }

    override fun showSubPurpose(sub: CategoryItem) {
        resetBottomButton()
        binding.thirdHolder.filterChildren(sub.text.orEmpty())
    }

    override fun showTaxOptions(
        taxes: ArrayList<CategoryItem>,
        listener: ForeignTransferPurposePresenter.TaxSelectListener
    ) {
        binding.fourthHolder.visibility = View.VISIBLE
        binding.fourthHolder.setListener(listener)
        binding.fourthHolder.setChilds(taxes)
    }

    override fun showTaxInfo(tax: ForeignTransferPurposePresenter.Tax) {
        resetBottomButton()
        binding.fourthHolder.filterChildren(tax.Title.orEmpty())
    }

    override fun showVatType(v: CategoryItem) {
        resetBottomButton()
        binding.sixthHolder.filterChildren(v.text.orEmpty())
    }

    override fun showVatOptions(
        vatChilds: ArrayList<CategoryItem>,
        listener: ForeignTransferPurposePresenter.VatSelectListener
    ) {
        binding.sixthHolder.visibility = View.VISIBLE
        binding.sixthHolder.setListener(listener)
        binding.sixthHolder.setChilds(vatChilds)
    }

    override fun showTaxAccountOptions(
        taxAccs: ArrayList<CategoryItem>,
        listener: ForeignTransferPurposePresenter.TaxAccountSelectListener
    ) {
        binding.fifthHolder.visibility = View.VISIBLE
        binding.fifthHolder.setListener(listener)
        binding.fifthHolder.setChilds(taxAccs)
    }

    override fun showTaxAccount(accountNumber: String?) {
        resetBottomButton()
        binding.fifthHolder.filterChildren(accountNumber.orEmpty())
    }

    /**
     * After a new category, the purpose header collapses and holders three to six are hidden and
     * have their headers cleared. The first two holders stay visible.
     */
    override fun resetCategoryView() {
        binding.secondHolder.hideHeader()
        skipSubPurpose()
        skipTax()
        skipTaxAccount()
        skipVat()
        clearSelections()
    }

    override fun skipSubPurpose() {
        binding.thirdHolder.visibility = View.GONE
    }

    override fun skipTax() {
        binding.fourthHolder.visibility = View.GONE
    }

    override fun skipVat() {
        binding.sixthHolder.visibility = View.GONE
    }

    override fun clearSelections() {
        binding.thirdHolder.hideHeader()
        binding.fourthHolder.hideHeader()
        binding.fifthHolder.hideHeader()
        binding.sixthHolder.hideHeader()
    }

    override fun skipTaxAccount() {
        binding.fifthHolder.visibility = View.GONE
    }

    /**
     * Scrolls vertically only; x is always 0.
     */
    override fun onPositionChanged(position: Int) {
        binding.scrollView.scrollTo(0, position)
    }

    /**
     * Only resets the bottom button; the checkbox paths call this when a box becomes checked.
     */
    override fun refreshView() {
        resetBottomButton()
    }

    override fun showErrorMessage(message: String?) {
        showValidationError(message)
    }

    override fun showSubmitProgress() {
        host.showProgress()
    }

    /**
     * Reports the step as completed to the host.
     */
    override fun showExtraInfo() {
        host.onStepCompleted()
    }

    override fun showValidationError(error: String?) {
        // If there is no bottomButton, the error is not shown anywhere.
        bottomButton?.showError(error)
    }

    override fun proceed() {
        logic.validateAndContinue()
    }

    override fun goBack() {
        // Finishes the whole activity, not just this step.
        getActivity()?.finish()
    }

    override fun continueAfterPopup(_binding: CheckBoxLayoutBinding?) {
        // Posted to the UI thread, so callers on other threads can use it. It makes the hidden
        // rootLayout visible, announces the error text followed by the row's subtitle, and after
        // 2000 ms sends a focus event to the anchor row.
        activity?.runOnUiThread {
            val container = _binding?.rootLayout
            container?.visibility = View.VISIBLE
            AccessibilityHelper.announce(getString(R.string.accessibility_error_text) + _binding?.subtitleText?.text, context)
            accessibilityAnchor?.postDelayed({
                accessibilityAnchor?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }, 2000L)
        }
    }

    /**
     * A clickable span with no underline; its color comes from the separate ForegroundColorSpan
     * set in taxBinding.
     */
    inner class FeeLinkSpan : ClickableSpan() {

        override fun onClick(widget: View) {
            logic.openTaxUrl()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    /**
     * Toggles nonPaymentCriminalApproval from the icon tap, with the same icon, refreshView and
     * description steps as the container listener in updateAbroadTaxState.
     */
    inner class AbroadTaxClickListener : View.OnClickListener {

        override fun onClick(view: View) {
            viewModel.nonPaymentCriminalApproval = !viewModel.nonPaymentCriminalApproval
            val binding = this@ForeignTransferPurposeFragment.binding
            @StringRes val res: Int
            if (viewModel.nonPaymentCriminalApproval) {
                binding.icon.setImageResource(R.drawable.checkbox_checked)
                res = R.string.account_owner_check_box_selected
                refreshView()
            } else {
                res = R.string.account_owner_check_box_unselected
                binding.icon.setImageResource(R.drawable.checkbox_unchecked)
            }
            binding.container.contentDescription = getString(R.string.abroad_transfer_tax) + getString(res)
        }
    }
}
