/*
 * Holds the deposit details screen's inputs as a ViewModel: the product entry, selected period
 * index, deposit type, title and reference number. The presenter reads all its data from it. The
 * nested factory captures these values and creates the view model through ViewModelProvider. Every
 * field is set once in the constructor and is only read after that.
 */
package com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToDepositDetailsActivity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evnovia.discount_business.data.depsoits.DepositProductsDetailsData;

public class DepositDetailsViewModel  extends ViewModel {
    private String referenceNumber;
    private int selectedIndex;
    private DeposeToWelviToDepositDetailsActivity.DepositType mode;
    private String title;

    /**
     * Used by the presenter to find the period index and, in showNotes, to choose the pricing
     * period for the prime rate.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Exists because the view model needs constructor arguments, which a no-argument default
     * factory cannot supply.
     */
    public static class DepositDetailsViewModelFactory implements ViewModelProvider.Factory {

        private final DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity entry;
        private final int selectedIndex;
        private final DeposeToWelviToDepositDetailsActivity.DepositType mode;
        private final String title;
        private final String referenceNumber;

        public DepositDetailsViewModelFactory(DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity entry, int selectedIndex, DeposeToWelviToDepositDetailsActivity.DepositType mode, String title, String referenceNumber) {
            this.entry = entry;
            this.selectedIndex = selectedIndex;
            this.mode = mode;
            this.title = title;
            this.referenceNumber = referenceNumber;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored and a DepositDetailsViewModel is always returned, so the
            // unchecked cast holds only when this class is the one requested.
            return (T) new DepositDetailsViewModel(entry,selectedIndex,mode,title,referenceNumber);
        }
    }

    private DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity entry;

    /**
     * Values are stored as given, nulls included; the presenter replaces a null title with an
     * empty string only for the accessibility text.
     */
    public DepositDetailsViewModel(DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity entry, int selectedIndex, DeposeToWelviToDepositDetailsActivity.DepositType mode, String title, String referenceNumber) {
        this.entry = entry;
        this.selectedIndex = selectedIndex;
        this.mode = mode;
        this.title = title;
        this.referenceNumber = referenceNumber;
    }

    public DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity getEntry() {
        return entry;
    }

    public DeposeToWelviToDepositDetailsActivity.DepositType getMode() {
        return mode;
    }

    public String getReferenceNumber() {

        return referenceNumber;
    }
    public String getTitle() {
        return title;
    }
}
