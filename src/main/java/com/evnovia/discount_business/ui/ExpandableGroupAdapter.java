/*
 * Makes an expandable list behave as an accordion. A listener installed in the constructor
 * remembers the last expanded group, and when a different group expands it collapses the
 * remembered one if that group is still open.
 */
package com.evnovia.discount_business.ui;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

/**
 * Expandable adapter that collapses the previously expanded group when another group is expanded
 */
public abstract class ExpandableGroupAdapter<GroupVH extends GroupViewHolder, ChildVH extends ChildViewHolder> extends ExpandableRecyclerViewAdapter<GroupVH, ChildVH> {

	private ExpandableGroup selectedGroup;

	public ExpandableGroupAdapter(List<? extends ExpandableGroup> groups) {
		super(groups);
		setOnGroupExpandCollapseListener(new GroupExpandCollapseListener() {
			@Override
			public void onGroupCollapsed(ExpandableGroup group) {
				notifyDataSetChanged();
			}

			@Override
			public void onGroupExpanded(ExpandableGroup group) {

				// Groups are compared with equals, so expanding the same group again collapses
				// nothing. After any change every row is redrawn through notifyDataSetChanged.
				if (selectedGroup != null && !selectedGroup.equals(group)) {
					if (isGroupExpanded(selectedGroup))
						toggleGroup(selectedGroup);
				}

				selectedGroup = group;

				notifyDataSetChanged();
			}
		});
	}
}
