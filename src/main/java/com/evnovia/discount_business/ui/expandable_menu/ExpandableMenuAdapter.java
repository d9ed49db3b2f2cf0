/*
 * Shows an expandable action menu in a RecyclerView, where each group is a category and each child
 * is a MenuAction. The listener registered in the constructor keeps the open group in
 * selectedGroup and the last collapsed group's list position in selectedIndex. When another group
 * opens, it closes the previously selected one, reports the opening to MenuActionListener and
 * sends an analytics event. The bind methods read that shared state to choose the header arrow,
 * the spoken open/close hint and which row gets accessibility focus. A tap on a child is reported
 * through onActionSelected with the group title and child index.
 */
package com.evnovia.discount_business.ui.expandable_menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.analytics.AnalyticsEvent;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;
import app.databinding.ExpandableMenuChildBinding;
import app.databinding.ExpandableMenuWorldsParentBinding;
import tracing.ClickTracer;
import app.attrs.GoogleAnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

public class ExpandableMenuAdapter extends ExpandableRecyclerViewAdapter {

    /**
     * Holds the same list that is passed to the superclass, so indexOf here gives a group's
     * position among the groups. The constructor casts the argument, so callers must pass an
     * ArrayList.
     */
    private ArrayList<ExpandableMenuExpandableGroups> groups;
    /**
     * Holds the group expanded last, or null once any group collapses. Header binding compares it
     * by reference.
     */
    private ExpandableGroup selectedGroup;
    /**
     * Holds the list index of the group collapsed last; while no group is selected, that group's
     * header is the one given accessibility focus when rebound.
     */
    private int selectedIndex;
    private MenuActionListener listener;
    private Context context;

    public ExpandableMenuAdapter(List<ExpandableMenuExpandableGroups> groups, MenuActionListener listener, final Context context) {
        super(groups);
        this.groups = (ArrayList<ExpandableMenuExpandableGroups>) groups;
        this.listener = listener;
        this.context = context;
        setOnGroupExpandCollapseListener(new GroupExpandCollapseListener() {
            @Override
            public void onGroupCollapsed(ExpandableGroup group) {
                // a collapsed group is no longer the selected one
                selectedGroup = null;
                notifyDataSetChanged();
                // Example: collapsing the third group sets selectedIndex to 2, and selectedGroup
                // is now null, so that header is the one that takes focus.
                selectedIndex = groups.indexOf(group);
            }

            @Override
            public void onGroupExpanded(ExpandableGroup group) {
                // Closes the previously open group unless it is the same group or already closed,
                // so opening B while A is open collapses A.
                if (selectedGroup != null && !selectedGroup.equals(group) && isGroupExpanded(selectedGroup)) {
                    toggleGroup(selectedGroup);
                }
                selectedGroup = group;
                // indexOf gives -1 if the group is not in this list.
                int idx = groups.indexOf(selectedGroup);
                listener.onGroupSelected(selectedGroup, idx);
                notifyDataSetChanged();

                // Category and button info both carry the group title; opening a group titled X
                // sends X for both.
                AnalyticsEvent event = new AnalyticsEvent("menus", "actionPlusMenuCategoryExpand", "menus/actionPlusMenu");
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(), "actionPlusMenu");
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.CATEGORY.getValue(), selectedGroup.getTitle());
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(), selectedGroup.getTitle());

                DiscountApplication.googleAnalyticsTracker.sendEvent(context, event);
            }
        });
    }

    @Override
    public void onBindChildViewHolder(@NonNull ChildViewHolder holder, final int flatPosition, @NonNull ExpandableGroup group, int childIndex) {
        // Children are cast to MenuAction, so every group's items must be MenuAction instances or
        // binding throws ClassCastException.
        MenuAction item = (MenuAction) group.getItems().get(childIndex);
        holder.itemView.setOnClickListener(new ActionClickListener(group.getTitle(), childIndex, item));
        bindChildItem((MenuItemViewHolder) holder, item);
        // Only the first child of a group requests focus, so a screen reader moves to the first
        // action of the opened group. post defers the request until after the current bind.
        if (childIndex == 0 && AccessibilityHelper.isAccessibilityEnabled(context)) {
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    holder.itemView.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null);
                }
            });

        }

    }


    @Override
    public void onBindGroupViewHolder(GroupViewHolder holder, int flatPosition, ExpandableGroup group) {
        boolean selected = selectedGroup == group;
        bindGroupHeader((MenuGroupViewHolder) holder, group.getTitle(), selected);
        // The description starts from the title with AccessibilityHelper's button suffix. When a
        // context is set, it then adds a hint saying whether activating the header closes the
        // group (selected) or opens it.
        String announcement = AccessibilityHelper.appendAccessibilityButtonText(context, group.getTitle());
        if (context != null) {
            if (selected) {
                announcement += " " + context.getResources().getString(R.string.expandable_list_announcement_for_accessibility_close_item_for_more_actions);
            } else {
                announcement += " " + context.getResources().getString(R.string.expandable_list_announcement_for_accessibility_open_item_for_more_actions);
            }
        }
        holder.itemView.setContentDescription(announcement);

        // flatPosition counts children of expanded groups while selectedIndex is a list index, so
        // the group's own list index is compared instead, and only while no group is open, so an
        // opened group's first action keeps the focus.
        if (selectedGroup == null && groups.indexOf(group) == selectedIndex && AccessibilityHelper.isAccessibilityEnabled(context)) {
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    holder.itemView.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null);
                }
            });

        }
    }

    private void bindChildItem(MenuItemViewHolder holder, MenuAction item) {
        // getDisplayName is a string resource id and is resolved through the context.
        String name = context.getResources().getString(item.getDisplayName());
        holder.itemView.setContentDescription(AccessibilityHelper.appendAccessibilityButtonText(context, name));
        holder.binding.titleText.setText(name);
    }

    private void bindGroupHeader(MenuGroupViewHolder holder, String displayName, boolean selected) {
        holder.binding.titleText.setText(displayName);
        holder.binding.icon.setImageResource(selected ? R.drawable.arrow_up_open_section : R.drawable.arrow_down);
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateChildViewHolder(@NonNull ViewGroup parent, int viewType) {
        ExpandableMenuChildBinding binding = ExpandableMenuChildBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MenuItemViewHolder(binding);
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateGroupViewHolder(@NonNull ViewGroup parent, int viewType) {
        ExpandableMenuWorldsParentBinding binding = ExpandableMenuWorldsParentBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MenuGroupViewHolder(binding);
    }

    private class MenuItemViewHolder extends ChildViewHolder {
        public ExpandableMenuChildBinding binding;

        public MenuItemViewHolder(ExpandableMenuChildBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }


    private class MenuGroupViewHolder extends GroupViewHolder {
        public ExpandableMenuWorldsParentBinding binding;

        public MenuGroupViewHolder(ExpandableMenuWorldsParentBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * Captures the group title and child index at bind time and passes them on when clicked.
     */
    private class ActionClickListener implements View.OnClickListener {
        private int position;
        private String title;
        private MenuAction item;

        public ActionClickListener(String title, int position, MenuAction item) {
            this.position = position;
            this.title = title;
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // finally pairs every onClickEnter with onClickExit, even if the listener throws.
                listener.onActionSelected(title, position);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    public interface MenuActionListener {
        /**
         * index is the group's position in the adapter's list, as found by indexOf.
         */
        void onGroupSelected(ExpandableGroup group, int index);

        /**
         * position is the child index inside the group titled title, not a flat adapter position.
         */
        void onActionSelected(String title, int position);
    }

}
