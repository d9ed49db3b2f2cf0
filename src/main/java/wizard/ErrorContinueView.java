/*
 * Inflates a bottom bar with a continue button and an error area, and can restyle the bar for the
 * action-banner case. showError fills and reveals the error area, gives it a spoken description
 * and moves accessibility focus to it; hideError collapses it. Click listeners set on this view
 * are attached to the inflated root layout rather than to this container.
 */
package wizard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.BottomContinueButtonBinding;

public class ErrorContinueView extends ConstraintLayout
{
    private BottomContinueButtonBinding binding;

    public ErrorContinueView(Context context, boolean isActionBanner)
    {
        super(context);
        initView(context, isActionBanner);
    }

    private void initView(Context context, boolean isActionBanner)
    {
        binding = BottomContinueButtonBinding.inflate(LayoutInflater.from(context), this, true);
        // Only action banners get the purple style and confirmation label; a later setButtonText
        // call still replaces that label.
        if (isActionBanner)
        {
            applyContinueStyle();
        }
    }

    public void hideError()
    {
        binding.errorLayout.setVisibility(GONE);
    }

    public void setButtonText(String text)
    {
        binding.continueButton.setText(text);
    }

    @Override
    public void setOnClickListener(OnClickListener listener)
    {
        binding.rootLayout.setOnClickListener(listener);
    }

    protected void applyContinueStyle()
    {
        binding.rootLayout.setBackgroundResource(R.drawable.wizard_continue_button_layout_purple);
        binding.continueButton.setTextColor(getResources().getColor(R.color.white));
        binding.continueButton.setText(getResources().getString(R.string.wizard_continue_confirmation_button_label));
    }

    public void showError(String error)
    {
        binding.errorText.setText(error);
        binding.errorLayout.setVisibility(VISIBLE);
        // The spoken description puts the accessibility error word before the error text,
        // separated by a space.
        binding.errorLayout.setContentDescription(getContext().getString(R.string.accessibility_error) + " " + error);
        binding.errorLayout.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
    }
}
