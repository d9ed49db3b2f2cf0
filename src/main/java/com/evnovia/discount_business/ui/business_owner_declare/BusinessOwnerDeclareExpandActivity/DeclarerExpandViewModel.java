package com.evnovia.discount_business.ui.business_owner_declare.BusinessOwnerDeclareExpandActivity;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.BusinessOwnerActions.BusinessCaseAccountOwnerManagementData;
import com.evnovia.discount_business.data.checkBookOrder.BankBranchesData;
import com.evnovia.discount_business.network.requests.checkBookOrder.BranchesListRequest;

import app.livedata.ResponseHolder;

/**
 * It is responsible to get the branches from the network or cache
 * **/
public class DeclarerExpandViewModel extends ViewModel {

    private MutableLiveData<ResponseHolder<BankBranchesData>> branchesLiveData;
    private BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean entryBean;

    public DeclarerExpandViewModel(BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean declarer) {
        this.entryBean = declarer;
    }

    /**
     * Posts the cached branches of the current account, or requests them when they are not cached
     *
     * @return A live data to be filled in the future
     */
    public MutableLiveData<ResponseHolder<BankBranchesData>> getBranches() {
        // The same LiveData is reused across calls so that existing observers keep receiving
        // updates.
        if (branchesLiveData == null) {
            branchesLiveData = new MutableLiveData<>();
        }

        // Branches are cached per current account ID, not per declarer, so every entry of the same
        // account shares one cached list.
        String accountID = DiscountApplication.cacheManager.getCurrentAccount().getAccountID();
        BankBranchesData cache = DiscountApplication.cacheManager.getCheckBookBranches(accountID);
        // With no cache, the request result is posted later from the callback; with a cache, the
        // value is posted right away.
        if (cache == null) {
            requestBranches();
        } else {
            branchesLiveData.postValue(new ResponseHolder<>(cache));
        }

        return branchesLiveData;
    }

    /**
     * Simply expose the entry bean containing all declarer's details
     * **/
    public BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean getEntryBean() {
        return entryBean;
    }

    /**
     * This method encapsulates the creation and management of this request
     */
    public void requestBranches() {
        BranchesListRequest request;
        String accountID = DiscountApplication.cacheManager.getCurrentAccount().getAccountID();
        // The account ID is captured when the request is sent, so the response is cached under
        // that account even if the current account changes before it returns.
        BranchesCallback listener = new BranchesCallback(accountID);
        request = new BranchesListRequest<>(listener);
        request.setParams(accountID);
        DiscountApplication.networkManager.sendAsync(request);
    }


    private class BranchesCallback implements BranchesListRequest.BranchesListRequestListener {

        private final String accountOwnerId;

        BranchesCallback(String accountOwnerId) {
            this.accountOwnerId = accountOwnerId;
        }

        /**
         * In any case of either network or server error notify that request was fail
         *
         * @param error The server or network error that was sent
         */
        @Override
        public void onBranchesListRequestFailed(BaseResponseData.DiscountResponseError error) {
            // Errors are not cached, so the next call to getBranches requests the branches again.
            branchesLiveData.postValue(new ResponseHolder<>(error));
        }

        @Override
        public void onBranchesListRequestListenerRequestReceived(BankBranchesData data) {
            // Caching before posting means later screens for the same account skip the network
            // request.
            DiscountApplication.cacheManager.putCheckBookBranches(accountOwnerId, data);
            branchesLiveData.postValue(new ResponseHolder<>(data));
        }

    }

    /**
     * Factory that passes the entry bean to the view model
     */
    public static class ViewModelFactory implements ViewModelProvider.Factory {
        BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean entryBean;

        public ViewModelFactory(BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean entryBean) {
            this.entryBean = entryBean;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Every requested class gets a DeclarerExpandViewModel; the unchecked cast fails if
            // this factory is used for any other type.
            return (T) new DeclarerExpandViewModel(entryBean);
        }
    }
}
