/*
 * Supplies the views for a spinner of code labels in two looks. getView draws the closed spinner
 * as white text with a trailing " -" and a down-arrow icon. getDropDownView draws each row of the
 * open list with extra outer padding and highlights the row at selectedPosition. The adapter does
 * not track the spinner's selection itself, so the caller must call setSelectedPosition to keep
 * the highlight in step.
 */
package app.camera.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat

import com.ideomobile.DiscountBusiness.R

import app.databinding.CodeTypeSpinnerLayoutBinding

class CodeTypeSpinnerAdapter(context: Context, private val codes: Array<String>)
    : ArrayAdapter<String>(context, R.layout.code_type_spinner_layout, R.id.spinner_text, codes) {

    /**
     * Row index drawn in the highlight color in the drop-down list; it starts at 0 and changes
     * only through setSelectedPosition.
     */
    private var selectedPosition: Int = 0

    fun setSelectedPosition(position: Int){
        selectedPosition = position
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A binding is reused only when convertView's tag holds one; otherwise a new layout is
        // inflated.
        val binding = if (convertView != null && convertView.tag != null)
            convertView.tag as CodeTypeSpinnerLayoutBinding
        else
            CodeTypeSpinnerLayoutBinding.inflate(LayoutInflater.from(context), parent, false)

        // The color is reset to gunmetal on every bind so that a reused row does not keep the
        // highlight color.
        binding.labelTextView.setTextColor(ContextCompat.getColor(context, R.color.gunmetal))
        // The first row gets 40 top padding and the last row 40 bottom padding, while others get
        // 25. With a single code, row 0 is both first and last, so it gets 40 and 40.
        val top = if (position == 0) 40 else 25
        val bottom = if (position == count - 1) 40 else 25
        binding.labelTextView.setPadding(0, top, 0, bottom)
        binding.root.setPadding(40, 0, 45, 0)
        if (position == selectedPosition) {
            binding.labelTextView.setTextColor(ContextCompat.getColor(context, R.color.dark_sea_green))
        }
        // The arrow shows only on row 0 and only when there are several codes. For example, with 3
        // codes row 0 shows it and rows 1 and 2 hide it, while with 1 code every row hides it.
        if (position == 0) {
            if (codes.size == 1)
                binding.iconImage.visibility = View.INVISIBLE
            else binding.iconImage.visibility = View.VISIBLE
        } else
            binding.iconImage.visibility = View.INVISIBLE
        binding.iconImage.setPadding(binding.iconImage.paddingLeft, 8, binding.iconImage.paddingRight, binding.iconImage.paddingBottom)
        val label = codes[position]
        binding.labelTextView.text = label
        // The spoken description joins the label with the accessibility button text.
        binding.labelTextView.contentDescription = "$label, ${context.getString(R.string.accessibility_button)}"
        return binding.root
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView != null && convertView.tag != null)
            convertView.tag as CodeTypeSpinnerLayoutBinding
        else
            CodeTypeSpinnerLayoutBinding.inflate(LayoutInflater.from(context), parent, false)

        binding.labelTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
        // The closed spinner adds " -" to the label, so "ABC" becomes "ABC -", and the content
        // description below uses this suffixed text too.
        val label = "${codes[position]} -"
        // The arrow is hidden when the list holds only one code.
        if (codes.size == 1)
            binding.iconImage.visibility = View.INVISIBLE
        else {
            binding.iconImage.visibility = View.VISIBLE
        }
        binding.iconImage.setImageResource(R.drawable.ic_arrow_down_white)
        binding.labelTextView.text = label
        binding.labelTextView.contentDescription = "$label, ${context.getString(R.string.accessibility_button)}"
        return binding.root
    }

}
