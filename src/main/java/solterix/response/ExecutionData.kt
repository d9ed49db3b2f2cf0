package solterix.response

/**
 * Deposit and check identifiers returned for an executed solterix; every field may be absent.
 */
data class ExecutionData(
        val DepositID: String?,
        val FormalCheckID: String?,
        val OperationTime: String?
)
