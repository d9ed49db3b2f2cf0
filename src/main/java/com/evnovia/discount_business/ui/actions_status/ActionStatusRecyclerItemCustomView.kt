/*
 * A list row view that inflates its own layout and fills it from an ActionsStatusItemClass on each
 * bindItem call. bindItem stores the listener, item, selection map and flags in fields, then sets
 * visibility, texts, colours and click handlers for the child views. Later helpers such as
 * bindCheckbox, canSelectForHandling and isDatePassed read those fields, so they only give correct
 * results after the fields are assigned. The inner click listeners capture the item at bind time
 * and forward each tap to OnActionStatusListener, and setClearButton only keeps its effect if it
 * is called after bindItem.
 */
package com.evnovia.discount_business.ui.actions_status

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.utils.DateHelper
import app.databinding.ActionStatusRecyclerItemCustomViewBinding
import app.format.FormatUtils
import app.attrs.PilotScreenMapper

/**
 * The only constructor takes a non-null AttributeSet, so the view is created by XML inflation or
 * with an explicit AttributeSet.
 */
class ActionStatusRecyclerItemCustomView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    var binding: ActionStatusRecyclerItemCustomViewBinding
    /**
     * Both lateinit fields are first set in bindItem; reading them earlier throws
     * UninitializedPropertyAccessException, and click listeners only exist after binding.
     */
    private lateinit var listener: OnActionStatusListener
    private lateinit var item: ActionsStatusItemClass
    /**
     * When this is null, canSelectForHandling returns false, so no selection checkbox is shown.
     */
    private var selectionChecker: ActionsStatusViewModel? = null
    private var handleEnabled: Boolean = false
    private var checkable: Boolean = false
    /**
     * Holds the caller's map reference as passed, not a copy; bindCheckbox looks items up by
     * draftId and compares its size to 20.
     */
    private var selectedItems: HashMap<String, ActionsStatusItemClass> = HashMap()
    
    init {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        val dataBinding = ActionStatusRecyclerItemCustomViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding = dataBinding
    }
    
    fun bindItem(
        listener: OnActionStatusListener,
        item: ActionsStatusItemClass,
        checkable: Boolean = false,
        selectionChecker: ActionsStatusViewModel? = null,
        handleEnabled: Boolean = false,
        selectedList: HashMap<String, ActionsStatusItemClass> = HashMap(),
    ) {
        // The fields are assigned before any view work because bindCheckbox, canSelectForHandling
        // and isDatePassed read them instead of the parameters.
        this.listener = listener
        this.item = item
        this.selectionChecker = selectionChecker
        this.handleEnabled = handleEnabled
        this.selectedItems = selectedList
        this.checkable = checkable
        // The load-error branch hides the content and shows only labelText9, while labelText6
        // stays INVISIBLE so it keeps its space. It does not touch linearRow2, iconImage1 or the
        // click listeners, so those keep whatever an earlier bind set.
        if (item.isLoadError) {
            binding.linearRow1.setVisibility(View.GONE)
            binding.containerLayout3.setVisibility(View.GONE)
            binding.iconImage3.setVisibility(View.GONE)
            binding.iconImage6.setVisibility(View.GONE)
            binding.labelText3.setVisibility(View.GONE)
            binding.containerLayout4.setVisibility(View.GONE)
            binding.containerLayout2.setVisibility(View.GONE)
            binding.labelText4.setVisibility(View.GONE)
            binding.labelText9.setVisibility(View.VISIBLE)
            binding.labelText6.setVisibility(INVISIBLE)
            binding.iconImage4.setVisibility(View.GONE)
        } else {
        if (item.isActionEnabled) {
            binding.linearRow2.setVisibility(View.VISIBLE)
        } else {
            binding.linearRow2.setVisibility(View.GONE)
        }
        
        // Re-shows views that an earlier load-error bind on this same view may have hidden.
        binding.linearRow1.setVisibility(View.VISIBLE)
        binding.containerLayout3.setVisibility(View.VISIBLE)
        binding.iconImage3.setVisibility(View.VISIBLE)
        binding.labelText6.setVisibility(View.VISIBLE)
        binding.labelText9.setVisibility(View.GONE)
        
        // Draft items are not clickable as a whole row
        val isDraft = (item.actionCategory == ActionsStatusItemClass.ActionCategory.Draft)
        if (!isDraft) {
            binding.root.setOnClickListener(ItemRowClickListener(item))
        } else {
            // setOnClickListener(null) leaves the view clickable, because a previous non-null
            // listener set it clickable. It therefore has to be turned off explicitly.
            binding.root.setOnClickListener(null)
            binding.root.isClickable = false
        }
        
        // HandelAction items route the iconImage6 tap to onHandle and all other categories to
        // onRemove. When the item is not initialized, labelText3 is left as it was.
        if (item.isInitialized) {
            binding.iconImage6.setVisibility(View.VISIBLE)
            binding.labelText3.setVisibility(View.GONE)
            if (item.actionCategory == ActionsStatusItemClass.ActionCategory.HandelAction) {
                binding.iconImage6.setOnClickListener(HandleClickListener(item))
            } else {
                binding.iconImage6.setOnClickListener(ActionClickListener(item))
            }
        } else {
            binding.iconImage6.setVisibility(View.GONE)
        }

        val titleResId = context.resources.getString(item.titleRes)

        val draftNameLabel = item.draftInfoBean?.draftName

        // For example, a resolved title "Transfer" with draftName "May" gives "Transfer (May)".
        // When hasText is false the title is shown on its own.
        val title = if (FormatUtils.hasText(draftNameLabel)) "$titleResId ($draftNameLabel)" else titleResId

        binding.labelText6.setText(title)

        // Runs after the title is set, since the checkbox description reads the labelText6 text.
        bindCheckbox()

        // rightTitleRes, centerTextRes and leftTitleRes must be valid string resource ids,
        // otherwise getString throws Resources.NotFoundException.
        binding.labelText13.setText(context.resources.getString(item.rightTitleRes))

        binding.labelText12.setText(item.displayDate)  // date
        
        binding.labelText2.setText(context.resources.getString(item.centerTextRes))

        if (item.subTitle != null){
            binding.labelText1.setText(item.subTitle)
        }  else {
            binding.labelText1.setText("--")
        }

        binding.labelText8.setText(context.resources.getString(item.leftTitleRes))  // leftLabelText

        val leftText = item.rightText
        // Any text containing the substring "null", such as "null 50", is shown as "--", just like
        // a missing value.
        if (item.rightText != null && !leftText.contains("null")) {
            binding.labelText7.setText(item.rightText)  // leftText
        } else {
            binding.labelText7.setText("--")
        }
        
        if (item.isNoteAllowed) {
            binding.iconImage3.setVisibility(View.VISIBLE)
            // noteIconRes is passed as the index argument of onFileClick.
            binding.iconImage3.setOnClickListener(FileClickListener(item, item.noteIconRes))
        } else {
            binding.iconImage3.setVisibility(View.GONE)
        }
        
        if (item.isNoteVisible()) {
            binding.containerLayout3.setVisibility(View.VISIBLE)
            binding.labelText11.setText(context.resources.getString(item.noteTitleRes))
            binding.labelText10.setText(item.noteText)
        } else {
            // The note labels are cleared as well as hidden because buildAccessibilityText reads
            // them. Otherwise stale note text from an earlier bind would be read aloud.
            binding.containerLayout3.setVisibility(View.GONE)
            binding.labelText11.setText("")
            binding.labelText10.setText("")
        }

        // isDatePassed is evaluated here and again inside buildAccessibilityText, so colour and
        // spoken text use the same rule.
        if (isDatePassed()) {
            // a passed date is shown in red
            binding.labelText12.setTextColor(context.resources.getColor(R.color.carnation))  // red
        } else {
            binding.labelText12.setTextColor(context.resources.getColor(R.color.trout))
        }

        // Built after all labels above are set, since it reads their current text. Status, error
        // and company labels are set afterwards and are not included.
        val accessibilityText = buildAccessibilityText(binding)
        binding.containerLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.containerLayout.contentDescription = accessibilityText

        val statusText = item.statusText
        // A null or empty statusText hides the whole container, and errorText below follows the
        // same rule.
        if (statusText != null && statusText.isNotEmpty()) {
            binding.containerLayout4.setVisibility(View.VISIBLE)
            binding.labelText14.setText(item.statusText)
        } else {
            binding.containerLayout4.setVisibility(View.GONE)
        }

        val errorText = item.errorText
        if (errorText != null && errorText.isNotEmpty()) {
            binding.containerLayout2.setVisibility(View.VISIBLE)
            binding.labelText5.setText(item.errorText)
        } else {
            binding.containerLayout2.setVisibility(View.GONE)
        }

        if (item.isOpenBank) {
            binding.iconImage4.setVisibility(View.VISIBLE)
            binding.iconImage4.setOnClickListener(OpenBankClickListener(item))
        } else {
            binding.iconImage4.setVisibility(View.GONE)
        }

        // Check for multi-company handle actions
        val applicationCompaniesInfo = DiscountApplication.cacheManager.companies
        val selectedCompanies = DiscountApplication.cacheManager.selectedCompanyItems.filter { it.isSelected }
        val companyCheckBoxEnabled = DiscountApplication.cacheManager.isMultipleCompanies()
        // The company line appears only when the pilot flag is on, the item is a HandelAction, the
        // cache has more than one company, and either multiple companies are enabled or more than
        // one company is selected. For example, with 2 cached companies, isMultipleCompanies false
        // and one company selected, the line is hidden; with two selected it is shown.
        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.SMEAppMultiCompanyApproval) &&
            item.actionCategory == ActionsStatusItemClass.ActionCategory.HandelAction &&
            (companyCheckBoxEnabled || selectedCompanies.size > 1) && applicationCompaniesInfo.size > 1) {
            binding.labelText4.setVisibility(View.VISIBLE)
            val company = "${item.companyIdentityNumber} ${item.companyNameHebrew}"
            binding.labelText4.setText(company)
        } else {
            binding.labelText4.setVisibility(View.GONE)
        }
    }}
    
    fun setClearButton(text: CharSequence?, listener: View.OnClickListener) {
        // A null text falls back to R.string.clear_button. bindItem sets labelText3 to GONE for
        // load-error or initialized items, so this must run after bindItem to stay visible.
        binding.labelText3.setText(text ?: context.getString(R.string.clear_button))
        binding.labelText3.setVisibility(View.VISIBLE)
        binding.labelText3.setOnClickListener(listener)
        binding.iconImage6.setVisibility(View.GONE)
    }
    
    /**
     * Each listener class keeps the item it was built with but reads the outer listener field at
     * tap time, so it calls whichever listener the latest bindItem stored.
     */
    private inner class OpenBankClickListener(private val item: ActionsStatusItemClass) : View.OnClickListener {
        override fun onClick(v: View?) {
            listener.onOpenBank(item)
        }
    }
    
    private inner class ItemRowClickListener(private val item: ActionsStatusItemClass) : View.OnClickListener {
        override fun onClick(view: View) {
            listener.onItemClick(item)
        }
    }
    
    /**
     * Joins the label texts in reading order with " \n" between them, including a trailing
     * separator. The date-passed phrase is inserted right after the date value.
     */
    private fun buildAccessibilityText(dataBinding: ActionStatusRecyclerItemCustomViewBinding): StringBuilder {
        val accessibilityText = StringBuilder()
        accessibilityText.append(dataBinding.labelText6.text.toString()) //guide name
        accessibilityText.append(" \n")
        accessibilityText.append(dataBinding.labelText8.text.toString()) //left title
        accessibilityText.append(" \n")
        accessibilityText.append(dataBinding.labelText7.text.toString()) //left value
        accessibilityText.append(" \n")
        accessibilityText.append(dataBinding.labelText2.text.toString()) // center title
        accessibilityText.append(" \n")
        accessibilityText.append(dataBinding.labelText1.text.toString()) // center value
        accessibilityText.append(" \n")
        accessibilityText.append(dataBinding.labelText13.text.toString()) // right title
        accessibilityText.append(" \n")
        accessibilityText.append(dataBinding.labelText12.text.toString()) // right value
        if (isDatePassed()){
            accessibilityText.append(" \n")
            accessibilityText.append(context.getString(R.string.accessibility_date_passed))
        }
        accessibilityText.append(" \n")
        accessibilityText.append(dataBinding.labelText11.text.toString()) //note title
        accessibilityText.append(" \n")
        accessibilityText.append(dataBinding.labelText10.text.toString()) //note value
        accessibilityText.append(" \n")
        return accessibilityText
    }

    /**
     * index is forwarded exactly as given; bindItem passes item.noteIconRes.
     */
    private inner class FileClickListener(private val item: ActionsStatusItemClass, private val index: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            listener.onFileClick(item, index)
        }
    }

    private inner class ActionClickListener(private val item: ActionsStatusItemClass) : View.OnClickListener {
        override fun onClick(view: View) {
            listener.onRemove(item)
        }
    }

    private inner class HandleClickListener(private val item: ActionsStatusItemClass) : View.OnClickListener {
        override fun onClick(view: View) {
            listener.onHandle(item)
        }
    }

    private inner class SelectClickListener(private val item: ActionsStatusItemClass) : View.OnClickListener {
        /**
         * Only reports the tap; iconImage1.isSelected changes when bindItem runs again with the
         * updated map.
         */
        override fun onClick(v: View) {
            listener.onSelectToggle(item)
        }
    }

    /**
     * The checkbox's selected state is looked up by draftId in the shared selection map passed
     * into bindItem.
     */
    private fun bindCheckbox() {
        // When selection is allowed, the checkbox state comes from whether item.draftId is a key
        // in selectedItems.
        if (canSelectForHandling()) {
            val isSelected = selectedItems.containsKey(item.draftId)
            binding.iconImage1.visibility = View.VISIBLE
            binding.iconImage1.isSelected = isSelected
            binding.iconImage1.setOnClickListener(SelectClickListener(item))
            // dim the checkbox of unselected items once 20 items are selected
            val isLimitReached = (!isSelected && selectedItems.size == 20)
            binding.iconImage1.getDrawable().alpha = if (isLimitReached) 85 else 255
            // Selected items announce only the title, while unselected ones prefix it with the
            // accessibility_unselected string.
            binding.iconImage1.contentDescription = if (isSelected) {
                binding.labelText6.text
            } else {
                context.getString(R.string.accessibility_unselected) + ", " + binding.labelText6.text
            }
        } else {
            binding.iconImage1.visibility = View.GONE
        }
    }

    private fun canSelectForHandling(): Boolean {
        // Selection needs handleEnabled true and checkable false, a HandelAction category, and
        // isPayable true from a non-null selectionChecker; a null checker gives false.
        if (!handleEnabled || checkable) {
            return false
        }
        
        if (item.actionCategory != ActionsStatusItemClass.ActionCategory.HandelAction) {
            return false
        }
        
        return selectionChecker?.isPayable(item) ?: false
    }

    private fun isDateChanged(dateStr: String): Boolean {
        // This is a plain string comparison, so any date string other than today's, earlier or
        // later, returns true.
        val today = DateHelper.todayShortDate()
        // Compare date strings directly
        return today != dateStr
    }
    
    private fun isDatePassed(): Boolean {
        // The result is true only when editing is allowed, the category is not EndedAction,
        // item.date differs from today's string, and futureFlag is not "Y". For example, an
        // editable handle item dated yesterday with futureFlag "N" returns true, and the same item
        // with "Y" returns false.
        if (!item.isEditAllowed) {
            return false
        } else {
            if (item.actionCategory != ActionsStatusItemClass.ActionCategory.EndedAction) {
                val dateStr = item.date
                val changed = isDateChanged(dateStr)
                if (changed) {
                    // Show "date passed" on handle items date
                    // EXCEPT for FutureFlag = Y
                    return item.futureFlag != "Y"
                }
            }
        }
        return false
    }

    /**
     * The implementer receives the item that was bound when each click listener was created;
     * onFileClick also gets the index passed to FileClickListener.
     */
    interface OnActionStatusListener {
        fun onItemClick(item: ActionsStatusItemClass)
        fun onHandle(item: ActionsStatusItemClass)
        fun onRemove(item: ActionsStatusItemClass)
        fun onFileClick(item: ActionsStatusItemClass, index: Int)
        fun onOpenBank(item: ActionsStatusItemClass)
        fun onSelectToggle(item: ActionsStatusItemClass)
    }
}
