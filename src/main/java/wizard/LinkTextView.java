/*
 * Builds a tappable purple bottom button whose label and accessibility description come from the
 * given text, and whose container forwards clicks to the listener. The second constructor also
 * shows a secondary label holding spannable text with link handling, and sets the arrow icon's
 * visibility.
 */
package wizard;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.WizardBottomPurpleButtonBinding;

public class LinkTextView extends ConstraintLayout
{
    private WizardBottomPurpleButtonBinding binding;

    public LinkTextView(String text, Context context, OnClickListener listener)
    {
        super(context);
        initView(text, context, listener);
    }

    private void initView(String text, Context context, OnClickListener listener)
    {
        binding = WizardBottomPurpleButtonBinding.inflate(LayoutInflater.from(context), this, true);
        binding.container.setOnClickListener(listener);
        binding.container.setContentDescription(AccessibilityHelper.appendAccessibilityButtonText(context, text));
        binding.buttonLabel.setText(text);
    }

    public LinkTextView(String text, Context context, OnClickListener listener, SpannableStringBuilder stringBuilder, int arrowVisibility)
    {
        super(context);
        initView(text, context, listener);
        // LinkMovementMethod lets clickable spans in the label respond to taps.
        binding.label.setMovementMethod(LinkMovementMethod.getInstance());
        binding.label.setText(stringBuilder);
        binding.label.setVisibility(VISIBLE);
        // arrowVisibility goes straight to setVisibility, so it must be VISIBLE, INVISIBLE or
        // GONE.
        binding.icon.setVisibility(arrowVisibility);
    }
}
