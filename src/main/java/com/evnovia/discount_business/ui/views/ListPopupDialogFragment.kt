/*
 * Shows a full-width popup holding a caller-supplied RecyclerView adapter, a title and two
 * tappable views that report back through ActionListener. onCreateDialog builds a title-less
 * Dialog, inflates the binding, wires the views and sets the content; onStart then stretches the
 * window to the screen width. Either tappable view notifies the listener and dismisses, and
 * cancelling by back press or an outside touch also counts as the primary action.
 */
package com.evnovia.discount_business.ui.views

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ideomobile.DiscountBusiness.R
import app.databinding.ListPopupDialogBinding
import decoration.DividerItemDecoration

class ListPopupDialogFragment(
    private val title: String,
    private val listAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val listener: ActionListener?
) : DialogFragment() {

    private lateinit var binding: ListPopupDialogBinding

    interface ActionListener {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }

    private fun bindViews() {
        binding.footerText.text = title
        // The close icon maps to the primary action and the title text to the secondary one, while
        // the title string itself is shown in footerText.
        binding.closeIcon.setOnClickListener(this::onFirstButtonClick)
        binding.titleText.setOnClickListener(this::onSecondButtonClick)
        setRecyclerView()
    }

    private fun onFirstButtonClick(v: View) {
        listener?.onPrimaryAction()
        // Dismissing does not go through onCancel, so a tap reports its action once and does not
        // also trigger the primary action from cancellation.
        dialog?.dismiss()
    }

    private fun onSecondButtonClick(v: View) {
        listener?.onSecondaryAction()
        dialog?.dismiss()
    }

    private fun setRecyclerView() {
        val rvList: RecyclerView = binding.itemList
        val decoration = DividerItemDecoration(
            rvList.context,
            1,
            R.drawable.light_grey_blue_divider_05dp
        )
        rvList.addItemDecoration(decoration)

        // Overriding the default params makes rows whose item views carry no layout params fill
        // the list width and wrap their own height.
        rvList.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

        }
        rvList.adapter = listAdapter
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or a touch outside cancels the dialog, which the listener hears as the
        // primary action.
        listener?.onPrimaryAction()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        // The window feature has to be requested before setContentView below, or the platform
        // throws.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        // The binding must exist before bindViews reads its views.
        binding = ListPopupDialogBinding.inflate(
            LayoutInflater.from(context), null, false
        )

        bindViews()

        dialog.setContentView(binding.root)
        dialog.show()
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Each time the fragment starts, the window is widened to the screen width while its
        // height stays at the content's size.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
