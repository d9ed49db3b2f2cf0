/*
 * Wraps the reply for a debit incoming transfer: the inherited BaseResponseData fields plus one
 * details object holding the credit amount, MosadCode, MosadName, reference number, return date
 * and return reason, each with a plain getter and setter.
 */
package com.evnovia.discount_business.data.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;

public class DebitIncomingTransferData extends BaseResponseData {

    /**
     * Null until setDebitIncomingTransferDetails assigns it; the getter creates nothing.
     */
    private DebitIncomingTransferDetails DebitIncomingTransferDetails;

    public DebitIncomingTransferData.DebitIncomingTransferDetails getDebitIncomingTransferDetails() {
        return DebitIncomingTransferDetails;
    }

    public void setDebitIncomingTransferDetails(DebitIncomingTransferData.DebitIncomingTransferDetails debitIncomingTransferDetails) {
        DebitIncomingTransferDetails = debitIncomingTransferDetails;
    }

    /**
     * Shares MosadCode and MosadName with the credit-side details class, but adds an amount, a
     * reference and return data.
     */
    public static class DebitIncomingTransferDetails {
        /**
         * A primitive double, so an unset amount reads as 0.0 and cannot be told from a real zero;
         * the string fields read as null instead.
         */
        private double CreditAmount;
        private String MosadCode;
        private String MosadName;
        private String ReferenceNumber;
        /**
         * The return date is kept as text in whatever form it was stored; nothing here parses it.
         */
        private String ReturnDate;
        private String ReturnReason;

        public double getCreditAmount() {
            return CreditAmount;
        }

        public String getMosadCode() {
            return MosadCode;
        }

        public String getMosadName() {
            return MosadName;
        }

        public String getReferenceNumber() {
            return ReferenceNumber;
        }

        public String getReturnDate() {
            return ReturnDate;
        }

        public String getReturnReason() {
            return ReturnReason;
        }

        public void setCreditAmount(double creditAmount) {
            CreditAmount = creditAmount;
        }

        public void setMosadCode(String mosadCode) {
            MosadCode = mosadCode;
        }

        public void setMosadName(String mosadName) {
            MosadName = mosadName;
        }

        public void setReferenceNumber(String referenceNumber) {
            ReferenceNumber = referenceNumber;
        }

        public void setReturnDate(String returnDate) {
            ReturnDate = returnDate;
        }

        public void setReturnReason(String returnReason) {
            ReturnReason = returnReason;
        }
    }
}
