package com.evnovia.discount_business.ui.declaresActions.newDeclaration;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.declarations.BusinessCaseViewDepositStatmentData.BusinessCaseViewQuadeDexBean.BusinessCaseViewQuadeDexBlockBean.BusinessCaseViewQuadeDexEntryBean;
import com.evnovia.discount_business.ui.NoInternetActivity;

import app.databinding.DeclaresActionsBinding;
import tracing.ClickTracer;

/**
 * Hosts the new (or edited, with the "dec" extra) declaration flow: its steps are fragments shown
 * in the main frame, and the step to show is posted to the shared NewDeclarationViewModel.
 */
public class DeclaresActionsActivity extends NoInternetActivity {

    /**
     * The steps of the declaration flow, in the order DeclarationFlowPresenter shows them.
     */
    public enum DeclarationStep {
        AccountChooserStep,
        InsertBarcodeStep,
        CalculateCashStep,
        CalculationStep,
        ReportPatternSelectionStep,
        SelectBranchAndStoresStep,
        SearchBranchesStoresStep,
        SummeryStep,
        SummeryStepChecksCoupons
    }

    private DeclaresActionsBinding declaresBinding;
    private NewDeclarationViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        declaresBinding = inflateBinding(R.layout.declares_actions_activity_layout);
        viewModel = ViewModelProviders.of(this).get(NewDeclarationViewModel.class);

        // An edited declaration arrives as the "dec" extra; a new one has none.
        BusinessCaseViewQuadeDexEntryBean entry = getIntent().getParcelableExtra("dec");
        viewModel.setSelectedEntry(entry);

        declaresBinding.enterIcon.setOnClickListener(new CloseClickListener());
        declaresBinding.backspaceIcon.setOnClickListener(new BackClickListener());
        declaresBinding.loadingView.setVisibility(View.VISIBLE);
    }

    public void setTitle(String title) {
        declaresBinding.secondaryLabel.setText(title);
    }

    /**
     * A step's fragment calls this once its data is shown, which ends the loading.
     */
    public void onDataReady() {
        declaresBinding.loadingView.setVisibility(View.GONE);
    }

    public void navigateTo(DeclarationStep step) {
        viewModel.setActivityValue(step);
    }

    /**
     * The summary's change-branch button opens the branch and store search.
     */
    public void goToBranchSelection() {
        navigateTo(DeclarationStep.SearchBranchesStoresStep);
    }

    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                setResult(Activity.RESULT_CANCELED);
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                onBackPressed();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
