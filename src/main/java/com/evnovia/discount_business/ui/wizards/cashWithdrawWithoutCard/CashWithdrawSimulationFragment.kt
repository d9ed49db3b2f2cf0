/*
 * Shows the summary step of a cardless cash withdrawal wizard: it inflates its layout, then in
 * onViewCreated builds a CashWithdrawSimulationHelper with itself as both callback listener and
 * lifecycle owner, and asks it for the summary. The helper answers through showCommissionInfo,
 * which fills the text views using values from the activity-scoped view model. loadStepData hands
 * data loading to the helper, and navigation callbacks report step positions to the view model.
 * getStepImage renders the step's buttons and full scroll content into one bitmap.
 */
package com.evnovia.discount_business.ui.wizards.cashWithdrawWithoutCard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import app.databinding.CashWithdrawSimulationStepBinding
import cardless.atm.CardlessWithdrawViewModel
import com.ideomobile.DiscountBusiness.R
import wizard.BitmapUtils
import wizard.WizardStepFragment

class CashWithdrawSimulationFragment : WizardStepFragment(), CashWithdrawSimulationHelper.SimulationListener {
    companion object {
        fun newInstance(): WizardStepFragment = CashWithdrawSimulationFragment()
    }

    /**
     * Stays null until onViewCreated builds it, so every use goes through a null check or safe
     * call.
     */
    private var presenter: CashWithdrawSimulationHelper? = null
    private lateinit var binding: CashWithdrawSimulationStepBinding
    /**
     * Scoped to the hosting activity, so the amount, phone and readiness that this step reads are
     * shared with the wizard's other steps.
     */
    private val viewModel: CardlessWithdrawViewModel by activityViewModels()

    override fun getStepTitleRes(): Int = R.string.cash_withdraw_simulation_title

    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL

    override fun shouldShowProgress(): Boolean = true

    /**
     * Combines a capture of the action buttons with a full-length render of the scroll content;
     * binding must already be inflated or the lateinit access throws.
     */
    override fun getStepImage(): Bitmap {
        val buttonBitmap = BitmapUtils.captureView(binding.actionsLayout)
        val scrollView = binding.scrollContainer
        return BitmapUtils.combineBitmaps(buttonBitmap, captureScrollViewBitmap(scrollView))
    }

    /**
     * Sizes the bitmap to the scroll view's first child rather than the visible viewport, so
     * content scrolled out of sight is included; that child must exist and have nonzero width and
     * height, since Bitmap.createBitmap rejects sizes of zero.
     */
    private fun captureScrollViewBitmap(scrollView: NestedScrollView): Bitmap {
        val bitmap =
            Bitmap.createBitmap(
                scrollView.getChildAt(0).width,
                scrollView.getChildAt(0).height,
                Bitmap.Config.ARGB_8888,
            )
        val canvas = Canvas(bitmap)
        val background = scrollView.background
        if (background != null) {
            background.draw(canvas)
        } else {
            // Fill the canvas with white color
            canvas.drawColor(Color.WHITE)
        }
        // Drawn after the background or white fill so the view's content lands on top of it.
        scrollView.draw(canvas)
        return bitmap
    }

    override fun canContinue(): Boolean = true

    override fun createInputFilters(): Array<InputFilter?> = arrayOfNulls<InputFilter>(0)

    override fun createStepContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CashWithdrawSimulationStepBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is passed twice: once as the SimulationListener that receives the helper's
        // callbacks and once as the LifecycleOwner for its LiveData observers.
        this.presenter =
            CashWithdrawSimulationHelper(
                this.context,
                this,
                this.viewModel,
                this,
            )
        this.refreshSimulation()
    }

    /**
     * Hides the bottom button when the view model is not ready, then asks the helper for the
     * summary text, which comes back through showCommissionInfo.
     */
    private fun refreshSimulation() {
        if (this.presenter != null) {
            if (this.presenter?.isNotLoggedIn() == true) {
                this.host.hideBottomButton()
            }
            this.presenter?.showSimulationResult()
        }
    }

    override fun loadStepData() {
        this.presenter?.loadSimulation()
    }

    override fun performContinue() {
        // nop
    }

    override fun initStep() {
        // nop
    }

    override fun onStepResumed() {
        // nop
    }

    override fun isStepValid(): Boolean {
        return false
    }

    override fun createBottomButtonView(
        context: Context,
        modal: Boolean,
    ): View? {
        // Before onViewCreated the presenter is null, so the widget is built with false, the same
        // as for a ready view model.
        return createBottomButtonWidget(context, this.presenter?.isNotLoggedIn() ?: false)
    }

    /**
     * Called by the presenter if the service response error requires the user to leave the wizard.
     */
    override fun finish() {
        getActivity()?.finish()
    }

    override fun showConfirmDialog() {
        host.enableNativeFlow()
    }

    override fun showCommissionInfo(
        durationText: SpannableStringBuilder,
        commissionInfo: String,
    ) {
        // Duration and commission text come from the helper, while amount and phone are read
        // straight from the shared view model.
        this.binding.stepText.setText(durationText)
        this.binding.titleText.setText(commissionInfo)
        this.binding.amountText.setText(this.viewModel.amount.toString())
        this.binding.noteText.setText(this.viewModel.customerPhone)
    }

    override fun applyStepText(text: String) {
        // NOP
    }

    /**
     * Reports the next step, index + 1, to the view model together with this step's title and the
     * chosen button label.
     */
    override fun onHostIndexChanged(index: Int) {
        val shouldShowProgress =
            if (canContinue()) {
                // canContinue always returns true, so the confirmation label is always the
                // one chosen.
                requireContext().getString(R.string.wizard_continue_confirmation_button_label)
            } else {
                requireContext().getString(R.string.wizard_continue_button_label)
            }
        val currentStepTitle = requireContext().getString(getStepTitleRes())
        viewModel.navigateToProcessWithButton(
            requireContext(),
            getString(R.string.google_analytics_transfers_actionProcessButtonContinue),
            index + 1,
            currentStepTitle,
            shouldShowProgress,
        )
    }

    /**
     * Reports the restored position as the step id plus one, using a fixed action name instead of
     * the analytics string used in onHostIndexChanged.
     */
    override fun onStepRestored(index: Int) {
        viewModel.navigateToProcess(
            requireContext(),
            "actionProcessStep",
            getStepId() + 1,
            getString(getStepTitleRes()),
        )
    }
}
