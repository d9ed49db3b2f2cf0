/*
 * Runs the screens of a cardless cash-withdrawal flow: each fetch method builds a request, fills
 * its parameters, mostly from the cache manager's current account, and sends it without blocking
 * through the application's network manager. Results land in LiveData holders, either through
 * inner listener classes that write them or through the LiveData handed straight to the request.
 * The caller gets the holder back at once. Some lookups check the cache manager first. Mutable
 * fields (amount, phone, union flag, selected transaction entries, request details and signers)
 * carry state between steps, and buildWorkflowRequest needs transRequestDetails and allSignersData
 * to be set before it runs. The observe methods only detach a lifecycle owner's observers.
 */
package cardless.atm

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.attrs.GoogleAnalyticsTracker
import app.livedata.ResponseHolder

import app.analytics.AnalyticsEvent

import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.about.ContactInfoData
import com.evnovia.discount_business.data.about.GetContactInfoData
import com.evnovia.discount_business.data.about.GetContactInfoParams
import com.evnovia.discount_business.data.actionsStatus.GetCompanyTransDataWF
import com.evnovia.discount_business.data.actionsStatus.GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean
import com.evnovia.discount_business.data.actionsStatus.GetMyWaitingTransData
import com.evnovia.discount_business.data.actionsStatus.GetMyWaitingTransData.GetMyWaitingTransRequestsBean.MyWaitingTransRequestsBlockBean.MyWaitingTransRequestsEntryBean
import com.evnovia.discount_business.data.actionsStatus.GetTransReqestDetailsWFData
import com.evnovia.discount_business.data.actionsStatus.GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean
import com.evnovia.discount_business.data.actionsStatus.InsOrUpdTransData
import com.evnovia.discount_business.data.actionsStatus.TransRequestParams
import com.evnovia.discount_business.data.actionsStatus.TransStatusRequest
import com.evnovia.discount_business.data.locate_branches.BranchList
import com.evnovia.discount_business.data.session.AccountBalanceResponse
import com.evnovia.discount_business.data.workflow.ApproverInfo
import com.evnovia.discount_business.data.workflow.GetAllSignersData
import com.evnovia.discount_business.data.workflow.GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean
import com.evnovia.discount_business.data.workflow.WorkflowTransactionData
import com.evnovia.discount_business.network.requests.about.GetContactInfoRequest
import com.evnovia.discount_business.network.requests.about.GetUserEmailPhoneRequest
import com.evnovia.discount_business.network.requests.actionsStatus.GetAllSignersRequest
import com.evnovia.discount_business.network.requests.actionsStatus.GetCompanyTransRequestsWF
import com.evnovia.discount_business.network.requests.actionsStatus.GetMyWaitingTransRequests
import com.evnovia.discount_business.network.requests.actionsStatus.GetTransReqestDetailsWFRequest
import com.evnovia.discount_business.network.requests.actionsStatus.InsOrUpdTransRequest
import com.evnovia.discount_business.network.requests.cashWithdrawWithoutCard.MoneyOrderBsPersonalRequest
import com.evnovia.discount_business.network.requests.cashWithdrawWithoutCard.MoneyOrderBsPrePersonalRequest
import com.evnovia.discount_business.network.requests.cashWithdrawWithoutCard.MoneyOrderCancelRequest
import com.evnovia.discount_business.network.requests.cashWithdrawWithoutCard.MoneyOrderInfoRequest
import com.evnovia.discount_business.network.requests.dropal.DropalRequest
import com.evnovia.discount_business.network.requests.locate_branches.BranchesLocationRequest
import com.evnovia.discount_business.network.requests.session.InfoAndBalanceRequest
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation
import com.evnovia.discount_business.utils.InfoTextHelper

import java.util.ArrayList

import moneyorder.MoneyOrderCancelData
import moneyorder.MoneyOrderCancelParams
import moneyorder.MoneyOrderInfoData
import moneyorder.MoneyOrderInfoParams
import moneyorder.MoneyOrderPersonalData
import moneyorder.MoneyOrderPersonalParams

import wizard.SolbelioViewModel

import app.content.DropalData

/**
 * Most holders are created once per ViewModel, so a screen that observes one again after a new
 * fetch also gets the last value it held.
 */
class CardlessWithdrawViewModel : SolbelioViewModel() {

