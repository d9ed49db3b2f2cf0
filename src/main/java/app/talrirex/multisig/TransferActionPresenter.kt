/*
 * Approves transfer-type multi-signature actions and builds the rows that show them. onAuthorized
 * stores the selected item, builds or reuses request parameters in its attachedObject, and sends
 * either a local transfer preperform request or a salary simulation request. The matching inner
 * listener turns the reply into a MultiSignatureState posted on stateLiveData, and
 * buildDetailItems renders a posted state as display rows. Both listeners read the shared item
 * field and some also change the cached parameters, so onAuthorized must run before any listener
 * callback. A repeat approval reuses those cached parameters, so a business date or
 * similar-transfer flag set by a listener goes into the next request.
 */
package app.talrirex.multisig

import androidx.lifecycle.MutableLiveData
import app.attrs.PilotScreenMapper
import app.format.FormatUtils
import app.multisignature.MultiSignatureRow
import app.multisignature.MultiSignatureRow.RowType
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.data.transfers.CreateSalaryEventData
import com.evnovia.discount_business.data.transfers.LocalTransferParams
import com.evnovia.discount_business.data.transfers.LocalTransferPrePerformData
import com.evnovia.discount_business.data.transfers.SalaryPaymentEntry
import com.evnovia.discount_business.data.transfers.TransferParams
import com.evnovia.discount_business.data.workflow.CurrentTimestampData
import com.evnovia.discount_business.network.requests.transfers.CreateSalarySimulationRequest
import com.evnovia.discount_business.network.requests.transfers.LocalTransferPreperformRequest
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass
import com.evnovia.discount_business.ui.actions_status.multi_signature.ActionStatusMultiSignatureActivity
import com.evnovia.discount_business.ui.actions_status.multi_signature.MultiSignatureState
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferBeneficiary
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferDataInterface
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic.TransactionType
import com.evnovia.discount_business.utils.DateHelper

/**
 * Presenter for transfer-type multi-signature actions.
 */
