/*
 * Drives a multi-step screen for accepting a foreign-currency receipt. It sends network requests
 * for accounts, customer details, deal groups, documents, commission and the final accept, each
 * posting its result to a LiveData. The caller passes results back through the response fields and
 * setters. The wizard selections (deal group, deal purpose, capital and commission accounts,
 * banker instruction) then feed the account helpers, the summary rows, and the commission and
 * accept requests. Order matters: deal groups, accounts and customer details must be in place
 * before the helpers that read them. The documents list must be set before the table list so
 * stored files attach to their rows.
 */
package app.valrero.accept

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.foreign_trade_receipts.ReceiptDetail
import com.evnovia.discount_business.data.foreign_trade_receipts.CommissionParams
import com.evnovia.discount_business.data.foreign_trade_receipts.CustomAccountProvider
import com.evnovia.discount_business.data.foreign_trade_receipts.DealGroupListEntry
import com.evnovia.discount_business.data.foreign_trade_receipts.DealGroupResponse
import com.evnovia.discount_business.data.foreign_trade_receipts.DealPurposeEntry
import com.evnovia.discount_business.data.foreign_trade_receipts.DeleteDocumentResponse
import com.evnovia.discount_business.data.foreign_trade_receipts.DocumentContentResponse
import com.evnovia.discount_business.data.foreign_trade_receipts.DocumentListData
import com.evnovia.discount_business.data.foreign_trade_receipts.DocumentListRequest
import com.evnovia.discount_business.data.foreign_trade_receipts.ValreRoAccountsData
import com.evnovia.discount_business.data.foreign_trade_receipts.ValreRoCustomerDetailsData
import com.evnovia.discount_business.data.foreign_trade_receipts.ValreRoReceiptCommissionData
import com.evnovia.discount_business.data.foreign_trade_receipts.ValreRoTable
import com.evnovia.discount_business.data.foreign_trade_receipts.ReceiptsEntry
import com.evnovia.discount_business.data.foreign_trade_receipts.ServiceStatusData
import com.evnovia.discount_business.data.foreign_trade_receipts.TableEntry
import com.evnovia.discount_business.data.foreign_trade_receipts.TableListRoot
import com.evnovia.discount_business.data.foreign_trade_receipts.UploadDocumentParams
import com.evnovia.discount_business.data.foreign_trade_receipts.UploadExternalDocumentData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest
import com.evnovia.discount_business.network.requests.foreign_trade_receipts.AcceptReceiptRequest
import com.evnovia.discount_business.network.requests.foreign_trade_receipts.ValreRoAccountsRequest
import com.evnovia.discount_business.network.requests.foreign_trade_receipts.ValreRoCustomerDetailsRequest
import com.evnovia.discount_business.network.requests.foreign_trade_receipts.ValreRoDocumentContentRequest
import com.evnovia.discount_business.network.requests.foreign_trade_receipts.ValreRoOrderDeleteDocumentRequest
import com.evnovia.discount_business.network.requests.foreign_trade_receipts.ValreRoReceiptCommissionRequest
import com.evnovia.discount_business.network.requests.foreign_trade_receipts.ValreRoTableReceiptGrpRequest
import com.evnovia.discount_business.network.requests.foreign_trade_receipts.ValreRoUploadExternalDocumentRequest
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation
import com.evnovia.discount_business.utils.DateHelper
import com.evnovia.discount_business.utils.ImageCaptureHelper
import com.evnovia.discount_business.utils.InfoTextHelper
import com.evnovia.discount_business.ui.ActionBannerTab
import app.attrs.PilotScreenMapper
import app.format.FormatUtils
import app.livedata.ResponseHolder
import quanoro.BaseViewModel
import model.ReceiptRow
import java.io.File
import java.util.Locale

/**
 * קבלת חשבונית — ViewModel.
 */
class AcceptReceiptViewModel : BaseViewModel() {

