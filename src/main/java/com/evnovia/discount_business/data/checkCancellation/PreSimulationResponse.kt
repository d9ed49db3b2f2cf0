/*
 * Holds a check cancellation pre-simulation response, read under the JSON key PreSimulation
 * through a Gson annotation. The checks property exposes the nested check list and falls back to
 * an empty list only when the whole PreSimulation block is absent. Each CheckDetail implements the
 * wizard's CheckEntry interface by returning its own fields, so response items can be used
 * wherever a CheckEntry is expected.
 */
package com.evnovia.discount_business.data.checkCancellation

import com.evnovia.discount_business.data.BaseResponseData
import com.google.gson.annotations.SerializedName
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity.CheckEntry

class PreSimulationResponse : BaseResponseData() {
    /**
     * Gson maps the JSON key PreSimulation onto this lower-case property.
     */
    @SerializedName("PreSimulation")
    var preSimulation: PreSimulation? = null
    /**
     * Never null while preSimulation is null, but still null when preSimulation exists and its
     * CheckEntry is null.
     */
    val checks: List<PreSimulation.CheckDetail>?
        get() = if (preSimulation != null) preSimulation!!.CheckEntry else {
            // A new list is built on every read, so each caller gets its own empty list rather
            // than a shared one.
            val empty = ArrayList<PreSimulation.CheckDetail>()
            empty
        }

    class PreSimulation {
        var CheckEntry: List<CheckDetail>? = null
        var NumberOfChecks: String? = null
        var NumOfChecksReceived: String? = null
        var RequestNumber: String? = null
        var SumOfCancelledCheck: String? = null
        /**
         * The four overrides return the matching fields. CheckStatusCode, CheckAmount,
         * CancellationStatus and CancellationDate are not part of the interface mapping.
         */
        class CheckDetail : CheckEntry {
            @JvmField var CheckNumber: String? = null
            /**
             * These vals are never assigned in code, so they hold values only when deserialization
             * writes the fields directly, as Gson does through reflection.
             */
            @JvmField val CancellationStatusCode: String? = null
            @JvmField val CanBeCancelled: String? = null
            @JvmField val CheckStatusDescription: String? = null
            val CheckStatusCode: String? = null
            var CheckAmount: String? = null
            var CancellationStatus: String? = null
            var CancellationDate: String? = null

            override fun getCheckNumber(): String? = CheckNumber
            override fun getCancellationStatusCode(): String? = CancellationStatusCode
            override fun getCanBeCancelled(): String? = CanBeCancelled
            override fun getCheckStatusDescription(): String? = CheckStatusDescription
        }
    }
}
