/*
 * Runs a wizard for rejecting a foreign trade receipt. The wizard's hooks return fixed strings,
 * nulls or fresh step fragments, and all shared state lives in rejectViewModel. The load chain
 * starts in showLoadingState. It reads the receipt from the intent and checks permission, then
 * requests information, then restriction signs, then the receipts table, and finally calls
 * advanceStep. Each response listener removes its LiveData observers before acting, and every
 * failure path ends in showError with a FinishDialogListener.
 */
package com.evnovia.discount_business.ui.foreign_trade_receipts.reject_receipts

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.livedata.ResponseObserver
import app.marketing.MarketingEvent
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.ForeignAccountRestrictionResponse
import com.evnovia.discount_business.data.foreign_trade_receipts.ValreRoTable
import com.evnovia.discount_business.data.foreign_trade_receipts.ReceiptsEntry
import com.evnovia.discount_business.network.requests.information.InformationRequest
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation
import com.evnovia.discount_business.ui.foreign_trade_receipts.QuanoRoSwiftHandler
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic
import quanoro.QuanoRoAltStepFragment
import quanoro.QuanoRoRejectViewModel
import quanoro.QuanoRoStepFragment
import kotlinx.coroutines.launch
import app.content.DropalData
import wizard.SolbelioViewModel
import wizard.WizardActivity
import wizard.WizardStepFragment

class QuanoRoRejectWizardActivity : WizardActivity() {

    /**
     * Activity-scoped view model that holds the receipt, the extra information, the action status
     * item and the LiveData results that the listeners read.
     */
    private val rejectViewModel: QuanoRoRejectViewModel by viewModels()

    private fun showTopTooltip(view: View) {
        val tooltip = GenericPopupFragment.PopupBuilder(this)
            .setMessage(getString(R.string.foreign_trade_receipts_reject_top_tooltip))
            .setGravity(Gravity.CENTER)
            .build()
        tooltip.showDialog(supportFragmentManager)
    }

    /**
     * Returns the same class that backs rejectViewModel, so the summary and this activity refer to
     * one view model type.
     */
    override fun getSummaryClass(): Class<out SolbelioViewModel> = QuanoRoRejectViewModel::class.java

    override fun getExitMessage() = rejectViewModel.buildExitMessage()

    override fun getDraftMessage(): String {
        return getString(R.string.action_status_multi_signatures_finish_title)
    }

    override fun onExitRequested() {
        finish()
    }

    override fun getInfoClickListener(): View.OnClickListener {
        return View.OnClickListener {showTopTooltip(it)}
    }

    /**
     * The screenshot is finalFragment's additionalDetailsBitmap, not a render of the whole
     * activity.
     */
    override fun captureScreen(): Bitmap {
        return finalFragment.additionalDetailsBitmap
    }

    /**
     * Stores the header before showing the final step. The property reads call this class's
     * getters, so actionLabel is always null here.
     */
    override fun setHeader(header: String?) {
        rejectViewModel.setHeader(header)
        showFinalStep(draftMessage, exitMessage, actionLabel, true)
    }

    override fun getFinalDetailsText(): String? = null

    override fun getDescriptionText(): String {
        return getString(R.string.foreign_trade_receipts_reject_title)
    }

    override fun getStepLogic(): StampsRoundStepLogic.TransactionType {
        return StampsRoundStepLogic.TransactionType.REJECT_RECEIPT
    }

    override fun getTitleText(): String? {
        // Prefers signingData. When it exists, its amount is stringified and never falls through,
        // so an amount of 250 gives "250". Only a null signingData uses the receipt's amount.
        return (signingData?.let { it.amount.toString() } ?: rejectViewModel.receipt?.amount)
    }

    override fun getSubtitleText(): String? {
        // Falls back to the receipt's currency when signingData is null or its currencyCode is
        // null.
        return signingData?.currencyCode ?: rejectViewModel.receipt?.currencyCode
    }

