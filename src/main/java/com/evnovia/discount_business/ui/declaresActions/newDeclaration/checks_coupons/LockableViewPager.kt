/*
 * A ViewPager that pages through its own swipe handling, moving at most one page per touch gesture
 * and blocking forward moves until the current page has an amount. Both touch entry points share
 * handleTouch, which records the start x on down and calls handleSwipe on the first qualifying
 * move. It then locks swiping until a Timer task re-enables it 200 ms later.
 */
package com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import app.format.FormatUtils
import java.util.Timer
import java.util.TimerTask

class LockableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    /**
     * x of the last ACTION_DOWN; handleSwipe measures distance from here.
     */
    private var touchStartX = 0f
    private var swipeEnabled = true
    /**
     * Set once a move has paged in this gesture; cleared on each down.
     */
    private var gesturePaged = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return handleTouch(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return handleTouch(event)
    }

    private fun handleTouch(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = event.x
                gesturePaged = false
                true
            }
            MotionEvent.ACTION_MOVE -> {
                // Only one page change per gesture (a move that went nowhere leaves it free); the
                // next gesture may page once swiping is re-enabled after a short delay
                if (swipeEnabled && !gesturePaged) {
                    handleSwipe(event)
                    swipeEnabled = false
                    // A move with no horizontal change, e.g. start 100 and move 100, pages nothing
                    // and leaves the gesture free to page later, though the lock still holds for
                    // 200 ms.
                    gesturePaged = event.x != touchStartX

                    // Runs ReenableSwipeTask on the Timer's own thread after 200 ms, so
                    // swipeEnabled is written off the UI thread.
                    val swipeTimer = Timer()
                    swipeTimer.schedule(ReenableSwipeTask(), 200)
                    false
                } else {
                    true
                }
            }
            else -> true
        }
    }

    private fun handleSwipe(event: MotionEvent) {
        try {
            // Positive means the finger moved right: start 100 and move 140 gives 40, which goes
            // back a page if one exists; a negative distance tries the next page.
            val distance = event.x - touchStartX
            when {
                distance > 0 && this.currentItem > 0 -> {
                    setCurrentItem(currentItem - 1, true)
                }
                distance < 0 && this.adapter != null -> {
                    // Assumes a PatternPagerAdapter; any other adapter type throws, which the
                    // catch below prints and swallows.
                    val adapter = this.adapter as PatternPagerAdapter
                    val holder = adapter.getFragmentAt(currentItem)
                    // Moving forward is allowed only once the current page has an amount
                    if (FormatUtils.hasText(holder?.getAmount())) {
                        // Stops at the last page, so a forward swipe there does nothing.
                        if (currentItem < this.adapter!!.count - 1) {
                            setCurrentItem(currentItem + 1, true)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Inner so it can clear the lock on this pager.
     */
    inner class ReenableSwipeTask : TimerTask() {
        override fun run() {
            swipeEnabled = true
        }
    }
}
