/*
 * Holds beneficiary records inside a nested block and exposes them as a flat list that is never
 * null. When onDataLoaded runs, the list is sorted in place by credit account name, ignoring case,
 * so later getBeneficiariesList calls see that order. BeneficiariesBlock wraps the raw list, and
 * BeneficiaryInfo carries one beneficiary's account, bank, branch, currency and handling branch
 * values as strings.
 */
package com.evnovia.discount_business.data.Foreign;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BeneficiariesData extends BaseResponseData {
    /**
     * May be null; getBeneficiariesList treats that the same as having no beneficiaries.
     */
    private
    BeneficiariesBlock BeneficiariesList;
    
    /**
     * Returns the block's own list object, not a copy, so sorting or editing the result changes
     * the held data. A missing block, or a block with a null list, yields a new empty ArrayList
     * that is detached from this object.
     */
    public List<BeneficiariesBlock.BeneficiaryInfo> getBeneficiariesList() {
        List<BeneficiariesBlock.BeneficiaryInfo> list = new ArrayList<>();
        if (BeneficiariesList != null) {
            list = BeneficiariesList.getBeneficiaryInfoEntry();
            if (list == null) {
                list = new ArrayList<>();
            }
        }
        return list;
    }
    
    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // Sorting through the getter works because the getter returns the stored list itself. With
        // no block or no list, the sort runs on a throwaway empty list and nothing changes.
        Collections.sort(getBeneficiariesList(), new Comparator<BeneficiariesBlock.BeneficiaryInfo>() {
            @Override
            public int compare(BeneficiariesBlock.BeneficiaryInfo o1, BeneficiariesBlock.BeneficiaryInfo o2) {
                // The comparison ignores case, so names "Zeta" and "alpha" end up as alpha, Zeta.
                // String.compareTo would put Zeta first because uppercase letters have lower code
                // points. Collections.sort is stable, so names that are equal ignoring case keep
                // their arrival order.
                return o1.getCreditAccountName().compareToIgnoreCase(o2.getCreditAccountName());
            }
        });
    }
    
    public void setBeneficiariesList(BeneficiariesBlock BeneficiariesList) {
        this.BeneficiariesList = BeneficiariesList;
    }
    
    /**
     * Middle level between the response and the entries; its list may be null, which the outer
     * getter absorbs.
     */
    public static class BeneficiariesBlock {
        private
        List<BeneficiaryInfo> BeneficiaryInfoEntry;
        
        public List<BeneficiaryInfo> getBeneficiaryInfoEntry() {
            return BeneficiaryInfoEntry;
        }
        
        public void setBeneficiaryInfoEntry(List<BeneficiaryInfo> BeneficiaryInfoEntry) {
            this.BeneficiaryInfoEntry = BeneficiaryInfoEntry;
        }
        
        /**
         * One beneficiary, with every value a plain string that is neither parsed nor validated
         * here; getCreditAccountName supplies the sort key.
         */
        public static class BeneficiaryInfo {
            private String BeneficiaryType;
            
            private String CreditAccountID;
            
            private String CreditAccountName;
            
            private String CreditBankID;
            
            private String CreditBankName;
            
            private String CreditBranchID;
            
            private String CreditCurrencySymbol;
            
            private String CreditHandlingBranchID;
            
            private String CreditHandlingBranchName;
            
            public String getBeneficiaryType() {
                return BeneficiaryType;
            }
            
            public String getCreditAccountID() {
                return CreditAccountID;
            }
            
            public String getCreditAccountName() {
                return CreditAccountName;
            }
            
            public String getCreditBankID() {
                return CreditBankID;
            }
            
            public String getCreditBankName() {
                return CreditBankName;
            }
            
            public String getCreditBranchID() {
                return CreditBranchID;
            }
            
            public String getCreditCurrencySymbol() {
                return CreditCurrencySymbol;
            }
            
            public String getCreditHandlingBranchID() {
                return CreditHandlingBranchID;
            }
            
            public String getCreditHandlingBranchName() {
                return CreditHandlingBranchName;
            }
            
            public void setBeneficiaryType(String BeneficiaryType) {
                this.BeneficiaryType = BeneficiaryType;
            }
            
            public void setCreditAccountID(String CreditAccountID) {
                this.CreditAccountID = CreditAccountID;
            }
            
            public void setCreditAccountName(String CreditAccountName) {
                this.CreditAccountName = CreditAccountName;
            }
            
            public void setCreditBankID(String CreditBankID) {
                this.CreditBankID = CreditBankID;
            }
            
            public void setCreditBankName(String CreditBankName) {
                this.CreditBankName = CreditBankName;
            }
            
            public void setCreditCurrencySymbol(String CreditCurrencySymbol) {
                this.CreditCurrencySymbol = CreditCurrencySymbol;
            }
            
            public void setCreditHandlingBranchID(String CreditHandlingBranchID) {
                this.CreditHandlingBranchID = CreditHandlingBranchID;
            }
            
            public void setCreditHandlingBranchName(String CreditHandlingBranchName) {
                this.CreditHandlingBranchName = CreditHandlingBranchName;
            }
        }
    }
}
