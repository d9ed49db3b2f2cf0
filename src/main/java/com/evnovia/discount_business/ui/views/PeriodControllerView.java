/*
 * Hosts two inflated PeriodTabItemView tabs: firstTab stands for days and secondTab for months.
 * Each tab gets its own TabSelectionListener. A click marks the clicked tab selected, clears the
 * other, and forwards the period to the PeriodListener registered through setListener. The
 * remaining setters let the owner change titles, counts, visibility and selection; a count of "0"
 * or an empty count hides its tab instead of showing it.
 */
package com.evnovia.discount_business.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.PeriodControllerBinding;

public class PeriodControllerView extends LinearLayout {

    private PeriodControllerBinding binding;

    /**
     * Must be set before any tab is clicked, because TabSelectionListener calls it without a null
     * check.
     */
    private PeriodListener listener;

    public PeriodControllerView(Context context, AttributeSet attributes) {
        super(context, attributes);
        init(attributes);
    }

    public interface PeriodListener {
        void onPeriodSelected(PeriodTabItemView.Period period);
    }

    private void init(AttributeSet attributes) {
        binding = PeriodControllerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.secondTab.setListener(new TabSelectionListener());
        binding.firstTab.setListener(new TabSelectionListener());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Whatever visibility is passed, the month tab is also marked selected; the day tab's own
     * selection is left unchanged.
     */
    public void setDayVisibility(int visibility) {
        binding.firstTab.setVisibility(visibility);
        binding.secondTab.setSelected(true);
    }

    /**
     * setDaysSelected and setMonthSelected always give the two tabs opposite states.
     */
    public void setDaysSelected(boolean isSelected) {
        binding.firstTab.setSelected(isSelected);
        binding.secondTab.setSelected(!isSelected);
    }

    /**
     * text must be non-null. "0" or "" hides the day tab, and any other value is shown by the tab
     * as "(text)".
     */
    public void setDaysSubTitleText(String text) {
        if (!text.equals("0") && !text.equals("")) {
            binding.firstTab.setCountText(text);
        } else {
            binding.firstTab.setVisibility(GONE);
        }
    }

    public void setListener(PeriodListener listener) {
        this.listener = listener;
    }

    public void setMonthSelected(boolean isSelected) {
        binding.secondTab.setSelected(isSelected);
        binding.firstTab.setSelected(!isSelected);
    }

    public void setMonthVisibility(int visibility) {
        binding.secondTab.setVisibility(visibility);
    }

    public void setMonthsSubTitleText(String text) {
        if (!text.equals("0") && !text.equals("")) {
            binding.secondTab.setCountText(text);
        } else {
            binding.secondTab.setVisibility(GONE);
        }
    }

    /**
     * Only a title equal to the months string resource goes to the month tab; every other title
     * goes to the day tab. The tab's setTitleText also derives the period it will report.
     */
    public void setTitleText(String title) {
        if (title.equals(getContext().getString(R.string.months))) {
            binding.secondTab.setTitleText(title);
        } else {
            binding.firstTab.setTitleText(title);
        }
    }

    /**
     * One instance per tab. The Period decides which tab is marked selected: DAYS selects
     * firstTab, and any other value selects secondTab.
     */
    private class TabSelectionListener implements PeriodTabItemView.PeriodSelectionListener {

        @Override
        public void onPeriodSelected(PeriodTabItemView.Period period) {
            if (period.equals(PeriodTabItemView.Period.DAYS)) {
                binding.firstTab.setSelected(true);
                binding.secondTab.setSelected(false);
            } else {
                binding.secondTab.setSelected(true);
                binding.firstTab.setSelected(false);
            }
            listener.onPeriodSelected(period);
        }
    }
}
