/*
 * One recognized check field, with its score, pass flag, result text and error text.
 * isThereErrorToShow uses FieldType and DecodePassedRate to decide whether the error should be
 * shown.
 */
package com.evnovia.discount_business.data.checkDeposit

data class FieldsRecognitionResults (

    val FieldType: String,
    val RecognitionScore: Int,
    val DecodePassedRate: Boolean,
    val RecognitionResult: String,
    val RsRecognitionResultUsable: Boolean,
    val RecognitionResultError: String,
){
    /**
     * Date always returns true, and the other six listed types return true only when
     * DecodePassedRate is false. For example, Signature returns true with false and false with
     * true, while MagneticBand always returns false.
     */
    fun isThereErrorToShow(): Boolean {
        var res = false
        if(DecodePassedRate) {
            if (FieldType == CreateCheckRecognitionData.DATE)
                res = true
        } else {
            if (FieldType == CreateCheckRecognitionData.DATE ||
                FieldType == CreateCheckRecognitionData.BENEFICIARY_PRESENCE ||
                FieldType == CreateCheckRecognitionData.CROSS ||
                FieldType == CreateCheckRecognitionData.BENEFICIARY_ONLY ||
                FieldType == CreateCheckRecognitionData.AMOUNT_MATCHING ||
                FieldType == CreateCheckRecognitionData.SIGNATURE ||
                FieldType == CreateCheckRecognitionData.BENEFICIARY_DECLARED_AMOUNT) {
                res = true
            }
        }
        return res
    }
}
