/*
 * Shows one row per company, and each row holds a nested account list backed by its own
 * AccountsAdapter. Because this adapter is the select listener for every nested AccountsAdapter,
 * any account picked in any row goes through onAccountSelected to the single AccountPickListener
 * passed in. Rows read the shared companiesList by position, so that list must not change without
 * notifying the adapter.
 */
package com.evnovia.discount_business.ui.my_profile.default_view_lobby

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DefaultAccountViewCompanyAndAccountsItemBinding
import com.evnovia.discount_business.ui.account_change.Account
import com.evnovia.discount_business.ui.account_change.Company

class CompanyListAdapter(private val context: Context,
                         private val listener : AccountPickListener,
                         private val companiesList: ArrayList<Company>)
    : RecyclerView.Adapter<CompanyListAdapter.CompanyViewHolder>(), AccountsAdapter.AccountSelectListener {

    /**
     * Passes the nested adapter's pick on unchanged, so the outer listener cannot tell which row
     * it came from.
     */
    override fun onAccountSelected(newAccount: Account) {
        listener.onAccountSelected(newAccount)
    }

    /**
     * Holds only the most recently inflated binding; each view holder keeps its own binding, and
     * bind uses that one.
     */
    private lateinit var binding : DefaultAccountViewCompanyAndAccountsItemBinding

    override fun getItemCount(): Int {
        return companiesList.size
    }

    override fun onBindViewHolder(holder: CompanyViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyViewHolder {
        binding = DefaultAccountViewCompanyAndAccountsItemBinding.inflate(LayoutInflater.from(parent.context))
        return CompanyViewHolder(binding)
    }

    inner class CompanyViewHolder(private val binding: DefaultAccountViewCompanyAndAccountsItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * Each bind builds a new LinearLayoutManager and AccountsAdapter, so a recycled row shows
         * only the accounts of the company at its new position. isManager is true only when type
         * is exactly "Y", so for example "N" or null gives false.
         */
        fun bind(position: Int) {
            binding.accountItemTitle.text = companiesList[position].companyName.toString()
            binding.accountItemList.layoutManager = LinearLayoutManager(context)
            val list = companiesList[position].accounts
            val isManager = companiesList[position].type == "Y"
            binding.accountItemList.adapter = AccountsAdapter(context,this@CompanyListAdapter,list, isManager)
        }
    }

    interface AccountPickListener {
        fun onAccountSelected(account: Account)
    }
}
