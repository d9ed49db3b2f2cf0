/*
 * Holds the state of a recurring-transfer wizard and runs its network steps: loading transfer
 * purposes, branches, account info and balance, the maximum allowed amount, a simulation and a
 * final execution. Screens fill the fields through setters, or all at once from a draft
 * (applyDraft) or an existing standing order (loadFromStandingOrder). requestCyclicSimulation
 * turns those fields into CyclicSimulationParams, which stay stored and are reused by
 * requestCyclicExecution and getWorkflowSimulation. Each fetch and requestCyclic method swaps in a
 * new MutableLiveData before sending, so callers must observe the instance it returns, and result
 * getters see only the latest response. buildAnalyticsEvent reads the same fields to describe the
 * current step.
 */
package com.evnovia.discount_business.ui.wizards.standing_order_transfer

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsEvent
import app.attrs.BankDetails.Bank
import app.attrs.GoogleAnalyticsTracker.AnalyticsParam
import app.livedata.ResponseHolder
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.data.branches.BranchesData
import com.evnovia.discount_business.data.drafts.CyclicTransferDraft
import com.evnovia.discount_business.data.session.AccountBalanceResponse
import com.evnovia.discount_business.data.transfers.TransferPurposesResponse
import com.evnovia.discount_business.network.requests.branches.BranchesRequest
import com.evnovia.discount_business.network.requests.branches.BranchesRequest.BranchesRequestListener
import com.evnovia.discount_business.network.requests.cyclic_transfer.CyclicExecutionRequest
import com.evnovia.discount_business.network.requests.cyclic_transfer.CyclicMaxAmountRequest
import com.evnovia.discount_business.network.requests.cyclic_transfer.CyclicSimulationRequest
import com.evnovia.discount_business.network.requests.session.InfoAndBalanceRequest
import com.evnovia.discount_business.network.requests.session.InfoAndBalanceRequest.InfoAndBalanceRequestListener
import com.evnovia.discount_business.network.requests.transfers.PurposesListRequest
import com.evnovia.discount_business.network.requests.transfers.PurposesListRequest.PurposesListRequestListener
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferBeneficiary
import com.evnovia.discount_business.ui.wizards.standing_order_transfer.IndexingWizardController.IndexingType
import com.evnovia.discount_business.utils.DateHelper
import solbelio.CyclicMaxAmountData
import solbelio.CyclicMaxAmountParams
import solbelio.CyclicSimulationParams
import solbelio.CyclicSimulationResponse
import wizard.SolbelioViewModel

class StandingOrderTransferViewModel : SolbelioViewModel() {

    private var sessionId: String? = null
    private var standingOrderId: String? = null
    private var transferKind: String? = null
    private var savedState: Bundle? = null
    private var draftActionStatus: ActionsStatusItemClass? = null
    private var actionStatus: ActionsStatusItemClass? = null
    /**
     * Kept as the entered text and passed unchanged into simulation params and the AMOUNT
     * analytics parameter.
     */
    private var amount: String? = null
    private var linkageMode: IndexingWizardController.IndexingType? = null
    /**
     * Holds either a transfer count as text or the localized no_limit label;
     * buildStandingOrderParams and getLimitFlag compare against that label to detect an unlimited
     * order, and loadFromStandingOrder writes the label when the order carries no count.
     */
    private var numOfTransactions: String? = null
    /**
     * Kept in dd/MM/yyyy form for the screens; getFormattedDate converts it to yyyyMMdd before it
     * goes into request params.
     */
    private var date: String? = null
    /**
     * applyDraft fills this with the selected purpose name, and buildAnalyticsEvent reports it as
     * the purpose.
     */
    private var transferComment: String? = null
    private var transferPurposeCode: String? = null
    private var beneficiary: SingleTransferBeneficiary? = null
    /**
     * Set only by requestCyclicSimulation; updateUrnFields later copies URN values into this same
     * object, and requestCyclicExecution changes its CheckFlag when it reuses it.
     */
    private var params: CyclicSimulationParams? = null
    private var isNew: Boolean = false
    /**
     * Stays at the first non-empty title seen by buildAnalyticsEvent, so later events all report
     * the same first step.
     */
    private var firstStepTitle: String? = null

