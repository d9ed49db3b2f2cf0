/*
 * Wizard step base whose error codes and message default to null.
 */
package app.base;

import wizard.WizardStepFragment;

public abstract class CheckCancellationStepFragment extends WizardStepFragment{

    public String[] getErrorCodes() { return null; }
    public String getErrorMessage() {return null; }

}
