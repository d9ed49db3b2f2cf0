/*
 * Bundles a deposit number, declared total and amount, and the account's entity, branch and number
 * as private strings.
 */
package com.evnovia.discount_business.data.declarations

class DepositAccountData (
    private val DepositNumber: String,
    private val TotalDeclared: String,
    private val AmountDeclared: String,
    private val AccountEntity: String,
    private val AccountBranch: String,
    private val AccountNumber: String
){

}