    /**
     * All but purposesLiveData are replaced by fresh instances on each matching fetch or request;
     * getPurposes keeps reusing the purposes instance.
     */
    private var purposesLiveData = MutableLiveData<ResponseHolder<TransferPurposesResponse>>()
    private var maxAmountLiveData = MutableLiveData<ResponseHolder<CyclicMaxAmountData>>()
    private var infoAndBalanceLiveData = MutableLiveData<ResponseHolder<AccountBalanceResponse>>()
    private var simulationLiveData = MutableLiveData<ResponseHolder<CyclicSimulationResponse>>()
    private var executionLiveData = MutableLiveData<ResponseHolder<CyclicSimulationResponse>>()
    private var branchesLiveData = MutableLiveData<ResponseHolder<BranchesData>>()

    fun getLinkageMode() = linkageMode

    fun getTransferComment() = transferComment

    fun getNumOfTransactions() = numOfTransactions

    fun getDate() = date

    fun getActionStatus() = actionStatus

    /**
     * Null until the latest simulation request has posted a response, since
     * requestCyclicSimulation replaces simulationLiveData before sending.
     */
    fun getSimulationResult() = simulationLiveData.getValue()?.data

    fun getTransferKind() = transferKind

    fun getParams() = params

    /**
     * Compares the display text of the chosen indexing type with the localized no_indexing string
     * to pick the analytics product label; null when no linkage mode is set, so the PRODUCT_TYPE
     * parameter is then omitted.
     */
    private fun getProductTypeLabel(context: Context) = linkageMode?.let {
        val noIndexingLabel =
                context.resources?.getString(R.string.no_indexing)

        if (it.getDisplay(context) == noIndexingLabel) {
            context.resources?.getString(R.string.google_analytics_transfers_noIndexLinked)
        } else {
            context.resources?.getString(R.string.google_analytics_transfers_indexLinked)
        }
    }

    /**
     * Returns null when no simulation params were stored; otherwise the stored params build the
     * steps, using the product code from the latest simulation response, which may itself be null.
     */
    fun getWorkflowSimulation(): ArrayList<ArrayList<WizardSimulation>>? {
        var wfSimulations: ArrayList<ArrayList<WizardSimulation>>? = null

        params?.let {
            wfSimulations = it.getWorkFlowSimulation(
                    simulationLiveData.getValue()?.data?.standingOrderCreation?.productCode)
        }
        return wfSimulations
    }

    /**
     * Converts the wizard date from day/month/year with slashes to the compact year-month-day form
     * the cyclic requests use.
     */
    private fun getFormattedDate(): String? =
            DateHelper.convertDate(date, "dd/MM/yyyy", "yyyyMMdd")

    private fun requestPurposesList() {

        val request = PurposesListRequest<TransferPurposesResponse>(PurposesRequestCallback(), "2")
        request.setParams()
        DiscountApplication.networkManager.sendAsync(request)
    }

    /**
     * Changes the stored params in place and returns that same object, copying URN and URNFlag
     * from the latest simulation response; if no simulation has returned yet, both become null.
     */
    private fun updateUrnFields(): CyclicSimulationParams? {
        val params = this.params
        params?.URN = getSimulationResult()?.standingOrderCreation?.solbelioMode?.URN
        params?.URNFlag = getSimulationResult()?.standingOrderCreation?.solbelioMode?.URNFlag
        return params
    }

    private fun buildStandingOrderParams(context: Context?) {
        val recurringAmount = numOfTransactions
        val beneficiaryNameConst = context?.resources?.getString(R.string.no_limit)
        // An empty count is sent for an unlimited order, for example the no_limit label gives "",
        // while "12" is sent as "12". With a null context and a null count, the null-safe equals
        // matches and "" is sent as well.
        var maxAmountOfTransfers = if (beneficiaryNameConst.equals(recurringAmount)) "" else recurringAmount

        // Arguments are positional and must follow the CyclicSimulationParams constructor order;
        // the beneficiary name goes through getBeneficiaryName, while fetchMaxAmount sends the
        // full name.
        params = CyclicSimulationParams(DiscountApplication.cacheManager.getCurrentAccountId(),
                beneficiary?.bank,
                beneficiary?.branch,
                beneficiary?.accountNumber,
                getBeneficiaryName(),
                getFormattedDate(),
                transferPurposeCode,
                transferComment,
                getLimitFlag(context),
                maxAmountOfTransfers,
                amount,
                linkageMode?.name,
                "True",
                "",
                "")
    }

    // "U" when the number of transfers is unlimited, "N" otherwise
    private fun getLimitFlag(context: Context?): String {

        val beneficiaryNameConst = context?.resources?.getString(R.string.no_limit)
        val recurringAmount = numOfTransactions
        // Uses the same comparison as buildStandingOrderParams, so the flag and the empty count
        // agree.
        return if (beneficiaryNameConst.equals(recurringAmount)) "U" else "N"

    }

