/*
 * Builds a title-less dialog that shows two given texts and closes on an icon tap, an outside tap
 * or back. Both click listeners wrap their work in paired ClickTracer enter and exit calls.
 */
package com.evnovia.discount_business.ui.actions_status.multi_signature

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.databinding.CashWithoutCardBinding
import tracing.ClickTracer

class ImportantInfoFragment(
    private val importaantInfoText: String,
    private val termsOfServiceText: String
) : DialogFragment() {

    /**
     * Assigned only in onCreateDialog, so reading it before the dialog is created throws.
     */
    private lateinit var binding: CashWithoutCardBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, so the root's size comes from the window layout set in onStart.
        binding = CashWithoutCardBinding.inflate(inflater, null, false)
        binding.messageText.requestFocus()
        binding.titleText.setText(importaantInfoText)
        binding.negativeText.setText(termsOfServiceText)
        binding.icon.setOnClickListener(DismissClickListener())
        // A listener makes the buttons area clickable, so it takes taps that do nothing beyond
        // tracing.
        binding.buttonsLayout.setOnClickListener(ConsumeClickListener())

        dialog.setContentView(binding.root)
        dialog.show()
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Runs once the dialog window exists: full screen width, height fitted to content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    inner class DismissClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            ClickTracer.onClickEnter(view)

            // The finally block makes onClickExit run even if dismiss throws, keeping tracer calls
            // paired.
            try {
                dialog?.dismiss()
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    /**
     * Click listener without an action of its own.
     */
    inner class ConsumeClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            ClickTracer.onClickEnter(view)

            try {

            } finally {
                ClickTracer.onClickExit()
            }
        }
    }
}
