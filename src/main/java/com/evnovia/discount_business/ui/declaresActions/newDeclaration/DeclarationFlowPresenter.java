/*
 * Drives the steps of a new or edited declaration. It maps each DeclarationStep to a fragment and
 * records the step shown in the view model through setActivityCallback, and goToNextStep chooses
 * the following step from that record. start() registers observers that let other screens post
 * steps, subtitles and readiness flags. It then either loads an existing entry into the view model
 * or begins a new declaration at account selection or the barcode scanner. Scanner and permission
 * results come back through onBarcodeScanned and onPermissionResult. The branch-and-store step is
 * special: showStep sends the declaration, and the reply decides whether the branch list or the
 * summary follows.
 */
package com.evnovia.discount_business.ui.declaresActions.newDeclaration;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import ui.branchstore.BranchStoreFragment;
import app.format.FormatUtils;
import app.livedata.ResponseObserver;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.DeclaresActions.BusinessCaseDeclaresManagementPostData;
import com.evnovia.discount_business.data.declarations.BusinessCaseViewDepositStatmentData.BusinessCaseViewQuadeDexBean.BusinessCaseViewQuadeDexBlockBean.BusinessCaseViewQuadeDexEntryBean;
import com.evnovia.discount_business.ui.NoInternetActivity;
import com.evnovia.discount_business.ui.declaresActions.DeclarationsActionsPresenter;
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons.CheckCouponsFragment;
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons.ChecksCouponsFragment;
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons.DeclarationPatternPresenter;
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons.DeclarationPatternFragment;
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.select_branch_store_step.DeclaresActionsSearchBranchAndStoresFragment;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import java.util.Objects;

class DeclarationFlowPresenter {

    private LifecycleOwner lifecycleOwner;
    private Context context;
    private DeclarationView view;
    private NewDeclarationViewModel viewModel;

    DeclarationFlowPresenter(Context context, DeclarationView view, NewDeclarationViewModel viewModel,
                                    LifecycleOwner lifecycleOwner) {
        this.view = view;
        this.context = context;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Below API 23 no runtime check is made and the scanner opens at once. Objects.requireNonNull
     * throws if the context is null. A denial comes back through onPermissionResult.
     */
    private void requestCameraPermissionIfNeeded() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && androidx.core.content.ContextCompat.checkSelfPermission(Objects.requireNonNull(context),
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
                view.requestCameraPermission();
        } else {
            onCameraPermissionGranted();
        }
    }

    /**
     * calculateBagContent runs before the total and bag content are read. The next step depends on
     * whether the declaration spans several branches or stores.
     */
    private void applyCashEntry(BusinessCaseViewQuadeDexEntryBean entryModel){
        entryModel.calculateBagContent();
        viewModel.setBranchNumber(entryModel.getTotalAmount());
        viewModel.setAttachments(entryModel.getBagContent());

        if (viewModel.hasMultipleBranchesOrStores()) {
            showStep(DeclaresActionsActivity.DeclarationStep.SelectBranchAndStoresStep);
        } else {
            showStep(DeclaresActionsActivity.DeclarationStep.SummeryStep);
        }
    }

    /**
     * Copies the entry's dates, amount and quantity into the view model and fixes the selection
     * mode to Regular. It then always opens the check/coupon calculation step. The quantity keeps
     * only its integer part.
     */
    private void applyCheckOrCouponEntry(BusinessCaseViewQuadeDexEntryBean entryModel, DeclarationPatternPresenter.DeclarationKind kind){
        viewModel.setDisplayMessage(entryModel.getCreateDate());
        viewModel.setDepositNumber(entryModel.getReportDate());
        viewModel.setCheckKind(DeclarationPatternPresenter.SelectionMode.Regular);
        viewModel.setCheckType(kind);
        viewModel.setFilterNumber(entryModel.getDeclarationAmount().toString());
        viewModel.setFilterName(FormatUtils.integerPart(entryModel.getDeclarationQuantity().toString()));

        showStep(DeclaresActionsActivity.DeclarationStep.CalculationStep);
    }

    private void onCameraPermissionGranted() {
        openCamera();
    }

    private void openCamera() {
            view.openBarcodeScanner();
    }

