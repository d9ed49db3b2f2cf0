/*
 * Holds the fields of an outgoing wire transfer, filled by one of two constructors that pad or
 * trim the account, bank and branch numbers to fixed widths. The short constructor fixes the
 * activity type, beneficiary type, account type, English name and email field to constants. The
 * long constructor takes those values from the caller and also sets the IBAN. Neither constructor
 * sets the beneficiary ID, which is set only through its setter.
 */
package com.evnovia.discount_business.data.transfers;

public class WireTransferRequest {

	private String BeneficiaryID;
	private String BeneficiaryNameEnglish;
	private String BeneficiaryName;
	private String BeneficiaryBank;
	private String BeneficiaryBranch;
	private String BeneficiaryAccount;
	private String BeneficiaryAccountType;
	private String BeneficiaryType;
	private String AccountNumber;
	private String ActivityType;
	private String Action;
	private String BeneficiaryIBAN;
	private String BeneficiaryPayPalEmail;


	/**
	 * The IBAN is not assigned here and stays null.
	 */
	public WireTransferRequest(String BeneficiaryBank, String BeneficiaryBranch,
	                           String BeneficiaryAccount, String BeneficiaryName,
	                           String Action, String AccountNumber) {
		this.AccountNumber = AccountNumber;
		// Account numbers are normalised to 10 characters, both here and for the beneficiary
		// account, while bank and branch are normalised to 4.
		this.AccountNumber = addZeros(this.AccountNumber, 10);
		this.ActivityType = "02";
		this.BeneficiaryBank = BeneficiaryBank;
		this.BeneficiaryBank = addZeros(this.BeneficiaryBank, 4);
		this.BeneficiaryBranch = BeneficiaryBranch;
		this.BeneficiaryBranch = addZeros(this.BeneficiaryBranch, 4);
		this.BeneficiaryAccount = BeneficiaryAccount;
		this.BeneficiaryAccount = addZeros(this.BeneficiaryAccount, 10);
		this.BeneficiaryName = BeneficiaryName;
		this.Action = Action;
		this.BeneficiaryType = "01";
		this.BeneficiaryAccountType = "0000";
		this.BeneficiaryNameEnglish = "";
		this.BeneficiaryPayPalEmail = "payer@example.com";
	}

	// Left-pads with zeros, or keeps only the last characters, to reach the given length
	private String addZeros(String value, int length) {
		// Example: bank "12" with length 4 gains two zeros and becomes "0012".
		if (value.length() < length) {
			int zerosToAdd = length - value.length();
			String zeros = "";
			for (int i = 0; i < zerosToAdd; i++) {
				zeros = zeros + "0";
			}
			value = zeros + value;
		} else if (value.length() > length) {
			// Longer input keeps its last characters, so the 11-digit "12345678901" cut to length
			// 10 becomes "2345678901".
			value = value.substring(value.length() - length);
		}

		return value;
	}

	public void setBeneficiaryID(String beneficiaryID) {
		BeneficiaryID = beneficiaryID;
	}

	/**
	 * Every value here comes from the caller, and only the four numeric fields are normalised. The
	 * email field and beneficiary ID stay null.
	 */
	public WireTransferRequest(String AccountNumber, String BeneficiaryType,
	                           String ActivityType, String Action,
	                           String BeneficiaryBank, String BeneficiaryBranch,
	                           String BeneficiaryAccountType, String BeneficiaryAccount,
	                           String BeneficiaryName,
	                           String BeneficiaryNameEnglish, String BeneficiaryIBAN) {
		this.AccountNumber = AccountNumber;
		this.AccountNumber = addZeros(this.AccountNumber, 10);
		this.ActivityType = ActivityType;
		this.BeneficiaryBank = BeneficiaryBank;
		this.BeneficiaryBank = addZeros(this.BeneficiaryBank, 4);
		this.BeneficiaryBranch = BeneficiaryBranch;
		this.BeneficiaryBranch = addZeros(this.BeneficiaryBranch, 4);
		this.BeneficiaryAccount = BeneficiaryAccount;
		this.BeneficiaryAccount = addZeros(this.BeneficiaryAccount, 10);
		this.BeneficiaryName = BeneficiaryName;
		this.Action = Action;
		this.BeneficiaryType = BeneficiaryType;
		this.BeneficiaryAccountType = BeneficiaryAccountType;
		this.BeneficiaryNameEnglish = BeneficiaryNameEnglish;
		this.BeneficiaryIBAN = BeneficiaryIBAN;
	}
}
