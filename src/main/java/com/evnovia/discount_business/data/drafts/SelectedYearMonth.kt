/*
 * Immutable year-and-month choice with display text; the month and year are separate integers.
 */
package com.evnovia.discount_business.data.drafts

data class SelectedYearMonth(
    val `$$hashKey`: String,
    val month: Int,
    val text: String,
    val year: Int,
)
