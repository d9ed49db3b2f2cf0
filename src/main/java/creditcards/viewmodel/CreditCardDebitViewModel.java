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

import java.util.HashMap;
import java.util.Map;

/**
 * Each load call replaces the LiveData it returns, so earlier callers keep observing a LiveData
 * that the next response never reaches.
 */
public class CreditCardDebitViewModel extends ViewModel {
    private MutableLiveData<ResponseHolder<CreditCardCurrentDebitData>> currentDebit;
    private MutableLiveData<ResponseHolder<CreditCardPastDebitData>> pastDebit;
    private Map<String, MutableLiveData<ResponseHolder<CreditCardPastDebitData>>> pastDebitsByKey = new HashMap<>();

    /**
     * Load current Debit (חיוב נוכחי).
     *
     * @return LiveData object
     */
    public MutableLiveData<ResponseHolder<CreditCardCurrentDebitData>> loadCurrentDebit(String tafKey, String cardKey) {
        // A new LiveData per call means an observer of an earlier call does not get this result.
        currentDebit = new MutableLiveData<>();
        CreditCardCurrentDebitRequest request = new CreditCardCurrentDebitRequest(currentDebit);
        request.setParams(DiscountApplication.cacheManager.getSessionData(), tafKey, cardKey);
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
        // Entries are keyed by period, and a repeated period replaces the older LiveData, so the
        // earlier request's answer is posted to the newer one.
        pastDebitsByKey.put(period, debitData);

        // The listener holds only the period and looks up the LiveData when the response arrives,
        // not when the request is sent.
        CreditCardPastDebitRequest request = new CreditCardPastDebitRequest(new KeyedPastDebitListener(period));
        request.setParams(DiscountApplication.cacheManager.getSessionData(), tafKey, cardKey, period);
        DiscountApplication.networkManager.sendAsync(request);
        return debitData;
    }

    public MutableLiveData<ResponseHolder<CreditCardPastDebitData>> loadPastDebit(String tafKey, String cardKey, String period) {
        pastDebit = new MutableLiveData<>();
        // The listener reads the pastDebit field on response, so if loadPastDebit is called again
        // before it answers, the older response lands in the newer LiveData.
        CreditCardPastDebitRequest request = new CreditCardPastDebitRequest(new CurrentPastDebitListener());
        request.setParams(DiscountApplication.cacheManager.getSessionData(), tafKey, cardKey, period);
        DiscountApplication.networkManager.sendAsync(request);
        return pastDebit;
    }

    private class KeyedPastDebitListener implements CreditCardPastDebitRequest.Listener{

        private String key;

        public KeyedPastDebitListener(String key) {
            this.key = key;
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error) {
            // The map entry for this key is put before the request is sent, so the lookup finds it
            // unless the key was null-mapped elsewhere.
            pastDebitsByKey.get(key).postValue(new ResponseHolder<>(error));
        }

        @Override
        public void onSuccess(CreditCardPastDebitData data) {
            pastDebitsByKey.get(key).postValue(new ResponseHolder<>(data));
        }
    }

    private class CurrentPastDebitListener implements CreditCardPastDebitRequest.Listener {

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error) {
            pastDebit.postValue(new ResponseHolder<>(error));
        }

        @Override
        public void onSuccess(CreditCardPastDebitData data) {
            pastDebit.postValue(new ResponseHolder<>(data));
        }
    }
}
