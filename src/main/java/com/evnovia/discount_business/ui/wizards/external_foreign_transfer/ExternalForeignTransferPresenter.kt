/*
 * Runs the eligibility checks for an external foreign transfer and then starts the wizard, and
 * handles the wizard's exit, draft, share and simulation actions. Each check observes a LiveData
 * from the view model, removes its own observer when a result arrives, and starts the next check:
 * session info, then the restriction flag, then activity registration, then linked accounts, and
 * finally routeWizardState. An error at any step shows a popup whose listener finishes the screen.
 * Drafts are saved and listed through DraftBeneficiaryMapper, and their results come back through
 * callback inner classes. Every popup is shown on the fragment manager of context cast to
 * BaseActivity, so context must be a BaseActivity.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.data.Currency
import com.evnovia.discount_business.data.Foreign.ActivitiesData
import com.evnovia.discount_business.data.Foreign.ActivitiesSubscriptionStatusEntry
import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData
import com.evnovia.discount_business.data.Foreign.ForeignAccountRestrictionResponse
import com.evnovia.discount_business.data.Foreign.ForeignTransferSimulationData
import com.evnovia.discount_business.data.Foreign.ForeignTransferSimulationParams
import com.evnovia.discount_business.data.actionsStatus.DraftViewFileData
import com.evnovia.discount_business.data.drafts.DraftBeneficiaryMapper
import com.evnovia.discount_business.data.drafts.DraftBeneficiaryMapper.DraftType
import com.evnovia.discount_business.data.drafts.InsertDraftResponse
import com.evnovia.discount_business.data.session.AccountBalanceResponse
import com.evnovia.discount_business.network.requests.actionsStatus.DraftViewFileRequest
import com.evnovia.discount_business.network.requests.drafts.DraftInsertFileRequest
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction
import com.evnovia.discount_business.ui.contextual_options.ContextualItemActivity
import com.evnovia.discount_business.ui.contextual_options.DraftsContextualExpand
import com.evnovia.discount_business.ui.login.BannerManager
import com.evnovia.discount_business.ui.views.GenericPopupFragment.PopupBuilder
import com.evnovia.discount_business.ui.views.GenericPopupFragment.PopupCallback
import com.evnovia.discount_business.utils.DateHelper
import app.transfer.cryptoerror.InfoViewModel
import app.format.FormatUtils
import app.livedata.ResponseObserver
import app.attrs.PilotScreenMapper
import app.content.DropalData
import wizard.DraftListDialog
import wizard.WizardStepFragment

class ExternalForeignTransferPresenter(
    context: Context,
    private val view: ExternalTransferView,
    viewModel: ExternalForeignTransferViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val cryptoErrorViewModel: InfoViewModel
) : TransferErrorHandler(context, viewModel, view) {

    /**
     * Status code that AccountInfoCallback compares with the account's accountStatusCode; any
     * other value, including null, ends the flow with an error dialog.
     */
    private val activeStatusCode = "A"

    /**
     * Marks cryptoErrorViewModel ready and then starts the check chain. With the
     * TransferToCryptoExt pilot on, requestDropal runs first and RefreshAfterFailCallback starts
     * the session-info request whatever its outcome. With the pilot off, session info is observed
     * directly, so both paths reach AccountInfoCallback.
     */
    init {
        with(view) {
            hideProgress()
        }
        with(cryptoErrorViewModel) {
            ready = true
            if (PilotScreenMapper.isPilotEnabled(MenuAction.TransferToCryptoExt)) {
                response.observe(lifecycleOwner, ResponseObserver(RefreshAfterFailCallback()))
                requestDropal()
            } else {
                with(viewModel) {
                    getSessionInfoLiveData().observe(lifecycleOwner, ResponseObserver(AccountInfoCallback()))
                }
            }

        }
    }

    /**
     * Rebuilds the simulation params from the JSON stored in workflowSimulations and runs the
     * simulation again; TransferDataCallback then picks the crypto screen or the summary.
     */
    override fun onConfirm() {
        view.hideProgress()
        val simulationParams = ForeignTransferSimulationParams.createParamsFromJson(viewModel.workflowSimulations)
        viewModel.simulateTransfer(simulationParams).observe(
            lifecycleOwner, ResponseObserver(TransferDataCallback())
        )
    }

    override fun onProceed() {
        view.showSummary()
    }

    /**
     * Steps that the view model's step list holds; getStepFragment maps them to fragments and
     * openContextualOptions checks for Charge_Account.
     */
    enum class WizardStep {
        Charge_Account,
        Beneficiary,
        New_Beneficiary,
        Iban_Number,
        Currency,
        Amount,
        Taxes,
        Purpose,
        Extra_Info,
        Summary,
        Signature
    }

    /**
     * Screen contract. Besides these calls, the presenter only hands getBottomView and
     * getAnchorView to popups as their custom content.
     */
    interface ExternalTransferView : TransferErrorHandler.ErrorListener {
        fun hideProgress()
        fun showStepTitle(title: String)
        fun setResult(resultCode: Int, data: Intent?)
        fun startActivity(intent: Intent)
        fun startActivityForResult(intent: Intent, requestCode: Int)
        fun forwardActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
        fun refreshScreen()
        fun getCurrentFragment(): WizardStepFragment?
        fun closeWizard()
        fun dismissProgress()
        fun clearDraftState()
        fun setDraftInfo(draftInfo: DraftViewFileData.DraftViewFileBean.DraftInfoListBean?)
        fun showSummary()
        fun showCryptoScreen()
        fun getStepId(): Int
        fun getBottomView(): View?
        fun isHistoryMode(): Boolean
        fun getAccountNumber(): String
        fun getAnchorView(): View?
    }

    /**
     * First check, run once session info arrives. Both outcomes remove the info observer before
     * acting, so a later emission does not rerun the chain. A failure shows the error text, or an
     * empty message when there is none, and the dialog's FinishDialogListener then closes the
     * screen.
     */
    inner class AccountInfoCallback : ResponseObserver.ResultListener<AccountBalanceResponse> {
        override fun onFail(error: DiscountResponseError?, response: AccountBalanceResponse?) {
            with(viewModel) {
                removeInfoObserver(lifecycleOwner)
                // Display error message
                error?.msgText?.let {
                    showErrorDialog(it)
                } ?: showErrorDialog("")
            }
        }

        override fun onSuccess(response: AccountBalanceResponse?) {
            with(viewModel) {
                removeInfoObserver(lifecycleOwner)
                // Check if account is active. Result should be "A"
                val accountStatusCode = response?.accountInfoAndBalance?.accountStatusCode
                // Only status "A" moves on to the restriction lookup for view.getAccountNumber();
                // a status such as "C", or a null response, shows
                // ext_foreign_info_and_balance_error instead.
                if (accountStatusCode == activeStatusCode) {
                    fetchRestrictionSigns(view.getAccountNumber()).observe(
                        lifecycleOwner, ResponseObserver(ForeignFlagCallback())
                    )
                } else {
                    // Display error message
                    val message = context.resources.getString(R.string.ext_foreign_info_and_balance_error)
                    showErrorDialog(message)
                }

            }
        }
    }

    /**
     * Listener for the wizard title dialog. Neither button does anything here; only cancelling the
     * popup runs validateCryptoAccount.
     */
    inner class ProceedDialogListener : PopupCallback {
        override fun onRightClick() {
            // No-op
        }

        override fun onLeftClick() {
            // UNUSED
        }

        override fun onPopupCancelled() {
            validateCryptoAccount()
        }
    }

    /**
     * Closes the wizard only when a current fragment exists and its isStepValid returns true. A
     * null fragment counts as invalid, so the wizard stays open.
     */
    private fun validateCryptoAccount() = with(view) {
        with(getCurrentFragment()) {
            val isValid = this?.isStepValid() ?: false
            if (isValid) {
                closeWizard()
            }
        }
    }

    /**
     * On failure an error dialog appears only when msgText is present; otherwise the chain stops
     * with nothing shown. On success the response is cached in cacheManager before
     * handleForeignFlag branches on it.
     */
    inner class ForeignFlagCallback : ResponseObserver.ResultListener<ForeignAccountRestrictionResponse> {
        override fun onFail(error: DiscountResponseError?, response: ForeignAccountRestrictionResponse?) {
            with(viewModel) {
                removeRestrictionObserver(lifecycleOwner)
                // Display error message
                error?.msgText?.let {
                    showErrorDialog(it)
                }
            }
        }

        override fun onSuccess(response: ForeignAccountRestrictionResponse?) {
            with(viewModel) {
                removeRestrictionObserver(lifecycleOwner)
                DiscountApplication.cacheManager.setForeignAccountRestriction(response)
                handleForeignFlag(response)
            }
        }
    }

    /**
     * Both outcomes start the same session-info observation, so the requestDropal result never
     * blocks the eligibility chain.
     */
    inner class RefreshAfterFailCallback : ResponseObserver.ResultListener<DropalData> {
        override fun onFail(error: DiscountResponseError?, data: DropalData?) =
            with(viewModel) {
                getSessionInfoLiveData().observe(lifecycleOwner, ResponseObserver(AccountInfoCallback()))
            }

        override fun onSuccess(data: DropalData) =
            with(viewModel) {
                getSessionInfoLiveData().observe(lifecycleOwner, ResponseObserver(AccountInfoCallback()))
            }
    }

    private fun handleForeignFlag(response: ForeignAccountRestrictionResponse?) {
        // Only an explicit true continues here, because a null response fails the == true test. In
        // that case the screen returns ForeignIsraelBankingTransfer to its caller instead of
        // loading activities data.
        if (response?.isForeignFlag == true) {
            returnForeignIsraelTransfer()
        } else {
            with(viewModel) {
                getActivitiesLiveData().observe(lifecycleOwner, ResponseObserver(RegistrationInfoCallback()))
            }
        }
    }

    /**
     * Success caches the activities data, removes the observer and then looks up the subscription
     * entry. Failure shows the message only when it has text.
     */
    inner class RegistrationInfoCallback : ResponseObserver.ResultListener<ActivitiesData> {
        override fun onFail(error: DiscountResponseError?, data: ActivitiesData?) {
            error?.msgText?.let {
                showErrorDialog(it)
            }
        }


        override fun onSuccess(data: ActivitiesData?) {
            with(viewModel) {
                DiscountApplication.cacheManager.saveActivitiesData(data)
                removeActivitiesObserver(lifecycleOwner)
                findActivitySubscriptionStatus(data)
            }
        }
    }

    /**
     * Checks the subscription status of the first activity with code "04".
     */
    private fun findActivitySubscriptionStatus(data: ActivitiesData?) {
        // A null at any level of the nested block leaves entries null, and the method then returns
        // without a dialog or a next request.
        val entries =
            data?.ActivitiesRegistrationInfo?.ActivitiesSubscriptionStatusBlock?.ActivitiesSubscriptionStatusEntry
        if (entries != null) {
            for (entry in entries) {
                // Only the first entry with code "04" is checked, because return leaves the loop;
                // later entries with the same code are ignored, and no match means the flow stops
                // here.
                if (entry.ActivityCode == "04") {
                    checkActivitySubscription(entry)
                    return
                }
            }
        }
    }

    private fun checkActivitySubscription(entry: ActivitiesSubscriptionStatusEntry) {
        // Status "0" and status "2" each show their own error text, which closes the screen. Any
        // other value, including null, goes on to request linked accounts.
        if (entry.ActivitySubscriptionStatus == "0") {
            val message = context.resources.getString(R.string.external_foreign_transfer_error_0)
            showErrorDialog(message)
        } else if (entry.ActivitySubscriptionStatus == "2") {
            val message = context.resources.getString(R.string.external_foreign_transfer_error_2)
            showErrorDialog(message)
        } else {
            with(viewModel) {
                getCaAccountsLiveData().observe(lifecycleOwner, ResponseObserver(LinkedAccountsCallback()))
            }
        }
    }

    /**
     * A failure whose returnedCode is "RET010145" still routes the wizard as a success would, but
     * nothing is cached. Any other failure shows msgText when it has one.
     */
    inner class LinkedAccountsCallback :
        ResponseObserver.ResultListener<CALinkedAccountsDetailsData> {
        override fun onFail(error: DiscountResponseError?, data: CALinkedAccountsDetailsData?) {
            with(viewModel) {
                removeCaAccountsObserver(lifecycleOwner)
                if (error?.returnedCode == "RET010145") {
                    routeWizardState()
                } else {
                    error?.msgText?.let {
                        showErrorDialog(it)
                    }
                }
            }
        }


        override fun onSuccess(data: CALinkedAccountsDetailsData?) {
            // A success payload that carries its own error goes through onFail, so the RET010145
            // rule also covers it.
            if (data?.error != null) {
                onFail(data.error, data)
            } else with(viewModel) {
                DiscountApplication.cacheManager.setForeignLinkedAccounts(data)
                removeCaAccountsObserver(lifecycleOwner)
                routeWizardState()
            }
        }
    }

    /**
     * Checks the view-model flags in a fixed priority. For example, with approvalFlag and
     * feeAccepted both true the summary opens, because the first match wins; with all three false
     * the wizard starts fresh at the charge account step.
     */
    private fun routeWizardState() = with(viewModel) {
        if (approvalFlag) {
            openSummaryStep()
        } else if (feeAccepted) {
            openChargeAccountStep()
        } else if (canSubmit) {
            loadDraftFromStatus()
        } else {
            openInitialChargeAccount()
        }
    }

    private fun returnForeignIsraelTransfer() {
        // Sets RESULT_OK with a chosenAction extra of ForeignIsraelBankingTransfer and then
        // finishes, leaving the caller to act on that action.
        val resultIntent = Intent()
        resultIntent.putExtra(
            "chosenAction", MenuAction.ForeignIsraelBankingTransfer
        )
        with(view) {
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * Handles the result of the contextual options screen; any other result is forwarded to the view.
     * @param requestCode
     * @param resultCode
     * @param data
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        if (requestCode == 3280) {
            // Request code 3280 is the code that openContextualOptions starts
            // ContextualItemActivity with.
            handleChosenAction(data)
        } else {
            view.forwardActivityResult(requestCode, resultCode, data)
        }

    /**
     * Performs the menu action chosen in the contextual options screen.
     * @param data - Intent data
     */
    private fun handleChosenAction(data: Intent?) {
        if (data != null) {
            // A missing extra gives null, which reaches the else branch together with every other
            // action and does nothing. SaveDraft passes false, so the wizard stays open after the
            // save dialog.
            val chosenAction = data.getSerializableExtra("chosenAction") as MenuAction?
            when (chosenAction) {
                MenuAction.SaveDraft -> saveDraft(false)
                MenuAction.LoadDraft -> openDraftList()
                else -> {}
            }
        }
    }

    /**
     * Opens the IBAN information page.
     */
    fun openIbanUrl() {
        // Opens the iban_url string resource through an ACTION_VIEW intent that the view starts.
        val intent = Intent(
            Intent.ACTION_VIEW, Uri.parse(context.resources.getString(R.string.iban_url))
        )
        view.startActivity(intent)
    }

    /**
     * Creates the wizard step fragment for the [WizardStep] at the given index
     */
    fun getStepFragment(stepIndex: Int): WizardStepFragment =
        when (with(viewModel) {
            // Any step without a branch here, such as Signature, reaches else; the null it returns
            // makes !! throw NullPointerException. Callers must therefore pass only indices whose
            // step is mapped.
            getStep(stepIndex)
        }) {
            WizardStep.Charge_Account -> ChargeAccountFragment.create()
            WizardStep.Beneficiary -> BeneficiaryNameFragment.create()
            WizardStep.Currency -> CurrencyPickerFragment.create()
            WizardStep.Taxes -> TaxStepFragment.createFragment()
            WizardStep.Purpose -> ForeignTransferPurposeFragment.create()
            WizardStep.New_Beneficiary -> NewBeneficiaryFragment.newInstance()
            WizardStep.Iban_Number -> IbanInputFragment.create()
            WizardStep.Summary -> ForeignTransferWizardFragment.createFragment()
            WizardStep.Amount -> AmountFragment.newInstance()
            WizardStep.Extra_Info -> ExtraInfoFragment.create()
            else -> null
        }!!


    /**
     * Sets the title in history mode, otherwise shows the wizard title dialog
     */
    fun startStepRouting() = if (view.isHistoryMode()) {
        // History mode only sets a fixed title. Otherwise the title dialog appears, and cancelling
        // it runs validateCryptoAccount.
        setForeignTitle()
    } else {
        showWizardTitleDialog()
    }

    private fun setForeignTitle() {
        view.showStepTitle("Foreign External Transfer")
    }

    fun setExternalTitle() {
        view.showStepTitle("External Foreign Transfer")
    }

    private fun showWizardTitleDialog() {
        // The anchor view, when the screen provides one, becomes the dialog's custom content
        // before the listener is set and the dialog is shown.
        val dialog =
            PopupBuilder(context).setIcon(R.drawable.ic_another_bank_new).setTitleColor(R.color.trout)
                .setTitleRes(R.string.ext_foreign_wizard_title).build()
        view.getAnchorView()?.let { dialog.setCustomView(it) }
        dialog.setListener(ProceedDialogListener())
        (context as BaseActivity).supportFragmentManager.let {
            dialog.showDialog(it)
        }
    }


    /**
     * Leaves the wizard directly on the first step, otherwise asks the user to confirm.
     */
    fun onExitClicked() {
        // On the first step the screen logs an Exit event and finishes with RESULT_OK and an empty
        // intent, with no confirmation. Later steps build a message from two strings joined by a
        // space, with yes as the left button and no as the right.
        if (viewModel.firstStep) {
            BannerManager.sendRtmEvent(
                context, "Exit", "Foreign_External_Transfer", null, false
            )
            val resultIntent = Intent()
            with(view) {
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        } else {
            val message = context.resources.getString(R.string.stop_wizard) + " " + context.resources.getString(
                R.string.stop_foreign_ext_transfer
            )
            val popup =
                PopupBuilder(context).setTitleRes(R.string.only_check).setMessage(message)
                    .setRightButtonRes(R.string.no).setLeftButtonRes(R.string.yes).build()
            // The bottom view is attached as custom content only outside the approval flow.
            if (!viewModel.approvalFlag) {
                view.getBottomView()?.let { popup.setCustomView(it) }
            }
            popup.setListener(ExitDialogListener())
            (context as BaseActivity).supportFragmentManager.let {
                popup.showDialog(it)
            }
        }
    }

    /**
     * The user confirmed leaving the wizard.
     * End the activity and return to the banner menu.
     */
    inner class ExitDialogListener : PopupCallback {
        /**
         * Right (no) and cancel both run validateCryptoAccount, so the wizard still closes if the
         * current step is valid. Left (yes) logs the Exit event and finishes with RESULT_OK.
         */
        override fun onRightClick() = validateCryptoAccount()

        override fun onLeftClick() = with(view) {
            BannerManager.sendRtmEvent(
                context, "Exit", "Foreign_External_Transfer", null, false
            )
            val resultIntent = Intent()
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }

        override fun onPopupCancelled() = validateCryptoAccount()
    }

    fun openContextualOptions() {
        // The second argument is true only when the current step is Charge_Account. The chosen
        // action returns through onActivityResult under request code 3280.
        val expand = DraftsContextualExpand(
            context.resources.getString(R.string.external_foreign_transfer2), viewModel.getStep(view.getStepId()) == WizardStep.Charge_Account
        )
        val contextOptions = Intent(context, ContextualItemActivity::class.java)
        contextOptions.putExtra("expandItem", expand)
        view.startActivityForResult(contextOptions, 3280)
    }

    fun saveDraft(finishAfterSave: Boolean) {
        view.hideProgress()
        // Gson serialises the draft built by the view model and stores it under
        // FOREIGN_ISRAEL_BANKING_TRANSFER_DRAFT_DATA. finishAfterSave travels through
        // DraftSaveCallback to SaveResultDialogListener.
        val draft = viewModel.buildDraft(context)
        val json = Gson().toJson(draft)
        DraftBeneficiaryMapper.saveDraft(
            DraftType.FOREIGN_ISRAEL_BANKING_TRANSFER_DRAFT_DATA.name, json,
            DraftSaveCallback(finishAfterSave)
        )
    }

    /**
     * Confirming or cancelling the success dialog leads to the same finishWithResult call, so the
     * flag alone decides whether the screen closes.
     */
    inner class SaveResultDialogListener(private val finishAfterSave: Boolean) :
        PopupCallback {
        override fun onRightClick() {
            finishWithResult(finishAfterSave)
        }

        override fun onLeftClick() {
            // UNUSED
        }

        override fun onPopupCancelled() {
            finishWithResult(finishAfterSave)
        }
    }

    private fun finishWithResult(finishAfterSave: Boolean) {
        // With finishAfterSave false this returns at once and the wizard stays on its current
        // step.
        if (!finishAfterSave) return
        val resultIntent = Intent()
        with(view) {
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * Set by showErrorDialog, so confirming or cancelling any eligibility error finishes the
     * screen without setting a result.
     */
    inner class FinishDialogListener : PopupCallback {
        override fun onRightClick() = with(view) { finish() }

        override fun onLeftClick() {
            // UNUSED
        }

        override fun onPopupCancelled() = with(view) { finish() }
    }

    inner class DraftSaveCallback(private val finishAfterSave: Boolean) :
        DraftInsertFileRequest.DraftInsertFileRequestListenr {
        /**
         * Failure dismisses progress and shows an error popup that has no listener, so the wizard
         * stays open.
         */
        override fun onFail(error: DiscountResponseError) = with(view) {
            dismissProgress()
            showSaveErrorDialog()
        }

        override fun onSuccess(insertDraftResponse: InsertDraftResponse) = with(view) {
            // On success, draft state is cleared before the dialog appears, and the success dialog
            // later decides whether to finish.
            dismissProgress()
            clearDraftState()
            showSaveSuccessDialog(insertDraftResponse, finishAfterSave)
        }
    }

    private fun showErrorDialog(message: String) {
        with(view) {
            dismissProgress()
            val popup =
                PopupBuilder(context).setIcon(R.drawable.navigation_cancel).setMessage(message)
                    .setRightButtonRes(R.string.confirm).build()
            popup.setListener(FinishDialogListener())
            (context as BaseActivity).supportFragmentManager.let {
                popup.showDialog(it)
            }
        }
    }

    /**
     * Shows a success dialog with the draft's save date after a draft was saved.
     * @param response
     * @param finishAfterSave
     */
    private fun showSaveSuccessDialog(response: InsertDraftResponse, finishAfterSave: Boolean) {
        // The message puts save_success, the draft date and only_app on separate lines. The date
        // is converted from the "yyyyMMddHHmmSS" pattern to "dd/MM/yyyy HH:mm:SS".
        val message = context.resources.getString(R.string.save_success) + "\n" + DateHelper.convertDate(
            response.insertDraftFile.draftDate, "yyyyMMddHHmmSS", "dd/MM/yyyy HH:mm:SS"
        ) + "\n" + context.resources.getString(
            R.string.only_app
        )
        val popup =
            PopupBuilder(context).setIcon(R.drawable.ic_approval_amber).setTitleRes(R.string.attention)
                .setTitleColor(R.color.grey_blue).setMessage(message).setRightButtonRes(R.string.general_approval)
                .build()
        popup.setListener(SaveResultDialogListener(finishAfterSave))
        (context as BaseActivity).supportFragmentManager.let {
            popup.showDialog(it)
        }
    }

    /**
     * Shows only a confirm button and sets no listener, so closing it leaves the screen as it was.
     */
    private fun showSaveErrorDialog() {
        val popup =
            PopupBuilder(context).setIcon(R.drawable.navigation_cancel).setMessageRes(R.string.save_error)
                .setRightButtonRes(R.string.general_approval).build()
        (context as BaseActivity).supportFragmentManager.let {
            popup.showDialog(it)
        }
    }

    private fun openChargeAccountStep() {
        with(viewModel) {
            // Adds the step before loading, so the simulation result shows on a wizard that
            // already holds Charge_Account.
            addStep(WizardStep.Charge_Account)
            loadTransferDetails()
        }
    }

    private fun openSummaryStep() {
        with(viewModel) {
            // Same as openChargeAccountStep, but for the approval flow, which starts at Summary.
            addStep(WizardStep.Summary)
            loadTransferDetails()
        }
    }

    private fun loadTransferDetails() {
        // Parses the stored simulations JSON. A null result skips resetExtra through ?. but is
        // still passed to simulateTransfer.
        val simulationParams: ForeignTransferSimulationParams? =
            ForeignTransferSimulationParams.createParamsFromJson(viewModel.workflowSimulations)
        with(viewModel) {
            loadTransferDetails(simulationParams, context)
            // resetExtra runs after loadTransferDetails has used the params and before they go to
            // simulateTransfer, so the simulation receives the reset params.
            simulationParams?.resetExtra()
            simulateTransfer(simulationParams).observe(
                lifecycleOwner, ResponseObserver(TransferDataCallback())
            )
        }
    }

    /**
     * Both outcomes dismiss progress and remove the simulation observer. Failures go to
     * handleError from TransferErrorHandler.
     */
    inner class TransferDataCallback : ResponseObserver.ResultListener<ForeignTransferSimulationData> {
        override fun onFail(error: DiscountResponseError?, response: ForeignTransferSimulationData?) {
            view.dismissProgress()
            viewModel.removeSimulationObserver(lifecycleOwner)
            handleError(error, response)
        }

        override fun onSuccess(response: ForeignTransferSimulationData?) {
            view.dismissProgress()
            viewModel.removeSimulationObserver(lifecycleOwner)
            val crypto = response?.ForeignTransfer?.CryptoFlag
            // The crypto screen opens only when CryptoFlag is "A", "B" or "C", the pilot is on and
            // the secondary status is active. For example, flag "B" with the pilot off shows the
            // summary, and so do a null flag and any other value.
            if (crypto == "A" || crypto == "B" || crypto == "C") {
                if (PilotScreenMapper.isPilotEnabled(MenuAction.TransferToCryptoExt) && viewModel.getSecondaryStatusActive()) {
                    view.showCryptoScreen()
                } else {
                    view.showSummary()
                }
            } else {
                view.showSummary()
            }
        }
    }

    fun applyTransferResponse(json: String?) {
        // The timestamp is converted from "yyyy-MM-dd-HH.mm.ss.SSSS" to "dd/MM/yyyy HH:mm".
        val response: ForeignTransferSimulationData? = Gson().fromJson(json, ForeignTransferSimulationData::class.java)
        val transactionTimeStamp = response?.ForeignTransfer?.TransactionTimeStamp
        val date =
            DateHelper.convertDate(transactionTimeStamp, "yyyy-MM-dd-HH.mm.ss.SSSS", "dd/MM/yyyy HH:mm")
        with(viewModel) {
            // The assignment order matters: referenceNumber is formatted from labelText, and
            // statusText is formatted from referenceNumber, so each value must be set before the
            // next one reads it.
            labelText = date
            referenceNumber = context.resources.getString(
                R.string.time_ext, labelText
            )
            // When the response or TransNum is missing, statusDetail becomes an empty string
            // instead of null.
            statusDetail = response?.ForeignTransfer?.TransNum ?: ""
            statusText = context.resources.getString(
                R.string.reference_ext, referenceNumber
            )
        }
        view.refreshScreen()
    }

    fun shareTransfer() {
        val resources = context.resources
        // The share text fills in the beneficiary name, the currency symbol directly followed by
        // the amount from setDecimalsWithTrim, and the bank name. It is sent as text/plain through
        // a chooser.
        val shareText = resources?.getString(
            R.string.ext_transfer_wizard_share_text_same_bank,
            viewModel.beneficiary?.BeneficiaryName,
            Currency.getCurrencySymbol(viewModel.selectedCurrency?.Code) + FormatUtils.setDecimalsWithTrim(viewModel.amount),
            resources?.getString(R.string.bank_name)
        )
        val activityTitle = context.resources.getString(R.string.single_transfer_wizard_bank_transfer)
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, activityTitle)
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        val choosenIntent = Intent.createChooser(
            sendIntent, context.getString(R.string.share_and_save_activity_action_share)
        )
        with(view) {
            // Starting the chooser activity with the appropriate text
            startActivity(choosenIntent)
        }
    }

    fun returnForeignCurrencyTransfer(returnedIntent: Intent) {
        // Reuses the intent it receives and adds chosenAction ForeignCurrencyTransferIsrael before
        // finishing with RESULT_OK.
        returnedIntent.putExtra("chosenAction", MenuAction.ForeignCurrencyTransferIsrael)
        with(view) {
            setResult(Activity.RESULT_OK, returnedIntent)
            finish()
        }
    }

    /**
     * Loads the draft attached to the actions status item
     */
    private fun loadDraftFromStatus() {
        // Reached from routeWizardState when canSubmit is set. It builds the draft from the
        // actions-status bean, gives that bean to the view, loads it into the view model and then
        // starts at the charge account step.
        val draft =
            DraftBeneficiaryMapper.getForeignExternalTransferDraft(viewModel.actionsStatus?.draftInfoBean)
        view.setDraftInfo(viewModel.actionsStatus?.draftInfoBean)
        viewModel.loadDraft(draft, context)
        openInitialChargeAccount()
    }

    private fun openDraftList() {
        view.hideProgress()
        // Requests the saved drafts of this type with the argument "1"; the picker opens whether
        // the request succeeds or fails.
        DraftBeneficiaryMapper.getDrafts(
            DraftViewFileCallback(),
            "1",
            DraftType.FOREIGN_ISRAEL_BANKING_TRANSFER_DRAFT_DATA
        )
    }

    inner class DraftViewFileCallback : DraftViewFileRequest.DraftViewFileRequestListener {
        override fun onDraftViewFileRequestReceived(draftViewFileData: DraftViewFileData) = with(view) {
            dismissProgress()
            showDraftPicker(draftViewFileData)
        }

        /**
         * A failed fetch still opens the picker, with null data instead of an error dialog.
         */
        override fun onDraftViewFileRequestFailed(error: DiscountResponseError) = with(view) {
            dismissProgress()
            showDraftPicker(null)
        }
    }

    private fun showDraftPicker(data: DraftViewFileData?) {
        val dialog = DraftListDialog.newInstance(
            data,
            context.resources.getString(R.string.external_foreign_transfer2)
        )
        // DraftSelectionListener receives the picked draft, and the dialog title reuses the
        // external_foreign_transfer2 string.
        dialog.setCallback(DraftSelectionListener())
        (context as BaseActivity).supportFragmentManager.let {
            dialog.showIn(it)
        }
    }

    inner class DraftSelectionListener : DraftListDialog.DraftListDialogCallback {
        override fun onDismissed() {
            // UNUSED
        }

        override fun onDraftSelected(draft: DraftViewFileData.DraftViewFileBean.DraftInfoListBean?) {
            // A null selection is ignored and the wizard stays as it was.
            draft?.let { loadDraftInfo(it) }
        }
    }

    /**
     * Loads the draft the user chose from the draft list
     */
    private fun loadDraftInfo(bean: DraftViewFileData.DraftViewFileBean.DraftInfoListBean) {
        // Unlike loadDraftFromStatus, this adds no step and calls notifyReady instead of
        // openInitialChargeAccount.
        val draft = DraftBeneficiaryMapper.getForeignExternalTransferDraft(bean)
        view.setDraftInfo(bean)
        viewModel.loadDraft(draft, context)
        // notifyReady runs only after loadDraft has filled the view model from the draft.
        viewModel.notifyReady()
    }

    /**
     * Starts the wizard at the charge account step
     */
    private fun openInitialChargeAccount() {
        with(viewModel) {
            // Adds Charge_Account, dismisses progress and then calls showSummary; this is the
            // final step of both the fresh start and the draft-from-status path.
            addStep(WizardStep.Charge_Account)
        }
        with(view) {
            dismissProgress()
        }
        view.showSummary()
    }
}
