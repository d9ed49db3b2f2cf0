/*
 * Connects the share screen's view model, adapter and view. start builds the adapter over the view
 * model's list and gives it to the view, search changes go to the adapter's filter, and a share
 * tap becomes text that the view sends. The single activity passed in serves as context, lifecycle
 * owner and view.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer.multiple_transfer_share_activity;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;

public class SharePresenter implements BeneficiaryAdapter.ItemShareListener {
    private Context context;
    private LifecycleOwner lifecycleOwner;
    private ShareViewModel viewModel;
    private BeneficiaryAdapter adapter;
    private ShareView view;

    public SharePresenter(ShareViewModel viewModel, MultipleTransferShareActivity activity) {
        this.viewModel = viewModel;
        this.context = activity;
        this.lifecycleOwner = activity;
        this.view = activity;
    }

    public interface ShareView {
        void setAdapter(BeneficiaryAdapter adapter);
        void shareText(String text);
    }

    private String buildShareText(BeneficiaryEntryBean beneficiary) {
        // Fills the string resource with the beneficiary's name, the transfer amount and the
        // current company's name from the application's cache manager.
        String shareText = context.getString(R.string.single_transfer_wizard_share_text_different_bank,
                beneficiary.getBeneficiaryName(),
                beneficiary.getTransferAmount(),
                DiscountApplication.cacheManager.getCurrentCompany().getName());
        return shareText;
    }

    @Override
    public void onShareClicked(BeneficiaryEntryBean beneficiary) {
        String shareText = buildShareText(beneficiary);
        view.shareText(shareText);
    }

    public void start() {
        // The presenter is the adapter's share listener, so taps come back to onShareClicked.
        adapter = new BeneficiaryAdapter(context, viewModel.getBeneficiaries(), this);
        view.setAdapter(adapter);
    }

    public void onSearchChanged(String filter) {
        // The adapter is only set once start has run.
        adapter.setFilter(filter);
    }
}
