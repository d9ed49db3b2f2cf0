/*
 * Shows a searchable list of currency entries in a RecyclerView and reports the row the user taps.
 * The constructor's list is never changed; filter builds a separate filtered list, which
 * getItemCount and bind both read, and then redraws the whole view. The constructor's
 * selectedCurrency stays the same for the adapter's lifetime and decides which rows get the
 * highlighted style. Each tap is wrapped in ClickTracer enter and exit calls and passed to the
 * listener.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.Foreign.CurrencyEntry
import app.databinding.ForeignExchangeCurrencyItemBinding
import app.format.FormatUtils
import tracing.ClickTracer

class CurrencyAdapter(private val currencies: ArrayList<CurrencyEntry>, private val context: Context, private val listener: OnCurrencySelectedListener, private val selectedCurrency: CurrencyEntry?) : RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder>() {

    /**
     * These are the rows shown now. Each filter call replaces this list, and init first fills it
     * with every entry.
     */
    private var filtered = ArrayList<CurrencyEntry>()

    interface OnCurrencySelectedListener {
        fun onCurrencySelected(currency: CurrencyEntry)
    }

    init {
        // An empty search matches every entry, because any string contains the empty string, so
        // the list starts with all currencies.
        filter("")
    }

    inner class CurrencyViewHolder(private val binding: ForeignExchangeCurrencyItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Rows are matched to the selection by Code alone. Both styles set the same four
         * properties, so a recycled view never keeps the look of its previous row.
         */
        fun bind(position: Int) {
            // position indexes the filtered list, not the constructor's list.
            val currency = filtered[position]

            //setup the style
            if (selectedCurrency?.Code == currency.Code) {
                applySelectedStyle()
            } else {
                applyNormalStyle()
            }
            // The code text colour is the same for both styles and is set after either one runs.
            binding.currencyCode.setTextColor(ContextCompat.getColor(context, R.color.trout))

            //set the data
            binding.currencyCode.setText(currency.Code)
            binding.currencyName.setText(currency.Description)
            // The listener is set again on each bind, so a recycled holder reports the entry it
            // shows now.
            binding.root.setOnClickListener { v -> handleClick(currency, v) }
        }

        private fun handleClick(currency: CurrencyEntry, view: View) {
            // The finally block makes onClickExit run even when the selection callback throws.
            ClickTracer.onClickEnter(view)
            try {
                selectCurrency(currency, view)
            } finally {
                ClickTracer.onClickExit()
            }
        }

        private fun selectCurrency(currency: CurrencyEntry, view: View) {
            listener.onCurrencySelected(currency)
        }

        private fun applyNormalStyle() {
            binding.container.setBackgroundColor(context.resources.getColor(R.color.white))
            binding.currencyCode.setFont(R.string.rubik_medium)
            binding.currencyName.setFont(R.string.rubik_regular)
            binding.currencyName.setTextColor(context.resources.getColor(R.color.grey_blue))
        }

        private fun applySelectedStyle() {
            binding.container.setBackgroundColor(context.resources.getColor(R.color.ice_blue))
            binding.currencyCode.setFont(R.string.rubik_bold)
            binding.currencyName.setFont(R.string.rubik_bold)
            binding.currencyName.setTextColor(context.resources.getColor(R.color.trout))
        }
    }

    fun filter(searchText: String) {
        filtered = ArrayList()
        for (item in currencies) {
            val code = item.Code
            val description = item.Description
            // Code and Description must both be non-null, or the !! throws. An entry is kept if
            // the search text appears in either one, ignoring case; for example, "dol" keeps an
            // entry described as "US Dollar".
            if (code!!.contains(searchText, true) || FormatUtils.containsIgnoreCase(code, searchText) || description!!.contains(searchText, true) || FormatUtils.containsIgnoreCase(description, searchText)) {
                filtered.add(item)
            }
        }
        // The whole list is redrawn, because no per-item change is tracked.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filtered.size
    }

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyViewHolder {
        val binding = ForeignExchangeCurrencyItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return CurrencyViewHolder(binding)
    }
}
