/*
 * Shows the user's bank accounts as an expandable list, with one header row per main account and
 * child rows for its linked foreign-currency accounts, and reports taps on either kind of row
 * through SelectionListener. The library calls the create and bind overrides; the group holder
 * then calls bindChildViews and bindGroupIcon to set the expand controls from the group's current
 * expanded state. Expanding or collapsing goes through toggleGroup, which rebinds every row so the
 * arrows match. A tap on a header turns its flat position into a group index with groupIndexOf
 * before the listener is told.
 */
package com.evnovia.discount_business.ui.my_profile.definitions_lobby

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.AccountChildBinding
import app.databinding.DefinitionAccGroupHolderBinding
import app.format.FormatUtils
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData
import com.evnovia.discount_business.utils.AccessibilityHelper
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder as BaseChildViewHolder
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder as BaseGroupViewHolder

class LinkedAccountsAdapter(private val accounts: ArrayList<AccountAndCAs>, private val context: Context, private val listener: SelectionListener) : ExpandableRecyclerViewAdapter<LinkedAccountsAdapter.GroupViewHolder, LinkedAccountsAdapter.ChildViewHolder>(accounts) {

    /**
     * The row is inflated with attachToRoot false because the RecyclerView attaches it itself.
     */
    override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): GroupViewHolder {
        val binding = DefinitionAccGroupHolderBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return GroupViewHolder(binding)
    }

    /**
     * Finds the tapped header's group from the flat position and passes only its main account to
     * the listener; the method then returns false.
     */
    override fun onGroupClicked(flatPos: Int): Boolean {
        val group = (getGroups()[groupIndexOf(flatPos)] as AccountAndCAs).getMainAccount()
        listener.onAccountSelected(ExpandAccount(group))
        return false
    }

    inner class GroupViewHolder(private val binding: DefinitionAccGroupHolderBinding) : BaseGroupViewHolder(binding.root) {
        fun bind(group: ExpandableGroup<*>?, flatPos: Int) {
            val accountGroup = group as AccountAndCAs
            binding.groupTitle.text = accountGroup.getMainAccount().newAccountInfo.accountID
            // The spoken label is the localized account-number caption followed by the account
            // number just shown.
            binding.groupTitle.contentDescription = context.getString(R.string.acc_num) + ": " + binding.groupTitle.text

            var accountNickName = accountGroup.getMainAccount().accountNickName

            // A blank or missing nickname is shown as "--", so the action field is never left
            // empty.
            if(!FormatUtils.hasText(accountNickName)){
                accountNickName = "--"
            }
            binding.groupAction.text = accountNickName

            // The branch and bank ids are stripped of leading zeros and spaces before the
            // branch-name lookup, so that lookup and the subtitle both use the trimmed form.
            val branchId = FormatUtils.trimLeadingZerosAndSpaces(accountGroup.getMainAccount().newAccountInfo.branchID)

            val bankId = FormatUtils.trimLeadingZerosAndSpaces(accountGroup.getMainAccount().newAccountInfo.bankID)
            binding.groupSubtitle.text = "$branchId ${(DiscountApplication.cacheManager.getBranchName(bankId, branchId))}"

            // flatPos is passed down so the expand controls' click handlers toggle this exact
            // header.
            bindChildViews(binding, accountGroup.getLinkedAccounts(), accountGroup, flatPos)
        }
    }

    inner class ChildViewHolder(private val binding: AccountChildBinding) : BaseChildViewHolder(binding.root) {

        fun bind(group: ExpandableGroup<*>?, childIndex: Int) {
            val accountGroup = group as AccountAndCAs
            // childIndex indexes this group's linked accounts; if that list is null, the three
            // texts below are set to null.
            val foreignAccount = accountGroup.getLinkedAccounts()?.get(childIndex)

            binding.secondText?.text = foreignAccount?.accountCurrencySymbol
            binding.firstText.text = foreignAccount?.newAccountInfo?.accountID
            binding.thirdText.text = foreignAccount?.nickname

            val mainAccNumber = accountGroup.getMainAccount().newAccountInfo.accountID
            // The row's spoken label reads the three values just set, in the order currency
            // symbol, account id, nickname.
            binding.root.contentDescription = AccessibilityHelper.appendAccessibilityButtonText(context, "${binding.secondText?.text}, ${binding.firstText.text}, ${binding.thirdText.text}")

            binding.root.setOnClickListener {
                // The parent's account number goes along with the foreign account, so the listener
                // knows which main account it belongs to.
                listener.onForeignAccountSelected(ExpandAccount(foreignAccount, mainAccNumber))
            }
        }
    }

    override fun onBindChildViewHolder(holder: ChildViewHolder?, flatPos: Int, group: ExpandableGroup<*>?, childIndex: Int) {
        holder?.bind(group, childIndex)
    }

    override fun onBindGroupViewHolder(holder: GroupViewHolder?, flatPos: Int, group: ExpandableGroup<*>?) {
        holder?.bind(group, flatPos)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): ChildViewHolder {
        val binding = AccountChildBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return ChildViewHolder(binding)
    }

    /**
     * bindGroupIcon reads the expanded state only while binding, so every row is rebound here to
     * redraw each arrow and its spoken label.
     */
    override fun toggleGroup(flatPos: Int): Boolean {
        val result = super.toggleGroup(flatPos)
        notifyDataSetChanged()
        return result
    }

    private fun bindChildViews(binding: DefinitionAccGroupHolderBinding, connectedAccounts: List<CALinkedAccountsDetailsData.LinkedAccountEntryClass?>?, group: AccountAndCAs, flatPos: Int) {
        // A header with no linked accounts hides both expand controls.
        if( connectedAccounts==null || connectedAccounts.isNullOrEmpty()){
            binding.groupIcon.visibility = View.GONE
            binding.groupCount.visibility = View.GONE
        } else {
            binding.groupIcon.visibility = View.VISIBLE
            binding.groupCount.visibility = View.VISIBLE
            // The count and the icon both toggle the group, using the flat position captured at
            // bind time.
            binding.groupCount.setOnClickListener {
                onGroupCountClick(flatPos, it)
            }
            binding.groupIcon.contentDescription = context.getString(R.string.accessibility_linked_accounts_expand)
            binding.groupIcon.setOnClickListener {
                onGroupIconClick(flatPos, it)
            }
            bindGroupIcon(binding, group)
        }
    }

    private fun bindGroupIcon(binding: DefinitionAccGroupHolderBinding, group: AccountAndCAs) {
        // An expanded group shows the up arrow with a "collapse" label, and a collapsed one shows
        // the down arrow with an "expand" label.
        if( isGroupExpanded(group)) {
            binding.groupIcon.setImageResource(R.drawable.ic_arrow_up)
            binding.groupIcon.contentDescription = context.getString(R.string.accessibility_linked_accounts_collapse)
        } else {
            binding.groupIcon.setImageResource(R.drawable.ic_arrow_down)
            binding.groupIcon.contentDescription = context.getString(R.string.accessibility_linked_accounts_expand)
        }
    }

    private fun onGroupCountClick(flatPos: Int, view: View?) {
        toggleGroup(flatPos)
    }

    private fun onGroupIconClick(flatPos: Int, view: View?) {
        toggleGroup(flatPos)
    }

    // Maps a flat adapter position to its group index by skipping each preceding
    // group header and, when expanded, its children
    private fun groupIndexOf(clickedPos: Int): Int {
        var itemsToSkip = clickedPos
        var groupIndex = 0
        // Example: group 0 is expanded with 2 children and clickedPos is 3; skipping gives 3-2=1,
        // then 0, so the result is group 1.
        while (itemsToSkip > 0) {
            if (isGroupExpandedAt(groupIndex)) {
                itemsToSkip -= getGroups()[groupIndex].itemCount
            }
            --itemsToSkip
            ++groupIndex
        }
        return groupIndex
    }

    /**
     * The presenter implements this, receiving a main account from a header tap and a foreign
     * account from a child tap.
     */
    interface SelectionListener  {
        fun onAccountSelected(account: ExpandAccount)
        fun onForeignAccountSelected(account: ExpandAccount)
    }
}