    fun buildAnalyticsEvent(context: Context, action: String, currentStep: String): AnalyticsEvent {
        val analyticsEventName = context.getString(R.string.google_analytics_transfers_event_name)
        // For example, step "2" with title "Amount" gives the label
        // "actionProcess/transfer/newRecurringTransfer/step2-Amount".
        val eventLabel = "actionProcess/transfer/newRecurringTransfer/step" + currentStep + "-" + title
        val analyticsEvent = AnalyticsEvent(analyticsEventName, action, eventLabel)

        analyticsEvent.addParameter(AnalyticsParam.CATEGORY.value, (context.getString(R.string.google_analytics_transfers_category)))
        analyticsEvent.addParameter(AnalyticsParam.PROCESS_NAME.value, (context.getString(R.string.google_analytics_transfers_process_name)))
        analyticsEvent.addParameter(AnalyticsParam.STEP_NUMBER.value, (currentStep))
        analyticsEvent.addParameter(AnalyticsParam.STEP_TITLE.value, title)
        // An empty title is also stored here, so the first non-empty title seen is the one that
        // sticks.
        if (firstStepTitle.isNullOrEmpty()) {
            firstStepTitle = title
        }
        analyticsEvent.addParameter(AnalyticsParam.FIRST_STEP_TITLE.value, firstStepTitle ?: "")
        // A non-null draft status, set through setDraftActionStatus, marks the flow as opened from
        // a draft.
        analyticsEvent.addParameter(AnalyticsParam.PROCESS_TYPE.value,
                if (draftActionStatus != null) "draftOpen" else "new")

        if (isNew) analyticsEvent.addParameter(AnalyticsParam.ACTION_TYPE.value, "New")
        else analyticsEvent.addParameter(AnalyticsParam.ACTION_TYPE.value, "Existing")
        getProductTypeLabel(context)?.let {
            analyticsEvent.addParameter(AnalyticsParam.PRODUCT_TYPE.value, it)
        }

        // Amount, purpose and count are each added only when present and non-empty.
        amount?.let {
            if (it.isNotEmpty()) {
                analyticsEvent.addParameter(AnalyticsParam.AMOUNT.value, it)
            }
        }

        transferComment?.let {
            if (it.isNotEmpty()) {
                var transferPurpose = it

                // Purpose code "99" is reported under a generic other-purpose label instead of the
                // comment text.
                if (transferPurposeCode.equals("99"))
                    transferPurpose = context.getString(R.string.google_analytics_transfers_other_purpose)

                analyticsEvent.addParameter(AnalyticsParam.PURPOSE.value, transferPurpose)
            }
        }
        numOfTransactions?.let {
            if (it.isNotEmpty()) {
                analyticsEvent.addParameter(AnalyticsParam.COUNT.value, it)
            }
        }
        return analyticsEvent
    }

    fun observeInfoAndBalance(lifecycleOwner: LifecycleOwner) = infoAndBalanceLiveData.removeObservers(lifecycleOwner)

    fun observeBranches(lifecycleOwner: LifecycleOwner) =
            branchesLiveData.removeObservers(lifecycleOwner)

    fun observeExecution(lifecycleOwner: LifecycleOwner) =
            executionLiveData.removeObservers(lifecycleOwner)

    fun observeMaxAmount(lifecycleOwner: LifecycleOwner) =
            maxAmountLiveData.removeObservers(lifecycleOwner)

    fun observePurposes(lifecycleOwner: LifecycleOwner) =
            purposesLiveData.removeObservers(lifecycleOwner)

    fun observeSimulation(lifecycleOwner: LifecycleOwner) =
            simulationLiveData.removeObservers(lifecycleOwner)

    /**
     * The listener callbacks use postValue, so they may run off the main thread, and observers
     * still receive the holder on the main thread.
     */
    inner class InfoAndBalanceCallback : InfoAndBalanceRequestListener {
        override fun onInfoAndBalanceRequestReceived(response: AccountBalanceResponse?) {
            // Posts to whichever instance the field holds when the response arrives, which is the
            // one fetchInfoAndBalance replaced it with.
            val liveData = infoAndBalanceLiveData
            liveData.postValue(ResponseHolder(response!!))
        }

        override fun onInfoAndBalanceRequestFailed(e: DiscountResponseError?) {
            infoAndBalanceLiveData.postValue(ResponseHolder(e))
        }

    }

    inner class BranchesCallback : BranchesRequestListener {
        override fun onBranchesRequestListenerRequestReceived(data: BranchesData?) {
            // A null payload posts nothing, so observers receive neither data nor an error.
            data?.let {
                branchesLiveData.postValue(ResponseHolder(it))
            }
        }

        override fun onBranchesRequestFailed(e: DiscountResponseError?) {
            branchesLiveData.postValue(ResponseHolder(e))

        }

    }

