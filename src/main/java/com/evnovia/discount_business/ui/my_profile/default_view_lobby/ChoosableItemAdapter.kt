/*
 * Lists chooser items as label and value rows and tints the row whose number equals the
 * preselected number. A tapped row's item goes to the ItemChosenListener. ChooserActivity supplies
 * the items and the default account number from its intent, and it acts as the listener.
 */
package com.evnovia.discount_business.ui.my_profile.default_view_lobby

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ideomobile.DiscountBusiness.R
import app.databinding.MyProfileChooserHolderBinding

class ChoosableItemAdapter(private val context: Context,
                           private val items: List<DefaultViewChoosableItem>,
                           private val selectedNumber: String?,
                           private val listener: ItemChosenListener
) : RecyclerView.Adapter<ChoosableItemAdapter.ItemViewHolder>() {

    interface ItemChosenListener {
        fun onItemChosen(item: DefaultViewChoosableItem?)
    }

    inner class ItemViewHolder(private val binding: MyProfileChooserHolderBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.run {
                // A null selectedNumber highlights nothing; otherwise every row with an equal
                // number is highlighted, so duplicate numbers all show as selected.
                val selected = selectedNumber != null && selectedNumber == items[position].number
                if (selected) {
                    rowLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.ice_blue))
                } else {
                    // Both branches set the colour because a recycled holder keeps the background
                    // of the row it showed before.
                    rowLayout.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                }

                labelText.text = items[position].name ?: ""
                valueText.text = items[position].number ?: ""

                // The position is captured at bind time, and dispatchItemClick reads items at that
                // index.
                root.setOnClickListener { dispatchItemClick(position) }
            }
        }
    }

    private fun dispatchItemClick(index: Int) {
        listener.onItemChosen(items[index])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Inflated against the parent without attaching, so the row takes the parent's layout
        // params and RecyclerView adds the row itself.
        val binding = MyProfileChooserHolderBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(binding)
    }
}
