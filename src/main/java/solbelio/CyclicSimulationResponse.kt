/*
 * Wraps the standing-order creation result mapped by Gson, deriving a display time string and a
 * Y-flag check.
 */
package solbelio

import com.evnovia.discount_business.data.BaseResponseData
import com.google.gson.annotations.SerializedName

data class CyclicSimulationResponse(@SerializedName("StandingOrderCreation") val standingOrderCreation:StandingOrderCreation) :BaseResponseData() {
    fun getExecutionTime(): String {
        // Empty string when genericData is null; otherwise hour:minute day/month/year, unpadded.
        return standingOrderCreation.genericData?.let { data ->
            "${data.executionHour}:${data.executionMinute} ${data.calendarExecutionDay}/${data.calendarExecutionMonth}/${data.calendarExecutionYear}"
        } ?: ""
    }
    fun isWF():Boolean{
        return standingOrderCreation?.isWF == "Y"
    }
}
