/*
 * Response model wrapping one ForeignTransferLimits value as a BaseResponseData subclass.
 */
package com.evnovia.discount_business.data.Foreign

import com.evnovia.discount_business.data.BaseResponseData

data class ForeignTransferLimitsData(val ForeignTransferLimits: ForeignTransferLimits): BaseResponseData()
