/*
 * Builds a check search request from caller filters. The account, date range, check-number range
 * and optional status codes are copied as given, and the category enum picks a CheckType text. For
 * postponed checks the sub-type text sets three "True"/"False" flags. Fields are set only in the
 * constructor and have no accessors.
 */
package com.evnovia.discount_business.data.currentAccount;

import java.util.ArrayList;
import java.util.List;

public class CheckSearchRequest {
    /**
     * Fixed for every request built here, unlike LastTransactionRequest, which sends "True".
     */
    private static final String LAST_TRANSACTION_FLAG_VALUE = "False";

    private String AccountNumber;
    private String FromDate;
    private String ToDate;
    private String DiscountCheckFlag;
    private String SecurityCheckFlag;
    private String PostponedCheckFlag;
    private String FromCheckNumber;
    private String ToCheckNumber;
    private String CheckType;
    private String LastTransactionFlag;
    /**
     * Stays null, not empty, when statusList is null or empty; otherwise it holds one
     * StatusCriterion per status in the given order, duplicates kept.
     */
    private List<StatusCriterion> StatusSearchCriterionBlock;


    public CheckSearchRequest(String accountNumber, CheckCategory checkCategory, String fromDate, String toDate,
                              String checkSubType, String fromCheckNumber, String toCheckNumber,
                              List<String> statusList) {
        this.FromDate = fromDate;
        this.ToDate = toDate;
        this.AccountNumber = accountNumber;
        this.FromCheckNumber = fromCheckNumber;
        this.ToCheckNumber = toCheckNumber;
        if (statusList != null && !statusList.isEmpty()) {
            this.StatusSearchCriterionBlock = new ArrayList<>();
            for (String status : statusList) {
                this.StatusSearchCriterionBlock.add(new StatusCriterion(status));
            }
        }

        LastTransactionFlag = LAST_TRANSACTION_FLAG_VALUE;
        // A null checkCategory throws NullPointerException here. Deposit and Withdraw set only
        // CheckType and leave the three check flags null.
        switch (checkCategory) {
            case Deposit:
                CheckType = "DepositedChecks";
                break;
            case Withdraw:
                CheckType = "CashedChecks";
                break;
            case Postponed:
                CheckType = "PostponedChecks";
                // checkSubType is read only for Postponed and must then be non-null. The first
                // literal turns all three flags on and the second only DiscountCheckFlag; any
                // other text, for example "X", sets Postponed and Security to "True" and Discount
                // to "False".
                if (checkSubType.equals("הכל")) {
                    PostponedCheckFlag = "True";
                    SecurityCheckFlag = "True";
                    DiscountCheckFlag = "True";
                } else if (checkSubType.equals("לניכיון")) {
                    PostponedCheckFlag = "False";
                    SecurityCheckFlag = "False";
                    DiscountCheckFlag = "True";
                } else {
                    PostponedCheckFlag = "True";
                    SecurityCheckFlag = "True";
                    DiscountCheckFlag = "False";
                }
                break;
        }
    }

    /**
     * Wraps one status string; its constructor is package-private, so only this package can build
     * entries.
     */
    public static class StatusCriterion {

        private String StatusSearchCriterion = null;

        StatusCriterion(String status) {
            StatusSearchCriterion = status;
        }

    }

    public enum CheckCategory {
        Deposit, Withdraw, Postponed
    }

}
