/*
 * Shows foreign-transfer beneficiaries in a RecyclerView and narrows them by a search term. The
 * full list is kept as given, and each call to filter builds a new filtered list by matching
 * names, stores the term, refreshes the view and tells the listener whether any row matched. Rows
 * are bound from that filtered list; when a term is present, the name, bank and account lines are
 * shown with the matched part in bold. A row click passes the entry to the listener, so filter
 * must run before rows are bound (the constructor does this).
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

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
import java.util.Locale

class BeneficiariesAdapter(
    private val context: Context,
    private val beneficiaries: ArrayList<ForeignBeneficiaryEntry>,
    private val listener: BeneficiaryListener
) : RecyclerView.Adapter<BeneficiariesAdapter.BeneficiaryViewHolder>() {

    /**
     * Rows actually shown; getItemCount and bind index into this list, not into beneficiaries, and
     * filter replaces it with a new list on every call.
     */
    private var filtered: ArrayList<ForeignBeneficiaryEntry>
    /**
     * Last term passed to filter, read by highlightMatch and bind; it stays null only until the
     * constructor's first filter call.
     */
    private var searchText: String? = null

    init {
        filtered = ArrayList()
        // Any string contains the empty string, so this first pass keeps every entry, and it
        // already calls the listener during construction: onEmptySearch if the list has entries,
        // onNoResults("") if it is empty.
        filter("")
    }

    // Bolds the first case-insensitive occurrence of the current search text
    private fun highlightMatch(text: String?): SpannableString {
        val spannable = SpannableString(text)
        val lowerText = text?.lowercase(Locale.US)
        val searchTermLower = searchText?.lowercase(Locale.US)
        // Null when either text is null, -1 when there is no match; for example "ACME BANK" with
        // term "bank" gives index 5, and the span below covers 5 to 9.
        val matchIndex = if (searchTermLower != null && lowerText != null) {
            lowerText.indexOf(searchTermLower)
        } else {
            null
        }

        if (matchIndex != null && matchIndex != -1) {
            val boldSpan = StyleSpan(Typeface.BOLD)
            spannable.setSpan(
                boldSpan,
                matchIndex,
                matchIndex + searchText!!.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    private fun showBeneficiaryFields(
        binding: ExternalBeneficiaryBinding,
        beneficiary: ForeignBeneficiaryEntry
    ) {
        binding.actionText.text = highlightMatch(beneficiary.BeneficiaryName)
        binding.subtitleText.text = highlightMatch(beneficiary.BeneficiaryBankName)
        // The account line is also highlighted, so a term can bold part of the account label or
        // number even though filter only matches names.
        val accountNumber = context.resources.getString(R.string.account) +
                " " + FormatUtils.trimLeadingZerosAndSpaces(beneficiary.BeneficiaryAccount)
        binding.titleText.text = highlightMatch(accountNumber)
    }

    override fun getItemCount(): Int {
        return filtered.size
    }

    override fun onBindViewHolder(holder: BeneficiaryViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeneficiaryViewHolder {
        val binding = ExternalBeneficiaryBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return BeneficiaryViewHolder(binding)
    }

    /**
     * Only the beneficiary name is searched; a null name counts as empty, an entry is kept if
     * either check matches, and the original order is preserved.
     */
    fun filter(searchText: String) {
        this.searchText = searchText
        filtered = ArrayList()
        for (beneficiary in beneficiaries) {
            val name = beneficiary.BeneficiaryName
            if (name.orEmpty().contains(searchText, ignoreCase = true) ||
                FormatUtils.containsIgnoreCase(name, searchText)
            ) {
                filtered.add(beneficiary)
            }
        }
        // The list is refreshed in both cases, and the listener reports whether any rows matched.
        notifyDataSetChanged()
        // For example, the term "ZZ" with no matching names leaves size 0, so onNoResults("ZZ") is
        // called; any match at all leads to onEmptySearch.
        if (filtered.size == 0) {
            listener.onNoResults(searchText)
        } else {
            listener.onEmptySearch()
        }
    }

    interface BeneficiaryListener {
        fun onEmptySearch()
        fun onNoResults(searchText: String)
        fun onBeneficiarySelected(beneficiary: ForeignBeneficiaryEntry)
    }

    /**
     * Inner class so binding can read filtered, searchText, context and listener from the adapter.
     */
    inner class BeneficiaryViewHolder(private val binding: ExternalBeneficiaryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val beneficiary = filtered[position]
            // Holders are recycled, so the click handler is reset on each bind to capture the
            // entry now at this position.
            binding.root.setOnClickListener { view: View ->
                onItemSelected(beneficiary, view)
            }

            // Name, bank name and the account label are joined with no separator; spaces appear
            // only before the account number and before the closing text.
            binding.contentLayout.contentDescription = context.getString(R.string.exchange_foreign_item_chosen) +
                beneficiary.BeneficiaryName +
                beneficiary.BeneficiaryBankName +
                context.resources.getString(R.string.account) +
                " " + FormatUtils.trimLeadingZerosAndSpaces(beneficiary.BeneficiaryAccount) +
                " " + context.getString(R.string.exchange_foreign_item_chosen_continue)
            // With search text present the fields are rendered with bold highlighting.
            if (FormatUtils.hasText(searchText)) {
                showBeneficiaryFields(binding, beneficiary)
            } else {
                // Same text as showBeneficiaryFields, set as plain strings without bold spans.
                binding.actionText.text = beneficiary.BeneficiaryName
                binding.subtitleText.text = beneficiary.BeneficiaryBankName
                val accountNumber = context.resources.getString(R.string.account) +
                    " " + FormatUtils.trimLeadingZerosAndSpaces(beneficiary.BeneficiaryAccount)
                binding.titleText.text = accountNumber
            }
        }

        /**
         * In ForeignTransferController this starts the transfer-display fetch for the chosen
         * entry.
         */
        private fun onItemSelected(beneficiary: ForeignBeneficiaryEntry, view: View) {
            listener.onBeneficiarySelected(beneficiary)
        }
    }
}
