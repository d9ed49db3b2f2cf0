/*
 * Out-of-office state, with both the flag and end date kept as strings.
 */
package account.settings

data class GetOutOfOffice(
    val EndOutOfOfficeDate: String,
    val IsOutOfOffice: String
)
