/*
 * Nullable pair of a friend name and a comment, nested in MoneyOrderInfo.
 */
package moneyorder

data class FriendOrderInfo(
    val FriendName: String?,
    val Comment: String?
)
