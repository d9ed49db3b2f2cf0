/*
 * Builds the choice list for how many times a standing order repeats, and writes the chosen count
 * into the transfer view model. The list is filled at construction only when the view's selected
 * index equals limit. After that, onLimitSelected adds the Indexing wizard step in stepsVm and
 * onDismiss removes it again, so each selection is paired with a step push and each dismissal with
 * its removal.
 */
package com.evnovia.discount_business.ui.wizards.standing_order_transfer

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.format.FormatUtils
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferWizardLogic
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferViewModel

internal class LimitSelector(
    private val context: Context?,
    private val listener: LimitSelectorView,
    private val viewModel: StandingOrderTransferViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val stepsVm: SingleTransferViewModel,
    private val limit: Int?
) {
    interface LimitSelectorView {
        fun getSelectedIndex(): Int
        fun onNext()
        fun showItems(items: ArrayList<String>, selectedIndex: Int)
        fun dismissProgress()
    }

    init {
        val selectedIndex: Int = listener.getSelectedIndex()
        if (limit != null && selectedIndex == limit) {
            // The list holds the no_limit label first, when context is non-null, then "2" through
            // "999", which is 998 numbers because until excludes 1000.
            val limits: ArrayList<String> = ArrayList()
            context?.resources?.getString(R.string.no_limit)?.let { limits.add(it) }
            for (i in 2 until 1000) {
                limits.add(i.toString())
            }

            var initialPosition = 1 // default set to 2

            val numOfTransactions: String? = viewModel.getNumOfTransactions()
            if (FormatUtils.hasText(numOfTransactions)) {
                var i = 0
                // Restores an earlier choice by its position. With the label present, a stored "5"
                // lands at index 4. If several items match, the last one wins, and no match keeps
                // the default.
                for (item in limits) {
                    if (item == numOfTransactions) {
                        initialPosition = i
                    }
                    i++
                }
            }

            listener.showItems(limits, initialPosition)
        }
    }

    fun onLimitSelected(selectedItem: String) {
        stepsVm.addStep(SingleTransferWizardLogic.WizardStep.Indexing)
        viewModel.setNumOfTransactions(selectedItem)

        listener.onNext()
    }

    fun onDismiss() {
        listener.dismissProgress()
        stepsVm.removeStep(SingleTransferWizardLogic.WizardStep.Indexing)
    }
}