    /**
     * The context must be a NoInternetActivity for the fragment manager cast. Only the right
     * button is configured, and PermissionDialogListener sends both it and cancellation to the
     * barcode step.
     */
    private void showCameraPermissionDialog() {
        GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(context)
                .setTitleRes(R.string.to_your_attention2)
                .setIcon(R.drawable.popup_attention_icon)
                .setMessageRes(R.string.camera_permissions)
                .setRightButtonRes(R.string.general_approval)
                .build();

        dialog.setListener(new PermissionDialogListener());
        dialog.showDialog((((NoInternetActivity) context).getSupportFragmentManager()));
    }

    /**
     * On failure the summary opens. On success the response is stored, then the flow goes to the
     * branch list or the summary.
     */
    private void submitDeclaration() {
        view.onCalculationCancelled();
        // Earlier observers are removed first, so the held response reaches only this one.
        viewModel.getManagementLiveData().removeObservers(lifecycleOwner);
        viewModel.getManagementLiveData().observe(lifecycleOwner,
                new ResponseObserver<>(new ResponseObserver.ResultListener<BusinessCaseDeclaresManagementPostData>() {
                    @Override
                    public void onFail(BaseResponseData.DiscountResponseError error, BusinessCaseDeclaresManagementPostData response) {
                        view.onCalculationDone();
                        showStep(DeclaresActionsActivity.DeclarationStep.SummeryStep);
                    }

                    @Override
                    public void onSuccess(BusinessCaseDeclaresManagementPostData response) {
                        view.onCalculationDone();
                        viewModel.setManagementResponse(response);

                        if (viewModel.hasMultipleBranchesOrStores()) {
                            // The step is recorded and BranchStoreFragment shown directly, rather
                            // than through showStep. showStep for this step would call
                            // submitDeclaration again.
                            viewModel.setActivityCallback(DeclaresActionsActivity.DeclarationStep.SelectBranchAndStoresStep);
                            view.showFragment(new BranchStoreFragment());
                        } else {
                            showStep(DeclaresActionsActivity.DeclarationStep.SummeryStep);
                        }
                    }
                }));
    }

    /**
     * Edit path. The bank code and declarants are loaded and the account number set before
     * updateSelectedDeclarant. The coupons flag set to true makes AccountsDeclarationPresenter
     * send an update and fetch the maximum amount. A record type other than the three below only
     * sets these fields and the title.
     */
    private void applyExistingEntry(BusinessCaseViewQuadeDexEntryBean entryModel) {
        DeclarationsActionsPresenter.RecordType type = DeclarationsActionsPresenter.RecordType.getType(entryModel.getRecordType());

        viewModel.setBankCode(entryModel.getBarcode());
        viewModel.loadDeclarants();
        viewModel.setAccountNum(entryModel.getAccountNum());
        viewModel.updateSelectedDeclarant();
        viewModel.setCouponsFlag(true);
        viewModel.setFirmBranchId(entryModel.getEnvelopeNum().toString());
        viewModel.setCallback(DeclarationsActionsPresenter.BarcodePrefixType.getPrefixType(entryModel.getBarcode(), context));
        view.setTitle(context.getString(R.string.cash_declare_activity_update_title));

        switch (type) {
            case Cash:
                applyCashEntry(entryModel);
                break;

            case Checks:
                applyCheckOrCouponEntry(entryModel, DeclarationPatternPresenter.DeclarationKind.Checks);
                break;

            case Coupons:
                applyCheckOrCouponEntry(entryModel, DeclarationPatternPresenter.DeclarationKind.Coupons);
                break;
        }
    }

    /**
     * Called only when hasSingleDeclarant() is true, so index 0 is expected to exist.
     */
    private void selectFirstAccountAndCheckCamera() {
        viewModel.selectDeclarant(viewModel.getDeclarants().get(0));
        requestCameraPermissionIfNeeded();
    }

