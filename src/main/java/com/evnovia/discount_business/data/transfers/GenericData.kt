package com.evnovia.discount_business.data.transfers

/**
 * Webservices - GenericData
 * Contains generic data appended to another data by webservice
 *
 * @param CalendarExecutionDay Calendar day of execution
 * @param CalendarExecutionMonth Calendar month of execution
 * @param CalendarExecutionYear Calendar year of execution
 * @param ExecutionHour Hours value of execution time
 * @param ExecutionMinute Minutes value of execution time
 * @param ExecutionSecond Seconds value of execution time
 * @param PartOfDay Designation of the part of day
 * @param PassportCountry The passport country of the performer
 * @param PerformerIdentityNumber The identity number of the performer
 * @param PerformerName The name of the person who performed the execution
 * @param ReferenceNum Reference number of the execution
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
