/*
 * Drives the linkage-choice step of the standing-order wizard. On construction it shows a note
 * picked by the view model's current linkage mode, and for the Mercantile bank it also shows an
 * extra notice and options. The user's choice then goes through selectIndexing, which stores it in
 * the view model, inserts the Amount step and moves on.
 */
package com.evnovia.discount_business.ui.wizards.standing_order_transfer

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.attrs.BankDetails
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferViewModel
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferWizardLogic.WizardStep

 class IndexingWizardController(
    private val context: Context?,
    private val listener: IndexingListener,
    private val viewModel: StandingOrderTransferViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val stepsVM: SingleTransferViewModel
) {

    interface IndexingListener {
        fun showNonLinkedNote()
        fun showIndexingNote()
        fun showMercantileOptions()
        fun showMercantileNotice()
        fun goToAmount()
        fun dismissProgress()
    }

    init {
        when (viewModel.getLinkageMode()) {
            IndexingType.NonLinked -> listener.showIndexingNote()
            IndexingType.Index -> listener.showNonLinkedNote()
            else -> {
                // No action needed for other cases
            }
        }


        // The bank check runs regardless of the linkage mode, so a Mercantile user can get a
        // linkage note plus both Mercantile calls.
        if (DiscountApplication.bankDetails.getBank() == BankDetails.Bank.Mercantile) {
            listener.showMercantileNotice()
            listener.showMercantileOptions()
        }
    }

    /**
     * Stores the mode first, then adds Amount to stepsVM, and only then asks the listener to
     * navigate there.
     */
    fun selectIndexing(type: IndexingType) {
        viewModel.setLinkageMode(type)
        stepsVM.addStep(WizardStep.Amount)
        listener.goToAmount()
    }

    /**
     * Reverses selectIndexing's step change: it hides the progress indicator and takes Amount back
     * out of stepsVM.
     */
    fun proceedToAmount() {
        listener.dismissProgress()
        stepsVM.removeStep(WizardStep.Amount)
    }

    enum class IndexingType {
        NonLinked,
        Index;

        /**
         * Returns the localized label, or null when context is null because the safe calls
         * short-circuit.
         */
        fun getDisplay(context: Context?): String? {
            return when (this) {
                NonLinked -> context?.resources?.getString(R.string.no_indexing)
                Index -> context?.resources?.getString(R.string.indexing2)
            }
        }
    }
}
