/*
 * Models a reply carrying one document entry with file content, name and extension, plus deal,
 * order, library, query and remark fields.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

import com.evnovia.discount_business.data.BaseResponseData

data class DocumentContentResponse(
    val DocumentEntry: DocumentEntryClass
): BaseResponseData() {
    /**
     * Overrides the generated toString with a fixed label that shows only DocumentEntry.
     */
    override fun toString(): String {
        return "ValreRoDocumentContentData(DocumentEntry=$DocumentEntry)"
    }

    /**
     * Every entry field is nullable, including FileContent and FileName, so readers must handle
     * missing values before using the file.
     */
    data class DocumentEntryClass(
        val BankDealNo: String?,
        val DocRemarks: String?,
        val FileContent: String?,
        val FileExtention: String?,
        val FileName: String?,
        val Lib: String?,
        val OrderNo: String?,
        val OrderType: String?,
        val Query: String?
    )
}
