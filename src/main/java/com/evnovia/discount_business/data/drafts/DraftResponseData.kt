/*
 * An empty subclass that adds no fields or behaviour to BaseResponseData.
 */
package com.evnovia.discount_business.data.drafts

import com.evnovia.discount_business.data.BaseResponseData

class DraftResponseData : BaseResponseData() {


}