    /**
     * Observers are registered before the entry is handled, so steps and flags posted while it is
     * applied reach showStep and the view.
     */
    @SuppressWarnings("ConstantConditions")
    public void start() {
        viewModel.getMessageLiveData().observe(lifecycleOwner, new LifecycleStringObserver());
        viewModel.getActivityLiveData().observe(lifecycleOwner, new LifecycleStepObserver());
        viewModel.getConfirmationLiveData().observe(lifecycleOwner, new LifecycleBooleanObserver());
        viewModel.getRefreshLiveData().observe(lifecycleOwner, new LifecycleBagChangeObserver());

        BusinessCaseViewQuadeDexEntryBean entryModel = viewModel.getSelectedEntry();
        if(entryModel != null) {
            // For this barcode type the filters are reset before the entry is applied.
            if (entryModel.isKeshevBarcode(context)) {
                viewModel.resetFilters(true);
            }
            applyExistingEntry(entryModel);
        } else {
            if (!viewModel.hasSingleDeclarant()) {
                showStep(DeclaresActionsActivity.DeclarationStep.AccountChooserStep);
            } else {
                selectFirstAccountAndCheckCamera();
            }
            // A new declaration clears the coupons flag, so the account screen later creates a
            // record rather than updating one.
            viewModel.setCouponsFlag(false);
        }
    }

    /**
     * Advances from the step recorded in the view model. Each branch records the step it opens,
     * except SearchBranchesStoresStep, which keeps the old record. Branches that call goBack leave
     * fragment null, so nothing is shown.
     */
    public void goToNextStep() {
        DeclaresActionsActivity.DeclarationStep callback = viewModel.getActivityCallback();
        Fragment fragment = null;

        switch (callback) {
            case SelectBranchAndStoresStep:
                // Example: in edit mode the flow goes to the summary. Otherwise it goes to cash
                // calculation, then the scanner, then the account chooser or back.
                if (viewModel.isEditMode()) {
                    fragment = DeclaresActionsActivitySummeryFragment.newInstance();
                    viewModel.setActivityCallback(DeclaresActionsActivity.DeclarationStep.SummeryStep);
                } else {
                    fragment = DeclaresActionsActivityCalculateCashFragment.newInstance();
                    viewModel.setActivityCallback(DeclaresActionsActivity.DeclarationStep.CalculateCashStep);
                }
                break;

            case CalculateCashStep:
                fragment = CashDeclareScanFragment.newInstance();
                viewModel.setActivityCallback(DeclaresActionsActivity.DeclarationStep.InsertBarcodeStep);
                break;

            case InsertBarcodeStep:
                // With exactly one declarant there is no account to choose, so the flow returns
                // instead.
                if (viewModel.getDeclarants().size() == 1) {
                    view.goBack();
                } else {
                    fragment = DeclaresActionsActivityAccountChooserFragment.newInstance();
                    viewModel.setActivityCallback(DeclaresActionsActivity.DeclarationStep.AccountChooserStep);
                }


                break;
            case AccountChooserStep: {
                view.goBack();
                break;
            }

            case SummeryStep:
                view.goBack();
                break;

            case SearchBranchesStoresStep:
                fragment = new BranchStoreFragment();
                break;
            case SummeryStepChecksCoupons: {
                // The shortcut flag is consumed here. It is reset to false, so it redirects to the
                // calculation step only once.
                if (viewModel.getShortcutFlag()) {
                    viewModel.setShortcutFlag(false);
                    fragment = CheckCouponsFragment.newInstance();
                    viewModel.setActivityCallback(DeclaresActionsActivity.DeclarationStep.CalculationStep);
                } else {
                    view.goBack();
                }
                break;
            }
            case ReportPatternSelectionStep: {
                fragment = CashDeclareScanFragment.newInstance();
                viewModel.setActivityCallback(DeclaresActionsActivity.DeclarationStep.InsertBarcodeStep);
                viewModel.setCheckKind(null);
                break;
            }

            case CalculationStep: {
                // When the transaction flag is set, the pattern selection is skipped and the flow
                // returns to the scanner with the check kind cleared.
                if (viewModel.getTransactionFlag()) {
                    fragment = CashDeclareScanFragment.newInstance();
                    viewModel.setActivityCallback(DeclaresActionsActivity.DeclarationStep.InsertBarcodeStep);
                    viewModel.setCheckKind(null);
                } else {
                    fragment = DeclarationPatternFragment.newInstance();
                    viewModel.setActivityCallback(DeclaresActionsActivity.DeclarationStep.ReportPatternSelectionStep);
                }
                break;
            }
        }

        if (fragment != null) {
            view.showFragment(fragment);
        }
    }

