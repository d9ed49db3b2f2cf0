/*
 * Shows the indexing step of the standing order wizard and passes its two tap targets to
 * IndexingWizardController. The controller calls back through the IndexingListener methods to hide
 * views, tint notes, dismiss progress or complete the step. Both view models are scoped to the
 * activity, so the controller and the other wizard steps share the same transfer data. The
 * controller is only created in onViewCreated, so loadStepData and the click handlers need the
 * view to exist first.
 */
package com.evnovia.discount_business.ui.wizards.standing_order_transfer

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferViewModel
import app.databinding.IndexingLayoutBinding
import wizard.WizardStepFragment

class StandingOrderIndexingFragment : WizardStepFragment(), IndexingWizardController.IndexingListener {

    private val stepsViewModel: SingleTransferViewModel by activityViewModels()
    private val viewModel: StandingOrderTransferViewModel by activityViewModels()
    private lateinit var logic: IndexingWizardController

    private lateinit var binding: IndexingLayoutBinding

    override fun createInputFilters(): Array<InputFilter> = arrayOf()

    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL

    override fun getStepTitleRes(): Int = R.string.indexing

    /**
     * The step is never valid on its own but may always continue. It has no text input, keyboard,
     * filters or bottom button, so in this code completion is requested only through goToAmount.
     */
    override fun isStepValid(): Boolean = false

    override fun canContinue(): Boolean = true

    override fun applyStepText(text: String) {}

    override fun initStep() {}

    override fun performContinue() {}

    override fun createBottomButtonView(context: Context, withButton: Boolean): View? = null

    override fun loadStepData() {
        // Hands control to the controller's proceedToAmount. Because logic is lateinit, this
        // throws if it runs before onViewCreated has set it.
        logic.proceedToAmount()
    }

    override fun goToAmount() {
        host.onStepCompleted()
    }

    override fun showMercantileNotice() {
        binding.titleText.visibility = View.GONE
    }

    override fun showMercantileOptions() {
        binding.iconImage.visibility = View.GONE
        binding.subtitleText.visibility = View.GONE
    }

    override fun showNonLinkedNote() {
        binding.titleText.setBackgroundColor(resources.getColor(R.color.light_blue_grey))
    }

    override fun dismissProgress() {
        host.hideProgress()
    }

    override fun showIndexingNote() {
        binding.actionText.setBackgroundColor(resources.getColor(R.color.light_blue_grey))
    }

    companion object {
        fun newInstance(): WizardStepFragment = StandingOrderIndexingFragment()
    }

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IndexingLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleText.setOnClickListener(::onIndexClick)
        binding.actionText.setOnClickListener(::onNonLinkedClick)

        // The fragment is passed both as the listener and as the LifecycleOwner.
        logic = IndexingWizardController(context, this, viewModel, this, stepsViewModel)
    }

    private fun onIndexClick(view: View) {
        logic.selectIndexing(IndexingWizardController.IndexingType.Index)
    }

    private fun onNonLinkedClick(view: View) {
        logic.selectIndexing(IndexingWizardController.IndexingType.NonLinked)
    }

    override fun onStepRestored(step: Int) {
        // Reports the restored step as 1-based, so step 0 is sent as "1".
        val event = viewModel.buildAnalyticsEvent(
            requireContext(),
            getString(R.string.google_analytics_transfers_actionProcessStep),
            (step + 1).toString()
        )

        DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), event)
    }
}
