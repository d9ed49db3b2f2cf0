/*
 * Shows the two main-menu category blocks, actions and info. Each is a MainMenuNavigationLayout
 * with a title, a see-all button and a horizontal right-to-left grid of cubes. onCreateView
 * inflates the layout and gives each block's title views distinct ids, and it has to run before
 * the other methods, which use the block fields. showCategories fills both blocks from exactly two
 * MenuCategory entries and renames their recyclers so that scrollAllToStart can find them. Taps on
 * see-all and on the ALL_ACTION, ALL_INFO and REPORTS cubes call onGroupSelected on the inherited
 * listener, and taps on other cubes call onItemSelected.
 */
package com.evnovia.discount_business.ui.main_menu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.util.ArrayList;

public class CubesMenuFragment extends MenuFragment {

    /**
     * Assigned in onCreateView and null before it runs.
     */
    public MainMenuNavigationLayout allInfoLayout, allActionsLayout;
    public View cubesSeparator;
    public View rootView;

    /**
     * Replaced only when showCategories receives exactly two categories.
     */
    private ArrayList<MainMenuManager.MenuCategory> categories;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.main_menu_cubes_layout, container, false);

        // Both blocks inflate the same inner layout, so their title views start with identical
        // ids. Giving each block its own ids keeps lookups and accessibility ordering from mixing
        // up the two.
        allActionsLayout = rootView.findViewById(R.id.CommonActionView);
        allActionsLayout.getTitleCategoryMenu().setId(R.id.allActionTitleTextViewId);
        allActionsLayout.getTitleButtonToAll().setId(R.id.allActionTitleLinearLayoutId);
        allInfoLayout = rootView.findViewById(R.id.ViewingInfoView);
        allInfoLayout.getTitleCategoryMenu().setId(R.id.allInfoTitleTextViewId);
        allInfoLayout.getTitleButtonToAll().setId(R.id.allInfoTitleLinearLayoutId);

        cubesSeparator = rootView.findViewById(R.id.cubesSeparator);

        return rootView;
    }

    /**
     * Replaces the actions recycler's layout manager with a one-row grid, discarding the row count
     * chosen in showCategories.
     */
    public void setupLayoutManager() {
        RTLGridLayoutManager layoutManager = new RTLGridLayoutManager(requireContext(), 1, RecyclerView.HORIZONTAL, false);
        RecyclerView recyclerView = allActionsLayout.getRecyclerView();
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Uses the ids that showCategories assigns. Before showCategories has run, both lookups return
     * null and nothing scrolls.
     */
    public void scrollAllToStart() {
        scrollToStart(allActionsLayout.findViewById(R.id.allActionRecyclerViewId));
        scrollToStart(allInfoLayout.findViewById(R.id.allInfoRecyclerViewId));
    }

    private void scrollToStart(View view) {
        if (view == null) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) view;
        recyclerView.scrollToPosition(0);
    }

    /**
     * Does nothing when the item list is null or empty, or when no recycler is found under its
     * original id. In either case any earlier adapter stays in place.
     */
    private void setupRecycler(View layout, int spanCount, ArrayList<MenuAction> items, int flag) {
        if (items != null && !items.isEmpty()) {

            RecyclerView recyclerView = layout.findViewById(R.id.cubesMenuRecyclerView);
            if (recyclerView != null) {
                // In a horizontal grid the span count is the number of rows.
                RTLGridLayoutManager layoutManager = new RTLGridLayoutManager(getContext(), spanCount, RecyclerView.HORIZONTAL, false);

                recyclerView.setLayoutManager(layoutManager);
                // flag is passed straight through to CubesAdapter: 0 for the actions block and 1
                // for the info block.
                CubesAdapter adapter = new CubesAdapter(getContext(), items, new CubeItemListener(), flag);
                // Stable ids depend on the adapter's getItemId returning a fixed id for each item.
                adapter.setHasStableIds(true);
                recyclerView.setAdapter(adapter);
                // Also stores the adapter as the block's tag, so it can be fetched with getTag.
                layout.setTag(adapter);
            }
        }
    }

    /**
     * Forces right-to-left order whatever the device locale, so the first cube sits at the right
     * edge.
     */
    public class RTLGridLayoutManager extends GridLayoutManager {

        public RTLGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }

        /**
         * Reports horizontal scrolling as possible whatever orientation the manager was built
         * with.
         */
        @Override
        public boolean canScrollHorizontally() {
            return true;
        }

        @Override
        protected boolean isLayoutRTL() {
            return true;
        }
    }

    public void showCategories(ArrayList<MainMenuManager.MenuCategory> categories) {
        // A null list or any count other than two is ignored, and the blocks stay as they were.
        // Index 0 fills the actions block and index 1 the info block.
        if (categories != null && categories.size() == 2) {
            this.categories = categories;

            allActionsLayout.setCategoryTitle(categories.get(0).getTitle());
            allActionsLayout.setButtonTitle(categories.get(0).getSubtitle());
            allActionsLayout.setOnTitleButtonClickListener(new TitleButtonClickListener(ActionsMenuActivity.MenuActionType.AllActions));
            // Up to MAX_FIRST_COLUMN items fit in one row; one item more gives two rows. The info
            // block below always uses one row.
            int columnCount = categories.get(0).getItems().size() <= MainMenuManager.MAX_FIRST_COLUMN ? 1 : 2;
            setupRecycler(allActionsLayout, columnCount, categories.get(0).getItems(), 0);


            allInfoLayout.setCategoryTitle(categories.get(1).getTitle());
            allInfoLayout.setButtonTitle(categories.get(1).getSubtitle());
            allInfoLayout.setOnTitleButtonClickListener(new TitleButtonClickListener(ActionsMenuActivity.MenuActionType.AllInfo));
            columnCount = 1;
            setupRecycler(allInfoLayout, columnCount, categories.get(1).getItems(), 1);
            // The rename must come after setupRecycler, which still looks the recycler up by
            // cubesMenuRecyclerView. After renaming, a second call finds no recycler here and
            // leaves the ids as they are.
            View actionsRecycler = allActionsLayout.findViewById(R.id.cubesMenuRecyclerView);
            if (actionsRecycler != null) {
                actionsRecycler.setId(R.id.allActionRecyclerViewId);
            }
            View infoRecycler = allInfoLayout.findViewById(R.id.cubesMenuRecyclerView);
            if (infoRecycler != null) {
                infoRecycler.setId(R.id.allInfoRecyclerViewId);
            }
            // The focus and traversal adjustments are applied only while accessibility is enabled.
            if (AccessibilityHelper.isAccessibilityEnabled(getActivity())) {

                AccessibilityHelper.performAccessibilityClick(allActionsLayout.getTitleCategoryMenu(), getActivity());
                AccessibilityHelper.setTraversalOrder(allActionsLayout.getTitleTextView(), R.id.menuCategoryTittle, 1);
                AccessibilityHelper.setTraversalOrder(allActionsLayout.getRecyclerView(), R.id.menuButtonTextView, 1);
                AccessibilityHelper.setTraversalOrder(allInfoLayout.getTitleCategoryMenu(), R.id.cubesMenuRecyclerView, 1);
                AccessibilityHelper.setTraversalOrder(allInfoLayout.getTitleTextView(), R.id.menuCategoryTittle, 1);
                AccessibilityHelper.setTraversalOrder(allInfoLayout.getRecyclerView(), R.id.menuButtonTextView, 1);
            }



        }
    }

    private class CubeItemListener implements CubesAdapter.CubeSelectListener {
        @Override
        public void onCubeSelected(MenuAction action, Bundle bindingData) {
            // These three cubes open a whole submenu instead of running an action. ALL_ACTION maps
            // to AllActions, ALL_INFO to AllInfo and REPORTS to AllReports.
            if (action.equals(MenuAction.ALL_ACTION) ||
                    action.equals(MenuAction.ALL_INFO) ||
                    action.equals(MenuAction.REPORTS)) {

                ActionsMenuActivity.MenuActionType groupType = action.equals(MenuAction.ALL_ACTION) ? ActionsMenuActivity.MenuActionType.AllActions :
                        action.equals(MenuAction.ALL_INFO) ? ActionsMenuActivity.MenuActionType.AllInfo :
                                ActionsMenuActivity.MenuActionType.AllReports;
                listener.onGroupSelected(groupType);
            } else {
                listener.onItemSelected(action, bindingData);
            }
        }
    }

    private class TitleButtonClickListener implements MainMenuNavigationLayout.OnTitleButtonClickListener {

        ActionsMenuActivity.MenuActionType actionType;

        public TitleButtonClickListener(ActionsMenuActivity.MenuActionType type) {
            this.actionType = type;
        }

        @Override
        public void onTitleButtonClick() {
            // With no listener set, a see-all tap does nothing.
            if (listener != null) {
                listener.onGroupSelected(actionType);
            }
        }
    }
}
