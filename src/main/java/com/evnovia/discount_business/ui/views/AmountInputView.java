/*
 * A compound row view that shows a unit count in dateTextView and, in amountTextView, a total
 * equal to that count times the per-unit price given to setValue. setAmount formats and displays
 * the units, computes the total with BigDecimal, and rebuilds the container's accessibility
 * description. setEditMode toggles the divider and the edit flag. While edit mode is on, a click
 * on any of four child views sends the unit text, with commas removed, to the ValueListener.
 */
package com.evnovia.discount_business.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ideomobile.DiscountBusiness.R;

import java.math.BigDecimal;

import app.databinding.SummeryEditedItemLayoutBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

public class AmountInputView extends ConstraintLayout {

	/**
	 * Called without a null check from the click handler, so it must be set whenever edit mode is
	 * on.
	 */
	private ValueListener listener;
	private Context context;
	/**
	 * Per-unit price: it multiplies the units in setAmount and is printed in the content
	 * description. It is 0 until setValue is called.
	 */
	private double value;
	private boolean editMode;

	public SummeryEditedItemLayoutBinding binding;
	public AmountInputView(Context context) {
		super(context);
		initView(context);
	}
	private void initView(Context context) {
		this.context = context;
		binding = SummeryEditedItemLayoutBinding.inflate(LayoutInflater.from(context), this, true);
		// All four click targets behave the same. The listener holds no state, so separate
		// instances are interchangeable.
		binding.dateTextView.setOnClickListener(new ValueClickListener());
		binding.statusTextView.setOnClickListener(new ValueClickListener());
		binding.titleTextView.setOnClickListener(new ValueClickListener());
		binding.containerLayout.setOnClickListener(new ValueClickListener());
	}

	private class ValueClickListener implements OnClickListener {
		@Override
		public void onClick(View view) {
			ClickTracer.onClickEnter(view);
			try {
				if(editMode) {
					listener.onValueChanged(FormatUtils.removeCommas(binding.dateTextView.getText().toString()));
				}
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}

	private void updateContentDescription() {
		// Example: units "3", value 2.5 and total "7.5" give "3 <units_big> ₪2.5 <total_amount>
		// ₪7.5". The price is concatenated as a double, so 2 prints as "2.0".
		String contentDescription = binding.dateTextView.getText() + " " + context.getString(R.string.units_big) + " ₪" + value + " " + context.getString(R.string.total_amount) + " ₪" + binding.amountTextView.getText();
		if (editMode) {
			// Appended with no separating space.
			contentDescription += context.getString(R.string.units_big_edit);
		}
		binding.containerLayout.setContentDescription(contentDescription);
	}

	/**
	 * Returns the displayed, formatted text, unlike the comma-stripped string the listener
	 * receives.
	 */
	public String getValue() {
		return binding.dateTextView.getText().toString();
	}

	public void setEditMode(boolean edit) {
		if(edit) {
			binding.dividerView.setVisibility(View.VISIBLE);
			editMode = true;
		} else {
			binding.dividerView.setVisibility(View.INVISIBLE);
			editMode = false;
		}
		updateContentDescription();
	}

	public void setImageRes(int res) {
		binding.iconImage.setImageDrawable(context.getDrawable(res));
	}

	public void setListener(ValueListener listener) {
		this.listener = listener;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public boolean isZero(){
		String readValue = binding.dateTextView.getText().toString();
		// Only an empty string or exactly "0" counts as zero, so "0.0" or "00" return false.
		if(readValue == null || readValue.isEmpty() || readValue.equals("0")){
			return true;
		} else {
			return false;
		}
	}


	public void setAmount(String units) {
		binding.dateTextView.setText(FormatUtils.formatAmount(units));
		// The price must be set first, or the total is computed with 0. Example: units "3" at
		// price 2.5 gives 7.5.
		// The BigDecimal is built from the decimal forms of units and price, so a price like 0.1
		// prints as "0.1" rather than its full binary expansion.
		BigDecimal amount = BigDecimal.valueOf(FormatUtils.parseLocalizedDouble(units))
				.multiply(BigDecimal.valueOf(value)).stripTrailingZeros();
		// toPlainString avoids exponent form: 10 × 10 = 100 strips to 1E+2 but prints as "100".
		binding.amountTextView.setText(amount.toPlainString());
		updateContentDescription();
	}

	public interface ValueListener {
		void onValueChanged(String newValue);
	}
}
