/*
 * Applies optional text styles, an optional icon and an optional click handler to one range of a
 * SpannableString. Fonts, drawables and colors are resolved from the context given at
 * construction. Each option is skipped while its parameter keeps its default value.
 */
package com.evnovia.discount_business.utils

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

import androidx.core.content.ContextCompat

import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication

/**
 * SpanStyler handles the logic of applying SpannableString style,
 */
class SpanStyler(private val context: Context) {

    /**
     * start and end bound every span except the icon, which uses iconStart and iconEnd; all of
     * them must lie within the string, or setSpan throws. color and iconRes are resource ids, not
     * color or drawable values.
     */
    fun applyStyles(
        spannableString: SpannableString, start: Int, end: Int,
        font: String = "",
        textSize: Int = 0,
        relativeSize: Float = 0f,
        color: Int = 0,
        underline: Boolean = false,
        bold: Boolean = false,
        iconRes: Int = 0,
        iconStart: Int = -1,
        iconEnd: Int = -1,
        imageAlignment: Int = ImageSpan.ALIGN_BASELINE,
        span: ClickableSpan? = null
    ) {
        // Apply font if specified
        if (font.isNotEmpty()) {
            val typeface = DiscountApplication.fontLoader.getTypeface(font)
            // The span gets the typeface loaded for font, but its family string is always
            // R.string.alef_regular, whatever font is given.
            spannableString.setSpan(
                CustomTypefaceSpan(context.getString(R.string.alef_regular), typeface), start, end, 0
            )
        }

        // Apply text size if specified
        if (textSize != 0) {
            // The one-argument AbsoluteSizeSpan takes the size in pixels.
            spannableString.setSpan(AbsoluteSizeSpan(textSize), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        // Apply relative size if specified
        if (relativeSize != 0f) {
            spannableString.setSpan(RelativeSizeSpan(relativeSize), start, end, 0)
        }

        // Apply underline if specified
        if (underline) {
            spannableString.setSpan(UnderlineSpan(), start, end, 0)
        }

        // Apply bold if specified
        if (bold) {
            spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Handle drawable icon spans
        if (iconRes != 0 && iconStart != -1 && iconEnd != -1) {
            val drawable: Drawable? = ContextCompat.getDrawable(context, iconRes)
            drawable?.let {
                // Set the bounds of the drawable
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)

                // Apply the ImageSpan
                spannableString.setSpan(ImageSpan(it, imageAlignment), iconStart, iconEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // Apply ClickableSpan if provided
        span?.let {
            spannableString.setSpan(it, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Apply color if specified
        if (color != 0) {
            // A color of 0 means no color, so resource id 0 cannot be applied.
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }


}
