/*
 * Keeps the state of a stepped flow across screens: the selected step index as LiveData, the
 * highest index reached, a step callback and the coupon fetch result. fetchCoupon makes a new
 * LiveData, sends an async request built from the bank number and the selected account's branch
 * code and account ID, and returns that LiveData for observation. getCoupon reads the value
 * already held in that LiveData, so it is meant to run only after a result has arrived.
 */
package com.evnovia.discount_business.ui.Talmelia;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.talmelia.BankAccountInfo;
import com.evnovia.discount_business.data.talmelia.TalmeliaCouponData;
import com.evnovia.discount_business.network.requests.talmelia.GetTalmeliaCouponRequest;

import app.livedata.ResponseHolder;

public class TalmeliaCouponViewModel extends ViewModel {

    private MutableLiveData<Integer> selectedIndex;

    private TalmeliaActivity.Step selectionCallback;

    private MutableLiveData<ResponseHolder<TalmeliaCouponData>> couponResult;

    /**
     * Starts at 0 and never decreases; see updateMaxIndex.
     */
    private int maxIndex = 0;

    ////////////////////////////////////////////////////////////////////////////
    // PRIVATE
    ////////////////////////////////////////////////////////////////////////////

    private void requestCoupon() {
        // The request is built around couponResult, so fetchCoupon must assign it before this
        // runs.
        GetTalmeliaCouponRequest request = new GetTalmeliaCouponRequest(couponResult);

        BankAccountInfo requestData = new BankAccountInfo();
        requestData.setBank(DiscountApplication.bankDetails.getBankNumber());
        requestData.setBranch(DiscountApplication.cacheManager.getSelectedAccount().getBranchCode());
        requestData.setAccountNumber(DiscountApplication.cacheManager.getSelectedAccount().getAccountID());
        request.setParams(requestData);
        DiscountApplication.networkManager.sendAsync(request);
    }

    ////////////////////////////////////////////////////////////////////////////
    // PUBLIC
    ////////////////////////////////////////////////////////////////////////////

    public MutableLiveData<ResponseHolder<TalmeliaCouponData>> fetchCoupon() {
        // Each call replaces the LiveData, so observers of an earlier one get nothing from later
        // fetches.
        couponResult = new MutableLiveData<>();
        requestCoupon();
        return couponResult;
    }

    public TalmeliaCouponData getCoupon() {
        // Throws NullPointerException if fetchCoupon has not run yet or no value has been set.
        return couponResult.getValue().getData();
    }

    public void setSelectionCallback(TalmeliaActivity.Step callback) {
        selectionCallback = callback;
    }

    public TalmeliaActivity.Step getSelectionCallback() {
        return selectionCallback;
    }

    public MutableLiveData<Integer> getSelectedIndex() {
        // Created lazily with 0, so the first observer sees step 0.
        if (selectedIndex == null) {
            selectedIndex = new MutableLiveData<>();
            selectedIndex.setValue(0);
        }
        return selectedIndex;
    }

    public void updateMaxIndex(int index) {
        // Example: with maxIndex 2, updateMaxIndex(1) keeps 2 and updateMaxIndex(3) makes it 3.
        maxIndex = Math.max(maxIndex, index);
    }

    public int getMaxIndex() {
        return maxIndex;
    }

    public void setSelectedIndex(Integer index) {
        // If this runs before getSelectedIndex, the LiveData is created without the initial 0.
        if (selectedIndex == null)
            selectedIndex = new MutableLiveData<>();
        // postValue delivers on the main thread later, so a getValue right after may still return
        // the old index.
        selectedIndex.postValue(index);
    }
}
