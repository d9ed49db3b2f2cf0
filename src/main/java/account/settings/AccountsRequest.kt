/*
 * Builds a request whose input block is replaced on each setInput call with a single new entry,
 * discarding any earlier ones.
 */
package account.settings

class AccountsRequest {
    private var AccountsBlock : InputAccountsBlock? = null
    fun setInput(type: String?, number: String?, branch: String?, bank: String?) {
        val item = InputAccountsBlock.InputAccountsEntry(
            type, number, branch, bank
        )
        AccountsBlock  = InputAccountsBlock(
           mutableListOf(item)
        )
    }
}
