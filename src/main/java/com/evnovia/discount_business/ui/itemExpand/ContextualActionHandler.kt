/*
 * Turns an action picked on an expanded list item into a call to openAction on the hosting screen,
 * with a Bundle of extras built from that item. onActionChosen routes each action: some copy
 * beneficiary details or the selected standing order into the bundle and launch at once. Others
 * first fetch salary event details over the network, then ask a yes/no question and store the
 * answer in the bundle before launching. The listener gets showLoading and hideLoading around that
 * request, and context must be both an ActionBannerTab and a BaseActivity because both casts are
 * made on it.
 */
package com.evnovia.discount_business.ui.itemExpand

import com.evnovia.discount_business.ui.ActionBannerTab
import android.content.Context
import android.os.Bundle
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.currentAccount.EventDetails
import com.evnovia.discount_business.data.currentAccount.SalariesEventsDetailsData
import com.evnovia.discount_business.data.currentAccount.SalariesEventsQueryData
import com.evnovia.discount_business.data.currentAccount.StandingOrderEntry
import com.evnovia.discount_business.data.currentAccount.TransferListQueryData
import com.evnovia.discount_business.data.currentAccount.TransfersDataInterface
import com.evnovia.discount_business.network.requests.currentAccount.SalariesEventDetailsRequest
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface
import com.evnovia.discount_business.ui.contextual_options.LastTransactionsContextualExpand
import com.evnovia.discount_business.ui.contextual_options.StandingOrdersContextual
import com.evnovia.discount_business.ui.contextual_options.TransfersContextualExpand
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import app.format.FormatUtils

/**
 * launchAction casts context to ActionBannerTab and the popups cast it to BaseActivity, so a
 * context that is not both fails with an exception at that point.
 */
class ContextualActionHandler(val context: Context, val listener: ExpandListener) {
    /**
     * Every matched branch returns after launching, or after doing nothing, so the getActionBundle
     * fallback at the end runs only for actions without their own branch.
     */
    fun onActionChosen(
        chosenAction: ActionBannerTab.MenuAction,
        contextualItem: ContextualItemInterface
    ) {
        var action = chosenAction
        val bundle = Bundle()
        when (action) {
            ActionBannerTab.MenuAction.AnotherSingleTransfer -> {
                // The "action" extra names SingleTransfer while the launched action stays
                // AnotherSingleTransfer.
                putContextualExtras(contextualItem, bundle, ActionBannerTab.MenuAction.SingleTransfer.toString())
                launchAction(action, bundle)
                return
            }
            ActionBannerTab.MenuAction.TransferBetweenAccounts -> {
                putContextualExtras(contextualItem, bundle, ActionBannerTab.MenuAction.TransferBetweenAccounts.toString())
                launchAction(action, bundle)
                return
            }
            // No action is opened for gold transfers
            ActionBannerTab.MenuAction.PelvaTo -> return
            // A last-transactions item opens the action with no extras. Any other item must be a
            // TransfersContextualExpand holding a SalariesEventEntryClass, since
            // requestSalariesEventDetails casts to both, and the launch then waits for the server
            // reply and the dialog.
            ActionBannerTab.MenuAction.AnotherTransfer -> if (contextualItem is LastTransactionsContextualExpand) {
                launchAction(action, null)
                return
            } else {
                requestSalariesEventDetails(contextualItem, action, bundle)
                return
            }
            // Routed exactly like AnotherTransfer.
            ActionBannerTab.MenuAction.salaryAnotherTransfer -> if (contextualItem is LastTransactionsContextualExpand) {
                launchAction(action, null)
                return
            } else {
                requestSalariesEventDetails(contextualItem, action, bundle)
                return
            }
            // Both branches open CyclicTransfer; only a standing-order item passes its order under
            // "selected_order", and any other item gets an empty bundle.
            ActionBannerTab.MenuAction.Another_Cyclic_Transfer -> {
                if (contextualItem is StandingOrdersContextual) {
                    launchAction(ActionBannerTab.MenuAction.CyclicTransfer, buildStandingOrderBundle(contextualItem))
                } else {
                    launchAction(ActionBannerTab.MenuAction.CyclicTransfer, bundle)
                }
                return
            }
            ActionBannerTab.MenuAction.Another_Future_Transfer -> {
                // Shadows the outer bundle and needs a StandingOrdersContextual item, or the cast
                // in buildStandingOrderBundle throws.
                val bundle = buildStandingOrderBundle(contextualItem)
                val currentTransfer: StandingOrderEntry = (contextualItem as StandingOrdersContextual).getOrder()
                // account, bank, branch and name of the order
                bundle.putString("account", FormatUtils.trimLeadingZerosAndSpaces(currentTransfer.component1()))
                bundle.putString("bank", FormatUtils.trimLeadingZerosAndSpaces(currentTransfer.component4()))
                bundle.putString("branch", FormatUtils.trimLeadingZerosAndSpaces(currentTransfer.component6()))
                // componentN reads data-class properties by constructor position, so reordering
                // StandingOrderEntry's constructor would change which values land under these
                // keys.
                bundle.putString("name", FormatUtils.trimLeadingZerosAndSpaces(currentTransfer.component18()))
                launchAction(ActionBannerTab.MenuAction.FutureTransfer, bundle)
                return
            }
            ActionBannerTab.MenuAction.CancelFutureTransferFromLobby -> {
                // Launches CancelFutureTransfer rather than the chosen action, with the selected
                // order as its only extra.
                launchAction(ActionBannerTab.MenuAction.CancelFutureTransfer, buildStandingOrderBundle(contextualItem))
                return
            }
            else -> {}
        }
        // The item itself decides the extras for any action not handled above.
        launchAction(action, contextualItem.getActionBundle(action))
    }

