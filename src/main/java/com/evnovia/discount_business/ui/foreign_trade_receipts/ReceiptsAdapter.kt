/*
 * Binds receipt entries into rows that show the amount, a clamped note with an expand toggle, a
 * reformatted value date, and one of two button sets chosen by whether the entry is a credit
 * coverage. Rows never act on their own: every click is wrapped in ClickTracer enter and exit
 * calls and forwarded to ReceiptActionListener as an open-detail, accept, reject or tooltip
 * request. expandedStates holds each note's expansion per position. ExpandToggleListener flips it,
 * and applyExpandState reads it after layout.
 */
package com.evnovia.discount_business.ui.foreign_trade_receipts

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.foreign_trade_receipts.ReceiptsEntry
import com.evnovia.discount_business.utils.AccessibilityHelper
import com.evnovia.discount_business.utils.DateHelper
import app.databinding.ValreRoReceiptItemBinding
import app.format.FormatUtils
import tracing.ClickTracer

class ReceiptsAdapter(
    private val context: Context,
    private val receipts: List<ReceiptsEntry>,
    private val listener: ReceiptActionListener
) :
    RecyclerView.Adapter<ReceiptsAdapter.ReceiptViewHolder>() {

    /**
     * Holds one flag per receipt, indexed by adapter position. The list is fixed for the adapter's
     * life, so the array never resizes, and each new adapter starts with every note collapsed.
     */
    private val expandedStates = BooleanArray(receipts.size)

    // View holder to hold and manage item views
    inner class ReceiptViewHolder(private val binding: ValreRoReceiptItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(entry: ReceiptsEntry?, position: Int) {
            binding.amount.setCurrency(entry?.currencyCode)
            binding.amount.text = entry?.amount
            binding.bottomLayout.contentDescription =
                AccessibilityHelper.appendAccessibilityButtonText(
                    context,
                    binding.bottomLabel.text.toString()
                )
            binding.bottomLayout.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    onDetailClick(entry, it)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            binding.noteText.text = FormatUtils.normalizeWhitespace(entry?.orcBenefNameAddress)
            scheduleTextCheck(position)
            binding.dateText.setOnClickListener(ExpandToggleListener(position))
            // Converts the pattern yyyyMMdd to dd/MM/yyyy. A null entry or a missing date yields
            // an empty string.
            val valueDate =
                entry?.valueDate?.let {
                    DateHelper.convertDateFormat(
                        it,
                        "yyyyMMdd",
                        "dd/MM/yyyy"
                    )
                }.orEmpty()
            // The value-date tooltip listener is replaced on every bind so it always points at
            // the current entry.
            binding.keyValue.setInfoIcon(ValueDateTooltipListener(entry))
            binding.keyValue.setTextViewText(valueDate)

            // A null entry does not count as a credit coverage, so it gets the pending layout.
            if (entry?.isCreditCoverage() == true) {
                bindAcceptRejectButtons(entry)
            } else {
                bindPendingButtons(entry)
            }
        }

        private fun scheduleTextCheck(position: Int) {
            // Post the check to the message queue
            // This guarantees the text has been measured and laid out
            binding.noteText.post {
                applyExpandState(this, this@ReceiptsAdapter, position)
            }
        }

        private fun applyExpandState(
            holder: ReceiptViewHolder,
            adapter: ReceiptsAdapter,
            position: Int
        ) {
            // The toggle appears when the note spans more than two lines or its last line is cut
            // with an ellipsis. For example, three lines show it, while one line without an
            // ellipsis hides it.
            val numLines = holder.binding.noteText.lineCount
            val needsShowMore =
                numLines > 2 || holder.binding.noteText.layout.getEllipsisCount(numLines - 1) != 0
            holder.binding.dateText.visibility = if (needsShowMore) View.VISIBLE else View.GONE
            // Expanded notes allow up to 25 lines and show the R.string.close2 label. Collapsed
            // notes allow 2 lines and show R.string.proceed. Both labels are underlined across
            // their full length.
            if (adapter.expandedStates[position]) {
                holder.binding.noteText.apply {
                    maxLines = 25
                }
                holder.binding.dateText.text =
                    SpannableStringBuilder(adapter.context.getString(R.string.close2)).apply {
                        setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

            } else {
                holder.binding.noteText.apply {
                    maxLines = 2
                }
                holder.binding.dateText.text =
                    SpannableStringBuilder(adapter.context.getString(R.string.proceed)).apply {
                        setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
            }
        }

        // Pending rows show detailsLayout and hide footerLayout, and their icon asks the listener
        // for the pending-approval tooltip.
        private fun bindPendingButtons(entry: ReceiptsEntry?) {
            binding.apply {
                detailsLayout.visibility = View.VISIBLE
                footerLayout.visibility = View.GONE
                icon.setOnClickListener {
                    ClickTracer.onClickEnter(it)
                    try {
                        onTooltipClick(entry, it)
                    } finally {
                        ClickTracer.onClickExit()
                    }
                }
            }
        }

        // Credit-coverage rows show footerLayout instead. actionButton sends ACCEPT and
        // secondaryButton sends REJECT.
        private fun bindAcceptRejectButtons(entry: ReceiptsEntry) {
            binding.apply {
                footerLayout.visibility = View.VISIBLE
                detailsLayout.visibility = View.GONE
                actionButton.setOnClickListener {
                    ClickTracer.onClickEnter(it)
                    try {
                        onAcceptClick(entry, it)
                    } finally {
                        ClickTracer.onClickExit()
                    }
                }
                secondaryButton.setOnClickListener {
                    ClickTracer.onClickEnter(it)
                    try {
                        onRejectClick(entry, it)
                    } finally {
                        ClickTracer.onClickExit()
                    }
                }
            }
        }

        // These lambdas ignore the clicked view and forward only the entry they were bound with.
        private val onDetailClick: (ReceiptsEntry?, View) -> Unit =
            { entry, _ ->
                listener.onOpenDetail(entry)
            }

        private val onAcceptClick: (ReceiptsEntry?, View) -> Unit =
            { entry, _ ->
                listener.onReceiptAction(entry, ReceiptAction.ACCEPT)
            }

        private val onRejectClick: (ReceiptsEntry?, View) -> Unit =
            { entry, _ ->
                listener.onReceiptAction(entry, ReceiptAction.REJECT)
            }

        private val onTooltipClick: (ReceiptsEntry?, View) -> Unit =
            { entry, _ ->
                val tooltipTitle =
                    context.getString(R.string.foreign_trade_receipts_pending_to_credit_approval_tooltip_title)
                val tooltipText =
                    context.getString(R.string.foreign_trade_receipts_pending_to_credit_approval_tooltip_text)
                listener.onShowTooltip(entry, tooltipTitle, tooltipText)
            }

        inner class ValueDateTooltipListener(private val entry: ReceiptsEntry?) :
            View.OnClickListener {
            /**
             * The tooltip strings are read at click time from the adapter's context.
             */
            override fun onClick(v: View?) {
                ClickTracer.onClickEnter(v)
                try {
                    val tooltipTitle =
                        context.getString(R.string.foreign_trade_receipts_value_date_tooltip_title)
                    val tooltipText =
                        context.getString(R.string.foreign_trade_receipts_value_date_tooltip_text)
                    listener.onShowTooltip(entry, tooltipTitle, tooltipText)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }

        inner class ExpandToggleListener(private val position: Int) : View.OnClickListener {
            override fun onClick(view: View?) {
                ClickTracer.onClickEnter(view)
                try {
                    // The posted check runs after this handler returns, so it sees the flag
                    // flipped on the next line. For example, a collapsed note flips to true and is
                    // then laid out at up to 25 lines.
                    scheduleTextCheck(position)
                    expandedStates[position] = !expandedStates[position]
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return receipts.size
    }

    override fun onBindViewHolder(holder: ReceiptViewHolder, position: Int) {
        val entry = receipts[position]
        holder.bind(entry, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptViewHolder {
        // The view is inflated against the parent but not attached to it, because RecyclerView
        // attaches the holder's view itself.
        val binding = ValreRoReceiptItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ReceiptViewHolder(binding)
    }

    /**
     * ValreRoReceiptsLobbyFragment implements this interface and passes every call on to its host
     * activity.
     */
    interface ReceiptActionListener {
        fun onReceiptAction(entry: ReceiptsEntry?, btnType: ReceiptAction)
        fun onShowTooltip(entry: ReceiptsEntry?, title: String, text: String)
        fun onOpenDetail(entry: ReceiptsEntry?)
    }

    enum class ReceiptAction {
        ACCEPT, REJECT
    }
}
