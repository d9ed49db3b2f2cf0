/*
 * Bundles a bar code, declared total and amount, and account entity, branch and number.
 */
package com.evnovia.discount_business.data.declarations

class BarCodeAccountData(
    private val BarCode: String,
    private val TotalDeclared: String,
    private val AmountDeclared: String,
    private val AccountEntity: String,
    private val AccountBranch: String,
    private val AccountNumber: String) {

}
