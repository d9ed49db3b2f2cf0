/*
 * Search item row with one action button: a click reports the index set through setItemIndex to
 * the registered listener, and selection is shown only by the button's text colour.
 */
package com.evnovia.discount_business.ui.advanceSearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.AdvanceSearchItemBinding;
import tracing.ClickTracer;

/**
 * View that displays a search item
 */
public class SearchItemView extends AccessibleLinearLayout {

    private AdvanceSearchItemBinding binding;
    private ItemSelectionListener listener;
    /**
     * Stays 0 until setItemIndex is called.
     */
    private int itemIndex;

    public SearchItemView(Context context) {
        super(context);
        bindViews(context);
    }

    private void bindViews(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        binding = AdvanceSearchItemBinding.inflate(inflater, this, true);
        binding.actionButton.setOnClickListener(new ClickHandler());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Replaces the layout params the parent supplied with full width and wrap-content height
        // after each layout pass.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setItemIndex(int index) {
        itemIndex = index;
    }

    public void setListener(ItemSelectionListener itemSelectionListener) {
        listener = itemSelectionListener;
    }

    /**
     * super is not called, so only the text colour changes, dark sea green when selected and grey
     * blue otherwise; the view's own selected state is left as it was.
     */
    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            binding.actionButton.setTextColor(getResources().getColor(R.color.dark_sea_green));
        } else {
            binding.actionButton.setTextColor(getResources().getColor(R.color.grey_blue_two));
        }
    }

    public void setText(String text) {
        binding.actionButton.setText(text);
    }

    private class ClickHandler implements OnClickListener {

        @Override
        public void onClick(final View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Clicks made before a listener is set are ignored.
                if (listener != null) {
                    listener.onItemSelected(itemIndex);
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    public interface ItemSelectionListener {
        void onItemSelected(int index);
    }

}
