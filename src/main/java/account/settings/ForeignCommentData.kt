/*
 * Response data that extends BaseResponseData and carries a UserNickNames object.
 */
package account.settings

import com.evnovia.discount_business.data.BaseResponseData

data class ForeignCommentData(
    val UserNickNames: UserNickNames
): BaseResponseData()
