/*
 * Holds the state behind a multi-signature confirmation screen: a map of status items, maps of
 * pending, error and confirmed actions keyed by string, and LiveData for history results, the
 * action map and a config response. The screen builds its list from the current value of
 * actionsLiveData, one section per action, and each section has a title row unless the action
 * failed. The same transaction-type strings choose both the info dialog and the row builder.
 * Config texts come from configLiveData, which is filled from the cache or by a network request.
 * Analytics events all reuse one AnalyticsEvent instance.
 */
package com.evnovia.discount_business.ui.actions_status.multi_signature

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.attrs.GoogleAnalyticsTracker.AnalyticsParam
import app.attrs.PilotScreenMapper
import app.talrirex.multisig.ApprovedItemsUpdater
import app.talrirex.multisig.PersonalMoneyOrderPresenter
import app.talrirex.multisig.CyclicSimulationPresenter
import app.talrirex.multisig.GovPaymentSummaryAction
import app.talrirex.multisig.MultiSignatureSalaryPresenter
import app.talrirex.multisig.RtgsTransferPresenter
import app.talrirex.multisig.TransferActionPresenter
import app.livedata.ResponseHolder
import app.multisignature.MultiSignatureRow
import app.analytics.AnalyticsEvent
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.actionsStatus.GetHistoryTransData
import com.evnovia.discount_business.network.requests.actionsStatus.GetHistoryTransRequest
import com.evnovia.discount_business.network.requests.dropal.DropalRequest
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.views.GenericPopupWithBulletsFragment
import com.evnovia.discount_business.ui.wizards.single_transfer.TermsDialogFragment
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic
import com.evnovia.discount_business.utils.InfoTextHelper
import wizard.SolbelioViewModel
import app.content.DropalData
import java.util.ArrayList
import java.util.HashMap

class MultiSignatureViewModel : SolbelioViewModel() {
    /**
     * setStatusItems replaces this map with the caller's own map rather than a copy, so later
     * changes the caller makes to that map show up here.
     */
    private var statusItems = hashMapOf<String, ActionsStatusItemClass>()
    private var pendingActions = hashMapOf<String, MultiSignatureState>()
    /**
     * Nothing in this class adds to errorActions or confirmedActions. The getters return the maps
     * themselves, so their content is whatever the holders of those references put in, and the
     * counts used for the subtitle and the button text are read at call time.
     */
    private var errorActions = hashMapOf<String, MultiSignatureState>()
    private var confirmedActions = hashMapOf<String, MultiSignatureState>()
    /**
     * Each value pairs the requested item with its data, or with null on failure, so observers
     * know which item an answer belongs to even when several requests overlap.
     */
    private var historyResult = MutableLiveData<Pair<ActionsStatusItemClass, GetHistoryTransData?>>()
    /**
     * buildActionSections reads the current value of this LiveData, and showConfirmationDialog
     * passes the same instance to ApprovedItemsUpdater.
     */
    private var actionsLiveData = MutableLiveData<HashMap<String, MultiSignatureState>>()
    private var configLiveData = MutableLiveData<ResponseHolder<DropalData>>()
    /**
     * One event object is reused across calls. openTrackedAction removes only BUTTON_INFO after
     * each send, so the other parameters it adds stay on the object.
     */
    private var analytics = AnalyticsEvent("transactionsManagement")

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var multiSignatureListeners: MultiSignatureListeners

    fun setStatusItems(items: HashMap<String, ActionsStatusItemClass>) {
        this.statusItems = items
    }

    fun setPendingActions(actions: HashMap<String, MultiSignatureState>) {
        this.pendingActions = actions
    }

    fun getActionsLiveData(): MutableLiveData<HashMap<String, MultiSignatureState>> {
        return actionsLiveData
    }

    fun getHistoryResult(): MutableLiveData<Pair<ActionsStatusItemClass, GetHistoryTransData?>> {
        return historyResult
    }

    fun getStatusItems(): HashMap<String, ActionsStatusItemClass> {
        return statusItems
    }

    fun getConfirmedActions(): HashMap<String, MultiSignatureState> {
        return confirmedActions
    }

