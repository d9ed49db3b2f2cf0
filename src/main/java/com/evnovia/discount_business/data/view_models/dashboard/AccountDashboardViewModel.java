/*
 * Supplies a dashboard screen with three observable streams: info and balance, draft checks
 * totals, and card future credits. Each stream is served from DiscountApplication.cacheManager
 * when the cache already holds a value, and otherwise is fetched once through
 * DiscountApplication.networkManager. Every getter lazily creates its LiveData, then either posts
 * the cached value or sends a request. That request's callback writes the result to the cache, to
 * a plain field and to a reused ResponseHolder before posting it. The holder is shared by the
 * getter and the callback of its stream, so data and errors travel in the same object.
 */
package com.evnovia.discount_business.data.view_models.dashboard;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.livedata.ResponseHolder;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.CardFutureCreditsData;
import com.evnovia.discount_business.data.currentAccount.AccountDateRangeRequest;
import com.evnovia.discount_business.data.currentAccount.DraftChecksTotalsResponse;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.network.requests.creditCards.CardFutureCreditsRequest;
import com.evnovia.discount_business.network.requests.currentAccount.DraftChecksTotalsRequest;
import com.evnovia.discount_business.network.requests.session.InfoAndBalanceRequest;
import com.evnovia.discount_business.utils.DateHelper;

public class AccountDashboardViewModel extends ViewModel {
    /**
     * Assigned on the first call of the getter. The callbacks post to it without a null check,
     * which holds because the request is only sent after this field has been assigned.
     */
    private MutableLiveData<ResponseHolder<AccountBalanceResponse>> infoAndBalanceDetailsLiveData;
    /**
     * Last balance taken from the cache on first access or from a successful response, read back
     * through getInfoAndBalanceDetails.
     */
    private AccountBalanceResponse infoAndBalanceDetails;
    /**
     * Single holder for this stream. setData or setError is called on this same instance before
     * every post, so observers keep receiving one object whose content changes.
     */
    private ResponseHolder<AccountBalanceResponse> infoAndBalanceDetailsDataWrapper = new ResponseHolder<>();

    private MutableLiveData<ResponseHolder<DraftChecksTotalsResponse>> draftChecksTotalsLiveData;
    /**
     * Last draft checks totals from a first-access cache hit or a successful response, returned by
     * getDraftChecksTotalsData.
     */
    private DraftChecksTotalsResponse draftChecksTotalsData;
    /**
     * Shared by getCheckDetailsLiveData and DraftChecksCallback, and posted after each setData or
     * setError.
     */
    private ResponseHolder<DraftChecksTotalsResponse> draftChecksTotalsDataWrapper =
            new ResponseHolder<>();

    private MutableLiveData<ResponseHolder<CardFutureCreditsData>> cardFutureCreditsLiveData;
    /**
     * Last card future credits from a first-access cache hit or a successful response, returned by
     * getCardFutureCreditsData.
     */
    private CardFutureCreditsData cardFutureCreditsData;
    private ResponseHolder<CardFutureCreditsData> cardFutureCreditsDataWrapper =
            new ResponseHolder<>();

    /**
     * Returns the stream and starts loading it. On the first call a cached session is posted at
     * once; otherwise a request is sent and nothing is posted until its callback runs. Later calls
     * send no request and repost whatever the cache holds now, even null, without updating
     * infoAndBalanceDetails.
     */
    public MutableLiveData<ResponseHolder<AccountBalanceResponse>> getInfoAndBalanceDetailsLiveData() {
        AccountBalanceResponse infoAndBalance = DiscountApplication.cacheManager.getAccountSession();

        if (infoAndBalanceDetailsLiveData == null) {
            infoAndBalanceDetailsLiveData = new MutableLiveData<>();
            if (infoAndBalance != null) {
                infoAndBalanceDetails = infoAndBalance;
                infoAndBalanceDetailsDataWrapper.setData(infoAndBalance);
                // postValue hands the holder to the main thread, so observers see it only after
                // this method returns. If several posts happen before delivery, only the last one
                // is dispatched.
                infoAndBalanceDetailsLiveData.postValue(infoAndBalanceDetailsDataWrapper);
            } else {
                sendInfoAndBalanceRequest();
            }
        } else {
            // Repost path: the cache is read fresh on every call, so a response saved by the
            // callback is what a later call publishes.
            infoAndBalanceDetailsDataWrapper.setData(infoAndBalance);
            infoAndBalanceDetailsLiveData.postValue(infoAndBalanceDetailsDataWrapper);
        }

        return infoAndBalanceDetailsLiveData;
    }

