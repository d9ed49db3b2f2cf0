/*
 * A LinearLayout that shows a label beside a check icon and keeps a boolean expanded state.
 * expand() and collapse() swap the icon drawable and set the flag together, so the icon always
 * matches isExpanded(). The single-context constructor runs init, which inflates the item binding
 * into this layout and then collapses it, so a new view starts unselected.
 */
package app.attrs

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ideomobile.DiscountBusiness.R
import app.databinding.GreenCheckboxItemBinding

class ExpandableCheckView : LinearLayout {

    /**
     * Assigned only in init; collapse, expand and the text methods all read it.
     */
    private lateinit var binding: GreenCheckboxItemBinding

    private var expanded : Boolean = false

    fun isExpanded(): Boolean {
        return expanded
    }

    fun collapse() {
        binding.checkIcon.setImageResource(R.drawable.green_check_box)
        expanded = false
    }

    fun expand() {
        binding.checkIcon.setImageResource(R.drawable.green_check_box_selected)
        expanded = true
    }

    fun getText(): String {
        return binding.labelText.text.toString()
    }

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val a = context.obtainStyledAttributes(
            attrs, AttrIds.attrGroup68, defStyle, 0
        )

        // The TypedArray is recycled before inflation.
        a.recycle()

        // Inflate the view
        binding = GreenCheckboxItemBinding.inflate(LayoutInflater.from(context), this, true)
        // Must come after inflation because collapse reads binding.
        collapse()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    fun setText(text: String) {
        binding.labelText.setText(text)
    }

    /**
     * Takes a string resource id rather than literal text.
     */
    fun setText(string: Int) {
        binding.labelText.setText(string)
    }
}
