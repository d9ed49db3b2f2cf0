package steps

/**
 * Step ids of the single-step summary wizards: the summary is their first and only step.
 */
object WizardStepIds {
    fun summaryStep(): Int = 0
}
