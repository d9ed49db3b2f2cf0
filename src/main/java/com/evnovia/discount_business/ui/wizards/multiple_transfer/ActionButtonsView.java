/*
 * Shows two action buttons in a horizontal LinearLayout inflated from a data-binding layout, and
 * forwards their clicks to the ActionListener given in the constructor. The first button calls
 * onPrimaryAction and the second calls onSecondaryAction. ClickTracer brackets each click, and the
 * exit call runs even if the listener throws.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.databinding.MultipleTransferButtonsBinding;
import tracing.ClickTracer;

public class ActionButtonsView extends LinearLayout {

	/**
	 * May be null; then clicks are traced but nothing else happens.
	 */
	private ActionListener listener;
	private MultipleTransferButtonsBinding binding;

	public ActionButtonsView(Context context, ActionListener actionListener) {
		super(context);
		listener = actionListener;
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);

		// Attaches the inflated layout directly to this view, so the buttons become its children.
		binding = MultipleTransferButtonsBinding.inflate(inflater, this, true);


		binding.secondButton.setOnClickListener(new SecondaryClickListener());

		binding.firstButton.setOnClickListener(new PrimaryClickListener());
	}

	private class PrimaryClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                if (listener != null) {
                    listener.onPrimaryAction();
                }
            } finally{
                ClickTracer.onClickExit();
            }
        }
	}

	private class SecondaryClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                if (listener != null) {
                    listener.onSecondaryAction();
                }
            } finally{
                ClickTracer.onClickExit();
            }
        }
	}

	/**
	 * Package-private, so only classes in this package can implement it.
	 */
	interface ActionListener {
		void onSecondaryAction();

		void onPrimaryAction();
	}
}
