/*
 * Shows a list of menu actions as cube views in a RecyclerView, keeping one row per input entry
 * and hiding the cube for null entries. In the constructor, buildItems marks each entry as a cube
 * or an empty cube. onBindViewHolder fills the cube with title, icon, new flag, content
 * description and background. When accessibility is on, it also gives the cube an id and a
 * traversal order after the previous cube or the menu header. A click looks up the row by the
 * position stored in the button's tag, passes the action to the CubeSelectListener and sends an
 * analytics event whose category comes from menuType.
 */
package com.evnovia.discount_business.ui.main_menu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.analytics.AnalyticsEvent;
import tracing.ClickTracer;
import app.attrs.GoogleAnalyticsTracker;
import app.menu.MainMenuCubeItemView;

import java.util.ArrayList;

public class CubesAdapter extends RecyclerView.Adapter<CubesAdapter.CubeViewHolder> {

    ArrayList<ActionBannerTab.MenuAction> menuItems;

    private ArrayList<CubeItem> rows;

    private Context context;

    private CubeSelectListener selectListener;

    /**
     * Selects the accessibility ids and the analytics category. Types 0 and 2 use ids equal to the
     * position, while 1 adds 101; each of 0, 1 and 2 maps to its own category string.
     */
    private final int menuType;

    public CubesAdapter(Context context,
    ArrayList<ActionBannerTab.MenuAction> menuItems, CubeSelectListener listener, int menuType){
        this.context = context;
        this.menuItems = menuItems;
        this.selectListener = listener;
        this.menuType = menuType;
        buildItems(menuItems);
    }

    private void buildItems(ArrayList<ActionBannerTab.MenuAction> menuItems){
        rows = new ArrayList<CubeItem>();
        if(menuItems != null){
            for (int i=0;i<menuItems.size(); ++i){

                // A null entry keeps its place as an empty row, so positions stay aligned with
                // menuItems and the cube is hidden at bind time.
                CubeItem item = new CubeItem((menuItems.get(i)) != null ? ParentActionViewType.CUBE_VIEW : ParentActionViewType.EMPTY_CUBE_VIEW,
                    menuItems.get(i));
                rows.add(item);
            }
        }
    }

