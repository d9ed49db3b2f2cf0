/*
 * Holds the IsReceiveSMSForWF setting as a single non-null string.
 */
package account.settings

data class ReceiveSMSForWF (
    val IsReceiveSMSForWF : String
)
