/*
 * Holds the ordered list of SolbelioFooter lines for one footer block.
 */
package com.evnovia.discount_business.data.Foreign

data class SolbelioFooterBlockList(
    val SolbelioFooterList: List<SolbelioFooter>
)
