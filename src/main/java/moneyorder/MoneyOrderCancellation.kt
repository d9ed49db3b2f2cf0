/*
 * Carries only the order number inside MoneyOrderCancelData, which may be null.
 */
package moneyorder

data class MoneyOrderCancellation(
    val OrderNumber: String?
)
