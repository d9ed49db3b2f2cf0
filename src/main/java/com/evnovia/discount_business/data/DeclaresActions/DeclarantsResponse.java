/*
 * Holds a loaded declarants response and turns it into one sorted list. After the base class's
 * load hook runs, onDataLoaded walks Response, its management block and that block's entry list,
 * copies the entries into declarants and sorts them with DeclarantComparator. A missing level at
 * any point just leaves the list empty. getDeclarants returns null until onDataLoaded has run. The
 * nested static classes only store and return the values given to their setters.
 */
package com.evnovia.discount_business.data.DeclaresActions;

import com.evnovia.discount_business.data.BaseResponseData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DeclarantsResponse extends BaseResponseData {

    private ManagementResponse Response;
    private ArrayList<ManagementResponse.DeclaresManagementBlock.DeclarantEntry> declarants;

    /**
     * Returns the list itself rather than a copy, so a caller that changes it changes what later
     * callers see. It is null before onDataLoaded and empty, never null, after it when no entries
     * were found.
     */
    public List<ManagementResponse.DeclaresManagementBlock.DeclarantEntry> getDeclarants() {
        return declarants;
    }

    public ManagementResponse getResponse() {
        return Response;
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // A fresh list on each call means that calling again after setResponse reflects the new
        // response instead of appending to the old entries.
        declarants = new ArrayList<>();

        // Response is read only here, so it must be set before this method runs; setting it later
        // does not refresh declarants.
        ManagementResponse managementResponse = getResponse();
        if (managementResponse != null) {
            ManagementResponse.DeclaresManagementBlock declaresManagementBlock = managementResponse.getBusinessCaseDeclaresManagementBlock();
            if (declaresManagementBlock != null) {
                List<ManagementResponse.DeclaresManagementBlock.DeclarantEntry> declarantEntries = declaresManagementBlock.getBusinessCaseDeclaresManagementEntry();
                if (declarantEntries != null && !declarantEntries.isEmpty()) {
                    // addAll copies the references into this object's own list, so the sort below
                    // reorders declarants and leaves the block's list in its received order. The
                    // entry objects themselves are shared.
                    declarants.addAll(declarantEntries);
                }
            }
        }
        // Sorting sets the order callers see; the comparator puts a null name first and an account
        // number that is not a plain decimal after the numeric ones.
        if (!declarants.isEmpty()) {
            // Collections.sort is stable, so two entries with equal names and equal account
            // numbers, for example both null, keep their received order.
            Collections.sort(declarants, new DeclarantComparator());
        }
    }

    public void setResponse(ManagementResponse response) {
        Response = response;
    }

    // Orders by account name, then by account number descending
    private class DeclarantComparator implements Comparator<ManagementResponse.DeclaresManagementBlock.DeclarantEntry> {
        @Override
        public int compare(ManagementResponse.DeclaresManagementBlock.DeclarantEntry lhs, ManagementResponse.DeclaresManagementBlock.DeclarantEntry rhs) {
            String lhsName = lhs.getAccountName();
            String rhsName = rhs.getAccountName();

            // Parsing as BigDecimal compares numbers by value, so "900" sorts above "1000"
            // descending as 1000 then 900; a null or non-numeric string sorts after the numbers.
            BigDecimal lhsAmount = parseAmount(lhs.getAccountNum());
            BigDecimal rhsAmount = parseAmount(rhs.getAccountNum());

            // String.compareTo is case-sensitive by character code, so "Zed" sorts before "abe". A
            // null name sorts ahead of any non-null name.
            int nameCompare = lhsName == null ? (rhsName == null ? 0 : -1)
                    : (rhsName == null ? 1 : lhsName.compareTo(rhsName));
            // The operands are swapped, rhs against lhs, to get descending order.
            // BigDecimal.compareTo ignores scale, so "5" and "5.00" tie and fall back to received
            // order.
            int amountCompare = lhsAmount == null ? (rhsAmount == null ? 0 : 1)
                    : (rhsAmount == null ? -1 : rhsAmount.compareTo(lhsAmount));
            // The account number counts only when the names tie. For example, ("A", "1") against
            // ("B", "900") returns the name result, so A comes first even though its number is
            // smaller.
            return nameCompare == 0 ? amountCompare : nameCompare;
        }

        /**
         * Returns null for a null input or any string BigDecimal rejects, such as " 12" with a
         * space or "1,000" with a comma. Exponent forms such as "1E3" do parse, as 1000.
         */
        private BigDecimal parseAmount(String value) {
            if (value == null) {
                return null;
            }
            try {
                return new BigDecimal(value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    /**
     * Holds the management block and a cash declaration limit. The limit stays a raw string that
     * nothing here parses or checks.
     */
    public static class ManagementResponse {

        private DeclaresManagementBlock BusinessCaseDeclaresManagementBlock;
        private String CashDeclarationLimit;

        public DeclaresManagementBlock getBusinessCaseDeclaresManagementBlock() {
            return BusinessCaseDeclaresManagementBlock;
        }

        public String getCashDeclarationLimit() {
            return CashDeclarationLimit;
        }

        public void setBusinessCaseDeclaresManagementBlock(DeclaresManagementBlock BusinessCaseDeclaresManagementBlock) {
            this.BusinessCaseDeclaresManagementBlock = BusinessCaseDeclaresManagementBlock;
        }

        public void setCashDeclarationLimit(String CashDeclarationLimit) {
            this.CashDeclarationLimit = CashDeclarationLimit;
        }

        /**
         * Wraps the entry list; onDataLoaded treats a null list and an empty list the same and
         * produces no declarants from either.
         */
        public static class DeclaresManagementBlock {

            private List<DeclarantEntry> BusinessCaseDeclaresManagementEntry;

            public List<DeclarantEntry> getBusinessCaseDeclaresManagementEntry() {
                return BusinessCaseDeclaresManagementEntry;
            }

            public void setBusinessCaseDeclaresManagementEntry(List<DeclarantEntry> BusinessCaseDeclaresManagementEntry) {
                this.BusinessCaseDeclaresManagementEntry = BusinessCaseDeclaresManagementEntry;
            }

            /**
             * One declarant row. Every value is a String or a list holder, so numeric-looking
             * values such as NumberOfStores are never checked here. AccountNum is parsed only by
             * the comparator, and only for sorting.
             */
            public static class DeclarantEntry {

                private String AccountName;
                private String AccountNum;
                private String AccountBranch;
                private String Bank;
                private String CompanyBranch;
                private String CompanyName;
                private String NumberOfStores;
                private String NumberOfBranches;
                private String StoreName;
                private String Status;
                private String BranchName;
                private String DeclaresFirstName;
                private String DeclaresLastName;
                private String FirmCode;
                private String StoreId;
                private StoreList StoreList;
                private BranchList BranchList;

                public String getAccountBranch() {
                    return AccountBranch;
                }

                public String getAccountName() {
                    return AccountName;
                }

                public String getAccountNum() {
                    return AccountNum;
                }

                public String getBank() {
                    return Bank;
                }

                public String getCompanyBranch() {
                    return CompanyBranch;
                }

                public String getCompanyName() {
                    return CompanyName;
                }

                public String getDeclaresFirstName() {
                    return DeclaresFirstName;
                }

                public String getDeclaresLastName() {
                    return DeclaresLastName;
                }

                public String getFirmCode() {
                    return FirmCode;
                }

                public String getNumberOfBranches() {
                    return NumberOfBranches;
                }

                public String getNumberOfStores() {
                    return NumberOfStores;
                }

                public String getStatus() {
                    return Status;
                }

                public String getStoreId() {
                    return StoreId;
                }

                public String getStoreName() {
                    return StoreName;
                }

                public void setAccountBranch(String AccountBranch) {
                    this.AccountBranch = AccountBranch;
                }

                public void setAccountName(String AccountName) {
                    this.AccountName = AccountName;
                }

                public void setAccountNum(String AccountNum) {
                    this.AccountNum = AccountNum;
                }

                public void setBank(String Bank) {
                    this.Bank = Bank;
                }

                public String getBranchName() {
                    return BranchName;
                }

                public void setBranchName(String branchName) {
                    BranchName = branchName;
                }

                public BranchList getBranchList() {
                    return BranchList;
                }

                public void setBranchList(BranchList branchList) {
                    BranchList = branchList;
                }

                public void setCompanyBranch(String CompanyBranch) {
                    this.CompanyBranch = CompanyBranch;
                }

                public void setCompanyName(String CompanyName) {
                    this.CompanyName = CompanyName;
                }

                public void setDeclaresFirstName(String DeclaresFirstName) {
                    this.DeclaresFirstName = DeclaresFirstName;
                }

                public void setDeclaresLastName(String DeclaresLastName) {
                    this.DeclaresLastName = DeclaresLastName;
                }

                public void setFirmCode(String firmCode) {
                    FirmCode = firmCode;
                }

                public void setNumberOfBranches(String numberOfBranches) {
                    NumberOfBranches = numberOfBranches;
                }

                public void setNumberOfStores(String NumberOfStores) {
                    this.NumberOfStores = NumberOfStores;
                }

                public void setStatus(String status) {
                    Status = status;
                }

                public void setStoreId(String storeId) {
                    StoreId = storeId;
                }

                public void setStoreName(String storeName) {
                    StoreName = storeName;
                }

                /**
                 * Joins the account number and name with one space, for example "12 Main". String
                 * concatenation turns a null part into the text "null", giving "null Main".
                 */
                public String getComboDisplay() {
                    return getAccountNum() + " " + getAccountName();
                }

                public StoreList getStoreList() {
                    return StoreList;
                }

                public void setStoreList(StoreList storeList) {
                    StoreList = storeList;
                }

                /**
                 * Entries are untyped Object, so callers must check or cast each one. This class's
                 * only setter, setBranchEntry, fills StoreEntry.
                 */
                public static class StoreList {
                    private List<Object> StoreEntry;

                    public List<Object> getStoreEntry() {
                        return StoreEntry;
                    }

                    public void setBranchEntry(List<Object> storeEntry) {
                        this.StoreEntry = storeEntry;
                    }
                }

                /**
                 * Has the same shape as StoreList: a nullable list of untyped Object entries with
                 * a plain getter and setter.
                 */
                public static class BranchList {
                    private List<Object> BranchEntry;

                    public List<Object> getBranchEntry() {
                        return BranchEntry;
                    }

                    public void setBranchEntry(List<Object> branchEntry) {
                        this.BranchEntry = branchEntry;
                    }
                }
            }
        }
    }

}
