/*
 * Draws a chart whose bars sit in fixed slots of the inflated layout, plus a floating amount label
 * and arrow that follow the selected bar. The chartBars list must be filled before the first
 * layout pass, because onLayout builds holders from it only while barHolders is empty and
 * afterwards re-selects the stored index on each pass. Selecting a bar moves the label vertically
 * by the bar's progress, re-anchors it horizontally with a ConstraintSet depending on whether the
 * bar is first, last or in between, shows its amount in ILS and highlights only that bar.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.ideomobile.DiscountBusiness.R
import app.databinding.ChartViewBinding
import app.format.FormatUtils

class ChartView : ConstraintLayout {
    private val binding = ChartViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Input data. Holders are built from it in order, and barHolders keeps the same index order.
     */
    var chartBars: ArrayList<ChartBar> = ArrayList()

    private val barHolders: ArrayList<ChartBarHolder> = ArrayList()

    /**
     * Set to the last index by createBars, changed by taps, and re-applied by onLayout on each
     * later pass.
     */
    private var selectedIndex: Int = 0

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {

    }

    /**
     * Maps a data index to a fixed slot: 0 to barTwo, 1 to barFour, 2 to barSix, 3 to barThree, 4
     * to barOne and 5 to barFive. Index 6 or higher gets the fresh holder created below, which is
     * not attached to this layout.
     */
    private fun getBarHolder(position: Int): ChartBarHolder {

        val listHolder = ChartBarHolder(context)

        return when (position) {
            0 -> {
                binding.barTwo
            }
            1 -> {
                binding.barFour
            }
            2 -> {
                binding.barSix
            }
            3 -> {
                binding.barThree
            }
            4 -> {
                binding.barOne
            }
            5 -> {
                binding.barFive
            }
            else -> {
                listHolder
            }
        }
    }

    /**
     * Pins the label's left edge 15 scaled units inside the first bar's left edge and clears its
     * right constraint, so the label extends to the right. The arrow is centred on the bar.
     */
    private fun setFirstAmount(holder: ChartBarHolder) {
        ConstraintSet().also {
            it.clone(binding.contentLayout)
            it.connect(
                R.id.amount_layout,
                ConstraintSet.LEFT,
                holder.id,
                ConstraintSet.LEFT,
                FormatUtils.scaleUp(15)
            )
            it.clear(R.id.amount_layout, ConstraintSet.RIGHT)
            it.connect(R.id.arrow, ConstraintSet.RIGHT, holder.id, ConstraintSet.RIGHT, 0)
            it.connect(R.id.arrow, ConstraintSet.LEFT, holder.id, ConstraintSet.LEFT, 0)
        }.applyTo(binding.contentLayout)
    }

    /**
     * Mirror of setFirstAmount: the label's right edge is pinned inside the last bar's right edge
     * and its left constraint is cleared.
     */
    private fun setLastAmount(holder: ChartBarHolder) {
        ConstraintSet().also {
            it.clone(binding.contentLayout)
            it.connect(
                R.id.amount_layout,
                ConstraintSet.RIGHT,
                holder.id,
                ConstraintSet.RIGHT,
                FormatUtils.scaleUp(15)
            )
            it.clear(R.id.amount_layout, ConstraintSet.LEFT)
            it.connect(R.id.arrow, ConstraintSet.RIGHT, holder.id, ConstraintSet.RIGHT, 0)
            it.connect(R.id.arrow, ConstraintSet.LEFT, holder.id, ConstraintSet.LEFT, 0)
        }.applyTo(binding.contentLayout)
    }

    /**
     * Centres both the label and the arrow on the bar by tying both horizontal edges to it.
     */
    private fun setMiddleAmount(holder: ChartBarHolder) {
        ConstraintSet().also {
            it.clone(binding.contentLayout)
            it.connect(R.id.amount_layout, ConstraintSet.RIGHT, holder.id, ConstraintSet.RIGHT, 0)
            it.connect(R.id.amount_layout, ConstraintSet.LEFT, holder.id, ConstraintSet.LEFT, 0)
            it.connect(R.id.arrow, ConstraintSet.RIGHT, holder.id, ConstraintSet.RIGHT, 0)
            it.connect(R.id.arrow, ConstraintSet.LEFT, holder.id, ConstraintSet.LEFT, 0)
        }.applyTo(binding.contentLayout)
    }

    private fun positionAmountLabel(listHolder: ChartBarHolder, position: Int) {
        // Progress value at which the extra vertical offset below becomes zero.
        val layout = 93.toFloat()

        // Taller bars lift the label higher. Progress 93 gives just scaleUp(20), while progress 43
        // adds 50 times margin_1.
        val translation =
            FormatUtils.scaleUp(20) + (layout - listHolder.progressBar.progress) * context
                .resources
                .getDimension(R.dimen.margin_1)

        binding.leftChart.root.translationY = translation
        binding.dividerView.translationY = translation
        when (position) {
            0 -> {
                setFirstAmount(listHolder)
            }
            // The comparison uses barHolders.size - 1. With a single bar, position 0 matches the
            // first branch, so that bar is laid out as the first one.
            barHolders.size - 1 -> {
                setLastAmount(listHolder)
            }
            else -> {
                setMiddleAmount(listHolder)
            }
        }
        binding.leftChart.root.visibility = View.VISIBLE
    }

    /**
     * Hides the label while it is moved; positionAmountLabel shows it again. This needs
     * listHolder.chartBar to be set already.
     */
    private fun selectBar(listHolder: ChartBarHolder, position: Int) {
        this.selectedIndex = position
        binding.leftChart.root.visibility = View.INVISIBLE
        positionAmountLabel(listHolder, position)
        binding.leftChart.amountText.setCurrency("ILS")
        binding.leftChart.amountText.text = listHolder.chartBar.amount
        for (holder in this.barHolders) {
            if (holder != listHolder) {
                holder.setSelectedBar(false)
            }
        }
        listHolder.setSelectedBar(true)
    }

    /**
     * The first pass only builds the holders and calls no selectBar. If chartBars is empty,
     * barHolders stays empty and createBars runs again on the next pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (barHolders.isEmpty()) {
            createBars()
        } else {
            selectBar(barHolders.get(selectedIndex), selectedIndex)
        }
    }

    fun createBars() {
        chartBars.forEachIndexed { index, chartBar ->
            val listHolder = getBarHolder(index)
            listHolder.setAndLoadChartBar(chartBar)
            // Each listener captures its own index, so a tap selects the matching position.
            listHolder.setOnClickListener {
                selectBar(listHolder, index)
            }

            // Preselects the last bar, which onLayout applies on a later pass.
            if (index == chartBars.size - 1) {
                selectedIndex = index
            }

            barHolders.add(listHolder)
        }
    }
}