    /**
     * Every view type gets the same cube view built in code; bindItem decides from the type
     * whether it shows.
     */
    @Override
    public CubeViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new CubeViewHolder (new MainMenuCubeItemView(context));
    }


    @Override
    public int getItemViewType(int position) {
        return rows.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final CubeViewHolder holder, final int position) {

        holder.bindItem(rows.get(position).getItem());

        if (AccessibilityHelper.isAccessibilityEnabled(context)) {
            holder.cubeView.setImportantForAccessibility (View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            if (menuType == 0 ||
                menuType == 2){
                //ACTIONS AND CONTACT MENUS
                holder.cubeView.setId( position );
                // For the actions and contact menus the view id equals the position, so the cube
                // before this one has id position - 1, which getItemId returns unchanged.
                if (position == 0){
                    // put the focus on the header if this is the first item in the list
                    AccessibilityHelper.setTraversalOrder( holder.cubeView, R.id.allActionTitleLinearLayoutId, View.IMPORTANT_FOR_ACCESSIBILITY_YES );
                } else{
                    // put the focus on the previous item
                    AccessibilityHelper.setTraversalOrder( holder.cubeView, (int)getItemId(position - 1), View.IMPORTANT_FOR_ACCESSIBILITY_YES );
                }
            }else if (menuType == 1) {
                //INFO MENU
                holder.cubeView.setId( position + 101 );
                // The info menu offsets ids by 101. For example, the cube at position 3 gets id
                // 104 and points to getItemId(103), which is 103, the id of the cube at position
                // 2.
                if (position == 0){
                    // put the focus on the header if this is the first item in the list
                    AccessibilityHelper.setTraversalOrder( holder.cubeView, R.id.allInfoTitleLinearLayoutId, View.IMPORTANT_FOR_ACCESSIBILITY_YES );
                } else{
                    // put the focus on the previous item
                    AccessibilityHelper.setTraversalOrder( holder.cubeView, (int)getItemId(position + 101 - 1) , View.IMPORTANT_FOR_ACCESSIBILITY_YES );
                }
            }
        }
    }

    public class CubeViewHolder extends RecyclerView.ViewHolder {

        private MainMenuCubeItemView cubeView;

        public CubeViewHolder(View view) {
            super(view);
            // The holder's view is the cube itself, so this cast holds for every holder made by
            // onCreateViewHolder.
            cubeView = (MainMenuCubeItemView)view;
        }

        public void bindItem(ActionBannerTab.MenuAction parent){

            // An empty row has a null item and the EMPTY_CUBE_VIEW type. Any row failing either
            // check is set to GONE, which also hides a recycled cube that showed an action before.
            if(parent != null && getItemViewType() == ParentActionViewType.CUBE_VIEW) {

                cubeView.setVisibility(View.VISIBLE);

                String menuName = context.getString(parent.getDisplayName());
                cubeView.setTitle(menuName);
                cubeView.setIcon(parent.getSmallIcon());
                // The first child acts as the button: it receives the tag, the click listener and
                // the content description.
                View button = cubeView.getChildAt(0);
                // The position at bind time is stored here and read back by CubeClickListener to
                // find the row.
                button.setTag(getAdapterPosition());
                cubeView.setNew(parent.isNew());
                cubeView.resetState();
                button.setOnClickListener(new CubeClickListener());

                // The spoken description adds a hint for button, link and dialer actions; other
                // types are read by name only.
                switch(parent.getActionAccessibilityType()){
                    case BUTTON:
                    case LINK:
                        menuName = AccessibilityHelper.appendAccessibilityButtonText(context, menuName);
                        break;
                    case DIALER:
                        menuName += ", " + context.getString(R.string.accessibility_move_to_dialer);
                        break;
                    default:
                        break;
                }
                button.setContentDescription(menuName);

                // The all-actions cube gets its own background, and the three other "all" cubes
                // share another. Every other action gets the plain one, set each time because
                // holders are recycled.
                if (parent.equals(ActionBannerTab.MenuAction.ALL_ACTION)) {
                    cubeView.setButtonBackground(R.drawable.main_menu_cube_button_all_actions_background);
                }else if (parent.equals(ActionBannerTab.MenuAction.ALL_INFO)
                        || parent.equals(ActionBannerTab.MenuAction.All_Contact)
                        || parent.equals(ActionBannerTab.MenuAction.All_SettingsAndServices)) {
                    cubeView.setButtonBackground(R.drawable.main_menu_cube_button_all_worlds_background);
                }else {
                    cubeView.setButtonBackground(R.drawable.main_menu_cube_button_background);
                }

            }
            else{
                cubeView.setVisibility(View.GONE);
            }
        }

        private class CubeClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                ClickTracer.onClickEnter(v);
                try{
                if(rows != null){
                    rows.isEmpty();
                }
                // The tag is the position stored by bindItem, used here as an index into rows.
                ActionBannerTab.MenuAction item = rows.get((Integer)v.getTag()).getItem();
                if (item != null){
                    selectListener.onCubeSelected(item,null);
                }
                trackItemClick(item);
                } finally {
                    ClickTracer.onClickExit();
                }
            }
        }
    }

    /**
     * Builds one event from fixed name, action and label strings, adds parameters for process
     * name, button name, category and item info, and sends it through the application's shared
     * tracker.
     */
    private void trackItemClick(ActionBannerTab.MenuAction action){
        AnalyticsEvent event = new AnalyticsEvent(context.getString(R.string.google_analytics_main_menu_event_name),
                context.getString(R.string.google_analytics_main_menu_action),
                context.getString(R.string.google_analytics_main_menu_lc));

        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(),
                context.getString(R.string.google_analytics_main_menu_process_name));

        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(),
                context.getString(action.getDisplayName()));

        // Stays empty for a menuType other than 0, 1 or 2.
        String category = "";

        switch (menuType){
        case 0:
            category =context.getString(R.string.google_analytics_cubes_menu_title_all_actions);
            break;
        case 1:
            category =context.getString(R.string.google_analytics_cubes_menu_title_all_info);
            break;
        case 2:
            category =context.getString(R.string.google_analytics_cubes_menu_title_contact_bank);
            break;
        }
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.CATEGORY.getValue(),
                category);

        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.ITEM_INFO.getValue(),
                context.getString(R.string.google_analytics_main_menu_item_info));

        DiscountApplication.googleAnalyticsTracker.sendEvent(context, event);
    }

    public interface CubeSelectListener{
        void onCubeSelected(ActionBannerTab.MenuAction selectedItem, Bundle extras);
    }

    /**
     * Type codes stored in CubeItem: 0 for a real action and 1 for a null entry.
     */
    private class ParentActionViewType{
        public static final int CUBE_VIEW = 0;
        public static final int EMPTY_CUBE_VIEW = 1;
    }

    private class CubeItem{

        int type;
        ActionBannerTab.MenuAction item;

        public CubeItem(int type, ActionBannerTab.MenuAction item) {
            super();
            this.type = type;
            this.item = item;
        }
        public ActionBannerTab.MenuAction getItem(){
            return item;
        }

        public int getType() {
            return type;
        }
    }
}
