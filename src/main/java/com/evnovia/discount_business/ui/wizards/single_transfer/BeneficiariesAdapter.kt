/*
 * Shows beneficiaries in a RecyclerView as titled sections and filters them by a search string. At
 * construction, entries are sorted into four buckets by class and type code. The buckets are then
 * flattened into filteredList as TitleData and BeneficiaryData items, and empty buckets get no
 * title. applySearchFilter rebuilds filteredList from the buckets with only matching entries,
 * announces the match count and tells the listener whether anything matched. Each row's click
 * builds a SingleTransferBeneficiary and passes it with two flags to BeneficiarySelectionListener.
 */
package com.evnovia.discount_business.ui.wizards.single_transfer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChooseBeneficiaryBinding
import app.databinding.ChooseBeneficiaryTitleBinding
import app.format.FormatUtils
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean
import com.evnovia.discount_business.utils.AccessibilityHelper

class BeneficiariesAdapter(private val beneficiariesList: ArrayList<BeneficiaryEntryBean>,
                           private val context: Context, private val listener: BeneficiarySelectionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface BeneficiarySelectionListener {
        fun onBeneficiarySelected(beneficiary: SingleTransferBeneficiary, isNot: Boolean, isPersistent: Boolean)
        fun onResultsFound()
        fun onNoResults(accountNumber: String)
    }

    /**
     * The flat list the adapter displays; it is replaced on each search, while the four buckets
     * stay fixed after init.
     */
    private var filteredList = ArrayList<ListItem>()
    private val myAccounts = ArrayList<BeneficiaryEntryBean>()
    private val groupAccounts = ArrayList<BeneficiaryEntryBean>()
    private val permanentBeneficiaries = ArrayList<BeneficiaryEntryBean>()
    private val otherBeneficiaries = ArrayList<BeneficiaryEntryBean>()

    /**
     * Marker base class: the subclass of each item decides its view type and which holder binds
     * it.
     */
    open class ListItem

    class TitleData(
        val title: String
    ) : ListItem()

    class BeneficiaryData(
        val beneficiary: BeneficiaryEntryBean
    ) : ListItem()

    init {
        /**
         * Buckets must be filled before buildSections reads them.
         */
        categorizeBeneficiaries()
        buildSections()
    }

    private fun categorizeBeneficiaries() {
        // "A" goes to myAccounts; "K" with type "1" goes to permanent, "2" or "3" to myAccounts,
        // "4" to group; "M" goes to other. A null or other class, or "K" with a null or other type
        // code (e.g. "K"/"5"), is dropped and never shown.
        for (entry in beneficiariesList) {
            val beneficiaryClass = entry.beneficiaryClass
            val beneficiaryTypeCode = entry.beneficiaryTypeCode
            if (beneficiaryClass != null) {
                when (beneficiaryClass) {
                    "A" -> myAccounts.add(entry)
                    "K" -> if (beneficiaryTypeCode != null) {
                        when (beneficiaryTypeCode) {
                            "1" -> permanentBeneficiaries.add(entry)
                            "2" -> myAccounts.add(entry)
                            "3" -> myAccounts.add(entry)
                            "4" -> groupAccounts.add(entry)
                        }
                    }

                    "M" -> otherBeneficiaries.add(entry)
                }
            }
        }
    }

    /**
     * Sections always appear in this order: my accounts, group, permanent, other.
     */
    private fun buildSections() {
        addSection(context.resources.getString(R.string.my_accounts_title), myAccounts)
        addSection(context.resources.getString(R.string.groupAccounts), groupAccounts)
        addSection(context.resources.getString(R.string.permanentBeneficiaries), permanentBeneficiaries)
        addSection(context.resources.getString(R.string.otherBeneficiaries), otherBeneficiaries)
    }

    private fun addSection(title: String, list: ArrayList<BeneficiaryEntryBean>) {
        // An empty list adds nothing, so no heading is shown without rows under it.
        if (!list.isEmpty()) {
            filteredList.add(TitleData(title))
            for (entry in list) {
                filteredList.add(BeneficiaryData(entry))
            }
        }
    }

    private fun isPermanentBeneficiary(entry: BeneficiaryEntryBean) : Boolean {
        // Same condition that puts an entry into permanentBeneficiaries.
        return "K" == entry.beneficiaryClass && "1" == entry.beneficiaryTypeCode
    }

    override fun getItemCount(): Int = filteredList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            holder.bindTitle(position)
        } else {
            (holder as BeneficiaryViewHolder).bindBeneficiary(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // 1 = section title, 2 = beneficiary row
        return if (filteredList[position] is TitleData) 1 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 inflates a title; any other type inflates a beneficiary row.
        return if (viewType == 1) {
            val binding = ChooseBeneficiaryTitleBinding.inflate(LayoutInflater.from(context), parent, false)
            TitleViewHolder(binding)
        } else {
            val binding = ChooseBeneficiaryBinding.inflate(LayoutInflater.from(context), parent, false)
            BeneficiaryViewHolder(binding)
        }
    }

    inner class TitleViewHolder(private val binding: ChooseBeneficiaryTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindTitle(position: Int) {
            val titleItem = filteredList[position] as TitleData
            binding.titleText.text = titleItem.title
            binding.titleText.contentDescription = titleItem.title
            // Only the item at position 0 hides its divider, so the topmost section title has no
            // line above it, even after filtering.
            binding.divider.visibility = if (position == 0) View.GONE else View.VISIBLE
        }
    }

    inner class BeneficiaryViewHolder(private val binding: ChooseBeneficiaryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindBeneficiary(position: Int) {
            val beneficiaryItem = filteredList[position] as BeneficiaryData
            val beneficiaryName = beneficiaryItem.beneficiary.beneficiaryName
            binding.labelText4.text = beneficiaryName
            val accountNumber = beneficiaryItem.beneficiary.beneficiaryAccount
            // The displayed account and branch have leading zeros trimmed, but the
            // SingleTransferBeneficiary and the content description get the raw values.
            binding.labelText1.text = FormatUtils.trimLeadingZeros(accountNumber)
            val bankName = beneficiaryItem.beneficiary.beneficiaryBankName
            binding.labelText2.text = bankName
            val branch = beneficiaryItem.beneficiary.beneficiaryBranch
            binding.labelText3.text = FormatUtils.trimLeadingZeros(branch)

            val beni = SingleTransferBeneficiary(beneficiaryName, beneficiaryItem.beneficiary.beneficiaryBank, branch, accountNumber,beneficiaryItem.beneficiary.beneficiaryID)

            binding.root.contentDescription = "$beneficiaryName $accountNumber $bankName $branch ${context.resources.getString(R.string.accesability_select_for_next_step)}"
            // && binds tighter than ||: true for class "A" and for "K" with any type code but "1".
            // For example, "K"/"4" gives true, while "K"/"1" and "M" give false.
            val isNot = beneficiaryItem.beneficiary.beneficiaryClass == "A" ||
                        beneficiaryItem.beneficiary.beneficiaryClass == "K" && beneficiaryItem.beneficiary.beneficiaryTypeCode != "1"
            // True only for "K"/"1", so it and isNot are never both true; for "M" both are false.
            var isPermanentBenificiary = false
            if(isPermanentBeneficiary(beneficiaryItem.beneficiary))
                isPermanentBenificiary = true

            // Each bind replaces the row's listener, so a recycled view reports the beneficiary it
            // now shows.
            binding.root.setOnClickListener {

                listener.onBeneficiarySelected(beni, isNot, isPermanentBenificiary)
            }
        }
    }

    fun applySearchFilter(searchText : String, accesText : String) {
        // Starts from a new list built from the full buckets, so each search is independent of the
        // previous one.
        filteredList = ArrayList()
        addSection(context.resources.getString(R.string.my_accounts_title), filterBeneficiaries(myAccounts, searchText))
        addSection(context.resources.getString(R.string.groupAccounts), filterBeneficiaries(groupAccounts, searchText))
        addSection(context.resources.getString(R.string.permanentBeneficiaries), filterBeneficiaries(permanentBeneficiaries, searchText))
        addSection(context.resources.getString(R.string.otherBeneficiaries), filterBeneficiaries(otherBeneficiaries, searchText))
        // Only BeneficiaryData items are counted, so section titles are left out of the announced
        // number.
        announceSearchResults(accesText, filteredList.count { it is BeneficiaryData })

        // Empty only when no bucket had a match, since addSection adds titles only for non-empty
        // lists.
        if(filteredList.size == 0)
            listener.onNoResults(searchText)
        else
            listener.onResultsFound()
    }

    /**
     * Null on either side gives false, and an empty search gives true. Start offsets are tried
     * from str.length minus searchLength down to 0, e.g. "Dana" with "an": offset 2 "na" fails,
     * offset 1 matches. A search longer than str starts negative and returns false.
     */
    fun containsIgnoreCase(str: String?, searchStr: String?): Boolean {
        if (str == null || searchStr == null) {
            return false
        }

        val searchLength = searchStr.length
        if (searchLength == 0) {
            return true
        }

        var i = str.length - searchLength
        while (i >= 0) {
            if (str.regionMatches(i, searchStr, 0, searchLength, ignoreCase = true)) {
                return true
            }
            i--
        }

        return false
    }

    private fun filterBeneficiaries(list: ArrayList<BeneficiaryEntryBean>, search: String): ArrayList<BeneficiaryEntryBean> {
        val filteredList = ArrayList<BeneficiaryEntryBean>()

        for (entry in list) {
            val beniName = entry.beneficiaryName
            val beniNumber = entry.beneficiaryID
            // An entry is kept when its name or ID contains the search text, ignoring case; an
            // exact match is also found by containsIgnoreCase. An empty search keeps every entry
            // whose name or ID is non-null.
            if (beniName != null && beniName.equals(search, true) ||
                containsIgnoreCase(beniName, search) ||
                beniNumber != null && beniNumber.equals(search, true)
                || containsIgnoreCase(beniNumber, search)) {
                filteredList.add(entry)
            }
        }
        return filteredList
    }

    /**
     * The count given is the number of beneficiary rows in filteredList, without section titles.
     */
    private fun announceSearchResults(searchText: String, resultCount: Int) {
        // Nothing is announced unless accessibility is enabled; the message is accesText, a
        // string, the count and another string.
        if (AccessibilityHelper.isAccessibilityEnabled(context)) {
            AccessibilityHelper.announce(
                "$searchText ${context.resources.getString(R.string.found_results1)} $resultCount ${context.resources.getString(R.string.found_results12)}",
                context
            )
        }
    }
}
