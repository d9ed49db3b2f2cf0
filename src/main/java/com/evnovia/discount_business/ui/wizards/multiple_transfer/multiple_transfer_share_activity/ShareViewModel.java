/*
 * Keeps the share screen's beneficiary list in a ViewModel so it outlives activity recreation. The
 * nested factory passes the list in, since the default provider can only build view models that
 * have a no-argument constructor.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer.multiple_transfer_share_activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;

import java.util.ArrayList;

public class ShareViewModel extends ViewModel {
    private ArrayList<BeneficiaryEntryBean> beneficiaries;

    public ShareViewModel(ArrayList<BeneficiaryEntryBean> beneficiaries) {
        this.beneficiaries = beneficiaries;
    }

    public ArrayList<BeneficiaryEntryBean> getBeneficiaries(){
        return beneficiaries;
    }

    public static class ShareViewModelFactory implements ViewModelProvider.Factory {

        private ArrayList<BeneficiaryEntryBean> beneficiaries;

        public ShareViewModelFactory(ArrayList<BeneficiaryEntryBean> beneficiaries){
            this.beneficiaries = beneficiaries;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // The unchecked cast assumes modelClass is ShareViewModel; whatever class is requested
            // through this factory, it still gets a ShareViewModel.
            return (T) new ShareViewModel(beneficiaries);
        }
    }
}
