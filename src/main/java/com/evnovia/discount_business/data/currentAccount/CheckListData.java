package com.evnovia.discount_business.data.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * The checks of the current account. The session cache holds it; no screen reads its fields yet.
 */
public class CheckListData extends BaseResponseData {
}
