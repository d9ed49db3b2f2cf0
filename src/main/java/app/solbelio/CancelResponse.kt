package app.solbelio

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.SolbelioData.SolbelioData

/**
 * Answer of the standing-order cancellation simulation and execution: the operation number and time
 * once executed, the order's nature and the solbelio terms to show.
 */
class CancelResponse : BaseResponseData() {

    var standingOrderCancellation: StandingOrderCancellation? = null

    class StandingOrderCancellation {
        var operationNumber: String? = null
        var operationTime: String? = null
        var standingOrderNatureDescription: String? = null
        var solbelioMode: SolbelioData? = null
    }
}
