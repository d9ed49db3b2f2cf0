/*
 * Response body that carries one returned check on top of the base response data.
 */
package solterix.response

import com.evnovia.discount_business.data.BaseResponseData

class SolterixResponse(
		val SolterixReturnedCheck: SolterixReturnedCheck?
) : BaseResponseData()
