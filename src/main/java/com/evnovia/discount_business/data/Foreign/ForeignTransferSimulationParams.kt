/*
 * Holds the fields of a foreign transfer as nullable strings and converts them to and from a list
 * of WizardSimulation key/value entries. getWorkFlowSimulation flattens the constructor
 * properties, the display properties declared in the body, and a hand-built JSON string for
 * CheckBoxBlock into single-entry inner lists, skipping values that fail FormatUtils.hasText.
 * createParamsFromJson reads such a list back into a new instance by matching key names. Both
 * directions rely on the same key strings, so a key renamed on only one side is lost on the round
 * trip. The private simulations list is rebuilt on every getWorkFlowSimulation call and is cleared
 * by resetExtra along with the display properties.
 */
package com.evnovia.discount_business.data.Foreign

import app.format.FormatUtils
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation

/**
 * Every constructor parameter defaults to null, so the no-argument constructor used by
 * createParamsFromJson exists. Only these parameters take part in the data-class equals, hashCode,
 * copy and toString.
 */
data class ForeignTransferSimulationParams(
    var TransferType:String? = null,
    var AccountNumber:String?= null,
    var LinkedAccountNumber:String?= null,
    var BeneficiaryName:String?= null,
    var OwnAccount:String?= null,
    var BeneficiaryType:String?= null,
    var BeneficiaryStatus:String?= null,
    var BeneficiaryCountry:String?= null,
    var BeneficiaryCity:String?= null,
    var BeneficiaryStreet:String?= null,
    var CurrencyCode:String?= null,
    var TransferAmount:String?= null,
    var CountryCode:String?= null,
    var BeneficiaryAccountNumber:String?= null,
    var BeneficiaryIBAN:String?= null,
    var BeneficiaryBankSWIFT:String?= null,
    var BeneficiaryBankNATID:String?= null,
    var IsraeliBankID:String?= null,
    var IsraelBranchID:String?= null,
    var BeneficiaryPayCommission:String?= null,
    var CommissionAccount:String?= null,
    var ForeignCommission:String?= null,
    var TransferPurpose:String?= null,
    var TransferSubPurpose:String?= null,
    var TaxIncluded:String?= null,
    var TaxStatus:String?= null,
    var TaxAccountNumber:String?= null,
    var VatTreatment:String?= null,
    var NoteLine1:String?= null,
    var NoteLine2:String?= null,
    var NoteLine3:String?= null,
    var NoteLine4:String?= null,
    var TransNum:String?= null,
    var UrnCommision:String?= null,
    var UrnConversion:String?= null,
    var BeneficiaryBankName:String?= null,
    var BeneficiaryBankCity:String?= null,
    var BeneficiaryBankStreet:String?= null,
    var CorrespondenceBankSwift:String?= null,
    var CorrespondenceBankSwift2:String?= null,
    var URNFlag:String?= null,
    var URN:String?= null,
    var CheckBoxBlock: CheckBoxBlock?= null
) {
    // Properties from here down are declared in the class body, so Kotlin leaves them out of
    // equals, hashCode, copy and toString. An instance made by copy() starts with all of them
    // null.
    var beneficiaryTypeName: String? = null
    var beneficiaryStatusName: String? = null
    var isrBankCommissionName: String? = null
    var abroadBankCommissionName: String? = null
    // transferCat is read back by createParamsFromJson and cleared by resetExtra, but
    // getWorkFlowSimulation never emits it. Only transferCatName goes out.
    var transferCat: String? = null
    var transferCatName: String? = null
    var transferPurposeName: String? = null
    var transferSubPurposeName: String? = null
    var BeneficiaryCountryName: String? = null
    // Like transferCat, israelBankDetails is restored by createParamsFromJson but never written by
    // getWorkFlowSimulation.
    var israelBankDetails: String? = null
    var AccountCurrencySymbol: String? = null
    var isrBankCommissionValue:String?= null
    var BeneficiaryBankCountry:String?= null
    // This is null until getWorkFlowSimulation runs and becomes null again after resetExtra.
    // addSimulationField can only append to it while it is non-null.
    private var simulations: ArrayList<ArrayList<WizardSimulation>>? = null


   // Each accepted pair becomes its own one-element inner list appended to simulations, so the
   // outer list follows the order of the calls. A value that fails FormatUtils.hasText produces no
   // entry, and the receiver sees the key as absent rather than empty. If simulations is null, the
   // ?. call drops the entry without any error.
   private fun addSimulationField(key: String, value: String?) {
        if (FormatUtils.hasText(value)) {
            val simField = ArrayList<WizardSimulation>()
            simField.add(WizardSimulation(key, value))
            simulations?.add(simField)
        }
    }

    // For "TaxExemptApproval" this returns "TaxExemptApproval":"Y" with the quotes and a trailing
    // comma. The name is inserted unescaped, and the only callers pass fixed literal flag names.
    private fun customiseSimulationCheckBoxBlockString(field: String): String {
        return "\"" + field + "\"" + ":" +
                "\"" + "Y" + "\"" + ","
    }

    // Assigning a fresh list on each call keeps repeated calls from piling up entries. Some values
    // are emitted under two keys: BeneficiaryType goes out as both beneficiaryTypeValue and
    // BeneficiaryType, and ForeignCommission as both ForeignCommission and
    // abroadBankCommissionValue.
    fun getWorkFlowSimulation(): ArrayList<ArrayList<WizardSimulation>> {
        this.simulations = ArrayList()
        addSimulationField("TransferType", TransferType)
        addSimulationField("AccountNumber", AccountNumber)
        addSimulationField("LinkedAccountNumber", LinkedAccountNumber)
        addSimulationField("BeneficiaryName", BeneficiaryName)
        addSimulationField("OwnAccount", OwnAccount)
        addSimulationField("BeneficiaryStatus", BeneficiaryStatus)
        addSimulationField("BeneficiaryCity", BeneficiaryCity)
        addSimulationField("BeneficiaryStreet", BeneficiaryStreet)
        addSimulationField("CurrencyCode", CurrencyCode)
        addSimulationField("TransferAmount", TransferAmount)
        addSimulationField("CountryCode", CountryCode)
        addSimulationField("BeneficiaryAccountNumber", BeneficiaryAccountNumber)
        addSimulationField("BeneficiaryIBAN", BeneficiaryIBAN)
        addSimulationField("BeneficiaryBankSWIFT", BeneficiaryBankSWIFT)
        addSimulationField("BeneficiaryBankNATID", BeneficiaryBankNATID)
        addSimulationField("IsraeliBankID", IsraeliBankID)
        addSimulationField("IsraelBranchID", IsraelBranchID)
        addSimulationField("BeneficiaryPayCommission", BeneficiaryPayCommission)
        addSimulationField("CommissionAccount", CommissionAccount)
        addSimulationField("ForeignCommission", ForeignCommission)
        addSimulationField("TransferPurpose", TransferPurpose)
        addSimulationField("TransferSubPurpose", TransferSubPurpose)
        addSimulationField("TaxIncluded", TaxIncluded)
        addSimulationField("TaxStatus", TaxStatus)
        addSimulationField("TaxAccountNumber", TaxAccountNumber)
        addSimulationField("VatTreatment", VatTreatment)
        addSimulationField("NoteLine1", NoteLine1)
        addSimulationField("NoteLine2", NoteLine2)
        addSimulationField("NoteLine3", NoteLine3)
        addSimulationField("NoteLine4", NoteLine4)
        addSimulationField("TransNum", TransNum)
        addSimulationField("UrnCommision", UrnCommision)
        addSimulationField("UrnConversion", UrnConversion)
        addSimulationField("beneficiaryTypeName", beneficiaryTypeName)
        addSimulationField("beneficiaryStatusName", beneficiaryStatusName)
        addSimulationField("isrBankCommissionName", isrBankCommissionName)
        addSimulationField("abroadBankCommissionName", abroadBankCommissionName)
        addSimulationField("transferCatName", transferCatName)
        addSimulationField("transferPurposeName", transferPurposeName)
        addSimulationField("transferSubPurposeName", transferSubPurposeName)
        addSimulationField("BeneficiaryCountryName", BeneficiaryCountryName)
        addSimulationField("BeneficiaryBankName", BeneficiaryBankName)
        addSimulationField("BeneficiaryBankCity", BeneficiaryBankCity)
        addSimulationField("BeneficiaryBankStreet", BeneficiaryBankStreet)
        addSimulationField("CorrespondenceBankSwift", CorrespondenceBankSwift)
        addSimulationField("CorrespondenceBankSwift2", CorrespondenceBankSwift2)
        addSimulationField("AccountCurrencySymbol", AccountCurrencySymbol)
        // createParamsFromJson does not read beneficiaryTypeValue or abroadBankCommissionValue. On
        // reload, these values come back only through the BeneficiaryType and ForeignCommission
        // keys.
        addSimulationField("beneficiaryTypeValue", BeneficiaryType)
        addSimulationField("BeneficiaryType", BeneficiaryType)
        addSimulationField("isrBankCommissionValue",isrBankCommissionValue)
        addSimulationField("abroadBankCommissionValue",ForeignCommission)
        addSimulationField("BeneficiaryBankCountry",BeneficiaryBankCountry)
        addSimulationField("BeneficiaryCountry",BeneficiaryCountry)
        // The block is built by hand as a small JSON object. For example, if taxExemptApproval and
        // taxPaymentIn30daysApproval are "Y", the result is
        // {"TaxExemptApproval":"Y","TaxPaymentIn30daysApproval":"Y"}. If CheckBoxBlock is null,
        // the empty object "{}" is sent under the CheckBoxBlock key.
        var CheckBoxBlockStringJson:String = "{"
        // A flag is written only when it equals exactly "Y". Any other value, including null or a
        // lowercase "y", leaves the flag out of the object.
        CheckBoxBlock?.let {
            if (it.TaxExemptApproval == "Y") {
                CheckBoxBlockStringJson += customiseSimulationCheckBoxBlockString("TaxExemptApproval")
            }
            if (it.NonPaymentTaxIsCriminalOffenseApprove == "Y") {
                CheckBoxBlockStringJson += customiseSimulationCheckBoxBlockString("NonPaymentTaxIsCriminalOffenseApprove")
            }
            if (it.TaxPaymentIn30daysApproval == "Y") {
                CheckBoxBlockStringJson += customiseSimulationCheckBoxBlockString("TaxPaymentIn30daysApproval")
            }
            if (it.TransferForeignCuurencyToMyAccApproval == "Y") {
                CheckBoxBlockStringJson += customiseSimulationCheckBoxBlockString("TransferForeignCuurencyToMyAccApproval")
            }
            if (it.TransferPurposeIncludingTaxApproval == "Y") {
                CheckBoxBlockStringJson += customiseSimulationCheckBoxBlockString("TransferPurposeIncludingTaxApproval")
            }
            if (it.TransferPurposeIncludingVAXApproval == "Y") {
                CheckBoxBlockStringJson += customiseSimulationCheckBoxBlockString("TransferPurposeIncludingVAXApproval")
            }
            if (it.TransferToMyOwnAccInOtherIsraeliBankApproval == "Y") {
                CheckBoxBlockStringJson += customiseSimulationCheckBoxBlockString("TransferToMyOwnAccInOtherIsraeliBankApproval")
            }

            // remove the trailing comma before closing the object
            if (CheckBoxBlockStringJson.endsWith(",")) {
                CheckBoxBlockStringJson = CheckBoxBlockStringJson.dropLast(1)
            }
        }
        // The object is closed whether or not the let block ran. The result is always a string
        // that starts with "{" and ends with "}".
        CheckBoxBlockStringJson += "}"
        // This entry comes after all the plain fields. createParamsFromJson recovers the flags by
        // searching this string for substrings, not by parsing it as JSON.
        addSimulationField("CheckBoxBlock", CheckBoxBlockStringJson)
        // showSwift is a derived marker that is present only when the SWIFT code is non-null and
        // non-empty. createParamsFromJson does not read it back.
        if (BeneficiaryBankSWIFT.isNullOrEmpty().not()) {
            addSimulationField("showSwift", "true")
        }
        // BeneficiaryAccountNumber is appended a second time here, so a non-empty account number
        // appears twice in the list. When the list is read back, the later entry simply sets the
        // same property again.
        addSimulationField("BeneficiaryAccountNumber",BeneficiaryAccountNumber)
        // The !! holds because simulations was given a new list earlier in this same call. The
        // caller gets the instance's own list, and the next call replaces that list instead of
        // changing the one already handed out.
        return this.simulations!!
    }

    // This clears simulations and the display properties declared in the body. It leaves every
    // constructor property, including CheckBoxBlock, as it is. A later getWorkFlowSimulation still
    // works because it allocates a new list.
    fun resetExtra() {
        simulations = null
        beneficiaryTypeName = null
        beneficiaryStatusName = null
        isrBankCommissionName = null
        abroadBankCommissionName = null
        transferCatName = null
        transferCat = null
        transferPurposeName = null
        transferSubPurposeName = null
        BeneficiaryCountryName = null
        israelBankDetails = null
        AccountCurrencySymbol = null
        isrBankCommissionValue = null
        BeneficiaryBankCountry = null

    }
    companion object {

        @JvmStatic
        fun createParamsFromJson(list: ArrayList<ArrayList<WizardSimulation>>?): ForeignTransferSimulationParams {
            // Starts from an instance with every property null, so any key missing from the list
            // stays null.
            val params = ForeignTransferSimulationParams()

            // A null or empty list returns the instance unchanged, with every property null.
            list?.forEach {
                it.forEach {
                    val key = it.keyFieldName
                    val value = it.keyFieldValue
                    // Keys not listed here fall through and are ignored, such as showSwift,
                    // beneficiaryTypeValue and abroadBankCommissionValue. When a key appears more
                    // than once, the last entry wins.
                    when (key) {
                        "TransferType" -> params.TransferType = it.keyFieldValue
                        "AccountNumber" -> params.AccountNumber = it.keyFieldValue
                        "LinkedAccountNumber" -> params.LinkedAccountNumber = it.keyFieldValue
                        "BeneficiaryName" -> params.BeneficiaryName = it.keyFieldValue
                        "OwnAccount" -> params.OwnAccount = it.keyFieldValue
                        "BeneficiaryType" -> params.BeneficiaryType = it.keyFieldValue
                        "BeneficiaryStatus" -> params.BeneficiaryStatus = it.keyFieldValue
                        "BeneficiaryCountry" -> params.BeneficiaryCountry = it.keyFieldValue
                        "BeneficiaryCity" -> params.BeneficiaryCity = it.keyFieldValue
                        "BeneficiaryStreet" -> params.BeneficiaryStreet = it.keyFieldValue
                        "CurrencyCode" -> params.CurrencyCode = it.keyFieldValue
                        "TransferAmount" -> params.TransferAmount = it.keyFieldValue
                        "CountryCode" -> params.CountryCode = it.keyFieldValue
                        "BeneficiaryAccountNumber" -> params.BeneficiaryAccountNumber =
                            it.keyFieldValue
                        "BeneficiaryIBAN" -> params.BeneficiaryIBAN = it.keyFieldValue
                        "BeneficiaryBankSWIFT" -> params.BeneficiaryBankSWIFT = it.keyFieldValue
                        "BeneficiaryBankNATID" -> params.BeneficiaryBankNATID = it.keyFieldValue
                        "IsraeliBankID" -> params.IsraeliBankID = it.keyFieldValue
                        "IsraelBranchID" -> params.IsraelBranchID = it.keyFieldValue
                        "BeneficiaryPayCommission" -> params.BeneficiaryPayCommission =
                            it.keyFieldValue
                        "CommissionAccount" -> params.CommissionAccount = it.keyFieldValue
                        "ForeignCommission" -> params.ForeignCommission = it.keyFieldValue
                        "TransferPurpose" -> params.TransferPurpose = it.keyFieldValue
                        "TransferSubPurpose" -> params.TransferSubPurpose = it.keyFieldValue
                        "TaxIncluded" -> params.TaxIncluded = it.keyFieldValue
                        "TaxStatus" -> params.TaxStatus = it.keyFieldValue
                        "TaxAccountNumber" -> params.TaxAccountNumber = it.keyFieldValue
                        "VatTreatment" -> params.VatTreatment = it.keyFieldValue
                        "NoteLine1" -> params.NoteLine1 = it.keyFieldValue
                        "NoteLine2" -> params.NoteLine2 = it.keyFieldValue
                        "NoteLine3" -> params.NoteLine3 = it.keyFieldValue
                        "NoteLine4" -> params.NoteLine4 = it.keyFieldValue
                        "TransNum" -> params.TransNum = it.keyFieldValue
                        "UrnCommision" -> params.UrnCommision = it.keyFieldValue
                        "UrnConversion" -> params.UrnConversion = it.keyFieldValue
                        "BeneficiaryBankName" -> params.BeneficiaryBankName = it.keyFieldValue
                        "BeneficiaryBankCity" -> params.BeneficiaryBankCity = it.keyFieldValue
                        "BeneficiaryBankStreet" -> params.BeneficiaryBankStreet = it.keyFieldValue
                        "BeneficiaryBankCountry" -> params.BeneficiaryBankCountry = it.keyFieldValue
                        "CorrespondenceBankSwift" -> params.CorrespondenceBankSwift =
                            it.keyFieldValue
                        "CorrespondenceBankSwift2" -> params.CorrespondenceBankSwift2 =
                            it.keyFieldValue
                        "CheckBoxBlock" -> {
                            // params.CheckBoxBlock is created with all seven flags null the
                            // first time a CheckBoxBlock entry is seen.
                            if (params.CheckBoxBlock == null) {
                                params.CheckBoxBlock =
                                    CheckBoxBlock(null, null, null, null, null, null, null)
                            }
                            // For example, the value
                            // {"TaxExemptApproval":"Y","TaxPaymentIn30daysApproval":"Y"} sets only
                            // those two flags to "Y" and leaves the other five null. Each check
                            // looks only for the flag name, not the value next to it. A later
                            // CheckBoxBlock entry can set more flags but never clears one.
                            if (value.contains("NonPaymentTaxIsCriminalOffenseApprove"))
                                params.CheckBoxBlock?.NonPaymentTaxIsCriminalOffenseApprove = "Y"
                            if (value.contains("TaxExemptApproval"))
                                params.CheckBoxBlock?.TaxExemptApproval = "Y"
                            if (value.contains("TaxPaymentIn30daysApproval"))
                                params.CheckBoxBlock?.TaxPaymentIn30daysApproval = "Y"
                            if (value.contains("TransferForeignCuurencyToMyAccApproval"))
                                params.CheckBoxBlock?.TransferForeignCuurencyToMyAccApproval = "Y"
                            if (value.contains("TransferPurposeIncludingTaxApproval"))
                                params.CheckBoxBlock?.TransferPurposeIncludingTaxApproval = "Y"
                            if (value.contains("TransferPurposeIncludingVAXApproval"))
                                params.CheckBoxBlock?.TransferPurposeIncludingVAXApproval = "Y"
                            if (value.contains("TransferToMyOwnAccInOtherIsraeliBankApproval"))
                                params.CheckBoxBlock?.TransferToMyOwnAccInOtherIsraeliBankApproval =
                                    "Y"


                        }
                        "israelBankDetails" -> params.israelBankDetails = it.keyFieldValue
                        "BeneficiaryCountryName" -> params.BeneficiaryCountryName =
                            it.keyFieldValue
                        "beneficiaryStatusName" -> params.beneficiaryStatusName = it.keyFieldValue
                        "beneficiaryTypeName" -> params.beneficiaryTypeName = it.keyFieldValue
                        "transferCat" -> params.transferCat = it.keyFieldValue
                        "transferCatName" -> params.transferCatName = it.keyFieldValue
                        "transferPurposeName" -> params.transferPurposeName = it.keyFieldValue
                        "transferSubPurposeName" -> params.transferSubPurposeName = it.keyFieldValue
                        "isrBankCommissionName" -> params.isrBankCommissionName = it.keyFieldValue
                        "abroadBankCommissionName" -> params.abroadBankCommissionName =
                            it.keyFieldValue
                        "isrBankCommissionValue" -> params.isrBankCommissionValue = it.keyFieldValue
                        "AccountCurrencySymbol" -> params.AccountCurrencySymbol = it.keyFieldValue


                    }

                }

            }

            // The returned instance has simulations set to null until getWorkFlowSimulation is
            // called on it.
            return params
        }
    }
}
