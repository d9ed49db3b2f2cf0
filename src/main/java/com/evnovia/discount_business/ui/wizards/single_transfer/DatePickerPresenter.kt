/*
 * Drives the date step of a single transfer: on construction it hides progress and observes a
 * server-timestamp request from the view model, and either outcome of that request leads to
 * applyWorkflow. applyWorkflow sets the picker's allowed range from the server date, or from the
 * device clock when no timestamp arrives. It then picks the initial date and pushes everything to
 * the view. The chosen date lives in the view model's description as a dd/MM/yyyy string; it is
 * read back to restore an earlier choice and rewritten on every picker change through
 * DateChangeListener.
 */
package com.evnovia.discount_business.ui.wizards.single_transfer

import android.content.Context
import android.widget.DatePicker
import androidx.lifecycle.LifecycleOwner
import app.format.FormatUtils
import app.livedata.ResponseObserver
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.workflow.CurrentTimestampData
import com.evnovia.discount_business.utils.DateHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickerPresenter(
    private val context: Context?,
    private val listener: DatePickerView,
    private val viewModel: SingleTransferViewModel,
    private val lifecycleOwner: LifecycleOwner
) {

    interface DatePickerView {
        fun setMinDate(timestamp: Long)
        fun setMaxDate(timestamp: Long)
        fun initDatePicker(year: Int, month: Int, dayOfMonth: Int, dateChangeListener: DateChangeListener)
        fun setDate(dateStr: String)
        fun dismissProgress()
        fun hideProgress()
    }

    init {
        listener.hideProgress()
        // The observer is tied to lifecycleOwner, so results are delivered only while that owner
        // is active.
        viewModel.requestTimestampLiveData().observe(lifecycleOwner, ResponseObserver(WorkflowCallback()))
    }

    private fun formatDate(year: Int, month: Int, dayOfMonth: Int): String {
        val calendar = Calendar.getInstance(Locale.forLanguageTag("he"))
        // This is Calendar.set(year, month, date) with a zero-based month, as DatePicker reports
        // it; month 0 and day 5 format as 05/01/<year>.
        calendar[year, month] = dayOfMonth
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        return sdf.format(calendar.time)
    }

    private fun applyWorkflow(timestampData: CurrentTimestampData?) {
        // Selectable range: from the day after the server date up to six months ahead
        val c = Calendar.getInstance(Locale.forLanguageTag("he"))
        val currentTimestamp: Long? = timestampData?.getCurrentTimestamp()
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.forLanguageTag("he"))
        if (null != currentTimestamp) {
            // Formatting to yyyyMMdd and parsing back drops the time of day, so the calendar
            // starts at midnight of the server date.
            c.time = sdf.parse(DateHelper.formatMillis(currentTimestamp, "yyyyMMdd"))
        }
        // c also serves as the default selection, so without a stored date the picker opens on the
        // minimum day.
        c.add(Calendar.DATE, 1)
        listener.setMinDate(c.timeInMillis)

        val maxCalendar = Calendar.getInstance(Locale.forLanguageTag("he"))
        if (null != currentTimestamp) {
            maxCalendar.time = sdf.parse(DateHelper.formatMillis(currentTimestamp, "yyyyMMdd"))
        }
        // maxCalendar is a separate instance, so c's extra day does not carry into the upper
        // bound.
        maxCalendar.add(Calendar.MONTH, 6)
        listener.setMaxDate(maxCalendar.timeInMillis)

        // A previously stored date replaces only the initial selection; min and max were already
        // sent. A description not in dd/MM/yyyy form makes parse throw.
        if (FormatUtils.hasText(viewModel.getDescription())) {
            val sdf1 = SimpleDateFormat("dd/MM/yyyy", Locale.forLanguageTag("he"))
            c.time = sdf1.parse(viewModel.getDescription())
        }

        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DATE]
        val selectedDate: String = formatDate(year, month, day)
        listener.initDatePicker(year, month, day, DateChangeListener())
        // Writing back the formatted value guarantees the description holds a date even when none
        // was stored before.
        viewModel.setDescription(selectedDate)
        listener.setDate(selectedDate)
    }



    inner class DateChangeListener : DatePicker.OnDateChangedListener {
        override fun onDateChanged(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            // Each change updates both the visible field and the view model, keeping them in step.
            val date: String = formatDate(year, monthOfYear, dayOfMonth)
            listener.setDate(date)
            viewModel.setDescription(date)
        }
    }

    inner class WorkflowCallback : ResponseObserver.ResultListener<CurrentTimestampData> {
        override fun onSuccess(data: CurrentTimestampData?) {
            listener.dismissProgress()
            applyWorkflow(data)
        }

        override fun onFail(error: BaseResponseData.DiscountResponseError?, data: CurrentTimestampData?) {
            listener.dismissProgress()
            // Passing null makes applyWorkflow fall back to the device date, so the picker is
            // still configured after a failed request.
            applyWorkflow(null)
        }
    }
}
