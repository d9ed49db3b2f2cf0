/*
 * Adds a report date and an operation branch to the deposit and account identifiers; only those
 * two may be null.
 */
package com.evnovia.discount_business.data.DeclaresActions

data class ReportDepositParams(
        val ReportDate: String?,
        val DepositNumber: String,
        val AccountEntity: String,
        val AccountBranch: String,
        val AccountNumber: String,
        val OperationBranch:String?
) {
    /**
     * A null report date or operation branch shows up as the text null in this output.
     */
    override fun toString(): String =
            "DeleteCheckEnvelopeParams(ReportDate=$ReportDate, DepositNumber=$DepositNumber, " +
                    "AccountEntity=$AccountEntity, AccountBranch=$AccountBranch, AccountNumber=$AccountNumber, " +
                    "OperationBranch=$OperationBranch)"
}
