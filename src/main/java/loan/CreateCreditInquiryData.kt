package loan

import com.evnovia.discount_business.data.BaseResponseData

/**
 * Response of the create-credit-inquiry request; the wizard only needs to know that it succeeded.
 */
class CreateCreditInquiryData : BaseResponseData()
