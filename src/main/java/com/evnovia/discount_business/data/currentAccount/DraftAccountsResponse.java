/*
 * Describes a draft-accounts response as a chain of plain holders. The response wraps
 * DraftAccounts, which wraps a block whose list holds one entry per draft account; each entry
 * pairs an info object with status text. Every level has only getters and setters that store or
 * return the reference as given, with no copying, checks or derived values. Any level is null when
 * it was never set.
 */
package com.evnovia.discount_business.data.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class DraftAccountsResponse extends BaseResponseData {
    private DraftAccounts DraftAccounts;

    public DraftAccounts getDraftAccounts() {
        return DraftAccounts;
    }

    public void setDraftAccounts(DraftAccounts draftAccounts) {
        this.DraftAccounts = draftAccounts;
    }

    /**
     * Declared static, so it can be created without an enclosing response instance. Every nested
     * type in this file is static too.
     */
    public static class DraftAccounts {
        private DraftAccountsBlock DraftAccountsBlock;

        public DraftAccounts.DraftAccountsBlock getDraftAccountsBlock() {
            return DraftAccountsBlock;
        }

        /**
         * Replaces the whole block, so the previous block and its entries are no longer reachable
         * from here.
         */
        public void setDraftAccountsBlock(DraftAccounts.DraftAccountsBlock DraftAccountsBlock) {
            this.DraftAccountsBlock = DraftAccountsBlock;
        }

        public static class DraftAccountsBlock {
            /**
             * The getter hands out the stored list itself, so changes made through it show up in
             * this block. The list is null until set.
             */
            private List<DraftAccountEntry> DraftAccountEntry;

            public List<DraftAccountEntry> getDraftAccountEntry() {
                return DraftAccountEntry;
            }

            public void setDraftAccountEntry(List<DraftAccountEntry> DraftAccountEntry) {
                this.DraftAccountEntry = DraftAccountEntry;
            }

            /**
             * Status and status description are two independent strings, and nothing here keeps
             * them consistent.
             */
            public static class DraftAccountEntry {
                private DraftAccountInfo DraftAccountInfo;
                private String DraftAccountStatus;
                private String DraftAccountStatusDescription;

                public DraftAccountEntry.DraftAccountInfo getDraftAccountInfo() {
                    return DraftAccountInfo;
                }

                public String getDraftAccountStatus() {
                    return DraftAccountStatus;
                }

                public String getDraftAccountStatusDescription() {
                    return DraftAccountStatusDescription;
                }

                public void setDraftAccountInfo(DraftAccountEntry.DraftAccountInfo DraftAccountInfo) {
                    this.DraftAccountInfo = DraftAccountInfo;
                }

                public void setDraftAccountStatus(String DraftAccountStatus) {
                    this.DraftAccountStatus = DraftAccountStatus;
                }

                public void setDraftAccountStatusDescription(String DraftAccountStatusDescription) {
                    this.DraftAccountStatusDescription = DraftAccountStatusDescription;
                }

                /**
                 * All four identifiers are kept as text, so leading zeros or non-numeric values
                 * pass through unchanged.
                 */
                public static class DraftAccountInfo {
                    private String DraftAccountBankID;
                    private String DraftAccountBranchID;
                    private String DraftAccountDescription;
                    private String DraftAccountID;

                    public String getDraftAccountBankID() {
                        return DraftAccountBankID;
                    }

                    public String getDraftAccountBranchID() {
                        return DraftAccountBranchID;
                    }

                    public String getDraftAccountDescription() {
                        return DraftAccountDescription;
                    }

                    public String getDraftAccountID() {
                        return DraftAccountID;
                    }

                    public void setDraftAccountBankID(String DraftAccountBankID) {
                        this.DraftAccountBankID = DraftAccountBankID;
                    }

                    public void setDraftAccountBranchID(String DraftAccountBranchID) {
                        this.DraftAccountBranchID = DraftAccountBranchID;
                    }

                    public void setDraftAccountDescription(String DraftAccountDescription) {
                        this.DraftAccountDescription = DraftAccountDescription;
                    }

                    public void setDraftAccountID(String DraftAccountID) {
                        this.DraftAccountID = DraftAccountID;
                    }
                }
            }
        }
    }
}
