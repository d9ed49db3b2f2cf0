/*
 * Base for collapsible advance search items: it inflates a header with title, subtitle, arrow and
 * loading view and places the subclass's content view in its container. The host activity must
 * implement SearchFragmentListener, which owns the shared input field that items set up, fill and
 * clear. A header click toggles expand and collapse, each updating the arrow, content visibility
 * and accessibility description, and onViewCreated ends with collapse so each item starts closed.
 * criteria must be assigned before the view is created, since onViewCreated reads its extras.
 */
package com.evnovia.discount_business.ui.advanceSearch;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.util.ArrayList;
import java.util.UUID;

import advance.dateFilter.AnalyticsViewModel;
import app.databinding.SearchByBaseBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

/**
 * Base fragment for advance search items
 */
public abstract class SearchFragment extends Fragment {

    /**
     * Decides whether a header click collapses or expands, and which hint the accessibility
     * description uses.
     */
    protected boolean expanded;
    /**
     * Read from the "controlle" extra in onViewCreated; false when the extra is absent.
     */
    protected boolean controllable;

    protected ArrayList<String> items;
    protected View contentView;
    protected BaseLobby.SearchCriteria criteria;
    protected LayoutInflater inflater;
    protected ViewGroup container;
    protected SearchFragmentListener listener;
    protected SearchByBaseBinding binding;

    /**
     * Created on first use by getRequestId.
     */
    private String requestId;


    protected AnalyticsViewModel viewModel;

    protected int index;

    protected abstract View createContentView();

    public abstract Bundle saveState();

    public abstract void onValueSelected(String value);

    public abstract void restoreState(Bundle savedState);

    public void clearValueText() {
        if (isAdded()) {
            // Can be called off the UI thread; isAdded is checked again inside because the
            // fragment may be detached before the posted work runs.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (isAdded()) {
                        binding.subtitle.setText("");
                    }
                }
            });
        }
    }

    public void disableClick(){
        binding.root.setClickable(false);
    }

    public void enableClick(){
        binding.root.setClickable(true);
    }

    /**
     * Expands the view to display its content
     */
    public void expand() {

        // Set before the description is rebuilt so it announces the close hint.
        expanded = true;
        //display content if available
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }

        binding.image.setImageResource(R.drawable.angle_up);

        updateAccessibilityDescription();

        // The host is told last, after this item's state and views are updated.
        listener.onFragmentExpanded(this);
    }

    public String getRequestId() {
        // Generated once from a random UUID and then reused, so every setupInput call from this
        // fragment passes the same id.
        if (!FormatUtils.hasText(requestId)) {
            requestId = String.valueOf(UUID.randomUUID());
        }
        return requestId;
    }

    /**
     * Hook run by the header click just before expand; empty by default.
     */
    protected void onBeforeExpand() {
    }

    public ArrayList<String> getItems() {
        return items;
    }

    /**
     * Notification for item changed
     *
     * @param index index of changed element
     */
    public void onIndexChanged(int index) {

    }

    /**
     * Callback when list of items changed
     *
     * @param items list of updated items
     */
    public void onItemsChanged(ArrayList<String> items) {

    }


    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Default handler for a search reset, to be overridden by subclasses
     */
    public void onSearchReset() {

    }

    public void setProgressVisible(final boolean visible) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        if (visible) {
                            binding.loadingView.setVisibility(View.VISIBLE);
                        } else {
                            binding.loadingView.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });
        }
    }

    public void updateAccessibilityDescription() {
        if (AccessibilityHelper.isAccessibilityEnabled(getActivity())) {

            // Built from the search description, the title, the open or close hint chosen by
            // expanded, and, when the subtitle is not empty, the chosen-value label and the
            // subtitle; nothing is set unless accessibility is enabled.
            String contentDescription = getString(R.string.search_activity_search_description) + " " + binding.title.getText() + " ";
            contentDescription = contentDescription + this.getString((expanded) ? R.string.expandable_list_announcement_for_accessibility_close_item_for_more_actions
                    : R.string.expandable_list_announcement_for_accessibility_open_item_for_more_actions);
            if (binding.subtitle.getText() != null && !binding.subtitle.getText().toString().isEmpty()) {
                contentDescription = contentDescription + " " + getString(R.string.chosen_value) + " " + binding.subtitle.getText();
            }
            binding.root.setContentDescription(contentDescription);
        }
    }

    /**
     * Collapses the view hides the content (if available)
     */
    public void collapse() {
        // The host input is cleared first; subclasses that want text in the field set it after
        // calling super.collapse.
        listener.clearInput();
        expanded = false;
        //hide content if available
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
        binding.image.setImageResource(R.drawable.angle_down);

        updateAccessibilityDescription();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement the listener fails here at attach time, with a
            // message naming the context.
            listener = (SearchFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must"
                    + " implement listener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Kept in fields because subclasses inflate their content with them in createContentView,
        // called just below.
        this.inflater = inflater;
        this.container = container;

        // The view model is scoped to the activity, so the items in that activity share one
        // instance.
        viewModel = new ViewModelProvider(requireActivity()).get(AnalyticsViewModel.class);
        binding = SearchByBaseBinding.inflate(inflater, container, false);
        // Runs on the first global layout pass so the subtitle width follows the title and icon
        // widths.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener());
        // A null content view is allowed; the item then shows only the header.
        contentView = createContentView();

        if (contentView != null) {
            binding.container.addView(contentView);
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        binding.root.setOnClickListener(new HeaderClickListener());

        updateAccessibilityDescription();

        // Reads the criteria extras, so criteria must be set before this runs.
        controllable = criteria.getExtras().getBoolean("controlle");

        // Sets the arrow and hides the content for the initial state; subclasses override
        // collapse, so their versions run here too.
        collapse();
    }

    public interface SearchFragmentListener {
        void setInputVisibility(int visibility);

        void onFragmentExpanded(SearchFragment fragment);

        void onFragmentCollapsed();

        void setupInput(InputFilter[] filters, int inputType, String hintText, String requestId, TextWatcher textWatcher);

        void setInputText(String text);

        void setInputRange(int min, int max);

        void removeInputWatcher(TextWatcher textWatcher);

        void clearInput();

        void showMessage(String message);
    }

    private class HeaderClickListener implements View.OnClickListener {

        @Override
        public void onClick(final View v) {
            ClickTracer.onClickEnter(v);
            // onClickExit is in finally so each onClickEnter is matched even when a handler
            // throws.
            try {
                if (expanded) {
                    collapse();
                } else {
                    onBeforeExpand();
                    expand();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // Once, on the first layout: setting the width lays the header out again, so a
            // listener left registered would run forever.
            binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            int titleWidth = binding.title.getWidth();
            int lensWidth = binding.image.getWidth();
            //substract margins and padding and add subtitle wrap content
            binding.subtitle.setMaxWidth(screenWidth - titleWidth - lensWidth - 30);
        }
    }

}
