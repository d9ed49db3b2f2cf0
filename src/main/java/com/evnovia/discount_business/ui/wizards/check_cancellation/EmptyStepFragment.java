package com.evnovia.discount_business.ui.wizards.check_cancellation;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import wizard.WizardStepFragment;

/**
 * A check-cancellation slot that the current flow does not use: it shows nothing and passes the
 * wizard on to the next step as soon as it is shown.
 */
public class EmptyStepFragment extends WizardStepFragment {

    public static EmptyStepFragment newInstance() {
        return new EmptyStepFragment();
    }

    @Override
    public boolean isStepValid() {
        return false;
    }

    @Override
    protected void performContinue() {
    }

    @Override
    protected boolean canContinue() {
        return true;
    }

    @Override
    public void initStep() {
    }

    @Override
    public int getStepTitleRes() {
        return 0;
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_NULL;
    }

    @Override
    public void loadStepData() {
        if (host != null) {
            host.completeStep();
        }
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void applyStepText(String text) {
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }
}
