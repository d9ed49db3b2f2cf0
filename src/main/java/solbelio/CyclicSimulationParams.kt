/*
 * Converts a cyclic transfer's fields to and from the nested list of name/value pairs used by the
 * workflow wizard. getWorkFlowSimulation rebuilds the private simulations list on each call and
 * appends one single-entry group per property under a workflow key name. createParamsFromJson
 * walks such lists back into a fresh instance by key. The two directions do not carry the same
 * keys, so a round trip drops some values.
 */
package solbelio

import app.format.FormatUtils
import com.evnovia.discount_business.data.Currency
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation

/**
 * Every property is mutable and nullable, so callers can fill an instance step by step before
 * building the simulation.
 */
data class CyclicSimulationParams( var AccountNumber: String? = null,
                                   var CreditBank: String? = null,
                                   var CreditBranch: String? = null,
                                   var CreditAccountNumber: String? = null,
                                   var CreditAccountName: String? = null,
                                   var BusinessDate: String? = null,
                                   var TransferPurposeCode: String? = null,
                                   var TransferComment: String? = null,
                                   var DurationType: String? = null,
                                   var NumOfTransfers: String? = "",
                                   var Amount: String? = null,
                                   var LinkageMode: String? = null,
                                   var CheckFlag: String? = null,
                                   var URNFlag: String? = null,
                                   var URN: String? = null ) {

    /**
     * Holds the list under construction; it is null until getWorkFlowSimulation first runs and is
     * replaced with a new list on each call.
     */
    private var simulations: ArrayList<ArrayList<WizardSimulation>>? = null

    // Adds the field as its own group, only when the value has text
    private fun addSimulationField(fieldName:String?, value:String?) {
        if (FormatUtils.hasText(value)) {
            val fieldData: ArrayList<WizardSimulation> = ArrayList()
            fieldData.add(WizardSimulation(fieldName, value))
            // The safe call records nothing if the list was never initialised, so this helper only
            // has an effect after getWorkFlowSimulation assigns a new list.
            simulations?.add(fieldData)
        }
    }

    /**
     * Example: with only AccountNumber "12" and Amount "50" set, the result begins
     * [[AccountNumber=12]] and later holds [[TransferAmount=50]], each group holding one pair, in
     * the call order below.
     */
    fun getWorkFlowSimulation(productCode: String?): ArrayList<ArrayList<WizardSimulation>>? {
        // A new list per call means lists returned earlier are not changed by later calls.
        simulations = ArrayList()
        addSimulationField("AccountNumber",AccountNumber)
        addSimulationField("CreditAccountName", CreditAccountName)
        addSimulationField("CreditAccountNumber",CreditAccountNumber)
        // Key names differ from property names here; createParamsFromJson maps BankID and BranchID
        // back to CreditBank and CreditBranch.
        addSimulationField("BankID",CreditBank)
        addSimulationField("BranchID", CreditBranch)
        addSimulationField("FirstPaymentDate", BusinessDate)
        // TransferPurposeCode is sent twice, under this key and again below; only the
        // TransferPurposeCode key is read back.
        addSimulationField("StandingOrderNatureCode", TransferPurposeCode)
        addSimulationField("DurationType", DurationType)
        addSimulationField("NumOfTransfers", NumOfTransfers)
        addSimulationField("TransferAmount", Amount)
        addSimulationField("ProductCode", productCode)
        // This is a constant value not taken from any property, and createParamsFromJson does not
        // restore it.
        addSimulationField("WhoAmIFlag", "1")
        addSimulationField("CheckFlag", CheckFlag)
        addSimulationField("TransferPurposeCode", TransferPurposeCode)
        addSimulationField("TransferPurposeName", TransferComment)
        // Always uses the NIS currency symbol, prefixed to Amount as formatted by FormatUtils;
        // createParamsFromJson does not read this key back.
        addSimulationField("AmountFormat", Currency.getCurrencySymbol(Currency.NIS) + FormatUtils.setDecimalsWithTrim(Amount));
        addSimulationField("LinkageMode", LinkageMode);
        return simulations
    }

    companion object {

        @JvmStatic
        fun createParamsFromJson(simulations: ArrayList<ArrayList<WizardSimulation>>?) : CyclicSimulationParams {
            val params = CyclicSimulationParams()

            simulations?.let {
                // The nested loops flatten the groups, so a group holding several pairs is handled
                // the same as single-pair groups.
                for (simulationData in simulations) {
                    for (data in simulationData) {
                        // ProductCode, WhoAmIFlag, AmountFormat and StandingOrderNatureCode fall
                        // to else, and URN and URNFlag are never set from the list.
                        when(data.keyFieldName) {
                            "CheckFlag" -> params.CheckFlag = data.keyFieldValue
                            "DurationType" -> params.DurationType = data.keyFieldValue
                            "TransferPurposeCode" -> params.TransferPurposeCode = data.keyFieldValue
                            "TransferPurposeName" -> params.TransferComment = data.keyFieldValue
                            "FirstPaymentDate" -> params.BusinessDate = data.keyFieldValue
                            "AccountNumber" -> params.AccountNumber = data.keyFieldValue
                            "BranchID" -> params.CreditBranch = data.keyFieldValue
                            "TransferAmount" -> params.Amount = data.keyFieldValue
                            "NumOfTransfers" -> params.NumOfTransfers = data.keyFieldValue
                            "CreditAccountName" -> params.CreditAccountName = data.keyFieldValue
                            "LinkageMode" -> params.LinkageMode = data.keyFieldValue
                            "CreditAccountNumber" -> params.CreditAccountNumber = data.keyFieldValue
                            "BankID" -> params.CreditBank = data.keyFieldValue
                            else -> {
                                // other fields are not populated
                            }
                        }
                    }
                }
            }
            return params
        }
    }
}
