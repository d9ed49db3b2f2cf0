/*
 * Wraps a single link button and forwards its clicks to a LinkListener supplied through
 * setListener. ClickTracer enter and exit calls bracket every click.
 */
package com.evnovia.discount_business.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.DeclaresActionsLinkViewBinding;
import tracing.ClickTracer;

public class DeclaresActionsActivitySummeryLinkView extends ConstraintLayout {

    /**
     * Must be set before the button can be tapped, because the click handler calls it without a
     * null check.
     */
    private LinkListener listener;
    private Context context;
    public DeclaresActionsLinkViewBinding binding;

    public DeclaresActionsActivitySummeryLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        binding = DeclaresActionsLinkViewBinding.inflate(LayoutInflater.from(context), this, true);
        setupClickListener();
    }

    private void setupClickListener() {
        binding.linkButton.setOnClickListener(new LinkClickListener());
    }

    public void setListener(LinkListener listener) {
        this.listener = listener;
    }

    private class LinkClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            // The finally block keeps ClickTracer exit paired with enter, even if the listener
            // throws.
            try {
                listener.onLinkClicked();
            } finally {
                ClickTracer.onClickExit();
            }
        }

    }

    public interface LinkListener {

        void onLinkClicked();

    }

}
