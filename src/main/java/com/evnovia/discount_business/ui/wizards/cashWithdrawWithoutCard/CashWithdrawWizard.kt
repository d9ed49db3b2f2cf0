/*
 * Runs the setup of a wizard for withdrawing cash without a card and decides which steps it shows,
 * keeping all shared state in the CardlessWithdrawViewModel. In the new flow it seeds simulation
 * parameters from the passed simulation data, and once the simulation request succeeds it reports
 * the steps as ready. In the other flow five requests start at once, and their listeners each set
 * one loaded flag and call buildStepsIfReady, which builds the step list only after all five flags
 * are true. The waiting-transactions request starts a chain (my waiting, then company
 * transactions, then money order info or request details) that ends by setting moneyOrderLoaded.
 * Any fatal failure shows an error popup whose buttons finish the host.
 */
package com.evnovia.discount_business.ui.wizards.cashWithdrawWithoutCard

import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.format.FormatUtils
import app.livedata.ResponseObserver
import cardless.atm.CardlessWithdrawViewModel
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.about.ContactInfoData
import com.evnovia.discount_business.data.about.GetContactInfoData
import com.evnovia.discount_business.data.actionsStatus.GetCompanyTransDataWF
import com.evnovia.discount_business.data.actionsStatus.GetMyWaitingTransData
import com.evnovia.discount_business.data.actionsStatus.GetTransReqestDetailsWFData
import com.evnovia.discount_business.data.session.AccountBalanceResponse
import app.content.DropalData
import com.evnovia.discount_business.network.requests.actionsStatus.GetTransReqestDetailsWFRequest
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import moneyorder.MoneyOrderInfoData
import moneyorder.MoneyOrderPersonalData
import moneyorder.MoneyOrderPersonalParams
import wizard.WizardStepFragment

/**
 * isNewFlow picks which set of requests init starts, hasPresetAmount controls whether an amount
 * and phone are read up front and whether union is set after money order info, and
 * showFinalSubtitle picks the final subtitle in the new flow.
 */
