/*
 * Loads card debit data for the view layer: each call builds a fresh MutableLiveData, attaches it
 * to a request, fills the request from cached session data and the given keys, sends it
 * asynchronously and returns the LiveData at once. The result arrives later through postValue. The
 * current-debit request receives the LiveData itself. The past-debit requests receive a
 * PastDebitListener that wraps the LiveData and posts either an error holder or a data holder into
 * it.
 */
package creditcards.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.livedata.ResponseHolder;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.CreditCardCurrentDebitData;
import com.evnovia.discount_business.data.creditCards.CreditCardPastDebitData;
import com.evnovia.discount_business.network.requests.creditCards.CreditCardCurrentDebitRequest;
import com.evnovia.discount_business.network.requests.creditCards.CreditCardPastDebitRequest;

public class CreditCardDebitViewModel extends ViewModel {
    /**
     * Replaced on every loadCurrentDebit call; an instance returned earlier stays bound to its own
     * request.
     */
    private MutableLiveData<ResponseHolder<CreditCardCurrentDebitData>> currentDebit;
    /**
     * Written only by loadPastDebit; loadPastDebitForKey keeps its LiveData in a local instead.
     */
    private MutableLiveData<ResponseHolder<CreditCardPastDebitData>> pastDebit;

    /**
     * Load current Debit (חיוב נוכחי).
     *
     * @return LiveData object
     */
    public MutableLiveData<ResponseHolder<CreditCardCurrentDebitData>> loadCurrentDebit(String tafKey, String cardKey) {
        currentDebit = new MutableLiveData<>();
        // Unlike the past-debit loaders, the LiveData itself is handed to the request rather than
        // wrapped in a listener.
        CreditCardCurrentDebitRequest request = new CreditCardCurrentDebitRequest(currentDebit);
        // Session data is read from the cache at call time, so each request carries the session
        // current when it was sent.
        request.setParams(DiscountApplication.cacheManager.getSessionData(), tafKey, cardKey);
        // Returns before any response; callers see the result only by observing the returned
        // LiveData.
        DiscountApplication.networkManager.sendAsync(request);
        return currentDebit;
    }

    /**
     * Load past Debits (חיובי עבר), each period into its own LiveData.
     *
     * @return LiveData object
     */
    public MutableLiveData<ResponseHolder<CreditCardPastDebitData>> loadPastDebitForKey(String tafKey, String cardKey, String period) {
        MutableLiveData<ResponseHolder<CreditCardPastDebitData>> debitData = new MutableLiveData<>();
        // The listener keeps this call's LiveData, so each response reaches its own caller.
        CreditCardPastDebitRequest request = new CreditCardPastDebitRequest(new PastDebitListener(debitData));
        request.setParams(DiscountApplication.cacheManager.getSessionData(), tafKey, cardKey, period);
        DiscountApplication.networkManager.sendAsync(request);
        return debitData;
    }

    /**
     * Behaves like loadPastDebitForKey, but also stores the new LiveData in the pastDebit field,
     * replacing any earlier one.
     */
    public MutableLiveData<ResponseHolder<CreditCardPastDebitData>> loadPastDebit(String tafKey, String cardKey, String period) {
        pastDebit = new MutableLiveData<>();
        // The listener keeps the pastDebit LiveData of this call, so each response reaches its own caller.
        CreditCardPastDebitRequest request = new CreditCardPastDebitRequest(new PastDebitListener(pastDebit));
        request.setParams(DiscountApplication.cacheManager.getSessionData(), tafKey, cardKey, period);
        DiscountApplication.networkManager.sendAsync(request);
        return pastDebit;
    }

    /**
     * Posts to the single LiveData it was built with; postValue lets the request call back from a
     * background thread.
     */
    private class PastDebitListener implements CreditCardPastDebitRequest.Listener {

        private final MutableLiveData<ResponseHolder<CreditCardPastDebitData>> target;

        PastDebitListener(MutableLiveData<ResponseHolder<CreditCardPastDebitData>> target) {
            this.target = target;
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error) {
            // The failure is wrapped through the error constructor, and success through the data
            // constructor, so observers tell them apart by what the holder carries.
            target.postValue(new ResponseHolder<>(error));
        }

        @Override
        public void onSuccess(CreditCardPastDebitData data) {
            target.postValue(new ResponseHolder<>(data));
        }
    }
}