    /**
     * Compared against the file extension after lower-casing, so every entry must be lower-case to
     * match.
     */
    private val allowedExtensions = arrayOf(
        "doc", "docx", "xls", "xlsx", "pdf", "msg", "txt", "jpg", "jpeg", "csv", "msq"
    )

    // ── LiveData ──

    var acceptLiveData = MutableLiveData<ResponseHolder<ServiceStatusData>>()
        /**
         * Each request method replaces this LiveData with a new instance before sending, so
         * observers must subscribe again after every request call, or they stay on the old
         * instance and miss the result.
         */
        private set
    var documentsLiveData = MutableLiveData<ResponseHolder<DocumentListData>>()
        private set
    var accountsLiveData = MutableLiveData<ResponseHolder<ValreRoAccountsData>>()
        private set
    var customerDetailsLiveData = MutableLiveData<ResponseHolder<ValreRoCustomerDetailsData>>()
        private set
    var documentContentLiveData = MutableLiveData<ResponseHolder<DocumentContentResponse>>()
        private set
    var deleteDocumentLiveData = MutableLiveData<ResponseHolder<DeleteDocumentResponse>>()
        private set
    var commissionLiveData = MutableLiveData<ResponseHolder<ValreRoReceiptCommissionData>>()
        private set
    var tableListLiveData = MutableLiveData<ResponseHolder<UploadExternalDocumentData>>()
        private set
    var dealGroupLiveData = MutableLiveData<ResponseHolder<DealGroupResponse>>()
        private set

    // ── Response / State fields ──

    private var documentsResponse: DocumentListData? = null
    /**
     * Read by findCommissionAccount for the customer's CommissionSw value; while null, the
     * commission default falls through to the account-ID lookup branch.
     */
    var customerDetailsResponse: ValreRoCustomerDetailsData? = null
    /**
     * Must be set before getDealGroups or prefillFromActionStatus runs, since getDealGroups
     * dereferences it with !!.
     */
    var dealGroupResponse: DealGroupResponse? = null
    /**
     * Rebuilt from scratch by every buildSummaryRows call; addSummaryRow appends to it.
     */
    private var summaryRows: ArrayList<ArrayList<WizardSimulation>>? = null
    /**
     * Its being non-null is one of the two conditions in canUploadFiles.
     */
    private var tableListResponse: ValreRoTable? = null
    /**
     * Source of the main and linked accounts for all the account helpers, which return null or an
     * empty list while it is unset.
     */
    var accountsResponse: ValreRoAccountsData? = null
    var commissionData: ValreRoReceiptCommissionData? = null
    @JvmField var conditionsAccepted: Boolean? = null

    // Wizard state
    var selectedDealGroup: DealGroupListEntry? = null
    /**
     * May be set as a side effect of getDealPurposeOptions when the transfer-to-myself purpose
     * applies.
     */
    var selectedDealPurpose: DealPurposeEntry? = null
    /**
     * Account the receipt is credited to; its currency decides which linked accounts
     * getCommissionAccounts offers.
     */
    var capitalAccount: CustomAccountProvider? = null
    var commissionAccount: CustomAccountProvider? = null
    var bankerInstruction: String? = null
    /**
     * Sent as "Y"/"N" in the accept request, and in the commission request only when
     * isTransferToMyself() is true.
     */
    var transferToMyself: Boolean = false
    /**
     * Defaults to the first table entry in setTableListResponse; its PrimaryKey identifies the
     * document slot for upload and delete.
     */
    var selectedTableEntry: TableEntry? = null

    /** Receipt details (set via setReceiptDetails or parseReceiptDetails). */
    private var receiptEntry: ServiceStatusData? = null

    /** Document rows (table entries merged with the documents list). */
    val documentRows: MutableList<ReceiptRow> = ArrayList()

    // ════════════════════════════════════════════
    // Data reads
    // ════════════════════════════════════════════

