/*
 * The steps of the loan wizard, which the view model keeps in the order they were added.
 */
package app.loan.wizard

enum class WizardStep {
    AMOUNT_STEP,
    PURPOSE_STEP,
    CREDIT_APPROVAL_STEP,
    OPTIONS_STEP,
    MONTHLY_PAYMENT_STEP,
    CONFIRMATION_STEP,
    FINISH_STEP
}
