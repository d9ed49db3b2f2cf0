/*
 * Adapts a standing order into a contextual list item. The title is the counterparty name, the
 * amount and currency come from the order, and the date shown is the next payment date only if it
 * lies ahead. The actions list is passed through unchanged. The item is parcelled as the order
 * followed by the enum names of its actions.
 */
package com.evnovia.discount_business.ui.contextual_options

import android.os.Bundle
import com.evnovia.discount_business.data.currentAccount.StandingOrderEntry
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction
import com.evnovia.discount_business.utils.DateHelper
import java.text.SimpleDateFormat
import java.util.ArrayList

class StandingOrdersContextual(private val order: StandingOrderEntry,
                               private val actions: ArrayList<MenuAction>) : ContextualItemInterface {
    /**
     * Compares at whole-day precision using the yyyyMMdd pattern; a next payment dated today or
     * earlier, or one that fails to parse, yields an empty string because after is strict.
     */
    private fun getUpcomingPaymentDate(): String {
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd")

        val currentDate = simpleDateFormat.parse(DateHelper.todayCompact())
        val orderDate = DateHelper.parseDate(order.NextPaymentDate, "yyyyMMdd")

        if (orderDate?.after(currentDate) == true) {
            return order.NextPaymentDate!!

        }
        return ""
    }

    fun getOrder(): StandingOrderEntry {
        return order
    }
    override fun getTitle(): String? = order.OpositeName
    override fun getText(): String? = null
    override fun getSubtitle(): String? = null
    override fun getNickname(): String? = null
    override fun getAmount(): String = order.StandingOrderAmount.toString()
    override fun getCurrency(): String? =  order.Currency
    override fun isHandled(): Boolean = true
    override fun getMessageResId(): Int = 0
    override fun isHeaderHidden(): Boolean = false
    override fun getDate(): String = getUpcomingPaymentDate()
    override fun getActions(): ArrayList<MenuAction> = actions
    override fun getActionBundle(action: MenuAction): Bundle? = null
    override fun getCustomFieldsBundle(): Bundle? = null


    override fun describeContents(): Int = 0

    /**
     * The order, the count and then one name per action must stay in the same sequence in which
     * createFromParcel reads them.
     */
    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        order.writeToParcel(out, flags)
        out.writeInt(actions.size)
        actions.forEach {
            out.writeString(it.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<StandingOrdersContextual> {
            override fun createFromParcel(source: android.os.Parcel): StandingOrdersContextual {
                val order = StandingOrderEntry.CREATOR.createFromParcel(source)
                val size = source.readInt()
                val actions = ArrayList<MenuAction>(size)
                repeat(size) {
                    // valueOf throws IllegalArgumentException for a name with no matching
                    // MenuAction.
                    actions.add(MenuAction.valueOf(source.readString()!!))
                }
                return StandingOrdersContextual(order, actions)
            }

            override fun newArray(size: Int): Array<StandingOrdersContextual?> = arrayOfNulls(size)
        }
    }
}
