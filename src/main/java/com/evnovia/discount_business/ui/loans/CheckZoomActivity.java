/*
 * Shows a zoomed view of a check. It reads the check's currency, texts, side flag, button flag and
 * title from the launching intent and passes them to a CheckZoomFragment, which it adds to the
 * layout's frame.
 */
package com.evnovia.discount_business.ui.loans;

import android.content.Intent;
import android.os.Bundle;

import app.databinding.FrameBinding;
import app.loans.lobby.CheckZoomFragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.ui.ActionBannerTab;

public class CheckZoomActivity extends ActionBannerTab {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameBinding binding = (FrameBinding) inflateBinding(R.layout.activity_check_zoom);


        Intent intent = getIntent();
        Currency checkCurrency = intent.getParcelableExtra("checkCurrency");
        // The "checkAmount" extra becomes the fourth fragment argument and "checkDescription" the
        // fifth. When the flags are absent, the front side is shown and noButtons is false.
        String checkDescription = intent.getStringExtra("checkAmount");
        Boolean isFront = intent.getBooleanExtra("isFront", true);
        String description = intent.getStringExtra("checkDescription");
        boolean buttonState = intent.getBooleanExtra("noButtons", false);
        String title = intent.getStringExtra("title");

        CheckZoomFragment fragment = CheckZoomFragment.newInstance(0, checkCurrency, isFront, checkDescription, description, buttonState, title);

        getSupportFragmentManager().beginTransaction().add(binding.frameLayout.getId(), fragment).commit();
    }
}
