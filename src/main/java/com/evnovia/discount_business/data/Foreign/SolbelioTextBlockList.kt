/*
 * Keeps the entries in a read-only List in a val, which cannot be reassigned.
 */
package com.evnovia.discount_business.data.Foreign

data class SolbelioTextBlockList(
    val SolbelioTextList: List<SolbelioText>
)
