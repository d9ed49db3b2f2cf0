/*
 * Builds a request for one account's balances with all four balance flags set to "N". There are no
 * setters, so every instance made here carries "N" in each flag.
 */
package com.evnovia.discount_business.data.dashboard;

public class TermDepositBalanceRequest
{
    private String AccountNumber;
    private String TermDepositBalanceFlag;
    private String SavingsBalanceFlag;
    private String StructuredTDBalanceFlag;
    private String LoansBalanceFlag;
    
	/**
	 * The account is stored as given, including null.
	 */
	public TermDepositBalanceRequest(String account)
	{
		AccountNumber = account;
		TermDepositBalanceFlag = "N";
		SavingsBalanceFlag = "N";
		StructuredTDBalanceFlag = "N";
		LoansBalanceFlag = "N";
	}

}
