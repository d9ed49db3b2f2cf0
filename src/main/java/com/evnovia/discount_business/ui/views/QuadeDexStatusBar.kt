/*
 * Draws a three-step status bar where each step has a status icon, a title and an optional amount.
 * Callers push changes through update, which merges only its non-null arguments into the stored
 * step fields and then redraws icons, amounts and titles from that stored state. Partial updates
 * therefore keep earlier values, and no value can be cleared back to null. Amounts pass through
 * FormatUtils.formatCents into a string resource, and a missing amount hides its text.
 * setCanceledMode switches to a separate header with the stage icon and a message, without
 * touching the stored steps.
 */
package com.evnovia.discount_business.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.attrs.AttrIds
import com.ideomobile.DiscountBusiness.R
import app.databinding.QuadeDexStatusBarBinding
import app.format.FormatUtils

class QuadeDexStatusBar(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * These fields hold the last known state of each step and stay null until an update supplies a
     * value.
     */
    private var firstStatus: BarStatus? = null
    private var firstTitle: String? = null
    private var firstAmount: Double? = null

    private var secondStatus: BarStatus? = null
    private var secondTitle: String? = null
    private var secondAmount: Double? = null

    private var thirdStatus: BarStatus? = null
    private var thirdTitle: String? = null
    private var thirdAmount: Double? = null

    enum class BarStatus { COMPLETE, STAGE, EMPTY }

    /**
     * This is declared above the init block so it is already inflated when the constructor's
     * update call runs, because property initializers and init blocks execute in source order.
     */
    private val binding = QuadeDexStatusBarBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true
    )

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // No attribute values are read: the array is recycled at once, and update with no
        // arguments renders the initial empty state, hiding all three amount texts.
        context.obtainStyledAttributes(attrs, AttrIds.quadeDexStatusBar).recycle()
        update()
    }

    fun update(
        firstStatus: BarStatus? = null,
        firstTitle: String? = null,
        firstAmount: Double? = null,
        secondStatus: BarStatus? = null,
        secondTitle: String? = null,
        secondAmount: Double? = null,
        thirdStatus: BarStatus? = null,
        thirdTitle: String? = null,
        thirdAmount: Double? = null,
    ) {

        // For example, update(secondAmount = 12.5) changes only secondAmount and keeps any titles
        // and statuses set by earlier calls.
        firstTitle?.let { this.firstTitle = it }
        firstAmount?.let { this.firstAmount = it }
        firstStatus?.let { this.firstStatus = it }

        secondTitle?.let { this.secondTitle = it }
        secondAmount?.let { this.secondAmount = it }
        secondStatus?.let { this.secondStatus = it }

        thirdTitle?.let { this.thirdTitle = it }
        thirdAmount?.let { this.thirdAmount = it }
        thirdStatus?.let { this.thirdStatus = it }

        // A step whose status was never set keeps whatever icon the layout gives it.
        this.firstStatus?.let { binding.badgeIcon.setImageDrawable(statusDrawable(it)) }
        this.secondStatus?.let { binding.arrowIcon.setImageDrawable(statusDrawable(it)) }
        this.thirdStatus?.let { binding.statusIcon.setImageDrawable(statusDrawable(it)) }

        updateAmounts()
        updateTitles()
    }

    private fun updateAmounts() {
        // The first amount drives footerText, the second valueText and the third statusText, and
        // each text is shown only while its amount is non-null.
        firstAmount?.let {
            binding.footerText.visibility = View.VISIBLE
            binding.footerText.text = context.getString(
                R.string.deposit_bar_number_format,
                FormatUtils.formatCents(it)
            )
        } ?: run { binding.footerText.visibility = View.GONE }

        secondAmount?.let {
            binding.valueText.visibility = View.VISIBLE
            binding.valueText.text = context.getString(
                R.string.deposit_bar_number_format,
                FormatUtils.formatCents(it)
            )
        } ?: run { binding.valueText.visibility = View.GONE }

        thirdAmount?.let {
            binding.statusText.visibility = View.VISIBLE
            binding.statusText.text = context.getString(
                R.string.deposit_bar_number_format,
                FormatUtils.formatCents(it)
            )
        } ?: run { binding.statusText.visibility = View.GONE }
    }

    private fun updateTitles() {
        // Titles are written even when null, which leaves the matching text view empty.
        binding.noteText.text = firstTitle
        binding.amountText.text = secondTitle
        binding.detailText.text = thirdTitle
    }


    /**
     * Each call loads a fresh drawable from the context for the given status.
     */
    private fun statusDrawable(status: BarStatus): Drawable? =
        when (status) {
            BarStatus.COMPLETE ->
                ContextCompat.getDrawable(context, R.drawable.deposit_status_final_tick)

            BarStatus.STAGE ->
                ContextCompat.getDrawable(context, R.drawable.deposit_status_stage)

            BarStatus.EMPTY ->
                ContextCompat.getDrawable(context, R.drawable.deposit_status_empty)
        }

    fun setCanceledMode(text: String?) {
        // The stored step fields are left unchanged, and update never touches these two layouts,
        // so a later update does not leave cancelled mode.
        binding.actionLayout.visibility = View.GONE
        binding.headerLayout.visibility = View.VISIBLE
        binding.iconImage.setImageDrawable(statusDrawable(BarStatus.STAGE))
        binding.titleText.text = text
    }
}
