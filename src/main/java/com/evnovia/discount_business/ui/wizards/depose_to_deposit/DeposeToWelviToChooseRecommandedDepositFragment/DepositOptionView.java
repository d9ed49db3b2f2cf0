/*
 * Shows one deposit option as a row of three texts (amount, title, value) inflated into this
 * LinearLayout. The constructors chain: the context-only one inflates the binding, the
 * five-argument one fills the texts and applies a highlighted or normal style, and the
 * eight-argument one then adds a spoken description that pairs a label with each value.
 */
package com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToChooseRecommandedDepositFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.InterestDetailsRowBinding;

public class DepositOptionView extends LinearLayout {
    /**
     * Created once in the context-only constructor. Every other constructor reaches it through
     * this(context) before touching the text views, so any new constructor must chain the same way
     * or these calls will fail.
     */
    private InterestDetailsRowBinding binding;
    private Context context;
    public DepositOptionView(Context context)
    {
        super(context);
        this.context=context;
        this.binding= InterestDetailsRowBinding.inflate(LayoutInflater.from(context), this, true);
    }
    public DepositOptionView(Context context, String amountString, String titleString, String valueString, boolean isHighlighted, String amountString2, String titleString2, String valueString2)
    {
        this(context,amountString,titleString,valueString,isHighlighted);

        // For example, amountString2 "Amount" and amountString "1,000" give "Amount: 1,000,\n".
        // The three lines are joined and set on the root, so a screen reader reads the row as one
        // unit. A null argument is concatenated as the text "null".
        String accessibilityText=amountString2+": "+amountString+",\n";
        accessibilityText+=titleString2+": "+titleString+",\n";
        accessibilityText+=valueString2+": "+valueString+",\n";
        binding.getRoot().setContentDescription(accessibilityText);
    }
    public DepositOptionView(Context context, String amountString, String titleString, String valueString, boolean isHighlighted) {
        this(context);
        binding.amountText.setText(amountString);
        binding.titleText.setText(titleString);
        binding.valueText.setText(valueString);
        // Highlighted rows use grey_blue at 17, and normal rows use trout at 16. The one-argument
        // setTextSize takes scaled pixels (sp), so both sizes follow the user's font scale.
        if (isHighlighted)
        {
            binding.amountText.setTextColor(context.getResources().getColor(R.color.grey_blue));
            binding.titleText.setTextColor(context.getResources().getColor(R.color.grey_blue));
            binding.valueText.setTextColor(context.getResources().getColor(R.color.grey_blue));
            binding.amountText.setTextSize(17);
            binding.titleText.setTextSize(17);
            binding.valueText.setTextSize(17);
        }
        else{
            binding.amountText.setTextColor(context.getResources().getColor(R.color.trout));
            binding.titleText.setTextColor(context.getResources().getColor(R.color.trout));
            binding.valueText.setTextColor(context.getResources().getColor(R.color.trout));
            binding.amountText.setTextSize(16);
            binding.titleText.setTextSize(16);
            binding.valueText.setTextSize(16);
        }
    }
}
