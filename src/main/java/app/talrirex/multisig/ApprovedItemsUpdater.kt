/*
 * Runs approval updates for a batch of multi-signature items and posts one result map when all of
 * them have finished. start asks the server for the current time. Its listener formats that time
 * as a day string and, for each item, creates an ApproveStepLogic with that date and fetches its
 * signers. The signers listener either records a failure or sends the transaction update, and the
 * transaction listener stores the success or a mapped error under the item's draft id. Each
 * per-item outcome calls countCompleted, which posts the shared map once the count reaches the
 * number of items; timestamp failures post a general error directly instead.
 */
package app.talrirex.multisig

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.workflow.CurrentTimestampData
import com.evnovia.discount_business.data.workflow.InsOrUpdTransResponse
import com.evnovia.discount_business.data.workflow.GetAllSignersData
import com.evnovia.discount_business.network.requests.workflow.GetAllSignersRequest
import com.evnovia.discount_business.network.requests.workflow.GetCurrentTimestampRequest
import com.evnovia.discount_business.network.requests.workflow.InsOrUpdTransRequest
import com.evnovia.discount_business.ui.actions_status.multi_signature.MultiSignatureState
import com.evnovia.discount_business.utils.DateHelper

class ApprovedItemsUpdater(
    private val activity: Activity,
    private var approvedItems: HashMap<String, MultiSignatureState>,
    private val result: MutableLiveData<HashMap<String, MultiSignatureState>>
) {

    /**
     * Keyed by draft id, plus a "generalError" key for failures not tied to one item; the same map
     * object is posted every time.
     */
    private val results = HashMap<String, MultiSignatureState>()
    private var timestampResponse: CurrentTimestampData? = null
    // Number of approved items whose update has finished
    private var pendingCount = 0

    fun getActivity() = activity
    fun getApprovedItems() = approvedItems
    fun getResults() = results

    fun start() {
        requestTimestamp()
    }

    /**
     * Builds the entry on the data of the first item in approvedItems, so at least one item must
     * be present. The map is posted at once without touching the completion count.
     */
    fun reportGeneralError(error: BaseResponseData.DiscountResponseError? = null) {
        val anyItem = approvedItems.values.first().item
        results["generalError"] = MultiSignatureState(anyItem, error)
        result.postValue(results)
    }

    /**
     * Only the transactionResponse part of the reply is serialized, with indentation, to be kept
     * as the item's remark.
     */
    private fun toPrettyJson(d: InsOrUpdTransResponse): String {
        val tr = d.getInsOrUpdTrans.transactionResponse
        return GsonBuilder().setPrettyPrinting().create().toJson(tr)
    }

    /**
     * For example, with three items the counter goes 1, 2, 3 and only the third call posts.
     */
    private fun countCompleted() {
        pendingCount++
        if (pendingCount == approvedItems.size) result.postValue(results)
    }

    private fun requestTimestamp() {
        val request = GetCurrentTimestampRequest(TimestampListener())
        request.setParams()
        DiscountApplication.networkManager.sendAsync(request)
    }

    /**
     * An empty approver list ends the item locally with an error and sends no request. Otherwise
     * the built record is sent and TransactionListener finishes the item.
     */
    private fun updateTransaction(logic: ApproveStepLogic) {
        if (logic.getSelectedApprovers().isEmpty()) {
            val data = BaseResponseData()
            data.setError(activity.getString(R.string.no_signers_to_update), "")
            val updateState = logic.getApprovedItem()
            updateState.error = data.error
            updateState.approved = false
            results[updateState.item.draftId] = updateState
            countCompleted()
        } else {
            val request = InsOrUpdTransRequest(TransactionListener(logic))
            request.setParams(logic.buildTransactionData())
            DiscountApplication.networkManager.sendAsync(request)
        }
    }

    /**
     * One instance per item; it holds that item's logic, so replies are matched to their item
     * without looking up the draft id.
     */
    inner class SignersListener(
        private val logic: ApproveStepLogic
    ) : GetAllSignersRequest.GetAllSignersListener {

        override fun onGetAllSignersRequestReceived(getAllSignersData: GetAllSignersData) {
            // A true return from setSignersData is handled as a failure for this item.
            if (logic.setSignersData(getAllSignersData)) {
                reportFailure()
                return
            }
            // A true return from applySigners with the default list posts a general error. The
            // item is still counted as finished, but no per-item entry is stored.
            if (logic.applySigners(getAllSignersData.allSignersDefaultList)) {
                reportGeneralError()
                countCompleted()
                return
            }
            updateTransaction(logic)
        }

        override fun onGetAllSignersRequestFailed(error: BaseResponseData.DiscountResponseError) {
            reportFailure()
        }

        /**
         * Marks the item as not approved with the generic message and counts it as finished. It is
         * used both when the request fails and when setSignersData rejects the data.
         */
        fun reportFailure() {
            val data = BaseResponseData()
            data.setError(activity.getString(R.string.error_obtaining_information), "")
            val updateState = logic.getApprovedItem()
            updateState.error = data.error
            updateState.approved = false
            results[updateState.item.draftId] = updateState
            countCompleted()
        }
    }

    inner class TransactionListener(
        private val logic: ApproveStepLogic
    ) : InsOrUpdTransRequest.InsOrUpdTransListener {

        override fun onInsOrUpdTransReceived(data: InsOrUpdTransResponse) {
            val updateState = logic.getApprovedItem()
            // On success the approved flag is left as it was and the response JSON is added as the
            // remark.
            updateState.remark = toPrettyJson(data)
            results[updateState.item.draftId] = updateState
            countCompleted()
        }

        override fun onInsOrUpdTransFailed(
            error: BaseResponseData.DiscountResponseError,
            data: InsOrUpdTransResponse?
        ) {
            val updateState = logic.getApprovedItem()
            updateState.approved = false
            updateState.error = error
            // The server's error object is kept but its text is replaced. Three known return codes
            // get specific messages; any other code, or a missing one (treated as empty), gets the
            // generic message.
            updateState.error!!.setMsgText(
                when (error.returnedCode ?: "") {
                    "T200106" -> activity.getString(R.string.date_passed_text)
                    "-148" -> activity.getString(R.string.gov_elvevo_summary_error148)
                    "RET011752" -> activity.getString(R.string.customer_manager_error)
                    else -> activity.getString(R.string.error_obtaining_information)
                }
            )
            results[updateState.item.draftId] = updateState
            countCompleted()
        }
    }

    inner class TimestampListener : GetCurrentTimestampRequest.Listener {
        override fun onReceived(data: CurrentTimestampData?) {
            // Without a timestamp no item can be dated, so the whole batch ends with a general
            // error and no signer fetch starts.
            if (data == null) {
                reportGeneralError()
                return
            }
            timestampResponse = data
            // Every item in the batch shares this one date, written as year, month and day digits
            // with no separators.
            val date = DateHelper.formatMillis(data.currentTimestamp, "yyyyMMdd")
            // Signer requests for all items start at once and may return in any order, which is
            // why completions are counted rather than handled in sequence.
            for (item in approvedItems.values) {
                val logic = ApproveStepLogic(activity, item, date)
                logic.fetchSigners(SignersListener(logic))
            }
        }

        override fun onFailed(error: BaseResponseData.DiscountResponseError) {
            reportGeneralError(error)
        }
    }
}
