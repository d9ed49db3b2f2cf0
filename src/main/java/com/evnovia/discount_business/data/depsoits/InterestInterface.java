/*
 * Describes interest rate data that can travel in Android Parcels. It exposes rate periods as the
 * adapter's RatePeriodObject rows, variable rates by position, calculation values and a deposit
 * flag.
 */
package com.evnovia.discount_business.data.depsoits;

import android.os.Parcelable;

import com.evnovia.discount_business.ui.deposits.InterestsTableAdapter;

import java.util.ArrayList;

public interface InterestInterface extends Parcelable {
	ArrayList<InterestsTableAdapter.RatePeriodObject> getRatePeriodObjectList();
	String  getWinningTrack();
	String getProductCategory();
	InterestsTableAdapter.RatePeriodObject getRisingInterestRatePeriod();
	InterestsTableAdapter.RatePeriodObject getCombinedInterestRatePeriod();
	ArrayList<InterestsTableAdapter.RatePeriodObject> getRatePeriodListForPopup();
	Double getVariableRate(int position);
	String getIncrementFromStartFlag();
	Double getMinimalInterestForCalc();
	boolean isDeposit();
}
