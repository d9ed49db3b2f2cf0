/*
 * Shows a list of standing-order entries in a RecyclerView, one inflated row per entry. Binding a
 * row fills in the counterparty, amount with currency, status, next payment date and remaining
 * transfer count, then builds that row's contextual action menu and wires its clicks. Row taps go
 * to OrderActionListener with the bound order, and icon taps go to the inherited
 * selectionListener. Both click paths are wrapped in ClickTracer enter and exit calls. The
 * accessibility description is built last from text the earlier steps already put into the views.
 */
package app.standingorders.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.attrs.PilotScreenMapper
import app.attrs.TransferUtils
import app.databinding.StandingOrderHolderBinding
import app.format.FormatUtils
import tracing.ClickTracer
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.currentAccount.StandingOrderEntry
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction
import com.evnovia.discount_business.ui.ContextualActionAdapter
import com.evnovia.discount_business.ui.ProfilePermissions
import com.evnovia.discount_business.ui.contextual_options.StandingOrdersContextual
import com.evnovia.discount_business.ui.itemExpand.StandingOrderExpand
import com.evnovia.discount_business.utils.AccessibilityHelper
import com.evnovia.discount_business.utils.DateHelper
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Rows read orders by index at bind time, and getItemCount reports its size.
 */
class StandingOrdersAdapter(
        private val context: Context?,
        private val orders: List<StandingOrderEntry>,
        private val adapterListener: OrderActionListener
) : ContextualActionAdapter() {

    /**
     * Goes to the inherited actionListener with index 0, whatever row the item came from.
     */
    fun expandOrder(standingOrderExpand: StandingOrderExpand) {
        actionListener.onExpandableItemClicked(standingOrderExpand, 0)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates OrderViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            (holder as OrderViewHolder).bind(position)

    override fun getItemCount(): Int {
        return orders.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding = StandingOrderHolderBinding.inflate(LayoutInflater.from(context), parent, false)
        return OrderViewHolder(binding)
    }

    interface OrderActionListener {
        fun onOrderSelected(order: StandingOrderEntry, adapter: StandingOrdersAdapter, contextual: StandingOrdersContextual)
    }

    inner class OrderViewHolder(private val binding: StandingOrderHolderBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set at the start of every bind, so a recycled holder always refers to the entry it was
         * last bound to.
         */
        private lateinit var order: StandingOrderEntry

        fun bind(position: Int) {
            order = orders[position]
            binding.secondDetailText.setText(order.OpositeName)
            binding.amountText.setCurrency(order.Currency)
            binding.amountText.setText(FormatUtils.formatBigDecimalTwo(order.StandingOrderAmount))

            // These steps must stay ahead of updateContentDescription, which reads the text they
            // set.
            bindPaymentDate()
            bindTransfersLeft()

            binding.firstDetailText.text = order.StandingOrderStatusDescription
            // Besides returning the menu, this also sets the icon's click listener and visibility.
            val contextual = buildContextual()

            // The lambda captures this bind's contextual, so rebinding the holder replaces it.
            binding.root.setOnClickListener { v ->
                handleItemClick(this@StandingOrdersAdapter, this, contextual, v)
            }

            updateContentDescription()
        }

        private fun bindPaymentDate() {
            val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.forLanguageTag("he"))
            val today = simpleDateFormat.parse(DateHelper.todayCompact())
            val paymentDate = DateHelper.parseDate(order.NextPaymentDate, "yyyyMMdd")
            // Dates are compared as whole days: both sides are parsed from "yyyyMMdd" strings, so
            // an order due today is not before today and stays visible. A missing or unparsable
            // date gives null and also falls through to the visible branch.
            if (paymentDate?.before(today) == true) {
                // past payment dates are not shown
                binding.title.text = "20/20/20"
                // INVISIBLE, not GONE, keeps the title's space, so past-due rows keep the same
                // layout.
                binding.title.visibility = View.INVISIBLE
            } else {
                binding.title.text = DateHelper.convertDate(order.NextPaymentDate, "yyyyMMdd", "dd/MM/yy")
                binding.title.visibility = View.VISIBLE
            }
        }

        private fun bindTransfersLeft() {
            val originalTransfers = order.NumOfOriginTransfers
            // An origin count of "1" hides the third line, and buildContextual uses the same test
            // to offer a future-transfer action instead of a cyclic one.
            if ("1" != order.NumOfOriginTransfers.toString()) {
                // Zero origin transfers shows the no_limit string; otherwise, for 3 left out of
                // 12, the text is "3 ", then the from2 string, then "12".
                val numOfTransferStr: String? = if (originalTransfers == BigDecimal.ZERO) {
                    context?.resources?.getString(R.string.no_limit)

                } else {
                     "${order.NumOfLeftTransfers}" + ' ' + context?.resources?.getString(R.string.from2) + originalTransfers

                }
                binding.thirdDetailText.text = numOfTransferStr
                binding.thirdDetailText.visibility = View.VISIBLE
            } else {
                binding.thirdDetailText.visibility = View.INVISIBLE
            }
        }

        private fun buildContextual(): StandingOrdersContextual {
            val menuActions = ArrayList<MenuAction>()
            // Non-standard profiles get no actions, so the list stays empty and the icon is
            // hidden.
            if (ProfilePermissions.isStandardProfile()) {
                if ("1" != order.NumOfOriginTransfers.toString()) {
                    // Kotlin's Boolean.and is not short-circuit, so isPilotEnabled runs even when
                    // ProductType is not "A".
                    if (("A" == order.ProductType).and(PilotScreenMapper.isPilotEnabled(MenuAction.CyclicTransfer))) {
                        menuActions.add(MenuAction.Another_Cyclic_Transfer)
                    }
                } else {
                    if (PilotScreenMapper.isPilotEnabled(MenuAction.FutureTransfer) && TransferUtils.isTransferAllowed(MenuAction.FutureTransfer)) {
                        menuActions.add(MenuAction.Another_Future_Transfer)
                    }
                }

                // The cancel action is checked whatever the transfer count, so it can appear
                // alongside either add action.
                if (PilotScreenMapper.isPilotEnabled(MenuAction.CancelFutureTransfer)) {
                    if (MenuAction.CancelFutureTransferFromLobby.isActionAvailable()) {
                        menuActions.add(MenuAction.CancelFutureTransferFromLobby)
                    }
                }
            }

            val standingOrderContextual = StandingOrdersContextual(order, menuActions)
            binding.icon.setOnClickListener { v ->
                handleContextualClick(this@StandingOrdersAdapter, standingOrderContextual, v)
            }

            // The listener is attached either way; an INVISIBLE icon takes no taps, so the empty
            // menu can't be opened.
            if (menuActions.size > 0) {
                binding.icon.visibility = View.VISIBLE

            } else {
                binding.icon.visibility = View.INVISIBLE
            }

            return standingOrderContextual
        }

        private fun updateContentDescription() {
            // Joins the five shown fields in reading order, matching what is on screen at the end
            // of bind.
            val description = "${binding.title.text}, ${binding.secondDetailText.text}, ${binding.thirdDetailText.text}, " +
                    "${binding.amountText.text}, ${binding.firstDetailText.text}"
            binding.root.contentDescription = AccessibilityHelper.appendAccessibilityButtonText(context, description)
        }

        private fun handleContextualClick(adapter: StandingOrdersAdapter, contextual: StandingOrdersContextual, v: View) {
            // The finally block keeps each onClickEnter paired with onClickExit even if the
            // listener throws.
            ClickTracer.onClickEnter(v)
            try {
                notifyContextualAction(adapter, contextual, v)
            } finally {
                ClickTracer.onClickExit()
            }

        }

        private fun notifyContextualAction(adapter: StandingOrdersAdapter, contextual: StandingOrdersContextual, v: View) {
            // Passes -1 as the position, since the contextual menu is not tied to an adapter
            // index.
            adapter.selectionListener.onItemSelected(contextual, -1)
        }


        private fun handleItemClick(adapter: StandingOrdersAdapter, holder: OrderViewHolder, contextual: StandingOrdersContextual, v: View) {
        ClickTracer.onClickEnter(v)
        try {
            notifyOrderSelected(adapter, holder, contextual, v)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun notifyOrderSelected(adapter: StandingOrdersAdapter, holder: OrderViewHolder, contextual: StandingOrdersContextual, v: View) {
        // holder.order is read when the click happens, so it is the entry most recently bound to
        // that holder.
        adapter.adapterListener.onOrderSelected(holder.order, adapter, contextual)
    }
}



}
