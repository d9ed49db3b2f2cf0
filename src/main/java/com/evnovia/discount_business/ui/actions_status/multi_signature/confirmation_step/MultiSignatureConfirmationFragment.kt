/*
 * Runs the confirmation step of the multi-signature wizard. It lists the confirmed actions grouped
 * by type, shows a caption with the count and an optional error note, and drives the bottom
 * continue button. It shares MultiSignatureViewModel with its activity. Removing a row edits the
 * view model's confirmed actions, then the list and button are rebuilt. Other row events and
 * group-icon taps are passed to ActionStatusMultiSignatureActivity. Continuing opens a
 * confirmation dialog and waits on the actions LiveData, moving on only when no general error is
 * reported.
 */
package com.evnovia.discount_business.ui.actions_status.multi_signature.confirmation_step

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass
import com.evnovia.discount_business.ui.actions_status.multi_signature.ActionStatusMultiSignatureActivity
import com.evnovia.discount_business.ui.actions_status.multi_signature.MultiSignatureViewModel
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView
import app.databinding.FragmentMultiSignatueConfirmationBinding
import wizard.WizardStepFragment

/**
 * Acts as the ActionListener for both adapters, so every row event and every group event arrives
 * here.
 */
class MultiSignatureConfirmationFragment : WizardStepFragment(), ActionListAdapter.ActionListener {

    // ───── state ─────
    private lateinit var binding: FragmentMultiSignatueConfirmationBinding

    /**
     * The view model is scoped to the activity, so this step sees the same state as the activity
     * and anything else that uses that owner.
     */
    private val viewModel: MultiSignatureViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Called again after each removal, so the button text is recomputed from the view model's
     * current data.
     */
    private fun setupBottomButton() {
        val bottomView = BottomContinueButtonView(
            context,
            shouldShowProgress()
        )
        bottomView.setButtonText(viewModel.getContinueButtonText(requireContext()))
        bottomView.setOnClickListener { proceed() }
        host.setBottomButtonView(bottomView)
    }

    // ───── UI ─────
    private fun bindHeader() {
        // Caption
        binding.captionText.text = getString(
            R.string.action_status_multi_signatures_confirmation_subtitle,
            viewModel.getStatusItems().size.toString()
        )

        // Note
        viewModel.getErrorSubtitle(requireContext())?.let { message ->
            binding.titleText.visibility = View.VISIBLE
            // A non-null error subtitle is shown in the title view; a null subtitle takes the run
            // branch and hides the view completely.
            binding.titleText.text = message
        } ?: run {
            binding.titleText.visibility = View.GONE
        }

        // initial list
        setConfirmationAdapter()

    }

    private fun setConfirmationAdapter() {

        val listView = binding.listView
        listView.layoutManager =
            object : LinearLayoutManager(requireContext()) {
                override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
                    RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            }
        // Groups are recomputed from the view model on each call, so after a removal the list
        // matches the remaining confirmed actions.
        listView.adapter = MultiSignatureConfirmationAdapter(
            requireContext(),
            viewModel.groupConfirmedActionsByType(requireContext()),
            this
        )
    }

    /**
     * Earlier observers on the same view lifecycle are removed before registering, so repeated
     * taps keep a single observer.
     */
    override fun proceed() {
        hideProgress()
        viewModel.showConfirmationDialog(requireActivity())
        viewModel.getActionsLiveData().removeObservers(viewLifecycleOwner)
        viewModel.getActionsLiveData().observe(viewLifecycleOwner) {
            dismissProgress()
            // Any result map that contains the generalError key counts as a failure, whatever its
            // value. Otherwise the wizard's default proceed runs.
            if (it.containsKey("generalError")) {
                showPurposesError()
            } else {
                super.proceed()
            }
        }
    }

    // ───── callbacks from adapter ─────
    override fun onItemOpened(item: ActionsStatusItemClass) {
        (requireActivity() as ActionStatusMultiSignatureActivity).showItemInfo(item)
    }

    override fun onItemSelected(item: ActionsStatusItemClass) {
        (requireActivity() as ActionStatusMultiSignatureActivity).showBankIconInfo(item)
    }

    override fun onItemRemoved(item: ActionsStatusItemClass) {
        // Removal is keyed by draftId in the view model's confirmed actions.
        viewModel.getConfirmedActions().remove(item.draftId)
        // If actions remain, the list and the button are rebuilt; removing the last action ends
        // the step.
        if (viewModel.getConfirmedActions().size > 0) {
            setConfirmationAdapter()
            setupBottomButton()
        } else {
            // last action removed
            finish()
        }
    }

    override fun onItemEdited(item: ActionsStatusItemClass) {
        (requireActivity() as ActionStatusMultiSignatureActivity).requestHistory(item)
    }

    override fun onTransactionTypeSelected(transactionType: String) {
        (requireActivity() as ActionStatusMultiSignatureActivity)
            .observeTransactionConfig(transactionType)
    }

    /**
     * Returning to this step finishes it instead of showing it again.
     */
    override fun onStepResumed() {
        finish()
    }

    override fun getStepTitleRes(): Int = R.string.action_status_multi_signatures_confirmation_title
    /**
     * TYPE_NULL fits this step, which takes no typed input.
     */
    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL

    override fun loadStepData() {
        // The host's current bottom button is hidden before this step installs its own.
        host?.hideBottomButton()
        setupBottomButton()
    }

    override fun createStepContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The header, and with it the list, is bound right after inflation, so both exist when the
        // view is returned.
        binding = FragmentMultiSignatueConfirmationBinding.inflate(layoutInflater)
        bindHeader()
        return binding.root
    }

    /**
     * This step has no text input, so these overrides do nothing: no filters, no text handling and
     * no continue action.
     */
    override fun initStep() {}

    override fun createInputFilters() = arrayOf<InputFilter>()

    override fun applyStepText(text: String?) { }

    override fun isStepValid(): Boolean = false

    override fun shouldShowProgress(): Boolean = true

    override fun performContinue() { }

    override fun canContinue() = true

}
