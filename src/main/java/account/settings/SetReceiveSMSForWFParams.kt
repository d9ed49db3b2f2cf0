/*
 * Pairs a non-null account number with a non-null IsReceiveSMSForWF string.
 */
package account.settings

data class SetReceiveSMSForWFParams (
    val AccountNumber : String,
    val IsReceiveSMSForWF : String
)
