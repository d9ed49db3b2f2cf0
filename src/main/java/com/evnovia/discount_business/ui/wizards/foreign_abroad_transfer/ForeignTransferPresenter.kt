/*
 * Runs the new-beneficiary step of a foreign transfer wizard: it fills the screen from values kept
 * in ForeignAbroadTransferViewModel, checks what the user typed and submits the request. The view
 * supplies input and shows errors, while the view model holds the shared state and the LiveData
 * that deliver results. Construction fills the fields and starts observing the country list.
 * validateAndSubmit copies the input into the view model, runs the checks in a fixed order,
 * publishes a TransferDisplayData and then observes the currency response. The callbacks either
 * move to the currency step or show a popup, and the nested InputFilters limit what can be typed.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import androidx.lifecycle.LifecycleOwner
import app.format.FormatUtils
import app.livedata.ResponseObserver
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.ForeignBeneficiaryEntry
import com.evnovia.discount_business.data.Foreign.ForeignCountriesData
import com.evnovia.discount_business.data.Foreign.ForeignCurrencyData
import com.evnovia.discount_business.data.Foreign.ForeignTransfer
import com.evnovia.discount_business.data.Foreign.TransferDisplayData
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment

/**
 * The context is later cast to BaseActivity to show popups, so it must be a BaseActivity or
 * showing a popup throws ClassCastException.
 */
