/*
 * Builds the plain text for the About screen's highlights tab. It starts with a title holding the
 * bank name and twelve bullet paragraphs separated by blank lines. It ends with the
 * recommendations title and each entry of the recommendations array on its own line. getSpannable
 * returns null and isHighlighted returns false, so the activity shows no link line and hides the
 * version card for this tab.
 */
package com.evnovia.discount_business.ui.about;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;

import com.ideomobile.DiscountBusiness.R;
import ui.text.StyledText;

/**
 * Silences lint's ParcelCreator check for this class.
 */
@SuppressLint("ParcelCreator")
public class AboutHighlightsItem implements StyledText {

    private Context context;

    AboutHighlightsItem(Context context) {
        this.context = context;
    }

    @Override
    public String getText() {
        StringBuilder sb = new StringBuilder();
        String bankName = context.getResources().getString(R.string.bank_name_heb);
        String phone = context.getResources().getString(R.string.bank_phone);

        String text = "";
        text += context.getResources().getString(R.string.about_activity_highlights_title, bankName);
        text = text + "\n\n";
        // Each bullet is prefixed with "· "; the title above has no prefix.
        text += "· " + context.getResources().getString(R.string.about_activity_highlights_text1);
        text = text + "\n\n";
        text += "· " + context.getResources().getString(R.string.about_activity_highlights_text2);
        text = text + "\n\n";
        text += "· " + context.getResources().getString(R.string.about_activity_highlights_text3, bankName);
        text = text + "\n\n";
        text += "· " + context.getResources().getString(R.string.about_activity_highlights_text4);
        text = text + "\n\n";
        text += "· " + context.getResources().getString(R.string.about_activity_highlights_text5);
        text = text + "\n\n";
        text += "· " + context.getResources().getString(R.string.about_activity_highlights_text6);
        text = text + "\n\n";
        // This string takes the bank name twice; text3 and text11 take it once, and text12 takes
        // the phone string.
        text += "· " + context.getResources().getString(R.string.about_activity_highlights_text7, bankName, bankName);
        text = text + "\n\n";
        text += "· " + context.getResources().getString(R.string.about_activity_highlights_text8);
        text = text + "\n\n";
        text += "· " + context.getResources().getString(R.string.about_activity_highlights_text9);
        text = text + "\n\n";
        text += "· " + context.getResources().getString(R.string.about_activity_highlights_text10);
        text = text + "\n\n";
        text += "· " + context.getResources().getString(R.string.about_activity_highlights_text11, bankName);
        text = text + "\n\n";
        text += "· " + context.getResources().getString(R.string.about_activity_highlights_text12, phone);

        String text2 = context.getResources().getString(R.string.about_activity_recommendations_title);
        String[] recommendations_array = context.getResources().getStringArray(R.array.about_activity_recommendations_list);
        String text3 = "";
        // Every entry is followed by a newline, so ["a","b"] gives "a\nb\n", and an empty array
        // gives "".
        for (int i = 0; i < recommendations_array.length; i++) {
            text3 += recommendations_array[i];
            text3 += "\n";
        }

        // Final layout: the bullets, a blank line, the recommendations title, a newline, then the
        // list.
        sb.append(text).append("\n\n").
                append(text2).append("\n").
                append(text3);

        return sb.toString();
    }

    @Override
    public Spannable getSpannable() {
        // This tab has no link line; the activity passes this null to labelFour's setText, which
        // leaves it empty.
        return null;
    }

    @Override
    public boolean isHighlighted() {
        return false;
    }
}
