/*
 * Request parameters for a check recognition. Every field is a nullable var, so it can be set
 * after construction.
 */
package com.evnovia.discount_business.data.checkDeposit

data class CreateCheckRecognitionParams(
    var ImageName: String?,
    var CheckImage: String?,
    var CheckSide: String?,
    var AccountNumber: String?,
    var CheckAmount: String?,
    var CheckNumber: String?,
    var BankCode: String?,
    var CheckBranchNumber: String?,
    var CheckAccountNumber: String?,
)
