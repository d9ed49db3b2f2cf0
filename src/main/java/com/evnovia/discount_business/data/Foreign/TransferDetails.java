package com.evnovia.discount_business.data.Foreign;

import com.evnovia.discount_business.ui.wizards.ForeignExchange.ForeignAccount;

/**
 * Builds transfer details between two ForeignAccount objects with a fixed amount, in the credit
 * account's currency.
 */
public class TransferDetails {

	private static final String TRANSFER_AMOUNT = "100";
	private String AccountNumber;
	private String DebitAccountNumber;
	private String CreditBranchID;
	private String CreditAccountNumber;
	private String CreditCurrencySymbol;
	private String TransferAmount;
	private String TransferCurrency;


	public TransferDetails(ForeignAccount debitAccount, ForeignAccount creditAccount, String accountNumber){
		AccountNumber = accountNumber;
		// The debit number is kept only when it differs from accountNumber: with "123" for both it
		// stays null, with debit "456" it becomes "456"; accountNumber must not be null here.
		if (!accountNumber.equals(debitAccount.getAccountNumber()))
			DebitAccountNumber = debitAccount.getAccountNumber();
		CreditBranchID = creditAccount.getBranchId();
		CreditAccountNumber = creditAccount.getAccountNumber();
		// Both the credit symbol and the transfer currency come from getCurrencyCode, which for
		// linked-account entries is their symbol field.
		CreditCurrencySymbol = creditAccount.getCurrencyCode();
		TransferAmount = TRANSFER_AMOUNT;
		TransferCurrency = creditAccount.getCurrencyCode();
	}

}
