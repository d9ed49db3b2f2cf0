/*
 * Shows a date picker for one end of a date search, bounded by DepositDateHelper, and reports a
 * confirmed date to the host activity. newInstance stores the field to pick in the arguments and
 * onCreate reads it back. onCreateView then gets the shared view model and the helper and applies
 * the bounds. Confirm checks the date against the other end of the range and either shows an error
 * or dismisses, reports and removes the fragment. Cancel dismisses and removes it without
 * reporting a date.
 */
package com.evnovia.discount_business.ui.declare_search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.ChooseDateLayoutBinding;
import app.ui.animation.FadeOutAnimation;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import tracing.ClickTracer;

public class DatePickerFragment extends Fragment {

    public interface DatePickListener {
        void onDateSelected(DateSearchFragment.DatePickField pickField, int day, int month, int year);
        void dismiss();
    }

    private DatePickListener listener;
    private ChooseDateLayoutBinding binding;
    private DeclarationsSearchViewModel viewModel;
    public DateSearchFragment.DatePickField pickField;
    private DepositDateHelper dateHelper;

    private void applyDateLimits() {
        // A helper value of zero or less leaves that bound of the picker unset.
        long latest = dateHelper.getLatestDateMillis();
        if (latest > 0)
            binding.datePicker.setMaxDate(latest);

        long earliest = dateHelper.getEarliestDateMillis();
        if (earliest > 0)
            binding.datePicker.setMinDate(earliest);

        binding.datePicker.updateDate(dateHelper.getCalendarYear(), dateHelper.getCalendarMonth(), dateHelper.getCalendarDay());
    }


    static public DatePickerFragment newInstance(DateSearchFragment.DatePickField pickField) {
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle args = new Bundle();
        // The field is stored as its ordinal, so reading it back in onCreate depends on the enum's
        // declaration order.
        args.putInt("ByDateTypeKey", pickField.ordinal());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement DatePickListener or this cast throws
        // ClassCastException.
        listener = (DatePickListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            Bundle args = getArguments();
            // A missing key falls back to ordinal 0, the first DatePickField constant.
            pickField = DateSearchFragment.DatePickField.values()[args.getInt("ByDateTypeKey", 0)];
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ChooseDateLayoutBinding.inflate(inflater, container, false);
        // Scoped to the activity, so this fragment shares search state with the other search
        // sections such as DeclareStatusFragment.
        viewModel = ViewModelProviders.of(getActivity()).get(DeclarationsSearchViewModel.class);
        dateHelper = new DepositDateHelper(getContext(), this, viewModel);

        binding.confirmButton.setOnClickListener(new ConfirmClickListener());
        binding.divider.setOnClickListener(new CancelClickListener());
        binding.container.setVisibility(View.GONE);

        applyDateLimits();

        // set focus for accessibility
        if (AccessibilityHelper.isAccessibilityEnabled(getContext())) {
            // The 500 ms delay sends the focus event after onCreateView has returned the view.
            binding.datePicker.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.datePicker.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }, 500);
        }

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    private class ConfirmClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                int year = binding.datePicker.getYear();
                // DatePicker months are zero-based, so day 5 with month index 2 becomes month 3
                // and the text 5/3/ followed by the year.
                int month = binding.datePicker.getMonth() + 1;
                int day = binding.datePicker.getDayOfMonth();
                boolean valid = true;
                String dateText = day + "/" + month + "/" + year;
                // For FROM the picked text is the first argument and for TO the second, with the
                // other taken from the view model; any other field leaves valid true.
                switch (pickField) {
                    case FROM:
                        valid = dateHelper.isDateRangeValid(dateText, viewModel.getReferenceNumber());
                        break;
                    case TO:
                        valid = dateHelper.isDateRangeValid(viewModel.getSearchText(), dateText);
                        break;
                }

                if (!valid) {
                    binding.container.setVisibility(View.VISIBLE);
                } else if (listener != null) {
                    // The host is told to dismiss before it receives the date, and the fragment
                    // removes itself afterwards; once detached the listener is null and a valid
                    // confirm does nothing.
                    listener.dismiss();
                    listener.onDateSelected(pickField, day, month, year);
                    getFragmentManager().beginTransaction().remove(DatePickerFragment.this).commit();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }


    }

    private class CancelClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                if (listener != null) listener.dismiss();

                FadeOutAnimation.apply(view);
                getFragmentManager().beginTransaction().remove(DatePickerFragment.this).commit();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

}
