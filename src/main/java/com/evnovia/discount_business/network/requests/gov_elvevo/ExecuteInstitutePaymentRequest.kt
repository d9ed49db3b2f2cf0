/*
 * Posts an institute payment to either the simulation or the execution endpoint, chosen once at
 * construction, with the params from setParams as the POST body. It reports the outcome through
 * the listener rather than through LiveData.
 */
package com.evnovia.discount_business.network.requests.gov_elvevo

import gov.elvevo.ExecuteInstitutePaymentParams
import gov.elvevo.TalriRexData

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest

/**
 * isSimulation defaults to true, so a caller must pass false explicitly to reach the execution
 * endpoint.
 */
class ExecuteInstitutePaymentRequest(val listener: ExecuteInstitutePaymentRequestListener, val isSimulation: Boolean = true) :
	DiscountGsonRequest<TalriRexData>("", TalriRexData::class.java) {
	
	interface ExecuteInstitutePaymentRequestListener {
		fun onFailed(error: BaseResponseData.DiscountResponseError)
		fun onSuccess(response: TalriRexData)
	}
	
	private val SIMULATION_REQUEST_NAME = "payments/executeInstitutePayment/bsSimulation"
	private val EXECUTION_REQUEST_NAME = "payments/executeInstitutePayment/execution"
	
	init {
		requestName = if(isSimulation) SIMULATION_REQUEST_NAME
		else EXECUTION_REQUEST_NAME
	}
	
	override fun getMethod(): String = "POST"
	
	override fun onStatusFailed(e: BaseResponseData.DiscountResponseError) {
		listener.onFailed(e)
	}
	
	/**
	 * response is the base class's response property, handed straight to the listener.
	 */
	override fun onStatusSuccess() {
			listener.onSuccess(response)
	}
	
	
	fun setParams(params: ExecuteInstitutePaymentParams) {
		super.setParams()
		setBody(params)
	}
	
}
