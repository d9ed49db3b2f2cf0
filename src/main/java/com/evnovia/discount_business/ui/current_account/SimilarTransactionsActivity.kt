package com.evnovia.discount_business.ui.current_account

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExtendedListBinding
import app.standingorders.ui.SimilarTransactionsView
import com.evnovia.discount_business.network.requests.currentAccount.LastTransactionsRequest
import com.evnovia.discount_business.ui.ActionBannerTab
import com.ideomobile.DiscountBusiness.R
import tracing.ClickTracer

/**
 * Transactions similar to the one a lobby row or its details showed: the SimilarTransactionsInterface
 * under [getExtraKey] loads them for the last 3, 6 or 12 months (3 first) and reports back here.
 */
class SimilarTransactionsActivity : ActionBannerTab(), SimilarTransactionsView {

    companion object {
        fun getExtraKey(): String = "similarTransactions"
    }

    private lateinit var screen: ExtendedListBinding
    private var source: SimilarTransactionsInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fragment_similar_transactions binds as SimilarTransactionsBinding: topIcon = exit,
        // seventhText = similar_transactions_title, sixthText = similar_transactions_sub_title,
        // thirdLayout/fifthLayout/fourthLayout = the 12, 6 and 3 months filters, recyclerList =
        // similar_transactions_recycler_view, seventhLayout/fourthText = the error message.
        screen = inflateBinding(R.layout.fragment_similar_transactions)
        source = intent.getParcelableExtra(getExtraKey())
        if (source == null) {
            finish()
            return
        }
        screen.recyclerList.layoutManager = LinearLayoutManager(this)
        screen.seventhText.text = source?.getSummary()
        screen.eighthLayout.visibility = View.GONE
        screen.topIcon.setOnClickListener(traced { finish() })
        screen.fourthLayout.setOnClickListener(traced { load(LastTransactionsRequest.eRetrieveType.ByLastThreeMonths, it) })
        screen.fifthLayout.setOnClickListener(traced { load(LastTransactionsRequest.eRetrieveType.ByLastSixMonths, it) })
        screen.thirdLayout.setOnClickListener(traced { load(LastTransactionsRequest.eRetrieveType.ByLastYear, it) })
        load(LastTransactionsRequest.eRetrieveType.ByLastThreeMonths, screen.fourthLayout)
    }

    private fun traced(action: (View) -> Unit) = View.OnClickListener { v ->
        ClickTracer.onClickEnter(v)
        try {
            action(v)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun load(period: LastTransactionsRequest.eRetrieveType, filter: View) {
        screen.thirdLayout.isSelected = filter === screen.thirdLayout
        screen.fifthLayout.isSelected = filter === screen.fifthLayout
        screen.fourthLayout.isSelected = filter === screen.fourthLayout
        screen.loadingView.visibility = View.VISIBLE
        screen.seventhLayout.visibility = View.GONE
        source?.openTransactions(this, period.name, this)
    }

    override fun setTransactionsCount(count: Int) {
        runOnUiThread { screen.sixthText.text = count.toString() }
    }

    override fun showAdapter(adapter: RecyclerView.Adapter<*>, message: String?) {
        runOnUiThread {
            screen.loadingView.visibility = View.GONE
            screen.recyclerList.visibility = View.VISIBLE
            screen.recyclerList.adapter = adapter
            screen.seventhLayout.visibility = if (message == null) View.GONE else View.VISIBLE
            screen.fourthText.text = message
        }
    }

    override fun showMessage(message: String) {
        runOnUiThread {
            screen.loadingView.visibility = View.GONE
            screen.recyclerList.visibility = View.GONE
            screen.seventhLayout.visibility = View.VISIBLE
            screen.fourthText.text = message
        }
    }

    override fun showError() {
        showMessage(getString(R.string.error_custom))
    }
}
