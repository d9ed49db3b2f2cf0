/*
 * Sends a government-institute bill payment once a multi-signature action is authorized, then
 * turns the outcome into rows for a summary screen. onAuthorized builds payment parameters from
 * the selected item, stores them on that item and sends the request asynchronously. The inner
 * listener gets the result and posts a MultiSignatureState to the inherited stateLiveData.
 * buildSummaryRows reads such a state (item, response data, note and error) to decide which
 * optional rows appear, so the returned codes the listener writes, such as "rtgsClosed", must
 * match the codes buildSummaryRows checks.
 */
package app.talrirex.multisig

import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Currency
import com.evnovia.discount_business.network.requests.gov_elvevo.ExecuteInstitutePaymentRequest
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass
import com.evnovia.discount_business.ui.actions_status.multi_signature.ActionStatusMultiSignatureActivity
import com.evnovia.discount_business.ui.actions_status.multi_signature.MultiSignatureState
import com.evnovia.discount_business.utils.DateHelper
import app.multisignature.MultiSignatureRow
import gov.elvevo.ExecuteInstitutePaymentParams
import gov.elvevo.TalriRexData

/**
 * The activity passed in is handed to the presenter base, which provides the activity and
 * stateLiveData used throughout.
 */
class GovPaymentSummaryAction(activity: ActionStatusMultiSignatureActivity) : ActionStatusMultiSignaturePresenter(activity) {

    override fun onAuthorized(selectedItem: ActionsStatusItemClass) {
        val accountNumber = selectedItem.accountNumber
        val billAmount = selectedItem.billAmount
        val billInstituteCode = selectedItem.billInstituteId
        val orderNum = selectedItem.orderNum
        val supplierDetails = selectedItem.supplierDetails
        val paymentEcho = selectedItem.paymentEcho
        val paymentType = selectedItem.paymentMethod
        // The three flags come only from whether the method is "2". For example "2" gives instant
        // "N", RTGS "N", cash "Y", while "1", null or any other value gives "Y", "Y", "N".
        val isInstant = if (paymentType == "2") "N" else "Y"
        val isRtgs = if (paymentType == "2") "N" else "Y"
        val isCash = if (paymentType == "2") "Y" else "N"
        // The params are kept on the item's attachedObject and read back through a cast on the
        // next step, so the request sends exactly what is stored on the item.
        selectedItem.attachedObject = ExecuteInstitutePaymentParams(
            accountNumber,
            billAmount,
            billInstituteCode,
            orderNum,
            supplierDetails,
            paymentEcho,
            paymentType,
            isCash,
            isInstant = isInstant,
            isRtgs = isRtgs
        )

        // The listener holds this same item, so every state it posts refers to the action that was
        // authorized.
        val executeInstitutePaymentRequest =
            ExecuteInstitutePaymentRequest(ExecuteListener(selectedItem)).apply { setParams(selectedItem.attachedObject as ExecuteInstitutePaymentParams) }
        // The call returns at once. The outcome arrives only through ExecuteListener, which uses
        // postValue so observers see it on the main thread.
        DiscountApplication.networkManager.sendAsync(executeInstitutePaymentRequest)
    }

