/*
 * Drives the cancel-standing-order wizard for the activity that implements CancelTransferView. It
 * turns view-model responses into wizard steps, popups or a finished activity. Construction starts
 * observing authorizations. A success passes through checkAuthorizations, then either loads the
 * standing-order list (no preselected order) or acts on the preselected order's ProductType. Each
 * response callback removes its own observers before acting, and each popup's listener decides the
 * exit: finishing plainly, finishing with a chosenAction result, or staying in the wizard. Popups
 * are shown through the context cast to BaseActivity, so the context passed in must be one.
 */
package com.evnovia.discount_business.ui.wizards.cancel_transfer

import com.evnovia.discount_business.ui.ActionBannerTab
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Currency
import com.evnovia.discount_business.data.authorizations.AccountAuthorizationsResponse
import com.evnovia.discount_business.data.currentAccount.StandingOrderEntry
import com.evnovia.discount_business.data.currentAccount.StandingOrdersData
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.views.GenericPopupWithBulletsFragment
import com.evnovia.discount_business.utils.DateHelper
import app.format.FormatUtils
import app.livedata.ResponseObserver
import viewmodel.CancelTransferViewModel
import wizard.WizardStepFragment

/**
 * standingOrder is the order preselected by the caller; null means the user picks one in an extra
 * first step, which changes both getStep and loadStandingOrders.
 */
