/*
 * Shows an overlay with a wheel of strings and reports the chosen list index to a
 * SelectionListener. Tapping the confirm icon fades the overlay out, queues its removal and
 * reports the wheel value; tapping the root layout does the same but reports a cancel. newInstance
 * passes the items, the starting index, the icon and the listener in plain fields.
 */
package com.evnovia.discount_business.ui.advanceSearch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;

import java.util.ArrayList;

import app.databinding.RollerPickBinding;
import app.ui.animation.FadeInAnimation;
import app.ui.animation.FadeOutAnimation;
import tracing.ClickTracer;
import com.evnovia.discount_business.utils.AccessibilityHelper;

public class NumberPickerFragment extends Fragment {

    private ArrayList<String> items;
    private int selectedIndex;
    private RollerPickBinding binding;

    /**
     * onValueConfirmed receives the wheel value, which equals the position in the items list.
     */
    public interface SelectionListener {
        abstract void onCancel();

        abstract void onValueConfirmed(int index);
    }

    private int iconResId;

    private SelectionListener listener;

    /**
     * Values are stored in instance fields rather than fragment arguments; onCreateView and
     * onViewCreated read them directly.
     */
    public static NumberPickerFragment newInstance(
            SelectionListener listener, ArrayList<String> items, int selected, int iconResId) {
        NumberPickerFragment fragment = new NumberPickerFragment();
        fragment.listener = listener;
        fragment.items = items;
        fragment.selectedIndex = selected;
        fragment.iconResId = iconResId;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RollerPickBinding.inflate(inflater, container, false);
        // This handler only traces the tap; unlike the rootLayout handler, it neither closes the
        // overlay nor notifies the listener.
        binding.pickerContainer.setOnClickListener(new CloseClickListener());
        binding.rootLayout.setOnClickListener(new CancelClickListener());

        binding.iconImage.setImageResource(iconResId);
        FadeInAnimation.apply(binding.getRoot());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The wheel range 0..size-1, shown through setDisplayedValues, makes getValue a direct
        // index into items.
        binding.roller.setMinValue(0);
        binding.roller.setMaxValue(items.size() - 1);
        String[] values = new String[items.size()];
        values = items.toArray(values);
        binding.roller.setDisplayedValues(values);
        // Blocks focus on the wheel's inner text so values are picked by scrolling only, and the
        // wheel stops at both ends instead of wrapping.
        binding.roller.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        binding.roller.setWrapSelectorWheel(false);
        binding.roller.setValue(selectedIndex);

        binding.roller.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal is the new value; the announcement is delayed 200 ms so it does not collide
                // with the wheel's own spoken feedback.
                AccessibilityHelper.announceDelayed(getString(R.string.picker_continue_acc) + " " + items.get(newVal), requireContext(), 200);
                // Keeps the confirm icon's spoken label naming the item now under the wheel.
                binding.iconImage.setContentDescription(getString(R.string.picker_continue_acc) + " " + items.get(newVal) + " " + getString(R.string.accessibility_continue));
            }
        });

        binding.iconImage.setOnClickListener(new ConfirmClickListener());
    }

    /**
     * The removal is queued before the listener runs. The finally block closes the click trace
     * even if a step throws.
     */
    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                FadeOutAnimation.apply(getView());
                getFragmentManager().beginTransaction().remove(NumberPickerFragment.this).commit();
                listener.onValueConfirmed(binding.roller.getValue());
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            ClickTracer.onClickExit();
        }
    }

    /**
     * Mirrors the confirm path but reports onCancel, and fades out the tapped view rather than the
     * fragment root.
     */
    private class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                FadeOutAnimation.apply(v);
                getFragmentManager().beginTransaction().remove(NumberPickerFragment.this).commit();
                listener.onCancel();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
