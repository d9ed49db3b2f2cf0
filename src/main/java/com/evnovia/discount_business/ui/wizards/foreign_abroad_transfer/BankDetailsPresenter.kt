/*
 * Drives the wizard step where the user enters the beneficiary bank's name, city and street. On
 * construction it prefills each field from the SWIFT inquiry result, falling back to saved
 * transfer data. It installs a character and length filter on any field left empty. submit reads
 * the three values from the view and checks them in order; on success it writes them to the shared
 * view model, adds the BankSwift step and completes this one. selectBankSwift removes that step
 * again.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import androidx.lifecycle.LifecycleOwner
import com.ideomobile.DiscountBusiness.R
import app.format.FormatUtils
import wizard.ErrorPopupPresenter

/**
 * Presenter for the bank name, city and street step of the wizard.
 * Checks that every field is filled in and stores the input on
 * [ForeignAbroadTransferViewModel]. Empty fields are limited to the
 * character set accepted by [BankNameFilter].
 */
class BankDetailsPresenter(
    private val context: Context?,
    private val listener: BankDetailsView,
    private val viewModel: ForeignAbroadTransferViewModel,
    private val lifecycleOwner: LifecycleOwner,
) : ErrorPopupPresenter(context, listener) {

    /**
     * Implemented by the screen. The presenter reads the three entered values through its
     * properties and pushes prefills, hints, filters and errors back through its methods.
     */
    interface BankDetailsView : ErrorPopupPresenter.ErrorPopupView {
        val name: String?
        val city: String?
        val street: String?

        fun setBankNameText(text: String?)
        fun setCityText(text: String?)
        fun setStreetHint(hint: String?)
        fun setCityHint(hint: String?)
        fun setStreetText(text: String?)
        fun setStreetFilters(filters: Array<InputFilter>?)
        fun setCityFilters(filters: Array<InputFilter>?)
        fun setBankNameFilters(filters: Array<InputFilter>?)
        fun setBankCode(code: String?)
        fun showFieldError(field: BankField?)
    }

    /**
     * Tells the view which input to mark when its check fails.
     */
    enum class BankField {
        BANK_NAME, BANK_CITY, BANK_STREET
    }

    /**
     * Reset at the start of each submit; the first failing check clears it, so the later checks
     * and the save are skipped.
     */
    private var valid: Boolean = true

    init {
        // Pre-populate from foreign-code response / saved transfer.
        prefillBankName()
        prefillCity()
        prefillStreet()
    }

    fun onStart() {
    }

    fun submit() {
        // Example: with an empty name and an empty city, only the bank name error is shown and
        // BANK_NAME is marked, because the city and street checks are skipped once valid is false.
        valid = true
        val name = listener.name
        val city = listener.city
        val street = listener.street
        if (valid) validateBankName(name)
        if (valid) validateCity(city)
        if (valid) validateStreet(street)
        if (valid) saveBankDetails(name, city, street)
    }

    fun selectBankSwift() {
        // Undoes the addStep made in saveBankDetails.
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.BankSwift)
    }

    private fun validateBankName(bankName: String?) {
        if (!FormatUtils.hasText(bankName)) {
            listener.showValidationError(
                context?.resources?.getString(R.string.bank_name_errorempty)
            )
            listener.showFieldError(BankField.BANK_NAME)
            valid = false
        }
    }

    private fun validateCity(city: String?) {
        if (!FormatUtils.hasText(city)) {
            listener.showValidationError(
                context?.resources?.getString(R.string.bank_city_errorempty)
            )
            listener.showFieldError(BankField.BANK_CITY)
            valid = false
        }
    }

    private fun validateStreet(street: String?) {
        if (!FormatUtils.hasText(street)) {
            listener.showValidationError(
                context?.resources?.getString(R.string.bank_street_errorempty)
            )
            listener.showFieldError(BankField.BANK_STREET)
            valid = false
        }
    }

    private fun saveBankDetails(
        bankName: String?,
        city: String?,
        street: String?,
    ) {
        // Stored before the step list changes and the step completes.
        viewModel.benBankName = bankName
        viewModel.benBankCity = city
        viewModel.benBankStreet = street
        viewModel.addStep(ForeignAbroadTransferWizardPresenter.WizardStep.BankSwift)
        listener.completeStep()
    }

    /**
     * Builds a new filter pair on each call, so each field gets its own instances; input is capped
     * at 35 characters and checked by BankNameFilter.
     */
    private fun createInputFilters(): Array<InputFilter> =
        arrayOf(
            BankNameFilter(),
            InputFilter.LengthFilter(35),
        )

    private class BankNameFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int,
        ): CharSequence? {
            // Builds the text as it would look after the edit by splicing the new characters into
            // a copy of the current field content.
            val keepOriginal = StringBuilder(dest)
            keepOriginal.replace(
                dstart,
                dend,
                source.subSequence(start, end).toString(),
            )
            // An edit that leaves the field empty, such as deleting everything, is accepted.
            if (keepOriginal.toString() == "") return null
            val result = keepOriginal.toString()
            // The whole resulting text must match: one character from the first class, followed by
            // any number from the second class.
            val pattern = "[a-zA-Z0-9\\u002c\\u002b\\u0027\\u002e\\u003a\\u0028\\u0029\\u003f\\u002f][a-zA-Z0-9\\u0020\\u002c\\u002b\\u0027\\u002e\\u003a\\u0028\\u0029\\u003f\\u002f\\u002d]*"
            // Returning null keeps the edit. Returning the replaced span of dest keeps the old
            // characters, so a rejected insert at dstart == dend becomes an empty replacement, and
            // a rejected overwrite restores the previous text.
            return result.matches(pattern.toRegex())
                .let { matches ->
                    if (matches) null else dest.subSequence(dstart, dend)
                }
        }
    }

    // -------- prefill helpers --------
    private fun prefillBankName() {
        // Starting from an empty value makes the first check always pass, so the SWIFT inquiry
        // name is tried first and the saved transfer name second.
        var name: String? = ""
        if (!FormatUtils.hasText(name)) name = viewModel.swiftInquiry?.ForeignCodeInquiry?.BankName
        if (!FormatUtils.hasText(name)) name = viewModel.transferData?.ForeignTransfer?.BeneficieryBankName
        // Filters are installed only when no prefill was found. Example: if the inquiry name is
        // null and the transfer name is set, the text is set and no filter is added.
        if (FormatUtils.hasText(name)) listener.setBankNameText(name) else listener.setBankNameFilters(createInputFilters())
        // The clearing value is shown as the bank code whichever name source was used.
        val bankCode = viewModel.clearing
        if (FormatUtils.hasText(bankCode)) listener.setBankCode(bankCode)
    }

    private fun prefillCity() {
        var city: String? = ""
        if (!FormatUtils.hasText(city)) city = viewModel.swiftInquiry?.ForeignCodeInquiry?.City
        if (!FormatUtils.hasText(city)) city = viewModel.transferData?.ForeignTransfer?.BeneficieryBankCity
        if (FormatUtils.hasText(city)) listener.setCityText(city) else listener.setCityFilters(createInputFilters())
        // A city already saved on the view model, such as one written by saveBankDetails, is
        // offered as a hint, not as text.
        val cityHint = viewModel.benBankCity
        if (FormatUtils.hasText(cityHint)) listener.setCityHint(cityHint)
    }

    /**
     * Mirrors prefillCity: the inquiry street is tried first, then the saved transfer street,
     * filters are added only when both are empty, and any saved benBankStreet becomes the hint.
     */
    private fun prefillStreet() {
        var street: String? = ""
        if (!FormatUtils.hasText(street)) street = viewModel.swiftInquiry?.ForeignCodeInquiry?.Street
        if (!FormatUtils.hasText(street)) street = viewModel.transferData?.ForeignTransfer?.BeneficieryBankStreet
        if (FormatUtils.hasText(street)) listener.setStreetText(street) else listener.setStreetFilters(createInputFilters())
        val streetHint = viewModel.benBankStreet
        if (FormatUtils.hasText(streetHint)) listener.setStreetHint(streetHint)
    }
}
