package loan

/**
 * Body of the create-credit-inquiry request: the requested loan amount, the chosen end date
 * (yyyyMMdd, null when none was picked) and the loan purpose code.
 */
data class CreateCreditInquiryParams(
    val amount: String?,
    val endDate: String?,
    val loanPurpose: String?
)
