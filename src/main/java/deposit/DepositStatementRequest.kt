package deposit

/**
 * The deposit statement request body: the account and the range of dates (yyyyMMdd); an omitted
 * value is sent as empty.
 */
class DepositStatementRequest(
    val AccountNumber: String ="",
    val FromDate: String ="",
    val ToDate: String =""
)
