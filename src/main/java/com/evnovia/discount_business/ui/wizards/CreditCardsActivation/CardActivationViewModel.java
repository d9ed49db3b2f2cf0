/*
 * Holds the activation wizard's shared state and three server calls started on demand: the card
 * list, the credit card comments and the activation of one card. Each LiveData is created on the
 * first call to its getter, and that call also starts the matching request, so each request runs
 * at most once per ViewModel. The network listeners later post either the response or the error,
 * wrapped in a ResponseHolder. The request parameter and the selected index must be set before the
 * getters that use them are first called.
 */
package com.evnovia.discount_business.ui.wizards.CreditCardsActivation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.livedata.ResponseHolder;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.CardIdentityData;
import com.evnovia.discount_business.data.creditCards.CardListForActivationData;
import com.evnovia.discount_business.data.creditCards.CreditCardsCommentsResponse;
import com.evnovia.discount_business.data.chatWithBanker.NewCardActivationData;
import com.evnovia.discount_business.network.requests.creditCards.CardListForActivationRequest;
import com.evnovia.discount_business.network.requests.creditCards.CreditCardsCommentsRequest;
import com.evnovia.discount_business.network.requests.creditCards.NewCardActivationRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * ViewModel for the card activation wizard.
 */
public class CardActivationViewModel extends ViewModel {

    /**
     * Null until getCardListLiveData first runs; after that it holds either the cached list or the
     * server's response or error.
     */
    private MutableLiveData<ResponseHolder<CardListForActivationData>> cardListLiveData;
    private MutableLiveData<ResponseHolder<NewCardActivationData>> activationLiveData;
    private MutableLiveData<ResponseHolder<CreditCardsCommentsResponse>> commentsLiveData;
    /**
     * Index into getCards(); it starts at 0, and requestActivation reads it to pick the card to
     * send.
     */
    private int selectedIndex;
    /**
     * requestActivation overwrites this with the card at selectedIndex, so a card given through
     * setSelectedCard is not the one the activation request uses.
     */
    private CardListForActivationData.CardListForActivationEntity.CardsBlockEntity.CardEntryEntity selectedCard;
    /**
     * Sent both as the card list request's parameter and as the first field of the activation
     * identity; it stays null unless setRequestParam is called first.
     */
    private String requestParam;

    /**
     * Called only from getCardListLiveData when the cache holds no card list; the answer reaches
     * cardListLiveData through CardListListener.
     */
    private void requestCardList() {
        CardListForActivationRequest request = new CardListForActivationRequest(new CardListListener());

        request.setParams(requestParam);
        DiscountApplication.networkManager.sendAsync(request);
    }

    private void requestComments() {
        CreditCardsCommentsRequest creditCardsCommentsRequest = new CreditCardsCommentsRequest(new CommentsListener());
        creditCardsCommentsRequest.setParams();

        DiscountApplication.networkManager.sendAsync(creditCardsCommentsRequest);
    }

    /**
     * Reads the loaded card list, so the list must be present and selectedIndex must fall within
     * it when getActivationLiveData is first called.
     */
    private void requestActivation() {
        NewCardActivationRequest activationRequest = new NewCardActivationRequest(new ActivationListener());

        selectedCard = getCards().get(selectedIndex);

        String cardNumber = selectedCard.getCardNumber();
        String cardTypeCode = selectedCard.getCardTypeCode();
        // The validity date is sent as year and month only, six digits in all.
        String validityDate = formatYearMonth(selectedCard.getCardValidityDate());

        CardIdentityData params = new CardIdentityData(requestParam, cardNumber, cardTypeCode, validityDate);
        activationRequest.setParams(params);

        DiscountApplication.networkManager.sendAsync(activationRequest);
    }

    private String formatYearMonth(Date date) {
        // The yyyyMM pattern gives a four-digit year followed by a zero-padded two-digit month in
        // the default time zone; the formatter is built per call, so no SimpleDateFormat, which is
        // not thread-safe, is shared.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMM");
        return formatter.format(date);
    }

