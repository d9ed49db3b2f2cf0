/*
 * Response model nesting beneficiaries as ForeignBeneficiaries, then block, then entry list.
 */
package com.evnovia.discount_business.data.Foreign

import com.evnovia.discount_business.data.BaseResponseData

data class ForeignBeneficiariesData(
    val ForeignBeneficiaries: ForeignBeneficiaries
):BaseResponseData()
