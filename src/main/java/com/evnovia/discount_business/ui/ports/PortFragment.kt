/*
 * Builds the line screen from a PortAdapter list of lines and a checkbox for the my-bank flag,
 * both seeded from the values DSServerAddresses has stored. While the box is checked the list is
 * hidden. The listener on cancelButton applies the choice, confirmButton only closes the activity,
 * and helpButton clears stored preferences. Applying a change and clearing data both end by
 * starting ResetAppActivity.
 */
package com.evnovia.discount_business.ui.ports

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ChangePortBinding
import com.evnovia.discount_business.data.PreferencesStore
import com.evnovia.discount_business.network.DSServerAddresses
import com.evnovia.discount_business.network.DSServerAddresses.DSLineType
import ui.port.PortAdapter

/**
 * Lets the user switch the server line or clear the app data.
 */
class PortFragment : Fragment() {
    /**
     * Set in onCreateView; the click listeners dereference it with !!, so they rely on the view
     * existing.
     */
    var binding: ChangePortBinding? = null
        private set
    var adapter: PortAdapter? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChangePortBinding.inflate(inflater, container, false)

        binding?.apply {
            cancelButton.setOnClickListener(ApplyClickListener())
            confirmButton.setOnClickListener(CloseClickListener())
            helpButton.setOnClickListener(ClearDataClickListener())

            val layoutManager = LinearLayoutManager(context)
            portList.layoutManager = layoutManager

            val lineType = DSServerAddresses.getLineTypeFromSP(context)
            adapter = PortAdapter(requireContext(), lineType)
            portList.adapter = adapter

            // The stored flag is set before the listener is attached, so the initial value does
            // not trigger it and visibility is set directly below.
            binding?.agreeCheckBox?.isChecked = DSServerAddresses.getIsMyBank(context)
            binding?.agreeCheckBox?.setOnCheckedChangeListener(CheckedChangeListener())
            portList.isVisible = !agreeCheckBox.isChecked
        }

        return binding?.root
    }

    private fun changeLine(lineType: DSLineType, isMyBank: Boolean){
        // Stores the new line and flag and clears data in one call, then moves to the reset
        // screen.
        DSServerAddresses.changeLineAndMyBankAndClearData(requireContext(), lineType, isMyBank)
        restartApp()
    }

    protected fun restartApp(){
        val intent = Intent(context, ResetAppActivity::class.java)
        // Does nothing when the fragment has no activity.
        activity?.let { it.startActivity(intent) }
    }

    inner class ApplyClickListener: View.OnClickListener{
        override fun onClick(button: View?){
            val selected = adapter?.getSelectedPort()
            // Closes without changes when the flag matches the stored one and either the flag is
            // on, nothing is selected, or the same line is selected. Example: stored line A with
            // flag off, flag left off and B selected, so changeLine(B, false) runs.
            if(binding!!.agreeCheckBox.isChecked == DSServerAddresses.getIsMyBank(context) && (binding!!.agreeCheckBox.isChecked || selected == null || selected == DSServerAddresses.getLineTypeFromSP(context))){
                activity!!.finish()
            } else {
                changeLine(selected!!, binding!!.agreeCheckBox.isChecked)
            }
        }
    }

    inner class CloseClickListener: View.OnClickListener{
        override fun onClick(button: View?){
            activity!!.finish()
        }
    }

    inner class ClearDataClickListener: View.OnClickListener{
        override fun onClick(button: View?){
            // Wipes every stored preference, then follows the same restart path as a line change.
            PreferencesStore().clearAll()
            restartApp()
        }
    }

    inner class CheckedChangeListener: CompoundButton.OnCheckedChangeListener{
        override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean){
            // Keeps the list hidden whenever the my-bank box is checked.
            binding?.portList?.isVisible = !isChecked
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment reads all its state from storage.
         */
        fun newInstance(): PortFragment {
            return PortFragment()
        }
    }
}
