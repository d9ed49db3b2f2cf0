/*
 * A wizard step that collects four choices from four expandable lists: a deal group, a deal
 * purpose, a capital account and a commission account. It also shows an editable banker
 * instruction and, for transfer-to-myself cases, a toggle. Every choice is stored in the
 * activity-scoped AcceptReceiptViewModel. Each populate method reads the options and the current
 * choice from the view model, installs a child click listener that writes the picked entry back
 * and repopulates, and sets a fresh adapter. The lists are first built 500 ms after inflation, and
 * canContinue lets the wizard advance only once all four choices exist.
 */
package app.valrero

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentForeignReceiptsAcceptToDoBinding
import app.valrero.accept.AcceptReceiptViewModel
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.foreign_trade_receipts.CustomAccountProvider
import com.evnovia.discount_business.data.foreign_trade_receipts.DealGroupListEntry
import com.evnovia.discount_business.data.foreign_trade_receipts.DealPurposeEntry
import com.evnovia.discount_business.ui.foreign_trade_receipts.accept_receipts.QuanoRoAcceptWizardActivity
import com.evnovia.discount_business.ui.views.NonScrollExpandableListView
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton
import com.evnovia.discount_business.utils.AccessibilityHelper
import wizard.WizardStepFragment

class AcceptToDoFragment : WizardStepFragment() {

    /**
     * Assigned in createStepContent, so any method that touches binding (setDescription, setBusy,
     * canContinue) must run after that or it throws.
     */
    private lateinit var binding: FragmentForeignReceiptsAcceptToDoBinding

    /**
     * Scoped to the hosting activity, so the selections outlive this fragment's view and are
     * shared with whatever else in that activity reads the same view model.
     */
    private val viewModel: AcceptReceiptViewModel by activityViewModels()

    /**
     * Kept as one instance so that removeTextWatcher and addTextWatcher always receive the same
     * object.
     */
    private val descriptionWatcher = DescriptionWatcher()

    override fun getStepTitleRes(): Int {
        return R.string.foreign_trade_receipts_accept_to_do_title
    }

    override fun getKeyboardInputType(): Int {
        return InputType.TYPE_CLASS_TEXT
    }

    override fun shouldShowProgress(): Boolean {
        return false
    }

    /**
     * The watcher is removed before it is added, so a second tap on the container does not leave
     * it registered twice.
     */
    private fun onDescriptionEditClick(view: View) {
        closeWizard()
        removeTextWatcher(descriptionWatcher)
        addTextWatcher(descriptionWatcher)
    }

    /**
     * The unchecked cast throws if the fragment is not attached to a QuanoRoAcceptWizardActivity.
     */
    private fun onBankerTooltipClick(view: View) {
        (activity as QuanoRoAcceptWizardActivity).showTitledMessage(
            "",
            getString(R.string.foreign_trade_receipts_accept_to_do_banker_msg_tooltip)
        )
    }

    /**
     * Runs for every text change reported by DescriptionWatcher; a null message makes
     * setDescription fall back to viewModel.bankerInstruction.
     */
    private fun onDescriptionChanged(message: String?) {
        setDescription(message)
    }

    /**
     * If the fragment has lost its activity by the time the delayed post fires, the safe call
     * skips the refresh entirely.
     */
    private fun reloadOnUiThread() {
        activity?.runOnUiThread { refreshAll() }
    }

    /**
     * Builds every list with its error state off, then wires the click listeners and the
     * transfer-to-myself toggle from current view model state.
     */
    private fun refreshAll() {
        populateDealGroups(false)
        populatePurposes(false)
        populateBenefAccounts(false)
        populateCommissionAccounts(false)
        bindListeners()
        updateToDoCheckbox()
    }

    /**
     * setDescription shows viewModel.bankerInstruction whether or not it is null, so the subtitle
     * starts from the stored instruction.
     */
    private fun bindListeners() {
        binding.container.setOnClickListener { onDescriptionEditClick(it) }
        binding.arrowIcon.setOnClickListener { onBankerTooltipClick(it) }
        setDescription(viewModel.bankerInstruction)
    }

