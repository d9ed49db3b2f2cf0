/*
 * Holds execution date, time and performer details read from JSON, with each property bound by
 * Gson to the capitalized key in its SerializedName annotation.
 */
package solbelio

import com.google.gson.annotations.SerializedName

/**
 * Every property is a String, including the separate day, month, year, hour, minute and second
 * parts, so these are kept as distinct text values and are not combined or validated here.
 */
data class GenericData(
	@SerializedName("CalendarExecutionDay") val calendarExecutionDay: String,
	@SerializedName("CalendarExecutionMonth") val calendarExecutionMonth: String,
	@SerializedName("CalendarExecutionYear") val calendarExecutionYear: String,
	@SerializedName("ExecutionHour") val executionHour: String,
	@SerializedName("ExecutionMinute") val executionMinute: String,
	@SerializedName("ExecutionSecond") val executionSecond: String,
	@SerializedName("PartOfDay") val partOfDay: String,
	@SerializedName("PassportCountry") val passportCountry: String,
	@SerializedName("PerformerIdentityNumber") val performerIdentityNumber: String,
	@SerializedName("PerformerName") val performerName: String,
	@SerializedName("ReferenceNum") val referenceNum: String
)
