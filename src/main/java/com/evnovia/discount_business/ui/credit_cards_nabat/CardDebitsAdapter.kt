/*
 * Turns a nullable list of card debit entries into a flat RecyclerView list of section headers,
 * each followed by its transactions. At construction the entries are sorted in place by order
 * numerator and split into unlisted, this-month and immediate groups. Each non-empty group becomes
 * a header carrying currency totals from TotalAmounts, followed by one row per entry. The listener
 * hears once whether the result is empty. View types 7 and 8 route items to the header and
 * transaction holders, whose shared helpers hide blank or zero values.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.attrs.PilotScreenMapper
import app.databinding.CreditCardExpandHeaderBinding
import app.databinding.CreditCardExpandTransactionHolderBinding
import app.format.FormatUtils
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.creditCards.CardDebitsTransactionEntry
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.ProfilePermissions
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView
import com.evnovia.discount_business.utils.DateHelper
import tracing.ClickTracer
import java.util.Collections

class CardDebitsAdapter(
    private val transactions: MutableList<CardDebitsTransactionEntry>?,
    private val totalAmounts: TotalAmounts,
    private val context: Context,
    internal val listener: TransactionListener?,
    internal val cardNumberVisible: Boolean,
    internal val lobby: CreditCardPresenter.Lobby
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: ArrayList<ListItem> = arrayListOf()
    /**
     * Read once at construction. When the pilot is off, entries flagged "T" are never unlisted:
     * they count as immediate only if on repayment, and are dropped otherwise.
     */
    private var unlistedEnabled = PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.UnlistedDeals)

    init {
        // Sorting happens before categorizing, so every group keeps numerator order. It reorders
        // the caller's own list, and a null order numerator on any entry makes the comparison
        // throw.
        transactions?.let { Collections.sort(it, OrderNumeratorComparator()) }
        // With a null list nothing is built, items stays empty and the listener gets neither
        // onListEmpty nor onListNotEmpty.
        categorizeTransactions()
    }

    data class TotalAmounts(
        val nisTotalDebit: String?,
        val usdTotalDebit: String?,
        val eurTotalDebit: String?,
        val nisEmmediateBill: String?,
        val usdEmmediateBill: String?,
        val eurEmmediateBill: String?,
        val nisTempTotalDebit: String?,
        val usdTempTotalDebit: String?,
        val eurTempTotalDebit: String?,
        val nisEstimatedOnlineDebit: String?,
        val usdEstimatedOnlineDebit: String?,
        val eurEstimatedOnlineDebit: String?,
    ) {
        override fun toString(): String {
            return "TotalAmounts(NISTotalDebit=$nisTotalDebit, USDTotalDebit=$usdTotalDebit, EURTotalDebit=$eurTotalDebit, NISTotalsEmmediateBill=$nisEmmediateBill, USDTotalsEmmediateBill=$usdEmmediateBill, EURTotalsEmmediateBill=$eurEmmediateBill, NISTempTotalDebit=$nisTempTotalDebit, USDTempTotalDebit=$usdTempTotalDebit, EURTempTotalDebit=$eurTempTotalDebit, NISTotalEstimatedOnlineDebit=$nisEstimatedOnlineDebit, USDTotalEstimatedOnlineDebit=$usdEstimatedOnlineDebit, EURTotalEstimatedOnlineDebit=$eurEstimatedOnlineDebit)"
        }
    }

    /**
     * The two action callbacks come from taps in TransactionViewHolder: the icon gives the primary
     * action and the whole row the secondary one. The empty and non-empty callbacks fire only from
     * buildItems.
     */
    interface TransactionListener {
        fun onPrimaryAction(transactionItem: CardDebitsTransactionEntry)
        fun onSecondaryAction(transactionItem: CardDebitsTransactionEntry)
        fun onListEmpty()
        fun onListNotEmpty()
    }

    /**
     * Each constant maps to the code stored in an entry's tempPurchaseFlag. Codes are compared
     * case-sensitively.
     */
    enum class PurchaseFlag {
        Unlisted, ThisMonth;

        val type: String
            get() = when (this) {
                Unlisted -> "T"
                ThisMonth -> "A"
            }
    }

    class OrderNumeratorComparator : Comparator<CardDebitsTransactionEntry> {

        /**
         * Orders ascending by the integer value of each numerator, so 2 comes before 10.
         */
        override fun compare(o1: CardDebitsTransactionEntry?, o2: CardDebitsTransactionEntry?): Int {
            return o1!!.getOrderNumerator()!!.toInt()
                .compareTo(o2!!.getOrderNumerator()!!.toInt())
        }
    }

    private fun categorizeTransactions() {
        transactions?.let { list ->
            val unlistedTransactions = ArrayList<CardDebitsTransactionEntry>()
            val thisMonthTransactions = ArrayList<CardDebitsTransactionEntry>()
            val immediateTransactions = ArrayList<CardDebitsTransactionEntry>()

            // Categorize transactions based on their properties
            for (transaction in list) {
                transaction.initNulls()

                val immediateDebit = transaction.immediateDebit
                // Only an exact, case-sensitive "Y" means repayment; "y" or null does not.
                val onRepayment = immediateDebit.equals("Y", ignoreCase = false)
                val tempPurchaseFlag = transaction.tempPurchaseFlag

                // The first matching branch wins. With the pilot on, flag "T" plus repayment "Y"
                // goes to unlisted. Flag "A" plus "Y" goes to immediate, and flag "A" without "Y"
                // goes to this month. Any entry matching no branch is left out of the list.
                when {

                    unlistedEnabled && tempPurchaseFlag.equals(PurchaseFlag.Unlisted.type, ignoreCase = false) ->
                        unlistedTransactions.add(transaction)

                    tempPurchaseFlag.equals(PurchaseFlag.ThisMonth.type, ignoreCase = false) && !onRepayment ->
                        thisMonthTransactions.add(transaction)

                    onRepayment ->
                        immediateTransactions.add(transaction)
                }
            }

            // Sections are always emitted in this fixed order: unlisted, this month, immediate.
            buildItems(unlistedTransactions, thisMonthTransactions, immediateTransactions)
        }
    }

    private fun buildItems(
        unlistedTransactions: ArrayList<CardDebitsTransactionEntry>,
        monthTransactions: ArrayList<CardDebitsTransactionEntry>,
        immediateTransactions: ArrayList<CardDebitsTransactionEntry>
    ) {
        // build the new items
        if (unlistedTransactions.isNotEmpty()) {
            // This pilot picks which totals the unlisted header shows: estimated online debits
            // when on, temporary totals when off.
            if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.OnlineDebitsTotals)) {
                items.add(
                    HeaderItem(
                        context.resources.getString(R.string.unlisted),
                        context.resources.getString(R.string.unlisted_subtitle),
                        totalAmounts.nisEstimatedOnlineDebit,
                        totalAmounts.usdEstimatedOnlineDebit,
                        totalAmounts.eurEstimatedOnlineDebit
                    )
                )
            }
            else {
                items.add(
                    HeaderItem(
                        context.resources.getString(R.string.unlisted),
                        context.resources.getString(R.string.unlisted_subtitle),
                        totalAmounts.nisTempTotalDebit,
                        totalAmounts.usdTempTotalDebit,
                        totalAmounts.eurTempTotalDebit
                    )
                )
            }

            unlistedTransactions.forEach { item ->
                items.add(TransactionItem(item))
            }
        }

        if (monthTransactions.isNotEmpty()) {
            items.add(
                HeaderItem(
                    context.resources.getString(R.string.this_month),
                    null,
                    totalAmounts.nisTotalDebit,
                    totalAmounts.usdTotalDebit,
                    totalAmounts.eurTotalDebit
                )
            )

            monthTransactions.forEach { item ->
                items.add(TransactionItem(item))
            }
        }

        if (immediateTransactions.isNotEmpty()) {
            items.add(
                HeaderItem(
                    context.resources.getString(R.string.immediate),
                    context.resources.getString(R.string.immediate_subtitle),
                    totalAmounts.nisEmmediateBill,
                    totalAmounts.usdEmmediateBill,
                    totalAmounts.eurEmmediateBill
                )
            )

            immediateTransactions.forEach { item ->
                items.add(TransactionItem(item))
            }
        }

        // This runs only once, from the constructor. Items are never rebuilt afterwards, so later
        // changes to the list are not reflected.
        if(listener != null) {
            if (items.size == 0)
                listener.onListEmpty()
            else
                listener.onListNotEmpty()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // 7 = header row, 8 = transaction row
    override fun getItemViewType(position: Int): Int {
        // Only HeaderItem and TransactionItem are ever added, so in practice just 7 and 8 occur.
        return when (items[position]) {
            is HeaderItem -> 7
            is TransactionItem -> 8
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        val item = items[position]

        when (viewType) {
            // The cast holds because onCreateViewHolder built a HeaderViewHolder for this same
            // type 7.
            7 -> (holder as HeaderViewHolder).bind(item as HeaderItem)
            else -> (holder as TransactionViewHolder).bind(item as TransactionItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            7 -> HeaderViewHolder(
                CreditCardExpandHeaderBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
            else -> TransactionViewHolder(
                CreditCardExpandTransactionHolderBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
        }
    }

    open class ListItem
    data class HeaderItem(
        val title: String, val subtitle: String?,
        val nis: String?, val usd: String?, val eur: String?
    ) : ListItem()

    data class TransactionItem(val transaction: CardDebitsTransactionEntry) : ListItem()

    inner class TransactionViewHolder(private val binding: CreditCardExpandTransactionHolderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(transaction: TransactionItem) {
            val tx = transaction.transaction

            // purchaseDate must be in yyyyMMdd form. It is shown as day/month/two-digit year.
            binding.text4.text =
                DateHelper.convertDate(tx.purchaseDate, "yyyyMMdd", "dd/MM/yy")
            binding.text5.text = tx.merchantName

            // Set amount currency based on lobby
            when (lobby) {
                // The Next lobby shows the cal debit currency and Last shows the debit currency.
                // Any other lobby value sets no currency here.
                CreditCardPresenter.Lobby.Next -> {
                    binding.amountText.setCurrency(tx.calDebitCurrencySymbol)
                }
                CreditCardPresenter.Lobby.Last -> {
                    binding.amountText.setCurrency(tx.debitCurrencySymbol)
                }
                else -> {
                }
            }
            binding.amountText.text = tx.debitAmount

            // Handle optional fields based on cardNumberVisible flag
            if (cardNumberVisible) {
                // The card number is written only when the flag is set.
                binding.text1.text = tx.cardNumber
            }

            // Handle installments
            setTextOrHide(binding.text2, tx.installmentsNumber)

            // Handle currency symbols
            bindCurrencySymbols(tx)

            // Should the icon be visible ?
            if (ProfilePermissions.isStandardProfile())
                // INVISIBLE rather than GONE keeps the icon's space, so rows stay aligned across
                // profiles.
                binding.icon1.visibility = View.VISIBLE
            else
                binding.icon1.visibility = View.INVISIBLE

            // Click listeners
            binding.icon1.setOnClickListener {
                // Enter and exit bracket the callback. The finally block ensures exit runs even if
                // the listener throws, and a null listener still records the click.
                ClickTracer.onClickEnter(it)
                try {
                    listener?.onPrimaryAction(transaction.transaction)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            binding.root.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    listener?.onSecondaryAction(transaction.transaction)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }

        /**
         * Shows the purchase currency only when it differs from the debit currency. USD and EUR
         * get an icon, and any other code is shown as text; for example, purchase "GBP" with debit
         * "USD" shows the text "GBP". Both views are reset first, so a recycled holder never keeps
         * the previous row's state. Two null symbols count as equal, so nothing is shown.
         */
        private fun bindCurrencySymbols(tx: CardDebitsTransactionEntry) {
            val currency1 = tx.calPurchaseCurrencySymbol
            val currency2 = tx.calDebitCurrencySymbol
            binding.text3.visibility = View.GONE
            binding.icon2.visibility = View.VISIBLE
            when {
                currency1.equals(currency2, ignoreCase = false) -> binding.icon2.visibility = View.GONE
                currency1 == "USD" -> binding.icon2.setImageResource(R.drawable.ic_dolar_24)
                currency1 == "EUR" -> binding.icon2.setImageResource(R.drawable.ic_euro_24)
                else -> {
                    binding.icon2.visibility = View.GONE
                    binding.text3.visibility = View.VISIBLE
                    binding.text3.text = currency1
                }

            }
        }
    }

    inner class HeaderViewHolder(private val binding: CreditCardExpandHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(header: HeaderItem) {
            // The header title goes into the view named subtitle, and the subtitle into label.
            // Amounts map nis to secondaryAmount, usd to totalAmount and eur to primaryAmount.
            binding.subtitle.text = header.title
            setAmountOrHide(binding.secondaryAmount, header.nis)
            setAmountOrHide(binding.totalAmount, header.usd)
            setAmountOrHide(binding.primaryAmount, header.eur)
            setSubtitleOrHide(binding.label, header.subtitle)
        }
    }

    /**
     * A null view is ignored. Visibility is always set explicitly, so recycled rows never keep a
     * stale state.
     */
    internal fun setTextOrHide(textView: DiscountFontTextView?, value: String?) {
        if (FormatUtils.hasText(value)) {
            textView?.text = value
            textView?.visibility = View.VISIBLE
        } else {
            textView?.visibility = View.GONE
        }
    }

    /**
     * Zero amounts are hidden as well as blank ones. "0" or "0.00" hides the view, while "12.5"
     * shows it. A value that doesn't parse as a Double, such as "1,234.00", is treated as zero and
     * hidden.
     */
    internal fun setAmountOrHide(textView: DiscountFontTextView?, value: String?) {
        if (FormatUtils.hasText(value) && !isZeroAmount(value)) {
            textView?.text = value
            textView?.visibility = View.VISIBLE
        }
        else textView?.visibility = View.GONE
    }

    /**
     * The same rule as setTextOrHide: blank or null hides the view. It is used for header labels.
     */
    internal fun setSubtitleOrHide(textView: DiscountFontTextView?, value: String?) {
        if (FormatUtils.hasText(value)) {
            textView?.text = value
            textView?.visibility = View.VISIBLE
        } else
            textView?.visibility = View.GONE
    }

    // Unparsable or missing amounts count as zero
    private fun isZeroAmount(value: String?): Boolean {
        val amount = value?.let {
            try {
                it.toDouble()
            } catch (e: Throwable) {
                0.0
            }
        } ?: 0.0
        return amount == 0.0
    }
}
