package viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.ResponseHolder
import app.solbelio.CancelResponse
import cancelorder.CancelOrderParams
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.authorizations.AccountAuthorizationsResponse
import com.evnovia.discount_business.data.currentAccount.StandingOrderEntry
import com.evnovia.discount_business.data.currentAccount.StandingOrdersData
import com.evnovia.discount_business.network.requests.authorizations.AuthorizationsRequest
import com.evnovia.discount_business.network.requests.cancel_order.CancelOrderExecutionRequest
import com.evnovia.discount_business.network.requests.cancel_order.CancelOrderSimulationRequest
import com.evnovia.discount_business.network.requests.currentAccount.StandingOrdersRequest

/**
 * State of the cancel-transfer wizard: the account's authorizations and standing orders, the order
 * picked, and the cancellation's simulation and execution answers.
 */
class CancelTransferViewModel : ViewModel() {

    var isLoyal = false

    private val authorizationsData = MutableLiveData<ResponseHolder<AccountAuthorizationsResponse>>()
    private val standingOrdersLiveData = MutableLiveData<ResponseHolder<StandingOrdersData>>()
    private var simulationData = MutableLiveData<ResponseHolder<CancelResponse>>()
    private var executionData = MutableLiveData<ResponseHolder<CancelResponse>>()

    private var selectedOrder: StandingOrderEntry? = null
    private var request: CancelOrderParams? = null
    private var processing = false

    fun getAuthorizations(): LiveData<ResponseHolder<AccountAuthorizationsResponse>> {
        val authorizationsRequest = AuthorizationsRequest(AuthorizationsListener())
        authorizationsRequest.setParams(DiscountApplication.cacheManager.getAccountNumber())
        DiscountApplication.networkManager.sendAsync(authorizationsRequest)
        return authorizationsData
    }

    fun removeAuthorizationsObservers(owner: LifecycleOwner) {
        authorizationsData.removeObservers(owner)
    }

    fun getStandingOrders(): LiveData<ResponseHolder<StandingOrdersData>> {
        val ordersRequest = StandingOrdersRequest(standingOrdersLiveData)
        ordersRequest.setParams(DiscountApplication.cacheManager.getAccountNumber())
        DiscountApplication.networkManager.sendAsync(ordersRequest)
        return standingOrdersLiveData
    }

    fun removeStandingOrdersObservers(owner: LifecycleOwner) {
        standingOrdersLiveData.removeObservers(owner)
    }

    fun standingOrdersData(): StandingOrdersData? = DiscountApplication.cacheManager.standingOrders

    fun selectOrder(order: StandingOrderEntry?) {
        selectedOrder = order
    }

    fun selectedOrder(): StandingOrderEntry? = selectedOrder

    fun getSelectedOrder(): StandingOrderEntry? = selectedOrder

    fun getStandingOrder(): StandingOrderEntry? = selectedOrder

    fun currentRequest(): CancelOrderParams? = request

    /**
     * Simulates the cancellation of the picked order; the request is kept for the execution and for
     * a retry.
     */
    fun cancelStandingOrder(params: CancelOrderParams?): LiveData<ResponseHolder<CancelResponse>> {
        request = params
        simulationData = MutableLiveData()
        val simulation = CancelOrderSimulationRequest(simulationData)
        params?.let { simulation.setParams(it) }
        DiscountApplication.networkManager.sendAsync(simulation)
        return simulationData
    }

    fun clearResult(owner: LifecycleOwner) {
        simulationData.removeObservers(owner)
    }

    fun setProcessing(processing: Boolean) {
        this.processing = processing
    }

    /**
     * Executes the simulated cancellation once.
     */
    fun getCancelLiveData(): LiveData<ResponseHolder<CancelResponse>> {
        if (!processing) {
            processing = true
            executionData = MutableLiveData()
            val execution = CancelOrderExecutionRequest(executionData)
            request?.let { execution.setParams(it) }
            DiscountApplication.networkManager.sendAsync(execution)
        }
        return executionData
    }

    fun getCancelResponse(): CancelResponse? = simulationData.value?.data

    fun getResultResponse(): CancelResponse? = executionData.value?.data

    fun getCancellationResult(): CancelResponse? = getResultResponse()

    fun isCancellationCompleted(): Boolean = getResultResponse() != null

    private inner class AuthorizationsListener : AuthorizationsRequest.AuthorizationsRequestListener {
        override fun onAuthorizationsRequestReceived(_authorizationsObj: AccountAuthorizationsResponse?) {
            authorizationsData.postValue(ResponseHolder(_authorizationsObj))
        }

        override fun onAuthorizationsRequestFailed(discountResponseError: BaseResponseData.DiscountResponseError?) {
            authorizationsData.postValue(ResponseHolder(discountResponseError))
        }
    }
}
