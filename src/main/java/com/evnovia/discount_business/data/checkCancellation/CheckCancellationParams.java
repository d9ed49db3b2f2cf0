/*
 * Carries the four request inputs as strings. They can be filled field by field through the
 * no-argument constructor and setters, or all at once through the four-argument constructor.
 */
package com.evnovia.discount_business.data.checkCancellation;

/**
 * This class represents all inputs of check cancellation request
 *
 */
public class CheckCancellationParams{
	private String AccountNumber;
	private String CheckCancellationType;
	private String CheckNumber;
	/**
	 * Held as a string; nothing here checks that it is numeric or positive.
	 */
	private String QuantityOfChecks;
	
	
	public CheckCancellationParams() {
	}
	
	public String getAccountNumber() {
		return AccountNumber;
	}

	public String getCheckCancellationType() {
		return CheckCancellationType;
	}

	public String getCheckNumber() {
		return CheckNumber;
	}

	public String getQuantityOfChecks() {
		return QuantityOfChecks;
	}

	public void setAccountNumber(String accountNumber) {
		AccountNumber = accountNumber;
	}

	public void setCheckCancellationType(String checkCancellationType) {
		CheckCancellationType = checkCancellationType;
	}

	public void setCheckNumber(String checkNumber) {
		CheckNumber = checkNumber;
	}

	public void setQuantityOfChecks(String quantityOfChecks) {
		QuantityOfChecks = quantityOfChecks;
	}


	/**
	 * Takes its arguments in the order account number, cancellation type, check number, quantity.
	 * All four are strings, so passing two of them in swapped order still compiles.
	 */
	public CheckCancellationParams(String accountNumber,
			String checkCancellationType, String checkNumber,
			String quantityOfChecks) {
		super();
		AccountNumber = accountNumber;
		CheckCancellationType = checkCancellationType;
		CheckNumber = checkNumber;
		QuantityOfChecks = quantityOfChecks;
	}
}
