/*
 * Stand-in for the outside expandable-RecyclerView library (Maven Central does not serve it): a
 * RecyclerView adapter over a list of groups. Each group is one header row, followed by one row per
 * item while the group is expanded; rows are counted by their flat position in that list. A tap on a
 * header row toggles its group, and the listener hears of every group that opens or closes.
 */
package com.thoughtbot.expandablerecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.BitSet;
import java.util.List;

public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int GROUP_VIEW_TYPE = 2;
    private static final int CHILD_VIEW_TYPE = 1;

    private final List<? extends ExpandableGroup> groups;
    /** Bit i is set while the group at index i is expanded; all groups start collapsed. */
    private final BitSet expandedGroups = new BitSet();
    private GroupExpandCollapseListener expandCollapseListener;
    private RecyclerView recyclerView;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup<?> group);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup<?> group, int childIndex);

    public List<? extends ExpandableGroup> getGroups() {
        return groups;
    }

    public void setOnGroupExpandCollapseListener(GroupExpandCollapseListener listener) {
        expandCollapseListener = listener;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
            count += 1 + visibleChildCount(groupIndex);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return childIndexAt(position) < 0 ? GROUP_VIEW_TYPE : CHILD_VIEW_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != GROUP_VIEW_TYPE) {
            return onCreateChildViewHolder(parent, viewType);
        }
        final GVH holder = onCreateGroupViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int flatPos = holder.getAdapterPosition();
                if (flatPos != RecyclerView.NO_POSITION) {
                    onGroupClicked(flatPos);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExpandableGroup<?> group = groups.get(groupIndexAt(position));
        int childIndex = childIndexAt(position);
        if (childIndex < 0) {
            onBindGroupViewHolder((GVH) holder, position, group);
        } else {
            onBindChildViewHolder((CVH) holder, position, group, childIndex);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null;
        }
    }

    /**
     * A tap on the header row at flatPos: toggles its group. Returns true when the tap toggled the
     * group; an override that returns false leaves the expanded state as it was.
     */
    public boolean onGroupClicked(int flatPos) {
        toggleGroup(flatPos);
        return true;
    }

    /**
     * Opens the group of the row at flatPos when it is closed and closes it when it is open. Returns
     * whether the group is expanded afterwards. Every other form of toggling goes through here.
     */
    public boolean toggleGroup(int flatPos) {
        int groupIndex = groupIndexAt(flatPos);
        int headerPos = flatPositionOfGroup(groupIndex);
        ExpandableGroup<?> group = groups.get(groupIndex);
        int childCount = group.getItemCount();
        GroupViewHolder headerHolder = findGroupViewHolder(headerPos);

        boolean expand = !expandedGroups.get(groupIndex);
        expandedGroups.set(groupIndex, expand);
        if (childCount > 0) {
            if (expand) {
                notifyItemRangeInserted(headerPos + 1, childCount);
            } else {
                notifyItemRangeRemoved(headerPos + 1, childCount);
            }
        }

        if (headerHolder != null) {
            if (expand) {
                headerHolder.expand();
            } else {
                headerHolder.collapse();
            }
        }
        if (expandCollapseListener != null) {
            if (expand) {
                expandCollapseListener.onGroupExpanded(group);
            } else {
                expandCollapseListener.onGroupCollapsed(group);
            }
        }
        return expand;
    }

    /**
     * Toggles the given group; a group this adapter does not list is left alone (false).
     */
    public boolean toggleGroup(ExpandableGroup<?> group) {
        int groupIndex = groups.indexOf(group);
        return groupIndex >= 0 && toggleGroupAt(groupIndex);
    }

    /**
     * Toggles the group at groupIndex in the list of groups (not a flat position).
     */
    public boolean toggleGroupAt(int groupIndex) {
        return toggleGroup(flatPositionOfGroup(groupIndex));
    }

    /**
     * Whether the group of the row at flatPos (its header or one of its children) is expanded.
     */
    public boolean isGroupExpanded(int flatPos) {
        return expandedGroups.get(groupIndexAt(flatPos));
    }

    public boolean isGroupExpanded(ExpandableGroup<?> group) {
        int groupIndex = groups.indexOf(group);
        return groupIndex >= 0 && expandedGroups.get(groupIndex);
    }

    /**
     * Whether the group at groupIndex in the list of groups (not a flat position) is expanded.
     */
    public boolean isGroupExpandedAt(int groupIndex) {
        return expandedGroups.get(groupIndex);
    }

    private int visibleChildCount(int groupIndex) {
        return expandedGroups.get(groupIndex) ? groups.get(groupIndex).getItemCount() : 0;
    }

    private int flatPositionOfGroup(int groupIndex) {
        int flatPos = 0;
        for (int i = 0; i < groupIndex; i++) {
            flatPos += 1 + visibleChildCount(i);
        }
        return flatPos;
    }

    private int groupIndexAt(int flatPos) {
        return locate(flatPos)[0];
    }

    /** The child index of the row at flatPos within its group, or -1 for a group's header row. */
    private int childIndexAt(int flatPos) {
        return locate(flatPos)[1];
    }

    /** {group index, child index or -1 for the header} of the row at flatPos. */
    private int[] locate(int flatPos) {
        int remaining = flatPos;
        for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
            if (remaining == 0) {
                return new int[]{groupIndex, -1};
            }
            remaining--;
            int children = visibleChildCount(groupIndex);
            if (remaining < children) {
                return new int[]{groupIndex, remaining};
            }
            remaining -= children;
        }
        throw new IndexOutOfBoundsException("No row at flat position " + flatPos + " of " + getItemCount());
    }

    private GroupViewHolder findGroupViewHolder(int headerPos) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(headerPos);
        return holder instanceof GroupViewHolder ? (GroupViewHolder) holder : null;
    }
}
