/*
 * Response payload carrying one check recognition result and extending BaseResponseData. Its
 * companion holds the FieldType strings that FieldsRecognitionResults compares against.
 */
package com.evnovia.discount_business.data.checkDeposit

import com.evnovia.discount_business.data.BaseResponseData

data class CreateCheckRecognitionData(
    val CreateCheckRecognition: CreateCheckRecognition,
): BaseResponseData() {
    /**
     * These are plain val properties, not const, so they are read at runtime. FieldType must match
     * them exactly, since == compares strings case-sensitively.
     */
    companion object {
        val DIGITS_AMOUNT = "DigitsAmount"
        val AMOUNT_IN_WORDS = "AmountInWords"
        val AMOUNT_MATCHING = "AmountMatching"
        val MAGNETIC_BAND = "MagneticBand"
        val SIGNATURE = "Signature"
        val DATE = "Date"
        val DATA_LINE = "DataLine"
        val CROSS = "Cross"
        val BENEFICIARY_ONLY = "BeneficiaryOnly"
        val BENEFICIARY_PRESENCE = "BeneficiaryPresence"
        val MAGNETIC_BAND_AND_DATA_LINE_MATCHING = "MagneticBandAndDataLineMatching"
        val BENEFICIARY_MATCH_ACCOUNT_OWNER = "BeneficiaryMatchAccountOwner"
        val BENEFICIARY_DECLARED_AMOUNT = "BeneficiaryDeclaredAmount"
        val VALID_DATE = "ValidDate"
        val EXPIRED_DATE = "ExpiredDate"
        val FUTURE_DATE = "FutureDate"
    }
}
