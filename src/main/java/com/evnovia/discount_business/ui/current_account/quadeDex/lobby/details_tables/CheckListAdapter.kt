/*
 * Lists check entries as tappable rows, each showing the check number, a dash-joined account id
 * with leading zeros removed, the amount, the status and, optionally, the payment date. A tap on a
 * row passes its entry to the supplied listener, wrapped in tracer enter and exit calls.
 */
package com.evnovia.discount_business.ui.current_account.quadeDex.lobby.details_tables

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.QuadeDexChecksDetailsTableItemBinding
import com.evnovia.discount_business.data.declarations.ChecksEntry
import com.evnovia.discount_business.utils.DateHelper
import tracing.ClickTracer

/**
 * showPaymentDate applies to all rows alike, because it is fixed at construction.
 */
class CheckListAdapter(
        private val context: Context,
        private val list: List<ChecksEntry>,
        private val showPaymentDate: Boolean,
        private val listener: OnCheckClickListener
) : RecyclerView.Adapter<CheckListAdapter.CheckViewHolder>() {
    
    override fun getItemCount() = list.size
    
    override fun onBindViewHolder(holder: CheckViewHolder, position: Int) = holder.bind(list[position], position)
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CheckViewHolder(
            QuadeDexChecksDetailsTableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    
    inner class CheckViewHolder(private val binding: QuadeDexChecksDetailsTableItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChecksEntry, position: Int) {
            
            with(binding) {
                
                subtitleText.text = item.CheckNumber
                
                // Each part loses its leading zeros before the join. The parts are then joined in
                // reverse field order, number-branch-entity, so entity "012", branch "0345" and
                // number "00123456" give "123456-345-12".
                val checkEntity1 = stripLeadingZeros(item.AccountEntity)
                val checkEntity2 = stripLeadingZeros(item.AccountBranch)
                val checkEntity3 = stripLeadingZeros(item.AccountNum)
                titleText.text = listOf(checkEntity3, checkEntity2, checkEntity1).joinToString("-")
                
                amountText.text = item.CheckAmount
                
                footerText.text = item.CheckStatusDescription
                
                // Visibility is set in both branches, so a recycled row cannot keep a date from an
                // earlier bind. The date is reformatted from yyyyMMdd to dd/MM/yy.
                valueText.visibility = if (showPaymentDate) {
                    valueText.text = DateHelper.convertDate(item.PaymentDate, "yyyyMMdd", "dd/MM/yy")
                    View.VISIBLE
                } else {
                    View.GONE
                }
                
                rowLayout.setOnClickListener { view ->
                    // click is reported to the tracer around the listener call
                    ClickTracer.onClickEnter(view)
                    // The finally block makes sure onClickExit runs even if the listener throws,
                    // so every enter call is paired with an exit call.
                    try {
                        listener.onCheckClick(item)
                    } finally {
                        ClickTracer.onClickExit()
                    }
                }
            }
        }
    }
    
    interface OnCheckClickListener {
        fun onCheckClick(data: ChecksEntry)
    }
    
    /**
     * Drops every leading '0' one at a time, so "007" becomes "7" and a string of only zeros
     * becomes empty.
     */
    fun stripLeadingZeros(text: String): String {
        var result = text
        while (result.startsWith("0")) {
            result = result.drop(1)
        }
        return result
    }
    
}
