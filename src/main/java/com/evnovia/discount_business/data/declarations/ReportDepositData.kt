/*
 * Groups a deposit report's date, deposit number, declared totals, account entity, branch and
 * number, and operation branch.
 */
package com.evnovia.discount_business.data.declarations

class ReportDepositData (
    private val ReportDate: String,
    private val DepositNumber: String,
    private val TotalDeclared: String,
    private val AmountDeclared: String,
    private val AccountEntity: String,
    private val AccountBranch: String,
    private val AccountNumber: String,
    private val OperationBranch: String){

}
