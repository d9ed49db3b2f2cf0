/*
 * Response for a new bill envelope, adding a service status string.
 */
package com.evnovia.discount_business.data.declarations

import com.evnovia.discount_business.data.BaseResponseData

data class NewBillEnvelopeData(
    val ServiceStatus: String) : BaseResponseData() {

}
