/*
 * Builds the details of a check cancellation as a mutable bean. Most fields are plain strings set
 * one by one, and setCheckEntryBlock builds the check entry block from a list of check number
 * strings. Each string becomes its own CheckNumberEntry inside a CheckEntryGroup, so the numbers
 * end up nested two levels deep.
 */
package com.evnovia.discount_business.data.checkCancellation;

import java.util.ArrayList;
import java.util.List;

public class CheckCancellationDetails {
	private String AccountNumber;
	private String CancellationReasonCode;
	private String CancellationURN;
	private String CheckCancellationType;
	private CheckEntryGroup CheckEntryBlock;
	private String MobilizedAccount;
	private String MobilizedBank;
	private String MobilizedBranch;
	private String RequestNumber;
	private String Urn;
	private String UrnFlag;
	
	public String getAccountNumber() {
		return AccountNumber;
	}
	
	public String getCancellationReasonCode() {
		return CancellationReasonCode;
	}
	
	public String getCancellationURN() {
		return CancellationURN;
	}
	
	public String getCheckCancellationType() {
		return CheckCancellationType;
	}
	
	public String getMobilizedAccount() {
		return MobilizedAccount;
	}
	
	public String getMobilizedBank() {
		return MobilizedBank;
	}
	
	public String getMobilizedBranch() {
		return MobilizedBranch;
	}
	
	public String getRequestNumber() {
		return RequestNumber;
	}
	
	public String getUrn() {
		return Urn;
	}
	
	public String getUrnFlag() {
		return UrnFlag;
	}

	public void setAccountNumber(String accountNumber) {
		AccountNumber = accountNumber;
	}

	public void setCancellationReasonCode(String cancellationReasonCode) {
		CancellationReasonCode = cancellationReasonCode;
	}

	public void setCancellationURN(String cancellationURN) {
		CancellationURN = cancellationURN;
	}

	public void setCheckCancellationType(String checkCancellationType) {
		CheckCancellationType = checkCancellationType;
	}
	
	/**
	 * Replaces any earlier block with a new group built from numbers, keeping their order and any
	 * duplicates. For example, ["101", "101", "102"] gives three entries. An empty list gives a
	 * group with an empty entry list, and a null list throws NullPointerException at the loop. The
	 * strings themselves are not checked.
	 */
	public void setCheckEntryBlock(ArrayList<String> numbers){
		List<CheckEntryGroup.CheckNumberEntry> entries = new ArrayList<CheckEntryGroup.CheckNumberEntry>();
		for(String num : numbers){
			entries.add(new CheckEntryGroup.CheckNumberEntry(num));
		}
		
		CheckEntryBlock = new CheckEntryGroup(entries);
	}

	public void setMobilizedAccount(String mobilizedAccount) {
		MobilizedAccount = mobilizedAccount;
	}

	public void setMobilizedBank(String mobilizedBank) {
		MobilizedBank = mobilizedBank;
	}

	public void setMobilizedBranch(String mobilizedBranch) {
		MobilizedBranch = mobilizedBranch;
	}

	public void setRequestNumber(String requestNumber) {
		RequestNumber = requestNumber;
	}

	public void setUrn(String urn) {
		Urn = urn;
	}

	public void setUrnFlag(String urnFlag) {
		UrnFlag = urnFlag;
	}

	/**
	 * Holds the entry list by reference, so changes made to the list passed in or handed out by
	 * getCheckEntry show up here.
	 */
	public static class CheckEntryGroup {

		private List<CheckNumberEntry> CheckEntry;

		public List<CheckNumberEntry> getCheckEntry() {
			return CheckEntry;
		}

		public CheckEntryGroup(List<CheckNumberEntry> checkEntry){
			this.CheckEntry = checkEntry;
		}
		
		public static class CheckNumberEntry {

			private String CheckNumber;

			public String getCheckNumber() {
				return CheckNumber;
			}

			public void setCheckNumber(String checkNumber) {
				CheckNumber = checkNumber;
			}
			
			/**
			 * This constructor is private, yet setCheckEntryBlock can call it, because Java lets
			 * code in the same top-level class reach private members of nested classes. Classes
			 * outside that top-level class cannot create entries.
			 */
			private CheckNumberEntry(String number){
				this.CheckNumber = number;
			}
		}

		public void setCheckEntry(List<CheckNumberEntry> checkEntry) {
			CheckEntry = checkEntry;
		}
	}


}