    /**
     * Returns a new read-only fragment on every call.
     */
    override fun getCurrentStepFragment(): WizardStepFragment? {
        return QuanoRoStepFragment(true)
    }

    /**
     * Ignores index and always returns a new read-only fragment.
     */
    override fun getStepAt(index: Int): WizardStepFragment {
        return QuanoRoStepFragment(true)
    }

    override fun getNextStepAt(index: Int): WizardStepFragment? {
        // Index 0 gives an editable step, 1 gives the alternate step, and any other index,
        // including negative ones, gives a read-only step.
        return when (index) {
            0 -> QuanoRoStepFragment()
            1 -> QuanoRoAltStepFragment()
            else -> QuanoRoStepFragment(readOnly = true)
        }
    }

    /**
     * No validation is done, so every step passes.
     */
    override fun isStepValid(index: Int): Boolean {
        return true
    }


    /**
     * Title and subtitle both show the cached account name.
     */
    override fun getStepTitle(): String {
        return DiscountApplication.cacheManager.getAccountName()
    }

    override fun getStepSubtitle(): String {
        return DiscountApplication.cacheManager.getAccountName()
    }

    override fun clearFocus() {
        //no-op
    }

    override fun onStepReset() {
        //no-op
    }

    /**
     * Tracks the screen view before the base class handles the save.
     */
    override fun onSaveSelected() {
        DiscountApplication.googleAnalyticsTracker.trackScreenView(this, "foreign trade receipts reject")
        super.onSaveSelected()
    }

    override fun isTertiaryEnabled() = true

    override fun getMarketingEvent(): MarketingEvent? {
        return null
    }

    override fun getHeaderText(): String {
        return getString(R.string.finish)
    }

    override fun getFinishLabel(): String {
        return getString(R.string.action_status_multi_signatures_finish_action_details)
    }

    override fun getSuccessTitle(): String? {
        return null
    }

    override fun getDefaultIcon(): Drawable? {
        return ContextCompat.getDrawable(this, R.drawable.reject_stamp)
    }

    override fun getAccountLabel(): String? = null

    override fun getActionLabel(): String? {
        return null
    }

    override fun getSimulationSteps(): ArrayList<ArrayList<WizardSimulation>> {
        return rejectViewModel.getSimulationSteps()
    }

    override fun onStepAction() {
        //no-op
    }

    override fun onStepLeft() {
        //no-op
    }

    /**
     * The load is started before the observer is attached. LiveData hands its latest value to a
     * newly attached observer once the activity is active, so a fast result is still delivered.
     */
    fun sendValreRoTableRequest() {
        showLoading()

        rejectViewModel.loadValreRoTable("rejects")

        lifecycleScope.launch {
            rejectViewModel.tableLiveData
                .observe(this@QuanoRoRejectWizardActivity, ResponseObserver(ReceiptsLoadListener()))
        }
    }

    fun sendRestrictionSignsRequest() {
        showLoading()

        rejectViewModel.loadRestrictionSigns()

        lifecycleScope.launch {
            rejectViewModel.restrictionSignsLiveData
                .observe(this@QuanoRoRejectWizardActivity, ResponseObserver(ValreRoCheckListener()))
        }
    }

    /**
     * Handles the receipts table result, which is the last step of the load chain.
     */
    inner class ReceiptsLoadListener : ResponseObserver.ResultListener<ValreRoTable> {
        override fun onSuccess(valreRoTable: ValreRoTable?) {
            // Removing the observer first keeps a re-delivered value from calling
            // setValreRoTable and advanceStep again.
            rejectViewModel.tableLiveData
                .removeObservers(this@QuanoRoRejectWizardActivity)
            rejectViewModel.setValreRoTable(valreRoTable)
            advanceStep()
        }

        /**
         * On failure the observer is detached and the error popup finishes the flow when
         * dismissed.
         */
        override fun onFail(error: BaseResponseData.DiscountResponseError?, serverResponse: ValreRoTable?) {
            rejectViewModel.tableLiveData
                .removeObservers(this@QuanoRoRejectWizardActivity)
            showError(listener = FinishDialogListener())
        }
    }

