/*
 * Shows the accessibility statement screen inside the ActionBannerTab base layout, and tapping the
 * icon image closes it. The click is wrapped in ClickTracer enter and exit calls, with exit in a
 * finally block so it runs even if finish throws.
 */
package com.evnovia.discount_business.ui.main_menu;

import android.os.Bundle;
import android.view.View;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;

import app.databinding.TextPairBinding;
import tracing.ClickTracer;

public class AccesabilityStatementActivity extends ActionBannerTab {

    private TextPairBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TextPairBinding) inflateBinding(R.layout.accesability_statement);
        binding.iconImage.setOnClickListener(new BackClickListener());
    }

    private class BackClickListener implements View.OnClickListener {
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
