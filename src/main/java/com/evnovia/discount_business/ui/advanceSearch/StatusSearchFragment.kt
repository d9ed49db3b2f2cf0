/*
 * Presents a list of checkable rows built from string arrays in the search criteria extras, and
 * tracks the codes of the checked rows. Row 0 acts as a select-all row whose own code is never
 * stored. Every other row adds or removes the code at its index in the codes array.
 * createContentView must run before toggling, restoring or labelling, since it fills the codes,
 * labels and row views these rely on. The selected codes go into and come back from a Bundle under
 * a configurable key, and the subtitle summary is rebuilt from the current selection.
 */
package com.evnovia.discount_business.ui.advanceSearch

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.ideomobile.DiscountBusiness.R
import app.attrs.ExpandableCheckView
import app.databinding.MultipleSelectionSearchBinding
import com.evnovia.discount_business.ui.BaseLobby
import tracing.ClickTracer

class StatusSearchFragment : SearchFragment() {


    private lateinit var viewBinding : MultipleSelectionSearchBinding
    private var itemLabels : Array<String>? = null
    /**
     * Codes of checked rows other than row 0, kept in the order they were checked; restoreState
     * replaces this list with a new one.
     */
    private var selectedItems = ArrayList<String>()
    private val itemViews = ArrayList<ExpandableCheckView>()
    /**
     * Matched to itemLabels by index, and empty until createContentView reads it from the extras.
     */
    private var itemCodes : Array<String> = arrayOf()


    /**
     * Builds the selection summary text (all selected labels, or a count based description)
     */

    private fun buildSelectionLabel(): String {
        val label: StringBuilder
        if (criteria.extras.getBoolean("isNeedToShowAllSelectedItems")) {
            val labels: ArrayList<String> = getSelectedItemLabels()
            // When every row except row 0 is checked, only the row-0 label is shown. For example,
            // with 4 codes and 3 selected, the label array's first entry is shown instead of a
            // list.
            label = if (selectedItems.size == itemCodes.size - 1) {
                val stringList = itemLabels
                StringBuilder(stringList?.get(0)?:"")
            } else {
                // Strips the brackets from the list's text form, so [A, B] becomes A, B.
                StringBuilder(labels.toString().replace("[","").replace("]",""))
            }
        } else {
            // Extras strings override the default resources for each count. The plural default
            // receives the count as text.
            label = when (selectedItems.size) {
                0 -> StringBuilder(criteria.extras.getString("NoItemsSelected")
                        ?: getString(R.string.postpone_status_select_status))
                1 -> StringBuilder(criteria.extras.getString("OneItemSelected")
                        ?: getString(R.string.postpone_status_one_status))
                else -> StringBuilder(criteria.extras.getString("MoreThanOneItemsSelected")
                        ?: getString(R.string.postpone_status_N_statuses, selectedItems.size.toString()))
            }
        }
        return label.toString()
    }

    private fun getSelectedItemLabels(): ArrayList<String> {
        val itemlabels = ArrayList<String>()
        for (code in selectedItems) {
            // A label is found by its code's position in itemCodes. Codes with no match are
            // skipped, and a missing label array yields an empty label.
            val index = itemCodes.indexOf(code)
            if (index != -1)
                itemlabels.add(itemLabels?.get(index)?:"")
        }
        return itemlabels
    }


    /**
     * Toggles the item at index [i]; index 0 toggles all the items
     */

    fun toggleItem(i: Int, itemView: ExpandableCheckView) {
        val rows = itemViews

            val expanded = itemView.isExpanded()
                if (expanded) {
                    itemView.collapse()
                    // Unchecking row 0 unchecks every row and empties the selection.
                    if (i == 0) {

                        /* deselect all the items in the list*/

                        for (j in 1 until rows.size) {
                            rows[j].collapse()
                        }
                        selectedItems.clear()
                    } else {
                        // Unchecking a single row also unchecks row 0, since the set is no longer
                        // complete.
                        rows[0].collapse()
                        selectedItems.remove(itemCodes[i])
                    }
                } else {
                    itemView.expand()
                    if (i == 0) {

                        /*add all items in the list*/

                        selectedItems.clear()
                        // The clear above means rows that were already checked are not added
                        // twice.
                        for (j in 1 until rows.size) {
                            rows[j].expand()
                            selectedItems.add(itemCodes[j])
                        }
                    } else {
                        // Checking a single row never re-checks row 0, even when it completes the
                        // set.
                        selectedItems.add(itemCodes[i])
                    }
                }
            }


