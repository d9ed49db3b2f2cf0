/*
 * Fetches an informational content page for the business mobile app with a GET request. The init
 * block chooses a default page path from the current bank, and setParams replaces that path with a
 * module-specific URL. setUrl ignores its argument and always builds the full address from the
 * network manager's base server URL plus getComplexUrl(). The parsed DropalData or the error is
 * posted to the owner's LiveData.
 */
package com.evnovia.discount_business.network.requests.dropal

import androidx.lifecycle.MutableLiveData
import app.attrs.BankDetails
import app.livedata.ResponseHolder
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.network.requests.DiscountGsonRequest
import com.evnovia.discount_business.utils.InfoTextHelper
import app.content.DropalData

class DropalRequest(private var data: MutableLiveData<ResponseHolder<DropalData>>) :
        DiscountGsonRequest<DropalData>("",DropalData::class.java) {

    init {
        // Discount bank content lives under "DB", every other bank under "MB"
        val isDiscount = DiscountApplication.bankDetails.getBank() == BankDetails.Bank.Discount
        requestName = "/${if (isDiscount) "DB" else "MB"}/he/information/mob_business"
    }

    /**
     * Overwrites the requestName set in init, so the bank-based default is used only when
     * setParams is not called.
     */
    fun setParams(module:String) {
        super.setParams()
            requestName = InfoTextHelper.buildModuleUrl(module)
    }

    override fun getMethod(): String {
        return "GET"
    }

    /**
     * Adds the first path parameter to the base name, so each parameter gets its own offline file.
     * This expects pathParams to hold a String at index 0; this class never adds one itself.
     */
    override fun getOffLineRequestFileName(): String {
        return super.getOffLineRequestFileName() + (pathParams[0] as String)
    }

    override fun onStatusFailed(e: DiscountResponseError?) {
        data.postValue(ResponseHolder(e))
    }

    override fun onStatusSuccess() {
        data.postValue(ResponseHolder(responseHandler.response))
    }

    companion object {
        const val CELLULAR_SME_CASH_WITHDRAWING = "CellularSMECashWithdrawing"
        const val CELLULAR_SME_CHECKBOOK_ORDER = "CellularSMECheckBookOrder"
    }

    /**
     * The url argument is not used. If building the URL throws, the exception is swallowed and the
     * base setUrl is not called.
     */
    override fun setUrl(url: String?) {
        try {
            super.setUrl(DiscountApplication.networkManager.getBaseServerUrl() + getComplexUrl())
        } catch (ex: Exception) {

        }
    }
}
