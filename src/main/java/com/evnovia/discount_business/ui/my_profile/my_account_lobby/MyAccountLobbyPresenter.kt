/*
 * Runs the account lobby screen: it loads account settings in a fixed chain and turns adapter
 * actions into server calls and popups. On creation it gives the view an AccountLobbyAdapter,
 * shows loading and asks whether the user is in a WF company. A WF user then gets out-of-office,
 * SMS-alert and contact-details requests in that order, while others go straight to contact
 * details. Each step moves on whether it succeeds or fails, and only the contact-details result
 * hides the initial loading. Toggles and the cellular cancel flow each show loading, call the view
 * model and report failures in popups, which need the context to be a BaseActivity.
 */
package com.evnovia.discount_business.ui.my_profile.my_account_lobby

import com.evnovia.discount_business.ui.ActionBannerTab
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.attrs.PilotScreenMapper
import app.livedata.ResponseObserver
import account.settings.CellularTokenData
import account.settings.GetOutOfOfficeData
import account.settings.GetSMSData
import account.settings.SetOutOfOfficeResponse
import account.settings.SetRecieveSMSData
import account.settings.UserInWFCompanyData
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.data.about.ContactInfoData
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.my_profile.ExpandLinkedAccViewModel
import com.evnovia.discount_business.ui.views.GenericPopupFragment

