/*
 * Shows the cached cheque scan result full screen, with the cheque image in the center and its
 * number-line image on the left, and closes when the backdrop or the right image is tapped.
 */
package com.evnovia.discount_business.ui.wizards.check_deposit;

import android.os.Bundle;
import android.view.View;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.ActionBannerTab;

import app.databinding.ThreeImageLayoutBinding;

import fenvotor.control.cheque.SNChequeFrontScanResult;

import tracing.ClickTracer;

public class CheckDepositImageDisplayActivity extends ActionBannerTab{

    private ThreeImageLayoutBinding binding;

    private void displayCheckImages(){
        // The scan result must be cached before this screen opens; a null result throws a
        // NullPointerException here.
        SNChequeFrontScanResult result = DiscountApplication.cacheManager.getChequeScanResult();
        binding.imageCenter.setImageBitmap(result.getChequeImage());
        binding.imageLeft.setImageBitmap(result.getChequeNumberLineImage());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ThreeImageLayoutBinding) inflateBinding(R.layout.check_deposit_image_display_layout);

        binding.getRoot().setOnClickListener(new CloseClickListener());
        binding.imageRight.setOnClickListener(new CloseClickListener());

        // Setting even a null listener makes the container clickable, so taps inside it are
        // consumed and do not reach the root's close listener.
        binding.container.setOnClickListener(null);

        displayCheckImages();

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
}
