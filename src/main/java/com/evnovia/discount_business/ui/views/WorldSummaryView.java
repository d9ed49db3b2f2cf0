/*
 * A card showing a summary: a title, a main amount with currency, a subtitle with its own amount,
 * an optional count line, info and arrow icons, and a second amount. Callers fill it through
 * setters and then call updateContentDescription to rebuild the spoken summary from whichever
 * lines are visible. applyFadeProgress fades and shrinks parts of the card as a collapse
 * progresses. setError replaces the amounts with a message. The icons' content descriptions from
 * the layout are captured at init, so descriptions set later are appended to them rather than
 * replacing them.
 */
package com.evnovia.discount_business.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.databinding.WorldSummaryLayoutBinding;

import com.evnovia.discount_business.utils.AccessibilityHelper;

public class WorldSummaryView extends CardView {

    private WorldSummaryLayoutBinding binding;

    /**
     * Sizes and radius captured from the inflated layout at init.
     */
    float titleTextSize;
    float amountTextSize;
    float cornerRadius;

    /**
     * The initial descriptions from the layout; either can be null or empty when the layout sets
     * none.
     */
    private CharSequence infoIconBaseDescription;
    private CharSequence optionalInfoIconBaseDescription;

    public WorldSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.N)
    private void init(Context context) {
        binding = WorldSummaryLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        titleTextSize = binding.valueText.getTextSize();
        amountTextSize = binding.amountText.getTextSize();
        cornerRadius = getRadius();
        infoIconBaseDescription = binding.iconImage.getContentDescription();
        optionalInfoIconBaseDescription = binding.arrowImage.getContentDescription();
    }

    /**
     * For example, base "Info" and description "balance" give "Info balance"; a null or empty base
     * returns the description unchanged.
     */
    private static String joinDescription(CharSequence base, String description) {
        if (base == null || base.length() == 0) {
            return description;
        }
        return base + " " + description;
    }

    /**
     * Hides the amount text view
     */
    public void hideAmount() {
        // INVISIBLE keeps the amount's space in the layout, unlike GONE.
        binding.amountText.setVisibility(View.INVISIBLE);
    }

    public void hideOptionalSubtitle() {
        binding.countText.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the Subtitle text view
     */
    public void hideSubtitle() {
        binding.labelText.setVisibility(View.INVISIBLE);
    }

    public void setAmount(CharSequence amount, String currency) {
        binding.amountText.setCurrency(currency);
        binding.amountText.setText(amount);
    }

    public void setAmountText(String amountText, String currency) {
        binding.amountText.setCurrency(currency);
        binding.amountText.setText(amountText);
    }

    /**
     * Joins lines with newlines, for example "Title 100\nSub 50\nCount". The subtitle and count
     * lines are included only while they are VISIBLE. The description is a snapshot, so it must be
     * called again after texts or visibility change.
     */
    public void updateContentDescription() {
        // Summary title
        String description = binding.valueText.getText() + " " + binding.amountText.getText();

        if (binding.labelText.getVisibility() == VISIBLE) {
            // First subtitle
            description += "\n" + binding.labelText.getText() + " " + binding.totalText.getText();
        }

        if (binding.countText.getVisibility() == VISIBLE) {
            // Second subtitle
            description += "\n" + binding.countText.getText();
        }
        //Set content description
        super.setContentDescription(description);
    }

    public String getAmount() {
        return binding.amountText.getText().toString();
    }

    public String getOptionalSubtitleText() {
        return binding.countText.getText().toString();
    }

    public int getOptionalSubtitleVisibility() {
        return binding.countText.getVisibility();
    }

    /**
     * The second amount is held in titleText, as set by setSecondAmount.
     */
    public String getSecondAmount() {
        return binding.titleText.getText().toString();
    }

    public String getSubtitleAmount() {
        return binding.totalText.getText().toString();
    }

    public String getSubtitleText() {
        return binding.labelText.getText().toString();
    }

    /**
     * Returns "subtitle amount" when the subtitle amount text is non-empty, and the subtitle alone
     * otherwise.
     */
    public String getSubtitleTextForAccessibility(){

        String subText = getSubtitleText();
        String amountText = binding.totalText.getText().toString();

        if (!amountText.equals("")){
            return subText + " " + binding.totalText.getText().toString();
        }else{
            return subText;
        }
    }

    public String getTitle() {
        return binding.valueText.getText().toString();
    }

    /**
     * A null or empty amount clears both the currency and the text, so getSubtitleAmount then
     * returns "".
     */
    public void setSubtitleAmount(CharSequence amount, String currency) {
        if (amount != null && amount.length() > 0) {
            binding.totalText.setCurrency(currency);
            binding.totalText.setText(amount);
        } else {
            binding.totalText.setCurrency(null);
            binding.totalText.setText("");
        }
    }

    public void showAmount() {
        binding.amountText.setVisibility(View.VISIBLE);
    }

    public void showOptionalSubtitle() {
        binding.countText.setVisibility(View.VISIBLE);
    }

    public void showSubtitle() {
        binding.labelText.setVisibility(View.VISIBLE);
    }

    /**
     * progressPercent runs from 0 to 1. At 0.25 the title, icon and root are at alpha 0.5, the
     * amount is at 0.9 scale and the elevation is at 75% of its maximum. At 0.5 the faded parts
     * reach alpha 0 while the amount is at 0.8 scale. At 1 the amount is at 0.6 scale and the
     * elevation is 0.
     */
    public void applyFadeProgress(float progressPercent) {
        binding.valueText.setAlpha(1 - progressPercent * 2);
        binding.iconImage.setAlpha(1 - progressPercent * 2);
        binding.amountText.setScaleX(1f - (0.4f * progressPercent));
        binding.amountText.setScaleY(1f - (0.4f * progressPercent));
        binding.rootLayout.setAlpha(1 - progressPercent * 2);
        setCardElevation(getMaxCardElevation() * (1 - progressPercent));
    }

    /**
     * Takes one of the View IMPORTANT_FOR_ACCESSIBILITY_* constants and applies it to the content
     * layout only.
     */
    public void setAccessibility(int accessibility) {
        binding.contentLayout.setImportantForAccessibility(accessibility);
    }

    /**
     * Hides the amount and arrow, puts the message in the subtitle with 30px horizontal padding,
     * and clears the count and the subtitle amount. None of these changes is reverted here; the
     * matching show and set methods restore each part.
     */
    public void setError(String message) {
        binding.amountText.setVisibility(View.INVISIBLE);
        binding.amountText.setCurrency(null);

        binding.labelText.setPadding(30, 0, 30, 0);
        binding.labelText.setText(message);

        binding.countText.setText("");
        binding.countText.setText("");
        binding.totalText.setCurrency(null);
        binding.totalText.setText("");

        binding.arrowImage.setVisibility(View.INVISIBLE);

        // Set on the inflated root with the current title, unlike updateContentDescription, which
        // sets the card's own description.
        binding.getRoot().setContentDescription(getTitle() + "\n " + message);
    }

    public void setInfoIconClickListener(OnClickListener clickListener) {
        binding.iconImage.setOnClickListener(clickListener);
    }

    public void setInfoIconContentDescription(String description) {
        // The new text is appended to the icon's initial description, if it had one.
        binding.iconImage.setContentDescription(joinDescription(infoIconBaseDescription, description));
    }

    public void setInfoIconVisibility(boolean visible) {
        if (visible) {
            binding.iconImage.setVisibility(View.VISIBLE);
        } else {
            binding.iconImage.setVisibility(View.GONE);
        }
    }

    public void setOptionalSubtitleClickListener(OnClickListener clickListener) {
        binding.countText.setOnClickListener(clickListener);
    }

    public void setOptionalSubtitleErrorIconClickListener(OnClickListener clickListener) {
        binding.flagImage.setOnClickListener(clickListener);
    }

    public void setOptionalSubtitleErrorIconVisibillity(int visibillity) {
        binding.flagImage.setVisibility(visibillity);
    }

    public void setOptionalSubtitleInfoIconClickListener(OnClickListener clickListener) {
        binding.arrowImage.setOnClickListener(clickListener);
    }

    public void setOptionalSubtitleInfoIconContentDescription(String description) {
        // The new text is appended to the arrow icon's initial description, if it had one.
        binding.arrowImage.setContentDescription(joinDescription(optionalInfoIconBaseDescription, description));
    }

    public void setOptionalSubtitleInfoIconVisibillity(int visibillity) {
        binding.arrowImage.setVisibility(visibillity);
    }

    public void setOptionalSubtitleText(CharSequence optionalSubtitleText) {
        binding.countText.setText(optionalSubtitleText);
    }

    public void setOptionalSubtitleVisibillity(int visibillity) {
        binding.countText.setVisibility(visibillity);
    }

    @Override
    public void setRadius(float radius) {
        super.setRadius(radius);
    }

    /**
     * Setting a second amount also makes its view visible; nothing shown here hides it again.
     */
    public void setSecondAmount(CharSequence amountText) {
        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.setText(amountText);
    }

    /**
     * With a listener, the subtitle row becomes a focusable accessibility node. Its description is
     * the label and amount as they are now, passed to
     * AccessibilityHelper.appendAccessibilityButtonText, so those texts should be set before this
     * call. A null listener makes the row unfocusable and unimportant for accessibility but leaves
     * its old description.
     */
    public void setSubtitleClickListener(final OnClickListener clickListener) {
        binding.summaryLayout.setOnClickListener(clickListener);
        if (clickListener != null) {
            String accessibilityTitle = binding.labelText.getText() + " " + binding.totalText.getText();
            binding.summaryLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            binding.summaryLayout.setFocusable(true);
            binding.summaryLayout.setContentDescription(AccessibilityHelper.appendAccessibilityButtonText(getContext(), accessibilityTitle));

        } else {
            binding.summaryLayout.setFocusable(false);
            binding.summaryLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    /**
     * The same color goes to both the subtitle label and its amount.
     */
    public void setSubtitleColor(int color) {
        binding.totalText.setTextColor(color);
        binding.labelText.setTextColor(color);
    }

    public void setSubtitleText(CharSequence subtitleText) {
        binding.labelText.setText(subtitleText);
    }

    public void setSubtitleUnderLineVisibillity(int visibillity) {
        binding.dividerBottom.setVisibility(visibillity);
    }

    public void setTitle(CharSequence title) {
        binding.valueText.setText(title);
    }
}
