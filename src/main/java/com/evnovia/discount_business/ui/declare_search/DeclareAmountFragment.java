/*
 * Drives the amount filter panel: a collapsible row with three options, Bigger, Smaller and Equal,
 * each with its own amount entry, all sharing the activity-scoped DeclarationsSearchViewModel with
 * DeclareSearchActivity. Choosing an option clears the others through resetSelection and focuses
 * that option's entry. Each edit passes through AmountTextWatcher, which rejects invalid input,
 * keeps the one-character currency prefix in place and notifies callback. Collapsing the row or
 * hiding the keyboard runs applyAmountFilter, where AmountFormatter normalises the text, writes
 * the amount and comparison into the search parameters and returns the summary label. When the
 * view model's mode switches away from Amount, onModeChanged collapses the panel.
 */
package com.evnovia.discount_business.ui.declare_search;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.EntryFormBinding;
import tracing.ClickTracer;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.KeyboardVisibilityListener;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * fragment that handles the amount filter
 */
public class DeclareAmountFragment extends BaseFragment implements AmountFormatter.ModeListener {
    private EntryFormBinding binding;
    /**
     * Kept so onDestroyView can unregister the same listener instance that onCreateView
     * registered.
     */
    private KeyboardVisibilityListener keyboardListener;
    private DeclarationsSearchViewModel viewModel;
    private AmountFormatter amountFormatter;
    /**
     * Snapshots taken in applyAmountFilter: inputThree feeds smallerText, inputTwo feeds equalText
     * and inputOne feeds biggerText, matching the Smaller, Equal and Bigger cases in
     * showSelectedAmount.
     */
    private String smallerText;
    private String equalText;
    private String biggerText;

    /**
     * showing the keyboard and raising its focus
     */
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard for whichever view currently holds focus, so callers must request
        // focus on the entry first, as the option listeners do.
        imm.showSoftInput(getActivity().getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * hiding the keyboard
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Every view in the window gives the same window token, so inputThree's token hides the
        // keyboard whichever entry is focused.
        imm.hideSoftInputFromWindow(binding.inputThree.getWindowToken(), 0);
    }

    /**
     * showing a selected amount value after it has been set the view model
     */
    private void showSelectedAmount() {
        // Nothing is restored when no amount was chosen; otherwise the value is written back, with
        // the currency prefix, into the entry that matches the stored comparison.
        BigDecimal selectedAmount = viewModel.getSearchParams().getAmount();
        if (selectedAmount == null)
            return;
        // toPlainString avoids exponent notation, so a stored amount of 1E+3 still shows as 1000
        // in the entry.
        String amountText = selectedAmount.toPlainString();
        switch (viewModel.getSearchParams().getComparison()) {
            case Bigger:
                binding.inputOne.setText("\u20AA" + amountText);
                binding.inputOne.setVisibility(View.VISIBLE);
                binding.labelOne.setText(getString(R.string.bigger_than) + "\u20AA" + amountText);
                break;
            case Smaller:
                binding.inputThree.setText("\u20AA" + amountText);
                binding.inputThree.setVisibility(View.VISIBLE);
                binding.labelOne.setText(getString(R.string.smaller_than) + "\u20AA" + amountText);
                break;
            case Equal:
                binding.inputTwo.setText("\u20AA" + amountText);
                binding.inputTwo.setVisibility(View.VISIBLE);
                binding.labelOne.setText(getString(R.string.equal) + "\u20AA" + amountText);
                break;
            default:
                break;
        }
        String amountLabel = binding.labelOne.getText().toString();
        // The label is shown and the panel opened only when one of the cases above set label text.
        if (amountLabel != null && !amountLabel.isEmpty()) {
            binding.labelOne.setVisibility(View.VISIBLE);
            expandPanel();
        }
    }

    /**
     * clearing the amount values
     */
    private void clearAmountViews() {
        // Without search parameters there is nothing to clear; otherwise only the entry matching
        // the stored comparison is emptied, and the label only when an amount is set.
        if (viewModel.getSearchParams() == null)
            return;
        if (viewModel.getSearchParams().getAmount() != null)
            binding.labelOne.setText("");
        switch (viewModel.getSearchParams().getComparison()) {
            case Bigger:
                binding.inputOne.setText("");
                break;
            case Smaller:
                binding.inputThree.setText("");
                break;
            case Equal:
                binding.inputTwo.setText("");
                break;

        }
    }

