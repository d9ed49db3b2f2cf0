/*
 * Inflates a row of MainTabItemView children under one root LinearLayout and tracks a selected
 * child index. A click on any tab goes through the shared ItemSelectionRelay into selectTab, which
 * clears the selected state of the tracked tab and tells the SelectionListener; setSelectedItem
 * takes the same path without notifying. selectedIndex begins at -1, takes the last tab marked
 * selected during inflation, and is otherwise set only by setSelectedIndex. Tab positions spoken
 * by screen readers are counted from the last child.
 */
package com.evnovia.discount_business.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.utils.AccessibilityHelper;

// Tab Selection - main tab controller view
public class MainTabControllerView extends LinearLayout {

	LinearLayout root;
	/**
	 * -1 means no tab is tracked yet.
	 */
	int selectedIndex = -1;
	SelectionListener listener;
	AttributeSet attributes;

	public MainTabControllerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.attributes = attrs;
		initTabs();
	}

	private void initTabs() {
		// Inflates into this view, so root is the layout's top view and each of its children is
		// cast to MainTabItemView.
		MainTabControllerView.this.inflate(getContext(),
				R.layout.main_tab_selector_layout, this);
		root = (LinearLayout) getChildAt(0);

		MainTabItemView tabItem;
		ItemSelectionRelay relay = new ItemSelectionRelay();

		for (int i = 0; i < root.getChildCount(); i++) {

			tabItem = (MainTabItemView) root.getChildAt(i);
			tabItem.setListener(relay);

			// Position counts from the last child: with four tabs, child 0 is described as 4 of 4
			// and child 3 as 1 of 4.
			tabItem.setAccessibilityPosition(root.getChildCount(), root.getChildCount() - i);

			// If several tabs are marked selected in the layout, the last one wins.
			if (((MainTabItemView) root.getChildAt(i)).isSelected()) {
				selectedIndex = i;
			}
		}

		setupAccessibility();
	}

	/**
	 * Only when accessibility is on: marks each tab important and links every tab except the last
	 * to the id of the tab after it through setTraversalOrder.
	 */
	private void setupAccessibility() {
		if(AccessibilityHelper.isAccessibilityEnabled(getContext())) {
			View lastTab = root.getChildAt(root.getChildCount() - 1);
			AccessibilityHelper.setImportance(lastTab, View.IMPORTANT_FOR_ACCESSIBILITY_YES);

			for (int i = root.getChildCount() - 2; i >= 0; i--) {
				View tab = root.getChildAt(i);
				AccessibilityHelper.setImportance(tab, View.IMPORTANT_FOR_ACCESSIBILITY_YES);
				View nextTab = root.getChildAt(i + 1);
				AccessibilityHelper.setTraversalOrder(tab, nextTab.getId(), 1);
			}
		}
	}

	/**
	 * Does nothing when index is already the tracked one; isTriggerListener false lets
	 * programmatic selection skip the listener.
	 */
	private void selectTab(int index, boolean isTriggerListener) {
		if (index != selectedIndex) {
			if (selectedIndex > -1)
				root.getChildAt(selectedIndex).setSelected(false);
			if (listener != null && isTriggerListener) {
				listener.onSelect(index);
			}
		}
	}

	/**
	 * Returns null only for indexes past the end.
	 */
	public MainTabItemView getTab(int index) {
		if (index >= root.getChildCount()) {
			return null;
		}
		return (MainTabItemView) root.getChildAt(index);

	}

	public void deselectTab(int index) {
		root.getChildAt(index).setSelected(false);

	}

	public void markSelected() {
		root.getChildAt(selectedIndex).setSelected(true);
	}

	public LinearLayout getRoot() {
		return root;
	}

	public MainTabItemView getSelected() {
		return (MainTabItemView) root.getChildAt(selectedIndex);

	}

	/**
	 * Marks the child selected and tracks it, without clearing the previously tracked tab and
	 * without notifying the listener.
	 */
	public void setSelectedIndex(int index) {
		root.getChildAt(index).setSelected(true);
		selectedIndex = index;
	}

	/**
	 * For click events with accessibility on, the tracked tab announces its text and its position
	 * from the end, e.g. selectedIndex 0 of 3 tabs reads as 3 of 3, and returning false stops the
	 * event going further up.
	 */
	@Override
	public boolean onRequestSendAccessibilityEvent(View child,
			AccessibilityEvent event) {
		if (AccessibilityHelper.isAccessibilityEnabled(getContext())) {
			if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
				String pref = getResources().getString(
						R.string.controllerView_tab_selection_for_accessibility,
						getTab(selectedIndex).getText(),
						root.getChildCount() - selectedIndex,
						root.getChildCount());

				getTab(selectedIndex).announceForAccessibility(pref);

				return false;
			}
		}
		return super.onRequestSendAccessibilityEvent(child, event);
	}

	// interface implementation
	private class ItemSelectionRelay implements MainTabItemView.TabSelectListener {

		@Override
		public void onTabSelected(int index) {
			selectTab(index, true);

		}

	}

	public void setListener(SelectionListener listener) {
		this.listener = listener;

	}

	public interface SelectionListener {
		void onSelect(int index);
	}

	/**
	 * Indexes outside the child range are ignored.
	 */
	public void setSelectedItem(int index) {
		if (index < 0 || index >= root.getChildCount())
			return;
		selectTab(index, false);
	}
}
