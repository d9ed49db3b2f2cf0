/*
 * Connects the activity to its ViewModel. Setters copy launch values into the ViewModel, getters
 * read them back, handleBack switches between the two steps based on the ViewModel's step, and
 * onDepositChosen turns a returned product and period into a customized entry stored in the
 * ViewModel. Apart from these references it keeps no wizard state of its own.
 */
package com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToPersonalCustomizationDepositsActivity;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.evnovia.discount_business.data.depsoits.DepositProductsDetailsData;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.CustomizedDepositsListFragment.CustomizedDepositProductEntry;

import java.math.BigDecimal;
import java.util.List;

import app.format.FormatUtils;

public class PersonalCustomizationDepositPresenter {
    private Context context;
    private PersonalCustomizationDepositView view;
    private PersonalCustomizationDepositViewModel viewModel;
    private LifecycleOwner lifecycleOwner;

    /**
     * Activity.finish satisfies the first method, so the activity needs only
     * showDepositSelectionFragment to act as this view.
     */
    public interface PersonalCustomizationDepositView {
        void finish();
        void showDepositSelectionFragment();
    }

    /**
     * Takes the concrete activity so one object can fill the context, lifecycle owner and view
     * roles. Each role holds a strong reference to it.
     */
    public PersonalCustomizationDepositPresenter(PersonalCustomizationDepositViewModel viewModel,
                                                 PersonalCustomizationDepositDetailsActivity activity) {
        this.viewModel = viewModel;
        this.context = activity;
        this.lifecycleOwner = activity;
        this.view = activity;
    }

    public BigDecimal getSum() {
        return viewModel.getSum();
    }

    public int getPeriod() {
        return viewModel.getPeriod();
    }

    /**
     * In the AFTER step it resets the step to BEFORE and shows the amount fragment again, and in
     * any other step it closes the activity. For example, pressing back twice from AFTER first
     * returns to the amount step and then finishes.
     */
    public void handleBack() {
        if(viewModel.getStep().equals(PersonalCustomizationDepositViewModel.PersonalCustomizationStep.AFTER_CHOSEN_PERSONAL_CUSTOMIZATION_DEPOSIT)) {
            viewModel.setStep(PersonalCustomizationDepositViewModel.PersonalCustomizationStep.BEFORE_CHOSEN_PERSONAL_CUSTOMIZATION_DEPOSIT);
            view.showDepositSelectionFragment();
        }
        else
            view.finish();
    }

    /**
     * Builds a customized entry from the product and the matching pricing entry, and stores it as
     * the ViewModel's chosen deposit, which getChosenDepositProduct later reads.
     */
    public void onDepositChosen(DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity depositProduct,
                                int period) {
        List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity> pricingInfoEntries =
                depositProduct.getPricingInfoEntry();
        DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity chosenPricingInfoEntry = null;
        // The last pricing entry whose period matches the chosen one wins
        for(DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity entry: pricingInfoEntries) {
            String periodS = entry.getPeriodNum();
            // Entries with a null or empty period are skipped, and a non-numeric one makes
            // Integer.valueOf throw. Example: with period 12 and entries "6", "12", "12", the
            // third entry is kept.
            if(!FormatUtils.isNullOrEmpty(periodS) && period==Integer.valueOf(periodS))
                chosenPricingInfoEntry = entry;
        }
        // When no entry matches, the pricing info passed in is null.
        CustomizedDepositProductEntry entry = new CustomizedDepositProductEntry(depositProduct, chosenPricingInfoEntry);
        viewModel.addCustomizedEntry(entry);
    }

    public DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity getChosenDepositProduct() {
        return viewModel.getChosenDepositProduct();
    }

    /**
     * The same value, possibly null, becomes both the sum and the updated sum.
     */
    public void setDefaultSum(BigDecimal defaultSum) {
        viewModel.setSum(defaultSum);
        viewModel.setUpdatedSum(defaultSum);
    }

    /**
     * The popup flag is kept in the ViewModel's sumUpdated field.
     */
    public void setPopupEnabled(boolean enabled) {
        viewModel.setSumUpdated(enabled);
    }

    public void setNoticeTexts(String topSortingNoticeText, String bottomInterestLinkText, String bottomInterestLinkUrl) {
        viewModel.setNoticeTexts(topSortingNoticeText,bottomInterestLinkText,bottomInterestLinkUrl);
    }
}
