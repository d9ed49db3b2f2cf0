/*
 * Holds a single IBAN string as a one-field value object.
 */
package account.settings

data class CalculateIBAN(
    val IBAN: String
)
