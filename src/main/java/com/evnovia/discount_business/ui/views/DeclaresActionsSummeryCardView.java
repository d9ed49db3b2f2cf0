/*
 * A card that shows a declaration summary and drives its own collapse animation. The binding is
 * inflated into the card, and a one-shot layout listener records the card's height. The continue
 * area switches between an enabled purple background and a disabled gray one. animateCollapse
 * turns a collapse fraction into fades, shrinking and upward shifts of the inner views. The
 * padding getters report the inflated root's padding instead of the card's own.
 */
package com.evnovia.discount_business.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.cardview.widget.CardView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.DeclaresActionsSummaryCardBinding;

public class DeclaresActionsSummeryCardView extends CardView {
    public DeclaresActionsSummaryCardBinding binding;
    private Context context;
    /**
     * Card height in pixels after the first layout pass, and zero before it.
     */
    private int cardHeight;

    public DeclaresActionsSummeryCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        binding = DeclaresActionsSummaryCardBinding.inflate(LayoutInflater.from(context), this, true);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback, so the height is captured only once.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                cardHeight = getHeight();
            }
        });
        // Built once from statusText's text at inflation time, so later changes to statusText do
        // not update it.
        binding.cardLayout.setContentDescription(AccessibilityHelper.buildContentDescription(context,binding.statusText.getText()));
    }

    public void setSuccessText(boolean isUpdate) {
        if (isUpdate)
            binding.labelText.setText(R.string.summery_deposit_update_success_text);
        else
            binding.labelText.setText(R.string.summery_deposit_success_text);
    }

    /**
     * Disabling shadowLayout and greying the background go together. enableContinue restores both.
     */
    public void disableContinue() {
        binding.shadowLayout.setEnabled(false);
        binding.cardLayout.setBackgroundResource(R.drawable.wizard_continue_button_layout_gray);
    }

    public void enableContinue() {
        binding.shadowLayout.setEnabled(true);
        binding.cardLayout.setBackgroundResource(R.drawable.wizard_continue_button_layout_purple);
    }

    /**
     * percent runs from 0 (fully expanded) upward. At 0.5 the container and icon reach alpha 0 and
     * the total amount is scaled to 0.8. At 1 the amount is scaled to 0.6 and each view has moved
     * up by its full dimension.
     */
    public void animateCollapse(float percent) {
        binding.containerLayout.setAlpha(1 - (2 * percent));
        binding.iconImage.setAlpha(1 - (2 * percent));
        binding.totalAmountText.setScaleX(1 - (0.4f * percent));
        binding.totalAmountText.setScaleY(1- (0.4f * percent));
        // Each offset is negative, so views move up in proportion to percent, each by its own
        // dimension resource.
        binding.totalAmountText.setTranslationY(-context.getResources().getDimensionPixelSize(R.dimen.declares_action_summery_translation_amount) * percent);
        binding.footerText.setTranslationY(-context.getResources().getDimensionPixelSize(R.dimen.declares_action_summery_translation_title) * percent);
        binding.shadowLayout.setTranslationY(-context.getResources().getDimensionPixelSize(R.dimen.declares_action_summery_translation) * percent);
        binding.amountText.setTranslationY(-context.getResources().getDimensionPixelSize(R.dimen.declares_action_summery_translation_error) * percent);
        binding.labelText.setTranslationY(-context.getResources().getDimensionPixelSize(R.dimen.declares_action_summery_translation_sucses) * percent);
    }

    /**
     * Once the inflated root is present, its padding replaces the card's. The card's own value is
     * returned only before inflation.
     */
    @Override
    public int getPaddingBottom() {
        int defValue = super.getPaddingBottom();
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            return child.getPaddingBottom();
        }
        return defValue;
    }

    @Override
    public int getPaddingLeft() {
        int defValue = super.getPaddingLeft();
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            return child.getPaddingLeft();
        }
        return defValue;
    }

    @Override
    public int getPaddingRight() {
        int defValue = super.getPaddingRight();
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            return child.getPaddingRight();
        }
        return defValue;
    }

    @Override
    public int getPaddingTop() {
        int defValue = super.getPaddingTop();
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            return child.getPaddingTop();
        }
        return defValue;
    }
}