    /**
     * Unchecks the options, hides and clears the amount entries and the amount label,
     * and clears the amount from the search parameters.
     */
    private void resetSelection() {
        // Runs before an option is marked, so at most one entry is visible and filled at a time,
        // which lets AmountFormatter settle on a single comparison. It also wipes the amount and
        // comparison from the shared search parameters, so a new choice stays unfiltered until it
        // is applied.
        binding.checkTwo.setChecked(false);
        binding.checkThree.setChecked(false);
        binding.checkOne.setChecked(false);
        binding.inputThree.setVisibility(View.INVISIBLE);
        binding.inputTwo.setVisibility(View.INVISIBLE);
        binding.inputOne.setVisibility(View.INVISIBLE);
        binding.inputThree.setText("");
        binding.inputTwo.setText("");
        binding.inputOne.setText("");
        binding.labelOne.setText("");
        viewModel.getSearchParams().setAmount(null);
        viewModel.getSearchParams().setComparison(null);
    }

    /**
     * Collapses the panel, then hands the three entries to AmountFormatter, which checks bigger
     * first, then smaller, then equal, strips redundant zeros and stores the amount and
     * comparison. A bigger entry of prefix plus 007.00 loses its leading zeros and then its
     * trailing .00, so the stored amount and the label read 7. A null result, from all entries
     * empty or an amount outside 0 to 1E15, leaves the label unchanged.
     */
    private void applyAmountFilter() {
        binding.iconView.setImageResource(R.drawable.arrow_left_dark_grey);
        binding.rowTwo.setVisibility(View.GONE);
        smallerText = binding.inputThree.getText().toString();
        equalText = binding.inputTwo.getText().toString();
        biggerText = binding.inputOne.getText().toString();
        String formattedAmount = amountFormatter.formatAmount(smallerText, equalText, biggerText, viewModel.getSearchParams());
        if (formattedAmount != null) {
            binding.labelOne.setText(formattedAmount);
            binding.labelOne.setVisibility(View.VISIBLE);
        }

        // Runs only while accessibility services are on, moving the reader's focus back to the
        // collapsed header row.
        if (AccessibilityHelper.isAccessibilityEnabled(getContext())) {
            binding.rowThree.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The 500 ms delay lets the collapsed layout settle before focus is announced.
                    binding.rowThree.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            },500);
        }
    }

    public static DeclareAmountFragment newInstance() {
        return new DeclareAmountFragment();
    }

    /**
     * Called by AmountFormatter's mode observer whenever the mode becomes anything other than
     * Amount, so selecting another filter closes this panel and its keyboard.
     */
    @Override
    public void onModeChanged() {
        hideKeyboard();
        binding.iconView.setImageResource(R.drawable.arrow_left_dark_grey);
        binding.rowTwo.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_by_amount, container, false);
        // Scoped to the activity, so this is the same view model instance DeclareSearchActivity
        // works with.
        viewModel = ViewModelProviders.of(getActivity()).get(DeclarationsSearchViewModel.class);
        // The view lifecycle owner ties the mode observer to this view, so a recreated view leaves
        // no observer behind that still points at an old binding.
        amountFormatter = new AmountFormatter(getContext(), getViewLifecycleOwner(), viewModel, this);
        View view = binding.getRoot();
        // With stored search parameters the earlier choice is shown again; otherwise the entries
        // are cleared.
        if (viewModel.getSearchParams() != null) {
            showSelectedAmount();
        } else
            clearAmountViews();
        binding.rowThree.setOnClickListener(new ToggleClickListener());
        binding.rowFour.setOnClickListener(new BiggerClickListener());
        binding.rowSix.setOnClickListener(new SmallerClickListener());
        binding.rowFive.setOnClickListener(new EqualClickListener());

        // Each entry gets its own watcher, so previousText is tracked per entry.
        binding.inputThree.addTextChangedListener(new AmountTextWatcher(binding.inputThree));

        binding.inputOne.addTextChangedListener(new AmountTextWatcher(binding.inputOne));

        binding.inputTwo.addTextChangedListener(new AmountTextWatcher(binding.inputTwo));

        // The check marks are display only; they change solely through the row listeners and
        // resetSelection.
        binding.checkOne.setEnabled(false);
        binding.checkThree.setEnabled(false);
        binding.checkTwo.setEnabled(false);

        binding.labelTwo.setContentDescription(getString(R.string.biggerAmount_acc));
        binding.labelFive.setContentDescription(getString(R.string.smallerAmount_acc));
        binding.labelFour.setContentDescription(getString(R.string.equalAmount_acc));

        // Registered on the root's tree observer and kept in keyboardListener so onDestroyView can
        // detach it.
        KeyboardVisibilityListener listener = new KeyboardVisibilityListener(view, new ArrayList<>());
        listener.setListener(new KeyboardLayoutListener());
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(listener);
        keyboardListener = listener;

        return view;
    }

    @Override
    public void onDestroyView() {
        if (keyboardListener != null && binding != null) {
            // The root is already detached here, so the listener is removed from the window's
            // observer, which took it over when the root was attached.
            requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
            keyboardListener = null;
        }
        super.onDestroyView();
    }

    /**
     * expanding the amount panel
     */
    private void expandPanel() {
        binding.iconView.setImageResource(R.drawable.down_arrow_dark_grey);
        binding.rowTwo.setVisibility(View.VISIBLE);
    }

    /**
     * The header row toggles the panel: when collapsed it sets the mode to Amount, which this
     * fragment's own observer ignores, and expands; when expanded it applies the typed amount and
     * closes the keyboard.
     */
    private class ToggleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);

            // The finally block pairs onClickExit with onClickEnter even when the handler throws.
            try {
                if (binding.rowTwo.getVisibility() == View.GONE) {
                    viewModel.setMode(DeclarationsSearchViewModel.SearchMode.Amount);
                    expandPanel();
                } else {
                    applyAmountFilter();
                    hideKeyboard();
                }
            } finally {
                ClickTracer.onClickExit();

            }
        }
    }

    /**
     * Clears every option first, then marks this one, makes inputOne a decimal number entry and
     * focuses it before showKeyboard, which depends on the current focus; the spoken description
     * switches to its chosen variant.
     */
    private class BiggerClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);

            try {
                resetSelection();
                binding.checkOne.setChecked(true);
                binding.inputOne.setVisibility(View.VISIBLE);
                binding.inputOne.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                binding.inputOne.requestFocus();
                showKeyboard();
                binding.labelTwo.setContentDescription(getString(R.string.biggerAmount_acc_cho));
            } finally {
                ClickTracer.onClickExit();

            }
        }
    }

    /**
     * Same sequence as the bigger option, using inputThree and the smaller comparison.
     */
    private class SmallerClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);

            try {
                resetSelection();
                binding.checkThree.setChecked(true);
                binding.inputThree.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                binding.inputThree.setVisibility(View.VISIBLE);
                binding.inputThree.requestFocus();
                showKeyboard();
                binding.labelFive.setContentDescription(getString(R.string.smallerAmount_acc_cho));
            } finally {
                ClickTracer.onClickExit();

            }
        }
    }

    /**
     * Same sequence as the bigger option, using inputTwo and the equal comparison.
     */
    private class EqualClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);

            try {
                resetSelection();
                binding.checkTwo.setChecked(true);
                binding.inputTwo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                binding.inputTwo.setVisibility(View.VISIBLE);
                binding.inputTwo.requestFocus();
                showKeyboard();
                binding.labelFour.setContentDescription(getString(R.string.equalAmount_acc_cho));
            } finally {
                ClickTracer.onClickExit();

            }
        }
    }

    private class AmountTextWatcher implements TextWatcher {

        /**
         * Last text that passed isValidAmount; restored when a later edit fails the check.
         */
        String previousText;
        DiscountFontEditText editText;

        public AmountTextWatcher(DiscountFontEditText input) {
            editText = input;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An edit that fails the check, such as prefix plus 12.345 with three decimals or a
            // value above 1E15, is undone by restoring previousText and moving the caret to its
            // end.
            if (!amountFormatter.isValidAmount(s.toString())) {
                editText.setText(previousText);
                editText.setSelection(editText.getText().length());
            } else
                previousText = s.toString();

            // A one-character text is either a lone prefix left after deleting every digit, which
            // is cleared, or a first digit typed into an empty entry, which gets the prefix put in
            // front, so a typed 5 becomes the prefix followed by 5.
            if (s.toString().length() == 1) {
                if (s.toString().equals("\u20AA"))
                    editText.setText("");
                else {
                    editText.setText("\u20AA" + s.toString());
                    editText.setSelection(editText.getText().length());
                }
            }
            // Every edit, valid or not, notifies callback; in DeclareSearchActivity
            // onStatusChanged reveals the reset button.
            callback.onStatusChanged();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private class KeyboardLayoutListener implements KeyboardVisibilityListener.KeyboardVisibilityCallback {
        @Override
        public void onKeyboardHidden(int diff, Rect rect) {
            // Hiding the keyboard commits the entry, so the amount is stored even if the header
            // row is never tapped again.
            applyAmountFilter();
        }

        @Override
        public void onKeyboardShift(int diff, Rect rect, int correction) {
        }

        @Override
        public void onKeyboardShown(int diff, Rect rect) {

        }
    }
}
