/*
 * Turns a list of menu groups into a flat RecyclerView list of title rows and action rows, and
 * binds each row to its own layout. The constructor builds the rows once with buildRows.
 * getItemViewType reads each row's type, onCreateViewHolder uses that type to pick the layout and
 * holder, and onBindViewHolder fills the holder in. Action rows show the action name, with a
 * colored bold prefix for new actions and the search text in bold. A click hands the action stored
 * in the view's tag to the ActionSelectListener with null extras.
 */
package com.evnovia.discount_business.ui.main_menu;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.expandable_menu.ExpandableMenuExpandableGroups;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import app.format.FormatUtils;
import tracing.ClickTracer;

import java.util.ArrayList;

public class ActionsAdapter extends RecyclerView.Adapter<ActionsAdapter.BaseViewHolder> {
    /**
     * Flat list built by buildRows: a title row for each group with a non-empty title, followed by
     * one row per menu action of that group.
     */
    private ArrayList<ListRow> rows;

    private ArrayList<ExpandableMenuExpandableGroups> groups;

    private Context context;

    private ActionSelectListener selectListener;

    private final String searchText;
    private ActionsMenuActivity.MenuActionType parentActivity;
    /**
     * Number of action rows added by buildRows; title rows are not counted.
     */
    private int actionCount = 0 ;

    public ActionsAdapter(ActionsMenuActivity.MenuActionType p, ArrayList<ExpandableMenuExpandableGroups> groups, ActionSelectListener selectListener,
    Context context, String searchText){
        this.context = context;
        this.groups = groups;
        this.selectListener = selectListener;
        this.searchText = searchText;
        this.context = context;
        this.parentActivity = p;
        // Rows are built only here, so later changes to the groups list are not reflected in what
        // the adapter shows.
        buildRows(groups);
    }

    private void buildRows(ArrayList<ExpandableMenuExpandableGroups> groups){
        rows = new ArrayList<ListRow>();
        if(groups != null){
            for (int i=0;i<groups.size(); ++i) {


                ExpandableMenuExpandableGroups group = groups.get(i);
                // A null group, or one whose getItems list is empty, adds no rows at all, not even
                // its title.
                if (group == null || group.getItems().isEmpty()) {
                    continue;
                }
                // A missing or empty title gives no title row, so that group's actions follow the
                // previous group's rows directly.
                if (group.getTitle() != null && !group.getTitle().isEmpty()) {
                    ListRow header = new ListRow(HeadersViewType.PARENT_VIEW, group.getTitle(), null);
                    rows.add(header);
                }

                ArrayList<ActionBannerTab.MenuAction> groupItems  = group.getMenuActions();
                // The title row is already added at this point, so a group with items but no menu
                // actions leaves a title row with no action rows under it.
                if (groupItems == null || groupItems.isEmpty()) {
                    continue;
                }
                for (int j = 0; j < groupItems.size(); ++j) {
                    ListRow row = new ListRow(HeadersViewType.CHILD_VIEW, null, groupItems.get(j));
                    actionCount++;
                    rows.add(row);
                }
            }
        }
    }

