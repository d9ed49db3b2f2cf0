/*
 * Holds one field's recognition result plus a nullable BoundingCoordinates value.
 */
package com.evnovia.discount_business.data.checkDeposit

data class CheckRecognitionEntry (

    val FieldsRecognitionResults: FieldsRecognitionResults,
    val BoundingCoordinates: FieldsRecognitionResults?,
)
