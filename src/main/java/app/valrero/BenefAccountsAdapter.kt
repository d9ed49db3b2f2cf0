/*
 * Builds a one-group expandable list of beneficiary accounts, using the same label format as the
 * other account list. Subtitle position 2 selects this list's group title, error text and tooltip
 * from the base adapter's resource arrays, and a small accounts icon is shown on the group row.
 */
package app.valrero

import android.content.Context
import app.databinding.QuanoRoAcceptTodoChildItemBinding
import app.databinding.QuanoRoAcceptTodoGroupItemBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.foreign_trade_receipts.CustomAccountProvider

class BenefAccountsAdapter(
    private val benefAccountsList: List<CustomAccountProvider>,
    private val headerAccount: CustomAccountProvider?,
    showSubtitle: Boolean,
    context: Context
) : ExpandableAccountAdapter(showSubtitle, context) {

    override fun getSubtitlePos(): Int = 2

    override fun getIconRes(): Int = R.drawable.icon_small_accounts

    override fun getChildLabel(index: Int): String {
        // The base adapter has only one group, so the group position is fixed at 0 and not read by
        // getChild.
        val account = getChild(0, index)
        return formatAccountLabel(account)
    }

    override fun getChild(groupPosition: Int, childPosition: Int): CustomAccountProvider = benefAccountsList[childPosition]

    override fun getChildrenCount(groupPosition: Int): Int = benefAccountsList.size

    override fun getHeaderText(): String? = headerAccount?.let { formatAccountLabel(it) }

    override fun bindChild(index: Int, binding: QuanoRoAcceptTodoChildItemBinding) = Unit

    override fun bindGroup(binding: QuanoRoAcceptTodoGroupItemBinding) = Unit

    /**
     * For example, a symbol "$" and account ID "123" produce "($) 123"; the same format is used
     * for child rows and the header.
     */
    private fun formatAccountLabel(account: CustomAccountProvider): String =
        "(${account.customAccountCurrencySymbol}) ${account.customNewAccountInfo.AccountID}"
}
