/*
 * Offers a wheel of checkbook amounts, in steps of amountMultiply up to maxAmount, as one wizard
 * step. It reports the chosen amount to the attached context when that context implements
 * AmountSelectListener. newInstance stores the limits and any earlier choice in the arguments, and
 * onCreate copies them into fields. createStepContent then builds the wheel from those fields
 * through populateAmounts. performContinue reads the wheel and writes the choice back into the
 * arguments, so a rebuilt view opens on it, before notifying the listener.
 */
package com.evnovia.discount_business.ui.wizards.checkbook_order;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import com.ideomobile.DiscountBusiness.R;

import java.util.ArrayList;

import app.databinding.CheckbookAmountStepBinding;

import wizard.WizardStepFragment;

public class AmountPickerFragment extends WizardStepFragment {

    public static final String TAG = AmountPickerFragment.class.getCanonicalName();
    int minAmount;
    int maxAmount;
    int defaultAmount;
    int amountMultiply;
    AmountSelectListener listener;
    private ArrayList<String> amountOptions;
    private CheckbookAmountStepBinding binding;
    private int selectedAmount;
    private int selectedIndex;

    /**
     * A selectedAmount of 0 means there is no earlier choice, so the wheel falls back to
     * defaultAmount.
     */
    public static AmountPickerFragment newInstance(final int minAmount, final int maxAmount,
                                                   final int amountMultiply,
                                                   final int defaultAmount, final int selectedAmount) {
        AmountPickerFragment fragment = new AmountPickerFragment();
        Bundle bundle = fragment.getArguments();

        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putInt("minAmount", minAmount);
        bundle.putInt("maxAmount", maxAmount);
        bundle.putInt("amountMultiply", amountMultiply);
        bundle.putInt("defaultAmount", defaultAmount);
        bundle.putInt("selectedAmount", selectedAmount);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getStepTitleRes() {
        return R.string.checkbook_order_select_amount_step_title;
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_NULL;
    }

    @Override
    public boolean isStepValid() {
        return false;
    }

    @Override
    public void applyStepText(String s) {

    }

    @Override
    protected boolean canContinue() {
        return true;
    }

    @Override
    protected void performContinue() {
        // The wheel items are the decimal strings built in populateAmounts, so parseInt recovers
        // the amount. Saving it in the arguments lets a later populateAmounts reselect it.
        selectedAmount = Integer.parseInt(binding.wheelPicker.getSelectedItem());
        Bundle bundle = getArguments();
        bundle.putInt("selectedAmount", selectedAmount);
        setArguments(bundle);

        if (listener != null) {
            listener.onAmountSelected(selectedAmount);
        }
    }

    @Override
    public void initStep() {
        // Initializing the step reports the wheel's current value at once, which needs binding to
        // be inflated already.
        performContinue();
    }

    @Override
    public void loadStepData() {
        host.clearErrors();
    }

    @Override
    protected View createStepContent(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable
    final Bundle savedInstanceState) {

        // The binding is kept across view recreation, so a returning page reuses the same wheel.
        // populateAmounts still reruns to reset its items and selection.
        if (binding == null) {
            binding = CheckbookAmountStepBinding.inflate(getLayoutInflater());
        }

        populateAmounts(binding);
        initialized = true;
        return binding.getRoot();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        try {
            // A context that does not implement AmountSelectListener leaves listener null, and
            // performContinue then only stores the amount.
            listener = (AmountSelectListener) context;
        } catch (ClassCastException e) {
            listener = null;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null) {
            minAmount = bundle.getInt("minAmount");
            maxAmount = bundle.getInt("maxAmount");
            amountMultiply = bundle.getInt("amountMultiply");
            defaultAmount = bundle.getInt("defaultAmount");
            selectedAmount = bundle.getInt("selectedAmount", 0);
        }
    }

    private void populateAmounts(CheckbookAmountStepBinding binding) {
        host.hideProgress();
        amountOptions = new ArrayList<>();

        // amountMultiply must be nonzero, since it divides maxAmount, and integer division drops
        // any remainder. With maxAmount 55 and amountMultiply 10 the items are "10" to "50", and a
        // defaultAmount of 30 gives selectedIndex 2.
        for (int i = 1; i <= maxAmount / amountMultiply; i++) {
            amountOptions.add(String.valueOf(i * amountMultiply));

            if (i * amountMultiply == defaultAmount) {
                selectedIndex = i - 1;
            }
        }

        // An earlier choice overrides the default: selectedAmount 40 with amountMultiply 10 gives
        // index 40/10-1 = 3, the item "40".
        if (selectedAmount != 0) {
            selectedIndex = (selectedAmount / amountMultiply) - 1;
        }

        binding.wheelPicker.setItems(amountOptions, selectedIndex);
        // The listener removes itself after the first layout in which the view is attached, then
        // dismisses the host's progress.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(
                new AmountLayoutListener(0));
    }

    public interface AmountSelectListener {
        void onAmountSelected(final int amount);
    }

    private class AmountLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private final int position;

        public AmountLayoutListener(final int position) {
            this.position = position;
        }

        @Override
        public void onGlobalLayout() {
            // A page that the pager drops before its first layout leaves this listener on the
            // window's observer, which its detached view no longer reaches: it waits there until
            // the page is shown again instead of dismissing the progress on every later layout.
            if (!binding.getRoot().isAttachedToWindow()) {
                return;
            }
            binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            host.dismissProgress();
        }
    }
}
