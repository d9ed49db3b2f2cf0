/*
 * Renders the purpose step of the foreign transfer wizard as a WizardView over six holder views:
 * category, purpose, sub-purpose, tax, tax account, and a sixth holder used by showTaxSelection
 * and hideVat. onViewCreated builds the ForeignAbroadTransferWizard logic, passing this fragment
 * as two of its arguments. loadStepData, refreshStep, proceed and initStep therefore work only
 * after onViewCreated. The logic fills a holder with setChilds and a selection listener, marks a
 * choice with filterChildren on the item's code, and clears lower holders by hiding their headers
 * and views. An account-owner checkbox flips legalFlag in the activity-scoped view model.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import model.CategoryItem
import model.PurposeItem
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.ForeignAbroadTransferWizard.CategorySelectionCallback
import com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.ForeignAbroadTransferWizard.PurposeSelectionCallback
import com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.ForeignAbroadTransferWizard.SubPurposeSelectionCallback
import com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.ForeignAbroadTransferWizard.TaxAccountCallback
import com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.ForeignAbroadTransferWizard.Tax
import com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.ForeignAbroadTransferWizard.TaxSelectionCallback
import com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.ForeignAbroadTransferWizard.WizardView
import com.evnovia.discount_business.utils.AccessibilityHelper
import app.databinding.PurposeLayoutBinding
import tracing.ClickTracer
import wizard.WizardStepFragment

class PurposeFragment : WizardStepFragment(), WizardView {

    private lateinit var binding: PurposeLayoutBinding

    private lateinit var logic: ForeignAbroadTransferWizard

    /**
     * Scoped to the activity, so legalFlag and the other wizard fields are shared with anything in
     * the same activity that requests this view model, and they outlive this fragment's view.
     */
    private val viewModel: ForeignAbroadTransferViewModel by activityViewModels<ForeignAbroadTransferViewModel>()

    /**
     * No field is checked here; continuing always goes through proceed to logic.onNextClicked.
     */
    override fun isStepValid(): Boolean {
        return true
    }

    override fun getStepTitleRes(): Int {
        return R.string.purpose_foreign
    }

    override fun createInputFilters(): Array<InputFilter> {
        return arrayOf()
    }

    fun isInputStep(): Boolean {
        return false
    }

    override fun applyStepText(text: String?) {

    }

    override fun canContinue(): Boolean = true

    // The continue button's own action: the logic moves the wizard on once the purpose is sent.
    override fun proceed() {
        logic.onNextClicked()
    }

    override fun performContinue() {
    }

    /**
     * TYPE_NULL, the empty filter array and isInputStep returning false all match a step with no
     * typed field; choices come from the holder lists.
     */
    override fun getKeyboardInputType(): Int {
        return InputType.TYPE_NULL
    }

    override fun createStepContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PurposeLayoutBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun loadStepData() {
        // logic is lateinit and set in onViewCreated, so calling this earlier throws
        // UninitializedPropertyAccessException.
        logic.start()
    }

    fun refreshStep() {
        logic.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each view creation builds a new logic object, while the view model stays the same for
        // the whole activity.
        logic = ForeignAbroadTransferWizard(requireContext(), this, viewModel, this)
        bindCategoryTitles()
    }

    private fun bindCategoryTitles() {
        binding.firstHolder.setTitle(getResources().getString(R.string.category))
        binding.secondHolder.setTitle(getResources().getString(R.string.transfer_purpose))
        binding.thirdHolder.setTitle(getResources().getString(R.string.subpurposes))
        binding.fourthHolder.setTitle(getResources().getString(R.string.tax))
        binding.fifthHolder.setTitle(getResources().getString(R.string.tax_acc2))
        binding.label.setText(getString(R.string.abroad_transfer_tax))
        // Starts with the unselected state text; updateAccountOwnerView replaces it right after
        // with the current state.
        binding.label.setContentDescription(binding.label.getText().toString() + getString(R.string.account_owner_check_box_unselected)
        )
        // With accessibility on, the label toggles the owner flag. Otherwise the label is not
        // clickable. The current state is drawn either way.
        if (AccessibilityHelper.isAccessibilityEnabled(getActivity())) {
            binding.label.setOnClickListener { v ->
                ClickTracer.onClickEnter(v)
                try {
                    toggleAccountOwner(v)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
        updateAccountOwnerView()
        // The icon flips legalFlag in every mode through AccountOwnerClickListener, which does the
        // same work as toggleAccountOwner.
        binding.icon.setOnClickListener(AccountOwnerClickListener())
    }

    private fun toggleAccountOwner(view: View?) {
        // The view argument is not used; only the shared flag and the redraw matter.
        viewModel.legalFlag = !viewModel.legalFlag
        updateAccountOwnerView()
    }

    private fun updateAccountOwnerView() {
        val accessibilityText: String?
        if (viewModel.legalFlag) {
            accessibilityText = getString(R.string.account_owner_check_box_selected)
            binding.icon.setImageResource(R.drawable.checkbox_checked)
            hideList()
        } else {
            accessibilityText = getString(R.string.account_owner_check_box_unselected)
            binding.icon.setImageResource(R.drawable.checkbox_unchecked)
        }
        binding.label.setContentDescription(binding.label.getText().toString() + accessibilityText)
    }

    override fun hideProgress() {
        // host!! throws NullPointerException when no host is set; showProgress and dismissProgress
        // rely on it in the same way.
        host!!.hideProgress()
    }

    override fun hideVat() {
        binding.sixthHolder.setVisibility(View.GONE)
    }

    override fun showCategoryList(
        childs: ArrayList<CategoryItem>,
        listener: CategorySelectionCallback
    ) {
        binding.firstHolder.setListener(listener)
        binding.firstHolder.setChilds(childs)
    }

    override fun hideSubPurpose() {
        binding.thirdHolder.setVisibility(View.GONE)
    }

    override fun showCategory(cat: CategoryItem) {
        resetBottomButton()
        // An item with a null code is filtered by an empty string; showPurpose, showSubPurpose and
        // showTaxSelection do the same.
        binding.firstHolder.filterChildren(cat.code ?: "")
    }

    override fun hideList() {
        resetBottomButton()
    }

    override fun showPurposeList(
        childs: ArrayList<CategoryItem>,
        listener: PurposeSelectionCallback
    ) {
        binding.secondHolder.setListener(listener)
        binding.secondHolder.setChilds(childs)
    }

    override fun showPurpose(pur: PurposeItem) {
        resetBottomButton()
        binding.secondHolder.filterChildren(pur.code ?: "")
    }

    override fun showSubPurpose(sub: CategoryItem) {
        resetBottomButton()
        binding.thirdHolder.filterChildren(sub.code ?: "")
    }

    override fun showTaxSelection(v: CategoryItem) {
        resetBottomButton()
        binding.sixthHolder.filterChildren(v.code ?: "")
    }

    override fun clearPurposes() {
        binding.secondHolder.hideHeader()
        // Hides the purpose header, then clears every holder below it through clearSelections.
        clearSelections()
    }

    override fun dismissProgress() {
        host!!.dismissProgress()
    }

    override fun showTaxAccount(t: String) {
        resetBottomButton()
        binding.fifthHolder.filterChildren(t)
    }

    override fun showProgress() {
        host!!.showProgress()
    }

    override fun setPosition(position: Int) {
        // Scrolls vertically only; x stays 0.
        binding.scrollView.scrollTo(0, position)
    }

    override fun showSubPurposeList(
        subPur: ArrayList<CategoryItem>,
        listener: SubPurposeSelectionCallback
    ) {
        // Made visible before it is filled, because hideSubPurpose and clearSelections set this
        // holder to GONE.
        binding.thirdHolder.setVisibility(View.VISIBLE)
        binding.thirdHolder.setListener(listener)
        binding.thirdHolder.setChilds(subPur)
    }

    override fun showTaxInfo(t: Tax) {
        resetBottomButton()
        binding.fourthHolder.filterChildren(t.Code)
    }

    override fun refreshSelections() {
        // Finishes the hosting activity when one is attached; after detach the call does nothing.
        if (getActivity() != null) {
            getActivity()!!.finish()
        }
    }

    override fun initStep() {
        // initStep forwards to logic.onPause.
        logic.onPause()
    }

    override fun clearSelections() {
        // Clears holders three to six only; the category and purpose holders keep their lists.
        binding.thirdHolder.hideHeader()
        binding.thirdHolder.setVisibility(View.GONE)
        binding.fourthHolder.hideHeader()
        binding.fourthHolder.setVisibility(View.GONE)
        binding.fifthHolder.hideHeader()
        binding.fifthHolder.setVisibility(View.GONE)
        binding.sixthHolder.hideHeader()
        binding.sixthHolder.setVisibility(View.GONE)
    }

    override fun showTaxAccountOptionList(
        taxAccs: ArrayList<CategoryItem>,
        listener: TaxAccountCallback
    ) {
        // Made visible before it is filled, because hideTaxAccount and clearSelections set it to
        // GONE. The same holds for the tax holder below.
        binding.fifthHolder.setVisibility(View.VISIBLE)
        binding.fifthHolder.setListener(listener)
        binding.fifthHolder.setChilds(taxAccs)
    }

    override fun hideTaxAccount() {
        binding.fifthHolder.setVisibility(View.GONE)
    }

    override fun showTaxOptionList(taxes: ArrayList<CategoryItem>, listener: TaxSelectionCallback) {
        binding.fourthHolder.setVisibility(View.VISIBLE)
        binding.fourthHolder.setListener(listener)
        binding.fourthHolder.setChilds(taxes)
    }

    override fun hideTax() {
        binding.fourthHolder.setVisibility(View.GONE)
    }

    inner class AccountOwnerClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // ClickTracer exit runs in finally, so it is paired with the enter even if the toggle
            // or the redraw throws.
            ClickTracer.onClickEnter(view)
            try {
                viewModel.legalFlag = !viewModel.legalFlag
                updateAccountOwnerView()
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    companion object {
        /** Creates a new instance of this step. */
        fun create(): WizardStepFragment {
            // Each call returns a new instance built with no arguments.
            return PurposeFragment()
        }
    }
}
