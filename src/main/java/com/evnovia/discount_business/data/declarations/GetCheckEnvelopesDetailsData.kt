/*
 * Response model, extending BaseResponseData, whose one property Gson fills from the
 * BusinessCaseGetCheckEnvelopesDetails key of the JSON.
 */
package com.evnovia.discount_business.data.declarations

import com.google.gson.annotations.SerializedName

import com.evnovia.discount_business.data.BaseResponseData

data class GetCheckEnvelopesDetailsData (
    @SerializedName("BusinessCaseGetCheckEnvelopesDetails") val businessCaseGetCheckEnvelopesDetails : BusinessCaseGetCheckEnvelopesDetails
) : BaseResponseData() {
}
