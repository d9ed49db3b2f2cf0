/*
 * Loads a customer's credit-card debit totals and monthly debits and builds a grid of month
 * descriptions, with one slot per card in each month, which it publishes through LiveData.
 * Subclasses supply the storage hooks, the LiveData instance and the request codes. The base class
 * tries stored data first and falls back to a chain of async requests: totals, then all-card
 * debits, then each card's debits. Every slot starts null and is filled as its card's column
 * arrives. The grid is posted only once no slot is null, and a failed totals or all-debits request
 * posts null.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.CreditCardPastOrFutureDebitTotalData;
import com.evnovia.discount_business.data.creditCards.CreditCardsPastOrFutureData;
import com.evnovia.discount_business.network.requests.creditCards.CreditCardPastOrFutureDebitTotalRequest;
import com.evnovia.discount_business.network.requests.creditCards.CreditCardPastOrFutureDebitsRequest;
import com.evnovia.discount_business.ui.credit_cards.MonthFullDescription;

import java.util.ArrayList;
import java.util.List;

abstract public class BaseCreditCardDebitsViewModel extends androidx.lifecycle.ViewModel {

	/**
	 * Stays -1 until totals have been parsed, then holds the number of card numbers found, which
	 * may be 0.
	 */
	private int cardCount = -1;

	//live data
	abstract protected androidx.lifecycle.MutableLiveData<ArrayList<MonthFullDescription>> getMonthsLiveData();

	/**
	 * Runs at the start of every getDebitsLiveData call, before loading, so getMonthsLiveData must
	 * return a usable instance by the time any value is set or posted.
	 */
	abstract protected void initLiveData();

	/**
	 * Returns the current instance without starting a load, unlike getDebitsLiveData.
	 */
	public androidx.lifecycle.MutableLiveData<ArrayList<MonthFullDescription>> observeLiveData() {
		return getMonthsLiveData();
	}

	//callbacks
	abstract protected void onTotalLoaded(CreditCardPastOrFutureDebitTotalData data);

	abstract protected void onAllDebitsLoaded(ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> debits);

	abstract protected void onCardDebitsLoaded(String card, ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> data);

	//data access

	abstract protected void setMonths(ArrayList<MonthFullDescription> months);

	abstract protected CreditCardPastOrFutureDebitTotalData getTotalData();

	abstract protected ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> getAllDebits();

	abstract protected ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> getCardDebits(String card);

	abstract protected ArrayList<MonthFullDescription> getMonths();

	/**
	 * Sent with both debits requests, while getDebitsTypeCode goes only with the totals request.
	 */
	abstract protected String getPastOrFutureCode();

	abstract protected String getDebitsTypeCode();

	//data load
	private void requestTotals() {
		// The response continues in CardsTotalListener, which repeats the branching of loadData on
		// the fresh totals.
		CreditCardPastOrFutureDebitTotalRequest request = new com.evnovia.discount_business.network.requests.creditCards.CreditCardPastOrFutureDebitTotalRequest(new CardsTotalListener());
		request.setParams(DiscountApplication.cacheManager.getUserId(), getDebitsTypeCode());
		DiscountApplication.networkManager.sendAsync(request);
	}

	public androidx.lifecycle.MutableLiveData<ArrayList<MonthFullDescription>> getDebitsLiveData() {
		initLiveData();
		// Must follow initLiveData: on the stored zero-cards path loadData calls setValue
		// synchronously on this instance.
		loadData();
		return getMonthsLiveData();
	}

	private void loadData() {
		//try to load stored data first
		CreditCardPastOrFutureDebitTotalData totalData = getTotalData();
		// With no stored totals, or totals without the card section, everything comes from the
		// network.
		if ((totalData == null) || (totalData.getCardsPastOrFutureDebitTotal() == null)) {
			requestTotals();
		} else {
			//we have totals, extract last4 digits
			ArrayList<String> last4 = extractLast4Digits(totalData.getCardsPastOrFutureDebitTotal());
			cardCount = last4.size();
			if (cardCount == 0) {
				//this is an end result - cards not found
				getMonthsLiveData().setValue(getMonths());
			} else {
				ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> allDebits = getAllDebits();
				if (allDebits != null) {
					// Stored all-card debits give the month rows; the card columns still come from
					// loadCardsDebits.
					setMonths(buildMonthDescriptions(allDebits, last4));
					loadCardsDebits(last4);
				} else {
					requestDebitsForCards(last4);
				}
			}
		}
	}

	/**
	 * Keeps card-entry order, so a card's position here becomes its column index in every month.
	 * Returns an empty list if any level is null.
	 */
	private ArrayList<String> extractLast4Digits(CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity creditCardsData) {
		ArrayList<String> digits = new ArrayList<>();
		if ((creditCardsData != null) && (creditCardsData.getCardsBlock() != null) &&
		    (creditCardsData.getCardsBlock().getCardsEntry() != null)) {
			for (int i = 0; i < creditCardsData.getCardsBlock().getCardsEntry().size(); i++) {
				String number = creditCardsData.getCardsBlock().getCardsEntry().get(i).getCardNumber();
				// Keeps the last four characters, for example "123456789012" gives "9012".
				String last4 = number.substring(number.length() - 4);
				digits.add(last4);
			}
		}
		return digits;
	}

	//helpers

	private ArrayList<MonthFullDescription> buildMonthDescriptions(ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> totals, ArrayList<String> digits) {
		ArrayList<MonthFullDescription> descriptions = new ArrayList<>();
		for (int i = 0; i < totals.size(); i++) {
			ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> data = new ArrayList<>();
			for (int j = 0; j < digits.size(); j++) {
				// These nulls are the "not yet loaded" markers that allMonthsLoaded looks for.
				data.add(null);
			}
			descriptions.add(new MonthFullDescription(data, totals.get(i)));
		}
		return descriptions;
	}

	private void requestDebitsForCards(ArrayList<String> last4) {
		CreditCardPastOrFutureDebitsRequest debitsRequest = new CreditCardPastOrFutureDebitsRequest(new CardDebitsListener(last4));
		// The all-cards request passes "A" and no card number, while requestDebits passes "C" with
		// one card.
		debitsRequest.setParams(DiscountApplication.cacheManager.getUserId(), getPastOrFutureCode(), "A", "");
		DiscountApplication.networkManager.sendAsync(debitsRequest);
	}

	/**
	 * Fills each card's column from storage when possible and requests it otherwise. Columns
	 * filled from storage can publish the grid as soon as the last slot is set.
	 */
	private void loadCardsDebits(ArrayList<String> last4) {
		if (last4.size() > 0) {
			for (int i = 0; i < last4.size(); i++) {
				ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> data = getCardDebits(last4.get(i));
				if (data != null) {
					fillMonthColumn(i, data, last4.get(i));
				} else {
					requestDebits(last4.get(i), i);
				}
			}
		} else {
			if (allMonthsLoaded()) {
				ArrayList<MonthFullDescription> descriptions = getMonths();
				getMonthsLiveData().postValue(descriptions);
			}
		}
	}

	/**
	 * Index names the column that SingleCardDebitsListener fills when the answer arrives.
	 */
	private void requestDebits(String card, int index) {
		CreditCardPastOrFutureDebitsRequest debitsRequest = new CreditCardPastOrFutureDebitsRequest(new SingleCardDebitsListener(card, index));
		debitsRequest.setParams(DiscountApplication.cacheManager.getUserId(), getPastOrFutureCode(), "C", card);
		DiscountApplication.networkManager.sendAsync(debitsRequest);
	}

	private void applyCardLast4(String card,
	                            ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> data) {
		for (CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity item : data) {
			item.setCardLast4Digits(card);
		}
	}

	/**
	 * Matches rows by position, not by month: data.get(i) goes into slot index of month i, so data
	 * must follow the month order of the descriptions. For example, with index 1 and data [a, b,
	 * c], months 0 to 2 get a, b and c in slot 1.
	 */
	private void fillMonthColumn(int index, ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> data,
	                             String card) {
		ArrayList<MonthFullDescription> descriptions = getMonths();
		if (data != null) {
			for (int i = 0; i < descriptions.size(); i++) {
				descriptions.get(i).entries.set(index, data.get(i));
			}
		}
		applyCardLast4(card, data);
		// Per-card requests finish in any order, so only the call that fills the last null slot
		// posts the grid.
		if (allMonthsLoaded()) {
			getMonthsLiveData().postValue(descriptions);
		}
	}

	/**
	 * True only when every description has a non-null entry list with no null slot. An empty
	 * description list gives true.
	 */
	private boolean allMonthsLoaded() {
		boolean loaded = true;
		ArrayList<MonthFullDescription> descriptions = getMonths();
		for (MonthFullDescription description : descriptions) {
			if (description.entries == null) {
				loaded = false;
			} else {
				for (CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity item : description.entries) {
					if (item == null) {
						loaded = false;
					}
				}
			}
		}
		return loaded;
	}

	/**
	 * Returns -1 before totals are parsed.
	 */
	public int getCardCount() {
		return cardCount;
	}

	//listeners-->

	private class CardsTotalListener
			implements CreditCardPastOrFutureDebitTotalRequest.CreditCardPastOrFutureDebitTotalRequestListener {

		@Override
		public void onCreditCardPastOrFutureDebitTotalRequestFailed(
				BaseResponseData.DiscountResponseError error) {
			// Passes null to the hook as well as posting null, so observers see the failure.
			onTotalLoaded(null);
			getMonthsLiveData().postValue(null);
		}

		@Override
		public void onCreditCardPastOrFutureDebitTotalRequestListenerRequestReceived(
				CreditCardPastOrFutureDebitTotalData response) {
			// The hook runs first so that subclasses can store the totals before the chain goes
			// on.
			onTotalLoaded(response);
			//need to continue the chain
			CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity data = response.getCardsPastOrFutureDebitTotal();
			ArrayList<String> last4 = extractLast4Digits(data);
			cardCount = last4.size();
			if (cardCount > 0) {
				ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> debitsData = getAllDebits();
				if (debitsData != null) {
					setMonths(buildMonthDescriptions(debitsData, last4));
					loadCardsDebits(last4);
				} else {
					requestDebitsForCards(last4);
				}
			} else {
				//this is an end result - cards not found
				getMonthsLiveData().postValue(null);
			}
		}
	}

	private class CardDebitsListener
			implements com.evnovia.discount_business.network.requests.creditCards.CreditCardPastOrFutureDebitsRequest.CreditCardPastOrFutureDebitsRequestListener {

		private final ArrayList<String> last4;

		public CardDebitsListener(ArrayList<String> last4) {
			// The card list is kept so that the all-debits answer can size the grid and then
			// request each card.
			this.last4 = last4;
		}

		@Override
		public void onCreditCardPastOrFutureDebitsRequestFailed(
				BaseResponseData.DiscountResponseError error) {
			// After this failure no per-card request is sent.
			getMonthsLiveData().postValue(null);
		}

		@Override
		public void onCreditCardPastOrFutureDebitsRequestReceived(
				CreditCardsPastOrFutureData creditCardsData) {
			List<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> entries = creditCardsData.getPastOrFutureDebits().getDebitsAndTotalsEntryBlock().getDebitsAndTotalsEntry();
			// With no entry list, nothing is stored, built or posted.
			if (entries != null) {
				onAllDebitsLoaded((ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity>) entries);
				setMonths(buildMonthDescriptions((ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity>) entries, last4));
				loadCardsDebits(last4);
			}
		}
	}

	private class SingleCardDebitsListener
			implements com.evnovia.discount_business.network.requests.creditCards.CreditCardPastOrFutureDebitsRequest.CreditCardPastOrFutureDebitsRequestListener {

		private String card;
		private int index;

		/**
		 * Starts null and is set by either handler. The failure handler reuses it when it is
		 * already set.
		 */
		private ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> data;

		public SingleCardDebitsListener(String card,
		                                int index) {
			this.card = card;
			this.index = index;
		}

		@Override
		public void onCreditCardPastOrFutureDebitsRequestFailed(
				BaseResponseData.DiscountResponseError error) {
			if (data != null) {
				applyCardLast4(card, data);
				fillMonthColumn(index, data, card);
			} else {
				ArrayList<MonthFullDescription> descriptions = getMonths();
				data = new ArrayList<>();
				// Builds one zero-sum row per month in the grid.
				for (int i = 0; i < descriptions.size(); i++) {
					CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity entry = new CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity();
					entry.setCardLast4Digits(card);
					// Takes the month from that month's totals row, so each placeholder lines up
					// with its row by position and by month.
					entry.setDebitMonth(descriptions.get(i).totals.getDebitMonth());
					entry.setMonthlyNISDebitSum("0");
					entry.setMonthlyEURDebitSum("0");
					entry.setMonthlyUSDDebitSum("0");
                    // A failure with returned code RET010014 gives rows not flagged as errors; any
                    // other code flags every row as an error.
                    if ("RET010014".equals(error.getReturnedCode())) {
                        entry.setError(false);
                    } else {
                        entry.setError(true);
                    }
					data.add(entry);
				}
				// Filling the column with placeholder rows lets the grid still reach the complete
				// state and be posted.
				fillMonthColumn(index, data, card);
			}
		}

		@Override
		public void onCreditCardPastOrFutureDebitsRequestReceived(
				CreditCardsPastOrFutureData creditCardsData) {
			// The ArrayList copy is shallow, so stamping the last four digits also changes the
			// same entry objects handed to onCardDebitsLoaded below.
			data = new ArrayList<>(creditCardsData.PastOrFutureDebits.getDebitsAndTotalsEntryBlock().getDebitsAndTotalsEntry());
			applyCardLast4(card, data);
			fillMonthColumn(index, data, card);
			onCardDebitsLoaded(card, (ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity>) creditCardsData.getPastOrFutureDebits().getDebitsAndTotalsEntryBlock().getDebitsAndTotalsEntry());
		}
	}
}
