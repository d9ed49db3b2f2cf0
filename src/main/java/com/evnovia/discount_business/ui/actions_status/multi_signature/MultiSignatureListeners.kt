/*
 * Sends each selected item to a presenter picked by its transfer type and gathers the per-item
 * MultiSignatureState outcomes in results, keyed by draftId. Items whose scheduled date has passed
 * are resolved at once with an error. Types with no matching presenter are marked not approved.
 * All other items are resolved by observing their presenter's stateLiveData. Every outcome goes
 * through checkCompletion, which publishes results to liveResults once the number of reports
 * equals the number of selected items. states must be assigned before sendSelectedRequests for
 * presenters to resume from it.
 */
package com.evnovia.discount_business.ui.actions_status.multi_signature

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.ui.actions_status.ActionsStatusActivity
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic.TransactionType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.talrirex.multisig.PersonalMoneyOrderPresenter
import app.talrirex.multisig.CyclicSimulationPresenter
import app.talrirex.multisig.GovPaymentSummaryAction
import app.talrirex.multisig.MultiSignatureSalaryPresenter
import app.talrirex.multisig.RtgsTransferPresenter
import app.talrirex.multisig.TransferActionPresenter

class MultiSignatureListeners(private var selectedItems: HashMap<String, ActionsStatusItemClass>) {

    /**
     * Earlier states keyed by draftId, handed to each presenter so it can resume from them.
     */
    var states: Map<String, MultiSignatureState>? = null
    /**
     * Counts every report received and is never reset. Publication happens only when it equals
     * selectedItems.size exactly: with 3 selected items, the third report publishes.
     */
    private var pendingCount = 0
    /**
     * A later report for the same draftId replaces the earlier entry.
     */
    val results = HashMap<String, MultiSignatureState>()
    val liveResults = MutableLiveData<HashMap<String, MultiSignatureState>>()

    // Publishes the collected results once every selected item has reported back.
    private fun checkCompletion() {
        pendingCount += 1
        // With an empty selection no report ever arrives, so liveResults is never set.
        if (pendingCount == selectedItems.size) {
            liveResults.value = results
        }
    }

    fun sendSelectedRequests(act: ActionStatusMultiSignatureActivity) {
        selectedItems.values.forEach {
            val fragmentIdentifier = it.transferType
            // valueOf throws if transferType is not a TransactionType name.
            val assetsDate = ActionsStatusActivity.isScheduledDatePassed(TransactionType.valueOf(fragmentIdentifier), it)
            // A passed date is recorded right away with approved false and counted without
            // launching a coroutine.
            if (assetsDate) {
                val response = BaseResponseData().apply {
                    // The message comes from a string resource, and the second argument is passed
                    // empty.
                    setError(act.getString(R.string.date_passed_text), "")
                }
                results[it.draftId] = MultiSignatureState(it, response.error, false)
                checkCompletion()
            } else {
                // The coroutine runs in the activity's lifecycleScope, and the observers below
                // also use the activity as their lifecycle owner.
                act.lifecycleScope.launch {
                    // Seven transfer type names map to TransferActionPresenter. Every branch
                    // follows the same steps: create the presenter, seed it with the earlier state
                    // for this draftId, start checkAccountAuthorization, then observe
                    // stateLiveData. LiveData hands its latest value to a newly active observer,
                    // so a result set before observe is still delivered.
                    if (fragmentIdentifier == TransactionType.BENEFICIARY_TRANSFER.name || fragmentIdentifier == TransactionType.FUTURE_TRANSFER.name || fragmentIdentifier == TransactionType.MY_ACCOUNTS_TRANSFER.name || fragmentIdentifier == TransactionType.PREDEFINED_TRANSFER.name || fragmentIdentifier == TransactionType.SINGLE_PAYMENT_CLERK_APPROVAL.name || fragmentIdentifier == TransactionType.SINGLE_PAYMENT_CLERK_APPROVAL_MY_ACCOUNTS.name || fragmentIdentifier == TransactionType.SINGLE_PAYMENT_CLERK_APPROVAL_PREDEFINED.name) {
                        val viewModel = TransferActionPresenter(act)
                        viewModel.state = states?.get(it.draftId)
                        viewModel.checkAccountAuthorization(it)
                        viewModel.stateLiveData.observe(act) { state ->
                            results[state.item.draftId] = state
                            checkCompletion()
                        }
                    } else if (fragmentIdentifier == TransactionType.RECURRING_TRANSFER.name) {
                        val viewModel = CyclicSimulationPresenter(act)
                        viewModel.state = states?.get(it.draftId)
                        viewModel.checkAccountAuthorization(it)
                        viewModel.stateLiveData.observe(act) { state ->
                            results[state.item.draftId] = state
                            checkCompletion()
                        }
                    } else if (fragmentIdentifier == TransactionType.SALARY.name || fragmentIdentifier == TransactionType.SUPPLIERS.name) {
                        val viewModel = MultiSignatureSalaryPresenter(act)
                        viewModel.state = states?.get(it.draftId)
                        viewModel.checkAccountAuthorization(it)
                        viewModel.stateLiveData.observe(act) { state ->
                            results[state.item.draftId] = state
                            checkCompletion()
                        }
                    } else if (fragmentIdentifier == TransactionType.RTGS.name || fragmentIdentifier == TransactionType.RTGS_MY_ACCOUNTS.name || fragmentIdentifier == TransactionType.RTGS_PREDEFINED_TRANSFER.name) {
                        val viewModel = RtgsTransferPresenter(act)
                        viewModel.state = states?.get(it.draftId)
                        viewModel.checkAccountAuthorization(it)
                        viewModel.stateLiveData.observe(act) { state ->
                            results[state.item.draftId] = state
                            checkCompletion()
                        }
                    } else if (fragmentIdentifier == TransactionType.GOV_PAYMENT.name) {
                        val viewModel = GovPaymentSummaryAction(act)
                        viewModel.state = states?.get(it.draftId)
                        viewModel.checkAccountAuthorization(it)
                        viewModel.stateLiveData.observe(act) { state ->
                            results[state.item.draftId] = state
                            checkCompletion()
                        }
                    } else if (fragmentIdentifier == TransactionType.PERSONAL_MONEY_ORDER.name) {
                        val viewModel = PersonalMoneyOrderPresenter(act)
                        viewModel.state = states?.get(it.draftId)
                        viewModel.checkAccountAuthorization(it)
                        viewModel.stateLiveData.observe(act) { state ->
                            results[state.item.draftId] = state
                            checkCompletion()
                        }
                    } else {
                        // Unmatched transfer types are counted as not approved, with no error
                        // attached.
                        results[it.draftId] = MultiSignatureState(it, approved = false)
                        checkCompletion()
                    }
                    // Each item has its own coroutine, so this pause only ends that coroutine
                    // later and does not hold back the next item's launch.
                    delay(250)
                }
            }
        }
    }
}
