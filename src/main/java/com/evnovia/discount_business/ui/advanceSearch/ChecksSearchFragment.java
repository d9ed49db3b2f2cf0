/*
 * Check-account search item: when expanded with the default input, the host's shared field is set
 * up for up to 10 digits with no watcher, and the confirmed value comes back through
 * onValueSelected, which stores the account, shows it as the subtitle and collapses. collapse
 * writes the stored account back into the shared field after the base class clears it, and
 * saveState and restoreState carry it under the "account" key.
 */
package com.evnovia.discount_business.ui.advanceSearch;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.SearchByCheckAccountBinding;

/**
 * Search by check fragment
 */
public class ChecksSearchFragment extends SearchFragment {

    private SearchByCheckAccountBinding checkAccountBinding;

    private InputMethodManager inputMethodManager;

    private boolean usingDefaultInput = true;

    private String account;

    public static ChecksSearchFragment newInstance(BaseLobby.SearchCriteria criteria) {
        Bundle args = new Bundle();
        ChecksSearchFragment fragment = new ChecksSearchFragment();
        fragment.setArguments(args);
        fragment.criteria = criteria;

        return fragment;
    }

    @Override
    public void expand() {
        super.expand();
        if (!usingDefaultInput) {
            listener.setInputVisibility(View.INVISIBLE);
        } else {
            // The length filter caps the account at 10 characters and the number input type brings
            // up a numeric keyboard; no text watcher is passed.
            listener.setupInput(new InputFilter[]{new InputFilter.LengthFilter(10)}, InputType.TYPE_CLASS_NUMBER,
                    getResources().getString(R.string.checks_search_account_hint), getRequestId(), null);

            listener.setInputVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View createContentView() {
        checkAccountBinding = SearchByCheckAccountBinding.inflate(inflater, container, false);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        return checkAccountBinding.getRoot();
    }

    @Override
    public Bundle saveState() {
        Bundle result = new Bundle();
        // The account is saved even when null; restoreState then puts null into the input and
        // subtitle.
        result.putString("account", account);

        return result;
    }

    @Override
    public void onSearchReset() {
        collapse();
    }

    @Override
    public void onValueSelected(String value) {
        account = value;
        binding.subtitle.setText(value);
        updateAccessibilityDescription();
        usingDefaultInput = true;
        collapse();
    }

    @Override
    public void restoreState(Bundle savedState) {
        account = savedState.getString("account");
        listener.setInputText(account);
        binding.subtitle.setText(account);
        updateAccessibilityDescription();
        // Unlike onValueSelected, restoring does not collapse the item.
        usingDefaultInput = true;
    }

    @Override
    public void collapse() {
        super.collapse();
        if (AccessibilityHelper.isAccessibilityEnabled(getActivity())) {
            //give focus to next item in scroll view
            binding.root.post(new Runnable() {
                @Override
                public void run() {
                    binding.root.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                }
            });
        }

        // Runs after super.collapse has cleared the input, so the field keeps showing the chosen
        // account.
        if (usingDefaultInput) {
            listener.setInputText(account);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.title.setText(criteria.getExtras().getInt("title", R.string.Must));
    }
}
