package com.evnovia.discount_business.data.workflow;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.SolbelioData.SolbelioData;

import java.util.HashMap;

/**
 * Response wrapper whose single payload field is named to match the response key it is filled
 * from, so renaming it changes what gets populated.
 */
public class  InsOrUpdTransResponse extends BaseResponseData{
	
	private SolbelioTransactionData	GetInsOrUpdTrans;
	
	/**
	 * True only when both the payload and its nested SolbelioData are present; a payload without
	 * SolbelioData counts as absent.
	 */
	public boolean solbelioExists(){
		return GetInsOrUpdTrans != null && GetInsOrUpdTrans.SolbelioModeInfo != null;
	}
	
	/**
	 * Null-safe accessor: returns null when the payload itself is missing rather than throwing.
	 */
	public SolbelioData getSolbelioData(){
		return GetInsOrUpdTrans != null ? GetInsOrUpdTrans.SolbelioModeInfo : null;
	}

	public SolbelioTransactionData getGetInsOrUpdTrans() {
		return GetInsOrUpdTrans;
	}
	public void setGetInsOrUpdTrans(SolbelioTransactionData getInsOrUpdTrans) {
		GetInsOrUpdTrans = getInsOrUpdTrans;
	}
	
	
	
	/**
	 * Inner (non-static) class, so each instance is tied to an enclosing response object;
	 * SolbelioModeInfo has no setter and is read only through the outer accessors.
	 */
	public class SolbelioTransactionData
	{
		private String TransRequestType;
		/**
		 * Held as int here while the request side carries the ID as a string.
		 */
		private int TransRequestID;
		/**
		 * Raw HashMap, so keys and values are untyped and callers must cast what they read.
		 */
		private HashMap TransactionResponse;
		private SolbelioData SolbelioModeInfo;	
		
		public int getTransRequestID() {
			return TransRequestID;
		}
		public String getTransRequestType() {
			return TransRequestType;
		}
		public HashMap getTransactionResponse() {
			return TransactionResponse;
		}
		public void setTransRequestID(int transRequestID) {
			TransRequestID = transRequestID;
		}
		public void setTransRequestType(String transRequestType) {
			TransRequestType = transRequestType;
		}
		public void setTransactionResponse(HashMap transactionResponse) {
			TransactionResponse = transactionResponse;
		}
		
	}



}
