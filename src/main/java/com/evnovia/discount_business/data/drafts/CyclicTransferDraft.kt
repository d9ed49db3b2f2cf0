/*
 * Holds a transfer draft's form values, mostly strings and selection objects, and renders the
 * chosen day and year-month as one date string.
 */
package com.evnovia.discount_business.data.drafts

data class CyclicTransferDraft(
    val accountInputModel: String,
    val amountFormat: String,
    val bankID: Int,
    val beneficiaryId: String,
    val beneficiaryNameFilter: String,
    val branchID: String,
    val numOfTransactions: String,
    val numOfTransfersRadio: String,
    val selectedDay: SelectedDay,
    val selectedLink: SelectedLink,
    val selectedPurpose: SelectedPurpose,
    val selectedYearMonth: SelectedYearMonth,
    val transferAmount: String
){
    fun getDate():String{
        var dd = selectedDay.day.toString()
        // A single-digit day or month gets a leading zero: day 5, month 3, year 2024 gives
        // 05/03/2024. The year is not padded.
        dd  = if (dd.length == 1) {"0$dd"} else {dd}
        var mm = selectedYearMonth.month.toString()
        mm  = if (mm.length == 1) {"0$mm"} else {mm}
        return "$dd/$mm/${selectedYearMonth.year}"
    }
}
