/*
 * Search screen for branches: typing in the input drives LocateBranchSearchPresenter through
 * onQueryChanged. The presenter in turn drives this activity through the SearchView methods,
 * setting the adapter, the filter icon state and the results container visibility. The offline
 * flag from the launching intent is passed to the presenter, and a keyboard detector shows the
 * input's cursor only while the soft keyboard is up.
 */
package com.evnovia.discount_business.ui.locate_branches;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LocateBranchSearchLayoutBinding;
import tracing.ClickTracer;
import recycler.RecyclerSnapHelper;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.util.ArrayList;

public class LocateBranchSearchActivity extends AppCompatActivity implements LocateBranchSearchPresenter.SearchView {
    private LocateBranchSearchPresenter presenter;
    protected LocateBranchSearchLayoutBinding binding;

    /**
     * Bound to clearIcon in onCreate, while ClearTextClickListener is attached to filterIcon only
     * when setSearchButton makes it visible.
     */
    private class SearchClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.onClearClicked();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Emptying the input fires SearchTextWatcher, so the presenter sees an empty query through
     * onQueryChanged, just as if the user had deleted the text.
     */
    private class ClearTextClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.searchInput.setText("");
                    }
                });
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Fires on every edit, so each keystroke sends a query update to the presenter.
            presenter.onQueryChanged(s.toString());
        }
    }

    /**
     * The exclude list is left empty; the detector listens to global layout changes of the root
     * view.
     */
    public void attachKeyboardDetector() {
        ArrayList<View> exclude = new ArrayList<>();

        com.evnovia.discount_business.ui.KeyboardVisibilityListener keyboardVisibilityDetector =
                new com.evnovia.discount_business.ui.KeyboardVisibilityListener(binding.getRoot(), exclude);
        keyboardVisibilityDetector.setListener(new KeyboardVisibilityListener());
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(keyboardVisibilityDetector);
    }

    private class KeyboardVisibilityListener implements com.evnovia.discount_business.ui.KeyboardVisibilityListener.KeyboardVisibilityCallback {

        @Override
        public void onKeyboardShown(int height, Rect visibleBounds) {
            binding.searchInput.setCursorVisible(true);
        }

        @Override
        public void onKeyboardShift(int height, Rect visibleBounds, int shiftDirection) {

        }

        @Override
        public void onKeyboardHidden(int height, Rect visibleBounds) {
            binding.searchInput.setCursorVisible(false);
        }
    }

    @Override
    public void initViews() {
        // Default item params give rows the full width and their own height.
        binding.resultsList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });

        binding.resultsList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        RecyclerSnapHelper recyclerSnapHelper = new RecyclerSnapHelper();
        recyclerSnapHelper.attachToRecyclerView(binding.resultsList);
    }

    @Override
    public void onAccessibilityEnabled() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AccessibilityHelper.performAccessibilityClick(binding.countText, LocateBranchSearchActivity.this);
            }
        });

    }

    @Override
    public void setAdapter(BranchListAdapter adapter) {
        binding.resultsList.setAdapter(adapter);
    }

    /**
     * Clearing the search ends the screen rather than emptying the list.
     */
    @Override
    public void clearSearch() {
        finish();
    }

    /**
     * The cast holds as long as only setAdapter sets the list's adapter; before that call this
     * returns null.
     */
    @Override
    public BranchListAdapter getAdapter() {
        return (BranchListAdapter) binding.resultsList.getAdapter();
    }

    /**
     * The icon image is set in both states, but only the visible state gets a click handler and
     * description. The hidden state removes the description and turns off clicks, leaving any
     * earlier listener attached but inactive.
     */
    @Override
    public void setSearchButton(final int icon, final boolean visible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.filterIcon.setImageResource(icon);
                binding.filterIcon.setFocusable(visible);
                if (visible) {
                    binding.filterIcon.setContentDescription(getString(R.string.accessibility_delete));
                    binding.filterIcon.setOnClickListener(new ClearTextClickListener());
                    binding.filterIcon.setClickable(true);
                } else {
                    binding.filterIcon.setContentDescription("");
                    binding.filterIcon.setClickable(false);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the listeners, focus and keyboard detector below use it.
        binding = DataBindingUtil.setContentView(this, R.layout.locate_branch_search_layout);

        // view bindings
        binding.clearIcon.setOnClickListener(new SearchClickListener());
        binding.searchInput.addTextChangedListener(new SearchTextWatcher());

        binding.countText.requestFocus();

        attachKeyboardDetector();

        // Defaults to online when the launching intent has no offline extra.
        boolean offline = getIntent().getBooleanExtra("offline", false);

        // Created last, once the binding and listeners are in place, so any callback it makes,
        // such as setAdapter, finds the binding ready.
        presenter = new LocateBranchSearchPresenter(this, this, offline);
    }

    /**
     * Makes searchContainer visible on the UI thread; showNoResults hides it.
     */
    @Override
    public void hideNoResults() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.searchContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void showNoResults() {
        // Unlike hideNoResults this does not post to the UI thread, so it must be called on
        // it.
        binding.searchContainer.setVisibility(View.GONE);
    }
}
