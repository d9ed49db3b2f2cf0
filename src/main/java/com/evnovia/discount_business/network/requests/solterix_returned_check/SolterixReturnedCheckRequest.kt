/*
 * Posts a CheckDepositKey to either the simulation or the execution returned-check endpoint and
 * hands the SolterixResponse or the error to a listener. The endpoint is chosen once, at
 * construction, by isSimulation, which defaults to true. The same flag also picks the offline
 * request file name, so the two always match. The body is attached only through setParams.
 */
package com.evnovia.discount_business.network.requests.solterix_returned_check

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

import solterix.response.CheckDepositKey
import solterix.response.SolterixResponse

class SolterixReturnedCheckRequest(val listener: SolterixReturnedCheckRequestListener, val isSimulation: Boolean = true): DiscountGsonRequest<SolterixResponse>("", SolterixResponse::class.java) {

    interface SolterixReturnedCheckRequestListener {
        fun onSuccess(response: SolterixResponse)
        fun onFailed(error: BaseResponseData.DiscountResponseError)
    }

    /**
     * These properties must stay above the init block, because Kotlin runs property initializers
     * and init blocks in source order; if they were moved below it, they would still be null when
     * requestName is assigned.
     */
    private val SIMULATION_REQUEST_NAME = "checks/bsSolterixReturnedCheckSimulation"
    private val EXECUTION_REQUEST_NAME = "checks/bsSolterixReturnedCheckExecution"

    init {
        requestName = if (!isSimulation) EXECUTION_REQUEST_NAME else SIMULATION_REQUEST_NAME
    }

    override fun getOffLineRequestFileName(): String {
        return if (isSimulation) {
            "SolterixReturnedCheckSimulationRequest"
        } else {
            "SolterixReturnedCheckExecutionRequest"
        }
    }

    override fun onStatusSuccess() {
        val response = getResponse()
        listener.onSuccess(response as SolterixResponse)
    }

    override fun onStatusFailed(e: BaseResponseData.DiscountResponseError) {
        listener.onFailed(e)
    }

    fun setParams(params: CheckDepositKey) {
        super.setParams()
        setBody(params)
    }

    override fun getMethod(): String = "POST"
}
