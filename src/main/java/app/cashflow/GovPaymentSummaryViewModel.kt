/*
 * Turns the selected actions status item into an institute payment request, sends it once and
 * hands back the outcome as live data. Reading paymentResult builds the params and sends the
 * request, so actionsStatus must be set before that read. The listener only posts to the live data
 * and never sets paymentResponse, which wizardSimulations and the condition checks read. Those
 * later steps reuse and change the same params object, and getErrorMessage turns a failed response
 * into text from a string array or a fixed key.
 */
package app.cashflow

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.gov_elvevo.ExecuteInstitutePaymentRequest
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass
import gov.elvevo.ExecuteInstitutePaymentParams
import gov.elvevo.TalriRexData
import wizard.SolbelioViewModel
import java.util.ArrayList

class GovPaymentSummaryViewModel : SolbelioViewModel() {

    /**
     * Every request field comes from this item; while it is null, buildPaymentParams leaves
     * paymentParams unchanged and paymentResult sends nothing.
     */
    var actionsStatus: ActionsStatusItemClass? = null
    /**
     * While this is null, the condition checks return false and wizardSimulations gets null
     * response fields.
     */
    var paymentResponse: TalriRexData? = null

    /**
     * Built each time paymentResult is read, then changed in place by wizardSimulations.
     */
    private var paymentParams: ExecuteInstitutePaymentParams? = null

    var sourceAccount: String = ""
    var billNumber: String = ""
    var finalStepTimeNoTitle: String = ""
    var referenceNoTitle: String = ""
    var paymentTimestamp: String? = null

    var isConfirmed = false
    var isApproved = false

    /*============================= Payment Execution =============================*/

    private val resultLiveData = MutableLiveData<ResponseHolder<TalriRexData>>()

    /**
     * Set just before the send and never reset here, so each view model instance sends at most one
     * payment request.
     */
    private var isPaymentRequestSent = false

    /**
     * If paymentMethod is "2", the flags come out primary "N", final "N" and direct "Y". Any other
     * value, null included, gives "Y", "Y" and "N".
     */
    private fun buildPaymentParams() {
        actionsStatus?.let { data ->
            val accountNumber = data.accountNumber
            val paymentAmount = data.billAmount
            val instituteID = data.billInstituteId
            val paymentTransactionID = data.orderNum
            val supplierDetails = data.supplierDetails
            val paymentGenerateInfo = data.paymentEcho
            val paymentType = data.paymentMethod
            val primaryApprovalFlag = if (data.paymentMethod == "2") "N" else "Y"
            val finalApprovalFlag = if (data.paymentMethod == "2") "N" else "Y"
            val directPaymentFlag = if (data.paymentMethod == "2") "Y" else "N"
            // With futureFlag other than "Y", the date and its flag are both passed as null
            // instead of the item's stored date.
            val futureDatedFlag = if (isFutureDated) "Y" else null
            val futureDate = if (isFutureDated) data.futureDate else null

            // Arguments are positional, so their order must match the constructor; the two null
            // slots are left unset here.
            paymentParams = ExecuteInstitutePaymentParams(accountNumber, paymentAmount, instituteID, paymentTransactionID, supplierDetails, paymentGenerateInfo,
                    paymentType, directPaymentFlag, null, primaryApprovalFlag, finalApprovalFlag, null, futureDatedFlag, futureDate)
        }
    }

    /**
     * The call is asynchronous, and its result reaches resultLiveData later through
     * PaymentRequestListener.
     */
    private fun sendPaymentRequest(params: ExecuteInstitutePaymentParams) {
        val request = ExecuteInstitutePaymentRequest(PaymentRequestListener())
        request.setParams(params)

        DiscountApplication.networkManager.sendAsync(request)
    }

    val paymentResult: MutableLiveData<ResponseHolder<TalriRexData>>
        get() {

            // Each rebuild puts a new object in paymentParams, so fields that wizardSimulations
            // added are lost if paymentResult is read again afterwards.
            buildPaymentParams()

            // Params are rebuilt on every call, but the request is sent only once, so a repeat call,
            // whether the first request is still pending or has returned, gets the same live data
            // instead of paying again.
            if (!isPaymentRequestSent) paymentParams?.let {
                isPaymentRequestSent = true
                sendPaymentRequest(it)
            }

            return resultLiveData
        }

    /*================================= Handle Error =================================*/

