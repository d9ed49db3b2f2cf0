/*
 * Drives the new-beneficiary step of a foreign transfer wizard. It copies the form's values into
 * the shared view model and validates them in a fixed order. If all checks pass, it builds a
 * transfer model, publishes it and advances the wizard. A shared `valid` flag is reset on each
 * submit and any validator can clear it, so the chain stops at the first failing check and only
 * that error is shown. Country codes and descriptions come from the view model's countries data,
 * which the init block observes after restoring stored values into the view. Nested input filters
 * limit what can be typed into the name and payment-details fields.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import androidx.lifecycle.LifecycleOwner
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.data.Foreign.ForeignBeneficiaryEntry
import com.evnovia.discount_business.data.Foreign.ForeignCountriesData
import com.evnovia.discount_business.data.Foreign.ForeignCountriesInquiry
import com.evnovia.discount_business.data.Foreign.ForeignTransfer
import com.evnovia.discount_business.data.Foreign.TransferDisplayData
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment.PopupBuilder
import com.evnovia.discount_business.ui.views.GenericPopupFragment.PopupCallback
import com.evnovia.discount_business.ui.wizards.external_foreign_transfer.BeneficiaryOptions.BeneficiaryStatus
import com.evnovia.discount_business.ui.wizards.external_foreign_transfer.BeneficiaryOptions.BeneficiaryType
import app.format.FormatUtils.containsIgnoreCase
import app.format.FormatUtils.hasText
import app.livedata.ResponseObserver
import app.livedata.ResponseObserver.ResultListener

class NewBeneficiaryPresenter(private val context: Context, private val listener: ForeignTransferView, private val viewModel: ExternalForeignTransferViewModel, private val lifecycleOwner: LifecycleOwner) {
    /**
     * Result of the current validation chain, shared by the validate methods. onSubmitClicked
     * resets it to true before each run.
     */
    private var valid = true
    fun onSubmitClicked() {
        valid = true
        // The view's name, bank address and selected country code are stored in beneficiaryName,
        // beneficiaryCity and beneficiaryStreet. The later validators and buildTransferModel read
        // those same fields.
        viewModel.beneficiaryName = listener.getName()
        viewModel.beneficiaryCity = listener.getBankAddress()
        viewModel.beneficiaryStreet = listener.getSelectedCountryCode()
        // Each following check runs only while `valid` is still true, so at most one error is
        // shown per submit and submitTransfer runs only when all six checks pass.
        checkBeneficiaryName()
        if (valid) {
            validateIban()
        }
        if (valid) {
            validateStatus()
        }
        if (valid) {
            validateCountryCode()
        }
        if (valid) {
            validateBankName()
        }
        if (valid) {
            validateDetails()
        }
        if (valid) {
            submitTransfer()
        }
    }

    fun searchCountries(s: String) {
        filterCountries(viewModel.getCountriesData(), s)
    }

    /**
     * Precondition: context must be a BaseActivity, because its support fragment manager hosts the
     * popup; any other Context throws ClassCastException.
     */
    private fun showErrorPopup(error: String?) {
        val popup = PopupBuilder(context)
                .setIcon(R.drawable.ic_lService)
                .setMessage(error)
                .setRightButtonRes(R.string.general_approval)
                .build()
        popup.setListener(ErrorPopupListener())
        popup.showDialog((context as BaseActivity).getSupportFragmentManager())
    }

    private fun checkBeneficiaryName() {
        val name = viewModel.beneficiaryName
        if (!hasText(name)) {
            val errorMsg = context.getResources().getString(R.string.ben_name_errorempty)
            listener.showNameError(errorMsg)
            valid = false
        } else {
            // Unlike the other validators, this assigns `valid` directly from the regex check
            // instead of only clearing it.
            valid = validateBeneficiaryName(name!!.uppercase())
        }
    }

    private fun validateBeneficiaryName(name: String): Boolean {
        // This local shadows the field, so calling this method alone never changes the presenter's
        // validation state.
        var valid = false
        // Accepts a letter first, then any mix of letters, digits, spaces, commas and double
        // quotes. For example "ACME 2, INC" matches, while "2ACME" and "ACME-X" fail.
        val regex: Regex = "[a-zA-Z][a-zA-Z0-9\\u0020\\u002c\\u0022]*".toRegex()
        if (!regex.matches(name)) {
            val errorMsg = context.getResources().getString(R.string.ben_name_error)
            listener.showNameError(errorMsg)
        } else {
            valid = true
        }
        return valid
    }

    private fun validateIban() {
        if (!hasText(viewModel.beneficiaryTypeName)) {
            listener.showInvalidIbanError()
            valid = false
        }
    }

    private fun validateStatus() {
        if (!hasText(viewModel.beneficiaryStatus)) {
            listener.showInvalidStatusError()
            valid = false
        }
    }

    private fun validateCountryCode() {
        // Fails both when no country is set and when the code is not in the loaded list.
        if (hasText(viewModel.beneficiaryCountry)) {
            if (!isKnownCountryCode(viewModel.beneficiaryCountry)) {
                listener.showInvalidCountryError()
                valid = false
            }
        } else {
            listener.showInvalidCountryError()
            valid = false
        }
    }

    private fun isKnownCountryCode(code: String?): Boolean {
        // If the countries data has not arrived yet, no entry is found and the country check
        // fails.
        val countriesData = viewModel.getCountriesData()
        val inquiry: ForeignCountriesInquiry? = countriesData?.ForeignCountriesInquiry
        val countryEntries = inquiry?.CountryEntry
        if (countryEntries != null) {
            for (entry in countryEntries) {
                if (entry.Code == code) {
                    return true
                }
            }
        }
        return false
    }

    private fun validateBankName() {
        if (!hasText(viewModel.beneficiaryCity)) {
            listener.showInvalidBankError()
            valid = false
        }
    }

    private fun validateDetails() {
        if (!hasText(viewModel.beneficiaryStreet)) {
            listener.showInvalidDetailsError()
            valid = false
        }
    }

    private fun buildTransferModel(): TransferDisplayData {
        var selectedIbanCode = ""
        // Maps the selected display text back to its code by comparing localized strings. There is
        // no break, so the last matching type wins, and the code stays empty when nothing matches.
        for (type in BeneficiaryType.values()) {
            if (context.getResources().getString(type.displayRes) == viewModel.beneficiaryTypeName) {
                selectedIbanCode = type.code
            }
        }
        var countryCode = ""
        var countryIderer = ""
        val countriesData = viewModel.getCountriesData()
        val inquiry: ForeignCountriesInquiry? = countriesData?.ForeignCountriesInquiry
        val countryEntries = inquiry?.CountryEntry
        if (countryEntries != null) {
            for (entry in countryEntries) {
                // Takes the first entry whose code equals the stored country and copies its code
                // and description. Both stay empty if the list is missing or has no match.
                if (entry.Code == viewModel.beneficiaryCountry) {
                    countryCode = entry.Code!!
                    countryIderer = entry.Description ?: ""
                    break
                }
            }
        }

        // ForeignTransfer is built positionally, so moving any argument changes which field
        // receives the value; all fields not set here are null.
        return TransferDisplayData(
                ForeignTransfer(
                        null,
                        null,
                        null,
                        selectedIbanCode,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        viewModel.beneficiaryCity,
                        null,
                        null,
                        countryCode,
                        countryIderer,
                        viewModel.beneficiaryStatus,
                        null,
                        viewModel.beneficiaryStreet,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null))
    }

    /**
     * Collects the descriptions that contain the query ignoring case. Entries with a null
     * description are skipped, and the list is sent to the view even when it is empty.
     */
    private fun filterCountries(countries: ForeignCountriesData?, query: String) {
        val inquiry: ForeignCountriesInquiry? = countries?.ForeignCountriesInquiry
        val countryEntries = inquiry?.CountryEntry
        val list = ArrayList<String>()
        if (countryEntries != null) {
            for (entry in countryEntries) {
                val desc = entry.Description
                if (containsIgnoreCase(desc, query)) {
                    if (desc != null) {
                        list.add(desc)
                    }
                }

            }
        }
        listener.showCountrySuggestions(list, query)

    }

    /**
     * Both outcomes notify the view and remove the observer, so the callback handles one response
     * per registration made in init.
     */
    inner class CountriesCallback : ResultListener<ForeignCountriesData> {
        override fun onFail(error: DiscountResponseError?, response: ForeignCountriesData?) {
            listener.onCountriesResponse()
            viewModel.removeCountriesObserver(lifecycleOwner)
            showErrorPopup(error?.getMsgText())
        }

        override fun onSuccess(data: ForeignCountriesData?) {
            listener.onCountriesResponse()
            viewModel.removeCountriesObserver(lifecycleOwner)
            // An empty query passes the current list to containsIgnoreCase, then the stored
            // country code is shown as its description.
            filterCountries(data, "")
            updateCountryName()
        }
    }

    inner class ErrorPopupListener : PopupCallback {
        /**
         * Approving or cancelling the popup both report the dismissal; the left button does
         * nothing.
         */
        override fun onRightClick() {
            listener.onErrorDismissed()
        }

        override fun onLeftClick() {}

        override fun onPopupCancelled() {
            listener.onErrorDismissed()
        }
    }

    fun onStop() {}
    private fun submitTransfer() {
        listener.hideHostProgress()
        viewModel.approvalRequired = false
        // Only the beneficiary name is set on the new entry; the other six constructor arguments
        // are null.
        viewModel.beneficiary = ForeignBeneficiaryEntry(null,
                null, null, null, viewModel.beneficiaryName, null, null)

        val ibanFull = viewModel.originalIban
        // Moves a saved full IBAN into iban once and clears it, so a later submit keeps the
        // current iban.
        if (ibanFull != null) {
            viewModel.iban = ibanFull
            viewModel.originalIban = null
        }
        viewModel.publishTransferResult(buildTransferModel())
        // The Iban_Number step is added before completeStep, so the wizard's step list already
        // includes it when the view advances.
        viewModel.addStep(ExternalForeignTransferPresenter.WizardStep.Iban_Number)
        listener.completeStep()
    }

    /*
	removes the IBAN number step from the wizard
	 */
     fun selectIbanNumberType() {
        viewModel.removeStep(ExternalForeignTransferPresenter.WizardStep.Iban_Number)
    }

    // Rejects an edit when the resulting text is no longer a valid beneficiary name
    private class NameFilter : InputFilter {
        /**
         * Builds the text as it would look after the edit and checks it. Returning null accepts
         * the edit. Returning the replaced slice of dest cancels it, because the original text
         * stays in place. Example: dest "AB", typing "!" at the end gives "AB!", which fails, so
         * "" is returned and nothing is inserted.
         */
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            val  sb = StringBuilder(dest)
            sb.replace(dstart, dend, source.subSequence(start, end).toString())
            // Deleting everything is always allowed, even though an empty string does not match
            // the regex.
            if (sb.toString() == "") {
                return null
            }
            val regex: Regex = "[A-Za-z][a-zA-Z0-9\\u0020\\u002c\\u0022]*".toRegex()
            return if (!regex.matches(sb.toString())) {
                dest.subSequence(dstart, dend)
            } else null
        }
    }

    // Rejects an edit when the resulting text contains characters not allowed in payment details
    private class PaymentDetailsFilter : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            val  sb = StringBuilder(dest)
            sb.replace(dstart, dend, source.subSequence(start, end).toString())
            if (sb.toString() == "") {
                return null
            }
            // Same first-letter rule as the name filter, but after it allows space, comma, plus,
            // apostrophe, period, colon, parentheses, question mark, slash and hyphen. Double
            // quotes are not allowed here.
            val regex: Regex = "[a-zA-Z][a-zA-Z0-9\\u0020\\u002c\\u002b\\u0027\\u002e\\u003a\\u0028\\u0029\\u003f\\u002f\\u002d]*".toRegex()
            return if (!regex.matches(sb.toString())) {
                dest.subSequence(dstart, dend)
            } else null
        }
    }

    fun createPaymentDetailFilters(): Array<InputFilter?> {
        // Android applies filters in array order: the character check runs first, then the text is
        // capped at 35 characters.
        return arrayOf(PaymentDetailsFilter(), InputFilter.LengthFilter(35))
    }

    fun createNameFilters(): Array<InputFilter?> {
        return arrayOf(NameFilter(), InputFilter.LengthFilter(35))
    }

    /**
     * Matches on the localized display string and falls back to the Unknown code when no status
     * display matches.
     */
    fun mapStatusDisplayToCode(displayValue: String): String {
        var retVal = BeneficiaryStatus.Unknown.code
        for (s in BeneficiaryStatus.values()) {
            if (context.getString(s.displayRes) == displayValue) {
                retVal = s.code
                break
            }
        }
        return retVal
    }

    fun findCountryCode(countryDesc: String?): String? {
        val countriesData = viewModel.getCountriesData()
        val inquiry: ForeignCountriesInquiry? = countriesData?.ForeignCountriesInquiry
        val countryEntries = inquiry?.CountryEntry
        if (countryEntries != null) {
            for (entry in countryEntries) {
                // Case-sensitive substring match, so a partial description returns the first entry
                // containing it. For example "Land" matches an entry "Newland" if it comes first.
                // An empty string is returned when no entry matches, and a matched entry with a
                // null code returns null.
                if (countryDesc != null && entry.Description?.contains(countryDesc) == true) {
                    return entry.Code
                }
            }
        }
        return ""
    }

    private fun applyBeneficiaryName() {
        val beneficiaryName = viewModel.beneficiaryName
        if (beneficiaryName != null) {
            listener.showBeneficiaryName(beneficiaryName)
            // The boolean result is not used; if the stored name fails the pattern, the call still
            // shows the name error on the view.
            validateBeneficiaryName(beneficiaryName)
        }
    }

    private fun applyBankName() {
        val bankName = viewModel.beneficiaryCity
        if (bankName != null) {
            listener.showBankName(bankName)
        }
    }

    private fun applyIban() {
        val iban = viewModel.beneficiaryTypeName
        if (iban != null) {
            listener.showIban(iban)
        }

    }

    private fun applyStatus() {
        val status = viewModel.beneficiaryStatus
        if (status != null) {
            // The stored value is a status code, so it is turned back into its display text before
            // being shown.
            val statusDisplay = context.getString(BeneficiaryStatus.displayResForCode(status))
            listener.showStatusDisplay(statusDisplay)
        }
    }

    private fun applyBeneficiaryDetails() {
        val details = viewModel.beneficiaryStreet
        if (details != null) {
            listener.showBeneficiaryDetails(details)
        }
    }

    private fun updateCountryName() {
        if (viewModel.beneficiaryCountry != null) {
            val countriesData = viewModel.getCountriesData()
            val inquiry: ForeignCountriesInquiry? = countriesData?.ForeignCountriesInquiry
            val countryEntries = inquiry?.CountryEntry
            // Starts as "" so an unknown code shows an empty name; a matched entry with a null
            // description shows nothing.
            var countryName: String? = ""
            if (countryEntries != null) {
                for (entry in countryEntries) {
                    if (entry.Code == viewModel.beneficiaryCountry) {
                        countryName = entry.Description
                        break
                    }
                }
            }
            if (countryName != null) {
                listener.showCountryName(countryName)
            }
        }
    }

    interface ForeignTransferView {
        fun hideHostProgress()
        fun dismissProgress()
        fun onCountriesResponse()
        fun showNameError(errorMsg: String?)
        fun showInvalidIbanError()
        fun showInvalidStatusError()
        fun showInvalidCountryError()
        fun showInvalidBankError()
        fun showInvalidDetailsError()
        fun completeStep()
        fun getName(): String?
        fun getBankAddress(): String?
        fun getSelectedCountryCode(): String?
        fun showBeneficiaryName(beneficiaryName: String?)
        fun showIban(iban: String?)
        fun showStatusDisplay(statusDisplay: String?)
        fun showCountryName(beneficiaryCountry: String?)
        fun showBankName(bankName: String?)
        fun showBeneficiaryDetails(details: String?)
        /**
         * Compared in init with the New_Beneficiary step position to decide whether to restore the
         * view state.
         */
        val mode: Int
        fun showCountrySuggestions(countries: ArrayList<String>, query: String?)
        fun onErrorDismissed()
    }

    init {
        // Restoring the view state and observing countries happen only when the view's mode equals
        // the New_Beneficiary step position. Otherwise nothing is filled in and no countries
        // response arrives.
        if (listener.mode == viewModel.getStepPosition(ExternalForeignTransferPresenter.WizardStep.New_Beneficiary)) {
            applyBeneficiaryName()
            applyIban()
            applyStatus()
            applyBankName()
            applyBeneficiaryDetails()
            listener.dismissProgress()
            //watchForCountries
            viewModel.getCountriesLiveData().observe(lifecycleOwner, ResponseObserver(CountriesCallback()))
        }
    }
}
