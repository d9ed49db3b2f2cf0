/*
 * Plain class, so two instances compare by reference, not by status.
 */
package com.evnovia.discount_business.data.DeclaresActions

import com.evnovia.discount_business.data.BaseResponseData

class ServiceStatusResponse(
        val ServiceStatus:String
) : BaseResponseData()
