/*
 * A response type that adds no members of its own to BaseResponseData.
 */
package com.evnovia.discount_business.data.actionsStatus

import com.evnovia.discount_business.data.BaseResponseData

class ActionsStatusResponse : BaseResponseData() {

}
