package com.evnovia.discount_business.ui.wizards.single_transfer;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.transfers.TransferPurposesResponse;
import com.evnovia.discount_business.network.requests.transfers.PurposesListRequest;

import app.format.FormatUtils;

/**
 * Purpose step of the single transfer: lists the transfer purposes, and takes a purpose typed in
 * the wizard's input as a free-text purpose.
 */
public class PurposeStepPresenter {

    /**
     * The purpose step fragment.
     */
    public interface PurposeStepView {
        int getStepNumber();

        void setInputValue(String title);

        void setPurpose(String purpose, String purposeCode);

        void showDescription(String description);

        void setPurposesAdapter(PurposesAdapter adapter);

        void addDescriptionWatcher(DescriptionTextWatcher watcher);

        void removeDescriptionWatcher(DescriptionTextWatcher watcher);

        void setClearButtonVisibility(int visibility);

        void showLoading();

        void dismissProgress();

        void showPurposesError();

        void closeWizard();
    }

    private final PurposeStepView view;
    private final Context context;
    private final int stepNumber;
    private final SingleTransferBeneficiary beneficiary;
    private final boolean reTransfer;
    private final SingleTransferViewModel viewModel;
    private DescriptionTextWatcher descriptionWatcher;
    private boolean skipRefresh;

    public PurposeStepPresenter(PurposeStepView view, Context context, int stepNumber, SingleTransferBeneficiary beneficiary, boolean reTransfer, SingleTransferViewModel viewModel) {
        this.view = view;
        this.context = context;
        this.stepNumber = stepNumber;
        this.beneficiary = beneficiary;
        this.reTransfer = reTransfer;
        this.viewModel = viewModel;
    }

    public void loadPurposes() {
        view.showLoading();
        PurposesListRequest request = new PurposesListRequest<>(new PurposesListener(), "1");
        request.setParams();
        DiscountApplication.networkManager.sendAsync(request);
    }

    public void setSkipRefresh(boolean skipRefresh) {
        this.skipRefresh = skipRefresh;
    }

    /**
     * Shown as the current step: for a repeated transfer, the purpose it had.
     */
    public void refreshStepState() {
        if (skipRefresh) {
            return;
        }
        if (reTransfer && FormatUtils.hasText(viewModel.getPurpose())) {
            view.showDescription(viewModel.getPurpose());
        }
    }

    public void createWatcher() {
        if (descriptionWatcher == null) {
            descriptionWatcher = new DescriptionTextWatcher();
        }
    }

    public void attachWatcher() {
        createWatcher();
        if (view.getStepNumber() == stepNumber) {
            view.addDescriptionWatcher(descriptionWatcher);
        }
    }

    public DescriptionTextWatcher getDescriptionWatcher() {
        return descriptionWatcher;
    }

    public InputFilter[] createFilters() {
        return new InputFilter[]{new InputFilter.LengthFilter(30)};
    }

    /**
     * Shows the clear button while there is typed text.
     */
    public class DescriptionTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            view.setClearButtonVisibility(s.length() > 0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
    }

    private class PurposeChoiceListener implements PurposesAdapter.PurposeSelectionListener {
        @Override
        public void onPurposeSelected(String text, String code) {
            viewModel.setPurpose(text);
            viewModel.setPurposeCode(code);
            view.setPurpose(text, code);
        }
    }

    private class PurposesListener implements PurposesListRequest.PurposesListRequestListener {
        @Override
        public void onPurposesListRequestReceived(TransferPurposesResponse data) {
            view.dismissProgress();
            if (data == null || data.getTransferPurposesList() == null) {
                view.showPurposesError();
                return;
            }
            view.setPurposesAdapter(new PurposesAdapter(data.getTransferPurposesList(), context, new PurposeChoiceListener(), viewModel.getPurpose()));
        }

        @Override
        public void onPurposesListRequestFailed(BaseResponseData.DiscountResponseError responseError) {
            view.dismissProgress();
            view.showPurposesError();
        }
    }
}