class TransferActionPresenter(activity: ActionStatusMultiSignatureActivity) :
    ActionStatusMultiSignaturePresenter(activity) {

    /**
     * Set by onAuthorized and read by both listeners; reading it before the first onAuthorized
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var item: ActionsStatusItemClass

    /**
     * Returns true for returned codes 100, RET011950 and RET011914, which the preperform listener
     * handles as a business-date change; a null error gives false.
     */
    private fun isBusinessDateCode(error: BaseResponseData.DiscountResponseError?): Boolean {
        return error != null && (
            error.returnedCode == "100" ||
            error.returnedCode == "RET011950" ||
            error.returnedCode == "RET011914"
        )
    }

    /**
     * Matches RET011956 and 101; on these the preperform failure path turns the similar-transfer
     * check off on the cached parameters before posting.
     */
    private fun isDuplicateTransferCode(error: BaseResponseData.DiscountResponseError?): Boolean {
        return error != null && (
            "RET011956" == error.returnedCode ||
            "101" == error.returnedCode
        )
    }

    /**
     * Sends the item's cached LocalTransferParams, so attachedObject must already hold that type
     * or the cast throws ClassCastException; the reply goes to a new
     * LocalTransferPreperformListener.
     */
    private fun sendLocalTransfer() {
        val localTransferPreperformRequest = LocalTransferPreperformRequest<LocalTransferPrePerformData>(LocalTransferPreperformListener())
        localTransferPreperformRequest.setParams(item.attachedObject as LocalTransferParams)
        DiscountApplication.networkManager.sendAsync(localTransferPreperformRequest)
    }

    /**
     * Caches selectedItem, then chooses by actionType: the three local transfer actions go through
     * preperform, BankerApproveTransfer goes through salary simulation, and any other action posts
     * a not-approved state at once without a request.
     */
    override fun onAuthorized(selectedItem: ActionsStatusItemClass) {
        item = selectedItem

        when (actionType) {
            MenuAction.TransferAuthorization,
            MenuAction.TransferBetweenAccounts,
            MenuAction.FutureTransfer -> {
                // A non-null attachedObject means parameters were built on an earlier pass and
                // possibly changed by a listener, so they are sent as they are.
                if (selectedItem.attachedObject != null) {
                    sendLocalTransfer()
                } else {
                    // On the first pass parameters are parsed from the item's wizard JSON and
                    // stored back on the item, so retries and listeners share this one object.
                    selectedItem.attachedObject = LocalTransferParams.createParamsFromJson(selectedItem.buildWizardParams())
                    val transferParams = selectedItem.attachedObject as LocalTransferParams
                    // The similar-transfer check starts on; only the duplicate-transfer failure
                    // branch switches it to False.
                    transferParams.setCheckIfSimilarTransferExecutedToday("True")
                    // Future transfers only need both account numbers copied from the item; the
                    // other two local actions first need the current business date from the
                    // server.
                    if (actionType == MenuAction.FutureTransfer) {
                        transferParams.setAccountNumber(selectedItem.accountNumber)
                        transferParams.setCreditAccountNumber(selectedItem.creditAccountNumber)
                        sendLocalTransfer()
                    } else {
                        // fetchCurrentTimestamp fills this LiveData, and observing it with the
                        // activity as owner ties delivery to the activity's lifecycle.
                        val timestampLiveData = MutableLiveData<CurrentTimestampData>()
                        fetchCurrentTimestamp(timestampLiveData)
                        timestampLiveData.observe(activity) { currentTimestampData ->
                            val businessDate = currentTimestampData?.date
                            // Without a date no request is sent and the action is posted as not
                            // approved.
                            if (businessDate != null) {
                                transferParams.setBusinessDate(businessDate)
                                sendLocalTransfer()
                            } else {
                                stateLiveData.postValue(MultiSignatureState(item, approved = false))
                            }
                            // Removing the observers after the first value keeps a later update
                            // from sending the transfer again.
                            timestampLiveData.removeObservers(activity)
                        }
                    }
                }
            }
            MenuAction.BankerApproveTransfer -> {
                // The as? cast gives null when attachedObject is missing or of another type, and
                // in both cases new TransferParams are built and cached.
                var salaryParams = selectedItem.attachedObject as? TransferParams
                if (salaryParams == null) {
                    salaryParams = TransferParams.createParamsFromJson(selectedItem.buildWizardParams(), selectedItem.accountNumber)
                    selectedItem.attachedObject = salaryParams
                    salaryParams.setAccountNumber(selectedItem.accountNumber)
                    // Fixed flags for banker approval: clerk approval Y, same-event and
                    // last-10-days flags N, and both URN fields blank.
                    salaryParams.setSinglePaymentClerkApprovalFlag("Y")
                    salaryParams.setIsSameEventFlag("N")
                    salaryParams.setIsEventInLast10Days("N")
                    salaryParams.setUrn("")
                    salaryParams.setUrnFlag("")
                }
                // Sent for fresh and cached parameters alike; the reply goes to
                // SalarySimulationListener.
                val salaryRequest = CreateSalarySimulationRequest<CreateSalaryEventData>(SalarySimulationListener())
                salaryRequest.setParams(selectedItem.attachedObject as TransferParams)
                DiscountApplication.networkManager.sendAsync(salaryRequest)
            }
            else -> stateLiveData.postValue(MultiSignatureState(selectedItem, approved = false))
        }
    }

    /**
     * Rows come in a fixed order: title, action date, paying account and name, open-bank rows only
     * when isOpenBank is set, the maker, transfer details only for transfer data, then a
     * commissions section holding the state's note. Each appendKeyValue result is carried forward
     * in rows.
     */
    fun buildDetailItems(action: MultiSignatureState): ArrayList<MultiSignatureRow> {
        val items = arrayListOf(MultiSignatureRow(RowType.TITLE, activity.getString(R.string.multi_transfer_wizard_third_step_transfer_title)))
        // The item date is reformatted from dd/MM/yy to dd/MM/yyyy, so 05/03/24 becomes
        // 05/03/2024.
        var rows = appendKeyValue(items, activity.getString(R.string.date_of_action), DateHelper.convertDateOrNow(action.item.date, "dd/MM/yy", "dd/MM/yyyy"))
        rows = appendKeyValue(rows, activity.getString(R.string.account_of_payment), action.item.accountNumber)
        rows = appendKeyValue(rows, activity.getString(R.string.account_name_title), action.item.debitAccountName)
        if (action.item.isOpenBank) {
            rows = appendKeyValue(rows, activity.getString(R.string.creator_name_title), action.item.clientName)
            rows = appendKeyValue(rows, activity.getString(R.string.application_request_title), action.item.paymentRequestId)
            // The request date is parsed with the pattern "yyyyMMddHHmmss".
            rows = appendKeyValue(rows, activity.getString(R.string.transfer_date_request), DateHelper.formatFullDate(DateHelper.parseDate(action.item.paymentRequestTimestamp, "yyyyMMddHHmmss")))
            rows = appendKeyValue(rows, activity.getString(R.string.open_bank_title_last_due_for_approval), action.item.lastDueForApproval)
        }
        rows = appendKeyValue(rows, activity.getString(R.string.maker_of_action), action.item.name)
        // The transfer details section is added only when the state data is a transfer result
        // (salary simulation or local preperform). Other states skip straight to the commissions section.
        val createSalaryEventData: SingleTransferDataInterface? = action.data as? SingleTransferDataInterface
        if (createSalaryEventData != null) {
            val formattedBusinessDate = createSalaryEventData.getBusinessDate()
            // A null result from formatCompactDate is shown as --.
            val dateLabel = FormatUtils.formatCompactDate(formattedBusinessDate) ?: "--"
            // Future transfers label the date with the transfer date text, all others with the
            // value day text.
            val dateTitle =
                if (createSalaryEventData.isFutureTransfer) activity.getString(R.string.transfer_date)
            else activity.getString(R.string.day_value)
            rows = appendKeyValue(rows, dateTitle, dateLabel)

            val beneficiary: SingleTransferBeneficiary
            var comment: String?
            var transferType: String?
            val transactionType = action.item.transferType
            // The three single-payment clerk approval types read the beneficiary from
            // TransferParams and are always labeled R; getTransferTypeLabel has no R case, so they
            // show the regular transfer label. Every other type reads LocalTransferParams.
            if (transactionType == TransactionType.SINGLE_PAYMENT_CLERK_APPROVAL.name ||
                transactionType == TransactionType.SINGLE_PAYMENT_CLERK_APPROVAL_MY_ACCOUNTS.name ||
                transactionType == TransactionType.SINGLE_PAYMENT_CLERK_APPROVAL_PREDEFINED.name
            ) {
                // Parsed again from the item's wizard JSON rather than taken from attachedObject,
                // so any listener changes to the cached parameters do not appear here.
                val bankerApprovalParams = TransferParams.createParamsFromJson(action.item.buildWizardParams(), action.item.accountNumber)
                comment = bankerApprovalParams.paymentDescription
                // Only the first salary payment entry is shown, so this branch needs at least one
                // entry.
                val salaryPaymentEntry = bankerApprovalParams.salaryPaymentBlock.salaryPaymentEntry[0] as SalaryPaymentEntry
                beneficiary = SingleTransferBeneficiary(salaryPaymentEntry.beneficiaryName, salaryPaymentEntry.beneficiaryBank, salaryPaymentEntry.beneficiaryBranch, salaryPaymentEntry.beneficiaryAccount, null)
                transferType = "R"
            } else {
                // Comment, type and beneficiary all come from freshly parsed LocalTransferParams.
                val localTransferParams = LocalTransferParams.createParamsFromJson(action.item.buildWizardParams())
                comment = localTransferParams.comment
                transferType = localTransferParams.getTransferType()
                beneficiary = SingleTransferBeneficiary(localTransferParams.creditAccountName, localTransferParams.creditBank, localTransferParams.creditBranch, localTransferParams.creditAccountNumber, null)
            }
            rows = appendKeyValue(rows, activity.getString(R.string.to_beneficiary), beneficiary.name)
            // A missing beneficiaryId is shown as --.
            rows = appendKeyValue(rows, activity.getString(R.string.identifier_tran), action.item.beneficiaryId ?: "--")
            rows = appendKeyValue(rows, activity.getString(R.string.bank2), DiscountApplication.cacheManager.getBankName(beneficiary.bank))
            // Bank and branch names come from the cache by code; the branch row shows the code
            // with leading zeros and spaces removed, then the name, so branch 012 shows as 12
            // followed by a dash and the name.
            val branchName = DiscountApplication.cacheManager.getBranchName(beneficiary.bank, beneficiary.branch)
            rows = appendKeyValue(rows, activity.getString(R.string.branch4), "${FormatUtils.trimLeadingZerosAndSpaces(beneficiary.branch)} - $branchName")
            rows = appendKeyValue(rows, activity.getString(R.string.in_account2), beneficiary.accountNumber)
            rows = appendKeyValue(rows, activity.getString(R.string.description), comment)
            rows = appendKeyValue(rows, activity.getString(R.string.transfer_type2), getTransferTypeLabel(transferType))
        }

        // Added for every state, whether or not transfer details were shown.
        rows.addAll(
            arrayListOf(
                MultiSignatureRow(RowType.LINE_SEPARATOR),
                MultiSignatureRow(RowType.TITLE, activity.getString(R.string.commissions)),
                MultiSignatureRow(RowType.TEXT, text = action.note)
            )
        )
        return rows
    }

    fun getTransferTypeLabel(transferType: String?): String {
        return when (transferType) {
            "I" -> activity.getString(R.string.immediate_transfer_title)
            "F" -> activity.getString(R.string.future_trans)
            else -> activity.getString(R.string.regular_transfer_title)
        }
    }

    /**
     * Handles preperform replies and posts one state per callback, always for the cached item. The
     * boolean passed with the error is true only in the duplicate and business-date cases, where
     * the cached parameters were adjusted for another attempt.
     */
    inner class LocalTransferPreperformListener : LocalTransferPreperformRequest.LocalTransferPreperformRequestListener {
        /**
         * The note is the solbelio text followed by its footer block text, joined without a
         * separator.
         */
        private fun getSolbelioMessage(data: LocalTransferPrePerformData): String = data.solbelioText + data.solbelioFooterBlockText

        /**
         * Starts from the general error text and overrides it by returned code; unmatched codes
         * keep the general text.
         */
        override fun onLocalTransferPreperformRequestFailed(error: DiscountResponseError) {
            var errorMessage = activity.resources.getString(R.string.general_error_single_transfer)
            var bankerApproving = false
            // The first matching branch wins. RET012306 and -112 put the server message above the
            // resource text on two lines, and trimIndent removes the shared indentation of the raw
            // string.
            when {
                "T200106" == error.returnedCode -> errorMessage = activity.resources.getString(R.string.date_passed_text)
                // Turning the similar-transfer check off on the cached parameters means the next
                // onAuthorized reuses them and the server skips that check.
                isDuplicateTransferCode(error) -> {
                    errorMessage = activity.resources.getString(R.string.anotherTransferEvent) + ", " + activity.resources.getString(R.string.anotherTransferEvent2)
                    bankerApproving = true
                    (item.attachedObject as LocalTransferParams).setCheckIfSimilarTransferExecutedToday("False")
                }
                "T1000031" == error.returnedCode -> errorMessage = activity.resources.getString(R.string.no_authorization)
                "RET011958" == error.returnedCode || "-106" == error.returnedCode -> errorMessage = activity.resources.getString(R.string.no_authorization2)
                "RET012306" == error.returnedCode || "-112" == error.returnedCode -> errorMessage = """
                    ${error.msgText}
                    ${activity.resources.getString(R.string.dex_error)}
                    """.trimIndent()
                "RET012512" == error.returnedCode -> errorMessage = error.msgText
            }

            // The chosen message is wrapped in a new BaseResponseData so the posted error keeps
            // the server's returned code alongside it.
            val responseData = BaseResponseData()
            responseData.setError(errorMessage, error.returnedCode)
            stateLiveData.postValue(MultiSignatureState(item, responseData.error, bankerApproving))
        }

        /**
         * A received reply may still carry an error. The when picks a message, RET012474 posts and
         * returns early, and the final block posts either a state without error or an error state,
         * both carrying the note and data.
         */
        override fun onLocalTransferPreperformRequestListenerRequestReceived(data: LocalTransferPrePerformData) {
            val error = data.error
            var errorMessage = activity.resources.getString(R.string.general_error_single_transfer)
            var bankerApproving = false
            when {
                // For business-date codes the server's business date is stored on the cached
                // parameters for the retry; future transfers get the changed-day text and others a
                // text holding the short date. With no localTransferPrePerform, the general text
                // stays and the flag stays false.
                isBusinessDateCode(error) -> {
                    val localTransferPrePerform = data.localTransferPrePerform
                    if (localTransferPrePerform != null) {
                        bankerApproving = true
                        (item.attachedObject as LocalTransferParams).setBusinessDate(localTransferPrePerform.businessDate)
                        val shortBusinessDate = DateHelper.compactToShortDate(localTransferPrePerform.businessDate)
                        errorMessage = activity.resources.getString(R.string.changes_day_transfer)
                        if (!data.isFutureTransfer) {
                            errorMessage = activity.resources.getString(R.string.business_date_error_imm, shortBusinessDate)
                        }
                    }
                }
                // For RET012512 the server's own message is shown as it is.
                error != null && "RET012512" == error.returnedCode -> errorMessage = error.msgText
                // RET012474 is handled as a confirmation step, not an error. It posts the solbelio
                // text and data and returns early, so the error-state post at the end never runs.
                // The approval-needed state is used only when the pilot is enabled and the item
                // has a last signer.
                error != null && error.returnedCode == "RET012474" -> {
                    if (PilotScreenMapper.isPilotEnabled(MenuAction.TransferToCrypto) && item.isLastSignerFound) {
                        stateLiveData.postValue(MultiSignatureState(item, approved = true, note = getSolbelioMessage(data), data = data))
                    } else {
                        stateLiveData.postValue(MultiSignatureState(item, null, null, note = getSolbelioMessage(data), data = data))
                    }
                    return
                }
                // Codes -104, RET011607, RET011952 and RET011931 get the amount error text; any
                // other non-null error keeps the general text.
                error != null && (
                    error.returnedCode == "-104" ||
                    error.returnedCode == "RET011607" ||
                    error.returnedCode == "RET011952" ||
                    error.returnedCode == "RET011931"
                ) -> errorMessage = activity.resources.getString(R.string.amount_error_single_transfer)
            }

            // With no error the chosen message is unused and a state without error is posted.
            if (error == null) {
                stateLiveData.postValue(MultiSignatureState(item, null, null, note = getSolbelioMessage(data), data = data))
            } else {
                val responseData = BaseResponseData()
                responseData.setError(errorMessage, error.returnedCode)
                stateLiveData.postValue(MultiSignatureState(item, responseData.error, bankerApproving, note = getSolbelioMessage(data), data = data))
            }
        }
    }

    /**
     * Handles salary simulation replies. Failures go through showSalaryError; received data posts
     * a bankerApprovalNeeded error state when a beneficiary has ACW0080 or the error matches a
     * code and severity pair, and a plain state otherwise.
     */
    inner class SalarySimulationListener : CreateSalarySimulationRequest.CreateSalarySimulationRequestListener {
        private fun getSolbelioMessage(data: CreateSalaryEventData): String = data.solbelioText + data.solbelioFooterBlockText

        /**
         * Each code counts only with its severity: 201 needs severity 2, and 362, 363 and 364 need
         * 9, so 201 with severity 9 is not matched here.
         */
        private fun isBankerApprovalError(error: DiscountResponseError?): Boolean {
            return error != null && (
                (error.returnedCode == "201" && error.severityCode == "2") ||
                (error.returnedCode == "362" && error.severityCode == "9") ||
                (error.returnedCode == "363" && error.severityCode == "9") ||
                (error.returnedCode == "364" && error.severityCode == "9")
            )
        }

        /**
         * Looks for ACW0080 in any of the five beneficiary error code fields of the first salary
         * payment entry; null data gives false.
         */
        private fun hasBeneficiaryAcw0080Error(data: CreateSalaryEventData?): Boolean {
            var hasError = false
            if (data != null) {
                val salaryPaymentEntry = data.createSalaryEvent.salaryPaymentBlock.salaryPaymentEntry[0]
                if ("ACW0080" == salaryPaymentEntry.beneficiaryErrorCode1 ||
                    "ACW0080" == salaryPaymentEntry.beneficiaryErrorCode2 ||
                    "ACW0080" == salaryPaymentEntry.beneficiaryErrorCode3 ||
                    "ACW0080" == salaryPaymentEntry.beneficiaryErrorCode4 ||
                    "ACW0080" == salaryPaymentEntry.beneficiaryErrorCode5
                ) {
                    hasError = true
                }
            }
            return hasError
        }

        /**
         * Maps the returned code to a message, some codes also checking severity: 203 with
         * severity 2 gives the beneficiary details text, with 9 the failed transfer text,
         * otherwise the general text. Unlisted codes get the general text. The error is posted
         * with a null code and false.
         */
        private fun showSalaryError(discountError: DiscountResponseError) {
            val severityCode = discountError.severityCode
            val errorMessage: String = when (discountError.returnedCode) {
                "201" -> if (severityCode == "9") activity.resources.getString(R.string.beneficiary_details_failed_error) else activity.resources.getString(R.string.general_error_single_transfer)
                "202", "205", "252", "302", "303", "305", "306", "311", "350", "351", "352", "353", "354", "355", "388" -> activity.resources.getString(R.string.failed_transfer_error1)
                "203" -> if (severityCode == "2") activity.resources.getString(R.string.beneficiary_details_error) else if (severityCode == "9") activity.resources.getString(R.string.failed_transfer_error1) else activity.resources.getString(R.string.general_error_single_transfer)
                "204" -> if (severityCode == "2") activity.resources.getString(R.string.beneficiary_details_error) else if (severityCode == "9") activity.resources.getString(R.string.error_204_single) else activity.resources.getString(R.string.general_error_single_transfer)
                "206" -> if (severityCode == "9") activity.resources.getString(R.string.employer_number_error) else activity.resources.getString(R.string.general_error_single_transfer)
                "207" -> if (severityCode == "9") activity.resources.getString(R.string.enter_beneficiary_details_error) else activity.resources.getString(R.string.general_error_single_transfer)
                "208" -> activity.resources.getString(R.string.manager_single)
                "211" -> activity.resources.getString(R.string.authorization_error1)
                "212", "312" -> activity.resources.getString(R.string.error_212)
                "229" -> activity.resources.getString(R.string.error_316)
                "213", "313" -> activity.resources.getString(R.string.authorization_error2)
                "214" -> activity.resources.getString(R.string.authorization_error4)
                "315" -> activity.resources.getString(R.string.error_214)
                "253" -> activity.resources.getString(R.string.error_253)
                "254" -> activity.resources.getString(R.string.beneficiary_details_error)
                "255" -> activity.resources.getString(R.string.system_error)
                "301" -> activity.resources.getString(R.string.transfer_error301)
                "304" -> activity.resources.getString(R.string.error_304_single)
                "307" -> activity.resources.getString(R.string.error_307)
                "316", "329" -> activity.resources.getString(R.string.error_316)
                "334" -> activity.resources.getString(R.string.error_334)
                "361" -> activity.resources.getString(R.string.failed_transfer_error1)
                "250" -> activity.resources.getString(R.string.error_250)
                "356" -> activity.resources.getString(R.string.error_356)
                "314" -> activity.resources.getString(R.string.authorization_error3)
                "9" -> activity.resources.getString(R.string.transfer_banker_approve_error9)
                "215" -> activity.resources.getString(R.string.error_214)
                else -> activity.resources.getString(R.string.general_error_single_transfer)
            }

            val responseData = BaseResponseData()
            responseData.setError(errorMessage, null)
            stateLiveData.postValue(MultiSignatureState(item, responseData.error, false))
        }

        /**
         * Failures use the same code-to-message mapping as any other salary error.
         */
        override fun onCreateSalarySimulationRequestFailed(discountResponseError: DiscountResponseError) {
            showSalaryError(discountResponseError)
        }

        /**
         * ACW0080 is checked first, so it takes precedence over the banker-approval codes and
         * posts with an extra true argument that the second branch leaves out; both branches use
         * the bankerApprovalNeeded code.
         */
        override fun onCreateSalarySimulationRequestReceived(data: CreateSalaryEventData) {
            if (hasBeneficiaryAcw0080Error(data)) {
                val responseData = BaseResponseData()
                responseData.setError(activity.resources.getString(R.string.single_transfer_banker_approve_popup), "bankerApprovalNeeded")
                stateLiveData.postValue(MultiSignatureState(item, responseData.error, true, true, note = getSolbelioMessage(data), data = data))
            } else if (isBankerApprovalError(data.error)) {
                val responseData = BaseResponseData()
                responseData.setError(activity.resources.getString(R.string.single_transfer_banker_approve_popup), "bankerApprovalNeeded")
                stateLiveData.postValue(MultiSignatureState(item, responseData.error, true, note = getSolbelioMessage(data), data = data))
            } else {
                stateLiveData.postValue(MultiSignatureState(item, null, null, note = getSolbelioMessage(data), data = data))
            }
        }
    }
}
