/*
 * Mutable request values, all nullable strings, with the amount kept as text.
 */
package moneyorder

data class MoneyOrderCancelParams(
    var AccountNumber: String?,
    var Amount: String?,
    var OrderNumber: String?
)
