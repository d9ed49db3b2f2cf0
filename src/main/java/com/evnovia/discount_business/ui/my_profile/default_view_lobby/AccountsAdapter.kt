/*
 * Shows a list of accounts, each row with a display name and its account ID. The one account whose
 * alias is "Y" gets a checkmark and cannot be clicked. Every other row can be clicked and hands
 * its account to the AccountSelectListener. Rows read accountsList by position at bind time, so
 * the list must not change size without the adapter being told.
 */
package com.evnovia.discount_business.ui.my_profile.default_view_lobby

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.account_change.Account
import app.databinding.DefaultAccountItemBinding

class AccountsAdapter(
    private val context: Context,
    private val listener: AccountSelectListener,
    private val accountsList: ArrayList<Account>,
    private val showSelection: Boolean
) : RecyclerView.Adapter<AccountsAdapter.AccountViewHolder>() {

    /**
     * Receives the account of a tapped row that is not the current one.
     */
    interface AccountSelectListener {
        fun onAccountSelected(account: Account)
    }

    private lateinit var binding: DefaultAccountItemBinding

    inner class AccountViewHolder(private var binding: DefaultAccountItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.run {
                val account = accountsList[position]

                // A null or empty nickname falls back to the description.
                text1.text = if (account.getNickname().isNullOrEmpty()) account.getDescription() else account.getNickname()
                text2.text = account.getAccountID().toString()

                // "Y" is what DefaultViewLobby.markSelectedAccounts writes on the chosen account;
                // it writes "N" on every other account.
                if (account.getAlias() == "Y") {
                    icon.setImageResource(R.drawable.blue_checkmark)
                    // The spoken label is name, ID and state: nickname "Ops" with ID 42 gives "Ops
                    // 42, " followed by the selected string.
                    root.contentDescription = text1.text.toString() + " " + text2.text.toString() + ", " + context.getString(R.string.accessibility_selected)
                    root.isClickable = false
                } else {
                    root.isClickable = true
                    root.contentDescription = text1.text.toString() + " " + text2.text.toString() + ", " + context.getString(R.string.accessibility_tab_un_selected)

                    root.setOnClickListener { listener.onAccountSelected(account) }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return accountsList.size
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val binding = DefaultAccountItemBinding.inflate(LayoutInflater.from(parent.context))

        this.binding = binding

        return AccountViewHolder(binding)
    }
}
