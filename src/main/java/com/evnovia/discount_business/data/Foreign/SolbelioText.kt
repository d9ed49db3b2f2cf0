package com.evnovia.discount_business.data.Foreign

/**
 * Wraps a single text line; SolbelioTextBlockList holds an ordered list of these.
 */
data class SolbelioText(
    val SolbelioTextLine: String
)
