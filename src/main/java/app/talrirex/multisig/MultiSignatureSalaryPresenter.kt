/*
 * Runs the multi-signature approval flow for a salary payment action and builds its summary
 * screen. onAuthorized builds TransferParams from the selected item's wizard parameters only when
 * none are attached yet, then sends an asynchronous salary simulation request. SimulationListener
 * handles the response and posts a MultiSignatureState to stateLiveData, holding either commission
 * text or a localized error. handleError turns the severity code and returned code into a prefix
 * and message, and for some codes it also changes flags on the attached TransferParams.
 * buildSummaryItems separately turns a state's item into display rows. onAuthorized must run
 * before any listener callback, because the callbacks read the lateinit item.
 */
package app.talrirex.multisig

import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean
import com.evnovia.discount_business.data.transfers.CreateSalaryEventData
import com.evnovia.discount_business.data.transfers.TransferParams
import com.evnovia.discount_business.network.requests.transfers.CreateSalarySimulationRequest
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass
import com.evnovia.discount_business.ui.actions_status.multi_signature.ActionStatusMultiSignatureActivity
import com.evnovia.discount_business.ui.actions_status.multi_signature.MultiSignatureState
import app.multisignature.MultiSignatureRow
import app.format.FormatUtils

class MultiSignatureSalaryPresenter(activity: ActionStatusMultiSignatureActivity) : ActionStatusMultiSignaturePresenter(activity) {

    /**
     * Set only in onAuthorized and read by every listener callback, so a callback that ran before
     * it would throw UninitializedPropertyAccessException.
     */
    private lateinit var item: ActionsStatusItemClass
    /**
     * These sentinel values are stored in the error map instead of user-facing text, and
     * handleError compares the looked-up message against them to pick special handling.
     */
    private val tenDaysError = "10days"
    private val twoMonthError = "2month"
    private val error362Code = "error362"

