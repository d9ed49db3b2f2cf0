/*
 * A response that wraps one UserCsrStatus under GetUserCSR, next to what BaseResponseData
 * supplies.
 */
package com.evnovia.discount_business.data.chatWithBanker

import com.evnovia.discount_business.data.BaseResponseData

data class UserCsrResponse (
    val GetUserCSR: UserCsrStatus
    ) : BaseResponseData() {
    /**
     * Only GetUserCSR appears in the printed text.
     */
    override fun toString(): String
            = "UserCSRData(GetUserCSR=$GetUserCSR)"
}
