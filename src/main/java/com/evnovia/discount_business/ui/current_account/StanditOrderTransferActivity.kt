/*
 * Shows a standing order's transfers, newest first, in a vertical list that snaps, with a close
 * icon that finishes the screen. onCreate inflates the binding and reads StandingOrderDetailsData
 * from the "data" intent extra. It then wraps the close click in ClickTracer enter and exit calls
 * and sets up the RecyclerView. Last, loadTransfers sorts the entries and passes them, with the
 * details, to TransferEntryAdapter.
 */
package com.evnovia.discount_business.ui.current_account

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SnapHelper
import app.databinding.StandingOrderTransfersBinding
import app.standingorders.ui.TransferEntryAdapter
import com.evnovia.discount_business.data.currentAccount.StandingOrderDetailsData
import com.evnovia.discount_business.data.currentAccount.TransferEntry
import com.evnovia.discount_business.ui.ActionBannerTab
import java.math.BigDecimal
import java.util.Collections
import recycler.RecyclerSnapHelper
import tracing.ClickTracer

class StanditOrderTransferActivity : ActionBannerTab() {

    // Orders transfers by date, latest first
    class TransferDateComparator : Comparator<TransferEntry?> {
        override fun compare(o1: TransferEntry?, o2: TransferEntry?): Int {
            // Compares o2 against o1 so that a larger TransferDate sorts first, for example 20
            // before 10. Each date must be numeric text, because the BigDecimal constructor throws
            // otherwise.
            return BigDecimal(o2?.TransferDate).compareTo(BigDecimal(o1?.TransferDate))
        }
    }

    private lateinit var transfersBinding: StandingOrderTransfersBinding
    private var orderDetailsData: StandingOrderDetailsData? = null

    private fun loadTransfers() {

        val entry =
            orderDetailsData?.StandingOrderDetails?.TransfersBlock?.TransferEntry

        // Collections.sort reorders the list held inside orderDetailsData itself, so every reader
        // of that object sees the newest-first order.
        if (entry != null) Collections.sort(entry, TransferDateComparator())

        val adapter =
            if (entry != null) {
                TransferEntryAdapter(
                    this,
                    entry,
                    orderDetailsData
                )
            } else null

        // When there are no entries, the adapter is null and the list shows nothing.
        transfersBinding.list.adapter = adapter

    }

    private fun setupRecyclerView() {
        transfersBinding.list.layoutManager = LinearLayoutManager(this)
        val snapHelper: SnapHelper =
            RecyclerSnapHelper()
        snapHelper.attachToRecyclerView(transfersBinding.list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transfersBinding = StandingOrderTransfersBinding.inflate(layoutInflater, null, false)
        setContentView(transfersBinding.root)

        orderDetailsData = intent.getParcelableExtra("data")

        transfersBinding.icon.setOnClickListener {
            ClickTracer.onClickEnter(it)
            try {
                // The finally block makes onClickExit run even if closing throws.
                onCloseClicked(it)
            } finally {
                ClickTracer.onClickExit()
            }
        }

        setupRecyclerView()
        loadTransfers()
    }

    override fun onStart() {
        super.onStart()
    }


    private fun onCloseClicked(view: View) {
        finish()
    }
}
