/*
 * Endpoint path and default status value used by ThirdPartyRequest in this package.
 */
package com.evnovia.discount_business.network.requests.actionsStatus

const val REQUEST_NAME = "thirdPartyRequest/bsUpdateRequestStatus"
const val REJECTED = "Rejected"
