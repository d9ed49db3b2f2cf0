/*
 * Lets the user edit a name and returns it under "newName" with RESULT_OK. An input filter limits
 * the text to a set of allowed characters and a length taken from the intent. The same filter
 * enables or disables the Save button according to whether the resulting text is empty. Tapping
 * the header, container or photo closes the screen without a result, and the back button is
 * ignored.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.ui.animation.FadeInAnimation;
import app.databinding.FormCardBinding;
import tracing.ClickTracer;

public class MultipleTransferEditNameActivity extends ActionBannerTab {

	private String oldName;

	private FormCardBinding binding;

	/**
	 * Read from "maxLetters", default 50, and used by NameInputFilter to build its pattern on each
	 * edit.
	 */
	private int maxLetters;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = (FormCardBinding) inflateBinding(R.layout.edit_loan_name_layout);

		FadeInAnimation.apply(binding.getRoot());
	}

	@Override
	public void onStart() {
		super.onStart();
		// Fully enabled at first; setSaveEnabled below then makes it match the current text.
		binding.actionButton.setEnabled(true);
		binding.actionButton.setAlpha(1);
		binding.header.setOnClickListener(new CancelClickListener());
		binding.container.setOnClickListener(new CancelClickListener());

		binding.photo.setOnClickListener(new CancelClickListener());

		binding.caption.setText(getIntent().getStringExtra("title"));

		// Must be at least 1, because the pattern uses maxLetters - 1 as a repeat bound.
		maxLetters = getIntent().getIntExtra("maxLetters", 50);

		binding.input.setFilters(new InputFilter[]{new NameInputFilter()});


		// The previous name is shown only as a hint; the field starts with whatever text it
		// already holds.
		oldName = getIntent().getStringExtra("oldName");
		binding.input.setHint(oldName);

		binding.actionButton.setOnClickListener(new SaveClickListener());

		// Save matches the text already in the field, even though it was enabled a few lines above.
		// After that, the input filter updates it as the text changes.
		setSaveEnabled(binding.input.getText().length() > 0);
		hideKeyboardIfNeeded();
	}

	@Override
	public void onBackPressed() {
	}

	private class CancelClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                finish();
            } finally{
                ClickTracer.onClickExit();
            }
        }
	}

	private void setInputTextColor(final int color) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				binding.input.setTextColor(color);
			}
		});
	}

	private void hideKeyboardIfNeeded() {
		if (AccessibilityHelper.isAccessibilityEnabled(this)) {
			AccessibilityHelper.performAccessibilityClick(binding.caption, this);
		}
	}

	/**
	 * Sets the text color, the button's opacity and whether it is enabled, all at once.
	 */
	private void setSaveEnabled(boolean enabled) {
		if (enabled) {
			setInputTextColor(getResources().getColor(R.color.trout));
			binding.actionButton.setAlpha(1);
			binding.actionButton.setEnabled(true);
		} else {
			setInputTextColor(getResources().getColor(R.color.blue_grey));
			binding.actionButton.setAlpha(0.3f);
			binding.actionButton.setEnabled(false);
		}

	}

	/**
	 * Decides on the full text that the edit would produce, not only on the inserted part.
	 */
	private class NameInputFilter implements InputFilter {

		@Override
		public CharSequence filter(CharSequence source, int s, int e, Spanned dest, int ds, int de) {
			// Applies the proposed replacement to a copy of the current text to get the text that
			// would result.
			StringBuilder finalText = new StringBuilder(dest);
			finalText.replace(ds, de, source.subSequence(s, e).toString());

			boolean isTextEmpty = finalText.length() == 0;

			// Save is updated from the proposed text whether or not the edit is then accepted.
			setSaveEnabled(!isTextEmpty);

			// Allows an empty string, or 1 to maxLetters characters from digits, Latin letters,
			// the Hebrew block, quotes and whitespace. With 50, the bounds are {1} and {0,49}.
			String mPattern = "(([0-9a-zA-Z\\u0590-\\u05FF\"'\\s]{1})([0-9a-zA-Z\\u0590-\\u05FF\"'\\s]{0," + (maxLetters - 1) + "})?)?";

			if (finalText.toString().matches(mPattern)) {

				return null;
			}
			// Returns the replaced range of the current text unchanged, which rejects the edit and
			// keeps the field as it was.
			return dest.subSequence(ds, de);
		}
	}


	private class SaveClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                Intent data = new Intent();
                String newName = binding.input.getText().toString();
                // An empty field returns the old name instead, so the caller always gets a value.
                data.putExtra("newName", newName.isEmpty() ? oldName : newName);
                setResult(RESULT_OK, data);
                finish();
            } finally{
                ClickTracer.onClickExit();
            }
        }
	}
}
