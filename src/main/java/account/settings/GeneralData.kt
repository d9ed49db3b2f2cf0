/*
 * Holds the UserMenu value as a plain string inside UserNickNames.
 */
package account.settings

data class GeneralData(
    val UserMenu: String
)
