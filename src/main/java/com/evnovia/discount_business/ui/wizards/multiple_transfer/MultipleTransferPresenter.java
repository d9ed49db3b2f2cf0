/*
 * Runs the two data loads of a multiple-transfer wizard screen and reports results back through
 * the MultipleTransferView callbacks. Beneficiaries are taken from the application cache when
 * present. Otherwise they come from an async request whose successful response fills that cache.
 * Drafts are fetched afresh on each request, filtered by a draft process type chosen from the
 * employer mode, and listed in a DraftListDialog. A picked draft is mapped to beneficiaries and
 * passed to the view. The context must be an ActionBannerTab, because the dialog is shown through
 * its fragment manager.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer;

import android.content.Context;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.actionsStatus.DraftViewFileParams;
import com.evnovia.discount_business.data.actionsStatus.DraftViewFileData;
import com.evnovia.discount_business.data.drafts.DraftBeneficiaryMapper;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.data.transfers.BeneficiaryListQueryData;
import com.evnovia.discount_business.network.requests.actionsStatus.DraftViewFileRequest;
import com.evnovia.discount_business.network.requests.transfers.BeneficiaryListQueryRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;

import java.util.ArrayList;

import wizard.DraftListDialog;

class MultipleTransferPresenter {
    protected MultipleTransferView view;
    /**
     * Set once in the constructor; it picks both the draft process type sent to the server and the
     * title of the draft dialog.
     */
    private final MultipleTransferWizardActivity.EmployerType mode;
    /**
     * Used for string resources and cast to ActionBannerTab when the draft dialog is shown.
     */
    private final Context context;

    public MultipleTransferPresenter(MultipleTransferView view, Context context, MultipleTransferWizardActivity.EmployerType employerType) {
        this.context = context;
        this.view = view;
        this.mode = employerType;
    }

    public void loadBeneficiaries() {
        // Beneficiaries already cached: open the list without a new request
        if (DiscountApplication.cacheManager.getBeneficiaryList() != null) {
            view.openBeneficiaryList();
        } else {
            view.showBeneficiaryProgress();
            BeneficiaryListQueryRequest beneficiariesListQueryRequest = new BeneficiaryListQueryRequest<>(new MultipleTransferPresenter.BeneficiariesListListener());
            // The account number here comes from the view, whereas requestDraftFile reads it from
            // the cache manager.
            beneficiariesListQueryRequest.setParams(view.getAccountNumber(), "01", "00", null, null, null);
            // The progress shown above is dismissed in BeneficiariesListListener once either
            // callback fires.
            DiscountApplication.networkManager.sendAsync(beneficiariesListQueryRequest);
        }

    }

    /**
     * Unlike loadBeneficiaries, this never consults a cache, so each call sends a new draft
     * request.
     */
    public void loadLastTransfers() {
        requestDraftFile();
    }

    public void onCancelClicked() {
        view.requestDraftLoad();
    }

    public void onRefreshClicked() {
        view.requestRefresh();
    }

    /**
     * Delegates to loadBeneficiaries, so a list already in the cache is opened as-is rather than
     * fetched again.
     */
    public void reloadBeneficiaries() {
        loadBeneficiaries();
    }

    /**
     * Both outcomes dismiss progress and open the list. Only success writes the cache, so after a
     * failure the next load sends the request again.
     */
    private class BeneficiariesListListener implements BeneficiaryListQueryRequest.BeneficiariesListRequestListener {
        @Override
        public void onBeneficiariesListRequestFailed(BaseResponseData.DiscountResponseError discountResponseError) {
            view.dismissProgress();
            view.openBeneficiaryList();
        }

        @Override
        public void onBeneficiariesListRequestListenerRequestReceived(BeneficiaryListQueryData beneficiaryListQueryData) {
            view.dismissProgress();
            DiscountApplication.cacheManager.cacheBeneficiaryList(beneficiaryListQueryData);
            view.openBeneficiaryList();
        }
    }

    /**
     * A failed request still opens the dialog, passing null instead of draft data.
     */
    private class DraftViewFileListener implements DraftViewFileRequest.DraftViewFileRequestListener {
        @Override
        public void onDraftViewFileRequestFailed(BaseResponseData.DiscountResponseError discountResponseError) {
            view.hideDraftsProgress();
            showDraftDialog(null);
        }

        @Override
        public void onDraftViewFileRequestReceived(DraftViewFileData draftViewFileData) {
            view.hideDraftsProgress();
            showDraftDialog(draftViewFileData);
        }
    }

    private class DraftSelectionListener implements DraftListDialog.DraftListDialogCallback {
        @Override
        public void onDraftSelected(DraftViewFileData.DraftViewFileBean.DraftInfoListBean draft) {
            handleDraftSelected(draft);
        }


        /**
         * Dismissing without a selection leaves the view untouched.
         */
        @Override
        public void onDismissed() {

        }
    }

    /**
     * Maps the draft's entries into beneficiaries first, then marks the draft as selected before
     * handing the list to the view.
     */
    private void handleDraftSelected(DraftViewFileData.DraftViewFileBean.DraftInfoListBean draft) {
        ArrayList<BeneficiaryEntryBean> beneficiaries = DraftBeneficiaryMapper.getMultiTransferBeneficiariesFromDraft(draft);
        view.selectDraft(draft);
        view.setBeneficiaries(beneficiaries);
    }

    private void requestDraftFile() {
        view.showDraftsProgress();
        DraftViewFileRequest draftViewFileRequest = new DraftViewFileRequest(new MultipleTransferPresenter.DraftViewFileListener());

        // The request carries exactly one process entry, built from the mode-specific draft type
        // below.
        ArrayList<DraftViewFileParams.DraftAccountEntry.DraftProcessEntry> draftProcessEntries = new ArrayList<>();
        String draftType = "";
        // Only MultiBeneficiaries and SalaryPayment set a type; any other mode keeps the initial
        // value.
        switch (mode) {
            case MultiBeneficiaries:
                draftType = "DRF_MULTIPLE_TRANSFER";
                break;
            case SalaryPayment:
                draftType = "OSH_SALARY_ALTAMIRA";
                break;
        }
        draftProcessEntries.add(new DraftViewFileParams.DraftAccountEntry.DraftProcessEntry(draftType));
        String accountId = DiscountApplication.cacheManager.getAccountNumber();
        draftViewFileRequest.setParams(new DraftViewFileParams(accountId, "1", draftProcessEntries));
        DiscountApplication.networkManager.sendAsync(draftViewFileRequest);
    }

    private void showDraftDialog(DraftViewFileData draftViewFileData) {
        String draftDialogTitle = "";
        // Mirrors the switch in requestDraftFile, so the title matches the draft type that was
        // requested.
        switch (mode) {
            case MultiBeneficiaries:
                draftDialogTitle = context.getResources().getString(R.string.multiple_transfer_wizard_load_last_transfers_employer_type_1_title);
                break;
            case SalaryPayment:
                draftDialogTitle = context.getResources().getString(R.string.multiple_transfer_wizard_salaries_transfer);
                break;
        }
        DraftListDialog dialog = DraftListDialog.newInstance(draftViewFileData, draftDialogTitle);
        dialog.setCallback(new MultipleTransferPresenter.DraftSelectionListener());
        // Throws ClassCastException if the context given to the constructor is not an
        // ActionBannerTab.
        dialog.showIn(((ActionBannerTab) context).getSupportFragmentManager());
    }

    /**
     * Callbacks the presenter drives. Progress show and hide calls come in pairs around each
     * request, one pair for beneficiaries and one for drafts.
     */
    public interface MultipleTransferView {
        void requestDraftLoad();

        void requestRefresh();

        void openBeneficiaryList();

        String getAccountNumber();

        void showBeneficiaryProgress();

        void dismissProgress();

        void showDraftsProgress();

        void hideDraftsProgress();

        void selectDraft(DraftViewFileData.DraftViewFileBean.DraftInfoListBean draft);

        void setBeneficiaries(ArrayList<BeneficiaryEntryBean> beneficiaries);
    }
}
