/*
 * Shows a labelled row: a title, plus either one value or up to three footer values, with optional
 * tappable icons beside the title and the value. Each text setter rebuilds an accessibility
 * description on the header layout. The description is built from the texts that are visible and
 * not empty, in this order: title, then footer values, then value. applyTextStyle restyles the
 * title and gives the body layout a large weight.
 */
package com.evnovia.discount_business.ui.itemExpand;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.databinding.ExpandItemInformationBinding;
import app.format.FormatUtils;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

import java.util.ArrayList;

public class InfoRowView extends LinearLayout {

    public ExpandItemInformationBinding binding;


    public InfoRowView(Context context) {
        super(context);
        binding = ExpandItemInformationBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Counts a view only when it is VISIBLE and its text is not the empty string.
     */
    private boolean hasVisibleText(DiscountFontTextView view) {
        return view.getVisibility() == View.VISIBLE && !"".equals(view.getText());
    }

    /**
     * For example, title "Balance" with value "100" gives "Balance: 100.\n ". After
     * setValuesText("A","B") the single value is GONE, so the description is "Balance: A B ".
     */
    private void updateContentDescription() {
        String set = "";
        if (hasVisibleText(binding.primaryText)) {
            set += binding.primaryText.getText() + ": ";
        }
        // The footer slots count only while the footer layout is visible. Only setValuesText turns
        // the footer on.
        if(binding.footerLayout.getVisibility() == VISIBLE){
            if(hasVisibleText(binding.secondaryText)){
                set += binding.secondaryText.getText() + " ";
            }
            if(hasVisibleText(binding.tertiaryText)){
                set += binding.tertiaryText.getText() + " ";
            }
            if(hasVisibleText(binding.quaternaryText)){
                set += binding.quaternaryText.getText() + " ";
            }
        }
        if (hasVisibleText(binding.valueText)) {
            set += binding.valueText.getText() + ".\n ";
        }
        binding.headerLayout.setContentDescription(set);
    }

    public void applyTextStyle(){
        binding.primaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size12));
        binding.primaryText.setFont(R.string.rubik_medium);
        binding.primaryText.setTextColor(getResources().getColor(R.color.grey_blue));

        // The cast assumes the body layout sits inside a LinearLayout. Weight 100 lets it take the
        // remaining width next to its siblings.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)binding.bodyLayout.getLayoutParams();
        params.weight = 100;
        binding.bodyLayout.setLayoutParams(params);
    }

    public String getTitleText() {
        return binding.primaryText.getText().toString();
    }
    public String getValueText() {
        return binding.valueText.getText().toString();
    }

    /**
     * Setting a listener also makes the icon visible, and no method in this class hides it again.
     * The same holds for the value icon.
     */
    public void setInfoClickListener(OnClickListener listener) {
        binding.logoImage.setVisibility(VISIBLE);
        binding.logoImage.setOnClickListener(listener);
    }

    public void setInfoIconContentDescription(String contentDescription) {
        binding.logoImage.setContentDescription(contentDescription);
    }

    public void setTitleText(String titleText) {
        binding.primaryText.setText(titleText);
        updateContentDescription();
    }

    public void setValueInfoClickListener(OnClickListener listener) {
        binding.arrowImage.setVisibility(VISIBLE);
        binding.arrowImage.setOnClickListener(listener);
    }

    public void setValueInfoIconContentDescription(String contentDescription) {
        binding.arrowImage.setContentDescription(contentDescription);
    }

    /**
     * A null value leaves the previous text in place but still refreshes the description.
     * Auto-size is turned on only for numeric values with a sign, and nothing here turns it off
     * again.
     */
    public void setValueText(CharSequence valueText) {
        if (valueText != null) {
            binding.valueText.setText(valueText);
            if (FormatUtils.isNumericWithSign(valueText.toString())) {
                binding.valueText.setAutoSize(true);
            }
        }
        updateContentDescription();
    }

    /**
     * Swaps the single value for the footer and fills up to three slots in list order; items past
     * the third are ignored. Slots past values.size() keep their earlier visibility and text.
     * values must not be null, because its size is read.
     */
    public void setValuesText(ArrayList<CharSequence> values) {
        binding.valueText.setVisibility(GONE);
        binding.footerLayout.setVisibility(VISIBLE);
        int valuesSize = values.size();
        if(valuesSize>0){
            binding.secondaryText.setVisibility(VISIBLE);
            binding.secondaryText.setText(values.get(0));
        }
        if(valuesSize>1){
            binding.tertiaryText.setVisibility(VISIBLE);
            binding.tertiaryText.setText(values.get(1));
        }
        if(valuesSize>2){
            binding.quaternaryText.setVisibility(VISIBLE);
            binding.quaternaryText.setText(values.get(2));
        }
        updateContentDescription();
    }
}
