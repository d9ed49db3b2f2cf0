/*
 * Carries one workflow transaction as mutable fields: request type, rule, amount, signer group,
 * SLA details and accounts, plus a list of approvers and a nested list of wizard simulation
 * entries. An instance can be built empty and filled by setters, or filled at once by the long
 * constructor, which sets every field except the request id. Values are stored as given, with no
 * copying or validation, so callers share the lists they pass in.
 */
package com.evnovia.discount_business.data.workflow;

import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;

import java.util.ArrayList;

public class WorkflowTransactionData 
{
	private String TransRequestType;
	private String RuleID;
	private String FLGTransRequestFix;
	private String Amount;
	private String CurrencyCode;
	private String Description;
	private String Remarks;
	private String CurrentSignerGroup;
	private String StatusAction;
	/**
	 * Stored as a string rather than a boolean, and nothing here interprets it; SLADate below is
	 * likewise plain text.
	 */
	private String IsSLA;
	private String SLADate;
	private String BusinessDay;
	private String TransRequestID;
	private String AccountNumber;
	private String DebitAccount;

	/**
	 * The list object passed in is kept itself, so later additions by the caller show through the
	 * getter, and null stays null.
	 */
	private ArrayList<ApproverInfo> IdApproverEntry;
	/**
	 * Two levels deep: the outer list holds inner lists, each of which holds WizardSimulation
	 * entries, and either level may be empty or null.
	 */
	private ArrayList<ArrayList<WizardSimulation>> InsertTransRequestDetailsWFEntry;
	
	
	/**
	 * Leaves every field null, so an instance built this way needs its setters called before any
	 * getter returns data.
	 */
	public WorkflowTransactionData()
	{
		
	}
	
			
	public String getAccountNumber() {
		return AccountNumber;
	}

	public String getAmount() {
		return Amount;
	}
	public String getBusinessDay() {
		return BusinessDay;
	}

	public String getCurrencyCode() {
		return CurrencyCode;
	}

	public String getCurrentSignerGroup() {
		return CurrentSignerGroup;
	}

	public String getDebitAccount() {
		return DebitAccount;
	}

	public String getDescription() {
		return Description;
	}

	public String getFLGTransRequestFix() {
		return FLGTransRequestFix;
	}

	/**
	 * Returns the stored list itself rather than a copy, so changes made through it alter this
	 * object.
	 */
	public ArrayList<ApproverInfo> getIdApproverEntry() {
		return IdApproverEntry;
	}

	public ArrayList<ArrayList<WizardSimulation>> getInsertTransRequestDetailsWFEntry() {
		return InsertTransRequestDetailsWFEntry;
	}

	public String getIsSLA() {
		return IsSLA;
	}

	public String getRemarks() {
		return Remarks;
	}

	public String getRuleID() {
		return RuleID;
	}

	public String getSLADate() {
		return SLADate;
	}

	public String getStatusAction() {
		return StatusAction;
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


	public void setBusinessDay(String businessDay) {
		BusinessDay = businessDay;
	}

	public void setCurrencyCode(String currencyCode) {
		CurrencyCode = currencyCode;
	}

	public void setCurrentSignerGroup(String currentSignerGroup) {
		CurrentSignerGroup = currentSignerGroup;
	}

	public void setDebitAccount(String debitAccount) {
		DebitAccount = debitAccount;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public void setFLGTransRequestFix(String fLGTransRequestFix) {
		FLGTransRequestFix = fLGTransRequestFix;
	}

	public void setIdApproverEntry(ArrayList<ApproverInfo> idApproverEntry) {
		IdApproverEntry = idApproverEntry;
	}

	public void setInsertTransRequestDetailsWFEntry(
			ArrayList<ArrayList<WizardSimulation>> insertTransRequestDetailsWFEntry) {
		InsertTransRequestDetailsWFEntry = insertTransRequestDetailsWFEntry;
	}

	public void setIsSLA(String isSLA) {
		IsSLA = isSLA;
	}

	public void setRemarks(String remarks) {
		Remarks = remarks;
	}

	public void setRuleID(String ruleID) {
		RuleID = ruleID;
	}

	public void setSLADate(String sLADate) {
		SLADate = sLADate;
	}

	public void setStatusAction(String statusAction) {
		StatusAction = statusAction;
	}

	public void setTransRequestID(String transRequestID) {
		TransRequestID = transRequestID;
	}

	public void setTransRequestType(String transRequestType) {
		TransRequestType = transRequestType;
	}


	/**
	 * Takes every field except TransRequestID, which stays null until setTransRequestID is called.
	 * The sixteen arguments are positional and mostly strings, so swapped arguments compile
	 * silently.
	 */
	public WorkflowTransactionData(String TransRequestType,String RuleID , String FLGTransRequestFix , String Amount , String CurrencyCode , String Description , String Remarks, String CurrentSignerGroup, 
			String StatusAction , String IsSLA ,String SLADate ,String BusinessDay , String AccountNumber ,String DebitAccount,  ArrayList<ApproverInfo> IdApproverEntry ,ArrayList<ArrayList<WizardSimulation>>InsertTransRequestDetailsWFEntry )
	{
		this.TransRequestType = TransRequestType;
		this.RuleID = RuleID;
		this.FLGTransRequestFix = FLGTransRequestFix;
		this.Amount = Amount;
		this.CurrencyCode = CurrencyCode;
		this.Description = Description;
		this.Remarks = Remarks;
		this.CurrentSignerGroup = CurrentSignerGroup;
		this.StatusAction = StatusAction;
		this.IsSLA = IsSLA;
		this.SLADate = SLADate;
		this.BusinessDay = BusinessDay;
		this.AccountNumber = AccountNumber;
		this.DebitAccount = DebitAccount;
		this.IdApproverEntry = IdApproverEntry;
		this.InsertTransRequestDetailsWFEntry = InsertTransRequestDetailsWFEntry;
		
	}
}
