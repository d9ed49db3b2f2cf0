/*
 * Response to an external document upload that carries only a service status string.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

import com.evnovia.discount_business.data.BaseResponseData

class UploadExternalDocumentData(val ServiceStatus: String) : BaseResponseData() {


}
