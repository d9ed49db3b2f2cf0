/*
 * Drives the charge-account step of the foreign transfer wizard and then the loading of saved
 * beneficiaries. On construction it puts the account adapter into the view, auto-selects a lone
 * account and scrolls toward the selected one. start then shows a warning popup when no account is
 * chosen, or else observes the beneficiaries LiveData. Success and failure both end in
 * onLoadComplete, which picks the next wizard step on the shared view model, stores the filtered
 * and sorted beneficiaries there, and tells the view the step is complete.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import transfer.recipient.AccountItem
import adapters.ChargeAccAdapter
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.ForeignBeneficiariesData
import com.evnovia.discount_business.data.Foreign.ForeignBeneficiaryEntry
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import app.livedata.ResponseObserver
import com.evnovia.discount_business.ui.wizards.external_foreign_transfer.ExternalForeignTransferPresenter.WizardStep
import java.util.Collections
import java.util.Comparator

class BeneficiaryListPresenter(private val context: Context, private val listener : View, private val viewModel : ExternalForeignTransferViewModel, private val lifecycleOwner: LifecycleOwner) {

    /**
     * Implemented by the hosting step fragment; the presenter reaches the list and the progress
     * indicator only through these calls.
     */
    interface View {

        fun hideProgress()

        fun setAdapter(adapter: ChargeAccAdapter)

        fun scrollToPosition(i: Int)
        fun completeStep()

        fun getAdapter(): ChargeAccAdapter

        fun dismissProgress()
    }

    init {
        // Bound to lifecycleOwner, so the refresh-and-scroll in LoadingObserver runs only while
        // that owner is active.
        viewModel.getReadyLiveData().observe(lifecycleOwner, LoadingObserver())
        val accounts = viewModel.buildAccountList()

        // One account needs no choice, so it becomes the selection; with zero or several accounts,
        // any earlier selection is left as it was.
        if(accounts?.size == 1) {
            viewModel.selectedAccount = accounts[0]
        }

        // The adapter is set even when the account list is null; only the scroll is skipped then.
        listener.setAdapter(ChargeAccAdapter(accounts, context, viewModel))
        if(accounts != null) scrollToSelected(accounts)

    }

    fun start() {
        viewModel.firstStep = false

        // Without a charge account, beneficiaries are not requested and only the popup is shown.
        if(viewModel.selectedAccount == null) {
            showChargeAccountError()
        } else {
            startLoading()
        }
    }

    private fun startLoading() {

        listener.hideProgress()

        // ResponseObserver routes the result to LoadCallback's onSuccess or onFail.
        viewModel.getBeneficiariesLiveData().observe(lifecycleOwner, ResponseObserver(LoadCallback()))
    }

    inner class LoadCallback : ResponseObserver.ResultListener<ForeignBeneficiariesData> {
        override fun onSuccess(result: ForeignBeneficiariesData?) {
            onLoadComplete()
        }

        override fun onFail(errorCode: BaseResponseData.DiscountResponseError, result: ForeignBeneficiariesData?) {
            // The error is kept on the view model so onLoadComplete can tell a failed load from an
            // empty one.
            viewModel.responseError = errorCode
            onLoadComplete()
        }
    }

    private fun onLoadComplete() {

        // The observer added in startLoading is removed before the result is acted on.
        viewModel.removeBeneficiariesObserver(lifecycleOwner)
        val data = viewModel.getBeneficiariesData()
        // No data and no error goes to new-beneficiary entry; no data with an error still adds the
        // beneficiary list step.
        if(data == null) {
            if(viewModel.responseError == null)  {
                viewModel.addStep(WizardStep.New_Beneficiary)
            } else {
                viewModel.addStep(WizardStep.Beneficiary)
            }
        } else {
            populateBeneficiaries(data)
        }
        // Both branches end here, so the view always closes progress and completes the step.
        listener.dismissProgress()
        listener.completeStep()
    }

    private fun populateBeneficiaries(result: ForeignBeneficiariesData?) {
        // Any null level in the response leaves the list empty, which leads to the new-beneficiary
        // step.
        val filteredBeneficiaries: List<ForeignBeneficiaryEntry>? = result?.ForeignBeneficiaries?.ForeignBeneficiariesBlock?.ForeignBeneficiaryEntry
        val beneficiaries : ArrayList<ForeignBeneficiaryEntry> = ArrayList()
        filteredBeneficiaries?.forEach {
            // Only entries whose bank country equals "IL" are kept.
            if(it.BeneficiaryBankCountry == "IL") beneficiaries.add(it)
        }

        if(beneficiaries.isEmpty()) {
            viewModel.addStep(WizardStep.New_Beneficiary)
        } else {
            viewModel.addStep(WizardStep.Beneficiary)
        }

        // Sorting comes after the step is chosen; every kept entry needs a non-null name or the
        // comparator throws.
        Collections.sort(beneficiaries, NameComparator())
        viewModel.beneficiaries = beneficiaries
    }

    private fun scrollToSelected(accounts: ArrayList<AccountItem>) {
        val selectedAccount = viewModel.selectedAccount
        var index = -1
        if(selectedAccount != null) {

            accounts.forEachIndexed { i, c ->
                if(c.accountNumber == selectedAccount.accountNumber) {
                    index = i
                }
            }

            // Example with 10 accounts: a match at 3 becomes 4, then 5; a match at 8 becomes 9
            // only; a match at 9 stays 9.
            if(index < accounts.size - 1) index++
            if(index < accounts.size - 2) index++

            if(index != -1) listener.scrollToPosition(index)
        }
    }

    inner class LoadingObserver : Observer<Boolean> {
        /**
         * Runs only on true, refreshing the adapter and scrolling with a freshly built account
         * list.
         */
        override fun onChanged(value: Boolean) {
            if(value) {
                listener.getAdapter()?.notifyDataSetChanged()
                val accounts = viewModel.buildAccountList()
                if(accounts != null) {
                    scrollToSelected(accounts)
                }
            }
        }
    }

    private fun showChargeAccountError() {
        // context must be a BaseActivity, otherwise the cast for the fragment manager throws.
        GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.popup_attention_icon)
            .setMessageRes(R.string.charge_acc_error)
            .setRightButtonRes(R.string.confirm)
                .build()
            .showDialog((context as BaseActivity).supportFragmentManager)
    }

    /**
     * Removes both steps that the load path may have added, so the next load starts from neither.
     */
    fun clearSelection() {
        viewModel.removeStep(WizardStep.Beneficiary)
        viewModel.removeStep(WizardStep.New_Beneficiary)
    }

    class NameComparator : Comparator<ForeignBeneficiaryEntry> {
        override fun compare(o1: ForeignBeneficiaryEntry, o2: ForeignBeneficiaryEntry): Int {
            // !! throws NullPointerException if either beneficiary has no name.
            val name1 = o1.BeneficiaryName!!
            val name2 = o2.BeneficiaryName!!
            // Case is ignored, so "bob" and "Bob" compare equal and keep their input order, since
            // Collections.sort is stable.
            return name1.compareTo(name2, true)
        }
    }
}
