/*
 * Collapsible row for one action-status history item: its texts are set once at construction and
 * its detail area starts hidden. A click anywhere on the root toggles the detail area, swaps the
 * arrow icon and its accessibility description, and calls the ExpandCallback on each expand but
 * not on collapse.
 */
package com.evnovia.discount_business.ui.actions_status;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.ActionsStatusHistoryBinding;

import tracing.ClickTracer;

/**
 * Defines a row layout for expandable action status item.
 *
 */
public class ActionStatusExpandableRow extends LinearLayout {

    public ActionsStatusHistoryBinding binding;

    private String title;
    private String subtitle;
    private String amountText;
    private String dateText;
    private String statusText;
    private String referenceText;
    private Context context;
    /**
     * Must be non-null by the first expand, since onExpanded is called without a check.
     */
    private ExpandCallback callback;

    private boolean expanded;

    /**
     * Initializes a new instance of the {@link ActionStatusExpandableRow} class.
     *
     * @param context
     */
    public ActionStatusExpandableRow(String title, String subtitle, String amountText, String dateText, String statusText, String referenceText, Context context, ExpandCallback callback) {
        super(context);

        this.context = context;
        this.title = title;
        this.subtitle = subtitle;
        this.amountText = amountText;
        this.dateText =dateText;
        this.statusText = statusText;
        this.referenceText = referenceText;
        this.callback = callback;

        expanded = false;

        binding = ActionsStatusHistoryBinding.inflate(LayoutInflater.from(this.getContext()), this, true);
        // Hiding the detail area right after inflation makes the row start collapsed, matching
        // expanded being false and the open-box description set below.
        binding.rootLayout.setVisibility(View.GONE);
        setTexts();

        binding.getRoot().setOnClickListener(new ToggleClickListener());
        binding.iconImage.setContentDescription(context.getString(R.string.accessibility_open_box));

    }

    // Every field is written only when the title is set
    private void setTexts() {

        // Constructor arguments land in differently named views: title in subtitleText, subtitle
        // in statusText, amountText in titleText, dateText in detailText1, statusText in labelText
        // and referenceText in footerText.
        if (title != null) {
            binding.subtitleText.setText(title);
        }
        if (title != null) {
            binding.statusText.setText(subtitle);
        }

        //Amount
        if (title != null) {
            binding.titleText.setText(amountText);
        }


        if (title != null) {
            binding.detailText1.setText(dateText);
        }

        if (title != null) {
            binding.labelText.setText(statusText);
        }

        if (title != null) {
            binding.footerText.setText(referenceText);
        }


    }

    // Toggle Click listener class
    private class ToggleClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Starts with the close description for the expanded state and switches to the
                // open description only when collapsing, so the label names the action the next
                // click performs.
                String statusDescription = context.getString(R.string.accessibility_close_box);
                if (expanded) {
                    binding.rootLayout.setVisibility(View.GONE);
                    binding.iconImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_navigation_expand_more));
                    expanded = false;
                    statusDescription = context.getString(R.string.accessibility_open_box);
                } else {
                    binding.rootLayout.setVisibility(View.VISIBLE);
                    binding.iconImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_navigation_less));
                    expanded = true;
                    callback.onExpanded();

                }
                binding.iconImage.setContentDescription(statusDescription);
            } finally {
                ClickTracer.onClickExit();
            }
        }

    }

    /**
     * Called by the toggle right after the detail area becomes visible.
     */
    interface ExpandCallback {
        void onExpanded();
    }
}
