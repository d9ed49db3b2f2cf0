package model;

import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;

/**
 * One beneficiary row of the multiple-transfer lists: the beneficiary and its index in the full,
 * unfiltered beneficiaries list, which keys the row's selection and amount.
 */
public class BeneficiaryItem {
    private final BeneficiaryEntryBean beneficiary;
    private final int index;

    public BeneficiaryItem(BeneficiaryEntryBean beneficiary, int index) {
        this.beneficiary = beneficiary;
        this.index = index;
    }

    public BeneficiaryEntryBean getBeneficiary() {
        return beneficiary;
    }

    public int getIndex() {
        return index;
    }
}
