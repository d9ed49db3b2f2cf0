/*
 * Mirrors the document-list response as nested data classes: the base response fields plus a
 * DocumentList holding document entries, untyped step entries and an empty flag.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

import com.evnovia.discount_business.data.BaseResponseData

data class DocumentListData(
        val DocumentList: DocumentListClass
) : BaseResponseData() {
    data class DocumentListClass(
            val DocumentListEntry: List<DocumentEntryClass>,
            val DocumentStepEntry: List<Any>,
            val empty: Boolean
    ) {
        /**
         * Every field of a document entry, including the order and deal numbers, is kept as a
         * String.
         */
        data class DocumentEntryClass(
                val BankDealNo: String,
                val DocCode: String,
                val DocDesc: String,
                val DocRemarks: String,
                val FileExtention: String,
                val FileName: String,
                val Lib: String,
                val OrderNo: String,
                val OrderType: String,
                val Query: String
        )
    }
}
