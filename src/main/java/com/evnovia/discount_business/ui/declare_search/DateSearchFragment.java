/*
 * Shows a collapsible card for searching declarations by a from/until date range, with both dates
 * chosen through a picker owned by the host rather than typed. Tapping the header expands the card
 * and sets the shared, activity-scoped view model's mode to Date. Tapping the header again, or any
 * switch of that mode to another value, collapses the card, writes both dates into the view
 * model's search params and shows a one-line summary. Tapping either date row asks the host,
 * through DatePickListener, to open a picker for that field; when the view is rebuilt, stored
 * dates are copied back and the summary is rebuilt.
 */
package com.evnovia.discount_business.ui.declare_search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.FourTextCardBinding;
import tracing.ClickTracer;

public class DateSearchFragment extends BaseFragment {

    /**
     * Tells the host which of the two date rows was tapped, so it can put the picked value into
     * the matching field.
     */
    public enum DatePickField {
        FROM,
        TO
    }

    /**
     * Implemented by the host activity; onAttach casts the context to this type.
     */
    public interface DatePickListener {
        void onPickRequested(DatePickField field);
    }

    private FourTextCardBinding binding;
    /**
     * Only non-null between onAttach and onDetach, which is why the click handlers check it before
     * use.
     */
    private DatePickListener listener;
    private DeclarationsSearchViewModel viewModel;

    public DateSearchFragment() {
    }

