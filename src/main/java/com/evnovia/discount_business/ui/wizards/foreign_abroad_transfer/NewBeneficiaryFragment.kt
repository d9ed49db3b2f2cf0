/*
 * Runs one wizard step where the user enters a new beneficiary's name, type, country, city and
 * street, using custom info views that share the host's single keyboard. Clicking a text field
 * makes it currentViewClicked, and refreshKeyboard moves the host keyboard's watcher, input type,
 * filters and hint to that field. Typed text comes back through a keyboard listener into the
 * field. setBusy and clearBusy run when the keyboard opens and closes: they pad the scroll view
 * and save or restore currentText and the watcher. The presenter is built before any field is set
 * up, because the fields take their input filters from it; it calls back through the view
 * interface to fill fields and show errors on the bottom button.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries.NewBeneficiaryInfoView
import app.databinding.NewBeneficiaryLayoutBinding
import app.format.FormatUtils
import wizard.WizardStepFragment
import java.util.Timer
import java.util.TimerTask

class NewBeneficiaryFragment : WizardStepFragment(), ForeignTransferPresenter.ForeignTransferView {

    /**
     * Shared with the activity, so choices stored here, such as beneficiaryTypeLabel and
     * beneficiaryCountry, stay available after this step's view is destroyed.
     */
    private val viewModel: ForeignAbroadTransferViewModel by activityViewModels()
    private lateinit var binding: NewBeneficiaryLayoutBinding
    /**
     * Null until a text field is clicked; while null, refreshKeyboard does nothing and the
     * keyboard getters fall back to no filters, no hint and input type 0.
     */
    private var currentViewClicked: NewBeneficiaryInfoView? = null
    /**
     * Set to true by ToggleClickListener and set back to false by ChildSelectListener and
     * applyStepText.
     */
    private var listOpen: Boolean = false
    private lateinit var logic: ForeignTransferPresenter
    /**
     * Remembered so the watcher now on the host can be removed before another one is added; this
     * keeps two fields from both receiving the same typing.
     */
    private var textWatcher: TextWatcher? = null
    /**
     * Saved from the host input in clearBusy and written back in setBusy. It is reset to empty by
     * initStep and when the country keyboard opens.
     */
    private var currentText: String = ""
    /**
     * Created only when showNameError first needs to retry; all retries share this one timer.
     */
    private var errorTimer: Timer? = null
    override fun getStepTitleRes(): Int = R.string.new_beneficiary

    override fun isStepValid(): Boolean = true

    override fun createStepContent(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is not attached here; it is returned for the wizard to place.
        binding = NewBeneficiaryLayoutBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setupViews, since each field's setup asks the presenter for its input
        // filters.
        logic = ForeignTransferPresenter(requireContext(), this, viewModel, this)
        setupViews()
    }

    override fun onDestroyView() {
        // A cancelled Timer can't schedule again, so it is also set to null, and a later retry
        // creates a fresh one.
        errorTimer?.cancel()
        errorTimer = null
        super.onDestroyView()
    }

    override fun showProgress() = host.completeStep()
    override fun dismissProgress() = host.dismissProgress()
    override fun closeWizard() = host.requestKeyboard()
    override fun getTransferType(): Int = host.getStepId()
    override fun clearErrors() = host.clearErrors()

    override fun loadStepData() = logic.openCurrencyPicker()

    private fun setupViews() {
        host.setContinueLabel(getString(R.string.continue_action))
        host.onCancelled()
        // This field is hidden and gets no listeners.
        binding.fourthInfo.visibility = View.GONE
        setupNameField()
        setupTypeField()
        setupCityField()
        setupStreetField()
    }

    private fun setupCityField() {
        val beneficiaryCity = binding.fifthInfo
        beneficiaryCity.setKeyBoardInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        beneficiaryCity.setKeyboardFilters(logic.createReferenceFilters())
        beneficiaryCity.setKeyboardListener(TextInputListener(beneficiaryCity))
        beneficiaryCity.keyboardHint = ""
        bindFieldListeners(beneficiaryCity)
        // Only the country field's hint is cleared here; its keyboard and list are set up in
        // showCountrySuggestions.
        binding.secondInfo.keyboardHint = ""
    }

    private fun setupNameField() {
        val beneficiaryName = binding.firstInfo
        beneficiaryName.setKeyBoardInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        beneficiaryName.setKeyboardFilters(logic.createBeneficiaryNameFilters())
        beneficiaryName.setKeyboardListener(TextInputListener(beneficiaryName))
        // This hint reaches the host through setInputHint in refreshKeyboard and through
        // getStepSubtitle.
        beneficiaryName.keyboardHint = beneficiaryName.context?.resources?.getString(R.string.transfer_to2)
        bindFieldListeners(beneficiaryName)
    }

    private fun setupStreetField() {
        val beneficiaryStreet = binding.sixthInfo
        beneficiaryStreet.setKeyBoardInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        beneficiaryStreet.setKeyboardFilters(logic.createReferenceFilters())
        beneficiaryStreet.setKeyboardListener(TextInputListener(beneficiaryStreet))
        beneficiaryStreet.keyboardHint = ""
        bindFieldListeners(beneficiaryStreet)
    }

    /**
     * The type field is a list only, with no keyboard listener; its two options come from
     * AccountType, and the chosen label is stored by ChildTapListener.
     */
    private fun setupTypeField() {
        val beneficiaryType = binding.thirdInfo
        bindClickListener(beneficiaryType)
        val types = ArrayList<String>()
        types.add(resources.getString(TransferDetailsScreen.AccountType.Single.displayRes))
        types.add(resources.getString(TransferDetailsScreen.AccountType.Corporation.displayRes))
        binding.thirdInfo.setChildListener(ChildTapListener())
        binding.thirdInfo.showSuggestions(types, "")
    }

    /**
     * Clicking the type field only clears host errors and leaves currentViewClicked unchanged, so
     * the keyboard stays on the field used before.
     */
    private fun bindClickListener(it: NewBeneficiaryInfoView) {
        it.setClickListener(View.OnClickListener {
            host.clearErrors()
        })
    }

    private fun bindFieldListeners(field: NewBeneficiaryInfoView) {
        field.setClickListener(InfoViewClickListener(field))
        field.setTitleTextWatcher(TitleTextWatcher())
    }

    // Moves the host keyboard over to the clicked field's watcher, input type, filters and hint.
    private fun refreshKeyboard() {
        val view = currentViewClicked ?: return
        textWatcher?.let { host.removeTextWatcher(it) }
        textWatcher = view.textWatcher
        host.addTextWatcher(textWatcher)
        // An input type of 0 is taken as unset, so the host keeps its previous input type.
        if (view.topKeyboardViewInputType != 0) host.setKeyboardInputType(view.topKeyboardViewInputType)
        host.setInputFilters(view.topKeyboardViewFilters ?: emptyArray())
        host.setInputHint(view.keyboardHint)
        host.hideKeyboard()
        // The input starts empty here; setBusy writes currentText back once the keyboard is shown.
        host.setInputValue("")
    }

    private fun resetErrors() {
        bottomButton?.hideError()
    }

    inner class TitleTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // The error is hidden only when text is present, and emptying a field does not show it
            // again.
            if (FormatUtils.hasText(s.toString())) {
                bottomButton?.hideError()
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    }

    override fun showCurrencyError() {
        bottomButton?.showError(resources.getString(R.string.ben_type_error))
    }

    override fun showAccountError() {
        bottomButton?.showError(resources.getString(R.string.ben_city_error))
    }

    override fun showAddressError() {
        bottomButton?.showError(resources.getString(R.string.ben_street_error_no))
    }

    override fun showCountryError() {
        bottomButton?.showError(resources.getString(R.string.ben_county_error))
    }

    override fun fillAddress(address: String) {
        bottomButton?.hideError()
        binding.sixthInfo.setText(address)
    }

    override fun fillCurrency(currency: String) {
        bottomButton?.hideError()
        binding.thirdInfo.setText(currency)
    }

    override fun fillBeneficiaryName(name: String) {
        bottomButton?.hideError()
        binding.firstInfo.setText(name)
    }

    override fun fillCountryName(country: String) {
        bottomButton?.hideError()
        binding.secondInfo.setText(country)
    }

    fun clearData() {}

    override fun getBeneficiaryAddress(): String = binding.sixthInfo.textString
    override fun getName(): String = binding.firstInfo.textString

    override fun setAccountNumber(city: String) {
        bottomButton?.hideError()
        binding.fifthInfo.setText(city)
    }

    override fun getBeneficiaryPhone(): String = binding.fifthInfo.textString

    inner class ChildTapListener : NewBeneficiaryInfoView.ChildListener {
        override fun onChildSelected(item: String) {
            resetErrors()
            viewModel.beneficiaryTypeLabel = item
        }
    }

    inner class InfoViewClickListener(private val infoView: NewBeneficiaryInfoView) : View.OnClickListener {
        override fun onClick(v: View) {
            currentViewClicked = infoView
            refreshKeyboard()
            host.requestKeyboard()
        }
    }

    /**
     * Each keyboard event replaces the field's whole text rather than adding to it, and the same
     * text is kept in currentText for setBusy.
     */
    inner class TextInputListener(private val holder: NewBeneficiaryInfoView) : NewBeneficiaryInfoView.KeyboardListener {
        override fun onKeyboardText(text: String) {
            currentText = text
            resetErrors()
            holder.setText(text)
        }
    }

    // Switches the country field between its list and the keyboard.
    inner class ToggleClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // The first click (listOpen false) opens the keyboard for the country field with empty
            // text and sets listOpen to true. The next click only clears errors and sets listOpen
            // back to false.
            if (listOpen) host.clearErrors() else {
                currentText = ""
                currentViewClicked = binding.secondInfo
                refreshKeyboard()
                host.requestKeyboard()
            }
            listOpen = !listOpen
        }
    }

    inner class ChildSelectListener : NewBeneficiaryInfoView.ChildListener {
        override fun onChildSelected(item: String) {
            resetErrors()
            listOpen = false
            host.clearErrors()
            // Stores the code the presenter finds for the chosen description, not the text that is
            // shown.
            viewModel.beneficiaryCountry = logic.findCountryCodeByDescription(item)
        }
    }

    /**
     * Resets the shared keyboard state and detaches the watcher before the presenter's onDetach
     * runs.
     */
    override fun initStep() {
        currentText = ""
        host.setInputValue("")
        textWatcher?.let { host.removeTextWatcher(it) }
        logic.onDetach()
    }

    override fun showLoading() {
        // Removing the watcher means host input changes made while loading don't reach the field.
        textWatcher?.let {
            host.removeTextWatcher(it)
        }
    }

    override fun hideProgress() = host.hideProgress()

    override fun applyStepText(text: String?) {
        // Only the list flag is reset; the text passed in is not used.
        if (listOpen) {
            listOpen = false
        }
    }

    /**
     * Runs on the timer's background thread and calls showNameError again, which either schedules
     * one more try or shows the error on the UI thread.
     */
    inner class ErrorTask(val error: String, private val showDialog: Boolean) : TimerTask() {
        override fun run() {
            showNameError(error, showDialog)
        }
    }

    override fun canContinue(): Boolean {
        return true
    }

    override fun isBackEnabled(): Boolean {
        return true
    }

    override fun showNameError(error: String, fromWeirdProblem: Boolean) {
        // The error can arrive before the bottom button is attached. Only calls flagged by the
        // second argument are retried, every 500 ms on one shared timer, for as long as the button
        // is still missing and the view exists; other calls made in that state are dropped.
        if (bottomButton == null) {
            // The button is not there yet, so try again a little later.
            if (fromWeirdProblem) {
                if (view != null) {
                    val timer = errorTimer ?: Timer().also { errorTimer = it }
                    timer.schedule(ErrorTask(error, fromWeirdProblem), 500L)
                }
            }
        } else {
            // Retries arrive on the timer thread, so the button is updated on the UI thread.
            activity?.runOnUiThread {
                bottomButton?.showError(error)
            }
        }
    }

    override fun proceed() {
        logic.validateAndSubmit()
    }

    override fun performContinue() = Unit

    override fun showNextStep() {
        host.completeStep()
    }

    override fun closeApprovalScreen() {
        activity?.finish()
    }

    override fun createInputFilters(): Array<InputFilter> {
        // The host reads these three values for the field last clicked; with no field clicked it
        // gets no filters, no subtitle and input type 0.
        return currentViewClicked?.topKeyboardViewFilters ?: emptyArray()
    }

    override fun getStepSubtitle(): String? {
        return currentViewClicked?.keyboardHint
    }

    override fun getKeyboardInputType(): Int {
        return currentViewClicked?.topKeyboardViewInputType ?: 0
    }

    override fun setBusy(inputTop: Int, pagerTop: Int, keyboardHeight: Int) {
        super.setBusy(inputTop, pagerTop, keyboardHeight)
        val total = view?.height ?: 0
        // The bottom inset is measured from the keyboard height minus the bottom button's
        // height, corrected by the fragment's own height, the pager top and the input top,
        // plus 30 extra pixels. For example, with keyboardHeight 800, button 100, total 1200,
        // pagerTop 0 and inputTop 1000, the padding is 700 + 1200 - 0 - 1000 + 30 = 930.
        // The bottom button must already exist here, or this line throws.
        binding.scrollView.setPadding(0, 0, 0, (keyboardHeight - bottomButton!!.height) + total - pagerTop - inputTop + 30)
        // Scrolls so that the clicked field's top edge is at the top of the scroll view.
        currentViewClicked?.top?.let { binding.scrollView.smoothScrollTo(0, it) }
        currentViewClicked?.showSuggestionsIfAny()
        // Adds back the watcher removed in clearBusy, then restores the text that was saved there.
        host.addTextWatcher(textWatcher)
        host.setInputValue(currentText)
    }

    override fun clearBusy() {
        binding.scrollView.setPadding(0, 0, 0, 0)
        // The host's text is saved before the watcher is removed, so the next setBusy can bring it
        // back.
        host.getInputValue()?.let { currentText = it }
        textWatcher?.let { host.removeTextWatcher(it) }
    }

    override fun showCountrySuggestions(childs: ArrayList<String>, query: String) {
        binding.secondInfo.let {
            // The country field shows both a suggestion list and a keyboard; every listener is set
            // again each time suggestions arrive.
            it.setListAndKeyboard(true)
            it.setClickListener(ToggleClickListener())
            it.setTitleTextWatcher(TitleTextWatcher())
            it.setKeyBoardInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
            it.setKeyboardFilters(logic.createLettersFilters())
            it.setKeyboardListener(object : NewBeneficiaryInfoView.KeyboardListener {
                override fun onKeyboardText(text: String) {
                    it.setText(text)
                    // Each change sends the full text to the presenter as the country search
                    // query.
                    logic.onCountryQueryChanged(text)
                }
            })
            it.setChildListener(ChildSelectListener())
            it.showSuggestions(childs, query)
        }
    }

    companion object {
        fun create(): WizardStepFragment = NewBeneficiaryFragment()
    }

}
