/*
 * Adapts deal group entries for ExpandableAccountAdapter as one group whose children are all the
 * entries. The header shows the selected group's description, or null when nothing is chosen. It
 * supplies subtitle position 0 and a fixed icon, and adds no extra binding for the group or child
 * rows.
 */
package app.valrero

import android.content.Context
import app.databinding.QuanoRoAcceptTodoChildItemBinding
import app.databinding.QuanoRoAcceptTodoGroupItemBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.foreign_trade_receipts.DealGroupListEntry

class DealGroupAdapter(
    receiptInfoList: List<DealGroupListEntry>,
    private val selectedGroup: DealGroupListEntry?,
    openErrorList: Boolean,
    context: Context,
    listener: ExpandableAccountAdapter.TooltipListener)
        : ExpandableAccountAdapter(openErrorList, context, listener) {

    private val groups = receiptInfoList

    override fun getSubtitlePos(): Int {
        return 0
    }

    override fun bindGroup(itemBinding: QuanoRoAcceptTodoGroupItemBinding) = Unit

    /**
     * groupPosition is ignored, so every group reports the full entry count.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return groups.size
    }

    override fun getIconRes(): Int {
        return R.drawable.advanced_authentication_general_icon
    }

    override fun getChildLabel(childNumber: Int): String {
        return getChild(0, childNumber).DealGroupDesc
    }

    override fun getChild(groupPosition: Int, childPosition: Int): DealGroupListEntry {
        // The child index maps straight into the constructor list, matching how onDealGroupClick
        // indexes its own copy.
        return groups[childPosition]
    }

    override fun getHeaderText(): String? {
        return selectedGroup?.DealGroupDesc
    }

    override fun bindChild(position: Int, itemBinding: QuanoRoAcceptTodoChildItemBinding) = Unit
}
