/*
 * Shows a search field above a RecyclerView list and returns the chosen value to its caller. All
 * decisions are made by a SelectionListPresenter built from the intent extras, which drives this
 * screen through the SelectionListView methods: it installs the adapter, sets the input type and
 * shows or hides the keyboard field. Typed text, keyboard visibility changes and taps are passed
 * back to the presenter. A pick is returned as the "selcVal" extra with RESULT_OK before the
 * activity finishes.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.KeyboardVisibilityListener;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import app.databinding.KeyBoardRecyclerBinding;
import recycler.RecyclerSnapHelper;
import tracing.ClickTracer;

import java.util.ArrayList;

public class SelectionFromListActivity extends ActionBannerTab implements SelectionListPresenter.SelectionListView {

    /**
     * Set only in setInputType, so that call must come before hideSearch or hideKeyboard use it.
     */
    private InputMethodManager inputMethodManager;

    protected KeyBoardRecyclerBinding binding;
    private SelectionListPresenter presenter;

    private void initPresenter() {

        Bundle bundle = getIntent().getExtras();
        // The presenter receives this activity both as its context and as its view.
        presenter = new SelectionListPresenter(this, this, bundle);
    }

    @Override
    public void setInputType(int type) {

        inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        ArrayList<View> views = new ArrayList<>();

        views.add(binding.keyboardTopView);
        // Watches global layout changes of the root to notice the soft keyboard opening and
        // closing; each call to this method registers another listener and text watcher.
        KeyboardVisibilityListener keyboardVisibilityListener = new KeyboardVisibilityListener(binding.getRoot(), views);
        keyboardVisibilityListener.setListener(new KeyboardStateCallback());
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(keyboardVisibilityListener);
        binding.keyboardTopView.setInputType(type);
        binding.keyboardTopView.addTextWatcher(new FilterTextWatcher());
    }

    @Override
    public void hideSearch() {
        // runOnUiThread runs at once on the UI thread and otherwise posts the work there, so the
        // presenter may call these view methods from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.keyboardTopView.requestFocus();
                // Focuses the search field and asks for the soft keyboard to be shown.
                inputMethodManager.showSoftInput(binding.keyboardTopView.getEditText(), InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    public void hideKeyboard() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.hideSoftInputFromWindow(
                        binding.keyboardTopView.getEditText().getWindowToken(), 0);
                // The field is made invisible, not gone, so the layout keeps its space.
                binding.keyboardTopView.setVisibility(View.INVISIBLE);
            }
         });
    }

    @Override
    public void onBranchSelected(String branch) {
        Intent data = new Intent();
        // The caller reads the chosen value from the "selcVal" extra.
        data.putExtra("selcVal", branch);
        setResult(RESULT_OK, data);

        // The keyboard is closed before finishing so it does not stay open over the previous
        // screen.
        hideKeyboard();
        finish();
    }

    @Override
    public void onSearchTextUpdated(String text) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.titleText.setText(text);
            }
        });
    }

    @Override
    public void resetSearchField() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.keyboardTopView.clearText();
            }
        });

    }

    @Override
    public void showKeyboard() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.keyboardTopView.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void setupSearchField() {

        // A layout manager whose default row parameters use the full width of the list and wrap
        // their height.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public androidx.recyclerview.widget.RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new androidx.recyclerview.widget.RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });

        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        final RecyclerSnapHelper snapHelper = new RecyclerSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerView);

    }

    @Override
    public void showOfflineMessage() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Simulates an accessibility click on the action text.
                AccessibilityHelper.performAccessibilityClick(binding.actionText, SelectionFromListActivity.this);
            }
        });
    }

    @Override
    public void clearSearchText() {
        // Finishes without setting a result, so the caller gets the default canceled result and no
        // value.
        hideKeyboard();
        finish();
    }

    @Override
    public void showSearchField() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.keyboardTopView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public BeneficiarySearchAdapter getAdapter() {
        // Returns the adapter set by setAdapter, cast back to its own type.
        return (BeneficiarySearchAdapter) binding.recyclerView.getAdapter();
    }

    @Override
    public void showList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.keyboardTopView.requestFocus();
            }
        });
    }

    @Override
    public void setAdapter(BeneficiarySearchAdapter adapter) {
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is inflated before the listeners and the presenter, so any view calls the
        // presenter makes from its constructor find it ready.
        binding = (KeyBoardRecyclerBinding) inflateBinding(R.layout.multi_transfer_selection_from_list_fragment);

        // The close icon is routed to onClearClicked, while the container and title both go to
        // onBackPressed.
        binding.closeIcon.setOnClickListener(new ContinueClickListener());
        binding.container.setOnClickListener(new ConfirmClickListener());
        binding.titleText.setOnClickListener(new ConfirmClickListener());

        initPresenter();
    }

    @Override
    public void setTitle(String title) {
        // Writes to the action bar text view, not the window title.
        binding.actionText.setText(title);
    }

    private class FilterTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
            // The presenter gets the whole edited text after each change.
            presenter.onSearchTextChanged(editable);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }
    }

    private class KeyboardStateCallback implements KeyboardVisibilityListener.KeyboardVisibilityCallback {
        @Override
        public void onKeyboardHidden(int keyboardOffest, Rect contentAreaOfWindowBounds) {
            // A closing keyboard is reported as onSearchOpened and an opening keyboard as onShow.
            presenter.onSearchOpened();
        }

        @Override
        public void onKeyboardShift(int keyboardOffest, Rect contentAreaOfWindowBounds, int statusBarHeight) {

        }

        @Override
        public void onKeyboardShown(int keyboardOffest, Rect contentAreaOfWindowBounds) {
            presenter.onShow();
        }
    }

    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                presenter.onBackPressed();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ContinueClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                presenter.onClearClicked();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
