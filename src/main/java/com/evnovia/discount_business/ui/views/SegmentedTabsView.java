/*
 * A row of SegmentedTabItem views built once from an array of labels, with exactly one item
 * selected at the start. A tap on an item selects it, deselects the others and reports its index
 * to the TabSelectedListener. Before changing the selection, the tap records the previously
 * selected position in selectedIndex. updateSelection uses that value to restore the earlier
 * choice.
 */
package com.evnovia.discount_business.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.RoundedShadowTabBinding;
import tracing.ClickTracer;

public class SegmentedTabsView extends LinearLayout {

	private RoundedShadowTabBinding binding;
	/**
	 * Stays -1 until the first tap; calling updateSelection before then deselects every item.
	 */
	int selectedIndex = -1;

	public SegmentedTabsView(Context context, String[] tabs, boolean hasIcons, int lastSelectedIndex) {
		super(context);
		initViews(context, tabs, hasIcons, lastSelectedIndex);
	}

	private void initViews(Context context, String[] tabs, boolean hasIcons, int lastSelectedIndex){
		binding = RoundedShadowTabBinding.inflate(LayoutInflater.from(context), this, true);

		int index = 0;
		for (String value:tabs) {
			SegmentedTabItem tab = new SegmentedTabItem(context);
			// Positions in the description are 1-based: the second of three tabs reads "label
			// <tabs_accessibility> 2 <tabs2_accessibility> 3".
			tab.setContentDescription(value + " " +
					context.getString(R.string.tabs_accessibility) + " " +
					(index + 1) + " " +
					context.getString(R.string.tabs2_accessibility) + " " +
					tabs.length);
			tab.setText(value);
			// Icons appear only when requested, and setIcon has images for the first three
			// positions only.
			if (hasIcons) {
				tab.setIcon(index);
				tab.binding.leadingImage.setVisibility(View.VISIBLE);
				tab.binding.trailingImage.setVisibility(View.VISIBLE);
			}
			tab.setOnClickListener(new TabClickListener(index));
			binding.tabContainer.addView(tab);
			index++;
		}

		// A negative or out-of-range lastSelectedIndex falls back to the last tab. With an empty
		// tabs array there is no child, getChildAt returns null, and the call throws here.
		if((lastSelectedIndex>=0) && (lastSelectedIndex<tabs.length)){
			((SegmentedTabItem)binding.tabContainer.getChildAt(lastSelectedIndex)).select();
		} else {
			((SegmentedTabItem)binding.tabContainer.getChildAt(tabs.length - 1)).select();
		}

		// Mirrors the whole row, so the first label appears at the far end; each item's own flip
		// turns its content back.
		binding.getRoot().setRotationY(180f);
	}

	/**
	 * Scans every item and keeps the last selected one, or returns -1 if none is selected.
	 */
	private int getSelectedItem(){
		int selectedIndex = -1;
		for (int i = 0; i < binding.tabContainer.getChildCount(); ++i) {
			SegmentedTabItem tab = (SegmentedTabItem)binding.tabContainer.getChildAt(i);
			if (tab.isSelected())
				selectedIndex = i;
		}
		return selectedIndex;
	}

	/**
	 * Restores the selection saved by the latest tap, not the current one.
	 */
	public void updateSelection(){
		for (int i = 0; i < binding.tabContainer.getChildCount(); ++i) {
			SegmentedTabItem tab = (SegmentedTabItem)binding.tabContainer.getChildAt(i);
			if (i != selectedIndex)
				tab.deselect();
			else
				tab.select();
		}
	}

	TabSelectedListener listener;

	public void setListener(TabSelectedListener listener) {
		this.listener = listener;
	}

	public interface TabSelectedListener{
		void onTabSelected(int index);
	}

	private class TabClickListener implements OnClickListener {
		private int index;

		public TabClickListener(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			ClickTracer.onClickEnter(v);
			try {
				// Read before the loop below changes the badges, so it holds the selection from
				// before this tap.
				selectedIndex = getSelectedItem();

				for (int i = 0; i<binding.tabContainer.getChildCount(); ++i) {
					SegmentedTabItem tab = (SegmentedTabItem)binding.tabContainer.getChildAt(i);
					if (i == index) {
						tab.select();
					} else {
						tab.deselect();
					}
				}

				// There is no null check: a tap before setListener throws NullPointerException.
				listener.onTabSelected(index);
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}
}
