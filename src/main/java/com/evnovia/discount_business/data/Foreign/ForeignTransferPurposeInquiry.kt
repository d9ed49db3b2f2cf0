/*
 * Holds a list of CategoryBlock items and extends no base response class.
 */
package com.evnovia.discount_business.data.Foreign

data class ForeignTransferPurposeInquiry(
    val CategoryBlock: List<CategoryBlock>
)