    val infoAndBalanceData = MutableLiveData<ResponseHolder<AccountBalanceResponse>>()
    /**
     * cancelMoneyOrder reads this holder's current value, so it must already hold a successful
     * money order info response.
     */
    var moneyOrderInfoData = MutableLiveData<ResponseHolder<MoneyOrderInfoData>>()
    val dropalData = MutableLiveData<ResponseHolder<DropalData>>()
    /**
     * fetchUserEmailPhone swaps in a new instance on each call. The listener resolves this
     * property when its callback runs, so a late response lands in whichever instance is current
     * at that moment.
     */
    var userEmailPhoneData = MutableLiveData<ResponseHolder<ContactInfoData>>()
    val contactInfoData = MutableLiveData<ResponseHolder<GetContactInfoData>>()
    /**
     * fetchBsPrePersonal replaces this on each call, but the request keeps the instance that
     * existed when it was built, so each response reaches only the holder returned by that same
     * call.
     */
    var bsPrePersonalData = MutableLiveData<ResponseHolder<MoneyOrderPersonalData>>()
    val bsPersonalData = MutableLiveData<ResponseHolder<MoneyOrderPersonalData>>()
    val moneyOrderCancelData = MutableLiveData<ResponseHolder<MoneyOrderCancelData>>()
    /**
     * Filled with the branch list, either from the cache or from a branches request.
     */
    val ixriMexData = MutableLiveData<ResponseHolder<BranchList>>()
    val companyTransData = MutableLiveData<ResponseHolder<GetCompanyTransDataWF>>()
    val myWaitingTransData = MutableLiveData<ResponseHolder<GetMyWaitingTransData>>()

    /**
     * Set by initSimulation. getWorkflowSimulation does not read it; it takes the duration from
     * moneyOrderInfoData instead.
     */
    var validityDuration: String? = null

    /**
     * businessDay reads myWaitingEntry first and this entry only when myWaitingEntry is null.
     */
    var companyTransEntry: GetCompanyTransRequestsEntryBean? = null
    var myWaitingEntry: MyWaitingTransRequestsEntryBean? = null

    /**
     * fetchAllSigners silently sends nothing while this is null, but buildWorkflowRequest
     * dereferences it with !! and throws.
     */
    var transRequestDetails: GetTransReqestDetailsWFBean? = null
    /**
     * Must be assigned before initSimulation, getWorkflowSimulation or fetchBsPrePersonal(false),
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var simulationParams: MoneyOrderPersonalParams

    /**
     * findSignerEntry dereferences this with !!, so it must be set before buildWorkflowRequest
     * runs.
     */
    var allSignersData: GetAllSignersData? = null


    var tags = ArrayList<String>()
    var confirmed = false

    var flagged = false
    /**
     * Picks the order type sent in the personal money order params: "U" when true, "R" when false.
     */
    var union = false
    var ready = false
    /**
     * Passed on as text with toString(). When it is null, Kotlin produces the string "null", which
     * is what then gets sent.
     */
    var amount: Int? = null

    var customerPhone: String? = null


    // ------------------- Interfaces ----------------------------

    inner class InfoAndBalanceListener : InfoAndBalanceRequest.InfoAndBalanceRequestListener {
        /**
         * A failure is wrapped as an error holder so observers can tell it apart from data.
         */
        override fun onInfoAndBalanceRequestFailed(e: BaseResponseData.DiscountResponseError?) {
            infoAndBalanceData.value = ResponseHolder(e)
        }

        override fun onInfoAndBalanceRequestReceived(response: AccountBalanceResponse?) {
            // The account session is cached before observers are notified, so they see the
            // refreshed cache when they react.
            DiscountApplication.cacheManager.saveAccountSession(response)
            // A null success response throws here on the !! and never reaches observers.
            infoAndBalanceData.value = ResponseHolder(response!!)
        }
    }

    inner class UserEmailPhoneListener : GetUserEmailPhoneRequest.GetUserEmailPhoneRequestListener {
        override fun onGetUserEmailPhoneRequestFailed(e: BaseResponseData.DiscountResponseError?) {
            userEmailPhoneData.value = ResponseHolder(e)
        }

        /**
         * As with the balance listener, a null payload throws here rather than being published.
         */
        override fun onGetUserEmailPhoneRequestReceived(data: ContactInfoData?) {
            userEmailPhoneData.value = ResponseHolder(data!!)
        }
    }