    /**
     * The flag is stored under the "is open" key and read in onCreateView to decide whether the
     * card starts expanded or collapsed.
     */
    public static DateSearchFragment newInstance(boolean isOpen) {
        DateSearchFragment fragment = new DateSearchFragment();
        Bundle args = new Bundle();
        args.putBoolean("is open", isOpen);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used when the view model has no search params; the two date fields are cleared only inside
     * the title check.
     */
    private void clearDateFields() {
        if (binding.titleText.getText() != null) {
            binding.titleText.setText("");
            if (binding.valueText.getText() != null)
                binding.valueText.setText("");
            if (binding.captionText.getText() != null)
                binding.captionText.setText("");
        }
    }

    /**
     * The divider becomes INVISIBLE, keeping its space, rather than GONE like the date rows.
     */
    private void collapseDatePanel() {
        binding.leftLayout.setVisibility(View.GONE);
        binding.iconImage.setImageResource(R.drawable.arrow_left_dark_grey);
        binding.bottomDivider.setVisibility(View.INVISIBLE);
    }

    private void expandDatePanel() {
        binding.leftLayout.setVisibility(View.VISIBLE);
        binding.iconImage.setImageResource(R.drawable.down_arrow_dark_grey);
        binding.bottomDivider.setVisibility(View.VISIBLE);
    }

    /**
     * Update content descriptions to include button text for accessibility (blind users)
     */
    private void updateContentDescriptions() {
        // Each row is labelled from a different view: bottomLayout, the from row, from labelText,
        // and rootLayout, the until row, from footerText. This runs once in onCreateView, so later
        // label changes do not update the descriptions.
        binding.bottomLayout.setContentDescription(AccessibilityHelper
                .appendAccessibilityButtonText(getContext(), binding.labelText.getText()));
        binding.rootLayout.setContentDescription(AccessibilityHelper
                .appendAccessibilityButtonText(getContext(), binding.footerText.getText()));
    }

    /**
     * Collapses the card, builds the summary from whichever dates are non-empty and saves both raw
     * field values into the search params, empty ones included. With only an until value U the
     * summary is the until prefix and U, starting with the space that prefix carries; with from F
     * and until U it is the from prefix, F, the until prefix and U.
     */
    private void applyDateFilter() {
        collapseDatePanel();

        String composedDate = "";
        if (!binding.valueText.getText().toString().equals("")) {
            composedDate += "מ-" + binding.valueText.getText();
        }

        if (!binding.captionText.getText().toString().equals("")) {
            composedDate += " עד-" + binding.captionText.getText();
        }

        // The from date goes through setSearchText and the until date through setReferenceNumber;
        // restoreDateSelection reads them back through the matching getters, so the two pairs must
        // stay in step.
        viewModel.getSearchParams().setSearchText(binding.valueText.getText().toString());
        viewModel.getSearchParams().setReferenceNumber(binding.captionText.getText().toString());

        binding.titleText.setText(composedDate);

        if (binding.titleText.getText().equals("")) {
            binding.titleText.setVisibility(View.INVISIBLE);
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the stored from and to dates back into the fields and rebuilds the summary. It
     * notifies callback once for each date that is present.
     */
    public void restoreDateSelection() {
        if (binding.titleText == null && binding.titleText.getText().equals("")) {
            return;
        }

        // Read from the search params, which onCreateView has already checked are non-null before
        // calling this method.
        String fromDate = viewModel.getSearchParams().getSearchText();
        String untilDate = viewModel.getSearchParams().getReferenceNumber();

        String displayText = "";
        if (fromDate != null && !fromDate.equals("")) {
            binding.valueText.setText(fromDate);
            displayText += "מ-" + binding.valueText.getText();
            // The parent is notified once per restored date, so up to twice in one restore.
            callback.onStatusChanged();

            // With accessibility on, a focus event reaches the from row 500 ms later, after this
            // method has returned, so the screen reader reads the restored value.
            if (AccessibilityHelper.isAccessibilityEnabled(getContext())) {
                binding.bottomLayout.postDelayed(new Runnable() {
                    public void run() {
                        binding.bottomLayout.sendAccessibilityEvent(
                                AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }, 500);
            }
        }

        if (untilDate != null && !untilDate.equals("")) {
            binding.captionText.setText(untilDate);
            displayText += " עד-" + binding.captionText.getText();
            callback.onStatusChanged();

            // Accessibility (blind users): force auto-read of the field
            if (AccessibilityHelper.isAccessibilityEnabled(getContext())) {
                binding.rootLayout.postDelayed(new Runnable() {
                    public void run() {
                        binding.rootLayout.sendAccessibilityEvent(
                                AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }, 500);
            }
        }

        // Unlike applyDateFilter, the summary is made visible even when no date was stored,
        // leaving a visible but empty title.
        binding.titleText.setText(displayText);
        binding.titleText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement DatePickListener.
        listener = (DatePickListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_by_date, container, false);
        View view = binding.getRoot();

        // The header toggles the card; bottomLayout is the from row and rootLayout the until row,
        // matching the accessibility labels set below.
        binding.rightLayout.setOnClickListener(new ToggleDatePanelClickListener());
        binding.bottomLayout.setOnClickListener(new FromDateClickListener());
        binding.rootLayout.setOnClickListener(new ToDateClickListener());

        // Dates are set through the picker, not typed
        binding.valueText.setEnabled(false);
        binding.captionText.setEnabled(false);

        // Scoped to the activity, so this card shares mode and search params with the deposit and
        // name cards. The observer is tied to the view lifecycle, and LiveData also delivers a
        // mode that is already set once that lifecycle is active.
        viewModel = ViewModelProviders.of(getActivity()).get(DeclarationsSearchViewModel.class);
        viewModel.getMode().observe(getViewLifecycleOwner(), new SearchModeObserver());

        // The fields are first filled from the view model's own getters and then, when search
        // params exist, overwritten by restoreDateSelection with the values held in the params.
        String fromDate = viewModel.getSearchText();
        String untilDate = viewModel.getReferenceNumber();
        binding.valueText.setText(fromDate);
        binding.captionText.setText(untilDate);

        // Throws if the fragment was not created through newInstance and has no arguments; a
        // bundle without the key reads as false and starts collapsed.
        if (getArguments().getBoolean("is open")) {
            expandDatePanel();
        } else {
            collapseDatePanel();
        }

        // Must run after the fields and viewModel are set, since the restore reads both.
        if (viewModel.getSearchParams() != null) {
            restoreDateSelection();
        } else {
            clearDateFields();
        }

        updateContentDescriptions();

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so picker requests are not sent to a detached host.
        listener = null;
    }

    /**
     * Expanding sets the mode to Date first, which collapses the other cards through their
     * observers; collapsing goes through applyDateFilter, so closing the card also saves the
     * dates.
     */
    private class ToggleDatePanelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The tracer's enter and exit are paired with try/finally, so exit runs even if the
            // handler throws.
            ClickTracer.onClickEnter(view);
            try {
                if (binding.leftLayout.getVisibility() == View.GONE) {
                    viewModel.setMode(DeclarationsSearchViewModel.SearchMode.Date);
                    expandDatePanel();
                } else {
                    applyDateFilter();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Only asks the host to open a picker for the from date; valueText itself is not changed here.
     */
    private class FromDateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                if (listener != null) {
                    listener.onPickRequested(DatePickField.FROM);
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ToDateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                if (listener != null) {
                    listener.onPickRequested(DatePickField.TO);
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Any mode other than Date, null included, runs applyDateFilter, so switching to another card
     * both collapses this one and saves its dates.
     */
    private class SearchModeObserver implements Observer<DeclarationsSearchViewModel.SearchMode> {
        @Override
        public void onChanged(DeclarationsSearchViewModel.SearchMode mode) {
            if (mode != DeclarationsSearchViewModel.SearchMode.Date) {
                applyDateFilter();
            }
        }
    }
}
