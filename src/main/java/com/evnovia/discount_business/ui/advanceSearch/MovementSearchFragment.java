/*
 * Movement-type search card whose content is an inflated layout holding a scrolled
 * MovementTypeControllerView of transaction categories. Choosing a category collapses the card,
 * and collapse shows the selected category name as the subtitle, or the first movementsTypes entry
 * when none is selected, with a newline removed. saveState stores the selected category code, and
 * restoreState finds that code again in the current list and reselects it.
 */
package com.evnovia.discount_business.ui.advanceSearch;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.currentAccount.TransactionCategoriesResponse;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.util.List;

import app.databinding.MovementTypeLayoutBinding;

/**
 * Movement type search card
 */
public class MovementSearchFragment extends SearchFragment implements MovementTypeControllerView.ItemAccessibilityListener {

    private MovementTypeLayoutBinding movementBinding;

    /**
     * Scrolls the row to an x offset equal to its measured width, i.e. towards its far end.
     */
    private class ScrollToEndRunnable implements Runnable {

        @Override
        public void run() {
            movementBinding.scrollView.scrollTo(movementBinding.movementTypeView.getMeasuredWidth(), 0);
        }
    }

    private class MovementSelectionListener implements MovementTypeControllerView.IndexSelectionListener {

        @Override
        public void onIndexSelected(int index) {
            //When user selects an index..
            collapse();
        }
    }

    /**
     * Removes only the first newline and joins the two parts: "Card\nfees" becomes "Cardfees"; any
     * later newlines stay.
     */
    private String stripSecondLine(String title) {
        int newlineindex = title.indexOf("\n");
        if (newlineindex != -1) {
            String first = title.substring(0, newlineindex);
            String second = title.substring(newlineindex + 1);
            title = first + second;
        }
        return title;
    }

    public static MovementSearchFragment newInstance(BaseLobby.SearchCriteria r) {
        MovementSearchFragment f = new MovementSearchFragment();
        f.criteria = r;
        return f;
    }

    @Override
    public void expand() {
        super.expand();
        // Posted rather than run at once, so the scroll happens after expand has returned.
        movementBinding.scrollView.postDelayed(new ScrollToEndRunnable(), 0);

        if (AccessibilityHelper.isAccessibilityEnabled(getActivity())) {
            // The cast expects the scroll view's first child to be an AccessibleLinearLayout.
            AccessibleLinearLayout child = (AccessibleLinearLayout) movementBinding.scrollView.getChildAt(0);
            child.requestAccessibilityFocus();
        }
    }

    @Override
    protected View createContentView() {
        MovementTypeLayoutBinding movementBinding = MovementTypeLayoutBinding.inflate(inflater, container, false);
        this.movementBinding = movementBinding;
        return movementBinding.getRoot();
    }

    @Override
    public Bundle saveState() {
        Bundle state = new Bundle();
        // Nothing is stored without a selection; restoreState then reads a null code, which
        // matches no category.
        if (movementBinding.movementTypeView.getSelectedMovement() != null) {
            state.putString("CategoryDescCode", this.movementBinding.movementTypeView.getSelectedMovement().getTransactionCategoryCode());
        }
        return state;
    }

    @Override
    public void restoreState(Bundle state) {
        String categoryCodeToRestore = state.getString("CategoryDescCode");
        List<TransactionCategoriesResponse.TransactionCategory> movements = movementBinding.movementTypeView.getMovements();
        // A list that is null or empty skips the restore entirely.
        if (movements != null && !movements.isEmpty()) {
            // Returns -1 when the code is missing, and nothing is restored then.
            int index = indexOfCategory(categoryCodeToRestore, movements);
            // An unknown code leaves the selection and subtitle as they were.
            if (index == -1) {
                return;
            }
            movementBinding.movementTypeView.setSelectedIndex(index);

            String title = movements.get(index).getTransactionCategoryName();
            title = stripSecondLine(title);
            this.binding.subtitle.setText(title);
            updateAccessibilityDescription();
        }
    }

    @Override
    public void collapse() {
        super.collapse();
        if (AccessibilityHelper.isAccessibilityEnabled(getActivity())) {
            binding.root.post(new Runnable() {
                @Override
                public void run() {
                    binding.root.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                }
            });
        }

        // The first movementsTypes entry is the subtitle when no category is selected.
        String initialTitle = getResources().getStringArray(R.array.movementsTypes)[0];
        String eventTitle = movementBinding.movementTypeView.getSelectedMovement() != null ?
                movementBinding.movementTypeView.getSelectedMovement().getTransactionCategoryName() : initialTitle;
        this.binding.subtitle.setText(stripSecondLine(eventTitle));
        updateAccessibilityDescription();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.title.setText(criteria.getExtras().getInt("title", R.string.Must));
        this.movementBinding.movementTypeView.setListener(new MovementSelectionListener());
        this.movementBinding.movementTypeView.setItemAccessibilityInterface(this);
        // collapse sets the initial subtitle from the current selection.
        collapse();
    }

    /**
     * Linear search by category code, returning the first match; a null code never matches because
     * equals(null) is false.
     */
    private int indexOfCategory(String code, List<TransactionCategoriesResponse.TransactionCategory> movements) {

        for (int i = 0; i < movements.size(); i++) {

            if (movements.get(i).getTransactionCategoryCode().equals(code)) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public void onValueSelected(String value) {
    }

    @Override
    public void onItemAccessibilityFocus(View item) {
        // Brings the focused item into view with an offset measured from the row's end and a
        // 20-pixel margin: width 1000 and item right edge 300 give x 680.
        movementBinding.scrollView.scrollTo(movementBinding.movementTypeView.getMeasuredWidth() - item.getRight() - 20, 0);
    }
}
