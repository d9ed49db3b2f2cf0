/*
 * Models the dashboard balances response as one block. The block holds the account currency and
 * four nested sections for foreign accounts, loans, savings and securities. Every class here is
 * static nested with plain getters and setters, so each can be built and filled directly without
 * an enclosing instance. Amounts and statuses stay as the text received, and nothing here parses
 * or checks them.
 */
package com.evnovia.discount_business.data.dashboard;

import com.evnovia.discount_business.data.BaseResponseData;

public class DashboardBalancesResponse extends BaseResponseData
{
	/**
	 * The single root block. getDashboarBalances returns null until the block is set or filled.
	 */
	private DashboardBalancesBlock DashboarBalances;

	public DashboardBalancesBlock getDashboarBalances(){return DashboarBalances;}
	
	public void setDashboarBalances(DashboardBalancesBlock dashboarBalances){this.DashboarBalances = dashboarBalances;}
	
	/**
	 * Being static, this block and its sections can be created on their own, unlike the inner
	 * classes in AccountBalancesResponse.
	 */
	public static class DashboardBalancesBlock
	{
		private String AccountCurrencyCode;
		/**
		 * Each section reference is null until assigned, so callers check it before reading the
		 * section's fields.
		 */
		private ForeignAccountsBalance ForeignAccountsBalance;
		private LoansBalance LoansBalance;
		private SavingsBalance SavingsBalance;
		private SecuritiesBalance SecuritiesBalance;
		
		public String getAccountCurrencyCode(){return AccountCurrencyCode;}
		public ForeignAccountsBalance getForeignAccountsBalance(){return ForeignAccountsBalance;}
		public LoansBalance getLoansBalance(){return LoansBalance;}
		public SavingsBalance getSavingsBalance(){return SavingsBalance;}
		public SecuritiesBalance getSecuritiesBalance(){return SecuritiesBalance;}		

		public void setAccountCurrencyCode(String accountCurrencyCode){AccountCurrencyCode=accountCurrencyCode;}
		public void setForeignAccountsBalance(ForeignAccountsBalance foreignAccountsBalance){ForeignAccountsBalance=foreignAccountsBalance;}
		public void setLoansBalance(LoansBalance loansBalance){LoansBalance=loansBalance;}
		public void setSavingsBalance(SavingsBalance savingsBalance){SavingsBalance=savingsBalance;}
		public void setSecuritiesBalance(SecuritiesBalance securitiesBalance){SecuritiesBalance=securitiesBalance;}
		
		/**
		 * This section carries its own currency code, separate from the block's
		 * AccountCurrencyCode.
		 */
		public static class ForeignAccountsBalance
		{
			private String ForeignAccountCurrencyCode;
			private String ForeignAccountsStatus;
			private String ForeignAccountsTotalAmount;
			
			public String getForeignAccountCurrencyCode(){return ForeignAccountCurrencyCode;} 
			public String getForeignAccountsStatus(){return ForeignAccountsStatus;} 
			public String getForeignAccountsTotalAmount(){return ForeignAccountsTotalAmount;} 
			
			public void setForeignAccountCurrencyCode(String foreignAccountCurrencyCode){ForeignAccountCurrencyCode=foreignAccountCurrencyCode;} 
			public void setForeignAccountsStatus(String foreignAccountsStatus){ForeignAccountsStatus=foreignAccountsStatus;} 
			public void setForeignAccountsTotalAmount(String foreignAccountsTotalAmount){ForeignAccountsTotalAmount=foreignAccountsTotalAmount;} 
		}
		
		/**
		 * Combines a loan-eligibility flag, a maximum amount held as text and an optional block
		 * about loans that already exist.
		 */
		public static class LoansBalance
		{
			private ExistingLoansInfo ExistingLoansInfo;
			/**
			 * As a primitive boolean, this reads false when it was never set.
			 */
			private boolean IsAccountEntitledToTakeLoan;
			private String LoanMaxAmount;
			
			public ExistingLoansInfo getExistingLoansInfo(){return ExistingLoansInfo;}
			public String getLoanMaxAmount(){return LoanMaxAmount;}
			/**
			 * The name follows the is-prefix pattern applied to a field that already begins with
			 * Is.
			 */
			public boolean isIsAccountEntitledToTakeLoan(){return IsAccountEntitledToTakeLoan;}

			public void setExistingLoansInfo(ExistingLoansInfo existingLoansInfo){ExistingLoansInfo=existingLoansInfo;}
			public void setIsAccountEntitledToTakeLoan(boolean isAccountEntitledToTakeLoan){IsAccountEntitledToTakeLoan=isAccountEntitledToTakeLoan;}
			public void setLoanMaxAmount(String loanMaxAmount){LoanMaxAmount=loanMaxAmount;}			
			
			/**
			 * Existing-loan figures: the overall status, the foreign-loans status and the total
			 * amount, all as text.
			 */
			public static class ExistingLoansInfo
			{
				private String LoansStatus;
				private String StatusForeignLoans;
				private String TotalLoansAmount;
				
				
				public String getLoansStatus(){return LoansStatus;}
				public String getStatusForeignLoans(){return StatusForeignLoans;}
				public String getTotalLoansAmount(){return TotalLoansAmount;}				

				public void setLoansStatus(String loansStatus){LoansStatus=loansStatus;}
				public void setStatusForeignLoans(String statusForeignLoans){StatusForeignLoans=statusForeignLoans;}
				public void setTotalLoansAmount(String totalLoansAmount){TotalLoansAmount=totalLoansAmount;}				
				
			}
			
		}
		
		/**
		 * Savings figures, with the type, status, foreign-deposit status and total kept as
		 * strings.
		 */
		public static class SavingsBalance
		{
			private String SavingsStatus;
			private String SavingsType;
			private String StatusForeignDeposits;
			private String TotalSavings;
			
			
			public String getSavingsStatus(){return SavingsStatus;}
			public String getSavingsType(){return SavingsType;}
			public String getStatusForeignDeposits(){return StatusForeignDeposits;}
			public String getTotalSavings(){return TotalSavings;}

			public void setSavingsStatus(String savingsStatus){SavingsStatus=savingsStatus;}
			public void setSavingsType(String savingsType){SavingsType=savingsType;}
			public void setStatusForeignDeposits(String statusForeignDeposits){StatusForeignDeposits=statusForeignDeposits;}
			public void setTotalSavings(String totalSavings){TotalSavings=totalSavings;}
			
		}
		
		/**
		 * The total is held as a String here, while SecuritiesBalanceResponse holds the same kind
		 * of total as a BigDecimal.
		 */
		public static class SecuritiesBalance
		{
			private String SecuritiesStatus;
			private String TotalSecuritiesBalance;
			
			public String getSecuritiesStatus(){return SecuritiesStatus;}
			public String getTotalSecuritiesBalance(){return TotalSecuritiesBalance;}

			public void setSecuritiesStatus(String securitiesStatus){SecuritiesStatus=securitiesStatus;}
			public void setTotalSecuritiesBalance(String totalSecuritiesBalance){TotalSecuritiesBalance=totalSecuritiesBalance;}
			
		}
		
	}
}
