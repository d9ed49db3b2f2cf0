/*
 * Builds the uncancellable-checks adapter from the view model's list and hands it to the view; the
 * activity serves as both the adapter's Context and the View callback.
 */
package com.evnovia.discount_business.ui.wizards.check_cancellation.UncancellableChecksActivity;

import android.content.Context;

import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity;

import java.util.ArrayList;

import singlecheck.SingleCheckUncancellableAdapter;

public class UncancellableChecksPresenter {

    private final UncancellableChecksViewModel viewModel;
    private final ArrayList<CheckCancellationWizardActivity.CheckEntry> checks;
    private final Context context;
    private final View view;

    public UncancellableChecksPresenter(UncancellableChecksActivity activity, UncancellableChecksViewModel viewModel) {
        this.viewModel = viewModel;
        this.checks = viewModel.getChecks();
        this.context = activity;
        this.view = activity;
    }

    /**
     * Creates a new adapter on each call, so calling present() twice gives the view a second
     * adapter over the same list.
     */
    public void present() {
        SingleCheckUncancellableAdapter adapter = new SingleCheckUncancellableAdapter(checks, context);
        view.showChecks(adapter);
    }

    public interface View {
        void showChecks(SingleCheckUncancellableAdapter adapter);
    }
}
