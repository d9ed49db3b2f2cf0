/*
 * Shows a date-picker dialog. A builder collects the title, initial date and bounds, and the
 * companion factory passes them to the constructor. onCreateDialog inflates the layout and calls
 * setupViews, which seeds selectedDate, wires the texts and clicks, then hides the CalendarView
 * and configures it 200 ms later. Each date change replaces selectedDate. The confirm, cancel and
 * close buttons each report to DateSelectionListener before dismissing, and onDismiss then adds
 * onDismissed. The overridden show adds the fragment with a back-stack entry.
 */
package com.evnovia.discount_business.ui.views

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CalendarView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.databinding.DiscountDatePickerDialogBinding
import com.evnovia.discount_business.utils.DateHelper
import java.util.Calendar
import java.util.Date

class CalendarDialogFragment(
    private val title: CharSequence? = null,
    private val selectedDateMillis: Long = Calendar.getInstance().timeInMillis,
    private val minDateMillis: Long? = null,
    private val maxDateMillis: Long? = null,
    private val confirmText: CharSequence? = null,
    private val cancelText: CharSequence? = null,
    private var listener: DateSelectionListener? = null
) : DialogFragment() {

    private lateinit var binding: DiscountDatePickerDialogBinding
    /**
     * Overwritten in setupViews from selectedDateMillis and again on each calendar change. Confirm
     * sends this value, so confirming without touching the calendar sends the initial date.
     */
    private var selectedDate: Calendar = Calendar.getInstance()

    /**
     * onDateSelected, onCancel and onExtra each fire before dismiss, so onDismissed always follows
     * them. A back press or an outside tap produces only onDismissed, because this fragment does
     * not override onCancel.
     */
    interface DateSelectionListener {
        fun onDateSelected(calendar: Calendar)

        fun onDismissed()

        fun onCancel()

        fun onExtra()
    }

    /**
     * Each setter stores one value and returns the builder for chaining; build hands the builder
     * to CalendarDialogFactory.create.
     */
    class CalendarDialogBuilder constructor() {
        var title: CharSequence? = null
            private set

        var dateMillis: Long = Calendar.getInstance().timeInMillis
            private set

        var minDateMillis: Long? = null
            private set

        var maxDateMillis: Long? = null
            private set

        var confirmText: CharSequence? = null
            private set

        var cancelText: CharSequence? = null
            private set

        var listener: DateSelectionListener? = null
            private set

        fun setTitle(title: CharSequence) = this.apply { this.title = title }

        fun setDateMillis(dateMillis: Long) =
            this.apply { this.dateMillis = dateMillis }

        /**
         * Starts from the current instant, so the time of day stays that of now. The month uses
         * Calendar's zero-based numbering, so 0 is January.
         */
        fun setDateFields(year: Int, month: Int, dayOfMonth: Int) =
            this.also { setDateCalendar(Calendar.getInstance().apply { set(year, month, dayOfMonth) }) }

        fun setDateCalendar(calendar: Calendar) =
            this.also { setDateMillis(calendar.timeInMillis) }

        fun setMinDate(minDateMillis: Long) =
            this.apply { this.minDateMillis = minDateMillis }

        fun setMinDate(date: Date) = this.also { setMinDate(date.time) }

        fun setMaxDate(maxDateMillis: Long) =
            this.apply { this.maxDateMillis = maxDateMillis }

        fun setMaxDate(date: Date) =
            this.also { setMaxDate(date.time) }

        fun setListener(listener: DateSelectionListener) =
            this.apply { this.listener = listener }

        fun build(): CalendarDialogFragment = CalendarDialogFactory.create(this)
    }


    /**
     * Runs only once the delay posted by showCalendarDelayed has passed. The view is made visible
     * after the date, the bounds and the change listener are all set.
     */
    private fun configureCalendarView(calendarView: CalendarView, fragment: CalendarDialogFragment) {
        calendarView.apply {
            date = fragment.selectedDateMillis

            // A null minimum becomes 0 millis, which is written into the view as the actual bound
            // rather than leaving it unset. A null maximum leaves the view's own maximum in place.
            minDate = fragment.minDateMillis ?: 0
            fragment.maxDateMillis?.let { maxDate = it }
            setOnDateChangeListener { view, year, month, dayOfMonth ->
                onDateChanged(fragment, view, year, month, dayOfMonth)
            }
            visibility = View.VISIBLE
        }
    }

    /**
     * CalendarView supplies a zero-based month, which is passed on unchanged to
     * DateHelper.calendarOf in day, month, year order. The view parameter is not read.
     */
    private fun onDateChanged(
        fragment: CalendarDialogFragment,
        view: CalendarView,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {

        fragment.selectedDate = DateHelper.calendarOf(
            dayOfMonth,
            month,
            year
        )
    }


    /**
     * Sends selectedDate before dismissing; the dismiss then reaches onDismiss, so onDismissed
     * follows.
     */
    private fun onConfirmClicked(fragment: CalendarDialogFragment, view: View) {
        fragment.listener?.onDateSelected(fragment.selectedDate)
        fragment.dismiss()
    }

    private fun onCancelClicked(fragment: CalendarDialogFragment, view: View) {
        fragment.listener?.onCancel()
        fragment.dismiss()
    }

    private fun onExtraClicked(fragment: CalendarDialogFragment, view: View) {
        fragment.listener?.onExtra()
        fragment.dismiss()
    }



    /**
     * The calendar stays invisible until the posted block runs. A confirm tapped within those 200
     * ms sends the date taken from selectedDateMillis.
     */
    fun showCalendarDelayed() {
        binding.calendar.apply {
            visibility = View.INVISIBLE
            postDelayed({
                configureCalendarView(this, this@CalendarDialogFragment)
            }, 200)
        }
    }

    /**
     * Reads binding, so it must run after inflation in onCreateDialog. The title goes into the
     * cancelText view, and cancelText goes into the titleText view, whose click cancels. Null or
     * empty texts keep the layout's defaults.
     */
    fun setupViews() {
        if (!title.isNullOrEmpty()) binding.cancelText.apply {
            text = title
            visibility = View.VISIBLE
        }


        selectedDate = Calendar.getInstance().also { it.timeInMillis = selectedDateMillis }

        if (!confirmText.isNullOrEmpty()) binding.confirmText.text = confirmText

        if (!cancelText.isNullOrEmpty()) binding.titleText.text = cancelText


        binding.confirmText.setOnClickListener { onConfirmClicked(this, it) }
        binding.titleText.setOnClickListener { onCancelClicked(this, it) }
        binding.closeIcon.setOnClickListener { onExtraClicked(this, it) }

        showCalendarDelayed()
    }

    fun showDialog(manager: FragmentManager) {
        show(manager, "")
    }

    /**
     * binding is assigned inside the apply block before setContentView, and setupViews runs
     * afterwards because it reads binding.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext()).apply {
            window!!.requestFeature(Window.FEATURE_NO_TITLE)
            binding = DiscountDatePickerDialogBinding.inflate(LayoutInflater.from(requireContext()))
            setContentView(binding.root)
            show()
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }


        setupViews()

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        listener?.onDismissed()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists by then; both dimensions wrap the
        // content.
        dialog?.window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    /**
     * Adds the fragment with a back-stack entry. If the manager's state is already saved, it
     * commits allowing state loss; any throwable is logged, not rethrown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.apply {
                val transaction = beginTransaction()
                transaction.add(
                    this@CalendarDialogFragment,
                    tag
                ).addToBackStack(null)
                if (!isStateSaved) transaction.commit()
                else transaction.commitAllowingStateLoss()

            }

        } catch (e: Throwable) {
            Log.e("IllegalStateException", "Exception", e)
        }
    }



    companion object CalendarDialogFactory {
        fun create(builder: CalendarDialogBuilder): CalendarDialogFragment {
            return CalendarDialogFragment(
                title = builder.title,
                selectedDateMillis = builder.dateMillis,
                minDateMillis = builder.minDateMillis,
                maxDateMillis = builder.maxDateMillis,
                confirmText = builder.confirmText,
                cancelText = builder.cancelText,
                listener = builder.listener
            )
        }
    }
}
