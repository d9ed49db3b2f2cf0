/*
 * Loads the branch list from a complete URL given to the constructor, rather than from a
 * requestName. On success it stores the list in the application cache and then posts it to the
 * LiveData. On failure it posts the wrapped error instead.
 */
package com.evnovia.discount_business.network.requests.dropal

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.data.locate_branches.BranchList
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

class DrupalUmbracoBranchesRequest(private var data: MutableLiveData<ResponseHolder<BranchList>>,private var fullUrl:String) :
        DiscountGsonRequest<BranchList>("",BranchList::class.java) {

    override fun getMethod(): String {
        return "GET"
    }

    /**
     * Appends the first path parameter to the offline file name. It requires pathParams[0] to
     * exist and to be a String.
     */
    override fun getOffLineRequestFileName(): String {
        return super.getOffLineRequestFileName() + (pathParams[0] as String)
    }

    override fun onStatusFailed(e: DiscountResponseError?) {
        data.postValue(ResponseHolder(e))
    }

    override fun onStatusSuccess() {
        // The cache write happens before the post, so the cached list is already updated when
        // observers are notified.
        DiscountApplication.cacheManager.cacheBranchList(responseHandler.response)
        data.postValue(ResponseHolder(responseHandler.response))
    }

    /**
     * Always uses fullUrl from the constructor and ignores the argument. Any exception is
     * swallowed, which leaves the URL unset by this call.
     */
    override fun setUrl(url: String?) {
        try {
            super.setUrl(fullUrl)
        } catch (ex: Exception) {

        }
    }


}
