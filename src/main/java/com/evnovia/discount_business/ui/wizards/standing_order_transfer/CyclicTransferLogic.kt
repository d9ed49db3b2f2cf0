/*
 * Runs a standing-order wizard on top of the single-transfer wizard logic. It decides which step
 * fragment each step gets, and navigateNext picks one path: reopen a chosen standing order,
 * restore a draft, request a cyclic simulation, load simulation params, or just restart the
 * wizard. The StandingOrderTransferViewModel is shared state: the beneficiary, purpose, draft and
 * saved bundle are pushed into it beside the base logic's own fields, and it later supplies the
 * share texts and reference values. Simulation results come back through CreateResponseCallback,
 * and onStandingOrderCreated ends the flow by storing time and reference and notifying the
 * callback.
 */
package com.evnovia.discount_business.ui.wizards.standing_order_transfer

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.currentAccount.StandingOrderEntry
import com.evnovia.discount_business.data.drafts.DraftBeneficiaryMapper
import com.evnovia.discount_business.data.session.UserAccountData
import com.evnovia.discount_business.data.transfers.BeneficiaryListQueryData
import com.evnovia.discount_business.network.requests.transfers.BeneficiaryListQueryRequest
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass
import com.evnovia.discount_business.ui.wizards.single_transfer.PurposeStep
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferBeneficiary
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferViewModel
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferWizardLogic
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferWizardLogic.WizardStep
import com.evnovia.discount_business.ui.wizards.single_transfer.TermsDialogFragment
import solbelio.CyclicSimulationParams
import solbelio.CyclicSimulationResponse
import app.format.FormatUtils
import app.livedata.ResponseObserver
import wizard.WizardStepFragment

/**
 * The lint ParcelCreator check is suppressed for the whole class body, which includes
 * BeneficiariesStepListener with its Parcel methods and no CREATOR.
 */
