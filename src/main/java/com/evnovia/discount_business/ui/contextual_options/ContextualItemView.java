/*
 * A tappable row that inflates its layout into itself, shows a label and an icon, and reports its
 * MenuAction to the ItemListener given at construction. Clicks reach the listener through
 * ClickHandler, which wraps the callback in ClickTracer enter and exit calls.
 */
package com.evnovia.discount_business.ui.contextual_options;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ContextualItemHolderBinding;

import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import tracing.ClickTracer;

public class ContextualItemView extends ConstraintLayout {

    private ContextualItemHolderBinding binding;
    private MenuAction item;

    ItemListener listener;

    public ContextualItemView(Context context, String label, int iconResId, ItemListener itemListener, MenuAction menuItem) {
        super(context);
        this.listener = itemListener;
        this.item = menuItem;
        bindViews(context, label, iconResId);
    }

    private void bindViews(Context context, String text, int iconResId) {
        // The inflated layout is attached to this view, and its root is the view that gets the
        // click listener and content description below.
        binding = ContextualItemHolderBinding.inflate(LayoutInflater.from(context), this, true);
        binding.label.setText(text);
        binding.icon.setImageResource(iconResId);
        binding.getRoot().setOnClickListener(new ClickHandler());
        // Built from the label's current text, so this must come after setText above.
        binding.getRoot().setContentDescription(AccessibilityHelper.appendAccessibilityButtonText(context, binding.label.getText()));
    }

    public interface ItemListener {
        void onItemClick(MenuAction item);
    }

    /*
     * Click Handler
     */
    private class ClickHandler implements OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // With a null listener, a click only produces the two trace calls.
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
            finally {
                // The finally block pairs this exit call with onClickEnter even when the listener
                // throws.
                ClickTracer.onClickExit();
            }
        }
    }
}
