/*
 * Presents one standing order as an expandable list item. The header getters read straight from
 * the order entry, while loadData builds the detail rows from the order and its optional details
 * data and sends info notes through the callback. loadData stores the context that resString
 * needs, so row titles resolve only after it (or setContext) has run. The long-click listener
 * opens the transfer screen through the callback, so setListener must be called before a click.
 * writeToParcel and createFromParcel handle the fields in one fixed order and must stay in step.
 */
package com.evnovia.discount_business.ui.itemExpand

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import app.databinding.InfoLineBinding
import app.format.FormatUtils
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.Currency
import com.evnovia.discount_business.data.currentAccount.StandingOrderDetailsData
import com.evnovia.discount_business.data.currentAccount.StandingOrderEntry
import com.evnovia.discount_business.data.currentAccount.TransferEntry
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface
import com.evnovia.discount_business.ui.contextual_options.StandingOrdersContextual
import com.evnovia.discount_business.ui.current_account.StanditOrderTransferActivity
import com.evnovia.discount_business.utils.DateHelper
import java.math.BigDecimal

/**
 * itemsInformation is replaced with a new list on every loadData call, so rows passed in here or
 * read from a parcel are shown only until the item loads.
 */
class StandingOrderExpand(private val order : StandingOrderEntry, private val detailsData: StandingOrderDetailsData?, private var itemsInformation : ArrayList<ItemInformation>, private val contextual : StandingOrdersContextual) : ExpandableItem, Parcelable {
    override fun getCurrentValueText(): String? = null
    override fun getFooter(): String? = null
    override fun getDisclaimer(): String? = null
    override fun getSubtitle(): String? = null
    override fun getAmount(): String = order.StandingOrderAmount.toString()
    override fun getCurrencyCode(): String? = order.Currency
    /**
     * Turns the yyyyMMdd next payment date into day/month/two-digit-year form for the item header.
     */
    override fun getDate(): String = DateHelper.convertDateFormat(order.NextPaymentDate, "yyyyMMdd",  "dd/MM/yy")
    override fun getTitle(): String? = order.OpositeName
    override fun getItemType(): Int = -1
    override fun getClickListener(): View.OnClickListener? = null
    /**
     * Creates a new listener on each call; its click goes through the callback, so setListener
     * must have been called first.
     */
    override fun getLongClickListener(): View.OnClickListener? = TransferClickListener()

    override fun getStatusIconRes(): Int = R.string.transfers_display

    override fun createFragment(): Fragment? = null
    override fun bindContextualOptions(i: ActionBannerTab.MenuAction?, cii: ContextualItemInterface?) {}

    private var callback: ExpandableItem.ExpandableItemCallback? = null
    private var context: Context? = null

    override fun getContextualItem() = contextual as ContextualItemInterface

    override fun setListener(listener: ExpandableItem.ExpandableItemCallback?) {
        callback = listener
    }
    override fun loadData(activity: ExpandableItemActivity) {
        // Kept so that resString can resolve row titles and value labels while buildItems runs.
        context = activity.baseContext
        // Starting from an empty list keeps a second loadData from adding every row twice.
        itemsInformation = ArrayList()

        buildItems()

        callback?.onMessage(defaultMessage())

        // The standing note is sent for every order, before the optional note below.
        val infoBinding = InfoLineBinding.inflate(LayoutInflater.from(activity), null, false)
        infoBinding.text.setText(activity.resources.getString(R.string.standing_note))
        callback?.onViewClick(infoBinding.root)
        // This note appears only when the details hold a transfer list that is empty and the order
        // is not a single transfer, that is, when NumOfOriginTransfers is not "1".
        if (!isExpandable() && hasTransferEntries() && "1" != order.NumOfOriginTransfers.toString()) {
            val infoBinding = InfoLineBinding.inflate(LayoutInflater.from(activity), null, false)
            infoBinding.text.setText(activity.resources.getString(R.string.no_transfers_orders))
            callback?.onViewClick(infoBinding.root)
        }
    }

    private fun addInfo(title: String?, value: String?) {
        itemsInformation.add(ItemInformation(
            title, value, false, null
        ))
    }

    private fun addSpacer() {
        itemsInformation.add(LineItem())
    }

    private fun addHeader(title: String?) {
        itemsInformation.add(ItemInformation(title))
    }

    private fun resString(id: Int): String? = context?.resources?.getString(id)

    /**
     * Maps registration channel codes to labels; unknown codes and null give "", which buildItems
     * shows as "--".
     */
    private fun channelName(code: String?): String? {
        return when (code) {
            "10" -> resString(R.string.reply)
            "03" -> resString(R.string.branch2)
            "06" -> resString(R.string.voice_mail2)
            "02" -> resString(R.string.telebank2)
            "01" -> resString(R.string.internet2)
            else -> ""
        }
    }

    /**
     * Yields null when the details data or any nested block along the chain is missing.
     */
    private fun transferEntries(): List<TransferEntry?>? = detailsData?.StandingOrderDetails?.TransfersBlock?.TransferEntry

    /**
     * Needs at least one entry; null elements in the list still count.
     */
    override fun isExpandable(): Boolean {
        val entries = transferEntries()
        return detailsData != null && entries != null && entries.isNotEmpty()
    }

    override fun isSelectable(): Boolean = false
    override fun getInformation(): ArrayList<ItemInformation> = this.itemsInformation


