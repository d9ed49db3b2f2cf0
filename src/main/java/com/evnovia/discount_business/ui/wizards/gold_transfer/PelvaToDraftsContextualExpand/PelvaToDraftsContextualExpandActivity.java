/*
 * Shows a small draft menu over the transfer wizard and reports the user's choice back to the
 * caller. Save is always offered. Edit is shown only when the "stepNumber" extra is 0. Either
 * choice returns RESULT_OK with a DraftMenuResult under "draftMenuResult". Tapping the icon or the
 * backdrop closes the menu without setting a result.
 */
package com.evnovia.discount_business.ui.wizards.gold_transfer.PelvaToDraftsContextualExpand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.animation.FadeInAnimation;
import app.ui.animation.FadeOutAnimation;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;
import app.databinding.FramedListBinding;
import tracing.ClickTracer;

/**
 * Contextual expand save drafts activity.
 *
 */

public class PelvaToDraftsContextualExpandActivity extends ActionBannerTab {

    // Binding
    private FramedListBinding binding;

    /**
     * Values are passed in the result Intent as Serializable extras, so callers read them with
     * getSerializableExtra and compare against these constants.
     */
    public static enum DraftMenuResult {
        canceled,
        saveDraft,
        editDraft,
    }

    /**
     * Listener for cancel click event - just close the dialog
     */
    private class CancelClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // No result is set on this path, so the caller sees the Activity default,
                // RESULT_CANCELED.
                FadeOutAnimation.apply(binding.getRoot());
                PelvaToDraftsContextualExpandActivity.this.finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }


    /**
     * Listener for edit click event
     */
    private class EditDraftClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                Intent result = new Intent();
                // The caller tells edit apart from save only by this extra, since both return
                // RESULT_OK.
                result.putExtra("draftMenuResult", DraftMenuResult.editDraft);
                PelvaToDraftsContextualExpandActivity.this.setResult(Activity.RESULT_OK, result);
                PelvaToDraftsContextualExpandActivity.this.finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Listener for save click event
     */
    private class SaveDraftClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                Intent result = new Intent();
                // Same shape as the edit result, differing only in the enum value.
                result.putExtra("draftMenuResult", DraftMenuResult.saveDraft);
                PelvaToDraftsContextualExpandActivity.this.setResult(Activity.RESULT_OK, result);
                PelvaToDraftsContextualExpandActivity.this.finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind layout
        binding = (FramedListBinding) inflateBinding(R.layout.gold_transfer_drafts_contextual_expand);
        // EXPECTING STEP NUMBER VIA BUNDLE
        int stepNumber = -1;
        Intent intent = getIntent();
        if(intent != null){
            // A missing extra gives 0, so edit is shown. A null intent keeps -1, so edit is
            // hidden.
            stepNumber = intent.getIntExtra("stepNumber", 0);
        }

        // Animate a fade-in
        FadeInAnimation.apply(binding.getRoot());

        // handle taps on the icon image and the root layout
        binding.iconImage.setOnClickListener(new CancelClickListener());
        // Tapping outside the menu body dismisses it the same way the icon does.
        binding.rootLayout.setOnClickListener(new CancelClickListener());

        //***** EDIT DRAFT IS OFFERED ONLY ON STEP 0 ***************
        View body = binding.bodyLayout;
        if(stepNumber == 0){
            body.setVisibility(View.VISIBLE);
            body.setOnClickListener(new EditDraftClickListener());
        }
        else{
            // GONE rather than INVISIBLE, so the hidden edit row takes no space in the layout.
            body.setVisibility(View.GONE);
        }


        // Save draft option
        View footer = binding.footerLayout;
        // The footer is wired unconditionally, so save is available on every step.
        footer.setOnClickListener(new SaveDraftClickListener());

    }

}