class ForeignTransferPresenter(
    private val context: Context,
    private val listener: ForeignTransferView,
    private val viewModel: ForeignAbroadTransferViewModel,
    private val lifecycleOwner: LifecycleOwner
) {

    /**
     * All validators share this flag and only ever set it to false, except checkBeneficiaryName,
     * which overwrites it. validateAndSubmit resets it to true before each run.
     */
    private var valid = true

    init {
        // Setup runs only when the view's transfer type equals the wizard index of
        // New_Beneficiary; for any other type the presenter fills nothing and observes nothing.
        if (listener.getTransferType() == viewModel.getStepIndex(ForeignAbroadTransferWizardPresenter.WizardStep.New_Beneficiary)) {
            fillCurrency()
            fillAccountNumber()
            fillAddress()
            fillBeneficiaryName()
            listener.hideProgress()

            // Country results arrive in CountriesCallback, which fills the suggestions and the
            // country name once data is available.
            viewModel.getCountriesLiveData().observe(lifecycleOwner, ResponseObserver(CountriesCallback()))

            // A name restored from the view model is checked again with ignoreIfEmpty set to true,
            // so an invalid stored name shows its error as soon as the screen opens.
            val beneficiaryName = viewModel.beneficiaryName
            if (!beneficiaryName.isNullOrEmpty()) {
                validateBeneficiaryName(beneficiaryName, true)
            }
        }
    }

    /**
     * Used after a successful submit. It adds the Currency step and then tells the view to
     * advance. openCurrencyPicker adds the same step but does not advance.
     */
    private fun openCurrencyScreen() {
        viewModel.addStep(ForeignAbroadTransferWizardPresenter.WizardStep.Currency)

        listener.showNextStep()
    }

    /**
     * The account number field is filled from beneficiaryCity, the same property validateAndSubmit
     * writes from getBeneficiaryPhone.
     */
    private fun fillAccountNumber() {
        viewModel.beneficiaryCity?.let {
            listener.setAccountNumber(it)
        }
    }

    private fun fillCountryName() {
        if (viewModel.beneficiaryCountry != null) {
            val countryEntries = viewModel.countriesData?.ForeignCountriesInquiry?.CountryEntry
            // The country is looked up by code in the loaded list. If the list is not loaded or
            // has no matching code, an empty name is shown.
            val countryName = countryEntries?.find { it.Code == viewModel.beneficiaryCountry }?.Description ?: ""
            listener.fillCountryName(countryName)
        }
    }

    private fun fillBeneficiaryName() {
        viewModel.beneficiaryName?.let {
            listener.fillBeneficiaryName(it)
        }
    }

    private fun fillAddress() {
        viewModel.beneficiaryStreet?.let {
            listener.fillAddress(it)
        }
    }

    private fun fillCurrency() {
        viewModel.beneficiaryTypeLabel?.let {
            listener.fillCurrency(it)
        }
    }

    /**
     * Errors are cleared before the popup appears. Confirming or cancelling this popup closes the
     * whole wizard.
     */
    private fun showConfirmPopup(title: String?) {
        listener.clearErrors()

        val popup = GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.info)
            .setMessage(title)
            .setRightButtonRes(R.string.confirm)
            .build()

        popup.setListener(ConfirmPopupListener())
        popup.showDialog((context as BaseActivity).supportFragmentManager)
    }

    /**
     * Shown when loading countries fails. Confirming or cancelling closes only the approval
     * screen.
     */
    private fun showApprovalPopup(title: String?) {
        val popup = GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.info)
            .setMessage(title)
            .setRightButtonRes(R.string.general_approval)
            .build()
        popup.setListener(ApprovalPopupListener())
        popup.showDialog((context as BaseActivity).supportFragmentManager)
    }

    private fun validateAccountNumber() {
        if (!FormatUtils.hasText(viewModel.beneficiaryCity)) {
            listener.showAccountError()
            valid = false
        }
    }

    /**
     * A country fails if it is blank or if its code is absent from the loaded list. Because
     * hasCountryCode returns false while countriesData is null, this check fails until the
     * countries have loaded.
     */
    private fun validateCountry() {
        if (FormatUtils.hasText(viewModel.beneficiaryCountry)) {
            if (!hasCountryCode(viewModel.beneficiaryCountry)) {
                listener.showCountryError()
                valid = false
            }
        } else {
            listener.showCountryError()
            valid = false
        }
    }

    /**
     * Returns false, and shows the error, unless the name starts with an ASCII letter and
     * continues only with characters from the class. For example, "Ab1" passes and "1Ab" fails.
     * ignoreIfEmpty is only passed on to the view.
     */
    private fun validateBeneficiaryName(name: String, ignoreIfEmpty: Boolean): Boolean {
        return if (!name.matches(Regex("[a-zA-Z][a-zA-Z0-9\\u0020\\u002c]*"))) {
            listener.showNameError(
                context.getResources().getString(R.string.ben_name_error),
                ignoreIfEmpty
            )
            false
        } else {
            true
        }
    }

    /**
     * A blank name gets the empty-name message. Otherwise the result of the pattern check replaces
     * valid. This check must run first, because it can reset valid to true.
     */
    private fun checkBeneficiaryName() {
        val beneficiaryName = viewModel.beneficiaryName
        if (!FormatUtils.hasText(beneficiaryName)) {
            listener.showNameError(
                context.getResources().getString(R.string.ben_name_errorempty),
                false
            )
            valid = false
        } else {
            // The non-null assertion relies on hasText having rejected null just above.
            valid = validateBeneficiaryName(beneficiaryName!!, false)
        }
    }

    private fun validateAddress() {
        if (!FormatUtils.hasText(viewModel.beneficiaryStreet)) {
            listener.showAddressError()
            valid = false
        }
    }

    private fun validateCurrency() {
        if (!FormatUtils.hasText(viewModel.beneficiaryTypeLabel)) {
            listener.showCurrencyError()
            valid = false
        }
    }

    /**
     * Returns false when the country data, the inquiry or the entry list is null.
     */
    private fun hasCountryCode(countryCode: String?): Boolean {
        val countries = viewModel.countriesData?.ForeignCountriesInquiry?.CountryEntry
        return countries?.any { it.Code == countryCode } ?: false
    }

    /**
     * Builds the request from values already stored in the view model, so validateAndSubmit must
     * copy the view input first.
     */
    private fun buildTransferRequest(): TransferDisplayData {
        var currencyCode = ""
        // The stored label is matched against each AccountType's display string in the current
        // locale. If several match, the last one wins. If none match, the code stays empty.
        for (type in TransferDetailsScreen.AccountType.values()) {
            if (context.getResources().getString(type.displayRes) == viewModel.beneficiaryTypeLabel) {
                currencyCode = type.code
            }
        }

        // Code and description come from the same entry, so both are empty strings when no loaded
        // entry has the stored code.
        val countryEntry = viewModel.countriesData?.ForeignCountriesInquiry?.CountryEntry
            ?.find { it.Code == viewModel.beneficiaryCountry }

        val countryCode = countryEntry?.Code ?: ""
        val countryName = countryEntry?.Description ?: ""

        // Arguments are positional. Only the currency code, beneficiaryCity, the country code and
        // name, the literal "32" and beneficiaryStreet are set; every other argument is null.
        val transfer = ForeignTransfer(
            null, null, null,
            currencyCode,
            null, null, null, null, null,
            null, null,
            viewModel.beneficiaryCity,
            null, null,
            countryCode,
            countryName,
            "32",
            null,
            viewModel.beneficiaryStreet,
            null, null, null, null, null, null, null,
            null, null, null, null, null, null, null,
            null, null, null, null, null, null, null,
            null, null, null, null, null, null, null,
            null, null, null, null, null, null, null,
            null, null, null, null, null, null, null
        )

        return TransferDisplayData(transfer)
    }

    /**
     * Collects the descriptions of entries that FormatUtils.containsIgnoreCase accepts for the
     * query. Entries with a null description are never added. With no data loaded, the view
     * receives an empty list.
     */
    private fun filterCountries(countries: ForeignCountriesData?, query: String) {
        val countryEntries = countries?.ForeignCountriesInquiry?.CountryEntry
        val filtered = ArrayList<String>()

        countryEntries?.forEach { entry ->
            val description = entry.Description
            if (FormatUtils.containsIgnoreCase(description, query)) {
                description?.let { filtered.add(it) }
            }
        }

        listener.showCountrySuggestions(filtered, query)
    }

    /**
     * The beneficiary holds only the name, and all its other fields are null. It is stored in the
     * view model before the transfer data is published.
     */
    private fun submitTransfer() {
        listener.showLoading()

        val beneficiary = ForeignBeneficiaryEntry(
            null, null, null, null,
            viewModel.beneficiaryName,
            null, null
        )
        viewModel.beneficiary = beneficiary

        val transferData = buildTransferRequest()
        viewModel.publishTransferData(transferData)

        // An observer is added on each submit. SubmitCallback removes the currency observers as
        // soon as a success or failure arrives.
        viewModel.getCurrencyLiveData().observe(lifecycleOwner, ResponseObserver(SubmitCallback()))
    }

    fun onDetach() {}

    /**
     * The checks stop at the first failure, so only one error is shown per attempt. The order is
     * name, currency, country, account and address.
     */
    fun validateAndSubmit() {
        valid = true

        viewModel.beneficiaryName = listener.getName()
        // Account number input from getBeneficiaryPhone is stored in beneficiaryCity, which
        // fillAccountNumber, validateAccountNumber and buildTransferRequest all read.
        viewModel.beneficiaryCity = listener.getBeneficiaryPhone()
        viewModel.beneficiaryStreet = listener.getBeneficiaryAddress()

        checkBeneficiaryName()

        if (valid) validateCurrency()
        if (valid) validateCountry()
        if (valid) validateAccountNumber()
        if (valid) validateAddress()
        if (valid) submitTransfer()
    }

    /**
     * Filtering uses whatever country data is already in the view model, so the suggestions are
     * empty until the countries have loaded.
     */
    fun onCountryQueryChanged(query: String) {
        filterCountries(viewModel.countriesData, query)
    }

    /**
     * ReferenceFilter allows a wider character set than the name filter, and the length is capped
     * at 35 characters.
     */
    fun createReferenceFilters(): Array<InputFilter> {
        return arrayOf(
            ReferenceFilter(),
            InputFilter.LengthFilter(35)
        )
    }

    /**
     * Returns the code of the first entry whose description contains the text, which is a
     * case-sensitive substring match. It returns an empty string when nothing matches or the data
     * is not loaded.
     */
    fun findCountryCodeByDescription(description: String): String {
        val countryEntry = viewModel.countriesData?.ForeignCountriesInquiry?.CountryEntry
            ?.find { it.Description?.contains(description) == true }
        return countryEntry?.Code ?: ""
    }

    fun createLettersFilters(): Array<InputFilter> {
        return arrayOf(LettersOnlyFilter())
    }

    /**
     * Uses the same pattern as validateBeneficiaryName, so names typed through these filters also
     * pass that check. The length is capped at 35.
     */
    fun createBeneficiaryNameFilters(): Array<InputFilter> {
        return arrayOf(
            BeneficiaryNameFilter(),
            InputFilter.LengthFilter(35)
        )
    }

    /**
     * Adds the Currency step without calling showNextStep.
     */
    fun openCurrencyPicker() {
        viewModel.addStep(ForeignAbroadTransferWizardPresenter.WizardStep.Currency)
    }

    // Inner classes
    private class BeneficiaryNameFilter : InputFilter {
        /**
         * Builds the text the edit would produce by splicing source[start, end) into dest at
         * [dstart, dend), then tests that result as a whole.
         */
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            val input = StringBuilder(dest)
            input.replace(dstart, dend, source.subSequence(start, end).toString())

            // Returning null accepts the edit. Returning the replaced span of dest keeps the old
            // text, so the edit is rejected. For example, typing "1" into an empty field gives
            // "1", which fails because a letter must come first, so the returned span "" inserts
            // nothing.
            return when {
                // A result that is empty is always accepted, so the user can clear the field
                // completely.
                input.toString() == "" -> null
                !input.toString().matches(Regex("[a-zA-Z][a-zA-Z0-9\\u0020\\u002c]*")) ->
                    dest.subSequence(dstart, dend)
                else -> null
            }
        }
    }

    /**
     * Follows the same accept-or-reject scheme as BeneficiaryNameFilter, with a longer list of
     * characters allowed after the leading letter.
     */
    private class ReferenceFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            val input = StringBuilder(dest)
            input.replace(dstart, dend, source.subSequence(start, end).toString())

            return when {
                input.toString() == "" -> null
                !input.toString().matches(
                    Regex("[a-zA-Z][a-zA-Z0-9\\u0020\\u002c\\u002b\\u0027\\u002e\\u003a\\u0028\\u0029\\u003f\\u002f\\u002d]*")
                ) -> dest.subSequence(dstart, dend)
                else -> null
            }
        }
    }

    /**
     * Accepts only edits that leave the field empty or made entirely of ASCII letters. For
     * example, "ab" plus "c" is kept, while "ab" plus "1" is dropped.
     */
    private class LettersOnlyFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            val input = StringBuilder(dest)
            input.replace(dstart, dend, source.subSequence(start, end).toString())

            return when {
                input.toString() == "" -> null
                !input.toString().matches(Regex("[a-zA-Z]*")) ->
                    dest.subSequence(dstart, dend)
                else -> null
            }
        }
    }

    /**
     * Implemented by the screen. getTransferType is compared with a wizard step index in init, and
     * the getters supply the raw field text that validateAndSubmit copies into the view model.
     */
    interface ForeignTransferView {
        fun hideProgress()
        fun getTransferType(): Int
        fun closeWizard()
        fun clearErrors()
        fun showCountrySuggestions(countries: ArrayList<String>, query: String)
        fun closeApprovalScreen()
        fun showCountryError()
        fun showAddressError()
        fun fillAddress(address: String)
        fun getBeneficiaryAddress(): String
        fun showLoading()
        fun showCurrencyError()
        fun fillCountryName(countryName: String)
        fun getBeneficiaryPhone(): String
        fun showNextStep()
        fun showNameError(error: String, ignoreIfEmpty: Boolean)
        fun showAccountError()
        fun setAccountNumber(accountNumber: String)
        fun fillCurrency(currency: String)
        fun fillBeneficiaryName(name: String)
        fun dismissProgress()
        fun getName(): String
    }

    /**
     * Handles the currency response that follows a submit. Both outcomes hide progress and remove
     * the currency observers, so each submit's response is handled only once.
     */
    inner class SubmitCallback : ResponseObserver.ResultListener<ForeignCurrencyData> {
        override fun onSuccess(data: ForeignCurrencyData?) {
            // The currency data is cached before the next step opens, and this happens even when
            // data is null.
            DiscountApplication.cacheManager.setForeignCurrency(data)
            listener.dismissProgress()
            viewModel.removeCurrencyObservers(lifecycleOwner)
            openCurrencyScreen()
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError?, data: ForeignCurrencyData?) {
            listener.dismissProgress()
            viewModel.removeCurrencyObservers(lifecycleOwner)
            // A failure shows a popup that closes the wizard when confirmed or cancelled.
            showConfirmPopup(error?.getMsgText())
        }
    }

    /**
     * Handles the country list requested during init.
     */
    inner class CountriesCallback : ResponseObserver.ResultListener<ForeignCountriesData> {
        override fun onSuccess(data: ForeignCountriesData?) {
            listener.dismissProgress()
            viewModel.observeCountries(lifecycleOwner)
            // An empty query is passed, so the suggestion list is built from whatever
            // containsIgnoreCase accepts for "".
            filterCountries(data, "")
            // fillCountryName reads viewModel.countriesData, not the data passed here, so the name
            // appears only if the view model already holds that list.
            fillCountryName()
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError?, data: ForeignCountriesData?) {
            listener.dismissProgress()
            viewModel.observeCountries(lifecycleOwner)
            showApprovalPopup(error?.getMsgText())
        }
    }

    /**
     * Every outcome except a left click closes the wizard.
     */
    inner class ConfirmPopupListener : GenericPopupFragment.PopupCallback {
        override fun onRightClick() {
            listener.closeWizard()
        }

        override fun onLeftClick() {}

        override fun onPopupCancelled() {
            listener.closeWizard()
        }
    }

    /**
     * Closes only the approval screen; a left click does nothing.
     */
    inner class ApprovalPopupListener : GenericPopupFragment.PopupCallback {
        override fun onRightClick() {
            listener.closeApprovalScreen()
        }

        override fun onLeftClick() {}

        override fun onPopupCancelled() {
            listener.closeApprovalScreen()
        }
    }
}
