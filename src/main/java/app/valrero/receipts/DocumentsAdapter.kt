/*
 * Lists uploaded receipt rows under a header row. Position 0 holds the header title, with a
 * no-documents message appended when showEmptyState is set. Each later position binds the list row
 * one below it.
 */
package app.valrero.receipts

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ideomobile.DiscountBusiness.R
import app.databinding.QuanoRoSummaryItemBinding
import app.databinding.QuanoRoUploadTitleBinding
import model.ReceiptRow

internal class DocumentsAdapter(
    private val context: Context,
    private val dataList: List<ReceiptRow>,
    private val showEmptyState: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    // Every position is its own view type; only type 0 is the header
    override fun getItemViewType(position: Int): Int {
         // Distinct types keep RecyclerView from reusing a holder of one position for another;
         // with 2 rows the types are 0, 1 and 2.
         return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = QuanoRoUploadTitleBinding.inflate(LayoutInflater.from(parent.context))
            HeaderViewHolder(binding)
        } else {
            val binding = QuanoRoSummaryItemBinding.inflate(LayoutInflater.from(parent.context))
            DocumentViewHolder(binding)
        }
    }




    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> (holder as HeaderViewHolder).bind()
            else -> (holder as DocumentViewHolder).bind(position - 1)
        }
    }


    override fun getItemCount(): Int {
        // An empty list without the empty state shows nothing, not even the header; with it, only
        // the header shows.
        if (dataList.isEmpty() && !showEmptyState) return 0
        return dataList.size + 1
    }

    inner class HeaderViewHolder(private val binding: QuanoRoUploadTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            var title = context.getString(R.string.foreign_trade_receipts_accept_summary_upload_docs_title)
            if (showEmptyState) {
                // The message follows a blank line under the title.
                title += "\n\n${context.getString(R.string.foreign_trade_receipts_accept_summary_no_docs_to_show)}"
            }
            binding.titleText.text = title
        }
    }

    inner class DocumentViewHolder(private val binding: QuanoRoSummaryItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) = with(binding) {
            // Rows are numbered from 1 with a leading dot: dataList[0] shows ".1".
            titleText.text = ".${position + 1}"
            subtitleText.text = dataList[position].label
            valueText.text = dataList[position].tableEntry.TableEntry
        }
    }

}
