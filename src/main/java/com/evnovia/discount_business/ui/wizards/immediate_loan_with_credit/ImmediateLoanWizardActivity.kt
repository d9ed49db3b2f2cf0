/*
 * Runs a loan wizard on top of WizardActivity. It first loads text content (saltData), then a
 * business date, and then the loan offer for the current account. Inner listener classes receive
 * each network reply, store the result in LoanWizardViewModel, and either add the next step and
 * call onStepCompleted or show an error popup. Fragments are built from the step list that the
 * view model keeps. When signing or editing an existing request, the offer reply instead rebuilds
 * loan params from stepData, and may run the establish simulation before moving on. The finish
 * screen takes its title, reference and time from the established loan data, and the view model's
 * state is copied into the saved instance state and read back before the base class is created.
 */
package com.evnovia.discount_business.ui.wizards.immediate_loan_with_credit

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import app.format.FormatUtils
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.data.instantLoanWizard.InstantLoanData
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishData
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishParams
import com.evnovia.discount_business.data.loans.LoanBusinessDateData
import com.evnovia.discount_business.network.requests.information.InformationRequest.InformationRequestListener
import com.evnovia.discount_business.network.requests.instantLoanWizard.EstablishLoanSimulationRequest
import com.evnovia.discount_business.network.requests.instantLoanWizard.EstablishLoanSimulationRequest.EstablishLoanSimulationRequestListener
import com.evnovia.discount_business.network.requests.instantLoanWizard.InstantLoanRequest
import com.evnovia.discount_business.network.requests.instantLoanWizard.InstantLoanRequest.InstantLoanRequestListener
import com.evnovia.discount_business.network.requests.instantLoanWizard.immediate_loan.CreateCreditInquiryRequest
import com.evnovia.discount_business.network.requests.instantLoanWizard.immediate_loan.CreateCreditInquiryRequest.CreateCreditInquiryRequestListener
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.loans.DischargeTableActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.views.GenericPopupFragment.PopupCallback
import com.evnovia.discount_business.ui.wizards.immediate_loan_with_credit.confirmations_step.ConfirmationStepFragment
import com.evnovia.discount_business.ui.wizards.immediate_loan_with_credit.confirmations_step.ImmediateLoanConfirmationDetailsItem
import com.evnovia.discount_business.ui.wizards.instant_loan.InstantLoanSimulationErrorHandler
import com.evnovia.discount_business.ui.wizards.instant_loan.InstantLoanSimulationErrorHandler.ErrorFallbackListener
import com.evnovia.discount_business.ui.wizards.instant_loan.LoansTermsActivity
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic
import com.evnovia.discount_business.utils.DateHelper
import com.evnovia.discount_business.utils.InfoTextHelper
import app.ui.animation.FadeOutAnimation
import tracing.ClickTracer
import app.content.DropalData
import loan.CreateCreditInquiryData
import app.livedata.ResponseHolder
import app.livedata.ResponseObserver
import app.livedata.ResponseObserver.ResultListener
import app.loan.wizard.AmountStepFragment
import app.loan.wizard.CreditApprovalFragment
import app.loan.wizard.LoanWizardViewModel
import app.loan.wizard.OptionsStepFragment
import app.loan.wizard.WizardStep
import app.marketing.MarketingEvent
import app.loans.dialog.MonthlyPaymentFragment
import purpose.LoanEstablishInfo
import purpose.PurposeStepFragment
import app.attrs.GoogleAnalyticsTracker
import wizard.WizardActivity
import wizard.WizardStepFragment

/**
 * Loan wizard that loads the instant loan offer, walks the steps held in loanViewModel.getSelectedSteps(),
 * runs the establish simulation and shows the finish step. Most state lives in
 * LoanWizardViewModel; the fields listed in the companion keys also go through the saved instance
 * state.
 */
class ImmediateLoanWizardActivity : WizardActivity() {
    /**
     * Activity-scoped view model that holds the selected step list, the loan data and the
     * analytics data. Every listener below reads and writes it.
     */
    private val loanViewModel by viewModels<LoanWizardViewModel>()

    /**
     * True once the loan simulation has succeeded (or the confirmation step found a workflow loan);
     * kept in the saved instance state.
     */
    private var workFlowStarted = false

