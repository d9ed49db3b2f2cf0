/*
 * Groups beneficiary entries into titled sections and flattens them into one list of heading and
 * beneficiary rows for a RecyclerView, then rebuilds that list on each search. Construction sorts
 * entries into four buckets by class and type code and appends the non-empty ones in a fixed
 * order. filter repeats this with only the matching entries, keeps the search text for bolding,
 * announces the row count when accessibility is on, and tells the listener whether anything
 * remained. View types 1 and 2 link getItemViewType to onCreateViewHolder, and both holders read
 * filteredList by adapter position.
 */
package app.beneficiaries

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChooseBeneficiaryTitleBinding
import app.databinding.PelvaToBeneficiaryItemBinding
import app.format.FormatUtils
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean
import com.evnovia.discount_business.utils.AccessibilityHelper
import java.util.Locale

class BeneficiaryAdapter(
    private val beneficiariesList: ArrayList<BeneficiaryEntryBean>,
    private val context: Context,
    private val listener: BeneficiaryClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Heading rows interleaved with beneficiary rows. filter replaces this list with a new one
     * rather than editing it, and every position-based method reads it.
     */
    private var filteredList: ArrayList<ListItem> = ArrayList()

    interface BeneficiaryClickListener {
        fun onBeneficiaryClicked(beneficiary: BeneficiaryEntryBean)
        fun onResultsShown()
        fun onNoResults(searchText: String)
    }

    /**
     * Shared with BeneficiaryViewHolder.highlightName. It stays empty until filter is first
     * called.
     */
    private var searchText: String = ""

    /**
     * The four buckets are filled once in init. filter only reads them, so each search starts
     * again from the full set.
     */
    private val otherBanks = ArrayList<BeneficiaryEntryBean>()
    private val groupAccounts = ArrayList<BeneficiaryEntryBean>()
    private val permanentBeneficiaries = ArrayList<BeneficiaryEntryBean>()
    private val otherBeneficiaries = ArrayList<BeneficiaryEntryBean>()

    open class ListItem
    class TitleItem(val title: String) : ListItem()
    class BeneficiaryItem(val beneficiary: BeneficiaryEntryBean) : ListItem()

    init {
        splitBeneficiaries()
        addAllSections()
    }

    /**
     * Class "K" with code "1" goes to permanent, "2" or "3" to other banks, and "4" to group
     * accounts. Class "M" goes to other beneficiaries whatever its code. Any other class or "K"
     * code is dropped and never shown. Input order is kept inside each bucket.
     */
    private fun splitBeneficiaries() {
        for (beneficiary in beneficiariesList) {
            val type = beneficiary.beneficiaryClass
            val subType = beneficiary.beneficiaryTypeCode

            when (type) {
                "K" -> {
                    when (subType) {
                        "1" -> permanentBeneficiaries.add(beneficiary) // Permanent Beneficiaries 
                        "2" -> otherBanks.add(beneficiary) // Other Banks
                        "3" -> otherBanks.add(beneficiary) // Other Banks
                        "4" -> groupAccounts.add(beneficiary) // Group Account
                    }
                }

                "M" -> otherBeneficiaries.add(beneficiary) // Beneficiaries
            }
        }
    }

    /**
     * An empty list adds nothing, so a section with no entries gets no heading.
     */
    private fun addSection(title: String, list: ArrayList<BeneficiaryEntryBean>) {
        if (list.isNotEmpty()) {
            filteredList.add(TitleItem(title))
            for (item in list) {
                filteredList.add(BeneficiaryItem(item))
            }
        }
    }

    /**
     * Sections always appear in this order: other banks, group accounts, permanent, other
     * beneficiaries.
     */
    private fun addAllSections() {
        addSection(context.resources.getString(R.string.other_banks), otherBanks)
        addSection(context.resources.getString(R.string.groupAccounts), groupAccounts)
        addSection(
            context.resources.getString(R.string.permanentBeneficiaries),
            permanentBeneficiaries
        )
        addSection(
            context.resources.getString(R.string.otherBeneficiaries),
            otherBeneficiaries
        )
    }

    private fun filterBeneficiaries(
        source: ArrayList<BeneficiaryEntryBean>,
        query: String
    ): ArrayList<BeneficiaryEntryBean> {
        val result = ArrayList<BeneficiaryEntryBean>()
        for (item in source) {
            val nameHebrew = item.beneficiaryName
            val nameEnglish = item.beneficiaryNameEnglish
            val identifier = item.beneficiaryID

            // A null field never matches. An empty query matches every entry with at least one
            // non-null field, because contains with an empty string is true.
            val matches =
                (nameHebrew?.contains(query, ignoreCase = true) == true) ||
                        containsIgnoreCase(nameHebrew, query) ||
                        (identifier?.contains(query, ignoreCase = true) == true) ||
                        containsIgnoreCase(identifier, query) ||
                        (nameEnglish?.contains(query, ignoreCase = true) == true) ||
                        containsIgnoreCase(nameEnglish, query)

            if (matches) {
                result.add(item)
            }
        }
        return result
    }

    /**
     * Non-empty input is expected to hold at least 20 characters, since every substring bound is
     * fixed. For example, "AB12CCCCDDDDEEEEFFFFGG" becomes "AB 12-CCCC-DDDD-EEEE-FFFF-GG", and
     * empty input gives "".
     */
    private fun formatIban(iban: String): String {
        if (iban.isNotEmpty()) {
            return "${iban.substring(0, 2)} ${iban.substring(2, 4)}-" +
                    "${iban.substring(4, 8)}-${iban.substring(8, 12)}-" +
                    "${iban.substring(12, 16)}-${iban.substring(16, 20)}-" +
                    iban.substring(20)
        }
        return ""
    }

    override fun getItemCount() = filteredList.size

    /**
     * 1 means heading and 2 means beneficiary. onCreateViewHolder tests for the same value, so the
     * two must change together.
     */
    override fun getItemViewType(position: Int): Int =
        if (filteredList[position] is TitleItem) 1 else 2

    /**
     * Tries each start index from the last possible one down to 0. For "North" and "OR", len is 2,
     * so it tries starts 3, 2 and 1, and matches at 1. A substring longer than str gives a
     * negative start, so the loop never runs and the result is false.
     */
    fun containsIgnoreCase(str: String?, subString: String?): Boolean {
        if (str == null || subString == null) {
            return false
        } else {
            val len = subString.length
            if (len == 0) {
                return true
            }
            for (i in str.length - len downTo 0) {
                if (str.regionMatches(i, subString, 0, len, ignoreCase = true)) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * The holder's class follows from the view type chosen for this same position, so the cast
     * holds while the two stay in step.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            holder.bindTitle(position)
        } else {
            (holder as BeneficiaryViewHolder).bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = ChooseBeneficiaryTitleBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            TitleViewHolder(binding)
        } else {
            val binding = PelvaToBeneficiaryItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            BeneficiaryViewHolder(binding)
        }
    }

    /**
     * accesText is spoken before the count. Every section is rebuilt from the full buckets, so a
     * longer query narrows the list and a shorter one widens it again.
     */
    fun filter(searchText: String, accesText: String) {
        this.searchText = searchText
        filteredList = ArrayList<ListItem>()
        addSection(
            context.resources.getString(R.string.other_banks),
            filterBeneficiaries(
                otherBanks,
                searchText
            )
        )
        addSection(
            context.resources.getString(R.string.groupAccounts),
            filterBeneficiaries(groupAccounts, searchText)
        )
        addSection(
            context.resources.getString(R.string.permanentBeneficiaries),
            filterBeneficiaries(permanentBeneficiaries, searchText)
        )
        addSection(
            context.resources.getString(R.string.otherBeneficiaries),
            filterBeneficiaries(otherBeneficiaries, searchText)
        )

        // The count includes heading rows. Two matches in one section announce 3.
        announceResults(accesText, filteredList.size)

        // The listener is called after filteredList has been replaced, so it sees the new row
        // count.
        if (filteredList.size == 0) {
            listener.onNoResults(searchText)
        } else {
            listener.onResultsShown()
        }
    }

    inner class TitleViewHolder(private val binding: ChooseBeneficiaryTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTitle(position: Int) {
            val item = filteredList[position] as TitleItem
            binding.titleText.text = item.title
            binding.titleText.contentDescription = item.title

            // Only the heading at position 0 hides its divider, so the top of the list has no line
            // above it.
            binding.divider.visibility =
                if (position == 0) View.GONE else View.VISIBLE
        }
    }

    inner class BeneficiaryViewHolder(private val binding: PelvaToBeneficiaryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Lowercases both texts with Locale.US and bolds only the first occurrence. For "North
         * Star" and search "star", the index is 6, so characters 6 to 10 are bolded. A null name
         * gives an empty text with no span.
         */
        private fun highlightName(name: String?): SpannableString {
            val spannable = SpannableString(name ?: "")
            val indexOfKeyword = name?.lowercase(Locale.US)?.indexOf(searchText.lowercase(Locale.US))
            if (indexOfKeyword != null && indexOfKeyword != -1) {
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    indexOfKeyword,
                    indexOfKeyword + searchText.length,
                    33
                )
            }
            return spannable
        }

        fun bind(position: Int) {
            val item = filteredList[position] as BeneficiaryItem
            val beneficiary = item.beneficiary

            val title = highlightName(beneficiary.beneficiaryName)
            val subtitle = highlightName(beneficiary.beneficiaryNameEnglish)
            val iban = formatIban(beneficiary.beneficiaryIBAN)

            // The listener is set again on every bind, so a recycled row reports the entry it
            // currently shows.
            binding.container.setOnClickListener {
                onItemClicked(beneficiary, it)
            }

            // An empty Hebrew name hides this row instead of leaving a blank line. The English
            // name below is handled the same way.
            if (title?.isEmpty() == true) {
                binding.amountText.visibility = View.GONE
            } else {
                binding.amountText.visibility = View.VISIBLE
                binding.amountText.text = title
            }

            if (subtitle?.isEmpty() == true) {
                binding.primaryText.visibility = View.GONE
            } else {
                binding.primaryText.visibility = View.VISIBLE
                binding.primaryText.text = subtitle
            }

            if (FormatUtils.hasText(iban)) {
                binding.secondaryText.visibility = View.VISIBLE
                binding.secondaryText.text = iban
            } else {
                binding.secondaryText.visibility = View.GONE
            }
        }

        private fun onItemClicked(beneficiary: BeneficiaryEntryBean, view: View) {
            listener.onBeneficiaryClicked(beneficiary)
        }
    }

    /**
     * Nothing is spoken unless AccessibilityHelper reports that accessibility is enabled. The
     * message reads: identifier, first string, count, second string.
     */
    private fun announceResults(identifier: String, size: Int) {
        if (AccessibilityHelper.isAccessibilityEnabled(context)) {
            AccessibilityHelper.announce(
                "$identifier ${context.resources.getString(R.string.found_results1)} " +
                        "$size ${context.resources.getString(R.string.found_results12)}",
                context
            )
        }
    }
}
