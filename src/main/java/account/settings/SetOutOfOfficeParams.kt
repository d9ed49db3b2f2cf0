/*
 * Pairs a nullable account number with a non-null IsOutOfOffice string.
 */
package account.settings

data class SetOutOfOfficeParams (
    val AccountNumber : String?,
    val IsOutOfOffice : String
)
