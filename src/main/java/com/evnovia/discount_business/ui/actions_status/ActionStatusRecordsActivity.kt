/*
 * Shows a list of transaction request records, passed in through the launching intent, as a table
 * the user can sort by column. The records bean is read once in onCreate and shared by the
 * recycler setup and the sort callbacks. Each sort reorders the bean's array in place, then
 * installs a fresh InvoiceAdapter over the same bean. Column titles are mapped to record parameter
 * keys by resolveParamKey. Leaving, by back or by the status icon, first requests portrait
 * orientation.
 */
package com.evnovia.discount_business.ui.actions_status

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.actionsStatus.GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.views.SortTitleLayout
import app.databinding.ActionStatusRecordsBinding

class ActionStatusRecordsActivity: ActionBannerTab(), SortTitleLayout.SortListener {

    private lateinit var recordsBinding: ActionStatusRecordsBinding
    /**
     * Null until onCreate reads it, and stays null if the intent carries no records. A null bean
     * or array makes every sort callback do nothing.
     */
    private var recordsList: GetTransReqestDetailsWFBean.TransReqestDetailsArrayBlockBean? = null

    override fun onBackPressed() {
        // Requests portrait before the activity closes, the same as CloseClickListener does.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        recordsBinding = ActionStatusRecordsBinding.inflate(layoutInflater)
        setContentView(recordsBinding.root)

        // A missing extra yields null here. An extra of another type fails the cast and throws.
        recordsList = intent.extras?.get("RECORDS_LIST") as GetTransReqestDetailsWFBean.TransReqestDetailsArrayBlockBean?
        setupRecyclerView()
        setSortListeners()

        // The 100 ms delay lets the table lay out before it is scrolled to its right edge.
        recordsBinding.horizontalScroll.postDelayed({ scrollTableToBottom() }, 100)

        recordsBinding.statusIcon.setOnClickListener(CloseClickListener())
    }

    override fun onAscendingSelected(title: String?) {
        recordsList?.transReqestDetailsArray?.let {
            // Sorting is skipped for zero or one record, but the adapter below is still rebuilt.
            if (it.size > 1) {
                // The sort is ascending by the value under the column's key. compareValues orders
                // null values before non-null ones.
                it.sortWith { first, second -> compareValues(first.getParamValuesByParamKey(resolveParamKey(title)),
                    second.getParamValuesByParamKey(resolveParamKey(title))) }
            }
            recordsBinding.recordsList.adapter = InvoiceAdapter(this, recordsList)
        }
    }

    override fun onDescendingSelected(title: String?) {
        // Descending reuses the neutral handler, so both give the same reversed order.
        onNeutralSelected(title)
    }

    override fun onNeutralSelected(title: String?) {
        recordsList?.transReqestDetailsArray?.let {
            if (it.size > 1) {
                // The arguments are swapped against onAscendingSelected, which gives descending
                // order by the column's value.
                it.sortWith { first, second -> compareValues(second.getParamValuesByParamKey(resolveParamKey(title)),
                    first.getParamValuesByParamKey(resolveParamKey(title))) }
            }
            recordsBinding.recordsList.adapter = InvoiceAdapter(this, recordsList)
        }
    }

    // Maps a column title to the parameter key used for sorting the records
    private fun resolveParamKey(title: String?): String {
        // Titles are compared with the localized column strings, so a title with no match falls
        // through to the empty key.
        return when {
            title == getString(R.string.actions_status_history_records_table_titles_company_number) -> "DebtorID"
            title == getString(R.string.actions_status_history_records_table_titles_record_number) -> "InvoiceNum"
            title == getString(R.string.actions_status_history_records_table_titles_created_date) -> "InvoiceDate"
            title == getString(R.string.actions_status_history_records_table_titles_record_amount) -> "InvoiceAmount"
            title == getString(R.string.actions_status_history_records_table_titles_requested_amount) -> "RequestedLoanAmount"
            title == getString(R.string.actions_status_history_records_table_titles_requested_date) -> "RequestedLoanDate"
            title == getString(R.string.actions_status_history_records_table_titles_payment_date) -> "ExpectedPaymentDate"
            title == getString(R.string.actions_status_history_records_table_titles_advance_amount) -> "AdvancedPaymentAmount"
            else -> ""
        }
    }

    private fun setSortListeners() {
        with(recordsBinding) {
            // All eight column headers share this activity as listener. The title each one passes
            // decides which key is sorted.
            sortTitleOne.setListener(this@ActionStatusRecordsActivity)
            sortTitleFour.setListener(this@ActionStatusRecordsActivity)
            sortTitleEight.setListener(this@ActionStatusRecordsActivity)
            sortTitleSeven.setListener(this@ActionStatusRecordsActivity)
            sortTitleFive.setListener(this@ActionStatusRecordsActivity)
            sortTitleThree.setListener(this@ActionStatusRecordsActivity)
            sortTitleSix.setListener(this@ActionStatusRecordsActivity)
            sortTitleTwo.setListener(this@ActionStatusRecordsActivity)
        }
    }

    private fun setupRecyclerView() {
        with(recordsBinding.recordsList) {
            layoutManager = LinearLayoutManager(this@ActionStatusRecordsActivity)
            adapter =
                InvoiceAdapter(this@ActionStatusRecordsActivity, recordsList)
        }
    }

    private fun scrollTableToBottom() {
        // FOCUS_RIGHT scrolls the table to its right edge.
        recordsBinding.horizontalScroll.fullScroll(View.FOCUS_RIGHT)
    }

    inner class CloseClickListener: View.OnClickListener {
        override fun onClick(v: View?) {
            // Portrait is requested before finish(), matching onBackPressed.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            finish()
        }
    }

}
