/*
 * Provides an advanced-search row that picks one string from a list through a NumberPickerFragment
 * overlay. The list arrives through onItemsChanged or restoreState, and the chosen position is
 * kept in selectedIndex. When the row is controllable, each confirmed choice goes to the listener
 * with the "controllerIndex" extra. Every saved key ends with index, so several rows can share one
 * bundle.
 */
package com.evnovia.discount_business.ui.advanceSearch;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.BaseLobby;

import java.util.ArrayList;

import tracing.ClickTracer;

public class SingleChoiceSearchFragment extends SearchFragment {
    private int selectedIndex;

    @Override
    public void onValueSelected(String value) {
        // no-op
    }

    /**
     * Both callbacks turn the arrow back to closed. A confirm also shows the item and records its
     * position.
     */
    private class PickerListener implements NumberPickerFragment.SelectionListener {
        @Override
        public void onCancel() {
            binding.image.setImageResource(R.drawable.search_arrow_closed_icon);
        }

        @Override
        public void onValueConfirmed(int index) {
            binding.image.setImageResource(R.drawable.search_arrow_closed_icon);
            binding.subtitle.setText(items.get(index));
            selectedIndex = index;
            if (controllable) {
                int controllerIndex = criteria.getExtras().getInt("controllerIndex");
                listener.setInputRange(controllerIndex, index);
            }
        }
    }

    /**
     * Stores the list, the position and the chosen text. The text is stored only when a list
     * exists, and selectedIndex must then fall within it.
     */
    @Override
    public Bundle saveState() {
        Bundle savedState = new Bundle();
        savedState.putStringArrayList("values" + index, items);
        savedState.putInt("selected" + criteria.getFilter() + index, selectedIndex);
        if (items != null) {
            savedState.putString(
                    criteria.getExtras().getString("chosenTypeRoller", "chosenTypeRoller")
                            + index, items.get(selectedIndex));
        }
        return savedState;
    }

    /**
     * Every new list resets the choice to its first item, so a non-null list must not be empty.
     */
    @Override
    public void onItemsChanged(ArrayList<String> items) {
        this.items = items;
        selectedIndex = 0;
        if (items != null) {
            binding.subtitle.setText(items.get(0));
        }
    }

    /**
     * The position is read only when a list was saved; otherwise selectedIndex keeps its current
     * value.
     */
    @Override
    public void restoreState(Bundle savedState) {
        items = savedState.getStringArrayList("values" + index);
        if (items != null) {
            selectedIndex = savedState.getInt("selected" + criteria.getFilter() + index);
            binding.subtitle.setText(items.get(selectedIndex));
        }
    }

    public static SingleChoiceSearchFragment newInstance(BaseLobby.SearchCriteria criteria) {
        SingleChoiceSearchFragment fragment = new SingleChoiceSearchFragment();
        fragment.criteria = criteria;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.root.setOnClickListener(new OpenPickerClickListener());
        disableClick();
        binding.title.setText(criteria.getExtras().getInt("title", R.string.Must));

    }

    @Override
    protected View createContentView() {
        return null;
    }

    /**
     * Opens the picker on the current list and position. The arrow shows open until PickerListener
     * resets it.
     */
    private class OpenPickerClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                PickerListener listener = new PickerListener();
                NumberPickerFragment fragment = NumberPickerFragment.newInstance(listener, items, selectedIndex, R.drawable.continue_purpule_button);
                getFragmentManager().beginTransaction().add(R.id.mainOverlaySearchFrame, fragment).commit();
                binding.image.setImageResource(R.drawable.search_arrow_open_icon);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
