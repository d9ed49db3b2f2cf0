/*
 * Shows a generic message popup with up to two buttons and a close icon. PopupDialogBuilder
 * collects the strings, and the companion factory stores them in the fragment's arguments Bundle.
 * createDialog reads them back to inflate the layout, apply cancelability and fill the views. The
 * listener lives in a field set by setListener, not in the arguments. Each button click dismisses
 * first and then calls the matching PopupListener method, while back presses and outside taps
 * reach onCancel.
 */
package com.evnovia.discount_business.ui.views

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.databinding.GenericPopUpBinding
import com.evnovia.discount_business.utils.AccessibilityHelper

class PopupDialogFragment : DialogFragment() {
    private lateinit var binding: GenericPopUpBinding
    /**
     * Not stored in the arguments, so setListener must be called on the instance; without a
     * listener, clicks only dismiss.
     */
    private var listener: PopupListener? = null


    private fun createDialog(): Dialog {
        val dialog = Dialog(requireContext())

        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        binding = GenericPopUpBinding.inflate(requireActivity().layoutInflater, null, false)

        dialog.setContentView(binding.root)
        dialog.show()
        // The arguments must hold the cancelable key, so the fragment has to come from
        // PopupDialogFactory. This value controls back and outside-tap cancelling and whether the
        // close icon shows.
        this.isCancelable = arguments?.getBoolean("cancelable")!!
        dialog.setCancelable(isCancelable)
        dialog.setCanceledOnTouchOutside(isCancelable)

        populateViews()

        return dialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createDialog()
    }

    /**
     * A button text of exactly -1 hides that button. An empty string, which the Res setters
     * produce for -1, still shows the button with no label. Content descriptions are updated last
     * because they read the labels written here.
     */
    private fun populateViews() {
        binding.secondaryLabel.text = arguments?.getString("title")
        binding.messageText.text = arguments?.getString("message")

        val leftButtonText = arguments?.getString("left")!!
        if (leftButtonText == "-1") {
            binding.card.visibility = View.GONE
        } else {
            showLeftButton(leftButtonText)
        }
        val rightButtonText = arguments?.getString("right")!!
        if (rightButtonText == "-1") {
            binding.footerCard.visibility = View.GONE
        } else {
            showRightButton(rightButtonText)
        }

        if (isCancelable) {
            binding.closeIcon.setOnClickListener(::onCloseClicked)
        } else {
            binding.closeIcon.visibility = View.INVISIBLE
        }
        updateContentDescriptions()
    }

    /**
     * Reports the same callback as onCancel, so the listener cannot tell the close icon from a
     * back press or an outside tap.
     */
    private fun onCloseClicked(view: View) {
        this.dismiss()
        listener?.onPopupCancelled()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onPopupCancelled()
    }

    private fun onLeftButtonClicked(view: View) {
        this.dismiss()
        listener?.onLeftClicked()
    }

    private fun onRightButtonClicked(view: View) {
        this.dismiss()
        listener?.onRightClicked()
    }

    /**
     * The right button (footerCard) is described from primaryLabel and the left one (card) from
     * titleText; each label is passed to AccessibilityHelper.appendAccessibilityButtonText.
     */
    private fun updateContentDescriptions() {
        binding.footerCard.contentDescription = AccessibilityHelper
            .appendAccessibilityButtonText(context, binding.primaryLabel.text)

        binding.card.contentDescription = AccessibilityHelper
            .appendAccessibilityButtonText(context, binding.titleText.text)
    }

    private fun showLeftButton(leftButton: String) {
        binding.card.apply {
            visibility = View.VISIBLE
            binding.titleText.text = leftButton
            setOnClickListener(::onLeftButtonClicked)
        }
    }

    private fun showRightButton(rightButton: String) {
        binding.footerCard.visibility = View.VISIBLE
        binding.primaryLabel.text = rightButton
        binding.footerCard.setOnClickListener(::onRightButtonClicked)
    }

    fun setListener(listener: PopupListener) {
        this.listener = listener
    }

    fun showPopup(manager: FragmentManager) {
        show(manager, "")
    }

    override fun onStart() {
        super.onStart()
        // Fills the screen width while the height follows the content. This is set in onStart
        // because the window exists by then.
        this.dialog?.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    class PopupDialogBuilder(
        private val context: Context
    ) {
        var message = ""
            private set
        var title: String = ""
            private set
        var rightText: String = ""
            private set
        var leftText: String = ""
            private set
        var isCancelable: Boolean = true
            private set

        fun build(): PopupDialogFragment = PopupDialogFactory.create(this)

        /**
         * A resource id of -1 gives an empty string instead of a getString call; the other Res
         * setters follow the same rule.
         */
        fun setMessageRes(message: Int) = setMessage(
            if (message != -1) context.getString(message) else ""
        )

        fun setMessage(message: String) = this.apply { this.message = message }

        fun setTitleRes(title: Int) =
            setTitle(if (title != -1) context.getString(title) else "")

        fun setTitle(title: String) = this.apply { this.title = title }

        fun setRightButtonRes(rightButton: Int) = setRightButton(
            if (rightButton != -1) context.getString(rightButton) else ""
        )

        fun setRightButton(rightButton: String) = this.apply { this.rightText = rightButton }

        fun setLeftButtonRes(leftButton: Int) =
            setLeftButton(if (leftButton != -1) context.getString(leftButton) else "")

        fun setLeftButton(leftButton: String) = this.apply { this.leftText = leftButton }
    }

    /**
     * Commits normally, or allows state loss once the manager's state is saved. Any throwable is
     * logged rather than rethrown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.apply {
                val transaction = beginTransaction()
                // Not added to the back stack: dismiss removes the popup in its own transaction, so a
                // back-stack entry would outlive it and swallow the next back press.
                transaction.add(
                    this@PopupDialogFragment,
                    tag
                )
                if (!isStateSaved) transaction.commit()
                else transaction.commitAllowingStateLoss()

            }
        } catch (throwable: Throwable) {
            Log.e("IllegalStateException", "Exception", throwable)
        }
    }

    companion object PopupDialogFactory {
        /**
         * Stores the builder values under title, message, right, left and cancelable, the keys
         * that createDialog and populateViews read back.
         */
        fun create(popupBuilder: PopupDialogBuilder): PopupDialogFragment =
            PopupDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("title", popupBuilder.title)
                    putString("message", popupBuilder.message)
                    putString("right", popupBuilder.rightText)
                    putString("left", popupBuilder.leftText)
                    putBoolean("cancelable", popupBuilder.isCancelable)
                }
            }
    }

    interface PopupListener {
        /**
         * this function will be called when popup  is cancelled
         */
        fun onPopupCancelled()

        /**
         * this function will be called when right button inside popup is clicked
         */
        fun onRightClicked()

        /**
         * this function will be called when left button inside popup is clicked
         */
        fun onLeftClicked()
    }
}