    /**
     * Builds the finish-screen time line from pendingEstablishData.transactionsArivalDate. The
     * value is read with the pattern yyyyMMddHHmmSS and formatted twice, as dd/MM/yyyy and as
     * HH:mm, and the time is placed before the date. If either part has no text, or there is no
     * pending data, only the time label and a trailing space are returned.
     */
    override fun getExitMessage(): String? {
        val loanEstablishData = loanViewModel.pendingEstablishData
        val arrivalDate = loanEstablishData?.transactionsArivalDate
        val date = DateHelper.convertDate(arrivalDate, "yyyyMMddHHmmSS", "dd/MM/yyyy")
        val hour = DateHelper.convertDate(arrivalDate, "yyyyMMddHHmmSS", "HH:mm")
        val dateTime = if (date.hasText() && hour.hasText()) "$hour $date" else null
        return resources.getString(R.string.time).plus(" ").plus(dateTime ?: "")
    }

    /**
     * Goes through the overridden finish below, so this exit is also reported to analytics.
     */
    override fun onExitRequested() {
        finish()
    }

    override fun getInfoClickListener(): View.OnClickListener? {
        return LegalClarificationClickListener()
    }

    /**
     * The finish-button action is tracked before the base class handles the click.
     */
    override fun onButtonClicked() {
        loanViewModel.trackAction(this, getString(R.string.google_analytics_actionProcessButtonFinish))
        super.onButtonClicked()
    }

    /**
     * No step is rejected here; every step number counts as valid.
     */
    override fun isStepValid(stepNumber: Int): Boolean {
        return true
    }

    override fun getDescriptionText(): String {
        return getString(R.string.instant_loan)
    }

    fun onEmptyCallback() {
    }

    override fun getSimulationSteps(): ArrayList<ArrayList<WizardSimulation>> {
        // Both lists are merged into a new list, so the params list is left as it is.
        val workFlowSimulation = ArrayList<ArrayList<WizardSimulation>>(loanViewModel.loanParams?.workFlowSimulation ?: ArrayList())
        // Steps from the instant loan data are appended after those from loanParams, so the params
        // steps come first; a null source adds nothing.
        workFlowSimulation.addAll(loanViewModel.instantLoanData?.workFlowSimulation ?: ArrayList())
        return workFlowSimulation
    }

    override fun getFinishLabel(): String? {
        return getString(R.string.order_details)
    }

    override fun showPreviousStep() {
        // The last selected step is removed before the base wizard steps back, so the next step is
        // decided by whatever is added afterwards.
        loanViewModel.getSelectedSteps().removeLast()
        super.showPreviousStep()
    }

    override fun getAccountLabel(): String? {
        return getString(R.string.instant_loan_wizard_additional_loan)
    }

    override fun getHeaderText(): String? {
        return getString(R.string.finish)
    }

    /**
     * Ignores index: it drops the first selected step, appends CONFIRMATION_STEP and builds the
     * fragment for whatever is now first. For example, [AMOUNT_STEP, PURPOSE_STEP] becomes
     * [PURPOSE_STEP, CONFIRMATION_STEP] and a PurposeStepFragment is returned. The list must hold
     * at least one step, or removeAt(0) throws.
     */
    override fun getStepAt(index: Int): WizardStepFragment {
        loanViewModel.getSelectedSteps().removeAt(0)
        loanViewModel.getSelectedSteps().add(WizardStep.CONFIRMATION_STEP)
        return getNextStepAt(0)
    }

    /**
     * Shows the signer's account while signing and the wizard's own account otherwise;
     * getStepSubtitle returns the same value.
     */
    override fun getStepTitle(): String {
        return if (signing) signingData.accountNumber else accountNumber
    }

    override fun getMarketingEvent(): MarketingEvent? {
        return MarketingEvent("EV_021")
    }

    /**
     * Starts the load chain: analytics are set up and the start is tracked, then
     * InfoRequestListener moves on to the business date, and LoanDataLoadListener moves on to the
     * loan offer.
     */
    override fun showLoadingState() {
        loanViewModel.initAnalytics(this)
        loanViewModel.trackAction(this, getString(R.string.google_analytics_actionProcessStart))
        loanViewModel.loadSmeOnlineLoanText(this, this.InfoRequestListener())
    }

