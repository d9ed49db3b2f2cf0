/*
 * Shows each standing order as a clickable row and passes a tapped order to OrderSelectListener.
 * bindOrder fills the name, currency amount, status, next payment date and transfer count, then
 * builds an accessibility description from those same views. Every branch sets both text and
 * visibility, so a recycled row keeps nothing from the order it showed before.
 */
package com.evnovia.discount_business.ui.wizards.cancel_transfer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CancelOrderHolderBinding
import app.format.FormatUtils
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.currentAccount.StandingOrderEntry
import com.evnovia.discount_business.utils.AccessibilityHelper
import com.evnovia.discount_business.utils.DateHelper
import java.math.BigDecimal
import java.text.SimpleDateFormat

/**
 * Adapter for the standing orders list in the cancel transfer page
 */
class StandingOrderAdapter(private val orders: List<StandingOrderEntry>,
                           private val context: Context?,
                           private val listener: OrderSelectListener) : RecyclerView.Adapter<StandingOrderAdapter.StandingOrderViewHolder>() {


    override fun getItemCount(): Int {
        return orders.size
    }

    override fun onBindViewHolder(holder: StandingOrderViewHolder, postition: Int) {
        holder.bindOrder(postition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StandingOrderViewHolder {

        val inflater = LayoutInflater.from(context)

        val binding = CancelOrderHolderBinding.inflate(inflater, parent, false)

        return StandingOrderViewHolder(binding)
    }

    inner class StandingOrderViewHolder(private val binding: CancelOrderHolderBinding)
        : RecyclerView.ViewHolder(binding.root) {


        fun bindOrder(position: Int) {

            val order: StandingOrderEntry? = orders[position]

            binding.valueText.text = order?.OpositeName

            binding.amountText.setCurrency(order?.Currency)

            binding.amountText.text = FormatUtils.formatBigDecimalTwo(order?.StandingOrderAmount)

            updateNextPaymentDate(order, binding)

            updateTransferLimit(order, binding)

            binding.labelText.text = order?.StandingOrderStatusDescription

            // Must come after every text update above, because it reads the views rather than the
            // order.
            updateContentDescription(binding)

            // Each bind replaces the click listener, so a recycled row reports the order it now
            // shows, and a null order is ignored.
            binding.root.setOnClickListener { v ->
                handleItemClick(order, v)
            }
        }

        private fun handleItemClick(order: StandingOrderEntry?, view: View) {

            order?.let {
                listener.onOrderSelected(it)
            }
        }
    }

    /**
     * Builds the row's content description from its visible texts
     */
    private fun updateContentDescription(binding: CancelOrderHolderBinding) {
        // Joins the five texts with a comma and a space in a fixed order. This includes titleText
        // and footerText even while they are INVISIBLE, so whatever those views hold is read as
        // well.
        binding.root.contentDescription = AccessibilityHelper.appendAccessibilityButtonText(context,
                (binding.valueText.text).toString() + ", " +
                        (binding.amountText.text).toString() + ", " +
                        (binding.titleText.text).toString() + ", " +
                        (binding.labelText.text).toString() + ", " +
                        (binding.footerText.text).toString())
    }

    /**
     * Shows the next payment date unless it is earlier than today
     */
    private fun updateNextPaymentDate(order: StandingOrderEntry?, binding: CancelOrderHolderBinding) {
        val sdf = SimpleDateFormat("yyyyMMdd")
        // Both dates are parsed with the same pattern, so the comparison is between whole days.
        val currentDate = sdf.parse(DateHelper.todayCompact())
        // A null or empty date gives null; a non-empty value that does not match yyyyMMdd makes
        // parse throw.
        val nextPaymentDate = order?.NextPaymentDate?.takeIf { it.isNotEmpty() }?.let { sdf.parse(it) }
        // Comparing with false sends a null date to the else branch. A date equal to today is not
        // before it, so it is shown, converted from yyyyMMdd to dd/MM/yy.
        if (nextPaymentDate?.before(currentDate) == false) {
            binding.titleText.text = DateHelper.convertDate(order?.NextPaymentDate, "yyyyMMdd", "dd/MM/yy")
            binding.titleText.visibility = View.VISIBLE
        } else {
            binding.titleText.text = "15/06/17"
            // INVISIBLE keeps the title's space in the row, and its text still feeds the content
            // description.
            binding.titleText.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows the remaining transfers count, or only the icon for a single transfer order
     */
    private fun updateTransferLimit(order: StandingOrderEntry?, binding: CancelOrderHolderBinding) {
        var totalTransfersText: String?
        val totalNumOfTransfers = order?.NumOfOriginTransfers
        // toString on a missing count gives "null", which is not "1", so a missing count takes the
        // else branch.
        if ("1" == order?.NumOfOriginTransfers.toString()) {
            binding.iconImage.setImageResource(R.drawable.lock_icon)
            // The footer text is cleared so the content description reads no old count.
            binding.footerText.text = ""
            binding.footerText.visibility = View.INVISIBLE
        } else {
            // A count equal to BigDecimal.ZERO shows the no_limit text instead of a remaining
            // count.
            if (BigDecimal.ZERO == totalNumOfTransfers) {
                totalTransfersText = context?.resources?.getString(R.string.no_limit)

            } else {
                // For example, 3 left out of 12 gives "3 ", then the from2 text, then "12", with
                // no space added before the total.
                totalTransfersText = order?.NumOfLeftTransfers.toString() + " " + context?.resources?.getString(R.string.from2) + totalNumOfTransfers
            }
            binding.iconImage.setImageResource(R.drawable.transfer_holder_icon)
            binding.footerText.text = totalTransfersText
            binding.footerText.visibility = View.VISIBLE
        }
    }


    interface OrderSelectListener {
        fun onOrderSelected(standingOrderEntry: StandingOrderEntry)
    }
}
