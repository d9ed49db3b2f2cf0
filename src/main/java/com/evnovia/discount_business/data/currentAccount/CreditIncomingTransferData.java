/*
 * Wraps the reply for a credit incoming transfer: the inherited BaseResponseData fields plus one
 * nested details object holding free text, MaavirName, MosadCode and MosadName, all plain strings.
 */
package com.evnovia.discount_business.data.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;

public class CreditIncomingTransferData extends BaseResponseData {

    private CreditIncomingTransferDetails CreditIncomingTransferDetails;

    /**
     * Returns the stored object as is, null until the setter runs; nothing is created lazily.
     */
    public CreditIncomingTransferData.CreditIncomingTransferDetails getCreditIncomingTransferDetails() {
        return CreditIncomingTransferDetails;
    }

    public void setCreditIncomingTransferDetails(CreditIncomingTransferData.CreditIncomingTransferDetails creditIncomingTransferDetails) {
        CreditIncomingTransferDetails = creditIncomingTransferDetails;
    }

    /**
     * Every field is a String with a direct getter and setter, with no trimming, checks or
     * conversion, so values come back exactly as stored.
     */
    public static class CreditIncomingTransferDetails {
        private String FreeText;
        private String MaavirName;
        private String MosadCode;
        private String MosadName;

        public String getFreeText() {
            return FreeText;
        }

        public String getMaavirName() {
            return MaavirName;
        }

        public String getMosadCode() {
            return MosadCode;
        }

        public String getMosadName() {
            return MosadName;
        }

        public void setFreeText(String freeText) {
            FreeText = freeText;
        }

        public void setMaavirName(String maavirName) {
            MaavirName = maavirName;
        }

        public void setMosadCode(String mosadCode) {
            MosadCode = mosadCode;
        }

        public void setMosadName(String mosadName) {
            MosadName = mosadName;
        }
    }
}