    public ArrayList<CardListForActivationData.CardListForActivationEntity.CardsBlockEntity.CardEntryEntity> getCards() {
        // An unset value or an error-only holder gives null, as no list does.
        if (cardListLiveData != null && cardListLiveData.getValue() != null && cardListLiveData.getValue().getData() != null
                && cardListLiveData.getValue().getData().getCardEntryList() != null) {
            return (ArrayList<CardListForActivationData.CardListForActivationEntity.CardsBlockEntity.CardEntryEntity>) cardListLiveData.getValue().getData().getCardEntryList();
        }

        return null;
    }

    LiveData<ResponseHolder<CardListForActivationData>> getCardListLiveData() {
        // Created once, so later calls return the same LiveData without a new cache read or
        // request; its first value, data or error, stays current unless a listener posts again.
        if (cardListLiveData == null) {
            cardListLiveData = new MutableLiveData<>();
            CardListForActivationData cardList = DiscountApplication.cacheManager.getCardsForActivation();
            if (cardList != null) {
                // The cached list is posted as a normal ResponseHolder, so observers handle it the
                // same way as a server response, and no request is sent.
                cardListLiveData.postValue(new ResponseHolder<>(cardList));
            } else {
                requestCardList();
            }
        }
        return cardListLiveData;
    }

    /**
     * Same on-demand pattern as the card list but with no cache, so the comments are requested on
     * the first call only.
     */
    LiveData<ResponseHolder<CreditCardsCommentsResponse>> getCommentsLiveData() {
        if (commentsLiveData == null) {
            commentsLiveData = new MutableLiveData<>();
            requestComments();
        }
        return commentsLiveData;
    }

    /**
     * The activation is sent on the first call only; later calls, even with a different
     * selectedIndex, return the LiveData of that first request.
     */
    LiveData<ResponseHolder<NewCardActivationData>> getActivationLiveData() {
        if (activationLiveData == null) {
            activationLiveData = new MutableLiveData<>();
            requestActivation();
        }
        return activationLiveData;
    }

    public void setRequestParam(String requestParam) {
        this.requestParam = requestParam;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    /**
     * Reads the cache's current account, which must already be set.
     */
    public String getAccountCurrencyCode() {
        return DiscountApplication.cacheManager.getCurrentAccount().getCurrencyCode();
    }

    public void setSelectedCard(CardListForActivationData.CardListForActivationEntity.CardsBlockEntity.CardEntryEntity selectedCard) {
        this.selectedCard = selectedCard;
    }

    /**
     * Each listener wraps the data or the error in a ResponseHolder; postValue lets them run off
     * the main thread, and observers are then notified on the main thread.
     */
    private class ActivationListener implements NewCardActivationRequest.NewCardActivationListener {

        @Override
        public void onNewCardActivationReceived(NewCardActivationData response) {
            activationLiveData.postValue(new ResponseHolder<>(response));
        }

        @Override
        public void onNewCardActivationFailed(BaseResponseData.DiscountResponseError error) {
            activationLiveData.postValue(new ResponseHolder<>(error));
        }
    }

    private class CommentsListener implements CreditCardsCommentsRequest.CreditCardsCommentsListener {

        @Override
        public void onCreditCardsCommentsReceived(CreditCardsCommentsResponse response) {
            commentsLiveData.postValue(new ResponseHolder<>(response));
        }

        @Override
        public void onCreditCardsCommentsFailed(BaseResponseData.DiscountResponseError discountResponseError) {
            commentsLiveData.postValue(new ResponseHolder<>(discountResponseError));
        }
    }

    private class CardListListener implements CardListForActivationRequest.CardListForActivationListener {

        @Override
        public void onCardListForActivationReceived(CardListForActivationData cardList) {
            cardListLiveData.postValue(new ResponseHolder<>(cardList));
        }

        @Override
        public void onCardListForActivationFailed(BaseResponseData.DiscountResponseError error) {
            cardListLiveData.postValue(new ResponseHolder<>(error));
        }
    }


}
