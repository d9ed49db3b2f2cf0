/*
 * Fills a standing-order summary screen by reading state from the view model and pushing each
 * value through the listener, all at construction. The bottom button is built separately, and its
 * behaviour depends on the simulation result's isWF flag. When isWF is true, a click shows the
 * confirm dialog and ends the step. Otherwise a click requests cyclic execution, and
 * ResponseCallback routes the response either to storing result details or to the inherited error
 * handling.
 */
package com.evnovia.discount_business.ui.wizards.standing_order_transfer

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.format.FormatUtils
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferBeneficiary
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferViewModel
import com.evnovia.discount_business.utils.DateHelper
import app.livedata.ResponseObserver
import solbelio.CyclicSimulationResponse
import solbelio.CyclicSimulationParams

/**
 * All display work runs in init, so the view model must already hold params, simulation result and
 * beneficiary when this presenter is constructed.
 */
class StandingOrderSummaryPresenter(

    context: Context,

    private val listener:StandingOrderTransferListener,

    viewModel: StandingOrderTransferViewModel,

    private val lifecycleOwner:LifecycleOwner,

    stepsVM: SingleTransferViewModel) : StandingOrderErrorHandler(context, viewModel, listener,stepsVM){

    /**
     * Each step below reads the view model once. Values that change later are not re-shown, except
     * the bottom button through refreshBottomButton.
     */
    init {
        showBeneficiary()
        bindSourceAccount()
        showSolbelioText()
        showSuccessMessage()
        bindContent()
    }

    private fun bindSourceAccount(){
        // The number-of-transactions value is what gets passed as the from-account text.
        listener.showFromAccount(getViewModel().getNumOfTransactions())
    }

    private fun showStatusItem(){
        // When there is no action status nothing is shown here; showMissingStatus covers the null
        // case.
        getViewModel().getActionStatus()?.run {
            listener.showStatusItem(this)
        }
    }
    private fun finishWizard(){
        listener.showConfirmDialog()
        listener.onStepDone()
    }

    /**
     * Observing with lifecycleOwner means the callback only fires while the owner is active. Each
     * call registers another observer on the returned LiveData.
     */
    override fun submitOrder(params: CyclicSimulationParams?){
        listener.hideProgress()
        getViewModel().requestCyclicExecution(params).observe(lifecycleOwner, ResponseObserver(ResponseCallback()))
    }

    interface StandingOrderTransferListener :StandingOrderErrorHandler.StandingOrderListener{

        fun showStatusItem(status:ActionsStatusItemClass)

        fun showMissingStatus()

        fun onStepDone()

        fun showFromAccount(accountName:String?)

        fun showTitle(title:String?)

        fun showAccountLabel(accountName:String?)

        fun showAmount(amount:String?)

        fun showAmountDisplay(amountDisplay: String?)

        fun showBeneficiaryName(name:String?,accountNumber:String?)

        fun showBeneficiaryDetails(details:SingleTransferBeneficiary?)

        fun showSuccessMessage(messageTitle:String?,refrence:String?,description:String?)

        fun showConfirmDialog()

        fun showSolbelioText(solbelioText: String?)

        fun setBottomButtonView(bottomButtonView: View?)
    }

    /**
     * Builds a fresh button so that isWF is read again from the current simulation result.
     */
    fun refreshBottomButton(){
        showBottomButton()
    }

    fun createBottomButton():View{
        // With no simulation result, isWF falls back to false, giving the confirm-and-transfer
        // text and a click that requests execution.
        val isWF = getViewModel().getSimulationResult()?.isWF() ?:false
        // isWF is captured when the listener is created, so a button built earlier keeps its old
        // behaviour until it is rebuilt.
        val clickListener = BottomButtonClickListener(isWF)
        var buttonText: String? = null
        if (isWF){
            buttonText = getContext()?.resources?.getString(R.string.continue_action)
        }else{
            buttonText = getContext()?.resources?.getString(R.string.confirm_and_transfer)
        }
        val buttonView = BottomContinueButtonView(getContext(),!isWF)
        buttonView.setOnClickListener(clickListener)
        buttonView.setButtonText(buttonText)
        return buttonView


    }

    /**
     * Both callbacks dismiss progress and start observeExecution before branching, so these happen
     * whatever the outcome.
     */
    inner class ResponseCallback :ResponseObserver.ResultListener<CyclicSimulationResponse>{

        override fun onSuccess(data: CyclicSimulationResponse?) {
            listener.dismissProgress()
            getViewModel().observeExecution(lifecycleOwner)
            // A response reported as successful can still carry an error field, which is sent to
            // the same handler as a failure.
            val err = data?.error
            if (err == null){
                showResultDetails(data)
            }else{
                handleResponseError(err,data)
            }
        }

        override fun onFail(errorData: BaseResponseData.DiscountResponseError?, data: CyclicSimulationResponse?) {
            listener.dismissProgress()
            getViewModel().observeExecution(lifecycleOwner)
            // Both the error and any partial response data are passed to the base handler.
            handleResponseError(errorData, data)
        }
    }

    // businessDate is formatted as yyyyMMdd
    private fun showDateInfo(){
        // For an eight-character yyyyMMdd value, substring(6) yields the last two digits (the day)
        // and substring(0,4) the four-digit year.
        var day = getViewModel().getParams()?.BusinessDate?.let { it.substring(6) }
        val month = getMonthName()
        val year = getViewModel().getParams()?.BusinessDate?.let { it.substring(0,4) }
        var dateMessage:String? = null
       // These two transfer kinds use the last_day message with only month and year; every other
       // kind uses in_omnth, which also includes the day.
       if (getViewModel().getTransferKind() == "RET011529"){
           dateMessage = getContext()?.resources?.getString(R.string.last_day,month,year)
       }else if (getViewModel().getTransferKind() == "RET011562"){
           dateMessage = getContext()?.resources?.getString(R.string.last_day,month,year)
       }else{
           dateMessage = getContext()?.resources?.getString(R.string.in_omnth,day,month,year)
       }
        listener.showTitle(dateMessage)
        listener.showAccountLabel(getViewModel().getNumOfTransactions())
        val linkagaMode = getViewModel().getLinkageMode()
        listener.showAmountDisplay(linkagaMode?.getDisplay(getContext()))
    }

    private fun showMissingStatus(){
        if (getViewModel().getActionStatus() != null){
            showStatusItem()
        }else{
            listener.showMissingStatus()
        }
    }

    private fun fetchStandingOrder() {
        listener.hideProgress()
        // Passing null sends no simulation params to the execution request.
        getViewModel().requestCyclicExecution(null).observe(lifecycleOwner, ResponseObserver(ResponseCallback()))
    }

    private fun showResultDetails(c_:CyclicSimulationResponse?){
        // The stored ID is the localized time label followed by the timestamp converted from the
        // source pattern to dd/MM/yyyy HH:mm; the session ID is built the same way with the
        // reference number.
        getViewModel().setStandingOrderId("${getContext()?.resources?.getString(R.string.time)} ${DateHelper.convertDate(c_?.standingOrderCreation?.transactionTimeStamp,"yyyyMMddHHmmSS", "dd/MM/yyyy HH:mm")}")
        getViewModel().setSessionId("${getContext()?.resources?.getString(R.string.reference)} ${c_?.standingOrderCreation?.refrenceNumber}")
        listener.onStepDone()
    }

    private fun getMonthName():String?{
        // Characters 4–5 are the month. For "03", trimming gives "3", so index 2 is used in the
        // months array.
        val month= getViewModel().getParams()?.BusinessDate?.let { it.substring(4,6) }
        val parsedMonth = FormatUtils.trimLeadingZerosAndSpaces(month)
        val monthIndex = parsedMonth.toInt() - 1
        return getContext()?.let { it.resources.getStringArray(R.array.months)[monthIndex] }
    }

    private fun showBottomButton(){
        val bottomButton = createBottomButton()
        listener.setBottomButtonView(bottomButton)
    }

    private fun showSolbelioText(){
        // Text lines come first, then footer lines, each followed by a newline; with neither list
        // present, an empty string is shown.
        var solbelioString = ""
        val simulationRes = getViewModel().getSimulationResult()
        val gagolatext = simulationRes?.standingOrderCreation?.solbelioMode?.solbelioTextBlockList?.solbelioTextList
        val solbelioFooter = simulationRes?.standingOrderCreation?.solbelioMode?.solbelioFooterBlockList?.solbelioFooterList
        gagolatext?.forEach {
            solbelioString += "${it.solbelioTextLine}\n"
        }
        solbelioFooter?.forEach {
            solbelioString += "${it.solbelioFooterLine}\n"
        }
        listener.showSolbelioText(solbelioString)
    }

    private fun bindContent(){
        // The status is bound first, then the date, title and account label, then the beneficiary
        // and the amount field.
        showMissingStatus()
        showDateInfo()
        listener.showBeneficiaryDetails(getViewModel().getBeneficiary())
        listener.showAmount(getViewModel().getTransferComment())
    }
    private fun showBeneficiary(){

        // The amount is formatted with thousands grouping before being passed along with the
        // beneficiary name.
        val amount= FormatUtils.formatThousandsTwo(getViewModel().getAmount())
       val beneName = getViewModel().getBeneficiary()?.name
        listener.showBeneficiaryName(amount, beneName)
    }
    private fun showSuccessMessage(){
        val executionRes = getViewModel().getExecutionResult()
        // Nothing is shown until an execution result exists.
        executionRes?.run {
            val succsessTitle = this.standingOrderCreation.refrenceNumber
            val dateTime = DateHelper.convertDate(this.standingOrderCreation.transactionTimeStamp,"yyyyMMddHHmmSS", "dd/MM/yyyy HH:mm")
            // The generic success text is used only when the reference number has no text.
            val description = if (!FormatUtils.hasText(succsessTitle))getContext()?.resources?.getString(R.string.success_cyclic) else  null
            listener.showSuccessMessage(succsessTitle,dateTime,description)
        }

    }
    /**
     * Clicks go to finishWizard or fetchStandingOrder, depending on the isWF value captured when
     * the button was built.
     */
    inner class BottomButtonClickListener(private val isWF:Boolean):View.OnClickListener{
        override fun onClick(view: View) {
            if (isWF){
                finishWizard()
            }else{
                fetchStandingOrder()
            }
        }

    }


}
