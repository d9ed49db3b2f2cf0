/*
 * Confirmation pop-up for aborting an action item. It shows a general attention text, or a
 * payment-request removal text when the item carries that flag. A checkbox drives a boolean, true
 * by default, that the abort button passes with the item to onAbortRequested before removing the
 * fragment. The close icon only fades the icon and removes the fragment, without notifying anyone.
 * The listener and item come from arguments set by newInstance.
 */
package com.evnovia.discount_business.ui.actions_status;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.AbortActionPopupBinding;
import app.ui.animation.FadeInAnimation;
import app.ui.animation.FadeOutAnimation;
import tracing.ClickTracer;

public class ActionsStatusRecyclerItemHandelAbortPopUpFragment extends Fragment{

	private ActionsStatusItemClass item;
	/**
	 * Starts true, so confirming without touching the checkbox passes true.
	 */
	private boolean checked = true;
	private AbortActionPopupListener listener;
	private AbortActionPopupBinding binding;

	public interface AbortActionPopupListener extends Parcelable {
		void onAbortRequested(ActionsStatusItemClass item,boolean isChecked);
	}

	public static ActionsStatusRecyclerItemHandelAbortPopUpFragment newInstance(AbortActionPopupListener listener,
																				ActionsStatusItemClass item) {
		ActionsStatusRecyclerItemHandelAbortPopUpFragment fragment = new ActionsStatusRecyclerItemHandelAbortPopUpFragment();
		Bundle args = fragment.getArguments();
		if (args == null) {
			args = new Bundle();
		}
		args.putParcelable("listener", listener);
		args.putParcelable("item", item);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Needs item to be non-null; onCreate loads it from the arguments before onCreateView calls
	 * this.
	 */
	private void updateMessage() {
		String message = getString(R.string.actions_status_abort_item_popup_attention);

		if (item.isPaymentRequestFlag()) {
			message = getString(R.string.action_status_remove_payment_request_action);
		}

		binding.titleText.setText(message);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// Falls back to null when the activity does not implement the listener interface;
			// onCreate then replaces this value with the argument listener whenever arguments
			// exist.
			listener = (AbortActionPopupListener) getActivity();
		} catch (ClassCastException e) {
			listener = null;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			listener = args.getParcelable("listener");
			item = args.getParcelable("item");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = AbortActionPopupBinding.inflate(inflater, container, false);
		FadeInAnimation.apply(binding.getRoot());
		updateMessage();

		// Taps on the container are traced but neither notify the listener nor close the pop-up.
		binding.popupContainer.setOnClickListener(view -> onAbortButtonClick(view));

		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		binding.iconView.setOnClickListener(new AbortCloseClickListener());

		// The checkbox is announced with the message text, since that text describes what the box
		// means.
		binding.checkBox.setContentDescription(binding.messageText.getText());

		binding.checkBox.setOnCheckedChangeListener(new AbortCheckedChangeListener());

		binding.abortButton.setOnClickListener(new AbortConfirmClickListener());

		if(AccessibilityHelper.isAccessibilityEnabled(getActivity())){
			// Moves accessibility focus to the close icon at once when accessibility is enabled.
			binding.iconView.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS,null);
		}

	}

	private static void onAbortButtonClick(View view) {
		ClickTracer.onClickEnter(view);
		try{
			performAbortAction(view);
		}
		finally {
			ClickTracer.onClickExit();
		} }

	// Intentionally does nothing.
	private static void performAbortAction(View view) {
	}

	private class AbortCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			 // Keeps the latest state; AbortConfirmClickListener reads it at the moment of
			 // confirmation.
			 checked = isChecked;
		}
	}

	private class AbortCloseClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			ClickTracer.onClickEnter(view);
			try{
				FadeOutAnimation.apply(view);
				getActivity().getSupportFragmentManager().beginTransaction().
						remove(ActionsStatusRecyclerItemHandelAbortPopUpFragment.this).
						commit();
			}
			finally {
				ClickTracer.onClickExit();
			} }
	}

	private class AbortConfirmClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			ClickTracer.onClickEnter(view);
			try{
				// Passes the item with the current checkbox state; the listener must be non-null,
				// and removal happens only after it returns.
				listener.onAbortRequested(item,checked);
				FadeOutAnimation.apply(view);
				getActivity().getSupportFragmentManager().beginTransaction().
						remove(ActionsStatusRecyclerItemHandelAbortPopUpFragment.this).
						commit();
			}
			finally {
				ClickTracer.onClickExit();
			} }
	}
}