    /**
     * The saved flag is cleared for every result. The cancel code returns to account selection, or
     * ends the screen when only one declarant exists. Any other code is stored as the bank code
     * and opens the barcode step.
     */
    void onBarcodeScanned(String code) {
        viewModel.setDeclarationSaved(false);

        if (DeclaresActionsActivityNewBarcodeScannerActivity.Companion.getCancelCode().equals(code)) {
            if (!viewModel.hasSingleDeclarant()) {
                showStep(DeclaresActionsActivity.DeclarationStep.AccountChooserStep);
            } else {
                view.finish();
            }
        } else {
            viewModel.setBankCode(code);
            showStep(DeclaresActionsActivity.DeclarationStep.InsertBarcodeStep);
        }
    }

    /**
     * Permission counts as granted only when exactly one result arrives and it is granted. An
     * empty array, such as from an interrupted request, shows the explanation dialog.
     */
    void onPermissionResult(int[] grantResults) {
        if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            showCameraPermissionDialog();
        }
    }

    /**
     * The step is recorded only when a fragment is created. SelectBranchAndStoresStep creates
     * none: it submits the declaration, and the reply records the step.
     */
    public void showStep(DeclaresActionsActivity.DeclarationStep step) {
        Fragment fragment = null;

        switch (step) {
            case AccountChooserStep:
                fragment = DeclaresActionsActivityAccountChooserFragment.newInstance();
                break;
            case InsertBarcodeStep:
                fragment = CashDeclareScanFragment.newInstance();
                break;
            case CalculateCashStep:
                fragment = DeclaresActionsActivityCalculateCashFragment.newInstance();
                break;
            case SelectBranchAndStoresStep:
                submitDeclaration();
                break;
            case SearchBranchesStoresStep:
                fragment = new DeclaresActionsSearchBranchAndStoresFragment();
                break;
            case SummeryStep:
                fragment = DeclaresActionsActivitySummeryFragment.newInstance();
                break;
            case CalculationStep:
                fragment = CheckCouponsFragment.newInstance();
                break;
            case SummeryStepChecksCoupons:
                fragment = ChecksCouponsFragment.newInstance();
                break;
            case ReportPatternSelectionStep:
                fragment = DeclarationPatternFragment.newInstance();

        }

        if (fragment != null) {
            viewModel.setActivityCallback(step);
            view.showFragment(fragment);
        }
    }

    /**
     * Screen contract for the flow. Fragments are swapped through showFragment, and goBack and
     * finish leave the current step or the whole flow.
     */
    interface DeclarationView {
        void goBack();
        void showFragment(Fragment fragment);
        void onCalculationDone();
        void setTitle(String title);
        void onCalculationCancelled();
        void requestCameraPermission();
        void onLayoutReady();
        void finish();
        void openBarcodeScanner();
        void setSubtitle(String text);
        void onDataReady();
    }

    /**
     * Steps posted to the activity LiveData are shown exactly as a direct showStep call.
     */
    private class LifecycleStepObserver implements Observer<DeclaresActionsActivity.DeclarationStep> {

        @Override
        public void onChanged(DeclaresActionsActivity.DeclarationStep step) {
            showStep(step);
        }
    }

    private class LifecycleBooleanObserver implements Observer<Boolean> {

        @Override
        public void onChanged(Boolean value) {
            // Only true triggers onDataReady. False is ignored.
            if (value) {
                view.onDataReady();
            }
        }
    }

    private class LifecycleBagChangeObserver implements Observer<Boolean> {

        @Override
        public void onChanged(Boolean value) {
            // A true value advances the flow as goToNextStep would from the recorded step.
            if(value) {
                goToNextStep();
            }
        }
    }

    private class LifecycleStringObserver implements Observer<String> {
        @Override
        public void onChanged(String value) {
            // Text becomes the subtitle. Anything without text signals layout readiness instead.
            if (FormatUtils.hasText(value)) {
                view.setSubtitle(value);
            } else {
                view.onLayoutReady();
            }
        }
    }

    private class PermissionDialogListener implements GenericPopupFragment.PopupCallback {

        /**
         * No left button is configured in the permission dialog, so this does nothing.
         */
        @Override
        public void onLeftClick() {}

        @Override
        public void onRightClick() {
            showStep(DeclaresActionsActivity.DeclarationStep.InsertBarcodeStep);
        }

        @Override
        public void onPopupCancelled() {
            showStep(DeclaresActionsActivity.DeclarationStep.InsertBarcodeStep);
        }
    }
}