    /**
     * Fetch
     */

    fun fetchInfoAndBalance(): LiveData<ResponseHolder<AccountBalanceResponse>> {
        // The value arrives later through InfoAndBalanceListener; the returned holder may still
        // hold a previous result until then.
        val request = InfoAndBalanceRequest(InfoAndBalanceListener())
        request.setParams(DiscountApplication.cacheManager.currentAccountId)
        DiscountApplication.networkManager.sendAsync(request)

        return infoAndBalanceData
    }

    private fun requestBranches(context: Context) {
        // The request writes its result straight into ixriMexData, with no listener in between.
        val request = BranchesLocationRequest(ixriMexData)
        request.setParams(context)
        DiscountApplication.networkManager.sendAsync(request)
    }

    /**
     * Cache first: when a branch list is cached, it is published at once with setValue, which
     * LiveData allows only on the main thread, and no request is sent.
     */
    fun fetchIxriMex(context: Context): LiveData<ResponseHolder<BranchList>> {
        val cashBranches = DiscountApplication.cacheManager.getBranchList()
        if (cashBranches != null) {
            ixriMexData.value = ResponseHolder(cashBranches)
        } else {
            requestBranches(context)
        }
        return ixriMexData
    }

    fun fetchUserEmailPhone(): MutableLiveData<ResponseHolder<ContactInfoData>> {

        // A new holder for each call means observers of the previous one never see this response.
        userEmailPhoneData = MutableLiveData()

        val userEmailRequest = GetUserEmailPhoneRequest(UserEmailPhoneListener())
        userEmailRequest.setParams(DiscountApplication.cacheManager.currentAccountId)
        DiscountApplication.networkManager.sendAsync(userEmailRequest)

        return userEmailPhoneData
    }

    fun fetchDropal(): LiveData<ResponseHolder<DropalData>> {
        val request = DropalRequest(dropalData)
        // fetchDropal always goes to the network with this fixed key, while loadDropal tries the
        // cache first.
        request.setParams("CellularSMECashWithdrawing")
        DiscountApplication.networkManager.sendAsync(request)

        return dropalData
    }

    fun loadDropal(): LiveData<ResponseHolder<DropalData>> {
        // The cached accountStatus is used as the dropal data. The network is used only when it is
        // null.
        val dropal = DiscountApplication.cacheManager.accountStatus
        if (dropal != null) {
            dropalData.value = ResponseHolder(dropal)
        } else {
            fetchDropal()
        }

        return dropalData
    }

    fun fetchContactInfo(): LiveData<ResponseHolder<GetContactInfoData>> {
        val request = GetContactInfoRequest(contactInfoData)
        // Contact info is requested with the fixed first argument "M" and the other four fields
        // left null.
        val getContactInfoParams = GetContactInfoParams("M", null, null, null, null)
        request.setParams(DiscountApplication.cacheManager.currentAccountId, getContactInfoParams)
        DiscountApplication.networkManager.sendAsync(request)
        return contactInfoData
    }

    fun fetchAllSigners(getAllSignersRequestListener: GetAllSignersRequest.GetAllSignersRequestListener) {
        val request = GetAllSignersRequest<GetAllSignersData>(getAllSignersRequestListener)
        // Without request details nothing is sent and the listener is never called, so callers
        // waiting on it get no result.
        transRequestDetails?.let { data ->

            request.setParams(
                TransRequestParams(
                    DiscountApplication.cacheManager.currentCompany.code,
                    DiscountApplication.cacheManager.currentCompany.companyIdentityNumber,
                    "PERSONAL_MONEY_ORDER",
                    data.amount,
                    data.currencyCode,
                    data.transRequestID
                )
            )

            DiscountApplication.networkManager.sendAsync(request)
        }


    }

    fun fetchCompanyTrans(): LiveData<ResponseHolder<GetCompanyTransDataWF>> {
        val request = GetCompanyTransRequestsWF<GetCompanyTransDataWF>(companyTransData)
        // Filters by the current account, with an empty second argument and the fixed value "90".
        request.setParams(
            TransStatusRequest(DiscountApplication.cacheManager.currentAccountId, "", "90")
        )
        DiscountApplication.networkManager.sendAsync(request)
        return companyTransData
    }