    /**
     * Holds the messages for severity "2" errors, where "203" and "204" share one string; a code
     * with no entry makes handleError's message null.
     */
    private fun buildStaticErrorMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["201"] = activity.resources.getString(R.string.error_2201)
        map["204"] = activity.resources.getString(R.string.error_2204)
        map["203"] = activity.resources.getString(R.string.error_2204)
        return map
    }

    /**
     * Holds the messages for severity "9" errors, keyed by returned code. A value is a localized
     * string, the server's own msgText, or one of the three sentinels; a code with no entry gives
     * null, which handleError treats as having no text.
     */
    private fun buildErrorMap(msgText: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["201"] = activity.resources.getString(R.string.error_201)
        map["202"] = activity.resources.getString(R.string.error_202)
        map["203"] = activity.resources.getString(R.string.error_203)
        map["204"] = activity.resources.getString(R.string.error_204)
        map["205"] = activity.resources.getString(R.string.error_203)
        map["206"] = activity.resources.getString(R.string.error_203)
        map["207"] = activity.resources.getString(R.string.error_207)

        map["331"] = tenDaysError
        map["332"] = twoMonthError
        map["211"] = activity.resources.getString(R.string.error_211_salary)
        map["212"] = activity.resources.getString(R.string.error_212)
        map["213"] = activity.resources.getString(R.string.error_213)
        map["214"] = activity.resources.getString(R.string.error_214)
        map["334"] = activity.resources.getString(R.string.error_202)
        map["215"] = activity.resources.getString(R.string.error_214)
        map["229"] = activity.resources.getString(R.string.error_229)
        map["250"] = activity.resources.getString(R.string.error_250)
        map["252"] = activity.resources.getString(R.string.error_202)
        map["253"] = activity.resources.getString(R.string.error_253)
        map["254"] = activity.resources.getString(R.string.beneficiaries_error_254_text)
        map["350"] = activity.resources.getString(R.string.error_202)
        map["351"] = activity.resources.getString(R.string.error_202)
        map["352"] = activity.resources.getString(R.string.error_202)
        map["353"] = activity.resources.getString(R.string.error_202)
        map["354"] = activity.resources.getString(R.string.error_202)
        map["355"] = activity.resources.getString(R.string.error_202)
        map["356"] = activity.resources.getString(R.string.error_356)
        // Codes 357 to 360 show the server's message text unchanged.
        map["357"] = msgText
        map["358"] = msgText
        map["359"] = msgText
        map["360"] = msgText
        map["361"] = activity.resources.getString(R.string.error_202)

        map["388"] = activity.resources.getString(R.string.error_203)
        map["255"] = activity.resources.getString(R.string.system_error_singal_transfer)
        // Codes 362, 363 and 364 share one sentinel, so they get the same prefix and message in
        // handleError.
        map["362"] = error362Code
        map["363"] = error362Code
        map["364"] = error362Code

        map["317"] = activity.resources.getString(R.string.max_beneficiaries)

        return map
    }

    /**
     * Params are built and cached on the item only once, so each later authorization reuses the
     * same object, including flags that handleError set on it; for example, after a "331" error
     * the next request goes out with IsSameEventFlag "Y".
     */
    override fun onAuthorized(selectedItem: ActionsStatusItemClass) {
        this.item = selectedItem
        if (item.getAttachedObject() == null) {
            val list = item.buildWizardParams()
            item.setAttachedObject(TransferParams.createParamsFromJson(list, item.getAccountNumber()))
        }
        val request = CreateSalarySimulationRequest<CreateSalaryEventData>(SimulationListener())
        // The cast throws ClassCastException if the attached object is not a TransferParams.
        request.setParams(item.getAttachedObject() as TransferParams)
        // The reply arrives asynchronously in SimulationListener, which posts the resulting state.
        DiscountApplication.networkManager.sendAsync(request)
    }

    /**
     * Builds the rows in a fixed order: a title, the key-value fields, one row per beneficiary,
     * then a separator and the commission section.
     */
    fun buildSummaryItems(action: MultiSignatureState): ArrayList<MultiSignatureRow> {
        var rows = arrayListOf(MultiSignatureRow(MultiSignatureRow.RowType.TITLE, activity.getString(R.string.multi_transfer_wizard_third_step_transfer_title)))
        // Params are rebuilt here from the state's item on each call instead of reading the item's
        // attached object.
        val simulationParams = TransferParams.createParamsFromJson(action.item.buildWizardParams(), action.item.accountNumber)
        val beneficiaries= getBeneficiaries(simulationParams)

        // Inside apply, item resolves to action.item and not to the presenter's private item,
        // because the lambda receiver is the nearest implicit receiver.
        action.apply {
            rows = appendKeyValue(rows, activity.getString(R.string.date_of_action), item.date)
            rows = appendKeyValue(rows, activity.getString(R.string.account_of_payment), item.accountNumber)
            rows = appendKeyValue(rows, activity.getString(R.string.maker_of_action), item.name)
            rows = appendKeyValue(rows, activity.getString(R.string.multi_transfer_wizard_third_step_file_name), getFileName(item.buildWizardParams()))
            rows = appendKeyValue(rows, activity.getString(R.string.multi_transfer_wizard_third_step_account_name), item.debitAccountName)
            // Shows the original amount string of the largest transfer, not a reformatted number.
            rows = appendKeyValue(rows, activity.getString(R.string.multi_transfer_wizard_third_step_highest_amount), getHighestAmount(beneficiaries))
            // The notes row always has an empty value.
            rows = appendKeyValue(rows, activity.getString(R.string.multi_transfer_wizard_third_step_notes), "")

            beneficiaries?.forEach { beneficiary ->
                val account = "${FormatUtils.trimLeadingZerosAndSpaces(beneficiary.beneficiaryAccount)}"
                // Bank details are written as "bank | branch | account", and each part is passed
                // through trimLeadingZerosAndSpaces.
                val bankBranchAccount = "${FormatUtils.trimLeadingZerosAndSpaces(beneficiary.beneficiaryBank)}" +
                        " | ${FormatUtils.trimLeadingZerosAndSpaces(beneficiary.beneficiaryBranch)}" +
                        " | ${account}"
                rows.add(MultiSignatureRow(
                        type = MultiSignatureRow.RowType.BENEFICIARY,
                        beneficiaryName = beneficiary.beneficiaryName,
                        transferAmount = beneficiary.transferAmount,
                        bankDetails = bankBranchAccount
                ))
            }

            // The commission section always comes after all beneficiary rows.
            rows.addAll(arrayListOf(
                    MultiSignatureRow(MultiSignatureRow.RowType.LINE_SEPARATOR),
                    MultiSignatureRow(MultiSignatureRow.RowType.TITLE, activity.getString(R.string.multi_transfer_wizard_third_step_commission_title)),
                    MultiSignatureRow(
                            type = MultiSignatureRow.RowType.TEXT,
                            text = note
                    )))
        }

        return rows
    }

    /**
     * Scans the nested groups in order and returns the value of the first field whose key is
     * "FileName", or "" if that value is null or no such field exists.
     */
    private fun getFileName(list: ArrayList<ArrayList<WizardSimulation>>): String {
        list.forEach { list1 ->
            list1.forEach { simulation ->
                if (simulation.getKeyFieldName() == "FileName") return simulation.getKeyFieldValue() ?: ""
            }
        }
        return ""
    }

    /**
     * Starts from "0", so an empty or null list gives "0", and so does a list where no amount
     * parses above zero. Only a strictly larger value replaces the current one, so ties keep the
     * earlier entry; for example, ["500", "1200", "1200"] returns the first "1200".
     */
    private fun getHighestAmount(list: ArrayList<BeneficiaryEntryBean>?): String {
        var highest = "0"
        if(list != null){
            for(i in list.indices){
                val current = FormatUtils.parseLocalizedDouble(list[i].transferAmount)
                val highestAmount = FormatUtils.parseLocalizedDouble(highest)
                if (current != null && current > highestAmount) highest = list[i].transferAmount
            }
        }
        return highest
    }

    /**
     * Makes one bean per salary payment entry, in entry order; an empty block gives an empty list.
     */
    fun getBeneficiaries(simulationParams: TransferParams): ArrayList<BeneficiaryEntryBean>{
        val beneficiariesArr: ArrayList<BeneficiaryEntryBean> = arrayListOf()
        simulationParams.getSalaryPaymentBlock().getSalaryPaymentEntry().forEach {
            beneficiariesArr.add(BeneficiaryEntryBean(it))
        }
        return beneficiariesArr
    }

    inner class SimulationListener : CreateSalarySimulationRequest.CreateSalarySimulationRequestListener {

        /**
         * An error inside a received response goes to handleError together with its data, so the
         * commission text and the "201" banker-approval case still have the data they need.
         */
        override fun onCreateSalarySimulationRequestReceived(createSalaryEventData: CreateSalaryEventData) {
            val error = createSalaryEventData.getError()
            error?.let { handleError(it, createSalaryEventData) } ?: run {
                // Each available text is appended with a trailing space, for example "text footer
                // ".
                var commissionText = ""
                createSalaryEventData?.let {
                    it.getSolbelioText()?.apply { commissionText += "$this " }
                    it.getSolbelioFooterBlockText()?.apply { commissionText += "$this " }
                }
                // A successful simulation posts a state with no error, with the commission text
                // and the event data.
                stateLiveData.postValue(MultiSignatureState(item, null, null, false, null, commissionText, createSalaryEventData, null))
            }
        }

        /**
         * A failed request has no data, so in handleError "201" keeps its code, simulate options
         * stay off and the commission text is empty.
         */
        override fun onCreateSalarySimulationRequestFailed(error: BaseResponseData.DiscountResponseError) {
            handleError(error, null)
        }

        private fun handleError(failure: BaseResponseData.DiscountResponseError, data: CreateSalaryEventData?) {
            var code = failure.getReturnedCode()
            val severityCode = failure.getSeverityCode()
            val msgText = failure.getMsgText()
            val errorsMap = buildErrorMap(msgText)
            val staticErrorsMap = buildStaticErrorMap()

            var isSimulateOptions = false
            // This general message stays only when the severity matches no branch. In the "2" and
            // "9" branches, a missing map entry makes the message null and only the prefix is
            // shown.
            var message: String? = activity.resources.getString(R.string.general_error)
            var prefix = ""

            when (severityCode) {
                "2" -> {
                    message = staticErrorsMap[code]
                    when (code) {
                        "201" -> {
                            if(data != null) {
                                // The code is replaced only when response data exists, so the
                                // posted error carries "bankerApprovalNeeded" instead of "201".
                                code = "bankerApprovalNeeded"
                                isSimulateOptions = true
                            }
                            prefix = activity.resources.getString(R.string.attention)
                        }
                    }
                }
                "9" -> {
                    message = errorsMap[code]
                    // The 317 prefix is set before the message check, so it is kept whatever the
                    // lookup returns.
                    if (code == "317") {
                        prefix = activity.resources.getString(R.string.attention4)
                    }
                    // Simulate options stay on only for the ten-day and two-month sentinels. A
                    // plain localized message such as the one for "211" reaches the else branch
                    // and turns them off.
                    if (FormatUtils.hasText(message)) {
                        isSimulateOptions = true
                        when (message) {
                            tenDaysError -> {
                                when (actionType) {
                                    ActionBannerTab.MenuAction.SalaryTransfer -> {
                                        prefix = activity.resources.getString(R.string.ten_days_error1_salary)
                                        message = activity.resources.getString(R.string.ten_days_error2_salary)
                                    }
                                    ActionBannerTab.MenuAction.MultipleTransfer -> {
                                        prefix = activity.resources.getString(R.string.ten_days_error1_transfer)
                                        message = activity.resources.getString(R.string.ten_days_error2_transfer)
                                    }
                                    else -> {}
                                }
                                // Changes the cached params in place, so the next onAuthorized
                                // sends IsEventInLast10Days "N" and IsSameEventFlag "Y".
                                val tempParams: TransferParams = item.getAttachedObject() as TransferParams
                                tempParams.setIsEventInLast10Days("N")
                                tempParams.setIsSameEventFlag("Y")
                            }
                            twoMonthError -> {
                                prefix = activity.resources.getString(R.string.two_month_error1)
                                message = activity.resources.getString(R.string.two_month_error2)
                                // For the two-month case both flags become "N" on the same cached
                                // params object.
                                val tempParams: TransferParams = item.getAttachedObject() as TransferParams
                                tempParams.setIsEventInLast10Days("N")
                                tempParams.setIsSameEventFlag("N")
                            }
                            error362Code -> {
                                prefix = activity.resources.getString(R.string.to_your_attention2)
                                message = activity.resources.getString(R.string.trans_error_362)
                                isSimulateOptions = false
                            }
                            else -> isSimulateOptions = false
                        }
                    } else {
                        isSimulateOptions = false
                    }
                }
                "SYSTEM_ERROR" -> {
                    // Only these two system codes replace the general error; any other
                    // SYSTEM_ERROR code keeps it.
                    when (code) {
                        "011744",
                        "255" -> {
                            message = activity.resources.getString(R.string.system_error)
                        }
                    }
                }
            }

            // Show the error with new suggested message
            val updatedError = BaseResponseData()
            // The prefix and message are joined with one space, so prefix "Attention" with a null
            // message gives "Attention ", and an empty prefix gives a leading space.
            updatedError.setError("$prefix ${message.orEmpty()}", code)

            postErrorState(updatedError.error, data, isSimulateOptions)
        }

        /**
         * Builds the commission text the same way as the success path, then posts the state with
         * the rewritten error and the simulate flag.
         */
        private fun postErrorState(failure: BaseResponseData.DiscountResponseError, data: CreateSalaryEventData?, isSimulateOptions: Boolean){
            var commissionText = ""
            data?.let {
                it.getSolbelioText()?.apply { commissionText += "$this " }
                it.getSolbelioFooterBlockText()?.apply { commissionText += "$this " }
            }
            stateLiveData.postValue(MultiSignatureState(item, failure, isSimulateOptions, false, null, commissionText, data, null))
        }

    }

}
