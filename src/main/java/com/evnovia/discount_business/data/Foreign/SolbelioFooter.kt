package com.evnovia.discount_business.data.Foreign

/**
 * Holds one footer line of text; SolbelioFooterBlockList groups these lines into a list.
 */
data class SolbelioFooter(
    val SolbelioFooterLine: String
)
