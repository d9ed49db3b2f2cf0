package com.evnovia.discount_business.data.foreign_trade_receipts

/**
 * Webservices - ListEntry
 * Contains a single SWIFT line object with its relevant data
 *
 * @param SwiftLine List of lines assigned to a certain SWIFT object tag
 * @param TextId SWIFT tag for the text
 */
data class ListEntry(
        val SwiftLine: List<String>?,
        val TextId: String?
)
