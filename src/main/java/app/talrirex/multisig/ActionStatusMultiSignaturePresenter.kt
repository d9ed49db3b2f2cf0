/*
 * Checks whether the user may act on a selected multi-signature item, then either hands it to a
 * subclass or posts a failure state. checkAccountAuthorization chains two LiveData loads: the
 * profile observer starts the authorizations load, and the authorizations observer decides the
 * outcome. Failures are posted to stateLiveData with the same error text, whatever their cause.
 * The helpers build key/value rows and fetch the server timestamp or a branch label
 * asynchronously, each returning results by posting to a LiveData.
 */
package app.talrirex.multisig

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.multisignature.MultiSignatureRow
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.authorizations.AccountAuthorizationsResponse
import com.evnovia.discount_business.data.checkBookOrder.BankBranchesData
import com.evnovia.discount_business.data.session.UserProfileResponse
import com.evnovia.discount_business.data.workflow.CurrentTimestampData
import com.evnovia.discount_business.network.requests.checkBookOrder.BranchesListRequest
import com.evnovia.discount_business.network.requests.workflow.GetCurrentTimestampRequest
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass
import com.evnovia.discount_business.ui.actions_status.ActionsStatusViewModel
import com.evnovia.discount_business.ui.actions_status.multi_signature.ActionStatusMultiSignatureActivity
import com.evnovia.discount_business.ui.actions_status.multi_signature.MultiSignatureState
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic

abstract class ActionStatusMultiSignaturePresenter(val activity: ActionStatusMultiSignatureActivity) {
    /**
     * Assigned only inside the authorizations observer, so it stays null until an authorizations
     * response arrives.
     */
    var actionType: ActionBannerTab.MenuAction? = null
        private set

    var state: MultiSignatureState? = null
    /**
     * Observers of this receive the failure states posted by checkAccountAuthorization.
     */
    val stateLiveData = MutableLiveData<MultiSignatureState>()

    fun checkAccountAuthorization(selectedItem: ActionsStatusItemClass) {
        val profileLiveData = MutableLiveData<UserProfileResponse>()
        val authLiveData = MutableLiveData<AccountAuthorizationsResponse>()
        // Both observers below are tied to the activity's lifecycle, so results arriving after it
        // is destroyed are not delivered.
        ActionsStatusViewModel.loadUserProfile(selectedItem.debitAccount, profileLiveData)

        profileLiveData.observe(activity, Observer { profile ->
            if (profile != null) {
                profile.profileNo
                // The authorizations load starts only after a non-null profile arrives, which
                // enforces profile-then-authorizations order.
                ActionsStatusViewModel.loadAccountAuthorizations(selectedItem.debitAccount, authLiveData)
            } else {
                val error = BaseResponseData()
                error.setError(activity.getString(R.string.multi_signature_account_profile_or_auth_error), "authError")
                stateLiveData.postValue(MultiSignatureState(selectedItem, error.error, false))
            }
        })

        authLiveData.observe(activity, Observer { authorizations ->
            if (authorizations != null) {
                // valueOf throws IllegalArgumentException if transferType does not exactly match a
                // TransactionType constant name.
                actionType = StampsRoundStepLogic.TransactionType.valueOf(selectedItem.transferType).actionByTransType
                // Both checks must pass, and the flag comparison is case-sensitive, so "true"
                // counts as unauthorized.
                if (authorizations.accountAuthorizations.getAuthorizedToAtLeastOneOperation() == "True" && authorizations.isActionAuthorized(actionType)) {
                    onAuthorized(selectedItem)
                } else {
                    // Unauthorized
                    val error = BaseResponseData()
                    error.setError(activity.getString(R.string.multi_signature_account_profile_or_auth_error), "authError")
                    stateLiveData.postValue(MultiSignatureState(selectedItem, error.error, false))
                }
            } else {
                val error = BaseResponseData()
                error.setError(activity.getString(R.string.multi_signature_account_profile_or_auth_error), "authError")
                stateLiveData.postValue(MultiSignatureState(selectedItem, error.error, false))
            }

            // Removing the observer after the first result keeps a later post to authLiveData from
            // calling onAuthorized again.
            authLiveData.removeObservers(activity)
        })
    }

    /**
     * Called only when the account is authorized for at least one operation and for this item's
     * action type.
     */
    abstract fun onAuthorized(selectedItem: ActionsStatusItemClass)

    fun appendKeyValue(array: ArrayList<MultiSignatureRow>, key: String, value: String?): ArrayList<MultiSignatureRow> {
        // Null or empty values add no row, and the same list is returned for chaining; for
        // example, value "" leaves the list unchanged.
        if (value?.isNotEmpty() == true) {
            array.add(MultiSignatureRow(MultiSignatureRow.RowType.KEY_VALUE, keyText = key, valueText = value))
        }
        return array
    }

    fun fetchCurrentTimestamp(liveData: MutableLiveData<CurrentTimestampData>) {
        val request = GetCurrentTimestampRequest(TimestampListener(liveData))
        request.setParams()
        DiscountApplication.networkManager.sendAsync(request)
    }

    /**
     * Returns at once, before the request finishes; the label is posted to the returned LiveData
     * when the response arrives.
     */
    fun fetchBranchName(bankId: String, branchId: String): MutableLiveData<String> {
        val branchLiveData = MutableLiveData<String>()
        val request = BranchesListRequest<BankBranchesData>(BranchNameListener(branchId, branchLiveData))
        request.setParams(bankId)
        DiscountApplication.networkManager.sendAsync(request)
        return branchLiveData
    }

    // ── Listener classes ─────────────────────────────────────────

    private class BranchNameListener(
        private val branchId: String,
        private val branchLiveData: MutableLiveData<String>
    ) : BranchesListRequest.BranchesListRequestListener {
        override fun onBranchesListRequestListenerRequestReceived(branchesListData: BankBranchesData) {
            val branch = branchesListData.getBranchInfoById(branchId)
            // Unknown branch ids give an empty name, so branchId "123" yields "123 - " rather than
            // an error.
            val branchName: String = if (branch != null) branch.branchName else ""
            branchLiveData.postValue(branchId + " - " + branchName)
        }

        override fun onBranchesListRequestFailed(error: BaseResponseData.DiscountResponseError) {
            // On failure only the bare id is posted, so observers still get a usable label.
            branchLiveData.postValue(branchId)
        }
    }

    inner class TimestampListener(
        private val liveData: MutableLiveData<CurrentTimestampData>
    ) : GetCurrentTimestampRequest.Listener {
        override fun onReceived(timestamp: CurrentTimestampData?) {
            liveData.postValue(timestamp)
        }
        override fun onFailed(error: BaseResponseData.DiscountResponseError) {
            // Failure is signalled by posting null, so observers must handle a null timestamp.
            liveData.postValue(null)
        }
    }
}
