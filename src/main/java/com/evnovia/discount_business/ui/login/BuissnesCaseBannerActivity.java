/*
 * Shows a banner card, and every way out of it, whether back press or a tap on the container,
 * button or icon, ends with RESULT_OK, so the caller cannot tell which exit was used. Two boolean
 * intent extras choose the text: isFirstTime keeps the layout's button label, and isAfterLogin
 * swaps in after-login texts and hides the amount and title.
 */
package com.evnovia.discount_business.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.ShadowCardBinding;
import tracing.ClickTracer;

import com.ideomobile.DiscountBusiness.R;

public class BuissnesCaseBannerActivity extends AppCompatActivity {

	private ShadowCardBinding binding;

	@Override
	public void onBackPressed() {
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this,R.layout.buissnes_case_banner_layout);
        // Each of the three views gets its own listener instance, all with the same finish
        // behaviour.
        binding.shadowContainer.setOnClickListener(new BuissnesCaseBannerActivity.BannerClickListener());
		binding.actionButton.setOnClickListener(new BuissnesCaseBannerActivity.BannerClickListener());
		binding.iconImage.setOnClickListener(new BuissnesCaseBannerActivity.BannerClickListener());
		Intent i = getIntent();
		boolean isFirstTime = i.getBooleanExtra("isFirstTime",false);
		// A missing isFirstTime extra counts as false, so the button then reads "proceed".
		if (!isFirstTime){
			binding.actionButton.setText(R.string.proceed);
		}
		boolean isFromAfterLogin = i.getBooleanExtra("isAfterLogin",false);
		// This block runs after the isFirstTime check, so its finish label overrides "proceed";
		// text sizes are applied in pixels taken from dimension resources.
		if(isFromAfterLogin) {
			binding.noteText.setText(R.string.bc_banner_after_login_title);
			binding.noteText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size13));
			binding.subtitleText.setText(R.string.bc_banner_after_login_text);
			binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size7));
			binding.actionButton.setText(R.string.button_text_finish);
			binding.amountText.setVisibility(View.GONE);
			binding.titleText.setVisibility(View.GONE);
		}
	}
	
	private class BannerClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			ClickTracer.onClickEnter(v);
			// The finally block makes sure onClickExit runs even if setResult or finish throws.
			try {
				setResult(Activity.RESULT_OK);
				finish();
			} finally {
				ClickTracer.onClickExit();
			}
		}

	}

}
