/*
 * Shows a sortable column header whose label, icon and behaviour come from XML attributes and
 * whose clicks are reported to a SortListener. initView inflates the layout and reads the
 * attributes, and clicks are handled only once setListener installs the click handler on the root
 * view. A header flagged with the boolean attribute reports descending on every click, while any
 * other header alternates between neutral and ascending, starting with neutral.
 */
package com.evnovia.discount_business.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.attrs.AttrIds
import com.ideomobile.DiscountBusiness.R
import app.databinding.SortTitleLayoutBinding

class SortTitleLayout(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    private var sortType: Int? = null
    private lateinit var binding: SortTitleLayoutBinding
    private var attributes: AttributeSet? = null
    /**
     * This flag is toggled on each click of a header that is not flagged, so the next click
     * reports the other of neutral and ascending.
     */
    private var ascending = false
    private var listener: SortListener? = null
    private var ascDesc = false

    init {
        // The attributes are stored before initView runs, because initView reads them from this
        // field.
        this.attributes = attrs
        initView()
    }

    /**
     * The property reads and writes the label inside the binding, so it can be used only after
     * initView has inflated it.
     */
    var titleText: String?
        get() = binding.label.text.toString()
        set(value) {
            binding.label.text = value
        }

    fun setListener(listener: SortListener) {
        this.listener = listener
        // Each call installs a new handler on the whole root, so the most recently set listener
        // receives the clicks.
        binding.root.setOnClickListener(ClickHandler())
    }

    private fun setSortIcon(iconRes: Int) {
        binding.icon.setImageResource(iconRes)
    }

    private fun setIsAscDesc(value: Boolean) {
        ascDesc = value
    }


    fun initView() {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated once into this view through the binding, which the views are
        // read from.
        binding = SortTitleLayoutBinding.inflate(inflater, this, true)
        attributes?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                AttrIds.sortTitleLayout,
            )

            // The indices follow the order of the AttrIds.sortTitleLayout array, and missing
            // values fall back to 0, false or a null text.
            val imageResId = typedArray.getResourceId(1, 0)
            val sortType = typedArray.getInt(2, 0)
            val text = typedArray.getString(3)
            val ascDesc = typedArray.getBoolean(0, false)
            typedArray.recycle()

            titleText = text
            setSortIcon(imageResId)
            setIsAscDesc(ascDesc)
            this.sortType = sortType
        }
    }

    inner class ClickHandler : View.OnClickListener {
        override fun onClick(view: View?) {
            if (ascDesc) {
                listener?.onDescendingSelected(titleText)
            } else {
                // As a trace, the first click sees ascending as false, reports neutral and flips
                // the flag; the second click reports ascending and flips it back.
                if (ascending) {
                    listener?.onAscendingSelected(titleText)
                } else
                    listener?.onNeutralSelected(titleText)
                ascending = !ascending
            }
        }
    }

    interface SortListener {
        fun onAscendingSelected(parameter: String?)

        fun onDescendingSelected(parameter: String?)

        fun onNeutralSelected(parameter: String?)
    }
}
