package app.deposits.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.authorizations.AccountAuthorizationsResponse;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;
import com.evnovia.discount_business.network.requests.authorizations.AuthorizationsRequest;
import com.evnovia.discount_business.network.requests.deposits.DepositsDetailsRequest;
import com.evnovia.discount_business.network.requests.renewal.RenewalRequest;

import app.livedata.ResponseHolder;
import app.renewal.RenewalParams;
import app.renewal.RenewalResponse;
import renewal.type.RenewalTypeFragment;

/**
 * State of the deposit renewal wizard: the deposit picked, the renewal option, and the answers of
 * the authorizations, deposits and renewal requests.
 */
public class DepositsViewModel extends ViewModel {

    private DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean selectedDeposit;
    private RenewalTypeFragment.RenewalOption selectedOption;
    private RenewalResponse renewalData;

    private final MutableLiveData<ResponseHolder<AccountAuthorizationsResponse>> authorizationsResult = new MutableLiveData<>();
    private final MutableLiveData<ResponseHolder<DepositsDetailsData>> depositsDetailsResult = new MutableLiveData<>();
    private MutableLiveData<ResponseHolder<RenewalResponse>> renewalResult = new MutableLiveData<>();

    public DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean getSelectedDeposit() {
        return selectedDeposit;
    }

    public void setSelectedDeposit(DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean selectedDeposit) {
        this.selectedDeposit = selectedDeposit;
    }

    public RenewalTypeFragment.RenewalOption getSelectedOption() {
        return selectedOption;
    }

    public void setSelectedOption(RenewalTypeFragment.RenewalOption selectedOption) {
        this.selectedOption = selectedOption;
    }

    public RenewalResponse getRenewalData() {
        return renewalData;
    }

    public void setRenewalDetails(RenewalResponse renewalData) {
        this.renewalData = renewalData;
    }

    public MutableLiveData<ResponseHolder<AccountAuthorizationsResponse>> getAuthorizationsResult() {
        return authorizationsResult;
    }

    public MutableLiveData<ResponseHolder<DepositsDetailsData>> getDepositsDetailsResult() {
        return depositsDetailsResult;
    }

    public MutableLiveData<ResponseHolder<AccountAuthorizationsResponse>> loadAuthorizations() {
        AuthorizationsRequest request = new AuthorizationsRequest(new AuthorizationsListener());
        request.setParams(DiscountApplication.cacheManager.getCustomerId());
        DiscountApplication.networkManager.sendAsync(request);
        return authorizationsResult;
    }

    /**
     * The cached deposits serve the first steps; the final step asks the server again, so it shows
     * the deposit as renewed.
     */
    public MutableLiveData<ResponseHolder<DepositsDetailsData>> loadDepositsDetails(boolean refresh) {
        DepositsDetailsData cached = refresh ? null : DiscountApplication.cacheManager.getDepositsDetails();
        if (cached != null) {
            depositsDetailsResult.postValue(new ResponseHolder<>(cached));
        } else {
            DepositsDetailsRequest request = new DepositsDetailsRequest(new DepositsDetailsListener());
            request.setParams();
            DiscountApplication.networkManager.sendAsync(request);
        }
        return depositsDetailsResult;
    }

    /**
     * Executes the renewal of the picked deposit; renewalFlag is "I" (placement and interest) or
     * "C" (placement only).
     */
    public MutableLiveData<ResponseHolder<RenewalResponse>> startRenewal(String depositId, String placementAmount, String termDepositAccountNumber, String renewalFlag) {
        renewalResult = new MutableLiveData<>();
        RenewalRequest request = new RenewalRequest(renewalResult);
        request.setParams(new RenewalParams(DiscountApplication.cacheManager.getCustomerId(), "False", depositId,
                "WordingForExecution", placementAmount, termDepositAccountNumber, renewalFlag, "", ""));
        DiscountApplication.networkManager.sendAsync(request);
        return renewalResult;
    }

    public void observeRenewal(LifecycleOwner owner) {
        renewalResult.removeObservers(owner);
    }

    private class AuthorizationsListener implements AuthorizationsRequest.AuthorizationsRequestListener {
        @Override
        public void onAuthorizationsRequestFailed(BaseResponseData.DiscountResponseError error) {
            authorizationsResult.postValue(new ResponseHolder<AccountAuthorizationsResponse>(error));
        }

        @Override
        public void onAuthorizationsRequestReceived(AccountAuthorizationsResponse authorizations) {
            DiscountApplication.cacheManager.saveAuthorizations(DiscountApplication.cacheManager.getCurrentAccountId(), authorizations);
            authorizationsResult.postValue(new ResponseHolder<>(authorizations));
        }
    }

    private class DepositsDetailsListener implements DepositsDetailsRequest.DepositsDetailsRequestListener {
        @Override
        public void onDepositsDetailsRequestFailed(BaseResponseData.DiscountResponseError error) {
            depositsDetailsResult.postValue(new ResponseHolder<DepositsDetailsData>(error));
        }

        @Override
        public void onDepositsDetailsRequestReceived(DepositsDetailsData depositsDetails) {
            DiscountApplication.cacheManager.setDepositsDetails(depositsDetails);
            depositsDetailsResult.postValue(new ResponseHolder<>(depositsDetails));
        }
    }
}
