/*
 * Bundles a deposit number with the entity, branch and number of the account it is tied to, all as
 * required strings.
 */
package com.evnovia.discount_business.data.DeclaresActions

data class DepositAccountParams(
        val DepositNumber: String,
        val AccountEntity: String,
        val AccountBranch: String,
        val AccountNumber:String
) {
    override fun toString(): String =
            "DeleteBillEnvelopeParams(DepositNumber=$DepositNumber, AccountEntity=$AccountEntity, " +
                    "AccountBranch=$AccountBranch, AccountNumber=$AccountNumber)"
}
