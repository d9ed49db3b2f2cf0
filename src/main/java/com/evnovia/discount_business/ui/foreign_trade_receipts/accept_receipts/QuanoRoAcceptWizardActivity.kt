/*
 * Runs the accept-receipt wizard for foreign trade receipts, keeping fetched data in an
 * AcceptReceiptViewModel that the steps and summary share. showLoadingState reads the receipt from
 * the intent and requests information; each listener then starts the next request in a fixed
 * chain: restriction signs, accounts, deal groups, documents, customer details and, if a pilot
 * flag is on, the table, ending in advanceStep. Each request pairs a view-model call with a
 * LiveData observer, which its listener removes when a result arrives. Blocking errors show a
 * popup whose callback finishes the activity; other failures let the chain go on.
 */
package com.evnovia.discount_business.ui.foreign_trade_receipts.accept_receipts

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.attrs.PilotScreenMapper
import app.valrero.AcceptToDoFragment
import app.valrero.accept.AcceptReceiptViewModel
import app.livedata.ResponseObserver
import app.marketing.MarketingEvent
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.data.Foreign.ForeignAccountRestrictionResponse
import com.evnovia.discount_business.data.foreign_trade_receipts.DealGroupResponse
import com.evnovia.discount_business.data.foreign_trade_receipts.DocumentListData
import com.evnovia.discount_business.data.foreign_trade_receipts.ValreRoAccountsData
import com.evnovia.discount_business.data.foreign_trade_receipts.ValreRoCustomerDetailsData
import com.evnovia.discount_business.data.foreign_trade_receipts.ValreRoTable
import com.evnovia.discount_business.data.foreign_trade_receipts.ReceiptsEntry
import com.evnovia.discount_business.network.requests.information.InformationRequest
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.foreign_trade_receipts.QuanoRoSwiftHandler
import com.evnovia.discount_business.ui.foreign_trade_receipts.accept_receipts.info_and_summary_fragment.QuanoRoAcceptInfoFragment
import com.evnovia.discount_business.ui.foreign_trade_receipts.accept_receipts.upload_docs_fragment.QuanoRoUploadDocsFragment
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic
import kotlinx.coroutines.launch
import app.content.DropalData
import wizard.SolbelioViewModel
import wizard.WizardActivity
import wizard.WizardStepFragment
import tracing.ClickTracer

class QuanoRoAcceptWizardActivity : WizardActivity() {

    /**
     * Shared by every request and listener in this activity, and named by getSummaryClass as the
     * summary model, so the data gathered by the loading chain is what the steps and summary read.
     */
    private val receiptViewModel: AcceptReceiptViewModel by viewModels()

    /**
     * Prefills the view model from the action status before the base class moves on, so the next
     * step already sees that data.
     */
    override fun advanceStep() {
        receiptViewModel.prefillFromActionStatus()
        super.advanceStep()
    }

    /**
     * The header string is parsed into receipt details before the final step is shown. The draft,
     * exit and action-label values come from this class's getters: the finish-title string, the
     * transaction date, and null.
     */
    override fun setHeader(header: String) {
        receiptViewModel.parseReceiptDetails(header)
        showFinalStep(draftMessage, exitMessage, actionLabel, true)
    }

    override fun getStepAt(pos: Int): WizardStepFragment? {
        return QuanoRoAcceptInfoFragment(true)
    }

    override fun getFinishLabel(): String {
        return getString(R.string.action_status_multi_signatures_finish_action_details)
    }

    /**
     * Position 2 depends on the view model: with canUploadFiles false it returns the same summary
     * info fragment as any position past 2. Position 0 is the only one that builds the info
     * fragment with false.
     */
    override fun getNextStepAt(pos: Int): WizardStepFragment? {
        return when(pos) {
            0 -> QuanoRoAcceptInfoFragment(false)
            1 -> AcceptToDoFragment()
            2 -> if(receiptViewModel.canUploadFiles())
                    QuanoRoUploadDocsFragment()
                else QuanoRoAcceptInfoFragment(true)
            else -> QuanoRoAcceptInfoFragment(true)
        }
    }

