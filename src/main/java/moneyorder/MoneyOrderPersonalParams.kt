/*
 * Converts a personal money order request to and from nested WizardSimulation lists.
 * createParamsFromJson walks those lists and copies values whose names match four known keys into
 * a fresh instance. getWorkFlowSimulation goes the other way and emits one single-entry list per
 * field that has text. The key constants are shared by both directions, so renaming one changes
 * the key on both sides. DebitAccount, CurrencyCode and ValidityDuration are only written and
 * never read back.
 */
package moneyorder

import com.google.gson.annotations.SerializedName

import app.format.FormatUtils
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation

data class MoneyOrderPersonalParams(
    @SerializedName("AccountNumber") var accountNumber: String? = null,
    @SerializedName("Option") var option: String? = null,
    @SerializedName("Amount") var amount: String? = null,
    @SerializedName("CustomerPhoneNum") var customerPhoneNum: String? = null,
    @SerializedName("TransRequestID") var transRequestID: String? = null
) {
    companion object{
        /**
         * These are the values expected in option, but createParamsFromJson copies any Option text
         * it finds without checking it against them.
         */
        const val OPTION_NEW: String = "R"
        const val OPTION_UPDATE: String = "U"

        const val ACCOUNT_NUMBER: String = "AccountNumber"
        const val OPTION: String = "Option"
        const val DEBIT_ACCOUNT: String = "DebitAccount"
        const val CUSTOMER_PHONE_NUM: String = "CustomerPhoneNum"
        const val AMOUNT: String = "Amount"
        const val CURRENCY_CODE: String = "CurrencyCode"
        const val VALIDITY_DURATION: String = "ValidityDuration"

        /**
         * Unknown names are ignored, and a later entry with the same name overwrites an earlier
         * one. A null list yields params whose fields are all null.
         */
        fun createParamsFromJson(workflows: ArrayList<ArrayList<WizardSimulation>>?): MoneyOrderPersonalParams {
            val params = MoneyOrderPersonalParams()
            if (workflows != null) {
                for (workflow in workflows) {
                    for (simulation in workflow) {
                        val name = simulation.keyFieldName
                        val value = simulation.keyFieldValue

                        when (name) {
                            OPTION -> {
                                params.option = value
                            }

                            ACCOUNT_NUMBER -> {
                                params.accountNumber = value
                            }

                            AMOUNT -> {
                                params.amount = value
                            }

                            CUSTOMER_PHONE_NUM -> {
                                params.customerPhoneNum = value
                            }
                        }
                    }
                }
            }
            return params
        }
    }

    /**
     * Adds the field only if FormatUtils.hasText accepts the value. Each kept field becomes its
     * own one-element list holding the name and the value.
     */
    private fun addSimulationField(res: ArrayList<ArrayList<WizardSimulation>>, name: String?, jsonIdentifier: String?) {
        if (FormatUtils.hasText(jsonIdentifier)) {
            val arr: ArrayList<WizardSimulation> = ArrayList<WizardSimulation>()
            arr.add(WizardSimulation(name, jsonIdentifier))
            res.add(arr)
        }
    }

    fun getWorkFlowSimulation( validityDuration: String? ): ArrayList<ArrayList<WizardSimulation>> {
        val arr: ArrayList<ArrayList<WizardSimulation>> = ArrayList<ArrayList<WizardSimulation>>()

        // accountNumber is emitted twice, under AccountNumber and DebitAccount. The currency is
        // fixed to ILS, and validityDuration comes from the caller rather than from a property.
        addSimulationField(arr, ACCOUNT_NUMBER, accountNumber)
        addSimulationField(arr, DEBIT_ACCOUNT, accountNumber)
        addSimulationField(arr, OPTION, option)
        addSimulationField(arr, CUSTOMER_PHONE_NUM, customerPhoneNum)
        addSimulationField(arr, AMOUNT, amount)
        addSimulationField(arr, CURRENCY_CODE, "ILS")
        addSimulationField(arr, VALIDITY_DURATION, validityDuration)

        return arr
    }
}
