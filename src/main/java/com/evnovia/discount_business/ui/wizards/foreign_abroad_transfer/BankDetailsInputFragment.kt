/*
 * Hosts a wizard step where three NewBeneficiaryInfoView rows take the bank name (first), city
 * (second) and street (third), all typed on the wizard host's shared keyboard rather than inside
 * the rows. BankDetailsPresenter is built in onViewCreated and calls back through the set*
 * methods, and each set*Filters call gives its row an input type, filters, a keyboard listener and
 * a tap handler. Tapping a row makes it currentViewClicked and points the host keyboard's watcher,
 * input type and filters at it. setBusy and clearBusy then move text between lastText and the host
 * input as the keyboard opens and closes. loadStepData and initStep need onViewCreated to have run
 * first, because logic is lateinit.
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
import app.databinding.BankDetailsBinding
import app.format.FormatUtils
import com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries.NewBeneficiaryInfoView
import wizard.WizardStepFragment

/**
 * Wizard step that edits the beneficiary bank's name, city and street through the host's shared
 * keyboard, with BankDetailsPresenter driving the values and checks.
 */
class BankDetailsInputFragment: WizardStepFragment(), BankDetailsPresenter.BankDetailsView {

    /**
     * Assigned in onViewCreated, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var logic: BankDetailsPresenter

    private lateinit var binding: BankDetailsBinding

    /**
     * Scoped to the activity, so every step of the wizard shares this one instance.
     */
    private val viewModel: ForeignAbroadTransferViewModel by activityViewModels()

    /**
     * Last text typed for the selected row, written back into the host input when the keyboard
     * reopens in setBusy.
     */
    private var lastText = ""

    /**
     * The row the host keyboard is editing. It is null until a row is tapped, and then
     * createInputFilters and getKeyboardInputType fall back to an empty array and 0.
     */
    private var currentViewClicked: NewBeneficiaryInfoView? = null
    /**
     * The selected row's watcher as registered on the host, kept so it can be removed before
     * another row's watcher is added or when the keyboard closes.
     */
    private var textWatcher: TextWatcher? = null

    companion object {

        fun create(): WizardStepFragment {
            return BankDetailsInputFragment()
        }
    }

    override fun setStreetText(value: String?) {
        binding.thirdBeneficiaryView.setText(value)
        binding.thirdBeneficiaryView.setOnClickListener(null)
    }

    override val street: String?
        get() = binding.thirdBeneficiaryView.textString

    override fun setStreetHint(value: String?) {
        binding.thirdBeneficiaryView.setText(value)
    }

    /**
     * The same setup as the bank name and city rows: plain text with no suggestions, the
     * presenter's filters, a listener that takes keyboard text, and then attachInfoView to make
     * the row tappable.
     */
    override fun setStreetFilters(arrayOf: Array<InputFilter>?) {
        binding.thirdBeneficiaryView.setKeyBoardInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        binding.thirdBeneficiaryView.setKeyboardFilters(arrayOf)

        val bankTextListener = BankTextListener(binding.thirdBeneficiaryView)
        binding.thirdBeneficiaryView.setKeyboardListener(bankTextListener)

        attachInfoView(binding.thirdBeneficiaryView)
    }

    override fun setBankNameText(value: String?) {
        binding.firstBeneficiaryView.setText(value)
        binding.firstBeneficiaryView.setOnClickListener(null)
    }

    override fun setBankNameFilters(arrayOf: Array<InputFilter>?) {
        binding.firstBeneficiaryView.setKeyBoardInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        binding.firstBeneficiaryView.setKeyboardFilters(arrayOf)

        val bankTextListener = BankTextListener(binding.firstBeneficiaryView)
        binding.firstBeneficiaryView.setKeyboardListener(bankTextListener)

        attachInfoView(binding.firstBeneficiaryView)
    }

    override fun setCityText(value: String?) {
        binding.secondBeneficiaryView.setText(value)
        binding.secondBeneficiaryView.setOnClickListener(null)
    }

    override val name: String?
        get() = binding.firstBeneficiaryView.textString

    override fun setCityHint(value: String?) {
        binding.secondBeneficiaryView.setText(value)
    }

    override fun setCityFilters(arrayOf: Array<InputFilter>?) {
        binding.secondBeneficiaryView.setKeyBoardInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        binding.secondBeneficiaryView.setKeyboardFilters(arrayOf)

        val bankTextListener = BankTextListener(binding.secondBeneficiaryView)
        binding.secondBeneficiaryView.setKeyboardListener(bankTextListener)

        attachInfoView(binding.secondBeneficiaryView)
    }

    override val city: String?
        get() = binding.secondBeneficiaryView.textString

    override fun setBankCode(value: String?) {
        binding.firstBeneficiaryView.setText(value)
    }

    /**
     * A null value or any other field shows nothing.
     */
    override fun showFieldError(errorRow: BankDetailsPresenter.BankField?) {
        // Focus the field with the error after a short delay
        binding.apply {
            when (errorRow) {
                BankDetailsPresenter.BankField.BANK_NAME -> firstBeneficiaryView.postDelayed({
                    // By the time the 2000 ms delay runs, the fragment may be detached, and
                    // getString would throw without a context.
                    if (!isAdded) return@postDelayed
                    firstBeneficiaryView.getFocus()
                    firstBeneficiaryView.showError(getString(R.string.bank_name_errorempty))
                }, 2000L)
                BankDetailsPresenter.BankField.BANK_CITY -> secondBeneficiaryView.postDelayed({
                    if (!isAdded) return@postDelayed
                    secondBeneficiaryView.getFocus()
                    secondBeneficiaryView.showError(getString(R.string.bank_city_errorempty))
                }, 2000L)
                BankDetailsPresenter.BankField.BANK_STREET -> thirdBeneficiaryView.postDelayed({
                    if (!isAdded) return@postDelayed
                    thirdBeneficiaryView.getFocus()
                    thirdBeneficiaryView.showError(getString(R.string.bank_street_errorempty))
                }, 2000L)
                else -> {}
            }
        }
    }

