/*
 * Bundles the picker options with a format string, a future transfer date string and an open flag.
 */
package com.evnovia.discount_business.data.drafts

data class DatePicker(
    val dateOptions: DateOptions,
    val datePickerFormat: String,
    val futureTransferDate: String,
    val opened: Boolean,
    val showWeeks: Boolean
)