    fun fetchMyWaiting(): LiveData<ResponseHolder<GetMyWaitingTransData>> {
        val request = GetMyWaitingTransRequests<GetMyWaitingTransData>(myWaitingTransData)
        request.setParams(DiscountApplication.cacheManager.currentAccountId)
        DiscountApplication.networkManager.sendAsync(request)
        return myWaitingTransData
    }


    /**
     * The result reaches only the given listener; this method does not store it in
     * transRequestDetails itself.
     */
    fun fetchTransRequestDetails(
        getTransReqestDetailsWFRequestListener: GetTransReqestDetailsWFRequest.GetTransReqestDetailsWFRequestListener,
        transRequestId: String
    ) {
        val request = GetTransReqestDetailsWFRequest<GetTransReqestDetailsWFData>(getTransReqestDetailsWFRequestListener)
        request.setParams(
            transRequestId,
            DiscountApplication.cacheManager.currentAccountId
        )
        DiscountApplication.networkManager.sendAsync(request)

    }


    fun navigateToProcessWithButton(
        context: Context,
        name: String?,
        stepNumber: Int?,
        stepName: String?,
        buttonText: String
    ) {
        // The button text travels in a Bundle under the BUTTON_INFO key and is merged last into
        // the event by navigateToProcess.
        val extraParams = Bundle()
        extraParams.putString(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.value, buttonText)
        navigateToProcess(context, name, stepNumber, stepName, extraParams)
    }


    fun navigateToProcess(
        context: Context,
        name: String?,
        stepNumber: Int?,
        stepName: String?,
        extraParams: Bundle? = null
    ) {

        // The path gets a step suffix only when stepName is present. For example, stepNumber 2 and
        // stepName "confirm" give ".../cardlessATM/step2-confirm". A null stepNumber with a name
        // gives "stepnull-confirm".
        val eventPath =
            if (stepName != null) "actionProcess/cash/cardlessATM/step${stepNumber}-${stepName}" else "actionProcess/cash/cardlessATM"

        val event = AnalyticsEvent(
            "actionProcess",
            name,
            eventPath
        )


        event.addParameter(
            GoogleAnalyticsTracker.AnalyticsParam.CATEGORY.value, "cash"
        )

        event.addParameter(
            GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.value, "cardlessATM"
        )

        // The first-step title is always the select-amount string resource, whatever step is being
        // reported.
        event.addParameter(
            GoogleAnalyticsTracker.AnalyticsParam.FIRST_STEP_TITLE.value,
            context.getString(R.string.cash_withdraw_select_amount_step_title)
        )

        // Step number, step title and amount are each added only when non-null. The amount is this
        // ViewModel's current state, not a parameter.
        stepNumber?.let {
            event.addParameter(
                GoogleAnalyticsTracker.AnalyticsParam.STEP_NUMBER.value, it.toString()
            )
        }
        stepName?.let {
            event.addParameter(
                GoogleAnalyticsTracker.AnalyticsParam.STEP_TITLE.value, it
            )
        }
        amount?.let {
            event.addParameter(
                GoogleAnalyticsTracker.AnalyticsParam.AMOUNT.value, it.toString()
            )
        }

        // Extra parameters are added after the fixed ones.
        extraParams?.let {
            event.addParameters(extraParams)
        }

        DiscountApplication.googleAnalyticsTracker.sendEvent(
            context,
            event
        )
    }


    fun submitInsOrUpdTrans(
        insOrUpdRequestListener: InsOrUpdTransRequest.InsOrUpdTransRequestListener
    ) {
        // buildWorkflowRequest runs on the caller's thread before sending, so its !! checks throw
        // here, before any request goes out.
        val request = InsOrUpdTransRequest<InsOrUpdTransData>(insOrUpdRequestListener)

        request.setParams(
            buildWorkflowRequest()
        )

        DiscountApplication.networkManager.sendAsync(request)

    }


