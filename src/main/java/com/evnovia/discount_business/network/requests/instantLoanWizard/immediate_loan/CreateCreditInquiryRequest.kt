/*
 * Sends a POST that creates a credit inquiry and reports the outcome to the single listener given
 * at construction. The init block fixes the request name. setParams must be called with the
 * inquiry parameters so that they become the request body. On success the parsed response is cast
 * to CreateCreditInquiryData. On failure the error, which may be null, is passed on unchanged.
 */
package com.evnovia.discount_business.network.requests.instantLoanWizard.immediate_loan

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest
import loan.CreateCreditInquiryData
import loan.CreateCreditInquiryParams

class CreateCreditInquiryRequest(listener: CreateCreditInquiryRequestListener) : DiscountGsonRequest<CreateCreditInquiryData>("", CreateCreditInquiryData::class.java) {

    val REQUEST_NAME = "onlineLoans/bsCreateCreditInquiryRequestAgreement"

    override fun getMethod(): String {
        return "POST"
    }
    /**
     * Assigned exactly once in init from the constructor argument, so every callback of this
     * instance goes to that listener.
     */
    private val LoanEstablishRequestListener: CreateCreditInquiryRequestListener

    init {
        LoanEstablishRequestListener = listener
        requestName = REQUEST_NAME
    }

    override fun onStatusSuccess() {
        LoanEstablishRequestListener.onCreateCreditInquiryReceived(responseHandler.getResponse() as CreateCreditInquiryData)
    }

    override fun onStatusFailed(e: BaseResponseData.DiscountResponseError?) {
        LoanEstablishRequestListener.onCreateCreditInquiryFailed(e)
    }

    fun setParams(params: CreateCreditInquiryParams) {
        super.setParams()
        setBody(params)
    }

    interface CreateCreditInquiryRequestListener {
        fun onCreateCreditInquiryFailed(error: BaseResponseData.DiscountResponseError?)
        fun onCreateCreditInquiryReceived(data: CreateCreditInquiryData)

    }
}
