package com.evnovia.discount_business.data.checkCancellation

import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity.CheckEntry

class PreSimulationResponse : BaseResponseData() {
    var PreSimulation: PreSimulation? = null
    /**
     * Never null while PreSimulation is null, but still null when PreSimulation exists and its
     * CheckEntry is null.
     */
    val checks: List<PreSimulation.CheckDetail>?
        get() = if (PreSimulation != null) PreSimulation!!.CheckEntry else {
            // A fresh empty list is built on each read, so adding to it changes nothing stored.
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
         * Implements CheckEntry so these details can be passed wherever CheckEntry items are
         * expected.
         */
        class CheckDetail : CheckEntry {
            public override var CheckNumber: String? = null
            public override val CancellationStatusCode: String? = null
            public override val CanBeCancelled: String? = null
            public override val CheckStatusDescription: String? = null
            val CheckStatusCode: String? = null
            var CheckAmount: String? = null
            var CancellationStatus: String? = null
            var CancellationDate: String? = null
        }
    }
}
