/*
 * Vertical LinearLayoutManager for the wheel picker. When scrolling stops, it finds the visible
 * child whose center is nearest the list's vertical center and reports it through PickerListener.
 * If that child is a padding row, it asks the listener to move one row toward the real items.
 * Smooth scrolls go through CenterSmoothScroller, so the target ends up centered rather than just
 * visible.
 */
package com.evnovia.discount_business.ui.views.wheel_picker_view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class WheelPickerLayoutManager(
    private val context : Context?,
    private val recyclerView: RecyclerView,
    private val listener    : PickerListener
) : LinearLayoutManager(context) {
    
    /**
     * Rows fill the width and wrap their height.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }
    
    /**
     * Replaces the default scroller, which would stop as soon as the target became visible.
     */
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        with (CenterSmoothScroller(recyclerView.context)) {
            setTargetPosition(position)
            startSmoothScroll(this)
        }
    }
    
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Once scrolling stops, settle on the child closest to the vertical center
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val centerY = getCenterY()
            // Starts at the list height, so any child whose center lies inside the list beats it;
            // with no children, adapterPosition stays NO_POSITION (-1).
            var smallestDelta: Int = recyclerView.height
            var adapterPosition: Int = RecyclerView.NO_POSITION
            
            repeat(recyclerView.childCount) {
                val child = recyclerView.getChildAt(it)
                // A child with a decorated top of 100 and bottom of 160 has its center at 130.
                val newCenterY = getDecoratedTop(child) + (getDecoratedBottom(child) - getDecoratedTop(child)) / 2
                val delta = abs(newCenterY - centerY)
                
                // The comparison is strict, so on a tie the earlier (upper) child wins.
                if (delta < smallestDelta) {
                    smallestDelta = delta
                    adapterPosition = recyclerView.getChildLayoutPosition(child)
                }
            }
            
            // With 4 padding rows and 18 items, real positions run from 4 to 13 inclusive.
            if (adapterPosition >= listener.getPaddingRows() &&
                adapterPosition < listener.getItemCount() - listener.getPaddingRows()) { // Child is not from the padding rows
                listener.onItemCentered(adapterPosition)
            } else { // Child is from the padding rows
                
                when {
                    // Position 2 with 4 padding rows leads to scrollToItem(3), a smooth scroll one
                    // row toward the real items; NO_POSITION also takes this branch.
                    adapterPosition < listener.getPaddingRows() -> listener.scrollToItem(
                        adapterPosition + 1,
                        true
                    )
                    else -> listener.scrollToItem(adapterPosition - 1, true)
                }
            }
            
        }
    }
    
    private fun getCenterY(): Int {
        // Half the list height, in RecyclerView coordinates, the same as the decorated child
        // bounds.
        return recyclerView.height / 2
    }
    
    /**
     * Implemented by WheelPickerView, which owns the padding count and the selection.
     */
    interface PickerListener {
        fun onItemCentered(position: Int)
        fun scrollToItem(position: Int, smooth: Boolean)
        fun getItemCount(): Int
        fun getPaddingRows(): Int
    }
    
    // Scrolls so that the target view ends up centered in the list
    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * Ignores snapPreference and returns the gap between the two centers. For a view at
         * 100..160 (center 130) in a box 0..400 (center 200), it returns 70.
         */
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            val viewCenter: Int = viewStart + (viewEnd - viewStart) / 2
            val boxCenter: Int = boxStart + (boxEnd - boxStart) / 2
            return boxCenter - viewCenter
        }
    }
}
