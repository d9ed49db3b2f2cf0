/*
 * Collects a tax case number and an assessment number for a checkbook order in a wizard step and
 * reports both to the activity through TaxAssessmentListener. newInstance seeds the arguments, per
 * field, with the holiday values when hasText accepts them and otherwise with the first
 * previous-order details block. createStepContent fills the two fields from those arguments.
 * performContinue writes the edited text back into them before notifying the listener.
 */
package com.evnovia.discount_business.ui.wizards.checkbook_order;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.TaxAndAssessmentCheckBookOrderBinding;

import app.format.FormatUtils;

import com.evnovia.discount_business.data.checkBookOrder.CheckBookOrderInitialize.CheckBookOrderInitializeInfo;
import com.evnovia.discount_business.data.checkBookOrder.CheckBookOrderInitialize.CheckBookOrderInitializeResponse;

import wizard.WizardStepFragment;

public class TaxAssessmentFragment extends WizardStepFragment {

    public static final String TAG = TaxAssessmentFragment.class.getCanonicalName();
    private TaxAssessmentListener listener;
    private TaxAndAssessmentCheckBookOrderBinding binding;

    /**
     * The response must hold at least one PreviousOrderModelDetailsBlock entry, since get(0) is
     * read even when both holiday values have text.
     */
    public static WizardStepFragment newInstance(final CheckBookOrderInitializeResponse
                                                         checkBookOrderInitializeResponse, final String holidayTax,
                                                 String holidayAssessment) {
        TaxAssessmentFragment taxAssessmentFragment = new TaxAssessmentFragment();
        Bundle bundle = new Bundle();
        CheckBookOrderInitializeInfo.PreviousOrderModelDetails previousOrderDetails =
                checkBookOrderInitializeResponse.CheckBookOrderInitialize.CheckBookOrderInitializeInfo.
                        PreviousOrderModelDetailsBlock.get(0);

        // Each field falls back on its own, so a holiday tax with no holiday assessment mixes the
        // two sources.
        if (FormatUtils.hasText(holidayTax)) {
            bundle.putString("tax", holidayTax);
        } else {
            bundle.putString("tax", previousOrderDetails.TaxCaseNumber);
        }

        if (FormatUtils.hasText(holidayAssessment)) {
            bundle.putString("assessment", holidayAssessment);
        } else {
            bundle.putString("assessment", previousOrderDetails.AssessmentNumber);
        }

        taxAssessmentFragment.setArguments(bundle);

        return taxAssessmentFragment;
    }

    private void restoreFields() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            String tax = bundle.getString("tax");
            String assessment = bundle.getString("assessment");

            // A stored value that hasText rejects leaves its field as inflated.
            if (FormatUtils.hasText(tax)) {
                // Tax goes to secondEditText and assessment to firstEditText, the same pairing
                // performContinue reads back.
                binding.secondEditText.setText(tax);
            }

            if (FormatUtils.hasText(assessment)) {
                binding.firstEditText.setText(assessment);
            }
        }
    }

    @Override
    public int getStepTitleRes() {
        return R.string.tax_and_assesment_title;
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_NULL;
    }

    @Override
    public boolean isStepValid() {
        return false;
    }

    @Override
    public void applyStepText(String s) {

    }

    @Override
    protected boolean canContinue() {
        return true;
    }

    @Override
    protected void performContinue() {
        String tax = binding.secondEditText.getText().toString();
        String assessment = binding.firstEditText.getText().toString();
        Bundle bundle = getArguments();
        // Saving the text lets restoreFields refill the fields when the view is inflated again.
        bundle.putString("tax", tax);
        bundle.putString("assessment", assessment);
        setArguments(bundle);

        if (listener != null) {
            // When a listener is set, both callbacks fire, tax first, even if either text is
            // empty.
            listener.onTaxNumberEntered(tax);
            listener.onAssessmentNumberEntered(assessment);
        }
    }

    @Override
    public void initStep() {

        // Initializing the step reports the fields' current text at once, which needs binding to
        // be inflated already.
        performContinue();
    }

    @Override
    public void loadStepData() {
        host.clearErrors();
    }

    @Override
    protected View createStepContent(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable
    final Bundle savedInstanceState) {
        // The binding is re-inflated on each call, so restoreFields is what carries the values
        // across view recreation.
        binding = TaxAndAssessmentCheckBookOrderBinding.inflate(getLayoutInflater());
        restoreFields();
        return binding.getRoot();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        try {
            // This casts getActivity() rather than the context passed in. An activity that does
            // not implement TaxAssessmentListener leaves listener null, and performContinue then
            // only saves the values.
            listener = (TaxAssessmentListener) getActivity();
        } catch (ClassCastException e) {
            listener = null;
        }
    }

    public interface TaxAssessmentListener {
        void onTaxNumberEntered(String taxNumber);

        void onAssessmentNumberEntered(String assessmentNumber);
    }
}
