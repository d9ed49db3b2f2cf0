package solbelio

import com.evnovia.discount_business.data.BaseResponseData

data class CyclicSimulationData(val StandingOrderCreation:StandingOrderCreation) :BaseResponseData() {
    fun getExecutionTime(): String {
        // Returns an empty string when genericData is null; parts are not zero-padded, so hour 9,
        // minute 5 gives 9:5.
        return StandingOrderCreation.genericData?.let { data ->
            "${data.executionHour}:${data.executionMinute} ${data.calendarExecutionDay}/${data.calendarExecutionMonth}/${data.calendarExecutionYear}"
        } ?: ""
    }
    /**
     * Only the exact string Y counts as true; null or anything else gives false.
     */
    fun isWF():Boolean{
        return StandingOrderCreation?.isWF == "Y"
    }
}