    fun getText(keyText: String): String {
        // Looks the key up in the info texts carried by extra; buildTermsText and areTermsLoaded
        // use the same keys.
        return InfoTextHelper.getInfoText(extra, keyText)
    }

    /** True once the accept request has returned the receipt's status. */
    val isAcceptReady: Boolean
        get() = receiptEntry != null

    /**
     * Reformats the accept response's TransactionTimeStamp from the compact "yyyyMMddHHmmSS"
     * pattern into "HH:mm dd/MM/yyyy" for display.
     */
    fun getTransactionDate(): String? {
        return DateHelper.convertDate(
            receiptEntry?.TransactionTimeStamp,
            "yyyyMMddHHmmSS", "HH:mm dd/MM/yyyy"
        )
    }

    /**
     * Offers no purposes until a deal group is selected. For identity type one with transfer to
     * myself, it auto-selects the first transfer-to-myself purpose and returns an empty list so no
     * choice is shown. Otherwise it shows the group's purposes minus that one. For other identity
     * types, only purposes flagged for foreign citizens are returned.
     */
    fun getDealPurposeOptions(): List<DealPurposeEntry> {
        val group = selectedDealGroup ?: return emptyList()
        return if (isIdentityTypeOne()) {
            if (isTransferToMyself()) {
                val isMyself = group.DealPurposesEntry.firstOrNull { it.isIsraelCitizenAndMyselfTransPurpose() }
                if (isMyself != null) selectedDealPurpose = isMyself
                emptyList()
            } else {
                group.DealPurposesEntry
                    .filter { !it.isIsraelCitizenAndMyselfTransPurpose() }
            }
        } else {
            group.DealPurposesEntry
                .filter { it.isForeignCitizenPurpose() }
        }
    }

    /**
     * In the identity-type-one transfer-to-myself case, it selects the group whose DealGroup code
     * parses to 5 and returns an empty list, so the picker is hidden and the group is fixed. In
     * every other case, all groups from dealGroupResponse are offered.
     */
    fun getDealGroups(): List<DealGroupListEntry> {
        return if (isIdentityTypeOne() && isTransferToMyself()) {
            val group = dealGroupResponse!!.DealGroupEntry.DealGroupListEntry.firstOrNull {
                it.DealGroup.toIntOrNull() == 5
            }
            selectedDealGroup = group
            emptyList()
        } else {
            dealGroupResponse!!.DealGroupEntry.DealGroupListEntry
        }
    }

    /**
     * First 35 characters of the bank reference number (all of a shorter one).
     */
    fun getBankRefReference(): String? {
        // With a 40-character reference, the first 35 characters are returned; a null receipt or
        // reference gives null.
        val bankRefNo = receipt?.bankRefNo
        return bankRefNo?.take(35)
    }

    /**
     * Rows whose table entry received a FileName from the documents list, or were given one after
     * upload, count as having a file.
     */
    fun getReceiptRowsWithFile(): List<ReceiptRow> {
        return documentRows.filter { it.fileName != null }
    }

    /**
     * Rows still waiting for a file: table entries with no matching document.
     */
    fun getReceiptRowsWithoutFile(): List<ReceiptRow> {
        return documentRows.filter { it.fileName == null }
    }

    /**
     * Next default receipt file name, counting up over the names already used by the rows in order.
     */
    fun getNextReceiptFileName(): String {
        // The candidate counts up until no row uses it, whatever the order of the rows.
        // With rows named FT_RECEIPT_2 and FT_RECEIPT_1 in either order the result is FT_RECEIPT_3.
        var index = 1
        while (documentRows.any { it.fileName == "FT_RECEIPT_$index" }) {
            index++
        }
        return "FT_RECEIPT_$index"
    }

