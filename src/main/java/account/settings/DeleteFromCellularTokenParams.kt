/*
 * Parameters for a cellular token deletion, identified by its account number.
 */
package account.settings

data class DeleteFromCellularTokenParams(
    val AccountNumber: String
)
