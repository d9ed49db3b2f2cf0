/*
 * Displays one foreign-trade receipt entry by filling labeled text fields from a ReceiptsEntry,
 * and turns the value date and the SWIFT date into tappable text that asks the listener for a
 * tooltip. setData stores the entry and the flag and then runs bindData. bindData sets every field
 * first and the accessibility handlers last. data is lateinit and only bindData reads it, so
 * nothing touches it before the first setData. The listener can be set before or after setData,
 * because every click handler reads the listener field only when it fires.
 */
package com.evnovia.discount_business.ui.foreign_trade_receipts

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ideomobile.DiscountBusiness.R
import app.databinding.QuanoRoInfoCustomViewBinding
import app.format.FormatUtils
import com.evnovia.discount_business.data.foreign_trade_receipts.ReceiptsEntry
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView
import com.evnovia.discount_business.utils.AccessibilityHelper
import com.evnovia.discount_business.utils.DateHelper
import com.evnovia.discount_business.utils.SpanStyler

class QuanoRoInfoCustomView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    interface ReceiptsInfoListener {
        fun onInfoClicked()
        fun onTooltipRequested(title: String?, text: String?)
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view as soon
     * as it is constructed.
     */
    private val binding: QuanoRoInfoCustomViewBinding =
        QuanoRoInfoCustomViewBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var data: ReceiptsEntry
    private var showDetails: Boolean = false
    private var listener: ReceiptsInfoListener? = null

    /**
     * Runs only when accessibility is on. Each date field then gets a content description that
     * ends with the double-tap hint, plus a click listener on the whole view that opens the same
     * tooltip as its span. It must run after the texts are set in bindData, because each
     * description is built from the field's current text.
     */
    private fun setupAccessibility() {
        if (AccessibilityHelper.isAccessibilityEnabled(context)) {
            val doubleClickInfoText =
                    AccessibilityHelper.appendAccessibilityButtonText(context, context.getString(R.string.accessibility_double_click_for_more_info))

                binding.valueSix.apply {
                    contentDescription = text?.toString().orEmpty() + ", $doubleClickInfoText"
                    setOnClickListener {
                        listener?.onTooltipRequested(
                            context.getString(R.string.foreign_trade_receipts_value_date_tooltip_title),
                            context.getString(R.string.foreign_trade_receipts_value_date_tooltip_text)
                        )
                    }
                }

                binding.valueFour.apply {
                    contentDescription = text?.toString().orEmpty() + ", $doubleClickInfoText"
                    setOnClickListener {
                        listener?.onTooltipRequested(null, context.getString(R.string.foreign_trade_receipts_swift_date_text))
                    }
                }


        }
    }

    private fun buildClickableText(
        date: String?,
        tooltipTitle: String?,
        tooltipText: String?
    ): CharSequence {
        // A null from DateHelper.compactToFullDate returns empty text at once, so the field gets
        // no icon and no clickable area.
        val httpDate = DateHelper.compactToFullDate(date) ?: return ""

        // Only index 0 carries the clickable span and the icon, so the second space keeps a gap
        // between the icon and the date.
        val text = SpannableString("  $httpDate")
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener?.onTooltipRequested(tooltipTitle, tooltipText)
            }
        }
        // The info icon replaces the first character of the leading padding
        SpanStyler(context).applyStyles(
            spannableString = text,
            start = 0,
            end = 1,
            span = clickableSpan,
            iconRes = R.drawable.ic_insight,
            iconStart = 0,
            iconEnd = 1,
            imageAlignment = 1
        )
        return text
    }

    private fun bindData() {
        // headerText shows only when setData was called with showDetails true; otherwise it is
        // GONE and takes no space.
        binding.headerText.visibility = if (showDetails) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // LinkMovementMethod routes touches to the ClickableSpan; without it, the span in this
        // text does not react to taps.
        binding.valueSix.movementMethod = LinkMovementMethod.getInstance()
        binding.valueSix.text = buildClickableText(
            data.valueDate,
            context.getString(R.string.foreign_trade_receipts_value_date_tooltip_title),
            context.getString(R.string.foreign_trade_receipts_value_date_tooltip_text)
        )

        binding.valueFour.movementMethod = LinkMovementMethod.getInstance()
        // The SWIFT date tooltip has no title, so null is passed through to onTooltipRequested.
        binding.valueFour.text = buildClickableText(
            data.receiptDate,
            null,
            context.getString(R.string.foreign_trade_receipts_swift_date_text)
        )

        setupAccessibility()

        binding.footerText.text = FormatUtils.normalizeWhitespace(data.orcBenefNameAddress.orEmpty())
        // At most the first 35 characters of bankRefNo. A null value gives an empty string.
        binding.noteValue.text = data.bankRefNo?.take(35).orEmpty()
        binding.valueTwo.text = FormatUtils.normalizeWhitespace(data.beneficiaryNameAddress.orEmpty())
        binding.valueOne.text = FormatUtils.normalizeWhitespace(data.comments.orEmpty())

        binding.receiptsLayout.apply {
            // Built from totalText's current text, which this class does not set, so the
            // description reflects whatever that view already shows.
            contentDescription = AccessibilityHelper.appendAccessibilityButtonText(context, binding.totalText.text.toString())
            setOnClickListener {
                listener?.onInfoClicked()
            }
        }
    }

    fun setData(data: ReceiptsEntry, showDetails: Boolean) {
        this.data = data
        this.showDetails = showDetails
        bindData()
    }

    fun setCustomInfoListener(listener: ReceiptsInfoListener) {
        this.listener = listener
    }

    /**
     * Does nothing when value is null. A null label still adds the row, with an empty label. Each
     * call adds two more views to rowLayout and makes it visible, so repeated calls stack rows
     * instead of replacing them.
     */
    fun addDetailRow(label: String?, value: CharSequence?) {
        if (value == null) return

        val detailsViewParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Label and value share one params object and right gravity. Their top paddings use
        // different dimensions, margin_15 for the label and margin_1 for the value.
        val rowLabel = DiscountFontTextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.grey_blue))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size7))
            setFont(R.string.rubik_regular)
            text = label
            layoutParams = detailsViewParams
            gravity = Gravity.RIGHT
            setPadding(0, resources.getDimensionPixelOffset(R.dimen.margin_15), 0, 0)
        }
        val rowValue = DiscountFontTextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.trout))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size7))
            setFont(R.string.rubik_regular)
            text = value
            layoutParams = detailsViewParams
            setPadding(0, resources.getDimensionPixelOffset(R.dimen.margin_1), 0, 0)
            gravity = Gravity.RIGHT
        }

        binding.rowLayout.apply {
            visibility = View.VISIBLE
            addView(rowLabel)
            addView(rowValue)
        }
    }
}
