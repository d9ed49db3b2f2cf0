/*
 * A single tab in the lobby strip: a label with an indicator bar, created in code and given its
 * position by the tab strip. Tapping the tab reports its stored index to one listener. setSelected
 * switches the label font and the indicator colour so the selected tab stands out. The
 * accessibility text combines the current label with a position and total that the caller
 * supplies.
 */
package com.evnovia.discount_business.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ideomobile.DiscountBusiness.R;

import app.attrs.AttrIds;
import app.databinding.ScrollableTabItemBinding;
import tracing.ClickTracer;

public class LobbyTabItem extends LinearLayout {

	/**
	 * Kept for the string lookups in setAccessibilityPosition.
	 */
	private Context context;
	private ScrollableTabItemBinding binding;
	private int index;
	private OnItemSelectedListener listener;
	private AttributeSet attrs;

	public LobbyTabItem(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		binding = ScrollableTabItemBinding.inflateWithParent(LayoutInflater.from(context), this, true);
		if(attrs != null) {
			// styled attributes: 2 = index, 3 = label text, 0 = marker state
			final TypedArray attributes = getContext().obtainStyledAttributes(attrs, AttrIds.lobbyTabItem);
			int index = attributes.getInt(2, 0);
			String labelText = attributes.getString(3);
			Boolean marker = attributes.getBoolean(0, false);

			setIndex(index);
			setText(labelText);
			setSelected(marker);
		}

		binding.getRoot().setOnClickListener(new ItemClickListener());
	}

	/**
	 * Reads the label at call time, so it must be called after setText. For example, label Home at
	 * position 2 of 5 gives "Home <tabs_accessibility> 2 <tabs2_accessibility> 5".
	 */
	public void setAccessibilityPosition(int tabsTotal, int tabsForPosition) {
		String desc = binding.labelText.getText() + " "+
				context.getString(R.string.tabs_accessibility) + " " +
				tabsForPosition + " " +
				context.getString(R.string.tabs2_accessibility) + " " +
				tabsTotal;

		binding.labelText.setContentDescription(desc);
	}

	public int getIndex() {
		return this.index;
	}

	public String getText() {
		return binding.labelText.getText().toString();
	}

	/**
	 * The index is only reported back to the listener on a tap; it does not move or reorder the
	 * view.
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	public void setListener(OnItemSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public void setSelected(boolean selected) {
		// The selected state is also pushed to the label and the indicator, so selector resources
		// on those children switch as well.
		super.setSelected(selected);
		binding.labelText.setSelected(selected);
		binding.indicatorView.setSelected(selected);

		if(selected) {
			binding.labelText.setFont(R.string.rubik_medium);
			// Context.getColor exists only from API 23 (M), so older devices use the Resources
			// method instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				binding.indicatorView.setBackgroundColor(getContext().getColor(R.color.dark_sea_green));
			} else {
				binding.indicatorView.setBackgroundColor(getContext().getResources().getColor(R.color.dark_sea_green));
			}
		} else {
			binding.labelText.setFont(R.string.rubik_regular);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				binding.indicatorView.setBackgroundColor(getContext().getColor(android.R.color.transparent));
			} else {
				binding.indicatorView.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
			}
		}
	}

	public void setText(String text) {
		binding.labelText.setText(text);
	}

	private class ItemClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			// Enter and exit are paired through finally, so exit runs even if the listener throws.
			// With no listener set, the click is only traced.
			ClickTracer.onClickEnter(view);
			try {
				if (listener != null) {
					listener.onItemSelected(index);
				}
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}


	public interface OnItemSelectedListener {
		void onItemSelected(int index);
	}
}
