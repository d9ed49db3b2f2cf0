/*
 * Runs the purpose step of a foreign transfer wizard. It turns viewModel.purposesData into pick
 * lists for category, purpose, sub-purpose, tax and tax account, and writes each choice back into
 * the view model. Data flows in this order: start() indexes the categories and shows them; a
 * category choice builds that category's purpose list; a purpose choice decides which optional
 * fields are shown and required through viewModel.fieldVisibility. onNextClicked() validates the
 * choices, then observes the comments live data, and a success adds the Statements step. All
 * selection state lives in the view model, so restoreSelections() can redraw it when the step is
 * shown again.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.CategoryBlock
import com.evnovia.discount_business.data.Foreign.ForeignCommentsData
import com.evnovia.discount_business.data.Foreign.PurposeBlock
import com.evnovia.discount_business.data.Foreign.SubPurposeEntry
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.wizards.external_foreign_transfer.CategoryHolder
import app.format.FormatUtils
import model.CategoryItem
import model.PurposeItem
import app.livedata.ResponseObserver
import transfer.recipient.AccountItem
import wizard.ErrorPopupPresenter
import java.util.Collections
import java.util.Comparator

/**
 * Presents the purpose step through the WizardView listener and gets user choices back through
 * inner callback classes, which need access to the enclosing instance's view model and listener.
 */
