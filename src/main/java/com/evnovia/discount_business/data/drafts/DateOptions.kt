/*
 * Date-picker settings: date bounds as strings, week display, starting day, year-grid size.
 */
package com.evnovia.discount_business.data.drafts

data class DateOptions(
    val maxDate: String,
    val minDate: String,
    val showWeeks: Boolean,
    val startingDay: Int,
    val yearColumns: Int,
    val yearRows: Int
)