    /**
     * Pre-fill wizard data from action cache (if user came from action tab).
     */
    fun prefillFromActionStatus() {
        // Without cached action data, nothing is prefilled and the current selections stay as they
        // are.
        val asic = actionStatusItem ?: return

        // Groups must be resolved first because purposes are looked up in the selected group. In
        // the transfer-to-myself case getDealGroups returns an empty list but has already fixed
        // selectedDealGroup itself.
        val dealGroups = getDealGroups()
        for (group in dealGroups) {
            // Groups and purposes are matched by their description text, not by code.
            if (group.DealGroupDesc == asic.dealGroup) {
                selectedDealGroup = group
                break
            }
        }

        val purposes = selectedDealGroup?.DealPurposesEntry
        if (purposes != null) {
            for (purpose in purposes) {
                if (purpose.DealPurposeDesc == asic.dealPurpose) {
                    selectedDealPurpose = purpose
                    break
                }
            }
        }

        // The capital account is resolved before the commission account because
        // getCommissionAccounts filters its list by the capital account's currency.
        for (account in getCapitalAccounts()) {
            if (account.customNewAccountInfo.AccountID == asic.capitalAccount) {
                capitalAccount = account
                break
            }
        }

        for (account in getCommissionAccounts()) {
            if (account.customNewAccountInfo.AccountID == asic.commissionAccount) {
                commissionAccount = account
                break
            }
        }

        bankerInstruction = asic.bankerInstruction
        // Only the exact string "Y" turns the flag on; any other value, including null, leaves it
        // false.
        transferToMyself = asic.transferToMyself == "Y"
    }

    // ════════════════════════════════════════════
    // Accounts helpers
    // ════════════════════════════════════════════

    /**
     * Find default account based on linked accounts and receipt currency.
     */
    fun findDefaultAccount(): CustomAccountProvider? {
        // Returns null when accounts are not loaded or when no linked-account list exists at all.
        val valreRoAccounts = accountsResponse?.ValreRoAccounts ?: return null
        return if (valreRoAccounts.LinkedAccountsBlock.LinkedAccountEntry != null) {
            // Keeps linked accounts in the receipt's currency; for a USD receipt, only USD linked
            // accounts remain.
            val linkedAccounts = valreRoAccounts.LinkedAccountsBlock.LinkedAccountEntry.filter {
                it.AccountCurrencySymbol == receipt?.currencyCode
            }

            // One match wins outright. Several matches are narrowed to the first whose AccountType
            // is one of three listed codes. No match falls back to the main account.
            if (linkedAccounts.size == 1) {
                linkedAccounts[0]
            } else if (linkedAccounts.size > 1) {
                linkedAccounts.first { account ->
                    val accountInfo = account.AccountInfo
                    accountInfo.AccountType == "968"
                            || accountInfo.AccountType == "911"
                            || accountInfo.AccountType == "980"
                }
            } else {
                accountsResponse!!.ValreRoAccounts.MainAccount
            }
        } else {
            null
        }
    }

    /**
     * Besides returning the list, it fills in capitalAccount with findDefaultAccount() when none
     * is chosen yet.
     */
    fun getCapitalAccounts(): List<CustomAccountProvider> {
        val accounts: MutableList<CustomAccountProvider> = ArrayList()
        capitalAccount = capitalAccount ?: findDefaultAccount()
        val valreRoAccounts = accountsResponse?.ValreRoAccounts ?: return accounts
        // A shekel receipt allows no choice: the main account is forced as capital account and an
        // empty list is returned. For any other currency, the main account comes first, followed
        // by every linked account.
        if (receipt?.currencyCode == "ILS") {
            capitalAccount = valreRoAccounts.MainAccount
        } else {
            accounts.add(valreRoAccounts.MainAccount)
            accounts.addAll(valreRoAccounts.LinkedAccountsBlock.LinkedAccountEntry)
        }
        return accounts
    }

