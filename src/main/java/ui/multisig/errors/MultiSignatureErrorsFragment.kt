/*
 * Shows the outcome of a multi-signature submission as a wizard step and lets the user resubmit
 * part of it. The list comes from the results held by the activity-scoped view model, grouped by
 * MultiSignatureErrorsAdapter. Row actions return here and are forwarded to
 * ActionStatusMultiSignatureActivity. On proceed, entries that are approved, selected and free of
 * two blocking codes are sent again through a new MultiSignatureListeners. The step advances once
 * its liveResults arrive, or at once when nothing qualifies.
 */
package ui.multisig.errors

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import app.databinding.MultiSignatureErrorsBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass
import com.evnovia.discount_business.ui.actions_status.multi_signature.ActionStatusMultiSignatureActivity
import com.evnovia.discount_business.ui.actions_status.multi_signature.MultiSignatureState
import com.evnovia.discount_business.ui.actions_status.multi_signature.MultiSignatureListeners
import com.evnovia.discount_business.ui.actions_status.multi_signature.MultiSignatureViewModel
import wizard.WizardStepFragment

class MultiSignatureErrorsFragment : WizardStepFragment(), MultiSignatureErrorsAdapter.ErrorActionListener {
    /**
     * Scoped to the activity's ViewModelStore, so any other fragment of the same activity that
     * asks for this type gets the same instance and the same results.
     */
    private val viewModel: MultiSignatureViewModel by createViewModelLazy(
        MultiSignatureViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    private lateinit var binding: MultiSignatureErrorsBinding

    override fun getStepTitleRes(): Int = R.string.action_status_multi_signatures_errors_title

    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL

    override fun initStep() {}

    /**
     * The step never reports itself valid and never auto-advances, yet continuing is always
     * allowed, so leaving the step goes through proceed.
     */
    override fun isStepValid(): Boolean = false

    override fun canContinue(): Boolean = true

    override fun performContinue() {}

    override fun applyStepText(text: String) {}

    override fun createInputFilters(): Array<InputFilter> = emptyArray()

    override fun onPreStepShow() {}

    override fun shouldAutoAdvance(): Boolean = false

    /**
     * The bottom button is hidden while this step loads.
     */
    override fun loadStepData() {
        host?.hideBottomButton()
    }

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MultiSignatureErrorsBinding.inflate(inflater, container, false)
        setupErrorsList()
        return binding.root
    }

    private fun setupErrorsList() {
        // The ArrayList copy holds the same state objects, so when the adapter marks entries
        // selected, the change shows up in the results that proceed reads.
        val errors = ArrayList<MultiSignatureState>(viewModel.multiSignatureListeners.results.values)
        binding.errorList.setAdapter(MultiSignatureErrorsAdapter(requireActivity(), this, errors))

        val hasApproved = errors.any { it.approved == true }
        val hasRejected = errors.any { it.approved == false }

        // With both kinds present, group 1 is the rejected group, and it is expanded. Otherwise
        // the only existing group sits at position 0.
        if (hasApproved && hasRejected) {
            binding.errorList.expandGroup(1, true)
        } else {
            binding.errorList.expandGroup(0, true)
        }
        binding.errorList.invalidate()
    }

    /**
     * Replaces the view model's listeners with one built for these items, sends their requests and
     * waits for the results.
     */
    fun submitItems(
        items: HashMap<String, ActionsStatusItemClass>,
        map: Map<String, MultiSignatureState>
    ) {
        hideProgress()
        viewModel.multiSignatureListeners = MultiSignatureListeners(items)
        viewModel.multiSignatureListeners.states = map
        viewModel.multiSignatureListeners.sendSelectedRequests(requireActivity() as ActionStatusMultiSignatureActivity)
        // The observer is tied to the view lifecycle, so it stops receiving results once the view
        // is destroyed.
        viewModel.multiSignatureListeners.liveResults.observe(viewLifecycleOwner) { results -> onSubmitResult(results) }
    }

    private fun onSubmitResult(result: HashMap<String, MultiSignatureState>) {
        dismissProgress()
        viewModel.getPendingActions().putAll(result)
        // Calling the base proceed here, instead of this class's override, keeps the filter below
        // from running again on the new results and resubmitting.
        super.proceed()
    }

    /**
     * For example, an entry with approved true, selected true and returnedCode "rtgsClosed" is
     * skipped. The same entry with no error is resubmitted.
     */
    override fun proceed() {
        val allResults = viewModel.multiSignatureListeners.results
        val resultsForSubmission = LinkedHashMap<String, MultiSignatureState>()

        // Resubmit only approved, selected items that are not blocked by an RTGS closure or banker approval
        for (entry in allResults.entries) {
            val error = entry.value.error
            val returnedCode = error?.returnedCode
            val isClosed = returnedCode == "rtgsClosed" ||
                    returnedCode == "bankerApprovalNeeded"
            val isValid = entry.value.approved == true &&
                    entry.value.selected == true &&
                    !isClosed

            if (isValid) {
                resultsForSubmission[entry.key] = entry.value
            }
        }

        // When no entry qualifies, the step advances immediately without a network round.
        if (resultsForSubmission.isNotEmpty()) {
            val itemsToSubmit = HashMap<String, ActionsStatusItemClass>()
            for (entry in resultsForSubmission.entries) {
                itemsToSubmit[entry.key] = entry.value.item
            }
            submitItems(itemsToSubmit, resultsForSubmission)
        } else {
            super.proceed()
        }
    }

    /**
     * The sign action is routed to the activity's requestHistory.
     */
    override fun onItemSign(item: ActionsStatusItemClass) {
        (requireActivity() as ActionStatusMultiSignatureActivity).requestHistory(item)
    }

    /**
     * The remove action is routed to the activity's showBankIconInfo.
     */
    override fun onItemRemove(item: ActionsStatusItemClass) {
        (requireActivity() as ActionStatusMultiSignatureActivity).showBankIconInfo(item)
    }

    /**
     * The details action is routed to the activity's showItemInfo.
     */
    override fun onItemDetails(item: ActionsStatusItemClass) {
        (requireActivity() as ActionStatusMultiSignatureActivity).showItemInfo(item)
    }
}
