/*
 * Request fields for rejecting a receipt: bank reference number, reason code and account number,
 * all nullable.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

class RejectReceiptParams(val BankRefNo: String?,val ReasonCode: String?,
                          val AccountNumber: String?) {
}
