/*
 * Screen shown after a check scan fails; it shows the intent's "TITLE" and "TEXT" extras and
 * returns the user's choice to the caller. When the CheckDepositManual pilot is enabled, the two
 * containers finish with RESULT_OK and a ScanFailedOption under "selection". Otherwise the manual
 * option is hidden and the remaining button, like the left image, just finishes. With no result
 * set, Android reports RESULT_CANCELED to the caller.
 */
package com.evnovia.discount_business.ui.wizards.check_deposit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.attrs.PilotScreenMapper;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;
import app.databinding.ThreeTextImageRowBinding;
import tracing.ClickTracer;

public class CheckScanFailedActivity
        extends ActionBannerTab
{
    private ThreeTextImageRowBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = (ThreeTextImageRowBinding) inflateBinding(R.layout.check_scan_failed_layout);

        binding.leftImage.setOnClickListener(new FinishClickListener());

        new PilotScreenMapper();
        if (PilotScreenMapper.isPilotEnabled(MenuAction.CheckDepositManual))
        {
            binding.rightContainer.setOnClickListener(new OptionClickListener(ScanFailedOption.Scan_Again));
            binding.leftContainer.setOnClickListener(new OptionClickListener(ScanFailedOption.Manual_Type));
        } else
        {
            // Without the pilot, the one remaining option is relabeled as a confirm button and
            // only closes the screen.
            binding.firstText.setText(getResources().getString(R.string.confirm));
            binding.rightContainer.setOnClickListener(new FinishClickListener());
            binding.leftContainer.setVisibility(View.GONE);
        }
        binding.thirdText.setText(getIntent().getStringExtra("TITLE"));
        binding.secondText.setText(getIntent().getStringExtra("TEXT"));
    }

    private class OptionClickListener implements View.OnClickListener
    {
        private final ScanFailedOption option;

        public OptionClickListener(ScanFailedOption option)
        {
            this.option = option;
        }

        @Override
        public void onClick(View v)
        {
            ClickTracer.onClickEnter(v);

            try {
                Intent result = new Intent();
                // Java enums are Serializable, so the option travels as a Serializable extra and
                // the caller reads it with getSerializableExtra.
                result.putExtra("selection", option);
                setResult(RESULT_OK, result);
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class FinishClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            ClickTracer.onClickEnter(v);

            try {
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Values returned in the "selection" extra: scanning again or typing the check details by
     * hand.
     */
    public enum ScanFailedOption
    {
        Scan_Again,
        Manual_Type
    }
}
