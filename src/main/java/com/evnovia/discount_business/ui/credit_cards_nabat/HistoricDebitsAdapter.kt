/*
 * Shows card debits as an expandable list: each month header can expand into that month's
 * transactions, built on the expandable-recyclerview group and child model. A DebitMonth group
 * carries the month's HistoricData for its header and its transaction entries as children. A
 * header shows either NIS, USD and EUR totals or an error message, plus an expand chevron. A
 * transaction row shows date, merchant, amount, installments and a currency marker, and forwards
 * taps to the optional OnTransactionClickListener.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.creditCards.CardDebitsTransactionEntry
import com.evnovia.discount_business.data.creditCards.CreditCardPastDebitData
import com.evnovia.discount_business.data.creditCards.HistoricData
import com.evnovia.discount_business.ui.ExpandableGroupAdapter
import com.evnovia.discount_business.ui.ProfilePermissions
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView
import com.evnovia.discount_business.utils.DateHelper
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder
import app.databinding.CreditCardExpandTransactionHolderBinding
import app.databinding.CreditCardsFutureHistoricItemBinding
import app.format.FormatUtils

// Adapters
class HistoricDebitsAdapter(groups: ArrayList<DebitMonth>, internal val context: Context, internal val listener:OnTransactionClickListener?)
    : ExpandableGroupAdapter<HistoricDebitsAdapter.MonthViewHolder, HistoricDebitsAdapter.TransactionViewHolder>(groups) {

    /**
     * The primary action comes from icon1 and the secondary from a tap anywhere on the row. A null
     * listener means taps do nothing.
     */
    interface OnTransactionClickListener {
        fun onPrimaryAction(transaction: CardDebitsTransactionEntry)
        fun onSecondaryAction(transaction: CardDebitsTransactionEntry)
    }
    /**
     * The group title is empty because the header is built from data, not from the title.
     */
    class DebitMonth(debits: ArrayList<CardDebitsTransactionEntry>, val data: HistoricData) : ExpandableGroup<CardDebitsTransactionEntry>("", debits)


    /**
     * Casts the group to DebitMonth, so any other group type throws ClassCastException. A null
     * holder is skipped.
     */
    override fun onBindChildViewHolder(holder: TransactionViewHolder?, flatPosition: Int, group: ExpandableGroup<*>?, childIndex: Int) {
        val transaction = (group as DebitMonth).items[childIndex]
        if (holder != null) {
            holder.bindTransaction(transaction)
        }
    }

    override fun onBindGroupViewHolder(holder: MonthViewHolder?, flatPosition: Int, group: ExpandableGroup<*>?) {
        val debitMonth = group as DebitMonth
        if (holder != null) {
            holder.bindMonth(debitMonth)
        }
    }

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): TransactionViewHolder {
        // The view is inflated with attachToParent false because the RecyclerView attaches it.
        val binding = CreditCardExpandTransactionHolderBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return TransactionViewHolder(binding)
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): MonthViewHolder {
        val binding = CreditCardsFutureHistoricItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return MonthViewHolder(binding)
    }

    inner class TransactionViewHolder(private val binding: CreditCardExpandTransactionHolderBinding) : ChildViewHolder(binding.root) {

        /**
         * Every view and click listener is set again on each bind, because holders are recycled
         * across transactions. The purchase date is read as yyyyMMdd and shown as dd/MM/yyyy.
         */
        fun bindTransaction(trans: CardDebitsTransactionEntry) {

            binding.text4.text = DateHelper.convertDate(trans.purchaseDate, "yyyyMMdd", "dd/MM/yyyy")
            binding.text5.text = trans.merchantName
            binding.amountText.setCurrency(trans.debitCurrencySymbol)
            binding.amountText.text = trans.debitAmount

            bindOptionalText(binding.text2, trans.installmentsNumber)
            bindCurrencyIcon(trans)

            // INVISIBLE keeps icon1's space, so row layout is the same for every profile.
            if (ProfilePermissions.isStandardProfile()) {
                binding.icon1.visibility = View.VISIBLE
            } else {
                binding.icon1.visibility = View.INVISIBLE
            }
            binding.icon1.setOnClickListener {
               listener?.onPrimaryAction(trans)
            }
            binding.root.setOnClickListener {
                listener?.onSecondaryAction(trans)
            }
        }

        /**
         * GONE removes the view from layout when the text is missing or empty.
         */
        private fun bindOptionalText(view: DiscountFontTextView, text: String?) {
            if (FormatUtils.hasText(text)) {
                view.text = text
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }

        /**
         * Both views are reset first so a recycled row carries nothing over. Matching purchase and
         * debit symbols show no marker. USD and EUR get an icon, and any other symbol is shown as
         * text.
         */
        private fun bindCurrencyIcon(trans: CardDebitsTransactionEntry) {
            val purchaseSymbol = trans.calPurchaseCurrencySymbol
            val debitSymbol = trans.calDebitCurrencySymbol
            binding.icon2.visibility = View.VISIBLE
            binding.text3.visibility = View.GONE
            if (purchaseSymbol.equals(debitSymbol)) {
                binding.icon2.visibility = View.GONE
            } else if (purchaseSymbol == "USD") {
                binding.icon2.setImageResource(R.drawable.ic_currency_usd)
            } else if (purchaseSymbol == "EUR") {
                binding.icon2.setImageResource(R.drawable.ic_currency_euro)
            } else {
                binding.icon2.visibility = View.GONE
                binding.text3.visibility = View.VISIBLE
                binding.text3.text = purchaseSymbol
            }
        }
    }

    inner class MonthViewHolder(private val binding: CreditCardsFutureHistoricItemBinding) : GroupViewHolder(binding.root) {

        /**
         * The header is fully rebound in this order. bindExpandIcon runs last, so it decides the
         * chevron's final visibility.
         */
        fun bindMonth(monthData: DebitMonth) {
            val data =  monthData.data

            bindDate(data)

            val historicDebit = data.historicDebit
            // A missing historicDebit means the month has no data, so the error branch shows a
            // message instead of totals.
            if (historicDebit == null) {
                bindError(data.error)
            } else {
                bindPastDebits(historicDebit)
            }

            bindExpandIcon(monthData)
        }

        /**
         * Without a date the header is left blank.
         */
        private fun bindDate(data: HistoricData?) {
            if (FormatUtils.hasText(data?.date)) {
                val formatedDate = DateHelper.convertDateOrNow(data?.date, "MMyyyy", "MMMM, yyyy")
                binding.firstLabelTextView.text = formatedDate
            } else {
                binding.firstLabelTextView.text = ""
            }

        }

        /**
         * Switches the header into totals mode, the reverse of bindError's visibility changes, so
         * a recycled header switches cleanly between the two states.
         */
        private fun bindPastDebits(past: CreditCardPastDebitData) {
            bindNisTotal(past)

            bindTotals(past)
            binding.firstRowLayout.visibility = View.VISIBLE
            binding.titleTextView.visibility = View.GONE
        }

        /**
         * Code RET010014 gets its own message, and any other error, including null, gets the
         * generic one. The INVISIBLE chevron set here lasts only when the month has no items,
         * because bindExpandIcon sets it again afterwards.
         */
        private fun bindError(error: BaseResponseData.DiscountResponseError?) {
            var errorRes = context.resources.getString(R.string.credit_cards_no_results_for_card_or_month)
            if ("RET010014" == error?.returnedCode) {
                errorRes = context.resources.getString(R.string.credit_cards_RET010014)
            }
            binding.titleTextView.text = errorRes
            binding.firstAmountTextView.setText("")

            binding.firstRowLayout.visibility = View.GONE
            binding.titleTextView.visibility = View.VISIBLE
            binding.iconImage.visibility = View.INVISIBLE
        }

        private fun bindTotals(past: CreditCardPastDebitData) {
            // Ends true only when both USD and EUR totals are valid. For example, a USD value of
            // 12.5 with a blank EUR sets it true and then false, so the second label is hidden.
            var doubleTotal = false
            val usdTotal = past.CardPastDebitTransactions?.USDTotalDebit
            val eurTotal = past.CardPastDebitTransactions?.EURTotalDebit
            // A total must be both non-empty and numeric to be shown; otherwise its field is
            // cleared.
            if (FormatUtils.hasText(usdTotal) && FormatUtils.isNumeric(usdTotal)) {
                binding.secondAmountTextView.text = usdTotal
                doubleTotal = true
            } else {
                binding.secondAmountTextView.text = ""
            }

            if (FormatUtils.hasText(eurTotal) && FormatUtils.isNumeric(eurTotal)) {
                binding.thirdAmountTextView.text = eurTotal
            } else {
                binding.thirdAmountTextView.text = ""
                doubleTotal = false
            }
            val secondLabelVisibility = if (doubleTotal) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            binding.secondLabelTextView.visibility = secondLabelVisibility
        }

        private fun bindNisTotal(past: CreditCardPastDebitData) {
            val total = past.CardPastDebitTransactions?.NISTotalDebit
            if (FormatUtils.hasText(total) && FormatUtils.isNumeric(total)) {
                binding.firstAmountTextView.text = total
            } else {
                // A missing or non-numeric NIS total shows as a placeholder dash pair rather than
                // blank.
                binding.firstAmountTextView.text = "--"
            }

        }

        private fun bindExpandIcon(monthData: DebitMonth) {
            // The chevron is shown only when the month has transactions to expand. Its direction
            // follows the adapter's current expanded state for this group.
            if (monthData.itemCount > 0) {
                binding.iconImage.visibility = View.VISIBLE
            } else {
                binding.iconImage.visibility = View.INVISIBLE
            }
            if (isGroupExpanded(monthData)) {
                binding.iconImage.setImageResource(R.drawable.ic_chevron_up)
            } else {
                binding.iconImage.setImageResource(R.drawable.ic_chevron_down)
            }
        }
    }

}
