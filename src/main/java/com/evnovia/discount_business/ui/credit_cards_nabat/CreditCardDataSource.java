/*
 * Serves the future-debits variant of the base debits view model, and keeps its data in the
 * application-wide cache manager rather than in this object. Each load callback writes a response
 * into a future-debit slot of that cache, and the matching getter reads the same slot back, so a
 * getter returns whatever was last stored there. Months are the exception: they sit only in an
 * instance field. The months live data exists only after initLiveData has run.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat;

import androidx.lifecycle.MutableLiveData;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.creditCards.CreditCardPastOrFutureDebitTotalData;
import com.evnovia.discount_business.data.creditCards.CreditCardsPastOrFutureData;
import com.evnovia.discount_business.ui.credit_cards.MonthFullDescription;

import java.util.ArrayList;

public class CreditCardDataSource extends BaseCreditCardDebitsViewModel {

    private MutableLiveData<ArrayList<MonthFullDescription>> lobbyData;
    private ArrayList<MonthFullDescription> monthDescriptionsCache;

    @Override
    public void onTotalLoaded(CreditCardPastOrFutureDebitTotalData responseData) {
        // Each call replaces the cached future total with the newest response.
        DiscountApplication.cacheManager.setFutureDebitTotal(responseData);
    }

    @Override
    public void onAllDebitsLoaded(ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> debitsAndTotals) {
        DiscountApplication.cacheManager.setFutureDebits(debitsAndTotals);
    }

    @Override
    public void onCardDebitsLoaded(String cardNumber, ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> debitsAndTotalsEntity) {
        // Stored under the given card number, so the per-card lookup in getCardDebits finds it by
        // that same key.
        DiscountApplication.cacheManager.putFutureDebits(cardNumber, debitsAndTotalsEntity);
    }

    @Override
    protected void setMonths(ArrayList<MonthFullDescription> monthDescriptions) {
        // Months live only in this instance and are not written to the cache, so getMonths returns
        // null until setMonths has run.
        monthDescriptionsCache = monthDescriptions;
    }

    @Override
    public CreditCardPastOrFutureDebitTotalData getTotalData() {
        return DiscountApplication.cacheManager.getFutureDebitTotal();
    }

    @Override
    public ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> getAllDebits() {
        return DiscountApplication.cacheManager.getFutureDebits();
    }

    @Override
    public ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> getCardDebits(String cardNumber) {
        // Looks the card up in the cache's per-card debits and casts the result to the declared
        // list type without a type check.
        return (ArrayList) DiscountApplication.cacheManager.getFutureDebitsByCard().get(cardNumber);
    }

    @Override
    protected ArrayList<MonthFullDescription> getMonths() {
        return monthDescriptionsCache;
    }

    @Override
    public String getPastOrFutureCode() {
        // The past-or-future code and the debits-type code are both the letter F for this source.
        return "F";
    }

    @Override
    public MutableLiveData<ArrayList<MonthFullDescription>> getMonthsLiveData() {
        // Stays null until initLiveData has created it.
        return lobbyData;
    }

    @Override
    protected void initLiveData() {
        lobbyData = new MutableLiveData<>();
    }

    @Override
    public String getDebitsTypeCode() {
        return "F";
    }

}
