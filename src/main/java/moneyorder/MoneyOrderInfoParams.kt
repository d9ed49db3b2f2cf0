/*
 * Mutable nullable request fields; the companion holds the two codes meant for RequestType.
 */
package moneyorder

data class MoneyOrderInfoParams(
    var AccountNumber: String?,
    var RequestType: String?,
    var Amount: String?,
    var WithdrawalCode: String?
) {
    companion object {
        const val REQUEST_TYPE_OWN: String = "A"
        const val REQUEST_TYPE_FRIEND: String = "F"
    }
}
