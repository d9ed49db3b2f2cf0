/*
 * Hosts a snapping RecyclerView wheel picker. setItems passes the list to the adapter and
 * registers a global layout listener. On the first layout with a nonzero size, that listener pads
 * the list with empty rows at both ends so the first and last real items can reach the center,
 * shifts the selection by the padding count, and scrolls to it after a delay. The layout manager
 * reports centered rows back through the PickerListener overrides, which update the adapter's
 * selection. A touch listener on the list also detects horizontal swipes.
 */
package com.evnovia.discount_business.ui.views.wheel_picker_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearSnapHelper
import app.databinding.PickerBinding
import kotlin.math.abs

class WheelPickerView (
    context : Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet),
    WheelPickerLayoutManager.PickerListener
{
    // Attaches the inflated layout to this view.
    private val binding = PickerBinding.inflate(LayoutInflater.from(context), this, true)
    
    /// Number of empty rows at beginning and end of list ///
    private var paddingRows = 0
    
    // The x position recorded at ACTION_DOWN, which ACTION_UP compares against.
    private var touchStartX = 0f
    
    // Horizontal distance in pixels that a swipe must exceed, compared strictly.
    private val swipeThreshold = 150
    
    // The position passed to setItems, counted before padding; -1 means none.
    private var selectedPosition = -1
    private val adapter: WheelPickerAdapter
    // After setItems this is the caller's list and is shared with the adapter, so padding inserts
    // the empty rows into the caller's list in place.
    private var items    : MutableList<String> = mutableListOf()
    private var accListener: SelectionListener? = null
    private var swipeListener       : SwipeListener? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    
    init {
        // The adapter must exist before it is attached to the list.
        adapter = WheelPickerAdapter(context, items, ScrollItemListener())
        binding.pickerList.adapter = adapter
        binding.pickerList.setOnTouchListener(SwipeTouchListener())
        
        // Registers this view as the layout manager's PickerListener.
        val wheelLayoutManager = WheelPickerLayoutManager(context, binding.pickerList, this)
        binding.pickerList.layoutManager = wheelLayoutManager
        // LinearSnapHelper settles flings on the child nearest the center.
        with (LinearSnapHelper()) {
            attachToRecyclerView(binding.pickerList)
        }
    }
    
    // For a list 400 px high with 60 px rows: the center is 200, the rest is 200 - 30 = 170, and
    // 170 / 60 + 1 gives 3 padding rows. The extra pair below raises this to 4 empty rows at each
    // end, adding 8 items in total.
    private fun populatePadding() {
        val firstChild = binding.pickerList.getChildAt(0)
        // If the list has no child yet, no padding is added.
        firstChild?.let {
            val pickerCenter   = binding.pickerList.height / 2
            val firstWordRest  = pickerCenter - (firstChild.height / 2)
            paddingRows = (firstWordRest / firstChild.height) + 1
            
            repeat(paddingRows) {
                items.add(0, "")
                items.add("")
            }
            
            items.add(0, "")
            paddingRows++
            items.add("")
            
            // This is always true after the increment above.
            if (paddingRows > 0) {
                if (selectedPosition != -1) {
                    // Shifts the selection past the leading padding, so real position 2 with 4
                    // padding rows becomes 6; with no selection, the first real item at position
                    // paddingRows is chosen.
                    adapter.setItems(items, selectedPosition + paddingRows)
                } else {
                    adapter.setItems(items, paddingRows)
                }
                
                // The scroll runs 600 ms later, after the adapter has rebound the padded list.
                postDelayed({
                    scrollToSelected()
                }, 600L)
            }
        }
    }
    
    // Scrolls only while the view is visible and the selected position is a valid index.
    fun scrollToSelected() {
        
        if (visibility == VISIBLE) {
            val selectedItem = adapter.getSelectedPosition()
            if (items.isNotEmpty() && selectedItem >= 0 && selectedItem < items.size) {
                binding.pickerList.smoothScrollToPosition(selectedItem)
            }
        }
    }
    
    // Until padding runs, the adapter holds the unpadded list with the unpadded position.
    fun setItems(itemList: MutableList<String>, position: Int) {
        items = itemList
        selectedPosition = position
        adapter.setItems(itemList, position)
        // The listener from a previous call is removed, so only the current list is padded on its
        // first layout.
        layoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
        // Reacts only when this view's measured size changes: the first change pads the list, and
        // later changes re-center the selection.
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            private var lastWidth = 0
            private var lastHeight = 0
            private var first = true
            override fun onGlobalLayout() {
                // Skips layouts before the view has a real size.
                if (measuredWidth > 0 && measuredHeight > 0) {
                    if (lastWidth != measuredWidth || lastHeight != measuredHeight) {
                        lastWidth = measuredWidth
                        lastHeight = measuredHeight
                        if (first) {
                            populatePadding()
                            first = false
                        } else {
                            scrollToSelected()
                        }
                    }
                }
            }
        }
        layoutListener = listener
        viewTreeObserver.addOnGlobalLayoutListener(listener)
    }
    
    override fun onItemCentered(position: Int) {
        adapter.setSelectedPosition(position)
    }
    
    // The selection is set first because scrollToSelected reads it from the adapter.
    override fun scrollToItem(position: Int, smooth: Boolean) {
        adapter.setSelectedPosition(position)
        if (smooth) {
            scrollToSelected()
        }
    }
    
    fun setSwipeListener(listener: SwipeListener?) {
        swipeListener = listener
    }
    
    fun getAccListener(): SelectionListener? {
        return accListener
    }
    
    fun setAccListener(listener: SelectionListener?) {
        accListener = listener
    }
    
    // The count includes the padding rows, which the layout manager's range check relies on.
    override fun getItemCount(): Int {
        return adapter.getItemCount()
    }
    
    override fun getPaddingRows(): Int {
        return paddingRows
    }
    
    interface SwipeListener {
        fun onSwipeRight()
        fun onSwipeLeft()
    }
    
    interface SelectionListener {
        fun onItemSelected(value: String)
    }
    
    // On an accessibility tap, this selects and scrolls to the row, then reports the selected
    // string; tapping a padding row reports an empty string.
    inner class ScrollItemListener : WheelPickerAdapter.OnItemClickListener {
        override fun onItemClick(position: Int) {
            scrollToItem(position,true)
            getAccListener()?.onItemSelected(adapter.getSelectedItem())
        }
    }
    
    // A down at x=300 and an up at x=100 moves 200 px, more than 150, and the x decreased, so
    // onSwipeLeft fires.
    inner class SwipeTouchListener : OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            event?.let {
                when (it.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchStartX = it.x
                    }
                    // Without a swipe listener, ACTION_UP does nothing here.
                    MotionEvent.ACTION_UP -> swipeListener?.let{ swipeListener ->
                        
                        val deltaXThresholdReached = abs(it.x - touchStartX) > swipeThreshold
                        
                        if (deltaXThresholdReached) {
                            if (it.x < touchStartX) {
                                swipeListener.onSwipeLeft()
                            } else {
                                swipeListener.onSwipeRight()
                            }
                        }
                    }
                    // Stops the parent from taking over the gesture while the user drags in the
                    // list.
                    MotionEvent.ACTION_MOVE -> {
                        parent?.let {
                            it.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                    else -> {}
                }
            }
            
            // Passes the event on to the list's own handling so scrolling still works, and returns
            // that result.
            return v?.onTouchEvent(event) ?: false
        }
    }
    
    fun getSelectedItem(): String {
        return adapter.getSelectedItem()
    }
    
    fun getSelectedPosition(): Int {
        return adapter.getSelectedPosition()
    }
}
