/*
 * Runs a multi-step foreign transfer wizard and the chain of server checks that must pass before
 * its first step appears. On creation it optionally waits for a crypto info request, then checks
 * account status, the foreign restriction flag, activity subscriptions and linked accounts, and
 * each listener starts the next request only when its check passes. Any failure ends in an error
 * popup that finishes the screen. When the chain completes, navigateNextStep chooses the first
 * step from view model flags and either runs a simulation request or shows the step directly.
 * Other public methods handle drafts, the stop dialog, sharing and the final transfer result.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import com.evnovia.discount_business.ui.ActionBannerTab
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.attrs.PilotScreenMapper
import app.format.FormatUtils
import app.livedata.ResponseObserver
import app.transfer.cryptoerror.InfoViewModel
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
import com.evnovia.discount_business.data.drafts.InsertDraftResponse
import com.evnovia.discount_business.data.session.AccountBalanceResponse
import com.evnovia.discount_business.network.requests.actionsStatus.DraftViewFileRequest
import com.evnovia.discount_business.network.requests.drafts.DraftInsertFileRequest
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.contextual_options.ContextualItemActivity
import com.evnovia.discount_business.ui.contextual_options.DraftsContextualExpand
import com.evnovia.discount_business.ui.login.BannerManager
import com.evnovia.discount_business.ui.views.GenericPopupFragment.PopupBuilder
import com.evnovia.discount_business.ui.views.GenericPopupFragment.PopupCallback
import com.evnovia.discount_business.utils.DateHelper
import wizard.DraftListDialog
import wizard.ErrorPopupPresenter
import wizard.WizardStepFragment
import app.content.DropalData

class ForeignAbroadTransferWizardPresenter(context: Context, private val view: ForeignAbroadTransferWizardPresenter.ForeignAbroadTransferView, viewModel: ForeignAbroadTransferViewModel, private val lifecycleOwner: LifecycleOwner, private val cryptoErrorViewModel: InfoViewModel) :
    ForeignTransferErrorHandler(context, viewModel, view) {
    /**
     * Hides progress, stores the view's account number as the view model's default account and
     * marks the crypto view model ready, all before any request starts.
     */
    init {
        view.hideProgress()
        viewModel.defaultAccount = view.getAccountNumber()
        cryptoErrorViewModel.ready = true
        // With the pilot on, the account info request waits for CryptoCheckListener, which starts
        // it on success and on failure alike, so the crypto response delays the chain but never
        // stops it.
        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.TransferToCryptoExt)) {
            cryptoErrorViewModel.response.observe(lifecycleOwner, ResponseObserver(CryptoCheckListener()))
            cryptoErrorViewModel.requestDropal()
        } else {
            viewModel.getInfoAndBalance(view.getAccountNumber()).observe(lifecycleOwner, ResponseObserver(AccountStatusListener()))
        }
    }

    /**
     * The contract the presenter drives: navigation, titles, dialog content views, draft display
     * and activity results all go through these calls.
     */
    interface ForeignAbroadTransferView : ErrorPopupPresenter.ErrorPopupView {
        /**
         * Can return null, and callers use safe calls, so a missing step counts as neither valid
         * nor busy.
         */
        fun currentStep(): WizardStepFragment?

        fun showCryptoExtensionDialog()

        fun showTransferResult()

        fun showNextStep()

        fun setTitle(title: String)

        fun setDraftInfo(draft: DraftViewFileData.DraftViewFileBean.DraftInfoListBean?)

        fun createCustomView(): View

        fun createStopPopupView(): View

        fun onDraftSaved()

        fun startActivityForResult(intent: Intent, requestCode: Int)

        fun startActivity(intent: Intent?)

        fun setResult(resultCode: Int, data: Intent?)

        /**
         * Receives every activity result whose request code is not REQUEST_CONTEXTUAL_ITEM;
         * onActivityResult forwards those here.
         */
        fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    /**
     * Both callbacks start the same account info and balance request, and the DropalData payload
     * is never read.
     */
    inner class CryptoCheckListener : ResponseObserver.ResultListener<DropalData> {
        override fun onSuccess(data: DropalData?) {
            viewModel.getInfoAndBalance(view.getAccountNumber()).observe(lifecycleOwner, ResponseObserver(AccountStatusListener()))
        }

        override fun onFail(error: DiscountResponseError?, data: DropalData?) {
            viewModel.getInfoAndBalance(view.getAccountNumber()).observe(lifecycleOwner, ResponseObserver(AccountStatusListener()))
        }
    }

    /**
     * Calls observeRefresh in both outcomes before looking at the payload. Only a status code
     * equal to "A" moves on to the restriction request, while a null response, a null status or
     * any other value shows the generic info-and-balance error.
     */
    inner class AccountStatusListener : ResponseObserver.ResultListener<AccountBalanceResponse> {
        override fun onSuccess(response: AccountBalanceResponse?) {
            viewModel.observeRefresh(lifecycleOwner)
            val status = response?.accountInfoAndBalance?.accountStatusCode
            if ("A" != status) {
                val errorText = context.resources.getString(R.string.ext_foreign_info_and_balance_error)
                showErrorDialog(errorText)
            } else {
                viewModel.getRestrictionLiveData(view.getAccountNumber()).observe(lifecycleOwner, ResponseObserver(ForeignFlagListener()))
            }
        }

        override fun onFail(error: DiscountResponseError?, response: AccountBalanceResponse?) {
            viewModel.observeRefresh(lifecycleOwner)
            // When the error or its message is null, the popup is shown with an empty message and
            // still finishes the wizard on dismiss.
            val text = error?.msgText
            if (text != null) {
                showErrorDialog(text)
            } else {
                showErrorDialog("")
            }
        }
    }

    /**
     * Removes the restriction observers first, so a later emission of the same LiveData does not
     * run this listener again. On success the response is cached before branching. On failure a
     * popup appears only when both the error and its message are non-null; otherwise nothing is
     * shown.
     */
    inner class ForeignFlagListener : ResponseObserver.ResultListener<ForeignAccountRestrictionResponse> {
        override fun onSuccess(data: ForeignAccountRestrictionResponse?) {
            viewModel.removeRestrictionObservers(lifecycleOwner)
            DiscountApplication.cacheManager.setForeignAccountRestriction(data)
            handleForeignFlag(data)
        }

        override fun onFail(error: DiscountResponseError?, data: ForeignAccountRestrictionResponse?) {
            viewModel.removeRestrictionObservers(lifecycleOwner)
            if (error != null) {
                val reason = error.msgText
                if (reason != null) {
                    showErrorDialog(reason)
                }
            }
        }
    }

    /**
     * Caches the activities data and removes its observers before branching. On failure, as with
     * the restriction listener, a popup appears only for an error that carries a message.
     */
    inner class ActivitiesStatusListener : ResponseObserver.ResultListener<ActivitiesData> {
        override fun onSuccess(data: ActivitiesData?) {
            DiscountApplication.cacheManager.saveActivitiesData(data)
            viewModel.removeActivitiesObservers(lifecycleOwner)
            handleActivitiesStatus(data)
        }

        override fun onFail(error: DiscountResponseError?, data: ActivitiesData?) {
            if (error != null) {
                val reason = error.msgText
                if (reason != null) {
                    showErrorDialog(reason)
                }
            }
        }
    }

    /**
     * A successful response can still carry an error; in that case it is routed to onFail, so both
     * paths share the same handling. The linked accounts are cached either way.
     */
    inner class LinkedAccountsListener : ResponseObserver.ResultListener<CALinkedAccountsDetailsData> {
        override fun onSuccess(data: CALinkedAccountsDetailsData?) {
            DiscountApplication.cacheManager.setForeignLinkedAccounts(data)
            viewModel.removeLinkedAccountsObservers(lifecycleOwner)
            val error = data?.error
            if (error == null) {
                navigateNextStep()
            } else {
                onFail(error, data)
            }
        }

        override fun onFail(error: DiscountResponseError?, data: CALinkedAccountsDetailsData?) {
            viewModel.removeLinkedAccountsObservers(lifecycleOwner)
            // Returned code "RET010145" is treated like success and continues navigation. Any
            // other code shows its message when present. With a null error, error?.returnedCode is
            // null and differs from the constant, so control enters this branch, and because the
            // inner check fails nothing is shown.
            if (error?.returnedCode != "RET010145") {
                if (error != null) {
                    val reason = error.msgText
                    if (reason != null) {
                        showErrorDialog(reason)
                    }
                }
            } else {
                navigateNextStep()
            }
        }
    }

    /**
     * Only an explicit true flag returns to the SSO flow. Null data or a false flag continue to
     * the activities request.
     */
    private fun handleForeignFlag(data: ForeignAccountRestrictionResponse?) {
        if (data?.isForeignFlag == true) {
            returnToSso()
        } else {
            viewModel.getActivities(view.getAccountNumber()).observe(lifecycleOwner, ResponseObserver(ActivitiesStatusListener()))
        }
    }

    /**
     * Walks the nested lists and keeps the first entry whose ActivityCode is "04". If any level is
     * null or no entry matches, nothing further happens and the chain stops without a popup.
     */
    private fun handleActivitiesStatus(data: ActivitiesData?) {
        val activityList = data?.ActivitiesRegistrationInfo?.ActivitiesSubscriptionStatusBlock?.ActivitiesSubscriptionStatusEntry
        val activity = activityList?.firstOrNull { "04" == it.ActivityCode }
        activity?.let { handleActivitySubscription(it) }
    }

    /**
     * Status "0" and status "2" each show their own error string. Any other value, including null,
     * continues to the linked accounts request.
     */
    private fun handleActivitySubscription(activity: ActivitiesSubscriptionStatusEntry) {
        val status = activity.ActivitySubscriptionStatus
        if ("0" == status) {
            val errorMsg = context.resources.getString(R.string.external_foreign_transfer_error_0)
            showErrorDialog(errorMsg)
        } else if ("2" == status) {
            val errorMsg = context.resources.getString(R.string.external_foreign_transfer_error_2)
            showErrorDialog(errorMsg)
        } else {
            viewModel.getCaLinkedAccounts(view.getAccountNumber()).observe(lifecycleOwner, ResponseObserver(LinkedAccountsListener()))
        }
    }

    private fun setActivityTitle() {
        view.setTitle("Foreign Abroad Transfer")
    }

    /**
     * Reads the "chosenAction" extra set by the contextual menu. SaveDraft saves without closing
     * after the success popup, and LoadDraft fetches the draft list. A null intent or any other
     * action is ignored.
     */
    private fun handleContextualResult(data: Intent?) {
        if (data != null) {
            val chosenAction = data.getSerializableExtra("chosenAction") as ActionBannerTab.MenuAction?
            when (chosenAction) {
                ActionBannerTab.MenuAction.SaveDraft -> {
                    saveDraft(false)
                }
                ActionBannerTab.MenuAction.LoadDraft -> {
                    loadDrafts()
                }
                else -> {}
            }
        }
    }

    /**
     * The progress shown here is dismissed by DraftViewFileListener on both success and failure.
     */
    private fun loadDrafts() {
        view.showProgress()
        DraftBeneficiaryMapper.getDrafts(DraftViewFileListener(), "1", DraftBeneficiaryMapper.DraftType.FOREIGN_EXTERNAL_TRANSFER_DRAFT_DATA)
    }

    /**
     * Builds params from the view model's workflowSimulation JSON and loads them into the view
     * model before resetExtra runs on them. The same params object is then sent as the simulation
     * request, and its result reaches TransferResponseListener.
     */
    private fun submitParams() {
        val params = ForeignTransferSimulationParams.createParamsFromJson(viewModel.workflowSimulation)
        viewModel.loadFromParams(params, context)
        params?.resetExtra()
        viewModel.getSimulationLiveData(params).observe(lifecycleOwner, ResponseObserver(TransferResponseListener()))
    }

    /**
     * Returns RESULT_OK with chosenAction set to ForeignCurrencyTransferAbroadSSO, then finishes
     * the wizard.
     */
    private fun returnToSso() {
        val intent = Intent()
        intent.putExtra("chosenAction", ActionBannerTab.MenuAction.ForeignCurrencyTransferAbroadSSO)
        view.setResult(Activity.RESULT_OK, intent)
        view.finish()
    }

    /**
     * Dismisses progress before showing the popup. WizardDialogCloseListener finishes the wizard
     * on confirm or cancel, so every error shown here ends the screen. The cast requires the
     * context to be a BaseActivity; any other context throws ClassCastException.
     */
    private fun showErrorDialog(error: String) {
        view.dismissProgress()
        val dialog = PopupBuilder(context).setIcon(R.drawable.ic_general_error_type_2).setMessage(error).setRightButtonRes(R.string.confirm).build()
        dialog.setListener(WizardDialogCloseListener())
        val tab = context as BaseActivity
        dialog.showDialog(tab.supportFragmentManager)
    }

    /**
     * Closes the wizard only when a current step exists and reports isStepValid() true, and busy,
     * captured when the dialog was built, is exactly true. A null or false busy value or an
     * invalid step leaves the wizard open.
     */
    private fun onExitConfirmed(busy: Boolean?) {
        if (view.currentStep()?.isStepValid() == true && busy == true) {
            view.closeWizard()
        }
    }

    /**
     * Mutates the caller's intent by adding chosenAction ForeignCurrencyTransferAbroad, then
     * returns it with RESULT_OK and finishes.
     */
    fun returnWithChosenAction(returnedIntent: Intent) {
        returnedIntent.putExtra("chosenAction", ActionBannerTab.MenuAction.ForeignCurrencyTransferAbroad)
        view.setResult(Activity.RESULT_OK, returnedIntent)
        view.finish()
    }

    /**
     * Maps the step stored at this index to a new fragment. A null step yields the same fragment
     * type as Summary, and BankSwift and SecondBankSwift share BankDetailsFragment. Because this
     * when is an expression over a nullable enum, adding a WizardStep value makes it fail to
     * compile until the new value is mapped here.
     */
    fun getStepFragment(step: Int): WizardStepFragment {
        return when (viewModel.getStepAt(step)) {
            null -> ForeignAbroadTransferFragment.create()
            ForeignAbroadTransferWizardPresenter.WizardStep.Charge_Account -> ForeignChargeAccountFragment.create()
            ForeignAbroadTransferWizardPresenter.WizardStep.Beneficiary -> BeneficiaryNameFragment.create()
            ForeignAbroadTransferWizardPresenter.WizardStep.New_Beneficiary -> NewBeneficiaryFragment.create()
            ForeignAbroadTransferWizardPresenter.WizardStep.Currency -> CurrencySelectionFragment.createFragment()
            ForeignAbroadTransferWizardPresenter.WizardStep.Amount -> AbroadTransferAmountFragment.create()
            ForeignAbroadTransferWizardPresenter.WizardStep.Country -> CountrySelectionFragment.create()
            ForeignAbroadTransferWizardPresenter.WizardStep.IbanAccount -> IbanAccountFragment.createFragment()
            ForeignAbroadTransferWizardPresenter.WizardStep.SwiftCode -> SwiftCodeFragment.create()
            ForeignAbroadTransferWizardPresenter.WizardStep.BankDetails -> BankDetailsInputFragment.create()
            ForeignAbroadTransferWizardPresenter.WizardStep.BankSwift -> BankDetailsFragment.create()
            ForeignAbroadTransferWizardPresenter.WizardStep.SecondBankSwift -> BankDetailsFragment.create()
            ForeignAbroadTransferWizardPresenter.WizardStep.Taxes -> TaxesFragment.create()
            ForeignAbroadTransferWizardPresenter.WizardStep.Purpose -> PurposeFragment.create()
            ForeignAbroadTransferWizardPresenter.WizardStep.SelectedCountry -> CountryTransferFragment.create()
            ForeignAbroadTransferWizardPresenter.WizardStep.Statements -> ForeignAbroadStatementFragment.newInstance()
            ForeignAbroadTransferWizardPresenter.WizardStep.Extra_Info -> ForeignTransferCommentsFragment.createInstance()
            ForeignAbroadTransferWizardPresenter.WizardStep.Summary -> ForeignAbroadTransferFragment.create()
        }
    }

    /**
     * Creates a new fragment on every read; no instance is cached.
     */
    val defaultFragment: WizardStepFragment
        get() = ForeignAbroadTransferFragment.create()
    /**
     * Contextual menu results are handled here whatever the resultCode; all other request codes
     * are left to the view.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CONTEXTUAL_ITEM) {
            handleContextualResult(data)
        } else {
            view.handleActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Tells the contextual menu whether the current step is Charge_Account. The chosen action
     * comes back through onActivityResult under REQUEST_CONTEXTUAL_ITEM.
     */
    fun openContextualOptions() {
        val title = context.resources.getString(R.string.abroad_foreign_transfer)
        val currentStep = viewModel.getStepAt(view.getStepId())
        val chargeAccount = ForeignAbroadTransferWizardPresenter.WizardStep.Charge_Account == currentStep
        val expandItem = DraftsContextualExpand(title, chargeAccount)
        val intent = Intent(context, ContextualItemActivity::class.java)
        intent.putExtra("expandItem", expandItem)
        view.startActivityForResult(intent, REQUEST_CONTEXTUAL_ITEM)
    }

    /**
     * At the first step the wizard exits at once with RESULT_OK and an empty intent, sending the
     * same analytics event as the "yes" button of the stop dialog. Otherwise a confirmation popup
     * is shown whose custom view is added only when isGoToSummary is false.
     */
    fun confirmStop() {
        if (viewModel.isAtFirstStep) {
            BannerManager.sendRtmEvent(context, "Exit", "Foreign_Swift_Transfer", null, false)
            val intent = Intent()
            view.setResult(Activity.RESULT_OK, intent)
            view.finish()
        } else {
            // Captured before the dialog opens, so onExitConfirmed later sees the busy state from
            // this moment, not from when the button is pressed.
            val busy = view.currentStep()?.isBusy()
            val stopText = context.resources.getString(R.string.stop_wizard)
            val info = context.resources.getString(R.string.stop_abroad_foreign_transfer)
            val message = stopText + " " + info
            val dialog = PopupBuilder(context).setTitleRes(R.string.only_check).setMessage(message).setRightButtonRes(R.string.no).setLeftButtonRes(R.string.yes).build()
            if (!viewModel.isGoToSummary) {
                dialog.setCustomView(view.createStopPopupView())
            }
            dialog.setListener(StopWizardDialogListener(busy))
            val tab = context as BaseActivity
            dialog.showDialog(tab.supportFragmentManager)
        }
    }

    /**
     * Serializes the view model's draft with Gson and stores it under the
     * FOREIGN_EXTERNAL_TRANSFER_DRAFT_DATA type name. closeOnDismiss travels through
     * DraftSaveListener to SaveResultDialogListener, and the contextual menu path passes false.
     */
    fun saveDraft(closeOnDismiss: Boolean) {
        view.showProgress()
        val draft = viewModel.buildDraft(context)
        val draftJsonString = Gson().toJson(draft)
        DraftBeneficiaryMapper.saveDraft(DraftBeneficiaryMapper.DraftType.FOREIGN_EXTERNAL_TRANSFER_DRAFT_DATA.name, draftJsonString, DraftSaveListener(closeOnDismiss))
    }

    fun showTitle() {
        view.setTitle("Foreign Abroad Transfer")
    }

    /**
     * Parses the raw body with Gson. The transaction timestamp is reformatted from
     * "yyyy-MM-dd-HH.mm.ss.SSSS" to "HH:mm dd/MM/yyyy" and prefixed with the localized time label.
     * The view model stores both strings before the view is asked to show the result.
     */
    fun handleTransferResponse(body: String?) {
        val results = Gson().fromJson(body, ForeignTransferSimulationData::class.java)
        viewModel.transferTime = "${context.resources.getString(R.string.time)} ${DateHelper.convertDate(results?.ForeignTransfer?.TransactionTimeStamp, "yyyy-MM-dd-HH.mm.ss.SSSS", "HH:mm dd/MM/yyyy")}"
        viewModel.transferReference = context.resources.getString(R.string.reference) + " " + results?.ForeignTransfer?.TransNum
        view.showTransferResult()
    }

    /**
     * Builds two localized share texts from the same beneficiary name, currency symbol plus
     * trimmed amount, and cached user name. They are joined by a newline and sent as plain text
     * with a subject through a system chooser.
     */
    fun shareTransfer() {
        val shareIbeMsg = context.resources?.getString(R.string.abroad_transfer_wizard_share_text_same_bank, viewModel.beneficiary?.BeneficiaryName, Currency.getCurrencySymbol(viewModel.currency?.Code) + FormatUtils.setDecimalsWithTrim(viewModel.amountString), DiscountApplication.cacheManager.userName) +
                '\n'
        val shareHeMsg = context.resources?.getString(R.string.abroad_transfer_wizard_share_text_same_bank_he, viewModel.beneficiary?.BeneficiaryName, Currency.getCurrencySymbol(viewModel.currency?.Code) + FormatUtils.setDecimalsWithTrim(viewModel.amountString), DiscountApplication.cacheManager.userName)
        val textToShare = shareIbeMsg + shareHeMsg
        val mailSubject = context.resources.getString(R.string.share_title_foreign)
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, mailSubject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, textToShare)
        val chooserIntent = Intent.createChooser(emailIntent, context.getString(R.string.share_and_save_activity_action_share))
        view.startActivity(chooserIntent)
    }

    /**
     * Resends the simulation built from the current workflowSimulation but, unlike submitParams,
     * skips loadFromParams and resetExtra. The result goes to a new TransferResponseListener.
     */
    override fun onRetry() {
        view.showProgress()
        val params = ForeignTransferSimulationParams.createParamsFromJson(viewModel.workflowSimulation)
        viewModel.getSimulationLiveData(params).observe(lifecycleOwner, ResponseObserver(TransferResponseListener()))
    }

    /**
     * In history mode only the title is set. Otherwise the intro dialog is shown.
     */
    fun startWizard() {
        if (view.isHistoryMode()) {
            setActivityTitle()
        } else {
            showWizardTitleDialog()
        }
    }

    /**
     * Busy is captured now for BackDialogListener, whose right button is the only action that can
     * close the wizard from this dialog.
     */
    private fun showWizardTitleDialog() {
        val busy = view.currentStep()?.isBusy()
        val dialog = PopupBuilder(context).setIcon(R.drawable.ic_wire_icon_w_exit).setTitleColor(R.color.trout).setTitleRes(R.string.ext_foreign_wizard_title).build()
        dialog.setCustomView(view.createCustomView())
        dialog.setListener(BackDialogListener(busy))
        val tabsManager = context as BaseActivity
        dialog.showDialog(tabsManager.supportFragmentManager)
    }

    /**
     * Opens the URL from the iban_url resource through an ACTION_VIEW intent, which the view
     * starts.
     */
    fun openIbanUrl() {
        val url = context.resources.getString(R.string.iban_url)
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        view.startActivity(i)
    }

    /**
     * Intentionally does nothing.
     */
    override fun onContinue() {}

    /**
     * The left ("yes") button exits with RESULT_OK and an empty intent. The right button and
     * cancelling both go through onExitConfirmed.
     */
    inner class StopWizardDialogListener(private val busy: Boolean?) : PopupCallback {
        override fun onLeftClick() {
            BannerManager.sendRtmEvent(context, "Exit", "Foreign_Swift_Transfer", null, false)
            val intent = Intent()
            view.setResult(Activity.RESULT_OK, intent)
            view.finish()
        }

        override fun onRightClick() {
            onExitConfirmed(busy)
        }

        override fun onPopupCancelled() {
            onExitConfirmed(busy)
        }
    }

    /**
     * Only the right button acts; left and cancel do nothing.
     */
    inner class BackDialogListener(private val busy: Boolean?) : PopupCallback {
        override fun onLeftClick() {}
        override fun onRightClick() {
            onExitConfirmed(busy)
        }

        override fun onPopupCancelled() {}
    }

    /**
     * Finishes without calling setResult, on confirm and on cancel alike.
     */
    inner class WizardDialogCloseListener : PopupCallback {
        override fun onLeftClick() {}
        override fun onRightClick() {
            view.finish()
        }

        override fun onPopupCancelled() {
            view.finish()
        }
    }

    /**
     * Progress is dismissed in both outcomes. On success the view is notified before the popup,
     * which shows the server's draft date.
     */
    inner class DraftSaveListener(private val closeOnDismiss: Boolean) : DraftInsertFileRequest.DraftInsertFileRequestListenr {
        override fun onSuccess(data: InsertDraftResponse) {
            view.dismissProgress()
            view.onDraftSaved()
            showSaveSuccess(data, closeOnDismiss)
        }

        override fun onFail(error: DiscountResponseError) {
            view.dismissProgress()
            showSaveError()
        }
    }

    /**
     * Has no listener, so the wizard stays open after the error popup.
     */
    private fun showSaveError() {
        val errorPopup = PopupBuilder(context).setIcon(R.drawable.ic_general_error_type_2).setMessageRes(R.string.save_error).setRightButtonRes(R.string.general_approval).build()
        val tab = context as BaseActivity
        errorPopup.showDialog(tab.supportFragmentManager)
    }

    /**
     * Converts draftDate from "yyyyMMddHHmmSS" into the display format. The message joins the
     * success text, the date and the only_app text with newlines.
     */
    private fun showSaveSuccess(res: InsertDraftResponse, closeOnDismiss: Boolean) {
        val format = "dd/MM/yyyy HH:mm:SS"
        val successMsg = context.resources.getString(R.string.save_success) +
                "\n" +
                DateHelper.convertDate(res.insertDraftFile.draftDate, "yyyyMMddHHmmSS", format) +
                "\n" +
                context.resources.getString(R.string.only_app)
        val successPopup = PopupBuilder(context)
            .setIcon(R.drawable.ic_general_success)
            .setTitleRes(R.string.attention)
            .setTitleColor(R.color.grey_blue)
            .setMessage(successMsg)
            .setRightButtonRes(R.string.general_approval)
            .build()
        successPopup.setListener(SaveResultDialogListener(closeOnDismiss))
        val tab = context as BaseActivity
        successPopup.showDialog(tab.supportFragmentManager)
    }

    /**
     * Confirming or cancelling the success popup both go to finishWithResult, which finishes the
     * wizard with RESULT_OK only when closeOnDismiss is true.
     */
    inner class SaveResultDialogListener(private val closeOnDismiss: Boolean) : PopupCallback {
        override fun onLeftClick() {}
        override fun onRightClick() {
            finishWithResult(closeOnDismiss)
        }

        override fun onPopupCancelled() {
            finishWithResult(closeOnDismiss)
        }
    }

    /**
     * Returns an empty intent with RESULT_OK; with closeOnDismiss false the wizard stays where it
     * is.
     */
    private fun finishWithResult(closeOnDismiss: Boolean) {
        if (!closeOnDismiss) return
        val returnedIntent = Intent()
        view.setResult(Activity.RESULT_OK, returnedIntent)
        view.finish()
    }

    /**
     * Loads the draft attached to the view model's actionStatusItem and jumps straight to
     * Charge_Account with no simulation request. Unlike loadDraft, it neither sets viewModel.draft
     * nor calls onShow.
     */
    private fun resumeFromActionsStatus() {
        val actionStatusItem = viewModel.actionStatusItem
        val draftData = DraftBeneficiaryMapper.getForeignAbroadTransferDraft(actionStatusItem?.draftInfoBean)
        view.setDraftInfo(viewModel.actionStatusItem?.draftInfoBean)
        viewModel.loadFromDraft(view.getAccountNumber(), draftData, context)
        finishToChargeAccount()
    }

    /**
     * A failed request still opens the draft list, passing null data.
     */
    inner class DraftViewFileListener : DraftViewFileRequest.DraftViewFileRequestListener {
        override fun onDraftViewFileRequestReceived(data: DraftViewFileData) {
            view.dismissProgress()
            showDraftViewDialog(data)
        }

        override fun onDraftViewFileRequestFailed(error: DiscountResponseError) {
            view.dismissProgress()
            showDraftViewDialog(null)
        }
    }

    private fun showDraftViewDialog(draftViewFileData: DraftViewFileData?) {
        val dialog: DraftListDialog = DraftListDialog.newInstance(draftViewFileData, context.resources.getString(R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_external_transfer))
        dialog.setCallback(DraftSelectionListener())
        val tab = context as BaseActivity
        dialog.showIn(tab.supportFragmentManager)
    }

    /**
     * Only a selection acts; dismissing the list leaves the wizard unchanged.
     */
    inner class DraftSelectionListener : DraftListDialog.DraftListDialogCallback {
        override fun onDraftSelected(draft: DraftViewFileData.DraftViewFileBean.DraftInfoListBean?) {
            loadDraft(draft)
        }

        override fun onDismissed() {}
    }

    /**
     * Sets the draft flag before loading so the view model knows the data came from a draft, then
     * calls onShow to refresh. No step is added here.
     */
    private fun loadDraft(draft: DraftViewFileData.DraftViewFileBean.DraftInfoListBean?) {
        val draftData = DraftBeneficiaryMapper.getForeignAbroadTransferDraft(draft)
        viewModel.draft = true
        view.setDraftInfo(draft)
        viewModel.loadFromDraft(view.getAccountNumber(), draftData, context)
        viewModel.onShow()
    }

    /**
     * Shows the crypto dialog only when CryptoFlag is "A", "B" or "C", the pilot is enabled and
     * the view model marks the transfer as crypto. For example, flag "B" with the pilot off goes
     * to showNextStep, as does any other flag value or null.
     */
    inner class TransferResponseListener : ResponseObserver.ResultListener<ForeignTransferSimulationData> {
        override fun onSuccess(data: ForeignTransferSimulationData?) {
            view.dismissProgress()
            viewModel.removeSimulationObservers(lifecycleOwner)
            view.dismissProgress()
            val cryptoFlag = data?.ForeignTransfer?.CryptoFlag
            if ("A" == cryptoFlag || "B" == cryptoFlag || "C" == cryptoFlag) {
                if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.TransferToCryptoExt) && viewModel.isCryptoTransfer) {
                    view.showCryptoExtensionDialog()
                } else {
                    view.showNextStep()
                }
            } else {
                view.showNextStep()
            }
        }

        /**
         * Dismisses progress and removes the simulation observers before delegating to handleError
         * with both the error and the data.
         */
        override fun onFail(error: DiscountResponseError?, data: ForeignTransferSimulationData?) {
            view.dismissProgress()
            viewModel.removeSimulationObservers(lifecycleOwner)
            handleError(error, data)
        }
    }

    /**
     * getStepFragment must map every value listed here.
     */
    enum class WizardStep {
        Charge_Account, Beneficiary, New_Beneficiary, Currency, Amount, SelectedCountry,

        Country, IbanAccount, SwiftCode, BankDetails, BankSwift, SecondBankSwift,

        Taxes, Purpose, Statements, Extra_Info, Summary
    }

    /**
     * Adds the step before the simulation so that it is in place when TransferResponseListener
     * calls showNextStep.
     */
    private fun goToChargeAccount() {
        viewModel.addStep(ForeignAbroadTransferWizardPresenter.WizardStep.Charge_Account)
        submitParams()
    }

    private fun goToSummary() {
        viewModel.addStep(ForeignAbroadTransferWizardPresenter.WizardStep.Summary)
        submitParams()
    }

    /**
     * Skips the simulation entirely, so progress is dismissed here before the step is shown.
     */
    private fun finishToChargeAccount() {
        viewModel.addStep(ForeignAbroadTransferWizardPresenter.WizardStep.Charge_Account)
        view.dismissProgress()
        view.showNextStep()
    }

    /**
     * Reached from LinkedAccountsListener after the checks pass. The flags are tested in fixed
     * order: summary beats charge account, which beats actions status. With none set, the wizard
     * goes straight to Charge_Account.
     */
    private fun navigateNextStep() {
        if (viewModel.isGoToSummary) {
            goToSummary()
        } else if (viewModel.isGoToChargeAccount) {
            goToChargeAccount()
        } else if (viewModel.isGoToActionsStatus) {
            resumeFromActionsStatus()
        } else {
            finishToChargeAccount()
        }
    }

    companion object {
        /**
         * Lets onActivityResult tell contextual menu results apart from results forwarded to the
         * view.
         */
        const val REQUEST_CONTEXTUAL_ITEM = 3280
    }
}
