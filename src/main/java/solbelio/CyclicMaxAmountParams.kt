/*
 * Holds six nullable private strings, reachable only through data-class equals, hashCode, toString
 * or reflection.
 */
package solbelio

data class CyclicMaxAmountParams(
    private val AccountNumber:String?,
    private val CreditBank:String?,
    private val CreditBranch:String? ,
    private val CreditAccountNumber:String?,
    private val CreditAccountName:String?,
    private val BusinessDate:String?
)
