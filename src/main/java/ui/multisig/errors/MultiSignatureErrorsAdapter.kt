/*
 * Splits multi-signature states into two expandable groups. Entries with approved == true form the
 * first group and are marked selected up front. Entries with approved == false form the second
 * group, and entries whose approved flag is null appear in neither. Only getGroupCount assigns the
 * group positions, and every other lookup compares a position against those indices, so position 0
 * is the approved group only when that group is non-empty. Each child row forwards its actions to
 * an ErrorActionListener and writes selection changes back onto the state objects.
 */
package ui.multisig.errors

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import app.databinding.MultiSignatureErrorsGroupViewBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass
import com.evnovia.discount_business.ui.actions_status.multi_signature.MultiSignatureState
import com.evnovia.discount_business.ui.actions_status.multi_signature.MultiSignatureItemView

class MultiSignatureErrorsAdapter(
    private val context: Context,
    private val listener: ErrorActionListener,
    errorList: ArrayList<MultiSignatureState>
) : BaseExpandableListAdapter() {
    /**
     * Receives the three row actions, which ErrorItemCallback passes through with the item
     * unchanged.
     */
    interface ErrorActionListener {
        fun onItemSign(item: ActionsStatusItemClass)
        fun onItemRemove(item: ActionsStatusItemClass)
        fun onItemDetails(item: ActionsStatusItemClass)
    }

    private val requiredErrors: List<MultiSignatureState>
    private val optionalErrors: List<MultiSignatureState>
    /**
     * Rebuilt on every getGroup call, so the titles always reflect the current list sizes.
     */
    private var groupTitles: Array<CharSequence>? = null

    /**
     * A value of -1 means the group is absent. Until getGroupCount runs, no position matches
     * firstGroupIndex, so lookups fall through to optionalErrors.
     */
    private var firstGroupIndex = -1
    private var secondGroupIndex = -1

    init {
        val required = ArrayList<MultiSignatureState>()
        for (item in errorList) {
            // This mutates the caller's objects, so the selection is also visible to anyone else
            // who holds the same state instances.
            if (item.approved == true) {
                item.selected = true
            }
            if (item.approved == true) {
                required.add(item)
            }
        }
        requiredErrors = required

        val optional = ArrayList<MultiSignatureState>()
        for (item in errorList) {
            if (item.approved == false) {
                optional.add(item)
            }
        }
        optionalErrors = optional
    }

    /**
     * Any position other than firstGroupIndex reads optionalErrors, including positions that match
     * neither group.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): MultiSignatureState {
        return if (groupPosition == firstGroupIndex) {
            requiredErrors[childPosition]
        } else {
            optionalErrors[childPosition]
        }
    }

    /**
     * Every child and group id is 0, and hasStableIds returns false to match.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = 0

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // A new row view is built on every call, and convertView is not reused.
        val view = MultiSignatureItemView(context)
        // The callback captures this child position, which onErrorDataUpdated later uses as its
        // list index.
        view.setListener(ErrorItemCallback(childPosition))

        if (groupPosition == firstGroupIndex) {
            view.bindErrorData(requiredErrors[childPosition])
        } else {
            view.bindErrorData(optionalErrors[childPosition])
        }
        return view
    }

    /**
     * Returns 0 for any position that matches neither group index.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        if (groupPosition == firstGroupIndex) {
            return requiredErrors.size
        }
        if (groupPosition == secondGroupIndex) {
            return optionalErrors.size
        }
        return 0
    }

    /**
     * For example, with 3 required and 2 optional entries, the titles are formatted with "3" and
     * "2", and position 1 returns the optional title.
     */
    override fun getGroup(groupPosition: Int): CharSequence {
        val titleRequired = context.getString(
            R.string.action_status_multi_signatures_errors_expand_titles1,
            requiredErrors.size.toString()
        )
        val titleOptional = context.getString(
            R.string.action_status_multi_signatures_errors_expand_titles2,
            optionalErrors.size.toString()
        )
        groupTitles = arrayOf(titleRequired, titleOptional)

        if (groupPosition == firstGroupIndex) {
            return groupTitles!![0]
        }
        return groupTitles!![1]
    }

    /**
     * For example, with no required entries and 2 optional ones, firstGroupIndex stays -1,
     * secondGroupIndex becomes 0, and the count is 1.
     */
    override fun getGroupCount(): Int {
        var count = 0
        if (requiredErrors.isNotEmpty()) {
            firstGroupIndex = 0
            count++
        }
        if (optionalErrors.isNotEmpty()) {
            count++
            secondGroupIndex = firstGroupIndex + 1
        }
        return count
    }

    override fun getGroupId(groupPosition: Int): Long = 0

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val binding = MultiSignatureErrorsGroupViewBinding.inflate(LayoutInflater.from(context), parent, false)
        // The error icon is shown only on the optional (approved == false) group header.
        if (groupPosition == firstGroupIndex) {
            binding.errorIcon.visibility = View.GONE
        } else {
            binding.errorIcon.visibility = View.VISIBLE
        }
        binding.errorText.text = getGroup(groupPosition)
        return binding.root
    }

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    /**
     * Bridges row events from MultiSignatureItemView to the adapter's listener.
     */
    inner class ErrorItemCallback(private val index: Int) : MultiSignatureItemView.ItemListener {
        override fun onItemOpened(item: ActionsStatusItemClass) {
            listener.onItemSign(item)
        }

        override fun onItemRemoved(item: ActionsStatusItemClass) {
            listener.onItemRemove(item)
        }

        override fun onItemActionRequested(item: ActionsStatusItemClass) {
            listener.onItemDetails(item)
        }

        override fun onErrorDataUpdated(errorData: MultiSignatureState) {
            // Writes the row's selected flag onto requiredErrors at the captured child position.
            requiredErrors[index].selected = errorData.selected
        }
    }
}
