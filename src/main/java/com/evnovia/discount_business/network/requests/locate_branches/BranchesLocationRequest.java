/*
 * Fetches the branch list and reports the outcome through a MutableLiveData the caller supplies.
 * The success and failure callbacks each wrap their result in a ResponseHolder: the parsed
 * BranchList on success, the parser's errors on failure. The URL comes from a string resource, so
 * setParams(Context) must run before setUrl.
 */
package com.evnovia.discount_business.network.requests.locate_branches;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.livedata.ResponseHolder;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.locate_branches.BranchList;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

/**
 * The {@link BranchesLocationRequest} class sends a request to the Branches Location endpoint to get the location of all branches.
 */
public class BranchesLocationRequest extends DiscountGsonRequest<BranchList> {

    /**
     * Observers get both outcomes on this one stream; postValue lets the callbacks fire off the
     * main thread.
     */
    private final MutableLiveData<ResponseHolder<BranchList>> data;
    private Context context;

    public BranchesLocationRequest(MutableLiveData<ResponseHolder<BranchList>> data) {
        super("", BranchList.class);
        this.data = data;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError errors) {
        data.postValue(new ResponseHolder<>(errors));
    }

    @Override
    protected void onStatusSuccess() {
        BranchList branchList = responseHandler.getResponse();
        // The list is handed to the shared cache manager before observers are notified.
        DiscountApplication.cacheManager.cacheBranchList(branchList);
        data.postValue(new ResponseHolder<>(branchList));
    }

    public void setParams(Context context) {
        super.setParams();
        this.context = context;
    }

    @Override
    public void setUrl(String url) {
        try {
            // The passed url is ignored; if setParams(Context) has not run, context is null, the
            // exception is swallowed and no URL is set.
            super.setUrl(context.getResources().getString(R.string.branches_location_url));
        } catch (Exception unused) {
        }
    }
}
