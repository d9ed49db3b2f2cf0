/*
 * Bundles account number, deposit number, report date and operation branch as read-only strings.
 */
package app.deposit2

class DepositReportRequest(
    val AccountNumber: String ="",
    val DepositNumber: String ="",
    val ReportDate: String ="",
    val OperationBranch: String =""
)
