/*
 * Fetches the foreign beneficiaries list for one account, given as a path parameter, from
 * foreignTransfers/foreignBeneficiariesList. It delivers the outcome through LiveData wrapped in a
 * ResponseHolder. On success the parsed BeneficiariesData is also stored in the application-wide
 * cache.
 */
package com.evnovia.discount_business.network.requests.Foreign;

import androidx.lifecycle.MutableLiveData;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.BeneficiariesData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import app.livedata.ResponseHolder;

public class ForeignBeneficiariesListRequest extends DiscountGsonRequest<BeneficiariesData> {

    private final MutableLiveData<ResponseHolder<BeneficiariesData>> data;

    private static final String REQUEST_NAME = "foreignTransfers/foreignBeneficiariesList";

    public ForeignBeneficiariesListRequest(MutableLiveData<ResponseHolder<BeneficiariesData>> data) {
        super("", BeneficiariesData.class);
        this.data = data;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        // postValue, unlike setValue, may be called from any thread, and it hands the value to
        // observers on the main thread.
        data.postValue(new ResponseHolder<BeneficiariesData>(error));
    }

    @Override
    protected void onStatusSuccess() {
        BeneficiariesData response = responseHandler.getResponse();
        // The cache is written before postValue, so observers woken by the post can already find
        // the new data there.
        DiscountApplication.cacheManager.setBeneficiariesData(response);
        data.postValue(new ResponseHolder<>(response));
    }

    public void setParams(String accountNumber) {
        super.setParams();
        pathParams.add(accountNumber);
    }
}
