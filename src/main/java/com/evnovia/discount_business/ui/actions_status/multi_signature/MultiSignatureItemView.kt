/*
 * Renders one multi-signature result row: an embedded status row for the item, then either a
 * selectable error message or a footer with the error text, chosen by the state's approval flag.
 * Clicks on the embedded row pass through an inner adapter to the ItemListener. Tapping the icon
 * flips the state's selected flag and reports the changed state back. Events reach nobody until
 * setListener has been called, because every forward goes through a nullable listener.
 */
package com.evnovia.discount_business.ui.actions_status.multi_signature

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evnovia.discount_business.ui.actions_status.ActionStatusRecyclerItemCustomView
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass
import app.databinding.MultiSignatureActionItemBinding
import tracing.ClickTracer

class MultiSignatureItemView(context: Context) : LinearLayout(context) {
    val binding: MultiSignatureActionItemBinding =
        MultiSignatureActionItemBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: ItemListener? = null

    fun setListener(listener: ItemListener) {
        this.listener = listener
    }

    interface ItemListener {
        fun onErrorDataUpdated(errorData: MultiSignatureState)
        fun onItemOpened(item: ActionsStatusItemClass)
        fun onItemActionRequested(item: ActionsStatusItemClass)
        fun onItemRemoved(item: ActionsStatusItemClass)
    }

    /**
     * When approved is true, the selectable container is shown only if showContainer is set. When
     * approved is false, the footer is shown. A null approval, or true with showContainer off,
     * leaves the container and footer visibility as they were.
     */
    fun bindErrorData(errorData: MultiSignatureState, showContainer: Boolean = true) = with(binding) {
        signStatusView.bindItem(
            listener = ForwardingListener(),
            item = errorData.item
        )
        // The second row of the embedded status view is hidden on every bind, whichever branch
        // follows.
        signStatusView.binding.linearRow2.visibility = View.GONE

        if (errorData.approved == true && showContainer) {
            containerLayout.visibility = View.VISIBLE
            titleText.text = errorData.error?.msgText.orEmpty()

            // A null selected is read as true, the same default toggleErrorSelection uses, so an
            // unset state shows the icon selected.
            iconImage.isSelected = errorData.selected ?: true

            iconImage.setOnClickListener {
                handleToggleClick(errorData, this@with, this@MultiSignatureItemView, it)
            }
        } else if (errorData.approved == false) {
            containerLayout.visibility = View.GONE
            footerLayout.visibility = View.VISIBLE
            detailText.text = errorData.error?.msgText
        }
    }

    /**
     * The content block is made visible on each call, and labelText keeps its previous text when
     * title is null.
     */
    fun showMessage(message: String, title: String? = null) = with(binding) {
        contentLayout.visibility = View.VISIBLE
        if (title != null) labelText.text = title
        valueText.text = message
    }

    private fun handleToggleClick(
        errorData: MultiSignatureState,
        binding: MultiSignatureActionItemBinding,
        view: MultiSignatureItemView,
        it: View,
    ) {
        // Exit runs in finally, so a throw from the toggle still closes the traced click.
        ClickTracer.onClickEnter(it)
        try {
            toggleErrorSelection(errorData, binding, view, it)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun toggleErrorSelection(
        errorData: MultiSignatureState,
        binding: MultiSignatureActionItemBinding,
        view: MultiSignatureItemView,
        it: View,
    ) {
        // Worked example: null is read as true and becomes false; false becomes true. The new
        // value is written into the shared state object before the listener receives it.
        errorData.selected = !(errorData.selected ?: true)
        binding.iconImage.isSelected = errorData.selected ?: true
        view.listener?.onErrorDataUpdated(errorData)
    }

    // Listener to forward clicks from ActionStatusRecyclerItemCustomView up to this custom view.
    private inner class ForwardingListener : ActionStatusRecyclerItemCustomView.OnActionStatusListener {
        override fun onItemClick(asic: ActionsStatusItemClass) {
            listener?.onItemOpened(asic)
        }

        /**
         * The view index is ignored, and a file click is reported as an action request.
         */
        override fun onFileClick(asic: ActionsStatusItemClass, view: Int) {
            listener?.onItemActionRequested(asic)
        }

        override fun onOpenBank(asic: ActionsStatusItemClass) {
            listener?.onItemRemoved(asic)
        }

        /**
         * These three callbacks do nothing, so those events from the status row reach no listener.
         */
        override fun onHandle(asic: ActionsStatusItemClass) {}
        override fun onRemove(asic: ActionsStatusItemClass) {}
        override fun onSelectToggle(asic: ActionsStatusItemClass) {}
    }
}
