/*
 * Gson target for a single-transfer draft, filled by getSingleTransferDataFromDraft from the
 * draft's JSON. Most getters return fields as parsed, null included. getBankID, getPurpose and
 * getPurposeCode instead return "" when their source object is missing.
 */
package com.evnovia.discount_business.data.drafts;

import java.math.BigDecimal;

public class SingleTransferData {

    private DatePicker datePicker;

    private String amountInput;

    private String amountFormat;

    private TransferTypeData selectedTransferType;

    private PurposeData selectedPurpose;

    private String branchID;

    private String accountInputModel;

    private String beneficiaryId;

    private String beneficiaryNameFilter;

    /**
     * Kept as a BigDecimal so a numeric JSON value parses. getBankID turns it into text, so JSON
     * 12 becomes "12" and an absent value becomes "".
     */
    private BigDecimal bankID;

    public String getAccountInputModel() {
        return accountInputModel;
    }

    public String getAmountFormat() {
        return amountFormat;
    }

    public String getAmountInput() {
        return amountInput;
    }

    public String getBankID() {
        return bankID != null ? bankID.toString() : "";
    }

    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    public String getBeneficiaryNameFilter() {
        return beneficiaryNameFilter;
    }


    public String getBranchID() {
        return branchID;
    }


    public DatePicker getDatePicker() {
        return datePicker;
    }

    //inner class
    public class TransferTypeData {

        private String name;

        private String code;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    //inner class
    public class PurposeData {

        /**
         * Gson matches JSON keys to field names, so these capitalized names must equal the keys in
         * the stored draft.
         */
        private String TransferPurposeCode;

        private String TransferPurposeName;

        public String getTransferPurposeCode() {
            return TransferPurposeCode;
        }

        public String getTransferPurposeName() {
            return TransferPurposeName;
        }

    }

    public TransferTypeData getSelectedTransferType() {
        return selectedTransferType;
    }

    /**
     * Returns "" only when no purpose object was parsed. A purpose without a name still returns
     * null.
     */
    public String getPurpose() {
        return selectedPurpose != null ? selectedPurpose.getTransferPurposeName() : "";
    }

    /**
     * Same rule as getPurpose: "" when no purpose object was parsed, null when the object lacks a
     * code.
     */
    public String getPurposeCode() {
        return selectedPurpose != null ? selectedPurpose.getTransferPurposeCode() : "";
    }

}
