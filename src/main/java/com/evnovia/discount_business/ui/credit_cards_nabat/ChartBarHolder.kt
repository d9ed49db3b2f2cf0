/*
 * A bar-chart cell that inflates its own layout, shows one ChartBar's text and progress value, and
 * switches its progress drawable to mark itself selected or not. The chartBar property is lateinit
 * and is assigned only in setAndLoadChartBar, so that call must come before anything reads
 * chartBar.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ideomobile.DiscountBusiness.R
import app.databinding.ChartBarHolderBinding

class ChartBarHolder : ConstraintLayout {
    private val binding: ChartBarHolderBinding

    lateinit var chartBar: ChartBar

    constructor(context: Context) : super(context) {

        binding = ChartBarHolderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {

        binding = ChartBarHolderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    val progressBar: ProgressBar
        get() = binding.progressBar

    fun setAndLoadChartBar(chartBar: ChartBar) {
        this.chartBar = chartBar
        binding.valueText.text = chartBar.text
        binding.progressBar.progress = chartBar.progress
    }

    /**
     * ChartView calls this with false on every other holder and then true on the tapped one, so
     * only that bar shows the selected drawable.
     */
    fun setSelectedBar(selected: Boolean) {
        if (selected) {
            binding.progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.selected_progress_bar)
        } else {
            binding.progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.vertical_progress_bar)
        }
    }
}
