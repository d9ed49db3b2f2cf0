/*
 * Holds one chart bar's integer progress and its two display strings, text and amount.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat

data class ChartBar(val progress: Int, val text: String, val amount: String)
