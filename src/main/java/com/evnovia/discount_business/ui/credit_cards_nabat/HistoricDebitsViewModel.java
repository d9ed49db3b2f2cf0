/*
 * Supplies the past-debits variant of the debit grid, keeping totals, all-card debits and per-card
 * debits in the application cache manager under its past-debit entries and returning "P" for both
 * request codes. The grid and its LiveData live in this instance.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.creditCards.CreditCardPastOrFutureDebitTotalData;
import com.evnovia.discount_business.data.creditCards.CreditCardsPastOrFutureData;
import com.evnovia.discount_business.ui.credit_cards.MonthFullDescription;

import java.util.ArrayList;

public class HistoricDebitsViewModel extends BaseCreditCardDebitsViewModel {

	/**
	 * Null until the base class first builds the grid through setMonths.
	 */
	private ArrayList<MonthFullDescription> months;
	/**
	 * Replaced by initLiveData on every getDebitsLiveData call, so observers of an earlier
	 * instance get no further values.
	 */
	private androidx.lifecycle.MutableLiveData<ArrayList<MonthFullDescription>> monthsLiveData;

	@Override
	public void onTotalLoaded(CreditCardPastOrFutureDebitTotalData data) {
		DiscountApplication.cacheManager.setPastDebitTotal(data);
	}

	@Override
	public void onAllDebitsLoaded(ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> debits) {
		DiscountApplication.cacheManager.setPastDebits(debits);
	}

	@Override
	public void onCardDebitsLoaded(String card, ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> data) {
		DiscountApplication.cacheManager.putPastDebits(card, data);
	}

	@Override
	protected void setMonths(ArrayList<MonthFullDescription> months) {
		this.months = months;
	}

	@Override
	public CreditCardPastOrFutureDebitTotalData getTotalData() {
		return DiscountApplication.cacheManager.getPastDebitTotal();
	}

	@Override
	public ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> getAllDebits() {
		return DiscountApplication.cacheManager.getPastDebits();
	}

	@Override
	public ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> getCardDebits(String card) {
		// A null result here makes the base class request that card's debits from the network.
		return DiscountApplication.cacheManager.getPastDebitsByCard().get(card);
	}

	@Override
	protected ArrayList<MonthFullDescription> getMonths() {
		return months;
	}

	@Override
	public androidx.lifecycle.MutableLiveData<ArrayList<MonthFullDescription>> getMonthsLiveData() {
		return monthsLiveData;
	}

	@Override
	protected void initLiveData() {
		monthsLiveData = new androidx.lifecycle.MutableLiveData<>();
	}

	@Override
	public String getPastOrFutureCode() {
		// The same "P" code goes to the debits requests and, through getDebitsTypeCode, to the
		// totals request.
		return "P";
	}

	@Override
	public String getDebitsTypeCode() {
		return "P";
	}
}
