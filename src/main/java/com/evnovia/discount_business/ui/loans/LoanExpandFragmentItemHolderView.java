/*
 * A reusable row view that inflates a loan item layout into itself and exposes setters for an
 * icon, texts and a currency amount. Accessors and setters map across binding names: getTitle and
 * setTitle use subtitleText, while getSubtitle and setSubtitle use titleText.
 */
package com.evnovia.discount_business.ui.loans;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.LoanExpandItemBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class LoanExpandFragmentItemHolderView extends ConstraintLayout {
    private LoanExpandItemBinding binding;

    /**
     * This is the only constructor, so instances need an AttributeSet, as when the view is
     * inflated from XML.
     */
    public LoanExpandFragmentItemHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }


    private void init(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);

        // Passing attachToRoot true makes this ConstraintLayout the direct parent of the inflated
        // content.
        binding = LoanExpandItemBinding.inflate(inflater, this, true);
    }

    public DiscountAmountTextView getAmount() {
        return binding.amountText;
    }

    public DiscountFontTextView getSubtitle() {
        return binding.titleText;
    }

    public DiscountFontTextView getTitle() {
        return binding.subtitleText;
    }


    /**
     * Hides subtitleText, the slot setTitle writes to, and shows the amount in its place.
     * INVISIBLE keeps the hidden view's space in the layout. The currency is set before the amount
     * text.
     */
    public void showAmount(String amount, String currency){
        binding.subtitleText.setVisibility(View.INVISIBLE);
        binding.amountText.setVisibility(View.VISIBLE);
        binding.amountText.setCurrency(currency);
        binding.amountText.setText(amount);
    }

    public void setIcon(int resId){
        binding.iconImage.setImageResource(resId);
    }

    /**
     * Shrinks only the last character to text_size10; for "45%", only the "%" gets the smaller
     * size. The result goes into subtitleText, the same view setTitle uses. Null or empty input
     * leaves the current text unchanged.
     */
    public void setPresent(String present){
        if(present!=null && present.length()>0){
            SpannableStringBuilder sb = new SpannableStringBuilder(present);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan( (int) getContext().getResources().getDimension(R.dimen.text_size10) );
            sb.setSpan(absoluteSizeSpan,present.length() - 1 , present.length(),0);
            binding.subtitleText.setText(sb);
        }
    }

    public void setSubtitle(String subtitle){
        binding.titleText.setText(subtitle);
    }

    public void setTitle(String title){
        binding.subtitleText.setText(title);
    }
}