    /**
     * Hands the current receipt to QuanoRoSwiftHandler and maps its loading callbacks to this
     * activity's showLoading and dismissProgress.
     */
    fun showValreRoDialog() {
        QuanoRoSwiftHandler(this, object : QuanoRoSwiftHandler.LoadingListener {
            override fun showLoading() {
                this@QuanoRoRejectWizardActivity.showLoading()
            }

            override fun hideLoading() {
                this@QuanoRoRejectWizardActivity.dismissProgress()
            }

        }, rejectViewModel.receipt).sendRequest()
    }

    /**
     * Decides, from the restriction-signs response, whether the table request may run.
     */
    inner class ValreRoCheckListener : ResponseObserver.ResultListener<ForeignAccountRestrictionResponse> {

        /**
         * Only an explicit true isForeignFlag continues. A null response or a false flag both show
         * the no-permission error.
         */
        override fun onSuccess(serverResponse: ForeignAccountRestrictionResponse?) {
            hideLoading()
            rejectViewModel.restrictionSignsLiveData.removeObservers(this@QuanoRoRejectWizardActivity)

            if (serverResponse?.isForeignFlag == true)
                sendValreRoTableRequest()
            else
                showError(getString(R.string.error_no_permission), FinishDialogListener())
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError?, serverResponse: ForeignAccountRestrictionResponse?) {
            hideLoading()
            rejectViewModel.restrictionSignsLiveData.removeObservers(this@QuanoRoRejectWizardActivity)
            showError(listener = FinishDialogListener())
        }
    }


    /**
     * Both outcomes continue to the restriction-signs request, so a failed information call does
     * not stop the flow; it only leaves extra unset.
     */
    inner class InformationResponseListener : InformationRequest.InformationRequestListener {
        override fun onSuccess(informationResponse: DropalData) {
            rejectViewModel.extra = informationResponse
            sendRestrictionSignsRequest()
        }


        override fun onFail(error: BaseResponseData.DiscountResponseError) {
            sendRestrictionSignsRequest()
        }
    }

    /**
     * Hides loading first so the spinner never stays behind the popup. A null message falls back
     * to the general error text, and a null listener shows the popup with no callback.
     */
    fun showError(
            message: String? = null,
            listener: GenericPopupFragment.PopupCallback? = null) {
        hideLoading()
        val popup = GenericPopupFragment.PopupBuilder(this)
                .setIcon(R.drawable.ic_error_icon)
                .setMessage(message ?: getString(R.string.general_error3))
                .build()
        if (listener != null) popup.setListener(listener)
        popup.showDialog(supportFragmentManager)
    }

    /**
     * Entry point of the load chain. Later steps read the receipt and actionStatusItem from the
     * view model.
     */
    override fun showLoadingState() {
                // The typed getParcelable overload exists only from API 33 on
                rejectViewModel.receipt = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent?.extras?.getParcelable("receiptsListData", ReceiptsEntry::class.java)
                } else {
                    intent?.extras?.getParcelable<ReceiptsEntry>("receiptsListData")
                })
                // Copies signingData into the view model so it can work with the same action
                // status as the activity.
                rejectViewModel.actionStatusItem = signingData
                // With no receipt in the intent, the view model builds its own entry, so later
                // calls have a receipt to work on.
                if (rejectViewModel.receipt == null)
                    rejectViewModel.initReceiptsEntry()
                // Without permission no request is sent, and the error popup finishes the
                // activity.
                if (rejectViewModel.hasPermission())
                    rejectViewModel.requestInformation(this, InformationResponseListener())
                else
                    showError(getString(R.string.error_no_permission), FinishDialogListener())
    }
}
