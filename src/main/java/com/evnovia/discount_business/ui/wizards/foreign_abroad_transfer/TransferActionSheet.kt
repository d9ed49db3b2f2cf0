/*
 * Shows a bottom sheet with one row for each option in the shared view model's transferSteps,
 * highlighting the one equal to previousStep. Tapping a row passes its step to the listener given
 * through setListener and then dismisses the sheet; the close icon dismisses without a callback.
 * The caller must fill transferSteps and previousStep before showing, because the rows are built
 * from them when the view is created.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.databinding.TaxSelectionBinding
import app.databinding.TaxSelectionHolderBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.TaxesPresenter.TransferStep

class TransferActionSheet : BottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so this is the same instance the presenter wrote the options into.
     */
    private val viewModel by activityViewModels<ForeignAbroadTransferViewModel>()

    /**
     * Held only in this field; with no listener set, a tapped row just dismisses the sheet.
     */
    private var listener : ActionSelectionListener? = null

    private lateinit var binding: TaxSelectionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TaxSelectionBinding.inflateWithParent(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iconImage.setOnClickListener { clickClose() }

        populateActions()
    }

    private fun populateActions() {
        // Rows are added in list order. A null previousStep matches no row, so none is
        // highlighted.
        viewModel.transferSteps.forEach {
            val tab = TaxSelectionHolderBinding.inflate(LayoutInflater.from(context), null, false).also {tab ->
                if (it == viewModel.previousStep) {
                    tab.label.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_sea_green))
                }
                tab.label.text = resources.getString(it.displayRes)

                tab.root.setOnClickListener { _ -> clickActionItem(it) }
                binding.rowLayout.addView(tab.root)
            }
        }
    }

    private fun clickActionItem(step : TransferStep){
        onActionChosen(step)
    }

    private fun clickClose(){
        dismiss()
    }

    private fun onActionChosen(step: TransferStep) {
        // The listener runs before dismiss, so its view updates happen while the sheet is still
        // showing.
        listener?.onActionSelected(step)
        dismiss()
    }

    fun setListener(listener: ActionSelectionListener) {
        this.listener = listener
    }

    fun showIn(manager: FragmentManager) {
        this.show(manager, "")
    }

    interface ActionSelectionListener{
        fun onActionSelected(action : TransferStep)
    }

    companion object TransferActionSheetFactory {

        fun create() : TransferActionSheet{
            return TransferActionSheet()
        }
    }
}
