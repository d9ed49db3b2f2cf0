/*
 * Foreign account record where IBAN and Iban are separate, both required strings.
 */
package account.settings

data class ForeignAccount(
    val AccountCurrencySymbol: String,
    val ForeignAccountNumber: String,
    val IBAN: String,
    val Iban: String
)
