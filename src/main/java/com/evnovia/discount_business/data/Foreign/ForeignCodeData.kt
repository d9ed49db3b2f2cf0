/*
 * Turns the inquiry's three validity strings into booleans, recomputed on each access.
 */
package com.evnovia.discount_business.data.Foreign

import com.evnovia.discount_business.data.BaseResponseData

data class ForeignCodeData(
    val ForeignCodeInquiry: ForeignCodeInquiry
) : BaseResponseData() {
    /**
     * The match is case-sensitive, so true or TRUE yields false.
     */
    val isIbanValid: Boolean
        get() = ForeignCodeInquiry.ValidIBAN.equals("True")
    val isSwiftValid: Boolean
        get() = ForeignCodeInquiry.ValidSwift.equals("True")
    val isNatValid: Boolean
        get() = ForeignCodeInquiry.ValidNatlID.equals("True")
}
