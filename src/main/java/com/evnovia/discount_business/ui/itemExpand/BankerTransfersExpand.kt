/*
 * Shows one salary payment from a banker transfer as an expandable detail item, kept collapsed
 * until a matching company transfer request is found. The constructor fills name, title and amount
 * from the cached salary payments, keyed by the entry's URN. loadData() stores the event request
 * parameters and adds the transfer-type row, and loadData(activity) then fetches the salary event
 * details. That reply adds the detail rows and starts the match. The match checks completed
 * requests, from cache or network, then requests rejected by the clerk, and the chain ends with
 * actionListener.onMessage(name).
 */
package com.evnovia.discount_business.ui.itemExpand

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.format.FormatUtils
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.data.actionsStatus.GetCompanyTransDataWF
import com.evnovia.discount_business.data.actionsStatus.TransStatusRequest
import com.evnovia.discount_business.data.currentAccount.SalariesEventsDetailsData
import com.evnovia.discount_business.data.currentAccount.SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean
import com.evnovia.discount_business.data.currentAccount.SalariesEventsQueryData.SalariesEventEntryClass
import com.evnovia.discount_business.data.currentAccount.EventDetails
import com.evnovia.discount_business.data.currentAccount.TransfersDataInterface
import com.evnovia.discount_business.network.requests.actionsStatus.GetCompanyTransRequestsWF
import com.evnovia.discount_business.network.requests.currentAccount.SalariesEventDetailsRequest
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface
import com.evnovia.discount_business.ui.contextual_options.TransfersContextualExpand
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction
import com.evnovia.discount_business.utils.DateHelper

class BankerTransfersExpand : TransferExpandBase {
    /**
     * Reads fields in the order writeToParcel writes them: the transfers data, then the action
     * count followed by one enum name per action, then the contextual expand. All other state is
     * rebuilt by the constructor rather than read.
     */
    companion object CREATOR : Parcelable.Creator<BankerTransfersExpand> {
        override fun createFromParcel(parcel: Parcel): BankerTransfersExpand {
            val transfersData =
                parcel.readParcelable<TransfersDataInterface>(BankerTransfersExpand::class.java.classLoader)

            val contextualActions = parcel.readInt().let { size ->
                ArrayList<MenuAction>(size).apply {
                    repeat(size) {
                        add(MenuAction.valueOf(parcel.readString() ?: ""))
                    }
                }
            }

            val contextualExpand = parcel.readParcelable<TransfersContextualExpand>(BankerTransfersExpand::class.java.classLoader)

            return BankerTransfersExpand(transfersData, contextualActions, contextualExpand)
        }

        override fun newArray(size: Int): Array<BankerTransfersExpand?> {
            return arrayOfNulls(size)
        }
    }

    private var transfersData: TransfersDataInterface? = null
    private lateinit var contextualActions: ArrayList<MenuAction>
    private var contextualExpand: TransfersContextualExpand? = null

    /**
     * Looked up once in the constructor. It is null when no cached salary payment has this entry's
     * URN, and then the name is a single space.
     */
    private var salaryEntry: SalaryPaymentEntryBean? = null
    private lateinit var salariesEventEntry: SalariesEventEntryClass
    private var salariesEventDetails: SalariesEventsDetailsData? = null
    /**
     * Set by loadData() and read by requestSalariesEventDetails(). While it is null, every value
     * sent in the details request is null.
     */
    private var requestParams: Bundle? = null

    constructor(
        transfersData: TransfersDataInterface?,
        _contextualActions: ArrayList<MenuAction>,
        _contextualExpand: TransfersContextualExpand?
    ) : super(transfersData, null) {
        this.transfersData = transfersData
        this.contextualActions = _contextualActions
        this.contextualExpand = _contextualExpand
        val salariesEventBlockEntries = DiscountApplication.cacheManager.getSalaryPayments()
        this.salaryEntry = salariesEventBlockEntries[this.transfersData?.getURN()]
        this.name = salaryEntry?.getBeneficiaryFirstName().orEmpty() + " " + salaryEntry?.getBeneficiaryLastName().orEmpty()
        this.title = name
        this.amount = salaryEntry?.getBeneficiarySalaryAmount().toString()
        // The cast requires transfersData to be a non-null SalariesEventEntryClass. Any other
        // value throws here, after the fields above are already set.
        this.salariesEventEntry = this.transfersData as SalariesEventEntryClass
        // Starts collapsed. isExpandable reports this flag, and only matchTransactionRequest sets
        // it to true, when a company request's reference number equals the short URN.
        this.visible = false
    }

    override fun isExpandable(): Boolean {
        return visible
    }

