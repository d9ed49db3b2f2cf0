/*
 * Holds the state of a salary or multiple-beneficiary transfer wizard and turns it into analytics
 * step events. buildProcessRequest reads wageTransfer, title, loading, amount and
 * beneficiaryCount. It also stores the first step title it sees in firstStepTitle, and that value
 * is kept for later calls on the same instance.
 */
package app.salary.transfer

import app.attrs.GoogleAnalyticsTracker.AnalyticsParam
import app.analytics.AnalyticsEvent
import com.evnovia.discount_business.data.transfers.CreateSalaryEventData
import com.evnovia.discount_business.data.transfers.CreateSalaryEventData.CreateSalaryEventBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean
import wizard.SolbelioViewModel

class SalaryTransferState : SolbelioViewModel() {
    var salaryEvent: CreateSalaryEventData? = null

    var wageTransfer: Boolean = false

    var enabled: Boolean = true

    var amount: String = ""

    var beneficiaryCount: String = ""

    var readOnly: Boolean = false

    var done: Boolean = false
    var firstStepTitle: String = ""
    var submitting: Boolean = false

    /** Set when the user chose to send the event for the banker's approval. */
    var bankerApproved: Boolean = false

    var salaryEntries: ArrayList<SalaryPaymentEntryBean>? = ArrayList()


    /**
     * Builds a new step process event containing all the relevant transaction information.
     *
     * @param action      the action of the event.
     * @param currentStep the number of the current step.
     */
    fun buildProcessRequest(action: String, currentStep: String): AnalyticsEvent {
        val event: AnalyticsEvent

        // The flag picks the process name used in both the event label and PROCESS_NAME. For
        // example, wageTransfer false, step "2" and title "Amount" give the label
        // actionProcess/transfer/multipleBeneficiariesTransfer/step2-Amount.
        if (!wageTransfer) {
            event = AnalyticsEvent(
                "actionProcess", action,
                "actionProcess/transfer/multipleBeneficiariesTransfer/step"
                        + currentStep + '-' + title
            )
            event.addParameter(
                AnalyticsParam.CATEGORY.value,
                "transfer"
            )
            event.addParameter(
                AnalyticsParam.PROCESS_NAME.value,
                "multipleBeneficiariesTransfer"
            )
        } else {
            event = AnalyticsEvent(
                "actionProcess", action,
                "actionProcess/transfer/wageTransfer/step" + currentStep
                        + '-' + title
            )
            event.addParameter(
                AnalyticsParam.CATEGORY.value,
                "transfer"
            )
            event.addParameter(AnalyticsParam.PROCESS_NAME.value, "wageTransfer")
        }

        event.addParameter(AnalyticsParam.STEP_NUMBER.value, currentStep)
        // Only the first call with a non-empty title fixes this value. If title is still empty,
        // the field stays empty and a later call sets it.
        if (firstStepTitle.isEmpty()) {
            firstStepTitle = title
        }
        event.addParameter(AnalyticsParam.FIRST_STEP_TITLE.value, firstStepTitle)
        event.addParameter(AnalyticsParam.STEP_TITLE.value, title)
        // When loading is set, the process is reported as an opened draft; otherwise it is
        // reported as a new one.
        event.addParameter(
            AnalyticsParam.PROCESS_TYPE.value,
            if (loading) "draftOpen" else "new"
        )
        // Amount and count are strings and are left out of the event while empty, so steps before
        // they are filled report neither.
        if (amount.isNotEmpty()) {
            event.addParameter(AnalyticsParam.AMOUNT.value, amount)
        }

        if (beneficiaryCount.isNotEmpty()) {
            event.addParameter(
                AnalyticsParam.COUNT.value,
                beneficiaryCount
            )
        }

        // Purpose is one of two fixed labels, chosen by the same flag that picks the process name.
        event.addParameter(
            AnalyticsParam.PURPOSE.value,
            if (wageTransfer) "תשלום משכורת" else "העברה מרובה"
        )
        return event
    }
}
