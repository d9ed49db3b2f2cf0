/*
 * Lets the user type a note in an input field, then returns it to the calling activity. Intent
 * extras set the starting text, the hint, a length limit and an optional character filter. Taps on
 * the icon or the background close the screen without a result. Submitting through the top view
 * returns the text under "newNote" with RESULT_OK. A layout listener shows the top view while the
 * soft keyboard is up and hides it when the keyboard goes away.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.KeyBoardTopView;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.discount_business.utils.TextInputFilters;

import java.util.ArrayList;

import app.ui.animation.FadeInAnimation;
import app.databinding.KeyboardInputBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

public class AddNoteActivity extends ActionBannerTab {

	private InputMethodManager inputMethodManager;

	protected KeyboardInputBinding binding;

	/**
	 * Initial text from the "oldNote" extra; it is applied only on the first start.
	 */
	private String oldNote;

	/**
	 * Hint text from the "def" extra; it is used only when it has text.
	 */
	private String defaultNote;

	/**
	 * A single instance, so it can be removed and re-added on every onStart without being
	 * registered twice.
	 */
	private final RegexFilterWatcher regexFilterWatcher = new RegexFilterWatcher();

	/**
	 * False until the first onStart, so a later onStart does not overwrite what the user has
	 * typed.
	 */
	private boolean noteShown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = (KeyboardInputBinding) inflateBinding(R.layout.add_note_layout);

		binding.topView.setListener(new ContinueListener());
		binding.topView.setKeyboardForced(true, null);
		binding.topView.setContinueButtonText(getResources().getString(R.string.approval));

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The top view is handed to the visibility listener together with the root; the callbacks
		// below toggle its visibility.
		ArrayList<View> views = new ArrayList<>();
		views.add(binding.topView);
		com.evnovia.discount_business.ui.KeyboardVisibilityListener layoutListener = new com.evnovia.discount_business.ui.KeyboardVisibilityListener(binding.getRoot(), views);
		layoutListener.setListener(new KeyboardVisibilityListener());

		// Registered once per creation, unlike ShowKeyboardListener, which is added again on every
		// start.
		binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

		FadeInAnimation.apply(binding.getRoot());
	}

	@Override
	public void onStart() {
		super.onStart();
		// This listener removes itself after the first layout pass, so focus and the soft keyboard
		// are requested once each time the screen starts.
		binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ShowKeyboardListener());
		binding.iconImage.setOnClickListener(new CloseClickListener());
		binding.rootLayout.setOnClickListener(new CloseClickListener());

		// Clears any click listener on the input area, so taps there do not reach the close
		// handlers set just above.
		binding.inputLayout.setOnClickListener(null);

		binding.topView.disableInput();

		oldNote = getIntent().getStringExtra("oldNote");
		defaultNote = getIntent().getStringExtra("def");

		binding.topView.setContinueButtonVisibillity(View.VISIBLE);

		// The default limit is 512 characters when the caller passes no "maxle" extra.
		int maxLetters = getIntent().getIntExtra("maxle", 512);

		String filterByRegex = getIntent().getStringExtra("FilterByRegex");

		// Taken as an ordinal of TextInputFilters.InputFilterType, so it must be a valid index
		// into values() or the lookup below throws.
		int filterByNumber = getIntent().getIntExtra("FilterType", 0);

		// Only whether this extra is present matters; the watcher removes
		// TextInputFilters.disallowedPattern, not the extra's value.
		if (filterByRegex != null) {
			binding.inputText.removeTextChangedListener(regexFilterWatcher);
			binding.inputText.addTextChangedListener(regexFilterWatcher);
			// With the regex watcher in use, ordinal 0 is used in place of the requested type
			// filter.
			filterByNumber = 0;
		}

		// Gives null for any constant other than FilterType1 to FilterType4, and then the array
		// holds only the length filter.
		InputFilter filterAddress = createFilter(TextInputFilters.InputFilterType.values()[filterByNumber]);

		//Build filters
		InputFilter[] filterArray = new InputFilter[filterAddress != null ? 2 : 1];
		// The length filter always comes first. For example, maxle 20 with an ordinal that maps to
		// FilterType3 gives [LengthFilter(20), numericFilter].
		filterArray[0] = new InputFilter.LengthFilter(maxLetters);
		if (filterAddress != null) {
			filterArray[1] = filterAddress;
		}
		binding.inputText.setFilters(filterArray);

		if (FormatUtils.hasText(defaultNote)) {
			binding.inputText.setHint(defaultNote);
		}

		if (noteShown) {
			// Text typed before the screen was left is kept.
		} else if(!FormatUtils.hasText(oldNote)){
			binding.inputText.setText("");
		}else {
			// Puts the caret after the restored note so that typing continues at its end.
			binding.inputText.setText(getIntent().getStringExtra("oldNote"));
			binding.inputText.setSelection(binding.inputText.getText().length());
		}
		noteShown = true;

		// Runs on every start, after the text is set.
		hideKeyboardIfNeeded();

	}

	/**
	 * When accessibility is enabled, sends an accessibility click to the input field; otherwise it
	 * does nothing.
	 */
	private void hideKeyboardIfNeeded() {
		if (AccessibilityHelper.isAccessibilityEnabled(this)) {
			AccessibilityHelper.performAccessibilityClick(binding.inputText, this);
		}
	}

	/**
	 * Maps the four known filter types to TextInputFilters factories; any other constant leaves
	 * the result null.
	 */
	private InputFilter createFilter(TextInputFilters.InputFilterType filterType) {
		InputFilter filter = null;

		switch (filterType) {
			case FilterType1:
				filter = TextInputFilters.nameFilter();
				break;
			case FilterType2:
				filter = TextInputFilters.addressFilter();
				break;
			case FilterType3:
				filter = TextInputFilters.numericFilter();
				break;
			case FilterType4:
				filter = TextInputFilters.hebrewFilter();
				break;
		}
		return filter;
	}

	/**
	 * Called when the keyboard appears. It clears the top view and shows it, on the UI thread.
	 */
	private void showProgress() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				binding.topView.clearText();
				binding.topView.setVisibility(View.VISIBLE);
			}
		});
	}

	private void hideProgress() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				binding.topView.setVisibility(View.INVISIBLE);
			}
		});
	}

	/**
	 * The only path that sets a result. The close listeners finish without calling setResult, so
	 * the caller gets Android's default RESULT_CANCELED.
	 */
	protected void finishWithNote(int resultCode) {
		Intent data = new Intent();
		data.putExtra("newNote", binding.inputText.getText().toString());
		setResult(resultCode, data);
		finish();
	}

	/**
	 * The submitted string is ignored; the note is read from inputText instead.
	 */
	private class ContinueListener implements KeyBoardTopView.TextSubmitListener {

		@Override
		public void onTextSubmitted(String input) {
			finishWithNote(RESULT_OK);
		}
	}

	private class KeyboardVisibilityListener implements com.evnovia.discount_business.ui.KeyboardVisibilityListener.KeyboardVisibilityCallback {
		@Override
		public void onKeyboardHidden(int workingHeight, Rect screent) {
			hideProgress();
		}

		@Override
		public void onKeyboardShift(int rootHeight, Rect screen, int workingHeight) {

		}

		@Override
		public void onKeyboardShown(int workingHeight, Rect screen) {
			showProgress();
		}
	}

	private class ShowKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

		@Override
		public void onGlobalLayout() {
			// Unregisters first, so focus and the keyboard request run for only one layout pass
			// per registration.
			binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
			binding.inputText.requestFocus();
			inputMethodManager.showSoftInput(binding.inputText, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	private class CloseClickListener implements View.OnClickListener {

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

	/**
	 * Only onTextChanged does work; the other two callbacks are empty.
	 */
	private class RegexFilterWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
			// Strips every disallowed character and rewrites the whole field, keeping the caret
			// after the edited text.
			String originalText = charSequence.toString();
			String filterValue = originalText.replaceAll(TextInputFilters.disallowedPattern, "");
			// The caret is the length of the cleaned text up to the end of the edit. If one
			// allowed and one disallowed character come before it, the caret is 1.
			int caret = originalText.substring(0, start + count).replaceAll(TextInputFilters.disallowedPattern, "").length();

			// setText would trigger this watcher again, so it is detached while the field is
			// rewritten and attached again afterwards.
			binding.inputText.removeTextChangedListener(this);
			binding.inputText.setText(filterValue);
			binding.inputText.setSelection(Math.min(caret, filterValue.length()));
			binding.inputText.addTextChangedListener(this);
		}

		@Override
		public void afterTextChanged(Editable editable) {
		}
	}
}