class ForeignAbroadTransferWizard(
    context: Context,
    listener: WizardView,
    viewModel: ForeignAbroadTransferViewModel,
    lifecycleOwner: LifecycleOwner
) : ErrorPopupPresenter(context, listener) {


    /**
     * The constructor parameters are plain parameters, not properties, so they are copied into
     * fields for the methods and inner callbacks to use.
     */
    private val context: Context = context

    private val listener: WizardView = listener
    private val viewModel: ForeignAbroadTransferViewModel = viewModel

    private val lifecycleOwner: LifecycleOwner = lifecycleOwner

    /**
     * Keys of viewModel.fieldVisibility. validateSelections() demands a value only for SubPurpose,
     * Tax and TaxAcc when their key is true. handleVat() sets Vat to false on every purpose
     * choice.
     */
    enum class WizardField {
        SubPurpose,
        Tax,
        TaxAcc,
        Vat
    }



    /**
     * The callback object passed with each show...List call is how a pick in that list returns to
     * this class.
     */
    interface WizardView : ErrorPopupPresenter.ErrorPopupView {
        fun setPosition(position: Int)
        fun showCategoryList(list: ArrayList<CategoryItem>, listener: CategorySelectionCallback)
        fun showTaxOptionList(list: ArrayList<CategoryItem>, listener: TaxSelectionCallback)
        fun showTaxAccountOptionList(list: ArrayList<CategoryItem>, listener: TaxAccountCallback)
        fun showSubPurposeList(list: ArrayList<CategoryItem>, listener: SubPurposeSelectionCallback)
        fun showPurposeList(list: ArrayList<CategoryItem>, listener: PurposeSelectionCallback)
        fun hideList()
        fun clearPurposes()
        fun hideSubPurpose()
        fun hideTax()
        fun hideVat()
        fun hideTaxAccount()
        fun showCategory(item: CategoryItem)
        fun showPurpose(item: PurposeItem)
        fun showSubPurpose(item: CategoryItem)
        fun showTaxSelection(item: CategoryItem)
        fun showTaxAccount(number: String)
        fun clearSelections()
        fun refreshSelections()
        fun showTaxInfo(tax: Tax)
    }

    /**
     * Built only by TaxSelectionCallback: Tax_Free gives ("N","C"), From_Transfer_Amount gives
     * ("Y","N"), Plus_Transfer_Amount gives ("N","N"), and Title is the option's shown text.
     */
    data class Tax(
        val TaxIncluded: String,
        val TaxStatus: String,
        val Code: String,
        val Title: String?
    )



    /**
     * Stores the chosen purpose, then rebuilds the dependent fields from that purpose's block.
     * Only a SelectionSource.Selection event clears the earlier sub-purpose, tax, tax account and
     * VAT values; any other source keeps them, so values put back by restoreSelections() survive.
     */
    inner class PurposeSelectionCallback : BaseCategoryCallback(){
        override fun onChildSelected(child: CategoryItem, pattern: CategoryHolder.SelectionSource) {
           // The purpose list is built by buildPurposeItem, which always creates PurposeItem
           // instances, so the cast holds for items from that list.
           val item = child as PurposeItem
            viewModel.purposeItem = item
            when(pattern) {
                CategoryHolder.SelectionSource.Selection -> {
                   resetSelections()
                }
                else -> {}
            }
            // A null map (before indexCategories ran) or an unknown code gives a null block. Each
            // handler then hides its field and marks it not required.
            val purposeBlock = viewModel.purposeBlocks?.get(child.code)
            handlePurposeBlock(purposeBlock)
            handleTax(purposeBlock)
            handleTaxAccount(purposeBlock)
            handleVat(purposeBlock)
            listener.hideList()
            viewModel.loading = false
        }

    }


    /**
     * Marks Tax visible before the list is shown, so validation requires a tax choice from this
     * point on.
     */
    private fun showTaxOptions() {
        viewModel.fieldVisibility[WizardField.Tax] = true
        val list = ArrayList<CategoryItem>()
        val tXT = context.resources.getString(R.string.tax_free) + "\n" + context.resources.getString(R.string.tax_free_info)
        // These three codes are matched literally in TaxSelectionCallback, so the two places must
        // use the same strings.
        list.add(CategoryItem(tXT, "Tax_Free"))
        list.add(CategoryItem(context.resources.getString(R.string.from_amount_tax), "From_Transfer_Amount"))
        list.add(CategoryItem(context.resources.getString(R.string.plus_amount_tax), "Plus_Transfer_Amount"))

        listener.showTaxOptionList(list, TaxSelectionCallback())
    }

    inner class TaxSelectionCallback : BaseCategoryCallback(){
        override fun onChildSelected(child: CategoryItem, pattern: CategoryHolder.SelectionSource) {
            // A code outside the three cases leaves tax null, which still fails validation while
            // Tax is visible.
            var tax: Tax? = null
            when(child.code) {
                "Tax_Free" -> {
                    tax = Tax("N", "C", child.code ?: "", child.text)
                }
                "From_Transfer_Amount" -> {
                    tax = Tax("Y", "N", child.code ?: "", child.text)
                }
                "Plus_Transfer_Amount" -> {
                    tax = Tax("N", "N", child.code ?: "", child.text)
                }
            }
            listener.hideList()
            viewModel.taxInfo = tax
            viewModel.loading = false
        }

    }

    /**
     * Offers two options: the cached customer identifier and the selected account's number. Text
     * and code are the same, so taxAccount stores the shown string.
     */
    private fun showTaxAccountOptions(selectedAccount: AccountItem) {
        viewModel.fieldVisibility[WizardField.TaxAcc] = true
        val list = ArrayList<CategoryItem>()
        list.add(CategoryItem(DiscountApplication.cacheManager.customerIdentifier, DiscountApplication.cacheManager.customerIdentifier))
        list.add(CategoryItem(selectedAccount.accountNumber, selectedAccount.accountNumber))
        listener.showTaxAccountOptionList(list, TaxAccountCallback())
    }

    /**
     * Implements CategoryListener directly and does not call hideList(), unlike the other
     * selection callbacks.
     */
    inner class TaxAccountCallback : CategoryHolder.CategoryListener {
        override fun onPositionChanged(newPosition: Int) {
            listener.setPosition(newPosition)
        }

        override fun onChildSelected(child: CategoryItem, pattern: CategoryHolder.SelectionSource) {
            viewModel.taxAccount = child.code
            viewModel.loading = false
        }

    }

    /**
     * The Statements step is added before completeStep(), so the wizard has a next step to move
     * to.
     */
    private fun goToStatements() {
        viewModel.addStep(ForeignAbroadTransferWizardPresenter.WizardStep.Statements)
        listener.completeStep()
    }

    /**
     * Clears the four approval flags and removes the later steps, so those steps have to be passed
     * again after this step is re-entered.
     */
    fun start() {
        viewModel.apply {
            transferPurposeApproval = false
            taxPaymentApproval = false
            vatApproval = false
            taxExemptApproval = false
            removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.Statements)
            removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.Extra_Info)
            removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.Summary)

        }
        val allCategories = viewModel.purposesData?.ForeignTransferPurposeInquiry?.CategoryBlock
        // An empty category list counts the same as a missing one. Either way the user gets a
        // popup whose buttons call refreshSelections().
        if (allCategories.isNullOrEmpty()) {
            showErrorPopupWithRetry(context.resources.getString(R.string.purpose_error))
        }
        else {
            showCategories(allCategories)
        }
        // Runs on both branches, so the progress indicator is dismissed whether or not categories
        // were shown.
        listener.dismissProgress()
    }


    fun onNextClicked() {
        if (validateSelections()) {
            submit()
        }
    }


    /**
     * Runs after the category list is shown, so each stored choice is redrawn on a list that
     * already exists. Null values are skipped.
     */
    private fun restoreSelections() {
        viewModel.categoryItem?.let(listener::showCategory)
        viewModel.purposeItem?.let(listener::showPurpose)
        viewModel.subPurposeItem?.let(listener::showSubPurpose)
        viewModel.taxInfo?.let(listener::showTaxInfo)
        viewModel.taxAccount?.let(listener::showTaxAccount)
        viewModel.vatItem?.let(listener::showTaxSelection)
    }

    /**
     * purposeItem is left alone because the purpose callback sets it just before calling this.
     */
    private fun resetSelections() {
        listener.clearSelections()
        viewModel.apply {
            subPurposeItem = null
            taxInfo = null
            taxAccount = null
            vatItem = null
        }
    }

    private fun showErrorPopup(message: String?) {
        val popup = GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.ic_notice_general)
            .setMessage(message)
            .setRightButtonRes(R.string.general_approval)
            .build()
        // The cast requires the context to be a BaseActivity; any other Context type throws here.
        popup.showDialog((context as BaseActivity).supportFragmentManager)
    }

    /**
     * Same popup as showErrorPopup but with PopupListener attached, so a confirm or a cancel makes
     * the view refresh its selections.
     */
    private fun showErrorPopupWithRetry(message: String?) {
        val popup = GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.ic_notice_general)
            .setMessage(message)
            .setRightButtonRes(R.string.general_approval)
            .build()
        popup.setListener(PopupListener())
        popup.showDialog((context as BaseActivity).supportFragmentManager)
    }

    inner class PopupListener : GenericPopupFragment.PopupCallback {
        override fun onLeftClick() {}
        override fun onRightClick() {
            listener.refreshSelections()
        }

        override fun onPopupCancelled() {
            listener.refreshSelections()
        }
    }

    /**
     * Checks in a fixed order and reports only the first failure. Example: category and purpose
     * are set, SubPurpose is visible, no sub-purpose is chosen and legalFlag is false; only
     * sub_error is shown and false is returned. legalFlag is always required, and Vat is never
     * checked.
     */
    private fun validateSelections(): Boolean {
        if (viewModel.categoryItem == null) {
            listener.showValidationError(context.resources.getString(R.string.cat_error))
            return false
        } else if (viewModel.purposeItem == null) {
            listener.showValidationError(context.resources.getString(R.string.pur_error))
            return false
        } else if (viewModel.fieldVisibility[WizardField.SubPurpose] == true && viewModel.subPurposeItem == null) {
            listener.showValidationError(context.resources.getString(R.string.sub_error))
            return false
        } else if (viewModel.fieldVisibility[WizardField.Tax] == true && viewModel.taxInfo == null) {
            listener.showValidationError(context.resources.getString(R.string.tax_error2))
            return false
        } else if (viewModel.fieldVisibility[WizardField.TaxAcc] == true && viewModel.taxAccount == null) {
            listener.showValidationError(context.resources.getString(R.string.TaxAcc_error2))
            return false
        } else if (!viewModel.legalFlag) {
            listener.showValidationError(context.resources.getString(R.string.tax_checkbox_error))
            return false
        }
        return true
    }

    /**
     * With no account, or an account whose isSelected is false, the tax account field is hidden
     * and not required even for a purpose that has tax.
     */
    private fun checkTaxAccount() {
        val account = viewModel.selectedAccount
        if (account == null || !account.isSelected) {
            viewModel.fieldVisibility[WizardField.TaxAcc] = false
            listener.hideTaxAccount()
        } else {
            showTaxAccountOptions(account)
        }
    }

    private fun handlePurposeBlock(purposeBlock: PurposeBlock?) {
        // True when the block is null, its list is null, or its list is empty. The else branch
        // therefore only runs with both non-null, which the two !! operators depend on.
        if (purposeBlock?.PurposeBlock.isNullOrEmpty()) {
            viewModel.fieldVisibility[WizardField.SubPurpose] = false
            listener.hideSubPurpose()
        }
        else {
            addSubPurposes(purposeBlock!!.PurposeBlock!!)
        }
    }

    private fun handleTax(purposeBlock: PurposeBlock?) {
        // handleTax and handleTaxAccount test the same isMasIsY flag, so the tax and tax account
        // fields appear together, apart from checkTaxAccount's own account check.
        if (purposeBlock?.isMasIsY == true) {
            showTaxOptions()
        } else {
            viewModel.fieldVisibility[WizardField.Tax] = false
            listener.hideTax()
        }
    }

    private fun handleTaxAccount(purposeBlock: PurposeBlock?) {
        if (purposeBlock?.isMasIsY == true) {
            checkTaxAccount()
        } else {
            viewModel.fieldVisibility[WizardField.TaxAcc] = false
            listener.hideTaxAccount()
        }
    }

    /**
     * The purpose block is not read. VAT is hidden and its visibility set to false for every
     * purpose.
     */
    private fun handleVat(purposeBlock: PurposeBlock?) {
        viewModel.fieldVisibility[WizardField.Vat] = false
        listener.hideVat()
    }

    private fun submit() {
        listener.hideProgress()
        // Adds a new ResponseObserver on each call. Both outcomes in SubmitCallback call
        // removeCommentsObservers before moving on.
        viewModel.getCommentsLiveData().observe(lifecycleOwner, ResponseObserver(SubmitCallback()))
    }

    inner class SubmitCallback : ResponseObserver.ResultListener<ForeignCommentsData> {
        /**
         * Removes the observers before goToStatements(), then advances the wizard.
         */
        override fun onSuccess(responseData: ForeignCommentsData?) {
            listener.dismissProgress()
            viewModel.removeCommentsObservers(lifecycleOwner)
            goToStatements()
        }

        /**
         * Shows the server message, which is null when error is null, in the popup that refreshes
         * selections on close.
         */
        override fun onFail(error: BaseResponseData.DiscountResponseError?, responseData: ForeignCommentsData?) {
            listener.dismissProgress()
            viewModel.removeCommentsObservers(lifecycleOwner)
            showErrorPopupWithRetry(error?.msgText)
        }
    }


    /**
     * Builds three maps keyed by code for lookups on selection. If a code appears twice, the later
     * entry replaces the earlier one. Null sub-purpose entries are skipped.
     */
    private fun indexCategories(categories: List<CategoryBlock>) {
        val categoryMap: HashMap<String, CategoryBlock> =
            HashMap()
        val purposeMap: HashMap<String, PurposeBlock> =
            HashMap()
        val subPurposeMap: HashMap<String, SubPurposeEntry> =
            HashMap()

        for (category in categories) {
            categoryMap[category.CategoryCode] = category
            for (purpose in category.PurposeBlock) {
                purposeMap[purpose.PurposeCode] = purpose
                purpose.PurposeBlock?.let {
                    for (subPurpose in it) {
                        if (subPurpose != null) {
                            subPurposeMap[subPurpose.SubPurposCode] =
                                subPurpose
                        }
                    }
                }
            }
        }
        // Stored in the view model so the callbacks can find blocks by the code of the chosen
        // item.
        viewModel.apply {
            categoryBlocks = categoryMap
            purposeBlocks = purposeMap
            subPurposeBlocks = subPurposeMap
        }
    }

    fun onPause() {
    }

    /**
     * A Selection event clears the purpose. The stored category is then replaced and the purpose
     * list is rebuilt from that category's block.
     */
    inner class CategorySelectionCallback : BaseCategoryCallback() {
        override fun onChildSelected(
            child: CategoryItem,
            pattern: CategoryHolder.SelectionSource
        ) {
            when (pattern) {
                CategoryHolder.SelectionSource.Selection ->
                    viewModel.purposeItem = null
                else -> {}
            }
            viewModel.categoryItem = child
            listener.clearPurposes()
            val category = viewModel.categoryBlocks?.get(child.code)
            val list = buildPurposeItems(category)
            listener.hideList()
            // The list can be empty without an error popup, for example when a category holds only
            // purposes with codes 1 and 86. No purpose list is shown in that case.
            if (list.isNotEmpty()) {
                listener.showPurposeList(list, PurposeSelectionCallback())
            }
            viewModel.loading = false
        }
    }

    /**
     * Returns the purposes of a category as list items, sorted by name. A null category or an
     * empty purpose list shows an error popup and returns an empty list.
     */
    private fun buildPurposeItems(category: CategoryBlock?): ArrayList<CategoryItem> {
        val list = ArrayList<CategoryItem>()
        // The cast lets Collections.sort reorder the category's own PurposeBlock list in place, so
        // the sorted order stays in categoryBlocks.
        val purposes: MutableList<PurposeBlock>? = category?.PurposeBlock as MutableList<PurposeBlock>?
        if (!purposes.isNullOrEmpty()) {
            Collections.sort(purposes, PurposeNameComparator())
            for (purpose in purposes) {
                // Purpose codes 1 and 86 are not offered
                val code = FormatUtils.trimLeadingZerosAndSpaces(purpose.PurposeCode)
                if (code == "1" || code == "86")
                    continue
                list.add(buildPurposeItem(purpose))
            }
        }
         else {
            showErrorPopup(context.resources.getString(R.string.purpose_error))
            return list
        }
        return list
    }

    /**
     * Adds a suffix to the label chosen by the four flag checks. For example, with isMasIsY and
     * isMaamIsN true the label becomes the name plus " - " plus the R.string.mas text. If none of
     * the four pairs matches, there is no suffix. displayName keeps the bare PurposeName.
     */
    private fun buildPurposeItem(purpose: PurposeBlock): CategoryItem {
        val masIsY = purpose.isMasIsY
        val maamIsY = purpose.isMaamIsY
        val masIsN = purpose.isMasIsN
        val maamIsN = purpose.isMaamIsN

        var name = purpose.PurposeName
        when {
            masIsN && maamIsN ->
                name += " - " + context.resources.getString(R.string.no_mas_no_maam)

            masIsY && maamIsN ->
                name += " - " + context.resources.getString(R.string.mas)

            masIsN && maamIsY ->
                name += " - " + context.resources.getString(R.string.maam)

            masIsY && maamIsY ->
                name += " - " + context.resources.getString(R.string.mas_and_maam)
        }

        val purposeItem = PurposeItem(
            name,
            purpose.PurposeCode,
            purpose.isMasIsY,
            purpose.isMaamIsY
        )
        purposeItem.displayName = purpose.PurposeName
        return purposeItem
    }

    /**
     * Categories are indexed before sorting. The sort then reorders the list held in purposesData
     * in place.
     */
    private fun showCategories(allCategories: List<CategoryBlock>) {
        indexCategories(allCategories)
        Collections.sort(allCategories, CategoryComparator())
        val items = ArrayList<CategoryItem>()
        for (category in allCategories) {
            items.add(CategoryItem(category.CategoryName, category.CategoryCode))
        }
        listener.showCategoryList(items, CategorySelectionCallback())
        restoreSelections()
    }

    /**
     * Orders by name, ignoring case.
     */
    class CategoryComparator : Comparator<CategoryBlock?> {
        override fun compare(o1: CategoryBlock?, o2: CategoryBlock?): Int {
            return o1!!.CategoryName.compareTo(o2!!.CategoryName, ignoreCase = true)
        }
    }

    /**
     * Marks SubPurpose visible, so a sub-purpose becomes required. A null entry becomes a
     * CategoryItem with null text and code.
     */
    private fun addSubPurposes(subPurposeBlock: List<SubPurposeEntry?>) {
        viewModel.fieldVisibility[WizardField.SubPurpose] = true
        // The sort reorders the purpose block's own list in place.
        Collections.sort(subPurposeBlock, SubPurposeComparator())
        val list = ArrayList<CategoryItem>()
        for (subPurpose in subPurposeBlock) {
            val name = subPurpose?.SubPurposName
            val code = subPurpose?.SubPurposCode
            list.add(CategoryItem(name, code))
        }
        listener.showSubPurposeList(list, SubPurposeSelectionCallback())
    }

    inner class SubPurposeSelectionCallback : BaseCategoryCallback() {
        override fun onChildSelected(
            child: CategoryItem,
            pattern: CategoryHolder.SelectionSource
        ) {
            listener.hideList()
            viewModel.subPurposeItem = child
            viewModel.loading = false
        }
    }

    /**
     * Shared by the selection callbacks so that list scrolling is reported to the view the same
     * way.
     */
    abstract inner class BaseCategoryCallback : CategoryHolder.CategoryListener {
        override fun onPositionChanged(newPosition: Int) {
            listener.setPosition(newPosition)
        }
    }

    class SubPurposeComparator : Comparator<SubPurposeEntry?> {
        override fun compare(o1: SubPurposeEntry?, o2: SubPurposeEntry?): Int {
            // A null entry sorts as an empty name, so it still reaches the item loop.
            return (o1?.SubPurposName ?: "").compareTo(o2?.SubPurposName ?: "", ignoreCase = true)
        }
    }

    class PurposeNameComparator : Comparator<PurposeBlock?> {
        override fun compare(o1: PurposeBlock?, o2: PurposeBlock?): Int {
            return o1!!.PurposeName.compareTo(o2!!.PurposeName, ignoreCase = true)
        }
    }
}
