/*
 * Groups one envelope report's report and value dates, bar code, declared totals, account details
 * and envelope type.
 */
package com.evnovia.discount_business.data.declarations

class EnvelopeReportData(
    private val ReportDate: String,
    private val BarCode: String,
    private val TotalDeclared: String,
    private val AmountDeclared: String,
    private val AccountEntity: String,
    private val AccountBranch: String,
    private val AccountNumber: String,
    private val ValueDate: String,
    private val EnvelopeType: String){

}
