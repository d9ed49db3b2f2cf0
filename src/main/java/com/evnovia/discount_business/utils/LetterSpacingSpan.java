package com.evnovia.discount_business.utils;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** A span that sets the letter spacing of its text, in ems (negative draws letters closer). */
public class LetterSpacingSpan extends MetricAffectingSpan {
    private final float letterSpacing;

    public LetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setLetterSpacing(letterSpacing);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setLetterSpacing(letterSpacing);
    }
}