    fun cancelMoneyOrder(): LiveData<ResponseHolder<MoneyOrderCancelData>> {

        val request = MoneyOrderCancelRequest(moneyOrderCancelData)

        // The amount and order number come from the last money order info response. Any missing
        // level (value, moneyOrderInfo, personalOrderInfo) throws before anything is sent.
        request.setParams(
            MoneyOrderCancelParams(
                DiscountApplication.cacheManager.currentAccountId,
                moneyOrderInfoData.value!!.getData().moneyOrderInfo!!
                    .personalOrderInfo!!.amount,
                moneyOrderInfoData.value!!.getData().moneyOrderInfo!!
                    .personalOrderInfo!!.orderNumber
            )
        )

        DiscountApplication.networkManager.sendAsync(request)
        return moneyOrderCancelData
    }

    fun fetchMoneyOrderInfo(): LiveData<ResponseHolder<MoneyOrderInfoData>> {
        val request = MoneyOrderInfoRequest(moneyOrderInfoData)

        // Asks for money order info of the current account with the fixed "A" argument and the
        // last two fields left null.
        request.setParams(
            MoneyOrderInfoParams(
                DiscountApplication.cacheManager.currentAccountId,
                "A", null, null
            )
        )

        DiscountApplication.networkManager.sendAsync(request)
        return moneyOrderInfoData
    }

    // Builds the workflow request that marks the pending transaction as deleted
    fun buildWorkflowRequest(): WorkflowTransactionData {
        // Needs transRequestDetails with its details block present, a loaded allSignersData, and
        // ideally a selected waiting or company entry for the business day.
        val workflowTransactionData = WorkflowTransactionData()


        // Scans the detail key/value pairs. When a key repeats, the last match wins; a key that is
        // absent leaves that field unset.
        transRequestDetails?.getTransReqestDetailsBlock!!
            .getTransReqestDetailsEntry.forEach {
                if (it.paramKeyArray.equals("AccountNumber")) {
                    workflowTransactionData.setAccountNumber(it.paramValuesArray)
                }
                if (it.paramKeyArray.equals("DebitAccount")) {
                    workflowTransactionData.setDebitAccount(it.paramValuesArray)
                }
            }

        // The request ID is sent as text, for example 4512 becomes "4512".
        workflowTransactionData.setTransRequestID(transRequestDetails!!.getTransRequestID().toString())
        workflowTransactionData.setTransRequestType(transRequestDetails?.transRequestType)
        workflowTransactionData.setStatusAction("DELETED")
        workflowTransactionData.setIsSLA("N")
        workflowTransactionData.setBusinessDay(businessDay())

        val approvers = ArrayList<ApproverInfo>()

        // At most one approver is added: the signer marked next for this request. If none is
        // found, an empty list is sent.
        findSignerEntry(transRequestDetails!!.transRequestID)?.let {
            approvers.add(ApproverInfo(
                it.getIdentificationType(),
                it.getIdentificationID().toString(),
                it.getGroupId().toString(),
                "N"
            ))
        }

        workflowTransactionData.setIdApproverEntry(approvers)

        // The remaining fields are sent as fixed "N" or empty strings, not taken from the request
        // details.
        workflowTransactionData.setFLGTransRequestFix("N")
        workflowTransactionData.setDescription("")
        workflowTransactionData.setAmount("")
        workflowTransactionData.setCurrencyCode("")
        workflowTransactionData.setRemarks("")
        workflowTransactionData.setSLADate("")

        return workflowTransactionData
    }

    /**
     * Prefers the waiting entry's business day, then the company entry's, and returns "" when
     * neither is selected.
     */
    private fun businessDay(): String {
        myWaitingEntry?.let {
            return it.businessDay
        }

        companyTransEntry?.let {
            return it.businessDay
        }
        return ""
    }

    // Finds the signer entry of the request that is marked as the next to sign
    private fun findSignerEntry(requestID: Int): GetAllSignersBlockEntryBean? {
        // The return inside the nested forEach calls is a non-local return from inline lambdas, so
        // the first entry that matches the ID and has flagNextSigned "Y" ends the search. A null
        // rulesBlock yields null, but a null allSignersData throws.
        allSignersData!!.getAllSigners.rulesBlock?.let { rulesBlock ->
            rulesBlock.rulesEntry.forEach { entry ->
                entry.getAllSignersBlockEntry.forEach {
                    if (it.transRequestID.equals(requestID) && it.flagNextSigned.equals("Y")) {
                        return it
                    }
                }
            }
        }
        return null
    }