    override fun createContentView(): View {
        /* get the layout*/
        viewBinding = MultipleSelectionSearchBinding.inflate(inflater, container,false)
        itemCodes = criteria.extras.getStringArray("ItemsCodesList")?: arrayOf()
        val defaultSelectedValues = criteria.extras.getStringArray("DefaultSelectedValues")
        itemLabels = criteria.extras.getStringArray("itemsList")
        itemLabels?.let {
                labels ->
            for (label in labels) {

                val itemView = ExpandableCheckView(requireContext()).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    setText(label)
                    collapse()
                }
                // This position also indexes itemCodes, so the codes array needs an entry for each
                // label.
                val index = labels.indexOf(label)
                if (defaultSelectedValues!=null && defaultSelectedValues.isNotEmpty()){
                    if (defaultSelectedValues.contains(itemCodes[index])) {
                        // A default matching row 0's code checks that row, but, as with toggling,
                        // row 0's code is not stored.
                        if (index!=0) {
                            selectedItems.add(itemCodes[index])
                        }
                        itemView.expand()
                    }
                }
                itemView.setOnClickListener {
                    ClickTracer.onClickEnter(it)
                    // The try/finally pairs each onClickEnter with onClickExit even if toggling
                    // throws.
                    try {
                        toggleItem(labels.indexOf(label), itemView)
                    } finally {
                        ClickTracer.onClickExit()
                    }
                }
                itemViews.add(itemView)
                viewBinding.rootLayout.addView(itemView)

            }

        }
        return viewBinding.root
    }

    /**
     * Left empty: the selection changes only through row clicks and restoreState.
     */
    override fun onValueSelected(value: String) {

    }

    override fun saveState(): Bundle {
        val state = Bundle()
        // An empty selection writes nothing, and restoreState then reads the missing key back as
        // an empty list.
        if (selectedItems.isNotEmpty())
            state.putStringArrayList(criteria.extras.getString("StatusSearchCriterionBlock") ?: "StatusSearchCriterionBlock", selectedItems)
        return state
    }

    override fun restoreState(state: Bundle?) {
        // The key comes from the extras, falling back to the literal name, the same way saveState
        // chooses it.
        selectedItems = state?.getStringArrayList(criteria.extras.getString("StatusSearchCriterionBlock") ?: "StatusSearchCriterionBlock") ?: ArrayList()
        itemViews.forEach { it.collapse() }

        for (item in selectedItems) {
            // Every row was collapsed above, so only rows whose codes were restored show as
            // checked; row 0 is never expanded here.
            for(index in 1 until itemViews.size) {
                if (itemCodes[index] == item) {
                    itemViews[index].expand()
                    break
                }
            }
        }
        binding.subtitle.text = buildSelectionLabel()
        updateAccessibilityDescription()
    }

    override fun collapse() {
        // Refreshes the summary before the base collapse, so the subtitle reflects the selection
        // made while expanded.
        binding.subtitle.text=buildSelectionLabel()
        updateAccessibilityDescription()
        super.collapse()
    }

    override fun expand() {
        super.expand()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setText(criteria.extras.getInt("title", R.string.Must))
        // Collapsing at start also sets the first subtitle from any default selection made in
        // createContentView.
        collapse()
    }

    companion object {

        /**
         * Creates the fragment for the given search [criteria]
         */

        fun newInstance(criteria: BaseLobby.SearchCriteria): StatusSearchFragment {
            // criteria is set right after construction, before any lifecycle call reads its
            // extras.
            return StatusSearchFragment().apply {
                this.criteria = criteria
            }
        }

    }
}
