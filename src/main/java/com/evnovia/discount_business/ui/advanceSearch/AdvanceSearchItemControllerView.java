/*
 * Shows a row of SearchItemView children, one per item, and keeps a single selected index, with -1
 * meaning none. Items come from XML attributes or the code constructor, and setItems rebuilds the
 * rows. A tap on an item passes through ItemClickListener to onItemClicked, which moves the
 * selected state and notifies the outside listener, while setSelectedIndex changes the selection
 * silently through selectItem.
 */
package com.evnovia.discount_business.ui.advanceSearch;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.attrs.AttrIds;

import com.ideomobile.DiscountBusiness.R;

public class AdvanceSearchItemControllerView extends AccessibleLinearLayout {

    private CharSequence[] items;
    /**
     * Used directly as a child index, which works because item views occupy children 0 to n-1,
     * ahead of any divider.
     */
    private int selectedIndex;
    private OnItemSelectedListener listener;

    /**
     * constructor used when inflating from xml
     *
     * @param context     the context
     * @param attributeet the xml properties
     */
    public AdvanceSearchItemControllerView(Context context, AttributeSet attributeet) {
        super(context, attributeet);
        readAttributes(attributeet);
    }

    /**
     * Unlike the XML path, this path also appends a divider after the items.
     */
    public AdvanceSearchItemControllerView(Context context, CharSequence[] itemsArray, int selectedItemIndex) {
        super(context);
        this.selectedIndex = selectedItemIndex;
        this.items = itemsArray;
        addItemViews();
    }

    private void addItemViews() {

        // With no items, not even the divider is added.
        if (items == null) {
            return;
        }

        for (int i = 0; i < items.length; i++) {
            SearchItemView itemView = new SearchItemView(getContext());
            itemView.setText(items[i].toString());
            itemView.setItemIndex(i);
            itemView.setListener(new ItemClickListener());
            addView(itemView);
        }

        View divider = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelSize(com.ideomobile.DiscountBusiness.R.dimen.divider_height_half));
        divider.setLayoutParams(params);
        divider.setBackgroundColor(getResources().getColor(R.color.light_blue_grey));
        addView(divider);

        // The index must point at an item row; for example, with 3 items index 3 would select the
        // divider.
        if (selectedIndex > -1) {
            getChildAt(selectedIndex).setSelected(true);
        }
    }

    private void readAttributes(AttributeSet attributeet) {
        //read the custom attributes
        TypedArray a = getContext().obtainStyledAttributes(attributeet, AttrIds.itemAttrs, 0, 0);
        items = a.getTextArray(0);
        // The selected index is read as text and parsed, so the attribute must hold an integer
        // string.
        selectedIndex = Integer.valueOf(String.valueOf(a.getText(1)));
        a.recycle();

        for (int i = 0; i < items.length; i++) {
            SearchItemView itemView = new SearchItemView(getContext());
            itemView.setText(items[i].toString());
            itemView.setItemIndex(i);
            itemView.setListener(new ItemClickListener());
            addView(itemView);
        }

        if (selectedIndex > -1) {
            getChildAt(selectedIndex).setSelected(true);
        }

    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedValue() {

        // Returns null when there are no items or nothing is selected.
        if (items == null
                || selectedIndex <= -1
                || items.length == 0)
            return null;

        return items[selectedIndex].toString();
    }

    public void setItems(CharSequence[] items) {

        // A null array leaves the current rows untouched.
        if (items == null) {
            return;
        }

        this.items = items;
        // Removes every child, the divider included, which is not added back; selectedIndex is
        // kept but no row is marked selected again.
        removeAllViews();
        for (int i = 0; i < items.length; i++) {
            SearchItemView itemView = new SearchItemView(getContext());
            itemView.setText(items[i].toString());
            itemView.setItemIndex(i);
            itemView.setListener(new ItemClickListener());
            addView(itemView);
        }
    }

    private class ItemClickListener implements SearchItemView.ItemSelectionListener {

        @Override
        public void onItemSelected(int itemIndex) {

            onItemClicked(itemIndex);

        }
    }

    /**
     * Same selection update as onItemClicked but without notifying the listener; re-selecting the
     * current index changes nothing.
     */
    private void selectItem(int itemIndex) {

        if (itemIndex != selectedIndex) {
            if (selectedIndex > -1)
                getChildAt(selectedIndex).setSelected(false);
            if (itemIndex > -1)
                getChildAt(itemIndex).setSelected(true);
            selectedIndex = itemIndex;
        }
    }

    private void onItemClicked(int itemIndex) {

        if (itemIndex != selectedIndex) {
            if (selectedIndex > -1)
                getChildAt(selectedIndex).setSelected(false);
            if (itemIndex > -1)
                getChildAt(itemIndex).setSelected(true);
            selectedIndex = itemIndex;
        }

        // The listener fires even when the item tapped is already selected.
        if (listener != null && itemIndex > -1)
            listener.onItemSelected(itemIndex);

    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int index) {
        selectItem(index);
    }

    public interface OnItemSelectedListener{
        void onItemSelected(int i);
    }


}