    override fun getHeaderText(): String {
        return getString(R.string.finish)
    }

    override fun getFinalDetailsText(): String? = null

    override fun getSuccessTitle(): String? {
        return null
    }

    override fun isStepValid(pos: Int): Boolean {
        return true
    }

    override fun getMarketingEvent(): MarketingEvent? {
        return null
    }

    override fun isTertiaryEnabled(): Boolean {
        return true
    }

    /**
     * Uses the final fragment's bitmap, so it relies on that fragment already being set up when
     * the capture happens.
     */
    override fun captureScreen(): Bitmap {
        return finalFragment.additionalDetailsBitmap
    }

    override fun onStepLeft() {}

    override fun onStepAction() {

    }

    override fun getDraftMessage(): String {
        return getString(R.string.action_status_multi_signatures_finish_title)
    }

    override fun onExitRequested() {
        finish()
    }

    override fun clearFocus() {}

    override fun getDescriptionText(): String {
        return getString(R.string.foreign_trade_receipts_accept_title)
    }

    /**
     * Both title and subtitle show the cached account name, not values from the receipt.
     */
    override fun getStepTitle(): String? {
        return DiscountApplication.cacheManager.getAccountName()
    }

    override fun getStepSubtitle(): String? {
        return DiscountApplication.cacheManager.getAccountName()
    }

    override fun getSimulationSteps(): ArrayList<ArrayList<WizardSimulation>>? {
        return receiptViewModel.buildSummaryRows()
    }

    override fun getExitMessage(): String? {
        return receiptViewModel.getTransactionDate()
    }

    override fun getSummaryClass(): Class<out SolbelioViewModel> {
        return AcceptReceiptViewModel::class.java
    }

    /**
     * Null until a receipt is loaded or an empty entry is set, so the header can have no amount or
     * currency.
     */
    override fun getTitleText(): String? {
        return receiptViewModel.receipt?.amount
    }

    override fun getSubtitleText(): String? {
        return receiptViewModel.receipt?.currencyCode
    }

    override fun getCurrentStepFragment(): WizardStepFragment? {
        return QuanoRoAcceptInfoFragment(true)
    }

    override fun getActionLabel(): String? {
        return null
    }

    override fun getAccountLabel(): String? {
        return null
    }

    override fun getStepLogic(): StampsRoundStepLogic.TransactionType? {
        return StampsRoundStepLogic.TransactionType.ACCEPT_RECEIPT
    }

    override fun onHide() {}

    override fun getDefaultIcon(): Drawable? {
        return ContextCompat.getDrawable(this, R.drawable.ic_foreign_trade_receipts_header_icon)
    }

    override fun onResume() {
        super.onResume()
        // Tracked in onResume rather than onCreate, so a screen view is logged each time the
        // activity comes back to the foreground.
        DiscountApplication.googleAnalyticsTracker.trackScreenView(this, "foreign trade receipts accept")
    }

    override fun getInfoClickListener(): View.OnClickListener? {
        return View.OnClickListener { v: View -> onTooltipClickTraced(v) }
    }

