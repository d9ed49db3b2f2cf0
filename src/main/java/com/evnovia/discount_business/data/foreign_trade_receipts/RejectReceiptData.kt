/*
 * Response to a receipt rejection, holding a service status and a transaction timestamp string.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

import com.evnovia.discount_business.data.BaseResponseData

class RejectReceiptData(val ServiceStatus: String, val TransactionTimeStamp: String) :
    BaseResponseData() {
}
