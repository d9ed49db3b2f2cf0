/*
 * A check-box row that confirms account ownership. Tapping the icon, or the middle area when
 * accessibility is on, flips `checked`, swaps the radio image and rewrites the spoken description.
 * Tapping the root layout does not toggle anything: it reports the current flag to the
 * CheckedListener. showError shows a message under the box, announces it, and later sends a focus
 * event from the middle layout. Every click handler runs between ClickTracer enter and exit, and
 * exit sits in `finally` so it runs even if the handler throws.
 */
package com.evnovia.discount_business.ui.wizards.ForeignExchange

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.CheckBoxButtonBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.utils.AccessibilityHelper
import tracing.ClickTracer

/**
 * The context must be non-null, because the superclass call dereferences it with `!!`.
 */
class ForeignAccountCheckView(
    context: Context?,
    private val listener: CheckedListener
) : ConstraintLayout(context!!) {

    /**
     * The binding is inflated with attach set to true, so the layout's views become children of
     * this ConstraintLayout.
     */
    private val binding = CheckBoxButtonBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts false and is flipped only by toggleChecked. Assigning it directly changes neither the
     * image nor the description.
     */
    var checked = false

    interface CheckedListener {
        fun onCheckedChanged(isChecked: Boolean)
    }

    init {
        // Each click is reported to the tracer around the actual handler
        with(binding.iconView) {
            setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    onIconClick(it)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
        with(binding.middleLayout) {
            // The initial description uses the "unselected" suffix to match `checked` being false.
            // toggleChecked rebuilds it on every flip.
            val label = context?.getString(R.string.open_foreign_acc_text) + context?.getString(R.string.account_owner_check_box_unselected)
            contentDescription = label
            // Accessibility is checked once, at construction. If it is turned on later, the middle
            // layout still has no click handler.
            if (AccessibilityHelper.isAccessibilityEnabled(context!!)) {
                setOnClickListener {
                    ClickTracer.onClickEnter(it)
                    try {
                        onAccessibilityClick(it)
                    } finally {
                        ClickTracer.onClickExit()
                    }
                }
            }
        }
        with(binding.footerLayout) {
            // Removes the footer from the accessibility tree, so screen readers skip it.
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        with(binding.rootLayout) {
            // This forwards `checked` without changing it, so the listener can receive false and
            // respond with an error.
            setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    onConfirmClick(it)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
    }

    /**
     * The parameter shadows the field, and the only caller passes the field itself.
     */
    private fun announceChange(binding: CheckBoxButtonBinding) {
        binding.middleLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    private fun toggleChecked() {
        checked = !checked
        // For example, the first toggle makes `checked` true, and the label becomes the
        // open-account text followed by the "selected" suffix.
        val label = context?.getString(R.string.open_foreign_acc_text) + if (checked) {
            context?.getString(R.string.account_owner_check_box_selected)
        } else {
            context?.getString(R.string.account_owner_check_box_unselected)
        }
        binding.middleLayout.contentDescription = label
        if (checked) {
            binding.iconView.setImageResource(R.drawable.fig_radio_selected)
        } else {
            binding.iconView.setImageResource(R.drawable.fig_radio_disabled2)
        }
    }

    fun showError(message: String?) {
        binding.actionText.text = message
        binding.actionLayout.visibility = View.VISIBLE
        AccessibilityHelper.announce(context?.getString(R.string.accessibility_error_text) + message, context)
        // The 2500 ms delay gives the error announcement time to be spoken before focus is pulled
        // back to the middle layout.
        binding.middleLayout.postDelayed({ announceChange(binding) }, 2500)
    }

    private fun onIconClick(v: View) {
        toggleChecked()
    }

    private fun onAccessibilityClick(v: View) {
        toggleChecked()
    }

    private fun onConfirmClick(v: View) {
        listener.onCheckedChanged(checked)
    }
}
