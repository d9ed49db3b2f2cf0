/*
 * Resolves the bank country shown to the user and steers the wizard's Country and IbanAccount
 * steps through the shared ForeignAbroadTransferViewModel. Construction picks the country at once,
 * reusing viewModel.bankCountry or searching the loaded country list, and passes its description
 * to the view. loadCountries observes the field-setup LiveData, and the inner callback removes
 * those observers on either result before adding the IbanAccount step on success or showing an
 * error popup on failure.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.livedata.ResponseObserver
import foreigntransfer.ForeignTransferSetup
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.CountryEntry
import wizard.ErrorPopupPresenter

class BankDetailsLogic(private val context: Context, private val listener: BankDetailsView, private val viewModel: ForeignAbroadTransferViewModel, private val lifecycleOwner: LifecycleOwner): ErrorPopupPresenter(context, listener) {

    /**
     * With no stored country, it searches by the transfer's beneficiary bank state code, or by the
     * view model's default code when that is null, and stores any match in the view model. If
     * nothing matches, showDescription receives null.
     */
    init {
        var description: String? = viewModel.bankCountry?.Description

        if(description == null) {
            val code: String? = viewModel.transferDetails?.ForeignTransfer?.BeneficieryBankStateCode
            var foundCountry: CountryEntry? = findCountry(code ?: viewModel.getDefaultCountryCode())
            if(foundCountry != null) {
                viewModel.bankCountry = foundCountry
            }
            description = foundCountry?.Description
        }

        listener.showDescription(description)
    }

    fun clearLoadedData() {
        // Removes both steps this class can add, undoing clearCountry and a successful load.
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.Country)
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.IbanAccount)
    }

    fun loadCountries() {
        listener.hideProgress()
        // Progress is hidden before observing and shown again in onSuccess after the IbanAccount
        // step is added.
        viewModel.getFieldSetupLiveData().observe(lifecycleOwner, ResponseObserver(ResponseCallback()))
    }

    fun clearCountry() {
        viewModel.addStep(ForeignAbroadTransferWizardPresenter.WizardStep.Country)
        listener.showProgress()
    }

    fun onIdle() {
    }

    // An entry whose code equals the given code wins; otherwise the last entry whose description contains it
    private fun findCountry(code: String): CountryEntry? {
        var currentCountry: CountryEntry? = null

        viewModel.countriesData?.ForeignCountriesInquiry?.CountryEntry?.iterator()?.forEach {
            if (it.Code == code)
                currentCountry = it
            else if (currentCountry?.Code != code && it.Description?.contains(code) == true)
                currentCountry = it
        }

        return currentCountry
    }

    private inner class ResponseCallback: ResponseObserver.ResultListener<ForeignTransferSetup> {
        override fun onSuccess(childResponse: ForeignTransferSetup?) {
            listener.dismissProgress()
            viewModel.removeFieldSetupObservers(lifecycleOwner)
            viewModel.addStep(ForeignAbroadTransferWizardPresenter.WizardStep.IbanAccount)
            listener.showProgress()
        }

        override fun onFail(
            baseError: BaseResponseData.DiscountResponseError?,
            childResponse: ForeignTransferSetup?
        ) {
            listener.dismissProgress()
            viewModel.removeFieldSetupObservers(lifecycleOwner)
            // A null baseError passes a null message to the popup.
            showErrorPopup(baseError?.msgText, PopupDismissListener())
        }
    }

    /**
     * The view this class drives: error popups from the parent interface plus the country
     * description sent from init.
     */
    interface BankDetailsView: ErrorPopupPresenter.ErrorPopupView {
        fun showDescription(description: String?)
    }
}
