/*
 * Lists the documents to upload under a title row that shows how many there are, each with a
 * caption, an upload button and a delete icon. The title shifts positions by one: position 0 is
 * the title and position n shows items[n - 1], so callbacks receive indexes into items. Taps go to
 * the DocActionListener between ClickTracer enter and exit calls, with exit in finally so it runs
 * even if the callback throws.
 */
package com.evnovia.discount_business.ui.foreign_trade_receipts.accept_receipts.upload_docs_fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.QuanoRoUploadItemBinding
import app.databinding.QuanoRoUploadTitleBinding

import com.ideomobile.DiscountBusiness.R

import model.ReceiptRow

import tracing.ClickTracer

class UploadDocsAdapter(
    private val context: Context,
    private val items: List<ReceiptRow>,
    private val listener: DocActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Callbacks for clicks on a document's upload and delete buttons. */
    interface DocActionListener {
        fun onDocumentClick(pos: Int)
        fun onDocumentDelete(pos: Int)
    }

    inner class DocViewHolder(private val binding: QuanoRoUploadItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(pos: Int) {

            binding.captionText.text = items[pos].tableEntry.TableEntry
            binding.uploadButton.text = items[pos].label

            binding.uploadButton.setOnClickListener { v ->
                ClickTracer.onClickEnter(v)
                try {
                    listener.onDocumentClick(pos)
                } finally {
                    ClickTracer.onClickExit()
                }
            }

            // Built after the caption is set, so the spoken delete label names this row's
            // document.
            binding.leftIcon.contentDescription = context.getString(
                    R.string.accessibility_delete_doc,
                    binding.captionText.text
            )

            binding.leftIcon.setOnClickListener { v ->
                ClickTracer.onClickEnter(v)
                try {
                    listener.onDocumentDelete(pos)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
    }

    inner class HeaderViewHolder(private val binding: QuanoRoUploadTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindTitle() {
            // Uses items.size rather than getItemCount(), so the title row is not counted in the
            // number it shows.
            binding.titleText.text = context.getString(R.string.foreign_trade_receipts_accept_upload_docs_upload_docs_title, items.size.toString())
        }
    }

    // Position 0 is the header; every other position is a document row.
    override fun getItemViewType(position: Int): Int = position

    /**
     * An empty list shows nothing, not even the title; 3 items give 4 positions, the title plus
     * three document rows.
     */
    override fun getItemCount(): Int = if (items.isNotEmpty()) items.size + 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Because the view type equals the position, only position 0 takes the title path;
        // position 3, for example, binds items[2].
        if (getItemViewType(position) == 0) (holder as HeaderViewHolder).bindTitle()
        else (holder as DocViewHolder).bind(position - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {

        // Any non-zero viewType makes a document row; since every position has its own type,
        // holders are reused only at the same position.
        if (viewType == 0) {
            val titleBinding = QuanoRoUploadTitleBinding.inflate(LayoutInflater.from(parent.context))
            return HeaderViewHolder(titleBinding)
        }


        else {
            val itemBinding = QuanoRoUploadItemBinding.inflate(LayoutInflater.from(parent.context))
            return DocViewHolder(itemBinding)
        }

    }
}
