/*
 * Shows the dashboard's secondary menu as one flat RecyclerView list of group headers and action
 * rows. The constructor flattens the groups once into MenuEntry items, each tagged with view type
 * 0 for a header or 1 for an action. The adapter methods read that list to choose layouts, view
 * holders and bindings. A click on an action row passes its action to the OnMenuItemClickListener
 * given at construction.
 */
package com.evnovia.discount_business.ui.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.ui.expandable_menu.ExpandableMenuExpandableGroups;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

import java.util.ArrayList;

class SecondaryMenuAdapter extends ContextualActionAdapter {

    /**
     * Kept as given; the shown rows come from entries, built once in the constructor, so later
     * changes to this list do not appear.
     */
    private ArrayList<ExpandableMenuExpandableGroups> groups;
    private Context context;
    private OnMenuItemClickListener listener;
    private ArrayList<MenuEntry> entries;

    public SecondaryMenuAdapter(ArrayList<ExpandableMenuExpandableGroups> groups, Context context, OnMenuItemClickListener listener) {
        this.groups = groups;
        this.listener = listener;
        this.context = context;
        buildEntries(groups);
    }

    /**
     * Maps the view type from MenuEntry to its holder; any type other than 0 or 1 gives null, but
     * buildEntries produces only these two.
     */
    private RecyclerView.ViewHolder createViewHolder(int type, View v) {
        switch (type) {
            case 0:
                return new MenuParentViewHolder(v);
            case 1:
                return new MenuChildViewHolder(v);
            default:
                return null;
        }
    }

    /**
     * A group with no actions adds nothing, and a group with actions but a null or empty title
     * adds its rows without a header. Example: groups Cards with two actions, an untitled group
     * with one action, and X with none give a Cards header followed by three action rows.
     */
    private void buildEntries(ArrayList<ExpandableMenuExpandableGroups> parents) {
        this.entries = new ArrayList<>();
        if (parents != null) {
            for (int k = 0; k < parents.size(); k++) {
                ExpandableMenuExpandableGroups g = parents.get(k);
                if (g != null) {
                    ArrayList<ActionBannerTab.MenuAction> children = g.getMenuActions();

                    if (children != null && !children.isEmpty()) {
                        if (g.getTitle() != null && !g.getTitle().isEmpty()) {
                            MenuEntry parent = new MenuEntry(0, g.getTitle(), null);
                            entries.add(parent);
                        }

                        for (int i = 0; i < children.size(); i++) {
                            entries.add(new MenuEntry(1, null, children.get(i)));
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public int getItemViewType(int position) {
        return entries.get(position).getType();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);

        switch (type) {
            case 0:
                MenuParentViewHolder parent = (MenuParentViewHolder) holder;
                parent.titleView.setText(entries.get(position).getTitle());
                // The divider is hidden on the first row, so the list does not start with a line.
                if (position == 0) {
                    parent.lineView.setVisibility(View.GONE);
                } else {
                    parent.lineView.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                MenuChildViewHolder child = (MenuChildViewHolder) holder;
                if (entries.get(position).getItem() != null) {
                    child.bind(entries.get(position).getItem());
                }

                // The spacer shows only when the list starts with an action row, which happens
                // when the first group that has actions has no title.
                if (position == 0) {
                    child.spaceView.setVisibility(View.VISIBLE);
                } else {
                    child.spaceView.setVisibility(View.GONE);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // getLayoutRes returns -1 for unknown types, but view types come from entries, which hold
        // only 0 and 1.
        return createViewHolder(viewType, inflater.inflate(getLayoutRes(viewType), parent, false));
    }

    private int getLayoutRes(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.dashboard_secondary_menu_parent_layout;
            case 1:
                return R.layout.dashboard_secondary_menu_child_layout;
        }
        return -1;
    }

    public class MenuParentViewHolder extends RecyclerView.ViewHolder {

        public DiscountFontTextView titleView;
        public View lineView, spaceView;

        public MenuParentViewHolder(View v) {
            super(v);
            titleView = (DiscountFontTextView) v.findViewById(R.id.action_title);
            lineView = v.findViewById(R.id.line);
            spaceView = v.findViewById(R.id.space);
        }
    }

    public class MenuChildViewHolder extends RecyclerView.ViewHolder {

        public DiscountFontTextView titleView;
        public ImageView iconView;
        public View spaceView;
        public View itemView;

        public MenuChildViewHolder(View v) {
            super(v);
            titleView = (DiscountFontTextView) v.findViewById(R.id.action_title);
            iconView = (ImageView) v.findViewById(R.id.action_icon);
            spaceView = v.findViewById(R.id.space);
            itemView = v;
        }

        public void bind(final ActionBannerTab.MenuAction item) {
            // A value of 0 means the resource is absent. The text then keeps its current content,
            // so a recycled row can show the previous item's text; the icon is cleared.
            if (item.getDisplayName() != 0) titleView.setText(item.getDisplayName());
            if (item.getSmallIcon() != 0) iconView.setImageResource(item.getSmallIcon());
            else iconView.setImageDrawable(null);
            // The action is kept in the row's tag so MenuItemClickListener reads back whichever
            // action the recycled row now shows.
            itemView.setTag(item);
            itemView.setOnClickListener(new MenuItemClickListener());
        }
    }

    private class MenuItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ActionBannerTab.MenuAction item = (ActionBannerTab.MenuAction) view.getTag();
            // The extras are always a new empty Bundle; listener is called without a null check,
            // so it must be supplied at construction.
            listener.onMenuItemClicked(item, new Bundle());
        }
    }

    /**
     * One flattened list row: type 0 carries a header title and no action, type 1 an action and no
     * title.
     */
    private class MenuEntry {

        int type;
        String title;
        ActionBannerTab.MenuAction item;

        public MenuEntry(int type, String title, ActionBannerTab.MenuAction item) {
            this.type = type;
            this.title = title;
            this.item = item;
        }

        public ActionBannerTab.MenuAction getItem() {
            return item;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Receives the clicked action together with its extras.
     */
    public interface OnMenuItemClickListener {

        void onMenuItemClicked(ActionBannerTab.MenuAction item, Bundle extras);
    }
}
