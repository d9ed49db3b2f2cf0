/*
 * Extends BaseResponseData; a nullable wrapper holds one nullable PrefValue, so callers must
 * null-check both levels.
 */
package com.evnovia.discount_business.data.drafts

import com.evnovia.discount_business.data.BaseResponseData

class RemoveDraftsPrefValueResponse(
    var RemoveDraftsPrefValue: RemoveDraftsPrefValueClass?
) : BaseResponseData() {
    data class RemoveDraftsPrefValueClass(
        var PrefValue: String?
    )
}
