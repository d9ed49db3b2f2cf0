package com.evnovia.discount_business.ui.declaresActions.newDeclaration;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.declarations.BusinessCaseViewDepositStatmentData.BusinessCaseViewQuadeDexBean.BusinessCaseViewQuadeDexBlockBean.BusinessCaseViewQuadeDexEntryBean;
import com.evnovia.discount_business.ui.NoInternetActivity;
import com.evnovia.discount_business.ui.declaresActions.InformationDialogFragment;
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons.ChecksCouponsFragment;

import app.databinding.DeclaresActionsBinding;
import tracing.ClickTracer;

/**
 * Hosts the new (or edited, with the "dec" extra) declaration flow: its steps are fragments shown
 * in the main frame, and the step to show is posted to the shared NewDeclarationViewModel.
 * DeclarationFlowPresenter picks the steps; the steps' fragments call back through the listeners
 * below. The barcode scanner's code comes back as its activity result.
 */
public class DeclaresActionsActivity extends NoInternetActivity implements DeclarationFlowPresenter.DeclarationView,
        CashDeclareScanFragment.ScanHostCallbacks,
        DeclaresActionsActivityCalculateCashFragment.DeclaresActionsCalculateCashFragmentsListener,
        DeclaresActionsActivitySummeryFragment.DeclaresActionsSummeryListener, ChecksCouponsFragment.ChecksCouponsListener {

    private static final int SCANNER_REQUEST = 4411;
    private static final int CAMERA_PERMISSION_REQUEST = 4412;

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
    private DeclarationFlowPresenter presenter;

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

        presenter = new DeclarationFlowPresenter(this, this, viewModel, this);
        presenter.start();
    }

    /**
     * Back goes one step back in the flow (the presenter's goToNextStep); from the first step it
     * leaves through goBack.
     */
    @Override
    public void onBackPressed() {
        presenter.goToNextStep();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCANNER_REQUEST) {
            // The scanner hands back the code it read; leaving it any other way is its cancel code.
            String code = data != null ? data.getStringExtra(DeclaresActionsActivityNewBarcodeScannerActivity.BARCODE) : null;
            presenter.onBarcodeScanned(code != null ? code
                    : DeclaresActionsActivityNewBarcodeScannerActivity.Companion.getCancelCode());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            presenter.onPermissionResult(grantResults);
        }
    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.declaresActionActivityMainFrame, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onCalculationDone() {
        declaresBinding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onCalculationCancelled() {
        declaresBinding.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
    }

    @Override
    public void onLayoutReady() {
        declaresBinding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void openBarcodeScanner() {
        startActivityForResult(new Intent(this, DeclaresActionsActivityNewBarcodeScannerActivity.class), SCANNER_REQUEST);
    }

    @Override
    public void setSubtitle(String text) {
        declaresBinding.keyLabel.setText(text);
        declaresBinding.keyLabel.setVisibility(View.VISIBLE);
    }

    /**
     * The barcode step's guidance on scanning.
     */
    @Override
    public void showScannerPopup(String title, String body) {
        InformationDialogFragment.newInstance(title, body, true, getString(R.string.close2), -1)
                .display(getSupportFragmentManager());
    }

    @Override
    public void onScreenReady() {
        onDataReady();
    }

    @Override
    public void onCameraReady() {
        openBarcodeScanner();
    }

    @Override
    public void onSubmit(DeclarationStep step) {
        presenter.showStep(step);
    }

    /**
     * The summary's finish: the lobby reloads its declarations on RESULT_OK.
     */
    @Override
    public void onFinish() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onCancel() {
        declaresBinding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onAddNewItem() {
        declaresBinding.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRemoveItem() {
        declaresBinding.topView.clearText();
        declaresBinding.topView.setVisibility(View.GONE);
    }

    @Override
    public void onItemRemoved(int visibility) {
        declaresBinding.topView.setContinueButtonVisibillity(visibility);
    }

    /**
     * A summary row's count is edited in the input above the keyboard.
     */
    @Override
    public void onItemEdited(int inputType, TextWatcher watcher, String text, InputFilter[] filters) {
        declaresBinding.topView.setVisibility(View.VISIBLE);
        declaresBinding.topView.setInputType(inputType);
        declaresBinding.topView.setFilters(filters);
        declaresBinding.topView.setKeyboardText(text);
        declaresBinding.topView.addTextWatcher(watcher);
    }

    /**
     * The summary's "another deposit": the lobby reloads and opens a new declaration.
     */
    @Override
    public void onAddClicked() {
        Intent result = new Intent();
        result.putExtra("anotherDepositCode", true);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /**
     * Called by the summary when its rows' input is reset: the row's watcher leaves the input.
     */
    @Override
    public void addTextWatcher(TextWatcher textWatcher) {
        declaresBinding.topView.removeTextWatcher(textWatcher);
    }

    @Override
    public void onSummaryLayoutReady() {
        declaresBinding.loadingView.setVisibility(View.GONE);
    }

    /**
     * The step listeners are declared Parcelable; the steps reach this host by casting their
     * activity, so nothing is ever written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
