package com.evnovia.discount_business.data.drafts;

import com.evnovia.discount_business.data.transfers.TransferRequest;

/**
 * Gson target for gold transfer drafts. Field names are the JSON keys written by
 * getPelvaToDraft, so they must keep the same spelling and capitalization.
 */
public class PelvaToDraftData {

    private String amountInput;
    private String beneficiaryNameFilter; //Hebrew
    private String beneficiaryEngNameFilter; //English
    private String IBAN1;
    private String IBAN2;
    private String IBAN3;
    private String IBAN4;
    private String IBAN5;
    private String IBAN6;
    private String amountFormat;
    private String TransferPurpose;
    private String BeneficiaryID;

    public String getAmountFormat() {
        return amountFormat;
    }

    public String getAmountInput() {
        return amountInput;
    }

    public String getBeneficiaryEngNameFilter() {
        return beneficiaryEngNameFilter;
    }

    public String getBeneficiaryID() {
        return BeneficiaryID;
    }

    /**
     * Copies the six blocks as stored. Unlike getPelvaToIbanFromDraft, no "IL" prefix is
     * added, and missing blocks stay null.
     */
    public TransferRequest.IbanBlocks getBeneficiaryIban() {
        TransferRequest.IbanBlocks result = new TransferRequest.IbanBlocks();
        result.setBeneficiaryIBAN1(getIBAN1());
        result.setBeneficiaryIBAN2(getIBAN2());
        result.setBeneficiaryIBAN3(getIBAN3());
        result.setBeneficiaryIBAN4(getIBAN4());
        result.setBeneficiaryIBAN5(getIBAN5());
        result.setBeneficiaryIBAN6(getIBAN6());
        return result;
    }

    public String getBeneficiaryNameFilter() {
        return beneficiaryNameFilter;
    }

    public String getIBAN1() {
        return IBAN1;
    }

    public String getIBAN2() {
        return IBAN2;
    }

    public String getIBAN3() {
        return IBAN3;
    }

    public String getIBAN4() {
        return IBAN4;
    }

    public String getIBAN5() {
        return IBAN5;
    }

    public String getIBAN6() {
        return IBAN6;
    }

    public String getTransferPurpose() {
        return TransferPurpose;
    }


}
