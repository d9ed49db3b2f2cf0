/*
 * Lists a standing order's transfers in a RecyclerView, followed by one summary row with the
 * order's total and a final note row. getItemViewType works out each row's kind from its distance
 * to the end of the list. onCreateViewHolder inflates the binding for that kind, and
 * onBindViewHolder casts the holder back to the same kind before binding it. The transfer list and
 * the order data are passed in once and are read only at bind time.
 */
package app.standingorders.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StandingOrderNoteBinding
import app.databinding.StandingOrderSummaryBinding
import app.databinding.StandingOrderTransferHolderBinding
import app.format.FormatUtils
import com.evnovia.discount_business.data.Currency
import com.evnovia.discount_business.data.currentAccount.StandingOrderDetailsData
import com.evnovia.discount_business.data.currentAccount.TransferEntry
import com.evnovia.discount_business.utils.DateHelper

class TransferEntryAdapter(private val context: Context,
                           private val transfers: List<TransferEntry?>,
                           private val standingOrderData: StandingOrderDetailsData?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TRANSFER_ENTRY_TYPE = 1
        private const val SUMMARY_ENTRY_TYPE = 2
        private const val FOOTER_TYPE = 3
    }

    /**
     * For example, three transfers give five rows: positions 0 to 2 are transfers, 3 is the
     * summary and 4 is the footer. An empty list still gives a summary and a footer.
     */
    override fun getItemCount(): Int {
        // Add two for summary and footer
        return transfers.size + 2
    }

    /**
     * Kinds are counted from the end, so each row before the summary has a position equal to its
     * index in transfers.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == itemCount - 1) {

            return FOOTER_TYPE

        } else if (position == itemCount - 2) {

            return SUMMARY_ENTRY_TYPE

        } else {

            return TRANSFER_ENTRY_TYPE

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds only because onCreateViewHolder built the holder for the same kind. A
        // new kind must be added in both places, or the cast throws.
        when (getItemViewType(position)) {
            TRANSFER_ENTRY_TYPE -> {
                val viewHolder = holder as TransferViewHolder
                viewHolder.bind(position)
            }

            SUMMARY_ENTRY_TYPE -> {
                val viewHolder = holder as SummaryViewHolder
                viewHolder.bind(position)
            }

            else -> {
                val viewHolder = holder as EmptyViewHolder
                viewHolder.bind(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)

        // Any viewType other than summary or footer gets a transfer row.
        return when (viewType) {
            SUMMARY_ENTRY_TYPE -> {
                val binding =
                    StandingOrderSummaryBinding.inflateWithParent(inflater, parent, false)
                SummaryViewHolder(binding)
            }
            FOOTER_TYPE -> {
                val binding =
                    StandingOrderNoteBinding.inflate(inflater, parent, false)
                EmptyViewHolder(binding)
            }
            else -> {
                val binding =
                    StandingOrderTransferHolderBinding.inflate(inflater, parent, false)
                TransferViewHolder(binding)
            }
        }
    }

    inner class TransferViewHolder(private val binding: StandingOrderTransferHolderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The position is used directly as the index into transfers. A null entry passes null into
         * every helper below.
         */
        fun bind(position: Int) {
            val holderBinding = binding

            val transferEntry = transfers.get(position)

            // Dates arrive as yyyyMMdd and are shown as dd/MM/yyyy.
            holderBinding.subtitleText.text = DateHelper.convertDate(transferEntry?.TransferDate, "yyyyMMdd", "dd/MM/yyyy")

            holderBinding.detailText.text = transferEntry?.TransferStatus

            // titleText shows the currency symbol of the transfer.
            holderBinding.titleText.text = Currency.getCurrencySymbol(transferEntry?.TransferCurrencyCode)

            holderBinding.amountText.text =
                FormatUtils.formatBigDecimalTwo(transferEntry?.TransferAmount)
        }
    }

    inner class SummaryViewHolder(private val binding: StandingOrderSummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The position is ignored. The row shows the order's own TotalTransferAmount and currency,
         * not a sum of the transfer rows above it.
         */
        fun bind(position: Int) {
            binding.amountText.setCurrency(standingOrderData?.StandingOrderDetails?.Currency)
            binding.amountText.setText(
                FormatUtils.formatBigDecimalTwo(
                    standingOrderData?.StandingOrderDetails?.TotalTransferAmount
                )
            )
        }
    }

    inner class EmptyViewHolder(private val binding: StandingOrderNoteBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The footer has nothing to bind and shows only what its layout inflates.
         */
        fun bind(position: Int) {}
    }
}