    /**
     * The parameter named position carries the view type that RecyclerView takes from
     * getItemViewType: 0 for a title row and 1 for an action row.
     */
    @Override
    public ActionsAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout = getLayoutRes(position);
        View view = inflater.inflate(layout, parent, false);
        return createViewHolder(position, view);
    }

    /**
     * Returns null for any type other than the two in HeadersViewType; buildRows creates rows of
     * those two types only.
     */
    private BaseViewHolder createViewHolder(int position, View view) {
        BaseViewHolder ret = null;
        switch(position) {
            case HeadersViewType.PARENT_VIEW:
                ret = new ParentViewHolder(view);
                break;
            case HeadersViewType.CHILD_VIEW:
                ret = new ActionViewHolder(view);
                break;
            default:
                break;
        }
        return ret;
    }

    private int getLayoutRes(int position) {
        // The value -1 remains only for an unknown type, and rows only ever holds the two known
        // types.
        int layout = -1;
        switch(position) {
            case HeadersViewType.PARENT_VIEW:
                layout = R.layout.main_menu_actions_parent_layout;
                break;
            case HeadersViewType.CHILD_VIEW:
                layout = R.layout.main_menu_actions_child_layout;
                break;
        }
        return layout;
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).getType();
    }

    @Override public int getItemCount() {
        return rows.size();
    }

    /**
     * Counts action rows as built in the constructor. For example, two groups with 3 and 2 actions
     * give 5, while the list holds 7 rows with their titles.
     */
    public int getActionCount() {
        return actionCount;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case HeadersViewType.PARENT_VIEW:
                ParentViewHolder parentViewHolder =  (ParentViewHolder) holder;
                parentViewHolder.title.setText(rows.get(position).getHeader());
                // The first title row shows the spacer instead of the divider line, and every
                // later title row gets the divider. Both branches set both views, because a
                // recycled holder keeps the visibility from its earlier binding.
                if (position == 0){
                    parentViewHolder.line.setVisibility(View.GONE);
                    parentViewHolder.space.setVisibility(View.VISIBLE);
                }else{
                    parentViewHolder.line.setVisibility(View.VISIBLE);
                    parentViewHolder.space.setVisibility(View.GONE);
                }
                break;
            case HeadersViewType.CHILD_VIEW:
                ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
                if(rows.get(position).getItem() != null) {
                    actionViewHolder.bindAction(rows.get(position).getItem());
                }

                // An action row is at position 0 only when the first group has no title row; it
                // then gets the top spacer.
                if (position == 0 ){
                    actionViewHolder.space.setVisibility(View.VISIBLE);
                }else{
                    actionViewHolder.space.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Codes returned by ListRow.getType and passed back to onCreateViewHolder as the view type.
     */
    private class HeadersViewType {
        public static final int PARENT_VIEW = 0;
        public static final int CHILD_VIEW = 1;
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
        }
    }

    public class ParentViewHolder extends BaseViewHolder {
        public DiscountFontTextView title;
        public View line;
        public View space;

        public ParentViewHolder(View view) {
            super(view);
            title = (DiscountFontTextView) view.findViewById(R.id.action_title);
            line = view.findViewById(R.id.line);
            space = view.findViewById(R.id.space);
        }
    }

    public class ActionViewHolder extends BaseViewHolder {
        public DiscountFontTextView title;
        public ImageView icon;
        public View itemView;

        public View space;

        public ActionViewHolder(View view) {
            super(view);
            title = (DiscountFontTextView) view.findViewById(R.id.action_title);
            icon = (ImageView) view.findViewById(R.id.action_icon);
            space = view.findViewById(R.id.space);
                this.itemView = view;
        }

        /**
         * The title is set only when the action has a display name resource; with 0, a recycled
         * holder keeps its earlier title text. The badge is applied first, so the search match
         * runs over text that includes any badge prefix.
         */
        public void bindAction(ActionBannerTab.MenuAction action){
            if (action.getDisplayName() != 0) {

                SpannableStringBuilder sb = new SpannableStringBuilder(context.getResources().getString(action.getDisplayName()));

                sb = applyNewBadge(sb, action);

                if (FormatUtils.hasText(searchText)) {
                    // The bold span goes on a copy, so sb itself stays unchanged.
                    SpannableStringBuilder sbTemp = new SpannableStringBuilder(sb);

                    // The typed text is found as the menu's search found it, without regard to case.
                    int start = sb.toString().toLowerCase().indexOf(searchText.toLowerCase());
                    // Example: a title "New Pay" and search text "pay" give start 4 and end 7, so
                    // "Pay" is bolded.
                    int end = start + searchText.length();

                    sbTemp.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    title.setText(sbTemp);
                } else {
                    title.setText(sb);
                }
            }

            // An icon of 0 clears the earlier image in a recycled holder.
            if (action.getSmallIcon() != 0){
                icon.setImageResource(action.getSmallIcon());
            } else {
                icon.setImageDrawable(null);
            }
            // The tag carries the action to ActionClickListener, which reads it back on click.
            itemView.setTag(action);

            itemView.setOnClickListener(new ActionClickListener());
        }
    }

    /**
     * For a new action, returns a fresh builder holding the label, a space and the name, with only
     * the label colored and bold; otherwise returns sb as given. With a 3-character label before
     * "Pay", both spans cover characters 0 to 3 and the name starts at 4. Rebuilding from toString
     * keeps only the text of sb, not its spans.
     */
    private SpannableStringBuilder applyNewBadge(SpannableStringBuilder sb, ActionBannerTab.MenuAction action) {
        if (action.isNew()) {
            String newLbl =  context.getResources().getString(R.string.new_action);
            StringBuilder sbTemp = new StringBuilder(newLbl);
            sbTemp.append(" ");
            sbTemp.append(sb.toString());

            sb = new SpannableStringBuilder(sbTemp.toString());

            sb.setSpan(new ForegroundColorSpan(context.getResources().getColor((R.color.shamrock))), 0, newLbl.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            sb.setSpan(new StyleSpan(Typeface.BOLD), 0, newLbl.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return sb;
    }

    private class ActionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The enter and exit tracing calls bracket the selection, and the finally block runs
            // the exit even when the listener throws.
            ClickTracer.onClickEnter(v);
            try{
            ActionBannerTab.MenuAction item = (ActionBannerTab.MenuAction) v.getTag();
            selectListener.onActionSelected(item, null);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    public interface ActionSelectListener{
        void onActionSelected(ActionBannerTab.MenuAction selectedItem, Bundle extras);
    }

    /**
     * One list entry: a title row carries the header text and a null item, while an action row
     * carries the action and a null header.
     */
    private class ListRow{

        int type;
        String header;
        ActionBannerTab.MenuAction item;

        public ListRow(int type, String header, ActionBannerTab.MenuAction item) {
            super();
            this.type = type;
            this.header = header;
            this.item = item;
        }
        public ActionBannerTab.MenuAction getItem(){
            return item;
        }

        public String getHeader() {
            return header;
        }

        public int getType() {
            return type;
        }
    }
}
