/*
 * Supplies the text for the About screen's font-declaration tab. getText gives a version line and
 * four paragraphs separated by blank lines. getSpannable gives a line of declaration text followed
 * by a link part that is coloured, underlined and clickable. A click on it is reported through
 * FontDeclarationListener. isHighlighted returns true, so the activity shows its version card with
 * this item.
 */
package com.evnovia.discount_business.ui.about;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import ui.text.StyledText;

public class AboutFontDeclarationItem implements StyledText {

    private FontDeclarationListener callback;
    private Context context;

    AboutFontDeclarationItem(Context context, FontDeclarationListener callback) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public String getText() {
        // The bank name is filled into the first two paragraphs.
        String bankName = context.getResources().getString(R.string.bank_name_heb);

        String text =
                context.getResources().getString(R.string.version_number) + " " + DiscountApplication.cacheManager.getAppVersion();
        text = text + "\n\n";
        text += context.getResources().getString(R.string.about_activity_highlights_about1, bankName);
        text = text + "\n\n";
        text += context.getResources().getString(R.string.about_activity_highlights_about2, bankName);
        text = text + "\n\n";
        text += context.getResources().getString(R.string.about_activity_highlights_about3);
        text = text + "\n\n";
        text += context.getResources().getString(R.string.about_activity_highlights_about4);
        // The text ends with a single newline, not a blank line.
        text = text + "\n";

        return text;
    }

    @Override
    public Spannable getSpannable() {
        final String font_declaration_text = context.getResources().getString(R.string.menu_bottom_font_declaration_text);
        final String link = context.getResources().getString(R.string.about_info_activity_link);
        final String text = font_declaration_text + " " + link;
        final Spannable spannable = new SpannableString(text);
        // The span starts after the declaration text plus its joining space, so it covers only the
        // link. Example: "abc" + " " + "xyz" has length 7, and the link span runs from 4 to 7.
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.dark_sea_green)),
                font_declaration_text.length() + 1, spannable.length(), 0);
        spannable.setSpan(new UnderlineSpan(), font_declaration_text.length() + 1, spannable.length(), 0);
        // With accessibility on, the clickable span covers the whole string from 0, so activating
        // any part of it triggers the callback; otherwise only the link part does.
        int start = AccessibilityHelper.isAccessibilityEnabled(context) ?
                0 : font_declaration_text.length() + 1;
        spannable.setSpan(new FontDeclarationSpan(), start, spannable.length(), 0);
        return spannable;
    }

    @Override
    public boolean isHighlighted() {
        return true;
    }

    private class FontDeclarationSpan extends ClickableSpan {
        public void onClick(View widget) {
            callback.onFontDeclarationRequested();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // No need to modify the style of this text.
        }
    }

    /**
     * Implemented by AboutInfoActivity, which finishes with the font-declaration action when this
     * is called.
     */
    public static interface FontDeclarationListener {
        void onFontDeclarationRequested();
    }
}
