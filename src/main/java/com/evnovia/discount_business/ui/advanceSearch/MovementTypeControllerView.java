package com.evnovia.discount_business.ui.advanceSearch;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import app.attrs.AttrIds;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.currentAccount.TransactionCategoriesResponse;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * View that displays the list of available movement types for the advance search
 * The view contains a list of {@link SearchChoiceItemView}
 */
public class MovementTypeControllerView extends AccessibleLinearLayout {

    private List<TransactionCategoriesResponse.TransactionCategory> movements;
    private CharSequence[] values;
    private int selectedIndex;
    private TransactionCategoriesResponse.TransactionCategory selectedMovement;
    private IndexSelectionListener listener;
    private ArrayList<Integer> iconIds;
    private int lastFocusedId = 0;
    private ItemAccessibilityListener itemAccessibilityListener;

    public MovementTypeControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    /**
     * Read the item controller properties, values and selected index from the layout resource
     *
     * @param attrs attribute set from the layout
     */
    private void readAttributes(AttributeSet attrs) {

        // The whole row is mirrored horizontally, so children lay out in reverse visual order;
        // children that are not mirrored back will show their content flipped.
        setRotationY(180f);

        TypedArray ta = getContext().obtainStyledAttributes(attrs,
                AttrIds.attrGroup8, 0, 0);
        values = ta.getTextArray(0);
        // The second attribute must hold an integer as text; a missing value becomes the string
        // "null" and makes this throw NumberFormatException.
        selectedIndex = Integer.valueOf(String.valueOf(ta.getText(1)));
        // Default selection used when no categories are cached, so getSelectedMovement never
        // returns null.
        selectedMovement = new TransactionCategoriesResponse.TransactionCategory("0", getResources().getStringArray(R.array.movementsTypes)[0]);
        ta.recycle();

        loadIconIds();

        // Categories come only from the application cache; if it is empty at construction time the
        // view stays with no items.
        if (DiscountApplication.cacheManager.getTransactionCategories() != null) {
            movements = DiscountApplication.cacheManager.getTransactionCategories().getCategoriesItemsList();
        }

        if (movements != null && !movements.isEmpty()) {
            populateItems();
            // selectedIndex is read from the layout and must be a valid position in the list after
            // populateItems may have inserted the leading entry.
            selectedMovement = movements.get(selectedIndex);
        }
    }

    /**
     * Icons are matched to items by position, so this list must hold at least as many entries as
     * movements; nine icons cover a list of up to nine items.
     */
    private void loadIconIds() {
        iconIds = new ArrayList<>();
        iconIds.add(R.drawable.ic_movement_transactions);
        iconIds.add(R.drawable.ic_movements_domestic_transfers);
        iconIds.add(R.drawable.ic_movements_popular_deposits);
        iconIds.add(R.drawable.ic_movements_postpone_deposits);
        iconIds.add(R.drawable.ic_movements_popular_withdraws);
        iconIds.add(R.drawable.ic_movements_postpone_withdraws);
        iconIds.add(R.drawable.ic_movements_checks_in_collection);
        iconIds.add(R.drawable.ic_movements_standing_orders);
        iconIds.add(R.drawable.ic_movements_on_the_way);
    }

    /**
     * Create list of { @link SearchChoiceItemView } to represent the list of items available
     * for the item controller to choose from
     */
    private void populateItems() {

        // A list shorter than nine gets the first movementsTypes string inserted at position 0
        // with id "0". It goes into the view's own copy of the cached list, so the cache is left as
        // the server sent it and each view inserts its own entry.
        if (movements.size() < 9) {
            String value = getResources().getStringArray(R.array.movementsTypes)[0];
            movements = new ArrayList<>(movements);
            movements.add(0,new TransactionCategoriesResponse.TransactionCategory("0", value));
        }

        for (int i = 0; i < movements.size(); i++) {
            SearchChoiceItemView choiceItem = new SearchChoiceItemView(getContext());
            choiceItem.setText(movements.get(i).getTransactionCategoryName());
            choiceItem.setIcon(iconIds.get(i));
            choiceItem.setIndex(i);
            // The child id equals its index, which the traversal order and lastFocusedId both
            // depend on.
            choiceItem.setId(i);
            choiceItem.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            choiceItem.setListener(new MovementItemClickListener(movements.get(i)));

            addView(choiceItem);

            if (i > 0 && AccessibilityHelper.isAccessibilityEnabled(getContext())) {
                // Each item is chained after the previous one, so screen readers read the items in
                // list order despite the mirrored layout.
                AccessibilityHelper.setTraversalOrder(choiceItem, getChildAt(i - 1).getId(), 1);
            }
        }
    }

    /**
     * Changing the highlight only when the index differs avoids toggling the same child. The
     * listener is still notified on a repeated selection, so reselecting an item re-triggers its
     * handler. An index of -1 clears the highlight and sends no notification.
     */
    private void selectIndex(int index) {
        if (index != selectedIndex) {
            if (selectedIndex > -1) {
                getChildAt(selectedIndex).setSelected(false);
            }

            if (index > -1) {
                getChildAt(index).setSelected(true);
            }

            selectedIndex = index;
        }

        if (listener != null && index > -1) {
            listener.onIndexSelected(index);
        }
    }

    /**
     * @return list of displayed items
     */
    public List<TransactionCategoriesResponse.TransactionCategory> getMovements() {
        return movements;
    }

    /**
     * @return index of selected item
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * @return the object of selected item
     */
    public TransactionCategoriesResponse.TransactionCategory getSelectedMovement() {
        return selectedMovement;
    }

    /**
     * @return value of selected item
     */
    public String getSelectedValue() {
        String val = null;
        if (selectedIndex > -1) {
            // values comes from the layout attributes, not from movements, so it must have at
            // least as many entries as the selectable indexes.
            val = values[selectedIndex].toString();
        }
        return val;
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(View child, AccessibilityEvent event) {
        if (AccessibilityHelper.isAccessibilityEnabled(getContext())) {
            // Only a move of focus to a different child is reported, so re-focusing the same item
            // does not call the listener twice. lastFocusedId starts at 0, so the first item is
            // not reported until another item has gained focus.
            if (child.getId() != lastFocusedId) {
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {

                    // Assumes setItemAccessibilityInterface was called first; otherwise a focus
                    // event with accessibility on throws NullPointerException.
                    itemAccessibilityListener.onItemAccessibilityFocus(child);

                    lastFocusedId = child.getId();
                }
            }
        }
        return super.onRequestSendAccessibilityEvent(child, event);
    }

    public void setItemAccessibilityInterface(ItemAccessibilityListener itemAccessibilityListener) {
        this.itemAccessibilityListener = itemAccessibilityListener;
    }

    public interface ItemAccessibilityListener {
        void onItemAccessibilityFocus(View view);
    }

    /**
     * Sets the index selection listener
     */
    public void setListener(IndexSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the index of the selected item
     *
     * @param index index of the item to select
     */
    public void setSelectedIndex(int index) {
        selectIndex(index);
    }

    public interface IndexSelectionListener {
        void onIndexSelected(int index);
    }

    /** Handles the selection of an item */
    private class MovementItemClickListener implements SearchChoiceItemView.OnItemIndexClickListener {

        private TransactionCategoriesResponse.TransactionCategory movement;


        MovementItemClickListener(TransactionCategoriesResponse.TransactionCategory movement) {
            this.movement = movement;
        }

        @Override
        public void onIndexClicked(int index) {
            // The movement is stored before selectIndex so the index listener can already read the
            // new movement.
            selectedMovement = movement;
            selectIndex(index);
        }
    }
}
