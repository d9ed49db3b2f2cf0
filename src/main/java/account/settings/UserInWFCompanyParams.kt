package account.settings

/**
 * Request parameters; amount and currency code are passed as strings.
 */
data class UserInWFCompanyParams(
    val AccountNumber: String,
    val Amount: String,
    val CurrencyCode: String,
    val RequestType: String
)
