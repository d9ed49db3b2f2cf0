/*
 * Holds an execution record as nullable strings, with the date and time split into separate parts,
 * plus performer and reference details.
 */
package gov.elvevo

data class GenericData(
    val CalendarExecutionDay: String?,
    val CalendarExecutionMonth: String?,
    val CalendarExecutionYear: String?,
    val ExecutionHour: String?,
    val ExecutionMinute: String?,
    val ExecutionSecond: String?,
    val PartOfDay: String?,
    val PassportCountry: String?,
    val PerformerIdentityNumber: String?,
    val PerformerName: String?,
    val ReferenceNum: String?
)