    /**
     * Commission accounts: the main account plus linked accounts in the capital account's currency.
     */
    fun getCommissionAccounts(): List<CustomAccountProvider> {
        // Captured before any reassignment below, so the filter uses the capital currency chosen
        // when the call began.
        val accounts: MutableList<CustomAccountProvider> = ArrayList()
        val capitalCurrency = capitalAccount?.customAccountCurrencySymbol

        // Fills in a default commission account only when none is chosen yet.
        commissionAccount = commissionAccount ?: findCommissionAccount()

        val valreRoAccounts = accountsResponse?.ValreRoAccounts ?: return accounts

        // When the receipt or the capital account is in shekels, the list stays empty. Otherwise
        // the main account comes first, then linked accounts in the capital currency; with a EUR
        // capital account, only EUR linked accounts are added.
        if (receipt?.currencyCode == "ILS") {
            capitalAccount = valreRoAccounts.MainAccount
        } else if (capitalCurrency == "ILS") {
            capitalAccount = valreRoAccounts.MainAccount
        } else {
            accounts.add(valreRoAccounts.MainAccount)
            accounts.addAll(
                valreRoAccounts.LinkedAccountsBlock.LinkedAccountEntry.filter {
                    it.AccountCurrencySymbol == capitalCurrency
                }
            )
        }
        return accounts
    }

    /**
     * Find the commission account based on the customer's commission switch value.
     */
    private fun findCommissionAccount(): CustomAccountProvider? {
        // CommissionSw "1" picks the main account and "2" the currency-based default. Any other
        // value is treated as an account ID matched against either account-info block, falling
        // back to the main account when nothing matches.
        val commissionSw = customerDetailsResponse?.CustomerDetails?.CommissionSw
        val valreRoAccounts = accountsResponse?.ValreRoAccounts ?: return null

        return when (commissionSw) {
            "1" -> valreRoAccounts.MainAccount
            "2" -> findDefaultAccount()
            else -> {
                valreRoAccounts.LinkedAccountsBlock.LinkedAccountEntry.firstOrNull { account ->
                    account.AccountInfo.AccountID == commissionSw
                            || account.NewAccountInfo.AccountID == commissionSw
                } ?: valreRoAccounts.MainAccount
            }
        }
    }

    fun getConditionsAccepted(): Boolean? {
        return conditionsAccepted
    }

    fun setConditionsAccepted(value: Boolean?) {
        conditionsAccepted = value
    }

    /**
     * Call setDocumentsResponse first: document file names are matched to rows only from the
     * documents list already stored.
     */
    fun setTableListResponse(data: ValreRoTable?) {
        tableListResponse = data
        // In offline mode, the received data is replaced by four placeholder entries so the
        // document list can be shown without a server.
        if (DiscountApplication.isOffline()) {
            // Offline mock table entries
            tableListResponse = ValreRoTable(
                TableListRoot(
                    listOf(
                        TableEntry(null, null, null, "סוג1"),
                        TableEntry(null, null, null, "סוג2"),
                        TableEntry(null, null, null, "סוג3"),
                        TableEntry(null, null, null, "סוג4")
                    ), false
                )
            )
        }

        // The first table entry becomes the default upload and delete target.
        selectedTableEntry = tableListResponse?.TableListRoot?.TableListEntry?.get(0)

        val files = tableListResponse?.TableListRoot
        // Each table entry adds one row to documentRows, which is not cleared here.
        files?.TableListEntry?.forEach { byEntry ->
            documentRows.add(ReceiptRow(byEntry))

            val listEntry = documentsResponse?.DocumentList?.DocumentListEntry
            if (listEntry != null) {
                for (entry in listEntry) {
                    // Only the row just added is compared, by PrimaryKey against DocCode. If
                    // several documents share the code, the last one's name and extension stay.
                    val receiptEntry = documentRows.lastOrNull()
                    if (receiptEntry?.tableEntry?.PrimaryKey == entry.DocCode) {
                        receiptEntry?.fileName = entry.FileName
                        receiptEntry?.fileExtension = entry.FileExtention
                    }
                }
            }
        }
    }

