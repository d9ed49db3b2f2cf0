/*
 * Holds a nullable list of entries, and every entry field, Order included, is a nullable string.
 */
package account.settings

data class InputAccountsBlock(
    val AccountsEntry : List<InputAccountsEntry>?
) {
    data class InputAccountsEntry(
        val AccountNumber : String?,
        val Order : String?,
        val PersonalName : String?,
        val PersonalComment : String?
    )
}
