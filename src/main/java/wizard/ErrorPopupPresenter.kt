package wizard

import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment

/**
 * Presenter in charge of creating a custom error popup
 */
abstract class ErrorPopupPresenter
/**
 * Creates a new error popup presenter
 *
 * @param context  the activity for the dialog
 * @param listener the listener of the presenter
 */
constructor(private val context: Context?, private val listener: ErrorPopupView) {
    /**
     * Shows a popup with the given error message
     *
     * @param error          the error to show
     * @param errorListener  listener of this popup
     */
    fun showErrorPopup(error: String?, errorListener: GenericPopupFragment.PopupCallback) {
        // Errors already on the view are cleared before the popup is shown.
        listener.clearErrors()
        val popup: GenericPopupFragment = GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.error_popup_icon)
            .setMessage(error)
            .setRightButtonRes(R.string.confirm)
            .build()
        popup.setListener(errorListener)
        // The cast throws unless the context is a BaseActivity, and a null context also fails
        // here.
        popup.showDialog((context as BaseActivity).supportFragmentManager)
    }

    /**
     * Listener of the presenter, should be the view implementing the presenter
     */
    interface ErrorPopupView {
        fun showError(error: String?)

        fun hideProgress()

        fun clearErrors()

        fun retryWithCode(requestCode: Int)

        fun setInputFilters(hebrewInputFilter: Array<InputFilter>)

        fun getReference(): String

        fun getAccountNumber(): String

        fun showConfirmDialog()

        fun getStepId(): Int

        fun showProgress()

        fun completeStep()

        fun setBottomButtonView(view: View?)

        fun resetView()

        fun setInputValue(string: String?)

        fun closeWizard()

        fun addTextWatcher(watcher: TextWatcher?)

        fun removeTextWatcher(watcher: TextWatcher?)

        fun finish()

        fun dismissProgress()

        fun showValidationError(error: String?)

        fun isHistoryMode(): Boolean
    }

    /**
     * Handles the closing of a error popup
     */
    inner class PopupDismissListener : GenericPopupFragment.PopupCallback {
        override fun onPopupCancelled() {
            listener.finish()
        }

        override fun onRightClick() {
            listener.finish()
        }

        override fun onLeftClick() {
        }
    }
}