    /**
     * The parameter accepts null, but the cast is not a safe cast, so null or a non-standing-order
     * item throws.
     */
    private fun buildStandingOrderBundle(contextualItem: ContextualItemInterface?): Bundle {
        val bundle = Bundle()
        bundle.putParcelable("selected_order", (contextualItem as StandingOrdersContextual).getOrder())
        return bundle
    }

    /**
     * Values pass through FormatUtils.trimLeadingZerosAndSpaces before storing. A transfers item
     * whose data is not a TransferEntryClass, or an item of any other type, gets only the action
     * string.
     */
    private fun putContextualExtras(contextualItem: ContextualItemInterface?, bundle: Bundle, contextualAction: String) {
        if (contextualItem is TransfersContextualExpand) {
            val transferListQueryData: TransfersDataInterface = contextualItem.getTransfersData()
            if (transferListQueryData is TransferListQueryData.TransferEntryClass) {
                val entry: TransferListQueryData.TransferEntryClass = transferListQueryData
                bundle.putString("account", FormatUtils.trimLeadingZerosAndSpaces(entry.creditAccoundID))
                bundle.putString("bank", FormatUtils.trimLeadingZerosAndSpaces(entry.bankID))
                bundle.putString("branch", FormatUtils.trimLeadingZerosAndSpaces(entry.branch))
                bundle.putString("name", FormatUtils.trimLeadingZerosAndSpaces(entry.name))
            }
        } else if (contextualItem is LastTransactionsContextualExpand) {
            bundle.putString("account", FormatUtils.trimLeadingZerosAndSpaces(contextualItem.getBeneficiaryAccountId()))
            bundle.putString("bank", FormatUtils.trimLeadingZerosAndSpaces(contextualItem.getBeneficiaryBankId()))
            bundle.putString("branch", FormatUtils.trimLeadingZerosAndSpaces(contextualItem.getBranch()))
            bundle.putString("name", FormatUtils.trimLeadingZerosAndSpaces(contextualItem.getName()))
        }
        // Written in every case, even when no beneficiary fields were added.
        bundle.putString("action", contextualAction)
    }

