/*
 * Extends BaseResponseData with one non-null ForeignTransferPurposeInquiry and adds no behavior.
 */
package com.evnovia.discount_business.data.Foreign

import com.evnovia.discount_business.data.BaseResponseData

data class ForeignPurposesData(
    val ForeignTransferPurposeInquiry: ForeignTransferPurposeInquiry
) : BaseResponseData()
