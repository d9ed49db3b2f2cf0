/*
 * Shows a full-screen detail view of one currency's exchange rates, opened with the entry as the
 * "expandItem" parcelable extra and a "currencyType" string extra. The layout is inflated and
 * faded in on create. On each start the extras are read again, the click listeners are set, and
 * the rate texts and grouped screen-reader descriptions are filled in. Tapping the status icon or
 * the background fades the view out and finishes the activity.
 */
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

public class ExchangeRatesExpandActivity extends ActionBannerTab {


    private CurrencyRatesData.CurrencyEntryClass currencyEntry;
    private ProductDetailsBinding productDetailsBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productDetailsBinding = (ProductDetailsBinding) inflateBinding(R.layout.exchange_rates_expand_layout);
        FadeInAnimation.apply(productDetailsBinding.getRoot());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read in onStart rather than onCreate, so it is refreshed every time the screen becomes
        // visible. populateRates dereferences it, so the extra must be present.
        currencyEntry = getIntent().getParcelableExtra("expandItem");
        productDetailsBinding.statusIcon.setOnClickListener(new ConfirmClickListener());
        productDetailsBinding.rootLayout.setOnClickListener(new ConfirmClickListener());
        // Giving statusLayout its own listener makes it clickable, so taps on it are consumed
        // there instead of reaching rootLayout's closing handler.
        productDetailsBinding.statusLayout.setOnClickListener(new CloseClickListener());
        populateRates();
    }

    /**
     * The view ids are positional: row1Label holds the representative rate, section3Label and
     * section3Title hold the transfer buying and selling rates, and headerTitle and headerSubtitle
     * hold the cash buying and selling rates.
     */
    private void populateRates() {
        productDetailsBinding.field3Label.setText(getIntent().getStringExtra("currencyType"));
        productDetailsBinding.field2Value.setText(currencyEntry.getCurrencyName());
        // Each section's content description joins its static label texts with the values just
        // set, ending every part with ".\n ", so a screen reader reads the section as one
        // announcement.
        productDetailsBinding.section1Layout.setContentDescription(productDetailsBinding.field3Label.getText() + " " + productDetailsBinding.field2Value.getText() + ".\n ");

        productDetailsBinding.row1Label.setText(currencyEntry.getRepresentativeRate());
        productDetailsBinding.section2Content.setContentDescription(productDetailsBinding.section2Title.getText() + " " + productDetailsBinding.footerTitle.getText() + ": " + productDetailsBinding.row1Label.getText() + ".\n ");

        productDetailsBinding.section3Label.setText(currencyEntry.getFrozenTransferBuyingRate());
        productDetailsBinding.section3Title.setText(currencyEntry.getFrozenTransferSellingRate());
        productDetailsBinding.section3Content.setContentDescription(productDetailsBinding.row2Label.getText() + " " + productDetailsBinding.row1Value.getText() + ": " + productDetailsBinding.section3Label.getText() + ".\n " + productDetailsBinding.row2Value.getText() + ": " + productDetailsBinding.section3Title.getText() + ".\n ");

        productDetailsBinding.headerTitle.setText(currencyEntry.getFrozenCashBuyingRate());
        productDetailsBinding.headerSubtitle.setText(currencyEntry.getFrozenCashSellingRate());
        productDetailsBinding.headerLayout.setContentDescription(productDetailsBinding.field1Label.getText() + " " + productDetailsBinding.field1Value.getText() + ": " + productDetailsBinding.headerTitle.getText() + ".\n " + productDetailsBinding.field2Label.getText() + ": " + productDetailsBinding.headerSubtitle.getText() + ".\n ");
    }

    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                FadeOutAnimation.apply(productDetailsBinding.getRoot());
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
