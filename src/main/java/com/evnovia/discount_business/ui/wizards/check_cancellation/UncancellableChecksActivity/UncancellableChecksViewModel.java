/*
 * Holds the check list for the uncancellable-checks screen across configuration changes. Its
 * private constructor leaves the nested factory as the only way to create it, and the factory
 * passes on the list it was given by reference.
 */
package com.evnovia.discount_business.ui.wizards.check_cancellation.UncancellableChecksActivity;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity;

import java.util.ArrayList;

public class UncancellableChecksViewModel extends ViewModel {

    private ArrayList<CheckCancellationWizardActivity.CheckEntry> checks;


    public ArrayList<CheckCancellationWizardActivity.CheckEntry> getChecks() {
        return checks;
    }

    private UncancellableChecksViewModel(ArrayList<CheckCancellationWizardActivity.CheckEntry> checks) {
        this.checks = checks;
    }

    public static class UncancellableChecksViewModelFactory implements ViewModelProvider.Factory {

        private final ArrayList<CheckCancellationWizardActivity.CheckEntry> checks;

        public UncancellableChecksViewModelFactory(ArrayList<CheckCancellationWizardActivity.CheckEntry> data) {
            this.checks = data;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds this view model; asking this factory for any
            // other class would fail with a ClassCastException where the result is used.
            return (T) new UncancellableChecksViewModel(checks);
        }
    }
}
