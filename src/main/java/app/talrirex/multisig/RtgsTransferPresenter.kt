/*
 * Runs the RTGS shekel transfer simulation for a multi-signature action and turns its outcome into
 * a MultiSignatureState posted to the inherited stateLiveData. onAuthorized stores the chosen
 * item, builds its TransferRequest once, sends the simulation request asynchronously and observes
 * the result with a SimulationCallback. The callback reads the item and result fields set by
 * onAuthorized, so onAuthorized must run before any callback. The callback also writes the footer
 * text into the state's note. buildDetailRows later renders a state, including that note, as the
 * list of display rows.
 */
package app.talrirex.multisig

import androidx.lifecycle.MutableLiveData
import app.attrs.PilotScreenMapper
import app.format.FormatUtils
import app.livedata.ResponseHolder
import app.livedata.ResponseObserver
import app.multisignature.MultiSignatureRow
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.transfers.RtgsTransferResponse
import com.evnovia.discount_business.data.transfers.TransferRequest
import com.evnovia.discount_business.network.requests.transfers.GoldTransafer.shekelTransferRTGSSimulationRequest
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass
import com.evnovia.discount_business.ui.actions_status.multi_signature.ActionStatusMultiSignatureActivity
import com.evnovia.discount_business.ui.actions_status.multi_signature.MultiSignatureState
import com.evnovia.discount_business.utils.DateHelper

