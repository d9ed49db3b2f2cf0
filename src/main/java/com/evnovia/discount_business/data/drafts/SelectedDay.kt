/*
 * Immutable day value; data-class equality also compares the backtick-named `$$hashKey` field.
 */
package com.evnovia.discount_business.data.drafts

data class SelectedDay(
    val `$$hashKey`: String,
    val day: Int,
    val text: String,
)
