/*
 * Wrapper holding a single ForeignBeneficiariesBlock, which holds the beneficiary entry list.
 */
package com.evnovia.discount_business.data.Foreign

data class ForeignBeneficiaries(
    val ForeignBeneficiariesBlock: ForeignBeneficiariesBlock
)
