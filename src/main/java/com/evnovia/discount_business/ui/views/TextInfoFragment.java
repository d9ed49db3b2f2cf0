/*
 * A full-screen page showing a title and a text from its arguments, plus an optional spannable
 * with links and an extra accessibility suffix. It reports index 4 to the IndexListener when its
 * view is created and 1 when the view is destroyed. The host context must implement
 * DetachCallback, which is told when the fragment detaches, and the icon pops the back stack.
 */
package com.evnovia.discount_business.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.animation.FadeInAnimation;
import app.databinding.FullScreenPopupLayoutBinding;
import tracing.ClickTracer;

import com.evnovia.discount_business.ui.credit_cards_nabat.IndexListener;

public class TextInfoFragment extends Fragment {


	private String title;
	private String text;
	private FullScreenPopupLayoutBinding binding;

	private SpannableString spannableText;
	private String contentDescriptionSuffix;

	private DetachCallback callback;
	private IndexListener listener;

	/**
	 * text must be non-null because it is converted to a String here.
	 */
	public static TextInfoFragment newInstance(String title, StringBuilder text) {
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("text", text.toString());
		TextInfoFragment fragment = new TextInfoFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	private class BackClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			ClickTracer.onClickEnter(view);
			try {
				// Pops the top back-stack entry, so the page is expected to be added with
				// addToBackStack.
				getActivity().getSupportFragmentManager().popBackStack();
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}

	@Override
	public void onDestroyView() {
		// Reported before super so the listener hears it while the view still exists.
		notifyListener(1);
		super.onDestroyView();
	}

	public void setListener(IndexListener listener) {
		this.listener = listener;
	}

	private void notifyListener(int index) {
		if (listener != null) {
			listener.onIndexSelected(index);
		}
	}

	/**
	 * Read only in onViewCreated, so it must be set before the view is created.
	 */
	public void setSpannableText(SpannableString text, String contentDescriptionSuffix) {
		this.spannableText = text;
		this.contentDescriptionSuffix = contentDescriptionSuffix;
	}

	/* Interface for parent activity to communicate on detach */
	public interface DetachCallback {
		public void onFragmentDetached();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// A host that does not implement DetachCallback fails here with a ClassCastException
			// naming the context.
			callback = (DetachCallback)context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement presenter");
		}
	}


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = FullScreenPopupLayoutBinding.inflate(inflater, container, false);
		FadeInAnimation.apply(binding.getRoot());
		return binding.getRoot();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Set in onAttach, which throws otherwise, so it is non-null here.
		callback.onFragmentDetached();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Bundle args = getArguments();
		// Without arguments, title and text stay null and the views show empty text.
		if (args != null) {
			title = args.getString("title");
			text = args.getString("text");
		}
		// Sent on every view creation, including when the page returns from the back stack.
		notifyListener(4);
		binding.popupCloseText.setText(title);
		binding.popupCloseText.setContentDescription(title);
		binding.popupMessage.setText(text);
		binding.popupMessage.setContentDescription(text);
		// Asks accessibility to focus the title when the page opens.
		binding.popupCloseText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
		binding.popupIcon.setOnClickListener(new BackClickListener());
		if (spannableText != null) {
			binding.popupTitle.setText(spannableText);
			binding.popupTitle.setVisibility(View.VISIBLE);
			// The description reads the spannable text, then ", ", then the suffix.
			binding.popupTitle.setContentDescription(spannableText + ", " + contentDescriptionSuffix);
			binding.popupTitle.setMovementMethod(LinkMovementMethod.getInstance());

		}
	}


}
