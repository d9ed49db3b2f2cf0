/*
 * Shows a numeric keypad with a decimal point and delete, next and finish keys, inflated from a
 * layout binding into this ConstraintLayout. The constructor inflates the layout, ties each row
 * layout's click to one key handler and then sets spoken labels. Every handler forwards to the
 * single CalculatorListener, which must be set with setListener before any key is tapped. Digit
 * and dot keys pass their text through onValueEntered, while delete, next and finish have their
 * own callbacks.
 */
package com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.utils.AccessibilityHelper
import app.databinding.CheckCouponsCalculatorBinding

class CalculatorWithDotView : ConstraintLayout {
    /**
     * Keys of the pad; value gives the text a key inserts.
     */
    enum class CalculatorKey {
        zero,
        one,
        two,
        three,
        four,
        five,
        six,
        seven,
        eight,
        nine,
        remove,
        next,
        dot,
    ;

        /**
         * Digits and dot map to one character each; remove and next fall to the else branch and
         * give an empty string, so they carry no text.
         */
        internal val value get() = when (this) {
            one -> "1"
            two -> "2"
            three -> "3"
            four -> "4"
            five -> "5"
            six -> "6"
            seven -> "7"
            eight -> "8"
            nine -> "9"
            zero -> "0"
            dot -> "."
            else -> ""
        }
    }

    /**
     * Set through setListener; being lateinit, a tap before that call throws
     * UninitializedPropertyAccessException when a handler reads it.
     */
    private lateinit var listener: CalculatorListener
    private val binding: CheckCouponsCalculatorBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // attachToParent is true, so the inflated layout becomes this view's child, and the
        // binding must exist before the click wiring below uses it.
        binding = CheckCouponsCalculatorBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )
        // The row layout names do not follow key order, so this block alone says which view is
        // which key; for example sixteenthRowLayout is zero and secondRowLayout is dot.
        binding.eleventhRowLayout.setOnClickListener { onRemoveClicked() }
        binding.seventhRowLayout.setOnClickListener { onNextClicked() }
        binding.sixteenthRowLayout.setOnClickListener { onZeroClicked() }
        binding.tenthRowLayout.setOnClickListener { onOneClicked() }
        binding.fifteenthRowLayout.setOnClickListener { onTwoClicked() }
        binding.fourteenthRowLayout.setOnClickListener { onThreeClicked() }
        binding.sixthRowLayout.setOnClickListener { onFourClicked() }
        binding.fifthRowLayout.setOnClickListener { onFiveClicked() }
        binding.thirteenthRowLayout.setOnClickListener { onSixClicked() }
        binding.twelfthRowLayout.setOnClickListener { onSevenClicked() }
        binding.thirdRowLayout.setOnClickListener { onEightClicked() }
        binding.eighthRowLayout.setOnClickListener { onNineClicked() }
        binding.secondRowLayout.setOnClickListener { onDotClicked() }
        binding.fourthRowLayout.setOnClickListener { onFinishClicked() }
        // Runs after inflation because it reads the binding's views and the next key's current
        // text.
        setupAccessibilityLabels()
    }

    private fun setupAccessibilityLabels() {
        binding.eleventhRowLayout.setAccessibilityLabel(
            context.getString(
                R.string.accessibility_delete
            )
        )
        // Uses the next key's text as it is at construction; a later setNextButtonText changes the
        // shown text but not this label.
        binding.seventhRowLayout.setAccessibilityLabel(binding.amountTextView.text)
        binding.sixteenthRowLayout.setAccessibilityLabel(CalculatorKey.zero.value)
        binding.tenthRowLayout.setAccessibilityLabel(CalculatorKey.one.value)
        binding.fifteenthRowLayout.setAccessibilityLabel(CalculatorKey.two.value)
        binding.fourteenthRowLayout.setAccessibilityLabel(CalculatorKey.three.value)
        binding.sixthRowLayout.setAccessibilityLabel(CalculatorKey.four.value)
        binding.fifthRowLayout.setAccessibilityLabel(CalculatorKey.five.value)
        binding.thirteenthRowLayout.setAccessibilityLabel(CalculatorKey.six.value)
        binding.twelfthRowLayout.setAccessibilityLabel(CalculatorKey.seven.value)
        binding.thirdRowLayout.setAccessibilityLabel(CalculatorKey.eight.value)
        binding.eighthRowLayout.setAccessibilityLabel(CalculatorKey.nine.value)
        binding.secondRowLayout.setAccessibilityLabel(CalculatorKey.dot.value)
    }

    /**
     * contentDescription becomes the given text as combined by
     * AccessibilityHelper.appendAccessibilityButtonText with this view's context.
     */
    private fun View.setAccessibilityLabel(text: CharSequence) {
        contentDescription = AccessibilityHelper.appendAccessibilityButtonText(this@CalculatorWithDotView.context, text)
    }

    /**
     * Takes a View visibility constant such as View.GONE and applies it only to the finish key.
     */
    fun setFinishButtonVisibillity(visibility: Int) {
        binding.fourthRowLayout.visibility = visibility
    }

    fun setListener(listener: CalculatorListener) {
        this.listener = listener
    }

    /**
     * Changes only the label shown on the next key; null clears it.
     */
    fun setNextButtonText(text: String?) {
        binding.amountTextView.text = text
    }

    private fun onRemoveClicked() {
        listener.onRemove()
    }

    private fun onNextClicked() {
        listener.onNext()
    }

    /**
     * Each digit handler sends its key's one-character value, so the listener receives the number
     * as separate strings in tap order.
     */
    private fun onZeroClicked() {
        listener.onValueEntered(CalculatorKey.zero.value)
    }

    private fun onOneClicked() {
        listener.onValueEntered(CalculatorKey.one.value)
    }

    private fun onTwoClicked() {
        listener.onValueEntered(CalculatorKey.two.value)
    }

    private fun onThreeClicked() {
        listener.onValueEntered(CalculatorKey.three.value)
    }

    private fun onFourClicked() {
        listener.onValueEntered(CalculatorKey.four.value)
    }

    private fun onFiveClicked() {
        listener.onValueEntered(CalculatorKey.five.value)
    }

    private fun onSixClicked() {
        listener.onValueEntered(CalculatorKey.six.value)
    }

    private fun onSevenClicked() {
        listener.onValueEntered(CalculatorKey.seven.value)
    }

    private fun onEightClicked() {
        listener.onValueEntered(CalculatorKey.eight.value)
    }

    private fun onNineClicked() {
        listener.onValueEntered(CalculatorKey.nine.value)
    }

    private fun onDotClicked() {
        listener.onValueEntered(CalculatorKey.dot.value)
    }

    private fun onFinishClicked() {
        listener.onFinish()
    }

    /**
     * Receiver for key presses; onValueEntered gets one of "0" to "9" or ".", and the other three
     * callbacks carry no value.
     */
    interface CalculatorListener {
        fun onValueEntered(value: String)
        fun onRemove()
        fun onNext()
        fun onFinish()
    }
}
