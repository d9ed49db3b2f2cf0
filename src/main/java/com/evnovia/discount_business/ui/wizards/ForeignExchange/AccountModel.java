/*
 * Read-only view of an account's identity, currency, nickname and balances, each returned as a
 * string.
 */
package com.evnovia.discount_business.ui.wizards.ForeignExchange;

public interface AccountModel {
	String getCurrencyDescription();

	String getNickname();

	String getBalance();

	String getCurrencyCode();

	String getAvailableBalance();

	String getBranchId();

	String getAccountNumber();
}
