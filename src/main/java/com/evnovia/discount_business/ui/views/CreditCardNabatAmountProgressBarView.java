/*
 * Shows a balance and a utilization amount as text and splits a horizontal bar between them in
 * proportion. Each setter stores its value, updates the text and, once the binding exists,
 * schedules a one-shot layout callback. That callback measures the available width and sizes two
 * views from the two values. Bar widths change only after both values have been set.
 */
package com.evnovia.discount_business.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.CreditCardNabatAmountProgressBarViewBinding;
import app.format.FormatUtils;

public class CreditCardNabatAmountProgressBarView extends ConstraintLayout {

    private CreditCardNabatAmountProgressBarViewBinding binding;
    /**
     * The setters store "" + s, so after a setter runs the field is non-null even for a null
     * argument.
     */
    public String balance;
    public String utilization;
    public Context context;

    public CreditCardNabatAmountProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        binding = CreditCardNabatAmountProgressBarViewBinding.inflate(LayoutInflater.from(context), this, true);
        if (balance != null && utilization != null) {
            binding.amountText.setText(balance);
            binding.subAmountText.setText(utilization);
            binding.leftLayout.setContentDescription(context.getString(R.string.credit_card_nabat_utilization_title) + " " + utilization);
            binding.rightLayout.setContentDescription(context.getString(R.string.credit_card_nabat_balance_title) + " " + balance);
        }
    }

    public void setBalance(String s) {
        this.balance = "" + s;
        if (binding != null) {
            binding.amountText.setText(s);
            updateProgressBar(balance, utilization);
        }
    }

    public void setBalanceVisibility(int isVisible) {
        if (binding != null) {
            binding.amountText.setVisibility(isVisible);
            binding.titleText.setVisibility(isVisible);
        }
    }

    public void setUtilization(String s) {
        this.utilization = "" + s;
        if (binding != null){
            binding.subAmountText.setText(s);
            updateProgressBar(balance, utilization);
        }
    }

    public void setUtilizationVisibility(int isVisible) {
        if (binding != null) {
            binding.subAmountText.setVisibility(isVisible);
            binding.subtitleText.setVisibility(isVisible);
        }
    }

    private void updateProgressBar(String balance, String utilization) {
        // A one-element array, because the anonymous listener cannot assign a captured local
        // variable.
        int[] totalWidth = {0};
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first limits it to one run per updateProgressBar call.
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);//only once
                totalWidth[0] = binding.getRoot().getMeasuredWidth();

                // The separator's width is subtracted so that the two bars together fill only the
                // remaining space.
                totalWidth[0] = totalWidth[0] - binding.separatorView.getMeasuredWidth();
                if (balance != null && utilization != null) {
                    // x is the balance as a percentage of the sum. For example, balance 300 and
                    // utilization 100 give x = 75.
                    double x = FormatUtils.parseDoubleNoCommas(balance) * 100d / (FormatUtils.parseDoubleNoCommas(balance) + FormatUtils.parseDoubleNoCommas(utilization));

                    // Continuing the example with 400px available: 300px go to progressBarView and
                    // the remaining 100px to progressDividerView. The int casts truncate any
                    // fraction.
                    double utilizationWidth = (double) totalWidth[0] * x / 100;
                    double balanceWidth = (double) totalWidth[0] - utilizationWidth;
                    ViewGroup.LayoutParams balanceLayoutParams = binding.progressDividerView.getLayoutParams();
                    balanceLayoutParams.width = (int) balanceWidth;
                    binding.progressDividerView.setLayoutParams(balanceLayoutParams);

                    ViewGroup.LayoutParams utilizationLayoutParams = binding.progressBarView.getLayoutParams();
                    utilizationLayoutParams.width = (int) utilizationWidth;
                    binding.progressBarView.setLayoutParams(utilizationLayoutParams);
                }
            }
        });
    }

}
