/*
 * Shows each string in phoneList as a tappable label and passes the tapped string to
 * PhoneListPresenter.PhoneListListener. The list is used as given, so any change to it must be
 * followed by an adapter notification for the rows to match.
 */
package com.evnovia.discount_business.ui.wizards.cashWithdrawWithoutCard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CashWithdrawPichPhoneItemBinding

class PhoneListAdapter(
    private val context: Context?,
    val phoneList: ArrayList<String>,
    val listener: PhoneListPresenter.PhoneListListener
) : RecyclerView.Adapter<PhoneListAdapter.PhoneViewHolder>() {


    override fun getItemCount(): Int {
        return phoneList.size
    }

    override fun onBindViewHolder(holder: PhoneViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneViewHolder {
        val binding = CashWithdrawPichPhoneItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return PhoneViewHolder(binding)
    }
    /**
     * The position is stored when the row is bound and looked up again at click time, so the list
     * must not change between binding and click unless the adapter is notified.
     */
    inner class PhoneItemClickListener(private var position:Int):View.OnClickListener{
        override fun onClick(view: View?) {
            listener.onPhoneSelected(phoneList[position])
        }

    }
    inner class PhoneViewHolder(private val binding: CashWithdrawPichPhoneItemBinding):
        RecyclerView.ViewHolder(binding.root){
            fun bind(position: Int){
                binding.label.text = phoneList[position]
                // Each bind gives the label a new listener, which replaces the old one when a
                // recycled view shows another row.
                binding.label.setOnClickListener(PhoneItemClickListener(position))
            }
        }


}
