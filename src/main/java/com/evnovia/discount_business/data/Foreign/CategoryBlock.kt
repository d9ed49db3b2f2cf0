/*
 * Groups one category's code and name with its purpose blocks.
 */
package com.evnovia.discount_business.data.Foreign

data class CategoryBlock(
    val CategoryCode: String,
    val CategoryName: String,
    val PurposeBlock: List<PurposeBlock>
)
