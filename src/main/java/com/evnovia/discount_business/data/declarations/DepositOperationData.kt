/*
 * Holds a deposit number, an operation branch and a nullable report date.
 */
package com.evnovia.discount_business.data.declarations

class DepositOperationData (
    private val DepositNumber: String,
    private val ReportDate: String?,
    private val OperationBranch: String){

}