    inner class PurposesRequestCallback : PurposesListRequestListener {
        override fun onPurposesListRequestReceived(purposes: TransferPurposesResponse?) {
            val liveData = purposesLiveData
            liveData.postValue(ResponseHolder(purposes!!))
        }

        override fun onPurposesListRequestFailed(e: DiscountResponseError?) {
            purposesLiveData.postValue(ResponseHolder(e))
        }

    }

    // Beneficiaries outside Discount and Mercantile get names of at most 16 characters
    private fun getBeneficiaryName(): String? {
        // A null bank matches neither bank number, so such names are shortened too; for example a
        // 20-character name keeps its first 16 characters.
        val bank = beneficiary?.bank
        var beneficiaryName = beneficiary?.name

        if (beneficiaryName != null) {
            if (!bank.equals(Bank.Discount.getBankNumber()) &&
                    !bank.equals(Bank.Mercantile.getBankNumber())) {
                if (beneficiaryName.length > 16) beneficiaryName = beneficiaryName.substring(0, 16)
            }
        }

        return beneficiaryName
    }

    fun getPurposes(): LiveData<ResponseHolder<TransferPurposesResponse>> {

        // Serves cached purposes when present, otherwise sends a network request. In both cases
        // the value arrives asynchronously, since postValue is used even for the cached result.
        val cachedPurposes = DiscountApplication.cacheManager.getTransferPurposes()

        if (cachedPurposes == null) {

            requestPurposesList()
        } else {
            purposesLiveData.postValue(ResponseHolder(cachedPurposes))
        }

        return purposesLiveData
    }


    fun getSessionId() = sessionId

    fun getAmount() = amount

    fun getBeneficiary() = beneficiary

    fun setDraftActionStatus(status: ActionsStatusItemClass?) {
        draftActionStatus = status
    }