class MyAccountLobbyPresenter(
    private val context: Context,
    private val listener: LobbyView,
    private val viewModel: ExpandLinkedAccViewModel,
    private val lifecycleOwner: LifecycleOwner
) {

    /**
     * The one adapter is created here and handed to the view in init; every later phone, email,
     * switch and visibility update goes through it.
     */
    private var lobbyView: AccountLobbyAdapter = AccountLobbyAdapter(context, LobbyActionListener())

    init {
        listener.setAccountView(lobbyView)
        listener.showLoading()
        // Each true emission from phoneUpdatedEvent() refetches contact details with refresh on; false is ignored.
        // The email update flow sets it to true after a successful save.
        viewModel.phoneUpdatedEvent().observe(lifecycleOwner, WfStatusObserver())
        // userInWfCompany() may return null, and then nothing is observed, so loading stays shown until phoneUpdatedEvent()
        // emits true and contact details are fetched.
        viewModel.userInWfCompany()?.observe(lifecycleOwner, ResponseObserver(WfCompanyCallback()))

    }

    inner class WfCompanyCallback : ResponseObserver.ResultListener<UserInWFCompanyData> {
        override fun onSuccess(data: UserInWFCompanyData?) {
            applyWfStatus(data)
        }

        /**
         * A failed WF lookup is handled like a non-WF user: notifications are hidden and contact
         * details are fetched without refresh, so loading can still end.
         */
        override fun onFail(error: DiscountResponseError?, data: UserInWFCompanyData?) {
            lobbyView.hideNotifications()
            viewModel.contactDetails(false)?.observe(
                lifecycleOwner,
                ResponseObserver(ContactDetailsCallback())
            )
        }
    }

    inner class WfStatusObserver : Observer<Boolean> {
        override fun onChanged(isRefresh: Boolean) {
            refreshContactDetails(isRefresh)
        }

        /**
         * Only this path asks for contact details with refresh set to true; every other request in
         * the load chain passes false.
         */
        fun refreshContactDetails(isRefresh: Boolean) {
            if (isRefresh) {
                viewModel.contactDetails(isRefresh)?.observe(
                    lifecycleOwner,
                    ResponseObserver(ContactDetailsCallback())
                )
            }
        }
    }

    private fun applyWfStatus(userInWfCompanyData: UserInWFCompanyData?) {
        // equals on a null chain is false, and the match is case-sensitive, so null data, a
        // missing isWF or "y" all take the non-WF branch.
        val isWf = userInWfCompanyData?.isUserInWFCompany?.isWF.equals("Y")
        if (userInWfCompanyData == null || !isWf) {
            lobbyView.hideNotifications()
            viewModel.contactDetails(false)?.observe(
                lifecycleOwner,
                ResponseObserver(ContactDetailsCallback())
            )
        } else {
            // Only the WF branch continues to out-of-office and SMS; contact details are fetched
            // last, from ReceiveSmsCallback.
            lobbyView.showNotifications()
            viewModel.outOfOffice().observe(lifecycleOwner, ResponseObserver(OutOfOfficeCallback()))
        }
    }


    /**
     * Both outcomes hide loading, ending the chain started in init; on failure the phone and email
     * shown stay as they were.
     */
    inner class ContactDetailsCallback : ResponseObserver.ResultListener<ContactInfoData> {
        override fun onSuccess(contactDetailsData: ContactInfoData?) {
            setContactDetails(contactDetailsData)
            listener.hideLoading()
        }

        override fun onFail(error: DiscountResponseError?, data: ContactInfoData?) {
            listener.hideLoading()
        }

    }

    private fun setContactDetails(contactDetailsData: ContactInfoData?) {
        // A null response or null field becomes an empty string, so the view is always given
        // non-null text.
        lobbyView.setPhone(contactDetailsData?.phone ?: "")
        lobbyView.setEmail(contactDetailsData?.email ?: "")

    }

    inner class OutOfOfficeCallback : ResponseObserver.ResultListener<GetOutOfOfficeData> {
        override fun onSuccess(outOfOfficeStatusData: GetOutOfOfficeData?) {
            // The value is true only when IsOutOfOffice is exactly "Y", and it is passed unchanged
            // to setSignatureUnavailable; null data gives false.
            val isSignatureAvailable =
                outOfOfficeStatusData?.GetOutOfOffice?.IsOutOfOffice.equals("Y")
            lobbyView.setSignatureUnavailable(isSignatureAvailable)
            viewModel.receiveSmsForWf().observe(lifecycleOwner, ResponseObserver(ReceiveSmsCallback()))
        }

        override fun onFail(error: DiscountResponseError?, outOfOfficeStatusData: GetOutOfOfficeData?) {
            // The row is hidden on failure, but the chain still goes on to the SMS request, so one
            // failing step does not stop later ones.
            lobbyView.hideSignature()
            viewModel.receiveSmsForWf().observe(lifecycleOwner, ResponseObserver(ReceiveSmsCallback()))
        }
    }

    inner class ReceiveSmsCallback : ResponseObserver.ResultListener<GetSMSData> {
        override fun onSuccess(smsAlertStatusData: GetSMSData?) {
            // Only exactly "Y" selects the switch; either way contact details come next, which is
            // the last step of the WF chain.
            val isSmsAlert = smsAlertStatusData?.ReceiveSMSForWF?.IsReceiveSMSForWF.equals("Y")
            lobbyView.setSmsAlertSelected(isSmsAlert)
            viewModel.contactDetails(false)?.observe(
                lifecycleOwner,
                ResponseObserver(ContactDetailsCallback())
            )
        }

        override fun onFail(error: DiscountResponseError?, smsAlertStatusData: GetSMSData?) {
            lobbyView.hideSmsAlert()
            viewModel.contactDetails(false)?.observe(
                lifecycleOwner,
                ResponseObserver(ContactDetailsCallback())
            )
        }
    }

    /**
     * Each handler maps one adapter action to navigation, a popup or a server update.
     */
    inner class LobbyActionListener : AccountLobbyAdapter.AccountLobbyListener {
        override fun onEmailEditClick() {
            listener.navigateTo(R.id.action_myAccount_to_update_mail)
        }

        override fun onCancelWebsiteClick() {
            val popup = GenericPopupFragment.PopupBuilder(context)
                .setTitleRes(R.string.cancel_web_actions)
                .setMessageRes(R.string.cancel_web_actions_info)
                .setRightButtonRes(R.string.cancel_discode)
                .build()
            popup.setListener(CancelWebActionsListener())
            popup.showDialog(((context as BaseActivity).supportFragmentManager))
        }

        override fun onDetailsClick() {
            // The context is cast to ActionBannerTab here, and to BaseActivity in every popup
            // method, so a host of another type throws ClassCastException.
            ActionBannerTab.MenuAction.MyProfile.let {
                val screenName = context.getString(it.displayName)
                PilotScreenMapper.resolveScreen(it)
                (context as ActionBannerTab).openAction(it, null)
            }
        }

        override fun onSignatureAvailabilityChanged(isAvailable: Boolean) {
            // Loading shown here is hidden by OutOfOfficeUpdateCallback in both outcomes.
            listener.showLoading()
            // Available to sign is the opposite of out of office.
            viewModel.setOutOfOffice(!isAvailable)
                .observe(
                    lifecycleOwner,
                    ResponseObserver(OutOfOfficeUpdateCallback(isAvailable))
                )
        }

        override fun onSignatureClick() {
            val info = context.resources.getString(R.string.signature_info)
            buildMessageDialog(info)
        }

        override fun onSmsAlertClick() {
            val info = context.resources.getString(R.string.sms_info2)
            buildMessageDialog(info)
        }

        override fun onSmsAlertChanged(isEnabled: Boolean) {
            listener.showLoading()
            // Unlike the signature toggle, the switch value is sent as is, with no inversion.
            viewModel.setReceiveSmsForWf(isEnabled)
                .observe(
                    lifecycleOwner,
                    ResponseObserver(ReceiveSmsUpdateCallback(isEnabled))
                )
        }
    }

    /**
     * Only the right button acts, opening a second confirmation; cancelling or the left button
     * closes without a request.
     */
    inner class CancelWebActionsListener : GenericPopupFragment.PopupCallback {
        override fun onPopupCancelled() {
        }

        override fun onRightClick() {
            buildCancelDiscodeDialog()
        }

        override fun onLeftClick() {
        }
    }

    /**
     * In this second popup the left button is confirm and the right is cancel, the reverse of the
     * first popup's single right button.
     */
    private fun buildCancelDiscodeDialog() {
        val popup = GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.popup_error_icon)
            .setTitleRes(R.string.cancel_discode2)
            .setMessageRes(R.string.cancel_discode_info)
            .setLeftButtonRes(R.string.confirm)
            .setRightButtonRes(R.string.cancel_button)
            .build()
        popup.setListener(CancelDiscodeDialogListener())
        popup.showDialog(((context as BaseActivity).supportFragmentManager))
    }

    inner class CancelDiscodeDialogListener : GenericPopupFragment.PopupCallback {
        override fun onRightClick() {
        }

        override fun onPopupCancelled() {
        }

        /**
         * Only confirming here deletes the cellular token; CellularDiscodeCallback hides the
         * loading shown first.
         */
        override fun onLeftClick() {
            listener.showLoading()
            viewModel.deleteFromCellularToken()
                .observe(
                    lifecycleOwner,
                    ResponseObserver(CellularDiscodeCallback())
                )
        }
    }

    inner class CellularDiscodeCallback : ResponseObserver.ResultListener<CellularTokenData> {
        override fun onSuccess(response: CellularTokenData?) {
            listener.hideLoading()
            buildDiscodeCanceledDialog()
        }

        override fun onFail(error: DiscountResponseError?, response: CellularTokenData?) {
            listener.hideLoading()
            // A returnedCode of RET011973 picks cellular_discode_error; any other code or a null
            // error picks cellular_error, shown in the same approval popup.
            val isCanceledOst = error?.returnedCode.equals("RET011973")
            if (isCanceledOst) {
                val message = context.resources.getString(R.string.cellular_discode_error)
                buildApprovalErrorDialog(message)
            } else {
                val message = context.resources.getString(R.string.cellular_error)
                buildApprovalErrorDialog(message)
            }
        }
    }

    private fun buildDiscodeCanceledDialog() {
        val popup = GenericPopupFragment.PopupBuilder(context)
            .setTitleRes(R.string.discode_canceled)
            .setMessageRes(R.string.discode_canceled_info)
            .setRightButtonRes(R.string.confirm)
            .build()
        popup.showDialog(((context as BaseActivity).supportFragmentManager))
    }

    /**
     * Shows an error icon and message only; buildApprovalErrorDialog below adds a right button
     * with the general approval text.
     */
    private fun buildErrorDialog(message: String) {
        val popup = GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.popup_error_icon)
            .setMessage(message)
            .build()
        popup.showDialog(((context as BaseActivity).supportFragmentManager))
    }

    private fun buildApprovalErrorDialog(message: String) {
        val popup = GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.popup_error_icon)
            .setMessage(message)
            .setRightButtonRes(R.string.general_approval_2)
            .build()
        popup.showDialog(((context as BaseActivity).supportFragmentManager))
    }

    /**
     * isAvailable is the value the user switched to, kept so onFail can reset the switch.
     */
    inner class OutOfOfficeUpdateCallback(private val isAvailable: Boolean) :
        ResponseObserver.ResultListener<SetOutOfOfficeResponse> {

        /**
         * This code selects the admin-specific message; any other code, or a null error, gets the
         * general out-of-office error.
         */
        private val errorCode: String = "RET011726"

        override fun onSuccess(response: SetOutOfOfficeResponse?) {
            listener.hideLoading()
        }

        override fun onFail(error: DiscountResponseError?, response: SetOutOfOfficeResponse?) {
            val message =
                if (error?.returnedCode == errorCode) {
                    context.resources.getString(R.string.out_of_office_admin_error)
                } else {
                    context.resources.getString(R.string.out_of_office_error)
                }
            buildErrorDialog(message)
            // Unavailable as before the user's toggle, since the server did not accept the change.
            lobbyView.setSignatureUnavailable(isAvailable)
            listener.hideLoading()
        }
    }

    /**
     * isAvailable holds the switch's new value; a failure sets the switch to its opposite, so a
     * failed enable leaves it unselected.
     */
    inner class ReceiveSmsUpdateCallback(private val isAvailable: Boolean) :
        ResponseObserver.ResultListener<SetRecieveSMSData> {
        private val errorCode: String = "RET011726"
        override fun onSuccess(response: SetRecieveSMSData?) {
            listener.hideLoading()
        }

        override fun onFail(error: DiscountResponseError?, response: SetRecieveSMSData?) {
            val message =
                if (error?.returnedCode == errorCode) {
                    context.resources.getString(R.string.recieve_sms_admin_error)
                } else {
                    context.resources.getString(R.string.recieve_sms_error)
                }
            buildErrorDialog(message)
            lobbyView.setSmsAlertSelected(!isAvailable)
            listener.hideLoading()
        }
    }

    /**
     * Used for the signature and SMS info taps; it has an info icon and no buttons set.
     */
    private fun buildMessageDialog(info: String) {
        val popup = GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.popup_info_icon)
            .setMessage(info)
            .build()
        popup.showDialog(((context as BaseActivity).supportFragmentManager))
    }

    /**
     * Only the host screen's loading, adapter and navigation are reached through this; all
     * row-level changes go through the adapter.
     */
    interface LobbyView {
        fun showLoading()
        fun setAccountView(view: AccountLobbyAdapter)
        fun navigateTo(id: Int)
        fun hideLoading()
    }

}
