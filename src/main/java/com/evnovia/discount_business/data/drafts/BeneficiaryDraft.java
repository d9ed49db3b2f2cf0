/*
 * Builds a draft copy of one beneficiary from a BeneficiaryEntryBean. Bank, branch and account are
 * each kept twice: as given, and passed through FormatUtils.trimLeadingZerosAndSpaces. The
 * transfer amount is copied as text, and an optional limit string is turned into a BigDecimal. The
 * remaining fields start at fixed defaults. The inner BankInfo, BranchInfo and AmountFormat types
 * only declare fields and have no logic of their own.
 */
package com.evnovia.discount_business.data.drafts;

import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import app.format.FormatUtils;

import java.math.BigDecimal;

/**
 * Beneficiary to be saved in a draft
 */
public class BeneficiaryDraft {

    private String BeneficiaryName;

    private String BeneficiaryBank;

    private String BeneficiaryBranch;

    private String BeneficiaryAccount;

    private String BeneficiaryID;

    private String BeneficiaryBankFormat;

    private String BeneficiaryBranchFormat;

    private String BeneficiaryIDNumber;

    private String BeneficiaryAccountFormat;

    private String BeneficiarySalaryAmount;

    private BigDecimal amountLimit;

    private BankInfo selectedBank;

    private BranchInfo selectedBranch;

    private AmountFormat BeneficiarySalaryAmountFormat;

    private Integer BeneficiaryFrom;

    private Boolean editAmount;

    private String newAmount;

    private Boolean invalidAmount;

    private String comment;

    private String BeneficiaryBankName;

    private String BeneficiaryBranchName;

    private String BeneficiaryFirstName;

    private String BeneficiaryLastName;

    private String BeneficiaryComment;

    private String BeneficiaryTransferStatus;

    private String BeneficiaryTransferStatusCode;

    public BeneficiaryDraft(BeneficiaryEntryBean beneficiary, String amountLimitbigD) {

        this.BeneficiaryName = beneficiary.getBeneficiaryName();
        this.BeneficiaryBank = beneficiary.getBeneficiaryBank();
        this.BeneficiaryBranch = beneficiary.getBeneficiaryBranch();
        this.BeneficiaryAccount = beneficiary.getBeneficiaryAccount();
        this.BeneficiaryID = beneficiary.getBeneficiaryID();
        // The formatted copies are computed from the same bean getters as the raw fields above, so
        // each raw and formatted pair always comes from one source value.
        this.BeneficiaryBankFormat = FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBeneficiaryBank());
        this.BeneficiaryBranchFormat = FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBeneficiaryBranch());
        // BeneficiaryIDNumber and BeneficiaryID both hold the same getBeneficiaryID() value.
        this.BeneficiaryIDNumber = beneficiary.getBeneficiaryID();
        this.BeneficiaryAccountFormat = FormatUtils.trimLeadingZerosAndSpaces(beneficiary.getBeneficiaryAccount());
        this.BeneficiarySalaryAmount = beneficiary.getTransferAmount();

        // When the limit string has no text, amountLimit stays null. Otherwise commas are removed
        // first and the result goes to toBigDecimalOrNull.
        if (FormatUtils.hasText(amountLimitbigD)) {
            this.amountLimit = FormatUtils.toBigDecimalOrNull(FormatUtils.removeCommas(amountLimitbigD));
        }

        this.BeneficiarySalaryAmountFormat = new AmountFormat();
        // These fields are fixed defaults, not taken from the bean. newAmount is the string
        // "false", while editAmount and invalidAmount are Boolean false.
        this.BeneficiaryFrom = 1;
        this.editAmount = false;
        this.newAmount = "false";
        this.invalidAmount = false;
        this.comment = "";
    }

    //inner class
    public class AmountFormat {

    }

    //inner class
    public class BranchInfo {

        private String BranchIDResponse;

        private String BankName;

        private String BranchName;

        private String displayInList;
    }

    //inner class
    public class BankInfo {

        private String BankName;

        private String BankID;

        private String displayInList;

    }
}
