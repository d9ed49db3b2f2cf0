/*
 * Runs a cyclic-transfer simulation for an authorized multi-signature item and reports the outcome
 * as a MultiSignatureState posted to stateLiveData, and separately builds the detail rows shown
 * for a pending action. onAuthorized stores the item, makes sure its attachedObject holds
 * CyclicSimulationParams, sends the request asynchronously and observes a fresh LiveData through a
 * SimulationCallback. That callback captures the LiveData and item current at its creation, stops
 * observing once a result arrives, and maps error codes to a message and an alert flag. For some
 * codes it also edits the stored params (BusinessDate or CheckFlag), so a later onAuthorized for
 * the same item sends the edited values. buildDetailItems does not use the request path and
 * re-parses the item's wizard params itself.
 */
package app.talrirex.multisig

import androidx.lifecycle.MutableLiveData
import app.format.FormatUtils
import app.livedata.ResponseHolder
import app.livedata.ResponseObserver
import app.multisignature.MultiSignatureRow
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.cyclic_transfer.CyclicSimulationRequest
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass
import com.evnovia.discount_business.ui.actions_status.multi_signature.ActionStatusMultiSignatureActivity
import com.evnovia.discount_business.ui.actions_status.multi_signature.MultiSignatureState
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferBeneficiary
import com.evnovia.discount_business.ui.wizards.standing_order_transfer.IndexingWizardController
import solbelio.CyclicSimulationParams
import solbelio.CyclicSimulationResponse

class CyclicSimulationPresenter(activity: ActionStatusMultiSignatureActivity) : ActionStatusMultiSignaturePresenter(activity) {

    /**
     * Replaced on every authorization so each request posts into its own LiveData, whose reference
     * the callback copies.
     */
    private var resultLiveData: MutableLiveData<ResponseHolder<CyclicSimulationResponse>> = MutableLiveData()
    /**
     * Must be set by onAuthorized before SimulationCallback is constructed, since the callback
     * reads it during initialization.
     */
    private lateinit var item: ActionsStatusItemClass

    override fun onAuthorized(selectedItem: ActionsStatusItemClass) {
        item = selectedItem
        resultLiveData = MutableLiveData()
        // Params are built from the wizard JSON only the first time; later calls reuse the stored
        // object, including any BusinessDate or CheckFlag edits made by handleError.
        if (selectedItem.attachedObject !is CyclicSimulationParams) {
            selectedItem.attachedObject = CyclicSimulationParams.createParamsFromJson(selectedItem.buildWizardParams())
            (selectedItem.attachedObject as CyclicSimulationParams).AccountNumber = selectedItem.accountNumber
        }

        val request = CyclicSimulationRequest(resultLiveData)
        request.setParams(selectedItem.attachedObject as CyclicSimulationParams)
        DiscountApplication.networkManager.sendAsync(request)
        // Observing after sendAsync still receives an early result, because LiveData delivers its
        // latest value to a newly active observer; the callback captures resultLiveData and item
        // at this point.
        resultLiveData.observe(activity, ResponseObserver(SimulationCallback()))
    }

