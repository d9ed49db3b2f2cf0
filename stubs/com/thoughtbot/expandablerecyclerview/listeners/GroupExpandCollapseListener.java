/*
 * Stand-in for the outside expandable-RecyclerView library (Maven Central does not serve it): told by
 * the adapter each time one of its groups opens or closes.
 */
package com.thoughtbot.expandablerecyclerview.listeners;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

public interface GroupExpandCollapseListener {

    void onGroupExpanded(ExpandableGroup<?> group);

    void onGroupCollapsed(ExpandableGroup<?> group);
}
