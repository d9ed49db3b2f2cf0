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

/**
 * Shows one chosen deposit product and returns it to the caller through resultCode when the user
 * continues.
 */
public class DeposeToWelviToDepositDetailsActivity extends ActionBannerTab implements DepositDetailsPresenter.DepositDetailsView {
    /**
     * Result code handed to setResult when the user continues; the caller has to compare against
     * this same value.
     */
    public static int resultCode=12491;
    ScrollFormBinding binding99;
    DepositDetailsPresenter presenter;
    public enum DepositType{
        Recommanded,Customized
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding99 =(ScrollFormBinding) inflateBinding(R.layout.depose_to_deposit_wizard_deposit_details_layout);
        Intent myIntent= getIntent();
        DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity depositProduct=myIntent.getParcelableExtra("ChosenDepositProduct");
        int chosenDepositPricingInfoPeriod=myIntent.getIntExtra("ChosenDepositPricingInfoPeriod",0);
        DepositType depositType=(DepositType) myIntent.getSerializableExtra("ChosenDepositType");
        // finish() does not return from onCreate, so the rest still runs with a null product and
        // reaches the view model factory.
        if (depositProduct==null)
        {
            finish();
        }
        String maturityPeriod=myIntent.getStringExtra("MaturityPeriod");
        // The product name is read from the "ExitPoints" extra, not from a key named after the
        // product.
        String productName=myIntent.getStringExtra("ExitPoints");
        DepositDetailsViewModel depositDetailsViewModel= ViewModelProviders.of(this, new DepositDetailsViewModel.DepositDetailsViewModelFactory(depositProduct,chosenDepositPricingInfoPeriod,depositType,maturityPeriod,productName)).get(DepositDetailsViewModel.class);
        binding99.backButton.setOnClickListener(new CloseClickListener());
        binding99.submitButton.setOnClickListener(new ContinueClickListener());
        presenter=new DepositDetailsPresenter(depositDetailsViewModel,this);
        // The presenter is created only after both buttons have listeners, and it fills the view
        // through the setters below.
        presenter.loadDetails();
    }
    @Override
    public void setAccessibilityText(String accessibilityText) {
        binding99.topLayout.setContentDescription(accessibilityText);
    }

    @Override
    public void setProductDescription(String description) {
        binding99.titleText.setText(description);
    }

    @Override
    public void setTitle(String title) {
        binding99.sectionThreeValue.setText(title);
    }

    @Override
    public void setNotes(SpannableStringBuilder notes) {
        // LinkMovementMethod must be set for clickable spans inside the notes to respond to taps.
        binding99.extraNote.setMovementMethod(LinkMovementMethod.getInstance());
        binding99.extraNote.setText(notes);
    }
    @Override
    public void setProductName(String productName) {
        binding99.sectionTwoNote.setText(productName);
    }

    @Override
    public void setReferenceNumber(String ref) {
        binding99.sectionTwoValue.setText(ref);
    }

    @Override
    public void setInfoRow(String amountLabel, CharSequence infoAmount) {
        binding99.sectionOneLabel.setText(amountLabel);
        binding99.sectionOneValue.setText(infoAmount);
    }

    @Override
    public void setInfoClickListener(DepositDetailsPresenter.InfoClickListener infoClickListener) {
        binding99.sectionOneIcon.setOnClickListener(infoClickListener);
    }

    @Override
    public void setInfoVisibility(int visibility) {
        binding99.sectionOneIcon.setVisibility(visibility);

    }

    @Override
    public void setInterestTitle(String interestTitle) {
        binding99.extraLabel.setText(interestTitle);
    }

    @Override
    public void setBottomLink(SpannableStringBuilder linkString) {
        binding99.extraValue.setText(linkString);
    }

    @Override
    public void setInterestTable(ArrayList<DepositOptionView> array) {
        // Old rows are removed first so that loading again does not append duplicates.
        binding99.bottomLayout.removeAllViews();
        // With zero or one option the table stays hidden and sectionOneNote is shown instead; only
        // two or more rows are listed.
        if (array.size()>1)
        {
            binding99.sectionTwoLayout.setVisibility(View.VISIBLE);
            binding99.sectionOneNote.setVisibility(View.GONE);
            binding99.bottomLayout.setVisibility(View.VISIBLE);
            for(DepositOptionView op:array)
            {
                binding99.bottomLayout.addView(op);
            }
        }
        else{
            binding99.sectionTwoLayout.setVisibility(View.VISIBLE);
            binding99.sectionOneNote.setVisibility(View.VISIBLE);
            binding99.bottomLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void setRatesTable(ArrayList<DepositOptionView> array) {
        // Rows are replaced on every call; an empty list leaves the layout empty but still visible
        // unless showNoRates hides it.
        binding99.extraLayout.removeAllViews();
        for(DepositOptionView op:array)
        {
            binding99.extraLayout.addView(op);
        }
    }

    @Override
    public void openUrl(String url) {
        // This does not open the link right away; it only makes a tap on extraValue open it, and a
        // later call replaces the URL.
        binding99.extraValue.setOnClickListener(new UrlClickListener(url));
    }

    @Override
    public void onInfoClick(InterestTextFormatter.InterestInfo interestInfo) {
        InterestDialogBuilder interestDialogBuilder=new InterestDialogBuilder(interestInfo);
        // The dialog is built with the base context rather than the activity and shown through the
        // activity's fragment manager.
        interestDialogBuilder.createDialog(this.getBaseContext()).showDialog(this.getSupportFragmentManager());
    }

    @Override
    public void showNoRates() {
        binding99.extraLabel.setVisibility(View.GONE);
        binding99.extraLayout.setVisibility(View.GONE);
        binding99.actionLabel.setVisibility(View.GONE);
        binding99.actionValue.setVisibility(View.GONE);
        binding99.divider3.setVisibility(View.GONE);
    }

    @Override
    public void navigateToDeposit(DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity depositProduct, int chosenPeriod, DepositType depositType) {
        // The extra keys match the ones read in onCreate, so the caller can read the result the
        // same way it starts this screen.
        Intent result=new Intent();
        result.putExtra("ChosenDepositProduct",depositProduct);
        result.putExtra("ChosenDepositPricingInfoPeriod",chosenPeriod);
        result.putExtra("ChosenDepositType",depositType);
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
            Intent i = new Intent(Intent.ACTION_VIEW);
            // Any URL string is parsed and handed to an ACTION_VIEW intent; if no app can handle
            // it, startActivity throws.
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }
    private class ContinueClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Continuing goes through the presenter, which in turn calls navigateToDeposit to set
            // the result and close.
            presenter.openDepositDetails();
        }
    }
}