    fun getErrorActions(): HashMap<String, MultiSignatureState> {
        return errorActions
    }

    fun getPendingActions(): HashMap<String, MultiSignatureState> {
        return pendingActions
    }

    /**
     * The result does not come back from this call. It arrives later through
     * HistoryRequestListener as a post to historyResult, keyed by the draft id and the current
     * account id.
     */
    fun fetchTransactionHistory(item: ActionsStatusItemClass) {
        val sessionId = DiscountApplication.cacheManager.getCurrentAccountId()
        val request = GetHistoryTransRequest<GetHistoryTransData>(HistoryRequestListener(item))
        request.setParams(item.draftId, sessionId)

        DiscountApplication.networkManager.sendAsync(request)
    }

    /**
     * Maps an enum constant name to a dialog. A name that matches no case, including a misspelled
     * one, falls through to the default popup, which has only an icon and a gravity. For example,
     * "FUTURE_TRANSFER" gives a TermsDialogFragment built with "F".
     */
    fun createTransactionFragment(context: Context, transactionType: String): DialogFragment {
        return when (transactionType) {
            StampsRoundStepLogic.TransactionType.BENEFICIARY_TRANSFER.name,
            StampsRoundStepLogic.TransactionType.MY_ACCOUNTS_TRANSFER.name,
            StampsRoundStepLogic.TransactionType.PREDEFINED_TRANSFER.name,
            StampsRoundStepLogic.TransactionType.SINGLE_PAYMENT_CLERK_APPROVAL.name,
            StampsRoundStepLogic.TransactionType.SINGLE_PAYMENT_CLERK_APPROVAL_MY_ACCOUNTS.name,
            StampsRoundStepLogic.TransactionType.SINGLE_PAYMENT_CLERK_APPROVAL_PREDEFINED.name -> {
                    // The transfer variants in this group all share the "R" terms dialog, and its
                    // dismiss listener does nothing.
                    TermsDialogFragment.newInstance(
                    "R",
                    NoOpWizardListener()
                )
            }

            StampsRoundStepLogic.TransactionType.FUTURE_TRANSFER.name -> {
                TermsDialogFragment.newInstance(
                    "F",
                    NoOpWizardListener()
                )
            }

            StampsRoundStepLogic.TransactionType.RECURRING_TRANSFER.name -> {
                TermsDialogFragment.newInstance("C", NoOpWizardListener())
            }

            StampsRoundStepLogic.TransactionType.SALARY.name,
            StampsRoundStepLogic.TransactionType.SUPPLIERS.name -> {
                (GenericPopupWithBulletsFragment.GenericPopupBuilder(context)
                    .setBulletMessages(context.resources.getStringArray(R.array.transfer_info_array).toList())
                    .setTitleRes(R.string.transfer_info_title)
                    .setIcon(R.drawable.transfer_details) as GenericPopupWithBulletsFragment.GenericPopupBuilder)
                    .build()
            }

            StampsRoundStepLogic.TransactionType.RTGS.name,
            StampsRoundStepLogic.TransactionType.RTGS_MY_ACCOUNTS.name,
            StampsRoundStepLogic.TransactionType.RTGS_PREDEFINED_TRANSFER.name -> {
                // The pilot flag for ImmediateTransfer is checked each time the dialog is built,
                // so the tooltip text follows the flag at that moment.
                val message = if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.ImmediateTransfer))
                    context.getString(R.string.gold_transfer_tooltip_imad_text)
                 else context.getString(R.string.gold_transfer_tooltip_text)

                GenericPopupFragment.PopupBuilder(context)
                    .setMessage(message)
                    .setGravity(Gravity.START)
                    .build()
            }

            // Government payment
            StampsRoundStepLogic.TransactionType.GOV_PAYMENT.name -> {
                GenericPopupFragment.PopupBuilder(context)
                    .setTitle(context.getString(R.string.menu_action_pay_bill))
                    .setMessage(context.getString(R.string.gov_elvevo_summary_step_legal_information))
                    .setGravity(Gravity.START)
                    .build()
            }

