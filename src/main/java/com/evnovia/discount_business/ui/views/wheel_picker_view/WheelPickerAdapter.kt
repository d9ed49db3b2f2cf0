/*
 * RecyclerView adapter for the wheel picker. It binds each string to a holder, gives numeric
 * strings their own font and size, and marks the row at selectedPosition as selected. The
 * selection is stored here; setItems and setSelectedPosition change it and rebind every row. When
 * accessibility is on, tapping a row reports that row's position to the listener.
 */
package com.evnovia.discount_business.ui.views.wheel_picker_view

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.utils.AccessibilityHelper
import app.databinding.WheelPickerHolderBinding
import app.format.FormatUtils
import holders.WheelPickerViewHolder

class WheelPickerAdapter constructor(
    private val context : Context,
    private var items: List<String>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<WheelPickerViewHolder>() {
    
    /**
     * -1 means nothing is selected, and getSelectedItem then returns an empty string.
     */
    private var selectedPosition = -1
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : WheelPickerViewHolder {
        val binding = WheelPickerHolderBinding.inflate(LayoutInflater.from(context), parent, false)
        return WheelPickerViewHolder(context, binding)
    }
    
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: WheelPickerViewHolder, position: Int) {
        // Every position is bound this way, including the empty padding strings WheelPickerView
        // adds.
        holder.setItemPosition(position)
        styleItem(holder, position)
        holder.setItemText(items[position])
        holder.setItemSelected(selectedPosition == position)
        
        // The click listener is set only when accessibility is enabled; otherwise the selection
        // comes from scrolling.
        if (AccessibilityHelper.isAccessibilityEnabled(context)) {
            holder.binding.pickerText.setOnClickListener {
                // Captures the position at bind time, not at click time.
                listener.onItemClick(position)
            }
        }
    }
    
    // Numeric items get a different font and a larger size
    private fun styleItem(holder: WheelPickerViewHolder, position: Int) {
        val word = items[position]
    
        // The size for non-numeric words; numeric words replace it below.
        var size = context.resources.getDimension(R.dimen.number_size2)
        
        val font: Int
        // A word such as "12" gets josefinans_light at number_size1; a word such as "May" gets
        // rubik_light at number_size2.
        if (FormatUtils.isNumeric(word)) {
            font = R.string.josefinans_light
            size = context.resources.getDimension(R.dimen.number_size1)
        } else {
            font = R.string.rubik_light
        }
        
        holder.binding.pickerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        holder.binding.pickerText.setFont(font)
    }
    
    /**
     * Replaces the list and the selection together; the position is not range-checked here.
     */
    fun setItems(items: List<String>, position: Int) {
        this.items = items
        this.selectedPosition = position
        notifyDataSetChanged()
    }
    
    /**
     * Skips the full rebind when the position is unchanged, because the layout manager reports a
     * position each time scrolling stops.
     */
    fun setSelectedPosition(position: Int) {
        if (position != selectedPosition) {
            selectedPosition = position
            notifyDataSetChanged()
        }
    }
    
    fun getSelectedItem(): String {
        // A negative position returns an empty string instead of indexing the list.
        return if (selectedPosition >= 0) {
            items[selectedPosition]
        } else {
            ""
        }
    }
    
    fun getSelectedPosition(): Int {
        return selectedPosition
    }
    
    override fun getItemCount(): Int {
        return items.size
    }
    
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
