package moneyorder

/**
 * Limits and details for issuing orders; every field is nullable, so callers must check each.
 */
data class MoneyOrderInfo(
    val WithdrawalMultiple: Int?,
    val OrderMax: Int?,
    val ValidityDuration: Int?,
    val PersonalOrderInfo: AccountSession?,
    val FriendOrderInfo: FriendOrderInfo?
)
