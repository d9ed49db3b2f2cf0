/*
 * Shows a dialog for choosing a loan payment day from four fixed days taken from PeriodDays, or
 * any day from 1 to 31 through a second bottom dialog with a number picker. onCreateDialog
 * inflates the binding and then calls initViews, which wires every click listener. Both the
 * fixed-day listeners and the picker path set selectedDay and call highlightSelectedView, so one
 * option is marked at a time. The picker reports back through a local LiveData observed in
 * setupOtherDayButton, and feeText is the view that sends selectedDay to the caller.
 */
package app.loans.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.NumberPicker

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.utils.AccessibilityHelper

import app.databinding.DayOfChargeDialogBinding
import app.databinding.RollerPickBinding
import app.loan.wizard.PeriodDays

/**
 * selectedDay is the working choice; it reaches selectedDayLiveData only when the confirm text is
 * clicked, so cancelling leaves the caller's value unchanged. The constructor arguments are not
 * kept in the fragment's arguments: a dialog the system recreates starts on day 15 and its choice
 * reaches no caller.
 */
class PayDayDialogFragment(
    private val selectedDayLiveData: MutableLiveData<Int> = MutableLiveData(),
    private var selectedDay: Int = 15
) : DialogFragment() {

    /**
     * Assigned in onCreateDialog before initViews runs; any use before that throws.
     */
    private lateinit var binding: DayOfChargeDialogBinding


    private fun initViews() {
        // The icon dismisses without posting, so the caller's LiveData keeps its old value.
        binding.icon.setOnClickListener { onCancelClicked(it) }
        binding.totalText.setText(getString(R.string.loans_pay_day_title))
        // chargeText, dateText, cancelText and confirmText are all fixed-day buttons, each showing
        // and selecting its own PeriodDays number; their names do not reflect their role here.
        binding.chargeText.setText(getString(R.string.loans_pay_selected_day, PeriodDays.DAY1.number.toString()))
        binding.chargeText.setOnClickListener(DayClickListener(PeriodDays.DAY1.number, binding.chargeText))
        binding.dateText.setText(getString(R.string.loans_pay_selected_day, PeriodDays.DAY2.number.toString()))
        binding.dateText.setOnClickListener(DayClickListener(PeriodDays.DAY2.number, binding.dateText))
        binding.cancelText.setText(getString(R.string.loans_pay_selected_day, PeriodDays.DAY3.number.toString()))
        binding.cancelText.setOnClickListener(
            DayClickListener(
                PeriodDays.DAY3.number,
                binding.cancelText
            )
        )
        binding.confirmText.setText(getString(R.string.loans_pay_selected_day, PeriodDays.DAY4.number.toString()))
        binding.confirmText.setOnClickListener(DayClickListener(PeriodDays.DAY4.number, binding.confirmText))
        setupOtherDayButton()
        // feeText is the view that commits the choice.
        binding.feeText.setOnClickListener { onConfirmClicked(it) }
    }

    private fun onCancelClicked(view: View) {
        dialog?.dismiss()
    }

    private fun onConfirmClicked(view: View) {
        // postValue hands the value to the main thread later, so observers get it after this call
        // returns.
        selectedDayLiveData.postValue(selectedDay)
        dialog?.dismiss()
    }

    /**
     * All five choice views, buttonLayout included, are first reset to white and then only the
     * clicked one is set to ice_blue, so exactly one option appears selected.
     */
    private fun highlightSelectedView(view: View) {
        binding.chargeText.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.dateText.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.cancelText.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.confirmText.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.buttonLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))

        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ice_blue))
    }

    private fun setupOtherDayButton() {
        binding.messageText.setText(getString(R.string.loans_pay_day_another))
        // This LiveData carries a day from the picker dialog back to this fragment:
        // OtherDayClickListener posts to it, and the observer applies the value.
        val liveData = MutableLiveData<Int>()
        val dialogBinding = binding
        // Observed with this fragment as owner, so the observer is removed when this dialog is
        // destroyed.
        liveData.observe(this, Observer { onOtherDaySelected(dialogBinding, it) })
        binding.buttonLayout.setOnClickListener(OtherDayClickListener(liveData))
    }

    private fun onOtherDaySelected(dialogBinding: DayOfChargeDialogBinding, dayNum: Int) {
        // Picking from the roller replaces selectedDay just as a fixed-day click does, but the
        // caller still sees it only on confirm.
        selectedDay = dayNum
        highlightSelectedView(dialogBinding.buttonLayout)
        val spannableString = SpannableString(getString(R.string.loans_pay_selected_day, dayNum.toString()))
        // The underline spans the whole text, from 0 to its length.
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        dialogBinding.titleText.setText(spannableString)
        dialogBinding.titleText.setVisibility(View.VISIBLE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        binding = DayOfChargeDialogBinding.inflate(layoutInflater)
        // requestFeature has to run before setContentView, or the window rejects it.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.show()
        // The back key and a touch outside also close the dialog without posting a value.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        initViews()
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Makes the window span the full screen width, with its height wrapping its content.
        dialog?.let { it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
    }

    inner class OtherDayClickListener(private val selectedDayLiveData: MutableLiveData<Int>) :
        View.OnClickListener {

        /**
         * Each click builds a new picker dialog.
         */
        override fun onClick(v: View?) {
            val values = arrayListOf<String>()
            // Holds "1" to "31" at indexes 0 to 30, so picker index i means day i + 1.
            for (i in 1..31) {
                values.add(i.toString())
            }
            val dialog = Dialog(requireContext(), R.style.DialogFullScreenTheme)
            dialog.window?.let {window ->
                window.setGravity(Gravity.BOTTOM)
                window.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        window.context, R.color
                            .transparent2
                    )
                )
            }

            val binding = RollerPickBinding.inflate(LayoutInflater.from(requireContext()))
            binding.roller.minValue = 0
            binding.roller.maxValue = values.size - 1

            binding.roller.displayedValues = values.toTypedArray()
            // Keeps the picker's text field from taking focus, so the day is chosen by scrolling
            // instead of being typed.
            binding.roller.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            // Without wrapping, scrolling stops at 31 instead of rolling over to 1.
            binding.roller.wrapSelectorWheel = false
            // Opens on the current choice, so day 15 becomes index 14.
            binding.roller.value = selectedDay - 1
            binding.roller.setOnValueChangedListener { picker, oldVal, newVal ->
                onPickerValueChanged(
                    values,
                    binding,
                    picker,
                    oldVal,
                    newVal
                )
            }
            binding.iconImage.setOnClickListener { onRollerConfirmed(binding, dialog, it) }
            dialog.setContentView(binding.root)
            dialog.show()
        }

        private fun onPickerValueChanged(
            values: ArrayList<String>,
            binding: RollerPickBinding,
            picker: NumberPicker,
            oldVal: Int,
            newVal: Int,
        ) {
            // Announces the newly shown day for accessibility and also updates the continue icon's
            // description, so index 4 is read as "5".
            AccessibilityHelper.announceDelayed(
                getString(R.string.picker_continue_acc) + " " + values[newVal],
                requireContext(),
                200,
            )
            binding.iconImage.setContentDescription(
                getString(R.string.picker_continue_acc) +
                        " " +
                        values[newVal] + " " + getString(R.string.accessibility_continue)
            )
        }

        /**
         * selectedDayLiveData here is this listener's own property, which is the local LiveData
         * from setupOtherDayButton and not the caller's LiveData, so confirming the roller only
         * updates the dialog.
         */
        private fun onRollerConfirmed(binding: RollerPickBinding, dialog: Dialog, it: View) {
            // Picker indexes start at 0, days of the month at 1
            selectedDayLiveData.postValue(binding.roller.value + 1)
            dialog.dismiss()
        }
    }

    /**
     * Holds one fixed day and the view to highlight; a click changes selectedDay but posts
     * nothing.
     */
    inner class DayClickListener(private val day: Int, private val view: View) : View.OnClickListener {
        override fun onClick(v: View?) {
            selectedDay = day
            highlightSelectedView(view)
        }
    }
}
