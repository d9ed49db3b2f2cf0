/*
 * Carries three text values for a mail fetch request. They are set once by the constructor and
 * have no getters or setters, so the private fields are read only from inside the class or by
 * reflection.
 */
package com.evnovia.discount_business.data.dashboard;

public class MailFetchRequest
{
    private String NumberOfBackDays;

    private String AccountNumber;
   
    private String FetchMail;
	
	
	public MailFetchRequest(String numberOfBackDays,String accountNumber,String fetchMail)
	{
		NumberOfBackDays = numberOfBackDays;
		AccountNumber = accountNumber;
		FetchMail = fetchMail;
	}

}
