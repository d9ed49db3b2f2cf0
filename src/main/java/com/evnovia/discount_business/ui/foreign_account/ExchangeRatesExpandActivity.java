package com.evnovia.discount_business.ui.foreign_account;

import android.os.Bundle;
import android.view.View;

import app.ui.animation.FadeInAnimation;
import app.ui.animation.FadeOutAnimation;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.Foreign.CurrencyRatesData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import app.databinding.ProductDetailsBinding;
import tracing.ClickTracer;

/**
 * Shows the rates of one currency, passed in the "expandItem" and "currencyType" intent extras.
 */
public class ExchangeRatesExpandActivity extends ActionBannerTab {


    private CurrencyRatesData.CurrencyEntryClass currencyEntry;
    private ProductDetailsBinding binding55;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding55 = (ProductDetailsBinding) inflateBinding(R.layout.exchange_rates_expand_layout);
        FadeInAnimation.apply(binding55.getRoot());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The extras are read in onStart, not onCreate, so they are read again each time the
        // activity becomes visible. A missing "expandItem" makes populateRates fail with a
        // NullPointerException.
        currencyEntry = getIntent().getParcelableExtra("expandItem");
        binding55.statusIcon.setOnClickListener(new ConfirmClickListener());
        binding55.rootLayout.setOnClickListener(new ConfirmClickListener());
        binding55.statusLayout.setOnClickListener(new CloseClickListener());
        populateRates();
    }

    private void populateRates() {
        binding55.field3Label.setText(getIntent().getStringExtra("currencyType"));
        binding55.field2Value.setText(currencyEntry.getCurrencyName());
        // Each content description joins the static labels and the values, so screen readers read
        // each section as one unit. The ".\n " adds a pause between parts.
        binding55.section1Layout.setContentDescription(binding55.field3Label.getText() + " " + binding55.field2Value.getText() + ".\n ");

        binding55.row1Label.setText(currencyEntry.getRepresentativeRate());
        binding55.section2Content.setContentDescription(binding55.section2Title.getText() + " " + binding55.footerTitle.getText() + ": " + binding55.row1Label.getText() + ".\n ");

        binding55.section3Label.setText(currencyEntry.getFrozenTransferBuyingRate());
        // The selling rate goes into a view whose id says title. The field is the one this layout
        // uses for the second value.
        binding55.section3Title.setText(currencyEntry.getFrozenTransferSellingRate());
        binding55.section3Content.setContentDescription(binding55.row2Label.getText() + " " + binding55.row1Value.getText() + ": " + binding55.section3Label.getText() + ".\n " + binding55.row2Value.getText() + ": " + binding55.section3Title.getText() + ".\n ");

        binding55.headerTitle.setText(currencyEntry.getFrozenCashBuyingRate());
        binding55.headerSubtitle.setText(currencyEntry.getFrozenCashSellingRate());
        binding55.headerLayout.setContentDescription(binding55.field1Label.getText() + " " + binding55.field1Value.getText() + ": " + binding55.headerTitle.getText() + ".\n " + binding55.field2Label.getText() + ": " + binding55.headerSubtitle.getText() + ".\n ");
    }

    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // The fade-out starts just before finish(), so it may not be seen in full.
                FadeOutAnimation.apply(binding55.getRoot());
                ExchangeRatesExpandActivity.this.finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // the click is only traced, it has no further effect
            ClickTracer.onClickEnter(view);
            ClickTracer.onClickExit();
        }
    }
}
