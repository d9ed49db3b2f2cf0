/*
 * Compound view that inflates the foreign-account info layout into itself and exposes the
 * generated binding, so callers fill its fields through getBinding.
 */
package com.evnovia.discount_business.ui.foreign_account.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ForeignAccountInfoBinding;

public class ForeignAccountInfo extends ConstraintLayout {

    private ForeignAccountInfoBinding binding;

    public ForeignAccountInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);
    }

    private void inflateBinding(Context context) {
        // attachToRoot true adds the inflated views as children of this ConstraintLayout.
        binding = ForeignAccountInfoBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public ForeignAccountInfoBinding getBinding() {
        return binding;
    }


}