class RtgsTransferPresenter(activity: ActionStatusMultiSignatureActivity) :
    ActionStatusMultiSignaturePresenter(activity) {

    /**
     * Replaced with a fresh LiveData on every onAuthorized call, and the callback removes
     * observers from whichever instance the field holds when the response arrives.
     */
    private lateinit var result: MutableLiveData<ResponseHolder<RtgsTransferResponse>>
    /**
     * Set in onAuthorized before any callback is registered, so SimulationCallback always finds it
     * initialized.
     */
    private lateinit var item: ActionsStatusItemClass

    init {
        result = MutableLiveData()
    }

    override fun onAuthorized(selectedItem: ActionsStatusItemClass) {
        this.item = selectedItem
        // The request is built only on the first authorization of an item; later calls reuse the
        // stored object, including flags changed afterwards, such as the duplicate check that
        // onSuccess turns off.
        if (selectedItem.attachedObject == null) {
            selectedItem.attachedObject =
                TransferRequest.createParamsFromJson(selectedItem.buildWizardParams())

            with(selectedItem.attachedObject as TransferRequest) {
                beneficiaryHebrewName = null
                amountFormat = null
                // The balance check is requested only when the last signer is found; otherwise
                // both the similar-transfer check and the balance check are sent as "False".
                if (selectedItem.isLastSignerFound()) {
                    checkAvailableBalance = "True"
                } else {
                    setCheckIfSimilarTransferExecutedToday("False")
                    checkAvailableBalance = "False"
                }
            }
        }

        // A new LiveData per request means observers left on an earlier request's LiveData are not
        // attached to this one.
        result = MutableLiveData()
        val request = shekelTransferRTGSSimulationRequest<RtgsTransferResponse>(result)
        request.setParams(selectedItem.attachedObject as TransferRequest)
        DiscountApplication.networkManager.sendAsync(request)

        // Observing after sendAsync still delivers a value posted before this call, because
        // LiveData hands its latest value to a newly active observer.
        result.observe(activity, ResponseObserver(SimulationCallback()))
    }

    /**
     * Builds rows in a fixed order: title, action details, open-bank details only when isOpenBank,
     * beneficiary names, IBAN-derived bank, branch and account, amount, purpose, reference, then
     * the commissions footer. Each appendKeyValue result is reassigned to rows.
     */
    fun buildDetailRows(action: MultiSignatureState): ArrayList<MultiSignatureRow> {
        var rows = arrayListOf(
            MultiSignatureRow(
                MultiSignatureRow.RowType.TITLE,
                activity.getString(R.string.multi_transfer_wizard_third_step_transfer_title)
            )
        )
        rows = appendKeyValue(
            rows,
            activity.getString(R.string.date_of_action),
            action.item.date
        )
        rows = appendKeyValue(
            rows,
            activity.getString(R.string.account_of_payment),
            action.item.accountNumber
        )
        rows = appendKeyValue(
            rows,
            activity.getString(R.string.account_name_title),
            action.item.debitAccountName
        )
        rows = appendKeyValue(
            rows,
            activity.getString(R.string.maker_of_action),
            action.item.name
        )
        if (action.item.isOpenBank) {
            rows = appendKeyValue(
                rows,
                activity.getString(R.string.creator_name_title),
                action.item.clientName
            )
            rows = appendKeyValue(
                rows,
                activity.getString(R.string.application_request_title),
                action.item.paymentRequestId
            )
            // requestDate is parsed with the pattern "yyyyMMddHHmmss", where ss is seconds.
            rows = appendKeyValue(
                rows,
                activity.getString(R.string.transfer_date_request),
                DateHelper.formatFullDate(
                    DateHelper.parseDate(
                        action.item.paymentRequestTimestamp,
                        "yyyyMMddHHmmss"
                    )
                )
            )
            rows = appendKeyValue(
                rows,
                activity.getString(R.string.open_bank_title_last_due_for_approval),
                action.item.lastDueForApproval
            )
        }

        rows = appendKeyValue(
            rows,
            activity.getString(R.string.hebrew_name_title),
            action.item.beneficiaryHebrewName
        )
        rows = appendKeyValue(
            rows,
            activity.getString(R.string.english_name_title),
            action.item.beneficiaryName
        )

        (action.item.attachedObject as TransferRequest).beneficiaryIBAN?.apply {
            // The six IBAN parts are concatenated with no separator. The whole IBAN block is
            // skipped when beneficiaryIBAN is null, and the concatenation must be at least 10
            // characters or the substrings below throw. Example: "IL620108000000099999999" gives
            // bank "010", branch "800" and account "0000099999999" before trimming.
            var iban =
                "$beneficiaryIBAN1$beneficiaryIBAN2$beneficiaryIBAN3$beneficiaryIBAN4$beneficiaryIBAN5$beneficiaryIBAN6"
            rows = appendKeyValue(
                rows,
                activity.getString(R.string.IBAN_number_parentheses_title),
                iban
            )

            // Characters 4-6 of the IBAN hold the bank number, 7-9 the branch, the rest the account
            val bankNum = FormatUtils.trimLeadingZerosAndSpaces(iban.substring(4, 7))
            val branchNum = FormatUtils.trimLeadingZerosAndSpaces(iban.substring(7, 10))
            val banksData = DiscountApplication.cacheManager.getBanks()
            // With no cached bank list or no match the name is empty, so the row reads as the bank
            // number followed by " - ".
            val bankName: String =
                banksData?.getBankNameOutOfList(bankNum) ?: ""

            rows = appendKeyValue(
                rows,
                activity.getString(R.string.beneficiary_bank_title),
                "$bankNum - $bankName"
            )

            // The branch row takes its place now with the branch number; the fetched
            // "number - name" replaces it there when it arrives.
            val branchRow = MultiSignatureRow(
                MultiSignatureRow.RowType.KEY_VALUE,
                keyText = activity.getString(R.string.beneficiary_branch_title), valueText = branchNum
            )
            // The branch row is added directly so its exact instance can be located again by
            // indexOf when the fetched name arrives.
            rows.add(branchRow)
            // This update runs after buildDetailRows has returned, and it changes the returned
            // list in place. The lambda reads the rows variable when it fires, so it sees the
            // reassignments made below.
            fetchBranchName(bankNum, branchNum).observe(activity, {
                rows[rows.indexOf(branchRow)] = branchRow.copy(valueText = it)
            })
            // Everything from index 10 on is treated as the account number.
            iban = iban.substring(10)
            rows = appendKeyValue(
                rows,
                activity.getString(R.string.account_number_title),
                FormatUtils.trimLeadingZerosAndSpaces(iban)
            )
        }

        rows = appendKeyValue(
            rows,
            activity.getString(R.string.gold_transfer_amount_transfer_title),
            action.item.transferAmount
        )
        rows = appendKeyValue(
            rows,
            activity.getString(R.string.actions_status_history_expand_title_action_details_purpose),
            action.item.transferComment
        )
        // The reference is present only when the state's data is an RtgsTransferResponse;
        // otherwise null is passed.
        rows = appendKeyValue(
            rows,
            activity.getString(R.string.transaction_reference_number_title),
            (action.data as? RtgsTransferResponse)?.shekelTransferRTGS?.transactionReferenceNumber

        )
        // The text row shows action.note, which onSuccess fills with the footer text.
        rows.addAll(
            arrayListOf<MultiSignatureRow>(
                MultiSignatureRow(MultiSignatureRow.RowType.LINE_SEPARATOR),
                MultiSignatureRow(
                    MultiSignatureRow.RowType.TITLE,
                    activity.getString(R.string.commissions)
                ),
                MultiSignatureRow(MultiSignatureRow.RowType.TEXT, text = action.note)
            )
        )
        return rows
    }

    inner class SimulationCallback :
        ResponseObserver.ResultListener<RtgsTransferResponse> {
        override fun onFail(
            discountResponseError: BaseResponseData.DiscountResponseError?,
            data: RtgsTransferResponse?
        ) {
            // Observers are removed, so each request's result is handled only once.
            result.removeObservers(activity)
            val responseData = BaseResponseData()
            responseData.setError(
                getErrorMessage(discountResponseError),
                discountResponseError?.returnedCode
            )

            // Failure passes false as the third argument, whereas the duplicate, banker-approval
            // and RTGS-closed branches pass true and the plain success branch passes null.
            val state = MultiSignatureState(
                item,
                responseData.error,
                false
            )
            stateLiveData.postValue(state)
        }

        override fun onSuccess(data: RtgsTransferResponse?) {
            result.removeObservers(activity)

            val footerText = buildFooterText(data)
            val cryptoFlag = data?.shekelTransferRTGS?.cryptoFlag
            // A marked state is posted, and the remaining checks are skipped, only when the flag
            // is "A", "B" or "C", the pilot is enabled and the last signer is found. In every
            // other case control falls through to the checks below.
            if (("A" == cryptoFlag || "B" == cryptoFlag || "C" == cryptoFlag)
                && PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.TransferToCryptoGold)
            ) {
                if (item.isLastSignerFound()) {
                    stateLiveData.postValue(
                        MultiSignatureState(
                            item,
                            marked = true,
                            note = footerText,
                            data = data
                        )
                    )
                    return
                }
            }

            // The checks are exclusive and run in order: duplicate, then banker approval, then
            // RTGS closed. A response with both isDuplicateTransfer "True" and isRTGSOpen "False"
            // reports only the duplicate.
            if (data?.shekelTransferRTGS?.isDuplicateTransfer == "True") {
                val responseData = BaseResponseData()
                responseData.setError(
                    activity.resources.getString(R.string.gold_transfer_duplicate_transfer),
                    null
                )
                val param = item.attachedObject as TransferRequest
                // Clears the duplicate check on the stored request, which the next onAuthorized
                // reuses instead of rebuilding.
                param.setCheckIfSimilarTransferExecutedToday(false)
                stateLiveData.postValue(
                    MultiSignatureState(
                        item,
                        responseData.error,
                        true,
                        note = footerText,
                        data = data
                    )
                )
            } else if (data?.shekelTransferRTGS?.isBankerApprovalNeeded == true) {
                val responseData = BaseResponseData()
                val errorMessage = StringBuilder(
                    activity.resources.getString(R.string.gold_transfer_banker_approval)
                )
                // Each non-null reason contributes its BankerApprovalReason on its own line
                // between the two fixed texts; null reasons are skipped.
                data.shekelTransferRTGS?.bankerApprovalReasonsBlock?.forEach { reason ->
                    reason?.apply {
                        errorMessage.append("$BankerApprovalReason\n")
                    }
                }


                errorMessage.append(
                    activity.resources.getString(R.string.gold_transfer_banker_approval2)
                )

                responseData.setError(
                    errorMessage.toString(),
                    "bankerApprovalNeeded"
                )
                stateLiveData.postValue(
                    MultiSignatureState(
                        item,
                        responseData.error,
                        true,
                        note = footerText,
                        data = data
                    )
                )
            } else if (data?.shekelTransferRTGS?.isRTGSOpen == "False") {
                val responseData = BaseResponseData()
                responseData.setError(
                    activity.resources.getString(R.string.gold_transfer_rtgs_closed),
                    "rtgsClosed"
                )
                stateLiveData.postValue(
                    MultiSignatureState(
                        item,
                        responseData.error,
                        true,
                        note = footerText,
                        data = data
                    )
                )
            } else {
                // No warning applies, so the state carries a null error and a null third argument
                // alongside the note and data.
                stateLiveData.postValue(
                    MultiSignatureState(
                        item,
                        null,
                        null,
                        note = footerText,
                        data = data
                    )
                )
            }
        }

        /**
         * Joins the two text parts with one space, so a null response yields a single space rather
         * than an empty string.
         */
        private fun buildFooterText(data: RtgsTransferResponse?): String {
            var footerText = ""
            var footerLines = ""
            data?.apply {
                footerText += shekelTransferRTGS.solbelioTextLines
                footerLines = shekelTransferRTGS.solbelioFooterTextLines
            }
            return "$footerText $footerLines"
        }

        /**
         * Starts from the server's msgText and replaces it only for the listed returnedCode values
         * under "BUSINESS_ERROR" or "SYSTEM_ERROR"; any other code keeps msgText, and a null error
         * returns null.
         */
        fun getErrorMessage(error: BaseResponseData.DiscountResponseError?): String? {
            var errorMessage = error?.msgText
            if (error?.severityCode == "BUSINESS_ERROR") {
                val returnedCode = error.returnedCode
                if (returnedCode != null) {
                    // "RET010781" returns the literal string "show_close_system_popup" instead of
                    // a resource text. "RET000012" maps to general_error_gold_transfer here but to
                    // general_error_single_transfer under "SYSTEM_ERROR".
                    when (returnedCode) {
                        "RET000026" ->
                            errorMessage =
                                activity.resources.getString(R.string.general_error_single_transfer)
                        "RET011684", "RET011696", "RET011697", "RET011698", "RET011699", "RET011700", "RET011701", "RET011702", "RET011703", "RET011704" -> errorMessage =
                            error.msgText
                        "RET000012", "RET010064", "RET010641", "RET010063" -> errorMessage =
                            activity.resources.getString(R.string.general_error_gold_transfer)
                        "RET010634" -> errorMessage =
                            activity.resources.getString(R.string.gold_transfer_RET010634_error_text)
                        "RET010636" -> errorMessage =
                            activity.resources.getString(R.string.gold_transfer_error_details)
                        "RET010639" -> errorMessage =
                            activity.resources.getString(R.string.gold_transfer_RET010639_error_text)
                        "RET010781" -> errorMessage =
                            "show_close_system_popup"
                        "t1000031" ->
                            errorMessage =
                                activity.resources.getString(R.string.gold_transfer_no_permission_error)
                    }
                }
            } else if (error?.severityCode == "SYSTEM_ERROR") {
                val returnedCode = error.returnedCode
                if (returnedCode != null) {
                    // Only these codes are remapped for system errors; any other code returns
                    // msgText unchanged.
                    when (returnedCode) {
                        "RET011744" ->
                            errorMessage =
                                activity.resources.getString(R.string.gold_transfer_sign_error)
                        "RET000012", "RET000026" ->
                            errorMessage =
                                activity.resources.getString(R.string.general_error_single_transfer)
                    }
                }
            }
            return errorMessage
        }
    }
}
