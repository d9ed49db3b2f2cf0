/*
 * Response body for a shekel transfer that reuses two nested types of RtgsTransferResponse, the
 * generic execution data and the RTGS transfer data, each exposed by a plain getter and setter.
 */
package com.evnovia.discount_business.data.transfers;

import com.evnovia.discount_business.data.BaseResponseData;

public class ShekelTransferResponse extends BaseResponseData {
	private RtgsTransferResponse.TransferExecutionData GenericData;

	private RtgsTransferResponse.RtgsTransferData ShekelTransferRTGS;

	public RtgsTransferResponse.TransferExecutionData getGenericData() {
		return GenericData;
	}

	public RtgsTransferResponse.RtgsTransferData getShekelTransferRTGS() {
		return ShekelTransferRTGS;
	}

	public void setGenericData(RtgsTransferResponse.TransferExecutionData genericData) {
		GenericData = genericData;
	}

	public void setShekelTransferRTGS(RtgsTransferResponse.RtgsTransferData shekelTransferRTGS) {
		ShekelTransferRTGS = shekelTransferRTGS;
	}
}
