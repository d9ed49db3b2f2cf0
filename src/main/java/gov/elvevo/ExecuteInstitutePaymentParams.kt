package gov.elvevo

import app.format.FormatUtils
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation

/**
 * Body of the institute payment request (simulation and execution). The same object is sent again
 * for the signing round, after the package ID, business date and check flags of the first
 * response are filled in; workFlowSimulation lists every field that has text.
 */
data class ExecuteInstitutePaymentParams(
    var accountNumber: String? = null,
    var paymentAmount: String? = null,
    var instituteID: String? = null,
    var paymentTransactionID: String? = null,
    var supplierDetails: String? = null,
    var paymentGenerateInfo: String? = null,
    var paymentType: String? = null,
    var isCash: String? = null,
    var paymentPackageIDInput: String? = null,
    var isInstant: String? = null,
    var isRtgs: String? = null,
    var clerkApprovalFlag: String? = null,
    var futureDatedFlag: String? = null,
    var futureDate: String? = null,
    @set:JvmName("setIsCheckAvailableBalance") var isCheckAvailableBalance: String? = null,
    var checkAvailableBalance: String? = null,
    var isCheckBusinessDate: String? = null,
    var businessDate: String? = null
) {

    val workFlowSimulation: ArrayList<ArrayList<WizardSimulation>>
        get() {
            val simulations = ArrayList<ArrayList<WizardSimulation>>()
            addSimulationField(simulations, "AccountNumber", accountNumber)
            addSimulationField(simulations, "PaymentAmount", paymentAmount)
            addSimulationField(simulations, "InstituteID", instituteID)
            addSimulationField(simulations, "PaymentTransactionID", paymentTransactionID)
            addSimulationField(simulations, "SupplierDetails", supplierDetails)
            addSimulationField(simulations, "PaymentGenerateInfo", paymentGenerateInfo)
            addSimulationField(simulations, "PaymentType", paymentType)
            addSimulationField(simulations, "IsCash", isCash)
            addSimulationField(simulations, "PaymentPackageIDInput", paymentPackageIDInput)
            addSimulationField(simulations, "IsInstant", isInstant)
            addSimulationField(simulations, "IsRtgs", isRtgs)
            addSimulationField(simulations, "ClerkApprovalFlag", clerkApprovalFlag)
            addSimulationField(simulations, "FutureDatedFlag", futureDatedFlag)
            addSimulationField(simulations, "FutureDate", futureDate)
            addSimulationField(simulations, "IsCheckAvailableBalance", isCheckAvailableBalance)
            addSimulationField(simulations, "CheckAvailableBalance", checkAvailableBalance)
            addSimulationField(simulations, "IsCheckBusinessDate", isCheckBusinessDate)
            addSimulationField(simulations, "BusinessDate", businessDate)
            return simulations
        }

    // Each field with text becomes its own one-entry group
    private fun addSimulationField(simulations: ArrayList<ArrayList<WizardSimulation>>, name: String, value: String?) {
        if (FormatUtils.hasText(value)) {
            val field = ArrayList<WizardSimulation>()
            field.add(WizardSimulation(name, value))
            simulations.add(field)
        }
    }
}
