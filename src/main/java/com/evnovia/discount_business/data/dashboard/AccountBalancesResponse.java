/*
 * Holds account balances grouped into foreign-account, loan, securities and term-deposit sections,
 * plus a rate date, a representative rate and an overall status. Most top-level getters reach into
 * a section and return one of its fields. Those getters throw NullPointerException when that
 * section is null. This class does not extend BaseResponseData, and its onDataLoaded is a plain
 * empty method, not an override.
 */
package com.evnovia.discount_business.data.dashboard;

public class AccountBalancesResponse
{
    /**
     * These fields are package-private, so other classes in this package can read and assign them
     * directly.
     */
    ForeignAccountBalances ForeignAccountBalances;    
    LoansBalances LoansBalances;
    SecuritiesBalances SecuritiesBalances;
    TermDepositBalances TermDepositBalances;
    
    String RateDate;
    String RepresentativeRate;
    String StatusAccountBalances;
    
    
    /**
     * Only the foreign-account section is returned whole. The other sections are private types, so
     * callers read them only through the flat getters below.
     */
    public ForeignAccountBalances getForeignAccountBalances(){return ForeignAccountBalances;}
    /**
     * Each getter below reads one field straight from its section, with no null check on the
     * section.
     */
    public String getStatusForeignLoans(){return LoansBalances.StatusForeignLoans;}
    public String getStatusForeignStocks(){return SecuritiesBalances.StatusForeignStocks;}
    public String getStatusForeignTD(){return TermDepositBalances.StatusForeignTD;}
    public String getStatusIsraelStocks(){return SecuritiesBalances.StatusIsraelStocks;}
    public String getStatusSavings(){return TermDepositBalances.StatusSavings;}
    public String getStatusShekelLoans(){return LoansBalances.StatusShekelLoans;}
    public String getStatusShekelTD(){return TermDepositBalances.StatusShekelTD;}
    public String getStatusStocksACC(){return SecuritiesBalances.StatusStocksACC;}
    public String getStatusStructuredTD(){return TermDepositBalances.StatusStructuredTD;}
    public String getTotalForeignLoans(){return LoansBalances.TotalForeignLoans;}
    public String getTotalLoansBalances(){return LoansBalances.TotalLoansBalances;}
    public String getTotalSecuritiesBalances(){return SecuritiesBalances.TotalSecuritiesBalances;}
    public String getTotalShekelLoans(){return LoansBalances.TotalShekelLoans;}
    /**
     * This one goes through the section's getter rather than its field, which gives the same
     * value.
     */
    public String getTotalShekelTD(){return TermDepositBalances.getTotalShekelTD();}
    public String getTotalTermDepositBalances(){return TermDepositBalances.TotalTermDepositBalances;}
    
        
    
	/**
	 * Empty, and unrelated to the superclass hook that other responses override, since this class
	 * has no such superclass.
	 */
	public void onDataLoaded() {
		
	}
	
	
    /**
     * A public inner class. Constructing an instance needs an enclosing AccountBalancesResponse.
     */
    public class ForeignAccountBalances
    {
	    private String ForeignAccountCurrencyCode;
	    String StatusForeignAccount;
	    private String StatusForeignAccountCC;
	    private String TotalForeignAccount;
	    private String TotalForeignAccountCC;	
	    
	    public String getForeignAccountCurrencyCode(){return ForeignAccountCurrencyCode; }
	    public String getStatusForeignAccount(){return StatusForeignAccount; }
	    public String getStatusForeignAccountCC(){return StatusForeignAccountCC; }
	    public String getTotalForeignAccount(){return TotalForeignAccount; }
	    public String getTotalForeignAccountCC(){return TotalForeignAccountCC; }
	    
    }
    
	/**
	 * Non-static private inner classes. Their fields are package-private, which is why the outer
	 * getters can read them directly.
	 */
	private class TermDepositBalances
	{
	    String StatusForeignTD;
	    String StatusSavings;
	    String StatusShekelTD;
	    String StatusStructuredTD;
	    String TotalSavings;
	    String TotalShekelTD;
	    String TotalStructuredTD;
	    String TotalTermDepositBalances;
	    
	    
	    public String getStatusForeignTD(){return StatusForeignTD;}
	    public String getStatusSavings(){return StatusSavings;}
	    public String getStatusShekelTD(){return StatusShekelTD;}
	    public String getStatusStructuredTD(){return StatusStructuredTD;}
	    public String getTotalSavings(){return TotalSavings;}
	    public String getTotalShekelTD(){return TotalShekelTD;}
	    public String getTotalStructuredTD(){return TotalStructuredTD;}
	    public String getTotalTermDepositBalances(){return TotalTermDepositBalances;}
	    
	    
	}
	
	
	private class LoansBalances
	{
	    String StatusForeignLoans;	
	    String StatusShekelLoans;
	    String TotalForeignLoans;
	    String TotalLoansBalances;
	    String TotalShekelLoans;
	    
	}
	
	private class SecuritiesBalances
	{
	    String StatusForeignStocks;
	    String StatusIsraelStocks;	
	    String StatusStocksACC;
	    String TotalForeignStocks;
	    String TotalIsraelStocks;
	    String TotalSecuritiesBalances;
	    SecurityAccountInfo SecurityAccountInfoBlock;
	    
	    
	    /**
	     * Groups one securities account's bank, branch, ID, type and currency as a nested block
	     * inside the securities section.
	     */
	    private class SecurityAccountInfo
	    {
		    String SecurityAccountID;
		    String SecurityAccountType;
		    String SecurityBankID;
		    String SecurityBranchID;
		    String SecurityCurrencyID;
	    }
	    
	}

}
