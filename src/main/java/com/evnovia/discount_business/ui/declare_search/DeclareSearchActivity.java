/*
 * Hosts the slide-in filter drawer. onCreate loads search parameters from the launching intent
 * into the activity-scoped DeclarationsSearchViewModel, places the date, amount, status, optional
 * deposit and name filter fragments, and slides the content in before fading the background. The
 * footer returns the view model's parameters under "search_params" with RESULT_OK, the header
 * returns RESULT_CANCELED, and the reset label goes through ResetPresenter, whose ReloadListener
 * re-adds the fragments. finish is overridden so a call to it first plays the slide-out and only
 * then really finishes. Date picks from the date fragment open an overlay picker and are written
 * back to the view model.
 */
package com.evnovia.discount_business.ui.declare_search;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import app.attrs.TransferUtils;
import app.databinding.ActivityDeclareSearchBinding;
import tracing.ClickTracer;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.NoInternetActivity;
import com.evnovia.discount_business.ui.declaresActions.DeclarationsSearchParams;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import com.evnovia.discount_business.utils.DateHelper;

/**
 * activity that controls the filter drawer: changing the view model by user's selection,
 * view top and bottom buttons - apply or cancel.
 */
public class DeclareSearchActivity extends NoInternetActivity implements DateSearchFragment.DatePickListener, DatePickerFragment.DatePickListener,
        BaseFragment.ActivityCallback {

    private ActivityDeclareSearchBinding binding;
    /**
     * Tags let fragments be looked up again; onDateSelected finds the date fragment by dateTag.
     */
    private final String dateTag = "Date Fragment";
    private final String statusTag = "Status Fragment";
    private final String depositTag = "Deposit Fragment";
    private final String amountTag = "Amount Fragment";
    private final String declareNameTag = "Declare Name Fragment";
    private ResetPresenter presenter;
    private DeclarationsSearchViewModel viewModel;
    /**
     * Parameters passed in by the launching activity under "search_params"; null when none were
     * sent.
     */
    private DeclarationsSearchParams searchParams = null;

    @Override
    public void finish() {
        // Calls to finish, including those from the close, cancel and confirm buttons, go through
        // the slide-out; the real finish happens in SlideOutEndListener.
        slideOutAndFinish();
    }

    /**
     * applying an already existing search parameters
     * setting the viewModel with these parameters that come from the hosting activity
     * @param searchParams the already existing search parameters
     */
    private void applySearchParams(DeclarationsSearchParams searchParams) {
        // Reveals the reset button whenever the view model ends up holding parameters.
        viewModel.setSearchParams(searchParams);
        if (viewModel.getSearchParams() != null)
            binding.actionButton.setVisibility(View.VISIBLE);
    }

    private void underlineResetButton() {
        //applying an underline effect on the reset label
        SpannableString spannableString = new SpannableString(binding.actionButton.getText());
        // The span runs from 0 to the full length, so the whole reset label is underlined.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        binding.actionButton.setText(spannableString);
        binding.actionButton.setOnClickListener(new ResetClickListener());
    }

    private void addFilterFragments() {
        // replace rather than add, so running this again on reset swaps each frame's fragment for
        // a new instance instead of stacking a second one.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        //adding the date fragment for the date filter
        Fragment dateFragment = DateSearchFragment.newInstance(false);
        fragmentTransaction.replace(binding.frameTwo.getId(), dateFragment, dateTag);
        //adding the amount fragment for the amount filter
        Fragment amountFragment = DeclareAmountFragment.newInstance();
        fragmentTransaction.replace(binding.frameOne.getId(), amountFragment, amountTag);
        //adding the status fragment for the status filter
        Fragment statusFragment = DeclareStatusFragment.newInstance();
        fragmentTransaction.replace(binding.frameFive.getId(), statusFragment, statusTag);
        //adding the deposit fragment for the deposit filter
        if (TransferUtils.isTransferAllowed(ActionBannerTab.MenuAction.DeclarationsActionCheck)) {
            Fragment depositFragment = DepositSearchFragment.newInstance();
            fragmentTransaction.replace(binding.frameFour.getId(), depositFragment, depositTag);
        }
        //adding the name fragment for the name filter
        Fragment nameFragment = NameSearchFragment.newInstance();
        fragmentTransaction.replace(binding.frameThree.getId(), nameFragment, declareNameTag);
        fragmentTransaction.commit();
    }

    @SuppressLint("ResourceType")
    private void slideInContent() {

        Animation animation = AnimationUtils.loadAnimation(this,
                R.transition.slide_left_from_right);
        // reset and clearAnimation let the slide start from its first frame even if an earlier
        // animation was running on the root.
        animation.reset();
        // SlideInEndListener starts fadeBackground when the slide ends, so the dimming appears
        // only after the drawer is in place.
        animation.setAnimationListener(new SlideInEndListener());
        binding.getRoot().clearAnimation();
        binding.getRoot().startAnimation(animation);
    }

    @SuppressLint("ResourceType")
    private void slideOutAndFinish() {

        // runOnUiThread keeps the view work on the main thread whatever thread calls finish.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.rootLayout.setBackgroundColor(Color.TRANSPARENT);
                Animation animation = AnimationUtils.loadAnimation(DeclareSearchActivity.this,
                        R.transition.slide_right_from_left);
                animation.reset();
                animation.setAnimationListener(new SlideOutEndListener());
                binding.getRoot().clearAnimation();
                binding.getRoot().startAnimation(animation);
            }
        });
    }

    private void updateAccessibilityDescriptions() {
        // The header and footer shadows act as the cancel and confirm buttons, so their
        // descriptions are built from the title and footer text with button wording appended by
        // AccessibilityHelper.
        binding.shadowTop.setContentDescription(AccessibilityHelper.appendAccessibilityButtonText(this, binding.titleText.getText()));
        binding.shadowBottom.setContentDescription(AccessibilityHelper.appendAccessibilityButtonText(this, binding.footerText.getText()));
    }

    /**
     * fading the background behind the activity
     */
    private void fadeBackground() {
        int colorBlack = getResources().getColor(R.color.dark_grey_blue_40a);

                /*ValueAnimator = Timing Engine. Does define the “timeline”  and calculates values on each animation frame,
                but does not actually modify any properties on any objects*/
        // this ValueAnimating will return one ARGB (ARGB8888) integer value that will be changing during the animation between 0(transparent) and the target color
        ValueAnimator backgroundColorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), 0, colorBlack);
        backgroundColorAnimation.setDuration(250);
        backgroundColorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // this EventListener will handle the animation values and will set the relevantRGB colors to the background
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                binding.rootLayout.setBackgroundColor((Integer) animator.getAnimatedValue());
            }
        });
        backgroundColorAnimation.start();
    }

    /**
     * Undoes the accessibility hiding set in onPickRequested, making the drawer and footer
     * readable again.
     */
    @Override
    public void dismiss() {
        binding.scrollContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        binding.footerLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag exists from API 23, so both status bar changes are made only
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.pale_grey));
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_declare_search);
        binding.iconImage.setOnClickListener(new CloseClickListener());
        binding.actionButton.setOnClickListener(new ResetClickListener());
        binding.shadowTop.setOnClickListener(new CancelClickListener());
        binding.shadowBottom.setOnClickListener(new ConfirmClickListener());
        // Same key that ConfirmClickListener writes the result under.
        searchParams = getIntent().getParcelableExtra("search_params");
        // ViewModelProviders.of(this) yields the same instance the fragments get through
        // getActivity().
        viewModel = ViewModelProviders.of(this).get(DeclarationsSearchViewModel.class);
        // The intent's parameters replace the view model's only when both are non-null.
        if (viewModel.getSearchParams() != null && searchParams != null)
            applySearchParams(searchParams);
        // Built with ReloadListener, so a reset can rebuild the filter fragments.
        presenter = new ResetPresenter(this, new ReloadListener(), viewModel, this);
        addFilterFragments();
        underlineResetButton();
        slideInContent();
        updateAccessibilityDescriptions();
    }

    @Override
    public void onPickRequested(DateSearchFragment.DatePickField pickField) {
        Fragment dateFragment = DatePickerFragment.newInstance(pickField);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.overlaySearchDateFrame, dateFragment);
        // A plain commit after state has been saved throws IllegalStateException, so
        // commitAllowingStateLoss is used in that case.
        if (getSupportFragmentManager().isStateSaved()) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }

        // While the picker is shown, the drawer and footer are hidden from accessibility services
        // so the reader stays inside the picker; dismiss reverses this.
        binding.scrollContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        binding.footerLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    @Override
    public void onDateSelected(DateSearchFragment.DatePickField pickField, int day, int month, int year) {
        // The picked values are joined as d/M/yyyy and converted to dd/MM/yyyy by DateHelper; FROM
        // is stored through setSearchText and TO through setReferenceNumber.
        String date = day + "/" + month + "/" + year;
        switch (pickField) {
            case FROM:
                viewModel.setSearchText(DateHelper.convertDate(date, "d/M/yyyy", "dd/MM/yyyy"));
                break;
            case TO:
                viewModel.setReferenceNumber(DateHelper.convertDate(date, "d/M/yyyy", "dd/MM/yyyy"));
                break;
        }

        // The date fragment may be absent; when present, restoreDateSelection refreshes its shown
        // dates.
        Fragment dateFragment = getSupportFragmentManager().findFragmentByTag(dateTag);
        if (dateFragment != null) {
            ((DateSearchFragment) dateFragment).restoreDateSelection();
        }
    }

    @Override
    public void onStatusChanged() {
        // Child fragments call this on each edit, for example the amount text watcher, so any
        // change reveals the reset button.
        binding.actionButton.setVisibility(View.VISIBLE);
    }

    private class CloseClickListener implements View.OnClickListener {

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

    private class CancelClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);

            try {
                Intent resultIntent = new Intent();
                setResult(Activity.RESULT_CANCELED, resultIntent);
                finish();
            } finally {
                ClickTracer.onClickExit();

            }

        }
    }

    private class ConfirmClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);

            try {
                Intent resultIntent = new Intent();
                // Empty parameters become null, so the caller receives a null "search_params"
                // extra rather than an empty filter.
                if (viewModel.getSearchParams().isEmpty())
                    viewModel.setSearchParams(null);
                resultIntent.putExtra("search_params", viewModel.getSearchParams());
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            } finally {
                ClickTracer.onClickExit();

            }
        }
    }

    private class ReloadListener implements ResetPresenter.ResetListener {
        @Override
        public void onReset() {
            addFilterFragments();
        }
    }

    private class SlideInEndListener implements Animation.AnimationListener {

        @Override
        public void onAnimationEnd(Animation animation) {
            fadeBackground();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }

    private class SlideOutEndListener implements Animation.AnimationListener {

        @Override
        public void onAnimationEnd(Animation animation) {
            // super.finish is needed here because this class's finish would start the slide-out
            // again instead of closing; overridePendingTransition(0, 0) drops the default exit
            // animation, since the slide has already run.
            DeclareSearchActivity.super.finish();
            overridePendingTransition(0, 0);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }

    private class ResetClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);

            try {
                // The reset button stays visible after a reset.
                presenter.reset();
                binding.actionButton.setVisibility(View.VISIBLE);
            } finally {
                ClickTracer.onClickExit();

            }
        }
    }
}
