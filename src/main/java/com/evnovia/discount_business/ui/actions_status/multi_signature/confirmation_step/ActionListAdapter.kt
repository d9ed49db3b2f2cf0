/*
 * Fills an inner list with one MultiSignatureItemView per MultiSignatureState. Binding gives each
 * row its state, an optional note and an underlined clear button. Two callback classes forward the
 * row's ActionsStatusItemClass to the single ActionListener passed in: ActionItemListener relays
 * the item view's events, and RemoveClickListener relays taps on the clear button.
 */
package com.evnovia.discount_business.ui.actions_status.multi_signature.confirmation_step

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass
import com.evnovia.discount_business.ui.actions_status.multi_signature.MultiSignatureItemView
import com.evnovia.discount_business.ui.actions_status.multi_signature.MultiSignatureState

//Inner RecyclerView adapter
class ActionListAdapter(
    private val context: Context,
    private var actionsList: List<MultiSignatureState>,
    private val listener: ActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = actionsList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Rows are built in code rather than inflated, so their size is set here: full parent
        // width and the height of their content.
        val actionView = MultiSignatureItemView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ActionViewHolder(actionView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ActionViewHolder).bind(position)
    }

    inner class ActionViewHolder(private val view: MultiSignatureItemView) :
        RecyclerView.ViewHolder(view) {

        fun bind(position: Int) {
            val actionView = view

            // A new listener is attached on each bind. It holds no row state, because every event
            // carries its own item.
            actionView.setListener(ActionItemListener())
            actionView.bindErrorData(actionsList[position], false)

            // A message is shown only when the state has a note; with a null note, showMessage is
            // not called for this row.
            actionsList[position].note?.let { actionView.showMessage(it) }

            val clear = SpannableStringBuilder(
                actionView.context.getString(R.string.clear_button)
            ).apply {
                // The underline covers the whole label, from index 0 to its length.
                setSpan(UnderlineSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The clear handler captures the item bound at this moment, so a tap reports that
            // item.
            actionView.binding.signStatusView.setClearButton(
                clear,
                RemoveClickListener(actionsList[position].item)
            )
        }
    }

    /**
     * Relays item-view events to the adapter's ActionListener under different names: opened goes
     * to onItemEdited, removed goes to onItemSelected, and action requests go to onItemOpened.
     * Error-data updates are dropped.
     */
    inner class ActionItemListener : MultiSignatureItemView.ItemListener {
        override fun onErrorDataUpdated(errorData: MultiSignatureState) {
            // NOP
        }

        override fun onItemOpened(item: ActionsStatusItemClass) {
            listener.onItemEdited(item)
        }

        override fun onItemRemoved(item: ActionsStatusItemClass) {
            listener.onItemSelected(item)
        }

        override fun onItemActionRequested(item: ActionsStatusItemClass) {
            listener.onItemOpened(item)
        }
    }

    /**
     * Handler for the clear button; in this adapter it is the only path that reaches the
     * listener's onItemRemoved.
     */
    inner class RemoveClickListener(private val item: ActionsStatusItemClass) :
        View.OnClickListener {
        override fun onClick(v: View) {
            listener.onItemRemoved(item)
        }
    }

    /**
     * Implemented by whoever owns the lists; onTransactionTypeSelected is raised by the outer
     * title adapter, not by this adapter.
     */
    interface ActionListener {
        fun onItemOpened(item: ActionsStatusItemClass)
        fun onItemSelected(item: ActionsStatusItemClass)
        fun onItemRemoved(item: ActionsStatusItemClass)
        fun onItemEdited(item: ActionsStatusItemClass)
        fun onTransactionTypeSelected(transactionType: String)
    }
}
