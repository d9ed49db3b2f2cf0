/*
 * Wraps the list of per-field recognition entries for one check.
 */
package com.evnovia.discount_business.data.checkDeposit

data class CheckRecognitionBlock(

    val CheckRecognitionEntry: List<CheckRecognitionEntry>,
)
