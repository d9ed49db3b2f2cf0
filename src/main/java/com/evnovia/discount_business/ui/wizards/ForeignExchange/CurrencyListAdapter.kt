/*
 * Turns three groups of currencies into one flat RecyclerView list with section titles: a title
 * and the user's currencies first, then a second title followed by the popular and the other
 * currencies. getItemViewType tells titles from currency rows, onCreateViewHolder inflates the
 * matching binding, and both holder types read their item from the shared items list by position.
 * The row whose key equals selectedSymbol is highlighted, and a tap on any row is passed to
 * CurrencyClickListener. The items list is filled once in init, so the adapter shows the lists as
 * they were when it was built.
 */
package com.evnovia.discount_business.ui.wizards.ForeignExchange

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ideomobile.DiscountBusiness.R
import app.databinding.ForeignChooseBeneficiaryTitleBinding
import app.databinding.ForeignExchangeCurrencyItemBinding
import com.evnovia.discount_business.ui.wizards.ForeignExchange.BaseAccountSelector.AccountItem
import tracing.ClickTracer

class CurrencyListAdapter(
    private val popularCurrencies: ArrayList<AccountItem>,
    private val userCurrencies: ArrayList<AccountItem>?,
    private val otherCurrencies: ArrayList<AccountItem>,
    private val selectedSymbol: String?,
    private val context: Context?,
    private val listener: CurrencyClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds TitleItem and AccountItem entries together, so AccountItem must be a ListItem subtype
     * for addAll to compile; every bind call indexes this list by adapter position.
     */
    private val items: ArrayList<ListItem> = ArrayList()

    /**
     * Order matters: when user currencies exist, their title lands at position 0, and bindTitle
     * gives only that position the plain white background.
     */
    init {
        addUserCurrencies()
        addOtherCurrencies()
    }

    /**
     * One shared title covers both groups, and popular rows come before other rows; e.g. 0 popular
     * and 3 other currencies give a title plus 3 rows, and both empty add nothing.
     */
    private fun addOtherCurrencies() {
        if (otherCurrencies.isNotEmpty() || popularCurrencies.isNotEmpty()) {
            items.add(TitleItem(context?.resources?.getString(R.string.other_currencies)))
            items.addAll(popularCurrencies)
            items.addAll(otherCurrencies)
        }
    }

    /**
     * userCurrencies is nullable in the constructor but asserted non-null here; an empty list adds
     * neither a title nor rows.
     */
    private fun addUserCurrencies() {
        if (userCurrencies!!.isNotEmpty()) {
            items.add(TitleItem(context?.resources?.getString(R.string.user_currencies)))
            items.addAll(userCurrencies)
        }
    }

    /**
     * Only styling depends on the selection, and both branches set the same properties, so a
     * recycled row never keeps another row's highlight.
     */
    private fun bindCurrency(item: AccountItem, binding: ForeignExchangeCurrencyItemBinding) {
        if (item.key == selectedSymbol) {
            applySelectedStyle(binding)
        } else {
            applyDefaultStyle(binding)
        }
    }

    /**
     * Needs a non-null context for the colour lookups.
     */
    private fun applySelectedStyle(binding: ForeignExchangeCurrencyItemBinding) {
        binding.container.setBackgroundColor(ContextCompat.getColor(context!!, R.color.ice_blue))
        binding.currencyCode.setFont(R.string.rubik_bold)
        binding.currencyName.setFont(R.string.rubik_bold)
        binding.currencyName.setTextColor(context.resources.getColor(R.color.grey_blue))
    }

    private fun applyDefaultStyle(binding: ForeignExchangeCurrencyItemBinding) {
        binding.container.setBackgroundColor(ContextCompat.getColor(context!!, R.color.white))
        binding.currencyCode.setFont(R.string.rubik_medium)
        binding.currencyName.setFont(R.string.rubik_regular)
        binding.currencyName.setTextColor(context.resources.getColor(R.color.trout))
    }

    override fun getItemCount(): Int = items.size

    // View types: 23 for section titles, 12 for currency rows
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item is TitleItem) {
            23
        } else {
            12
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast relies on getItemViewType and onCreateViewHolder making the same TitleItem
        // check, so the holder type always matches the item at this position.
        val item = items[position]
        if (item is TitleItem) {
            (holder as (TitleViewHolder)).bindTitle(position)
        } else {
            (holder as (CurrencyViewHolder)).bind(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // viewType 23 inflates a title; every other value inflates a currency row.
        val inflater = LayoutInflater.from(context!!)
        return if (viewType == 23) {
            val binding = ForeignChooseBeneficiaryTitleBinding.inflate(inflater, parent, false)
            TitleViewHolder(binding)
        } else {
            val binding = ForeignExchangeCurrencyItemBinding.inflate(inflater, parent, false)
            CurrencyViewHolder(binding)
        }
    }

    /**
     * Marker base type that lets titles and currencies share one list.
     */
    open class ListItem

    class TitleItem(
        val title: String?,
    ) : ListItem()

    inner class TitleViewHolder (
        private val binding: ForeignChooseBeneficiaryTitleBinding,
        
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Only the title at position 0 gets a white background; any later title uses the
         * beneficiary_title_background drawable instead.
         */
        fun bindTitle(position: Int) {
            val item = items[position] as (TitleItem)
            binding.titleText.text = item.title
            if (position == 0) {
                binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context!!, R.color.white))
            } else {
                binding.rootLayout.background =
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.beneficiary_title_background,
                    )
            }
        }
    }

    inner class CurrencyViewHolder (
        private val binding: ForeignExchangeCurrencyItemBinding,
        
    ) : RecyclerView.ViewHolder(binding.root) {
        private fun onItemClicked(
            item: AccountItem,
            view: View,
        ) {
            listener.onCurrencyClick(item)
        }

        /**
         * Styling is applied before the text is set; currencyCode always gets dark_sea_green here,
         * whatever the selection.
         */
        fun bind(position: Int) {
            val item = items[position] as (AccountItem)
            bindCurrency(item, binding)
            binding.currencyCode.text = item.key
            binding.currencyCode.setTextColor(
                ContextCompat.getColor(context!!, R.color.dark_sea_green),
            )
            binding.currencyName.text = item.value

            // The listener is set again on every bind and captures the current item, so a recycled
            // view reports the currency it now shows.
            with(binding.root) {
                setOnClickListener {
                    ClickTracer.onClickEnter(it)
                    // try/finally makes onClickExit run even if the listener throws.
                    try {
                        onItemClicked(item, it)
                    } finally {
                        ClickTracer.onClickExit()
                    }
                }
            }
        }
    }

    interface CurrencyClickListener {
        fun onCurrencyClick(item: AccountItem)
    }
}