    fun initSimulation(validityDuration: String) {
        // Copies the amount (converted with toInt()) and the phone out of simulationParams, so
        // later fetchBsPersonal calls send those values.
        amount = simulationParams.amount?.toInt()
        customerPhone = simulationParams.customerPhoneNum
        ready = true
        this.validityDuration = validityDuration
    }

    fun fetchBsPrePersonal(fetchNew: Boolean): LiveData<ResponseHolder<MoneyOrderPersonalData>> {
        // Each call gets a new holder, so a slow earlier response cannot overwrite the result a
        // screen is watching now.
        bsPrePersonalData = MutableLiveData()
        val request = MoneyOrderBsPrePersonalRequest(bsPrePersonalData)


        // With fetchNew true, the params are rebuilt from current state. For example, union false
        // and amount 150 give type "R" and amount "150". With false, the previously stored
        // simulationParams are sent again.
        if (fetchNew) {
            simulationParams = MoneyOrderPersonalParams(
                DiscountApplication.cacheManager.currentAccountId,
                if (union) "U" else "R", amount.toString(), customerPhone, null
            )
        }

        request.setParams(simulationParams)

        DiscountApplication.networkManager.sendAsync(request)
        return bsPrePersonalData
    }

    fun fetchBsPersonal(): LiveData<ResponseHolder<MoneyOrderPersonalData>> {

        // Unlike fetchBsPrePersonal, this reuses one holder and builds fresh params without
        // updating simulationParams.
        val request = MoneyOrderBsPersonalRequest(bsPersonalData)

        request.setParams(
            MoneyOrderPersonalParams(
                DiscountApplication.cacheManager.currentAccountId, if (union) "U" else "R",
                amount.toString(), customerPhone, null
            )
        )

        DiscountApplication.networkManager.sendAsync(request)
        return bsPersonalData
    }

    /**
     *  Getters
     */


    fun getWorkflowSimulation(): ArrayList<ArrayList<WizardSimulation>> {
        // If any part of the info chain is null, toString() passes the text "null" on as the
        // duration.
        val validityDuration = moneyOrderInfoData.value?.getData()?.moneyOrderInfo?.validityDuration
        return simulationParams.getWorkFlowSimulation(validityDuration.toString())
    }

    fun getCodeDescription(
        code: String,
    ): String {
        // Passes the current dropal data, which may be null if it has not loaded yet, along with
        // the code to look up.
        return InfoTextHelper.getTextByTitle(
            dropalData.value?.getData(),
            code
        )
    }

    /**
     * Observers
     */

    fun observeUserEmailPhone(lifecycleOwner: LifecycleOwner) {
        // Only removes observers tied to this owner. Because this property can be replaced, only
        // the current instance is affected.
        userEmailPhoneData.removeObservers(lifecycleOwner)
    }

    fun observeBsPrePersonal(lifecycleOwner: LifecycleOwner) {
        bsPrePersonalData.removeObservers(lifecycleOwner)
    }

    fun observeBsPersonal(lifecycleOwner: LifecycleOwner) {
        bsPersonalData.removeObservers(lifecycleOwner)
    }

    fun observeMoneyOrderInfo(lifecycleOwner: LifecycleOwner) {
        moneyOrderInfoData.removeObservers(lifecycleOwner)
    }

    fun observeMoneyOrderCancel(lifecycleOwner: LifecycleOwner) {
        moneyOrderCancelData.removeObservers(lifecycleOwner)
    }

    fun observeInfoAndBalance(lifecycleOwner: LifecycleOwner) {
        infoAndBalanceData.removeObservers(lifecycleOwner)
    }

    fun observeMyWaiting(lifecycleOwner: LifecycleOwner) {
        myWaitingTransData.removeObservers(lifecycleOwner)
    }

    fun observeContactInfo(lifecycleOwner: LifecycleOwner) {
        contactInfoData.removeObservers(lifecycleOwner)
    }

    fun observeCompanyTrans(lifecycleOwner: LifecycleOwner) {
        companyTransData.removeObservers(lifecycleOwner)
    }


    fun observeDropal(lifecycleOwner: LifecycleOwner) {
        dropalData.removeObservers(lifecycleOwner)
    }

    /**
     * Like the other observe methods, this adds nothing; it only detaches the owner from the
     * branch list holder.
     */
    fun observeIxriMex(lifecycleOwner: LifecycleOwner) {
        ixriMexData.removeObservers(lifecycleOwner)
    }

    companion object

}
