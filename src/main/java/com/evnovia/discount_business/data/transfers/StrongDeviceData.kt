/*
 * Response payload that wraps one CheckOperationPermission and extends BaseResponseData.
 */
package com.evnovia.discount_business.data.transfers

import com.evnovia.discount_business.data.BaseResponseData

data class StrongDeviceData(val CheckOperationPermission: CheckOperationPermission) : BaseResponseData()
