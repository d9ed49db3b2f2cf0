/*
 * A collapsible category row: tapping the header shows or hides a list of sub-item rows built by
 * setChilds. Choosing a sub-item writes its text into the title, collapses the list and reports
 * the item and its SelectionSource to the CategoryListener. A choice can come from a tap, from
 * filterChildren, or automatically when there is exactly one item. The expanded flag, arrow icon
 * and container visibility change together, and accessibility descriptions are rebuilt from the
 * title text plus an open or close suffix. Set the listener before setChilds or filterChildren, or
 * their selections reach no one.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ideomobile.DiscountBusiness.R
import app.databinding.PurposeCategoryHolderBinding
import app.databinding.SubPurposeHolderBinding
import model.CategoryItem

class CategoryHolder : ConstraintLayout {

    enum class SelectionSource {
        SavedState,
        Selection
    }

    private var expanded: Boolean = false
    private var listener: CategoryListener? = null
    /**
     * Declared above the init block because Kotlin runs property initializers and init blocks in
     * source order, and the click listener there needs binding.
     */
    private val binding: PurposeCategoryHolderBinding = PurposeCategoryHolderBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Kept so filterChildren can search the items; while it is null, filterChildren does nothing.
     */
    private var childItems: ArrayList<CategoryItem>? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        binding.content.setOnClickListener {
            toggleExpanded()
        }
    }

    /**
     * Always collapses the list, points the arrow down and marks the row as not expanded, so the
     * next header tap reopens the list.
     */
    private fun showChild(child: CategoryItem, source: SelectionSource) {
        binding.title.text = child.text
        binding.title.contentDescription =
            child.text + resources.getString(R.string.accessibility_exchange_foreign_purpose_close)
        binding.title.visibility = View.VISIBLE
        binding.container.visibility = View.GONE
        expanded = false
        binding.icon.setImageResource(R.drawable.arrow_general_down)
        listener?.onChildSelected(child, source)
        binding.content.contentDescription = binding.title.text.toString() +
                resources.getString(R.string.accessibility_exchange_foreign_purpose_close)
    }

    private fun toggleExpanded() {
        // With no sub-items the flag and icon stay unchanged, but the content description below is
        // still rewritten.
        if (binding.container.childCount > 0) {
            if (expanded) {
                binding.icon.setImageResource(R.drawable.arrow_general_down)
                binding.container.visibility = View.GONE
            } else {
                // Reports the row's top within its parent to the listener before the list opens.
                listener?.onPositionChanged(top)
                binding.container.visibility = View.VISIBLE
                binding.icon.setImageResource(R.drawable.arrow_general_up)
            }
            expanded = !expanded
        }
        if (expanded) binding.content.contentDescription = binding.title.text.toString() +
                resources.getString(R.string.accessibility_exchange_foreign_purpose_open) else
            binding.content.contentDescription = binding.title.text.toString() +
                    resources.getString(R.string.accessibility_exchange_foreign_purpose_close)
    }

    fun setChilds(childsTexts: ArrayList<CategoryItem>) {
        this.childItems = childsTexts
        binding.container.removeAllViews()
        // With one item the row is filled and reported as SavedState at once; the loop still adds
        // that item's row, so it can be reopened and tapped.
        if (childsTexts.size == 1) {// We show only one option, go right into it!
            val child: CategoryItem = childsTexts[0]
            showChild(child, SelectionSource.SavedState)
        }
        for (child in childsTexts) {
            val childItem: SubPurposeHolderBinding =
                SubPurposeHolderBinding.inflate(LayoutInflater.from(context), null, false)
            childItem.text.text = child.text
            childItem.root.setOnClickListener {
                showChild(child, SelectionSource.Selection)
            }
            binding.container.addView(childItem.root)
        }
    }

    fun setListener(listener: CategoryListener) {
        this.listener = listener
    }

    fun setTitle(text: String) {
        binding.subtitle.text = text
        binding.subtitle.contentDescription =
            text + resources.getString(R.string.accessibility_exchange_foreign_purpose_close)
    }

    /**
     * Hides only the title; any later showChild makes it visible again.
     */
    fun hideHeader() {
        binding.title.visibility = View.GONE
    }

    fun filterChildren(child: String) {
        childItems?.let {
            for (childItem in it) {
                // Matches when the item's code is a substring of the given text, and each match
                // calls showChild: with text "AB12" and codes "AB" and "12" the listener hears
                // both and the title ends on the later item.
                if (childItem.code != null && child.contains(childItem.code)) {
                    showChild(childItem, SelectionSource.SavedState)
                }
            }
        }

    }

    interface CategoryListener {
        fun onPositionChanged(y: Int)
        fun onChildSelected(child: CategoryItem, source: SelectionSource)
    }
}