    /**
     * The finally block makes ClickTracer.onClickExit run even if showing the tooltip throws, so
     * every enter call is paired with an exit.
     */
    private fun onTooltipClickTraced(v: View) {
        ClickTracer.onClickEnter(v)
        try {
            showTopTooltip(v)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun showTopTooltip(v: View?) {
        GenericPopupFragment.PopupBuilder(this).setMessage(getString(R.string.foreign_trade_receipts_accept_top_tooltip)).setGravity(Gravity.CENTER).build().showDialog(supportFragmentManager)
    }

    /**
     * Called only from ForeignFlagListener once the foreign flag is confirmed; its result goes to
     * ReceiptTableListener, which starts the deal-group request.
     */
    private fun sendValreRoAccountsRequest() {
        showLoading()
        receiptViewModel.requestAccounts()
        lifecycleScope.launch {
            receiptViewModel.accountsLiveData.observe(this@QuanoRoAcceptWizardActivity, ResponseObserver(ReceiptTableListener()))
        }
    }

    /**
     * Last request in the chain, reached only when the upload pilot is enabled; its listener
     * advances the wizard whether the request succeeds or fails.
     */
    fun sendValreRoTableRequest() {
        showLoading()
        receiptViewModel.loadValreRoTable("docsrc")
        lifecycleScope.launch {
            receiptViewModel.tableLiveData.observe(this@QuanoRoAcceptWizardActivity, ResponseObserver(ReceiptsDetailsListener()))
        }
    }

    fun showTitledMessage(title: String, message: String) {
        GenericPopupFragment.PopupBuilder(this).setTitle(title).setMessage(message).build().showDialog(supportFragmentManager)
    }

    /**
     * Reached from CustomerListener after either outcome of the documents request, so a documents
     * failure does not stop the chain.
     */
    fun sendValreRoCustomerRequest() {
        showLoading()
        receiptViewModel.requestCustomerDetails()
        lifecycleScope.launch {
            receiptViewModel.customerDetailsLiveData.observe(this@QuanoRoAcceptWizardActivity, ResponseObserver(UploadFilesListener()))
        }
    }

    /**
     * Its listener stores the deal-group response and goes on to the documents request; a failure
     * here ends the wizard through an error popup.
     */
    fun sendValreRoTableReceiptGrpRequest() {
        showLoading()
        receiptViewModel.requestTableListGroups()
        lifecycleScope.launch {
            receiptViewModel.dealGroupLiveData.observe(this@QuanoRoAcceptWizardActivity, ResponseObserver(DocumentListListener()))
        }
    }

    /**
     * The documents result is handled by CustomerListener, which sets the documents or the
     * conditions flag and then asks for customer details.
     */
    fun sendDocumentListRequest() {
        showLoading()
        receiptViewModel.requestDocuments()
        lifecycleScope.launch {
            receiptViewModel.documentsLiveData.observe(this@QuanoRoAcceptWizardActivity, ResponseObserver(CustomerListener()))
        }
    }

    fun openValreRoDialog() {

        // The listener hooks go to the progress helpers as written: hideLoading calls
        // dismissProgress and showLoading calls the activity's showLoading.
        val listener: QuanoRoSwiftHandler.LoadingListener = object: QuanoRoSwiftHandler.LoadingListener {
            override fun hideLoading() {
                dismissProgress()
            }

            override fun showLoading() {
                this@QuanoRoAcceptWizardActivity.showLoading()
            }
        }

        // The handler gets the receipt held at call time, which can be the empty entry set in
        // showLoadingState.
        QuanoRoSwiftHandler(this, listener, receiptViewModel.receipt).sendRequest()
    }

    /**
     * Starting point of the loading chain. API 33 and up use the typed getParcelable overload;
     * older versions fall back to the untyped call.
     */
    override fun showLoadingState() {
        receiptViewModel.receipt = (if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.extras?.getParcelable("receiptsListData", ReceiptsEntry::class.java)
        } else {
            intent?.extras?.getParcelable("receiptsListData")
        })

        receiptViewModel.actionStatusItem = signingData

        // A missing extra is replaced by an empty entry so later code reading the receipt has an
        // object to work with.
        if(receiptViewModel.receipt == null)
            receiptViewModel.setEmptyEntry()
        receiptViewModel.requestInformation(this, InformationResponseListener())
    }

    /**
     * First request after the information check passes; ForeignFlagListener continues the chain
     * only when the response has the foreign flag set.
     */
    fun sendRestrictionSignsRequest() {
        showLoading()
        receiptViewModel.loadRestrictionSigns()
        lifecycleScope.launch {
            receiptViewModel.restrictionSignsLiveData.observe(this@QuanoRoAcceptWizardActivity, ResponseObserver(ForeignFlagListener()))
        }
    }

    /**
     * Hides the loading indicator first, so a failure anywhere in the chain does not leave the
     * spinner showing under the popup. A null error falls back to the general error text.
     */
    fun showErrorDialog(error: String? = null, listener: GenericPopupFragment.PopupCallback? = null) {
        hideLoading()
        val popup = GenericPopupFragment.PopupBuilder(this).setIcon(R.drawable.ic_action_result_error).
            setMessage(error?: getString(R.string.general_error3)).build()
                .also { if(listener != null) it.setListener(listener) }

        popup.showDialog(supportFragmentManager)
    }

    /**
     * Same as showErrorDialog but adds a right button with the approval label; passing
     * AbroadTransferType as the listener makes that button close the wizard too.
     */
    fun showApprovalErrorDialog(error: String? = null, listener: GenericPopupFragment.PopupCallback? = null) {
        hideLoading()
        val popup = GenericPopupFragment.PopupBuilder(this).setIcon(R.drawable.ic_action_result_error).
        setMessage(error?: getString(R.string.general_error3)).setRightButtonRes(R.string.general_approval).build()
                .also { if(listener != null) it.setListener(listener) }

        popup.showDialog(supportFragmentManager)
    }

    /**
     * Closes the wizard when the error popup is dismissed by any of its buttons, since the loading
     * chain cannot go on after these errors.
     */
    inner class AbroadTransferType : GenericPopupFragment.PopupCallback {
        override fun onPopupCancelled() {
            finish()
        }

        override fun onLeftClick() {
            finish()
        }

        override fun onRightClick() {
            finish()
        }
    }

    inner class ForeignFlagListener: ResponseObserver.ResultListener<ForeignAccountRestrictionResponse> {
        override fun onSuccess(data: ForeignAccountRestrictionResponse?) {
            hideLoading()
            receiptViewModel.restrictionSignsLiveData.removeObservers(this@QuanoRoAcceptWizardActivity)
            // A null response is treated the same as a missing foreign flag: both close the wizard
            // with the no-permission message.
            if(data == null || !data.isForeignFlag)
                showErrorDialog(getString(R.string.error_no_permission), AbroadTransferType())
            else { // All good
                sendValreRoAccountsRequest()
            }
        }

        override fun onFail(error: DiscountResponseError?, data: ForeignAccountRestrictionResponse?) {
            hideLoading()
            receiptViewModel.restrictionSignsLiveData.removeObservers(this@QuanoRoAcceptWizardActivity)
            showErrorDialog(listener = AbroadTransferType())
        }
    }

    inner class InformationResponseListener: InformationRequest.InformationRequestListener {
        override fun onSuccess(response: DropalData) {
            receiptViewModel.extra = response
            // The temporary-error exit applies only when terms are not loaded and the app is
            // online; offline, the missing terms are let through to the authorization check.
            if (!receiptViewModel.areTermsLoaded() && !DiscountApplication.isOffline())
                showErrorDialog(getString(R.string.foreign_trade_receipts_accept_temporary_error), AbroadTransferType())
            else {
                if (receiptViewModel.isActionAuthorized())
                    sendRestrictionSignsRequest()
                else
                    showErrorDialog(getString(R.string.error_no_permission), AbroadTransferType())
            }
        }

        override fun onFail(error: DiscountResponseError) {
            showErrorDialog(getString(R.string.foreign_trade_receipts_accept_temporary_error), AbroadTransferType())
        }

    }

    inner class ReceiptsDetailsListener: ResponseObserver.ResultListener<ValreRoTable> {
        override fun onSuccess(data: ValreRoTable?) {
            // Removing the observer here and in every listener below keeps a listener from staying
            // attached and firing again if the same LiveData emits later or is observed again.
            receiptViewModel.tableLiveData.removeObservers(this@QuanoRoAcceptWizardActivity)
            receiptViewModel.setTableListResponse(data)
            advanceStep()
        }

        override fun onFail(error: DiscountResponseError?, data: ValreRoTable?) {
            receiptViewModel.tableLiveData.removeObservers(this@QuanoRoAcceptWizardActivity)

            // A failed table load in signing or editing mode clears the accepted conditions; in
            // other modes the flag is left as it was. The wizard advances in both cases.
            if(signing || editing) {
                receiptViewModel.conditionsAccepted = false
            }

            advanceStep()
        }

    }

    inner class CustomerListener: ResponseObserver.ResultListener<DocumentListData> {
        override fun onSuccess(data: DocumentListData?) {
            receiptViewModel.documentsLiveData.removeObservers(this@QuanoRoAcceptWizardActivity)
            receiptViewModel.setDocumentsResponse(data)
            sendValreRoCustomerRequest()
        }

        override fun onFail(error: DiscountResponseError?, data: DocumentListData?) {
            receiptViewModel.documentsLiveData.removeObservers(this@QuanoRoAcceptWizardActivity)
            // Failure with exactly this returned code sets conditions accepted to true; any other
            // code, or a null error, sets it to false. The chain continues either way.
            receiptViewModel.conditionsAccepted = error?.returnedCode == "T1000365"
            sendValreRoCustomerRequest()
        }
    }

    inner class DocumentListListener: ResponseObserver.ResultListener<DealGroupResponse>  {
        override fun onSuccess(data: DealGroupResponse?) {
            receiptViewModel.dealGroupLiveData.removeObservers(this@QuanoRoAcceptWizardActivity)
            // Stored even when null; a success with no body still moves on to the documents
            // request.
            receiptViewModel.dealGroupResponse = data
            sendDocumentListRequest()
        }

        override fun onFail(error: DiscountResponseError?, data: DealGroupResponse?) {
            receiptViewModel.dealGroupLiveData.removeObservers(this@QuanoRoAcceptWizardActivity)
            showErrorDialog(listener = AbroadTransferType())
        }

    }

    inner class UploadFilesListener: ResponseObserver.ResultListener<ValreRoCustomerDetailsData> {
        override fun onSuccess(data: ValreRoCustomerDetailsData?) {
            receiptViewModel.customerDetailsLiveData.removeObservers(this@QuanoRoAcceptWizardActivity)
            receiptViewModel.customerDetailsResponse = data
            // Success and failure both go through determineNextStep, so missing customer details
            // never stop the wizard.
            determineNextStep()
        }

        override fun onFail(error: DiscountResponseError?, data: ValreRoCustomerDetailsData?) {
            receiptViewModel.customerDetailsLiveData.removeObservers(this@QuanoRoAcceptWizardActivity)
            determineNextStep()
        }

        private fun determineNextStep() {
            // With the upload pilot off, the table request is skipped and the wizard advances
            // right after customer details.
            if(PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.ValreRoReceiptsFilesUpload))
                sendValreRoTableRequest()
            else
                advanceStep()
        }
    }

    inner class ReceiptTableListener: ResponseObserver.ResultListener<ValreRoAccountsData> {
        override fun onSuccess(data: ValreRoAccountsData?) {
            // This listener hides the loading indicator on success, but the deal-group request it
            // starts calls showLoading again, so the indicator comes back while the chain goes on.
            hideLoading()
            receiptViewModel.accountsResponse = data
            receiptViewModel.accountsLiveData.removeObservers(this@QuanoRoAcceptWizardActivity)
            sendValreRoTableReceiptGrpRequest()
        }

        override fun onFail(error: DiscountResponseError?, data: ValreRoAccountsData?) {
            hideLoading()
            receiptViewModel.accountsLiveData.removeObservers(this@QuanoRoAcceptWizardActivity)
            // Uses the server's message text when present; a null error or message falls back to
            // the general error string inside showErrorDialog.
            showErrorDialog(error?.msgText, AbroadTransferType())
        }
    }
}
