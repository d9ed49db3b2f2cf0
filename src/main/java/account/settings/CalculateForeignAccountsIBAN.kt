/*
 * Wraps a list of ForeignAccount entries, one per foreign account.
 */
package account.settings

data class CalculateForeignAccountsIBAN(
    val ForeignAccountList: List<ForeignAccount>
)
