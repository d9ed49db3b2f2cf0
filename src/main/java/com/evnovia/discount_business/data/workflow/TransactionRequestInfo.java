/*
 * Holds the identifying fields of one transaction request (company, account, request type and id,
 * amount, currency) as plain strings. The constructor sets them all at once, and the setters can
 * change them afterwards. No value is checked or converted, so a null or malformed amount passes
 * through unchanged to whatever reads it.
 */
package com.evnovia.discount_business.data.workflow;

public class TransactionRequestInfo 
{
	private String CompanyType;
	private String CompanyID;
	private String AccountNumber;
	private String TransRequestType;
	/**
	 * Kept as text rather than a number, so its format is whatever the caller supplied.
	 */
	private String Amount;
	private String CurrencyCode;
	private String TransRequestID;
	
	/**
	 * Parameter order matters because all seven arguments are strings: swapping two of them, such
	 * as account number and company id, compiles and goes unnoticed.
	 */
	public TransactionRequestInfo(String CompanyType,String CompanyID , String AccountNumber , String TransRequestType, String Amount , String CurrencyCode , String TransRequestID)
	{
		this.CompanyType = CompanyType;
		this.CompanyID = CompanyID;
		this.AccountNumber = AccountNumber;
		this.TransRequestType = TransRequestType;
		this.Amount = Amount;
		this.CurrencyCode = CurrencyCode;
		this.TransRequestID = TransRequestID;
	}
	public String getAccountNumber() {
		return AccountNumber;
	}
	public String getAmount() {
		return Amount;
	}
	public String getCompanyID() {
		return CompanyID;
	}
	public String getCompanyType() {
		return CompanyType;
	}
	public String getCurrencyCode() {
		return CurrencyCode;
	}
	public String getTransRequestID() {
		return TransRequestID;
	}
	public String getTransRequestType() {
		return TransRequestType;
	}
	public void setAccountNumber(String accountNumber) {
		AccountNumber = accountNumber;
	}
	public void setAmount(String amount) {
		Amount = amount;
	}
	public void setCompanyID(String companyID) {
		CompanyID = companyID;
	}
	public void setCompanyType(String companyType) {
		CompanyType = companyType;
	}
	public void setCurrencyCode(String currencyCode) {
		CurrencyCode = currencyCode;
	}
	public void setTransRequestID(String transRequestID) {
		TransRequestID = transRequestID;
	}
	public void setTransRequestType(String transRequestType) {
		TransRequestType = transRequestType;
	}

	
}
