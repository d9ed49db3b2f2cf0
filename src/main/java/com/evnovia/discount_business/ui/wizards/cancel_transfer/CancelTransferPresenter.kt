/*
 * Lists the user's standing orders and routes a tapped one by its ProductType. On construction it
 * reads the orders from the view model, drops null entries, sorts them with NextPaymentComparator
 * and hands an adapter to the view. Type "A" goes through the base class cancel request. Type "N"
 * returns CAPITAL_MARKET as the result and closes. Any other type shows cancel_error.
 */
package com.evnovia.discount_business.ui.wizards.cancel_transfer

import com.evnovia.discount_business.ui.ActionBannerTab
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import app.standingorders.ui.StandingOrdersLobby
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.currentAccount.StandingOrderEntry
import com.evnovia.discount_business.ui.BaseActivity
import viewmodel.CancelTransferViewModel
import java.util.Collections

/**
 * CancelTransferPresenter for cancel transfer:
 * lists the standing orders and handles the chosen one
 */
class CancelTransferPresenter(private val context: Context?,
                                              private val listener: CancelTransferView,
                                              private val viewModel: CancelTransferViewModel,
                                              private val lifecycleOwner: LifecycleOwner)
    : BaseCancelTransferPresenter(context,
                                  listener,
                                  viewModel,
                                  lifecycleOwner) {
    /**
     * Navigator to CancelTransferFragment Layout
     */
    interface CancelTransferView : CancelTransferNavigator {
        fun showOrders(adapter: StandingOrderAdapter)
        fun setResult(resultCode: Int, data: Intent)
        fun showProgress()
    }

    /**
     * Handle success result from server
     */
    override fun onConfirm() {
        // Runs after dismissProgress in TransferResultCallback, so a successful cancel ends with
        // progress shown again.
        listener.showProgress()
    }

    init {

        // A null link anywhere in this chain leaves orders null, and then the view receives no
        // adapter at all.
        val orders = viewModel.standingOrdersData()?.StandingOrdersList?.StandingOrdersBlock?.StandingOrderEntry


        var list: MutableList<StandingOrderEntry> = ArrayList()
        orders?.let {orders ->
            orders.filterNotNullTo(list)
            Collections.sort(list, StandingOrdersLobby.NextPaymentComparator())
            listener.showOrders(StandingOrderAdapter(list, context, OrderActionListener()))
        }

    }

    inner class OrderActionListener : StandingOrderAdapter.OrderSelectListener {
        override fun onOrderSelected(standingOrderEntry: StandingOrderEntry) {
            // isLoyal is reset on every tap, before any branch runs.
            viewModel.isLoyal = false
            when (standingOrderEntry.ProductType) {
                "A" -> submitCancellation(standingOrderEntry)
                "N" -> finishWithCancelResult()
                else -> {
                    val cancelErrorText = context?.resources?.getString(R.string.cancel_error)
                    // No listener is passed, so none of the finish paths of the base class is
                    // attached to this popup.
                    showPopup(cancelErrorText, null)
                }
            }
        }
    }

    /**
     * Finishes with CAPITAL_MARKET as the chosen action
     */
    private fun finishWithCancelResult() {
        val data = Intent()
        data.putExtra("chosenAction", ActionBannerTab.MenuAction.CAPITAL_MARKET)
        // The result is set before finish so it is in place when the activity closes.
        listener.setResult(Activity.RESULT_OK, data)
        listener.finish()
    }



}