    fun setStandingOrderId(standingOrderId: String?) {
        this.standingOrderId = standingOrderId
    }


    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }

    fun setSavedState(savedState: Bundle?) {
        this.savedState = savedState
    }


    fun setAmount(amount: String?) {
        this.amount = amount
    }

    fun setBeneficiary(beneficiary: SingleTransferBeneficiary?) {
        this.beneficiary = beneficiary
    }

    fun setDate(date: String?) {
        this.date = date
    }

    fun setLinkageMode(linkageMode: IndexingType?) {
        this.linkageMode = linkageMode
    }

    fun setTransferPurposeCode(transferPurposeCode: String?) {
        this.transferPurposeCode = transferPurposeCode
    }

    fun setTransferComment(transferComment: String?) {
        this.transferComment = transferComment
    }

    fun setNumOfTransactions(numOfTransactions: String?) {
        this.numOfTransactions = numOfTransactions
    }

    fun setActionStatus(actionStatus: ActionsStatusItemClass?) {
        this.actionStatus = actionStatus
    }

    fun setTransferKind(transferKind: String?) {
        this.transferKind = transferKind
    }


    /**
     * Replacing the field first means the response lands in the instance returned here, not in one
     * observed before this call.
     */
    fun fetchInfoAndBalance(productCode: String?): LiveData<ResponseHolder<AccountBalanceResponse>> {
        infoAndBalanceLiveData = MutableLiveData()
        val request = InfoAndBalanceRequest(InfoAndBalanceCallback())
        request.setParams(productCode)
        DiscountApplication.networkManager.sendAsync(request)

        return infoAndBalanceLiveData
    }

    /**
     * Same replace-then-send pattern as fetchInfoAndBalance, routed through BranchesCallback.
     */
    fun fetchBranches(bankId: String?): LiveData<ResponseHolder<BranchesData>> {
        branchesLiveData = MutableLiveData()
        val request = BranchesRequest<BranchesData>(BranchesCallback())
        request.setParams(bankId)
        DiscountApplication.networkManager.sendAsync(request)

        return branchesLiveData
    }

    /**
     * Null until the latest execution request has posted a response.
     */
    fun getExecutionResult() = executionLiveData.getValue()?.data

    /**
     * The request is handed the new LiveData directly rather than a listener, so it posts its own
     * result.
     */
    fun requestCyclicExecution(executionParams: CyclicSimulationParams?): LiveData<ResponseHolder<CyclicSimulationResponse>> {
        executionLiveData = MutableLiveData()
        val request =
                CyclicExecutionRequest(executionLiveData)

        // Without explicit params, the stored simulation params are reused with URN fields from
        // the last simulation, so a simulation must have returned first.
        val params = executionParams ?: updateUrnFields()
        // Changes the object itself; when the stored params were reused, the stored params now
        // carry this flag too.
        params?.CheckFlag = "False"

        request.setParams(params)

        DiscountApplication.networkManager.sendAsync(request)
        return executionLiveData
    }


    fun getStandingOrderId() = standingOrderId

    /**
     * Reads the allowed maximum out of the latest max-amount response; null before that response
     * or when any nested part is missing.
     */
    fun getMaxAmount() = maxAmountLiveData.getValue()?.data?.StandingOrderMaxAmount?.MaxAmountAllowedForThisTransfer

    /**
     * Uses the current account, the beneficiary fields and the formatted date, so beneficiary and
     * date should be set before calling.
     */
    fun fetchMaxAmount(): LiveData<ResponseHolder<CyclicMaxAmountData>> {

        maxAmountLiveData = MutableLiveData<ResponseHolder<CyclicMaxAmountData>>()
        val request = CyclicMaxAmountRequest(maxAmountLiveData)

        val cyclicMaxAmountParams = CyclicMaxAmountParams(DiscountApplication.cacheManager.getCurrentAccountId(),
                beneficiary?.bank,
                beneficiary?.branch,
                beneficiary?.accountNumber,
                beneficiary?.name,
                getFormattedDate())
        request.setParams(cyclicMaxAmountParams)
        DiscountApplication.networkManager.sendAsync(request)

        return maxAmountLiveData
    }


    fun requestCyclicSimulation(context: Context?, params: CyclicSimulationParams?): LiveData<ResponseHolder<CyclicSimulationResponse>> {
        simulationLiveData = MutableLiveData()
        val request =
                CyclicSimulationRequest(simulationLiveData)

        // Null params rebuild everything from the wizard fields; given params are stored as-is, so
        // later execution and workflow calls use them.
        if (params == null) {
            buildStandingOrderParams(context)
        } else {
            this.params = params
        }
        request.setParams(this.params)

        DiscountApplication.networkManager.sendAsync(request)
        return simulationLiveData
    }

    /**
     * A null draft clears every field and still leaves a beneficiary built entirely from nulls.
     */
    fun applyDraft(draft: CyclicTransferDraft?) {
        amount = draft?.transferAmount
        // The draft link id must equal an IndexingType constant name exactly, since valueOf throws
        // IllegalArgumentException otherwise.
        linkageMode = draft?.selectedLink?.id?.let { IndexingType.valueOf(it) }
        numOfTransactions = draft?.numOfTransactions
        date = draft?.getDate()
        transferComment = draft?.selectedPurpose?.TransferPurposeName
        // The numeric purpose code is turned into text so it matches the String form used by
        // analytics and simulation params.
        transferPurposeCode = draft?.selectedPurpose?.TransferPurposeCode?.toString()
        beneficiary = SingleTransferBeneficiary(draft?.beneficiaryNameFilter,
                draft?.bankID?.toString(),
                draft?.branchID,
                draft?.accountInputModel,
                null)

    }

    /**
     * Maps a standing order's params back into wizard fields, the reverse of
     * buildStandingOrderParams.
     */
    fun loadFromStandingOrder(context: Context, standingOrder: CyclicSimulationParams?) {

        amount = standingOrder?.Amount
        // The same exact-name rule as in applyDraft applies to LinkageMode.
        linkageMode = standingOrder?.LinkageMode?.let { IndexingType.valueOf(it) }
        numOfTransactions = standingOrder?.NumOfTransfers
        // A missing or empty count means unlimited; storing the no_limit label lets getLimitFlag
        // yield "U" again on the next simulation.
        if (numOfTransactions.isNullOrEmpty()) {
            numOfTransactions = context.getString(R.string.no_limit)
        }

        // Converts yyyyMMdd back to dd/MM/yyyy, the inverse of getFormattedDate.
        date = DateHelper.convertDate(standingOrder?.BusinessDate, "yyyyMMdd", "dd/MM/yyyy")
        transferComment = standingOrder?.TransferComment
        transferPurposeCode = standingOrder?.TransferPurposeCode

        beneficiary = SingleTransferBeneficiary(standingOrder?.CreditAccountName,
                standingOrder?.CreditBank,
                standingOrder?.CreditBranch,
                standingOrder?.CreditAccountNumber,
                null)

    }

    /**
     * False while no simulation response has arrived.
     */
    fun isWorkflow(): Boolean {

        val simulationResult = getSimulationResult()
        return simulationResult?.isWF() ?: false
    }
}