    /**
     * Rows are added in display order: order facts, a spacer, beneficiary and account, then totals
     * for recurring orders.
     */
    private fun buildItems() {
        val nextDate = DateHelper.convertDateFormat(order.NextPaymentDate, "yyyyMMdd", "dd/MM/yy")
        addInfo(resString(R.string.order_type), order.Product)
        addInfo(resString(R.string.creation_date), DateHelper.convertDateFormat(order.CreationDate, "yyyyMMdd", "dd/MM/yy").let { if (it.isNullOrEmpty()) "--" else it })
        // A NumOfOriginTransfers of "1" marks a one-off future transfer; any other value is a
        // recurring order.
        addInfo(resString(R.string.transfer_type), if ("1" == order.NumOfOriginTransfers.toString()) resString(R.string.future_trans) else resString(R.string.hok_cycle))
        addInfo(resString(R.string.status2), order.StandingOrderStatusDescription)
        if ("1" != order.NumOfOriginTransfers.toString()) {
            addInfo(resString(R.string.freq), order.TransfersFrequency)
            // A zero origin count shows the no-limit label; otherwise left 3 of origin 12 gives "3
            // " plus the from2 text followed directly by "12".
            addInfo(resString(R.string.left), if (order.NumOfOriginTransfers == BigDecimal.ZERO) resString(R.string.no_limit) else order.NumOfLeftTransfers.toString() + " " + resString(R.string.from2) + order.NumOfOriginTransfers)
            addInfo(resString(R.string.next_date), nextDate)
        } else {
            // One-off transfers show the next payment date as their value date instead of
            // frequency and remaining rows.
            addInfo(resString(R.string.valueDate2), nextDate)
        }

        addSpacer()

        val details = detailsData?.StandingOrderDetails
        val oposite = details?.OpositeID
        // The beneficiary row is added only when the details carry a non-empty OpositeID.
        if (!oposite.isNullOrEmpty()) {
            addInfo(resString(R.string.bene_name), oposite)
        }

        // Bank and branch rows show the name with the code in brackets after it.
        addInfo(resString(R.string.bank3), "${order.BankName} (${FormatUtils.trimLeadingZerosAndSpaces(order.BankID)})")
        addInfo(resString(R.string.branch5), "${order.BranchName} (${FormatUtils.trimLeadingZerosAndSpaces(order.BranchID)})")
        addInfo(resString(R.string.acc_num3), order.AccountNumber)

        val nature = details?.StandingOrderNatureDescription
        // The purpose row exists only when details are present, with "--" in place of an empty
        // description.
        if (details != null && nature.isNullOrEmpty()){
            addInfo(resString(R.string.purpose_trans), "--")
        }else if (details != null){
            addInfo(resString(R.string.purpose_trans), nature)
        }

        val channel = channelName(order.RegChannel).let { if (it.isNullOrEmpty()) "--" else it }
        addInfo(resString(R.string.chanel), channel)

        // Success and failure totals need the details and are shown only for recurring orders.
        if (details != null && "1" != order.NumOfOriginTransfers.toString()) {
            addSpacer()
            addHeader(resString(R.string.success_transfers_title))

            // Each row reads as the count followed by the amount label, currency symbol and total
            // in brackets.
            addInfo(resString(R.string.success_transfers), "${FormatUtils.trimLeadingZerosOrZero(details.NumOfTransfers)} (${resString(R.string.amount3)} ${Currency.getCurrencySymbol(details.Currency)}${FormatUtils.setDecimalsWithTrim(details.TotalTransferAmount?.toEngineeringString())}" + ")")
            addInfo(resString(R.string.failed_transfers), "${FormatUtils.trimLeadingZerosOrZero(details.NumOfFailedTransfers)} (${resString(R.string.amount3)} ${Currency.getCurrencySymbol(details.Currency)}${FormatUtils.setDecimalsWithTrim(details.FailedTransferAmount?.toEngineeringString())}" + ")")
        }

        addSpacer()
    }

    /**
     * Inner, so it reads the enclosing item's detailsData and callback at click time.
     */
    inner class TransferClickListener() : View.OnClickListener {
        override fun onClick(v: View) {
            val ctx = v.context
            val i = Intent(ctx, StanditOrderTransferActivity::class.java)
            // The details go under the "data" key and are null when none were loaded.
            i.putExtra("data", detailsData)
            callback!!.startActivity(i)
        }
    }

    // True whenever a transfer list is present, even an empty one
    fun hasTransferEntries(): Boolean {
        // Unlike isExpandable, an empty list also counts here.
        val entries = transferEntries()
        return detailsData != null && entries != null
    }

    /**
     * Lets resString work for code that sets a context without going through loadData.
     */
    fun setContext(context: Context?) {
        this.context = context
    }

    fun defaultMessage(): String = ""


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order: order, a 0/1 flag with the details after a 1, the row count, each row, then the
     * contextual options.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        order.writeToParcel(dest, flags)
        if (detailsData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            detailsData.writeToParcel(dest, flags)
        }
        dest.writeInt(itemsInformation.size)
        for (item in itemsInformation) {
            dest.writeParcelable(item, flags)
        }
        contextual.writeToParcel(dest, flags)
    }

    override fun getDescription(): String? = null

    companion object CREATOR : Parcelable.Creator<StandingOrderExpand> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): StandingOrderExpand {
            val order = StandingOrderEntry.CREATOR.createFromParcel(parcel)
            val hasDetails = parcel.readInt() != 0
            val details = if (hasDetails) StandingOrderDetailsData.CREATOR.createFromParcel(parcel) else null
            val size = parcel.readInt()
            // Entries are kept as read, null ones included
            val items = ArrayList<ItemInformation?>(size)
            for (i in 0 until size) {
                items.add(parcel.readParcelable(StandingOrderExpand::class.java.classLoader))
            }
            val contextual = StandingOrdersContextual.CREATOR.createFromParcel(parcel)
            // The list is cast unchecked, so rows read back as null stay in it as nulls.
            return StandingOrderExpand(order, details, items as ArrayList<ItemInformation>, contextual)
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<StandingOrderExpand?> = arrayOfNulls(size)
    }
}
