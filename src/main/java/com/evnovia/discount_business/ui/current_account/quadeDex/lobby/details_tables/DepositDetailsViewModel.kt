/*
 * Holds the state of the deposit details screen: the loaded envelope and declaration data, the
 * denomination lists that the cash table walks through, and a check image request. It sums bill
 * amounts for display and sends image requests through the application's network manager, which
 * posts each result into one shared LiveData.
 */
package com.evnovia.discount_business.ui.current_account.quadeDex.lobby.details_tables

import androidx.lifecycle.MutableLiveData
import app.livedata.ResponseHolder
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.declarations.BusinessCaseGetCheckEnvelopesDetails
import com.evnovia.discount_business.data.declarations.DeclarationDetailsData
import com.evnovia.discount_business.data.declarations.GetBillEnvelopeDetailsData
import com.evnovia.discount_business.data.loans.CheckIdentification
import com.evnovia.discount_business.data.loans.CheckImageData
import com.evnovia.discount_business.network.requests.businessCaseDeclaration.BusinessCaseCheckImageRequest
import declarations.viewmodel.DeclarationDetailsViewModel

class DepositDetailsViewModel : DeclarationDetailsViewModel() {
    var businessCaseDetails: GetBillEnvelopeDetailsData? = null
    var cashDeclarationDetails: DeclarationDetailsData? = null
    var checkEnvelopesDetails: BusinessCaseGetCheckEnvelopesDetails? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var declarationType : String
    /**
     * This single LiveData is reused by every image request, so its observers see the result of
     * each request in turn.
     */
    var resultLiveData = MutableLiveData<ResponseHolder<CheckImageData>>()
    var inProgress = false
    
    /**
     * A null currency marks the two smallest coins; the cash adapter then appends its coins
     * currency string and does not prefix a symbol.
     */
    enum class BillType(val amount: String, val currency: String?) {
        BILL_200("200", "₪"),
        BILL_100("100", "₪"),
        BILL_50("50", "₪"),
        BILL_20("20", "₪"),
        COIN_10("10", "₪"),
        COIN_5("5", "₪"),
        COIN_2("2", "₪"),
        COIN_1("1", "₪"),
        COIN_0_5("50", null),
        COIN_0_10("10", null);
        
        companion object {
            /**
             * Each call builds a new list, and its order is the order in which rows appear.
             */
            fun getBills(): List<BillType> {
                return arrayOf<BillType>(BILL_200, BILL_100, BILL_50, BILL_20).toList()
            }
            
            fun getCoins(): List<BillType> {
                return arrayOf<BillType>(COIN_10, COIN_5, COIN_2, COIN_1, COIN_0_5, COIN_0_10).toList()
            }
        }
    }
    
    /**
     * Sums BillAmount over all entries, counting any amount that does not parse as 0.0, so "100",
     * "abc" and "50.5" give 150.5. A null anywhere along the chain gives 0.0.
     */
    fun getBillsTotal(): Double {
        return businessCaseDetails?.businessCaseGetBillEnvelopeDetails?.BillDetailsBlock?.BillDetailsEntry?.sumByDouble { it.BillAmount.toDoubleOrNull() ?: 0.0 } ?: 0.0
    }
    
    /**
     * The request is sent asynchronously, and the returned LiveData is the shared resultLiveData,
     * which the request fills when the response arrives.
     */
    fun requestCheckImage(params: CheckIdentification): MutableLiveData<ResponseHolder<CheckImageData>> {
        val checkImageRequest = BusinessCaseCheckImageRequest(resultLiveData)
        checkImageRequest.setParams(params)
        DiscountApplication.networkManager.sendAsync(checkImageRequest)
        return resultLiveData
    }
}
