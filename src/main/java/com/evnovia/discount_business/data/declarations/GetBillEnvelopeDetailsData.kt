/*
 * Response model, extending BaseResponseData, whose one property Gson fills from the
 * BusinessCaseGetBillEnvelopeDetails key of the JSON.
 */
package com.evnovia.discount_business.data.declarations

import com.google.gson.annotations.SerializedName

import com.evnovia.discount_business.data.BaseResponseData

data class GetBillEnvelopeDetailsData(
    @SerializedName("BusinessCaseGetBillEnvelopeDetails") val businessCaseGetBillEnvelopeDetails : BusinessCaseGetBillEnvelopeDetails
) : BaseResponseData() {
}
