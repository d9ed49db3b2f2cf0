/*
 * A single tab: a label with left and right icons inflated from MainTabItemBinding. Icon, index,
 * text, initial selection and a tab id are read by position from AttrIds.mainTabItemViewAttrs, and
 * a click on the root reports the stored index to TabSelectListener, which MainTabControllerView
 * sets to its relay. setSelected passes the state on to the label and right icon and recolours the
 * label and left icon background.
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
import app.databinding.MainTabItemBinding;
import tracing.ClickTracer;

public class MainTabItemView  extends LinearLayout {

	private Context context;
	/**
	 * Taken from the layout attributes with default 0 and reported on click; it is independent of
	 * the child position in the controller.
	 */
	private int index;
	private TabSelectListener listener;
	private AttributeSet attributes;
	private MainTabItemBinding binding;
	/**
	 * Read from the attributes, default 0.
	 */
	private int tabId;
	public interface TabSelectListener {
		void onTabSelected(int index);
	}

	public MainTabItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.attributes = attrs;
		initView(context);
	}

	private void initView(Context context) {

		this.context = context;
		binding =
				MainTabItemBinding.inflate(LayoutInflater.from(context),
						this, true);

		// Without attributes the inflated layout is left unchanged and index stays 0.
		if (attributes != null) {
			TypedArray a = getContext().obtainStyledAttributes(attributes,
					AttrIds.mainTabItemViewAttrs);

			int iconRes = a.getResourceId(2, 0);
			int index = a.getInt(3, 0);
			String text = a.getString(4);
			boolean isSelected = a.getBoolean(0, false);
			tabId = a.getResourceId(1, 0);

			// Recycled as soon as the values are copied out; the setters below use only the
			// copies.
			a.recycle();

			setIcon(iconRes);
			setText(text);
			setSelected(isSelected);
			setIndex(index);

		}
		binding.getRoot().setOnClickListener(
				new TabClickListener());

	}

	/**
	 * Captures the current label text, so a later setText leaves the description unchanged; it
	 * reads as label, a string, current, a second string, then top.
	 */
	public void setAccessibilityPosition(int top, int current) {
		binding.labelText.setContentDescription(binding.labelText.getText() + " " +
				context.getString(R.string.tabs_accessibility)
				+ " " + current + " " +
				context.getString(R.string.tabs2_accessibility)
				+ " " + top);
	}

	public int getIndex() {
		return index;
	}

	public String getText() {
		return binding.labelText.getText().toString();
	}

	public void setIcon(int iconResId) {
		binding.leftIcon.setImageResource(iconResId);
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setListener(TabSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * Also sets the selected state on the label and right icon so they follow the tab; colours are
	 * set explicitly for the label and the left icon background.
	 */
	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		binding.labelText.setSelected(selected);
		binding.rightIcon.setSelected(selected);
		if (selected) {
			// Context.getColor exists from API 23; older versions go through Resources.getColor.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				binding.labelText.setTextColor(getContext().getColor(R.color.dark_sea_green));
				binding.leftIcon.setBackgroundColor(getContext().getColor(R.color.dark_sea_green));
			} else {
				binding.labelText.setTextColor(getContext().getResources().getColor(R.color.dark_sea_green));
				binding.leftIcon.setBackgroundColor(getContext().getResources().getColor(R.color.dark_sea_green));
			}
		}
		else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				binding.labelText.setTextColor(getContext().getColor(R.color.grey_blue));
				binding.leftIcon.setBackgroundColor(getContext().getColor(R.color.grey_blue));
			} else {
				binding.labelText.setTextColor(getContext().getResources().getColor(R.color.grey_blue));
				binding.leftIcon.setBackgroundColor(getContext().getResources().getColor(R.color.grey_blue));
			}
		}
	}

	public void setText(String text) {
		binding.labelText.setText(text);
	}

	/**
	 * Reports the index field, not the child position; nothing happens without a listener.
	 */
	private class TabClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			ClickTracer.onClickEnter(v);
			try {
				if (listener != null) {
					listener.onTabSelected(index);
				}
			} finally {
				ClickTracer.onClickExit();
			}

		}
	}
}
