/*
 * Compound view that shows an account string in its title field and an IBAN in its subtitle field.
 * Its getters read back whatever text is currently displayed.
 */
package com.evnovia.discount_business.ui.foreign_account.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.IbanFullLayoutBinding;

public class IbanFullLayout extends ConstraintLayout {

    /**
     * The binding is public, so callers can also reach the views directly, not only through the
     * setters.
     */
    public IbanFullLayoutBinding binding;

    public IbanFullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);
    }

    private void inflateBinding(Context context) {
        binding = IbanFullLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setaccount(String account) {
        binding.title.setText(account);
    }

    public String getAccount() {
        return binding.title.getText().toString();
    }

    public void setIban(String sBankName) {
        binding.subtitle.setText(sBankName);
    }

    public String getIban() {
         return binding.subtitle.getText().toString();
    }
}
