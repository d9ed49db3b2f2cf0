/*
 * Groups footer and text blocks with line counts, return code and URN fields, keeping the counts
 * as strings.
 */
package com.evnovia.discount_business.data.Foreign

data class SolbelioModeInfo(
    val SolbelioFooterBlockList: SolbelioFooterBlockList,
    val SolbelioFooterNumberOfLines: String,
    val SolbelioNumberOfLines: String,
    val SolbelioReturnCode: String,
    val SolbelioTextBlockList: SolbelioTextBlockList,
    val URN: String,
    val URNFlag: String
)
