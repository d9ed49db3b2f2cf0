/*
 * Response body whose optional DeclareMaxAmount holds five amount limits, each kept as a nullable
 * string.
 */
package com.evnovia.discount_business.data.DeclaresActions

import com.evnovia.discount_business.data.BaseResponseData

class DeclareMaxAmountPostData(
    var Response: DeclareMaxAmount?
) : BaseResponseData() {

    data class DeclareMaxAmount  (
         var MaxAmmount: String?,
         var EnvelopeAmmount: String?,
         var MaxDeclarationAmmount: String?,
         var DepositAmmount: String?,
         var MaxDepositAmmount: String?
    ) {

        /**
         * Replaces the generated text so it prints as DeclareMaxAmmountClass, fields in
         * declaration order, null values as null.
         */
        override fun toString(): String {
            return "DeclareMaxAmmountClass(MaxAmmount=$MaxAmmount, EnvelopeAmmount=$EnvelopeAmmount, MaxDeclarationAmmount=$MaxDeclarationAmmount, DepositAmmount=$DepositAmmount, MaxDepositAmmount=$MaxDepositAmmount)"
        }
    }
}
