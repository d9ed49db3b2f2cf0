/*
 * Lists every DSLineType value as a checkbox row and keeps a single one selected, starting with
 * the type passed to the constructor. A change on any row's checkbox stores that row's type as the
 * selection and rebinds all rows, so only the selected row shows as checked. getSelectedPort
 * reports the current choice.
 */
package ui.port

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChangePortItemBinding
import com.evnovia.discount_business.network.DSServerAddresses.DSLineType

class PortAdapter(
    private val context: Context,
    selectedPort: DSLineType,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var selectedPort: DSLineType = selectedPort
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ChangePortItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return PortViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PortViewHolder).bind(position)
    }

    override fun getItemCount(): Int {
        return DSLineType.values().size
    }

    inner class PortViewHolder(private val binding: ChangePortItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val type = DSLineType.values()[position]
            binding.portCheckBox.apply {
                // The listener is removed while isChecked is set, so binding does not fire it and
                // start another full rebind.
                setOnCheckedChangeListener(null)
                text = type.name
                isChecked = selectedPort == type
                setOnCheckedChangeListener(PortCheckListener(type))
            }
        }
    }

    inner class PortCheckListener(
        private val port: DSLineType,
    ) : CompoundButton.OnCheckedChangeListener {
        /**
         * Also fires on uncheck. Tapping the row that is already selected unchecks it, this keeps
         * the same type selected, and the rebind checks it again.
         */
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            selectedPort = port
            notifyDataSetChanged()
        }
    }

    fun getSelectedPort(): DSLineType = selectedPort
}