@SuppressLint("ParcelCreator")
class CyclicTransferLogic(
    private val callback: WizardCallback?,
    context: Context, isBankerApprove: Boolean, hasBundle: Boolean,
    simulations: ArrayList<ArrayList<WizardSimulation>>?, actionsStatusItem: ActionsStatusItemClass?,
    bundle: Bundle?, hasDataEntryAuthorization: Boolean, draftActionsStatusItem: ActionsStatusItemClass?,
    private val wizardView: SingleTransferViewModel, simulationList: String?, lifecycleOwner: LifecycleOwner,
    private val viewModelCyc: StandingOrderTransferViewModel
) : SingleTransferWizardLogic(
    callback, context, isBankerApprove, hasBundle,
    simulations, actionsStatusItem, bundle, hasDataEntryAuthorization, draftActionsStatusItem,
    wizardView, simulationList, lifecycleOwner
) {

    /**
     * Set by loadAuthorizationFlags and handed to BeneficiaryChooseFragment when the beneficiary
     * step is built.
     */
    private var hasAuthorization = false
    /**
     * Filled by loadUserAccounts with the user's other accounts of the current company; createStep
     * passes it to the beneficiary step, so it stays empty until loadBeneficiaries has run.
     */
    private var accountsList = ArrayList<UserAccountData.UserAccountsBean>()

    /**
     * The debit account number overrides AccountNumber in the simulation params; onFinished is
     * called once a created order's time and reference are stored.
     */
    interface WizardCallback : SingleTransferWizardLogic.WizardView {
        fun getDebitAccountNumber(): String?
        fun setAccountDetails(name: String?, accountNumber: String?)
        fun onFinished()
    }

    private fun getBusinessMonthName(): String {
        // BusinessDate must have at least six characters; characters 4 and 5, such as "03", are
        // trimmed to "3" and reduced by one to the zero-based index 2 into the months array.
        val month = FormatUtils.trimLeadingZerosAndSpaces(viewModelCyc.getParams()?.BusinessDate?.substring(4, 6)).toInt() - 1

        return context.resources.getStringArray(R.array.months)[month]
    }

    private val businessYear: String?
        get() = viewModelCyc.getParams()?.BusinessDate?.substring(0, 4)

    private fun loadUserAccounts() {
        val userData = DiscountApplication.cacheManager.userAccountData
        val accounts = userData?.userAccountsData?.userAccounts
        // With no cached user data the previous accountsList is kept unchanged.
        if (userData != null) {
            accountsList = ArrayList()
            accounts?.forEach {
                val accountId =
                    FormatUtils.trimLeadingZerosAndSpaces(it.newAccountInfo.accountID)
                // Both sides are trimmed of leading zeros so "00123" and "123" compare equal; an
                // account is kept only if it is not the current account and has the current
                // company's identity number.
                if (accountId != FormatUtils.trimLeadingZerosAndSpaces(DiscountApplication.cacheManager.currentAccountId)
                    && FormatUtils.trimLeadingZerosAndSpaces(it.newAccountInfo.companyIdentityNumber) == FormatUtils.trimLeadingZerosAndSpaces(DiscountApplication.cacheManager.currentCompany.companyIdentityNumber)
                ) {
                    accountsList.add(it)
                }
            }
        }
    }

    /**
     * A null result from createParamsFromJson skips the AccountNumber override and is still passed
     * to the view model and the simulation request.
     */
    private fun submitCyclicTransfer() {
        val params =
            CyclicSimulationParams.createParamsFromJson(simulationList)
        val accountNumber = callback?.getDebitAccountNumber()
        if (params != null) {
            params.AccountNumber = accountNumber
        }
        viewModelCyc.loadFromStandingOrder(context, params)
        wizardView.note = viewModelCyc.getBeneficiary()?.name
        (context as BaseActivity).runOnUiThread {
            viewModelCyc.requestCyclicSimulation(context, params)
                .observe(lifecycleOwner, ResponseObserver(CreateResponseCallback()))
        }
    }

    /**
     * Keeps the view model's beneficiary in step with the base logic's before the base handling
     * runs.
     */
    override fun setBeneficiary(beneficiary: SingleTransferBeneficiary?) {
        viewModelCyc.setBeneficiary(beneficiary)
        super.setBeneficiary(beneficiary)
    }

    inner class ConfirmDialogListener : TermsDialogFragment.DismissListener {
        override fun onDismissed() {
            // Navigation is refreshed after the terms dialog closes only when the current step
            // reports itself valid.
            if (view.getCurrentFragment().isStepValid)
                view.refreshNavigation()
        }

    }

    inner class BeneficiariesStepListener() : BeneficiaryChooseFragment.BeneficiaryChooseFragmentListener {
        override fun isBeneficiarySelected(): Boolean {
            // Reports isBankerApprove as the selection state, so a banker-approval flow treats the
            // beneficiary as already chosen.
            return isBankerApprove
        }

        override fun setBeneficiaryValid(enabled: Boolean) {
            wizardView.isEnabled = enabled
        }

        override fun getCurrentStep(): Int {
            return view.getStepIndex()
        }

        override fun showMessage(title: String?, message: String?) {
            callback?.setAccountDetails(title, message)
        }

        override fun setBeneficiaryName(name: String?) {
            // The name is kept as selectedBankId, which createStep passes back into a rebuilt
            // BeneficiaryChooseFragment.
            this@CyclicTransferLogic.selectedBankId = name
        }

        override fun setBeneficiary(beneficiary: SingleTransferBeneficiary?) {
            // Writes the field directly and updates the view model, bypassing the overridden
            // setBeneficiary and its base call.
            this@CyclicTransferLogic.beneficiary = beneficiary
            viewModelCyc.setBeneficiary(beneficiary)
        }

        override fun setLoading(authorized: Boolean) {
            wizardView.loading = authorized
        }

        override fun describeContents(): Int {
            // Zero follows the Parcelable convention for contents that hold no file descriptors.
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The listener holds no state of its own to write.
        }
    }


    /**
     * Copies the base action status, draft action status and saved bundle into the view model;
     * navigateNext runs this before any branch so each path sees current values.
     */
    private fun syncViewModel() {
        viewModelCyc.setActionStatus(actionsStatusItem)
        viewModelCyc.setDraftActionStatus(draftActionsStatusItem)
        viewModelCyc.setSavedState(bundle)
    }

    private fun buildShareText(): String? {
        // Returns null when there is no context; the arguments must stay in the order of the
        // placeholders in R.string.cyclic_share.
        val resources = context?.resources ?: return null

        // The day is everything from index 6 of BusinessDate onward, after the four-digit year and
        // two-digit month.
        val businessDay = viewModelCyc.getParams()?.BusinessDate?.substring(6)

        return resources.getString(
            R.string.cyclic_share,
            viewModelCyc.getBeneficiary()?.name,
            FormatUtils.setDecimalsWithTrim(viewModelCyc.getAmount()),
            businessDay,
            viewModelCyc.getNumOfTransactions(),
            getBusinessMonthName(),
            businessYear,
            DiscountApplication.cacheManager.userName
        )
    }

    /**
     * Same text without the number of transactions, used when the repetitions are unlimited.
     */
    private fun buildLimitlessShareText(): String? {
        val resources = context?.resources ?: return null

        val businessDay2 = viewModelCyc.getParams()?.BusinessDate?.substring(6)
        return resources.getString(
            R.string.cyclic_share_limitless,
            viewModelCyc.getBeneficiary()?.name,
            FormatUtils.setDecimalsWithTrim(viewModelCyc.getAmount()),
            businessDay2,
            getBusinessMonthName(),
            businessYear,
            DiscountApplication.cacheManager.userName
        )
    }

    /**
     * Both outcomes dismiss progress and start observing the simulation; a failure steps the
     * wizard back, a success restarts it.
     */
    inner class CreateResponseCallback : ResponseObserver.ResultListener<CyclicSimulationResponse> {
        override fun onFail(error: BaseResponseData.DiscountResponseError?, response: CyclicSimulationResponse?) {
            view.dismissProgress()
            viewModelCyc.observeSimulation(lifecycleOwner)
            goBack()
        }

        override fun onSuccess(response: CyclicSimulationResponse?) {
            view.dismissProgress()
            viewModelCyc.observeSimulation(lifecycleOwner)
            view.dismissProgress()
            view.restartWizard()
        }
    }

    fun getCyclicShareText(): String? {
        val limitText = context?.resources?.getString(R.string.no_limit)
        // The limitless text is chosen only when the stored number of transactions equals the
        // localized no_limit string, so the view model must store that exact text for unlimited
        // orders.
        return if (viewModelCyc.getNumOfTransactions() == limitText)
            buildLimitlessShareText()
        else
            buildShareText()
    }

    fun getCyclicShareTitle(): String? {
        return context.resources?.getString(R.string.cyclic_share_title)
    }

    override fun canShowReference(): Boolean {
        // The reference is shown only once a session id with text exists, which
        // onStandingOrderCreated sets.
        return FormatUtils.hasText(viewModelCyc.getSessionId())
    }

    override fun createStep(index: Int): WizardStepFragment {
        // Steps not mapped here, looked up by their position in stepList, are built by the base
        // logic.
        return when (wizardView.stepList[index]) {
            WizardStep.BeneficiaryChoose ->
                BeneficiaryChooseFragment.newInstance(
                    accountsList,
                    beneficiaries, hasDataEntryAuthorization, hasAuthorization,
                    BeneficiariesStepListener(), index, selectedBankId
                )
            WizardStep.Purpose ->
                PurposeStep.newInstance(this, index, beneficiary, hasBundle)
            WizardStep.Amount ->
                StandingOrderStepFragment.newInstance(index)
            WizardStep.Date ->
                StandingOrderFirstDateFragment.create()

            WizardStep.Reps ->
                StandingOrderRepetitionsFragment.newInstance(index)
            WizardStep.Indexing ->
                StandingOrderIndexingFragment.newInstance()
            WizardStep.Confirmation ->
                StandingOrderTransferFragment.create()
            else -> super.createStep(index)
        }
    }

    /**
     * Flags are checked in a fixed priority; with hasBundle and isBankerApprove both true, only
     * selectStandingOrder runs.
     */
    override fun navigateNext() {
        syncViewModel()
        if (hasBundle)
            selectStandingOrder()
        else if (isBankerApprove)
            restoreFromDraft()
        else if (approvalFlow)
            goToConfirmation()
        else if (isFromDraft)
            submitAndRefresh()
        else
            refreshWizard()
    }

    /**
     * The order's purpose is kept for its simulation; a picked purpose leads to the first-date step.
     */
    override fun savePurposeDetails(purpose: String?, purposeCode: String?, purposeDescription: String?) {
        super.savePurposeDetails(purpose, purposeCode, purposeDescription)
        // A null purpose leaves the view model and the step list unchanged.
        if (purpose != null) {
            viewModelCyc.setTransferComment(purpose)
            viewModelCyc.setTransferPurposeCode(purposeCode)
            wizardView.addStep(WizardStep.Date)
        }
    }

    override fun onBeneficiarySelected(beneficiary: SingleTransferBeneficiary?) {
        viewModelCyc.setBeneficiary(beneficiary)
        super.onBeneficiarySelected(beneficiary)
    }

    override fun loadAuthorizationFlags() {
        super.loadAuthorizationFlags()
        val dataEntryAuth =
            authorizations.accountAuthorizations.internetDataEntryAuthorizations.dataEntryAuthorizationToMyTransfer
        val auth = authorizations.accountAuthorizations.authorizedToMyTransfer
        // Either flag grants authorization, but only the exact string "True" counts; "true" does
        // not.
        hasAuthorization = "True" == dataEntryAuth || "True" == auth
    }

    override fun setupTitleAndSteps() {
        // When opened with a bundle for an existing order, only the Purpose step is added and
        // titled; otherwise the base step setup applies.
        if (hasBundle) {
            wizardView.addStep(WizardStep.Purpose)
            wizardView.setPurpose(context.getString(R.string.purpose))
        } else {
            super.setupTitleAndSteps()
        }
    }

    private fun refreshWizard() {
        view.dismissProgress()
        view.restartWizard()
    }

    /**
     * Maps the draft's info into params, applies them to the view model, shows the draft and
     * restarts the wizard with the beneficiary name as the note.
     */
    private fun restoreFromDraft() {
        val params =
            DraftBeneficiaryMapper.getCyclicTransferDraft(draftActionsStatusItem.draftInfoBean)
        viewModelCyc.applyDraft(params)
        view.showDraft(draftActionsStatusItem.draftInfoBean)
        wizardView.note = viewModelCyc.getBeneficiary()?.name
        view.dismissProgress()
        view.restartWizard()
    }

    /**
     * Loads the params the same way as the simulation path but sends no request, only refreshing
     * the wizard.
     */
    private fun submitAndRefresh() {
        val params =
            CyclicSimulationParams.createParamsFromJson(simulationList)
        val accountNumber = callback?.getDebitAccountNumber()
        if (params != null) {
            params.AccountNumber = accountNumber
        }
        viewModelCyc.loadFromStandingOrder(context, params)
        wizardView.note = viewModelCyc.getBeneficiary()?.name
        refreshWizard()
    }

    override fun loadBeneficiaries() {
        loadUserAccounts()
        val beneficiaryList = DiscountApplication.cacheManager.beneficiaryList
        // With a cached list the beneficiaries are handled at once; otherwise an async request is
        // sent and its listener handles the result later.
        if (beneficiaryList == null) {
            val listener = BeneficiariesListListener()
            val request = BeneficiaryListQueryRequest<BeneficiaryListQueryData>(listener)
            request.setParams(
                DiscountApplication.cacheManager.currentAccountId,
                "01",
                "02",
                null,
                null,
                null
            )
            DiscountApplication.networkManager.sendAsync(request)
        } else
            handleBeneficiaryList(beneficiaryList)
    }

    /**
     * The order comes from the "selected_order" entry; if it is missing, every field of the built
     * beneficiary is null through the safe calls.
     */
    private fun selectStandingOrder() {
        val order = bundle.getParcelable<StandingOrderEntry>("selected_order")
        val standingOrderBeneficiary = SingleTransferBeneficiary(
            order?.OpositeName, order?.BankID, order?.BranchID,
            order?.AccountNumber, null
        )
        beneficiary = standingOrderBeneficiary

        viewModelCyc.setBeneficiary(beneficiary)
        view.dismissProgress()
        view.restartWizard()
    }

    override fun saveBeneficiaryList(beneficiariesListData: BeneficiaryListQueryData) {
        // Caching here lets the next loadBeneficiaries take the cached branch without a network
        // request.
        DiscountApplication.cacheManager.cacheBeneficiaryList(beneficiariesListData)
    }

    private fun goToConfirmation() {
        // Swapping the beneficiary step for the confirmation step must happen before the
        // simulation is requested, so that refreshNavigation in the response callback rebuilds the
        // wizard with the new step list.
        wizardView.removeStep(WizardStep.BeneficiaryChoose)
        wizardView.addStep(WizardStep.Confirmation)

        submitCyclicTransfer()
    }

    /**
     * Parses the creation response with Gson and stores time and reference as label-prefixed
     * strings; the non-empty session id then enables canShowReference.
     */
    fun onStandingOrderCreated(responseJson: String?) {

        val gson = Gson()
        val response =
            gson.fromJson(responseJson, CyclicSimulationResponse::class.java)

        viewModelCyc.setStandingOrderId("${context.resources.getString(R.string.time)} ${response?.getExecutionTime()}")
        viewModelCyc.setSessionId("${context.resources.getString(R.string.reference)} ${response?.standingOrderCreation?.genericData?.referenceNum}")

        callback?.onFinished()
    }

    fun showMessageDialog() {
        // Any earlier response error is cleared before the terms dialog opens;
        // ConfirmDialogListener handles its dismissal.
        view.clearResponseError()
        TermsDialogFragment.newInstance("C", ConfirmDialogListener()).showDialog((context as BaseActivity).supportFragmentManager)
    }
}
