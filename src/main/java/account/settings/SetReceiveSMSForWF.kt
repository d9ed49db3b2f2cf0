/*
 * Holds one non-null ServiceStatus string and nothing else.
 */
package account.settings

data class SetReceiveSMSForWF (
    val ServiceStatus : String
)
