package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ForeignExchangeCurrencyItemBinding
import com.evnovia.discount_business.data.Foreign.CountryEntry
import com.ideomobile.DiscountBusiness.R
import tracing.ClickTracer

/**
 * The bank country list of CountrySelectionPresenter, in the order the presenter gives (popular
 * countries first). filterBy narrows it to the countries whose description or code contains the
 * search text; the view model's selected country is highlighted.
 */
class CountryListAdapter(
    private val countries: ArrayList<CountryEntry>,
    private val callbacks: StepCallbacks,
    private val selectedCountry: CountryEntry?,
    private val context: Context
) : RecyclerView.Adapter<CountryListAdapter.CountryViewHolder>() {

    private var filtered = ArrayList<CountryEntry>(countries)

    interface StepCallbacks {
        fun onCountrySelected(data: CountryEntry)
    }

    inner class CountryViewHolder(private val binding: ForeignExchangeCurrencyItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(country: CountryEntry) {
            val selected = selectedCountry?.Code == country.Code
            binding.container.setBackgroundColor(context.resources.getColor(if (selected) R.color.ice_blue else R.color.white))
            binding.currencyCode.text = country.Code
            binding.currencyName.text = country.Description
            binding.root.setOnClickListener { v -> onClick(country, v) }
        }

        private fun onClick(country: CountryEntry, view: View) {
            ClickTracer.onClickEnter(view)
            try {
                callbacks.onCountrySelected(country)
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    fun filterBy(text: String) {
        filtered = ArrayList(countries.filter {
            it.Description?.contains(text, true) == true || it.Code.contains(text, true)
        })
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = filtered.size

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.bind(filtered[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder =
        CountryViewHolder(ForeignExchangeCurrencyItemBinding.inflate(LayoutInflater.from(context), parent, false))
}
