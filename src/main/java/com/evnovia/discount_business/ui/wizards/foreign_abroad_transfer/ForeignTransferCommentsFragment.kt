/*
 * Shows one wizard step with four note rows for a foreign transfer and sends all user actions to
 * ForeignTransferCommentsPresenter. The fragment is the presenter's view: the presenter calls back
 * to fill hints and texts, show or clear per-row errors, and drive progress, overlays and
 * finishing. Row clicks go to openNoteEditor with a CommentSlot, and results from the editor come
 * back through onActivityResult. The presenter is built in onViewCreated, so every path that
 * touches logic relies on the view having been created first.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import com.ideomobile.DiscountBusiness.R
import app.transfer.cryptoerror.CryptoErrorFragment
import app.databinding.ExtraInfoLayoutBinding
import tracing.ClickTracer
import wizard.WizardStepFragment

class ForeignTransferCommentsFragment : WizardStepFragment(), ForeignTransferCommentsPresenter.ForeignTransferCommentsView {

    /**
     * Scoped to the activity's ViewModelStore, so every fragment of the same activity that asks
     * for ForeignAbroadTransferViewModel gets this one instance and its state.
     */
    private val viewModel: ForeignAbroadTransferViewModel by createViewModelLazy(
        ForeignAbroadTransferViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    private lateinit var binding: ExtraInfoLayoutBinding
    /**
     * TYPE_NULL means the step asks the wizard for no soft-keyboard text input; notes are edited
     * by opening the editor from a row click.
     */
    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL

    /**
     * Assigned in onViewCreated; any call that reaches logic before then, such as loadStepData,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var logic: ForeignTransferCommentsPresenter

    companion object {
        fun createInstance(): WizardStepFragment = ForeignTransferCommentsFragment()
    }

    override fun getStepTitleRes(): Int = R.string.extra_info

    override fun performContinue() {
    }

    override fun loadStepData() {
        // Loading step data hands control to the presenter's returnToSummary rather than filling
        // the rows here.
        logic.returnToSummary()
    }

    override fun createStepContent(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the wizard base class receives the returned root and
        // places it itself.
        binding = ExtraInfoLayoutBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun showHints(
        place1: String?,
        place2: String?,
        place3: String?,
        place4: String?
    ) {
        // Slots map to rows out of name order: place1 goes to itemOne, place2 to itemThree, place3
        // to itemFour and place4 to itemTwo; the note, error and click methods below keep the same
        // mapping.
        with(binding) {
            itemOne.titleText.hint = place1
            itemThree.titleText.hint = place2
            itemFour.titleText.hint = place3
            itemTwo.titleText.hint = place4
        }
    }

    /**
     * setText with null clears the row, so a missing note leaves the hint visible.
     */
    override fun showNote1(note: String?) {
        binding.itemOne.titleText.setText(note)
    }

    override fun showNote2(note: String?) {
        binding.itemThree.titleText.setText(note)
    }

    override fun showNote3(note: String?) {
        binding.itemFour.titleText.setText(note)
    }

    override fun showNote4(note: String?) {
        binding.itemTwo.titleText.setText(note)
    }

    override fun canContinue(): Boolean = true

    override fun isStepValid(): Boolean {
        return false
    }

    override fun applyStepText(text: String?) {
    }

    /**
     * The error text lives in the row's subtitle, which stays visible until the matching
     * selectComment call hides it.
     */
    override fun showComment1Error(errorText: String?) {
        with(binding.itemOne) {
            subtitleText.text = errorText
            subtitleText.visibility = View.VISIBLE
        }
    }

    override fun showComment2Error(errorText: String?) {
        with(binding.itemThree) {
            subtitleText.text = errorText
            subtitleText.visibility = View.VISIBLE
        }
    }

    override fun showComment3Error(errorText: String?) {
        with(binding.itemFour) {
            subtitleText.text = errorText
            subtitleText.visibility = View.VISIBLE
        }
    }

    override fun showComment4Error(errorText: String?) {
        with(binding.itemTwo) {
            subtitleText.text = errorText
            subtitleText.visibility = View.VISIBLE
        }
    }

    /**
     * GONE, not INVISIBLE, so the row collapses back to its height without an error line.
     */
    override fun selectComment1() {
        binding.itemOne.subtitleText.visibility = View.GONE
    }

    override fun selectComment2() {
        binding.itemThree.subtitleText.visibility = View.GONE
    }

    override fun selectComment3() {
        binding.itemFour.subtitleText.visibility = View.GONE
    }

    override fun selectComment4() {
        binding.itemTwo.subtitleText.visibility = View.GONE
    }

    // Each click handler runs between the tracer's enter and exit calls.
    private fun setUpClickListeners() {
        with(binding) {
            itemOne.rootLayout.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    selectFirstStep(it)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            itemThree.rootLayout.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    selectSecondStep(it)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            itemFour.rootLayout.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    selectThirdStep(it)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            itemTwo.rootLayout.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    selectFourthStep(it)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
    }

    /**
     * The view argument is unused; only the slot decides which note the presenter edits.
     */
    private fun selectFirstStep(view: View) {
        logic.openNoteEditor(comment = ForeignTransferCommentsPresenter.CommentSlot.First)
    }

    private fun selectSecondStep(view: View) {
        logic.openNoteEditor(comment = ForeignTransferCommentsPresenter.CommentSlot.Second)
    }

    private fun selectThirdStep(view: View) {
        logic.openNoteEditor(comment = ForeignTransferCommentsPresenter.CommentSlot.Third)
    }

    private fun selectFourthStep(view: View) {
        logic.openNoteEditor(comment = ForeignTransferCommentsPresenter.CommentSlot.Fourth)
    }



    override fun hideProgress() {
        host.hideProgress()
    }

    override fun dismissProgress() {
        host.dismissProgress()
    }

    /**
     * The listener is an inner class, so its callbacks reach this fragment's presenter.
     */
    override fun showCryptoExtensionDialog() {
        CryptoErrorFragment(OverlayListener())
            .also {
                // Added on the activity's fragment manager into mainOverlayFrame, on top of the
                // wizard, with a back-stack entry so Back removes the overlay.
                requireActivity().supportFragmentManager.beginTransaction()
                    .addToBackStack("")
                    .add(R.id.mainOverlayFrame, it)
                    .commit()
            }
    }

    /**
     * Proceeding is decided by the presenter's validateAndProceed, not by this fragment's
     * performContinue or isStepValid.
     */
    override fun proceed() {
        logic.validateAndProceed()
    }

    /**
     * Shows the loading view while the simulation runs; goToSummary completes the step.
     */
    override fun showProgress() {
        host.showProgress()
    }

    /**
     * Forwards the back-end error code to the host, which chooses how to retry.
     */
    override fun retryWithCode(backEndErrorCode: Int) {
        host.retryWithCode(backEndErrorCode)
    }

    /**
     * Starting the step calls the presenter's release.
     */
    override fun initStep() {
        logic.release()
    }

    /**
     * Uses the nullable activity, so nothing happens if the fragment is already detached.
     */
    override fun finish() {
        activity?.finish()
    }

    /**
     * Results from screens the presenter started, such as the note editor, are handed back to it
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        logic.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * No filters are added to wizard text input for this step.
     */
    override fun createInputFilters(): Array<InputFilter> {
        return emptyArray()
    }

    inner class OverlayListener : CryptoErrorFragment.CryptoErrorListener {
        override fun onConfirm() {
        }

        /**
         * Closing the crypto overlay moves the wizard to the summary; confirming does nothing
         * here.
         */
        override fun onDismiss() {
            logic.goToSummary()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners go on before logic exists; that is fine only because they read logic when
        // clicked, after the assignment below.
        setUpClickListeners()
        // The fragment is passed twice, once as the view interface and once as the last argument.
        logic = ForeignTransferCommentsPresenter(
            requireContext(), this@ForeignTransferCommentsFragment, viewModel, this
        )
    }
}
