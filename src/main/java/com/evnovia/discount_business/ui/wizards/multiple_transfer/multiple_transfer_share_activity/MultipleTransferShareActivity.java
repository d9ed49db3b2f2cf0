/*
 * Hosts the beneficiary share screen. It reads the beneficiary list from the launching Intent,
 * keeps it in a ShareViewModel, and hands that to a SharePresenter, which builds the adapter and
 * calls back into setAdapter. Typing in the search field toggles the clear and empty icons and
 * passes the text to the presenter as the list filter. A tap on a row's share icon comes back
 * through shareText, which starts a plain-text ACTION_SEND intent.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer.multiple_transfer_share_activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.ui.ActionBannerTab;

import app.databinding.EditableListBinding;
import ui.divider.ListDividerDecoration;
import app.format.FormatUtils;
import tracing.ClickTracer;

import java.util.ArrayList;

public class MultipleTransferShareActivity extends ActionBannerTab implements SharePresenter.ShareView {
    private SharePresenter presenter;

    private EditableListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (EditableListBinding) inflateBinding(R.layout.multie_transfer_wizard_share_activity_layout);

        // The key must match the one the caller used. If the extra is absent, this is null and is
        // passed on unchanged.
        ArrayList<BeneficiaryEntryBean> beneficiaries = getIntent().getParcelableArrayListExtra("MultiTransferShareBeneficiariesList");

        // ViewModelProviders returns the existing ShareViewModel for this activity across
        // configuration changes, so the factory, and the list from this Intent, only take effect
        // the first time.
        ShareViewModel viewModel = ViewModelProviders.of(this,
                new ShareViewModel.ShareViewModelFactory(beneficiaries)).get(ShareViewModel.class);

        presenter = new SharePresenter(viewModel, this);

        binding.searchField.addTextChangedListener(new SearchTextWatcher());
        binding.clearIcon.setOnClickListener(new ClearClickListener());
        binding.headerIcon.setOnClickListener(new CloseClickListener());

        // Must come after the presenter is created. start builds the adapter that onSearchChanged
        // later filters and calls setAdapter on this activity, so search text should not reach the
        // presenter before this point.
        presenter.start();
    }

    @Override
    public void setAdapter(BeneficiaryAdapter adapter) {
        binding.itemList.setAdapter(adapter);

        // Rows take the full width and wrap their content height
        binding.itemList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });

        ListDividerDecoration dividerDecoration = new ListDividerDecoration(this, R.color.grey_blue, 1);
        binding.itemList.addItemDecoration(dividerDecoration);
    }

    @Override
    public void shareText(String text){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        // Started directly rather than wrapped in a chooser intent.
        startActivity(sendIntent);
    }

    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ClearClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Clearing the text fires the watcher below, which swaps the icons back and sets
                // an empty filter, so the full list is shown again.
                binding.searchField.setText("");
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
            String filter = s.toString();
            // The check only decides which icon is shown; the raw string is passed to the
            // presenter either way.
            if (FormatUtils.hasText(s.toString())) {
                binding.clearIcon.setVisibility(View.VISIBLE);
                binding.emptyIcon.setVisibility(View.GONE);
            } else {
                // INVISIBLE rather than GONE keeps the clear icon's space in the layout while it
                // is hidden.
                binding.clearIcon.setVisibility(View.INVISIBLE);
                binding.emptyIcon.setVisibility(View.VISIBLE);
            }
            presenter.onSearchChanged(filter);
        }
    }
}