    // ════════════════════════════════════════════
    // Composite text builders
    // ════════════════════════════════════════════

    fun buildTermsText(context: Context?): CharSequence {
        // Returns an empty string without a context, since the headings are string resources.
        if (context == null) return ""

        val builder = SpannableStringBuilder(context.getString(R.string.foreign_trade_receipts_reject_terms_and_agreements))
        // Bolds only the title. Exclusive-exclusive spans do not grow when text is appended after
        // them, so the info text that follows stays regular. The same pattern repeats for each
        // later heading.
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.append("\n" + getText("AcceptForeignCurrencyReceipts.Conditions") + "\n")

        var start = builder.length
        builder.append(context.getString(R.string.statements))
        builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.append("\n" + getText("AcceptForeignCurrencyReceipts.Statment") + "\n")

        start = builder.length
        builder.append(context.getString(R.string.pay_attention3))
        builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.append("\n" + getText("AcceptForeignCurrencyReceipts.Info") + "\n")

        return builder
    }

    fun buildSummaryRows(): ArrayList<ArrayList<WizardSimulation>>? {
        // Each call starts a fresh list. With no receipt, the list stays empty rather than null.
        summaryRows = ArrayList()
        val entry = receipt
        if (entry != null) {
            addSummaryRow("AccountNumber", DiscountApplication.cacheManager.getAccountNumber())
            addSummaryRow("BankRefNo", entry.bankRefNo)
            addSummaryRow("Reference", getBankRefReference())
            addSummaryRow("RemitterDetails", entry.orcBenefNameAddress)
            addSummaryRow("BeneficiaryDetails", entry.beneficiaryNameAddress)
            addSummaryRow("ValueDate", entry.valueDate)
            addSummaryRow("Date", entry.receiptDate)
            addSummaryRow("Comments", entry.comments)
            addSummaryRow("CapitalAccount", capitalAccount?.customNewAccountInfo?.AccountID)
            addSummaryRow("CapitalCurrency", capitalAccount?.customAccountCurrencySymbol)

            addSummaryRow("CommissionCurrency", commissionAccount?.customAccountCurrencySymbol)

            addSummaryRow("CommissionAccount", commissionAccount?.customNewAccountInfo?.AccountID)
            addSummaryRow("DealPurposeCode", selectedDealPurpose?.DealPurpose)
            addSummaryRow("SimulCode", selectedDealPurpose?.Simul)
            addSummaryRow("DealNature", selectedDealGroup?.DealGroupDesc)
            addSummaryRow("DealPurpose", selectedDealPurpose?.DealPurposeDesc)
            // The transfer-to-myself row appears only when that option applies, mirroring the
            // commission request.
            if (isTransferToMyself()) {
                addSummaryRow("TransferToMyself", if (transferToMyself) "Y" else "N")
            }
            addSummaryRow("BankerInstruction", bankerInstruction)
        }
        return summaryRows
    }

    private fun addSummaryRow(key: String?, value: String?) {
        // Blank or null values add no row, so unset selections simply disappear from the summary.
        // Each row is a one-element list holding a key/value pair.
        if (FormatUtils.isNonBlank(value)) {
            val row = ArrayList<WizardSimulation>()
            row.add(WizardSimulation(key, value))
            summaryRows?.add(row)
        }
    }

    fun isActionAuthorized(): Boolean {
        // Any missing authorization data for the current account yields false, because the safe
        // call compares with == true.
        return DiscountApplication.cacheManager.getAuthorizations(DiscountApplication.cacheManager.currentAccountId)
            ?.isActionAuthorized(ActionBannerTab.MenuAction.ValreRoReceiptsAccept) == true
    }

