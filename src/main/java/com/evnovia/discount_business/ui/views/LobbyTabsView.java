/*
 * A horizontally scrolling row of lobby tabs, with at most one marked tab. setLobbies creates one
 * LobbyTabItem per name, gives each its position as both index and view id, and routes taps
 * through TabSelectionForwarder into selectTab. selectTab clears the old marker and asks the
 * ProgressCallback first; it marks the new tab itself only when the callback does not report
 * ready. In that case the callback side can mark it later through setLobbyMarkerOn. After layout
 * the view scrolls once toward the selected tab, and accessibility clicks are replaced by a spoken
 * description of the current selection.
 */
package com.evnovia.discount_business.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import com.ideomobile.DiscountBusiness.R;

import java.util.ArrayList;

import app.databinding.LobbyControllerBinding;
import com.evnovia.discount_business.ui.ProgressCallback;
import com.evnovia.discount_business.utils.AccessibilityHelper;

public class LobbyTabsView extends LinearLayout {

	private ArrayList<LobbyTabItem> tabs;
	public LobbyControllerBinding binding;
	/**
	 * Any negative start value means nothing is selected. selectTab skips deselection while the
	 * value is below 0, and treats every real index as a change.
	 */
	private int selectedIndex = -11;
	private ProgressCallback selectionListener;
	private boolean initialScrollDone;

	private class ScrollToCurrentRunnable implements Runnable {
		@Override
		public void run() {
			if(!initialScrollDone) {
				// Runs on every layout but scrolls only once. The integer maths multiplies before
				// dividing: with selectedIndex 3, a measured width of 900 and 3 children, (3 - 1)
				// * 900 / 3 = 600 px.
				int scrollOffset  = (selectedIndex - 1) * getMeasuredWidth() / getChildCount() ;
				binding.scrollView.scrollTo(scrollOffset, 0);
				initialScrollDone = true;
			}
		}
	}

	public LobbyTabsView(Context context) {
		super(context);
		initView(null);
	}

	private void initView(AttributeSet attrs) {
		binding = LobbyControllerBinding.inflateDefault(LayoutInflater.from(getContext()), this, true);
		tabs = new ArrayList<>();
	}

	private void setScroll(int next) {
		int x = 0;
		if (next > selectedIndex) {

			if (next - selectedIndex > 1) {
				for (int i = selectedIndex + 1; i< next; ++i) {
					View layout = binding.menuLayout.getChildAt(i);
					x += layout.getWidth();
				}
			} else {
				for (int i = selectedIndex; i< next; ++i) {
					View layout = binding.menuLayout.getChildAt(i);
					x += layout.getWidth();
				}
			}
		} else {
			if (selectedIndex - next > 1) {
				for (int i = next + 1 ; i< selectedIndex; ++i) {
					View layout = binding.menuLayout.getChildAt(i);
					x -= layout.getWidth();
				}
			} else {
				for (int i = next; i< selectedIndex; ++i) {
					View layout = binding.menuLayout.getChildAt(i);
					x -= layout.getWidth();
				}
			}
		}

		binding.scrollView.smoothScrollBy(x, 0);
	}

	public LobbyTabItem getTab(int index) {
		// Works because setLobbies gives each tab its position as its view id.
		return findViewById(index);
	}

	public void selectTab(int index) {
		// Selecting the tab that is already current does nothing.
		if (index != selectedIndex) {
			if (selectedIndex > -1){
				this.tabs.get(selectedIndex).setSelected(false);
			}

			if(selectionListener != null) {
				selectionListener.onProgress(index);
				// When the callback reports ready, the new tab is left unmarked and selectedIndex
				// keeps the old value, even though the old tab was already deselected above.
				if (selectionListener.isReady()) {
					return;
				}
			}

			setLobbyMarkerOn(index);
		}
	}


	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Posting defers the scroll until after the current layout pass has finished.
		binding.scrollView.postDelayed(new ScrollToCurrentRunnable(), 0);

	}

	@Override
	public boolean onRequestSendAccessibilityEvent(View child, AccessibilityEvent event) {
		// Needs a valid selectedIndex. The position counts from the end, matching setLobbies: with
		// 4 tabs and selectedIndex 1, it reads position 3 of 4. Returning false stops the child's
		// own click event from going further up.
		if (AccessibilityHelper.isAccessibilityEnabled(getContext()) && event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
			String contentDescription = getResources()
					.getString(
							R.string.controllerView_tab_selection_for_accessibility,
							tabs.get(selectedIndex).getText(),
							tabs.size() - selectedIndex,
							tabs.size()
					);

			getTab(selectedIndex).announceForAccessibility(contentDescription);
			return false;
		}
		return super.onRequestSendAccessibilityEvent(child, event);
	}

	public void setLobbies(String lobbies[]) {
		final TabSelectionForwarder forwarder = new TabSelectionForwarder();
		final boolean accessibilityEnabled = AccessibilityHelper.isAccessibilityEnabled(getContext());

		if(lobbies != null) {
			for (int i = 0; i < lobbies.length; ++i){
				LobbyTabItem tab = new LobbyTabItem(getContext());

				tab.setIndex(i);
				tab.setId(i);
				if (accessibilityEnabled) AccessibilityHelper.setImportance(tab, IMPORTANT_FOR_ACCESSIBILITY_YES);

				tab.setText(lobbies[ i ]);

				// Positions are numbered from the end: with 3 names, tab 0 is position 3 and tab 2
				// is position 1. This call must follow setText, because the description includes
				// the label.
				tab.setAccessibilityPosition(lobbies.length, lobbies.length - i );

				tab.setListener(forwarder);
				tab.setSelected(false);

				binding.menuLayout.addView(tab);
				this.tabs.add(tab);
			}

			// Registered after all tabs are added, so the gap is measured against their combined
			// width.
			binding.menuLayout.getViewTreeObserver().addOnGlobalLayoutListener(new FillGapLayoutListener());
		}
	}

	private class FillGapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

		@Override
		public void onGlobalLayout() {
			// Removed first, so the spacer is added at most once.
			binding.menuLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

			// If the tabs are narrower than the scroll view, a spacer at the start fills the
			// difference: with a 1080 px scroll view and 800 px of tabs, the spacer is 280 px.
			// This shifts menuLayout child positions by one, but the tabs list and the view ids
			// stay unchanged.
			if(binding.menuLayout.getWidth() < binding.scrollView.getWidth()) {
				View view = new View(getContext());

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(binding.scrollView.getWidth() - binding.menuLayout.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT);
				binding.menuLayout.addView(view, 0, params);
			}
		}
	}

	/**
	 * There is no range check: an index outside tabs throws IndexOutOfBoundsException. This sets
	 * the marker without notifying the callback.
	 */
	public void setLobbyMarkerOn(int index) {
		tabs.get(index).setSelected(true);
		selectedIndex = index;
	}

	public void setLobbySelectedListener(ProgressCallback listener) {
		this.selectionListener = listener;
	}

	private class TabSelectionForwarder implements LobbyTabItem.OnItemSelectedListener {

		@Override
		public void onItemSelected(int index) {

			selectTab(index);
		}
	}
}
