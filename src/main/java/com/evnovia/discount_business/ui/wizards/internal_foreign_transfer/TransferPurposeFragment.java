/*
 * Wizard step that shows the list of transfer purposes, with most of its logic held in
 * TransferPurposePresenter. onCreate fetches the activity-scoped ForeignInternalTransferViewModel
 * and builds the presenter, passing this fragment as both lifecycle owner and view.
 * createStepContent inflates the recycler and then calls presenter.start(). The view callbacks
 * mostly forward to the wizard host for progress, going back, retrying and advancing, so the step
 * moves forward through moveToNextStep rather than through performContinue.
 */
package com.evnovia.discount_business.ui.wizards.internal_foreign_transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.wizards.single_transfer.PurposesAdapter;

import app.databinding.SimpleRecyclerBinding;
import recycler.RecyclerSnapHelper;
import wizard.WizardStepFragment;

public class TransferPurposeFragment extends WizardStepFragment implements TransferPurposePresenter.TransferPurposeView {

    private ForeignInternalTransferViewModel viewModel;
    private SimpleRecyclerBinding binding;
    private TransferPurposePresenter presenter;

    /**
     * Factory used by the wizard; it takes no arguments because all state comes from the shared
     * view model.
     */
    public static WizardStepFragment create() {
        return new TransferPurposeFragment();
    }

    @Override
    protected View createBottomButtonView(Context context, boolean initState) {
        // No bottom button, so the step advances only when the presenter reports a successful
        // simulation.
        return null;
    }

    @Override
    public void showProgress() {
        host.showProgress();
    }

    /**
     * binding must already exist, so this only works after createStepContent has run.
     */
    @Override
    public void setPurposesAdapter(final PurposesAdapter adapter) {
        // Applies the adapter and layout manager on the UI thread, whichever thread calls this.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.itemList.setAdapter(adapter);
                binding.itemList.setLayoutManager(new LinearLayoutManager(getContext()) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                    }
                });
            }
        });
    }

    @Override
    public void scrollToPosition(int position) {
        binding.itemList.smoothScrollToPosition(position);
    }

    @Override
    public void moveToNextStep() {
        host.onStepCompleted();
    }

    @Override
    public void applyStepText(String s) {

    }

    /**
     * TYPE_NULL together with the empty filter array below means the step takes no typed input.
     */
    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_NULL;
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater; the container passed in is not used.
        binding = SimpleRecyclerBinding.inflate(getLayoutInflater());
        binding.itemList.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayout.VERTICAL));
        (new RecyclerSnapHelper()).attachToRecyclerView(binding.itemList);
        // Must come after binding is created, since start() may call setPurposesAdapter and
        // scrollToPosition, which both use binding.
        presenter.start();
        return binding.getRoot();
    }

    @Override
    public void retryWithCode(int code) {
        host.retryWithCode(code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter ignores any request code other than the one it used to start manual input.
        presenter.handlePurposeResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isStepValid() {
        // Always false, even though canContinue returns true.
        return false;
    }

    @Override
    public void loadStepData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so every step of the wizard shares this view model instance.
        viewModel = ViewModelProviders.of(getActivity()).get(ForeignInternalTransferViewModel.class);
        // Must run before createStepContent, which calls presenter.start().
        presenter = new TransferPurposePresenter(getContext(), this, this, viewModel);
    }

    @Override
    protected boolean canContinue() {
        return true;
    }

    @Override
    protected void performContinue() {

    }

    @Override
    public void goBack() {
        host.goBack();
    }

    @Override
    public void dismissProgress() {
        host.dismissProgress();
    }

    @Override
    public void initStep() {

    }

    @Override
    public int getStepTitleRes() {
        return R.string.purpose;
    }

}