    /**
     * Rows come in a fixed order: title, five item fields, an optional business date, order
     * number, an optional commissions block and, for method "2" only, legal terms. Apart from the
     * payment type, the fields shown come from the item, not from the response.
     */
    fun buildSummaryRows(action: MultiSignatureState): ArrayList<MultiSignatureRow> {
        // A null data (as after a failure) turns every response-based check below false or null. A
        // non-null value of another type would make this cast throw.
        val talriRexData = (action.data as TalriRexData?)
        val executeInstitutePaymentData = talriRexData?.executeInstitutePayment
        val paymentMode = action.item.paymentMethod
        // Any mode other than "1" or "2" gives null here, and the payment type row then shows an
        // empty value.
        val paymentTypeDesc = when (paymentMode) {
            "1" -> activity.getString(R.string.gov_elvevo_summary_step_payment_type1)
            "2" -> activity.getString(R.string.gov_elvevo_summary_step_payment_type2)
            else -> null
        }
        // A null error makes the code null, which is not in the set, so this is false.
        // "rtgsClosed" is the code onSuccess writes, and "-135" is the code whose message
        // getErrorMessage leaves empty.
        val isTryLaterError = (action.error?.returnedCode in setOf("rtgsClosed", "-135", "327", "328", "329", "330", "331", "332", "333", "334", "335"))
        val currency = Currency.NIS
        // The amount is the NIS symbol joined directly to the item's bill amount string, whatever
        // currency the item may hold.
        val rows = arrayListOf<MultiSignatureRow>(
            MultiSignatureRow(
                type = MultiSignatureRow.RowType.TITLE,
                title = activity.getString(R.string.paymentDetails)
            ),
            MultiSignatureRow(
                type = MultiSignatureRow.RowType.KEY_VALUE,
                keyText = activity.getString(R.string.gov_elvevo_summary_step_account_number),
                valueText = action.item.accountNumber
            ),
            MultiSignatureRow(
                type = MultiSignatureRow.RowType.KEY_VALUE,
                keyText = activity.getString(R.string.gov_elvevo_summary_step_institute_name),
                valueText = action.item.instituteName
            ),
            MultiSignatureRow(
                type = MultiSignatureRow.RowType.KEY_VALUE,
                keyText = activity.getString(R.string.gov_elvevo_summary_step_payment_name),
                valueText = action.item.paymentName
            ),
            MultiSignatureRow(
                type = MultiSignatureRow.RowType.KEY_VALUE,
                keyText = activity.getString(R.string.gov_elvevo_summary_step_bill_amount),
                valueText = Currency.getCurrencySymbol(currency) + action.item.billAmount
            ),
            MultiSignatureRow(
                type = MultiSignatureRow.RowType.KEY_VALUE,
                keyText = activity.getString(R.string.gov_elvevo_summary_step_payment_type),
                valueText = paymentTypeDesc.orEmpty()
            )
        )

        val businessDate = executeInstitutePaymentData?.respBusinessDate
        // The date appears only when there is no try-later error, RTGS is not reported as "Y" (a
        // null flag counts as not open) and a date came back. For example, isRtgsOpen "N" with a
        // date and no error adds the row.
        if (!isTryLaterError && executeInstitutePaymentData?.isRtgsOpen != "Y" && businessDate != null) {
            rows.add(
                MultiSignatureRow(
                    type = MultiSignatureRow.RowType.KEY_VALUE,
                    keyText = activity.getString(R.string.gov_elvevo_summary_step_business_date),
                    valueText = DateHelper.compactToShortDateZ(businessDate)
                )
            )
        }

        rows.add(
            MultiSignatureRow(
                type = MultiSignatureRow.RowType.KEY_VALUE,
                keyText = activity.getString(R.string.gov_elvevo_summary_step_order_number),
                valueText = action.item.orderNum
            )
        )

        // The commissions block needs solbelioText in the response to be non-null, but its text row
        // shows action.note, which onSuccess fills from that same solbelioText.
        executeInstitutePaymentData?.solbelioText?.let {
            // A try-later error hides the commissions block even when the response carried its
            // text.
            if (!isTryLaterError) {
                rows.addAll(
                    listOf(
                        MultiSignatureRow(
                            type = MultiSignatureRow.RowType.LINE_SEPARATOR
                        ),
                        MultiSignatureRow(
                            type = MultiSignatureRow.RowType.TITLE,
                            title = activity.getString(R.string.commissions_title)
                        ),
                        MultiSignatureRow(
                            type = MultiSignatureRow.RowType.TEXT,
                            text = action.note
                        )
                    )
                )
            }
        }

        // This branch checks the item's payment method, while onSuccess checks the response's
        // paymentType.
        if (action.item.paymentMethod == "2") {
            val isMasleka = (executeInstitutePaymentData?.isRtgsOpen == "Y")
            // Without response data the flag is not "Y", so the closed-market text is shown.
            val legalTermsText = if (isMasleka) activity.getString(R.string.gov_elvevo_summary_step_legal_terms_masleka_open)
            else activity.getString(R.string.gov_elvevo_summary_step_legal_terms_masleka_close)
            rows.addAll(
                listOf(
                    MultiSignatureRow(
                        type = MultiSignatureRow.RowType.TITLE,
                        title = activity.getString(R.string.gov_elvevo_summary_step_legal_terms_title)
                    ),
                    MultiSignatureRow(
                        type = MultiSignatureRow.RowType.TEXT,
                        text = legalTermsText
                    )
                )
            )
        }
        return rows
    }

