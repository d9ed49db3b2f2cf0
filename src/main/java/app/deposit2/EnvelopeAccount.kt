/*
 * Pairs an envelope number with an account number; both strings may be null.
 */
package app.deposit2

class EnvelopeAccount(
    val EnvelopeNum: String? ="",
    val AccountNumber: String? =""
)
