/*
 * Drives the purpose step of a foreign transfer wizard. start reads the purpose inquiry from the
 * view model, flattens it into lookup maps and shows the sorted category list. Each selection
 * listener hands the next list to the view: category leads to purposes, and a purpose leads to the
 * sub-purpose, tax, tax-account and VAT sections. The listeners write each choice into the view
 * model and record in checkedFlags whether each section is required. validateAndContinue checks
 * the choices against those flags, then goes through up to two approval popups before submitting.
 * On success, submission adds the Extra_Info step.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import app.databinding.CheckBoxLayoutBinding
import app.format.FormatUtils
import app.livedata.ResponseObserver
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.CategoryBlock
import com.evnovia.discount_business.data.Foreign.ForeignCommentsData
import com.evnovia.discount_business.data.Foreign.PurposeBlock
import com.evnovia.discount_business.data.Foreign.SubPurposeEntry
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import model.CategoryItem
import model.PurposeItem
import transfer.recipient.AccountItem
import java.util.Collections

/**
 * Presenter for the foreign transfer purpose step.
 * Handles category tree, purposes, sub-purposes, tax options, and validation.
 */
class ForeignTransferPurposePresenter(
    private val context: Context,
    private val view: ForeignTransferView,
    private val viewModel: ExternalForeignTransferViewModel,
    private val lifecycleOwner: LifecycleOwner
) {

    /**
     * Only TaxSelectListener builds this, from one of the three fixed tax option codes. It is
     * stored as viewModel.taxClearingType and shown again through view.showTaxInfo by
     * refreshSelections. Title holds the displayed option text.
     */
    data class Tax(
        val TaxIncluded: String,
        val TaxStatus: String,
        val Code: String,
        val Title: String?
    )

    /**
     * Keys of viewModel.checkedFlags. An entry is true when the current purpose loaded that
     * section and so needs a choice, and false when the section was skipped.
     */
    enum class FlowStep {
        SubPurpose,
        Tax,
        TaxAcc,
        Vat
    }

    /**
     * Each show*Options call receives a listener from this presenter whose onChildSelected stores
     * the choice in the view model. The skip* calls hide sections that the current purpose does
     * not require.
     */
    interface ForeignTransferView {
        fun showCategories(categories: ArrayList<CategoryItem>, listener: CategorySelectListener)
        fun showPurposes(purposes: ArrayList<CategoryItem>, listener: PurposeSelectListener)
        fun showSubPurposes(subPurposes: ArrayList<CategoryItem>, listener: SubPurposeSelectListener)
        fun showTaxOptions(taxOptions: ArrayList<CategoryItem>, listener: TaxSelectListener)
        fun showTaxAccountOptions(taxAccounts: ArrayList<CategoryItem>, listener: TaxAccountSelectListener)
        fun showCategory(category: CategoryItem)
        fun showPurpose(purpose: PurposeItem)
        fun showSubPurpose(subPurpose: CategoryItem)
        fun showVatOptions(vatOptions: ArrayList<CategoryItem>, listener: VatSelectListener)
        fun showVatType(vatType: CategoryItem)
        fun showTaxInfo(taxInfo: Tax)
        fun showTaxAccount(accountNumber: String?)
        fun clearSelections()
        fun resetCategoryView()
        fun showExtraInfo()
        fun showErrorMessage(message: String?)
        fun dismissProgress()
        fun showSubmitProgress()
        fun refreshView()
        fun onPositionChanged(position: Int)
        fun goBack()
        fun skipSubPurpose()
        fun skipTax()
        fun skipTaxAccount()
        fun skipVat()
        /**
         * These bindings supply the checkbox layouts placed inside the approval popups. A null
         * binding shows the popup without a custom view, and continueAfterPopup gets the same
         * binding back when the right button is pressed before approval.
         */
        fun taxBinding(): CheckBoxLayoutBinding?
        fun taxAccountBinding(): CheckBoxLayoutBinding?
        fun continueAfterPopup(binding: CheckBoxLayoutBinding?)
        fun startActivity(intent: Intent)
    }

    // ==================== Data Population ====================

    private fun populateLookups(categories: List<CategoryBlock>) {
        // Flattens the category tree into three maps keyed by code, so the listeners can look up
        // blocks without walking the tree. A duplicate code overwrites the earlier entry, so the
        // last one in input order wins.
        val categoryMap = HashMap<String, CategoryBlock>()
        val purposeMap = HashMap<String, PurposeBlock>()
        val subPurposeMap = HashMap<String, SubPurposeEntry>()

        for (category in categories) {
            categoryMap[category.CategoryCode] = category
            for (purpose in category.PurposeBlock) {
                purposeMap[purpose.PurposeCode] = purpose
                // The nested sub-purpose list may be null and may contain null entries; both are
                // skipped here.
                val subPurposeBlock = purpose.PurposeBlock
                if (subPurposeBlock != null) {
                    for (sub in subPurposeBlock) {
                        if (sub != null) {
                            subPurposeMap[sub.SubPurposCode] = sub
                        }
                    }
                }
            }
        }

        // The category map goes into beneficiariesByIban and the purpose map into banksByCode. The
        // listeners read them back from those same fields, so this must run before any selection
        // arrives.
        viewModel.beneficiariesByIban = categoryMap
        viewModel.banksByCode = purposeMap
        viewModel.setLookupMap(subPurposeMap)
    }

    /**
     * A null category, or one with a null or empty purpose list, shows an error popup and returns
     * an empty list. CategorySelectListener then does not call showPurposes.
     */
    private fun purposeItemsOf(category: CategoryBlock?): ArrayList<CategoryItem> {
        val items = ArrayList<CategoryItem>()
        val purposeBlock = category?.PurposeBlock
        if (purposeBlock == null || purposeBlock.isEmpty()) {
            showErrorPopup(context.resources.getString(R.string.purpose_error))
            return items
        }
        // Sorts the category's own PurposeBlock list in place, case-insensitively by name.
        Collections.sort(purposeBlock, PurposeNameComparator())
        for (purpose in purposeBlock) {
            // Codes are normalized with FormatUtils.trimLeadingZerosAndSpaces before comparing.
            // Purposes whose normalized code is 1 or 86 are left out of the list but stay in the
            // lookup maps.
            val code = FormatUtils.trimLeadingZerosAndSpaces(purpose.PurposeCode)
            if (code == "1" || code == "86") {
                continue
            }
            items.add(createPurposeItem(purpose))
        }
        return items
    }

    /**
     * Appends one suffix chosen from the four Y/N flag pairs; if the flags match none of them, the
     * name stays bare. For example, purpose "X" with isMasIsY and isMaamIsN true becomes "X - "
     * followed by R.string.mas.
     */
    private fun createPurposeItem(purpose: PurposeBlock): CategoryItem {
        val mas = purpose.isMasIsY
        val maam = purpose.isMaamIsY
        val nMas = purpose.isMasIsN
        val nMaam = purpose.isMaamIsN
        var name = purpose.PurposeName

        if (nMas && nMaam) {
            name = name + " - " + context.resources.getString(R.string.no_mas_no_maam)
        } else if (mas && nMaam) {
            name = name + " - " + context.resources.getString(R.string.mas)
        } else if (nMas && maam) {
            name = name + " - " + context.resources.getString(R.string.maam)
        } else if (mas && maam) {
            name = name + " - " + context.resources.getString(R.string.mas_and_maam)
        }

        // The item carries the two Y flags, and displayName keeps the name without the suffix.
        val item = PurposeItem(name, purpose.PurposeCode, purpose.isMasIsY, purpose.isMaamIsY)
        item.displayName = purpose.PurposeName
        return item
    }

    // ==================== Categories ====================

    private fun loadCategories(categories: List<CategoryBlock>) {
        // Lookups are built before the in-place sort, so the original order decides which
        // duplicate code wins. Only the display order is alphabetical.
        populateLookups(categories)
        Collections.sort(categories, CategoryNameComparator())
        val items = ArrayList<CategoryItem>()
        for (category in categories) {
            items.add(CategoryItem(category.CategoryName, category.CategoryCode))
        }
        view.showCategories(items, CategorySelectListener())
        // Shows again any choices the view model already holds, so returning to this step restores
        // earlier selections.
        refreshSelections()
    }

    inner class CategorySelectListener : CategoryBaseListener() {
        /**
         * Only a Selection source clears the stored purpose. Any other source keeps it, so a
         * purpose re-shown by refreshSelections survives.
         */
        override fun onChildSelected(child: CategoryItem, source: CategoryHolder.SelectionSource) {
            when (source) {
                CategoryHolder.SelectionSource.Selection -> viewModel.transferPurpose = null
                else -> { }
            }
            viewModel.transferCategory = child
            view.resetCategoryView()
            // Null when the map is unset or the code is absent; purposeItemsOf then shows the
            // error popup.
            val selectedCategory = viewModel.beneficiariesByIban?.get(child.code)
            val purposes = purposeItemsOf(selectedCategory)
            view.refreshView()
            if (purposes.isNotEmpty()) {
                view.showPurposes(purposes, PurposeSelectListener())
            }
        }
    }

    class CategoryNameComparator : Comparator<CategoryBlock> {
        override fun compare(first: CategoryBlock, second: CategoryBlock): Int {
            return first.CategoryName.compareTo(second.CategoryName, ignoreCase = true)
        }
    }

    // ==================== Purposes ====================

    inner class PurposeSelectListener : CategoryBaseListener() {
        override fun onChildSelected(child: CategoryItem, source: CategoryHolder.SelectionSource) {
            // The purpose list only ever holds items made by createPurposeItem, which are
            // PurposeItem instances.
            viewModel.transferPurpose = child as PurposeItem
            when (source) {
                CategoryHolder.SelectionSource.Selection -> resetTransferFields()
                else -> { }
            }
            // Each check below sets its checkedFlags entry and either shows or skips its own
            // section. All four must run so that validation sees current flags.
            val selectedPurpose = viewModel.banksByCode?.get(child.code)
            checkSubPurposes(selectedPurpose)
            checkTaxRequirement(selectedPurpose)
            checkTaxAccountRequirement(selectedPurpose)
            checkVatRequirement(selectedPurpose)
            view.refreshView()
        }
    }

    class PurposeNameComparator : Comparator<PurposeBlock> {
        override fun compare(first: PurposeBlock, second: PurposeBlock): Int {
            return first.PurposeName.compareTo(second.PurposeName, ignoreCase = true)
        }
    }

    // ==================== Sub-Purposes ====================

    private fun checkSubPurposes(selectedPurpose: PurposeBlock?) {
        // A null or empty sub-purpose list records SubPurpose as not required.
        val subPurposeBlock = selectedPurpose?.PurposeBlock
        if (subPurposeBlock != null && !subPurposeBlock.isEmpty()) {
            loadSubPurposes(subPurposeBlock)
        } else {
            viewModel.checkedFlags.put(FlowStep.SubPurpose, false)
            view.skipSubPurpose()
        }
    }

    /**
     * The flag is set before the list is shown. The sort runs in place with a null-tolerant
     * comparator, and a null entry becomes an item whose text and code are both null.
     */
    private fun loadSubPurposes(subPurposes: List<SubPurposeEntry>) {
        viewModel.checkedFlags.put(FlowStep.SubPurpose, true)
        Collections.sort(subPurposes, SubPurposeNameComparator())
        val items = ArrayList<CategoryItem>()
        for (subCode in subPurposes) {
            items.add(CategoryItem(subCode?.SubPurposName, subCode?.SubPurposCode))
        }
        view.showSubPurposes(items, SubPurposeSelectListener())
    }

    inner class SubPurposeSelectListener : CategoryBaseListener() {
        override fun onChildSelected(child: CategoryItem, source: CategoryHolder.SelectionSource) {
            view.refreshView()
            // validateSelections requires this value only while the SubPurpose flag is true.
            viewModel.transferSubPurpose = child
        }
    }

    class SubPurposeNameComparator : Comparator<SubPurposeEntry?> {
        override fun compare(first: SubPurposeEntry?, second: SubPurposeEntry?): Int {
            // A null entry sorts as an empty name, so it reaches the item loop like the others.
            return (first?.SubPurposName ?: "").compareTo(second?.SubPurposName ?: "", ignoreCase = true)
        }
    }

    // ==================== Tax ====================

    private fun checkTaxRequirement(selectedPurpose: PurposeBlock?) {
        // Tax and tax account both depend on isMasIsY, and VAT depends on isMaamIsY. A null
        // purpose counts as not required.
        if (selectedPurpose?.isMasIsY == true) {
            loadTaxOptions()
        } else {
            viewModel.checkedFlags.put(FlowStep.Tax, false)
            view.skipTax()
        }
    }

    /**
     * The three codes here must match the ones TaxSelectListener maps to Tax values.
     */
    private fun loadTaxOptions() {
        viewModel.checkedFlags.put(FlowStep.Tax, true)
        val items = ArrayList<CategoryItem>()

        val taxFreeTitle = context.resources.getString(R.string.tax_free)
        val taxFreeExplain = context.resources.getString(R.string.tax_free_info)
        items.add(CategoryItem(taxFreeTitle + "\n" + taxFreeExplain, "Tax_Free"))
        items.add(CategoryItem(context.resources.getString(R.string.from_amount_tax), "From_Transfer_Amount"))
        items.add(CategoryItem(context.resources.getString(R.string.plus_amount_tax), "Plus_Transfer_Amount"))

        view.showTaxOptions(items, TaxSelectListener())
    }

    inner class TaxSelectListener : CategoryBaseListener() {
        override fun onChildSelected(child: CategoryItem, source: CategoryHolder.SelectionSource) {
            val code = child.code
            // Tax_Free gives ("N","C"), From_Transfer_Amount gives ("Y","N") and
            // Plus_Transfer_Amount gives ("N","N"). Any other code gives null, which leaves the
            // tax step failing validation while its flag is true.
            val taxInfo = when (code) {
                "Tax_Free" -> Tax("N", "C", code, child.text)
                "From_Transfer_Amount" -> Tax("Y", "N", code, child.text)
                "Plus_Transfer_Amount" -> Tax("N", "N", code, child.text)
                else -> null
            }
            view.refreshView()
            viewModel.taxClearingType = taxInfo
        }
    }

    private fun checkTaxAccountRequirement(selectedPurpose: PurposeBlock?) {
        if (selectedPurpose?.isMasIsY == true) {
            checkTaxAccountSelection()
        } else {
            viewModel.checkedFlags.put(FlowStep.TaxAcc, false)
            view.skipTaxAccount()
        }
    }

    /**
     * Even when the purpose asks for tax, the tax-account section is loaded only if the view model
     * holds an account with isSelected set. Otherwise the flag is false and the section is
     * skipped.
     */
    private fun checkTaxAccountSelection() {
        val selectedAccount = viewModel.selectedAccount
        if (selectedAccount != null && selectedAccount.isSelected) {
            loadTaxAccountOptions(selectedAccount)
        } else {
            viewModel.checkedFlags.put(FlowStep.TaxAcc, false)
            view.skipTaxAccount()
        }
    }

    /**
     * Offers two options: the current account id from cacheManager, used as both text and code,
     * and the chosen account's number. The selected code becomes taxAccountNumber.
     */
    private fun loadTaxAccountOptions(account: AccountItem) {
        viewModel.checkedFlags.put(FlowStep.TaxAcc, true)
        val items = ArrayList<CategoryItem>()
        items.add(
            CategoryItem(
                DiscountApplication.cacheManager.getCurrentAccountId(),
                DiscountApplication.cacheManager.getCurrentAccountId()
            )
        )
        items.add(CategoryItem(account.accountNumber, account.accountNumber))
        view.showTaxAccountOptions(items, TaxAccountSelectListener())
    }

    /**
     * Implements the interface directly, but forwards position changes the same way
     * CategoryBaseListener does.
     */
    inner class TaxAccountSelectListener : CategoryHolder.CategoryListener {
        override fun onPositionChanged(position: Int) {
            view.onPositionChanged(position)
        }

        override fun onChildSelected(child: CategoryItem, source: CategoryHolder.SelectionSource) {
            view.refreshView()
            viewModel.taxAccountNumber = child.code
        }
    }

    // ==================== VAT ====================

    private fun checkVatRequirement(selectedPurpose: PurposeBlock?) {
        if (selectedPurpose?.isMaamIsY == true) {
            loadVatOptions()
        } else {
            viewModel.checkedFlags.put(FlowStep.Vat, false)
            view.skipVat()
        }
    }

    /**
     * VAT codes are "N" and "P". VatSelectListener stores the whole chosen item as
     * vatClearingType.
     */
    private fun loadVatOptions() {
        viewModel.checkedFlags.put(FlowStep.Vat, true)
        val items = ArrayList<CategoryItem>()

        val vatPaidTitle = context.resources.getString(R.string.vat_paid)
        val vatPaidExplain = context.resources.getString(R.string.vat_paid_info)
        items.add(CategoryItem(context.resources.getString(R.string.vat_not_paid), "N"))
        items.add(CategoryItem(vatPaidTitle + "\n" + vatPaidExplain, "P"))

        view.showVatOptions(items, VatSelectListener())
    }

    inner class VatSelectListener : CategoryBaseListener() {
        override fun onChildSelected(child: CategoryItem, source: CategoryHolder.SelectionSource) {
            view.refreshView()
            viewModel.vatClearingType = child
        }
    }

    // ==================== Shared ====================

    abstract inner class CategoryBaseListener : CategoryHolder.CategoryListener {
        override fun onPositionChanged(position: Int) {
            view.onPositionChanged(position)
        }
    }

    /**
     * Each stored choice is shown again only when it is non-null, in section order.
     */
    private fun refreshSelections() {
        viewModel.transferCategory?.let { view.showCategory(it) }
        viewModel.transferPurpose?.let { view.showPurpose(it) }
        viewModel.transferSubPurpose?.let { view.showSubPurpose(it) }
        viewModel.taxClearingType?.let { view.showTaxInfo(it) }
        viewModel.taxAccountNumber?.let { view.showTaxAccount(it) }
        viewModel.vatClearingType?.let { view.showVatType(it) }
    }

    /**
     * Clears everything below the purpose and keeps category and purpose. checkedFlags is left
     * alone because the four checks in PurposeSelectListener set it right after.
     */
    private fun resetTransferFields() {
        view.clearSelections()
        viewModel.transferSubPurpose = null
        viewModel.taxClearingType = null
        viewModel.taxAccountNumber = null
        viewModel.vatClearingType = null
    }

    /**
     * Registers the Extra_Info wizard step before showing it. start removes the step again on
     * re-entry.
     */
    private fun openExtraInfo() {
        viewModel.addStep(ExternalForeignTransferPresenter.WizardStep.Extra_Info)
        view.showExtraInfo()
    }

    /**
     * Both approval popups share GenericPopupFragment.TAG, so this dismisses whichever one is
     * showing. The context must be a BaseActivity or the cast throws.
     */
    private fun dismissPopup() {
        val activity = context as BaseActivity
        val popup = activity.supportFragmentManager
            .findFragmentByTag(GenericPopupFragment.TAG) as GenericPopupFragment?
        popup?.dismiss()
    }

    // ==================== Tax Popups ====================

    inner class TaxPatternPopupListener(private val popupBinding: CheckBoxLayoutBinding?) : GenericPopupFragment.PopupCallback {
        override fun onLeftClick() { }
        override fun onPopupCancelled() {
            viewModel.taxExemptApproval = false
            viewModel.approvalChecked = false
        }
        override fun onRightClick() {
            if (viewModel.taxExemptApproval) {
                dismissPopup()
                routeTaxAccountOrSubmit()
            } else {
                view.continueAfterPopup(popupBinding)
            }
        }
    }

    /**
     * The popup is built with setDismissOnAction(false), and the listener dismisses it itself
     * through dismissPopup once approval is set. start resets the shown flag to false.
     */
    private fun showTaxPatternPopup() {
        viewModel.setTaxExemptApprovalShown(true)
        val popup = GenericPopupFragment.PopupBuilder(context)
            .setTitleRes(R.string.tax_pattern)
            .setTitleColor(R.color.dark_sea_green)
            .setMessageRes(R.string.tax_text)
            .setRightButtonRes(R.string.continue_action)
            .setDismissOnAction(false)
            .build()

        val binding = view.taxBinding()
        binding?.root?.let { popup.setCustomView(it) }
        popup.setListener(TaxPatternPopupListener(binding))
        val activity = context as BaseActivity
        popup.show(activity.supportFragmentManager, GenericPopupFragment.TAG)
    }

    /**
     * Same pattern as TaxPatternPopupListener, but it checks approvalChecked and submits directly
     * on approval.
     */
    inner class TaxAccPatternPopupListener(private val popupBinding: CheckBoxLayoutBinding?) : GenericPopupFragment.PopupCallback {
        override fun onLeftClick() { }
        override fun onPopupCancelled() {
            viewModel.taxExemptApproval = false
            viewModel.approvalChecked = false
        }
        override fun onRightClick() {
            if (viewModel.approvalChecked) {
                dismissPopup()
                submitTransfer()
            } else {
                view.continueAfterPopup(popupBinding)
            }
        }
    }

    private fun showTaxAccountPopup() {
        viewModel.setApprovalShown(true)
        val popup = GenericPopupFragment.PopupBuilder(context)
            .setTitleRes(R.string.tax_acc_pattern)
            .setTitleColor(R.color.dark_sea_green)
            .setMessageRes(R.string.tax_acc_text)
            .setRightButtonRes(R.string.continue_action)
            .setDismissOnAction(false)
            .build()

        val binding = view.taxAccountBinding()
        binding?.root?.let { popup.setCustomView(it) }
        popup.setListener(TaxAccPatternPopupListener(binding))
        val activity = context as BaseActivity
        popup.show(activity.supportFragmentManager, GenericPopupFragment.TAG)
    }

    // ==================== Submit ====================

    inner class SubmitCallback : ResponseObserver.ResultListener<ForeignCommentsData> {
        /**
         * Success and failure both end the progress indicator and detach through
         * removeCommentsObserver before acting. Success opens Extra_Info, and failure shows a
         * dialog whose buttons go back.
         */
        override fun onSuccess(data: ForeignCommentsData?) {
            view.dismissProgress()
            viewModel.removeCommentsObserver(lifecycleOwner)
            openExtraInfo()
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError?, data: ForeignCommentsData?) {
            view.dismissProgress()
            viewModel.removeCommentsObserver(lifecycleOwner)
            showErrorDialog(error?.msgText)
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing only that message. For
     * example, with category and purpose set, a true SubPurpose flag and no sub-purpose, the user
     * sees sub_error even if VAT is also missing. nonPaymentCriminalApproval is required whatever
     * the flags say.
     */
    private fun validateSelections(): Boolean {
        if (viewModel.transferCategory == null) {
            view.showErrorMessage(context.resources.getString(R.string.cat_error))
            return false
        }
        if (viewModel.transferPurpose == null) {
            view.showErrorMessage(context.resources.getString(R.string.pur_error))
            return false
        }
        // A sub-step is required only when checkedFlags maps it to true. A missing entry counts as
        // not required, so checkedFlags must be set before validation runs.
        if (viewModel.checkedFlags[FlowStep.SubPurpose] == true && viewModel.transferSubPurpose == null) {
            view.showErrorMessage(context.resources.getString(R.string.sub_error))
            return false
        }
        if (viewModel.checkedFlags[FlowStep.Tax] == true && viewModel.taxClearingType == null) {
            view.showErrorMessage(context.resources.getString(R.string.tax_error2))
            return false
        }
        if (viewModel.checkedFlags[FlowStep.TaxAcc] == true && viewModel.taxAccountNumber == null) {
            view.showErrorMessage(context.resources.getString(R.string.TaxAcc_error2))
            return false
        }
        if (viewModel.checkedFlags[FlowStep.Vat] == true && viewModel.vatClearingType == null) {
            view.showErrorMessage(context.resources.getString(R.string.Vat_error2))
            return false
        }
        if (!viewModel.nonPaymentCriminalApproval) {
            view.showErrorMessage(context.resources.getString(R.string.tax_checkbox_error))
            return false
        }
        return true
    }

    /**
     * Shows progress, then subscribes SubmitCallback to the comments LiveData; the result arrives
     * only through that callback.
     */
    private fun submitTransfer() {
        view.showSubmitProgress()
        viewModel.getCommentsLiveData().observe(lifecycleOwner, ResponseObserver(SubmitCallback()))
    }

    // ==================== Routing ====================

    private fun routeAfterValidation() {
        // Step order after validation: the optional tax-pattern popup, then the optional
        // tax-account popup, then submit.
        val purposeRef = viewModel.transferPurpose
        // The tax-pattern popup opens only when isTaxApplicable is exactly false. A null purpose, or a true
        // flag, goes straight to the tax-account check.
        if (purposeRef?.isTaxApplicable == false) {
            showTaxPatternPopup()
        } else {
            routeTaxAccountOrSubmit()
        }
    }

    /**
     * Purpose codes 59 and 60, after normalization, open the tax-account popup before submitting,
     * and all others submit directly. This is also reached from the tax-pattern popup, so one
     * purpose can get both popups in turn.
     */
    private fun routeTaxAccountOrSubmit() {
        val purposeCode = FormatUtils.trimLeadingZerosAndSpaces(viewModel.transferPurpose?.code)
        if (purposeCode == "59") {
            showTaxAccountPopup()
        } else if (purposeCode == "60") {
            showTaxAccountPopup()
        } else {
            submitTransfer()
        }
    }

    // ==================== Dialogs ====================

    private fun showErrorPopup(message: String?) {
        // A plain notice with no listener, used when a category has no purposes; the user stays on
        // the step.
        val popup = GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.popup_attention_icon)
            .setMessage(message)
            .setRightButtonRes(R.string.general_approval)
            .build()
        val activity = context as BaseActivity
        popup.showDialog(activity.supportFragmentManager)
    }

    /**
     * Both the approve button and cancelling leave the step through view.goBack.
     */
    inner class ErrorDialogListener : GenericPopupFragment.PopupCallback {
        override fun onLeftClick() { }
        override fun onRightClick() { view.goBack() }
        override fun onPopupCancelled() { view.goBack() }
    }

    /**
     * Used when purpose data is missing at start and when submission fails.
     */
    private fun showErrorDialog(message: String?) {
        val popup = GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.popup_attention_icon)
            .setMessage(message)
            .setRightButtonRes(R.string.general_approval)
            .build()
        popup.setListener(ErrorDialogListener())
        val activity = context as BaseActivity
        popup.showDialog(activity.supportFragmentManager)
    }

    // ==================== Entry Points ====================

    fun start() {
        // Resets approval state and drops the later wizard steps, so each entry to this step
        // starts over.
        viewModel.setTaxExemptApprovalShown(false)
        viewModel.setApprovalShown(false)
        viewModel.taxExemptApproval = false
        viewModel.approvalChecked = false
        viewModel.removeStep(ExternalForeignTransferPresenter.WizardStep.Extra_Info)
        viewModel.removeStep(ExternalForeignTransferPresenter.WizardStep.Summary)

        // A null at any level of this chain, or an empty list, shows the error dialog, whose
        // buttons go back. dismissProgress below runs in both branches.
        val categories = viewModel.getPurposesData()?.ForeignTransferPurposeInquiry?.CategoryBlock
        if (categories != null && !categories.isEmpty()) {
            loadCategories(categories)
        } else {
            showErrorDialog(context.resources.getString(R.string.purpose_error))
        }
        view.dismissProgress()
    }

    fun validateAndContinue() {
        // Routing runs only after every validation check passes.
        if (validateSelections()) {
            routeAfterValidation()
        }
    }

    /**
     * Opens R.string.tax_url with a VIEW intent, started through the view.
     */
    fun openTaxUrl() {
        val url = context.resources.getString(R.string.tax_url)
        val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
        view.startActivity(intent)
    }

    fun clearErrors() {
    }
}
