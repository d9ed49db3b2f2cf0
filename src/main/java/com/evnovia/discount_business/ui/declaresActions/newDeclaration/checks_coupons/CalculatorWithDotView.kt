package com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.utils.AccessibilityHelper
import app.databinding.CheckCouponsCalculatorBinding

/**
 * Keypad view for entering an amount that may include a decimal point; each key press is forwarded
 * to the registered CalculatorListener rather than building the value here.
 */
class CalculatorWithDotView : ConstraintLayout {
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
         * Text each key contributes to the entered value; remove and next map to an empty string
         * because they are actions, not characters.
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
     * Must be set through setListener before any key is tapped, otherwise the first click throws
     * because the lateinit property is uninitialized.
     */
    private lateinit var listener: CalculatorListener
    private val binding: CheckCouponsCalculatorBinding

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // ConstraintLayout.
        binding = CheckCouponsCalculatorBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )
        binding.removeButton.setOnClickListener { onRemoveClicked() }
        binding.nextButton.setOnClickListener { onNextClicked() }
        binding.zeroButton.setOnClickListener { onZeroClicked() }
        binding.one.setOnClickListener { onOneClicked() }
        binding.two.setOnClickListener { onTwoClicked() }
        binding.three.setOnClickListener { onThreeClicked() }
        binding.four.setOnClickListener { onFourClicked() }
        binding.five.setOnClickListener { onFiveClicked() }
        binding.six.setOnClickListener { onSixClicked() }
        binding.seven.setOnClickListener { onSevenClicked() }
        binding.eight.setOnClickListener { onEightClicked() }
        binding.nine.setOnClickListener { onNineClicked() }
        binding.dotButton.setOnClickListener { onDotClicked() }
        // The whole fourth row acts as the finish control, so a tap anywhere on it calls onFinish.
        binding.fourthRowLayout.setOnClickListener { onFinishClicked() }
        // Runs after inflation because the labels read the bound views, including the next
        // button's current text.
        setupAccessibilityLabels()
    }

    private fun setupAccessibilityLabels() {
        binding.removeButton.setAccessibilityLabel(
            context.getString(
                R.string.accessibility_delete
            )
        )
        // Takes the next button's text at construction only; a later setNextButtonText call leaves
        // this label unchanged.
        binding.nextButton.setAccessibilityLabel(binding.nextButtonText.text)
        binding.zeroButton.setAccessibilityLabel(CalculatorKey.zero.value)
        binding.one.setAccessibilityLabel(CalculatorKey.one.value)
        binding.two.setAccessibilityLabel(CalculatorKey.two.value)
        binding.three.setAccessibilityLabel(CalculatorKey.three.value)
        binding.four.setAccessibilityLabel(CalculatorKey.four.value)
        binding.five.setAccessibilityLabel(CalculatorKey.five.value)
        binding.six.setAccessibilityLabel(CalculatorKey.six.value)
        binding.seven.setAccessibilityLabel(CalculatorKey.seven.value)
        binding.eight.setAccessibilityLabel(CalculatorKey.eight.value)
        binding.nine.setAccessibilityLabel(CalculatorKey.nine.value)
        binding.dotButton.setAccessibilityLabel(CalculatorKey.dot.value)
    }

    /**
     * Digit keys are announced by their key value with the shared button suffix added by
     * AccessibilityHelper.
     */
    private fun View.setAccessibilityLabel(text: CharSequence) {
        contentDescription = AccessibilityHelper.appendAccessibilityButtonText(this@CalculatorWithDotView.context, text)
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE.
     */
    fun setFinishButtonVisibillity(visibility: Int) {
        binding.fourthRowLayout.visibility = visibility
    }

    fun setListener(listener: CalculatorListener) {
        this.listener = listener
    }

    fun setNextButtonText(text: String?) {
        binding.nextButtonText.text = text
    }

    private fun onRemoveClicked() {
        listener.onRemove()
    }

    private fun onNextClicked() {
        listener.onNext()
    }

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

    interface CalculatorListener {
        fun onValueEntered(value: String)
        fun onRemove()
        fun onNext()
        fun onFinish()
    }
}
