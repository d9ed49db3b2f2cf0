/*
 * Carries the ServiceStatus string returned for a cellular token deletion.
 */
package account.settings

data class DeleteFromCellularToken(
    val ServiceStatus: String
)