    private fun launchAction(chosenAction: ActionBannerTab.MenuAction, bundle: Bundle?) {
        (context as ActionBannerTab).openAction(chosenAction, bundle)
    }

    /**
     * The bundle is not filled here; it travels to the callbacks and receives its extras only once
     * the user answers the dialog. The hideLoading matching the showLoading below is called in
     * SalariesEventRequestCallback, on both success and failure.
     */
    private fun requestSalariesEventDetails(contextualItem: ContextualItemInterface, action: ActionBannerTab.MenuAction, bundle: Bundle) {
        listener.showLoading()
        val salariesEventsQueryData: TransfersDataInterface = (contextualItem as TransfersContextualExpand).getTransfersData()
        val params: Bundle = (salariesEventsQueryData as SalariesEventsQueryData.SalariesEventEntryClass).paramsForSalariesEventDetailsRequest()
        val eventDetails = EventDetails(
                params.getString("urn"),
                params.getString("eventStatus"),
                params.getString("eventStatusDesc"),
                "1"
        )
        val request = SalariesEventDetailsRequest<SalariesEventsDetailsData>(
                SalariesEventRequestCallback(action, bundle)
        )
        request.setParams(eventDetails)
        // The result arrives through SalariesEventRequestCallback, not as a return value.
        DiscountApplication.networkManager.sendAsync(request)
    }

    /**
     * Single-button alert, shown when the salaries event request fails.
     */
    fun showGeneralError() {
        GenericPopupFragment.PopupBuilder(context)
                .setIcon(R.drawable.ic_green_alert)
                .setMessageRes(R.string.general_error)
                .setRightButtonRes(R.string.general_approval)
                .build()
                .showDialog((context as BaseActivity).supportFragmentManager)
    }

    interface ExpandListener {
        fun showLoading()
        fun hideLoading()
    }

    /**
     * Inner so it can reach listener, context and launchAction; it holds the chosen action and the
     * shared bundle until the reply comes back.
     */
    internal inner class SalariesEventRequestCallback(private val chosenAction: ActionBannerTab.MenuAction, private val bundle: Bundle) : SalariesEventDetailsRequest.SalariesEventDetailsRequestListener {
        override fun onSalariesEventDetailsRequestReceived(salariesEventDetails: SalariesEventsDetailsData) {
            listener.hideLoading()
            // The left button is yes and the right is no; ConfirmDialogCallback maps them to copyA
            // true and false.
            val confirmDialog = GenericPopupFragment.PopupBuilder(context)
                    .setMessageRes(R.string.reTransfer)
                    .setRightButtonRes(R.string.no)
                    .setLeftButtonRes(R.string.yes)
                    .build()
            confirmDialog.setListener(ConfirmDialogCallback(chosenAction, bundle, salariesEventDetails))
            confirmDialog.showDialog((context as BaseActivity).supportFragmentManager)
        }

        override fun onSalariesEventDetailsRequestFailed(error: BaseResponseData.DiscountResponseError) {
            listener.hideLoading()
            showGeneralError()
        }
    }

    /**
     * Both buttons launch the same action with the event details under "details", differing only
     * in copyA. Cancelling the popup launches nothing, so the flow ends there with loading already
     * hidden.
     */
    internal inner class ConfirmDialogCallback(private val chosenAction: ActionBannerTab.MenuAction, private val bundle: Bundle, private val details: SalariesEventsDetailsData) : GenericPopupFragment.PopupCallback {
        override fun onLeftClick() {
            bundle.putBoolean("copyA", true)
            bundle.putParcelable("details", details)
            launchAction(chosenAction, bundle)
        }

        override fun onRightClick() {
            bundle.putBoolean("copyA", false)
            bundle.putParcelable("details", details)
            launchAction(chosenAction, bundle)
        }

        override fun onPopupCancelled() {}
    }
}
