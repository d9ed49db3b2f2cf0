/*
 * Shows the details of one chosen deposit product and lets the user confirm it. onCreate reads the
 * product, period, type, maturity period and a name from the launching intent and builds a view
 * model through its factory. It passes that view model and this activity to a presenter, whose
 * loadDetails pushes texts, tables and listeners back through the DepositDetailsView setters.
 * Continue hands control to the presenter's openDepositDetails, and navigateToDeposit returns the
 * choice to the caller as a result; back just finishes.
 */
package com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToDepositDetailsActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.depsoits.DepositProductsDetailsData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToChooseRecommandedDepositFragment.DepositOptionView;

import java.util.ArrayList;

import app.databinding.ScrollFormBinding;
import deposit.details.InterestDialogBuilder;
import deposit.details.InterestTextFormatter;

public class DeposeToWelviToDepositDetailsActivity extends ActionBannerTab implements DepositDetailsPresenter.DepositDetailsView {
    /**
     * Passed to setResult in navigateToDeposit in place of RESULT_OK, so this value is the result
     * code the starting activity receives.
     */
    public static int resultCode=12491;
    ScrollFormBinding scrollFormBinding;
    DepositDetailsPresenter presenter;
    /**
     * Travels as a serializable extra under "ChosenDepositType", both into this screen and back
     * out in the result.
     */
    public enum DepositType{
        Recommanded,Customized
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scrollFormBinding =(ScrollFormBinding) inflateBinding(R.layout.depose_to_deposit_wizard_deposit_details_layout);
        Intent myIntent= getIntent();
        // These extra keys are the same ones navigateToDeposit writes into the result, so the data
        // leaves this screen in the same form it arrived.
        DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity depositProduct=myIntent.getParcelableExtra("ChosenDepositProduct");
        // A missing period falls back to 0.
        int chosenDepositPricingInfoPeriod=myIntent.getIntExtra("ChosenDepositPricingInfoPeriod",0);
        DepositType depositType=(DepositType) myIntent.getSerializableExtra("ChosenDepositType");
        if (depositProduct==null)
        {
            finish();
        }
        String maturityPeriod=myIntent.getStringExtra("MaturityPeriod");
        String productName=myIntent.getStringExtra("ExitPoints");
        // ViewModelProviders reuses an existing view model for this activity across configuration
        // changes, so the factory and its arguments are only used when no instance exists yet.
        DepositDetailsViewModel depositDetailsViewModel= ViewModelProviders.of(this, new DepositDetailsViewModel.DepositDetailsViewModelFactory(depositProduct,chosenDepositPricingInfoPeriod,depositType,maturityPeriod,productName)).get(DepositDetailsViewModel.class);
        scrollFormBinding.backButton.setOnClickListener(new CloseClickListener());
        scrollFormBinding.submitButton.setOnClickListener(new ContinueClickListener());
        // The presenter calls the view setters below, which write into scrollFormBinding, so it
        // must be created and loaded only after inflateBinding has run.
        presenter=new DepositDetailsPresenter(depositDetailsViewModel,this);
        presenter.loadDetails();
    }
    @Override
    public void setAccessibilityText(String accessibilityText) {
        scrollFormBinding.topLayout.setContentDescription(accessibilityText);
    }

    @Override
    public void setProductDescription(String description) {
        scrollFormBinding.titleText.setText(description);
    }

    @Override
    public void setTitle(String title) {
        scrollFormBinding.sectionThreeValue.setText(title);
    }

    @Override
    public void setNotes(SpannableStringBuilder notes) {
        // LinkMovementMethod makes clickable spans inside the notes respond to taps. Without it,
        // the links would show but do nothing.
        scrollFormBinding.extraNote.setMovementMethod(LinkMovementMethod.getInstance());
        scrollFormBinding.extraNote.setText(notes);
    }
    @Override
    public void setProductName(String productName) {
        scrollFormBinding.sectionTwoNote.setText(productName);
    }

    @Override
    public void setReferenceNumber(String ref) {
        scrollFormBinding.sectionTwoValue.setText(ref);
    }

    @Override
    public void setInfoRow(String amountLabel, CharSequence infoAmount) {
        scrollFormBinding.sectionOneLabel.setText(amountLabel);
        scrollFormBinding.sectionOneValue.setText(infoAmount);
    }

