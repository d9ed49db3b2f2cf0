/*
 * Shows the check entries held in the application cache as a list of checks that could not be
 * cancelled, above a message whose wording depends on how many checks the user asked to cancel.
 * The same cached list feeds both the list adapter and the message. The arrow image and the
 * continue button both just close the screen, without setting a result.
 */
package com.evnovia.discount_business.ui.wizards.check_cancellation.SingleCheckCancellationProcess.SingleCheckCancellationUncancellable;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity;

import java.util.ArrayList;

import app.databinding.ListWithContinueButtonBinding;
import singlecheck.SingleCheckUncancellableAdapter;
import tracing.ClickTracer;

public class SingleCheckCancellationUncancellableActivity extends ActionBannerTab {

    private ListWithContinueButtonBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.single_check_cancellation_uncancellable_activity);

        // A missing extra defaults to 1, which selects the single-check message and so reads the
        // first cached entry.
        int numOfChecksUserWantedToCancel = getIntent().getIntExtra("numOfChecksUserWantedToCancel", 1);
        final ArrayList<CheckCancellationWizardActivity.CheckEntry> uncancellableChecks = DiscountApplication.cacheManager.getCheckEntries();

        // Rows that arrive without their own layout params get full width and content height from
        // this manager.
        binding.itemsList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });

        SingleCheckUncancellableAdapter adapter = new SingleCheckUncancellableAdapter(uncancellableChecks,this);
        binding.itemsList.setAdapter(adapter);


        StringBuilder stringBuilder = new StringBuilder();
        // With a count of 1, the first cached entry supplies the check number and status text; an
        // empty cached list makes get(0) throw IndexOutOfBoundsException.
        if (numOfChecksUserWantedToCancel == 1) {
            CheckCancellationWizardActivity.CheckEntry check = uncancellableChecks.get(0);
            stringBuilder.append(this.getString(R.string.check_cancellation_wizard_single_check_step1_validation_popup_1_check_text2, check.getCheckNumber(), check.getCheckStatusDescription()));
        }
        else {
            // The number shown is the size of the cached list, not the requested count: asking to
            // cancel 3 checks with 2 cached entries shows 2.
            stringBuilder.append(this.getString(R.string.check_cancellation_wizard_single_check_step1_validation_popup_several_checks_text, uncancellableChecks.size()));
        }

        binding.secondaryTextView.setText(stringBuilder);

        binding.arrowImage.setOnClickListener(new FooterCloseClickListener());
        binding.continueButton.setOnClickListener(new BackButtonClickListener());
        binding.continueButton.setButtonText(getString(R.string.general_approval));
    }


    /**
     * Brackets finish() with the tracer's enter and exit calls; the finally block makes the exit
     * call run even if finish() throws.
     */
    private class BackButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Same behavior as the continue-button listener, attached to the arrow image.
     */
    private class FooterCloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
