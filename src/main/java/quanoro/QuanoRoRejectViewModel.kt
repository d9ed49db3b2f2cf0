package quanoro

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.foreign_trade_receipts.RejectReceiptData
import com.evnovia.discount_business.data.foreign_trade_receipts.ReceiptsEntry
import com.evnovia.discount_business.data.foreign_trade_receipts.TableEntry
import com.evnovia.discount_business.data.foreign_trade_receipts.ValreRoTable
import com.evnovia.discount_business.network.requests.foreign_trade_receipts.ValreRoRejectReceiptRequest
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.utils.DateHelper
import app.format.FormatUtils
import app.livedata.ResponseHolder

/**
 * Receipt reject — ViewModel, shared by the reject wizard activity and its steps.
 */
class QuanoRoRejectViewModel : BaseViewModel() {

    // This livedata holds the result of the reject request
    var rejectLiveData = MutableLiveData<ResponseHolder<RejectReceiptData>>()
        private set

    /** The "rejects" table: one entry per reject reason (PrimaryKey is the code, TableEntry the text). */
    private var reasonsTable: ValreRoTable? = null

    var selectedReason: TableEntry? = null

    /** Reject result (set from the reject response or parsed from the final step's header). */
    private var rejectDetails: RejectReceiptData? = null

    private var summaryRows: ArrayList<ArrayList<WizardSimulation>> = ArrayList()

    /** True once the reject request has returned the receipt's status. */
    val isRejectReady: Boolean
        get() = rejectDetails != null

    fun setValreRoTable(table: ValreRoTable?) {
        reasonsTable = table
    }

    fun getReasons(): List<TableEntry> {
        return reasonsTable?.TableListRoot?.TableListEntry ?: emptyList()
    }

    /** An entry with no values, for when no receipt came with the intent. */
    fun initReceiptsEntry() {
        receipt = ReceiptsEntry(null, null, null, null, null, null, null, null, null, null)
    }

    fun hasPermission(): Boolean {
        return DiscountApplication.cacheManager.getAuthorizations(DiscountApplication.cacheManager.currentAccountId)
            ?.isActionAuthorized(ActionBannerTab.MenuAction.ValreRoReceiptsReject) == true
    }

    fun setRejectDetails(data: RejectReceiptData?) {
        rejectDetails = data
    }

    /**
     * The header carries the reject result as JSON; malformed JSON keeps the current state.
     */
    fun setHeader(header: String?) {
        try {
            rejectDetails = Gson().fromJson(header, RejectReceiptData::class.java)
        } catch (e: Exception) {
            // JSON parsing failed — keep current state
        }
    }

    /** The transaction time of the reject, shown when the wizard exits. */
    fun buildExitMessage(): String? {
        return DateHelper.convertDate(
            rejectDetails?.TransactionTimeStamp,
            "yyyyMMddHHmmSS", "HH:mm dd/MM/yyyy"
        )
    }

    fun getSimulationSteps(): ArrayList<ArrayList<WizardSimulation>> {
        // Rebuilt on every call; with no current receipt it comes back empty.
        summaryRows = ArrayList()
        val entry = receipt
        if (entry != null) {
            addSummaryRow("AccountNumber", DiscountApplication.cacheManager.getAccountNumber())
            addSummaryRow("BankRefNo", entry.bankRefNo)
            addSummaryRow("ValueDate", entry.valueDate)
            addSummaryRow("Date", entry.receiptDate)
            addSummaryRow("Comments", entry.comments)
            addSummaryRow("RejectReasonCode", selectedReason?.PrimaryKey)
            addSummaryRow("RejectReasonText", selectedReason?.TableEntry)
        }
        return summaryRows
    }

    private fun addSummaryRow(key: String?, value: String?) {
        if (FormatUtils.isNonBlank(value)) {
            val row = ArrayList<WizardSimulation>()
            row.add(WizardSimulation(key, value))
            summaryRows.add(row)
        }
    }

    fun requestRejectReceipt() {
        // A fresh LiveData per request; observers must subscribe again after the call.
        rejectLiveData = MutableLiveData()
        val request = ValreRoRejectReceiptRequest(rejectLiveData)
        // The request maps (party id, doc id, comment) to (ReasonCode, BankRefNo, AccountNumber).
        request.setParams(
            selectedReason?.PrimaryKey,
            receipt?.bankRefNo,
            DiscountApplication.cacheManager.currentAccountId
        )
        DiscountApplication.networkManager.sendAsync(request)
    }
}
