package gov.elvevo

/**
 * The payment part of an institute payment response; every field may be missing.
 */
data class ExecuteInstitutePayment(
    val paymentPackageID: String?,
    val respBusinessDate: String?,
    val paymentType: String?,
    val isRtgsOpen: String?,
    val clerkApprovalFlag: String?,
    val transactionTimeStamp: String?,
    val referenceNum: String?,
    val solbelioText: String?
)
