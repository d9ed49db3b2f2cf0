/*
 * Sets up one multi-signature item for a workflow approval round. It fetches the item's possible
 * signers for the company, then turns the chosen approvers into a transaction record that puts the
 * item into approval. The constructor passes the item to the parent round logic, together with a
 * flag that is true only when no last signer was found on the item. buildTransactionData calls
 * getSelectedApprovers, so the parent's signer state must already be filled in when a record is
 * built.
 */
package app.talrirex.multisig

import android.app.Activity
import app.format.FormatUtils
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.workflow.ApproverInfo
import com.evnovia.discount_business.data.workflow.GetAllSignersData
import com.evnovia.discount_business.data.workflow.TransactionRequestInfo
import com.evnovia.discount_business.data.workflow.WorkflowTransactionData
import com.evnovia.discount_business.network.requests.workflow.GetAllSignersRequest
import com.evnovia.discount_business.ui.actions_status.multi_signature.MultiSignatureState
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic

class ApproveStepLogic(
    private val activity: Activity,
    private val approvedItem: MultiSignatureState,
    private val date: String
) : StampsRoundStepLogic(
    approvedItem.item, false, null,
    !approvedItem.item.isLastSignerFound
) {

    fun getApprovedItem() = approvedItem

    /**
     * Uses the item's debit account in both account positions, a fixed InApproval status and the
     * date given at construction. The item's draft id is then set as the record's request id.
     */
    fun buildTransactionData(): WorkflowTransactionData {
        val approvers = getSelectedApprovers()
        val activeGroupId = findActiveGroupId()
        // A result of -1 from findActiveGroupId means no active group and is sent as an empty
        // group id; for example, group 7 is sent as "7".
        val groupId = if (activeGroupId != -1) activeGroupId.toString() else ""

        val tranData = WorkflowTransactionData(
            approvedItem.item.transferType,
            null,
            "N",
            null,
            "",
            "",
            "",
            groupId,
            "InApproval",
            "N",
            "",
            date,
            approvedItem.item.debitAccount,
            approvedItem.item.debitAccount,
            approvers,
            null
        )
        tranData.setTransRequestID(approvedItem.item.draftId)
        return tranData
    }

    /**
     * Order matters here: signers are grouped and the profile state is updated for the debit
     * account before the request list is built. Each call repeats all three steps.
     */
    fun getSelectedApprovers(): ArrayList<ApproverInfo> {
        groupSigners()
        updateProfileState(approvedItem.item.debitAccount)
        return buildSignerRequests()
    }

    fun fetchSigners(listener: GetAllSignersRequest.GetAllSignersListener) {
        val request = GetAllSignersRequest<GetAllSignersData>(listener)
        // A pending company, when set, is used once instead of the selected one
        var company = DiscountApplication.cacheManager.selectedCompany
        if (DiscountApplication.cacheManager.pendingCompany != null) {
            company = DiscountApplication.cacheManager.pendingCompany
            // Clearing it here means the next fetch goes back to the selected company.
            DiscountApplication.cacheManager.pendingCompany = null
        }

        val item = approvedItem.item
        request.setParams(
            TransactionRequestInfo(
                company.address,
                company.companyIdentityNumber,
                item.debitAccount,
                item.transferType,
                FormatUtils.removeCommas(item.amountText),
                item.currencyCode,
                item.draftId
            )
        )
        // The reply arrives only through the listener passed in; nothing is returned here.
        DiscountApplication.networkManager.sendAsync(request)
    }
}
