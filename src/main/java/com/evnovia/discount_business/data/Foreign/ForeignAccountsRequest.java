/*
 * Builds a request body naming one account, plus two text flags: one for currency balances and one
 * for foreign internal transfer. Each way of setting the account replaces the block with a fresh
 * one holding a single entry.
 */
package com.evnovia.discount_business.data.Foreign;

import java.util.ArrayList;

public class ForeignAccountsRequest {

	private String CurrencyBalancesFlag;
	private String ForeignInternalTransferFlag;

	private AccountEntriesBlock AccountsBlock;

	/**
	 * Leaves every field null until setAccountNumber is called.
	 */
	public ForeignAccountsRequest() {

	}

	/**
	 * Each call discards any earlier block, so the request never holds more than one account; the
	 * balances flag is fixed to "True" here, unlike the three-argument constructor.
	 */
	public void setAccountNumber(String accountNumber, String flag) {
		AccountsBlock = new AccountEntriesBlock();
		AccountsBlock.AccountEntry = new ArrayList<ForeignAccountsRequest.AccountNumberEntry>();
		AccountNumberEntry accountNumberEntry = new AccountNumberEntry();
		accountNumberEntry.setAccountNumber(accountNumber);
		AccountsBlock.AccountEntry.add(accountNumberEntry);
		CurrencyBalancesFlag = "True";
		ForeignInternalTransferFlag = flag;
	}


	/**
	 * Same single-entry block as setAccountNumber, but both flags come from the caller unchanged.
	 */
	public ForeignAccountsRequest(String accountNumber, String currencyBalanceFlag,
	                              String isInternalTranternalTransfer) {
		AccountsBlock = new AccountEntriesBlock();
		AccountsBlock.AccountEntry = new ArrayList<ForeignAccountsRequest.AccountNumberEntry>();
		AccountNumberEntry accountNumberEntry = new AccountNumberEntry();
		accountNumberEntry.setAccountNumber(accountNumber);
		AccountsBlock.AccountEntry.add(accountNumberEntry);
		CurrencyBalancesFlag = currencyBalanceFlag;
		ForeignInternalTransferFlag = isInternalTranternalTransfer;
	}

	public class AccountNumberEntry {

		private String AccountNumber;

		public void setAccountNumber(String accountNumber) {
			AccountNumber = accountNumber;
		}

	}

	public class AccountEntriesBlock {

		private ArrayList<AccountNumberEntry> AccountEntry;
	}

}
