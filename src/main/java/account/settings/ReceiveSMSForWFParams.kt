/*
 * Carries only a non-null account number string.
 */
package account.settings

data class ReceiveSMSForWFParams(
    val AccountNumber: String

)
