package com.evnovia.discount_business.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ideomobile.DiscountBusiness.R;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import app.databinding.DatePickerLayoutBinding;
import tracing.ClickTracer;

/**
 * Picks one date on single_date_pick_layout; the continue button hands the picked year, month
 * (1-12) and day to the listener, then asks it to dismiss the picker.
 */
public class SingleDatePickerFragment extends Fragment {

    public interface SingleDatePickerFragmentListener extends Parcelable {
        void onDateSelected(int year, int month, int day);

        void onDismiss();
    }

    private DatePickerLayoutBinding binding;
    private SingleDatePickerFragmentListener listener;

    public static SingleDatePickerFragment newInstance(SingleDatePickerFragmentListener listener) {
        SingleDatePickerFragment fragment = new SingleDatePickerFragment();
        Bundle args = new Bundle();
        args.putParcelable("listener", listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            listener = getArguments().getParcelable("listener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.single_date_pick_layout, container, false);
        binding.image.setOnClickListener(new ContinueClickListener());
        return binding.getRoot();
    }

    private class ContinueClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                if (listener != null) {
                    listener.onDateSelected(binding.datePicker.getYear(), binding.datePicker.getMonth() + 1,
                            binding.datePicker.getDayOfMonth());
                    listener.onDismiss();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
