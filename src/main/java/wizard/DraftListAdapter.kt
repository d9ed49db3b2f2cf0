/*
 * Shows a list of drafts, each row with a name and a formatted date, and passes a tap on a row to
 * the OnDraftClickListener given at construction. The adapter reads the drafts list it was given
 * directly, so the list must not change without the adapter being notified.
 */
package wizard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MultiTransferDraftBinding
import app.format.FormatUtils
import com.evnovia.discount_business.data.actionsStatus.DraftViewFileData.DraftViewFileBean.DraftInfoListBean
import com.evnovia.discount_business.utils.DateHelper

class DraftListAdapter(
    private val context: Context?,
    private val listener: OnDraftClickListener,
    private val drafts: ArrayList<DraftInfoListBean>,
    private val emptyTitle: String?
) : RecyclerView.Adapter<DraftListAdapter.DraftViewHolder>() {

    override fun getItemCount() = drafts.size

    override fun onBindViewHolder(holder: DraftViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DraftViewHolder {
        return DraftViewHolder(
            MultiTransferDraftBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    interface OnDraftClickListener {
        fun onDraftClick(draft: DraftInfoListBean)
    }

    /**
     * Holds one draft so that a tap reports that object rather than a position that may have
     * changed.
     */
    inner class ItemClickListener(private val draft: DraftInfoListBean) : View.OnClickListener {
        override fun onClick(view: View) {
            listener.onDraftClick(draft)
        }
    }

    inner class DraftViewHolder(private val binding: MultiTransferDraftBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(position: Int) {
            // Get the current list item
            val draft = drafts.get(position)

            // Sets the name of the drafts
            val draftName = draft.draftName
            // A blank or missing draft name falls back to emptyTitle, which may itself be null.
            val title = if (FormatUtils.hasText(draftName)) draftName else emptyTitle
            binding.secondLabel.setText(title)

            // Sets the date of the drafts
            val rawDate = draft.draftDate
            // Raw dates are parsed with the pattern yyyyMMddHHmmSS and shown as dd/MM/yy. A blank
            // date leaves the label empty without calling the converter.
            val date = if (FormatUtils.hasText(rawDate)) DateHelper.convertDate(rawDate, "yyyyMMddHHmmSS", "dd/MM/yy") else ""
            binding.firstLabel.setText(date)

            // Create an item click listener
            binding.getRoot().setOnClickListener(ItemClickListener(draft))
        }
    }
}