class CashWithdrawWizard(
    private val context: Context,
    private val listener: WithdrawListener,
    private val viewModel: CardlessWithdrawViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val isNewFlow: Boolean,
    private val hasPresetAmount: Boolean,
    private val simulationJson: ArrayList<ArrayList<WizardSimulation>>?,
    private val transRequestId: String?,
    private val showFinalSubtitle: Boolean,
) {
    /**
     * Assigned only by buildStepsIfReady in the old flow once all flags are true, so
     * getStepFragment throws UninitializedPropertyAccessException if it is called before that or
     * in the new flow.
     */
    lateinit var stepsArrayList: ArrayList<String>
    /**
     * Each flag is set by one listener, and contactLoaded and emailPhoneLoaded are also set when
     * their requests fail. A fatal failure leaves its flag false, so the steps are never built.
     */
    var accountInfoLoaded = false
    var termsLoaded = false
    var contactLoaded = false
    var emailPhoneLoaded = false
    var moneyOrderLoaded = false

    companion object {
        private const val currencyIls = "ILS"
        private const val mobilityStatusNo = "n"

        /**
         * returnCodeOne and returnCodeTwo let MoneyOrderListener.onFail continue, returnCodeThree
         * sends a failed waiting-transactions request on to company transactions, and
         * returnCodeFour sends a failed company-transactions request on to money order info.
         */
        private const val returnCodeOne =  "RET011101"
        private const val returnCodeTwo= "RET011102"
        private const val returnCodeThree = "RET011727"
        private const val returnCodeFour = "RET011742"

        /**
         * Names stored in stepsArrayList and matched again in getStepFragment, so both places must
         * use the same values.
         */
        private const val stepUpdateOrder = "updateOrder"
        private const val stepInsertPhone = "insertPhone"
        private const val stepSelectAmount = "selectAmount"
        private const val stepSelectPhone  = "selectPhone"
        private const val stepSimulation   = "simulation"

        // Returns the value stored under the given key in the simulation data, or an empty string.
        fun getSimulationValue(parmaKey: String, simulationJson: ArrayList<ArrayList<WizardSimulation>>): String {
            // Scans the inner lists in order and returns the first match, so a later duplicate key
            // is ignored. Callers treat an empty result as a missing key.
            for (wizardSimulationList in simulationJson) {
                for (wizardSimulation in wizardSimulationList) {
                    if (wizardSimulation.keyFieldName.equals(parmaKey)) {
                        return wizardSimulation.keyFieldValue
                    }
                }
            }
            return ""
        }
    }

    /**
     * Callbacks to the host screen: finish is called from the error popup, and isSignerFlow is
     * read only in the old flow's final subtitle.
     */
    interface WithdrawListener {
        fun onStepsReady()
        fun onPhoneNumbersReady()
        fun dismissProgress()
        fun isSignerFlow(): Boolean
        fun finish()
    }

    init {
        // Starts empty because the contact listeners add phone numbers to it, and
        // buildStepsIfReady and prefillFromSimulation read it.
        viewModel.tags = ArrayList()
        if (isNewFlow) {
            // If simulationJson is null, no simulation parameters are set and only the simulation
            // request below runs.
            simulationJson?.let {
                viewModel.simulationParams = MoneyOrderPersonalParams.createParamsFromJson(it)
                viewModel.simulationParams.transRequestID = transRequestId
                // Runs inside the let, where simulationJson is non-null, which the private
                // getSimulationValue requires because it uses !!.
                viewModel.initSimulation(getSimulationValue("ValidityDuration"))
            }
            // On success, SimulationListener calls buildStepsIfReady, which in the new flow
            // reports the steps as ready without checking any flag.
            viewModel.fetchBsPrePersonal(false).observe(lifecycleOwner, ResponseObserver(SimulationListener()))
        } else {
            // These five requests finish in no fixed order, which is why every listener goes
            // through buildStepsIfReady instead of building the steps itself.
            viewModel.fetchInfoAndBalance().observe(lifecycleOwner, ResponseObserver(InfoAndBalanceListener()))
            viewModel.loadDropal().observe(lifecycleOwner, ResponseObserver(TermsListener()))
            viewModel.fetchContactInfo().observe(lifecycleOwner, ResponseObserver(ContactInfoListener()))
            viewModel.fetchUserEmailPhone().observe(lifecycleOwner, ResponseObserver(EmailPhoneListener(false)))
            // Starts the chain that ends in TransDetailsListener or MoneyOrderListener, the only
            // places that set moneyOrderLoaded.
            viewModel.fetchMyWaiting().observe(lifecycleOwner, ResponseObserver(MyWaitingTransListener()))
            if (hasPresetAmount) {
                val params = MoneyOrderPersonalParams.createParamsFromJson(simulationJson)
                // A fractional amount is truncated, e.g. 250.9 becomes 250; an unparsable one gives no amount.
                viewModel.amount = params.amount?.toDoubleOrNull()?.toInt()
                // This preset phone is kept whether or not it is among the numbers that the
                // contact listeners collect later.
                viewModel.customerPhone = params.customerPhoneNum
            }
        }
    }

    /**
     * Dismisses the progress indicator before showing the popup, and DialogActionListener finishes
     * the host on confirm or cancel. The cast throws ClassCastException if context is not a
     * BaseActivity. A null or empty message is passed to the builder unchanged.
     */
    private fun showErrorDialog(s: String?) {
        listener.dismissProgress()
        GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.prv_ic_error)
            .setMessage(s)
            .setRightButtonRes(R.string.confirm)
            .build().apply {
                setListener(DialogActionListener())
                showDialog((this@CashWithdrawWizard.context as BaseActivity).supportFragmentManager)
            }
    }

    // The steps are built only once every initial request has reported back.
    private fun buildStepsIfReady() {
        // In the new flow the loaded flags are never set, so this branch must bypass them.
        if (isNewFlow) listener.onStepsReady() else {
        if (accountInfoLoaded && termsLoaded && contactLoaded && emailPhoneLoaded && moneyOrderLoaded) {
            // A new list is created on every build, so steps from any earlier build are not kept.
            stepsArrayList = ArrayList()
            // union is set by TransDetailsListener and by MoneyOrderListener.onSuccess when
            // there is no preset amount, so an existing pending order puts the update step first.
            if (viewModel.union) stepsArrayList.add(stepUpdateOrder)
            // The phone entry step is added only when no number was collected. For example, with
            // union true and no numbers the list is updateOrder, insertPhone, selectAmount,
            // selectPhone, simulation. With union false and one known number it is selectAmount,
            // selectPhone, simulation.
            if (viewModel.tags.isEmpty())
                stepsArrayList.add(stepInsertPhone)
            stepsArrayList.add(stepSelectAmount)
            stepsArrayList.add(stepSelectPhone)
            stepsArrayList.add(stepSimulation)
            listener.onStepsReady()
        }
        }
    }

    /**
     * Throws on a null simulationJson, so every caller checks it first, as init and
     * MoneyOrderListener.onFail do.
     */
    private fun getSimulationValue(key: String) = CashWithdrawWizard.getSimulationValue(key, simulationJson!!)

    /**
     * Called only from MoneyOrderListener.onFail on the continuing return codes. The phone is
     * taken only if it is already in tags, so a number that was not collected leaves customerPhone
     * unchanged.
     */
    private fun prefillFromSimulation() {
        simulationJson?.let {
            val phone = getSimulationValue("CustomerPhoneNum")
            if (phone.isNotEmpty()) {
                if (viewModel.tags.contains(phone))
                    viewModel.customerPhone = phone
            }
            // A missing or unparsable "Amount" entry leaves amount as is; a fractional amount is
            // truncated.
            getSimulationValue("Amount").toDoubleOrNull()?.toInt()?.let { viewModel.amount = it }
        }
    }

    /**
     * The popup is built with only a right button, so the left click does nothing. Confirming and
     * cancelling both end the host screen.
     */
    inner class DialogActionListener : GenericPopupFragment.PopupCallback {
        override fun onLeftClick() {}

        override fun onRightClick() = listener.finish()

        override fun onPopupCancelled() = listener.finish()
    }

    /**
     * Returns the same value as isProceedAllowed: true only while the order is not confirmed.
     */
    fun isActionAllowed(): Boolean {
        return !viewModel.confirmed
    }

    fun getNewOrderText(): String? {
        return if (viewModel.confirmed) {
            context.getString(R.string.cash_withdraw_new_order)
        } else {
            null
        }
    }

    /**
     * Creates a new fragment on each call. An index outside stepsArrayList throws
     * IndexOutOfBoundsException, and an unknown step name returns null.
     */
    fun getStepFragment(i: Int): WizardStepFragment? {
        val step = stepsArrayList[i]
        return when {
            step == stepUpdateOrder -> {
                CashWithdrawFragment.newInstance()
            }
            step == stepInsertPhone -> {
                CashWithdrawInsertPhoneFragment.create()
            }
            step == stepSelectAmount -> {
                CashWithdrawSelectAmountFragment.create()
            }
            step == stepSelectPhone -> {
                CashWithdrawPhoneStepFragment.newInstance()
            }
            step == stepSimulation -> {
                CashWithdrawSimulationFragment.newInstance()
            }
            else -> null
        }
    }

    /**
     * Builds a new simulation fragment on each read while the order is not confirmed, and gives no
     * final step once it is.
     */
    val finalStep: WizardStepFragment?
        get() {
            if (!viewModel.confirmed) {
                return  CashWithdrawSimulationFragment.newInstance()
            } else {
                return null
            }
        }

    /**
     * Both strings are formatted with customerPhone. In the new flow, showFinalSubtitle true picks
     * the standard text and false picks the signer text. In the old flow the host's isSignerFlow
     * decides instead. A confirmed order gets no subtitle.
     */
    fun getFinalSubtitle(): String? {
        if (!viewModel.confirmed) {
            return if (isNewFlow) {
                if (showFinalSubtitle)
                    context.getString(R.string.cash_withdraw_final_step_sub_title, viewModel.customerPhone)
                else context.getString(R.string.cash_withdraw_final_step_sub_title_signer, viewModel.customerPhone)

            } else {
                if (listener.isSignerFlow()) context.getString(R.string.cash_withdraw_final_step_sub_title_signer, viewModel.customerPhone) else context.getString(R.string.cash_withdraw_final_step_sub_title, viewModel.customerPhone)
            }
        } else {
            return null
        }
    }

    fun getTitle(): String {
        return if (viewModel.confirmed) {
            context.getString(R.string.cash_withdraw_cancel_title)
        } else context.getString(R.string.cash_withdraw)
    }

    /**
     * Uses the refresh form of the listener, which calls onPhoneNumbersReady or shows an error
     * instead of setting emailPhoneLoaded.
     */
    fun observeContactData() {
        viewModel.fetchUserEmailPhone().observe(lifecycleOwner, ResponseObserver(EmailPhoneListener(true)))
    }

    val isProceedAllowed: Boolean
        get() = !viewModel.confirmed

    /**
     * Each listener calls the matching viewModel observe method first, on both success and
     * failure, before handling the result.
     */
    inner class InfoAndBalanceListener : ResponseObserver.ResultListener<AccountBalanceResponse> {
        override fun onSuccess(data: AccountBalanceResponse?) {
            viewModel.observeInfoAndBalance(lifecycleOwner)
            // The session is cached even when the checks below reject the account.
            DiscountApplication.cacheManager.saveAccountSession(data)
            val accountCurrencyCode = data?.accountInfoAndBalance?.accountCurrencyCode
            val mobilityRequestTransferStatus = data?.accountInfoAndBalance?.mobilityRequestTransferStatus
            when {
                // The currency is checked before mobility, so an account that fails both shows
                // only the currency error. A null code is not equal to "ILS" and also fails.
                !accountCurrencyCode.equals(currencyIls) -> {
                    Log.e(this::class.java.simpleName, "InfoAndBalanceListener accountCurrencyCode is not ILS")
                    showErrorDialog(context.getString(R.string.cahsh_withdraw_not_ils_currency_account))
                }
                // Compared without case, so "N" passes, while null or any other value shows the
                // mobility error.
                !mobilityRequestTransferStatus.equals(mobilityStatusNo, ignoreCase = true) -> {
                    Log.e(this::class.java.simpleName, "InfoAndBalanceListener acco is in mobility")
                    showErrorDialog(
                        context.getString(R.string.cahsh_withdraw_mobility_request_open)
                    )
                }
                else -> {
                    accountInfoLoaded = true
                    buildStepsIfReady()
                }
            }
        }

        override fun onFail(
            e1: BaseResponseData.DiscountResponseError?,
            data: AccountBalanceResponse?
        ) {
            viewModel.observeInfoAndBalance(lifecycleOwner)
            Log.e(this::class.java.simpleName, "InfoAndBalanceListener failed : " + e1?.msgText)
            // A missing message still shows the popup, with an empty string.
            e1?.msgText?.let { showErrorDialog(it) }
                ?: showErrorDialog("")
        }

    }

    inner class TermsListener : ResponseObserver.ResultListener<DropalData> {
        override fun onSuccess(data: DropalData?) {
            viewModel.observeDropal(lifecycleOwner)
            DiscountApplication.cacheManager.setAccountStatus(data)
            val importantInfoText =
                viewModel.getCodeDescription("CellularSMECashWithdrawing.importantInfo")
            val termsOfServiceText =
                viewModel.getCodeDescription("CellularSMECashWithdrawing.termsOfService")
            // Text made only of whitespace counts as missing. Either one missing stops the wizard
            // with a general error.
            if (importantInfoText.trim().isNotEmpty() && termsOfServiceText.trim().isNotEmpty()
            ) {
                termsLoaded = true
                buildStepsIfReady()
            } else {
                Log.e(this::class.java.simpleName, "DropalListener success textfields are empty importaantInfoText : $importantInfoText termsOfServiceText $termsOfServiceText")
                showErrorDialog(context.getString(R.string.cash_withdraw_simulation_general_error))
            }
        }

        override fun onFail(e1: BaseResponseData.DiscountResponseError?, data: DropalData?) {
            viewModel.observeDropal(lifecycleOwner)
            Log.e(this::class.java.simpleName, "DropalListener failed : " + e1?.msgText)
            showErrorDialog(context.getString(R.string.cash_withdraw_simulation_general_error))
        }

    }

    inner class ContactInfoListener : ResponseObserver.ResultListener<GetContactInfoData> {
        override fun onSuccess(data: GetContactInfoData?) {
            viewModel.observeContactInfo(lifecycleOwner)
            // Each number is the prefix and the number joined with no separator, for example "050"
            // and "1234567" give "0501234567". Numbers already in tags are skipped.
            data?.GetContactInfo?.PhoneNumberArray?.PhoneNumberEntry?.let { contacts ->
                for (number in contacts) {
                    val number = number.PhonePrefix + number.PhoneNumber
                    if (!viewModel.tags.contains(number)) {
                        viewModel.tags.add(number)
                    }
                }
            }
            contactLoaded = true
            buildStepsIfReady()
        }

        override fun onFail(
            e1: BaseResponseData.DiscountResponseError?,
            data: GetContactInfoData?
        ) {
            viewModel.observeContactInfo(lifecycleOwner)
            // A contact failure still counts as loaded, so the wizard goes on with whatever
            // numbers the other request supplies.
            contactLoaded = true
            Log.e(this::class.java.simpleName, "GetContactInfoListener failed : " + e1?.msgText)
            buildStepsIfReady()
        }

    }

    /**
     * isRefresh is false for the initial load from init and true when observeContactData calls.
     */
    inner class EmailPhoneListener(private val isRefresh: Boolean) : ResponseObserver.ResultListener<ContactInfoData> {
        override fun onSuccess(data: ContactInfoData?) {
            viewModel.observeUserEmailPhone(lifecycleOwner)
            data?.phone?.let { number ->
                if (number.isNotEmpty() && !viewModel.tags.contains(number)) {
                    viewModel.tags.add(number)
                }
            }
            if (isRefresh) {
                // On refresh, having no numbers at all is fatal. Otherwise the host is told the
                // numbers are ready.
                if (viewModel.tags.isEmpty())
                    showErrorDialog(context.getString(R.string.cash_withdraw_data_error))
                else listener.onPhoneNumbersReady()
            } else {
                emailPhoneLoaded = true
                buildStepsIfReady()
            }
        }

        override fun onFail(e1: BaseResponseData.DiscountResponseError?, data: ContactInfoData?) {
            viewModel.observeUserEmailPhone(lifecycleOwner)
            Log.e(this::class.java.simpleName, "GetEmailPhoneListener failed : " + e1?.msgText)
            if (isRefresh)
                showErrorDialog(context.getString(R.string.cash_withdraw_data_error))
            else {
                emailPhoneLoaded = true
                buildStepsIfReady()
            }
        }
    }


    /**
     * Looks for a pending personal money order debited from the current account, where the account
     * id is passed through FormatUtils.trimLeadingZeros before comparing.
     */
    inner class MyWaitingTransListener : ResponseObserver.ResultListener<GetMyWaitingTransData> {
        override fun onSuccess(data: GetMyWaitingTransData?) {
            viewModel.observeMyWaiting(lifecycleOwner)
            data?.getMyWaitingTransRequests?.myWaitingTransRequestsBlock?.myWaitingTransRequestsEntry?.let { transactionList ->
                for (transactionData in transactionList) {
                    if (transactionData.transRequestType.equals("PERSONAL_MONEY_ORDER") &&
                        transactionData.debitAccountString.equals(FormatUtils.trimLeadingZeros(
                            DiscountApplication.cacheManager.getCurrentAccountId())) &&
                        (transactionData.statusAction.equals("FIXED") || transactionData.statusAction.equals("InApproval")
                                || transactionData.statusAction.equals("New") || transactionData.statusAction.equals("SENT_TO_FIX"))) {
                        // The loop does not stop at a match, so the last matching entry wins. The
                        // field is not cleared first, so a value set earlier stays when nothing
                        // matches.
                        viewModel.myWaitingEntry = transactionData
                    }
                }
            }
            // A found entry leads to its request details. Otherwise the search goes on to company
            // transactions.
            viewModel.myWaitingEntry?.let { viewModel.fetchTransRequestDetails(TransDetailsListener(),
                    it.transRequestID.toString()
                )
            }
            ?: viewModel.fetchCompanyTrans().observe(lifecycleOwner, ResponseObserver(CompanyTransListener()))
        }

        override fun onFail(
            e1: BaseResponseData.DiscountResponseError?,
            data: GetMyWaitingTransData?
        ) {
            viewModel.observeMyWaiting(lifecycleOwner)
            // A null error compares as not equal, so it shows the general error, and
            // moneyOrderLoaded then stays false.
            if (e1?.returnedCode.equals(returnCodeThree)) {
                Log.e(this::class.java.simpleName, "GetMyWaitingTransRequest failed with code : " + e1?.returnedCode + " continue to GetCompanyTransRequest")
                viewModel.fetchCompanyTrans().observe(lifecycleOwner, ResponseObserver(CompanyTransListener()))
            } else {
                Log.e(this::class.java.simpleName, "GetMyWaitingTransRequest failed : " + e1?.msgText)
                showErrorDialog(context.getString(R.string.general_error2))
            }
        }
    }

    inner class CompanyTransListener : ResponseObserver.ResultListener<GetCompanyTransDataWF> {
        override fun onSuccess(wf: GetCompanyTransDataWF?) {
            viewModel.observeCompanyTrans(lifecycleOwner)
            wf?.getCompanyTransRequestsWF?.getCompanyTransRequestsBlock?.getCompanyTransRequestsEntry?.let {transactionList ->
                for (transactionData in transactionList) {
                    // Uses the same type and status filter as the waiting list, with no account
                    // check. It skips entries whose signatures flag is "Y", and a null flag
                    // passes.
                    if (!transactionData.flgWereSignaturesModifIed.equals("Y") && transactionData.transRequestType.equals("PERSONAL_MONEY_ORDER") && (transactionData.statusAction.equals("FIXED") || transactionData.statusAction.equals("InApproval") || transactionData.statusAction.equals("New") || transactionData.statusAction.equals("SENT_TO_FIX"))) {
                        viewModel.companyTransEntry = transactionData
                    }
                }
            }
            // The last matching entry is fetched in detail. With no match, money order info is
            // requested instead.
            viewModel.companyTransEntry?.let { viewModel.fetchTransRequestDetails(TransDetailsListener(), it.transRequestID.toString()) } ?: viewModel.fetchMoneyOrderInfo().observe(lifecycleOwner, ResponseObserver(MoneyOrderListener()))
        }

        override fun onFail(
            e1: BaseResponseData.DiscountResponseError?,
            wf: GetCompanyTransDataWF?
        ) {
            viewModel.observeCompanyTrans(lifecycleOwner)
            // Any other failure code, or a null error, ends with the general error popup.
            if (e1?.returnedCode.equals(returnCodeFour)) {
                Log.e(this::class.java.simpleName, "GetMyWaitingTransRequest failed with code : "+e1?.returnedCode +" continue to moneyOrderInfo")
                viewModel.fetchMoneyOrderInfo().observe(lifecycleOwner, ResponseObserver(MoneyOrderListener()))
            } else {
                Log.e(this::class.java.simpleName, "onGetCompanyTransRequestsWFFailed failed : " + e1?.msgText)
                showErrorDialog(context.getString(R.string.general_error2))
            }
        }
    }

    /**
     * Receives a direct callback rather than LiveData, so no observe method is called here.
     */
    inner class TransDetailsListener : GetTransReqestDetailsWFRequest.GetTransReqestDetailsWFRequestListener {
        override fun onGetTransReqestDetailsWFRequestReceived(data : GetTransReqestDetailsWFData?) {
            // Setting union puts the update step first, and setting moneyOrderLoaded may complete
            // the set of flags.
            viewModel.union = true
            moneyOrderLoaded = true
            viewModel.transRequestDetails = data?.getTransReqestDetailsWF
            viewModel.flagged = true
            buildStepsIfReady()
        }

        /**
         * moneyOrderLoaded stays false, so the steps are never built after this error.
         */
        override fun onGetTransReqestDetailsWFRequestFailed(e1: BaseResponseData.DiscountResponseError?) {
            Log.e(this::class.java.simpleName, "onGetTransReqestDetailsWFRequest failed : " + e1?.msgText)
            showErrorDialog(context.getString(R.string.general_error2))
        }
    }

    inner class MoneyOrderListener : ResponseObserver.ResultListener<MoneyOrderInfoData> {
        override fun onSuccess(info: MoneyOrderInfoData?) {
            viewModel.observeMoneyOrderInfo(lifecycleOwner)
            // With a preset amount, union stays as it was, so the update step is not added on this
            // path.
            if (!hasPresetAmount) viewModel.union = true
            // A missing duration becomes the string "null" because toString is called on a
            // nullable value, not an empty string.
            viewModel.validityDuration = info?.moneyOrderInfo?.validityDuration.toString()
            moneyOrderLoaded = true
            buildStepsIfReady()
        }

        override fun onFail(e1: BaseResponseData.DiscountResponseError?, info: MoneyOrderInfoData?) {
            viewModel.observeMoneyOrderInfo(lifecycleOwner)
            // Cleared before the code check, so the update step is left out on both failure paths.
            viewModel.union = false
            // These codes still allow a new order: the steps are built, with values prefilled from
            // the simulation data when it is present. Any other code shows the server message,
            // which may be null.
            if (e1?.returnedCode == returnCodeOne || e1?.returnedCode == returnCodeTwo) {
                viewModel.validityDuration = info?.moneyOrderInfo?.validityDuration.toString()
                simulationJson?.let { prefillFromSimulation() }
                moneyOrderLoaded = true
                buildStepsIfReady()
            } else {
                showErrorDialog(e1?.msgText)
            }
            // Logged on both paths, after the branch has run.
            Log.e(this::class.java.simpleName, "onFail error: " + e1?.returnedCode + "maxAmount" + info?.moneyOrderInfo?.orderMax)
        }
    }

    /**
     * Used only in the new flow, where it alone decides whether the steps are reported as ready.
     */
    inner class SimulationListener : ResponseObserver.ResultListener<MoneyOrderPersonalData> {
        override fun onSuccess(data: MoneyOrderPersonalData?) {
            viewModel.observeBsPrePersonal(lifecycleOwner)
            buildStepsIfReady()
        }

        override fun onFail(
            e1: BaseResponseData.DiscountResponseError?,
            data: MoneyOrderPersonalData?
        ) {
            viewModel.observeBsPrePersonal(lifecycleOwner)
            // On failure, onStepsReady is never called and the popup ends the host.
            showErrorDialog(context.getString(R.string.cash_withdraw_simulation_general_error))
            Log.e(this::class.java.simpleName, "MoneyOrderPrePersonalListener fail " + e1?.msgText)
        }
    }
}
