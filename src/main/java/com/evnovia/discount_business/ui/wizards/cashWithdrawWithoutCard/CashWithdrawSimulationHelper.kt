/*
 * Loads the data for the withdrawal summary step and turns it into text and dialogs for a
 * SimulationListener. loadSimulation subscribes to the branch-list fetch and then either completes
 * the step at once, when the view model is ready, or fetches personal data whose result arrives in
 * PersonalMoneyOrderListener. Failures there show a popup whose ConfirmDialogListener either calls
 * goBack twice or finishes. showSimulationResult builds the duration text and the Solbelio and
 * commission text from the view model's cached data. The context must be non-null for loading and
 * must be an ActionBannerTab for popups.
 */
package com.evnovia.discount_business.ui.wizards.cashWithdrawWithoutCard

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.livedata.ResponseHolder
import app.livedata.ResponseObserver
import cardless.atm.CardlessWithdrawViewModel
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.locate_branches.BranchList
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import moneyorder.MoneyOrderPersonalData

class CashWithdrawSimulationHelper(
    private val context: Context?,
    private val listener: SimulationListener,
    private val viewModel: CardlessWithdrawViewModel,
    private val lifecycleOwner: LifecycleOwner,
) {
    /**
     * The branch-list fetch is subscribed on every call; only the second branch waits for a
     * response before completing, and the !! throws when context is null.
     */
    fun loadSimulation() {
        listener.hideProgress()
        viewModel.fetchIxriMex(context!!).observe(lifecycleOwner, ResponseObserver(IxriMexListener()))
        if (viewModel.ready) {
            listener.showConfirmDialog()
            listener.completeStep()
        } else {
            listener.hideProgress()
            viewModel.fetchBsPersonal().observe(lifecycleOwner, ResponseObserver(PersonalMoneyOrderListener()))
        }
    }

    fun isNotLoggedIn(): Boolean {
        return !viewModel.ready
    }

    fun showSimulationResult() {
        // With a duration present the result is bold start text, a space, then regular end text;
        // with a null duration it is empty.
        val durationText = DurationTextBuilder.buildDurationText(this.context, viewModel.validityDuration)
        // Joins the concatenated Solbelio lines, a blank line and the commission resource text.
        val commissionInfo = """${getSolbelioText()}

${context?.getString(R.string.cash_withdraw_commission_info)}"""

        listener.showCommissionInfo(durationText, commissionInfo)
    }

    /**
     * Each successful branch list, which may be null, is cached through the application cache
     * manager; a failure is only logged.
     */
    inner class IxriMexListener : ResponseObserver.ResultListener<BranchList> {
        override fun onSuccess(branchList: BranchList?) {
            viewModel.observeIxriMex(lifecycleOwner)
            val cacheManager = DiscountApplication.cacheManager
            cacheManager.cacheBranchList(branchList)
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError, branchList: BranchList?) {
            Log.e(
                IxriMexListener::class.java.simpleName,
                "BranchesLocationListener error: " + error.msgText,
            )
        }
    }

    inner class PersonalMoneyOrderListener : ResponseObserver.ResultListener<MoneyOrderPersonalData> {
        override fun onSuccess(data: MoneyOrderPersonalData?) {
            viewModel.observeBsPersonal(lifecycleOwner)
            listener.dismissProgress()
            listener.completeStep()
        }

        /**
         * Every outcome dismisses progress and shows one popup, and the Boolean decides what
         * confirming does. Codes RET011103, RET011106, RET011107 and RET011108 show the server
         * message and go back on confirm. RET011105 and a null error show the general error text
         * and finish. Any other code shows the server message and finishes.
         */
        override fun onFail(error: BaseResponseData.DiscountResponseError?, data: MoneyOrderPersonalData?) {
            viewModel.observeBsPersonal(lifecycleOwner)
            listener.dismissProgress()
            if (error == null) {
                showDialog(context?.getString(R.string.cash_withdraw_simulation_general_error), false)
            } else {
                when (error.returnedCode) {
                    "RET011103" -> showDialog(error.msgText, true)
                    "RET011105" -> showDialog(context?.getString(R.string.cash_withdraw_simulation_general_error), false)
                    "RET011106" -> showDialog(error.msgText, true)
                    "RET011107" -> showDialog(error.msgText, true)
                    "RET011108" -> showDialog(error.msgText, true)
                    else -> showDialog(error.msgText, false)
                }
            }
            Log.e(
                PersonalMoneyOrderListener::class.java.simpleName,
                "MoneyOrderPersonalListener fail! " + error?.msgText,
            )
        }
    }

    /**
     * The context must be an ActionBannerTab, since its supportFragmentManager hosts the popup;
     * any other type makes the cast throw.
     */
    private fun showDialog(message: String?, returnToMenuOnConfirm: Boolean) {
        listener.dismissProgress()
        val popup =
            GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.alert_png)
                .setMessage(message)
                .setRightButtonRes(R.string.confirm)
                .build()
        popup.setListener(ConfirmDialogListener(returnToMenuOnConfirm))
        popup.showDialog((context as ActionBannerTab).supportFragmentManager)
    }

    inner class ConfirmDialogListener(private val returnToMenuOnConfirm: Boolean) : GenericPopupFragment.PopupCallback {
        override fun onRightClick() {
            handleDismiss()
        }

        override fun onPopupCancelled() {
            handleDismiss()
        }

        override fun onLeftClick() {
            // nop
        }

        /**
         * Right click and cancel both end here, so closing the popup without confirming has the
         * same effect as confirming.
         */
        fun handleDismiss() {
            if (returnToMenuOnConfirm) {
                listener.goBack()
                listener.goBack()
            } else {
                listener.finish()
            }
        }
    }

    /**
     * Reads the cached bsPrePersonalData value and appends each non-null text line, then each
     * non-null footer line, each followed by a newline; a missing response or list adds nothing.
     * Example: text lines A and B plus footer F give A, B and F on separate lines with a trailing
     * newline.
     */
    private fun getSolbelioText(): String {
        val response = viewModel.bsPrePersonalData.value
        val solbelioInfoTextList =
            response?.data?.personalMoneyOrder?.solbelioModeInfo?.SolbelioTextBlockList?.SolbelioTextList
        val solbelioFooterList =
            response?.data?.personalMoneyOrder?.solbelioModeInfo?.SolbelioFooterBlockList?.SolbelioFooterList
        var solbelioText = ""
        if (solbelioInfoTextList != null) {
            for (solbelioTextElement in solbelioInfoTextList) {
                if (solbelioTextElement != null) {
                    solbelioText += solbelioTextElement.SolbelioTextLine + "\n"
                }
            }
        }
        if (solbelioFooterList != null) {
            for (solbelioFooterElement in solbelioFooterList) {
                if (solbelioFooterElement != null) {
                    solbelioText += solbelioFooterElement.SolbelioFooterLine + "\n"
                }
            }
        }
        return solbelioText
    }

    interface SimulationListener {
        fun completeStep()

        fun hideProgress()

        fun dismissProgress()

        fun showConfirmDialog()

        fun showCommissionInfo(
            durationText: SpannableStringBuilder,
            commissionInfo: String,
        )

        fun goBack()

        fun finish()
    }

    companion object DurationTextBuilder {
        fun buildDurationText(
            context: Context?,
            validityDuration: String?,
        ): SpannableStringBuilder {
            // Starts empty so that a null validityDuration returns an empty builder rather than
            // null.
            var durationText = SpannableStringBuilder("")
            if (validityDuration != null) {
                val start: String =
                    context?.getString(R.string.cash_withdraw_duration_text_start, validityDuration).toString()
                val end: String = context?.getString(R.string.cash_withdraw_duration_text_end).toString()
                durationText = SpannableStringBuilder("$start $end")
                // Bolds only characters 0 to start.length; with a 12-character start, the space at
                // index 12 and the end text after it stay regular.
                durationText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    start.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                )
            }
            return durationText
        }
    }
}
