/*
 * Builds a two-tab switch in code. The layout is inflated into this ConstraintLayout, and each
 * label gets its text plus an accessibility description naming its position and selected state.
 * Clicking a label calls selectLeft or selectRight. These swap the descriptions, the indicator
 * icons and the label fonts, then notify TabSelectionListener.
 */
package com.evnovia.discount_business.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ideomobile.DiscountBusiness.R
import app.databinding.FilterTabsViewBinding

class TwoTabSwitchView(
    context: Context,
    private val rightText: String,
    private val leftText: String,
    private val listener: TabSelectionListener
) : ConstraintLayout(context) {

    private var binding: FilterTabsViewBinding = FilterTabsViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The initial descriptions mark the right tab as selected. Icons and fonts are left as the
     * layout defines them, and the listener is not called.
     */
    init {
        binding.apply {

            labelFirst.apply {
                text = leftText
                // The left label is described as tab two of two and the right as tab one of two;
                // selectLeft and selectRight keep the same pairing.
                contentDescription = leftText +
                        context.getString(R.string.accessibility_tab_two_from_two) +
                        context.getString(R.string.accessibility_tab_un_selected)
                setOnClickListener(::onLeftClick)
            }
            labelSecond.apply {
                text = rightText
                contentDescription = rightText +
                    context.getString(R.string.accessibility_tab_one_from_two) +
                        context.getString(R.string.accessibility_tab_selected)
                setOnClickListener(::onRightClick)
            }
        }
    }

    private fun onLeftClick(view: View) = selectLeft()

    private fun onRightClick(view: View) = selectRight()

    /**
     * Public as well as click-driven, so selecting in code also notifies the listener. It fires
     * even when the left tab is already selected.
     */
    fun selectLeft() {

        binding.apply {
            labelFirst.contentDescription = leftText +
                    context.getString(R.string.accessibility_tab_two_from_two) +
                    context.getString(R.string.accessibility_tab_selected)
            labelSecond.contentDescription = rightText +
                    context.getString(R.string.accessibility_tab_one_from_two) +
                    context.getString(R.string.accessibility_tab_un_selected)

            iconFirst.visibility = View.VISIBLE
            labelFirst.setFont(R.string.rubik_medium)

            labelSecond.setFont(R.string.rubik_regular)
            iconSecond.visibility = View.INVISIBLE
        }
        listener.onLeftSelected()
    }

    /**
     * Mirrors selectLeft with the roles swapped and likewise always ends by calling the listener.
     */
    fun selectRight() {
        binding.apply {
            labelFirst.contentDescription = leftText +
                    context.getString(R.string.accessibility_tab_two_from_two) +
                    context.getString(R.string.accessibility_tab_un_selected)
            labelSecond.contentDescription = rightText +
                    context.getString(R.string.accessibility_tab_one_from_two) +
                    context.getString(R.string.accessibility_tab_selected)

            iconFirst.visibility = View.INVISIBLE
            iconSecond.visibility = View.VISIBLE
            labelFirst.setFont(R.string.rubik_regular)
            labelSecond.setFont(R.string.rubik_medium)
        }
        listener.onRightSelected()
    }

    interface TabSelectionListener {
        fun onLeftSelected()
        fun onRightSelected()
    }
}
