/*
 * Stand-in for the outside expandable-RecyclerView library (Maven Central does not serve it): a titled
 * group whose items are listed as child rows under the group's header row while the group is expanded.
 */
package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

public class ExpandableGroup<T> {

    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * The number of child rows the group shows when expanded; a group without a list has none.
     */
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
