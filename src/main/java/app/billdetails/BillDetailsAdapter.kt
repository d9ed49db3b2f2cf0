/*
 * RecyclerView adapter that shows a list of bill detail entries, one table row each.
 * onCreateViewHolder inflates a row binding without attaching it to the parent. onBindViewHolder
 * passes the entry at each position to the holder. The holder fills the subtitle, title and amount
 * texts from the entry's reference, beneficiary name and bill amount.
 */
package app.billdetails

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.QuadeDexTableItemBinding
import com.evnovia.discount_business.data.declarations.BillDetailsEntry

class BillDetailsAdapter(
    private val context: Context,
    private val list: List<BillDetailsEntry>,
) : RecyclerView.Adapter<BillDetailsAdapter.BillDetailsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillDetailsViewHolder =
        BillDetailsViewHolder(QuadeDexTableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: BillDetailsViewHolder, position: Int) = holder.bind(list[position], position)

    inner class BillDetailsViewHolder(private val binding: QuadeDexTableItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(billDetailEntry: BillDetailsEntry, position: Int) {
            binding.subtitleText.setText(billDetailEntry.RightReference)
            binding.titleText.setText(billDetailEntry.BeneficiaryName)
            binding.amountText.setText(billDetailEntry.BillAmount)
        }
    }
}
