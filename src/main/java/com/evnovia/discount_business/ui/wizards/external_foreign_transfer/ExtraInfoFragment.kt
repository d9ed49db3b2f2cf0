/*
 * Hosts the wizard step where the user fills in up to four transfer notes. It acts as the view for
 * CommentsWizard and passes wizard-host calls (progress, step completion, retry) on to host.
 * createStepContent inflates the layout, and then onViewCreated wires the note rows and builds
 * CommentsWizard with the activity-scoped view model. Because of that order, logic must exist
 * before loadStepData, proceed, initStep or onActivityResult reach it. Tapping a row calls
 * editComment, results return through onActivityResult, and CommentsWizard writes text back
 * through the set…Note methods.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.ExtraInfoLayoutBinding
import app.transfer.cryptoerror.CryptoErrorFragment
import com.ideomobile.DiscountBusiness.R
import wizard.WizardStepFragment

class ExtraInfoFragment : WizardStepFragment(), CommentsWizard.CommentsView {

    companion object Factory {
        fun create() : WizardStepFragment {
            return ExtraInfoFragment()
        }
    }

    /**
     * Scoped to the activity, so it is the same instance that the other steps of this wizard read
     * and write.
     */
    private val viewModel : ExternalForeignTransferViewModel by activityViewModels()
    /**
     * Assigned only in onViewCreated; any override that uses it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var logic : CommentsWizard
    private lateinit var binding: ExtraInfoLayoutBinding

    /**
     * Binding names do not follow note order: itemOne, itemThree, itemFour and itemTwo are the
     * first to fourth notes. The hint numbers, the click handlers and the set…Note methods below
     * all keep this same mapping, so a change to one must be made to all of them.
     */
    private fun setupNotes() {

        binding.itemOne.titleText.hint = resources.getString(R.string.note_hint, "1")
        binding.itemThree.titleText.hint = resources.getString(R.string.note_hint, "2")
        binding.itemFour.titleText.hint = resources.getString(R.string.note_hint, "3")
        binding.itemTwo.titleText.hint = resources.getString(R.string.note_hint, "4")

        binding.itemOne.root.setOnClickListener { editFirstComment(it) }
        binding.itemThree.root.setOnClickListener { editSecondComment(it) }
        binding.itemFour.root.setOnClickListener { editThirdComment(it) }
        binding.itemTwo.root.setOnClickListener { editFourthComment(it) }
    }

    private fun editFirstComment(v : View) {
        logic.editComment(CommentsWizard.CommentField.First)
    }

    private fun editSecondComment(v : View) {
        logic.editComment(CommentsWizard.CommentField.Second)
    }

    private fun editThirdComment(v : View) {
        logic.editComment(CommentsWizard.CommentField.Third)
    }

    private fun editFourthComment(v : View) {
        logic.editComment(CommentsWizard.CommentField.Fourth)
    }

    override fun hideProgress() {
        host.hideProgress()
    }

    override fun proceed() {
        logic.onConfirm()
    }

    override fun navigateToSummary() {
        host.onStepCompleted()
    }

    override fun finish() {
        activity?.finish()
    }

    override fun setFirstNote(note: String?) {
        binding.itemOne.titleText.text = note
    }

    override fun setSecondNote(note: String?) {
        binding.itemThree.titleText.text = note
    }

    override fun setFourthNote(note: String?) {
        binding.itemTwo.titleText.text = note
    }

    override fun setThirdNote(note: String?) {
        binding.itemFour.titleText.text = note
    }

    override fun loadStepData() {
        logic.showCryptoWarning()
    }

    override fun getKeyboardInputType(): Int {
        return InputType.TYPE_NULL
    }

    override fun getStepTitleRes(): Int {
        return R.string.extra_info
    }

    override fun applyStepText(text: String?) {

    }

    override fun createInputFilters(): Array<InputFilter> {
        return emptyArray()
    }

    /**
     * Hands straight to logic, so the host must not call it before onViewCreated has built logic.
     */
    override fun initStep() {
        logic.onDestroy()
    }

    override fun createStepContent(
        inflater: LayoutInflater,
        root: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater rather than the inflater argument. binding must
        // be set here, because onViewCreated reads it in setupNotes.
        binding = ExtraInfoLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun retryWithCode(resCode: Int) {
        host.retryWithCode(resCode)
    }

    /**
     * Every result reaches handleNoteResult with its intent, which may be null, whatever the
     * request or result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        logic.handleNoteResult(data)
    }

    override fun isStepValid(): Boolean {
        return false
    }

    override fun canContinue(): Boolean {
        return true
    }

    override fun performContinue() {

    }

    /**
     * setupNotes runs before logic is assigned. This works because the click lambdas read logic
     * only when a row is tapped.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNotes()
        logic = CommentsWizard(requireContext(), this, viewModel, this)
    }

    override fun refreshComments() {
        // Adds CryptoErrorFragment on top of the activity's mainOverlayFrame and pushes it on the
        // back stack under an empty name. When it is dismissed, OverlayCallback calls
        // logic.onProceed.
        val dialogFragment = CryptoErrorFragment(OverlayCallback())
        requireActivity().supportFragmentManager
            .beginTransaction()
            .addToBackStack("")
            .add(R.id.mainOverlayFrame, dialogFragment)
            .commit()
    }

    override fun dismissProgress() {
        host.dismissProgress()
    }

    inner class OverlayCallback : CryptoErrorFragment.CryptoErrorListener {
        override fun onDismiss() {
            logic.onProceed()
        }

        /**
         * Confirming the overlay does nothing; only dismissal moves the flow on.
         */
        override fun onConfirm() {}
    }
}
