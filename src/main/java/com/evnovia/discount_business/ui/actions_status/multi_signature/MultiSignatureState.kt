/*
 * Holds one item's multi-signature outcome: an optional error, a tri-state approval flag and a
 * nullable selection that readers treat as true when unset.
 */
package com.evnovia.discount_business.ui.actions_status.multi_signature

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass

class MultiSignatureState(
    val item: ActionsStatusItemClass,
    var error: BaseResponseData.DiscountResponseError? = null,
    var approved: Boolean? = null,
    val marked: Boolean = false,
    var selected: Boolean? = null,
    val note: String? = null,
    val data: BaseResponseData? = null,
    var remark: String? = null,
)
