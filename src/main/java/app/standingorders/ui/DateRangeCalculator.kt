/*
 * Turns an eRetrieveType name into a start date in yyyyMMdd form, counted back from the current
 * date; callers compare a plain string against four enum names.
 */
package app.standingorders.ui

import com.evnovia.discount_business.network.requests.currentAccount.LastTransactionsRequest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateRangeCalculator {
    /**
     * A string that matches none of the four names returns an empty string. For example, on the
     * 17th of a month, ByThisMonth gives the 1st of that month, and ByLastThreeMonths gives the
     * 17th three calendar months back.
     */
    fun startDateFor(retrieveType: String): String {
        var date = ""
        val calendar = Calendar.getInstance(Locale.forLanguageTag("he"))

        when {
            retrieveType == LastTransactionsRequest.eRetrieveType.ByThisMonth.name -> {
                calendar[Calendar.DAY_OF_MONTH] = 1
                date = formatDate(calendar)
            }
            retrieveType == LastTransactionsRequest.eRetrieveType.ByLastThreeMonths.name -> {
                calendar.add(Calendar.MONTH, -3)
                date = formatDate(calendar)
            }
            retrieveType == LastTransactionsRequest.eRetrieveType.ByLastSixMonths.name -> {
                calendar.add(Calendar.MONTH, -6)
                date = formatDate(calendar)
            }
            retrieveType == LastTransactionsRequest.eRetrieveType.ByLastYear.name -> {
                calendar.add(Calendar.DAY_OF_MONTH, -362)
                date = formatDate(calendar)
            }
        }
        return date
    }


    private fun formatDate(calendar: Calendar): String {
        // The pattern is applied with the default locale, not with the Hebrew locale the calendar
        // was built with.
        return SimpleDateFormat("yyyyMMdd").format(calendar.time)
    }
}
