/*
 * A popup that shows a header, body text, an icon and a link line, all passed in through the
 * argument Bundle that newInstance builds. The caller registers a PrivacyPolicyListener. Tapping
 * the header view dismisses the popup and then reports onDismissed; tapping the link line reports
 * onLinkClicked. Touching outside does not close the popup, and the back key finishes the whole
 * activity. show adds the fragment without the back stack and also works after state has been
 * saved.
 */
package com.evnovia.discount_business.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.SectionCardBinding;
import tracing.ClickTracer;

public class PrivacyPolicyDialogFragment extends DialogFragment {
	private SectionCardBinding binding;
	private PrivacyPolicyListener listener;

	public static PrivacyPolicyDialogFragment newInstance(String header, String text, String linkText, int icon) {
		PrivacyPolicyDialogFragment fragment = new PrivacyPolicyDialogFragment();

		Bundle args = new Bundle();
		args.putString("title", header);
		args.putString("message", text);
		args.putString("link_text", linkText);
		args.putInt("icon", icon);

		fragment.setArguments(args);

		return fragment;
	}

	public void setListener(PrivacyPolicyListener listener) {
		this.listener = listener;
	}

	/**
	 * Uses an empty tag, so the fragment cannot later be found by a distinct tag.
	 */
	public void showDialog(FragmentManager fragmentManager) {
		show(fragmentManager, "");
	}


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Back finishes the hosting activity instead of only closing the dialog, so the popup
		// cannot be skipped with back while the activity stays open.
		Dialog dialog = new Dialog(getActivity()) {
			@Override
			public void onBackPressed() {
				requireActivity().finish();
			}
		};
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_privacy_policy_popup, null, false);
		dialog.setContentView(binding.getRoot());
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();

		Bundle arguments = getArguments();

		if (arguments != null) {
			// Keys map to views as the layout names them: title goes to footerText, message to
			// sectionTitle and link_text to valueText.
			binding.footerText.setText( arguments.getString("title") );
			binding.sectionTitle.setText( arguments.getString("message") );
			binding.sectionIcon.setImageResource( arguments.getInt("icon") );
			binding.valueText.setText( arguments.getString("link_text") );

			// Listeners are attached only when arguments exist; without arguments, neither view
			// responds to taps.
			binding.headerText.setOnClickListener(new DismissClickListener());
			binding.valueText.setOnClickListener(new LinkClickListener());
		}

		return dialog;
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void show(@NonNull FragmentManager manager, @Nullable String tag) {
		try {
			FragmentTransaction transaction = manager.beginTransaction();
			// Not added to the back stack: dismiss removes the dialog in its own transaction, so a
			// back-stack entry would outlive it and swallow the next back press.
			transaction.add(this, tag);
			// commit throws IllegalStateException once state is saved. commitAllowingStateLoss
			// avoids that, but the transaction can be lost if the activity is later restored.
			if (manager.isStateSaved()) {
				transaction.commitAllowingStateLoss();
			} else {
				transaction.commit();
			}
		} catch (Throwable t) {
			// Any failure is logged and swallowed, so the caller gets no signal that the popup did
			// not appear.
			Log.e("IllegalStateException", "Exception", t);
		}
	}

	private class DismissClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			ClickTracer.onClickEnter(v);
			try {
				// dismiss runs before the callback, so onDismissed is reported after the popup has
				// started closing.
				dismiss();
				if(listener != null) {
					listener.onDismissed();
				}
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}

	private class LinkClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			ClickTracer.onClickEnter(v);
			try {
				// A tap on the link does not close the popup; the listener decides what happens
				// next.
				if(listener != null) {
					listener.onLinkClicked();
				}
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}

	public interface PrivacyPolicyListener {
		void onDismissed();

		void onLinkClicked();
	}
}
