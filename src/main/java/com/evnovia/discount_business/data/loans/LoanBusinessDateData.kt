package com.evnovia.discount_business.data.loans

import com.evnovia.discount_business.data.BaseResponseData

/**
 * Webservices - LoanBusinessDateData
 *
 * @param BusinessDate The current business date
 */
class LoanBusinessDateData (
    val BusinessDate: String?
) : BaseResponseData()
