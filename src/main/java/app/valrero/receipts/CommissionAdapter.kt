/*
 * Backs a commission popup list with one row per commission data entry and then one rates row
 * last. Type 0 rows show an entry's amounts, and the type 1 row shows the shared CommissionEntry
 * rates. Both build their key/value views through addKeyValueRow, which drops any pair lacking a
 * key or value.
 */
package app.valrero.receipts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.foreign_trade_receipts.ValreRoReceiptCommissionData
import com.evnovia.discount_business.ui.views.textViews.DiscountKeyValueTextView
import app.databinding.CommissionPopupItemBinding
import app.databinding.CommissionPopupMoreInfoItemBinding

/**
 * context builds the key/value views and reads the string arrays; title goes only to the rates
 * row.
 */
internal class CommissionAdapter(
    private val context: Context,
    private val commissionData: ValreRoReceiptCommissionData?,
    private val title: String?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Null when the data, its CommissionEntry or its list is null; every count and type check
     * below treats that as zero entries.
     */
    private val commissionDataEntries: List<ValreRoReceiptCommissionData.CommissionEntryClass.CommissionDataEntryClass>? =
        commissionData?.CommissionEntry?.CommissionDataEntry

    override fun getItemCount(): Int {
        // The extra item is the rates row; with 3 entries the count is 4.
        return 1 + (commissionDataEntries?.size ?: 0)
    }

    override fun getItemViewType(position: Int): Int {
        // Only the position just past the entries is type 1. With a null list the count is 1 and
        // position 0 stays type 0, so its bind fills nothing.
        if (commissionDataEntries != null && position == commissionDataEntries.size) {
            return 1
        }
        return 0
    }


    /**
     * True when there is no CommissionEntry or all four rate strings are null or empty; then the
     * rates value text is hidden.
     */
    private fun computeRatesEmpty(): Boolean {
        val entry: ValreRoReceiptCommissionData.CommissionEntryClass = commissionData?.CommissionEntry
            ?: return true
        return entry.DealRate.isNullOrEmpty()
                && entry.RateDiscount.isNullOrEmpty()
                && entry.DealRateAfter.isNullOrEmpty()
                && entry.CommissionRate.isNullOrEmpty()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            (holder as CommissionViewHolder).bind(position)
        } else {
            (holder as RatesViewHolder).bind()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = CommissionPopupItemBinding.inflate(LayoutInflater.from(parent.context))
            CommissionViewHolder(binding)
        } else {
            val binding = CommissionPopupMoreInfoItemBinding.inflate(LayoutInflater.from(parent.context))
            RatesViewHolder(binding)
        }
    }


    // Adds a key/value row only when both key and value are present
    private fun addKeyValueRow(
        layout: LinearLayout,
        key: String?,
        value: String?,
        currency: String? = null,
        plainText: Boolean = false,
        index: Int? = null
    ) {
        // A null or empty key or value adds nothing, so a missing field leaves no blank row. With
        // plainText the value is set as is and currency is not used; otherwise it goes through
        // setAmountValue with currency.
        if (key.isNullOrEmpty() || value.isNullOrEmpty()) return
        val discountKeyValueTextView = DiscountKeyValueTextView(context)
        discountKeyValueTextView.setKeyText(key)
        if (plainText) {
            discountKeyValueTextView.setTextViewText(value)
        } else {
            discountKeyValueTextView.setAmountValue(value, currency)
        }
        discountKeyValueTextView.setPadding(
            0,
            discountKeyValueTextView.context.resources.getDimensionPixelSize(R.dimen.edit_text_marginTop),
            0,
            0
        )
        if (index != null) {
            layout.addView(discountKeyValueTextView, index.toInt())
        } else {
            layout.addView(discountKeyValueTextView)
        }
    }


    inner class CommissionViewHolder(private val binding: CommissionPopupItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // The ?. only guards a null list; positions that reach here are below the list size
            // because the last position is type 1.
            commissionDataEntries?.get(position)?.let { commissionDataEntry ->
                binding.priceText.text = commissionDataEntry.CommisionDesc
                // Only null hides the description; an empty string keeps the view visible.
                binding.priceText.visibility = if (commissionDataEntry.CommisionDesc != null) View.VISIBLE else View.GONE
                val layout = binding.rootLayout
                // A recycled row still holds the key/value rows of its last bind; they go first.
                (layout.childCount - 1 downTo 0).filter { layout.getChildAt(it) is DiscountKeyValueTextView }.forEach { layout.removeViewAt(it) }
                // Keys 1 to 6 label the rows in this order; CalcAmount is shown twice, under keys
                // 4 and 6, both as plain text.
                val stringArray =
                    context.resources.getStringArray(R.array.foreign_trade_receipts_accept_commissions_popup_keys)
                addKeyValueRow(layout, stringArray[1], commissionDataEntry.CommAmountMinRate)
                addKeyValueRow(layout, stringArray[2], commissionDataEntry.DiscountPercent)
                addKeyValueRow(layout, stringArray[3], commissionDataEntry.CalcMethod)
                addKeyValueRow(layout, stringArray[4], commissionDataEntry.CalcAmount, "ILS", true)
                addKeyValueRow(layout, stringArray[5], commissionDataEntry.CommCalcRate, null, true)
                addKeyValueRow(layout, stringArray[6], commissionDataEntry.CalcAmount, commissionDataEntry.CalcCurrency, true)
            }
        }
    }

    inner class RatesViewHolder(private val binding: CommissionPopupMoreInfoItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            val stringArray =
                context.resources.getStringArray(R.array.foreign_trade_receipts_accept_commissions_popup_rates_keys)
            val ratesLayout = binding.container
            // A recycled row still holds the rate rows of its last bind; they go first.
            (ratesLayout.childCount - 1 downTo 0).filter { ratesLayout.getChildAt(it) is DiscountKeyValueTextView }.forEach { ratesLayout.removeViewAt(it) }
            // Taken after the removal above, so it is valueText's current slot. All four rows are
            // inserted at this same index, so each one pushes the earlier ones down: with all four
            // present, the order ends as CommissionRate, DealRateAfter, RateDiscount, DealRate,
            // then valueText.
            val indexOfChild = ratesLayout.indexOfChild(binding.valueText)
            var key = stringArray[0]
            var dealRate = commissionData?.CommissionEntry?.DealRate
            var plainText = true
            val num = indexOfChild
            addKeyValueRow(ratesLayout, key, dealRate, null, plainText, num)
            key = stringArray[1]
            dealRate = commissionData?.CommissionEntry?.RateDiscount
            plainText = true
            addKeyValueRow(ratesLayout, key, dealRate, null, plainText, num)
            key = stringArray[2]
            dealRate = commissionData?.CommissionEntry?.DealRateAfter
            plainText = true
            addKeyValueRow(ratesLayout, key, dealRate, null, plainText, num)
            key = stringArray[3]
            dealRate = commissionData?.CommissionEntry?.CommissionRate
            plainText = true
            addKeyValueRow(ratesLayout, key, dealRate, null, plainText, num)
            // valueText is hidden only when every rate is missing, which matches the case where no
            // rows were added above.
            binding.valueText.visibility = if (computeRatesEmpty()) View.GONE else View.VISIBLE
            binding.titleText.text = title
        }
    }


}
