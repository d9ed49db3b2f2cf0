/*
 * Inflates the wizard's bottom button layout into this view and drives its title, optional
 * link-enabled subtitle, progress icon and error area. Every constructor ends in one of two init
 * paths. Both inflate the binding, optionally apply the purple continue style, and build the
 * container's accessibility description from the title. Later title changes through setButtonText
 * rebuild that description. Click listeners set on this view are attached to the inner container.
 */
package com.evnovia.discount_business.ui.wizards;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RelativeLayout;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.WizardBottomButtonBinding;

public class BottomContinueButtonView extends RelativeLayout {

	private WizardBottomButtonBinding binding;
	private Context context;

	public BottomContinueButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, false);
	}

	public BottomContinueButtonView(Context context, boolean shouldApplyContinueStyle) {
		super(context);
		init(context, shouldApplyContinueStyle);
	}

	public BottomContinueButtonView(Context context) {
		super(context);
		init(context, false);
	}

	public BottomContinueButtonView(SpannableStringBuilder spannableSubtitle, Context context, boolean shouldApplyContinueStyle) {
		super(context);
		initWithText(spannableSubtitle, context, shouldApplyContinueStyle);

	}

	/**
	 * Must run before any other method, because binding stays null until it is inflated here. The
	 * style is applied before the description is built, so the description reads the title that
	 * the style sets.
	 */
	private void init(Context context, boolean shouldApplyContinueStyle) {
		this.context = context;
		binding = WizardBottomButtonBinding.inflate(LayoutInflater.from(context), this, true);
		if (shouldApplyContinueStyle)
			applyContinueStyle();

		updateContentDescription();

	}

	private void initWithText(SpannableStringBuilder subtitle, Context context, boolean shouldApplyContinueStyle) {
		this.context = context;
		binding = WizardBottomButtonBinding.inflate(LayoutInflater.from(context), this, true);
		if (shouldApplyContinueStyle)
			applyContinueStyle();

		// LinkMovementMethod lets clickable spans in the subtitle respond to taps. The subtitle is
		// only made visible on this constructor path.
		binding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
		binding.subtitleText.setText(subtitle);
		binding.subtitleText.setVisibility(View.VISIBLE);
		updateContentDescription();


	}

	private void updateContentDescription() {
		// The description is derived from whatever titleText shows at call time, so it must be
		// rebuilt after each title change.
		binding.container.setContentDescription(AccessibilityHelper.appendAccessibilityButtonText(context, binding.titleText.getText()));
	}

	/**
	 * Replaces the derived description with a fixed label and asks for accessibility focus. A
	 * later setButtonText call rebuilds the description from the title and drops this label.
	 */
	public void setContentDescriptionText(String label) {
		binding.container.setContentDescription(label);
		binding.container.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
	}

	/**
	 * Hides continueButton, the same view that showError makes visible.
	 */
	public void hideError() {
		binding.continueButton.setVisibility(View.GONE);
	}

	protected void applyContinueStyle() {
		binding.container.setBackgroundResource(R.drawable.wizard_continue_button_layout_purple);
		binding.titleText.setTextColor(getResources().getColor(R.color.white));
		setButtonText(getResources().getString(R.string.wizard_continue_confirmation_button_label));
	}

	public void showProgress() {
		binding.icon.setVisibility(View.VISIBLE);
	}

	/**
	 * The error text goes into continueText inside continueButton, and is also announced after the
	 * localized error prefix.
	 */
	public void showError(String errorString) {

		binding.continueText.setText(errorString);
		binding.continueButton.setVisibility(View.VISIBLE);
		AccessibilityHelper.announce(context.getString(R.string.accessibility_error_text) + errorString, context);
	}

	public void setButtonText(String buttonText) {
		binding.titleText.setText(buttonText);
		updateContentDescription();
	}

	/**
	 * Listeners go to the inner container, so taps are handled by the container and the outer
	 * layout itself gets no listener.
	 */
	@Override
	public void setOnClickListener(OnClickListener listener) {
		binding.container.setOnClickListener(listener);
	}

}