class CancelTransferController(
        private val context: Context,
        private val view: CancelTransferView,
        private val viewModel: CancelTransferViewModel,
        private val lifecycleOwner: LifecycleOwner,
        private val standingOrder: StandingOrderEntry?
) : BaseCancelTransferPresenter(context, view, viewModel, lifecycleOwner) {

    init {
        // Registered in the constructor, so the flow starts as soon as the controller exists;
        // AuthorizationsCallback continues it.
        viewModel.getAuthorizations().observe(lifecycleOwner, ResponseObserver(AuthorizationsCallback()))
    }

    /**
     * Callbacks the hosting activity supplies; finish and dismissProgress, used throughout, come
     * from the base navigator.
     */
    interface CancelTransferView : BaseCancelTransferPresenter.CancelTransferNavigator {
        fun showNextStep()

        fun showStepTitle(text: String?)

        fun isHistoryMode(): Boolean

        fun isFutureTransfer(): Boolean

        fun startActivity(intent: Intent)

        fun setResult(resultOk: Int, intent: Intent)
    }

    //Track this screen
    fun trackScreen() {
        // Sets the wizard step title to this fixed English text.
        view.showStepTitle("Cancel Standing Order Transfer")
    }

    fun shareCancellation() {
        // The selected order is re-read from the view model for each field; a null anywhere along
        // the chain becomes a null argument to the format and getString calls.
        val formattedAmount = FormatUtils.formatBigDecimalTwo(viewModel.getSelectedOrder()?.StandingOrderAmount)

        // Default share text; the run block yields null only when resources is null.
        var message2: String? = context.resources?.run {
            getString(R.string.share_and_save_activity_action_share_cancel1, viewModel.getSelectedOrder()?.OpositeName, formattedAmount, Currency.getCurrencySymbol(viewModel.getSelectedOrder()?.Currency))
        }

        // With exactly one origin transfer, both the message and the title switch to the cancel2
        // strings; any other count, or a null count, keeps the cancel1 strings.
        if (viewModel.getSelectedOrder()?.NumOfOriginTransfers?.toInt() == 1) {
            message2 = context.resources?.run {
                getString(R.string.share_and_save_activity_action_share_cancel2, viewModel.getSelectedOrder()?.OpositeName, formattedAmount, Currency.getCurrencySymbol(viewModel.getSelectedOrder()?.Currency))
            }
        }

        var title: String? = context.resources?.run {
            getString(R.string.share_and_save_activity_action_share_cancel1_title)
        }

        if (viewModel.getSelectedOrder()?.NumOfOriginTransfers?.toInt() == 1) {
            title = context.resources?.run {
                getString(R.string.share_and_save_activity_action_share_cancel2_title)
            }
        }

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        shareIntent.putExtra(Intent.EXTRA_TEXT, message2)

        // The chooser lets the user pick the target app, with the share label as its title.
        val chooserIntent = Intent.createChooser(shareIntent, context.getString(R.string.share_and_save_activity_action_share))
        view.startActivity(chooserIntent)
    }

    fun showTermsPopup() {
        val terms = ArrayList<String>()
        terms.add(context.resources.getString(R.string.info_cancel))
        terms.add(context.resources.getString(R.string.info_cancel2))

        // setIcon's result is cast back to the bullets builder so build() yields the bullet popup;
        // bullets appear in the order added, info_cancel then info_cancel2.
        val popup = (GenericPopupWithBulletsFragment.GenericPopupBuilder(context)
                .setBulletMessages(terms)
                .setTitleRes(R.string.terms_overall)
                .setIcon(R.drawable.info_icon_2) as GenericPopupWithBulletsFragment.GenericPopupBuilder)
                .build()
        popup.showDialog((context as BaseActivity).supportFragmentManager)
    }

    override fun onConfirm() {
        proceedWithCancellation()
    }


    /**
     * After cancellation completes this closes at once; before that the user must confirm, and
     * only the left yes button, through ConfirmPopupListener, finishes.
     */
    fun onFinishRequested() {
        if (viewModel.isCancellationCompleted()) {
            view.finish()
        } else {
            val popup = GenericPopupFragment.PopupBuilder(context)
                    .setTitleRes(R.string.only_check)
                    .setMessageRes(R.string.stop2)
                    .setRightButtonRes(R.string.no)
                    .setLeftButtonRes(R.string.yes)
                    .build()

            popup.setListener(ConfirmPopupListener())
            popup.showDialog((context as BaseActivity).supportFragmentManager)
        }
    }

    // Without a preselected order an extra first step is shown
    fun getStep(index: Int): WizardStepFragment? {
        // Example: with no preselected order, index 0 gives the order list, 1 the summary and 2
        // null, which ends the steps; with a preselected order every index gives a new summary
        // fragment.
        return if (standingOrder == null) {
            when (index) {
                0 -> return CancelTransferFragment.createFragment()
                1 -> return CancelTransferSummaryFragment.newInstance()
                else -> return null
            }
        } else CancelTransferSummaryFragment.newInstance()
    }

    /**
     * Reference label, a space, then the operation number from the cancellation result.
     */
    fun getReferenceText() = "${context.resources.getString(R.string.reference)} ${viewModel.getCancellationResult()?.standingOrderCancellation?.operationNumber}"

    fun getTimeText(): String {
        val operationTime = viewModel.getCancellationResult()?.standingOrderCancellation?.operationTime
        val time = context.resources.getString(R.string.time)
        // Parses the server timestamp with the first pattern and reformats it into the display
        // pattern, then prefixes the time label.
        val formatedTime = DateHelper.convertDate(operationTime, "yyyyMMddHHmmSS", "HH:mm dd/MM/yyyy")
        return "$time $formatedTime"
    }


    /**
     * Picks one of three texts: cancel_future_transfer2 when neither history mode nor a future
     * transfer, otherwise the origin-transfer count decides. Example: a count of 1 prints as "1"
     * and gives cancel_future_transfer3; a count of 2, or a null count, which prints as "null",
     * gives cancel_future_transfer4.
     */
    fun getFutureTransferMessage() : String {
        return when {
            !view.isHistoryMode() && !view.isFutureTransfer() -> context.getString(R.string.cancel_future_transfer2)
            "1" == (viewModel.getSelectedOrder()?.NumOfOriginTransfers.toString()) -> context.getString(R.string.cancel_future_transfer3)
            else -> context.getString(R.string.cancel_future_transfer4)
        }
    }


    /**
     * Returns RESULT_OK with the chosen menu action under the key chosenAction, so the caller can
     * open that area after this activity closes.
     */
    private fun finishWithResult(action: ActionBannerTab.MenuAction) {
        val intent = Intent()                // Prepare any data that should be returned
        intent.putExtra("chosenAction", action) // Add an extra to the intent
        view.setResult(Activity.RESULT_OK, intent)
        view.finish()
    }

    /**
     * Check that the user has the authorization
     */
    private fun checkAuthorizations(data: AccountAuthorizationsResponse?) {
        val myPrivatAccountAuth = data?.accountAuthorizations?.authorizedToMyTransfer
        val transferToPrivatForeignAccountsAuth =
                data?.accountAuthorizations?.authorizedToPredefinedTransfer
        val transferToOtherPrivatNGAccountsAuth =
                data?.accountAuthorizations?.authorizedToOccasionalTransfer

        // Each flag is compared with "True" exactly; a null flag or any other spelling counts as
        // not authorized. One authorized transfer type of the three is enough to continue.
        if (myPrivatAccountAuth.equals("True")
                || transferToPrivatForeignAccountsAuth.equals("True")
                || transferToOtherPrivatNGAccountsAuth.equals("True")) {
            loadStandingOrders()
        } else showAuthError()
    }

    /**
     * Only the right button, the update action, hands COMPANY_AUTHORIZATION back to the caller;
     * the left button and a dismissal just finish.
     */
    inner class AuthorizationPopupListener : GenericPopupFragment.PopupCallback {
        override fun onPopupCancelled() {
            view.finish()
        }

        override fun onLeftClick() {
            view.finish()
        }

        override fun onRightClick() {
            finishWithResult(ActionBannerTab.MenuAction.COMPANY_AUTHORIZATION)
        }
    }

    /**
     * Without a preselected order the list must be fetched first; with one, the fetch is skipped
     * and the order is handled directly.
     */
    private fun loadStandingOrders() {
        if (standingOrder == null) {
            viewModel.getStandingOrders().observe(lifecycleOwner, ResponseObserver(StandingOrdersCallback()))
        } else {
            processStandingOrder()
        }
    }

    private fun processStandingOrder() {
        // ProductType "A" is cancelled through submitCancellation; "N" closes and hands
        // CAPITAL_MARKET to the caller; any other value, including null, shows cancel_error, and
        // ErrorPopupListener then finishes.
        if (standingOrder?.ProductType == "A") {
            submitCancellation(standingOrder!!)
        } else if (standingOrder?.ProductType == "N") {
            finishWithResult(ActionBannerTab.MenuAction.CAPITAL_MARKET)
        } else {
            showPopup(context.resources?.getString(R.string.cancel_error), ErrorPopupListener())
        }
    }

    /**
     * Shared end of a successful list load and of onConfirm: hides progress, then asks the view to
     * advance.
     */
    private fun proceedWithCancellation() {
        view.dismissProgress()
        view.showNextStep()
    }

    /**
     * Used when a response fails or lacks the needed data; its only button finishes the activity
     * through ErrorPopupListener.
     */
    private fun showGeneralErrorPopup() {
        val builder: GenericPopupFragment.PopupBuilder = GenericPopupFragment.PopupBuilder(context)
                .setTitleRes(R.string.general_error_title)
                .setMessageRes(R.string.error_obtaining_information)
                .setRightButtonRes(R.string.confirm)

        val popup = builder.build()
        popup.setListener(ErrorPopupListener())
        popup.showDialog((context as BaseActivity).supportFragmentManager)
    }

    private fun showAuthError() {
        // Progress is dismissed first so the popup is not shown over a loading state.
        view.dismissProgress()
        val popup: GenericPopupFragment = GenericPopupFragment.PopupBuilder(context)
                .setMessageRes(R.string.auth_error)
                .setRightButtonRes(R.string.auth_update)
                .build()

        popup.setListener(AuthorizationPopupListener())
        popup.showDialog((context as BaseActivity).supportFragmentManager)
    }

    inner class AuthorizationsCallback : ResponseObserver.ResultListener<AccountAuthorizationsResponse> {
        override fun onSuccess(response: AccountAuthorizationsResponse?) {
            // Observers are removed before acting so a later emission of the same LiveData does
            // not run the check again.
            viewModel.removeAuthorizationsObservers(lifecycleOwner)

            checkAuthorizations(response)
        }

        override fun onFail(errorResponse: BaseResponseData.DiscountResponseError?, response: AccountAuthorizationsResponse?) {
            view.dismissProgress()
            viewModel.removeAuthorizationsObservers(lifecycleOwner)

            showGeneralErrorPopup()
        }
    }

    inner class StandingOrdersCallback : ResponseObserver.ResultListener<StandingOrdersData> {
        override fun onSuccess(response: StandingOrdersData?) {
            //stop observing the data
            viewModel.removeStandingOrdersObservers(lifecycleOwner)

            // The whole response is cached application-wide before it is checked, so even an empty
            // or malformed response replaces the cached one.
            DiscountApplication.cacheManager.standingOrders = response

            // A missing level anywhere in the chain yields null and the general error; an empty
            // list gets the st_error text; a non-empty list moves to the next step.
            val standingOrderData = response?.StandingOrdersList?.StandingOrdersBlock?.StandingOrderEntry

            standingOrderData?.let {
                if (it.isEmpty()) {
                    showPopup(context.resources.getString(R.string.st_error), ErrorPopupListener())
                } else {
                    proceedWithCancellation()
                }
            } ?: kotlin.run {
                showGeneralErrorPopup()
            }
        }

        override fun onFail(errorResponse: BaseResponseData.DiscountResponseError?, response: StandingOrdersData?) {
            view.dismissProgress()
            // stop observing the data
            viewModel.removeStandingOrdersObservers(lifecycleOwner)

            // Example: returnedCode "-100" shows the local st_error text; any other code, or a
            // null error, shows the server's msgText, which may itself be null.
            var errorMessage: String?
            if (errorResponse?.returnedCode.equals("-100")) {
                errorMessage = context.resources.getString(R.string.st_error)
            } else {
                errorMessage = errorResponse?.msgText
            }
            showPopup(errorMessage, ErrorPopupListener())
        }
    }

    /**
     * Shared by the error popups: the right button or a dismissal finishes the activity, and the
     * left button does nothing.
     */
    inner class ErrorPopupListener : GenericPopupFragment.PopupCallback {
        override fun onPopupCancelled() {
            view.finish()
        }

        override fun onRightClick() {
            view.finish()
        }

        override fun onLeftClick() {
            //Nothing
        }
    }

    /**
     * Used by onFinishRequested: left is the yes button and finishes; right (no) and a dismissal
     * leave the user in the wizard.
     */
    inner class ConfirmPopupListener : GenericPopupFragment.PopupCallback {
        override fun onPopupCancelled() {}

        override fun onLeftClick() {
            view.finish()
        }

        override fun onRightClick() { }
    }
}
