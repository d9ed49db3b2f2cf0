/*
 * Response payload that holds a service status and a transaction timestamp, both non-null strings.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

import com.evnovia.discount_business.data.BaseResponseData

class ServiceStatusData(
    val ServiceStatus: String,
    val TransactionTimeStamp: String): BaseResponseData()