            // The texts come from configLiveData, so observeConfig or requestConfig must have
            // delivered data first; otherwise both texts are empty.
            StampsRoundStepLogic.TransactionType.PERSONAL_MONEY_ORDER.name -> {
                ImportantInfoFragment(
                    getLocalizedText("CellularSMECashWithdrawing.importantInfo"),
                    getLocalizedText("CellularSMECashWithdrawing.termsOfService")
                )
            }

            else -> { // Default
                GenericPopupWithBulletsFragment.GenericPopupBuilder(context)
                    .setIcon(R.drawable.transfer_details)
                    .setGravity(Gravity.START)
                    .build()
            }
        }
    }

    fun showConfirmationDialog(activity: Activity) {
        val confirmationDialog = ApprovedItemsUpdater(activity, confirmedActions, actionsLiveData)
        confirmationDialog.start()
    }

    /**
     * The sections follow the HashMap's iteration order, which is unspecified, so their order need
     * not match the order in which actions were added. A null value gives an empty list.
     */
    fun buildActionSections(activity: ActionStatusMultiSignatureActivity): ArrayList<ArrayList<MultiSignatureRow>> {
        val sections = ArrayList<ArrayList<MultiSignatureRow>>()

        actionsLiveData.getValue()?.forEach { (_, actionState) ->
            val actionRows = buildActionRows(activity, actionState)
            sections.add(actionRows)
        }

        return sections
    }

    fun buildActionRows(activity: ActionStatusMultiSignatureActivity, action: MultiSignatureState): ArrayList<MultiSignatureRow> {
        // The title is resolved first because both the error row and the leading title row use it.
        val title = activity.resources.getString(action.item.titleRes)

        // A failed action is shown as a single error row
        if (action.approved == false) {
            // The check is against false only; any other value goes on to the detail rows below.
            return arrayListOf(
                MultiSignatureRow(type = MultiSignatureRow.RowType.ERROR, title = title, action = action)
            )
        }

        // Each transaction type has its own presenter. An unknown type yields an empty list, so
        // its section holds only the title row.
        val rows: ArrayList<MultiSignatureRow> = when (action.item.transferType) {
            StampsRoundStepLogic.TransactionType.GOV_PAYMENT.name ->
                GovPaymentSummaryAction(activity).buildSummaryRows(action)

            StampsRoundStepLogic.TransactionType.PERSONAL_MONEY_ORDER.name ->
                PersonalMoneyOrderPresenter(activity).buildCommissionItems(action)

            StampsRoundStepLogic.TransactionType.RECURRING_TRANSFER.name ->
                CyclicSimulationPresenter(activity).buildDetailItems(action)

            StampsRoundStepLogic.TransactionType.RTGS.name,
            StampsRoundStepLogic.TransactionType.RTGS_MY_ACCOUNTS.name,
            StampsRoundStepLogic.TransactionType.RTGS_PREDEFINED_TRANSFER.name ->
                RtgsTransferPresenter(activity).buildDetailRows(action)

            StampsRoundStepLogic.TransactionType.BENEFICIARY_TRANSFER.name,
            StampsRoundStepLogic.TransactionType.FUTURE_TRANSFER.name,
            StampsRoundStepLogic.TransactionType.MY_ACCOUNTS_TRANSFER.name,
            StampsRoundStepLogic.TransactionType.PREDEFINED_TRANSFER.name,
            StampsRoundStepLogic.TransactionType.SINGLE_PAYMENT_CLERK_APPROVAL.name,
            StampsRoundStepLogic.TransactionType.SINGLE_PAYMENT_CLERK_APPROVAL_MY_ACCOUNTS.name,
            StampsRoundStepLogic.TransactionType.SINGLE_PAYMENT_CLERK_APPROVAL_PREDEFINED.name ->
                TransferActionPresenter(activity).buildDetailItems(action)

            StampsRoundStepLogic.TransactionType.SALARY.name,
            StampsRoundStepLogic.TransactionType.SUPPLIERS.name ->
                MultiSignatureSalaryPresenter(activity).buildSummaryItems(action)

            else -> ArrayList()
        }

        // Inserting at index 0 puts the title above the presenter's rows. This changes the list
        // the presenter returned.
        rows.add(0, MultiSignatureRow(type = MultiSignatureRow.RowType.TITLE, title = title, action = action))
        return rows
    }

    /**
     * For example, 0 errors gives null, 1 gives the singular subtitle, and 3 gives the plural
     * subtitle formatted with "3".
     */
    fun getErrorSubtitle(context: Context): String? {
        val errorCount = errorActions.size

        return when {
            errorCount == 1 -> context.getString(R.string.action_status_multi_signatures_confirmation_error_subtitle)
            errorCount > 1 -> context.getString(
                R.string.action_status_multi_signatures_confirmation_errors_subtitle,
                errorCount.toString()
            )
            else -> null
        }
    }

    /**
     * On a cache hit the cached data is wrapped and posted. postValue delivers later on the main
     * thread, so a getLocalizedText call made right after this may still see the older value. On a
     * cache miss the network request is sent instead.
     */
    fun observeConfig(): LiveData<ResponseHolder<DropalData>> {
        val cached = DiscountApplication.cacheManager.getAccountStatus()

        if (cached != null) {
            configLiveData.postValue(ResponseHolder(cached))
        } else {
            requestConfig()
        }
        return configLiveData
    }


    /**
     * configLiveData is handed to the request, and the same object is returned, so observers from
     * observeConfig and from requestConfig watch one LiveData.
     */
    fun requestConfig(): LiveData<ResponseHolder<DropalData>> {
        val request = DropalRequest(configLiveData)
        // This key is the prefix of the two codes that createTransactionFragment looks up for the
        // personal money order dialog.
        request.setParams("CellularSMECashWithdrawing")
        DiscountApplication.networkManager.sendAsync(request)
        return configLiveData
    }

    /**
     * Returns an empty text while configLiveData holds no value or its data is null.
     */
    fun getLocalizedText(code: String): String =
        InfoTextHelper.getTextByTitle(configLiveData.getValue()?.data, code)


    /**
     * The confirmed count is passed as a string format argument; for example, two confirmed
     * actions format the button text with "2".
     */
    fun getContinueButtonText(context: Context): String {
        return context.getString(
            R.string.action_status_multi_signatures_confirmation_continue_button,
            confirmedActions.size.toString()
        )
    }

    /**
     * Actions are grouped by their resolved title text, so two types whose titles read the same
     * fall into one group. Group order follows the HashMap's values order.
     */
    fun groupConfirmedActionsByType(context: Context): Array<List<MultiSignatureState>> {
        val actions = confirmedActions.values
        return actions.groupBy { it -> context.getString(it.item.titleRes) }.values.toTypedArray()
    }

    fun trackScreenView() {
        analytics.initGoogleAnalyticsData(null, "mulConfirmation", null)
    }

    /**
     * The parameters are sent in this order: the action, then the optional bundle, then the LC
     * parameter. BUTTON_INFO is removed afterwards, whether it came from the bundle or from an
     * earlier call.
     */
    fun openTrackedAction(context: Context, action: String, params: Bundle? = null){
        analytics.addParameter(AnalyticsParam.ACTION.value, action)

        if (params != null) {
            analytics.addParameters(params)
        }
        analytics.addLcParam()
        DiscountApplication.googleAnalyticsTracker.trackEvent(context, analytics)
        // Remove the last button info after using it
        analytics.removeParameter(AnalyticsParam.BUTTON_INFO.value)
    }

    inner class NoOpWizardListener : TermsDialogFragment.DismissListener {
        override fun onDismissed() {}
    }

    /**
     * Being an inner class lets the listener post to historyResult. The item it captures is echoed
     * back with the response. On failure the error object is dropped and only null data is posted.
     */
    inner class HistoryRequestListener(private val item: ActionsStatusItemClass) : GetHistoryTransRequest.GetHistoryTransRequestListener {
        override fun onGetHistoryTransRequestReceived(getHistoryTransData: GetHistoryTransData) {
            historyResult.postValue(Pair(item, getHistoryTransData))
        }

        override fun onGetHistoryTransRequestFailed(error: BaseResponseData.DiscountResponseError) {
            historyResult.postValue(Pair(item, null))
        }
    }
}
