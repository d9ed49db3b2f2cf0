/*
 * Shows a single-choice list of document types as buttons, keeping one flag per row to record the
 * choice. The first row starts out selected. A tap clears every flag and marks the tapped row. It
 * then reports the row's TableEntry to the SelectionListener, announces the choice for
 * accessibility and redraws the list.
 */
package com.evnovia.discount_business.ui.foreign_trade_receipts.accept_receipts.upload_docs_fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.databinding.UploadDocsPopupItemBinding

import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.foreign_trade_receipts.TableEntry
import com.evnovia.discount_business.utils.AccessibilityHelper

import model.ReceiptRow

import tracing.ClickTracer

/** Adapter for a single-choice list of document types. */
class DocSelectAdapter(

    private val context: Context,
    private val items: List<ReceiptRow>,
    private val listener: SelectionListener
    ) 
    
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() 
{

    /** Listens for item selection. */
    interface SelectionListener {
        /**
         * Called once per tap with the tapped row's entry; the row marked at construction is never
         * reported through here.
         */
        fun onDocumentSelected(entry: TableEntry)
    }

    /**
     * One flag per row, index-aligned with items, with at most one true; index 0 is set up front,
     * so items must hold at least one row.
     */
    private var selected = BooleanArray(items.size).also {
        it[0] = true
    }

    override fun getItemCount(): Int = items.size

    inner class DocSelectViewHolder(private val binding: UploadDocsPopupItemBinding)
        : RecyclerView.ViewHolder(binding.root)
    {
        fun bind(pos: Int) {

            val button = binding.actionButton
            button.text = items[pos].tableEntry.TableEntry

            val notSelectedColor = ContextCompat.getColor(button.context, R.color.white)
            val selectedColor = ContextCompat.getColor(button.context, R.color.ice_blue)

            // The colour comes only from the flag array, so a recycled holder always gets the
            // right highlight when rebound.
            val color = if (selected[pos]) selectedColor else notSelectedColor
            button.setBackgroundColor(color)

            button.setOnClickListener { v ->
                ClickTracer.onClickEnter(v)
                try {
                    // A fresh array drops the old choice without searching for it; tapping row 2
                    // of 4 leaves [false, false, true, false].
                    selected = BooleanArray(items.size)
                    selected[pos] = true
                    listener.onDocumentSelected(items[pos].tableEntry)

                    AccessibilityHelper.announce("${items[pos].tableEntry.TableEntry}," +
                            "${button.context.getString(R.string.accessibility_selected)}", button.context)
                    // A full refresh is needed so the row that lost its highlight repaints, not
                    // just the tapped one.
                    notifyDataSetChanged()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DocSelectViewHolder).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        val binding = UploadDocsPopupItemBinding.inflate(LayoutInflater.from(parent.context))
        return DocSelectViewHolder(binding)
    }

}
