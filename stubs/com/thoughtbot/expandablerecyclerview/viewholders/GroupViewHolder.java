/*
 * Stand-in for the outside expandable-RecyclerView library (Maven Central does not serve it): the row
 * holder of a group's header. A tap on the row toggles the group (the adapter listens to it).
 */
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GroupViewHolder extends RecyclerView.ViewHolder {

    public GroupViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Called when the group shown in this row opens; a row that draws its open state overrides it.
     */
    public void expand() {
    }

    /**
     * Called when the group shown in this row closes; a row that draws its closed state overrides it.
     */
    public void collapse() {
    }
}