    /**
     * Same first-call and repost flow as the balance stream, using the draft checks totals kept in
     * the cache.
     */
    public MutableLiveData<ResponseHolder<DraftChecksTotalsResponse>> getCheckDetailsLiveData() {
        DraftChecksTotalsResponse draftChecksTotals =
                DiscountApplication.cacheManager.getDraftChecksTotals();

        if (draftChecksTotalsLiveData == null) {
            draftChecksTotalsLiveData = new MutableLiveData<>();
            if (draftChecksTotals != null) {
                draftChecksTotalsData = draftChecksTotals;
                draftChecksTotalsDataWrapper.setData(draftChecksTotals);
                draftChecksTotalsLiveData.postValue(draftChecksTotalsDataWrapper);
            } else {
                sendChecksDetailsRequest();
            }
        } else {
            draftChecksTotalsDataWrapper.setData(draftChecksTotals);
            draftChecksTotalsLiveData.postValue(draftChecksTotalsDataWrapper);
        }

        return draftChecksTotalsLiveData;
    }

    /**
     * Same first-call and repost flow, using the card future credits kept in the cache. A null
     * cache value on a later call is still set and posted.
     */
    public MutableLiveData<ResponseHolder<CardFutureCreditsData>> getCardFutureCreditsLiveData() {
        CardFutureCreditsData data = DiscountApplication.cacheManager.getCardFutureCredits();

        if (cardFutureCreditsLiveData == null) {
            cardFutureCreditsLiveData = new MutableLiveData<>();
            if (data != null) {
                cardFutureCreditsData = data;
                cardFutureCreditsDataWrapper.setData(data);
                cardFutureCreditsLiveData.postValue(cardFutureCreditsDataWrapper);
            } else {
                sendCardFutureCreditsRequest();
            }
        } else {
            cardFutureCreditsDataWrapper.setData(data);
            cardFutureCreditsLiveData.postValue(cardFutureCreditsDataWrapper);
        }

        return cardFutureCreditsLiveData;
    }

