/*
 * Request fields for uploading a document; the account number defaults to the value read from the
 * application's cache manager.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

import com.evnovia.discount_business.DiscountApplication

/**
 * Kotlin evaluates that default on each construction, so it reflects the cache at that moment;
 * Comment stays null unless supplied.
 */
class UploadDocumentParams(
    val DocumentType: String?,
    val BankRefNo: String?,
    val DocumentFile: String?,
    val DocumentFileName: String?,
    val AccountNumber: String? = DiscountApplication.cacheManager.getAccountNumber(),
    val Comment: String? = null
) {

}
