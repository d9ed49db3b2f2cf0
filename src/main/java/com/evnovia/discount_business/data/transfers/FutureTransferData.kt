package com.evnovia.discount_business.data.transfers

import com.evnovia.discount_business.data.BaseResponseData

 /**
  * Webservices - FutureTransferData
  * Contains a standing order creation object, received as a response to a future transfer request
  *
  * @param StandingOrderCreation The standing order creation result
  */
data class FutureTransferData(
    val StandingOrderCreation: StandingOrderCreation
) : BaseResponseData()
