/*
 * Holds an account number paired with a deposit number as read-only strings.
 */
package app.deposit2

class AccountDeposit(
    val AccountNumber: String ="",
    val DepositNumber: String =""
)
