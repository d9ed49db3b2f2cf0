/*
 * Adapts deal purpose entries for ExpandableAccountAdapter in the same one-group layout as
 * DealGroupAdapter, showing each entry's DealPurposeDesc. The header shows the selected purpose's
 * description, or null when none is chosen. It supplies subtitle position 1 and its own icon, and
 * the bind hooks add nothing.
 */
package app.valrero

import android.content.Context
import app.databinding.QuanoRoAcceptTodoChildItemBinding
import app.databinding.QuanoRoAcceptTodoGroupItemBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.foreign_trade_receipts.DealPurposeEntry

class DealPurposeAdapter(
    purposesList: List<DealPurposeEntry>,
    private val selectedPurpose: DealPurposeEntry?,
    openErrorList: Boolean,
    context: Context,
    listener: ExpandableAccountAdapter.TooltipListener,
) : ExpandableAccountAdapter(openErrorList, context, listener) {

    private val purposes = purposesList

    override fun getSubtitlePos(): Int {
        return 1
    }

    override fun bindGroup(itemBinding: QuanoRoAcceptTodoGroupItemBinding) = Unit

    override fun getChildrenCount(groupPosition: Int): Int {
        return purposes.size
    }

    override fun getIconRes(): Int {
        return R.drawable.accept_receipts_purpose_dark_icon
    }

    override fun getChildLabel(childNumber: Int): String {
        // Always reads through group 0, since getChild ignores the group index.
        return getChild(0, childNumber).DealPurposeDesc
    }

    override fun getChild(groupPosition: Int, childPosition: Int): DealPurposeEntry {
        // Indexes the same list order that onPurposeClick uses, so a clicked row and the stored
        // purpose match.
        return purposes[childPosition]
    }

    override fun getHeaderText(): String? {
        return selectedPurpose?.DealPurposeDesc
    }

    override fun bindChild(position: Int, itemBinding: QuanoRoAcceptTodoChildItemBinding) = Unit
}