    @Override
    public void setInfoClickListener(DepositDetailsPresenter.InfoClickListener infoClickListener) {
        scrollFormBinding.sectionOneIcon.setOnClickListener(infoClickListener);
    }

    @Override
    public void setInfoVisibility(int visibility) {
        scrollFormBinding.sectionOneIcon.setVisibility(visibility);

    }

    @Override
    public void setInterestTitle(String interestTitle) {
        scrollFormBinding.extraLabel.setText(interestTitle);
    }

    @Override
    public void setBottomLink(SpannableStringBuilder linkString) {
        // The tap on this view is wired separately by openUrl, which attaches a listener to the
        // same extraValue.
        scrollFormBinding.extraValue.setText(linkString);
    }

    @Override
    public void setInterestTable(ArrayList<DepositOptionView> array) {
        // Old rows are cleared first so repeated calls do not stack them. With more than one row,
        // the rows go into bottomLayout and sectionOneNote is hidden. With zero or one row (for
        // example a size of 1), bottomLayout is hidden, the note is shown instead, and that single
        // row is never added.
        scrollFormBinding.bottomLayout.removeAllViews();
        if (array.size()>1)
        {
            scrollFormBinding.sectionTwoLayout.setVisibility(View.VISIBLE);
            scrollFormBinding.sectionOneNote.setVisibility(View.GONE);
            scrollFormBinding.bottomLayout.setVisibility(View.VISIBLE);
            for(DepositOptionView op:array)
            {
                scrollFormBinding.bottomLayout.addView(op);
            }
        }
        else{
            scrollFormBinding.sectionTwoLayout.setVisibility(View.VISIBLE);
            scrollFormBinding.sectionOneNote.setVisibility(View.VISIBLE);
            scrollFormBinding.bottomLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void setRatesTable(ArrayList<DepositOptionView> array) {
        // Replaces any earlier rows with the given ones. An empty list leaves extraLayout empty
        // but visible; showNoRates is what hides it.
        scrollFormBinding.extraLayout.removeAllViews();
        for(DepositOptionView op:array)
        {
            scrollFormBinding.extraLayout.addView(op);
        }
    }

    @Override
    public void openUrl(String url) {
        // Nothing opens here. A listener is attached so the URL opens only when extraValue is
        // tapped.
        scrollFormBinding.extraValue.setOnClickListener(new UrlClickListener(url));
    }

    @Override
    public void onInfoClick(InterestTextFormatter.InterestInfo interestInfo) {
        InterestDialogBuilder interestDialogBuilder=new InterestDialogBuilder(interestInfo);
        // Builds the dialog with the base context and shows it through the support fragment
        // manager, so it is managed like a fragment of this activity.
        interestDialogBuilder.createDialog(this.getBaseContext()).showDialog(this.getSupportFragmentManager());
    }

    @Override
    public void showNoRates() {
        // Hides the whole rates section (label, table, action row and divider) rather than leaving
        // empty space.
        scrollFormBinding.extraLabel.setVisibility(View.GONE);
        scrollFormBinding.extraLayout.setVisibility(View.GONE);
        scrollFormBinding.actionLabel.setVisibility(View.GONE);
        scrollFormBinding.actionValue.setVisibility(View.GONE);
        scrollFormBinding.divider3.setVisibility(View.GONE);
    }

    @Override
    public void navigateToDeposit(DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity depositProduct, int chosenPeriod, DepositType depositType) {
        Intent result=new Intent();
        result.putExtra("ChosenDepositProduct",depositProduct);
        result.putExtra("ChosenDepositPricingInfoPeriod",chosenPeriod);
        result.putExtra("ChosenDepositType",depositType);
        // setResult must come before finish so the starting activity receives the product, period
        // and type under resultCode.
        setResult(resultCode,result);
        finish();
    }

    private class CloseClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            finish();
        }
    }
    private class UrlClickListener implements View.OnClickListener{
        private final String url;
        public UrlClickListener(String url)
        {
            super();
            this.url=url;
        }
        @Override
        public void onClick(View v) {
            // ACTION_VIEW with the parsed URI lets the system choose an app to open it. If no app
            // can handle it, startActivity throws ActivityNotFoundException.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }
    private class ContinueClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Continue defers to the presenter, which holds the view model with the chosen product
            // and decides how to proceed.
            presenter.openDepositDetails();
        }
    }
}
