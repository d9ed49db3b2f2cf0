/*
 * Shows a table of check records from the intent, with five column headers that sort it. A
 * header's title is mapped to a parameter key, the record list inside transactionDetails is sorted
 * in place, and a new TransDetailsAdapter is attached with the same data and paramKeys. onCreate
 * must inflate checkBinding before setupRecyclerView and setSortListeners, because both read it.
 * Both the back button and system back set portrait orientation before the screen closes.
 */
package com.evnovia.discount_business.ui.actions_status

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.actionsStatus.GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean.TransReqestDetailsArrayBlockBean
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.views.SortTitleLayout
import app.databinding.TransactionsListBinding
import tracing.ClickTracer

class ActionStatusCheckActivity : ActionBannerTab(), SortTitleLayout.SortListener {
    private lateinit var checkBinding: TransactionsListBinding
    /**
     * Stays null when the intent has no "RECORDS_LIST"; every sort handler then does nothing.
     */
    private var transactionDetails: TransReqestDetailsArrayBlockBean? = null
    /**
     * Replaced by the intent's "PARAM_KEYS" list when present, and passed to every adapter this
     * screen creates.
     */
    private var paramKeys = defaultParamKeys()

    override fun onBackPressed() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onBackPressed()
    }

    /**
     * The amount column is recognized only by matching the header title against the string
     * resource, so titles must equal that text exactly.
     */
    private fun isAmountTitle(title: String?): Boolean {
        return title == getString(R.string.actions_status_history_checks_table1)
    }

    /**
     * Sorts largest first, because o2 is compared against o1: amounts "50", "200", "75" become
     * 200, 75, 50.
     */
    override fun onNeutralSelected(title: String?) {
        transactionDetails?.transReqestDetailsArray?.let { list ->
            val isAmountSort = isAmountTitle(title)
            if (isAmountSort) {
                // Handle amount sorting
                if (list.size > 1) {
                    list.sortWith { o1, o2 ->
                        compareValues(
                            o2.getParamValuesByParamKey(titleToParamKey(title)).toDouble(),
                            o1.getParamValuesByParamKey(titleToParamKey(title)).toDouble()
                        )
                    }
                }
            } else if (!isAmountSort) {
                // Handle date or other string sorting
                if (list.size > 1) {
                    // Non-amount columns compare the raw strings, so dates order by their text
                    // form, not as dates.
                    list.sortWith { o1, o2 ->
                        compareValues(
                            o2.getParamValuesByParamKey(titleToParamKey(title)),
                            o1.getParamValuesByParamKey(titleToParamKey(title))
                        )
                    }
                }
            }
            // The list was sorted in place, so the new adapter sees the new order through the same
            // transactionDetails object.
            checkBinding.recyclerView.adapter = TransDetailsAdapter(this, transactionDetails, paramKeys)
        }
    }

    /**
     * Same as onNeutralSelected with the comparison reversed: "50", "200", "75" become 50, 75,
     * 200.
     */
    override fun onAscendingSelected(title: String?) {
        transactionDetails?.transReqestDetailsArray?.let { list ->
            val isAmountSort = isAmountTitle(title)
            if (isAmountSort) {
                // Handle amount sorting
                if (list.size > 1) {
                    list.sortWith { o1, o2 ->
                        compareValues(
                            o1.getParamValuesByParamKey(titleToParamKey(title)).toDouble(),
                            o2.getParamValuesByParamKey(titleToParamKey(title)).toDouble()
                        )
                    }
                }
            } else if (!isAmountSort) {
                // Handle date or other string sorting
                if (list.size > 1) {
                    // Compared as text, so "10" sorts before "9".
                    list.sortWith { o1, o2 ->
                        compareValues(
                            o1.getParamValuesByParamKey(titleToParamKey(title)),
                            o2.getParamValuesByParamKey(titleToParamKey(title))
                        )
                    }
                }
            }
            checkBinding.recyclerView.adapter = TransDetailsAdapter(this, transactionDetails, paramKeys)
        }
    }

    /**
     * Delegates to the neutral handler, so descending and neutral give the same largest-first
     * order.
     */
    override fun onDescendingSelected(title: String?) {
        onNeutralSelected(title)
    }

    /**
     * Branches call getString and are checked in order; a title matching none of the five headers
     * maps to no known key.
     */
    private fun titleToParamKey(title: String?): String = when (title) {
        getString(R.string.actions_status_history_checks_table1) -> "CheckAmount"
        getString(R.string.actions_status_history_checks_table2) -> "CheckNumber"
        getString(R.string.actions_status_history_checks_table3) -> "CheckBankNumber"
        getString(R.string.actions_status_history_checks_table4) -> "PaymentDate"
        getString(R.string.actions_status_history_checks_table5) -> "DepositDate"
        else -> ""
    }

    /**
     * All five headers report to this activity, which tells the columns apart only by the title
     * passed back.
     */
    private fun setSortListeners() {
        checkBinding.sortTitle1.setListener(this)
        checkBinding.sortTitle2.setListener(this)
        checkBinding.sortTitle3.setListener(this)
        checkBinding.sortTitle4.setListener(this)
        checkBinding.sortTitle5.setListener(this)
    }

    private fun setupRecyclerView() {
        checkBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ActionStatusCheckActivity)
            val adapter = TransDetailsAdapter(this@ActionStatusCheckActivity, transactionDetails, paramKeys)
            this.adapter = adapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<ActionBannerTab>.onCreate(savedInstanceState)
        checkBinding = TransactionsListBinding.inflate(layoutInflater)
        setContentView(checkBinding.root)
        val extras = getIntent().extras
        transactionDetails =
            extras?.get("RECORDS_LIST") as TransReqestDetailsArrayBlockBean?
        intent?.getStringArrayListExtra("PARAM_KEYS")?.let {
            paramKeys = it
        }
        setupRecyclerView()
        setSortListeners()
        // Runs after a 100 ms delay, so the first layout pass has completed before the view
        // scrolls to its right edge.
        checkBinding.scrollView.postDelayed({
            checkBinding.scrollView.fullScroll(View.FOCUS_RIGHT)
        }, 100)
        checkBinding.backButton.setOnClickListener(BackClickListener())
    }

    /**
     * The try/finally makes ClickTracer.onClickExit run even when finish or the orientation change
     * throws.
     */
    inner class BackClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ClickTracer.onClickEnter(v)
            try {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                finish()
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    companion object {
        /**
         * Holds the seven column keys used when the intent carries no "PARAM_KEYS" list.
         */
        fun defaultParamKeys(): ArrayList<String> = arrayListOf(
            "DepositDate",
            "PaymentDate",
            "CheckBankNumber",
            "CheckBranchNumber",
            "CheckAccountNumber",
            "CheckNumber",
            "CheckAmount"
        )
    }
}
