/*
 * Carries one service status string on top of the shared base response type, compared by that
 * status.
 */
package com.evnovia.discount_business.data.DeclaresActions

import com.evnovia.discount_business.data.BaseResponseData

data class ServiceStatusData(
        val ServiceStatus: String
) : BaseResponseData() {
    override fun toString(): String = "DeleteBillEnvelopeData(ServiceStatus=$ServiceStatus)"
}
