package com.evnovia.discount_business.ui.wizards.internal_foreign_transfer;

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
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.AccountTransferRequest;
import com.evnovia.discount_business.data.Foreign.BeneficiariesData;
import com.evnovia.discount_business.data.Foreign.CurrencyDataResponse;
import com.evnovia.discount_business.network.requests.Foreign.CurrencyDataRequest;

import wizard.WizardStepFragment;

/**
 * Step that picks the credit account among the customer's foreign-currency beneficiaries; typing
 * in the wizard's input filters the list.
 */
public class BeneficiaryFragment extends WizardStepFragment implements BeneficiaryAdapter.BeneficiaryListener {

    private ForeignInternalTransferViewModel viewModel;
    private BeneficiaryAdapter adapter;
    private RecyclerView list;

    public static WizardStepFragment newInstance() {
        return new BeneficiaryFragment();
    }

    @Override
    public void onBeneficiarySelected(BeneficiariesData.BeneficiariesBlock.BeneficiaryInfo info) {
        viewModel.applyCreditDetails(info);
        // The currency step that follows offers the credit account's currency, which the server gives.
        host.showProgress();
        viewModel.requestCurrencyData(new AccountTransferRequest(viewModel.getDebitAccount().getAccountNumber(),
                viewModel.getCreditAccountNumber(), viewModel.getCreditBranch().getBranchIDResponse()), new CurrencyListener());
    }

    private class CurrencyListener implements CurrencyDataRequest.CurrencyDataRequestListenr {
        @Override
        public void onSuccess(CurrencyDataResponse data) {
            host.dismissProgress();
            viewModel.setCurrencyInfo(data);
            viewModel.addItem(InternalForeignTransferPresenter.WizardStep.CurrencySelectionStep);
            proceed();
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error) {
            host.dismissProgress();
            host.showError(error.getMsgText());
        }
    }

    @Override
    public void showList() {
        host.clearErrors();
        list.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String filterText) {
        list.setVisibility(View.GONE);
    }

    @Override
    public boolean isStepValid() {
        return true;
    }

    @Override
    protected void performContinue() {
    }

    @Override
    protected boolean canContinue() {
        return viewModel.getCreditAccountNumber() != null;
    }

    @Override
    public void initStep() {
    }

    @Override
    public int getStepTitleRes() {
        return R.string.my_beneficiaries;
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    @Override
    public void loadStepData() {
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(getActivity()).get(ForeignInternalTransferViewModel.class);
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new BeneficiaryAdapter(inflater.getContext(), viewModel, this);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void applyStepText(String text) {
        adapter.filter(text);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }
}
