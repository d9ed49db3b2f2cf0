/*
 * Shows foreign beneficiaries in a RecyclerView and narrows them by a search string.
 * filterBeneficiaries rebuilds filteredBeneficiaries from the full constructor list and stores
 * searchText, and the view holders read both when binding. With search text present, the name,
 * bank and account lines get the matched part bolded; otherwise plain text and an accessibility
 * description are set. Filter outcomes and row taps go to BeneficiaryListListener, which is
 * already called once from the constructor with an empty filter.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExternalBeneficiaryBinding
import app.format.FormatUtils
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.Foreign.ForeignBeneficiaryEntry
import tracing.ClickTracer
import java.util.Locale

class BeneficiaryListAdapter(private val context: Context, private val beneficiaries: ArrayList<ForeignBeneficiaryEntry>,
                             private val listener: BeneficiaryListListener) : RecyclerView.Adapter<BeneficiaryListAdapter.BeneficiaryViewHolder>() {
    /**
     * Rows actually shown; replaced with a new list on every filter call, and positions passed to
     * bind index into it.
     */
    private var filteredBeneficiaries: ArrayList<ForeignBeneficiaryEntry> = ArrayList()
    /**
     * Last filter string; bind and highlightMatches read it, so it must be set before
     * notifyDataSetChanged triggers rebinding.
     */
    private var searchText: String? = null

    /**
     * Runs after the two fields above are initialised, because property initialisers and init
     * blocks execute in declaration order. The empty filter keeps every entry with a non-null
     * name, and an empty source list makes it call onNoResults("") during construction.
     */
    init {
        filterBeneficiaries("")
    }

    /**
     * Bolds the first case-insensitive occurrence of searchText in str, e.g. str "Acme Bank" with
     * searchText "bank" gives indexOf 5 and a bold span over 5..9. No match or a null searchText
     * returns the text unstyled.
     */
    private fun highlightMatches(str: String?): SpannableString {
        val spannableString = SpannableString(str)
        val lowerText = str?.lowercase(Locale.US)
        val lowerCase = searchText?.lowercase(Locale.US)
        val indexOf = lowerCase?.let { lowerText?.indexOf(it) }
        if (indexOf != null && -1 != indexOf) {
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                indexOf, indexOf + searchText!!.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    /**
     * Search-mode binding: the account line is built as label, space and trimmed account before
     * highlighting, so a match can show in any of the three lines even though filtering only
     * checks the name.
     */
    private fun fillBeneficiaryViews(binding: ExternalBeneficiaryBinding, beneficiary: ForeignBeneficiaryEntry) {
        binding.actionText.text = highlightMatches(beneficiary.BeneficiaryName)
        binding.subtitleText.text = highlightMatches(beneficiary.BeneficiaryBankName)
        binding.titleText.text = highlightMatches(context.resources.getString(R.string.account) + " " + FormatUtils.trimLeadingZerosAndSpaces(beneficiary.BeneficiaryAccount))
    }

    override fun getItemCount(): Int {
        return filteredBeneficiaries.size
    }

    override fun onBindViewHolder(holder: BeneficiaryViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeneficiaryViewHolder {
        val binding = ExternalBeneficiaryBinding.inflate(LayoutInflater.from(context), parent, false)
        return BeneficiaryViewHolder(binding)
    }

    /**
     * Matches by name only, keeping an entry if its name contains searchText ignoring case or
     * FormatUtils.containsIgnoreCase accepts it. An empty result goes only to onNoResults;
     * otherwise the RecyclerView is notified and onFilterComplete follows.
     */
    fun filterBeneficiaries(searchText: String) {
        searchText.also { this.searchText = it }
        filteredBeneficiaries = java.util.ArrayList<ForeignBeneficiaryEntry>()
        for (beneficiary in beneficiaries) {
            val beneficiaryName = beneficiary.BeneficiaryName
            if (beneficiaryName?.contains(searchText, ignoreCase = true) == true ||
                    FormatUtils.containsIgnoreCase(beneficiaryName, searchText)) {
                filteredBeneficiaries.add(beneficiary)
            }
        }
        if (filteredBeneficiaries.size == 0) {
            listener.onNoResults(searchText)
        } else {
            notifyDataSetChanged()
            listener.onFilterComplete()
        }
    }

    interface BeneficiaryListListener {
        fun onFilterComplete()
        fun onNoResults(searchText: String)
        fun onBeneficiarySelected(beneficiary: ForeignBeneficiaryEntry)
    }

    inner class BeneficiaryViewHolder(private val binding: ExternalBeneficiaryBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Reads the row from filteredBeneficiaries, so positions must come from the current
         * filtered list; the click listener is set again on every rebind to capture this row's
         * entry.
         */
        fun bind(position: Int) {
            val beneficiary = filteredBeneficiaries[position]
            val view = binding.root
            view.setOnClickListener { onItemClickTraced(beneficiary, it) }
            if (FormatUtils.hasText(searchText)) {
                fillBeneficiaryViews(binding, beneficiary)
            } else {
                // Plain mode also sets a spoken description joining the chosen-item text, name,
                // bank name, account label and number, and the continue text; search mode leaves
                // contentDescription as it was.
                binding.contentLayout.contentDescription = context.getString(R.string.exchange_foreign_item_chosen) +
                        beneficiary.BeneficiaryName +
                        beneficiary.BeneficiaryBankName +
                        context.resources.getString(R.string.account) +
                        " " +
                        FormatUtils.trimLeadingZerosAndSpaces(beneficiary.BeneficiaryAccount) +
                        " " +
                        context.getString(R.string.exchange_foreign_item_chosen_continue)

                binding.actionText.text = beneficiary.BeneficiaryName
                binding.subtitleText.text = beneficiary.BeneficiaryBankName
                binding.titleText.text = context.resources.getString(R.string.account) +
                        " " +
                        FormatUtils.trimLeadingZerosAndSpaces(beneficiary.BeneficiaryAccount)
            }
        }

        private fun onItemClicked(beneficiary: ForeignBeneficiaryEntry) {
            listener.onBeneficiarySelected(beneficiary)
        }

        /**
         * The finally block makes ClickTracer.onClickExit run even if onBeneficiarySelected
         * throws, keeping enter and exit paired.
         */
        private fun onItemClickTraced(beneficiary: ForeignBeneficiaryEntry, view: View) {
            ClickTracer.onClickEnter(view)
            try {
                onItemClicked(beneficiary)
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }
}