    /**
     * Rows come in a fixed order: transfer title, action date, account, creator, business date,
     * repetitions, indexing, beneficiary details, description, then a separator, commissions title
     * and the action's note.
     */
    fun buildDetailItems(action: MultiSignatureState): ArrayList<MultiSignatureRow> {
        var rows = arrayListOf(MultiSignatureRow(MultiSignatureRow.RowType.TITLE, activity.getString(R.string.multi_transfer_wizard_third_step_transfer_title)))
        rows = appendKeyValue(rows, activity.getString(R.string.date_of_action), action.item.date)
        rows = appendKeyValue(rows, activity.getString(R.string.account_of_payment), action.item.accountNumber)
        rows = appendKeyValue(rows, activity.getString(R.string.creator_name_title), action.item.name)

        // Parsed from action.item rather than attachedObject, so edits made by handleError do not
        // appear in these rows; a null result leaves the dependent rows with null values.
        val standingOrderCreationParams = CyclicSimulationParams.createParamsFromJson(action.item.buildWizardParams())

        rows = appendKeyValue(rows, activity.getString(R.string.day_date_value), buildBusinessDateText(action, standingOrderCreationParams))
        rows = appendKeyValue(rows, activity.getString(R.string.reps_title), standingOrderCreationParams?.NumOfTransfers)
        // LinkageMode must exactly match an IndexingType constant name, otherwise valueOf throws
        // IllegalArgumentException.
        rows = appendKeyValue(rows, activity.getString(R.string.indexing_value), standingOrderCreationParams?.LinkageMode?.let { IndexingWizardController.IndexingType.valueOf(it).getDisplay(activity) })

        val beneficiary = createBeneficiary(standingOrderCreationParams)
        rows = appendKeyValue(rows, activity.getString(R.string.to_beneficiary), beneficiary.name)
        // An empty or null description is shown as "--".
        rows = appendKeyValue(rows, activity.getString(R.string.beneficiary_id2), if (beneficiary.description.isNullOrEmpty()) "--" else beneficiary.description)
        rows = appendKeyValue(rows, activity.getString(R.string.bank2), DiscountApplication.cacheManager.getBankName(beneficiary.bank))
        // The branch name is looked up even when branch is null, but the branch row is added only
        // for a non-null branch, as the trimmed branch code, " - " and the name.
        val branchName = DiscountApplication.cacheManager.getBranchName(beneficiary.bank, beneficiary.branch)
        beneficiary.branch?.let { rows = appendKeyValue(rows, activity.getString(R.string.branch4), FormatUtils.trimLeadingZerosAndSpaces(beneficiary.branch) + " - " + branchName) }
        rows = appendKeyValue(rows, activity.getString(R.string.in_account2), beneficiary.accountNumber)
        rows = appendKeyValue(rows, activity.getString(R.string.description), standingOrderCreationParams?.TransferComment)

        rows.addAll(listOf(
                MultiSignatureRow(MultiSignatureRow.RowType.LINE_SEPARATOR),
                MultiSignatureRow(MultiSignatureRow.RowType.TITLE, activity.getString(R.string.commissions)),
                MultiSignatureRow(MultiSignatureRow.RowType.TEXT, text = action.note)))

        return rows
    }

