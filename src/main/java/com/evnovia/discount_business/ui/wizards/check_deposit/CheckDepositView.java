/*
 * A constraint layout that inflates the deposit-terms bottom layout into itself and hands clicks
 * on its terms icon to the listener passed in by the caller.
 */
package com.evnovia.discount_business.ui.wizards.check_deposit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.DepositTermsBottomBinding;

class CheckDepositView extends ConstraintLayout  {

    private final DepositTermsBottomBinding binding;

    public CheckDepositView(Context context, View.OnClickListener listener) {
        super(context);
        // Passing this view as parent with attach set to true makes the inflated layout its child.
        binding = DepositTermsBottomBinding.inflate(LayoutInflater.from(context), this, true);
        binding.termsIcon.setOnClickListener(listener);

    }
}
