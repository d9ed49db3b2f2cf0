/*
 * Shows confirmed actions grouped by type. Each outer row has a title, an icon and a nested
 * vertical list that ActionListAdapter builds over that group. The outer adapter and every inner
 * adapter share one ActionListener, so item events from any group and taps on the group icon reach
 * the same receiver. A group's title and transfer type are both read from its first state, so
 * every group must hold at least one state.
 */
package com.evnovia.discount_business.ui.actions_status.multi_signature.confirmation_step

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnovia.discount_business.ui.actions_status.multi_signature.MultiSignatureState
import app.databinding.MultiSignatureTitleItemBinding

class MultiSignatureConfirmationAdapter(
    private val context: Context,
    private var actionTypesList: Array<List<MultiSignatureState>>,
    private val listener: ActionListAdapter.ActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * There is one outer row per group, not one per action.
     */
    override fun getItemCount(): Int = actionTypesList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MultiSignatureTitleItemBinding
            .inflate(LayoutInflater.from(context), parent, false)
        return ConfirmationTitleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ConfirmationTitleViewHolder).onBind(position)
    }

    inner class ConfirmationTitleViewHolder(
        private val titleBinding: MultiSignatureTitleItemBinding
    ) : RecyclerView.ViewHolder(titleBinding.root) {

        fun onBind(position: Int) {
            // The titleRes of the group's first item names the whole group; an empty group would
            // throw here.
            val actionTypeTitle = context.getString(actionTypesList[position][0].item.titleRes)
            titleBinding.titleText.text = actionTypeTitle

            // The click lambda captures the bind position, so it reports the group that sat at
            // that position when the row was bound.
            titleBinding.iconImage.setOnClickListener {
                onTransactionTypeClick(position)
            }

            // configure inner RecyclerView
            titleBinding.itemList.layoutManager =
                object : LinearLayoutManager(context) {
                    // Gives children full width and content height when they have no layout params
                    // of their own.
                    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
                        RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                }
            // A new layout manager and a new inner adapter are created on every bind, so a
            // recycled row shows only the current group's items.
            titleBinding.itemList.adapter = ActionListAdapter(
                context,
                actionTypesList[position],
                listener
            )
        }

        /**
         * Sends the transfer type of the group's first item, which is treated as the type of the
         * whole group.
         */
        private fun onTransactionTypeClick(position: Int) {
            listener.onTransactionTypeSelected(
                actionTypesList[position][0].item.transferType
            )
        }
    }
}
