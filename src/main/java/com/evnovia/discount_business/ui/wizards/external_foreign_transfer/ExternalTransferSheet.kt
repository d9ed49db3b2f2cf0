/*
 * Shows a bottom sheet that lists the commission options held in the activity-scoped view model.
 * It builds one row per option and colours the current selection. Tapping a row passes its action
 * to the registered listener and closes the sheet. The listener is a plain field, so a recreated
 * sheet has none, and a tap then only closes it.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ideomobile.DiscountBusiness.R
import app.databinding.TaxSelectionBinding
import app.databinding.TaxSelectionHolderBinding

class ExternalTransferSheet : BottomSheetDialogFragment() {

    /**
     * Taken from the host activity's scope, so the sheet sees the instance that other fragments of
     * that activity get through activityViewModels.
     */
    private val viewModel: ExternalForeignTransferViewModel? by activityViewModels<ExternalForeignTransferViewModel>()

    private var actionListener: ActionListener? = null

    private lateinit var binding: TaxSelectionBinding

    companion object {
        fun newInstance(): ExternalTransferSheet {
            return ExternalTransferSheet()
        }
    }

    interface ActionListener {
        fun onActionSelected(action: ExternalTransferPresenter.ActionType)
    }

    private fun notifyActionSelected(action: ExternalTransferPresenter.ActionType) {
        // The safe call means a tap with no listener still dismisses the sheet.
        actionListener?.onActionSelected(action)
        dismiss()
    }

    private fun populateActions() {
        // If the view model or its option list is null, no rows are added and the sheet shows only
        // its header.
        viewModel?.commissionOptions?.forEach { action ->
            val rowBinding = TaxSelectionHolderBinding.inflate(layoutInflater)

            viewModel?.selectedCommission?.let {
                // Rows are matched to the selection by enum equality. Only the matching row gets
                // the highlight colour, and the others keep the layout default.
                if (action == it) {
                    rowBinding.label.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_sea_green))
                }
            }


            rowBinding.label.text = resources.getString(action.displayRes)
            rowBinding.root.setOnClickListener {
                action.let { it1 -> this@ExternalTransferSheet.notifyActionSelected(it1) }
            }

            // Rows are appended in list order, so the order the presenter builds the options in is
            // the order the user sees.
            this@ExternalTransferSheet.binding.rowLayout.addView(rowBinding.root)
        }
    }

    fun setActionListener(listener: ActionListener) {
        this.actionListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before onViewCreated calls populateActions, or the lateinit
        // access would throw.
        binding = TaxSelectionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iconImage.setOnClickListener {
            dismiss()
        }
        this.populateActions()
    }

    fun showSheet(manager: FragmentManager) {
        // Shown with an empty tag, so the sheet cannot be looked up by tag later.
        show(manager, "")
    }
}
