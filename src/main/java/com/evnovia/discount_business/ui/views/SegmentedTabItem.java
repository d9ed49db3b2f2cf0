/*
 * One rounded tab of the segmented control. Its selected state is kept as the visibility of its
 * badge, not the standard view flag. select and deselect toggle the badge and, when accessibility
 * is on, rewrite the content description; select also announces it. setText writes the same value
 * to both text views and to the description. The content is rotated 180 degrees about the Y axis,
 * and SegmentedTabsView's own rotation of its row turns it back.
 */
package com.evnovia.discount_business.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.ShadowableRoundedItemBinding;
import com.evnovia.discount_business.utils.AccessibilityHelper;

public class SegmentedTabItem extends ConstraintLayout {

	public ShadowableRoundedItemBinding binding;

	public SegmentedTabItem(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		binding = ShadowableRoundedItemBinding.inflate(LayoutInflater.from(context), this, true);
		binding.getRoot().setRotationY(180f);
		// Starts unselected, so isSelected returns false until select is called.
		deselect();
	}

	@Override
	public boolean isSelected() {
		// Overridden because selection lives in the badge visibility; View.setSelected does not
		// change this result.
		return binding.badgeLayout.getVisibility() == View.VISIBLE;
	}

	public void deselect() {
		binding.badgeLayout.setVisibility(View.INVISIBLE);

		// When accessibility is off, the description keeps whatever setText last wrote.
		if (AccessibilityHelper.isAccessibilityEnabled(getContext())) {
			binding.contentLayout.setContentDescription(binding.titleText.getText());
		}
	}

	// drawable resource ids per tab position
	public void setIcon(int index) {

		// Only positions 0 to 2 have icons; any other index leaves both images as they were.
		switch (index) {
			case 0: {
				binding.trailingImage.setImageDrawable(getContext().getDrawable(R.drawable.segmented_tab_first_icon));
				binding.leadingImage.setImageDrawable(getContext().getDrawable(R.drawable.segmented_tab_first_icon));
				break;
			}
			case 1: {
				binding.trailingImage.setImageDrawable(getContext().getDrawable(R.drawable.segmented_tab_second_icon));
				binding.leadingImage.setImageDrawable(getContext().getDrawable(R.drawable.segmented_tab_second_icon));
				break;
			}
			case 2: {
				binding.trailingImage.setImageDrawable(getContext().getDrawable(R.drawable.segmented_tab_third_icon));
				binding.leadingImage.setImageDrawable(getContext().getDrawable(R.drawable.segmented_tab_third_icon));
				break;
			}
		}
	}

	public void setText(String value) {
		binding.titleText.setText(value);
		binding.subtitleText.setText(value);
		// Sets the plain description. select replaces it with a prefixed one when accessibility is
		// on.
		binding.contentLayout.setContentDescription(value);
	}

	public void select() {
		binding.badgeLayout.setVisibility(View.VISIBLE);

		if (AccessibilityHelper.isAccessibilityEnabled(getContext())) {
			// Prefixes the title text, so repeated select calls give the same description.
			binding.contentLayout.setContentDescription(getContext().getResources().getString(R.string.chosen_value) + getContext().getResources().getString(R.string.filter) + binding.titleText.getText());
			announceForAccessibility(binding.contentLayout.getContentDescription());
		}
	}
}
