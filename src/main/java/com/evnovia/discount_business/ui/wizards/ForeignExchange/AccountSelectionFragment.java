/*
 * Wizard step that lets the user pick a foreign-currency account for one side of an exchange,
 * Debit or Credit. newInstance stores the side in the fragment arguments, and onCreate restores it
 * and fetches the activity-scoped view model. createStepContent inflates the layout and builds the
 * matching presenter. The presenter filters the view model's accounts and hands a
 * ForeignAccountAdapter back through AccountListCallback, which installs it in the list.
 * canContinue asks the presenter, so the step can advance only once an account is selected.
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

import app.databinding.ForeignExchangeChooseAccountBinding;

import wizard.WizardStepFragment;

public class AccountSelectionFragment extends WizardStepFragment {
    public static final String TAG = AccountSelectionFragment.class.getCanonicalName();

    private ForeignExchangeChooseAccountBinding binding;
    /**
     * Set in onCreate from the arguments. getStepTitleRes accepts a null value, but
     * createStepContent's switch throws NullPointerException on null.
     */
    private ForeignExchangeWizardLogic.AccountSide side;
    private BaseAccountPresenter presenter;
    private ForeignExchangeWizardViewModel viewModel;

    /**
     * Stores the side under the "transactionType" key that onCreate reads back; the enum goes into
     * the bundle as a Serializable.
     */
    public static AccountSelectionFragment newInstance(ForeignExchangeWizardLogic.AccountSide side) {
        AccountSelectionFragment fragment = new AccountSelectionFragment();
        Bundle args = new Bundle();
        args.putSerializable("transactionType",
                side);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initStep() {

    }

    @Override
    protected boolean canContinue() {
        // Relies on createStepContent having built the presenter, whose adapter holds the current
        // selection.
        return presenter.isAccountSelected();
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
        // Credit gets the second title; Debit and a null side both fall through to the first
        // title.
        if (side != null && side.equals(ForeignExchangeWizardLogic.AccountSide.Credit)) {
            return R.string.foreign_exchange_wizard_account_choose_title2;
        }
        return R.string.foreign_exchange_wizard_account_choose_title;
    }

    @Override
    public void applyStepText(String stepText) {

    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        // Binding is assigned before the presenter is built because populateAccounts calls
        // AccountListCallback synchronously, and that callback reads binding.
        binding = ForeignExchangeChooseAccountBinding.inflate(getLayoutInflater());
        switch (side) {
            case Debit:
                presenter = new DefaultDebitSelector(getContext(), new AccountListCallback(), viewModel);
                presenter.populateAccounts();
                break;
            case Credit:
                presenter = new CreditAccountPresenter(getContext(), new AccountListCallback(), viewModel);
                presenter.populateAccounts();
                break;
        }

        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        side = (ForeignExchangeWizardLogic.AccountSide) getArguments().getSerializable("transactionType");
        // Scoped to the activity, so every wizard step gets the same view model instance and
        // shares its account list and selections.
        viewModel = ViewModelProviders.of(getActivity()).get(ForeignExchangeWizardViewModel.class);
    }

    protected class AccountListCallback implements BaseAccountPresenter.AdapterCallback {
        @Override
        public void onAdapterReady(final ForeignAccountAdapter adapter) {
            // runOnUiThread runs the action at once when already on the UI thread, as in the
            // synchronous call from createStepContent, and posts it otherwise.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.recyclerView.setAdapter(adapter);
                    // Overrides the wrap-content default so each row spans the list width; item
                    // bindings are inflated without a parent, so their own root layout parameters
                    // are not applied.
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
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
