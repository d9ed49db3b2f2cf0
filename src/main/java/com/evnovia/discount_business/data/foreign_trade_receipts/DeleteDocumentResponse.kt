/*
 * Models a deletion reply whose nested result carries an error description, information text, an
 * integer order number and a return code.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

import com.evnovia.discount_business.data.BaseResponseData

class DeleteDocumentResponse(
    val DocumentResult: DocumentResultClass
) : BaseResponseData() {

    /**
     * Unlike most of these response models, every result field here is declared non-null.
     */
    data class DocumentResultClass(
        val ErrorDesc: String,
        val Information: String,
        val OrderNumber: Int,
        val RetCode: String
    )

}
