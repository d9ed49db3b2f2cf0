/*
 * Holds the result of initializing a check cancellation. It carries a range record with the first
 * and last check numbers, a count and a request number, plus a block of check entries that
 * getChecks extracts for callers.
 */
package com.evnovia.discount_business.data.checkCancellation;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;
import java.util.List;

public class CheckCancellationInitializeData extends BaseResponseData {

	private CheckRangeDetails CheckCancellationInitialize;

	public CheckRangeDetails getCheckCancellationInitialize() {
		return CheckCancellationInitialize;
	}

	public void setCheckCancellationInitialize(CheckRangeDetails checkCancellationInitialize) {
		CheckCancellationInitialize = checkCancellationInitialize;
	}
	
	/**
	 * Walks from the details to the entry block and falls back to a new empty list if either is
	 * missing. When both exist, it returns the stored list itself rather than a copy, so the
	 * result can be null, and edits to it change this object.
	 */
	public List<Object> getChecks(){
		List<Object> checks = new ArrayList<Object>();
		CheckRangeDetails details = getCheckCancellationInitialize();
		if(null != details){
			CheckRangeDetails.CheckEntryList checkEntry = details.getCheckEntryBlock();
			if(null != checkEntry){
				checks = checkEntry.getCheckEntry();
			}
		}
		return checks;
	}

	public static class CheckRangeDetails {

		private CheckEntryList CheckEntryBlock;
		/**
		 * The range bounds and the count are plain strings and are not compared with each other or
		 * with the size of the entry list.
		 */
		private String FromCheckNumber;
		private String NumberOfChecks;
		private String RequestNumber;
		private String ToCheckNumber;
		
		public CheckEntryList getCheckEntryBlock() {
			return CheckEntryBlock;
		}
		
		public String getFromCheckNumber() {
			return FromCheckNumber;
		}
		
		public String getNumberOfChecks() {
			return NumberOfChecks;
		}
		
		public String getRequestNumber() {
			return RequestNumber;
		}
		
		public String getToCheckNumber() {
			return ToCheckNumber;
		}

		public void setCheckEntryBlock(CheckEntryList checkEntryBlock) {
			CheckEntryBlock = checkEntryBlock;
		}

		public void setFromCheckNumber(String fromCheckNumber) {
			FromCheckNumber = fromCheckNumber;
		}

		public void setNumberOfChecks(String numberOfChecks) {
			NumberOfChecks = numberOfChecks;
		}

		public void setRequestNumber(String requestNumber) {
			RequestNumber = requestNumber;
		}

		public void setToCheckNumber(String toCheckNumber) {
			ToCheckNumber = toCheckNumber;
		}
		
		public static class CheckEntryList {

			/**
			 * The entries are untyped Objects, so callers of getChecks must cast each one before
			 * using it as anything specific.
			 */
			private List<Object> CheckEntry;

			public List<Object> getCheckEntry() {
				return CheckEntry;
			}

			public void setCheckEntry(List<Object> checkEntry) {
				CheckEntry = checkEntry;
			}
		}
	}
}
