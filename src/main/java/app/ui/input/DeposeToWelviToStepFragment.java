/*
 * Base for a wizard step whose isOptional always returns false; subclasses supply everything else.
 */
package app.ui.input;

import wizard.WizardStepFragment;

public abstract class DeposeToWelviToStepFragment extends WizardStepFragment {

    public boolean isOptional(){
        return false;
    }
}
