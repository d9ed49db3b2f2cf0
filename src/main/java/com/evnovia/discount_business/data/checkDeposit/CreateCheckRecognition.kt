/*
 * Ties the recognized image's name to its block of field entries.
 */
package com.evnovia.discount_business.data.checkDeposit

data class CreateCheckRecognition (

    val ImageName: String,
    val CheckRecognitionBlock: CheckRecognitionBlock
)
