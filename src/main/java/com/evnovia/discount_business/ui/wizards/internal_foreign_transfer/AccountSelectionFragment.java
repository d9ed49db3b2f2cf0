/*
 * Shows the accounts that can be charged for a transfer as a snapping vertical list, as one step
 * of a wizard, and passes every decision to an AccountSelectionPresenter. The presenter is built
 * in onCreate over the activity-scoped ForeignInternalTransferViewModel, so it shares state with
 * the other steps. createStepContent runs after onCreate; it prepares the list and asks the
 * presenter to load accounts, and the presenter answers through the AccountSelectionView
 * callbacks. Continuing goes through proceed, and the presenter later calls moveToNextStep to let
 * the host advance.
 */
package com.evnovia.discount_business.ui.wizards.internal_foreign_transfer;

import android.content.Context;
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

import app.databinding.SimpleRecyclerBinding;
import transfer.recipient.DebitAccountAdapter;
import recycler.RecyclerSnapHelper;
import wizard.WizardStepFragment;

public class AccountSelectionFragment extends WizardStepFragment implements AccountSelectionPresenter.AccountSelectionView {
    private SimpleRecyclerBinding binding;
    private ForeignInternalTransferViewModel viewModel;
    private AccountSelectionPresenter presenter;

    public static WizardStepFragment newInstance() {
        return new AccountSelectionFragment();
    }

    @Override
    public void hideProgress() {
        host.hideProgress();
    }

    @Override
    protected void performContinue() {

    }

    @Override
    protected boolean canContinue() {
        return true;
    }

    @Override
    public void initStep() {

    }

    @Override
    public int getStepTitleRes() {
        return R.string.account_to_charge;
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
        // Clears the steps that an earlier pass added, so the presenter can add the right ones
        // again after the beneficiaries load.
        presenter.resetSteps();
    }

    @Override
    public void proceed() {
        // The presenter checks for a chosen debit account, loads beneficiaries and only then calls
        // moveToNextStep, so this method does not advance by itself.
        presenter.onChargeAccountSelected();
    }

    @Override
    public void scrollToPosition(int position) {
        binding.itemList.smoothScrollToPosition(position);
    }

    @Override
    public void applyStepText(String text) {

    }

    @Override
    public void setAdapter(final DebitAccountAdapter adapter) {
        // Skipped when the fragment is not attached, since getActivity would then be null; the
        // adapter is set on the UI thread whichever thread calls.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.itemList.setAdapter(adapter);
                }
            });
        }
    }

    @Override
    public void moveToNextStep() {
        host.onStepCompleted();
    }

    @Override
    public DebitAccountAdapter getAdapter() {
        RecyclerView.Adapter adapter = binding.itemList.getAdapter();
        // Returns null until setAdapter has run; the cast relies on setAdapter being where the
        // list gets its adapter.
        return adapter!=null ? ((DebitAccountAdapter)adapter) : null;
    }

    @Override
    public void finish() {
        if (isAdded()){
            getActivity().finish();
        }
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = SimpleRecyclerBinding.inflate(getLayoutInflater());
        this.binding.itemList.setVisibility(View.VISIBLE);
        // The snap helper and layout manager are in place before loadAccounts, so the adapter the
        // presenter supplies lands in a configured list.
        new RecyclerSnapHelper().attachToRecyclerView(this.binding.itemList);
        this.binding.itemList.setLayoutManager(new AccountsLayoutManager(getContext()));
        presenter.loadAccounts();
        return this.binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so every step fragment asking for this class gets the same
        // instance and sees the same selections.
        viewModel = ViewModelProviders.of(getActivity()).get(ForeignInternalTransferViewModel.class);
        presenter = new AccountSelectionPresenter(getContext(),this,this,viewModel);
    }

    @Override
    public void dismissProgress() {
        host.dismissProgress();
    }

    private class AccountsLayoutManager extends LinearLayoutManager {
        public AccountsLayoutManager(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
            // Items fill the list width and wrap their content height.
            return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        }
    }
}
