/*
 * Handles the response to the commission request of QuanoRoAcceptInfoFragment. Both outcomes hide
 * the fragment's progress and remove the observers that its view lifecycle owner holds on
 * commissionLiveData, so later emissions reach none of them. Success stores the result on the view
 * model and shows either the currency match state or the mismatch state. Failure leaves
 * commissionData unchanged and opens the wizard's approval error dialog.
 */
package com.evnovia.discount_business.ui.foreign_trade_receipts.accept_receipts.info_and_summary_fragment

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.foreign_trade_receipts.ValreRoReceiptCommissionData
import com.evnovia.discount_business.ui.foreign_trade_receipts.accept_receipts.QuanoRoAcceptWizardActivity
import app.livedata.ResponseObserver

class QuanoRoAcceptInfoCommissionListener internal constructor(fragment: QuanoRoAcceptInfoFragment) :
    ResponseObserver.ResultListener<ValreRoReceiptCommissionData> {

    private val fragment: QuanoRoAcceptInfoFragment


    init {
        this.fragment = fragment
    }

    override fun onSuccess(result: ValreRoReceiptCommissionData?) {

        fragment.dismissProgress()
        val vm = fragment.viewModel
        vm.commissionLiveData.removeObservers(fragment.viewLifecycleOwner)
        vm.commissionData = result

        //compare currency
        if(vm.receipt?.currencyCode != vm.capitalAccount?.customAccountCurrencySymbol){
            // Null counts as a value in this comparison: when both sides are null the match branch
            // runs, and when only one side is null the mismatch branch runs.
            fragment.showCurrencyMismatch()
        }else{
            fragment.showCurrencyMatch()
        }
    }

    override fun onFail(error: BaseResponseData.DiscountResponseError?, result: ValreRoReceiptCommissionData?) {
        fragment.dismissProgress()
        val vm = fragment.viewModel
        vm.commissionLiveData.removeObservers(fragment.viewLifecycleOwner)
        // The cast requires the fragment to be hosted by QuanoRoAcceptWizardActivity; any other
        // host throws ClassCastException.
        val wizardActivity = fragment.requireActivity() as QuanoRoAcceptWizardActivity
        wizardActivity.showApprovalErrorDialog(null, fragment.ErrorDialogListener())
    }
}
