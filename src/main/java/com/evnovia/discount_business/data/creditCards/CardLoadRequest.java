/*
 * Collects the fields for a load request on a prepaid card; Java code only writes these fields,
 * which is why each one suppresses unused warnings. UrnFlag and Urn start as empty strings, so
 * they hold "" rather than null when their setters are never called.
 */
package com.evnovia.discount_business.data.creditCards;

public class CardLoadRequest
{

	@SuppressWarnings("unused")
	private String AccountNumber;
	@SuppressWarnings("unused")
	private String IsSimulation;
	@SuppressWarnings("unused")
	private String LoadedAmount;
	@SuppressWarnings("unused")
	private String PrePaidCardNumber;
	@SuppressWarnings("unused")
	private String UrnFlag = "";
	@SuppressWarnings("unused")
	private String Urn = "";
	@SuppressWarnings("unused")
	private String SolbelioWordingType;

	public void setAccountNumber(String accountNumber)
	{
		AccountNumber = accountNumber;
	}

	/**
	 * Sets two fields from one flag so they always agree: true gives "True" and
	 * "WordingForApproval", false gives "False" and "WordingForExecution".
	 */
	public void setIsSimulation(boolean isSimulation)
	{
		IsSimulation = isSimulation ? "True" : "False";
		SolbelioWordingType = isSimulation ? "WordingForApproval"
				: "WordingForExecution";
	}

	public void setLoadedAmount(String loadedAmount)
	{
		LoadedAmount = loadedAmount;
	}

	// cardNumber
	public void setPrePaidCardNumber(String prePaidCardNumber)
	{
		PrePaidCardNumber = prePaidCardNumber;
	}

	public void setUrn(String urn)
	{
		Urn = urn;
	}

	public void setUrnFlag(String urnFlag)
	{
		UrnFlag = urnFlag;
	}

}
