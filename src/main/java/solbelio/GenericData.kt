package solbelio

/**
 * Every date and time part is kept as a separate String, so no format or range is enforced here.
 */
data class GenericData(
	val CalendarExecutionDay: String,
	val CalendarExecutionMonth: String,
	val CalendarExecutionYear: String,
	val ExecutionHour: String,
	val ExecutionMinute: String,
	val ExecutionSecond: String,
	val PartOfDay: String,
	val PassportCountry: String,
	val PerformerIdentityNumber: String,
	val PerformerName: String,
	val ReferenceNum: String
)
