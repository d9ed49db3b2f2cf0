/*
 * Runs the shared cancel flow for a standing order: submitCancellation stores the chosen order in
 * the view model, sends a cancel request and observes the reply through TransferResultCallback. A
 * success hands control to the subclass's onConfirm. A failure is mapped by its return code to a
 * popup. The popup listeners either close the screen through the navigator or, for one code,
 * resend the view model's current request with CheckFlag set to "False". One view model and one
 * lifecycle owner serve every request and retry.
 */
package com.evnovia.discount_business.ui.wizards.cancel_transfer

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import cancelorder.CancelOrderParams
import app.solbelio.CancelResponse
import app.livedata.ResponseObserver
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.currentAccount.StandingOrderEntry
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment.PopupBuilder
import com.evnovia.discount_business.ui.views.GenericPopupFragment.PopupCallback
import viewmodel.CancelTransferViewModel

/**
 * BaseCancelTransferPresenter for cancel transfer
 * request get CancelResponse,
 * handle success and failed response,
 *
 */
abstract class BaseCancelTransferPresenter(private val context: Context?,
                                                     private val listener: CancelTransferNavigator,
                                                     private val viewModel: CancelTransferViewModel,
                                                     private val lifecycleOwner: LifecycleOwner) {



    /**
     * Title for the cancel screen, with its own text for a single transfer order
     */
    val cancelTitle: String?
        get() {
            // Defaults to cancel_trans_title2. The single-transfer title replaces it only when the
            // selected order's NumOfOriginTransfers converts to exactly 1, so a null order, a null
            // count or a count such as 3 keeps the default.
            var cancelText: String? = context?.resources?.getString(R.string.cancel_trans_title2)
            val entry = viewModel.selectedOrder()
            if (entry?.NumOfOriginTransfers?.toInt() == 1) {
                cancelText = context?.resources?.getString(R.string.cancel_trans_title)
            }
            return cancelText
        }

    /**
     * Navigator to CancelTransferFragment Layout
     */
    interface CancelTransferNavigator {

        fun hideProgress()
        fun finish()
        fun dismissProgress()
    }

    /**
     * Called from TransferResultCallback.onSuccess, after progress is dismissed and the result is
     * cleared; each subclass decides what a success does.
     */
    abstract fun onConfirm()

    /**
     * Handle cancel transfer flow and send request to server
     * with standing order item
     */
    protected fun submitCancellation(order: StandingOrderEntry) {
        listener.hideProgress()
        // Selecting the order first means cancelTitle and any later read of selectedOrder see this
        // order.
        viewModel.selectOrder(order)
        // Most request fields come from the order itself, and the customer id comes from the
        // application cache; SequenceNumber is passed as a string, or as null when it is missing.
        val request = CancelOrderParams(
                order.SequenceNumber?.toString(),
                DiscountApplication.cacheManager.customerId,
                order.BankID,
                order.BranchID,
                order.AccountNumber,
                "", "", "True",
                order.TransfersExist
        )
        // Each call adds a new observer bound to lifecycleOwner, and ResponseObserver routes the
        // reply to a fresh TransferResultCallback.
        viewModel.cancelStandingOrder(request).observe(lifecycleOwner, ResponseObserver(TransferResultCallback()))
    }

    /**
     * Handle failure error of cancel transfer
     */
    private fun handleFailure(discountError: BaseResponseData.DiscountResponseError?,
                              response: CancelResponse?) {
        // A null error falls through to the else branch, which shows a popup with a null message
        // that finishes the screen when closed.
        when (discountError?.returnedCode) {
            "T1000210" -> {
                // This code and the next one show the same auth_error2 text, and closing either
                // popup finishes the screen.
                val messageText = context?.resources?.getString(R.string.auth_error2)
                showPopup(messageText, DismissPopupListener())
                return
            }
            "T1000211" -> {
                val messageText = context?.resources?.getString(R.string.auth_error2)
                showPopup(messageText, DismissPopupListener())
                return
            }
            "RET011610" -> {
                // Only this return code offers the user a retry instead of closing.
                showCancelErrorPopup()
                return
            }
            else -> {
                val msg = if (discountError != null) discountError.msgText else null
                showPopup(msg, DismissPopupListener())
                return
            }
        }

    }

    /**
     * Handle error of cancel transfer SIM
     * display option to user if retry required
     */
    private fun showCancelErrorPopup() {
        // Left is yes and right is no, and RetryPopupListener depends on this mapping to tell the
        // answers apart.
        val popup = PopupBuilder(context)
                .setMessageRes(R.string.cancel_error_sim)
                .setRightButtonRes(R.string.no)
                .setLeftButtonRes(R.string.yes)
                .build()
        popup.setListener(RetryPopupListener())
        // The cast requires the context to be a BaseActivity, and any other context, or a null
        // one, throws here.
        popup.showDialog((context as BaseActivity).supportFragmentManager)
    }

    /**
     * Shows a single confirm button on the right; the listener is passed to setListener unchanged,
     * even when it is null.
     */
    protected fun showPopup(message: String?, popupListener: PopupCallback?) {
        val popup = PopupBuilder(context)
                .setMessage(message)
                .setRightButtonRes(R.string.confirm)
                .build()
        popup.setListener(popupListener)
        popup.showDialog((context as BaseActivity).supportFragmentManager)
    }

    /**
     * Callback for the cancel request result
     */
    inner class TransferResultCallback : ResponseObserver.ResultListener<CancelResponse> {
        /**
         * Both outcomes first dismiss progress and clear the view model's result for this owner,
         * and only then branch.
         */
        override fun onFail(error: BaseResponseData.DiscountResponseError?, response: CancelResponse?) {
            listener.dismissProgress()
            viewModel.clearResult(lifecycleOwner)
            handleFailure(error, response)
        }

        override fun onSuccess(response: CancelResponse?) {
            listener.dismissProgress()
            viewModel.clearResult(lifecycleOwner)
            onConfirm()
        }
    }

    /**
     * Concrete implementation of popup listener for dismiss
     */
    inner class DismissPopupListener : PopupCallback {
        /**
         * Every way of closing this popup finishes the screen.
         */
        override fun onRightClick() {
            listener.finish()
        }

        override fun onPopupCancelled() {
            listener.finish()
        }

        override fun onLeftClick() {
            listener.finish()
        }
    }

    /**
     * Concrete implementation of popup listener for retry request
     */
    inner class RetryPopupListener : PopupCallback {
        /**
         * Answering no, or cancelling the popup, closes the screen.
         */
        override fun onRightClick() {
            listener.finish()
        }

        override fun onPopupCancelled() {
            listener.finish()
        }

        override fun onLeftClick() {
            // Resends whatever request the view model reports as current and changes only
            // CheckFlag to "False". A null request skips that assignment and is passed on as it
            // is.
            listener.hideProgress()
            val request = viewModel.currentRequest()
            request?.CheckFlag = "False"
            // The reply goes to a new TransferResultCallback, so a repeated RET011610 failure
            // shows this popup again.
            viewModel.cancelStandingOrder(request).observe(lifecycleOwner, ResponseObserver(TransferResultCallback()))
        }
    }
}
