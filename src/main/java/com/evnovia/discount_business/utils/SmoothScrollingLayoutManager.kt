package com.evnovia.discount_business.utils

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Specialized [LinearLayoutManager] that allows adjustment of the scroll speed duration via
 * the [millisPerInch] parameter.
 */
internal open class SmoothScrollingLayoutManager(
    private val context: Context,
    val millisPerInch: Float
) : LinearLayoutManager(context) {

    /**
     * Constructor for the class.
     *
     * @param orientation the layout orientation to be used.
     * @param reverseLayout used to reverse item traversal and layout order.
     */
    constructor(context: Context, orientation: Int, reverseLayout: Boolean, millisPerInch: Float) : this(context, millisPerInch) {
        // Orientation and reverse order are applied after the primary constructor, which starts
        // from the LinearLayoutManager defaults.
        setOrientation(orientation)
        setReverseLayout(reverseLayout)
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        // The base call starts its own scroller first; the custom one started right after replaces
        // it, so the custom speed is what applies.
        super.smoothScrollToPosition(recyclerView, state, position)
        val smoothScroller = TopSmoothScroller(context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    /**
     * Local [LinearSmoothScroller] that uses [millisPerInch] in order to adjust scroll speed.
     *
     * @param context the context to use in order to create the smooth scroller.
     */
    inner class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return super.computeScrollVectorForPosition(targetPosition)
        }

        /**
         * Calculates the scroll speed
         *
         * @param displayMetrics DisplayMetrics to be used for real dimensions
         * @return The time (in ms) it should take for each pixel.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Time per pixel is millisPerInch divided by dpi. For example, 100 ms per inch at 400
            // dpi gives 0.25 ms per pixel, so scroll time for a distance is the same on every
            // screen density.
            return millisPerInch / displayMetrics.densityDpi
        }
    }
}
