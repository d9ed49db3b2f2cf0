/*
 * Backs the credit cards lobby screens with account and per-card debit totals, past and future
 * debit lists, future credits, cards awaiting activation and external provider site links. Each
 * result is exposed as a MutableLiveData holding a ResponseHolder with either data or an error. A
 * load or lazy getter first creates the live data. It then either fills it at once from
 * DiscountApplication.cacheManager or sends an async request through networkManager, and the
 * matching inner listener later caches the response and posts it to whatever instance the field
 * holds by then. clear() nulls the live data fields, so the next load builds fresh instances and
 * consults the cache again, while late responses are still cached but no longer posted.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.livedata.ResponseHolder;
import app.tuple.DisplayItem;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.CardFutureCreditsData;
import com.evnovia.discount_business.data.creditCards.CardListForActivationData;
import com.evnovia.discount_business.data.creditCards.CreditCardPastOrFutureDebitTotalData;
import com.evnovia.discount_business.data.creditCards.CreditCardsPastOrFutureData;
import com.evnovia.discount_business.data.creditCards.ExternalCreditCardProvidersResponse;
import com.evnovia.discount_business.data.creditCards.FutureDebitsTotalData;
import com.evnovia.discount_business.network.requests.creditCards.AccountFutureDebitsTotalRequest;
import com.evnovia.discount_business.network.requests.creditCards.CardFutureCreditsRequest;
import com.evnovia.discount_business.network.requests.creditCards.CardListForActivationRequest;
import com.evnovia.discount_business.network.requests.creditCards.CreditCardPastOrFutureDebitTotalRequest;
import com.evnovia.discount_business.network.requests.creditCards.CreditCardPastOrFutureDebitsRequest;
import com.evnovia.discount_business.network.requests.creditCards.GetExternalCreditCardProvidersSiteLinksRequest;

import java.util.ArrayList;
import java.util.List;

public class CreditCardsLobbyViewModel extends ViewModel {

    /**
     * Created once by getAccountFutureDebitsLiveData and kept, error value included, until clear()
     * nulls it.
     */
    private MutableLiveData<ResponseHolder<FutureDebitsTotalData>> accountFutureDebitsLiveData;
    /**
     * Replaced with a new instance on every getCardListForActivationLiveData call.
     */
    private MutableLiveData<ResponseHolder<CardListForActivationData>> cardListForActivationLiveData;
    /**
     * Future ("F") debit total, built once by loadFutureDebitTotal and also handed out by
     * getDebitTotalLiveData for FUTURE.
     */
    private MutableLiveData<ResponseHolder<CreditCardPastOrFutureDebitTotalData>> futureDebitTotalLiveData;
    /**
     * Past ("P") debit total, built once by loadPastDebitTotal and also handed out by
     * getDebitTotalLiveData for PAST.
     */
    private MutableLiveData<ResponseHolder<CreditCardPastOrFutureDebitTotalData>> pastDebitTotalLiveData;
    /**
     * Written only through setCardEntries; clear() resets it to null.
     */
    private List<DisplayItem> cardEntries;
    /**
     * getCardFutureCreditsLiveData replaces this instance when it holds a response without data.
     */
    private MutableLiveData<ResponseHolder<CardFutureCreditsData>> futureCreditsLiveData;
    /**
     * Whole-account future debits; one instance is reused across every loadFutureDebits call with
     * an empty family code.
     */
    private MutableLiveData<ResponseHolder<CreditCardsPastOrFutureData>> futureDebitsLiveData;
    /**
     * Whole-account past debits; unlike the future field, replaced on each unfiltered
     * loadPastDebits call.
     */
    private MutableLiveData<ResponseHolder<CreditCardsPastOrFutureData>> pastDebitsLiveData;
    /**
     * Shared by every filtered future load whatever the family, so it keeps showing the previous
     * family's result until the new one is posted.
     */
    private MutableLiveData<ResponseHolder<CreditCardsPastOrFutureData>> filteredFutureDebitsLiveData;
    /**
     * Filtered past debits; kept only while loadPastDebits is asked again for the same, already
     * cached family.
     */
    private MutableLiveData<ResponseHolder<CreditCardsPastOrFutureData>> filteredPastDebitsLiveData;
    /**
     * A new instance is made by every loadExternalSiteLinks call.
     */
    private MutableLiveData<ResponseHolder<ExternalCreditCardProvidersResponse>> externalSiteLinksLiveData;
    /**
     * clear() does not touch it, so it outlives a reset of the loaded data.
     */
    private Bundle bundle;
    /**
     * Family of the latest filtered future request; FilteredFutureDebitsListener posts only
     * answers whose family equals it. clear() leaves it as is.
     */
    private String filteredFutureDebitsFamilyCode;
    /**
     * Family the current filteredPastDebitsLiveData was created for; loadPastDebits compares
     * against it to decide whether to reuse that instance.
     */
    private String filteredPastDebitsFamilyCode;



    /**
     * Nothing is fetched on construction; every request starts from a load or lazy getter call.
     */
    public CreditCardsLobbyViewModel() {

    }

    /**
     * Records in the cache, for each card listed in a debit total response, its family code keyed
     * by card number. Both total listeners call it right after storing the total itself.
     */
    private void cacheCardEntries(CreditCardPastOrFutureDebitTotalData creditCardPastOrFutureDebitTotalData) {

        // A null at any step of the total, block path, or a null entry list, leaves the cache
        // untouched instead of failing.
        if(creditCardPastOrFutureDebitTotalData != null &&
                creditCardPastOrFutureDebitTotalData.getCardsPastOrFutureDebitTotal() != null&&
                creditCardPastOrFutureDebitTotalData.getCardsPastOrFutureDebitTotal().getCardsBlock() != null) {

            List<CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.CardsBlockEntity.CardsEntryEntity> cardsPastOrFutureDebitTotalData =
                creditCardPastOrFutureDebitTotalData.getCardsPastOrFutureDebitTotal().
                        getCardsBlock().
                        getCardsEntry();
            if(cardsPastOrFutureDebitTotalData != null){
                for(CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.CardsBlockEntity.CardsEntryEntity c :cardsPastOrFutureDebitTotalData) {
                    String key = c.getCardNumber();
                    String value = c.getCardFamilyCode();

                    // One put per card, in the order the response lists them.
                    DiscountApplication.cacheManager.putCardFamilyCode(key, value);
                }
            }
        }
    }

    /**
     * Every request builder reads the current account id when it sends, not when the live data was
     * created, so an account switch between calls goes into the next request.
     */
    private void requestAccountFutureDebitsTotal(){
        AccountFutureDebitsTotalRequest accountFutureDebitsTotalDataRequest = new AccountFutureDebitsTotalRequest(new AccountFutureDebitsListener());
        accountFutureDebitsTotalDataRequest.setParams(DiscountApplication.cacheManager.getCurrentAccountId());
        DiscountApplication.networkManager.sendAsync(accountFutureDebitsTotalDataRequest);
    }

    private void requestCardListForActivation() {
        CardListForActivationRequest cardListForActivationRequest = new CardListForActivationRequest(new CardListForActivationListener());
        cardListForActivationRequest.setParams(DiscountApplication.cacheManager.getCurrentAccountId());
        DiscountApplication.networkManager.sendAsync(cardListForActivationRequest);
    }

    /**
     * Past and future lists share CreditCardPastOrFutureDebitsRequest, and the "F" or "P" flag
     * picks the period. The listener carries cardFamilyCode so the answer is cached under the
     * family that was asked for.
     */
    private void requestFilteredFutureDebits(String obligoToken, String cardFamilyCode) {
        CreditCardPastOrFutureDebitsRequest futureDebitsRequest =
                new CreditCardPastOrFutureDebitsRequest(new FilteredFutureDebitsListener(cardFamilyCode));
        futureDebitsRequest.setParams(DiscountApplication.cacheManager.getCurrentAccountId(), "F", obligoToken, cardFamilyCode);
        DiscountApplication.networkManager.sendAsync(futureDebitsRequest);
    }

    /**
     * Called only from loadFutureDebits with an empty family code, which is passed through
     * unchanged as the unfiltered request.
     */
    private void requestFutureDebits(String obligoToken, String cardFamilyCode) {
        CreditCardPastOrFutureDebitsRequest futureDebitsRequest = new CreditCardPastOrFutureDebitsRequest(new FutureDebitsListener());
        futureDebitsRequest.setParams(DiscountApplication.cacheManager.getCurrentAccountId(), "F", obligoToken, cardFamilyCode);
        DiscountApplication.networkManager.sendAsync(futureDebitsRequest);
    }

    /**
     * "P" asks for the past total; sendCreditCardFutureDebitTotalRequest sends the same request
     * type with "F".
     */
    private void requestPastDebitTotal(){
        CreditCardPastOrFutureDebitTotalRequest pastDebitTotal = new CreditCardPastOrFutureDebitTotalRequest(new PastDebitTotalListener());
        pastDebitTotal.setParams(DiscountApplication.cacheManager.getCurrentAccountId(), "P");
        DiscountApplication.networkManager.sendAsync(pastDebitTotal);
    }

    /**
     * Past counterpart of requestFilteredFutureDebits; its listener caches the answer under
     * cardFamilyCode.
     */
    private void requestFilteredPastDebits(String obligoToken, String cardFamilyCode){
        CreditCardPastOrFutureDebitsRequest pastDebitsRequest =
                new CreditCardPastOrFutureDebitsRequest(new FilteredPastDebitsListener(cardFamilyCode));
        pastDebitsRequest.setParams(DiscountApplication.cacheManager.getCurrentAccountId(), "P", obligoToken, cardFamilyCode);
        DiscountApplication.networkManager.sendAsync(pastDebitsRequest);
    }

    /**
     * Called only from loadPastDebits with an empty family code.
     */
    private void requestPastDebits(String obligoToken, String cardFamilyCode){
        CreditCardPastOrFutureDebitsRequest pastDebitsRequest = new CreditCardPastOrFutureDebitsRequest(new PastDebitsListener());
        pastDebitsRequest.setParams(DiscountApplication.cacheManager.getCurrentAccountId(), "P", obligoToken, cardFamilyCode);
        DiscountApplication.networkManager.sendAsync(pastDebitsRequest);
    }

    /**
     * Its listener caches the credits, which lets getCardFutureCreditsLiveData skip the network
     * after a clear().
     */
    private void requestCardFutureCredits(){
        CardFutureCreditsRequest cardListForActivationRequest = new CardFutureCreditsRequest(new CardFutureCreditsListener());
        cardListForActivationRequest.setParams(DiscountApplication.cacheManager.getCurrentAccountId());
        DiscountApplication.networkManager.sendAsync(cardListForActivationRequest);
    }

    /**
     * No cache is consulted or written on this path; only loadExternalSiteLinks calls it.
     */
    private void requestExternalSiteLinks() {
        GetExternalCreditCardProvidersSiteLinksRequest externalSiteLinksRequest =
                new GetExternalCreditCardProvidersSiteLinksRequest(new ExternalSiteLinksListener());
        externalSiteLinksRequest.setParams(DiscountApplication.cacheManager.getCurrentAccountId());
        DiscountApplication.networkManager.sendAsync(externalSiteLinksRequest);
    }

    /**
     * Sent only by loadFutureDebitTotal on a cache miss.
     */
    private void sendCreditCardFutureDebitTotalRequest() {
        CreditCardPastOrFutureDebitTotalRequest request = new CreditCardPastOrFutureDebitTotalRequest(new FutureDebitTotalListener());
        request.setParams(DiscountApplication.cacheManager.getCurrentAccountId(), "F");
        DiscountApplication.networkManager.sendAsync(request);
    }

    public void setCardEntries(List<DisplayItem> cardEntries) {
        this.cardEntries = cardEntries;
    }
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Lazy loader for future credits with one retry rule. On the first call it fills new live data
     * from the cache when present, otherwise it sends a request. Later calls return the same
     * instance, except when it holds a response whose data is null: then a fresh instance is made
     * and the request resent without looking at the cache. A call while a request is pending, with
     * the value still null, sends nothing new.
     */
    public MutableLiveData<ResponseHolder<CardFutureCreditsData>> getCardFutureCreditsLiveData() {

        if (this.futureCreditsLiveData==null) {

            this.futureCreditsLiveData = new MutableLiveData<>();
            CardFutureCreditsData cardFutureCredits = DiscountApplication.cacheManager.getCardFutureCredits();

            if (cardFutureCredits != null) {
                // setValue delivers before this method returns and, as LiveData requires, must run
                // on the main thread.
                futureCreditsLiveData.setValue(new ResponseHolder<>(cardFutureCredits));
            }
            else {
                requestCardFutureCredits();
            }
        }
        // a previous response without data (an error) triggers a new request
        else if (this.futureCreditsLiveData.getValue() != null && this.futureCreditsLiveData.getValue().getData()==null) {
            // Observers of the previous instance get nothing further, so callers must observe the
            // returned one.
            this.futureCreditsLiveData= new MutableLiveData<>();
            requestCardFutureCredits();
        }
        return futureCreditsLiveData;
    }

    /**
     * Resets loaded state so each later load starts over from the cache or the network. The bundle
     * and both family code fields stay. Responses still in flight keep writing to the cache, but
     * their listeners skip posting while the fields are null.
     */
    public void clear() {
        this.accountFutureDebitsLiveData = null;
        this.cardListForActivationLiveData = null;
        this.futureDebitTotalLiveData = null;
        this.pastDebitTotalLiveData = null;
        this.cardEntries = null;
        this.futureCreditsLiveData = null;
        this.futureDebitsLiveData = null;
        this.pastDebitsLiveData = null;
        this.filteredFutureDebitsLiveData = null;
        this.filteredPastDebitsLiveData = null;
        this.externalSiteLinksLiveData = null;
    }

    /**
     * Lazy and built once, cache first. Unlike getCardFutureCreditsLiveData, an error value is
     * kept and no retry is sent until clear() drops the instance.
     */
    public MutableLiveData<ResponseHolder<FutureDebitsTotalData>> getAccountFutureDebitsLiveData() {
        if (this.accountFutureDebitsLiveData==null) {
            this.accountFutureDebitsLiveData = new MutableLiveData<>();

            FutureDebitsTotalData cachedAccountFutureDebitsData = DiscountApplication.cacheManager.getAccountFutureDebitsTotal();

            if (cachedAccountFutureDebitsData != null) {
                accountFutureDebitsLiveData.setValue(new ResponseHolder<>(cachedAccountFutureDebitsData));
            }
            else {
                requestAccountFutureDebitsTotal();
            }
        }

        return this.accountFutureDebitsLiveData;
    }

    /**
     * Returns the field as is, without loading: null before the first getCardFutureCreditsLiveData
     * call or after clear().
     */
    public MutableLiveData<ResponseHolder<CardFutureCreditsData>> getFutureCreditsLiveData() {
        return futureCreditsLiveData;
    }

    /**
     * Builds a new instance on every call and checks the cache each time. The listener does not
     * write the received list to the cache; the request caches it itself.
     */
    public MutableLiveData<ResponseHolder<CardListForActivationData>> getCardListForActivationLiveData(){
        cardListForActivationLiveData = new MutableLiveData<>();
        CardListForActivationData cachedCardListData = DiscountApplication.cacheManager.getCardsForActivation();
        if (cachedCardListData != null){
            // postValue rather than the setValue used on the other cached paths, so the cached
            // list reaches observers on a later main-thread pass instead of before this method
            // returns.
            cardListForActivationLiveData.postValue(new ResponseHolder<>(cachedCardListData));
        }
        else {
            requestCardListForActivation();
        }
        return cardListForActivationLiveData;
    }

    public MutableLiveData<ResponseHolder<CreditCardsPastOrFutureData>> getFutureDebitsLiveData() {
        return futureDebitsLiveData;
    }

    /**
     * cardFamilyCode must not be null because equals is called on it. An empty string means the
     * whole account; any other value selects one card family.
     */
    public MutableLiveData<ResponseHolder<CreditCardsPastOrFutureData>> loadFutureDebits(String obligoToken, String cardFamilyCode) {

        if (cardFamilyCode.equals("")){

            // The unfiltered instance is made once and reused. Every call still sends a request
            // with no cache lookup, so repeated calls refresh the same observers.
            if (this.futureDebitsLiveData==null) {
                futureDebitsLiveData = new MutableLiveData<>();
            }

            requestFutureDebits(obligoToken, cardFamilyCode);


            return futureDebitsLiveData;
        }
        else{
            if (this.filteredFutureDebitsLiveData==null) {
                this.filteredFutureDebitsLiveData = new MutableLiveData<>();
            }

            // Recorded before sending so the listener can drop answers for older families.
            // Example: load "A", then "B"; if the answer for A arrives last, it is cached under
            // "A" but not posted, and the live data waits for B.
            this.filteredFutureDebitsFamilyCode = cardFamilyCode;
            requestFilteredFutureDebits(obligoToken, cardFamilyCode);

            return filteredFutureDebitsLiveData;
        }
    }

    /**
     * Plain getter: null until loadFutureDebitTotal or getDebitTotalLiveData has run, and again
     * after clear().
     */
    public MutableLiveData<ResponseHolder<CreditCardPastOrFutureDebitTotalData>> getFutureDebitTotalLiveData() {
        return futureDebitTotalLiveData;
    }

    /**
     * Built once, cache first; later calls return the same instance, error value included, until
     * clear().
     */
    public MutableLiveData<ResponseHolder<CreditCardPastOrFutureDebitTotalData>> loadFutureDebitTotal() {

        if (this.futureDebitTotalLiveData==null) {

            this.futureDebitTotalLiveData = new MutableLiveData<>();
            CreditCardPastOrFutureDebitTotalData cachedFutureData = DiscountApplication.cacheManager.getFutureDebitTotal();
            if (cachedFutureData != null){
                futureDebitTotalLiveData.setValue(new ResponseHolder<>(cachedFutureData));
            }
            else {
                sendCreditCardFutureDebitTotalRequest();
            }
        }

        return futureDebitTotalLiveData;
    }

    /**
     * The switch handles both named values, and any other value falls through to the future total.
     * A null type throws NullPointerException at the switch, as Java does for enum switches.
     */
    public MutableLiveData<ResponseHolder<CreditCardPastOrFutureDebitTotalData>> getDebitTotalLiveData(DebitsLobby.PastOrFutureType type) {
        switch (type) {
            case PAST:
                return loadPastDebitTotal();
            case FUTURE:
                return loadFutureDebitTotal();
        }
        return loadFutureDebitTotal();
    }

    /**
     * Plain getter: null until an unfiltered loadPastDebits call has run.
     */
    public MutableLiveData<ResponseHolder<CreditCardsPastOrFutureData>> getPastDebitsLiveData() {
        return pastDebitsLiveData;
    }

    /**
     * Unlike loadFutureDebits, the unfiltered branch replaces pastDebitsLiveData on every call, so
     * observers of an earlier instance get no further results. The filtered branch asks the cache
     * first and sends no request when the family is already cached and the current instance was
     * loaded for it.
     */
    public MutableLiveData<ResponseHolder<CreditCardsPastOrFutureData>> loadPastDebits(String obligoToken, String cardFamilyCode) {

        if (cardFamilyCode.equals("")){

            // A fresh instance per call means the previous instance keeps its last value but
            // receives nothing more.
            this.pastDebitsLiveData = new MutableLiveData<>();

            requestPastDebits(obligoToken, cardFamilyCode);
            return pastDebitsLiveData;
        }
        else{
            // debits for this card family are already cached: reuse the existing live data
            if(DiscountApplication.cacheManager.getPastDebitsForCard(cardFamilyCode) != null
                    && filteredPastDebitsLiveData != null
                    && cardFamilyCode.equals(filteredPastDebitsFamilyCode)){
                // The instance returned here was created for the most recent filtered past
                // request, which was for this cardFamilyCode.
                return filteredPastDebitsLiveData;
            }
            else {
                // Example: loading "A" with nothing cached makes instance 1 and requests A; once A
                // is cached, a second "A" returns instance 1 with no request. Loading "B" then
                // makes instance 2, and a later "A" makes instance 3 and requests again, because
                // the stored family no longer matches even though A is cached.
                this.filteredPastDebitsLiveData = new MutableLiveData<>();
                // Stored here so the reuse check above can match the next call against this
                // instance.
                this.filteredPastDebitsFamilyCode = cardFamilyCode;
                requestFilteredPastDebits(obligoToken, cardFamilyCode);

                return filteredPastDebitsLiveData;
            }
        }
    }

    /**
     * Plain getter: null until loadPastDebitTotal or getDebitTotalLiveData for PAST has run.
     */
    public MutableLiveData<ResponseHolder<CreditCardPastOrFutureDebitTotalData>> getPastDebitTotalLiveData() {
        return pastDebitTotalLiveData;
    }

    /**
     * Past counterpart of loadFutureDebitTotal, using the past total cache and the "P" request.
     */
    public MutableLiveData<ResponseHolder<CreditCardPastOrFutureDebitTotalData>> loadPastDebitTotal(){

        if (this.pastDebitTotalLiveData==null) {
            pastDebitTotalLiveData = new MutableLiveData<>();
            CreditCardPastOrFutureDebitTotalData cachedPastData = DiscountApplication.cacheManager.getPastDebitTotal();
            if (cachedPastData != null){
                pastDebitTotalLiveData.setValue(new ResponseHolder<>(cachedPastData));
            }
            else {
                requestPastDebitTotal();
            }
        }

        return pastDebitTotalLiveData;
    }

    /**
     * No cache lookup: every call makes a new instance and a new request, and only the latest
     * instance gets the answer.
     */
    public MutableLiveData<ResponseHolder<ExternalCreditCardProvidersResponse>> loadExternalSiteLinks() {

        externalSiteLinksLiveData = new MutableLiveData<>();
        requestExternalSiteLinks();
        return externalSiteLinksLiveData;
    }

    /**
     * Returns what setBundle stored, or null if it was never called; clear() does not reset it.
     */
    public Bundle getBundle() {
        return bundle;
    }


    /**
     * Passes each result straight to the live data without caching, matching
     * loadExternalSiteLinks, which never reads a cache.
     */
    private class ExternalSiteLinksListener
            implements GetExternalCreditCardProvidersSiteLinksRequest.GetExternalCreditCardProvidersSiteLinksListener {
        @Override
        public void onGetExternalCreditCardProvidersSiteLinksFailed(BaseResponseData.DiscountResponseError error) {
            if (externalSiteLinksLiveData != null)
                externalSiteLinksLiveData.postValue(new ResponseHolder<>(error));
        }

        @Override
        public void onGetExternalCreditCardProvidersSiteLinksReceived(ExternalCreditCardProvidersResponse response) {
            if (externalSiteLinksLiveData != null)
                externalSiteLinksLiveData.postValue(new ResponseHolder<>(response));
        }
    }

    /**
     * Every listener writes to the view model field when the response arrives, not to the instance
     * that existed when the request was sent. If a load replaces the field in between, the result
     * goes to the current field (a filtered future answer only for the family asked last); after
     * clear() it is dropped.
     */
    private class FilteredPastDebitsListener implements CreditCardPastOrFutureDebitsRequest.CreditCardPastOrFutureDebitsRequestListener{
        /**
         * Family captured when the request was sent; it is the cache key, independent of which
         * family the view model asked for last.
         */
        private String cardFamilyCode;

        public FilteredPastDebitsListener(String cardFamilyCode) {
            this.cardFamilyCode = cardFamilyCode;
        }

        @Override
        public void onCreditCardPastOrFutureDebitsRequestFailed(BaseResponseData.DiscountResponseError error) {
            if (filteredPastDebitsLiveData != null)
                filteredPastDebitsLiveData.postValue(new ResponseHolder<>(error));
        }

        @Override
        public void onCreditCardPastOrFutureDebitsRequestReceived(CreditCardsPastOrFutureData creditCardsPastOrFutureData) {
            // The cache is written before the null check, so the entries are stored under this
            // family even when clear() has dropped the live data.
            DiscountApplication.cacheManager.putPastDebits(this.cardFamilyCode,
                    (ArrayList)
                            creditCardsPastOrFutureData.getPastOrFutureDebits().
                            getDebitsAndTotalsEntryBlock().
                            getDebitsAndTotalsEntry());
            if (filteredPastDebitsLiveData != null)
                filteredPastDebitsLiveData.postValue(new ResponseHolder<>(creditCardsPastOrFutureData));
        }
    }

    /**
     * Same shape as FilteredPastDebitsListener, but both callbacks compare the captured family
     * with filteredFutureDebitsFamilyCode, because one instance serves every filtered future load.
     */
    private class FilteredFutureDebitsListener implements CreditCardPastOrFutureDebitsRequest.CreditCardPastOrFutureDebitsRequestListener{
        private String cardFamilyCode;

        public FilteredFutureDebitsListener(String cardFamilyCode) {
            this.cardFamilyCode = cardFamilyCode;
        }

        @Override
        public void onCreditCardPastOrFutureDebitsRequestFailed(BaseResponseData.DiscountResponseError error) {
            // A failure for an older family is dropped as well, so it cannot overwrite the current
            // family's result with an error.
            if (filteredFutureDebitsLiveData != null && this.cardFamilyCode.equals(filteredFutureDebitsFamilyCode))
                filteredFutureDebitsLiveData.postValue(new ResponseHolder<>(error));
        }

        @Override
        public void onCreditCardPastOrFutureDebitsRequestReceived(CreditCardsPastOrFutureData creditCardsPastOrFutureData) {
            // Cached under the captured family even when the family check below keeps the answer
            // from being posted.
            DiscountApplication.cacheManager.putFutureDebits(this.cardFamilyCode,
                    (ArrayList)
                            creditCardsPastOrFutureData.getPastOrFutureDebits().
                            getDebitsAndTotalsEntryBlock().
                            getDebitsAndTotalsEntry());
            if (filteredFutureDebitsLiveData != null && this.cardFamilyCode.equals(filteredFutureDebitsFamilyCode))
                filteredFutureDebitsLiveData.postValue(new ResponseHolder<>(creditCardsPastOrFutureData));
        }
    }

    /**
     * Unfiltered past answers are stored with setPastDebits, which takes no family key.
     */
    private class PastDebitsListener implements CreditCardPastOrFutureDebitsRequest.CreditCardPastOrFutureDebitsRequestListener {
        @Override
        public void onCreditCardPastOrFutureDebitsRequestFailed(BaseResponseData.DiscountResponseError error) {
            if (pastDebitsLiveData != null)
                pastDebitsLiveData.postValue(new ResponseHolder<>(error));
        }

        @Override
        public void onCreditCardPastOrFutureDebitsRequestReceived(CreditCardsPastOrFutureData creditCardsPastOrFutureData) {
            DiscountApplication.cacheManager.setPastDebits((ArrayList) creditCardsPastOrFutureData.PastOrFutureDebits.getDebitsAndTotalsEntryBlock().getDebitsAndTotalsEntry());
            if (pastDebitsLiveData != null)
                pastDebitsLiveData.postValue(new ResponseHolder<>(creditCardsPastOrFutureData));
        }
    }

    /**
     * Posts to the instance that loadFutureDebits reuses for every unfiltered call.
     */
    private class FutureDebitsListener implements CreditCardPastOrFutureDebitsRequest.CreditCardPastOrFutureDebitsRequestListener {
        @Override
        public void onCreditCardPastOrFutureDebitsRequestFailed(BaseResponseData.DiscountResponseError error) {
            if (futureDebitsLiveData != null)
                futureDebitsLiveData.postValue(new ResponseHolder<>(error));
        }

        @Override
        public void onCreditCardPastOrFutureDebitsRequestReceived(CreditCardsPastOrFutureData creditCardsPastOrFutureData) {
            DiscountApplication.cacheManager.setFutureDebits((ArrayList) creditCardsPastOrFutureData.PastOrFutureDebits.getDebitsAndTotalsEntryBlock().getDebitsAndTotalsEntry());
            if (futureDebitsLiveData != null)
                futureDebitsLiveData.postValue(new ResponseHolder<>(creditCardsPastOrFutureData));

        }
    }

    /**
     * getCardFutureCreditsLiveData sends a new request on its next call when the value posted here
     * carries no data.
     */
    private class CardFutureCreditsListener implements CardFutureCreditsRequest.CardFutureCreditsListener {
        @Override
        public void onCardFutureCreditsFailed(BaseResponseData.DiscountResponseError error) {
            // clear() may have dropped the live data while the request was out
            if (futureCreditsLiveData != null)
                futureCreditsLiveData.postValue(new ResponseHolder<>(error));
        }

        @Override
        public void onCardFutureCreditsReceived(CardFutureCreditsData cardFutureCredits) {
            // Cached before posting, so after clear() the next getCardFutureCreditsLiveData serves
            // it from the cache without a request.
            DiscountApplication.cacheManager.setCardFutureCredits(cardFutureCredits);
            ResponseHolder<CardFutureCreditsData> response = new ResponseHolder<>(cardFutureCredits);
            if (futureCreditsLiveData != null)
                futureCreditsLiveData.postValue(response);
        }
    }

    /**
     * Stores the total, then maps each card number to its family through cacheCardEntries, then
     * posts.
     */
    private class PastDebitTotalListener implements CreditCardPastOrFutureDebitTotalRequest.CreditCardPastOrFutureDebitTotalRequestListener {
        @Override
        public void onCreditCardPastOrFutureDebitTotalRequestFailed(BaseResponseData.DiscountResponseError error) {
            if (pastDebitTotalLiveData != null)
                pastDebitTotalLiveData.postValue(new ResponseHolder<>(error));
        }

        @Override
        public void onCreditCardPastOrFutureDebitTotalRequestListenerRequestReceived(CreditCardPastOrFutureDebitTotalData creditCardPastOrFutureDebitTotalData) {
            DiscountApplication.cacheManager.setPastDebitTotal(creditCardPastOrFutureDebitTotalData);
            cacheCardEntries(creditCardPastOrFutureDebitTotalData);
            if (pastDebitTotalLiveData != null)
                pastDebitTotalLiveData.postValue(new ResponseHolder<>(creditCardPastOrFutureDebitTotalData));
        }
    }

    /**
     * Future counterpart of PastDebitTotalListener, storing into the future total cache.
     */
    private class FutureDebitTotalListener implements CreditCardPastOrFutureDebitTotalRequest.CreditCardPastOrFutureDebitTotalRequestListener {
        @Override
        public void onCreditCardPastOrFutureDebitTotalRequestFailed(BaseResponseData.DiscountResponseError error) {
            if (futureDebitTotalLiveData != null)
                futureDebitTotalLiveData.postValue(new ResponseHolder<>(error));
        }

        @Override
        public void onCreditCardPastOrFutureDebitTotalRequestListenerRequestReceived(CreditCardPastOrFutureDebitTotalData creditCardPastOrFutureDebitTotalData) {
            DiscountApplication.cacheManager.setFutureDebitTotal(creditCardPastOrFutureDebitTotalData);
            cacheCardEntries(creditCardPastOrFutureDebitTotalData);
            if (futureDebitTotalLiveData != null)
                futureDebitTotalLiveData.postValue(new ResponseHolder<>(creditCardPastOrFutureDebitTotalData));

        }
    }

    /**
     * Only posts; nothing is written to the cache here.
     */
    private class CardListForActivationListener implements CardListForActivationRequest.CardListForActivationListener {

        @Override
        public void onCardListForActivationFailed(BaseResponseData.DiscountResponseError error) {
            if (cardListForActivationLiveData != null)
                cardListForActivationLiveData.postValue(new ResponseHolder<>(error));
        }

        @Override
        public void onCardListForActivationReceived(CardListForActivationData cardListData) {
            if (cardListForActivationLiveData != null)
                cardListForActivationLiveData.postValue(new ResponseHolder<>(cardListData));

        }
    }

    private class AccountFutureDebitsListener implements AccountFutureDebitsTotalRequest.AccountFutureDebitsTotalListener {
        @Override
        public void onAccountFutureDebitsTotalFailed(BaseResponseData.DiscountResponseError error) {
            if (accountFutureDebitsLiveData != null)
                accountFutureDebitsLiveData.postValue(new ResponseHolder<>(error));
        }

        @Override
        public void onAccountFutureDebitsTotalReceived(FutureDebitsTotalData accountFutureDebitsTotalData) {
            // Cached so that after clear() getAccountFutureDebitsLiveData serves this total
            // without a new request.
            DiscountApplication.cacheManager.setAccountFutureDebitsTotal(accountFutureDebitsTotalData);
            if (accountFutureDebitsLiveData != null)
                accountFutureDebitsLiveData.postValue(new ResponseHolder<>(accountFutureDebitsTotalData));
        }
    }
}
