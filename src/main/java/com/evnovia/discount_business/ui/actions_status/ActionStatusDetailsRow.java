/*
 * Row view for one detail of a transaction on the action-status screen, inflated from its binding
 * into itself. setActionRow fills a title/label pair and hooks a toggle on the label that shows or
 * hides the title and swaps the label text and arrow icon. setClickableText turns the value text
 * into a bold link that opens a records or checks screen carrying the row's details. The expanded
 * flag is row state that the toggle listener reads and flips.
 */
package com.evnovia.discount_business.ui.actions_status;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.actionsStatus.GetTransReqestDetailsWFData;

import java.util.ArrayList;

import app.databinding.ActionsStatusHistoryExpandItemInformationLayoutBinding;

import tracing.ClickTracer;

/**
 * Defines a row layout for details transaction on action status.
 *
 */
public class ActionStatusDetailsRow extends LinearLayout {

    public ActionsStatusHistoryExpandItemInformationLayoutBinding binding;

    /**
     * Intent extra key under which the details object is passed; all three link branches use it.
     */
    public static String recordsListExtraKey = "RECORDS_LIST";

    private Context context;

    /**
     * Starts false, so the first label click takes the expand branch.
     */
    private boolean expanded = false;

    /**
     * Initializes a new instance of the {@link ActionStatusDetailsRow} class.
     *
     * @param context
     */
    public ActionStatusDetailsRow(Context context) {
        super(context);
        this.context = context;

        // Inflating with attach set to true adds the layout as this row's child, so the row itself
        // is the view a parent adds.
        binding = ActionsStatusHistoryExpandItemInformationLayoutBinding.inflate(LayoutInflater.from(this.getContext()), this, true);
    }

    /**
     * Does nothing when title is null. The toggle is attached to the label in both branches, but
     * only the showExtend branch hides the title and shows the icon, which gives the toggle
     * something to reveal.
     */
    public void setActionRow(String title, String expandText, String popupText, boolean showExtend) {
        if (title != null) {
            binding.noteText.setText(null);
            binding.labelText.setText(expandText);
            binding.titleText.setText(title);
            // expandText becomes the listener's collapsed text and popupText its expanded text,
            // matching the listener's parameter order.
            binding.labelText.setOnClickListener(new DetailsToggleClickListener(expandText, popupText));

            if (showExtend) {
                binding.titleText.setVisibility(View.GONE);
                binding.labelText.setVisibility(View.VISIBLE);
                binding.icon.setVisibility(View.VISIBLE);
            } else {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.titleText.getLayoutParams();
                // Converts 13 dp to pixels for the current screen; at density 2.0 this gives 26
                // px.
                params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, context.getResources().getDisplayMetrics());
                binding.titleText.setLayoutParams(params);
                if (expandText != null)
                    binding.labelText.setVisibility(View.VISIBLE);
                else
                    binding.labelText.setVisibility(View.GONE);
                binding.icon.setVisibility(View.GONE);
                binding.bottomDivider.setVisibility(View.VISIBLE);
                binding.topDivider.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Makes the whole text one bold link; text must be non-null because its length sets the span
     * range. LinkMovementMethod is what routes touches on the TextView to the ClickableSpan.
     */
    @SuppressLint("ResourceAsColor")
    public void setClickableText(String text,
                                 GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean.TransReqestDetailsArrayBlockBean details,
                                 ActionStatusDescriptor.ActionStatusType type) {
        binding.noteText.setText(null);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ActionLinkSpan(details, type), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.valueText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.valueText.setText(spannableString);
    }

    /**
     * A null title leaves the current value text in place rather than clearing it; setValue treats
     * the note text the same way.
     */
    public void setTitle(String title) {
        if (title != null) {
            binding.valueText.setText(title);
        }
    }


    public void setValue(String value) {
        if (value != null) {
            binding.noteText.setText(value);
        }
    }

    // Toggle Click listener class
    private class DetailsToggleClickListener implements View.OnClickListener {

        private String expandedText;

        private String collapsedText;

        DetailsToggleClickListener(String collapsedText, String expandedText) {
            this.expandedText = expandedText;
            this.collapsedText = collapsedText;
        }

        @Override
        public void onClick(View view) {
            // Tracing enter and exit wrap the work in try/finally, so the exit is recorded even if
            // a view update throws.
            ClickTracer.onClickEnter(view);
            try {
                if (expanded) {
                    expanded = false;
                    binding.titleText.setVisibility(View.GONE);
                    // When no expanded text was given, the label keeps its text; only title
                    // visibility and the icon change.
                    if (expandedText != null) {
                        binding.labelText.setText(collapsedText);
                    }
                    binding.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.collapse_down_green));
                } else {
                    expanded = true;
                    if (expandedText != null) {
                        binding.labelText.setText(expandedText);
                    }
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.collapse_up_green));
                }
            } finally {
                ClickTracer.onClickExit();
            }

        }

    }

    /**
     * Link span carrying the row's details and type; the type alone decides which activity the
     * click opens.
     */
    private class ActionLinkSpan extends ClickableSpan {

        private GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean.TransReqestDetailsArrayBlockBean details;

        private ActionStatusDescriptor.ActionStatusType type;

        private ActionLinkSpan(GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean.TransReqestDetailsArrayBlockBean details, ActionStatusDescriptor.ActionStatusType type) {
            this.details = details;
            this.type = type;
        }

        @Override
        public void onClick(View widget) {
            // A null type would throw here; None matches no case, so the click does nothing.
            switch (type) {
                case Records:{
                    Intent intent = new Intent(context, ActionStatusRecordsActivity.class);
                    intent.putExtra(ActionStatusDetailsRow.recordsListExtraKey, details);
                    context.startActivity(intent);
                    break;
                }
                case Checks :{
                    Intent intent = new Intent(context, ActionStatusCheckActivity.class);
                    intent.putExtra(ActionStatusDetailsRow.recordsListExtraKey, details);
                    context.startActivity(intent);
                    break;
                }
                case ChecksDiscounting :{
                    Intent intent = new Intent(context, ActionStatusCheckActivity.class);
                    intent.putExtra(ActionStatusDetailsRow.recordsListExtraKey, details);
                    // ChecksDiscounting reuses the check screen but replaces the second default
                    // parameter key with CheckValueDate, so the default list must have at least
                    // two entries.
                    ArrayList<String> list = ActionStatusCheckActivity.Companion.defaultParamKeys();
                    list.set(1, "CheckValueDate");
                    intent.putExtra("PARAM_KEYS", list);
                    context.startActivity(intent);
                    break;
                }
            }
        }


        @Override
        public void updateDrawState(TextPaint ds) {
            // Keeps the base link styling, then overrides the color and removes the underline.
            super.updateDrawState(ds);
            ds.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.dark_sea_green));
            ds.setUnderlineText(false);

        }
    }
}