    override fun isSelectable(): Boolean {
        return false
    }

    override fun getContextualItem(): ContextualItemInterface? {
        return contextualExpand
    }

    override fun bindContextualOptions(selectedOption: MenuAction?, item: ContextualItemInterface?) {

    }

    override fun loadData(activity: ExpandableItemActivity?) {
        super.loadData(activity)
        // The details request is sent after the base loading. loadData() must already have set
        // requestParams, or the URN and status go out as null.
        requestSalariesEventDetails()
    }

    override fun loadData() {
        requestParams = salariesEventEntry.paramsForSalariesEventDetailsRequest()
        addInformation(context.getString(R.string.transferType), context.getString(R.string.banker_transfer))
    }

    override fun getDescription(): String {
        return ""
    }

    override fun getDisclaimer(): String? {
        return null
    }

    override fun getSubtitle(): String? {
        return null
    }

    override fun getFooter(): String? {
        return null
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getCurrentValueText(): String? {
        return null
    }

    override fun getCurrencyCode(): String {
        return "ILS"
    }

    /**
     * Writes only the three constructor arguments, in the order CREATOR reads them. The salary
     * entry, event details and match results are not written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(this.transfersData, flags)

        out.writeInt(this.contextualActions.size)
        this.contextualActions.forEach {
            out.writeString(it.name)
        }

        out.writeParcelable(this.contextualExpand, flags)
    }

    private fun requestSalariesEventDetails() {
        // Builds the request from the three bundle values and a fixed "1". The reply arrives on
        // SalariesEventDetailsListener, not on the caller.
        val eventDetails: EventDetails = EventDetails(
            this.requestParams?.getString("urn"),
            this.requestParams?.getString("eventStatus"),
            this.requestParams?.getString("eventStatusDesc"), "1"
        )
        val request = SalariesEventDetailsRequest<SalariesEventsDetailsData>(SalariesEventDetailsListener())
        request.setParams(eventDetails)
        DiscountApplication.networkManager.sendAsync(request)
    }

    private fun loadCompanyTransactions(status: String) {
        // The status is sent to the server as the filter. CompanyTransactionsListener also uses it
        // to choose which cache and which field receive the reply.
        val statusRequest = TransStatusRequest(
            DiscountApplication.cacheManager.getCurrentAccountId()
            , status
            , "365"
        )
        val request = GetCompanyTransRequestsWF<GetCompanyTransDataWF>(CompanyTransactionsListener(status))
        request.setParams(statusRequest)
        DiscountApplication.networkManager.sendAsync(request)
    }

    inner class SalariesEventDetailsListener : SalariesEventDetailsRequest.SalariesEventDetailsRequestListener {
        override fun onSalariesEventDetailsRequestReceived(salariesEventDetails: SalariesEventsDetailsData) {
            this@BankerTransfersExpand.salariesEventDetails = salariesEventDetails
            // Detail rows are added only on success. On failure the item keeps just the
            // transfer-type row, but the matching still runs.
            populateDetails()
            // The request match runs after both success and failure, so onMessage is still
            // reached when the details call fails.
            loadCompletedTransactions()
        }

        override fun onSalariesEventDetailsRequestFailed(error: DiscountResponseError) {
            loadCompletedTransactions()
        }
    }

    inner class CompanyTransactionsListener(
        private val status: String
    ) : GetCompanyTransRequestsWF.GetCompanyTransRequestsWFListener {
        override fun onGetCompanyTransRequestsWFReceived(getCompanyTransDataWF: GetCompanyTransDataWF) {
            // "COMPLETED" fills the completed cache and companyTransData. Any other status is
            // stored as rejected in companyTransDataCopy, which matchTransactionRequest reads for
            // that status.
            when (status) {
                "COMPLETED" -> {
                    DiscountApplication.cacheManager.setCompletedTransRequests(getCompanyTransDataWF)
                    companyTransData = getCompanyTransDataWF
                }
                else -> {
                    DiscountApplication.cacheManager.setRejectedTransRequests(getCompanyTransDataWF)
                    companyTransDataCopy = getCompanyTransDataWF
                }
            }
            matchTransactionRequest(status)
        }

        override fun onGetCompanyTransRequestsWFFailed(error: DiscountResponseError) {
            // A failed fetch ends the chain without a match, so the item stays collapsed.
            actionListener.onMessage(name)
        }

    }

    /**
     * Compares each request's reference number with the entry's short URN and keeps the first
     * equal one with its request ID. Example: if no completed request matches and no rejected list
     * is cached, it fetches "RejectedByClerk". That reply re-enters here with the new status and
     * then calls onMessage whether or not a match was found.
     */
    private fun matchTransactionRequest(status: String) {
        pendingText = salariesEventEntry.getShortURN()
        val entries = when (status) {
            "COMPLETED" -> {
                companyTransData.getGetCompanyTransRequestsWF().getGetCompanyTransRequestsBlock().getGetCompanyTransRequestsEntry()
            }
            else -> {
                companyTransDataCopy.getGetCompanyTransRequestsWF().getGetCompanyTransRequestsBlock().getGetCompanyTransRequestsEntry()
            }
        }
        for (entry in entries) {
            if (entry.getReferenceNum() == pendingText) {
                requestEntry = entry
                transactionId = entry.getRequestID()
                visible = true
                break
            }
        }
        // No completed request matched: look among the requests rejected by the clerk
        if (!visible && status == "COMPLETED") {
            companyTransDataCopy = DiscountApplication.cacheManager.getRejectedTransRequests()
            companyTransDataCopy?.let {
                matchTransactionRequest("RejectedByClerk")
            } ?: loadCompanyTransactions("RejectedByClerk")
        } else {
            actionListener.onMessage(name)
        }
    }

    /**
     * Starts the match from cached completed requests when they exist, otherwise fetches them. A
     * successful fetch also reaches matchTransactionRequest with "COMPLETED".
     */
    protected fun loadCompletedTransactions() {
        companyTransData = DiscountApplication.cacheManager.getCompletedTransRequests()
        companyTransData?.apply {
            matchTransactionRequest("COMPLETED")
        } ?: loadCompanyTransactions("COMPLETED")
    }

    private fun populateDetails() {
        // Only the first salary payment entry is shown. With no entries or no details, every
        // beneficiary row falls back to "--".
        val BeneBlock = this.salariesEventDetails?.getSalariesEventDetails()?.getSalaryPaymentBlock()?.getSalaryPaymentEntry()?.firstOrNull()
        // Returns "--" for any value FormatUtils.hasText rejects, otherwise the value itself. The
        // !! relies on hasText rejecting null.
        fun valueOrDash(value: String?): String {
            return if (!FormatUtils.hasText(value)) "--" else value!!
        }

        // Rows appear in call order: status, URN, value date, bank, branch, account, purpose, then
        // channel.
        addInformation(context.getString(R.string.status), valueOrDash(BeneBlock?.getBeneficiaryTransferStatus()))

        addInformation(context.getString(R.string.urn), valueOrDash(salariesEventEntry.getShortURN()))

        // Reformats the value date from ddMMyyyy to dd/MM/yyyy for display.
        val formattedValueDate = DateHelper.convertDate(salariesEventEntry.getValueDate(), "ddMMyyyy", "dd/MM/yyyy")
        addInformation(
            context.getString(R.string.transferValueDate2),
            valueOrDash(formattedValueDate)
        )

        addBankRow(BeneBlock)
        addBranchRow(BeneBlock)

        addInformation(context.getString(R.string.accountNumber3), valueOrDash(BeneBlock?.getBeneficiaryAccount()))

        addInformation(context.getString(R.string.trans_purpose), valueOrDash(salariesEventEntry.getPaymentDescription()))

        addInformation(
            context.getString(R.string.transferChannel),
            valueOrDash(normalizeStatus(salariesEventEntry.getTransferChannel()))
        )
    }

    private fun addBranchRow(beneBlock: SalaryPaymentEntryBean?) {
        // A missing branch name shows as an empty part after the dash when only the code is
        // present.
        val branchWithName = "${beneBlock?.getBeneficiaryBranch().orEmpty()} - ${beneBlock?.getBeneficiaryBranchName().orEmpty()}"
        // Text in either the code or the name is enough to show the combined form.
        val valueToShow = if (FormatUtils.hasText(beneBlock?.getBeneficiaryBranch()) ||
            FormatUtils.hasText(beneBlock?.getBeneficiaryBranchName())
        ) branchWithName else "--"
        addInformation(context.getString(R.string.branch2), valueToShow)
    }

    private fun addBankRow(beneBlock: SalaryPaymentEntryBean?) {
        // Follows the same rule as the branch row. Code "12" with no name shows "12 - ", a name
        // alone shows " - " followed by the name, and neither shows "--".
        val bankWithName = "${beneBlock?.getBeneficiaryBank().orEmpty()} - ${beneBlock?.getBeneficiaryBankName().orEmpty()}"
        val valueToShow = if (FormatUtils.hasText(beneBlock?.getBeneficiaryBank()) ||
            FormatUtils.hasText(beneBlock?.getBeneficiaryBankName())
        ) bankWithName else "--"
        addInformation(context.getString(R.string.bank), valueToShow)
    }

}