    inner class SimulationCallback : ResponseObserver.ResultListener<CyclicSimulationResponse> {
        // The request's own LiveData and item are kept, so a later authorization does not change them.
        private val resultLiveData = this@CyclicSimulationPresenter.resultLiveData
        private val item = this@CyclicSimulationPresenter.item

        override fun onSuccess(response: CyclicSimulationResponse?) {
            // Removes every observer the activity holds on this request's LiveData, so the result
            // is handled once.
            resultLiveData.removeObservers(activity)
            // A null response also takes this path and posts a state with no error; an error
            // carried inside the response goes to handleError instead.
            if (response?.error == null)
                stateLiveData.postValue(MultiSignatureState(item,
                        null,
                        null,
                        false,
                        null,
                        buildSolbelioText(response),
                        response))
            else handleError(response?.error, response)
        }

        override fun onFail(responseError: BaseResponseData.DiscountResponseError?, response: CyclicSimulationResponse?) {
            resultLiveData.removeObservers(activity)
            handleError(responseError, response)
        }

        private fun handleError(responseError: BaseResponseData.DiscountResponseError?, response: CyclicSimulationResponse?) {
            // Each branch yields (message, showAlert); a null error or an unlisted code yields
            // null and falls to the general cyclic-transfer message. Only the branches that also
            // edit the params set showAlert to true.
            val (error, showAlert) = when (responseError?.returnedCode) {
                "T1000033",
                "RET011569" -> Pair(activity.resources.getString(R.string.same_bene), false)
                "T1000032",
                "RET011570" -> Pair(activity.resources.getString(R.string.bene_error), false)
                "RET011568",
                "RET011527" -> Pair(activity.resources.getString(R.string.RET011568, errorValueOf(response)), false)
                "RET011567" -> {
                    (item.attachedObject as CyclicSimulationParams).BusinessDate = response?.standingOrderCreation?.transactionValueDate
                    // The server's transaction value date replaces BusinessDate, and the user is
                    // asked whether to continue with the changed day.
                    Pair(activity.resources.getString(R.string.changes_day) + " , " + activity.resources.getString(R.string.do_you_wish), true)
                }
                "RET011562" -> {
                    (item.attachedObject as CyclicSimulationParams).CheckFlag = "False"
                    // CheckFlag "False" is set here and in the next two branches, so a repeated
                    // request is sent with the check flag off.
                    Pair(activity.resources.getString(R.string.end_of_month_error, errorValueOf(response)), true)
                }
                "RET011530" -> {
                    (item.attachedObject as CyclicSimulationParams).CheckFlag = "False"
                    Pair(activity.resources.getString(R.string.attention) + " " + activity.resources.getString(R.string.far_transfer, errorValueOf(response)), true)
                }
                "RET011529" -> {
                    (item.attachedObject as CyclicSimulationParams).CheckFlag = "False"
                    Pair(activity.resources.getString(R.string.end_of_month_error2), true)
                }
                "RET011607" -> Pair(activity.resources.getString(R.string.max_amount_alowed) + " " + activity.resources.getString(R.string.nis_symbol) + FormatUtils.formatUpToTwoDecimals(errorValueOf(response)), false)
                "RET011606" -> Pair(activity.resources.getString(R.string.maxAmount3) + " " + activity.resources.getString(R.string.nis_symbol) + FormatUtils.formatUpToTwoDecimals(errorValueOf(response)), false)
                "100" -> {
                    // responseError is non-null here because returnedCode was read from it.
                    // Severity "2" is handled like RET011567; otherwise the server's own msgText
                    // is used, and a null msgText still makes a non-null Pair, so the general
                    // message is not substituted.
                    if (responseError!!.severityCode.equals("2")) {
                        (item.attachedObject as CyclicSimulationParams).BusinessDate = response?.standingOrderCreation?.transactionValueDate
                        Pair(activity.resources.getString(R.string.changes_day) + " , " + activity.resources.getString(R.string.do_you_wish), true)
                    } else Pair(responseError.msgText, false)
                }
                else -> null
            } ?: Pair(activity.resources.getString(R.string.general_error_cyclic_transfer), false)

            // The message and code are wrapped in a BaseResponseData so the state gets the same
            // error type that responses carry.
            val errorWrapper = BaseResponseData()
            errorWrapper.setError(error, responseError?.returnedCode)

            stateLiveData.postValue(MultiSignatureState(item,
                    errorWrapper.getError(),
                    showAlert,
                    false,
                    null,
                    buildSolbelioText(response),
                    response))
        }

        /**
         * Supplies the value inserted into format strings such as the maximum amount or the
         * far-transfer date.
         */
        private fun errorValueOf(response: CyclicSimulationResponse?) = response?.standingOrderCreation?.errorValue

        /**
         * Appends every text line and then every footer line, each followed by "\n"; for text
         * lines "A", "B" and footer "C" the result is "A\nB\nC\n". Returns null when neither block
         * adds anything.
         */
        private fun buildSolbelioText(response: CyclicSimulationResponse?): String? {
            var text = ""

            val solbelio = response?.standingOrderCreation?.solbelioMode
            val textBlock = solbelio?.solbelioTextBlockList?.solbelioTextList
            val footerBlock = solbelio?.solbelioFooterBlockList?.solbelioFooterList

            textBlock?.let {
                for (line in textBlock) {
                    text += line.solbelioTextLine + "\n"
                }
            }

            footerBlock?.let {
                for (line in footerBlock) {
                    text += line.solbelioFooterLine + "\n"
                }
            }

            return if (text.isEmpty()) null else text
        }
    }

    // businessDate is laid out as yyyyMMdd
    private fun buildBusinessDateText(action: MultiSignatureState, d: CyclicSimulationParams?): String {
        // For "yyyyMMdd", characters 6 onward give the day, 4 to 5 the month and 0 to 3 the year;
        // a month of "07" selects months index 6. A null date or unparsable month falls back to
        // month 1, while day and year stay null.
        val dueDate = d?.BusinessDate?.substring(6)
        val monthNumber = FormatUtils.trimLeadingZerosAndSpaces(d?.BusinessDate?.substring(4, 6)).toIntOrNull() ?: 1
        val monthName = activity.resources.getStringArray(R.array.months)[monthNumber - 1]
        val year = d?.BusinessDate?.substring(0, 4)

        // For these two end-of-month error codes only the month and year are shown as the last
        // day; any other code shows the specific day.
        return when (action.error?.returnedCode) {
            "RET011562",
            "RET011529" -> activity.resources.getString(R.string.last_day, monthName, year)
            else -> activity.resources.getString(R.string.in_omnth, dueDate, monthName, year)
        }
    }

    /**
     * Built from the params' credit fields, all null when the params are null, with null as the
     * fifth argument.
     */
    private fun createBeneficiary(d: CyclicSimulationParams?) = SingleTransferBeneficiary(d?.CreditAccountName, d?.CreditBank, d?.CreditBranch, d?.CreditAccountNumber, null)
}
