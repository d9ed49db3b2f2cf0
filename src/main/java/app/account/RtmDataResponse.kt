/*
 * Wraps a non-null batch result as a BaseResponseData subtype.
 */
package app.account

import com.evnovia.discount_business.data.BaseResponseData

data class RtmDataResponse(
    val ExecuteBatch: ExecuteBatchResult

):BaseResponseData(){
    override fun toString(): String {
        // Printed under the label RTMdata.
        return "RTMdata(ExecuteBatch=$ExecuteBatch)"
    }
}