    /**
     * Each request gets its own listener bound to one item. Both callbacks end by posting a state,
     * so the screen always gets an outcome.
     */
    inner class ExecuteListener(private val item: ActionsStatusItemClass) : ExecuteInstitutePaymentRequest.ExecuteInstitutePaymentRequestListener {

        override fun onSuccess(data: TalriRexData) {
            val executeInstitutePaymentData = data.executeInstitutePayment
            // The flag must be exactly "N" and the response type "2". A null flag takes the normal
            // branch.
            if (executeInstitutePaymentData.isRtgsOpen == "N" && executeInstitutePaymentData.paymentType == "2") {
                val tempData = BaseResponseData()
                // A successful response is turned into an error state with code "rtgsClosed" but
                // approved true. The data and note are still passed on, and buildSummaryRows then
                // hides the business date and commissions and shows the closed-market legal text.
                tempData.setError(activity.resources.getString(R.string.gold_transfer_rtgs_closed), "rtgsClosed")

                stateLiveData.postValue(
                    MultiSignatureState(
                        item = item, error = tempData.error, approved = true, note = executeInstitutePaymentData.solbelioText, data = data
                    )
                )
            } else stateLiveData.postValue(
                MultiSignatureState(
                    item = item, data = data, note = executeInstitutePaymentData.solbelioText
                )
            )
        }

        override fun onFailed(error: BaseResponseData.DiscountResponseError) {
            // The message is resolved from the original code before any override below, so
            // "bankerApprovalNeeded" still shows the text mapped for 327 to 335.
            val errorMessage = getErrorMessage(error)

            val baseResponseDataError = BaseResponseData()
            // Null means undecided. It stays null for 336, and for 327 to 335 when no last signer
            // was found.
            var authNeeded: Boolean? = null
            // The server's returned code is recorded first. The branch below may replace it,
            // keeping the same message.
            baseResponseDataError.setError(errorMessage, error?.returnedCode)
            when (error?.severityCode) {
                // Codes 327-335 require banker approval when the last signer was found; 336 leaves the flag unset
                "9" -> when (error?.returnedCode) {
                    "327", "328", "329", "330", "331", "332", "333", "334", "335" -> if (item.isLastSignerFound) {
                        baseResponseDataError.setError(errorMessage, "bankerApprovalNeeded")
                        authNeeded = true
                    }
                    "336" -> {}
                    else -> authNeeded = false
                }
                else -> authNeeded = false
            }

            // A failed state has no data or note, so the summary shows only item-based rows, plus
            // the closed-market legal text for method "2".
            stateLiveData.postValue(
                MultiSignatureState(
                    item = item, error = baseResponseDataError.error, approved = authNeeded
                )
            )
        }
    }

    /**
     * Maps a severity and returned code to an entry of gov_elvevo_summary_errors by fixed index,
     * so that array's order must not change; codes with no entry fall back to the server's msgText
     * for severities "1" and "9" and to an empty string otherwise.
     */
    fun getErrorMessage(error: BaseResponseData.DiscountResponseError?): String{
        // Indexes up to 24 are read below, so the array needs at least 25 entries.
        val errors = activity.resources.getStringArray(R.array.gov_elvevo_summary_errors)
        // A null error has a null severity and yields "". For example, severity "1" with code
        // "-108" gives errors[3].
        return when (error?.severityCode) {
            "1" -> {
                // The severity already matched "1" here, so error is non-null when msgText is
                // read.
                when (error?.returnedCode) {
                    "-105" -> errors[0]
                    "-106" -> errors[1]
                    "-107" -> errors[2]
                    "-108", "-109" -> errors[3]
                    "-110" -> errors[4]
                    "-111" -> errors[5]
                    else -> error!!.msgText
                }
            }
            "9" -> {
                // Entries are not mapped in code order. "255" maps to index 20, "326" to 21, "327"
                // to 23 and "328" to 335 share 24, while "-135" gives an empty message.
                when (error?.returnedCode) {
                    "255" -> errors[20]
                    "-113" -> errors[6]
                    "-114" -> errors[7]
                    "-126", "-127", "-128", "-129", "-132", "-133", "-134", "-118", "-123" -> errors[8]
                    "-119", "-120", "-121", "-122", "-141" -> errors[9]
                    "-124" -> errors[10]
                    "-125" -> errors[11]
                    "-130" -> errors[12]
                    "-131" -> errors[13]
                    "-136" -> errors[14]
                    "-137" -> errors[15]
                    "-138" -> errors[16]
                    "-139", "-146", "-149" -> errors[17]
                    "-140", "-143", "-144", "-145", "-147" -> errors[18]
                    "-142" -> errors[19]
                    "-135" -> ""
                    "326" -> errors[21]
                    "327" -> errors[23]
                    "328", "329", "330", "331", "332", "333", "334", "335" -> errors[24]
                    else -> error!!.msgText
                }
            }
            "SYSTEM_ERROR" -> {
                // This return gives the same value the when expression would. Only "T888888" has
                // its own text, and any other system code gives "".
                return when (error?.returnedCode) {
                    "T888888" -> errors[22]
                    else -> ""
                }
            }
            else -> ""
        }
    }
}
