/*
 * A single selectable tab made of a title (rightTabText), a parenthesised count (leftTabText) and
 * an indicator view. A click on the inflated root reports selectedPeriod to the registered
 * PeriodSelectionListener, wrapped in ClickTracer enter and exit calls. selectedPeriod is derived
 * from the title in setTitleText. setSelected switches the indicator and the fonts, then rebuilds
 * the root's content description from the texts as they stand at that moment.
 */
package com.evnovia.discount_business.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.PeriodTabBinding;
import tracing.ClickTracer;

public class PeriodTabItemView extends LinearLayout {

    private AttributeSet attributes;
    private PeriodTabBinding binding;
    private PeriodSelectionListener listener;
    private Context context;
    /**
     * Stays null until setTitleText receives one of its two recognised titles; a click before then
     * reports null.
     */
    private Period selectedPeriod;
    /**
     * Only stored and returned; nothing shown here reads it for layout or selection.
     */
    private int index;

    public PeriodTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attributes = attrs;
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        binding = PeriodTabBinding.inflate(LayoutInflater.from(context), this, true);
        // The handler sits on the inflated root, so a click anywhere in the tab's layout triggers
        // it.
        binding.getRoot().setOnClickListener(new ClickHandler());
    }

    public enum Period {
        DAYS,
        MONTH,
        YEAR;
    }

    public interface PeriodSelectionListener {
        void onPeriodSelected(Period period);
    }

    private class ClickHandler implements OnClickListener {
        @Override
        public void onClick(View v) {
            // The finally block pairs every onClickEnter with an onClickExit, even when the
            // listener call throws.
            ClickTracer.onClickEnter(v);
            try {
                listener.onPeriodSelected(selectedPeriod);
            } finally {
                ClickTracer.onClickExit();
            }
        }

    }

    /**
     * Builds "<title>, <count>, <tabs_accessibility text>", adding ", <unselected text>" only for
     * an unselected tab. Later changes to the title or count are not reflected until setSelected
     * runs again.
     */
    private void setContentDesc(boolean isSelected) {
        String periodName;
        String accessibilityStr;

        periodName = isSelected ? "" : ", " + context.getString(R.string.accessibility_unselected);

        accessibilityStr = binding.rightTabText.getText().toString() + ", " + binding.leftTabText.getText().toString();
        accessibilityStr = accessibilityStr + ", " + context.getString(R.string.tabs_accessibility) + periodName;

        // Set accessibility
        binding.getRoot().setContentDescription(accessibilityStr);
    }

    /**
     * For example, "12" is displayed as "(12)".
     */
    public void setCountText(String text) {
        binding.leftTabText.setText("(" + text + ")");
    }

    public int getIndex() {
        return this.index;
    }

    public String getText() {
        return binding.rightTabText.getText().toString();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setListener(PeriodSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (!selected) {
            binding.indicatorView.setVisibility(View.INVISIBLE);
            // Fonts are chosen by string resource ids. The left text also gets the default
            // typeface when unselected and bold style when selected.
            binding.leftTabText.setFont(R.string.rubik_regular);
            binding.rightTabText.setFont(R.string.rubik_regular);
            binding.leftTabText.setTypeface(Typeface.DEFAULT);
        } else {
            binding.indicatorView.setVisibility(View.VISIBLE);
            binding.leftTabText.setFont(R.string.rubik_medium);
            binding.rightTabText.setFont(R.string.rubik_medium);
            binding.leftTabText.setTypeface(null, Typeface.BOLD);
        }

        // The content description is refreshed on every selection change, so the spoken state
        // follows the visual one.
        setContentDesc(selected);
    }

    public void setText(String text) {
        binding.rightTabText.setText(text);
    }

    /**
     * The title is compared with two fixed literals: the first maps to DAYS and the second to
     * MONTH. Any other title keeps the previous selectedPeriod, and YEAR is never assigned here.
     */
    public void setTitleText(String title) {
        binding.rightTabText.setText(title);
        switch (title) {
            case "ימים":
                selectedPeriod = Period.DAYS;
                break;
            case "חודשים":
                selectedPeriod = Period.MONTH;
                break;
        }
    }
}
