package com.evnovia.discount_business.ui.views.textViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ideomobile.DiscountBusiness.R;

/**
 * A custom {@link TextView} subclass which changes its color based on the
 * amount sign.
 */
public class DiscountColoredAmountTextView extends DiscountAmountTextView {
    private boolean positive;

    public DiscountColoredAmountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAmountForAccessibility() {
        String sign = "";
        String text = "";
        if (positive) {

            text = getText().toString();
        } else {
            // Removes the symbols and puts this currency's symbol after the number. Because the
            // pattern is a regex, "$" is escaped so that it matches a literal dollar sign.
            text = getNumber().replaceAll("₪|\\$|€", "");
            // Throws if the currency is null.
            switch (getCurrency()) {
                case NIS:
                    sign = "₪";
                    break;
                case DOLLAR:
                    sign = "$";
                    break;
                case EURO:
                    sign = "€";
                    break;
            }
            text = text + sign;
        }
        return text;
    }

    public void setPositive(boolean positive) {
       this.positive = positive;
       if (positive)
        super.setTextColor(getResources().getColor(R.color.dark_sea_green));
        else
            super.setTextColor(getResources().getColor(R.color.trout));
        invalidate();
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Sets the color from the sign in the text passed in, after the base class has formatted
        // it.
        if(text != null && text.toString().contains("-")) {
            setPositive(false);
        } else {
            setPositive(true);
        }
    }
}
