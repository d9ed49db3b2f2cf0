/*
 * Builds a one-group expandable list of accounts for the base adapter, which calls these overrides
 * to fill its views. Each child row and the optional header are labelled with the currency symbol
 * in parentheses followed by the account ID. Subtitle position 3 picks this list's group title,
 * error text and tooltip from the base adapter's shared resource arrays.
 */
package app.valrero

import android.content.Context
import app.databinding.QuanoRoAcceptTodoChildItemBinding
import app.databinding.QuanoRoAcceptTodoGroupItemBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.foreign_trade_receipts.CustomAccountProvider

class AccountListAdapter(
    private val accountList: List<CustomAccountProvider>,
    private val headerAccount: CustomAccountProvider?,
    showSubtitle: Boolean,
    context: Context
) : ExpandableAccountAdapter(showSubtitle, context) {

    override fun getSubtitlePos(): Int = 3

    override fun getIconRes(): Int = R.drawable.exchange_currency_icon

    override fun getChildLabel(index: Int): String {
        // Group position 0 is passed because the base adapter has only one group, and getChild
        // ignores it anyway.
        val account = getChild(0, index)
        return formatAccountLabel(account)
    }

    override fun getChild(groupPosition: Int, childPosition: Int): CustomAccountProvider = accountList[childPosition]

    override fun getChildrenCount(groupPosition: Int): Int = accountList.size

    /**
     * A null headerAccount gives null, which hides the header label in the base adapter.
     */
    override fun getHeaderText(): String? = headerAccount?.let {formatAccountLabel(it) }

    override fun bindChild(index: Int, binding: QuanoRoAcceptTodoChildItemBinding) = Unit

    override fun bindGroup(binding: QuanoRoAcceptTodoGroupItemBinding) = Unit

    private fun formatAccountLabel(account: CustomAccountProvider): String =
        "(${account.customAccountCurrencySymbol}) ${account.customNewAccountInfo.AccountID}"
}
