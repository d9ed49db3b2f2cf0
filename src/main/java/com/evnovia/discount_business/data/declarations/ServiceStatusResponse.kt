/*
 * Response model adding a single service status string to BaseResponseData.
 */
package com.evnovia.discount_business.data.declarations

import com.evnovia.discount_business.data.BaseResponseData

class ServiceStatusResponse (
    val ServiceStatus: String
): BaseResponseData()