    override fun createExitListener(): View.OnClickListener? {
        return View.OnClickListener { view ->
            // The click is reported to the tracer around the handler
            ClickTracer.onClickEnter(view)
            try {
                showQuitDialog()
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    /**
     * LiveData.observe must be called on the main thread, hence runOnUiThread.
     * LoanDataLoadListener removes the observers again once a result arrives.
     */
    private fun observeLoanState() {
        runOnUiThread {
            loanViewModel.requestBusinessDate().observe(this, ResponseObserver(this.LoanDataLoadListener()))
        }
    }

    /**
     * Yes is the left button and no is the right one. QuitPopupListener finishes only on the left
     * click, so pressing no or dismissing the popup keeps the wizard open.
     */
    fun showQuitDialog() {
        GenericPopupFragment.PopupBuilder(this)
                .setTitleRes(R.string.do_you_want_to_quit)
                .setMessageRes(R.string.save_and_return_later)
                .setRightButtonRes(R.string.no)
                .setLeftButtonRes(R.string.yes)
                .build()
                .also {
                    it.setListener(QuitPopupListener())
                    it.showDialog(supportFragmentManager)
                }
    }

    /**
     * Handles the offer that is requested again after a successful credit inquiry. It hides the
     * progress left on by requestCreditInquiry and picks the next step from the new maximum
     * amount.
     */
    inner class InstantLoanResultListener : InstantLoanRequestListener {
        override fun onInstantLoanFailed(error: DiscountResponseError) {
            hideProgress()
            loanViewModel.sendError(this@ImmediateLoanWizardActivity, error.returnedCode)
            // Code RET010552 and any BUSINESS_ERROR severity lead to the same try-at-branch popup;
            // every other failure shows the general error.
            if (error.returnedCode == "RET010552") {
                val notAvailableErrorMessage = getString(R.string.instant_loan_in_app_not_available_try_at_branch)
                showErrorPopup(notAvailableErrorMessage)
            } else if (error.severityCode == "BUSINESS_ERROR"){
                val notAvailableErrorMessage = getString(R.string.instant_loan_in_app_not_available_try_at_branch)
                showErrorPopup(notAvailableErrorMessage)
            }else {
                showGeneralError()
            }
        }

        override fun onInstantLoanReceived(loanData: InstantLoanData?) {
            hideProgress()
            loanViewModel.also {
                // The old maximum is read before instantLoanData is replaced, so addDeltaParam
                // receives the maximum from the previous offer.
                val currentAmount = it.getMaxAmount()
                it.instantLoanData = loanData
                it.selectActiveInterest()
                it.addDeltaParam(currentAmount)
                // If the new maximum is below the chosen amount, an options step is added. For
                // example, a maximum of 30000 against an amount of 40000 adds OPTIONS_STEP, while
                // a maximum of 60000 adds MONTHLY_PAYMENT_STEP.
                if (it.getMaxAmount() < it.getAmountValue()) {
                    it.addStep(WizardStep.OPTIONS_STEP)
                    onStepCompleted()
                } else {
                    it.addStep(WizardStep.MONTHLY_PAYMENT_STEP)
                    onStepCompleted()
                }
            }
        }
    }

    /**
     * Handles the first offer request, sent by retryLoanLoad. Its failure branches do not call
     * hideProgress directly; the popups hide progress through showPopup.
     */
    inner class InstantLoanFallbackListener : InstantLoanRequestListener {
        override fun onInstantLoanFailed(error: DiscountResponseError) {
            loanViewModel.sendError(this@ImmediateLoanWizardActivity, error.returnedCode)
            // Checks run in order. RET000103 opens the subscription action, RET010553 shows the
            // bank-employee message, and an allowed account type shows the try-at-branch message
            // whatever the code. For an account type that is not allowed, any code except
            // RET010555 shows that same message, and only RET010555 continues the wizard.
            if (error.returnedCode == "RET000103") {
                openAction(ActionBannerTab.MenuAction.ActivitiesSubscription, Bundle())
            } else if (error.returnedCode == "RET010553") {
                showErrorPopup(getString(R.string.instant_loan_not_available_for_bank_employee))
            } else if (loanViewModel.isAllowedAccountType() && error.returnedCode == "RET010552") {
                val notAvailableErrorMessage = getString(R.string.instant_loan_in_app_not_available_try_at_branch)
                showErrorPopup(notAvailableErrorMessage)
            } else if (loanViewModel.isAllowedAccountType()) {
                val notAvailableErrorMessage = getString(R.string.instant_loan_in_app_not_available_try_at_branch)
                showErrorPopup(notAvailableErrorMessage)
            } else if (!loanViewModel.isAllowedAccountType() && error.returnedCode != "RET010555")
                showErrorPopup(getString(R.string.instant_loan_in_app_not_available_try_at_branch))
            else onStepCompleted()
        }

        /**
         * Stores the offer and picks its interest and maximum-amount param. Signing then rebuilds
         * params from stepData and runs the establish simulation, editing rebuilds the saved
         * params without a simulation, and a new loan goes straight to the next step. Signing is
         * checked first, so the editing path is not taken when both flags are set.
         */
        override fun onInstantLoanReceived(loanData: InstantLoanData?) {
            loanViewModel.also {
                it.instantLoanData = loanData
                it.selectActiveInterest()
                it.addMaxAmountParam()
                if (signing) loadWorkFlowSimulation(stepData)
                else if (editing) loadSimulationParams()
                else onStepCompleted()
            }
        }
    }

    /**
     * Receives the reply to requestEstablishSimulation. Failures go to
     * InstantLoanSimulationErrorHandler, which is given SimulationFailureListener as its fallback.
     */
    inner class EstablishLoanListener : EstablishLoanSimulationRequestListener {
        override fun onEstablishLoanSimulationFailed(error: DiscountResponseError) {
            hideProgress()
            loanViewModel.sendError(this@ImmediateLoanWizardActivity, error.returnedCode)
            InstantLoanSimulationErrorHandler(this@ImmediateLoanWizardActivity, error, SimulationFailureListener()).handleError()
        }

        override fun onEstablishLoanSimulationReceived(loanEstablishData: LoanEstablishData) {
            hideProgress()
            loanViewModel.also {
                // Only a successful simulation sets workFlowStarted here, and getFininshType reads
                // that flag to choose the analytics finish type.
                it.lastEstablishData = loanEstablishData
                workFlowStarted = true
                onStepCompleted()
            }
        }
    }

    /**
     * On success the disclaimer flag is set and the offer is requested again through
     * InstantLoanResultListener, which hides the progress. On failure the flag is cleared and a
     * popup with a single continue button is shown; OptionsPopupListener then adds OPTIONS_STEP on
     * continue or dismissal.
     */
    inner class CreditInquiryListener : CreateCreditInquiryRequestListener {
        override fun onCreateCreditInquiryFailed(error: DiscountResponseError?) {
            hideProgress()
            // The error may be null, and then no error code is reported.
            error?.returnedCode?.let { loanViewModel.sendError(this@ImmediateLoanWizardActivity, it) }
            loanViewModel.disclaimerShown = false
            GenericPopupFragment.PopupBuilder(this@ImmediateLoanWizardActivity)
                    .setTitle(getString(R.string.instant_loan_wizard_credit_approval_error_title))
                    .setMessage(getString(R.string.instant_loan_wizard_credit_approval_error_msg))
                    .setRightButton(getString(R.string.button_text_continue))
                    .build()
                    .also {
                        it.setListener(OptionsPopupListener())
                        it.showDialog(supportFragmentManager)
                    }
        }

        override fun onCreateCreditInquiryReceived(data: CreateCreditInquiryData) {
            loanViewModel.disclaimerShown = true
            requestInstantLoan(true)
        }
    }

    /**
     * Passing true selects InstantLoanResultListener, and the default false selects
     * InstantLoanFallbackListener. retryLoanLoad uses the default, and the credit inquiry success
     * path passes true. Both send the same request for accountNumber.
     */
    private fun requestInstantLoan(useFallback: Boolean = false) {
        val instantLoanRequestListener = if (useFallback) this.InstantLoanResultListener() else this.InstantLoanFallbackListener()
        val request = InstantLoanRequest<InstantLoanData>(instantLoanRequestListener)
        request.setParams(accountNumber)
        DiscountApplication.networkManager.sendAsync(request)
    }

    /**
     * Progress is hidden by whichever listener handles the final reply: CreditInquiryListener on
     * failure, or InstantLoanResultListener after a success.
     */
    fun requestCreditInquiry() {
        showProgress()
        val request = CreateCreditInquiryRequest(CreditInquiryListener())
        request.setParams(loanViewModel.buildRequestData())
        DiscountApplication.networkManager.sendAsync(request)
    }

    override fun getSuccessTitle(): String?  = null

    /**
     * Both outcomes continue to the business-date load. A failure just leaves saltData as it was,
     * so later purpose texts are looked up in whatever it holds.
     */
    inner class InfoRequestListener : InformationRequestListener {
        override fun onFail(error: DiscountResponseError) {
            loanViewModel.sendError(this@ImmediateLoanWizardActivity, error.returnedCode)
            observeLoanState()
        }

        override fun onSuccess(data: DropalData) {
            loanViewModel.saltData = data
            observeLoanState()
        }
    }

    private fun requestEstablishSimulation() {
        showProgress()
        val request = EstablishLoanSimulationRequest<LoanEstablishData>(EstablishLoanListener())
        // The simulation is always sent with no purpose and creation type "1", whatever the
        // restored params held. If pendingLoanParams is null, the request is sent with null params.
        loanViewModel.pendingLoanParams?.run {
            loanPurpose = null
            loanAgreementsCreationType = "1"
        }
        request.setParams(loanViewModel.pendingLoanParams)
        DiscountApplication.networkManager.sendAsync(request)
    }

    /**
     * Rebuilds the edited request's values from stepData into loanParams and the view model's step
     * inputs. selectedItems gets three slots: the amount, the fixed value "4" and the number of
     * payments.
     */
    private fun loadSimulationParams() {
        loanViewModel.apply {
            loanParams = LoanEstablishParams.createParamsFromJson(stepData)
            selectedItems = arrayOfNulls<String>(3)
            selectedItems[0] = loanParams?.loanAmount
            selectedItems[1] = "4"
            selectedItems[2] = loanParams?.numberOfPayments
            lastLoanReference = loanParams?.loanPayDay
            amount = loanParams?.loanAmount
            // A missing or non-numeric payment count falls back to 24; for example "36" gives 36
            // and "abc" gives 24.
            numberOfPayments = loanParams?.numberOfPayments?.toIntOrNull() ?: 24
            // The purpose code goes in the pair's second slot and its text is looked up in
            // saltData; a missing code is looked up as an empty string.
            val purposeText = InfoTextHelper.getLoanPurposeText(saltData, loanParams?.loanPurpose ?: "")
            purpose = LoanEstablishInfo(purposeText, -1, Pair(null, loanParams?.loanPurpose))
        }
        // Called only after every field is set, so the next step sees the rebuilt values.
        onStepCompleted()
    }

    /**
     * Used while signing. It parses the workflow simulation into pendingLoanParams, which
     * requestEstablishSimulation sends, and sets the purpose the same way loadSimulationParams
     * does.
     */
    private fun loadWorkFlowSimulation(simulationJson: ArrayList<ArrayList<WizardSimulation>>) {
        loanViewModel.apply {
            pendingLoanParams = LoanEstablishParams.createParamsFromJson(simulationJson)
            val purposeText = InfoTextHelper.getLoanPurposeText(saltData, pendingLoanParams?.loanPurpose ?: "")
            purpose = LoanEstablishInfo(purposeText, -1, Pair(null, pendingLoanParams?.loanPurpose))
        }
        requestEstablishSimulation()
    }

    /**
     * The parsed data must be stored before showFinalStep, because exitMessage and actionLabel are
     * read from pendingEstablishData.
     */
    override fun setHeader(loanData: String?) {
        val data = Gson().fromJson(loanData, LoanEstablishData::class.java)
        loanViewModel.pendingEstablishData = data
        showFinalStep(draftMessage, exitMessage, actionLabel, true)
    }

    override fun getDefaultIcon(): Drawable? {
        return ContextCompat.getDrawable(this, R.drawable.doc_loan)
    }

    /**
     * Writes the view model's values under the companion keys after the base state is saved.
     * pendingLoanParams and the selected step list are not written here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        loanViewModel.also {
            outState.putParcelable(SIMULATED_LOAN_DATA, it.lastEstablishData)
            outState.putParcelable(ACTIVE_LOAN_DATA, it.pendingEstablishData)
            outState.putString(SAVED_PAY_DAY, it.lastLoanReference)
            outState.putParcelable(PARAMS, it.loanParams)
            outState.putParcelable(CONFIRMATION_DATA, it.instantLoanData)
            outState.putStringArray(FIRST_STEP_VALUES, it.selectedItems)
            outState.putBoolean(START_WORKFLOW, workFlowStarted)
            outState.putParcelable(SIGNING_DATA, signingData)
        }
    }

    /**
     * Values are read back into the view model before super.onCreate, so they are already in place
     * while the base wizard is created. A missing step-values array becomes an empty array, and a
     * missing workflow flag reads as false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            loanViewModel.also {
                it.lastEstablishData = savedInstanceState.getParcelable(SIMULATED_LOAN_DATA)
                it.pendingEstablishData = savedInstanceState.getParcelable(ACTIVE_LOAN_DATA)
                it.lastLoanReference = savedInstanceState.getString(SAVED_PAY_DAY)
                it.instantLoanData = savedInstanceState.getParcelable(CONFIRMATION_DATA)
                it.loanParams = savedInstanceState.getParcelable(PARAMS)
                it.selectedItems = savedInstanceState.getStringArray(FIRST_STEP_VALUES) ?: emptyArray()
                workFlowStarted = savedInstanceState.getBoolean(START_WORKFLOW)
                signingData = savedInstanceState.getParcelable(SIGNING_DATA)
            }
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Reports the finish with the draft message as the step title.
     */
    fun onFinishAction() {
        loanViewModel.also {
            it.googleAnalyticsData.addParameter(GoogleAnalyticsTracker.AnalyticsParam.STEP_TITLE.value, draftMessage)
            it.trackAction(this, getString(R.string.google_analytics_actionProcessFinish))
        }
    }

    /**
     * The finish type is added to the analytics data before the sign action is tracked, so that
     * event carries it.
     */
    override fun markProcessed() {
        loanViewModel.also {
            it.googleAnalyticsData.addParameter(GoogleAnalyticsTracker.AnalyticsParam.FINISH_TYPE.value, getFininshType())
            it.trackAction(this, getString(R.string.google_analytics_actionProcessSign))
        }
    }

    /**
     * Prefers lastEstablishData, then loanEstablishData, and cuts the amount string at its first
     * dot without rounding: 15000.75 becomes 15000. Returns null when neither holds an established
     * loan.
     */
    override fun getTitleText(): String? {
        return (loanViewModel.lastEstablishData?.establishLoan?.let { it.loanAmount.toString() }
                ?: loanViewModel.loanEstablishData?.establishLoan?.let { it.loanAmount.toString() })
                ?.let {
                    val dotIndex = it.indexOf(".")
                    if (dotIndex != -1) it.substring(0, dotIndex) else it
                }
    }

    override fun getCurrentStepFragment(): WizardStepFragment {
        return ImmediateLoanFinishStepFragment()
    }

    /**
     * Returns the reference label, a space and the pending loan account ID. With no pending data,
     * the label ends in a space.
     */
    override fun getActionLabel(): String? {
        val loanReference = loanViewModel.pendingEstablishData?.loanAccountID ?: ""
        return resources.getString(R.string.instant_loan_wizard_reference_text).plus(" ").plus(loanReference)
    }

    override fun getStepSubtitle(): String {
        return if (signing) signingData.accountNumber
        else accountNumber
    }

    override fun getSubtitleText(): String {
        return "ILS"
    }

    override fun getStepLogic(): StampsRoundStepLogic.TransactionType {
        return StampsRoundStepLogic.TransactionType.LOANS
    }

    /**
     * Returns RESULT_OK with chosenAction set to ImmediateLoan, fades the root view and closes
     * through the overridden finish, which tracks the exit.
     */
    override fun onStepAction() {
        resultIntent = Intent()
        resultIntent.putExtra("chosenAction", ActionBannerTab.MenuAction.ImmediateLoan)
        setResult(Activity.RESULT_OK, resultIntent)
        FadeOutAnimation.apply(binding.root)
        finish()
    }

    /**
     * Builds the fragment for the step at stepIndex; an index outside the list throws. An unlisted
     * step shows the general error and still returns an AmountStepFragment. trackStepView reports
     * every fragment built here.
     */
    override fun getNextStepAt(stepIndex: Int): WizardStepFragment {
        val fragment = when (loanViewModel.getSelectedSteps()[stepIndex]) {
            WizardStep.AMOUNT_STEP -> AmountStepFragment()
            WizardStep.PURPOSE_STEP -> PurposeStepFragment()
            WizardStep.CREDIT_APPROVAL_STEP -> CreditApprovalFragment()
            WizardStep.OPTIONS_STEP -> OptionsStepFragment()
            WizardStep.MONTHLY_PAYMENT_STEP -> MonthlyPaymentFragment()
            WizardStep.CONFIRMATION_STEP -> {
                // The workflow marker is read from the loan data each time the confirmation
                // step is built: only "Y" counts as a workflow, and a flag already set stays set.
                val loanData = loanViewModel.lastEstablishData ?: loanViewModel.loanEstablishData
                val isWF = loanData?.establishLoan?.isWF
                workFlowStarted = workFlowStarted || "Y" == isWF
                loanViewModel.refreshing = "Y" == isWF
                ConfirmationStepFragment()
            }
            else -> {
                showGeneralError()
                AmountStepFragment()
            }
        }
        trackStepView(fragment)
        return fragment
    }

    /**
     * The fragment built for the previous step is not used here. The call only runs
     * getNextStepAt's side effects: step-view tracking and, for the confirmation step, the
     * workflow flags.
     */
    override fun prepareBack() {
        currentFragment?.getStepTitleRes()?.let {
            loanViewModel.googleAnalyticsData.addParameter(GoogleAnalyticsTracker.AnalyticsParam.STEP_TITLE.value, getString(it))
        }
        loanViewModel.trackAction(this, getString(R.string.google_analytics_actionProcessButtonBack))
        if (currentStep > 0) getNextStepAt(currentStep - 1)
    }

    /**
     * Records that the popup was closed, then tracks the cancel action.
     */
    override fun prepareExit() {
        loanViewModel.apply {
            googleAnalyticsData.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.value, getString(R.string.google_analytics_popup_close))
            trackAction(this@ImmediateLoanWizardActivity, getString(R.string.google_analytics_actionProcessButtonCancel))
        }
    }

    override fun getDraftMessage(): String {
        return getString(R.string.instant_loan_wizard_finish_step_title)
    }

    /**
     * Every close goes through here, so the exit action is tracked whether the user quit, finished
     * or returned a result.
     */
    override fun finish() {
        loanViewModel.googleAnalyticsData.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.value, getString(R.string.finish))
        loanViewModel.trackAction(this, getString(R.string.google_analytics_actionProcessExit))
        super.finish()
    }

    override fun getFinalDetailsText(): String? {
        return null
    }

    /**
     * The default is type2. A started workflow gives type1, and while signing it gives type4 when
     * the last signer was found and type3 otherwise. Signing without workFlowStarted still gives
     * type2.
     */
    private fun getFininshType(): String {
        var finishType = getString(R.string.ga_finish_type2)
        if (workFlowStarted) {
            finishType = getString(R.string.ga_finish_type1)
            if (signing) {
                finishType = if (signingData.isLastSignerFound) getString(R.string.ga_finish_type4) else this.getString(R.string.ga_finish_type3)
            }
        }
        return finishType
    }

    /**
     * Shows the try-later message through the same error popup and listener as the other errors.
     */
    fun onNotAvailable() {
        showErrorPopup(getString(R.string.instant_loan_in_app_not_available_try_later))
    }

    /**
     * Attention-icon popup with no buttons set; InterestClickableSpan uses it.
     */
    fun showInterestPopup(interestPopupMessage: String) {
        GenericPopupFragment.PopupBuilder(this)
                .setIcon(R.drawable.ic_attention)
                .setMessage(interestPopupMessage)
                .build()
                .also { it.showDialog(supportFragmentManager) }
    }

    /**
     * Info-button listener that tracks the legal-clarifications click and shows the terms text,
     * wrapped in ClickTracer enter and exit calls.
     */
    inner class LegalClarificationClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            ClickTracer.onClickEnter(view)
            try {
                loanViewModel.trackAction(this@ImmediateLoanWizardActivity, this@ImmediateLoanWizardActivity.getString(R.string.google_analytics_actionProcessButtonLegalClarifications))
                showPopup(loanViewModel.getTermsOfServiceText(this@ImmediateLoanWizardActivity))
            } finally {
                ClickTracer.onClickExit()
            }
        }

