package holders

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.WheelPickerHolderBinding
import com.ideomobile.DiscountBusiness.R

/**
 * One row of the wheel picker: the selected row is drawn dark, the others in the muted colour,
 * and the selection is told to accessibility services.
 */
class WheelPickerViewHolder(private val context: Context, val binding: WheelPickerHolderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var itemPosition = RecyclerView.NO_POSITION

    fun setItemPosition(position: Int) {
        itemPosition = position
    }

    fun setItemText(text: String?) {
        binding.pickerText.text = text
    }

    fun setItemSelected(selected: Boolean) {
        binding.pickerText.isSelected = selected
        binding.pickerText.setTextColor(ContextCompat.getColor(context, if (selected) R.color.dark else R.color.grey_blue))
    }
}
