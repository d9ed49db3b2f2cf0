/*
 * Builds a vertical list with one ContextualItemView row per MenuAction, placed after a layout
 * inflated from ContextualOptionsBinding. This view is every row's ItemListener and passes each
 * click on to the ContextualListener given at construction. The two size getters rely on the
 * inflated layout being the first child.
 */
package com.evnovia.discount_business.ui.contextual_options;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.databinding.ContextualOptionsBinding;

import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;

import java.util.ArrayList;

public class ContextualListView extends LinearLayout implements ContextualItemView.ItemListener {

    public interface ContextualListener {
        void onItemClick(MenuAction item);
    }

    private ContextualOptionsBinding binding;

    private ContextualListener listener;

    public ContextualListView(Context context, ArrayList<MenuAction> items, ContextualListener contextualListener) {
        super(context);
        this.listener = contextualListener;
        populateItems(context, items);
    }


    private void populateItems(Context context, ArrayList<MenuAction> items) {
        setOrientation(LinearLayout.VERTICAL);
        // Inflated before the loop, so the layout comes before the rows; getItemHeight and
        // getNumOfItems assume it fills exactly index 0.
        binding = ContextualOptionsBinding.inflate(LayoutInflater.from(context), this, true);
        if (items != null) {
            for (MenuAction item : items) {
                // getDisplayName returns a string resource id, which is turned into the row label
                // here.
                String title = context.getResources().getString(item.getDisplayName());
                addView(new ContextualItemView(context, title, item.getSmallIcon(), this, item));
            }
        }
    }


    @Override
    public void onItemClick(MenuAction item) {
        // A null contextualListener makes this throw on the first row click.
        listener.onItemClick(item);
    }

    public int getItemHeight() {
        // Child 1 is the first row. With no rows this returns 0, and it also returns 0 before
        // layout has measured the row.
        if (getChildAt(1) != null) {
            return getChildAt(1).getHeight();
        }
        else {
            return 0;
        }
    }

    public int getNumOfItems() {
        // With the layout plus 3 rows, getChildCount is 4 and this returns 3. A null item list
        // gives 0.
        return getChildCount() - 1;
    }
}