    override fun loadStepData() {
        logic.selectBankSwift()
    }

    /**
     * Always valid here; the checks run in the presenter when proceed calls submit.
     */
    override fun isStepValid(): Boolean = true

    override fun initStep() {
        lastText = ""
        // Detaches any watcher left from an earlier visit so host typing no longer reaches that
        // row.
        textWatcher?.let { host.removeTextWatcher(it) }
        logic.onStart()
    }

    override fun getStepTitleRes(): Int = R.string.bank_details

    override fun createStepContent(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the step host adds the returned root itself.
        binding = BankDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This fragment is passed twice, once as the view and again as the last argument.
        logic = BankDetailsPresenter(requireContext(), this, viewModel, this)
        initLogic()
    }

    override fun canContinue(): Boolean { return true }

    override fun onStepPaused() { }

    override fun applyStepText(text: String?) {

    }

    // The continue button's own action: submit moves the wizard on once the details pass.
    override fun proceed() { logic.submit() }

    override fun performContinue() { }

    override fun createInputFilters(): Array<InputFilter> {
        var filters = arrayOf<InputFilter>()
        if (currentViewClicked != null)
            filters = currentViewClicked!!.topKeyboardViewFilters
        return filters
    }

    override fun getKeyboardInputType(): Int {
        // 0 means no specific type, and bindKeyboardToCurrentView then leaves the host's input
        // type unchanged.
        return if (currentViewClicked != null) currentViewClicked!!.topKeyboardViewInputType else 0
    }

    private fun initLogic() {
        host.setContinueLabel(resources.getString(R.string.continue_action))
        host.onCancelled()
    }

    private fun attachInfoView(view: NewBeneficiaryInfoView) {
        // The click listener opens the keyboard for this row, and the title watcher clears its
        // error once it holds text.
        view.setClickListener(InfoClickListener(view))
        view.setTitleTextWatcher(TitleTextWatcher(view))
    }

    inner class InfoClickListener(private val infoView: NewBeneficiaryInfoView): View.OnClickListener {
        override fun onClick(view: View) {
            // Set before binding, because bindKeyboardToCurrentView reads currentViewClicked.
            currentViewClicked = infoView
            bindKeyboardToCurrentView()
            host.requestKeyboard()
        }
    }

    inner class BankTextListener(private val holder: NewBeneficiaryInfoView): NewBeneficiaryInfoView.KeyboardListener {
        override fun onKeyboardText(text: String) {
            // Saved so that setBusy can put the same text back into the host input.
            lastText = text
            holder.setText(text)
            resetBottomButton()
        }
    }

    override fun setBusy(
        inputTop: Int, pagerTop: Int, keyboardHeight: Int
    ) {
        super.setBusy(inputTop, pagerTop, keyboardHeight)

        // Bottom padding equal to the keyboard height keeps the lower rows scrollable above the
        // keyboard, for example 600 px of padding for a 600 px keyboard.
        binding.scrollView.setPadding(0, 0, 0, keyboardHeight)

        currentViewClicked?.let {
            // Scrolls the selected row's top into view, then reconnects its watcher and restores
            // its text.
            binding.scrollView.scrollTo(0, it.top)
            host.addTextWatcher(textWatcher)
            host.setInputValue(lastText)
        }
    }

    override fun clearBusy() {
        binding.scrollView.setPadding(0, 0, 0, 0)
        // A null input value keeps the previous lastText.
        host.getInputValue()?.let { lastText = it }
        // Removed so that input arriving after the keyboard closes does not change the row.
        textWatcher?.let { host.removeTextWatcher(it) }
    }

    private fun bindKeyboardToCurrentView() {
        // Does nothing when no row is selected.
        val view: NewBeneficiaryInfoView = this.currentViewClicked ?: return

        // Swaps the old row's watcher for the new one, so host typing feeds only the tapped row.
        textWatcher?.let { host.removeTextWatcher(it) }
        textWatcher = view.getTextWatcher()
        host.addTextWatcher(textWatcher)

        val currentViewInputType = view.topKeyboardViewInputType

        if(currentViewInputType != 0)
            host.setKeyboardInputType(currentViewInputType)

        val currentViewFilters = view.topKeyboardViewFilters

        // Null filters become an empty array, which leaves the host input unfiltered.
        if(currentViewFilters == null)
            host.setInputFilters(arrayOf())
        else
            host.setInputFilters(currentViewFilters)

        // The keyboard is hidden and its input cleared here; InfoClickListener then calls
        // requestKeyboard for the new row.
        host.hideKeyboard()

        host.setInputValue("")
    }

    /**
     * The view may be null, in which case text changes have no effect.
     */
    private class TitleTextWatcher(private val view: NewBeneficiaryInfoView?): TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // Hides the row's error only when FormatUtils.hasText accepts the text.
            if (FormatUtils.hasText(s.toString()) && view != null)
                view.hideError()
        }
    }
}
