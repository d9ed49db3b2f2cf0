/*
 * A toolbar holding five icons, a title, and a subtitle inside a clickable buttons layout,
 * inflated from MainToolbarLayoutBinding. Four icon resources are read by position from
 * AttrIds.mainToolBarViewAttrs and applied through the same setters callers use later. Each click
 * setter binds one icon or the buttons layout, and the account setters update the text together
 * with the content description screen readers speak.
 */
package com.evnovia.discount_business.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.RelativeLayout;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.attrs.AttrIds;
import app.databinding.MainToolbarLayoutBinding;

public class MainToolBarView extends RelativeLayout {

	private MainToolbarLayoutBinding binding;
	private AttributeSet attributes;

	public MainToolBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.attributes = attrs;
		initView(context);
	}

	private void initView(Context context) {
		binding = MainToolbarLayoutBinding.inflate(LayoutInflater.from(context),
				this,
				true);

		// A missing attribute defaults to resource 0; for the message icon that hides it.
		if (attributes != null) {
			TypedArray attr =
					getContext().obtainStyledAttributes(attributes, AttrIds.mainToolBarViewAttrs);
			int dashboardIconResId = attr.getResourceId(0, 0);
			int notificationIconResId =
					attr.getResourceId(3, 0);
			int menuIconResId =
					attr.getResourceId(1, 0);
			int messageIconResId = attr.getResourceId(2, 0);

			attr.recycle();

			setDashboardIconResource(dashboardIconResId);
			setNotificationsIconResource(notificationIconResId);
			setMenuIconResource(menuIconResId);
			setMessageResourceId(messageIconResId);
		}

	}

	public void hideAccountName() {
		binding.titleText.setVisibility(View.GONE);
	}

	/**
	 * Only moves accessibility focus to the menu icon; it does not click it or run the menu
	 * listener.
	 */
	public void performMenuClick() {
		binding.secondIcon.performAccessibilityAction(
				AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
	}

	public View getMenuButton() {
		return binding.secondIcon;
	}

	/**
	 * The description is the prefix string joined directly to the name, with no separator added.
	 */
	public void setAccountName(String name) {
		binding.titleText.setVisibility(View.VISIBLE);
		binding.titleText.setText(name);
		binding.titleText.setContentDescription(getResources().getString(R.string.accessibility_user_name)
				+ name);
	}

	/**
	 * The account text is the format argument of the description set on the whole buttons layout,
	 * the same layout setOnAccountTextClickedListener makes clickable.
	 */
	public void setAccountText(String text) {
		binding.subtitleText.setText(text);
		binding.buttonsLayout.setContentDescription(getResources()
				.getString(R.string.accessibility_account_number_button, text));

	}

	/**
	 * Lays the account text out again after it changed, so a longer account number gets its full
	 * width.
	 */
	public void refreshAccountText() {
		binding.subtitleText.requestLayout();
		binding.buttonsLayout.requestLayout();
	}

	/**
	 * With a screen reader on, the account button is read again after its text changed.
	 */
	public void refreshAccessibility() {
		if (AccessibilityHelper.isAccessibilityEnabled(getContext())) {
			binding.buttonsLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
		}
	}

	public void setAccountTextColor(int color) {
		binding.subtitleText.setTextColor(color);
	}

	public void setDashboardIconResource(int resId) {
		binding.firstIcon.setImageResource(resId);
	}

	public void setMenuIconResource(int resId) {
		binding.secondIcon.setImageResource(resId);
	}

	public void setMessageResourceId(int resId) {
		// Resource 0 hides the message icon and, with accessibility on, sets a traversal order on
		// the buttons layout tied to the main menu button id; any other id shows the icon.
		if (resId == 0) {
			binding.thirdIcon.setVisibility(View.GONE);
			if (AccessibilityHelper.isAccessibilityEnabled(getContext())) {
				AccessibilityHelper.setTraversalOrder(binding.buttonsLayout, R.id.toolbarMainMenuButton, 1);
			}
		} else {
			binding.thirdIcon.setImageResource(resId);
			binding.thirdIcon.setVisibility(View.VISIBLE);
		}
	}

	public void setNotificationsIconResource(int resId) {
		binding.fourthIcon.setImageResource(resId);
	}

	/**
	 * Clicks anywhere in the buttons layout, which holds the account text, reach this listener.
	 */
	public void setOnAccountTextClickedListener(OnClickListener listener) {
		binding.buttonsLayout.setOnClickListener(listener);
	}

	public void setOnHomeButtonClickedListener(OnClickListener listener) {
		binding.firstIcon.setOnClickListener(listener);
	}

	public void setOnMailClickListener(OnClickListener listener) {
		binding.thirdIcon.setOnClickListener(listener);
	}

	public void setOnMenuClickedListener(OnClickListener listener) {
		binding.secondIcon.setOnClickListener(listener);
	}

	public void setOnNotificationsClickedListener(OnClickListener listener) {
		binding.fourthIcon.setOnClickListener(listener);
	}

	/**
	 * The fifth icon is set only from code; the attributes do not supply it.
	 */
	public void setSpinnerIconResource(int resId) {
		binding.fifthIcon.setImageResource(resId);
	}

	/**
	 * Takes a View visibility constant such as VISIBLE or GONE.
	 */
	public void setSpinnerIconVisibility(int visibility) {
		binding.fifthIcon.setVisibility(visibility);
	}

}
