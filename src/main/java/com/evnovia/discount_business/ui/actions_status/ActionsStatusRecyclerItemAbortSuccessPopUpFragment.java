/*
 * Pop-up shown once an action's abort has succeeded. It reuses the abort pop-up layout with the
 * checkbox and message hidden and the button relabelled as a confirmation. The listener and item
 * id arrive as arguments from newInstance. The close icon and the confirm button both report
 * onAbortConfirmed(itemId), fade the tapped view and remove the fragment. When accessibility is
 * on, focus moves to the top card after a 500 ms delay.
 */
package com.evnovia.discount_business.ui.actions_status;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.AbortActionPopupBinding;
import app.ui.animation.FadeInAnimation;
import app.ui.animation.FadeOutAnimation;
import tracing.ClickTracer;

public class ActionsStatusRecyclerItemAbortSuccessPopUpFragment extends Fragment {

	private String itemId;
	private AbortActionSuccessPopupListener listener;
	private AbortActionPopupBinding binding;

	/**
	 * Extends Parcelable so a listener can be stored in the fragment arguments.
	 */
	public interface AbortActionSuccessPopupListener extends Parcelable {
		void onAbortConfirmed(String itemId);
	}

	public static ActionsStatusRecyclerItemAbortSuccessPopUpFragment newInstance(AbortActionSuccessPopupListener listener,
																				 String itemId) {
		ActionsStatusRecyclerItemAbortSuccessPopUpFragment fragment = new ActionsStatusRecyclerItemAbortSuccessPopUpFragment();
		// A freshly constructed fragment has no arguments, so a new Bundle is normally created
		// here.
		Bundle args = fragment.getArguments();
		if (args == null) {
			args = new Bundle();
		}
		args.putParcelable("listener", listener);
		args.putString("id", itemId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			listener = (AbortActionSuccessPopupListener) getActivity();
		} catch (ClassCastException e) {
			listener = null;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate runs after onAttach, so when arguments exist their listener replaces the
		// activity cast, even if the stored listener is null.
		Bundle args = getArguments();
		if (args != null) {
			listener = args.getParcelable("listener");
			itemId = args.getString("id");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = AbortActionPopupBinding.inflate(inflater, container, false);
		FadeInAnimation.apply(binding.getRoot());
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		binding.iconView.setOnClickListener(new AbortSuccessCloseClickListener());
		binding.abortButton.setOnClickListener(new AbortSuccessConfirmClickListener());
		binding.abortButton.setText(getContext().getResources().getString(R.string.confirm));
		binding.titleText.setText(getContext().getResources().getString(R.string.actions_status_abort_success_item_popup_text));
		binding.actionText.setText(getContext().getResources().getString(R.string.actions_status_abort_success_item_popup_title));
		// Hides the checkbox and message parts of the shared layout that this confirmation does
		// not use.
		binding.checkBox.setVisibility(View.GONE);
		binding.messageText.setVisibility(View.GONE);
		binding.closeIcon.setVisibility(View.VISIBLE);

		if(AccessibilityHelper.isAccessibilityEnabled(getActivity())){
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					binding.topCard.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null);
				}
			};

			// Focus is requested through a Runnable posted on the top card half a second later,
			// not during this call.
			binding.topCard.postDelayed(runnable,500);
		}

	}

	private class AbortSuccessConfirmClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			ClickTracer.onClickEnter(view);
			try{
				// The listener must be non-null; it is notified before the fragment is removed,
				// and onClickExit still runs if it throws.
				listener.onAbortConfirmed(itemId);
				FadeOutAnimation.apply(view);
				// commit schedules the removal on the activity's fragment manager rather than
				// applying it immediately.
				getActivity().getSupportFragmentManager().beginTransaction().
						remove(ActionsStatusRecyclerItemAbortSuccessPopUpFragment.this).
						commit();
			}
			finally {
				ClickTracer.onClickExit();
			} }
	}

	// The close icon confirms and dismisses the same way as the confirm button.
	private class AbortSuccessCloseClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			ClickTracer.onClickEnter(view);
			try{
				listener.onAbortConfirmed(itemId);
				FadeOutAnimation.apply(view);
				getActivity().getSupportFragmentManager().beginTransaction().
						remove(ActionsStatusRecyclerItemAbortSuccessPopUpFragment.this).
						commit();
			}
			finally {
				ClickTracer.onClickExit();
			} }
	}

}
