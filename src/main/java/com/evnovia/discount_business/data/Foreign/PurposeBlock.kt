/*
 * Describes one purpose with optional sub-purposes and two flag strings.
 */
package com.evnovia.discount_business.data.Foreign

data class PurposeBlock(
    val MaamFlag: String,
    val MasFlag: String,
    val PurposeBlock: List<SubPurposeEntry>?,
    val PurposeCode: String,
    val PurposeName: String
) {
    /**
     * Matches are exact and case-sensitive, so any other value makes both checks false.
     */
    val isMasIsY: Boolean
        get() = MasFlag == "Y"
    val isMasIsN: Boolean
        get() = MasFlag == "N"
    val isMaamIsY: Boolean
        get() = MaamFlag == "Y"
    val isMaamIsN: Boolean
        get() = MaamFlag == "N"
}
