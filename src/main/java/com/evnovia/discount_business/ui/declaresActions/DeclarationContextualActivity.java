/*
 * Shows a DeclarationsContextualFragment over a frame layout and returns the user's choice to the
 * calling activity. The declaration entry arrives as the "declaration" extra and is stored. When
 * the fragment reports an action through onActionSelected, it is sent back under "cont" together
 * with that same entry, and the result is RESULT_OK. Tapping the root layout or pressing back
 * finishes with no result set, which the caller receives as RESULT_CANCELED.
 */
package com.evnovia.discount_business.ui.declaresActions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.declarations.BusinessCaseViewDepositStatmentData;
import com.evnovia.discount_business.ui.NoInternetActivity;

import app.databinding.FrameContainerBinding;
import tracing.ClickTracer;

public class DeclarationContextualActivity extends NoInternetActivity implements DeclarationsContextualFragment.ContextualPresenter {

    /**
     * Kept only so it can be returned unchanged in the result intent.
     */
    private BusinessCaseViewDepositStatmentData.BusinessCaseViewQuadeDexBean.BusinessCaseViewQuadeDexBlockBean.BusinessCaseViewQuadeDexEntryBean declarationEntry;
    private FrameContainerBinding binding;

    @SuppressLint("ResourceType")
    public void showContextualFragment() {
        DeclarationsContextualFragment contFragment = DeclarationsContextualFragment.newInstance(false);


        // It is added rather than replaced, so calling this twice would stack two fragments;
        // onCreate calls it only on a fresh start.
        getSupportFragmentManager().beginTransaction().add(R.id.contextual_frame, contFragment).commit();
    }

    @Override
    public void onActionSelected(DeclarationsContextualFragment.ContextualAction action) {

        Intent data = new Intent();
        data.putExtra("cont", action);
        data.putExtra("declaration", declarationEntry);

        // The result has to be set before finish so the caller receives the action and
        // declaration.
        setResult(Activity.RESULT_OK, data);
        finish();

        // Called after finish so the fade runs instead of the default closing animation.
        overridePendingTransition(R.transition.fade_in, R.transition.fade_out);
    }

    private class FinishClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                DeclarationContextualActivity.this.finish();
                DeclarationContextualActivity.this.overridePendingTransition(R.transition.fade_in, R.transition.fade_out);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.transition.fade_in, R.transition.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.pale_grey));
        }

        Intent fromIntent = getIntent();

        declarationEntry = fromIntent.getParcelableExtra("declaration");

        binding = (FrameContainerBinding) inflateBinding(R.layout.declaration_contextual);

        binding.rootLayout.setOnClickListener(new FinishClickListener());
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // here would give a duplicate.
        if (savedInstanceState == null) {
            showContextualFragment();
        }
    }
}
