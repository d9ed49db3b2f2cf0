/*
 * Drives the charge-account and beneficiary part of an abroad transfer wizard on top of a shared
 * view model. Construction observes the refresh signal, preselects an account, installs the
 * account adapter and scrolls to the selection. proceed() shows an error popup when no account is
 * selected; otherwise it shows progress and observes the beneficiaries response. Success and
 * failure both end in onLoadComplete, which detaches the observers, adds the next wizard step and
 * notifies the listener. resetSelection removes either beneficiary step.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.livedata.ResponseObserver
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.ForeignBeneficiaryEntry
import com.evnovia.discount_business.data.Foreign.ForeignBeneficiariesData
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.ForeignAbroadTransferWizardPresenter.WizardStep
import adapters.AbroadChargeAccAdapter
import transfer.recipient.AccountItem
import java.util.Collections
import java.util.Comparator

class ForeignBeneficiaryController(
    private val context: Context,
    private val listener: ForeignBeneficiaryListener,
    private val viewModel: ForeignAbroadTransferViewModel,
    private val lifecycleOwner: LifecycleOwner
) {

    init {
        viewModel.refreshSignal.observe(lifecycleOwner, DataChangeObserver())
        viewModel.selectedAccount= viewModel.findAccount(listener.getAccountNumber())
        // With exactly one account, that account replaces whatever the lookup by the listener's
        // account number found.
        if (viewModel.accounts?.size == 1)
            viewModel.selectedAccount = viewModel.accounts?.get(0)
        listener.adapter = AbroadChargeAccAdapter(viewModel.accounts, context, viewModel)
        viewModel.accounts?.scrollToSelected()
    }

    private fun populateBeneficiaries(data: ForeignBeneficiariesData?) {
        val beneficiaryList = data?.ForeignBeneficiaries?.ForeignBeneficiariesBlock?.ForeignBeneficiaryEntry
        // Copies into a mutable list, so a null anywhere in the chain yields an empty list.
        val beneficiaries = arrayListOf<ForeignBeneficiaryEntry>().apply { beneficiaryList?.let {  addAll(it) } }
        // An empty or null list leads to the New_Beneficiary step; any entries lead to
        // Beneficiary.
        if (beneficiaries.isEmpty()) {
            viewModel.addStep(WizardStep.New_Beneficiary)
        } else {
            viewModel.addStep(WizardStep.Beneficiary)
        }

        // Sorts by name ignoring case; an entry with a null name makes the comparator throw.
        Collections.sort(beneficiaries, BeneficiaryNameComparator())
        viewModel.beneficiaries = beneficiaries
    }

    private fun loadBeneficiaries() {
        listener.showProgress()
        viewModel.getBeneficiariesLiveData().observe(
            lifecycleOwner,
            ResponseObserver(BeneficiaryResponseCallback())
        )
    }

    private fun onLoadComplete() {
        // Detaching first keeps further emissions of the same LiveData from running completion
        // again.
        viewModel.removeBeneficiariesObservers(lifecycleOwner)
        val data = viewModel.beneficiariesData
        // Without stored data, for example after a failed request, the Beneficiary step is still
        // added rather than New_Beneficiary.
        if (data == null) {
            viewModel.addStep(WizardStep.Beneficiary)
        } else {
            populateBeneficiaries(data)
        }
        listener.hideProgress()
        listener.onListReady()
    }

    private fun showChargeAccountError() =
        GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.icon_cancel_error)
            .setMessageRes(R.string.charge_acc_error)
            .setRightButtonRes(R.string.confirm)
            .build()
            .showDialog((context as BaseActivity).supportFragmentManager)

    // Scrolls up to two items past the selected account
    private fun ArrayList<AccountItem>.scrollToSelected() {
        viewModel.selectedAccount?.let { account ->
            val lastPosition = size - 1
            var pos = -1
            // If several items share the account number, the last match wins.
            forEachIndexed { ind, a ->
                if (a.accountNumber == account.accountNumber) pos = ind
            }

            if (pos == -1) return@let
            // Example with five items, so lastPosition is 4: selection at 1 scrolls to 3, at 3
            // scrolls to 4, at 4 stays at 4.
            if (pos < lastPosition) pos++
            if (pos < lastPosition - 1) pos++
            listener.scrollToPosition(pos)
        }
    }

    fun proceed() {
        // The loading flag is cleared before the account check, so it is reset on both paths.
        viewModel.loading = false
        if (viewModel.selectedAccount == null) {
            showChargeAccountError()
        } else {
            loadBeneficiaries()
        }
    }

    fun resetSelection() {
        viewModel.removeStep(WizardStep.Beneficiary)
        viewModel.removeStep(WizardStep.New_Beneficiary)
    }

    interface ForeignBeneficiaryListener {
        fun showProgress()
        fun hideProgress()
        fun onListReady()
        fun scrollToPosition(pos: Int)
        var adapter: AbroadChargeAccAdapter?
        fun getAccountNumber(): String?
    }


    inner class DataChangeObserver : Observer<Boolean> {
        override fun onChanged(t: Boolean) {
            // Only true emissions refresh the list; false is ignored.
            if (t) {
                listener.adapter?.notifyDataSetChanged()
                viewModel.accounts?.scrollToSelected()
            }
        }
    }

    inner class BeneficiaryResponseCallback :
        ResponseObserver.ResultListener<ForeignBeneficiariesData> {
        override fun onSuccess(data: ForeignBeneficiariesData?) {
            onLoadComplete()
        }

        override fun onFail(e: BaseResponseData.DiscountResponseError, data: ForeignBeneficiariesData?) {
            // The error is kept on the view model, then completion runs exactly as on success.
            viewModel.responseError = e
            onLoadComplete()
        }
    }


    class BeneficiaryNameComparator: Comparator<ForeignBeneficiaryEntry> {
        override fun compare(
            o1: ForeignBeneficiaryEntry,
            o2: ForeignBeneficiaryEntry
        ): Int {
            return o1.BeneficiaryName!!.compareTo(o2.BeneficiaryName!!, true)
        }
    }
}
