/*
 * Hosts the beneficiary picker screen and serves as the passive view for
 * BeneficiariesListPresenter. onCreate reads the intent extras, wires the search box, buttons and
 * list, then asks the presenter to load data, and the presenter calls back into the methods here
 * to show the list, the empty state, progress or the selected count. Selection state lives in the
 * BeneficiariesAdapter set on the RecyclerView; this class only reads selections from it and
 * passes search text to its filter. Chosen beneficiaries, whether picked here or returned from the
 * manual-entry screen, leave as a parcelable list under "chosenBeneficiaries" with RESULT_OK.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer.beneficiaries_list;


import tracing.ClickTracer;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MultipleTransferBeneficiariesListBinding;
import app.salary.transfer.SalaryTransferState;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.NoResultsView;
import com.evnovia.discount_business.ui.wizards.multiple_transfer.MultipleTransferWizardActivity;
import com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries.ManualBeneficiariesActivity;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.util.ArrayList;

import recycler.RecyclerSnapHelper;

public class BeneficiariesListActivity extends ActionBannerTab
        implements BeneficiariesListPresenter.BeneficiariesListView {
    private MultipleTransferBeneficiariesListBinding binding;
    private BeneficiariesListPresenter presenter;
    /**
     * Read from the "employerType" extra and only passed on to the manual-entry screen.
     */
    private MultipleTransferWizardActivity.EmployerType employerType;
    /**
     * The "accountNumber" extra, or empty when absent; the presenter uses it for the network
     * request.
     */
    private String accountNumber;
    /**
     * Holds the salary-transfer flag read from the intent and forwarded to the manual-entry
     * screen.
     */
    private SalaryTransferState viewModel;

    /**
     * Sets the list layout, dividers and snapping; onCreate calls it before the presenter can set
     * an adapter.
     */
    private void setupRecyclerView() {
        binding.listView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });

        binding.listView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        RecyclerSnapHelper linearSnapHelper = new RecyclerSnapHelper();
        linearSnapHelper.attachToRecyclerView(binding.listView);
    }

    @Override
    public void showBeneficiariesCount(int count) {
        String beneficiariesTitle = getResources().getString(R.string.beneficiariesList);
        if (count > 0) {
            binding.valueText.setText(beneficiariesTitle + " (" + count + ")");
        } else {
            binding.valueText.setText(beneficiariesTitle);
        }
    }

    @Override
    public void returnSelectedBeneficiaries(ArrayList<BeneficiaryEntryBean> selectedBeneficiaries) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("chosenBeneficiaries", selectedBeneficiaries);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void hideKeyboard() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AccessibilityHelper.performAccessibilityClick(binding.valueText, BeneficiariesListActivity.this);
            }
        });
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void openManualBeneficiaries() {
        // Request code 2332 is matched in onActivityResult to pick up the manual screen's result.
        Intent intent = new Intent(this, ManualBeneficiariesActivity.class);
        intent.putExtra("employerType", employerType);
        intent.putExtra("isSalaryTransfer", viewModel.getWageTransfer());
        startActivityForResult(intent, 2332);
    }

    @Override
    public ArrayList<BeneficiaryEntryBean> getSelectedBeneficiaries() {
        ArrayList<BeneficiaryEntryBean> selectedBeneficiaries = new ArrayList<>();
        BeneficiariesAdapter adapter = (BeneficiariesAdapter) binding.listView.getAdapter();
        if (adapter != null) {
            selectedBeneficiaries = adapter.getSelectedBeneficiaries();
        }
        return selectedBeneficiaries;
    }

    @Override
    public void showNoSearchResults() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.frameTwo.removeAllViews();
                binding.listView.setVisibility(View.GONE);

                NoResultsView.Builder noResultsBuilder = new NoResultsView.Builder(BeneficiariesListActivity.this)
                        .setImageResId(R.drawable.search_no_results)
                        .setActionButtonText(R.string.clear_search)
                        .setActionButtonListener(new ClearSearchClickListener())
                        .setNoResultText(R.string.no_beneficiaries);

                binding.frameTwo.addView(noResultsBuilder.build());
                binding.frameTwo.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public String getAccountNumber() {
        return accountNumber;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the manual screen that carries data is forwarded, and the presenter
        // returns it unchanged as this screen's own result.
        if (requestCode == 2332 && data != null) {
            ArrayList<BeneficiaryEntryBean> beneficiaries = data.getParcelableArrayListExtra("chosenBeneficiaries");
            presenter.returnSelection(beneficiaries);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(SalaryTransferState.class);
        // getExtras() is used without a null check here and below, so the intent that starts this
        // screen must carry extras.
        viewModel.setWageTransfer(getIntent().getExtras().getBoolean("isSalaryTransfer", false));

        binding = DataBindingUtil.setContentView(this, R.layout.multiple_transfer_beneficiaries_list);

        // employerType and accountNumber must be read before loadBeneficiaries, which may build a
        // request from getAccountNumber.
        employerType = (MultipleTransferWizardActivity.EmployerType) getIntent().getExtras().getSerializable("employerType");
        accountNumber = getIntent().getExtras().getString("accountNumber", "");
        presenter = new BeneficiariesListPresenter(this, this);
        setupRecyclerView();

        // With a cached list this sets the adapter at once, because runOnUiThread runs its task
        // immediately when called on the main thread.
        presenter.loadBeneficiaries();

        binding.badgeImage.setOnClickListener(new CancelClickListener());
        // Each text change filters the adapter again through the presenter.
        binding.searchInput.addTextChangedListener(presenter.createSearchWatcher());

        // A null listener still makes these views clickable, so they consume touches
        binding.bottomLayout.setOnClickListener(null);
        binding.contentLayout.setOnClickListener(null);

        // The confirm area; showEmptyList later removes this listener and dims the view.
        binding.relativeLayout.setOnClickListener(new ConfirmClickListener());
        binding.relativeLayout.setContentDescription(AccessibilityHelper.appendAccessibilityButtonText(this, binding.titleText.getText()));
        binding.headerLayout.setContentDescription(AccessibilityHelper.appendAccessibilityButtonText(this, binding.titleText.getText()));

        binding.subtitleText.setOnClickListener(new AddManualClickListener());
        AccessibilityHelper.setAccessibilityButtonDescription(this, binding.subtitleText);
    }

    @Override
    public void showBeneficiaries(BeneficiariesAdapter adapter) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.listView.setAdapter(adapter);
            }
        });
    }

    @Override
    public void showEmptyList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.frameTwo.removeAllViews();
                binding.listView.setVisibility(View.GONE);
                binding.bottomLayout.setVisibility(View.GONE);
                binding.relativeLayout.setOnClickListener(null);
                binding.relativeLayout.setAlpha(0.5f);

                NoResultsView.Builder noResultsBuilder = new NoResultsView.Builder(BeneficiariesListActivity.this)
                        .setImageResId(R.drawable.search_no_results)
                        .setActionButtonText(null)
                        .setNoResultText(R.string.no_beneficiaries_list);

                binding.frameTwo.addView(noResultsBuilder.build());
                binding.frameTwo.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void filterBeneficiaries(String filterExpression) {
        BeneficiariesAdapter adapter = (BeneficiariesAdapter) binding.listView.getAdapter();
        if (adapter != null) {
            adapter.filterBy(filterExpression);
        }
    }

    @Override
    public void showProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.loadingView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.loadingView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.listView.setVisibility(View.VISIBLE);
                binding.frameTwo.setVisibility(View.GONE);
            }
        });
    }

    private class ClearSearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Clearing the text fires the search watcher, which filters again and brings the
                // list back.
                binding.searchInput.setText("");
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class AddManualClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.addManualBeneficiaries();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.confirmSelection();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.cancel();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
