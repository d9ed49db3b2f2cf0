/*
 * Request fields that start with preset string defaults, all public and mutable.
 */
package com.evnovia.discount_business.data.loans;

public class LoansInfoRequest {
    public BalanceParameters InfoParameters = new BalanceParameters();

    public String AccountNumber = "";
    public String GuaranteesTypeFilter = "0";


    public class BalanceParameters {
        public String BalanceType = "4";
    }
}
