/*
 * Holds small helpers for the bank step: notifyListener hands a proceed request to the Callback
 * given at construction, and removeLeadingZeros trims zeros from account and branch strings.
 */
package app.cancellation

import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationViewModel
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity

class CancellationLogic(
    activity: CheckCancellationWizardActivity?,
    viewModel: CheckCancellationViewModel,
    private val listener: Callback
) {

    fun notifyListener() {
        listener.onProceed()
    }

    /**
     * Drops one "0" at a time: "0012" gives "12", and "000" gives an empty string.
     */
    fun removeLeadingZeros(str: String): String {
        var result = str
        while (result.startsWith("0")) {
            result = result.drop(1)
        }
        return result
    }

    interface Callback {
        fun onProceed()
    }
}