    /**
     * Nothing is prepared here; all content comes from the delayed refreshAll scheduled in
     * createStepContent.
     */
    override fun initStep() = Unit

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentForeignReceiptsAcceptToDoBinding.inflate(inflater, container, false)
        hideProgress()
        // Until these 500 ms pass, the lists have no adapters and the container has no click
        // listener, even though the root view is already returned.
        binding.root.postDelayed({
            dismissProgress()
            reloadOnUiThread()
        }, 500)

        return binding.root
    }

    override fun shouldAutoAdvance(): Boolean {
        return true
    }

    /**
     * Ignores the reference; the description is kept in sync through DescriptionWatcher instead.
     */
    override fun applyStepText(reference: String?) {
    }

    /**
     * LengthFilter truncates any input beyond 140 characters, including pasted text.
     */
    override fun createInputFilters(): Array<InputFilter> {
        return arrayOf(InputFilter.LengthFilter(140))
    }

    override fun canContinue(): Boolean {
        // All four choices are required; the banker instruction is not checked, so an empty
        // description still passes.
        val allSelected = viewModel.selectedDealGroup != null &&  viewModel.selectedDealPurpose != null &&  viewModel.capitalAccount != null && viewModel.commissionAccount != null
        if (allSelected)
            // The instruction is saved to the view model only on a successful continue, from the
            // text that DescriptionWatcher has mirrored into subtitleText.
            viewModel.bankerInstruction = binding.subtitleText.text.toString()
        else {
            // Only lists whose choice is missing get openErrorList true. For example, with a group
            // chosen but no purpose, deal groups get false, purposes get true, and each account
            // list gets true only if its account is null.
            populateDealGroups(viewModel.selectedDealGroup == null)
            populatePurposes(viewModel.selectedDealPurpose == null)
            populateBenefAccounts(viewModel.capitalAccount == null)
            populateCommissionAccounts(viewModel.commissionAccount == null)
            showValidationErrors()
        }

        return allSelected
    }

    override fun clearBusy() {
        // If getReference returns null, setDescription falls back to the stored banker
        // instruction.
        setDescription(getReference())
    }

    override fun setBusy(inputTop: Int, pagerTop: Int, keyboardHeight: Int) {
        super.setBusy(inputTop, pagerTop, keyboardHeight)
        // Pushes the currently shown description into the host's input, using an empty string when
        // there is no text.
        host.setInputValue(binding.subtitleText.text?.toString() ?: "")
    }

    override fun clearErrors() {
        super.clearErrors()
        // Detaching the watcher here means later edits in the host input no longer change the
        // subtitle until the container is tapped again.
        removeTextWatcher(descriptionWatcher)
    }

    override fun loadStepData() {
        host.clearErrors()
        // Keeps the host's continue button hidden for this step.
        host.setContinueButtonVisibility(View.GONE)
    }

    private fun setDescription(description: String?) {
        // When both the argument and bankerInstruction are null, the TextView shows an empty
        // string, so the next line hides it.
        binding.subtitleText.text = description ?: viewModel.bankerInstruction
        binding.subtitleText.isVisible = !binding.subtitleText.text.isNullOrEmpty()
        // The container's spoken description includes the subtitle, so it is rebuilt after every
        // text change.
        updateAccessibilityDescription()
    }

    override fun performContinue() = Unit

    override fun isStepValid(): Boolean {
        return true
    }

    override fun onPreStepShow() {}

    /**
     * Only onTextChanged reacts; it passes the whole current text, not just the changed range, on
     * every keystroke.
     */
    inner class DescriptionWatcher : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onDescriptionChanged(s?.toString())
        }
    }

    private fun updateAccessibilityDescription() {
        if (AccessibilityHelper.isAccessibilityEnabled(context)) {
            // The subtitle line is included only when it is non-empty, giving for example
            // "subtitle\ntitle\nedit label", or "title\nedit label" with no subtitle.
            val descriptionText = if (!binding.subtitleText.text?.toString().isNullOrEmpty()) {
                "${binding.subtitleText.text}\n"
            } else {
                ""
            }

            val accessibilityDescription = descriptionText +
                    "${binding.titleText.text}\n" +
                    getString(R.string.accessibility_edit_button)

            // Only updated while accessibility is enabled, so the container keeps its earlier
            // description otherwise.
            binding.container.contentDescription = accessibilityDescription
        }
    }

    private fun populateBenefAccounts(openErrorList: Boolean) {
        val expandableList = binding.firstList
        val benefStringList = viewModel.getCapitalAccounts()
        // The lambda captures this exact list snapshot, so childPosition indexes the same entries
        // the adapter was built with.
        expandableList.setOnChildClickListener { list, view, groupPosition, childPosition, id ->
            onBenefAccountClick(benefStringList, list, view, groupPosition, childPosition, id)
        }

        val benefAccount = viewModel.capitalAccount
        // The current capital account goes to the adapter as the selection it displays.
        expandableList.setAdapter(BenefAccountsAdapter(benefStringList, benefAccount, openErrorList, expandableList.context))
    }

    private fun onBenefAccountClick(
            benefAccountsList: List<CustomAccountProvider>,
        list: ExpandableListView?,
        view: View?,
        groupPosition: Int,
        childPosition: Int,
        id: Long
    ): Boolean {
        // groupPosition is ignored because the adapter exposes one group whose children are the
        // whole list. Rebuilding the list shows the new choice, and returning true marks the click
        // as handled.
        viewModel.capitalAccount = benefAccountsList[childPosition]
        populateBenefAccounts(false)
        return true
    }

    private fun updateToDoCheckbox() {
         // The toggle and its info icon appear only when the view model reports a transfer to the
         // user's own account; otherwise both are hidden.
         if (viewModel.isTransferToMyself()) {
            binding.closeIcon.apply {
                isVisible = true
                setOnClickListener { onCheckboxInfoClick(it)}
            }
            binding.confirmButton.apply {
                isVisible = true
                text = getString(R.string.foreign_trade_receipts_accept_to_do_checkbox)
                // confirmButton works as a checkbox through isSelected, and its starting state
                // comes from viewModel.transferToMyself.
                isSelected = viewModel.transferToMyself
                // The spoken text pairs the label with a selected or unselected word, so screen
                // readers hear the state and not just the label.
                contentDescription = "${text}, ${getString(if (isSelected) R.string.accessibility_selected else R.string.accessibility_unselected)}"
                setOnClickListener { onCheckboxClick(binding.confirmButton, it) }
            }
        } else {
            binding.closeIcon.isVisible = false
            binding.confirmButton.isVisible = false
        }

    }

    private fun onCheckboxInfoClick(it: View) {
        (activity as QuanoRoAcceptWizardActivity).showTitledMessage(
            "",
            getString(R.string.foreign_trade_receipts_accept_to_do_checkbox_info)
        )
    }

    private fun onCheckboxClick(checkbox: DiscountFontButton, it: View) {
        with(checkbox) {
            // Flips the visual state, then mirrors it into the view model and rebuilds the spoken
            // state so all three stay in step.
            isSelected = !isSelected
            viewModel.transferToMyself = isSelected
            contentDescription = "${text.toString()}, ${getString(if (isSelected) R.string.accessibility_selected else R.string.accessibility_unselected)}"
        }
    }

    private fun populateCommissionAccounts(openErrorList: Boolean) {
        val expandableList = binding.secondList
        // Same pattern as the capital accounts, but this list is shown by AccountListAdapter in
        // secondList.
        val commissionStringList = viewModel.getCommissionAccounts()
        expandableList.setOnChildClickListener { list, view, groupPosition, childPosition, id ->
            onCommissionAccountClick(commissionStringList, list, view, groupPosition, childPosition, id)
        }

        val commissionAccount = viewModel.commissionAccount
        expandableList.setAdapter(AccountListAdapter(commissionStringList, commissionAccount, openErrorList, expandableList.context))
    }

    private fun onCommissionAccountClick(
            commissionAccountsList: List<CustomAccountProvider>,
        list: ExpandableListView?,
        view: View?,
        groupPosition: Int,
        childPosition: Int,
        id: Long
    ): Boolean {
        // The index maps into the snapshot captured at populate time, and the list is then rebuilt
        // to show the new selection.
        viewModel.commissionAccount = commissionAccountsList[childPosition]
        populateCommissionAccounts(false)
        return true
    }

    // Moves accessibility focus to the first incomplete list and announces the missing fields
    private fun showValidationErrors() {
        if (AccessibilityHelper.isAccessibilityEnabled(context)) {
            // Each later check keeps the first missing list, so focus goes to the first gap in the
            // order group, purpose, capital account, commission. With purpose and commission
            // missing, list is fourthList and errors joins errorNames[1] and errorNames[3].
            var list: NonScrollExpandableListView? = null
            var errors = ""
            // Indexed 0 to 3, so the string array resource must hold at least four entries.
            val errorNames = resources.getStringArray(R.array.foreign_trade_receipts_accept_to_do_expand_errors)

            if (viewModel.selectedDealGroup == null) {
                errors += "${errorNames[0]},"
                list = binding.thirdList
            }

            if (viewModel.selectedDealPurpose == null) {
                errors += "${errorNames[1]},"
                list = list ?: binding.fourthList
            }

            if (viewModel.capitalAccount == null) {
                errors += "${errorNames[2]},"
                list = list ?: binding.firstList
            }

            if (viewModel.commissionAccount == null) {
                errors += "${errorNames[3]}"
                list = list ?: binding.secondList
            }

            // Called only from canContinue's failing branch, so at least one check above has
            // assigned list.
            AccessibilityHelper.performAccessibilityClick(list, requireActivity())
            // The announcement is queued 500 ms after the focus click.
            AccessibilityHelper.announceDelayed(getString(R.string.accessibility_error) + errors, context, 500)
        }
    }


    private fun populateDealGroups(openErrorList: Boolean) {
        val expandableList = binding.thirdList
        // As with the account lists, the click lambda and the adapter share this one snapshot.
        val dealGroupList = viewModel.getDealGroups()
        expandableList.setOnChildClickListener { list, view, groupPosition, childPosition, id ->
            onDealGroupClick(dealGroupList, list, view, groupPosition, childPosition, id)
        }

        val selectedDealGroup = viewModel.selectedDealGroup
        // The listener sends the adapter's tooltip text to the activity's message dialog.
        expandableList.setAdapter(DealGroupAdapter(dealGroupList, selectedDealGroup, openErrorList, expandableList.context, ActivityMessageListener()))
    }

    private fun onDealGroupClick(
            dealGroupList: List<DealGroupListEntry>,
        list: ExpandableListView?,
        view: View?,
        groupPosition: Int,
        childPosition: Int,
        id: Long
    ): Boolean {
        viewModel.selectedDealGroup = dealGroupList[childPosition]
        // Picking a group clears the purpose, so a purpose chosen under the previous group is
        // never kept. Both lists are then rebuilt, the purpose list with the new group already
        // stored.
        viewModel.selectedDealPurpose = null
        populateDealGroups(false)
        populatePurposes(false)
        return true
    }

    private fun populatePurposes(openErrorList: Boolean) {
        val expandableList = binding.fourthList
        // The options are read again on every populate, so rebuilding after a group change picks
        // up the view model's current options.
        val purposesList = viewModel.getDealPurposeOptions()
        expandableList.setOnChildClickListener { list, view, groupPosition, childPosition, id ->
            onPurposeClick(purposesList, list, view, groupPosition, childPosition, id)
        }

        val dealPurpose = viewModel.selectedDealPurpose
        expandableList.setAdapter(DealPurposeAdapter(purposesList, dealPurpose, openErrorList, expandableList.context, ActivityMessageListener()))
    }

    private fun onPurposeClick(
            purposesList: List<DealPurposeEntry>,
        list: ExpandableListView?,
        view: View?,
        groupPosition: Int,
        childPosition: Int,
        id: Long
    ): Boolean {
        // Only the purpose changes here; the deal group list is left as it is.
        viewModel.selectedDealPurpose = purposesList[childPosition]
        populatePurposes(false)
        return true
    }

    /**
     * Forwards adapter tooltips to the activity with an empty title; it carries the same cast
     * requirement as the other tooltip handlers.
     */
    inner class ActivityMessageListener : ExpandableAccountAdapter.TooltipListener {
        override fun onTooltipClick(msg: CharSequence) {
            (activity as QuanoRoAcceptWizardActivity).showTitledMessage("", msg.toString())
        }
    }
}
