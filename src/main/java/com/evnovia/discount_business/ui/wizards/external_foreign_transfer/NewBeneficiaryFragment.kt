/*
 * Runs one wizard step that collects a new foreign-transfer beneficiary's name, country, type,
 * status, city and street. It also serves as the presenter's view: NewBeneficiaryPresenter pushes
 * values and errors into the fields and reads the typed text back. Picked list values go straight
 * into the activity-scoped ExternalForeignTransferViewModel. One keyboard owned by host is shared
 * by all fields, and a field's click makes it currentViewClicked. attachCurrentView then moves the
 * host's text watcher, input type, filters and hint to that field. The presenter must exist before
 * setupFields runs, and the country field stays unconfigured until the presenter calls
 * showCountrySuggestions.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.NewBeneficiaryLayoutBinding
import app.format.FormatUtils
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView
import com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries.NewBeneficiaryInfoView
import com.evnovia.discount_business.utils.AccessibilityHelper
import tracing.ClickTracer
import wizard.WizardStepFragment
import androidx.fragment.app.activityViewModels
import java.util.ArrayList

class NewBeneficiaryFragment : WizardStepFragment(), NewBeneficiaryPresenter.ForeignTransferView {
    /**
     * Assigned in createStepContent; any access before the step content is created throws.
     */
    private lateinit var binding: NewBeneficiaryLayoutBinding

    /**
     * Scoped to the activity, so every wizard step sees the type, status and country chosen here.
     */
    private val viewModel: ExternalForeignTransferViewModel by activityViewModels()
    /**
     * Created in onViewCreated before setupFields, because the setup methods ask it for input
     * filters.
     */
    private lateinit var logic: NewBeneficiaryPresenter
    /**
     * The field that now owns the shared keyboard; it is null until the first field click and
     * drives the subtitle, scrolling and filters.
     */
    private var currentViewClicked: NewBeneficiaryInfoView? = null
    /**
     * The watcher currently registered with host, kept so it can be removed before another field's
     * watcher is added.
     */
    private var textWatcher: TextWatcher? = null
    /**
     * Alternates on each country-field click and is reset to false when a country is picked from
     * the list.
     */
    private var listVisible = false

    override fun getStepTitleRes(): Int = R.string.new_beneficiary

    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the passed inflater
        // and container go unused.
        binding = NewBeneficiaryLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is passed twice, as the presenter's view and as its fourth argument.
        logic = NewBeneficiaryPresenter(requireContext(), this, viewModel, this)
        setupFields()
    }

    override fun getStepSubtitle(): String? {
        // The subtitle follows the clicked field's keyboard hint and is null before any click.
        return currentViewClicked?.keyboardHint
    }

    /**
     * Neither isStepValid nor canContinue ever blocks; field errors come back from the presenter
     * after proceed calls onSubmitClicked.
     */
    override fun isStepValid(): Boolean {
        return true
    }

    override fun isBackEnabled(): Boolean = true

    override fun canContinue(): Boolean = true

    override fun performContinue() {}


    /**
     * keyboardHeight is used as bottom padding so the scroll view can reach the field above the
     * keyboard; the clicked field is then scrolled to its top offset.
     */
    override fun setBusy(inputTop: Int, pagerTop: Int, keyboardHeight: Int) {
        binding.scrollView.setPadding(0, 0, 0, keyboardHeight)
        currentViewClicked?.let {
            val position = it.top
            binding.scrollView.smoothScrollTo(0, position)
        }
        // Opens the clicked field's suggestion list after the scroll starts; this does nothing
        // when no field has been clicked.
        currentViewClicked?.showSuggestionsIfAny()
    }

    override fun clearBusy() {
        binding.scrollView.setPadding(0, 0, 0, 0)
    }

    override fun completeStep() {
        host.completeStep()
    }

    override fun hideProgress() {
        host.hideProgress()
    }

    override fun dismissProgress() {
        host.dismissProgress()
    }

    override fun applyStepText(text: String?) {
    }

    override fun initStep() {
        // Detaches the keyboard from the last field before stopping the presenter; textWatcher
        // keeps its value, so the next attachCurrentView removes it again.
        textWatcher?.let { host.removeTextWatcher(it)}
        logic.onStop()
    }

    /**
     * Does the detaching half of initStep without stopping the presenter.
     */
    fun detachTextWatcher() {
        textWatcher?.let { host.removeTextWatcher(it) }
    }

    override fun loadStepData() {
    }

    override val mode: Int
        get() = host.getCurrentStep()

    private fun setupFields() {
        // The country field is missing from this sequence because it is configured in
        // showCountrySuggestions.
        host.setContinueLabel(resources.getString(R.string.continue_action))
        host.onCancelled()
        setupName()
        setupType()
        setupStatus()
        setupCity()
        setupStreet()
    }

    // ---- name ----

    private fun setupName() {
        // Plain text without keyboard suggestions, limited by the presenter's name filters; typed
        // text is shown upper-cased.
        binding.firstInfo.setKeyBoardInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        binding.firstInfo.setKeyboardFilters(logic.createNameFilters())
        binding.firstInfo.setKeyboardListener(UppercaseKeyboardListener(binding.firstInfo))
        binding.firstInfo.setKeyboardHint(context?.resources?.getString(R.string.transfer_to2))
        bindFieldListeners(binding.firstInfo)
    }

    override fun showNameError(error: String?) {
        bottomButton?.showError(error)
        // Shows the message on the bottom button, then after 2000 ms focuses the name field and
        // clicks its input; the other show…Error methods use the same delay pattern.
        binding.firstInfo.postDelayed(Runnable{ this.focusName() }, 2000)
    }

    private fun focusName() {
        binding.firstInfo.getFocus()
        binding.firstInfo.clickInput()
    }

    // ---- type (child list: Single / Corporation)----

    private fun setupType() {
        // The type field gets HideListClickListener instead of FieldClickListener, so tapping it
        // never takes the keyboard and its value comes only from the list.
        setupChildClick(binding.thirdInfo)
        val childs = ArrayList<String?>()
        childs.add(getString(BeneficiaryOptions.BeneficiaryType.Single.displayRes))
        childs.add(getString(BeneficiaryOptions.BeneficiaryType.Corporation.displayRes))
        binding.thirdInfo.setChildListener(TypeChildListener())
        // Lists Single then Corporation, with an empty hint.
        binding.thirdInfo.showSuggestions(childs, "")
    }

    inner class TypeChildListener : NewBeneficiaryInfoView.ChildListener {
        override fun onChildSelected(childText: String?) {
            hideBottomError()
            // Stores the localized display text itself, whereas status is converted to a code
            // first.
            viewModel.beneficiaryTypeName = childText
        }
    }

    override fun showIban(typeText: String?) {
        // showIban writes into the type field (thirdInfo).
        binding.thirdInfo.setText(typeText)
    }

    override fun showInvalidIbanError() {
        bottomButton?.showError(resources.getString(R.string.ben_type_error))
        binding.thirdInfo.postDelayed(Runnable { this.focusType() }, 2000)
    }

    private fun focusType() {
        binding.thirdInfo.getFocus()
        binding.thirdInfo.clickInput()
    }

    // ---- status (child list: Unknown / Israel / Foreign / Exempt / Compensation / Autonomy) ----

    private fun setupStatus() {
        setupChildClick(binding.fourthInfo)
        val childs = ArrayList<String?>()
        // Six entries in the order Unknown, Israel, Foreign, Exempt, Compensation, Autonomy, all
        // read from their displayRes strings.
        childs.add(resources.getString(BeneficiaryOptions.BeneficiaryStatus.Unknown.displayRes))
        childs.add(resources.getString(BeneficiaryOptions.BeneficiaryStatus.Israel.displayRes))
        childs.add(resources.getString(BeneficiaryOptions.BeneficiaryStatus.Foreign.displayRes))
        childs.add(resources.getString(BeneficiaryOptions.BeneficiaryStatus.Exempt.displayRes))
        childs.add(resources.getString(BeneficiaryOptions.BeneficiaryStatus.Compensation.displayRes))
        childs.add(resources.getString(BeneficiaryOptions.BeneficiaryStatus.Autonomy.displayRes))

        binding.fourthInfo.setChildListener(StatusChildListener())
        binding.fourthInfo.showSuggestions(childs, "")
    }

    inner class StatusChildListener : NewBeneficiaryInfoView.ChildListener {
        override fun onChildSelected(displayText: String?) {
            hideBottomError()
            // A null selection becomes "" before the presenter maps the display text to the code
            // stored in the view model.
            viewModel.beneficiaryStatus = logic.mapStatusDisplayToCode(displayText.orEmpty())
        }
    }
    override fun showStatusDisplay(status: String?) {
        binding.fourthInfo.setText(status)
    }

    override fun showInvalidStatusError() {
        bottomButton?.showError(resources.getString(R.string.ben_status_error))
        binding.fourthInfo.postDelayed(Runnable { this.focusStatus() }, 2000)
    }

    private fun focusStatus() {
        binding.fourthInfo.getFocus()
        binding.fourthInfo.clickInput()
    }


    // ---- City ----

    private fun setupCity() {
        // City uses the presenter's payment-detail filters and an empty hint, so the step subtitle
        // is blank while it is active.
        binding.fifthInfo.setKeyBoardInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        binding.fifthInfo.setKeyboardFilters(logic.createPaymentDetailFilters())
        binding.fifthInfo.setKeyboardListener(UppercaseKeyboardListener(binding.fifthInfo))
        binding.fifthInfo.setKeyboardHint("")
        bindFieldListeners(binding.fifthInfo)
    }

    override fun showBankName(city: String?) {
        // showBankName and getBankAddress both work on the city field (fifthInfo).
        binding.fifthInfo.setText(city)
    }

    override fun getBankAddress(): String {
        return binding.fifthInfo.textString
    }

    override fun showInvalidBankError() {
        bottomButton?.showError(resources.getString(R.string.ben_city_error))
        binding.fifthInfo.postDelayed(Runnable { this.focusCity() }, 2000)
    }

    private fun focusCity() {
        binding.fifthInfo.getFocus()
        binding.fifthInfo.clickInput()
    }

    // ---- Street ----

    private fun setupStreet() {
        binding.sixthInfo.setKeyBoardInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        // Street shares the payment-detail filters with city.
        binding.sixthInfo.setKeyboardFilters(logic.createPaymentDetailFilters())
        binding.sixthInfo.setKeyboardListener(UppercaseKeyboardListener(binding.sixthInfo))
        binding.sixthInfo.setKeyboardHint("")
        bindFieldListeners(binding.sixthInfo)
    }

    override fun showBeneficiaryDetails(street: String?) {
        binding.sixthInfo.setText(street)
    }

    override fun getSelectedCountryCode(): String {
        // getSelectedCountryCode returns the street field's (sixthInfo) text.
        return binding.sixthInfo.textString
    }

    override fun showInvalidDetailsError() {
        bottomButton?.showError(resources.getString(R.string.ben_street_error))
        binding.sixthInfo.postDelayed(Runnable { this.focusStreet() }, 2000)
    }

    private fun focusStreet() {
        binding.sixthInfo.getFocus()
        binding.sixthInfo.clickInput()
    }

    // ---- TextChange with UpperCase  ----
    inner class UppercaseKeyboardListener(private val holder: NewBeneficiaryInfoView) : NewBeneficiaryInfoView.KeyboardListener {
        /**
         * Each keyboard text replaces the whole field text after clearing the bottom error;
         * uppercase() uses Locale.ROOT, so "tel aviv" becomes "TEL AVIV" in any device locale.
         */
        override fun onKeyboardText(keyboardText: String) {
            hideBottomError()
            holder.setText(keyboardText.uppercase())
        }
    }

    override fun getName(): String {
        return binding.firstInfo.textString
    }

    override fun showBeneficiaryName(name: String?) {
        binding.firstInfo.setText(name)
    }


    // ---- Country: listVisible ----

    inner class CountryFieldClickListener : View.OnClickListener {

        /**
         * Clicks alternate. With listVisible false the country field takes the keyboard and the
         * flag becomes true; the next click only clears host errors and sets it back to false.
         */
        override fun onClick(view: View) {
            ClickTracer.onClickEnter(view)
            try {
                if (listVisible) {
                    host.clearErrors()
                } else {
                    currentViewClicked = binding.secondInfo
                    attachCurrentView()
                    host.requestKeyboard()
                    // With accessibility on, the list announcement is posted 2000 ms later on the
                    // country field.
                    if (AccessibilityHelper.isAccessibilityEnabled(getActivity())) {
                        binding.secondInfo.postDelayed(
                            Runnable { announce(this@NewBeneficiaryFragment) }, 2000
                        )
                    }
                }
                // The flag is flipped inside the try, so an exception thrown earlier leaves it
                // unchanged, while ClickTracer.onClickExit still runs in finally.
                listVisible = !listVisible
            } finally {
                ClickTracer.onClickExit()
            }
        }

        private fun announce(fragment: NewBeneficiaryFragment) {
            AccessibilityHelper.announce(fragment.getString(R.string.accessibility_country_list_visible_text), fragment.getContext())
        }
    }

    inner class FieldClickListener(private val view: NewBeneficiaryInfoView) : View.OnClickListener {
        override fun onClick(v: View) {
            ClickTracer.onClickEnter(v)
            try {
                // Any text field bound via bindFieldListeners becomes the keyboard target, and
                // only then is the keyboard requested.
                currentViewClicked = view
                attachCurrentView()
                host.requestKeyboard()
            } finally {
                ClickTracer.onClickExit()
            }

        }
    }


    inner class HideListClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            ClickTracer.onClickEnter(v)
            try {
                // List-only fields react to a tap just by clearing host errors.
                host.clearErrors()
            } finally {
                ClickTracer.onClickExit()
            }

        }
    }

    private fun setupChildClick(infoView: NewBeneficiaryInfoView) {
        infoView.setClickListener(HideListClickListener())
    }

    private fun bindFieldListeners(infoView: NewBeneficiaryInfoView) {
        infoView.setClickListener(FieldClickListener(infoView))
        // The title watcher removes the field's error once it holds text.
        infoView.setTitleTextWatcher(TitleTextWatcher(infoView))
    }

    /**
     * A nested, non-inner class, so it holds no reference to the fragment; the error is hidden
     * only when FormatUtils.hasText accepts the text and a view was given.
     */
    private class TitleTextWatcher(private val view: NewBeneficiaryInfoView?) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            if (FormatUtils.hasText(s.toString()) && view != null) {
                view.hideError()
            }
        }
    }

    // Routes the shared keyboard to the field that was clicked
    private fun attachCurrentView() {
        currentViewClicked?.let { view ->
            textWatcher?.let {host.removeTextWatcher(it)}
            val watcher = view.textWatcher
            textWatcher = watcher
            host.addTextWatcher(watcher)
            val inputType = view.topKeyboardViewInputType
            // An input type of 0 means the field set none, and the host keeps its current type.
            if (inputType != 0) {
                host.setKeyboardInputType(inputType)
            }
            val filters = view.topKeyboardViewFilters
            // Null filters become an empty array so the previous field's filters do not carry
            // over.
            if (filters == null) {
                host.setInputFilters(emptyArray())
            } else {
                host.setInputFilters(filters)
            }
            host.setInputHint(view.keyboardHint)
            // The keyboard is hidden and the shared input emptied here; the click listeners call
            // requestKeyboard right after, so it reopens with the new settings and no leftover
            // text.
            host.hideKeyboard()
            host.setInputValue("")
        }
    }

    private fun hideBottomError() {
        bottomButton?.hideError()
    }

    override fun hideHostProgress() {
        host.hideProgress()
    }

    override fun onCountriesResponse() {
        host.dismissProgress()
    }

    override fun onErrorDismissed() {
        // Finishes the whole activity, ending the wizard rather than just this step.
        activity?.finish()
    }

    override fun proceed() {
        // Submission and field validation are left to the presenter.
        logic.onSubmitClicked()
    }

    private fun focusCountry() {
        binding.secondInfo.getFocus()
        binding.secondInfo.clickInput()
    }

    override fun createInputFilters(): Array<InputFilter?> {
        // Returns the clicked field's filters, or an empty array when nothing is clicked or the
        // field has no filters.
        return currentViewClicked?.topKeyboardViewFilters ?: emptyArray()
    }

    override fun showCountryName(country: String?) {
        binding.secondInfo.setText(country)
    }

    override fun showCountrySuggestions(childs: ArrayList<String>, keyBoardHint: String?) {

        // Runs each time the presenter sends a country list, rebinding listeners, filters and
        // suggestions; the field offers both a list and keyboard search.
        binding.secondInfo.setListAndKeyboard(true)
        binding.secondInfo.setClickListener(CountryFieldClickListener())
        binding.secondInfo.setTitleTextWatcher(TitleTextWatcher(binding.secondInfo))

        binding.secondInfo.setKeyBoardInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        binding.secondInfo.setKeyboardFilters(emptyArray())
        binding.secondInfo.setKeyboardListener(CountryKeyboardListener(binding.secondInfo))
        binding.secondInfo.setChildListener(CountryChildListener())
        binding.secondInfo.showSuggestions(childs, keyBoardHint)
        // The keyboard hint is cleared after the list is shown with the presenter's hint.
        binding.secondInfo.setKeyboardHint("")
    }


    inner class CountryKeyboardListener(private val view: NewBeneficiaryInfoView) : NewBeneficiaryInfoView.KeyboardListener {
        override fun onKeyboardText(keyboardText: String?) {
            // Each keystroke starts a country search; the text is not written into the field here,
            // and null becomes "".
            logic.searchCountries(keyboardText.orEmpty())
        }
    }

    inner class CountryChildListener : NewBeneficiaryInfoView.ChildListener {
        override fun onChildSelected(value: String?) {
            // Resetting the flag lets the next click open the keyboard again; the view model
            // stores the code the presenter finds for the picked display name.
            listVisible = false
            host.clearErrors()
            viewModel.beneficiaryCountry = logic.findCountryCode(value)
            hideBottomError()
        }
    }


    override fun showInvalidCountryError() {
        bottomButton?.showError(resources.getString(R.string.ben_county_error))
        binding.secondInfo.postDelayed(Runnable { this.focusCountry() }, 2000)
    }

    fun getLayoutId(): Int {
        // Returns the clicked field's keyboard input type, or 0 when no field has been clicked.
        return currentViewClicked?.topKeyboardViewInputType ?: 0
    }

    companion object {
        fun newInstance(): WizardStepFragment = NewBeneficiaryFragment()
    }
}
