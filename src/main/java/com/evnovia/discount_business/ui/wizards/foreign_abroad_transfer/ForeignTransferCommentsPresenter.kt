/*
 * Runs the comments step of the foreign transfer wizard, where up to four note lines are kept in
 * the shared view model and shown through ForeignTransferCommentsView. On construction it shows
 * each slot's hint and restores any saved notes. Tapping a slot calls openNoteEditor, which
 * records the slot in viewModel.commentSlot and opens AddNoteActivity; the returned note reaches
 * onActivityResult and is written back to that recorded slot, so the editor must be opened before
 * a result can be applied. validateAndProceed checks the mandatory slots, then observes the
 * simulation LiveData, and CommentFetchCallback either shows the crypto extension dialog or moves
 * on to the Summary step.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import app.attrs.PilotScreenMapper
import app.format.FormatUtils
import app.livedata.ResponseObserver
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.ForeignTransferComments
import com.evnovia.discount_business.data.Foreign.ForeignTransferSimulationData
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.wizards.multiple_transfer.AddNoteActivity
import com.evnovia.discount_business.utils.TextInputFilters
import wizard.ErrorPopupPresenter

class ForeignTransferCommentsPresenter(
    context: Context,
    private val listener: ForeignTransferCommentsView,
    viewModel: ForeignAbroadTransferViewModel, private val lifecycleOwner: LifecycleOwner
) : ForeignTransferErrorHandler(context, viewModel, listener) {

    /**
     * Hints are set first, then only notes that have text are pushed back to the view, so empty
     * slots keep showing their hint.
     */
    init {
        applyHints(viewModel.commentsData?.ForeignTransferComments)
        if (FormatUtils.hasText(viewModel.noteLine1)) {
            saveNote1(viewModel.noteLine1)
        }
        if (FormatUtils.hasText(viewModel.noteLine2)) {
            saveNote2(viewModel.noteLine2)
        }
        if (FormatUtils.hasText(viewModel.noteLine3)) {
            saveNote3(viewModel.noteLine3)
        }
        if (FormatUtils.hasText(viewModel.noteLine4)) {
            saveNote4(viewModel.noteLine4)
        }
    }

    /**
     * A retry from the error handling repeats both the validation and the simulation request, not
     * just the request.
     */
    override fun onRetry() = validateAndProceed()

    /**
     * Checks all four slots before returning, so every missing mandatory note shows its error at
     * the same time. The simulation request is sent only when no check failed.
     */
    fun validateAndProceed() {
        val comments = viewModel.commentsData?.ForeignTransferComments
        // A slot is mandatory unless its indicator equals "O". If commentsData is null, the
        // indicator is null, and Kotlin's null-safe equals gives false, so all four slots become
        // mandatory.
        val isFilled1 = !comments?.Comment1IND.equals("O")
        val isFilled2 = !comments?.Comment2IND.equals("O")
        val isFilled3 = !comments?.Comment3IND.equals("O")
        val isFilled4 = !comments?.Comment4IND.equals("O")
        var valid = true
        if (isFilled1 && !FormatUtils.hasText(viewModel.noteLine1)) {
            listener.showComment1Error(context.resources.getString(R.string.mush_add_note))
            valid = false
        }
        if (isFilled2 && !FormatUtils.hasText(viewModel.noteLine2)) {
            listener.showComment2Error(context.resources.getString(R.string.mush_add_note))
            valid = false
        }
        if (isFilled3 && !FormatUtils.hasText(viewModel.noteLine3)) {
            listener.showComment3Error(context.resources.getString(R.string.mush_add_note))
            valid = false
        }
        if (isFilled4 && !FormatUtils.hasText(viewModel.noteLine4)) {
            listener.showComment4Error(context.resources.getString(R.string.mush_add_note))
            valid = false
        }
        if (valid) {
            listener.showProgress()
            // Progress is shown here, and each callback path dismisses it and calls
            // removeSimulationObservers before acting on the result.
            viewModel.getSimulationLiveData(null).observe(lifecycleOwner, ResponseObserver(CommentFetchCallback()))
        }
    }

    /**
     * Continue skips validation and the simulation and goes straight to the Summary step.
     */
    override fun onContinue() = goToSummary()

    fun goToSummary() {
        // The step is added before completeStep so the wizard has Summary registered when the
        // current step finishes.
        viewModel.addStep(ForeignAbroadTransferWizardPresenter.WizardStep.Summary)
        listener.completeStep()
    }

    /**
     * Gives the text already saved for a slot, which the editor receives as "oldNote" so the user
     * edits rather than retypes.
     */
    private fun getNoteForSlot(slot: CommentSlot): String? {
        return when (slot) {
            CommentSlot.First -> viewModel.noteLine1
            CommentSlot.Second -> viewModel.noteLine2
            CommentSlot.Third -> viewModel.noteLine3
            CommentSlot.Fourth -> viewModel.noteLine4
        }
    }

    fun openNoteEditor(comment: CommentSlot) {
        // Only the note text comes back from the editor, so applyNote later reads this field to
        // know which slot the result belongs to.
        viewModel.commentSlot = comment
        val selectedComment = when (comment) {
            CommentSlot.First -> viewModel.commentsData?.ForeignTransferComments?.Comment1
            CommentSlot.Second -> viewModel.commentsData?.ForeignTransferComments?.Comment2
            CommentSlot.Third -> viewModel.commentsData?.ForeignTransferComments?.Comment3
            CommentSlot.Fourth -> viewModel.commentsData?.ForeignTransferComments?.Comment4
        }
        when (comment) {
            CommentSlot.First -> listener.selectComment1()
            CommentSlot.Second -> listener.selectComment2()
            CommentSlot.Third -> listener.selectComment3()
            CommentSlot.Fourth -> listener.selectComment4()
        }
        // The comment text from the server becomes the editor's hint; when it has no text, the
        // generic enter_35 string is used instead.
        val hint = if (!FormatUtils.hasText(selectedComment)) { context.resources.getString(R.string.enter_35) } else { selectedComment }
        val oldNote = getNoteForSlot(comment)
        val intent = Intent(context, AddNoteActivity::class.java).apply {
            putExtra("oldNote", oldNote)
            putExtra("def", hint)
            putExtra("maxle", 35)
            putExtra("FilterType", TextInputFilters.InputFilterType.FilterType2.ordinal)
        }
        // Request code 2930 must match the check in onActivityResult, or the edited note is never
        // applied.
        listener.startActivityForResult(intent, 2930)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes, and cancelled results, are ignored, so the slot keeps
        // its previous note.
        if (requestCode == 2930 && resultCode == Activity.RESULT_OK) {
            handleNoteResult(data)
        }
    }

    private fun handleNoteResult(intent: Intent?) {
        // A null intent or a missing "newNote" extra gives null, which still overwrites the
        // recorded slot.
        val newNote = intent?.getStringExtra("newNote")
        applyNote(newNote)
    }

    /**
     * Builds one hint per slot from note_hint, and uses note_hint_must for mandatory slots, using
     * the same "O" rule as validateAndProceed.
     */
    private fun applyHints(comments: ForeignTransferComments?) {
        var hint1 = context.resources.getString(R.string.note_hint, "1")
        var hint2 = context.resources.getString(R.string.note_hint, "2")
        var hint3 = context.resources.getString(R.string.note_hint, "3")
        var hint4 = context.resources.getString(R.string.note_hint, "4")

        val isFilled1 = !comments?.Comment1IND.equals("O")
        val isFilled2 = !comments?.Comment2IND.equals("O")
        val isFilled3 = !comments?.Comment3IND.equals("O")
        val isFilled4 = !comments?.Comment4IND.equals("O")

        // comments not marked optional ("O") get the mandatory hint
        if (isFilled1) {
            hint1 = context.resources.getString(R.string.note_hint_must, "1")
        }
        if (isFilled2) {
            hint2 = context.resources.getString(R.string.note_hint_must, "2")
        }
        if (isFilled3) {
            hint3 = context.resources.getString(R.string.note_hint_must, "3")
        }
        if (isFilled4) {
            hint4 = context.resources.getString(R.string.note_hint_must, "4")
        }

        // All four hints are sent in one call, ordered by slot number.
        listener.showHints(hint1, hint2, hint3, hint4)
    }

    private fun applyNote(note: String?) {
        // commentSlot is null until openNoteEditor has run at least once, and in that case the
        // result is dropped.
        when (viewModel.commentSlot) {
            CommentSlot.First -> saveNote1(note)
            CommentSlot.Second -> saveNote2(note)
            CommentSlot.Third -> saveNote3(note)
            CommentSlot.Fourth -> saveNote4(note)
            null -> {}
        }
    }

    /**
     * The view model is updated before the view so that validateAndProceed checks the same text
     * the user sees; saveNote2 to saveNote4 follow the same order.
     */
    private fun saveNote1(note: String?) {
        viewModel.noteLine1 = note
        listener.showNote1(note)
    }

    private fun saveNote2(note: String?) {
        viewModel.noteLine2 = note
        listener.showNote2(note)
    }

    private fun saveNote3(note: String?) {
        viewModel.noteLine3 = note
        listener.showNote3(note)
    }

    private fun saveNote4(note: String?) {
        viewModel.noteLine4 = note
        listener.showNote4(note)
    }

    fun returnToSummary() {
        // Removes the Summary step that goToSummary adds.
        viewModel.removeStep(ForeignAbroadTransferWizardPresenter.WizardStep.Summary)
    }

    fun release() {
    }

    /**
     * Each slot matches one pair of fields, noteLine1 to noteLine4 and Comment1 to Comment4, in
     * order.
     */
    enum class CommentSlot {
        First,
        Second,
        Third,
        Fourth,
    }

    /**
     * View contract with one method per slot for notes, errors and selection, plus the shared
     * hint, activity and crypto dialog calls.
     */
    interface ForeignTransferCommentsView : ErrorPopupPresenter.ErrorPopupView {
        fun showNote1(note: String?)
        fun showNote2(note: String?)
        fun showNote3(note: String?)
        fun showNote4(note: String?)
        fun showComment1Error(msg: String?)
        fun showComment2Error(msg: String?)
        fun showComment3Error(msg: String?)
        fun showComment4Error(msg: String?)
        fun showHints(hint1: String?, hint2: String?, hint3: String?, hint4: String?)
        fun startActivityForResult(intent: Intent, requestCode: Int)
        fun selectComment1()
        fun selectComment2()
        fun selectComment3()
        fun selectComment4()
        fun showCryptoExtensionDialog()
    }

    /**
     * An inner class so it can reach listener, viewModel and lifecycleOwner of the presenter that
     * started the request.
     */
    inner class CommentFetchCallback :
        ResponseObserver.ResultListener<ForeignTransferSimulationData> {
        override fun onFail(
            error: BaseResponseData.DiscountResponseError?,
            response: ForeignTransferSimulationData?
        ) {
            listener.dismissProgress()
            viewModel.removeSimulationObservers(lifecycleOwner)
            // Error display and retry are left to the inherited handleError, and a retry comes
            // back through onRetry.
            handleError(
                error,
                response
            )
        }

        override fun onSuccess(response: ForeignTransferSimulationData?) {
            listener.dismissProgress()
            viewModel.removeSimulationObservers(lifecycleOwner)
            val flagCrypto = response?.ForeignTransfer?.CryptoFlag
            // Only the flag values "A", "B" or "C" can open the dialog, and only when the
            // TransferToCryptoExt pilot is enabled. Any other value, or a null response or
            // transfer, goes to Summary.
            if (flagCrypto == "A" || flagCrypto == "B" || flagCrypto == "C") {
                // check if the crypto extension dialog should be shown
                if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.TransferToCryptoExt)) {
                    listener.showCryptoExtensionDialog()
                } else {
                    goToSummary()
                }
            } else {
                goToSummary()
            }
        }
    }
}