    /**
     * Requests info and balance for the cached account number. The outcome arrives later in
     * InfoAndBalanceCallback, not in this method.
     */
    private void sendInfoAndBalanceRequest() {
        InfoAndBalanceRequest request = new InfoAndBalanceRequest(new InfoAndBalanceCallback());
        request.setParams(DiscountApplication.cacheManager.getAccountNumber());
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Requests draft checks totals for the cached account over a date range that ends today, with
     * the start date produced by DateHelper.offsetDateCompact.
     */
    private void sendChecksDetailsRequest() {
        DraftChecksTotalsRequest request =
                new DraftChecksTotalsRequest<>(new DraftChecksCallback());

        String accountNumber = DiscountApplication.cacheManager.getAccountNumber();
        String endDate = DateHelper.todayCompact();
        String startDate = DateHelper.offsetDateCompact(20, 0, 0);

        // The range object receives the account number, then the end date, then the start date, in
        // that argument order.
        request.setParams(new AccountDateRangeRequest(accountNumber, endDate, startDate));

        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Requests card future credits for the cached account number, with the outcome handled by
     * CardFutureCreditsCallback.
     */
    private void sendCardFutureCreditsRequest() {
        CardFutureCreditsRequest request =
                new CardFutureCreditsRequest(new CardFutureCreditsCallback());
        request.setParams(DiscountApplication.cacheManager.getAccountNumber());

        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Receives the info and balance outcome. A failure is posted as an error on the shared holder;
     * a success is cached first, so later getter calls repost it.
     */
    private class InfoAndBalanceCallback implements InfoAndBalanceRequest.InfoAndBalanceRequestListener{

        @Override
        public void onInfoAndBalanceRequestFailed(BaseResponseData.DiscountResponseError error) {
            infoAndBalanceDetailsDataWrapper.setError(error);
            infoAndBalanceDetailsLiveData.postValue(infoAndBalanceDetailsDataWrapper);
        }

        @Override
        public void onInfoAndBalanceRequestReceived(AccountBalanceResponse accountBalanceResponse) {
            // Saving to the cache lets the repost branch of getInfoAndBalanceDetailsLiveData
            // publish this response on later calls.
            DiscountApplication.cacheManager.saveAccountSession(accountBalanceResponse);
            infoAndBalanceDetails = accountBalanceResponse;
            infoAndBalanceDetailsDataWrapper.setData(accountBalanceResponse);
            infoAndBalanceDetailsLiveData.postValue(infoAndBalanceDetailsDataWrapper);
        }
    }

    /**
     * Handles the draft checks totals outcome the same way: errors go on the shared holder, and
     * successes are cached, stored and posted.
     */
    private class DraftChecksCallback
            implements DraftChecksTotalsRequest.DraftChecksTotalsListener {

        @Override
        public void onDraftChecksTotalsFailed(BaseResponseData.DiscountResponseError error) {
            draftChecksTotalsDataWrapper.setError(error);
            draftChecksTotalsLiveData.postValue(draftChecksTotalsDataWrapper);
        }

        @Override
        public void onDraftChecksTotalsReceived(DraftChecksTotalsResponse draftChecksTotalsResponse) {
            DiscountApplication.cacheManager.setDraftChecksTotals(draftChecksTotalsResponse);
            draftChecksTotalsData = draftChecksTotalsResponse;
            draftChecksTotalsDataWrapper.setData(draftChecksTotalsResponse);
            draftChecksTotalsLiveData.postValue(draftChecksTotalsDataWrapper);
        }
    }

    /**
     * Handles the card future credits outcome with the same error and success steps as the other
     * callbacks.
     */
    private class CardFutureCreditsCallback
            implements CardFutureCreditsRequest.CardFutureCreditsListener {

        @Override
        public void onCardFutureCreditsFailed(BaseResponseData.DiscountResponseError error) {
            cardFutureCreditsDataWrapper.setError(error);
            cardFutureCreditsLiveData.postValue(cardFutureCreditsDataWrapper);
        }

        @Override
        public void onCardFutureCreditsReceived(CardFutureCreditsData cardFutureCreditsData) {
            DiscountApplication.cacheManager.setCardFutureCredits(cardFutureCreditsData);
            // The qualified this is needed because the parameter has the same name as the field
            // and would otherwise shadow it.
            AccountDashboardViewModel.this.cardFutureCreditsData = cardFutureCreditsData;
            cardFutureCreditsDataWrapper.setData(cardFutureCreditsData);
            cardFutureCreditsLiveData.postValue(cardFutureCreditsDataWrapper);
        }
    }

    /**
     * Null until a first-access cache hit or a successful response. The repost branch of the
     * getter leaves it unchanged.
     */
    public AccountBalanceResponse getInfoAndBalanceDetails() {
        return infoAndBalanceDetails;
    }

    public DraftChecksTotalsResponse getDraftChecksTotalsData() {
        return draftChecksTotalsData;
    }

    public CardFutureCreditsData getCardFutureCreditsData() {
        return cardFutureCreditsData;
    }
}
