package com.evnovia.discount_business.data.transfers;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * The details of a transfer in progress. The session cache holds it; no screen reads its fields yet.
 */
public class TransferDetailsData extends BaseResponseData {
}
