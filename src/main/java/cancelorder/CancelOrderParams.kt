package cancelorder

/**
 * Body of the standing-order cancellation simulation and execution requests. Field names are the
 * request's JSON keys.
 */
data class CancelOrderParams(
    private val SequenceNumber: String?,
    private val CustomerId: String?,
    private val OpositeBankID: String?,
    private val OpositeBranchID: String?,
    private val OpositeAccountNumber: String?,
    private val FromDate: String?,
    private val ToDate: String?,
    private val CancelAll: String?,
    private val TransfersExist: String?
) {
    /**
     * Set to "False" when the user chooses to resend after the simulation's check error.
     */
    var CheckFlag: String? = null
}
