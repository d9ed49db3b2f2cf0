package com.evnovia.discount_business.data.loans;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

/**
 * The checks that secure the account's loans.
 */
public class LoanChecksData extends BaseResponseData {
    private ChecksDetails ChecksDetails;

    public ChecksDetails getChecksDetails() {
        return ChecksDetails;
    }

    public static class ChecksDetails {
        private ChecksDetailsBlock ChecksDetailsBlock;

        public ChecksDetailsBlock getChecksDetailsBlock() {
            return ChecksDetailsBlock;
        }

        public static class ChecksDetailsBlock {
            private List<LoanCheckEntry> CheckEntry;

            public List<LoanCheckEntry> getCheckEntry() {
                return CheckEntry;
            }

            public static class LoanCheckEntry {
            }
        }
    }
}
