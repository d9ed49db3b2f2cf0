/*
 * Wizard step where the user chooses a currency for the Debit or Credit side. newInstance stores
 * the side and a step id, and onCreate restores the side and the activity-scoped view model.
 * createStepContent picks a BaseAccountSelector subclass and calls populate: LinkedDebitSelector
 * for Debit, and for Credit either ForeignExchangeCurrencyStepLogic or LinkedCreditSelector,
 * depending on the view model's loading flag. The selector drives the screen through
 * AccountSelectorViewImpl. That class forwards progress, errors and completion to the wizard host
 * and posts list and visibility changes to the UI thread. canContinue asks the selector whether a
 * selection exists.
 */
package com.evnovia.discount_business.ui.wizards.ForeignExchange;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.ForeignCurrencyChooserBinding;

import wizard.WizardStepFragment;

public class CurrencySelectionFragment extends WizardStepFragment {
    public static final String TAG = CurrencySelectionFragment.class.getCanonicalName();

    private ForeignCurrencyChooserBinding binding;
    private ForeignExchangeWizardLogic.AccountSide side;
    private BaseAccountSelector presenter;
    private ForeignExchangeWizardViewModel viewModel;

    /**
     * The "step" int is read only on the Credit path while the view model is loading, where it is
     * passed to ForeignExchangeCurrencyStepLogic.
     */
    public static WizardStepFragment newInstance(ForeignExchangeWizardLogic.AccountSide side, int stepId) {
        WizardStepFragment fragment = new CurrencySelectionFragment();
        Bundle args = new Bundle();
        args.putSerializable("transactionType", side);
        args.putInt("step", stepId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initStep() {

    }

    @Override
    protected boolean canContinue() {
        // Requires createStepContent to have built the selector. LinkedCreditSelector also shows
        // the no-selection error when this returns false.
        return presenter.hasSelection();
    }

    @Override
    protected void performContinue() {

    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_NULL;
    }

    @Override
    public boolean isStepValid() {
        return false;
    }

    @Override
    public void loadStepData() {

    }

    @Override
    public int getStepTitleRes() {
        // Credit uses the choose title; Debit and a null side both use the debit title.
        if (side != null && side.equals(ForeignExchangeWizardLogic.AccountSide.Credit))
            return R.string.foreign_exchange_wizard_currency_choose_title;
        return R.string.foreign_exchange_wizard_currency_debit_title;
    }

    @Override
    public void applyStepText(String stepText) {

    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        binding = ForeignCurrencyChooserBinding.inflate(getLayoutInflater());
        // Switching on a null side throws NullPointerException, so onCreate must have restored it
        // first.
        switch (side) {
            case Debit:
                presenter = new LinkedDebitSelector(getContext(), new AccountSelectorViewImpl(), viewModel,
                        this);
                break;
            case Credit:
                // Step logic and LinkedCreditSelector are two Credit flows; the view model
                // decides which one runs.
                if (viewModel.isLoading())
                    presenter = new ForeignExchangeCurrencyStepLogic(getContext(), new AccountSelectorViewImpl(), viewModel, this,
                            getArguments().getInt("step")
                    );
                else
                    presenter = new LinkedCreditSelector(getContext(), new AccountSelectorViewImpl(), viewModel, this);
                break;
        }

        // Called after binding is inflated, since the presenter may call setAdapter or
        // showContent right away.
        presenter.populate();

        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        side = (ForeignExchangeWizardLogic.AccountSide) getArguments().getSerializable("transactionType");
        // Activity-scoped, so this step shares state such as the selected id and the conversion
        // steps with the other wizard steps.
        viewModel = ViewModelProviders.of(getActivity()).get(ForeignExchangeWizardViewModel.class);
    }

    /**
     * Bridges the selector to this fragment. Progress, error and completion calls go straight to
     * the wizard host, while list and visibility changes touch the binding on the UI thread.
     */
    private class AccountSelectorViewImpl implements BaseAccountSelector.AccountSelectorView {
        @Override
        public void showSelectionError() {
            host.showError(getString(R.string.currency_error));
        }

        @Override
        public void onSelectionDone() {
            host.onStepCompleted();
        }

        @Override
        public void showProgress() {
            host.showProgress();
        }

        @Override
        public void dismissProgress() {
            host.dismissProgress();
        }

        @Override
        public int getStepId() {
            // Reports the host's current step id, which is separate from the "step" argument.
            return host.getStepId();
        }

        @Override
        public void showContent() {
            // The isAdded check guards against getActivity() being null once the fragment is
            // detached; setAdapter has the same guard.
            if (isAdded())
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.contentLayout.setVisibility(View.VISIBLE);
                    }
                });
        }

        @Override
        public void hideProgress() {
            host.hideProgress();
        }

        @Override
        public void setAdapter(RecyclerView.Adapter adapter) {
            // Final copy captured by the Runnable below.
            final RecyclerView.Adapter fadapter = adapter;
            if (isAdded())
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.currencyList.setAdapter(fadapter);
                    // Rows fill the list width. Items are inflated without a parent, so their own
                    // root layout parameters are dropped.
                    binding.currencyList.setLayoutManager(new LinearLayoutManager(getContext()) {
                        @Override
                        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                            return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                                    RecyclerView.LayoutParams.WRAP_CONTENT);
                        }
                    });
                }
            });
        }
    }
}
