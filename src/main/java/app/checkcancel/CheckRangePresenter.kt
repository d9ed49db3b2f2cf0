/*
 * Checks the last check number of a range against the first check number held in the shared view
 * model. If it is valid, the presenter stores it and sends a pre-simulation request for the range.
 * The request adds the mobilized bank, branch and account when isOtherBankClicked is set. The
 * returned checks are split into cancellable ones (CanBeCancelled equal to "Y") and all others,
 * and both lists go back to the view model. The view then either advances or gets the no-cancel
 * dialog. A CheckNumberWatcher echoes each edit as status text and toggles Continue, and
 * setupWatcher must run before resetLastCheck can detach it.
 */
package app.checkcancel

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.base.CancelErrorHandler
import app.checkcancel.wizard.CheckNumberFilter
import app.format.FormatUtils
import app.livedata.ResponseObserver
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.checkCancellation.CheckCancellationRequest
import com.evnovia.discount_business.data.checkCancellation.PreSimulationResponse
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationViewModel
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity

class CheckRangePresenter(
    private val context: Context,
    private val viewModel: CheckCancellationViewModel,
    private val listener: CheckRangeView,
    private val lifecycleOwner: LifecycleOwner
) : CancelErrorHandler(context, listener) {

    /**
     * Sent as the request type in every pre-simulation request this presenter builds.
     */
    private val requestType = "CheckRange"
    /**
     * Holds the watcher attached by setupWatcher so resetLastCheck can detach that same instance;
     * while null, resetLastCheck only clears the input.
     */
    private var pendingWatcher: CheckNumberWatcher? = null
    /**
     * When non-null, setupWatcher prefills it in place of the view model's last check number;
     * resetLastCheck clears it.
     */
    private var pendingLastCheck: String? = null

    fun getInputFilters(): Array<InputFilter?> {
        // Caps input at 10 characters before CheckNumberFilter applies its own rule.
        return arrayOf(InputFilter.LengthFilter(10), CheckNumberFilter())
    }

    /**
     * Each call creates and attaches a new watcher, then prefills the field so a returning user
     * sees the number entered before.
     */
    fun setupWatcher() {
        val watcher = CheckNumberWatcher()
        pendingWatcher = watcher
        listener.setupContent(watcher)
        if (pendingLastCheck != null) {
            listener.setInputText(pendingLastCheck)
        } else if (FormatUtils.hasText(viewModel.lastCheckNumber)) {
            listener.setInputText(viewModel.lastCheckNumber)
        }
    }

    fun onInfoTapped() {
        listener.closeWizard()
    }

    /**
     * Example: with first check "100", entering "150" stores it and sends the request, while
     * "100", "90", null or "abc" shows the bottom error; "0150" parses to 150 and passes.
     */
    fun onLastCheckEntered(lastCheck: String?) {
        val validated = lastCheck?.let {
            // Numbers that fail to parse reject the entry
            var lastNumber = 0
            var firstNumber = 0
            // If either number fails to parse, the entry is rejected and no request is sent.
            try {
                // Ten digits can exceed Int range, so "9999999999" fails toInt and is rejected
                // like non-numeric text.
                lastNumber = it.toInt()
                firstNumber = viewModel.firstCheckNumber.toInt()
            } catch (e: Throwable) {
                return@let false
            }
            // The comparison is strict, so a range of one check (last equal to first) is rejected.
            if (lastNumber > firstNumber) {
                // Must be stored before requestCheckRange, which reads lastCheckNumber back from
                // the view model.
                viewModel.setLastCheckNumber(it)
                requestCheckRange()
                true
            } else false
        } ?: false

        if (!validated) {
            listener.showErrorMessage(R.string.check_cancellation_last_check_bottom_error)
        }
    }

    fun resetLastCheck() {
        pendingWatcher?.let { listener.setLastCheckWatcher(it) }
        listener.clearInput()
        pendingLastCheck = null
    }

    private fun handleChecks(response: PreSimulationResponse) {
        val otherChecks = ArrayList<CheckCancellationWizardActivity.CheckEntry?>()
        val cancellableChecks = ArrayList<CheckCancellationWizardActivity.CheckEntry>()

        val checks = response.checks
        var hasCancellable = false

        // A null checks list leaves both lists empty; null entries land in otherChecks, and input
        // order is kept in both lists.
        checks?.forEach { check ->
            if (check != null && isCancellable(check)) {
                cancellableChecks.add(check)
                hasCancellable = true
            } else {
                otherChecks.add(check)
            }
        }

        // Both lists are replaced on every successful response, even when empty.
        viewModel.setNonCancellableChecks(otherChecks)
        // The selection step lists the check items: the range's cancellable checks.
        viewModel.setCheckItems(cancellableChecks)
        
        // No cancellable check, including an empty or absent list, leads to the no-cancel dialog
        // instead of the next step.
        if (hasCancellable) listener.onCancellableChecksFound() else showNoCancelDialog()
    }

    private fun isCancellable(check: PreSimulationResponse.PreSimulation.CheckDetail?): Boolean {
        // Exact, case-sensitive match; null checks or any other flag value count as not
        // cancellable.
        return check?.CanBeCancelled == "Y"
    }

    private fun requestCheckRange() {
        // Progress is hidden again in both CheckRangeCallback branches.
        listener.showProgress()

        // The other-bank branch requires selectedMobilityRequest.MobilizedAccountInfo to be set,
        // since the `!!` throws otherwise.
        val request = if (viewModel.isOtherBankClicked) {
            CheckCancellationRequest(
                DiscountApplication.cacheManager.currentAccountId,
                requestType,
                viewModel.firstCheckNumber,
                viewModel.lastCheckNumber,
                viewModel.selectedMobilityRequest.MobilizedAccountInfo!!.MobilizedBank,
                viewModel.selectedMobilityRequest.MobilizedAccountInfo!!.MobilizedBranch,
                viewModel.selectedMobilityRequest.MobilizedAccountInfo!!.MobilizedAccount
            )
        } else {
            CheckCancellationRequest(
                DiscountApplication.cacheManager.currentAccountId,
                requestType,
                viewModel.firstCheckNumber,
                viewModel.lastCheckNumber
            )
        }

        // Each call observes a new result bound to lifecycleOwner, the fragment's view lifecycle,
        // so results go through CheckRangeCallback only while that view is alive.
        viewModel.requestPreSimulation(request).observe(lifecycleOwner, ResponseObserver(CheckRangeCallback()))
    }

    interface CheckRangeView : CancelErrorHandler.Host {
        fun showProgress()
        fun closeWizard()
        fun showErrorMessage(messageRes: Int)
        fun showStatusText(text: String)
        fun setContinueVisibility(visibility: Int)
        fun setLastCheckWatcher(watcher: CheckNumberWatcher)
        fun onCancellableChecksFound()
        fun setInputText(text: String?)
        fun clearError()
        fun clearInput()
        fun setupContent(watcher: CheckNumberWatcher)
        fun hideProgress()
    }

    inner class CheckRangeCallback : ResponseObserver.ResultListener<PreSimulationResponse> {
        /**
         * Failures hide progress and hand the error to the inherited showErrorDialog.
         */
        override fun onFail(error: BaseResponseData.DiscountResponseError, response: PreSimulationResponse?) {
            listener.hideProgress()
            showErrorDialog(error)
        }

        override fun onSuccess(response: PreSimulationResponse?) {
            // A null success body only hides progress; no lists are updated and the step does not
            // advance.
            listener.hideProgress()
            response?.let { handleChecks(it) }
        }
    }

    inner class CheckNumberWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        /**
         * Runs on every edit: clears any error, echoes the text to the status line, then sets
         * Continue's visibility.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val text = s.toString()
            listener.clearError()
            listener.showStatusText(text)
            // Continue is shown only while the field has text.
            val visibility = if (FormatUtils.hasText(text)) View.VISIBLE else View.INVISIBLE
            listener.setContinueVisibility(visibility)
        }

        override fun afterTextChanged(s: Editable?) {}
    }
}
