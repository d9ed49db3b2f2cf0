/*
 * Stand-in for the outside expandable-RecyclerView library (Maven Central does not serve it): the row
 * holder of one item listed under an expanded group.
 */
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
