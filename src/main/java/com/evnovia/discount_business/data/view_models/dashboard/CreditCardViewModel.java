/*
 * Serves two dashboard credit-card values, the cards awaiting activation and a debit total, each
 * through its own LiveData and reused ResponseHolder. For each value, the first getter call
 * creates the LiveData and posts the cached value if there is one, or else sends an asynchronous
 * request whose callback caches the result and posts it. Later getter calls post the current cache
 * contents without a request. The callbacks post to the LiveData fields without a null check, and
 * the getters assign those fields before sending, so the fields exist when a callback runs.
 */
package com.evnovia.discount_business.data.view_models.dashboard;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.CardListForActivationData;
import com.evnovia.discount_business.data.creditCards.CreditCardPastOrFutureDebitTotalData;
import com.evnovia.discount_business.network.requests.creditCards.CardListForActivationRequest;
import com.evnovia.discount_business.network.requests.creditCards.CreditCardPastOrFutureDebitTotalRequest;

import app.livedata.ResponseHolder;

public class CreditCardViewModel extends ViewModel {
    /**
     * Package-visible and final. The same holder is posted every time, and the two accessors near
     * the end read its current data and error directly.
     */
    final ResponseHolder<CreditCardPastOrFutureDebitTotalData> creditCardPastOrFutureDataWrapper = new ResponseHolder<>();
    final ResponseHolder<CardListForActivationData> cardsForActivationDataWrapper = new ResponseHolder<>();
    /**
     * Set only on a cache hit during the first getter call or on a successful response, and later
     * getter calls leave it unchanged.
     */
    private CardListForActivationData cardsForActivationData;
    private MutableLiveData<ResponseHolder<CardListForActivationData>> cardsForActivationLiveData;
    private MutableLiveData<ResponseHolder<CreditCardPastOrFutureDebitTotalData>> creditCardPastOrFutureLiveData;

    private void sendCardsForActivationRequest() {
        CardListForActivationRequest request = new CardListForActivationRequest(new CardListCallback());
        // The value sent is the cached account number.
        String cardNumber = DiscountApplication.cacheManager.getAccountNumber();
        request.setParams(cardNumber);
        DiscountApplication.networkManager.sendAsync(request);
    }

    private void sendCreditCardFutureDebitTotalRequest() {
        CreditCardPastOrFutureDebitTotalRequest creditCardPastOrFutureDebitTotalRequest = new CreditCardPastOrFutureDebitTotalRequest(new CreditCardTotalCallback());
        String accountNumber = DiscountApplication.cacheManager.getAccountNumber();
        creditCardPastOrFutureDebitTotalRequest.setParams(accountNumber, "F");
        DiscountApplication.networkManager.sendAsync(creditCardPastOrFutureDebitTotalRequest);
    }

    public CardListForActivationData getCardsForActivationData() {
        return cardsForActivationData;
    }

    public MutableLiveData<ResponseHolder<CardListForActivationData>> getCardsForActivationLiveData() {
        CardListForActivationData cardsForActivationResponse = DiscountApplication.cacheManager.getCardsForActivation();
        // On the first call only, the LiveData is created before any request is sent, so the
        // callback always finds it.
        if (cardsForActivationLiveData == null) {
            cardsForActivationLiveData = new MutableLiveData<>();
            if (cardsForActivationResponse != null) {
                cardsForActivationData = cardsForActivationResponse;
                cardsForActivationDataWrapper.setData(cardsForActivationResponse);
                cardsForActivationLiveData.postValue(cardsForActivationDataWrapper);
            } else {
                sendCardsForActivationRequest();
            }
        } else {
            cardsForActivationDataWrapper.setData(cardsForActivationResponse);
            cardsForActivationLiveData.postValue(cardsForActivationDataWrapper);
        }

        return cardsForActivationLiveData;
    }

    /**
     * Unlike the card list, no separate field keeps this value, and getPastOrFutureDebitTotalData
     * reads it back from the holder instead.
     */
    public MutableLiveData<ResponseHolder<CreditCardPastOrFutureDebitTotalData>> getCreditCardTotalLiveData() {
        CreditCardPastOrFutureDebitTotalData creditCardPastOrFutureDebitTotalData = DiscountApplication.cacheManager.getFutureDebitTotal();
        if (creditCardPastOrFutureLiveData == null) {
            creditCardPastOrFutureLiveData = new MutableLiveData<>();
            if (creditCardPastOrFutureDebitTotalData != null) {
                creditCardPastOrFutureDataWrapper.setData(creditCardPastOrFutureDebitTotalData);
                creditCardPastOrFutureLiveData.postValue(creditCardPastOrFutureDataWrapper);
            } else {
                sendCreditCardFutureDebitTotalRequest();
            }
        } else {
            // Posts whatever the cache holds now, null included, and sends no request.
            creditCardPastOrFutureDataWrapper.setData(creditCardPastOrFutureDebitTotalData);
            creditCardPastOrFutureLiveData.postValue(creditCardPastOrFutureDataWrapper);
        }


        return creditCardPastOrFutureLiveData;
    }

    /**
     * Reflects whatever was last set in the holder, whether it came from the cache or from a
     * callback.
     */
    public CreditCardPastOrFutureDebitTotalData getPastOrFutureDebitTotalData() {
        return creditCardPastOrFutureDataWrapper.getData();
    }

    /**
     * Set by a failed request, or copied from a successful response that carries its own error.
     */
    public BaseResponseData.DiscountResponseError getPastOrFutureDebitTotalDataError() {
        return creditCardPastOrFutureDataWrapper.getError();
    }

    private class CardListCallback implements CardListForActivationRequest.CardListForActivationListener {

        @Override
        public void onCardListForActivationFailed(BaseResponseData.DiscountResponseError error) {
            cardsForActivationDataWrapper.setError(error);
            cardsForActivationLiveData.postValue(cardsForActivationDataWrapper);
        }

        @Override
        public void onCardListForActivationReceived(CardListForActivationData cardsForActivationData1) {
            // Cached first, so a later getCardsForActivationLiveData call posts this list.
            DiscountApplication.cacheManager.setCardsForActivation(cardsForActivationData1);
            cardsForActivationData = cardsForActivationData1;
            cardsForActivationDataWrapper.setData(cardsForActivationData1);
            cardsForActivationLiveData.postValue(cardsForActivationDataWrapper);
        }
    }

    private class CreditCardTotalCallback implements CreditCardPastOrFutureDebitTotalRequest.CreditCardPastOrFutureDebitTotalRequestListener {


        @Override
        public void onCreditCardPastOrFutureDebitTotalRequestFailed(BaseResponseData.DiscountResponseError error) {
            creditCardPastOrFutureDataWrapper.setError(error);
            creditCardPastOrFutureLiveData.postValue(creditCardPastOrFutureDataWrapper);
        }

        @Override
        public void onCreditCardPastOrFutureDebitTotalRequestListenerRequestReceived(CreditCardPastOrFutureDebitTotalData data) {
            // The response goes to the cache before the null check, so a null response is handed
            // to the cache too.
            DiscountApplication.cacheManager.setFutureDebitTotal(data);
            // A successful call can still carry an error inside its data, and copying that error
            // into the holder lets observers and getPastOrFutureDebitTotalDataError see it.
            if (data != null) {
                BaseResponseData.DiscountResponseError error = data.getError();
                creditCardPastOrFutureDataWrapper.setError(error);
            }
            creditCardPastOrFutureDataWrapper.setData(data);
            creditCardPastOrFutureLiveData.postValue(creditCardPastOrFutureDataWrapper);
        }
    }
}
