/*
 * Declares a view over a list of deposit entries, where callers read each display field by
 * position and index.
 */
package com.evnovia.discount_business.data.depsoits;

import java.util.List;

public interface DepositEntryProvider<T extends DepositEntryProvider> {
	List<T> getEntryList();
	int getCount(int position);
	String getDate(int position, int index);
	String getDepositId(int position, int index);
	String getCurrentValue(int position, int index);
	String getPersonalName(int position, int index);
}
