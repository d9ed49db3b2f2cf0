/*
 * Runs the comments step of the foreign transfer wizard: it loads four note fields, lets the user
 * edit any one of them in a separate note screen, then runs a transfer simulation before moving on
 * to the summary. Each note lives in the view model's note1 to note4 and is mirrored to the view
 * through the set*Comment helpers, with the server's Comment1 to Comment4 used as defaults. The
 * selected field is stored in viewModel.accountSelection by editComment and read back when the
 * note screen returns, so editComment must run before onActivityResult. Simulation failures go to
 * the inherited handleError.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import com.evnovia.discount_business.ui.ActionBannerTab
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import app.attrs.PilotScreenMapper
import app.format.FormatUtils
import app.livedata.ResponseObserver
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.ForeignTransferSimulationData
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.wizards.multiple_transfer.AddNoteActivity
import com.evnovia.discount_business.utils.TextInputFilters

/**
 * The same listener is passed to the base class as its ErrorListener and kept here as
 * commentsView, so one view receives both error callbacks and comment updates.
 */
class CommentsWizard(
    context: Context, listener: CommentsView,
    viewModel: ExternalForeignTransferViewModel,
    private val lifecycleOwner: LifecycleOwner
) : TransferErrorHandler(context, viewModel, listener) {
    private val commentsView: CommentsView = listener

    /**
     * A note already in the view model is kept, even an empty one; only a null note is replaced by
     * the server default. Every branch writes back through a setter, so after init the view model
     * and view hold the same four values.
     */
    init {
        val comments = viewModel.getCommentsData()?.ForeignTransferComments
        if (viewModel.note1 == null) {
            setFirstComment(comments?.Comment1)
        } else {
            setFirstComment(viewModel.note1)
        }
        if (viewModel.note2 == null) {
            setSecondComment(comments?.Comment2)
        } else {
            setSecondComment(viewModel.note2)
        }
        if (viewModel.note3 == null) {
            setThirdComment(comments?.Comment3)
        } else {
            setThirdComment(viewModel.note3)
        }
        if (viewModel.note4 == null) {
            setFourthComment(comments?.Comment4)
        } else {
            setFourthComment(viewModel.note4)
        }
    }

    // Returns the comment the user entered, or the server default when none was entered.
    private fun getSavedComment(comment: CommentField): String? {
        val comments = viewModel.getCommentsData()?.ForeignTransferComments
        val savedComment = when (comment) {
            CommentField.First -> viewModel.note1
            CommentField.Second -> viewModel.note2
            CommentField.Third -> viewModel.note3
            CommentField.Fourth -> viewModel.note4
        }
        // If hasText rejects the saved note, for example a blank one, the server default for the
        // same field is returned, so the note screen opens with the default text.
        if (FormatUtils.hasText(savedComment)) {
            return savedComment
        }
        return when (comment) {
            CommentField.First -> comments?.Comment1
            CommentField.Second -> comments?.Comment2
            CommentField.Third -> comments?.Comment3
            CommentField.Fourth -> comments?.Comment4
        }
    }

    /**
     * The four setters always update the view model before the view, so the values seen by
     * getSavedComment and the values on screen stay the same.
     */
    private fun setFirstComment(comment: String?) {
        viewModel.note1 = comment
        commentsView.setFirstNote(comment)
    }

    private fun setSecondComment(comment: String?) {
        viewModel.note2 = comment
        commentsView.setSecondNote(comment)
    }

    private fun setThirdComment(comment: String?) {
        viewModel.note3 = comment
        commentsView.setThirdNote(comment)
    }

    private fun setFourthComment(comment: String?) {
        viewModel.note4 = comment
        commentsView.setFourthNote(comment)
    }

    /**
     * Routes the returned note to the field chosen in editComment; with no selection (null) the
     * note is dropped.
     */
    private fun applyComment(comment: String) {
        when (viewModel.accountSelection) {
            CommentField.First -> setFirstComment(comment)
            CommentField.Second -> setSecondComment(comment)
            CommentField.Third -> setThirdComment(comment)
            CommentField.Fourth -> setFourthComment(comment)
            null -> {
            }
        }
    }

    /**
     * Resets only the currently selected field to its server default, leaving the other three
     * notes as they are.
     */
    private fun restoreDefaultComment() {
        val comments = viewModel.getCommentsData()?.ForeignTransferComments
        when (viewModel.accountSelection) {
            CommentField.First -> setFirstComment(comments?.Comment1)
            CommentField.Second -> setSecondComment(comments?.Comment2)
            CommentField.Third -> setThirdComment(comments?.Comment3)
            CommentField.Fourth -> setFourthComment(comments?.Comment4)
            null -> {
            }
        }
    }

    fun handleNoteResult(data: Intent?) {
        val newNote = data?.getStringExtra("newNote")
        // A missing extra and an empty string are treated the same: if the user clears the second
        // note, for example, it falls back to comments.Comment2.
        if (newNote == null) {
            restoreDefaultComment()
        } else if (newNote.isEmpty()) {
            restoreDefaultComment()
        } else {
            applyComment(newNote)
        }
    }

    /**
     * Passes null to simulateTransfer and observes the result with TransferResponseCallback, which
     * then either proceeds or hands the error to handleError.
     */
    override fun onConfirm() {
        commentsView.hideProgress()
        viewModel.simulateTransfer(null)
            .observe(lifecycleOwner, ResponseObserver(TransferResponseCallback()))
    }

    override fun onProceed() {
        // The Summary step is added to the wizard before navigating; showCryptoWarning removes it
        // again.
        viewModel.addStep(ExternalForeignTransferPresenter.WizardStep.Summary)
        commentsView.navigateToSummary()
    }

    fun editComment(comment: CommentField) {
        // The selection must be stored before the activity starts, because the result handler only
        // knows which field to update from accountSelection.
        viewModel.accountSelection = comment
        val intent = Intent(context, AddNoteActivity::class.java)
        val savedComment = getSavedComment(comment)
        intent.putExtra("def", context.resources.getString(R.string.enter_35))
        intent.putExtra("oldNote", savedComment)
        // Passes 35 under "maxle", the same number shown in the enter_35 hint string.
        intent.putExtra("maxle", 35)
        intent.putExtra("FilterType", TextInputFilters.InputFilterType.FilterType2.ordinal)
        // The request code 2930 must stay equal to the one checked in onActivityResult; otherwise
        // the result is ignored.
        commentsView.startActivityForResult(intent, 2930)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Results for other request codes, and cancelled results, change nothing, so the notes
            // keep their previous values.
            2930 -> if (resultCode == Activity.RESULT_OK) {
                handleNoteResult(data)
            }
            else -> {
            }
        }
    }

    fun showCryptoWarning() {
        viewModel.removeStep(ExternalForeignTransferPresenter.WizardStep.Summary)
    }

    inner class TransferResponseCallback :
        ResponseObserver.ResultListener<ForeignTransferSimulationData> {
        override fun onSuccess(data: ForeignTransferSimulationData?) {
            commentsView.dismissProgress()
            // The simulation observer is removed before acting on the result, so a later emission
            // cannot run this callback a second time.
            viewModel.removeSimulationObserver(lifecycleOwner)
            // CryptoFlag "A", "B" or "C" with the pilot enabled refreshes the comments instead of
            // advancing; any other flag, including null data, proceeds to the summary.
            when (data?.ForeignTransfer?.CryptoFlag) {
                "A", "B", "C" -> {
                    if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.TransferToCryptoExt)) {
                        commentsView.refreshComments()
                    } else {
                        onProceed()
                    }
                }
                else -> {
                    onProceed()
                }
            }
        }

        override fun onFail(
            error: BaseResponseData.DiscountResponseError?,
            response: ForeignTransferSimulationData?
        ) {
            commentsView.dismissProgress()
            viewModel.removeSimulationObserver(lifecycleOwner)
            // Dismisses progress and removes the observer exactly as onSuccess does, then hands
            // the server error to the base-class dialog logic.
            handleError(error, response)
        }
    }

    fun onDestroy() {
    }

    /**
     * The view contract this step drives; it extends ErrorListener so the error dialogs can finish
     * the screen or jump back to a step.
     */
    interface CommentsView : ErrorListener {
        fun hideProgress()
        fun navigateToSummary()
        fun setFirstNote(comment: String?)
        fun setSecondNote(comment: String?)
        fun setThirdNote(comment: String?)
        fun setFourthNote(comment: String?)
        fun refreshComments()
        fun startActivityForResult(intent: Intent, requestCode: Int)
        fun dismissProgress()
    }

    /**
     * Each value selects one note slot: First maps to note1 and Comment1, and so on up to Fourth.
     */
    enum class CommentField {
        First, Second, Third, Fourth
    }

}