        /**
         * The loan-terms title appears only when the message has text; the body keeps its spans
         * and is right-aligned.
         */
        fun showPopup(message: SpannableString) {
            GenericPopupFragment.PopupBuilder(this@ImmediateLoanWizardActivity)
                    .setTitle(if (message.isNotEmpty()) getString(R.string.loanTerms) else "")
                    .setSpannableMessage(message)
                    .setGravity(Gravity.RIGHT)
                    .build()
                    .showDialog(supportFragmentManager)
        }
    }

    override fun onStepLeft() {
        showErrorPopup(getString(R.string.instant_loan_wizard_cant_start_error_massage_title))
    }

    /**
     * After the wizard has finished, the pending loan's documents are preferred, falling back to
     * loanEstablishData; before that, only loanEstablishData is used. The docs extra may be null.
     */
    fun openLoanTerms() {
        val intent = Intent(this, LoansTermsActivity::class.java)
        val list = if (finished) {
            loanViewModel.pendingEstablishData?.establishLoan?.docs
                    ?: loanViewModel.loanEstablishData?.establishLoan?.docs
        } else {
            loanViewModel.loanEstablishData?.establishLoan?.docs
        }
        intent.putParcelableArrayListExtra("docs", list)
        startActivity(intent)
    }

    /**
     * The amortization extras are added only when loanEstablishData exists; otherwise the table
     * opens with only the currency extra.
     */
    fun openAmortizationTable() {
        val intent = Intent(this, DischargeTableActivity::class.java)
        loanViewModel.loanEstablishData?.let {
            intent.putExtra("LoansName", it.establishLoan.amortizationSchedule.title)
            intent.putExtra("loanAccount", it.establishLoan.getLoanAccountID())
            intent.putExtra("arrearsAccount", it.establishLoan.amortizationSchedule.arrearsAccountID)
            intent.putExtra("amortizeData", it.establishLoan.amortizationSchedule)
        }
        intent.putExtra("currency", "NIS")
        startActivity(intent)
    }

    /**
     * Routes the confirmation item's clicks: the contract opens the terms screen, the board opens
     * the amortization table, and tooltips show an attention popup.
     */
    inner class ConfirmationDetailsListener : ImmediateLoanConfirmationDetailsItem.ConfirmationListener {
        override fun onLoanContractClicked() {
            openLoanTerms()
        }

        override fun onBoardClicked() {
            openAmortizationTable()
        }

        override fun onTooltipClicked(text: String) {
            GenericPopupFragment.PopupBuilder(this@ImmediateLoanWizardActivity)
                    .setIcon(R.drawable.ic_attention)
                    .setMessage(text)
                    .build()
                    .also { it.showDialog(supportFragmentManager) }
        }
    }

    inner class QuitPopupListener : PopupCallback {
        override fun onLeftClick() {
            this@ImmediateLoanWizardActivity.finish()
        }

        override fun onPopupCancelled() {
        }

        override fun onRightClick() {
        }
    }

    /**
     * Fallback for the simulation error handler; it shows the general error.
     */
    inner class SimulationFailureListener : ErrorFallbackListener {
        override fun onFallback() {
            showGeneralError()
        }
    }

    /**
     * Sends the step title and currentStep as the step number, read at the moment the fragment is
     * built.
     */
    private fun trackStepView(next: WizardStepFragment) {
        Bundle().also {
            it.putString(GoogleAnalyticsTracker.AnalyticsParam.STEP_TITLE.value, getString(next.getStepTitleRes()))
            it.putString(GoogleAnalyticsTracker.AnalyticsParam.STEP_NUMBER.value, currentStep.toString())
            loanViewModel.trackAction(this, getString(R.string.google_analytics_actionProcessStep), it)
        }
    }

    inner class InterestClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            val interestPopupMessage = this@ImmediateLoanWizardActivity.getString(R.string.numinal_interest)
            showInterestPopup(interestPopupMessage)
        }
    }

    /**
     * Every error popup shown through here closes via FinishDialogListener.
     */
    private fun showErrorPopup(errorMessage: String) {
        showPopup(errorMessage, this.FinishDialogListener())
    }

    /**
     * The credit-inquiry popup sets no left button, so only continue or dismissal reach here, and
     * both add OPTIONS_STEP and advance.
     */
    inner class OptionsPopupListener : PopupCallback {
        override fun onPopupCancelled() {
            loanViewModel.addStep(WizardStep.OPTIONS_STEP)
            onStepCompleted()
        }

        override fun onRightClick() {
            loanViewModel.addStep(WizardStep.OPTIONS_STEP)
            onStepCompleted()
        }

        override fun onLeftClick() {
        }
    }

    /**
     * Hides the progress after showing the popup, so callers that end in an error here need not
     * hide it themselves.
     */
    private fun showPopup(errorMessage: String, callback: PopupCallback) {
        val builder = GenericPopupFragment.PopupBuilder(this)
                .setIcon(R.drawable.error_on_card)
                .setMessage(errorMessage)
                .setRightButtonRes(R.string.instant_loan_wizard_cant_start_error_massage_close_button)
                .setTitleColor(R.color.grey_blue)
        val popup = builder.build()
        popup.setListener(callback)
        popup.showDialog(supportFragmentManager)
        hideProgress()
    }

    /**
     * Both outcomes end in retryLoanLoad. A failed business-date load is replaced with today's
     * date in yyyyMMdd format, so the view model still holds a business date.
     */
    inner class LoanDataLoadListener : ResultListener<LoanBusinessDateData> {
        override fun onSuccess(data: LoanBusinessDateData?) {
            retryLoanLoad()
        }

        override fun onFail(error: DiscountResponseError, data: LoanBusinessDateData?) {
            loanViewModel.sendError(this@ImmediateLoanWizardActivity, error.returnedCode)
            val defaultDate = LoanBusinessDateData(DateHelper.formatToday("yyyyMMdd"))
            loanViewModel.businessDateLiveData.value = ResponseHolder(defaultDate)
            retryLoanLoad()
        }

        /**
         * Observers are removed first, so later business-date updates no longer reach this
         * listener. The offer is requested only when the current account's authorizations exist
         * and allow ImmediateLoan; otherwise the general error is shown.
         */
        fun retryLoanLoad() {
            loanViewModel.businessDateLiveData.removeObservers(this@ImmediateLoanWizardActivity)
            if (DiscountApplication.cacheManager.getAuthorizations(DiscountApplication.cacheManager.currentAccountId)?.isActionAuthorized(ActionBannerTab.MenuAction.ImmediateLoan) == true) requestInstantLoan()
            else showGeneralError()
        }
    }

    /**
     * Bundle keys shared by onSaveInstanceState and onCreate; each key must be the same in both.
     */
    companion object {
        private const val SIMULATED_LOAN_DATA = "simulatedLoanData"
        private const val ACTIVE_LOAN_DATA = "activeLoanData"
        private const val SAVED_PAY_DAY = "savedPayDay"
        private const val CONFIRMATION_DATA = "confirmationData"
        private const val START_WORKFLOW = "startWorkFlow"
        private const val PARAMS = "params"
        private const val FIRST_STEP_VALUES = "firstStepValues"
        private const val SIGNING_DATA = "signingData"
    }
}

/**
 * Passes the nullable results of DateHelper.convertDate to FormatUtils.hasText; only
 * getExitMessage uses it.
 */
private fun String?.hasText(): Boolean = FormatUtils.hasText(this)