    fun areTermsLoaded(): Boolean {
        // All four info texts must be present and non-empty, including Disclosure, which
        // buildTermsText does not append; a null text counts as not loaded.
        return InfoTextHelper.getInfoText(extra, "AcceptForeignCurrencyReceipts.Disclosure")?.isNotEmpty() == true
                && InfoTextHelper.getInfoText(extra, "AcceptForeignCurrencyReceipts.Conditions")?.isNotEmpty() == true
                && InfoTextHelper.getInfoText(extra, "AcceptForeignCurrencyReceipts.Statment")?.isNotEmpty() == true
                && InfoTextHelper.getInfoText(extra, "AcceptForeignCurrencyReceipts.Info")?.isNotEmpty() == true
    }

    fun canUploadFiles(): Boolean {
        // Upload requires both a loaded table list and the upload pilot being enabled.
        return tableListResponse != null
                && PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.ValreRoReceiptsFilesUpload)
    }

    // ════════════════════════════════════════════
    // Network requests
    // ════════════════════════════════════════════

    fun requestAcceptReceipt() {
        acceptLiveData = MutableLiveData()

        // Captures the new LiveData instance created just above, so the response is delivered
        // there.
        val req = AcceptReceiptRequest(acceptLiveData)

        val entry = receipt
        // Fields the wizard has not set are sent as null, while the transfer flag is always sent
        // explicitly as "Y" or "N".
        req.setParams(
            ReceiptDetail(
                entry?.bankRefNo,
                entry?.currencyCode,
                capitalAccount?.customNewAccountInfo?.AccountID,
                capitalAccount?.customAccountCurrencySymbol,
                commissionAccount?.customAccountCurrencySymbol,
                commissionAccount?.customNewAccountInfo?.AccountID,
                selectedDealPurpose?.DealPurpose,
                selectedDealPurpose?.Simul,
                (if (transferToMyself) "Y" else "N"),
                bankerInstruction
            )
        )

        DiscountApplication.networkManager.sendAsync(req)
    }

    fun requestDocuments() {
        documentsLiveData = MutableLiveData()

        val request = DocumentListRequest(documentsLiveData)
        // Documents are keyed by the receipt's bank reference number; the result is later handed
        // to setDocumentsResponse.
        request.setParams(receipt?.bankRefNo)

        DiscountApplication.networkManager.sendAsync(request)
    }

    fun requestAccounts() {
        accountsLiveData = MutableLiveData()

        val request = ValreRoAccountsRequest(accountsLiveData)
        request.setParams(DiscountApplication.cacheManager.getAccountNumber())

        DiscountApplication.networkManager.sendAsync(request)
    }

    fun requestCustomerDetails() {
        customerDetailsLiveData = MutableLiveData()

        val request = ValreRoCustomerDetailsRequest(customerDetailsLiveData)
        request.setParams(DiscountApplication.cacheManager.getAccountNumber())

        DiscountApplication.networkManager.sendAsync(request)
    }

    fun requestDocumentContent(position: Int) {
        documentContentLiveData = MutableLiveData()

        val req = ValreRoDocumentContentRequest(documentContentLiveData)
        // position must be a valid index into documentRows; the row's table entry and the receipt
        // reference identify the document.
        req.setParams(documentRows[position].tableEntry.PrimaryKey, receipt?.bankRefNo)

        DiscountApplication.networkManager.sendAsync(req)
    }

    fun requestDeleteDocument() {
        deleteDocumentLiveData = MutableLiveData()

        val request = ValreRoOrderDeleteDocumentRequest(deleteDocumentLiveData)
        // Deletes the document in the slot of selectedTableEntry, not of a row passed in.
        request.setParams(
            selectedTableEntry?.PrimaryKey,
            receipt?.bankRefNo
        )

        DiscountApplication.networkManager.sendAsync(request)
    }

    fun requestCommission() {
        commissionLiveData = MutableLiveData()

        val req = ValreRoReceiptCommissionRequest(commissionLiveData)
        // Sends the current capital and commission currencies and purpose, so it should be called
        // again after any of those selections change.
        req.setParams(
            CommissionParams(
                receipt?.bankRefNo,
                DiscountApplication.cacheManager.getAccountNumber(),
                capitalAccount?.customAccountCurrencySymbol,
                commissionAccount?.customAccountCurrencySymbol,
                selectedDealPurpose?.DealPurpose,
                selectedDealPurpose?.Simul,
                (if (isTransferToMyself()) {
                    if (transferToMyself) "Y" else "N"
                } else null)
            )
        )

        DiscountApplication.networkManager.sendAsync(req)
    }

    fun requestTableListGroups() {
        dealGroupLiveData = MutableLiveData()

        val request: DiscountGsonRequest<DealGroupResponse> = ValreRoTableReceiptGrpRequest(dealGroupLiveData)
        // Takes no parameters; the result is stored in dealGroupResponse for getDealGroups.
        request.setParams()

        DiscountApplication.networkManager.sendAsync(request)
    }

    fun requestUploadDocument(filePath: String?) {
        tableListLiveData = MutableLiveData()
        val req = ValreRoUploadExternalDocumentRequest(tableListLiveData)
        // A null path sends null content and a null name.
        val file = if (filePath != null) File(filePath) else null

        req.setParams(
            UploadDocumentParams(
                selectedTableEntry?.PrimaryKey,
                receipt?.bankRefNo,
                file?.let { ImageCaptureHelper.encodeFileToBase64(it) },
                file?.name
            )
        )

        DiscountApplication.networkManager.sendAsync(req)
    }

    fun validateFile(filePath: String?): FileUploadStatus {
        // Checks run in a fixed order and return the first failure: duplicate name, size, type,
        // then name length.
        if (filePath == null) return FileUploadStatus.FILE_OTHER_ERROR
        val file = File(filePath)

        // Duplicates are found by comparing the file name without its extension to each row's
        // fileName; "FT_RECEIPT_1.pdf" clashes with a row named FT_RECEIPT_1.
        val existingFile = documentRows.firstOrNull { receiptModel ->
            receiptModel.fileName == file.nameWithoutExtension
        }

        if (existingFile != null) {
            return FileUploadStatus.FILE_DOUBLE_NAME_ERROR
        }

        // Maximum upload size in bytes
        if (file.length() > 730000L) {
            return FileUploadStatus.FILE_SIZE_ERROR
        }

        // Case-insensitive match: "scan.JPG" yields "jpg" and is accepted.
        val extension = file.extension.lowercase(Locale.ROOT)
        if (allowedExtensions.none { it == extension }) {
            return FileUploadStatus.FILE_TYPE_ERROR
        }

        val fileName = file.nameWithoutExtension
        // A 51-character base name fails; exactly 50 characters is allowed.
        if (fileName.length > 50) {
            return FileUploadStatus.FILE_NAME_LENGTH_ERROR
        }
        return FileUploadStatus.FILE_UPLOAD_SUCCESS
    }

    /** An entry with no values, for when no receipt came with the intent. */
    fun setEmptyEntry() {
        // All ten fields are null, so later reads of the receipt reference or currency yield null
        // instead of failing on a missing receipt.
        receipt = ReceiptsEntry(null, null, null, null, null, null, null, null, null, null)
    }

    fun setReceiptDetails(data: ServiceStatusData?) {
        // Setting this makes isAcceptReady true and supplies the transaction time.
        receiptEntry = data
    }

    fun setDocumentsResponse(data: DocumentListData?) {
        documentsResponse = data
    }

    fun parseReceiptDetails(jsonDetails: String?) {
        val gson = Gson()
        try {
            // Gson returns null for a null string, clearing the entry; malformed JSON throws, and
            // the catch keeps the previous value.
            receiptEntry = gson.fromJson(jsonDetails, ServiceStatusData::class.java)
        } catch (e: Exception) {
            // JSON parsing failed — keep current state
        }
    }
}