    fun getErrorMessage(context: Context, error: BaseResponseData.DiscountResponseError?): String {
        // Stays empty for a null error, a null severityCode, an unknown severity, code "-135", or
        // SYSTEM_ERROR with any code other than "T888888".
        var errorMessage = ""

        // Indices up to 22 are used, so the array needs at least 23 entries. For example, severity
        // "1" with code "-108" picks index 3.
        val errorResources = context.resources.getStringArray(R.array.gov_elvevo_summary_errors)

        if (error?.severityCode != null) {
            error.let {
                // Severity "1" maps to indices 0 to 5, and severity "9" maps to indices 6 to 21 or
                // a fixed key such as "bankerApproval". Unlisted codes under either one fall back
                // to the server's msgText.
                when (it.severityCode) {
                    "9" -> when (it.returnedCode) {
                        "-113" ->
                            errorMessage = errorResources[6]
                        "-114" ->
                            errorMessage = errorResources[7]
                        "-118", "-123", "-126", "-127", "-128", "-129", "-132", "-133", "-134" ->
                            errorMessage = errorResources[8]
                        "-119", "-120", "-121", "-122", "-141" ->
                            errorMessage = errorResources[9]
                        "-124" ->
                            errorMessage = errorResources[10]
                        "-125" ->
                            errorMessage = errorResources[11]

                        "-130" ->
                            errorMessage = errorResources[12]
                        "-131" ->
                            errorMessage = errorResources[13]

                        "-136" ->
                            errorMessage = errorResources[14]
                        "-137" ->
                            errorMessage = errorResources[15]
                        "-138" ->
                            errorMessage = errorResources[16]
                        "-139", "-146", "-149" ->
                            errorMessage = errorResources[17]
                        "-140", "-143", "-144", "-145", "-147" ->
                            errorMessage = errorResources[18]
                        "-142" ->
                            errorMessage = errorResources[19]

                        "255" -> errorMessage = errorResources[20]
                        "326" -> errorMessage = errorResources[21]

                        "327" -> errorMessage = "bankerApproval"
                        "328", "329", "330", "331", "332", "333", "334", "335" -> errorMessage = "bankerApproval2"

                        // No message for this code
                        "-135" -> {}

                        "336" -> errorMessage = "initTransaction"

                        else -> errorMessage = it.msgText
                    }
                    "1" -> when (it.returnedCode) {
                        "-105" -> errorMessage = errorResources[0]
                        "-106" -> errorMessage = errorResources[1]
                        "-107" -> errorMessage = errorResources[2]
                        "-108", "-109" -> errorMessage = errorResources[3]
                        "-110" -> errorMessage = errorResources[4]
                        "-111" -> errorMessage = errorResources[5]

                        else -> errorMessage = it.msgText
                    }
                    "SYSTEM_ERROR" -> if (it.returnedCode == "T888888") errorMessage = errorResources[22]
                }
            }
        }

        return errorMessage
    }

    /*============================== Handle Wizard Error ===============================*/

    val wizardSimulations: ArrayList<ArrayList<WizardSimulation>>?
        get() {

            // Mutates the same params object that was sent, adding the package ID and business date
            // from the first response. It returns null until paymentResult has built params.
            paymentParams?.let { params ->
                params.paymentPackageIDInput = paymentResponse?.executeInstitutePayment?.paymentPackageID
                // These flags are set to "Y" every time and are never cleared here.
                params.isCheckAvailableBalance = "Y"
                params.checkAvailableBalance = "Y"
                params.isCheckBusinessDate = "Y"
                params.businessDate = paymentResponse?.executeInstitutePayment?.respBusinessDate
                // Reads paymentResponse, so the clerk flag is "Y" only after a response with clerk
                // approval has been stored, and null otherwise.
                params.clerkApprovalFlag = if (isClerkApprovalRequired()) "Y" else null

                return params.workFlowSimulation
            }
            return null
        }

    /*============================= Transaction Conditions ==============================*/

    val isFutureDated: Boolean
        get() = actionsStatus?.futureFlag == "Y"

    /**
     * Reads the type from the response, whereas buildPaymentParams reads the direct flag from
     * actionsStatus.paymentMethod.
     */
    val isDirectPayment: Boolean
        get() = paymentResponse?.executeInstitutePayment?.paymentType == "2"

    /**
     * False when no item is set, and also when isLastSignerFound returns false.
     */
    val isEligible: Boolean
        get() = actionsStatus != null && actionsStatus?.isLastSignerFound() == true

    /**
     * Any value other than "Y", or a missing response, gives false.
     */
    fun isRtgsOpen(): Boolean {
        return paymentResponse?.executeInstitutePayment?.isRtgsOpen == "Y"
    }

    /**
     * True only for a response whose payment type is "1" with clerkApprovalFlag "Y". A null
     * response or a null executeInstitutePayment gives false.
     */
    fun isClerkApprovalRequired(): Boolean {
        paymentResponse?.let {
            return it.executeInstitutePayment != null && it.executeInstitutePayment?.paymentType == "1" &&
                    it.executeInstitutePayment?.clerkApprovalFlag == "Y"
        }
        return false
    }

    /*============================= Inner Classes =================================*/

    inner class PaymentRequestListener : ExecuteInstitutePaymentRequest.ExecuteInstitutePaymentRequestListener {
        /**
         * postValue lets the network callback deliver from a background thread; the value reaches
         * observers on the main thread.
         */
        override fun onSuccess(data: TalriRexData) {
            resultLiveData?.postValue(ResponseHolder(data))
        }

        /**
         * The error is wrapped in the same holder type, so observers tell success from failure by
         * what the holder contains.
         */
        override fun onFailed(error: BaseResponseData.DiscountResponseError) {
            resultLiveData?.postValue(ResponseHolder(error))
        }
    }
}
