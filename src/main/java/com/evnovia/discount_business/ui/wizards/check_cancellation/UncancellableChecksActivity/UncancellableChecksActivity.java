/*
 * Lists uncancellable checks by handing the cached check entries to a view model; a presenter
 * builds the list adapter from that model and passes it back through showChecks. The binding has
 * to be inflated before present() runs, because showChecks writes to binding.list. The confirm
 * button finishes with RESULT_OK and the close icon with RESULT_CANCELED, so the calling screen
 * can tell the two choices apart.
 */
package com.evnovia.discount_business.ui.wizards.check_cancellation.UncancellableChecksActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity;

import java.util.ArrayList;

import app.databinding.CheckCancellationWizardUncancellableChecksLayoutBinding;
import tracing.ClickTracer;
import singlecheck.SingleCheckUncancellableAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;

public class UncancellableChecksActivity extends ActionBannerTab implements UncancellableChecksPresenter.View {

    private UncancellableChecksPresenter presenter;
    private CheckCancellationWizardUncancellableChecksLayoutBinding binding;

    /**
     * Sets up the list for the adapter the presenter built; every call adds another divider
     * decoration, so a second call on the same list would draw doubled dividers.
     */
    @Override
    public void showChecks(SingleCheckUncancellableAdapter adapter) {
        binding.list.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        binding.list.addItemDecoration(itemDecoration);
        binding.list.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getIntent();

        // Fills the binding that showChecks depends on, so this step has to stay ahead of
        // presenter.present().
        binding = (CheckCancellationWizardUncancellableChecksLayoutBinding) inflateBinding(R.layout.check_cancellation_wizard_uncancellable_checks_layout);

        ArrayList<CheckCancellationWizardActivity.CheckEntry> checks = DiscountApplication.cacheManager.getCheckEntries();
        // The factory runs only when no view model exists yet for this activity; after a
        // configuration change the retained view model and its first list are returned, and the
        // freshly read cached list is ignored.
        UncancellableChecksViewModel viewModel = ViewModelProviders.of(this, new UncancellableChecksViewModel.UncancellableChecksViewModelFactory(checks)).get(UncancellableChecksViewModel.class);
        presenter = new UncancellableChecksPresenter(this, viewModel);

        binding.icon.setOnClickListener(new CancelClickListener());
        binding.header.continueButton.setOnClickListener(new ConfirmClickListener());

        presenter.present();
    }

    /**
     * setResult comes before finish() so the result reaches the caller; the tracer's exit call
     * runs in finally even if either of them throws.
     */
    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                setResult(Activity.RESULT_OK);
                finish();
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
                setResult(Activity.RESULT_CANCELED);
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
