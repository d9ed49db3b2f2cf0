/*
 * Builds and shows a popup dialog whose body is a vertical list of bullet lines under an optional
 * icon and title. The nested builder collects the settings, build() copies them into an argument
 * Bundle through newInstance, and onCreateDialog later reads that Bundle back to fill the layout.
 * Every builder setter must therefore run before build(). Apart from the bullet list, this class
 * only wires flags and listeners that are declared outside it.
 */
package com.evnovia.discount_business.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import com.ideomobile.DiscountBusiness.R;
import app.databinding.GenericPopupBulletsItemBinding;
import app.databinding.ScrollableStepsBinding;
import app.format.FormatUtils;
import com.evnovia.discount_business.utils.AccessibilityHelper;

public class GenericPopupWithBulletsFragment extends GenericPopupFragment {

	/**
	 * Assigned in onCreateDialog. addBulletItems inflates rows into its rightLayout, so it may
	 * only run after that assignment.
	 */
	private ScrollableStepsBinding binding;

	/**
	 * Each builder field goes under its own key, and these keys must match what onCreateDialog
	 * reads. If one side is renamed alone, the value is lost silently: getInt falls back to 0 and
	 * getString to null.
	 */
	private static GenericPopupWithBulletsFragment newInstance(GenericPopupBuilder builder) {
		Bundle args = new Bundle();

		args.putInt("iconKey", builder.icon);
		args.putString("titleKey", builder.title);
		args.putInt("titleTextColorKey", builder.titleColor);
		args.putString("messageKey", builder.message);
		args.putCharSequence("spannableMessageKey", builder.spannableMessage);
		args.putInt("messageTextColorKey", builder.messageColor);
		args.putInt("gravity", builder.gravity);
		args.putString("rightButton",  builder.rightButton);
		args.putString("leftButton", builder.leftButton);
		args.putBoolean("closeButtonKey", builder.showCloseButton);
		args.putBoolean("isBlock", builder.block);
		args.putStringArrayList("arrayMessage", builder.bulletMessages);

        GenericPopupWithBulletsFragment fragment = new GenericPopupWithBulletsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private void addBulletItems(List<String> messages){
		for (String bulletMessage: messages) {
			// Inflating with attachToParent true appends each row to rightLayout, so rows appear
			// in list order. An empty list adds no rows.
			GenericPopupBulletsItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.generic_popup_with_bullets_item, binding.rightLayout,true);
			itemBinding.text.setText(bulletMessage);
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity());
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.generic_popup_with_bullets_fragment, null, false);
		dialog.setContentView(binding.getRoot());

		dialog.show();

		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(cancelable);

		dialog.setOnKeyListener(new BackKeyListener());



		Bundle arguments = getArguments();

		if(arguments != null) {

			// These fields are not declared in this class. They are set from the arguments before
			// any view is configured, and buttonMode gets a fixed value whatever the builder held.
			buttonMode = 2;
			blocking = arguments.getBoolean("isBlock", false);
			allowOutsideTouch = arguments.getBoolean("closeButtonKey");

			// A false close flag hides the top icon with INVISIBLE, which keeps its space in the
			// header. A true flag makes the icon respond to clicks through CloseClickListener.
			if(!allowOutsideTouch) {
				binding.iconImage.setVisibility(View.INVISIBLE);
			} else {
				binding.iconImage.setOnClickListener(new CloseClickListener());
			}

			int iconRes = arguments.getInt("iconKey");
			// The value -1 means no icon and removes the view with GONE, so it takes no space. Any
			// other value is used as a drawable resource.
			if (iconRes != -1){
				binding.rightIconImage.setImageResource(iconRes);
			} else {
				binding.rightIconImage.setVisibility(View.GONE);
			}


			String titleText = arguments.getString("titleKey");
			// A null or empty title removes the label completely instead of leaving a blank line.
			if(FormatUtils.isNullOrEmpty(titleText)) {
				binding.labelText.setVisibility(View.GONE);
			} else {
				binding.labelText.setText(titleText);
				Objects.toString(binding.labelText.getText());
			}

			List<String> messages = arguments.getStringArrayList("arrayMessage");

			// Without a bullet list, as when setBulletMessages was never called, the body stays
			// empty.
			if (messages != null){
				addBulletItems(messages);
			}
		}

		AccessibilityHelper.sendAccessibilityEvent(getContext(), "GenericPopupFragment", "נפתח מסך פופאפ");
		return dialog;
	}

	public static class GenericPopupBuilder extends PopupBuilder {
		private ArrayList<String> bulletMessages;

		public GenericPopupBuilder(Context context) {
			super(context);
		}

		/**
		 * Overridden so that build() returns this fragment type. It snapshots the builder's
		 * current field values into the arguments.
		 */
		@Override
		public GenericPopupWithBulletsFragment build() {
			return GenericPopupWithBulletsFragment.newInstance(this);
		}

		/**
		 * Copies into a new ArrayList because the Bundle needs an ArrayList, and so later changes
		 * to the caller's list do not reach the popup. A null list throws NullPointerException.
		 */
		public GenericPopupBuilder setBulletMessages(List<String> bulletsList){
			this.bulletMessages = new ArrayList<>(bulletsList);
			return this;
		}

		/**
		 * This method and setTitle are overridden only to return GenericPopupBuilder, so a call
		 * chain can still reach setBulletMessages afterwards.
		 */
		@Override
		public GenericPopupBuilder setIcon(int res) {
			icon = res;
			return this;
		}

		@Override
		public GenericPopupBuilder setTitle(String title) {
			this.title = title;
			return this;
		}
	}
}
